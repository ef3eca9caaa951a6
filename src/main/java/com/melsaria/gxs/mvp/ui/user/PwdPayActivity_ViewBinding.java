/*
 * Connects PwdPayActivity's @BindView fields and its click handler to views in the layout. The
 * constructor finds each required view by id, casts it, and writes it into the activity's field.
 * Clicks on the show-password button and on the send-code text are routed to onBtnClick through
 * debouncing listeners. unbind clears the fields and listeners again.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.pwd.PasswordView;

public class PwdPayActivity_ViewBinding implements Unbinder {
  private PwdPayActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View btnShowPwdView;

  private View vSendCodeView;

  @UiThread
  public PwdPayActivity_ViewBinding(PwdPayActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdPayActivity_ViewBinding(final PwdPayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or the view
    // has the wrong type.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnShowPwd, "field 'btnShowPwd' and method 'onBtnClick'");
    target.btnShowPwd = Utils.castView(view, R.id.btnShowPwd, "field 'btnShowPwd'", Button.class);
    btnShowPwdView = view;
    // The debouncing listener drops rapid repeat clicks before onBtnClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'pwdView'", PasswordView.class);
    target.vPhone = Utils.findRequiredViewAsType(source, R.id.apm_phone, "field 'vPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSendCode, "field 'vSendCode' and method 'onBtnClick'");
    target.vSendCode = Utils.castView(view, R.id.tvSendCode, "field 'vSendCode'", TextView.class);
    vSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdPayActivity target = this.target;
    // unbind works once only: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnShowPwd = null;
    target.pwdView = null;
    target.vPhone = null;
    target.vSendCode = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    btnShowPwdView.setOnClickListener(null);
    btnShowPwdView = null;
    vSendCodeView.setOnClickListener(null);
    vSendCodeView = null;
  }
}
