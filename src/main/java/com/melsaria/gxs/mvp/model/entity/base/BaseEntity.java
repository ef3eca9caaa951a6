/*
 * Holds a paging flag; hasMore is true only when hasmore equals 1, so the default 0 reads as
 * false.
 */
package com.melsaria.gxs.mvp.model.entity.base;

public class BaseEntity {

    public static final int HASEMORE = 1;
    protected int hasmore;

    public boolean hasMore() {
        return hasmore == HASEMORE;
    }

    public int getHasmore() {
        return hasmore;
    }

    public void setHasmore(int hasmore) {
        this.hasmore = hasmore;
    }
}
