/*
 * Connects AboutActivity to its layout: it looks up tvVersionName and the rlUpdateWrapper row,
 * sends row clicks to onBtnClick, and undoes both in unbind.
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

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View rlUpdateWrapperView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, lookups search the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    View view;
    // This lookup is required: a layout without this id makes binding fail at once rather than
    // leaving the click unwired.
    view = Utils.findRequiredView(source, R.id.rlUpdateWrapper, "method 'onBtnClick'");
    rlUpdateWrapperView = view;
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
    AboutActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;

    rlUpdateWrapperView.setOnClickListener(null);
    rlUpdateWrapperView = null;
  }
}
