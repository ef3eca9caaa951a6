/*
 * Connects AddressAddActivity's view fields and its onViewClick handler to the views of a layout.
 * The constructor looks up each required id under the source view, casts it, and assigns it to the
 * activity. For clickable views it installs a DebouncingOnClickListener that forwards to
 * onViewClick. Those clickable views are also kept in private fields so that unbind can detach
 * their listeners. unbind clears the activity's view fields and the listeners, and it can run only
 * once.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View view2131296560;

  private View view2131296885;

  private View view2131296916;

  private View view2131296912;

  private View view2131296287;

  private View view2131297204;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, and the
    // description string names the field in that message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvLocate = Utils.findRequiredViewAsType(source, R.id.tvLocate, "field 'tvLocate'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivNameClear, "field 'ivNameClear' and method 'onViewClick'");
    target.ivNameClear = Utils.castView(view, R.id.ivNameClear, "field 'ivNameClear'", ImageView.class);
    view2131296912 = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not
    // reach onViewClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPhoneClear, "field 'ivPhoneClear' and method 'onViewClick'");
    target.ivPhoneClear = Utils.castView(view, R.id.ivPhoneClear, "field 'ivPhoneClear'", ImageView.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddressClear, "field 'ivAddressClear' and method 'onViewClick'");
    target.ivAddressClear = Utils.castView(view, R.id.ivAddressClear, "field 'ivAddressClear'", ImageView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onViewClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aaa_switch, "field 'vSwitch' and method 'onViewClick'");
    target.vSwitch = Utils.castView(view, R.id.aaa_switch, "field 'vSwitch'", ImageView.class);
    view2131296287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // rlChooseLocate has no field on the activity, so only its view is kept, for removing the
    // listener later.
    view = Utils.findRequiredView(source, R.id.rlChooseLocate, "method 'onViewClick'");
    view2131297204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvLocate = null;
    target.etAddress = null;
    target.ivNameClear = null;
    target.ivPhoneClear = null;
    target.ivAddressClear = null;
    target.btnSure = null;
    target.vSwitch = null;

    // Removing the listeners stops these views from holding references back to the activity after
    // unbind.
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    view2131297204.setOnClickListener(null);
    view2131297204 = null;
  }
}
