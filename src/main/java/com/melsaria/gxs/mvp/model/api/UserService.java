/*
 * Declares Retrofit calls for the user's own data: monthly sales, profile details, order counts by
 * status, linked WeChat accounts and unlinking them, profile updates and account details. Five of
 * the seven methods take no arguments, so their request carries only the fixed path plus whatever
 * the client adds. Each returns a cold RxJava Observable of BaseResult.
 */
package com.melsaria.gxs.mvp.model.api;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.melsaria.gxs.mvp.model.entity.user.AccountEntity;
import com.melsaria.gxs.mvp.model.entity.user.OrderStatusEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserNormalEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserShopInfoEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * updateUserInfo substitutes its type argument into the path, so one method serves several update
 * endpoints. deleteReleaseThirdCustomer sends its map as query parameters on a GET and requires a
 * concrete HashMap.
 */
public interface UserService {

    /**
     * tomcat-user-用户本月的佣金数+直属邀请多少人+店主邀请码
     * tomcat-user-普通用户 如果未有邀请关系，提示无该会员
     */
    @POST("deposit/queryOfMonthSales")
    Observable<BaseResult<UserShopInfoEntity>> queryOfMonthSales();

    /**
     * 查询部分用户信息(业务中台)
     */
    @POST("social/user/getUserInfoByUsers")
    Observable<BaseResult<UserNormalEntity>> getUserInfoByUsers();

    /**
     * tomcat-普通用户-订单中心-获取订单各个状态数量
     */
    @GET("order/member/order/statusCount")
    Observable<BaseResult<OrderStatusEntity>> getOrderStatusCountData();

    /**
     * tomcat- 社交 查询(第三方)微信账号
     */
    @GET("user/getThirdByCustomerId")
    Observable<BaseResult<List<WexinEntity>>> getThirdByCustomerId();

    /**
     * tomcat- 社交 解绑账户信息
     */
    @GET("user/releaseThirdByCustomerId")
    Observable<BaseResult<WexinEntity>> deleteReleaseThirdCustomer(@QueryMap HashMap<String, String> map);


    /**
     * tomcat-普通用户-修改用户信息
     */
    @POST("user/info/update/{type}")
    Observable<BaseResult<AccountEntity>> updateUserInfo(@Path("type") String type, @QueryMap Map<String, String> map);

    /**
     * tomcat-普通用户-获取账号信息
     */
    @GET("user/getUserBycustomerId")
    Observable<BaseResult<AccountEntity>> getAccountData();

}
