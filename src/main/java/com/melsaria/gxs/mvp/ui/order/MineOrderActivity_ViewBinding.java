/*
 * Binds MineOrderActivity's three view fields to views found by id in the layout, and clears them
 * again on unbind.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.CancelOrderWindow;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // With no explicit root, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTab, "field 'tabLayout'", CommonTabLayout.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancelOrder, "field 'cancelOrder'", CancelOrderWindow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.cancelOrder = null;
  }
}
