/*
 * Connects ActivityPaymentSuccess to its layout: it finds the aps_click and aps_go views under a
 * root view and routes clicks on both to target.OnClick. The one-argument constructor uses the
 * window's decor view as that root. unbind detaches both listeners and drops the stored views and
 * the target.
 */
package com.melsaria.gxs.mvp.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class ActivityPaymentSuccess_ViewBinding implements Unbinder {
  private ActivityPaymentSuccess target;

  private View view2131296416;

  private View view2131296417;

  @UiThread
  public ActivityPaymentSuccess_ViewBinding(ActivityPaymentSuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPaymentSuccess_ViewBinding(final ActivityPaymentSuccess target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.aps_click, "method 'OnClick'");
    view2131296416 = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aps_go, "method 'OnClick'");
    view2131296417 = view;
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
    ActivityPaymentSuccess target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
