package com.melsaria.gxs.mvp.model.entity.good;

/**
 * What a shared good shows: name, selling point, image, link, price, the sharing shop owner's
 * name and the QR code as Base64 image bytes.
 */
public class GoodShareInfoEntity {

    private String goodsName;
    private String sellPoint;
    private String img;
    private String shareUrl;
    private String originPrice;
    private String customerName;
    private String qrCode;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getQrCode() {
        return qrCode;
    }
}
