/*
 * Wraps an OrderEntity list; results stays null until setResults is called, and getResults returns
 * that same list.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.ArrayList;

public class OrderListEntity {
    ArrayList<OrderEntity> results;

    public ArrayList<OrderEntity> getResults() {
        return results;
    }

    public void setResults(ArrayList<OrderEntity> results) {
        this.results = results;
    }
}
