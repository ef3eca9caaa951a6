/*
 * Models a shopping cart response: the top level holds one invalidGoods group and a list of
 * validGoods groups, each group holding a brand name and a list of CartsEntity items. Both nested
 * classes are inner, not static, so creating a CartsEntity with new requires an enclosing
 * ValidGoodsEntity instance, which in turn needs a GoodCartEntity. Each cart item mixes fields
 * that appear in the sample JSON with extra state not in it, such as viewType and the two
 * selection flags, which only its own setters change.
 */
package com.melsaria.gxs.mvp.model.entity.good;

import java.util.List;

public class GoodCartEntity {

    /**
     * invalidGoods : {"brandName":"","carts":""}
     * validGoods : [{"carts":[{"inventory":78,"brandName":"欧莱雅","commission":146,"cartId":32,"num":1,"skuStatus":5,"spuId":71,"skuId":71,"price":1999,"goodsInfoName":"欧莱雅男士小平头水晶泥发胶啫喱定型水造型男士清香持久型强力定型膏 小平头强力定型水晶泥3瓶","spec":"默认规格"}],"brandName":"欧莱雅"}]
     */

    private InvalidGoodsEntity invalidGoods;
    private List<ValidGoodsEntity> validGoods;

    public void setInvalidGoods(InvalidGoodsEntity invalidGoods) {
        this.invalidGoods = invalidGoods;
    }

    public void setValidGoods(List<ValidGoodsEntity> validGoods) {
        this.validGoods = validGoods;
    }

    /**
     * Returns a single group, not a list, so every invalid item sits under one brandName slot.
     */
    public InvalidGoodsEntity getInvalidGoods() {
        return invalidGoods;
    }

    /**
     * Returns the stored list itself, null until set; a caller that adds or removes entries
     * through it changes this object.
     */
    public List<ValidGoodsEntity> getValidGoods() {
        return validGoods;
    }

    /**
     * Reuses ValidGoodsEntity.CartsEntity for its items, so invalid and valid items carry the same
     * fields; in the sample its carts value is empty.
     */
    public class InvalidGoodsEntity {
        /**
         * brandName :
         * carts : <null>
         */

        private String brandName;
        private List<ValidGoodsEntity.CartsEntity> carts;

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCarts(List<ValidGoodsEntity.CartsEntity> carts) {
            this.carts = carts;
        }

        public String getBrandName() {
            return brandName;
        }

        public List<ValidGoodsEntity.CartsEntity> getCarts() {
            return carts;
        }
    }

    /**
     * One group in the validGoods list: a brand name plus the cart items listed under it.
     */
    public class ValidGoodsEntity {
        /**
         * carts : [{"inventory":78,"brandName":"欧莱雅","commission":146,"cartId":32,"num":1,"skuStatus":5,"spuId":71,"skuId":71,"price":1999,"goodsInfoName":"欧莱雅男士小平头水晶泥发胶啫喱定型水造型男士清香持久型强力定型膏 小平头强力定型水晶泥3瓶","spec":"默认规格"}]
         * brandName : 欧莱雅
         */

        private String brandName;
        private List<CartsEntity> carts;

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCarts(List<CartsEntity> carts) {
            this.carts = carts;
        }

        public String getBrandName() {
            return brandName;
        }

        public List<CartsEntity> getCarts() {
            return carts;
        }

        /**
         * One cart line. Getters and setters only copy values; no method checks num against
         * inventory or derives a total, so a line total such as price 1999 times num 1 must be
         * computed by the caller.
         */
        public class CartsEntity {

            public void setCartOut(int cartOut) {
                this.cartOut = cartOut;
            }

            public void setCartId(int cartId) {
                this.cartId = cartId;
            }

            public void setGoodsInfoName(String goodsInfoName) {
                this.goodsInfoName = goodsInfoName;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setSkuStatus(int skuStatus) {
                this.skuStatus = skuStatus;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * Price and commission are doubles even though the sample shows whole numbers such as
             * 1999 and 146; they are stored as given, with no rounding.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            public void setSpuId(int spuId) {
                this.spuId = spuId;
            }

            /**
             * Writes the String field selected, which is separate from the boolean isSelect set by
             * setSelect; changing one leaves the other as it was.
             */
            public void setSelected(String selected) {this.selected = selected;}

            /**
             * skuId is a long while cartId and spuId are ints, so copying it into an int field
             * needs a cast.
             */
            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            /**
             * inventory : 78
             * brandName : 欧莱雅
             * commission : 146
             * cartId : 32
             * num : 1
             * skuStatus : 5
             * spuId : 71
             * skuId : 71
             * price : 1999
             * goodsInfoName : 欧莱雅男士小平头水晶泥发胶啫喱定型水造型男士清香持久型强力定型膏 小平头强力定型水晶泥3瓶
             * spec : 默认规格
             */

            private int inventory;
            /**
             * Each item keeps its own brandName alongside the group's brandName; the two are set
             * independently and nothing keeps them equal.
             */
            private String brandName;
            private double commission;
            private int    cartId;
            private int    num;
            private int    skuStatus;
            private int    spuId;
            private long   skuId;
            private double price;
            private String goodsInfoName;

            private String spec;
            private String imgUrl;

            /**
             * Not among the sample keys; read through isValidGoods() and written through
             * setValidGoods(), false until set.
             */
            private boolean isValidGoods;

            /*
            1：正常
2：排除售卖区域
3：商品已删除
4：商品已失效
5：超出库存
6：正在参加拼团
             */
            private int    cartOut;
            private String selected;

            public int getCartOut() {
                return cartOut;
            }

            public int getCartId() {
                return cartId;
            }

            public String getGoodsInfoName() {
                return goodsInfoName;
            }

            public int getNum() {
                return num;
            }

            public int getSkuStatus() {
                return skuStatus;
            }

            public int getInventory() {
                return inventory;
            }

            public String getSpec() {
                return spec;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public double getPrice() {
                return price;
            }

            public double getCommission() {
                return commission;
            }

            public int getSpuId() {
                return spuId;
            }

            public String getSelected() {
                return selected;
            }

            public long getSkuId() {
                return skuId;
            }

            public boolean isValidGoods() {
                return isValidGoods;
            }

            public String getBrandName() {return brandName;}

            public void setValidGoods(boolean validGoods) {
                isValidGoods = validGoods;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }


            //视图类型
            private int viewType;

            /**
             * No named constants exist for viewType here; whatever int is set comes back unchanged
             * from getViewType.
             */
            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public int getViewType() {
                return viewType;
            }

            //是否选择
            private boolean isSelect;
            //是否选择,当前编辑状态
            private boolean isEditSelect;

            /**
             * Selection in normal mode; starts false, as does isEditSelect, and neither flag
             * affects the other.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean isEditSelect() {
                return isEditSelect;
            }

            /**
             * Only updates the edit-mode flag; nothing in this class resets it, so code that
             * reuses items must clear it itself.
             */
            public void setEditSelect(boolean isEditSelect) {
                this.isEditSelect = isEditSelect;
            }

        }
    }
}
