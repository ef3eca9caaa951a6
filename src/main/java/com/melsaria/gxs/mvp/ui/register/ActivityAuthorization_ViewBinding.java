/*
 * Connects ActivityAuthorization's confirm button to its onClick method. The constructor finds
 * aa_btnShowPwd under the given root and installs a DebouncingOnClickListener that forwards to
 * target.onClick; unbind removes that listener and drops both references.
 */
package com.melsaria.gxs.mvp.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class ActivityAuthorization_ViewBinding implements Unbinder {
  private ActivityAuthorization target;

  /**
   * Kept only so that unbind can detach the listener from the same view.
   */
  private View view2131296284;

  @UiThread
  public ActivityAuthorization_ViewBinding(ActivityAuthorization target) {
    // Without an explicit root the activity window's decor view is searched, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAuthorization_ViewBinding(final ActivityAuthorization target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing button fails at bind time
    // rather than on the first click.
    view = Utils.findRequiredView(source, R.id.aa_btnShowPwd, "method 'onClick'");
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296284.setOnClickListener(null);
    view2131296284 = null;
  }
}
