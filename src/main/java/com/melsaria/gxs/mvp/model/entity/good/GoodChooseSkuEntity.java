/*
 * Holds one SKU record as a flat set of private fields, each with a getter and setter that copy
 * the value without checks; the sample block lists the keys the fields mirror. The group flag is
 * the only state kept twice: an int isGroup matching the sample key and a boolean group that
 * isGroup() returns, and the two are set separately. Numeric fields default to 0 and String fields
 * to null until set.
 */
package com.melsaria.gxs.mvp.model.entity.good;

public class GoodChooseSkuEntity {

    /**
     * skuId : 32
     * goodsId : 32
     * skuCode : sku_550bd5af13cf452eaebf2b2aad070e64
     * skuName : 尚之元 叶黄素酯软胶囊 250mg*5粒/盒
     * isGroup : 0
     * skuStock : 11970
     * skuStockLock : 0
     * isDefault : 0
     * realSellPrice : 288.0
     * weight : 0
     * warnNumber : 100
     * goodsImgId : 0
     * goodsImg :
     * barCode :
     * sortOrder : 50
     * salesVolume : 30
     * taxType : 0
     * taxId : 0
     * skuStatus : 0
     * isDel : 0
     * createTime : 0
     * updateTime : 0
     * optimisticLock : 0
     * firstAmount : 0
     * secondAmount : 0
     * productRecordNo :
     * originCountry : 0
     * netWeight : 0
     * rebateRatio : 0
     * brandId : 49
     * goodsName : 尚之元 叶黄素酯软胶囊 250mg*5粒/盒
     * goodsNameEn :
     * spuCode :
     * categoryId : 0
     * storageId : 0
     * unitId : 0
     * countryId : 0
     * giftId : 0
     * sellCount : 0
     * groupSkuCode :
     * specValue :
     * specValueZH :
     * agencyPrice : 0
     * markupPrice : 0
     */

    public boolean isGroup() {
        // Reads the boolean group, not the int isGroup; a record whose isGroup was set to 1
        // through setIsGroup still returns false here unless setGroup(true) was also called.
        return group;
    }
    /**
     * Changes only the boolean; getIsGroup keeps returning whatever int was last stored.
     */
    public void setGroup(boolean group) {
        this.group = group;
    }

    /**
     * skuId and goodsId are ints here, while the cart item class holds skuId as a long; comparing
     * them with == widens the int, so equal ids such as 32 and 32L still match.
     */
    private int skuId;
    private int goodsId;
    private String skuCode;
    private String skuName;
    private int isGroup;
    /**
     * skuStock and skuStockLock are two separate counts, 11970 and 0 in the sample; no method
     * combines them, so any figure derived from both must be worked out by the caller.
     */
    private int skuStock;
    private int skuStockLock;
    private int isDefault;
    /**
     * The only fractional price field; agencyPrice and markupPrice are ints, so mixing them in
     * arithmetic promotes the ints to double, for example 288.0 plus 0 gives 288.0.
     */
    private double realSellPrice;
    private int weight;
    private int warnNumber;
    private int goodsImgId;
    private String goodsImg;
    private String barCode;
    private int sortOrder;
    private int salesVolume;
    private int taxType;
    private int taxId;
    private int skuStatus;
    private int isDel;
    /**
     * createTime and updateTime are ints copied as given; the sample shows both as 0.
     */
    private int createTime;
    private int updateTime;
    /**
     * Stored and returned unchanged; nothing here increments or compares it.
     */
    private int optimisticLock;
    private int firstAmount;
    private int secondAmount;
    private String productRecordNo;
    private int originCountry;
    private int netWeight;
    /**
     * Being an int, rebateRatio holds whole numbers only.
     */
    private int rebateRatio;
    private int brandId;
    private String goodsName;
    private String goodsNameEn;
    private String spuCode;
    private int categoryId;
    private int storageId;
    private int unitId;
    private int countryId;
    private int giftId;
    private int sellCount;
    private String groupSkuCode;
    private String specValue;
    private String specValueZH;
    private int agencyPrice;
    private int markupPrice;
    /**
     * Boolean twin of isGroup, absent from the sample keys; false until setGroup is called.
     */
    private boolean group;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * Returns the int form of the group flag, 0 in the sample; it is independent of isGroup().
     */
    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public int getSkuStock() {
        return skuStock;
    }

