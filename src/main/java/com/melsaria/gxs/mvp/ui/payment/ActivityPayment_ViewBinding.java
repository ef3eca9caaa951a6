/*
 * Connects ActivityPayment to its layout: it assigns the list view and the amount TextView into
 * the activity's fields, and it routes clicks on the ap_pay button to target.onClick. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls those fields,
 * detaches the listener and drops the target.
 */
package com.melsaria.gxs.mvp.ui.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshListView;

public class ActivityPayment_ViewBinding implements Unbinder {
  private ActivityPayment target;

  private View view2131296405;

  @UiThread
  public ActivityPayment_ViewBinding(ActivityPayment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPayment_ViewBinding(final ActivityPayment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, so the activity
    // never sees a null vListView or vTotalMoney after binding.
    target.vListView = Utils.findRequiredViewAsType(source, R.id.ap_listview, "field 'vListView'", PullRefreshListView.class);
    target.vTotalMoney = Utils.findRequiredViewAsType(source, R.id.ap_money, "field 'vTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ap_pay, "method 'onClick'");
    view2131296405 = view;
    // Debouncing keeps a double tap on the pay button from starting two payment requests.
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
    ActivityPayment target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be released after unbinding; any later use of them in
    // the activity would hit null.
    target.vListView = null;
    target.vTotalMoney = null;

    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
