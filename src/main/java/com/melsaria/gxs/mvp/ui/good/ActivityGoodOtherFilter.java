/*
 * Hosts a brand filter fragment under a titled toolbar whose back and confirm buttons both just
 * close the screen. initWidget configures the toolbar and then calls initUI, which attaches the
 * fragment.
 */
package com.melsaria.gxs.mvp.ui.good;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodBrandFilter;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 商品筛选
 */
public class ActivityGoodOtherFilter extends BaseToolbarActivity implements View.OnClickListener {

    private FragmentGoodBrandFilter mFragmentFilterBrand;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_good_other_filter;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.color_696969));
        mTitleBar.setRightBtn("确认",0, view -> {
            finish();
        });
        mTitleBar.setTitle("产地");
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The fragment manager is set here, before switchToFilterBrand begins its transaction on
        // it.
        fm = getSupportFragmentManager();
        switchToFilterBrand();
    }

    /**
     * Looks the fragment up by its class-name tag first, so a restored instance is reused rather
     * than added again; a newly created fragment gets no arguments.
     */
    public void switchToFilterBrand() {
        ft = fm.beginTransaction();
        if (mFragmentFilterBrand == null) {
            mFragmentFilterBrand = (FragmentGoodBrandFilter) fm.findFragmentByTag(FragmentGoodBrandFilter.class.getCanonicalName());
        }
        if (mFragmentFilterBrand == null) {
            mFragmentFilterBrand = new FragmentGoodBrandFilter();
            ft.add(R.id.agof_fl, mFragmentFilterBrand, FragmentGoodBrandFilter.class.getCanonicalName());
        }
        ft.show(mFragmentFilterBrand);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {

    }


}
