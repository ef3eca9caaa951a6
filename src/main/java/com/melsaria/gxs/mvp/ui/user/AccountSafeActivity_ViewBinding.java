/*
 * Binds AccountSafeActivity's pay-password container field and attaches one debouncing click
 * listener to each of the rlLoginPwd, rlPayPwd and rlTipsWrapper rows. All three forward to
 * onBtnClick, which tells them apart by view id. Each row is kept in its own field so unbind can
 * detach its listener.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View rlLoginPwdView;

  private View rlPayPwdView;

  private View rlTipsWrapperView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    // The field is filled from layout id rl_llPayPwd; a missing view or a view of the wrong type
    // makes binding fail here.
    target.vLLPayPwd = Utils.findRequiredViewAsType(source, R.id.rl_llPayPwd, "field 'vLLPayPwd'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlLoginPwd, "method 'onBtnClick'");
    rlLoginPwdView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPayPwd, "method 'onBtnClick'");
    rlPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTipsWrapper, "method 'onBtnClick'");
    rlTipsWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLLPayPwd = null;

    rlLoginPwdView.setOnClickListener(null);
    rlLoginPwdView = null;
    rlPayPwdView.setOnClickListener(null);
    rlPayPwdView = null;
    rlTipsWrapperView.setOnClickListener(null);
    rlTipsWrapperView = null;
  }
}
