/*
 * Mutable holder for one filter option: name, id, value, selected flag.
 */
package com.melsaria.gxs.mvp.ui.good.bean;

public class DataGoodFilter {

    public boolean isSelect;
    public String name;
    public int id;
    public String value;
}
