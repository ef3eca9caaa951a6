/*
 * Looks up the tab strip, view pager and back-arrow container for AccumulatedIncomeActivity and
 * stores them in its fields; unbind clears them. No click handlers are bound here, because the
 * activity sets the back arrow's listener itself.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melsaria.gxs.R;

public class AccumulatedIncomeActivity_ViewBinding implements Unbinder {
  private AccumulatedIncomeActivity target;

  @UiThread
  public AccumulatedIncomeActivity_ViewBinding(AccumulatedIncomeActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulatedIncomeActivity_ViewBinding(AccumulatedIncomeActivity target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or on a view of another class.
    target.mSlidingTabAccumulatedIncom = Utils.findRequiredViewAsType(source, R.id.slidingTab_accumulateincome, "field 'mSlidingTabAccumulatedIncom'", CommonTabLayout.class);
    target.mViewPagerAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.viewPager_accumulatedincome, "field 'mViewPagerAccumulatedIncome'", ViewPager.class);
    target.mLLLeftArrow = Utils.findRequiredViewAsType(source, R.id.ll_left_arrow, "field 'mLLLeftArrow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulatedIncomeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabAccumulatedIncom = null;
    target.mViewPagerAccumulatedIncome = null;
    target.mLLLeftArrow = null;
  }
}
