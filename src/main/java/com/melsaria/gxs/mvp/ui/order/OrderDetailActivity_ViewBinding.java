/*
 * Puts the views of the order detail screen into the fields of OrderDetailActivity and routes
 * clicks on the copy text to the activity's onBtnClick. The two-argument constructor does every
 * lookup against a given root view. The one-argument constructor uses the window's decor view as
 * that root. unbind nulls the same fields again and removes the click listener. It clears target
 * first, so calling it a second time throws.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.CancelOrderWindow;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Keeps the tvCopy view outside the activity, because unbind nulls target.tvCopy before it
   * removes the click listener and would otherwise lose the reference.
   */
  private View view7f08026b;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view holds the whole window, so every id from the activity's content layout can be
    // found under it once that layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has a different type, so a layout that lacks any of these views fails here.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // tvCopy is looked up once and serves both as the field and as the click source, which is why
    // the description string names both.
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onBtnClick'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    view7f08026b = view;
    // The debouncing listener ignores a second click that lands before the first has been handled,
    // so a double tap runs onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvPayableAmount = Utils.findRequiredViewAsType(source, R.id.tvPayableAmount, "field 'tvPayableAmount'", TextView.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tvShippingFee, "field 'tvShippingFee'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tvCouponAmount, "field 'tvCouponAmount'", TextView.class);
    // cancelOrder is a custom CancelOrderWindow view inside the layout, and its type is checked in
    // the same way as the text views.
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancelOrder, "field 'cancelOrder'", CancelOrderWindow.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tvRemainTime, "field 'tvRemainTime'", TextView.class);
    target.ivOrderStatusIcon = Utils.findRequiredViewAsType(source, R.id.ivOrderStatusIcon, "field 'ivOrderStatusIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvCopy = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvAllPrice = null;
    target.tvPayableAmount = null;
    target.tvShippingFee = null;
    target.tvCouponAmount = null;
    target.cancelOrder = null;
    target.tvPayWay = null;
    target.tvTime = null;
    target.tvOrderSn = null;
    target.tvOrderStatus = null;
    target.tvRemainTime = null;
    target.ivOrderStatusIcon = null;

    // The listener is removed through the kept reference, because target.tvCopy was already set to
    // null a few lines above.
    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
  }
}
