/*
 * Declares the general Retrofit calls behind search, categories, the home page, login and
 * registration, captcha codes, favourites, the cart, addresses, order creation, regions, payment,
 * coupons, version checks and sales history. Most calls send their arguments as query parameters
 * through @QueryMap whatever the HTTP verb, including DELETE and PUT. The six methods with a bare
 * @POST take the full address as a @Url argument instead of a fixed path, so the caller chooses
 * the server. Every call returns a cold RxJava Observable, so nothing is sent until subscribed.
 */
package com.melsaria.gxs.mvp.model.api;

import com.melsaria.gxs.mvp.model.entity.base.BaseEntity;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodCartEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodCategorysEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodListEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeEntity;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitEntity;
import com.melsaria.gxs.mvp.model.entity.payment.BalanceEntity;
import com.melsaria.gxs.mvp.model.entity.payment.DetailSimpleEntity;
import com.melsaria.gxs.mvp.model.entity.payment.WechatEntity;
import com.melsaria.gxs.mvp.model.entity.special.SpecialEntity;
import com.melsaria.gxs.mvp.model.entity.upload.UpdateEntity;
import com.melsaria.gxs.mvp.model.entity.upload.UploadEntity;
import com.melsaria.gxs.mvp.model.entity.user.AreaEntity;
import com.melsaria.gxs.mvp.model.entity.user.CollectionEntity;
import com.melsaria.gxs.mvp.model.entity.user.MineIncomeEntity;
import com.melsaria.gxs.mvp.model.entity.user.MineRiceEntity;
import com.melsaria.gxs.mvp.model.entity.user.SaleHistoryEntity;
import com.melsaria.gxs.mvp.model.entity.user.SeeHistoryEntry;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * getHomeData is the only call here that returns its entity directly rather than wrapped in
 * BaseResult, so its response is parsed without the common result envelope. Maps typed
 * String-to-String accept only string values, while the Object maps let callers pass numbers or
 * other values, which Retrofit turns into text.
 */
public interface SystemService {
    /**
     * 社交 查询商品列表
     */
    @POST("social/es/queryEsGoodByNameAndSort")
    Observable<BaseResult<List<GoodListEntity>>> queryGoodsForListDatas(@QueryMap Map<String, Object> params);

    @POST("social/file/uploadImg")
    @Multipart
    Observable<BaseResult<UploadEntity>> uploadImgData(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);

    //分类
    @GET("social/goods/categorys")
    Observable<BaseResult<List<GoodCategorysEntity>>> getCategorysDatas(@QueryMap Map<String, String> map);

    //首页
    @GET("social/startPageHome/show")
    Observable<HomeEntity> getHomeData(@QueryMap Map<String, String> map);

    // 设备唯一表示绑定第三方账号
    @POST("user/authlogin/multiThirdBindAccount")
    Observable<BaseResult<PswLoginEntity>> wXmultiThirdBindAccount(@QueryMap Map<String, String> map);

    // 设备唯一表示绑定第三注册账号
    @POST("user/authlogin/registryThird")
    Observable<BaseResult<PswLoginEntity>> registryThirdDatas(@QueryMap Map<String, String> map);

    /**
     * Returns the same OrderSubmitEntity type as createOrderDatas, so callers can handle both
     * order responses the same way.
     */
    @POST("order/member/virtual")
    Observable<BaseResult<OrderSubmitEntity>> getOrderVirtualDatas(@QueryMap Map<String, String> map);

    // 验证码登录
    @POST("user/phone/login")
    Observable<BaseResult<PswLoginEntity>> codeLoginDatas(@QueryMap Map<String, String> map);

    // 发送验证码
    @GET("user/captcha")
    Observable<BaseResult<PswLoginEntity>> requestCodeDatas(@QueryMap Map<String, String> map);

    // 图形验证码
    @GET("user/captchaSmsVerifyCode")
    Observable<BaseResult<PswLoginEntity>> captchaSmsDatas(@QueryMap Map<String, String> map);

    // 修改手机号校验
    @GET("user/validatePhoneCertificate")
    Observable<BaseResult<PswLoginEntity>> isRegisterDatas(@QueryMap Map<String, String> map);

    // 用户反馈意见
    @POST("system/addSuggest")
    Observable<BaseResult> feedBack(@QueryMap Map<String, String> map);

    // 取消原密码注册设置新密码
    @POST("user/updatePassword")
    Observable<BaseResult<PswLoginEntity>> updatePswDatas(@QueryMap Map<String, String> map);

    // 账号密码登录
    @POST("user/oauth2/login")
    Observable<BaseResult<PswLoginEntity>> pswLogin(@QueryMap Map<String, String> map);

    // 根据手机号注册用户
    @POST("user/registryByPhone")
    Observable<BaseResult<PswLoginEntity>> registerDatas(@QueryMap Map<String, String> map);

    // 获取收藏列表
    @GET("social/collections")
    Observable<BaseResult<CollectionEntity>> getCollections(@QueryMap Map<String, Object> map);

