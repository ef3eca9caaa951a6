/*
 * Base login screen in PSW_LOGIN mode, set by both the super call and this override.
 */
package com.melsaria.gxs.mvp.ui.register.fragment;

import android.os.Bundle;

public class FragmentPsLogin extends BaseLoginFragment {
    @Override
    protected void getArgumentData(Bundle bundle) {
        super.getArgumentData(bundle);
        setModeLogin(ModeLogin.PSW_LOGIN);
    }
}
