/*
 * Connects SaleHistoryActivity's view fields to their views, in the way of Butterknife's Unbinder.
 * The constructor looks up each required view by id under a root view and stores it in the
 * activity's field. unbind clears the same fields. It can run only once per binding.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

/**
 * Binds the sale history screen's month header, totals and list.
 */
public class SaleHistoryActivity_ViewBinding implements Unbinder {
  private SaleHistoryActivity target;

  @UiThread
  public SaleHistoryActivity_ViewBinding(SaleHistoryActivity target) {
    // The one-argument form uses the activity window's decor view as the root, so the lookup
    // covers the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleHistoryActivity_ViewBinding(final SaleHistoryActivity target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes findRequiredViewAsType throw, with the
    // quoted field description in its message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ll_sale_history_data_left_arrow, "field 'ivBack'", ImageView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_sale_history, "field 'rvHistory'", RecyclerView.class);
    target.mHistoryYearMonth = Utils.findRequiredViewAsType(source, R.id.history_year_month, "field 'mHistoryYearMonth'", TextView.class);
    target.mTvNetSales = Utils.findRequiredViewAsType(source, R.id.tvNetSales, "field 'mTvNetSales'", TextView.class);
    target.mTvLossProfit = Utils.findRequiredViewAsType(source, R.id.tvlossProfit, "field 'mTvLossProfit'", TextView.class);
    target.mTvNetProfit = Utils.findRequiredViewAsType(source, R.id.tvNetProfit, "field 'mTvNetProfit'", TextView.class);
    target.mTvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tvRefundAmount, "field 'mTvRefundAmount'", TextView.class);
    target.mTvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tvTotalProfit, "field 'mTvTotalProfit'", TextView.class);
    target.mTvTotalSale = Utils.findRequiredViewAsType(source, R.id.tvTotalSale, "field 'mTvTotalSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleHistoryActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field back to null drops the activity's references to its views.
    target.ivBack = null;
    target.rvHistory = null;
    target.mHistoryYearMonth = null;
    target.mTvNetSales = null;
    target.mTvLossProfit = null;
    target.mTvNetProfit = null;
    target.mTvRefundAmount = null;
    target.mTvTotalProfit = null;
    target.mTvTotalSale = null;
  }
}
