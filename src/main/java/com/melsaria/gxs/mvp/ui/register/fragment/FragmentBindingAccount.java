/*
 * Runs the base login screen with its own layout in BINDING_ACCOUNT mode, which neither of the
 * base fragment's mode switches handles.
 */
package com.melsaria.gxs.mvp.ui.register.fragment;

import android.os.Bundle;

import com.melsaria.gxs.R;

public class FragmentBindingAccount extends BaseLoginFragment {
    @Override
    protected void getArgumentData(Bundle bundle) {
        setModeLogin(ModeLogin.BINDING_ACCOUNT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_binding_account;
    }
}
