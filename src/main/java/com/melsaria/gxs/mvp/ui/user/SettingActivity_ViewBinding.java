/*
 * Connects SettingActivity's annotated fields and click handler to real views. The constructor
 * looks up each required view under the given root, stores seven of them into the activity's
 * fields, and gives eleven clickable views a listener that forwards to onBtnClick. Each clickable
 * view is also kept in a field here, so unbind can later detach its listener. unbind works once:
 * it nulls the activity's fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.widget.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which makes a repeated unbind detectable.
   */
  private SettingActivity target;

  /**
   * Each of these fields holds one clickable view found in the constructor, under the name it has
   * here. For example, view2131297513 holds the tvLoginOut view. They exist only so unbind can
   * clear the listeners.
   */
  private View view2131297513;

  private View view2131297248;

  private View view2131297223;

  private View view2131297239;

  private View view2131297197;

  private View view2131297190;

  private View view2131297202;

  private View view2131297193;

  private View view2131297191;

  private View view2131297227;

  private View view2131297211;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or has the wrong
    // type. The description string is used only in that message.
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.ivUserHeader, "field 'ivUserHeader'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    // tvLoginOut is both a field and a click target, so it is found once, then cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tvLoginOut, "field 'tvLoginOut' and method 'onBtnClick'");
    target.tvLoginOut = Utils.castView(view, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);
    view2131297513 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one double tap does not run
    // onBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The remaining ten views have no field in the activity, so they are looked up only to attach
    // the click forwarder.
    view = Utils.findRequiredView(source, R.id.rlUserHeaderWrapper, "method 'onBtnClick'");
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNickNameWrapper, "method 'onBtnClick'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSexWrapper, "method 'onBtnClick'");
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirthWrapper, "method 'onBtnClick'");
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAbout, "method 'onBtnClick'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCheckUpdate, "method 'onBtnClick'");
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAddressWrapper, "method 'onBtnClick'");
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAccountWrapper, "method 'onBtnClick'");
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRelateWrapper, "method 'onBtnClick'");
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlInviteWrapper, "method 'onBtnClick'");
    view2131297211 = view;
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
    SettingActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHeader = null;
    target.tvNickName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvUserName = null;
    target.tvMobile = null;
    target.tvLoginOut = null;

    // Detaching each listener stops the views from calling back into the activity after unbinding.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
  }
}
