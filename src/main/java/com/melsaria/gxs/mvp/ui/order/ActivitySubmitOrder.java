/*
 * Hosts the order-filling screen. onCreate installs a FragmentSubmitOrder into aso_content and
 * then sets up a title bar whose back button finishes the activity. The fragment receives the
 * intent's "data", "source" and "skuList" string extras as its arguments. It is looked up by its
 * canonical class name as a tag, so a fragment that was restored after recreation is reused
 * instead of being added a second time.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.order.fragment.FragmentSubmitOrder;
import com.xinhuamm.xinhuasdk.widget.titlebar.TitleBar;

public class ActivitySubmitOrder extends AppCompatActivity {
    public TitleBar mTitleBar;
    public FragmentTransaction ft;
    public FragmentManager fm;
    private FragmentSubmitOrder mFragmentSubmitOrder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Has to run before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order);


        fm = getSupportFragmentManager();
        // The fragment transaction is started before the title bar is configured. The title bar
        // does not depend on the fragment.
        switchToFragment();

        mTitleBar = (TitleBar) findViewById(R.id.nav_title_bar);
        mTitleBar.setTitleBarBackgroundRes(R.color.colorPrimary);
        mTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mTitleBar.setLeftBtnTextColor(ContextCompat.getColor(this,R.color.text_color));
        mTitleBar.setTitle("填写订单");
        mTitleBar.setLeftBtn(null, R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * 显示填写订单界面
     */
    public void switchToFragment() {
        // A new transaction is stored in ft on every call, and the same call commits it.
        ft = fm.beginTransaction();
        if (mFragmentSubmitOrder == null) {
            // After a configuration change the FragmentManager restores the fragment by itself, so
            // it is found here by its tag and not created again.
            mFragmentSubmitOrder = (FragmentSubmitOrder) fm.findFragmentByTag(FragmentSubmitOrder.class.getCanonicalName());
        }
        if (mFragmentSubmitOrder == null) {
            // A missing extra gives null, and that null is stored in the bundle unchanged.
            String data = getIntent().getStringExtra("data");
            String source = getIntent().getStringExtra("source");
            String skuList = getIntent().getStringExtra("skuList");
            mFragmentSubmitOrder = new FragmentSubmitOrder();
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            bundle.putString("source", source);
            bundle.putString("skuList", skuList);
            mFragmentSubmitOrder.setArguments(bundle);
            // The tag matches the lookup above. That keeps later calls idempotent.
            ft.add(R.id.aso_content, mFragmentSubmitOrder, FragmentSubmitOrder.class.getCanonicalName());
        }
        ft.show(mFragmentSubmitOrder);
        // Commits even if the activity state has already been saved. In that case the change may
        // be lost when the activity is restored, instead of throwing an exception.
        ft.commitAllowingStateLoss();
    }
}
