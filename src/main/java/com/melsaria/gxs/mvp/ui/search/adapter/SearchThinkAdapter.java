package com.melsaria.gxs.mvp.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history list: one row per saved keyword.
 */
public class SearchThinkAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mRecordDatas = new ArrayList<>();

    public SearchThinkAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the rows; null clears them.
     */
    public void setRecordDatas(List<String> recordDatas) {
        mRecordDatas.clear();
        if (recordDatas != null) {
            mRecordDatas.addAll(recordDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mRecordDatas.size();
    }

    @Override
    public String getItem(int position) {
        return mRecordDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mRecordDatas.get(position));
        return convertView;
    }
}
