/*
 * Personal profile data for a customer: id, nickname, avatar, gender, birthday, registration time
 * and source, plus an untyped address list.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import java.util.ArrayList;

/**
 * 个人信息
 */

public class AccountEntity {

    public String appMarket;
    public String birthday;//生日
    public int customerId;//客户ID
    public String customerImg;//会员头像
    public String customerNickname;//会员昵称
    public String customerUsername;
    public String gender;
    public long createTime;//注册时间
    public String mobile;
    public String registerSource;
    public ArrayList<Object> addressList;//默认收货地址和多个收货地址
}
