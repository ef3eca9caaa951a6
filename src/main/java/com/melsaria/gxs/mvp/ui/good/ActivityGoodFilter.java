/*
 * Filter menu screen showing a PullRefreshListView with two fixed rows built in initUI. Tapping
 * row 0 opens ActivityGoodBrandFilter, and row 1 opens ActivityGoodOtherFilter. Both title-bar
 * buttons simply close the screen.
 */
package com.melsaria.gxs.mvp.ui.good;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshListView;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.good.adapter.AdapterGoodFilter;
import com.melsaria.gxs.mvp.ui.good.bean.DataGoodFilter;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class ActivityGoodFilter extends BaseToolbarActivity {
    private PullRefreshListView vPullListView;
    private AdapterGoodFilter mAdapterGoodFilter;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The left and right buttons both only call finish.
        mTitleBar.setLeftBtn("取消", 0, v -> {
            finish();
        });
        mTitleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.color_696969));
        mTitleBar.setRightBtn("保存", 0, v -> {
            finish();
        });
        mTitleBar.setTitle("筛选");
        vPullListView = (PullRefreshListView) findViewById(R.id.pull_list);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Each row sets only its name. The order rows are added in fixes the positions the click
        // listener tests for.
        List<DataGoodFilter> list = new ArrayList<>();
        DataGoodFilter dataGoodFilter1 = new DataGoodFilter();
        dataGoodFilter1.name = "品牌";
        list.add(dataGoodFilter1);

        DataGoodFilter dataGoodFilter2 = new DataGoodFilter();
        dataGoodFilter2.name = "产地";
        list.add(dataGoodFilter2);

        // Each row is drawn with the item_good_filter layout.
        mAdapterGoodFilter = new AdapterGoodFilter(this, list, R.layout.item_good_filter);
        vPullListView.setAdapter(mAdapterGoodFilter);
        // This field's initializer runs at construction, so the listener is already non-null when
        // initUI runs.
        vPullListView.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 and 1 map to the two rows. Any other position opens nothing.
            if (position == 0) {
                Intent intent = new Intent(ActivityGoodFilter.this, ActivityGoodBrandFilter.class);
                startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(ActivityGoodFilter.this, ActivityGoodOtherFilter.class);
                startActivity(intent);
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_good_filter;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
