/*
 * Hosts FragmentPsLogin and FragmentMessageLogin in a ViewPagerSlide tied to a TabLayout, with two
 * underline views, line1 and line2, that track the current page. initUI builds the fragment list,
 * the adapter and the tab binding. It then installs a page listener that toggles the underlines
 * and wires the al_back layout in place of the hidden toolbar. An EventLogin subscriber closes the
 * screen once GlobalInfo reports a login.
 */
package com.melsaria.gxs.mvp.ui.register;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.ui.View.myView.ViewPagerSlide;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.register.fragment.BaseLoginFragment;
import com.melsaria.gxs.mvp.ui.register.fragment.FragmentMessageLogin;
import com.melsaria.gxs.mvp.ui.register.fragment.FragmentPsLogin;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ActivityLogin extends BaseToolbarActivity {
    /**
     * line1 and line2 are filled by ActivityLogin_ViewBinding. initUI dereferences them, so the
     * binding must run before initWidget calls initUI.
     */
    @BindView(R.id.al_line1)
    TextView line1;
    @BindView(R.id.al_line2)
    TextView line2;
    private ViewPagerSlide viewPager;
    private TabLayout tabLayout;
    private LoginFragmentPagerAdapter pagerAdapter;
    private LinearLayout vBack;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        List<BaseLoginFragment> loginFragment = new ArrayList<>();
        FragmentMessageLogin messageLogin = new FragmentMessageLogin();
        FragmentPsLogin psLogin = new FragmentPsLogin();
        // List order sets page order: index 0 is FragmentPsLogin and index 1 is
        // FragmentMessageLogin, and the underline switch in onPageSelected relies on these
        // positions.
        loginFragment.add(psLogin);
        loginFragment.add(messageLogin);
        pagerAdapter = new LoginFragmentPagerAdapter(getSupportFragmentManager(), ActivityLogin.this, loginFragment);
        viewPager = (ViewPagerSlide) findViewById(R.id.al_viewpager);
        vBack = (LinearLayout) findViewById(R.id.al_back);
        tabLayout = (TabLayout) findViewById(R.id.al_tabs);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(false);
        //将tablayout和viewpager进行绑定
        tabLayout.setupWithViewPager(viewPager);
        // The initial state matches page 0. The pairing is crossed: page 0 shows line2 and page 1
        // shows line1.
        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.VISIBLE);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Both underlines hide while a scroll is in progress; once the page settles the
                // one for the current page shows.
                if (positionOffset == 0) {
                    onPageSelected(position);
                    return;
                }
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 change the underlines; any other value leaves them as
                // they were.
                if (position == 0) {

                    line1.setVisibility(View.INVISIBLE);
                    line2.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setBack();
    }

    /**
     * The toolbar is hidden, and the al_back layout takes over the back action.
     */
    private void setBack() {
        mTitleBar.setVisibility(View.GONE);
        vBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * A login made on either fragment, or on another screen that posts EventLogin such as
     * ActivityAuthorization, ends up here. The isLogin check keeps an event posted while
     * GlobalInfo reports no login from closing the screen.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventLogin eventLogin) {
        if (GlobalInfo.getInstance().isLogin()) {
            finish();
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
