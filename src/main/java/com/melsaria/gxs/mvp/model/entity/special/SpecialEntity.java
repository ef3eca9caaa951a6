/*
 * Themed hall data: a main image, a name and the list of SpecialSubject sections.
 */
package com.melsaria.gxs.mvp.model.entity.special;

import java.util.List;

/**
 * 主题馆
 */
public class SpecialEntity {

    public String subjectImg;//主图
    public String subjectName;//名字

    public List<SpecialSubject> list;//主题馆内容
}
