/*
 * Holds a list of CouponsEntity results; the list is stored and returned exactly as given, with no
 * copying.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;

import java.util.ArrayList;

public class MineRiceEntity {
    private ArrayList<CouponsEntity> results;

    public ArrayList<CouponsEntity> getResults() {
        return results;
    }

    public void setResults(ArrayList<CouponsEntity> results) {
        this.results = results;
    }
}
