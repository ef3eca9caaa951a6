/*
 * Shows a fixed, in-code list of brand names as filter options in a pull list with refreshing
 * turned off. The base fragment supplies the layout through setLayoutId and hands the inflated
 * view to getViewById. getViewById builds the list and attaches an AdapterGoodBrandFilter that
 * uses the item_brand_filter row layout. Nothing is loaded from arguments or the network; getData
 * and getArgumentData do nothing.
 */
package com.melsaria.gxs.mvp.ui.good.fragment;

import android.os.Bundle;
import android.view.View;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshListView;
import com.melsaria.gxs.mvp.ui.base.BaseFragment;
import com.melsaria.gxs.mvp.ui.good.adapter.AdapterGoodBrandFilter;
import com.melsaria.gxs.mvp.ui.good.bean.DataGoodFilter;

import java.util.ArrayList;
import java.util.List;

public class FragmentGoodBrandFilter extends BaseFragment {

    private PullRefreshListView vRefreshListView;

    @Override
    protected void getData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_good_brand_filter;
    }

    @Override
    protected void getViewById(View view) {
        vRefreshListView = (PullRefreshListView) view.findViewById(R.id.fgbf_refres_listview);
        // Refreshing is off because the options are built locally and there is nothing to reload.
        vRefreshListView.setEnableRefreshing(false);
        // Seven entries in display order, starting with 全部; each sets only name, so isSelect stays
        // false, id 0 and value null.
        List<DataGoodFilter> list = new ArrayList<>();
        DataGoodFilter goodFillter = new DataGoodFilter();
        goodFillter.name = "全部";
        list.add(goodFillter);
        DataGoodFilter goodFillter2 = new DataGoodFilter();
        goodFillter2.name = "花印";
        list.add(goodFillter2);
        DataGoodFilter goodFillter3 = new DataGoodFilter();
        goodFillter3.name = "欧莱雅";
        list.add(goodFillter3);
        DataGoodFilter goodFillter4 = new DataGoodFilter();
        goodFillter4.name = "韩束";
        list.add(goodFillter4);
        DataGoodFilter goodFillter5 = new DataGoodFilter();
        goodFillter5.name = "元素";
        list.add(goodFillter5);
        DataGoodFilter goodFillter6 = new DataGoodFilter();
        goodFillter6.name = "佰草集";
        list.add(goodFillter6);
        DataGoodFilter goodFillter7 = new DataGoodFilter();
        goodFillter7.name = "佰草集7";
        list.add(goodFillter7);
        adapterGoodFilterBrand = new AdapterGoodBrandFilter(getContext(), list, R.layout.item_brand_filter);
        vRefreshListView.setAdapter(adapterGoodFilterBrand);

    }

    @Override
    protected void getArgumentData(Bundle bundle) {

    }

    private AdapterGoodBrandFilter adapterGoodFilterBrand;
}
