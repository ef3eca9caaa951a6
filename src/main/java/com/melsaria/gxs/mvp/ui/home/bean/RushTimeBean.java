/*
 * Holds one rush-sale time slot and whether it is the selected slot; isCurrentTime always returns
 * false.
 */
package com.melsaria.gxs.mvp.ui.home.bean;

public class RushTimeBean {

    public String time;
    //是否是当前选中的抢购时间
    public boolean select;

    public boolean isCurrentTime() {
        return false;
    }
}
