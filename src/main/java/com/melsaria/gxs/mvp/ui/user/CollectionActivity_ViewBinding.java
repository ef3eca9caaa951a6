/*
 * Binds CollectionActivity's views and click handlers, and undoes both on unbind. The two-argument
 * constructor looks up each required view in source and assigns it to the activity's field. It
 * also wires the five action views to onBtnClick through debouncing listeners, keeping each of
 * those views in a field so unbind can detach its listener. The one-argument form uses the
 * window's decor view as the source. unbind can succeed once: it nulls target first, so a second
 * call throws.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and also serves as the marker that bindings are already gone.
   */
  private CollectionActivity target;

  private View view2131297495;

  private View view2131297476;

  private View view2131296890;

  private View view2131296474;

  private View view2131297503;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Looks up views from the whole window, so it must be called after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout, with the field name in
    // the message; it also casts the view to the given class.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.rvTraceList = Utils.findRequiredViewAsType(source, R.id.rvTraceList, "field 'rvTraceList'", RecyclerView.class);
    target.rlBottomWrapper = Utils.findRequiredView(source, R.id.rlBottomWrapper, "field 'rlBottomWrapper'");
    target.llNodata = Utils.findRequiredView(source, R.id.llNodata, "field 'llNodata'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.vShare = Utils.findRequiredViewAsType(source, R.id.fh_Share, "field 'vShare'", GoodDetailShare.class);
    target.ivEditSelect = Utils.findRequiredViewAsType(source, R.id.fsc_edit_select, "field 'ivEditSelect'", ImageView.class);
    // The message string names the bound method, so a missing view reports which click handler it
    // belonged to.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onBtnClick'");
    view2131297495 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before delegating to onBtnClick with
    // the clicked view, whose id selects the switch case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onBtnClick'");
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBtnClick'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asc_edit_select_ll, "method 'onBtnClick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoBuy, "method 'onBtnClick'");
    view2131297503 = view;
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
    CollectionActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear the fields of an activity that
    // is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views.
    target.tvEdit = null;
    target.rvTraceList = null;
    target.rlBottomWrapper = null;
    target.llNodata = null;
    target.mRefreshLayout = null;
    target.vShare = null;
    target.ivEditSelect = null;

    // Detaching each listener stops these views from calling into the activity after unbind.
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
  }
}
