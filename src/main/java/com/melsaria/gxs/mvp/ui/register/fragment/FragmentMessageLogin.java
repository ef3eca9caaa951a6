/*
 * Base login screen in MESSAGE_LOGIN mode; this overrides the PSW_LOGIN value the super call sets.
 */
package com.melsaria.gxs.mvp.ui.register.fragment;

import android.os.Bundle;

public class FragmentMessageLogin extends BaseLoginFragment {

    @Override
    protected void getArgumentData(Bundle bundle) {
        super.getArgumentData(bundle);
        setModeLogin(ModeLogin.MESSAGE_LOGIN);
    }
}
