/*
 * Carries one public int type set through the constructor; TypeMain names the values 1 to 5 listed
 * above the field.
 */
package com.melsaria.gxs.mvp.model.entity.event;

public class EventMain {


    /*
    1=跳转主页首页
    2=跳转主页首页,需要选中正价购,
    3=跳转到会员
     4=跳转到购物车
     5=跳转到我的
     */
    public int type;

    public EventMain(int type) {
        this.type = type;
    }

    public interface TypeMain {
        int home = 1;
        int special = 2;
        int member = 3;
        int shopcart = 4;
        int me = 5;
    }
}
