/*
 * Binds MineInviterActivity to its views. The constructor finds ivClear, etInput and btnSure under
 * a root view, stores them in the activity's fields, and routes clicks on ivClear and btnSure to
 * onBtnClick through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class MineInviterActivity_ViewBinding implements Unbinder {

  private MineInviterActivity target;

  private View ivClearView;

  private View btnSureView;

  @UiThread
  public MineInviterActivity_ViewBinding(MineInviterActivity target) {
    // When only the activity is given, the window's decor view is the search root, so any view in
    // the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInviterActivity_ViewBinding(final MineInviterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is not under source, so a layout
    // without ivClear breaks binding at once.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onBtnClick'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    // The view is kept here because unbind must detach its listener after the activity's field has
    // been set to null.
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onBtnClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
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
    MineInviterActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClear = null;
    target.etInput = null;
    target.btnSure = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
