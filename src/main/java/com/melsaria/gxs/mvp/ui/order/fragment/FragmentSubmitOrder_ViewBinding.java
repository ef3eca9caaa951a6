/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout.
 * The constructor looks up four views by id and assigns them to the fragment, then routes
 * submit-button clicks to onClick through a debouncing listener. unbind reverses this by clearing
 * the fields and the listener.
 */
package com.melsaria.gxs.mvp.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class FragmentSubmitOrder_ViewBinding implements Unbinder {
  private FragmentSubmitOrder target;

  /**
   * Kept so that unbind can remove the click listener from the submit button.
   */
  private View view2131296757;

  @UiThread
  public FragmentSubmitOrder_ViewBinding(final FragmentSubmitOrder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another type, so the layout
    // must contain all four views and the submit button.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.fso_recyclerView, "field 'vRecyclerView'", RecyclerView.class);
    target.vTotal = Utils.findRequiredViewAsType(source, R.id.fso_total, "field 'vTotal'", TextView.class);
    target.vPreferential = Utils.findRequiredViewAsType(source, R.id.fso_preferential, "field 'vPreferential'", TextView.class);
    target.vYjsy = Utils.findRequiredViewAsType(source, R.id.fso_yjsy, "field 'vYjsy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fso_submit, "method 'onClick'");
    view2131296757 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls onClick at most once.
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
    FragmentSubmitOrder target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.vTotal = null;
    target.vPreferential = null;
    target.vYjsy = null;

    view2131296757.setOnClickListener(null);
    view2131296757 = null;
  }
}
