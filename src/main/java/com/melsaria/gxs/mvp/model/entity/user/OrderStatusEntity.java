/*
 * Caches the pending-payment and pending-receipt order counts in shared preferences:
 * saveOrderStatus writes both, and getOrderStatus reads them back into a fresh instance.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;

/**
 * 我的订单状态
 */
public class OrderStatusEntity {

    public int payWaiting;//待付款
    public int receiveWaiting;//待收货

    public void saveOrderStatus() {
        // These keys must match the ones read in getOrderStatus, or saved counts will not come
        // back.
        SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app, "payWaiting", payWaiting);
        SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app, "receiveWaiting", receiveWaiting);
    }

    public static OrderStatusEntity getOrderStatus() {
        OrderStatusEntity userEntity = new OrderStatusEntity();
        userEntity.payWaiting = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "payWaiting");
        userEntity.receiveWaiting = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "receiveWaiting");
        return userEntity;
    }
}
