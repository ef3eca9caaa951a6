/*
 * Slider item that sorts ascending by ordering and reuses HomeFloorsEntity.ActionParam.
 */
package com.melsaria.gxs.mvp.model.entity.home;

import android.support.annotation.NonNull;

public class  HomeSlidersEntity implements Comparable<HomeSlidersEntity> {
    public String action ;
    public String id ;
    public String img ;
    public int ordering ;
    public HomeFloorsEntity.ActionParam actionparam ;
    @Override
    public int compareTo(@NonNull HomeSlidersEntity homeSlidersBean) {
        // Difference of orderings: 1 versus 3 gives -2, so the lower ordering sorts first.
        return this.ordering - homeSlidersBean.ordering;
    }
}
