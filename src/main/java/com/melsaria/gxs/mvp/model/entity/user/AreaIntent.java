/*
 * Serializable wrapper so an AreaEntity list travels as one object.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import java.io.Serializable;
import java.util.List;

/**
 * 区域数据：传输封装
 */
public class AreaIntent implements Serializable {

    public List<AreaEntity> areaEntityList;
}
