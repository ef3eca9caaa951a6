/*
 * Declares Retrofit calls for the goods screens: product detail, share QR code and link, size and
 * spec choices, adding to the cart, coupon-linked goods, claiming coupons and favouriting.
 * Retrofit builds the implementation, and each call returns an RxJava Observable wrapping a
 * BaseResult, so no request goes out until something subscribes. Every parameter travels as a
 * query string through @QueryMap, including on the POST calls, which therefore send no body.
 * getGoodDetail is the only call that also puts a value in the URL path, replacing the id
 * placeholder.
 */
package com.melsaria.gxs.mvp.model.api;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodChooseEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodDetailEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodsByCouponsEntity;
import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Paths here have no leading slash, so Retrofit resolves them relative to the client's base
 * address. submitCoupons and collection return a raw BaseResult, so their payload reaches callers
 * untyped.
 */
public interface GoodService {


    /**
     * 社交 商品详情
     */
    @GET("social/goods/{id}")
    Observable<BaseResult<GoodDetailEntity>> getGoodDetail(@Path("id") String id, @QueryMap Map<String, String> customerId);


    /**
     * 社交 -商品分享二维码
     */
    @GET("social/share/getQRCode")
    Observable<BaseResult<GoodShareInfoEntity>> getQRCode(@QueryMap Map<String, Object> type);

    /**
     * 社交 -商品分享链接
     */
    @GET("social/share/getShareUrl")
    Observable<BaseResult<GoodShareInfoEntity>> getShareInfo(@QueryMap Map<String, Object> type);

    /**
     * 商品 选择弹框-规格信息
     */
    @GET("order/getSkusBySpuId")
    Observable<BaseResult<GoodChooseEntity>> getGoodChooseData(@QueryMap Map<String, Object> params);

    /**
     * tomcat-shopcart-控制器-添加购物车-添加
     */
    @POST("social/shopcar")
    Observable<BaseResult<String>> addShopCar(@QueryMap Map<String, Object> params);

    /**
     * tomcat-order-优惠劵-优惠劵商品列表
     */
    @POST("order/getGoodsByCouponsId")
    Observable<BaseResult<GoodsByCouponsEntity>> getGoodsByCoupons(@QueryMap Map<String, Object> params);

    /**
     * tomcat-order-优惠劵-提交领取优惠券
     */
    @POST("activity/member/coupon/page/receive")
    Observable<BaseResult> submitCoupons(@QueryMap Map<String, Object> params);

    /**
     * tomcat-普通用户-社交-首页-收藏商品
     */
    @POST("social/collection")
    Observable<BaseResult> collection(@QueryMap Map<String, String> params);


    /**
     * tomcat-order-优惠券-正常大米列表
     */
    @POST("order/anon/getGoodsCouponsByGoodsId")
    Observable<BaseResult<List<CouponsEntity>>> getRiceEnable(@QueryMap Map<String, Object> params);

    /**
     * tomcat-order-优惠券-领取的大米
     */
    @POST("order/getGoodsCouponsByCustomerId")
    Observable<BaseResult<List<CouponsEntity>>> getRiceHasGet(@QueryMap Map<String, Object> params);

}
