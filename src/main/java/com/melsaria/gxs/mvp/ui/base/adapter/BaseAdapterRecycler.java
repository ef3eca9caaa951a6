/*
 * Base for RecyclerView adapters that keeps the context and a LayoutInflater built from it.
 * inflate() lets subclasses turn a layout id into a BaseHolderRecycler inside onCreateViewHolder.
 */
package com.melsaria.gxs.mvp.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;

/**
 * 描述：创建BaseAdapter, LayoutInflater
 */
public abstract class BaseAdapterRecycler extends RecyclerView.Adapter<BaseHolderRecycler> {

    protected Context mContext;
    protected LayoutInflater layoutInflater;

    public BaseAdapterRecycler(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public BaseHolderRecycler inflate(int layoutid, ViewGroup mViewGroup) {
        // attachToRoot is false: the parent supplies the layout params, but RecyclerView adds the
        // view itself.
        View inflate = layoutInflater.inflate(layoutid, mViewGroup, false);
        BaseHolderRecycler baseHolderRecycler = new BaseHolderRecycler(inflate);
        return baseHolderRecycler;
    }
}
