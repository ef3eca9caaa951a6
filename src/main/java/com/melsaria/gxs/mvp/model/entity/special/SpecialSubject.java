/*
 * One themed-hall section: a secondary image and recommended items, each with current and original
 * price, start and end timestamps, a sort order and an action with its parameters.
 */
package com.melsaria.gxs.mvp.model.entity.special;

import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;

import java.util.List;

/**
 * 主题馆
 */
public class SpecialSubject {

    public String subjectTitleImg;//副图
    public List<Adverts> subjectAdverts;//推荐

    /**
     * Adverts is a non-static inner class, so each instance holds a reference to an enclosing
     * SpecialSubject.
     */
    public class Adverts {

        public String id;//id
        public String text;//标题
        public String img;//图片
        public double price;//现价
        public double originalprice;//原价
        public String action;
        public long begintime;//活动开始时间（时间戳）
        public long endtime;//活动结束时间（时间戳）
        public HomeFloorsEntity.ActionParam actionparam;
        public int ordering;//顺序
        public List<String> lableName;
        public String commision;

    }

}
