package com.melsaria.gxs.mvp.model.entity.upload;

/**
 * 检查更新实体
 */

public class UpdateEntity {

    public int id;
    public String version;//版本号
    /**
     * versionCode is a String here, so comparing it as a number requires parsing first.
     */
    public String versionCode;//版本标志
    public String type;//平台类型
    public String describes;//更新内容描述
    public int force;  //是否强制更新
    public String links;  //	app安装包地址
}
