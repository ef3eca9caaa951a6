/*
 * Declares Retrofit calls for orders and after-sales service: the order list and detail, status
 * changes, reason lists, shipment tracking, return requests, returnable goods, service progress,
 * base64 image upload and coupon removal. Order and service numbers are placed into the path,
 * URL-encoded by Retrofit by default, and any other parameters go in the query string. Each call
 * yields an RxJava Observable of BaseResult and sends nothing until subscribed.
 */
package com.melsaria.gxs.mvp.model.api;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.ApplySaleInfoEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderDetailEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderListEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitImgEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceEntity;
import com.melsaria.gxs.mvp.model.entity.order.SaleDetailEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * applySale hardcodes RETURN_APPLY in the path that updateOrderStatusByActionCode fills from its
 * actionCode argument, but it sends a POST where that method sends a GET. getOrderDetail and
 * getAfterSaleData take only a path value, with no query map.
 */
public interface OrderService {

    /**
     * tomcat-order-订单列表
     */
    @GET("order/member/order")
    Observable<BaseResult<OrderListEntity>> getOrderData(@QueryMap Map<String, Object> params);

    /**
     * tomcat-order-获取订单详情
     */
    @GET("order/member/detail/{orderSn}")
    Observable<BaseResult<OrderDetailEntity>> getOrderDetail(@Path("orderSn") String orderSn);

    /**
     * tomcat-order-修改订单状态
     */
    @GET("order/member/action/{actionCode}/{orderSn}")
    Observable<BaseResult> updateOrderStatusByActionCode(@Path("actionCode") String actionCode, @Path("orderSn") String orderSn, @QueryMap Map<String, Object> params);

    /**
     * tomcat-order-获取原因列表   数据字典
     */
    @GET("order/dict/service/reasons")
    Observable<BaseResult<List<OrderReasonEntity>>> getReasonData(@QueryMap Map<String, Object> params);

    /**
     * tomcat-order-获取物流信息
     */
    @GET("order/member/track/{orderSn}")
    Observable<BaseResult<OrderTraceEntity>> getTraceData(@Path("orderSn") String orderSn, @QueryMap Map<String, Object> params);

    /**
     * tomcat-order-发起售后申请
     */
    @POST("order/member/action/RETURN_APPLY/{orderSn}")
    Observable<BaseResult> applySale(@Path("orderSn") String orderSn, @QueryMap Map<String, Object> params);

    /**
     * tomcat-order-审核不通过后申请售后 售后商品信息
     */
    @GET("order/member/goodsForService/{orderSn}")
    Observable<BaseResult<ApplySaleInfoEntity>> getApplySaleInfo(@Path("orderSn") String orderSn, @QueryMap Map<String, Object> params);

    /**
     * tomcat-order-查询售后服务状态列表
     */
    @GET("order/member/service/process/{serviceSn}")
    Observable<BaseResult<SaleDetailEntity>> getAfterSaleData(@Path("serviceSn") String serviceSn);

    /**
     * 上传 base64 图片
     */
    @POST("social/file/uploadImg/base64")
    Observable<BaseResult<OrderSubmitImgEntity>> submitImg(@QueryMap Map<String, Object> params);

    /**
     * tomcat-order-优惠券-删除优惠券
     */
    @POST("order/delByUseCouponsId")
    Observable<BaseResult> deleteCoupons(@QueryMap Map<String, Object> params);

}