    // 删除收藏商品
    @DELETE("social/collectionAll")
    Observable<BaseResult> removeCollections(@QueryMap Map<String, Object> map);

    // 添加收藏商品
    @POST("social/collection/addList")
    Observable<BaseResult<GoodCartEntity>> addCollection(@QueryMap Map<String, String> map);

    // 清除购物车失效商品
    @DELETE("social/shopcarFail")
    Observable<BaseResult<GoodCartEntity>> shopcartFailDatas (@QueryMap Map<String, String> map);

    // 主题专场
    @GET("social/getSubjectBySubjectId")
    Observable<BaseResult<SpecialEntity>> getSubjectBySubjectIdDatas(@QueryMap Map<String, String> map);

    // 购物车列表
    @POST("social/shopcarList")
    Observable<BaseResult<GoodCartEntity>> getShopcartListDatas (@QueryMap Map<String, String> map);

    // 添加与修改地址
    @POST("user/address/saveAndUpdate")
    Observable<BaseResult<AddressEntity>> saveAndUpdateAddressData(@QueryMap Map<String, Object> map);

    // 删除地址
    @POST("user/address/delete")
    Observable<BaseResult<BaseEntity>> deleteAddressData(@QueryMap Map<String, String> map);

    // 设置默认地址
    @POST("user/address/isDefault")
    Observable<BaseResult<BaseEntity>> getDefaultAddressData(@QueryMap Map<String, String> map);

    // 地址列表
    @GET("user/address/search")
    Observable<BaseResult<List<AddressEntity>>> getAddressListData(@QueryMap Map<String, String> map);

    // 创建订单
    @POST("order/member/create")
    Observable<BaseResult<OrderSubmitEntity>> createOrderDatas(@QueryMap Map<String, String> map);

    // 微信头像资料获取
    @POST("user/oauth2/third/wechat/getWxUserInfo")
    Observable<BaseResult<WexinEntity>> getWxUserInfo(@QueryMap Map<String, String> map);

    /**
     * Fetches region data with a POST even though it only reads, and sends its filters as query
     * parameters. The call returns a list wrapped in BaseResult, which callers unwrap like any
     * other response here.
     */
    @POST("user/dict/region")
    Observable<BaseResult<List<AreaEntity>>> getAreaData(@QueryMap Map<String, Object> map);

    // 购物车更新数量
    @PUT("social/shopcar/{cartId}")
    Observable<BaseResult<GoodCartEntity>> updateShopcartNumDatas(@Path("cartId") String cartId, @QueryMap Map<String, String> map);

    // 购物车删除数据
    @POST("social/delShopcar")
    Observable<BaseResult<GoodCartEntity>> deleteShopcartDatas (@QueryMap Map<String, String> map);

    // 优惠券可用商品列表
    @POST("order/getGoodsByUseCouponsId")
    Observable<BaseResult<List<GoodListEntity>>> getGoodsByUserCouponsId (@QueryMap Map<String, String> map);

    // 查询余额
    @POST
    Observable<BaseResult<BalanceEntity>> querytBalanceData(@Url String url, @QueryMap Map<String, String> map);

    // 余额支付
    @POST
    Observable<BaseResult<DetailSimpleEntity>> payBalanceData(@Url String url, @QueryMap Map<String, String> map);

    // 微信获取支付所需信息
    @GET("order/member/pay/wechat/app/{orderSn}")
    Observable<BaseResult<WechatEntity>> getWechatData (@Path("orderSn") String orderSn);

    // 更新支付密码
    @POST
    Observable<BaseResult<BaseEntity>> updatePayPassword(@Url String url, @QueryMap Map<String, String> map);

    // 汇付天下 查看详情
    @POST("cmi/order/service/detailSimple")
    Observable<BaseResult<DetailSimpleEntity>> getDetailSimpleData(@QueryMap Map<String, String> map);

    //支付宝支付
    @GET("order/member/pay/alipay/app/{orderSn}")
    Observable<BaseResult<String>> getAlipayData(@Path("orderSn") String orderSn);

    // 优惠券激活
    @POST("activity/member/coupon/activation")
    Observable<BaseResult> activation(@QueryMap Map<String, Object> map);


    // 优惠券列表
    @POST("activity/member/coupon/list")
    Observable<BaseResult<MineRiceEntity>> getMineRiceData(@QueryMap Map<String, Object> map);

    // 更新升级接口
    @POST("social/plat/version")
    Observable<BaseResult<UpdateEntity>> update(@QueryMap Map<String, Object> map);

    // 历史销售额
    @POST
    Observable<BaseResult<SaleHistoryEntity>> getSaleHistoryData(@Url String url,@QueryMap Map<String, Object> map);

    // 累计获得商品/价值
    @POST
    Observable<BaseResult<MineIncomeEntity>> getIncomeData(@Url String url,@QueryMap Map<String, Object> map);

    // 浏览历史
    @POST
    Observable<BaseResult<List<SeeHistoryEntry>>> getSeeHistoryData(@Url String url,@QueryMap Map<String, Object> map);

}
