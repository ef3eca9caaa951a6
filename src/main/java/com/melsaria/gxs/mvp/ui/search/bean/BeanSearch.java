/*
 * Serializable search state sent as the "data" extra from the search page to the goods list
 * activity.
 */
package com.melsaria.gxs.mvp.ui.search.bean;

import java.io.Serializable;

/**
 * 搜索bean
 */

public class BeanSearch implements Serializable {
    public   String         searchKey;         //搜索关键字
    public   boolean        isShowSearch;      //是否显示搜索按钮
    public   String         condition;        //判断是哪个页面搜索
    public   String         judge;        //获取是哪里跳过来的


}
