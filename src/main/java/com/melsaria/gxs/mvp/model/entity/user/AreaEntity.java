package com.melsaria.gxs.mvp.model.entity.user;

import java.io.Serializable;

/**
 * A province, city or district. Serializable because AreaIntent carries a list of them as an
 * Intent extra.
 */
public class AreaEntity implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