    /**
     * Accepts any int, including negatives; no bound against skuStockLock or warnNumber is
     * enforced.
     */
    public void setSkuStock(int skuStock) {
        this.skuStock = skuStock;
    }

    public int getSkuStockLock() {
        return skuStockLock;
    }

    public void setSkuStockLock(int skuStockLock) {
        this.skuStockLock = skuStockLock;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the stored double as is; formatting or rounding for display is left to callers.
     */
    public double getRealSellPrice() {
        return realSellPrice;
    }

    public void setRealSellPrice(double realSellPrice) {
        this.realSellPrice = realSellPrice;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWarnNumber() {
        return warnNumber;
    }

    public void setWarnNumber(int warnNumber) {
        this.warnNumber = warnNumber;
    }

    public int getGoodsImgId() {
        return goodsImgId;
    }

    public void setGoodsImgId(int goodsImgId) {
        this.goodsImgId = goodsImgId;
    }

    /**
     * goodsImg and goodsImgId are stored separately; setting one never updates the other.
     */
    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public int getTaxType() {
        return taxType;
    }

    public void setTaxType(int taxType) {
        this.taxType = taxType;
    }

    public int getTaxId() {
        return taxId;
    }

    public void setTaxId(int taxId) {
        this.taxId = taxId;
    }

    public int getSkuStatus() {
        return skuStatus;
    }

    public void setSkuStatus(int skuStatus) {
        this.skuStatus = skuStatus;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public int getOptimisticLock() {
        return optimisticLock;
    }

    public void setOptimisticLock(int optimisticLock) {
        this.optimisticLock = optimisticLock;
    }

    public int getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(int firstAmount) {
        this.firstAmount = firstAmount;
    }

    public int getSecondAmount() {
        return secondAmount;
    }

    public void setSecondAmount(int secondAmount) {
        this.secondAmount = secondAmount;
    }

    public String getProductRecordNo() {
        return productRecordNo;
    }

    public void setProductRecordNo(String productRecordNo) {
        this.productRecordNo = productRecordNo;
    }

    public int getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(int originCountry) {
        this.originCountry = originCountry;
    }

    public int getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(int netWeight) {
        this.netWeight = netWeight;
    }

    public int getRebateRatio() {
        return rebateRatio;
    }

    public void setRebateRatio(int rebateRatio) {
        this.rebateRatio = rebateRatio;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    /**
     * goodsName, goodsNameEn and skuName are three independent strings; in the sample goodsName
     * and skuName hold the same text, but no code copies one into the other.
     */
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNameEn() {
        return goodsNameEn;
    }

    public void setGoodsNameEn(String goodsNameEn) {
        this.goodsNameEn = goodsNameEn;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getStorageId() {
        return storageId;
    }

    public void setStorageId(int storageId) {
        this.storageId = storageId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getSellCount() {
        return sellCount;
    }

    public void setSellCount(int sellCount) {
        this.sellCount = sellCount;
    }

    public String getGroupSkuCode() {
        return groupSkuCode;
    }

    public void setGroupSkuCode(String groupSkuCode) {
        this.groupSkuCode = groupSkuCode;
    }

    /**
     * specValue and specValueZH are stored independently, so code that shows one must pick it
     * explicitly; neither falls back to the other when null.
     */
    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public String getSpecValueZH() {
        return specValueZH;
    }

    public void setSpecValueZH(String specValueZH) {
        this.specValueZH = specValueZH;
    }

    public int getAgencyPrice() {
        return agencyPrice;
    }

    public void setAgencyPrice(int agencyPrice) {
        this.agencyPrice = agencyPrice;
    }

    /**
     * Like agencyPrice, returned as an int with no scaling applied.
     */
    public int getMarkupPrice() {
        return markupPrice;
    }

    public void setMarkupPrice(int markupPrice) {
        this.markupPrice = markupPrice;
    }
}
