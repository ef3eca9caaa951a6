/*
 * Order reason record whose id, name and type are all strings.
 */
package com.melsaria.gxs.mvp.model.entity.order;

public class OrderReasonEntity {
    public String reasonId;
    public String reasonName;
    public String reasonType;
}
