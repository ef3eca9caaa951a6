/*
 * Lists the cart's two modes, EDIT and COMPLETE.
 */
package com.melsaria.gxs.mvp.ui.shopcart;

public enum ShopCartMode {
    /**
     * 编辑模式
     */
    EDIT,
    /**
     * 完成模式
     */
    COMPLETE
}
