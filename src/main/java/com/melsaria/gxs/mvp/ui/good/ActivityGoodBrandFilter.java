/*
 * Brand filter screen with a title bar and two tabs over a ViewPagerSlide. The pager holds a
 * FragmentGoodBrandFilter page and a FragmentGoodLetterFilter page. initWidget looks up the views,
 * initUI builds the pager and hooks up tab clicks, and selectTab1 then highlights the first tab to
 * match the pager's starting page. No page-change listener is registered here, so the tab
 * highlight changes only through tab clicks, which restyle the headers and switch the page
 * together.
 */
package com.melsaria.gxs.mvp.ui.good;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.myView.ViewPagerSlide;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshListView;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.good.adapter.AdapterGoodFilter;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodBrandFilter;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodLetterFilter;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class ActivityGoodBrandFilter extends BaseToolbarActivity implements View.OnClickListener {
    private PullRefreshListView vPullListView;
    private AdapterGoodFilter mAdapterGoodFilter;
    private ViewPagerSlide vViewPager;
    /**
     * Clickable containers of the two tabs. Their ids differ from the ids of the label TextViews
     * inside them.
     */
    RelativeLayout vTab1;
    RelativeLayout vTab2;
    private TextView vTabText1;
    private TextView vTabText2;

    /**
     * Underline markers below the tabs. selectTab1 and selectTab2 keep exactly one of them
     * visible.
     */
    TextView vLine1;
    TextView vLine2;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_good_brand_filter;
    }
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setRightBtnTextColor(ContextCompat.getColor(this, R.color.color_696969));
        // The right button closes the screen the same way the left one does.
        mTitleBar.setRightBtn("确认", 0, v -> {
            finish();
        });
        mTitleBar.setTitle("品牌");
        // These lookups must come before initUI, which dereferences vViewPager, vTab1 and vTab2.
        vPullListView = (PullRefreshListView) findViewById(R.id.pull_list);
        vTabText1=(TextView) findViewById(R.id.agbf_tab1);
        vTabText2=(TextView) findViewById(R.id.agbf_tab2);
        vViewPager=(ViewPagerSlide) findViewById(R.id.agbf_viewPage);
        vLine1 = (TextView) findViewById(R.id.agbf_line1);
        vLine2 = (TextView) findViewById(R.id.agbf_line2);
        vTab1 = (RelativeLayout) findViewById(R.id.agbg_tab1);
        vTab2 = (RelativeLayout) findViewById(R.id.agbg_tab2);
        initUI();
        // Called after the adapter is set, so the highlighted first tab matches the pager's
        // initial page 0.
        selectTab1();
    }


    @Override
    protected void initUI() {
        super.initUI();
        // List order fixes each page's index and therefore which tab shows it: 0 is the brand page
        // and 1 is the letter page.
        List<Fragment> fragments = new ArrayList<>();
        FragmentGoodBrandFilter fragment1 = new FragmentGoodBrandFilter();
        FragmentGoodLetterFilter fragment2 = new FragmentGoodLetterFilter();
        fragments.add(fragment1);
        fragments.add(fragment2);

        AdapterFragment adapterFragment = new AdapterFragment(getSupportFragmentManager(), fragments);

        vViewPager.setAdapter(adapterFragment);
        vTab1.setOnClickListener(this);
        vTab2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each case restyles the headers first and then moves the pager to that tab's page index.
        switch (v.getId()) {
            case R.id.agbg_tab1: {
                selectTab1();
                vViewPager.setCurrentItem(0);
            }
            break;
            case R.id.agbg_tab2: {
                selectTab2();
                vViewPager.setCurrentItem(1);
            }
            break;
        }
    }


    /**
     * The active label turns color_ED0000 and the other turns color_303030. INVISIBLE, unlike
     * GONE, keeps the hidden underline's space, so the tab layout does not shift on a switch.
     */
    private void selectTab1() {

        vLine1.setVisibility(View.VISIBLE);
        vLine2.setVisibility(View.INVISIBLE);
        vTabText1.setTextColor(ContextCompat.getColor(this, R.color.color_ED0000));
        vTabText2.setTextColor(ContextCompat.getColor(this, R.color.color_303030));
    }

    private void selectTab2() {
        vLine1.setVisibility(View.INVISIBLE);
        vLine2.setVisibility(View.VISIBLE);
        vTabText2.setTextColor(ContextCompat.getColor(this, R.color.color_ED0000));
        vTabText1.setTextColor(ContextCompat.getColor(this, R.color.color_303030));
    }

    /**
     * Serves pages straight from the given list. It keeps the list reference without copying, so
     * later changes to that list show up in getItem and getCount.
     */
    public class AdapterFragment extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public AdapterFragment(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // position must be from 0 to size-1, or the list throws IndexOutOfBoundsException.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The page title is the fragment's class name, for example "FragmentGoodBrandFilter".
            return mFragments.get(position).getClass().getSimpleName();
        }
    }

}
