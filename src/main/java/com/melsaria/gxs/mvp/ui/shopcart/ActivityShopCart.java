/*
 * Hosts the shopping-cart fragment with the toolbar's title bar hidden. initWidget stores the
 * support fragment manager in fm and calls initUI, which calls switchToShopCart. That method
 * reuses a fragment already attached under the class's canonical name, as after recreation, or
 * else adds a new one into asc_content; either way it then shows it.
 */
package com.melsaria.gxs.mvp.ui.shopcart;

import android.os.Bundle;
import android.view.View;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class ActivityShopCart extends BaseToolbarActivity {
    private FragmentShopCart fragmentShopCart;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shop_cart;
    }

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
        switchToShopCart();
    }

    public void switchToShopCart() {
        ft = fm.beginTransaction();
        if (fragmentShopCart == null) {
            fragmentShopCart = (FragmentShopCart) fm.findFragmentByTag(FragmentShopCart.class.getCanonicalName());
        }
        if (fragmentShopCart == null) {
            fragmentShopCart = new FragmentShopCart();
            Bundle arg = new Bundle();
            // Source 1 makes FragmentShopCart show its back button, which finishes this activity.
            arg.putInt("source", 1);
            fragmentShopCart.setArguments(arg);
            ft.add(R.id.asc_content, fragmentShopCart, fragmentShopCart.getClass().getCanonicalName());
        }
        ft.show(fragmentShopCart);
        ft.commitAllowingStateLoss();
    }
}
