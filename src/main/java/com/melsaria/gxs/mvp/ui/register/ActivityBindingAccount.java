/*
 * Hosts FragmentBindingAccount inside aba_content below a titled toolbar whose back button only
 * finishes the activity. initWidget calls initUI, which takes the support FragmentManager and runs
 * switchToBindingAccount to add or reuse the fragment. No presenter is used, so
 * setupActivityComponent injects nothing.
 */
package com.melsaria.gxs.mvp.ui.register;

import android.os.Bundle;
import android.view.View;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.register.fragment.FragmentBindingAccount;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * @Description: 绑定手机号
 */

public class ActivityBindingAccount extends BaseToolbarActivity {

    private FragmentBindingAccount mFragmentBindingAccount;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_binding_account;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initUI();
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        mTitleBar.setTitle("绑定手机号");
    }

    @Override
    protected void initUI() {
        super.initUI();
        fm = getSupportFragmentManager();
        switchToBindingAccount();
    }

    /**
     * fm and ft are inherited fields. fm must already be set by initUI, or beginTransaction is
     * called on null.
     */
    public void switchToBindingAccount() {
        ft = fm.beginTransaction();

        // After a configuration change the FragmentManager may already hold a restored fragment
        // under the canonical class-name tag; looking it up first keeps a second copy from being
        // added on top.
        if (mFragmentBindingAccount == null) {
            mFragmentBindingAccount = (FragmentBindingAccount) fm.findFragmentByTag(FragmentBindingAccount.class.getCanonicalName());
        }
        if (mFragmentBindingAccount == null) {
            mFragmentBindingAccount = new FragmentBindingAccount();
            ft.add(R.id.aba_content, mFragmentBindingAccount, FragmentBindingAccount.class.getCanonicalName());
        }
        // show is applied in both cases, so an instance that was hidden becomes visible again.
        // commitAllowingStateLoss avoids the exception a plain commit throws once state has been
        // saved, at the cost of losing this change if the activity is later restored.
        ft.show(mFragmentBindingAccount);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
