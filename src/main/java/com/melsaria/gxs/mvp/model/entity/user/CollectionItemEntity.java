/*
 * One favourited item with prices, commission, activity start and end times, stock, status, sort
 * order, tags and an action with parameters.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;

import java.util.List;

/**
 * 我的收藏子项
 */
public class CollectionItemEntity {

    /**
     * Unlike SpecialSubject.Adverts, the activity times and original price are Strings here, so
     * they need parsing before any arithmetic or comparison.
     */
    public String begintime;//活动开始时间（时间戳）
    public double commision;//佣金
    public String endtime;//活动结束时间（时间戳）
    public String id;
    public String img;//图片
    public String originalprice;//原价
    public double price;//现价
    public int status;
    public String action;
    public HomeFloorsEntity.ActionParam actionparam;
    public int ordering;//顺序
    public String sellPoint;
    public String stock;//库存
    public List<Object> tags;
    public String text;//摘要标题
    public String themecode;
    public String type;
    public Object param;
}
