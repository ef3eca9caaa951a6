/*
 * Empty type with no fields or behavior; HomeEntity keeps a list of it.
 */
package com.melsaria.gxs.mvp.model.entity.home;

public class HomeAdvertsEntity {
}
