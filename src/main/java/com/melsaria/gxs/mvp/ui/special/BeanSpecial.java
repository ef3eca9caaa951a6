/*
 * One row of the topic grid: viewType 1 is the header, 2 a section image and 3 an advert. Only the
 * fields for that type are filled.
 */
package com.melsaria.gxs.mvp.ui.special;

import com.melsaria.gxs.mvp.model.entity.special.SpecialSubject;

public  class BeanSpecial {
    public String  subjectImg;
    public String subjectName;
    public  SpecialSubject.Adverts adverts;
    public int  viewType ;
}
