/*
 * Plain menu entry for the home screen's menus list, with no behavior.
 */
package com.melsaria.gxs.mvp.model.entity.home;

public class HomeMenusEntity {

    public String action ;
    public String id ;
    public String img ;
    public int ordering;
    public String text  ;
}
