package com.melsaria.gxs.mvp.model.entity.upload;

/**
 * 文件上传
 */
public class UploadEntity {

    public String fileUrl;//文件路径
    /**
     * A long, so file ids above the int range are kept intact.
     */
    public long fileId;//文件ID
}
