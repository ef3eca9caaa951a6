/*
 * Has no fields or methods; an instance carries nothing beyond its class.
 */
package com.melsaria.gxs.mvp.model.entity.event;

public class EventUpdateOrderStatus {
}
