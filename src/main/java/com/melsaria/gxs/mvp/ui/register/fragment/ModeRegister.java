/*
 * String keys naming register-flow modes, held as implicitly public static final interface
 * constants.
 */
package com.melsaria.gxs.mvp.ui.register.fragment;

public interface ModeRegister {
    String SET_PAY_PSW = "set_pay_psw";
    String REGISTER = "register";
    String FORGET_PSW = "forget_psw";
    String SET_PSW = "set_psw";
    String AUTHORIZATION = "authorization";
}
