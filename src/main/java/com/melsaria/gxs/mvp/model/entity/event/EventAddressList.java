/*
 * Wraps one public AddressEntity field, which stays null until assigned.
 */
package com.melsaria.gxs.mvp.model.entity.event;

import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;

public class EventAddressList {
    public AddressEntity addressEntity;
}
