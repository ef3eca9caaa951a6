/*
 * Hosts the search screen: it hides the title bar and puts one FragmentSearch into the as_content
 * container. Any "data" extra from the launching intent is passed on as that fragment's arguments.
 */
package com.melsaria.gxs.mvp.ui.search;

import android.os.Bundle;
import android.view.View;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class ActivitySearch extends BaseToolbarActivity {

    private FragmentSearch fragmentSearch;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
        fm = getSupportFragmentManager();
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        switchToGoodSort();
    }

    /**
     * Looks the fragment up by its class-name tag first, so an instance the manager already holds
     * is reused instead of a second copy being added. Only a newly created instance goes through
     * add.
     */
    public void switchToGoodSort() {
        ft = fm.beginTransaction();
        if (fragmentSearch == null) {
            fragmentSearch = (FragmentSearch) fm.findFragmentByTag(FragmentSearch.class.getCanonicalName());
        }
        if (fragmentSearch == null) {
            fragmentSearch = new FragmentSearch();
            ft.add(R.id.as_content, fragmentSearch, FragmentSearch.class.getCanonicalName());
        }
        if (getIntent().getSerializableExtra("data") != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", getIntent().getSerializableExtra("data"));
            fragmentSearch.setArguments(bundle);
        }
        ft.show(fragmentSearch);
        // Unlike commit, this does not throw if the activity state was already saved, but the
        // transaction can then be lost.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
