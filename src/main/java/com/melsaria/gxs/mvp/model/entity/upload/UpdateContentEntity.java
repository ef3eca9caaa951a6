/*
 * Wraps the update-check result, exposing the nested UpdateEntity through a plain getter and
 * setter.
 */
package com.melsaria.gxs.mvp.model.entity.upload;

/**
 * 检查更新内容
 */
public class UpdateContentEntity {

    UpdateEntity sysVersion;

    public UpdateEntity getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(UpdateEntity sysVersion) {
        this.sysVersion = sysVersion;
    }
}
