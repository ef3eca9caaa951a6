/*
 * Footprint record of one viewed good: fourteen stored fields (a Long id and thirteen Strings)
 * followed by two list-only fields. The full constructor assigns the stored fields in declaration
 * order and leaves type and itemSelected at their defaults. The empty constructor leaves
 * everything at defaults, ready to be filled through setters. Every field has a plain getter and
 * setter with no checks or conversion.
 */
package com.melsaria.gxs.mvp.model.entity.user;

/**
 * A footprint: a good the user looked at, stored locally by GreenDaoUtil (table
 * TRACE_BUSINESS_ENTITY). Prices are kept split into whole part and fraction (".5"), as shown.
 * type ("0" = first record of its day) and itemSelected are list state and not stored.
 */
public class TraceBusinessEntity {

    /**
     * A boxed Long, so it can hold null, which a primitive long could not.
     */
    private Long id;
    private String userid;
    private String goodsId;
    private String skuId;
    private String goodnames;
    private String goodSubTitle;
    /**
     * A count kept as text; parse it before doing any arithmetic.
     */
    private String buyNum;
    /**
     * Whole part of the price, with the fraction in price_jiaofen. For example, 12.5 is kept as
     * "12" and ".5", and joining the two gives back "12.5".
     */
    private String price;
    private String price_jiaofen;
    /**
     * Split the same way as price; for example, a rebate of 3.8 is kept as "3" and ".8".
     */
    private String rebateAmount;
    private String rebateAmount_jiaofen;
    private String img;
    private String labs;
    private String monthDay;

    /**
     * Not set by either constructor, so it stays null on every instance until list code calls
     * setType.
     */
    private String type;
    /**
     * Starts false on every new instance; nothing here writes it back to storage.
     */
    private boolean itemSelected;

    /**
     * Lets instances be built empty and then filled through setters, alongside the full
     * constructor.
     */
    public TraceBusinessEntity() {
    }

    /**
     * Parameter order matches field order. Swapping two String arguments still compiles, so
     * callers must stay in step with this list.
     */
    public TraceBusinessEntity(Long id, String userid, String goodsId, String skuId, String goodnames,
            String goodSubTitle, String buyNum, String price, String price_jiaofen, String rebateAmount,
            String rebateAmount_jiaofen, String img, String labs, String monthDay) {
        this.id = id;
        this.userid = userid;
        this.goodsId = goodsId;
        this.skuId = skuId;
        this.goodnames = goodnames;
        this.goodSubTitle = goodSubTitle;
        this.buyNum = buyNum;
        this.price = price;
        this.price_jiaofen = price_jiaofen;
        this.rebateAmount = rebateAmount;
        this.rebateAmount_jiaofen = rebateAmount_jiaofen;
        this.img = img;
        this.labs = labs;
        this.monthDay = monthDay;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getGoodnames() {
        return goodnames;
    }

    public void setGoodnames(String goodnames) {
        this.goodnames = goodnames;
    }

    public String getGoodSubTitle() {
        return goodSubTitle;
    }

    public void setGoodSubTitle(String goodSubTitle) {
        this.goodSubTitle = goodSubTitle;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_jiaofen() {
        return price_jiaofen;
    }

    public void setPrice_jiaofen(String price_jiaofen) {
        this.price_jiaofen = price_jiaofen;
    }

    public String getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(String rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public String getRebateAmount_jiaofen() {
        return rebateAmount_jiaofen;
    }

    public void setRebateAmount_jiaofen(String rebateAmount_jiaofen) {
        this.rebateAmount_jiaofen = rebateAmount_jiaofen;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLabs() {
        return labs;
    }

    public void setLabs(String labs) {
        this.labs = labs;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Named getItemSelected rather than the usual isItemSelected form for booleans, so callers
     * must use this name.
     */
    public boolean getItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
