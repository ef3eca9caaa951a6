/*
 * Binds TraceFragment's view fields and its tvCopy click handler from a root view, and unbind
 * clears them again.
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

public class TraceFragment_ViewBinding implements Unbinder {
  private TraceFragment target;

  private View tvCopyView;

  @UiThread
  public TraceFragment_ViewBinding(final TraceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.rlTraceRv = Utils.findRequiredViewAsType(source, R.id.rlTraceRv, "field 'rlTraceRv'", RecyclerView.class);
    target.tvTraceStatus = Utils.findRequiredViewAsType(source, R.id.tvTraceStatus, "field 'tvTraceStatus'", TextView.class);
    target.tvTraceName = Utils.findRequiredViewAsType(source, R.id.tvTraceName, "field 'tvTraceName'", TextView.class);
    target.tvTraceSign = Utils.findRequiredViewAsType(source, R.id.tvTraceSign, "field 'tvTraceSign'", TextView.class);
    target.tvOrderFrom = Utils.findRequiredViewAsType(source, R.id.tvOrderFrom, "field 'tvOrderFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCopy, "method 'onBtnClick'");
    tvCopyView = view;
    // The debouncing listener ignores clicks that follow too quickly after the previous one, then
    // forwards the click to onBtnClick.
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
    TraceFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.rlTraceRv = null;
    target.tvTraceStatus = null;
    target.tvTraceName = null;
    target.tvTraceSign = null;
    target.tvOrderFrom = null;

    // Removing the listener drops the reference it holds to the fragment.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
