/*
 * Adapts a List to an Android ListView by keeping one BaseHolderListView per row view. getView
 * asks BaseHolderListView.get for a holder, which is either new or taken from the recycled view's
 * tag. It passes that holder and the row's item to the subclass's convert, then returns the
 * holder's root view. Subclasses supply only convert and the item layout id.
 */
package com.melsaria.gxs.mvp.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderListView;

import java.util.List;

public abstract class BaseAdapterListView<T> extends BaseAdapter{

    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected final int mItemLayoutId;



    public BaseAdapterListView(Context mContext, List<T> mDatas, int mItemLayoutId) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        // The list is stored by reference, so clean() and any later changes by the caller act on
        // the same list object.
        this.mDatas = mDatas;
        this.mItemLayoutId = mItemLayoutId;
    }

    /**
     * Empties the shared list, which also empties the caller's own list, and makes the ListView
     * redraw with zero rows.
     */
    public void clean(){
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolderListView viewHolder = getViewHolder(position,convertView,parent);
        // convert must set every view it uses on each call, because a recycled holder still
        // carries the values of the row it showed before.
        convert(viewHolder,getItem(position),position);
        return viewHolder.getConvertView();
    }

    public abstract void convert(BaseHolderListView helper,T item,int position);

    private  BaseHolderListView getViewHolder(int position, View convertView, ViewGroup parent){
        return BaseHolderListView.get(mContext, convertView, parent, mItemLayoutId, position);
    }

}
