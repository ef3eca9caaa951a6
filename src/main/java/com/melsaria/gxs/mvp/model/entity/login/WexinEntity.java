/*
 * Adds social profile fields to the login data; the inherited saveEntity and getEntity neither
 * store nor restore these extra fields.
 */
package com.melsaria.gxs.mvp.model.entity.login;

public class WexinEntity extends PswLoginEntity{
    public String nickName ;
    public int sex ;
    public String city ;
    public String province ;
    public String country ;
    public String headimgurl ;
    public String unionid ;
    public String iconUrl ;
    public long id ;
    public String openid ;

}
