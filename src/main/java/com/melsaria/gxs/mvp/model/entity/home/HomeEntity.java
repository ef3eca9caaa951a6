/*
 * Groups the four home-screen lists (adverts, sliders, menus and floors); none is initialized, so
 * each stays null until assigned.
 */
package com.melsaria.gxs.mvp.model.entity.home;

import java.util.List;

public  class HomeEntity {
    public List<HomeAdvertsEntity> adverts ;
    public List<HomeSlidersEntity> sliders ;
    public List<HomeMenusEntity> menus ;
    public List<HomeFloorsEntity> floors ;
}
