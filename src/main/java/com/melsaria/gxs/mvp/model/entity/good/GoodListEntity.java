package com.melsaria.gxs.mvp.model.entity.good;

import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;

import java.util.List;

/**
 * Public fields are filled directly; primitives default to 0 and references to null when absent.
 */
public class GoodListEntity {


    /*id	是	stirng	商品ID
    img	是	stirng	商品图片
    text	是	stirng	商品描述
    commision	是	int	商品佣金
    originalprice	是	float	商品原价
    prie	是	float	商品现价
    tag	是	每行的右边的倾斜角标,有需要才出.String list

    "skuId":198,//sku id
               "text":"艾呐调节内分泌平衡 口 调整内分泌 需要试一下 这个 有需要的","isDirectBuy":0,
               "skuCode":"KXG1002700101_4b6644fd59b745418b59e2901f00ff4f",
               "parameter":"[]",
               "originalPrice":15300.0,
               "goodsId":27,//spu id
               "sellPoint":"什么规格",
               "price":8030.0,
               "updateTime":1558171879,
               "sort":50,"goodsCount":59,
               "status":5
               "commission":76.5
               "isDirectBuy": 1//0表示活动状态已结束
     */
    public long       skuId;//箭头跳转,需要
    public String     img;
    public String     text;
    public List<String> tags;//每行的右边的倾斜角标,有需要才出
    /**
     * In the sample, price 8030.0 sits below originalPrice 15300.0 and commission is 76.5.
     */
    public double       commision;
    public double     originalPrice;
    public double     price;
    public String     sellPoint;

    //特殊
    public double     promoteonPrice;

    public long     sales;//商品销量
    public long     commentCount;//评论数

    //需要+-的数量
    public long     buyNum;
    public long     goodId;
    public String   skuCode;//所属于的购物车跳转
    public long updateTime;
    //跳转
    public String         action;
    /**
     * action and actionparam are separate fields; either may be null when the response omits it.
     */
    public HomeFloorsEntity.ActionParam actionparam;
}
