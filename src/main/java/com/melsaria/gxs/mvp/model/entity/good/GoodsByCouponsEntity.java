/*
 * Plain record of public fields with no methods. Types are mixed: originalprice, begintime and
 * endtime are strings while price is a double and commision an int, so comparing prices or times
 * needs parsing first; every reference field is null until assigned.
 */
package com.melsaria.gxs.mvp.model.entity.good;

import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;

import java.util.ArrayList;

public class GoodsByCouponsEntity {

    public String         id;
    public String         img;
    public String         text;
    public int            commision;
    public String         originalprice;
    public double         price;
    public String         stock;//有该字段,说明直接跳转原生商品详情
    public ArrayList<String> lableName;
    public String param;
    public String begintime;
    public String endtime;
    //跳转
    public String         action;
    public HomeFloorsEntity.ActionParam actionparam;

    /*
     * 顺序
     */
    public int ordering;
    public String themecode;
    public String floorid;
    public String type;
}
