/*
 * Holds the data for one product: prices, names, image and detail lists, attribute rows, coupon
 * entries and the SKU ids offered. Every collection field is declared as ArrayList, so setters
 * accept only that class, and each getter hands back the stored list itself, so edits through it
 * change this object. The sample block lists the keys; goodsImgList, goodsDetails, goodsId,
 * cartCount and goodsNameEn are not among them.
 */
package com.melsaria.gxs.mvp.model.entity.good;

import java.util.ArrayList;

public class GoodDetailEntity {

    /**
     * rebateAmount : 449.1
     * attrGroup : [{"attrName":"商品类型","attrValue":"现货","attrSort":0},{"attrName":"所属组合商品","attrValue":"无","attrSort":0},{"attrName":"商品卖点","attrValue":"无","attrSort":0},{"attrName":"储存方式","attrValue":"无","attrSort":0},{"attrName":"规格尺寸","attrValue":"无","attrSort":0},{"attrName":"适用场景","attrValue":"无","attrSort":0},{"attrName":"风格","attrValue":"无","attrSort":0},{"attrName":"材质","attrValue":"美国原装进口","attrSort":0}]
     * specifications : sku_550bd5af13cf452eaebf2b2aad070e64
     * subTitle :
     * spuCode :
     * coupons : []
     * skuPecificationId : [32]
     * defaults : 32
     * originPrice : 576.1
     * goodsImgIds : ["0"]
     * promoteonPrice : 288
     * goodsName : 尚之元 叶黄素酯软胶囊 250mg*5粒/盒
     * isCollect : 0
     */

    private double rebateAmount;
    private String specifications;
    private String subTitle;
    private String spuCode;
    /**
     * In the sample, defaults is 32 and skuPecificationId is [32], so the value appears in the id
     * list; no code here checks that it does.
     */
    private int defaults;
    /**
     * Prices are doubles stored as given; the sample has 576.1 and 288, and no method relates
     * them.
     */
    private double originPrice;
    private double promoteonPrice;
    private String goodsName;
    /**
     * An int flag, 0 in the sample; the class gives no value a named meaning.
     */
    private int isCollect;
    /**
     * Sample items carry attrName, attrValue and attrSort; the list keeps the order received and
     * nothing here sorts by attrSort.
     */
    private ArrayList<GoodDetailParamEntity> attrGroup;
    /**
     * Empty in the sample, and null until set.
     */
    private ArrayList<GoodRiceItemEntity> coupons;
    private ArrayList<Integer> skuPecificationId;
    private ArrayList<String> goodsImgList;
    private ArrayList<String> goodsDetails;
    /**
     * Image ids as strings, ["0"] in the sample, kept apart from goodsImgList; the two lists are
     * never matched by index here.
     */
    private ArrayList<String> goodsImgIds;
    /**
     * A long, while defaults and the ids in skuPecificationId are ints.
     */
    private long goodsId;
    private int cartCount;
    private String goodsNameEn;

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getGoodsNameEn() {
        return goodsNameEn;
    }

    public void setGoodsNameEn(String goodsNameEn) {
        this.goodsNameEn = goodsNameEn;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public ArrayList<String> getGoodsImgIds() {
        return goodsImgIds;
    }

    public void setGoodsImgIds(ArrayList<String> goodsImgIds) {
        this.goodsImgIds = goodsImgIds;
    }

    public ArrayList<String> getGoodsImgList() {
        return goodsImgList;
    }

    public void setGoodsImgList(ArrayList<String> goodsImgList) {
        this.goodsImgList = goodsImgList;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public double getPromoteonPrice() {
        return promoteonPrice;
    }

    public void setPromoteonPrice(double promoteonPrice) {
        this.promoteonPrice = promoteonPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public ArrayList<String> getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(ArrayList<String> goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public ArrayList<GoodDetailParamEntity> getAttrGroup() {
        return attrGroup;
    }

    public void setAttrGroup(ArrayList<GoodDetailParamEntity> attrGroup) {
        this.attrGroup = attrGroup;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(double rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public ArrayList<GoodRiceItemEntity> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<GoodRiceItemEntity> coupons) {
        this.coupons = coupons;
    }

    public int getDefaults() {
        return defaults;
    }

    public void setDefaults(int defaults) {
        this.defaults = defaults;
    }

    public ArrayList<Integer> getSkuPecificationId() {
        return skuPecificationId;
    }

    public void setSkuPecificationId(ArrayList<Integer> skuPecificationId) {
        this.skuPecificationId = skuPecificationId;
    }
}
