/*
 * Caches the current user's shop info in a static field and persists it through DataHelper under
 * one key. getUserEntity reloads from storage when the cache is empty and never returns null,
 * handing back a new empty entity instead.
 */
package com.melsaria.gxs.app.tools;

import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.mvp.model.entity.user.UserShopInfoEntity;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

public class AppUtils {

    private static UserShopInfoEntity userEntity;

    public static void setUserEntity(UserShopInfoEntity info) {
        userEntity = info;
        //直接将对象保存下来
        DataHelper.saveDeviceData(BaseApplication.getInstance(),"userInfo_key",userEntity);
    }

    public static UserShopInfoEntity getUserEntity() {
        if(userEntity==null){
            userEntity = (UserShopInfoEntity) DataHelper.getDeviceData(BaseApplication.getInstance(),"userInfo_key");
        }
        if(userEntity!=null)
            return userEntity;
        else
            return new UserShopInfoEntity();
    }

    /**
     * Looks only at the in-memory cache, so it reports true until set or get has filled it, even
     * when an entity is stored.
     */
    public static boolean isUserInfoEmpty() {
        return userEntity==null;
    }

}
