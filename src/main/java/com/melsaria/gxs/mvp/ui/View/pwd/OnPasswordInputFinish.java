package com.melsaria.gxs.mvp.ui.View.pwd;

/**
 * Called by PasswordView when all digits have been entered.
 */
public interface OnPasswordInputFinish {
    void inputFinish();
}
