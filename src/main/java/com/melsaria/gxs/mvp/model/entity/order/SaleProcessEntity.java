/*
 * The current after-sale handling prompt: a title, content text and the order actions offered.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.ArrayList;

/**
 * 处理售后返回的实体
 */

public class SaleProcessEntity {
    public String title;
    public String content;
    public ArrayList<OrderActionEntity> actions;
}
