/*
 * Holds login session and profile data and mirrors part of it into SharedPreferences through
 * SharedPreferencesUtil, using the application context from GlobalInfo. saveEntity writes the
 * current fields, getEntity reads them back into a fresh instance, and saveSuperInviterCode
 * overwrites one key on its own. Keys written and read must match name for name. superInviterCode
 * is stored under "inviteCode", which saveSuperInviterCode also writes. token_expires,
 * refresh_expires and isLogin are not persisted by either method.
 */
package com.melsaria.gxs.mvp.model.entity.login;

import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;

import java.io.Serializable;

public class PswLoginEntity implements Serializable {
    public String access_token ;
    public String refresh_token ;
    public long token_expires ;
    public long refresh_expires ;
    public int grade ;
    public int userId ;
    public int isLogin ;
    public String userName ;
    public String phoneNumber ;
    public String invitationCode ;
    public String superInviterCode ;


    /**
     * Strings are written only when non-null and ints only when non-negative, so a null field
     * leaves the previously stored value in place. Because ints default to 0, an unset grade or
     * userId still overwrites storage with 0. Only the two tokens are trimmed before saving.
     */
    public void saveEntity(){
        if(access_token!=null){
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app,"access_token",access_token.trim());
        }
        if(refresh_token!=null){
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app,"refresh_token",refresh_token.trim());
        }
        if(grade>=0){
            SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app,"grade",grade);
        }
        if(userId>=0){
            SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app,"user_id",userId);
        }
        if(userName!=null){
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app,"user_name",userName);
        }
        if(phoneNumber!=null){
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app,"phone_number",phoneNumber);
        }
        if(invitationCode!=null){
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app,"invitationCode",invitationCode);
        }
        if(superInviterCode!=null){
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app,"inviteCode",superInviterCode);
        }

    }

    /**
     * Ignores this object's own fields and returns a new instance filled from storage; each key is
     * read twice, once for the check and once to assign. A field whose key yields null, or a
     * negative int, keeps its default of null or 0.
     */
    public PswLoginEntity getEntity(){
        PswLoginEntity entity = new PswLoginEntity();
        if(SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"access_token")!=null){
            entity.access_token = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"access_token");
        }
        if(SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"refresh_token")!=null){
            entity.refresh_token = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"refresh_token");
        }
        if(SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app,"grade")>=0){
            entity.grade = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app,"grade");
        }
        if(SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app,"user_id")>=0){
            entity.userId = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app,"user_id");
        }
        if(SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"user_name")!=null){
            entity.userName = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"user_name");
        }
        if(SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"phone_number")!=null){
            entity.phoneNumber = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"phone_number");
        }
        if(SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"invitationCode")!=null){
            entity.invitationCode = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"invitationCode");
        }
        if(SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"inviteCode")!=null){
            entity.superInviterCode = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app,"inviteCode");
        }

       return entity;
    }


    /**
     * Writes the argument under "inviteCode", the key getEntity maps to superInviterCode, so a
     * later getEntity returns this value there; null leaves storage unchanged.
     */
    public void saveSuperInviterCode(String userName){
        if(userName!=null){
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app,"inviteCode",userName);
        }

    }
}
