/*
 * Login modes; the base fragment's switches handle only the first two.
 */
package com.melsaria.gxs.mvp.ui.register.fragment;

public enum ModeLogin {
    PSW_LOGIN,
    MESSAGE_LOGIN,
    BINDING_ACCOUNT
}
