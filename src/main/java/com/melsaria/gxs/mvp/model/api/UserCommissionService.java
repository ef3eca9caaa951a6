/*
 * Declares Retrofit calls for invitation codes, shop-owner account details, invitation binding and
 * the months of sales history a user may view. Each method takes its full address as a @Url
 * argument, so the interface fixes only the verb and the result type for each call.
 */
package com.melsaria.gxs.mvp.model.api;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.InvitationCodeEntity;
import com.melsaria.gxs.mvp.model.entity.user.SaleroomEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserShopInfoEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * getShopUserInfo requires a HashMap, not just any Map, so callers must pass that concrete type.
 */
public interface UserCommissionService {

    /**
     * tomcat-user-返回用户固定邀请码
     */
    @GET
    Observable<BaseResult<InvitationCodeEntity>> getInvitationCode(@Url String url);

    /**
     * 查询本店主账号信息
     */
    @POST
    Observable<BaseResult<UserShopInfoEntity>> getShopUserInfo(@Url String url, @QueryMap HashMap<String, Object> customerId);

    /**
     * 绑定邀请码
     */
    @POST
    Observable<BaseResult<Integer>> bindInvitationCode(@Url String url, @QueryMap Map<String, String> map);

    /**
     * 查询用户能查看的历史月份
     */
    @POST
    Observable<BaseResult<List<SaleroomEntity>>> checkHistoryMonths(@Url String url, @QueryMap Map<String, Object> map);
}
