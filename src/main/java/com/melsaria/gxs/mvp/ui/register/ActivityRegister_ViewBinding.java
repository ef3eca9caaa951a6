/*
 * Uses ButterKnife to bind the one ImageView with id ar_agree in ActivityRegister to its vAgree
 * field and forward its clicks to the activity's OnClick method. The View is also kept here so
 * that unbind can clear the field, remove the listener and drop the target. A second unbind call
 * throws.
 */
package com.melsaria.gxs.mvp.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class ActivityRegister_ViewBinding implements Unbinder {
  private ActivityRegister target;

  private View viewAgree;

  @UiThread
  public ActivityRegister_ViewBinding(ActivityRegister target) {
    // Lookups start at the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegister_ViewBinding(final ActivityRegister target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the cast then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.ar_agree, "field 'vAgree' and method 'OnClick'");
    target.vAgree = Utils.castView(view, R.id.ar_agree, "field 'vAgree'", ImageView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRegister target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAgree = null;

    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
