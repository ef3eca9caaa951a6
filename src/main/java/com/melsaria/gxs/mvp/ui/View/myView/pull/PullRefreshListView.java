/*
 * Wraps a ListView inside the pull-to-refresh layout: init inflates the list layout into this view
 * and keeps its ListView, and the adapter and item-click setters forward to it, doing nothing
 * while no ListView was found.
 */
package com.melsaria.gxs.mvp.ui.View.myView.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.melsaria.gxs.R;

public class PullRefreshListView extends PullRefreshView {

    private ListView mListView;

    public PullRefreshListView(Context context) {
        super(context);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        LayoutInflater.from(context).inflate(R.layout.layout_pull_refresh_listview, this);
        // This runs during the superclass constructor, which calls init, so mListView must have no
        // field initializer; one would run afterwards and reset it to null.
        mListView = (ListView) findViewById(R.id.view_listview);
    }

    public ListView getListView() {
        return mListView;
    }

    private boolean isListView(){
        return mListView != null;
    }

    public void setAdapter(ListAdapter adapter){
        if(isListView()){
            mListView.setAdapter(adapter);
        }
    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener){
        if(isListView()){
            mListView.setOnItemClickListener(onItemClickListener);
        }
    }


}
