package com.melsaria.gxs.mvp.ui.good.bean;

/**
 * A brand in the A–Z brand filter: name, id, the upper-case first letter of its pinyin it is
 * sorted and indexed under, and whether it is ticked.
 */
public class GoodLetterModel {

    private String id;
    private String name;
    private String sortLetters;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
