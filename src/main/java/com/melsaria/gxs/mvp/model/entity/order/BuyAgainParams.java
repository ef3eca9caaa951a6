/*
 * Pairs a skuId with a count; nothing else is carried.
 */
package com.melsaria.gxs.mvp.model.entity.order;

public class BuyAgainParams  {

    public int skuId ;
    public int count ;

}
