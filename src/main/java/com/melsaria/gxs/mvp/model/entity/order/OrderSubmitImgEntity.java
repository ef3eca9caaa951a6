/*
 * Uploaded image reference: a numeric file id and its URL.
 */
package com.melsaria.gxs.mvp.model.entity.order;

public class OrderSubmitImgEntity {

    public int fileId;
    public String fileUrl;
}
