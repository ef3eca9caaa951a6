/*
 * Describes one home floor: begintime and endtime as long values, ordering, colours, a template
 * key and three lists of Adverts items. Each Adverts item and the floor itself carry an
 * ActionParam, which bundles the jump target ids and an optional SearchParam. HomeSlidersEntity
 * reuses the same ActionParam type. RushAdverts pairs a times string with its own list of Adverts.
 */
package com.melsaria.gxs.mvp.model.entity.home;

import java.util.List;

public class HomeFloorsEntity {

    public long begintime;
    public long endtime;
    public String action;
    public String text;
    public int ordering;
    public String id;
    public String themeCode;  //所属主题的标识
    public String titleImg;
    public ActionParam actionparam;
    public String invitationCode;  //H5邀请好友的邀请码
    public String sendColor; // #rrggbb,发送按钮背景色
    public String backgroundColor; // #rrggbb,楼层背景色

    public List<Adverts> banners;
    public List<Adverts> adverts;  // 通用商品或活动
    public List<Adverts> headImg;  // 固定在顶部的图片
    public String template; //楼层栏目模板标识
    /**
     * Item shape shared by the banners, adverts and headImg lists; price, originalPrice, commision
     * and stock are doubles, while skuId is an int.
     */
    public static class Adverts {
        public String floorId;
        public int type;
        public String id;
        public String img;
        public String action;
        public String text;
        public String themeCode;
        public int ordering;
        public int skuId;
        public double price;
        public double originalPrice;
        public long begintime;
        public long endtime;
        public double commision;
        public double stock;
        public ActionParam actionparam; //商品跳转参数
    }

    public static class RushAdverts {
        public String times; //"09-29-08$13-29-08$17-29-54",
        public List<Adverts> data;
    }

    public static class SearchParam {
        public String cates;
    }

    public static class ActionParam {
        public int skuId; //商品ID
        public int subjectId; //专场id
        public String subjectName; //专场名称
        public String invitePage; //邀请好友页面
        public int goodsInfoId; //商品id
        public String goodsInfoname; //商品名称
        public SearchParam searchParam;

    }
}
