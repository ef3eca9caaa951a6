/*
 * Connects MineAccumulateIncomeFragment to its inflated layout. The constructor looks up every
 * view the fragment binds in source, assigns them to its fields, and sends clicks on the three
 * category rows to onViewClick. unbind reverses this by clearing the fields and the listeners, and
 * may run only once for each binding. The fragment's view fields are non-null only between
 * construction and unbind.
 */
package com.melsaria.gxs.mvp.ui.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class MineAccumulateIncomeFragment_ViewBinding implements Unbinder {
  private MineAccumulateIncomeFragment target;

  /**
   * The three click views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View libaoView;

  private View personView;

  private View qudaoView;

  /**
   * Runs on the UI thread, with source being the root view that holds every id. A missing id or a
   * view of another type makes the lookup throw, and the quoted field or method name appears in
   * its message.
   */
  @UiThread
  public MineAccumulateIncomeFragment_ViewBinding(final MineAccumulateIncomeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTotalSale = Utils.findRequiredViewAsType(source, R.id.tvTotalSale, "field 'mTvTotalSale'", TextView.class);
    target.mTvTotalSaleMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalSaleMoney, "field 'mTvTotalSaleMoney'", TextView.class);
    target.mTvMonthSale = Utils.findRequiredViewAsType(source, R.id.tvMonthSale, "field 'mTvMonthSale'", TextView.class);
    target.mTvMonthSaleMoney = Utils.findRequiredViewAsType(source, R.id.tvMonthSaleMoney, "field 'mTvMonthSaleMoney'", TextView.class);
    target.mLibao = Utils.findRequiredViewAsType(source, R.id.libao, "field 'mLibao'", TextView.class);
    target.mLibaoMoney = Utils.findRequiredViewAsType(source, R.id.libaoMoney, "field 'mLibaoMoney'", TextView.class);
    target.mPerson = Utils.findRequiredViewAsType(source, R.id.person, "field 'mPerson'", TextView.class);
    target.mPersonMoney = Utils.findRequiredViewAsType(source, R.id.personMoney, "field 'mPersonMoney'", TextView.class);
    target.mQudao = Utils.findRequiredViewAsType(source, R.id.qudao, "field 'mQudao'", TextView.class);
    target.mQudaoMoney = Utils.findRequiredViewAsType(source, R.id.qudaoMoney, "field 'mQudaoMoney'", TextView.class);
    target.mRvSaleIncome = Utils.findRequiredViewAsType(source, R.id.rvSaleIncome, "field 'mRvSaleIncome'", RecyclerView.class);
    target.mLLData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLLData'", LinearLayout.class);
    target.mRlEmpey = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpey'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_income_libao, "method 'onViewClick'");
    libaoView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; doClick passes the
    // clicked view on so onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_person, "method 'onViewClick'");
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_qudao, "method 'onViewClick'");
    qudaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAccumulateIncomeFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a torn-down layout.
    target.mTvTotalSale = null;
    target.mTvTotalSaleMoney = null;
    target.mTvMonthSale = null;
    target.mTvMonthSaleMoney = null;
    target.mLibao = null;
    target.mLibaoMoney = null;
    target.mPerson = null;
    target.mPersonMoney = null;
    target.mQudao = null;
    target.mQudaoMoney = null;
    target.mRvSaleIncome = null;
    target.mLLData = null;
    target.mRlEmpey = null;

    // Removing the listeners stops the row views from calling back into the fragment after
    // unbinding.
    libaoView.setOnClickListener(null);
    libaoView = null;
    personView.setOnClickListener(null);
    personView = null;
    qudaoView.setOnClickListener(null);
    qudaoView = null;
  }
}
