/*
 * Binds MineRiceActivity to its layout. The constructor finds seven views by id and stores them in
 * the activity's fields. It also attaches a debouncing click listener to six views, and all six
 * call onBtnClick, where the view's id picks the action. unbind clears the fields and listeners
 * and may run only once.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class MineRiceActivity_ViewBinding implements Unbinder {

  private MineRiceActivity target;

  private View ivClearView;

  private View tvConvertView;

  private View rlRiceOutView;

  private View rlRiceUnUseView;

  private View ascEditSelectLlView;

  private View tvDeleteView;

  @UiThread
  public MineRiceActivity_ViewBinding(MineRiceActivity target) {
    // The window's decor view is the root, so views anywhere in the activity's window can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRiceActivity_ViewBinding(final MineRiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing. Typed lookups
    // also fail if the view has a different type.
    target.tvRiceGet = Utils.findRequiredViewAsType(source, R.id.tvRiceGet, "field 'tvRiceGet'", TextView.class);
    target.tvRiceHave = Utils.findRequiredViewAsType(source, R.id.tvRiceHave, "field 'tvRiceHave'", TextView.class);
    target.rlRiceList = Utils.findRequiredViewAsType(source, R.id.rlRiceList, "field 'rlRiceList'", RecyclerView.class);
    target.etKeyInput = Utils.findRequiredViewAsType(source, R.id.etKeyInput, "field 'etKeyInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onBtnClick'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    // Kept so that unbind can detach the listener, because the activity's own field is set to null
    // before the listeners are removed.
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConvert, "field 'tvConvert' and method 'onBtnClick'");
    target.tvConvert = Utils.castView(view, R.id.tvConvert, "field 'tvConvert'", TextView.class);
    tvConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The id fsc_edit_select fills the field ivEditSelect, even though the id and field names
    // differ.
    target.ivEditSelect = Utils.findRequiredViewAsType(source, R.id.fsc_edit_select, "field 'ivEditSelect'", ImageView.class);
    // rlRiceOut, rlRiceUnUse, asc_edit_select_ll and tvDelete are bound for clicks only. The
    // activity has no field for them, so only this class holds them.
    view = Utils.findRequiredView(source, R.id.rlRiceOut, "method 'onBtnClick'");
    rlRiceOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRiceUnUse, "method 'onBtnClick'");
    rlRiceUnUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asc_edit_select_ll, "method 'onBtnClick'");
    ascEditSelectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onBtnClick'");
    tvDeleteView = view;
    // All six listeners share one handler, so onBtnClick must switch on the view id. An id that
    // onBtnClick does not list does nothing.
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
    MineRiceActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRiceGet = null;
    target.tvRiceHave = null;
    target.rlRiceList = null;
    target.etKeyInput = null;
    target.ivClear = null;
    target.tvConvert = null;
    target.ivEditSelect = null;

    // The listeners are removed so the views stop referencing the anonymous listeners, each of
    // which holds the activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvConvertView.setOnClickListener(null);
    tvConvertView = null;
    rlRiceOutView.setOnClickListener(null);
    rlRiceOutView = null;
    rlRiceUnUseView.setOnClickListener(null);
    rlRiceUnUseView = null;
    ascEditSelectLlView.setOnClickListener(null);
    ascEditSelectLlView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
