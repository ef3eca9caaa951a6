/*
 * ButterKnife binding for ApplySaleActivity. The constructor finds each bound view by id under the
 * given root and casts it to the field's declared type. It attaches click listeners that send taps
 * on tvNumDown, tvNumUp, btnSubmit and rlCancelWrapper to onBtnClick. unbind undoes this by
 * nulling the fields and detaching the listeners, and a binding can be released only once.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.CancelOrderWindow;

public class ApplySaleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private ApplySaleActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners later.
   */
  private View view2131297531;

  private View view2131296559;

  private View view2131297532;

  private View view2131297200;

  @UiThread
  public ApplySaleActivity_ViewBinding(ApplySaleActivity target) {
    // The window's decor view is the root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySaleActivity_ViewBinding(final ApplySaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tvNumDown, "field 'tvNumDown' and method 'onBtnClick'");
    target.tvNumDown = Utils.castView(view, R.id.tvNumDown, "field 'tvNumDown'", TextView.class);
    view2131297531 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run
    // onBtnClick twice, for instance starting two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Views without a click handler are only found and cast, with no listener attached.
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tvGoodNum, "field 'tvGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNumUp, "field 'tvNumUp' and method 'onBtnClick'");
    target.tvNumUp = Utils.castView(view, R.id.tvNumUp, "field 'tvNumUp'", TextView.class);
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.rvTakePhoto = Utils.findRequiredViewAsType(source, R.id.rvTakePhoto, "field 'rvTakePhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onBtnClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tvInput, "field 'tvInput'", EditText.class);
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.ivGoodImg, "field 'ivGoodImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancelOrder, "field 'cancelOrder'", CancelOrderWindow.class);
    target.tvTxtNum = Utils.findRequiredViewAsType(source, R.id.tvTxtNum, "field 'tvTxtNum'", TextView.class);
    target.tvReasonName = Utils.findRequiredViewAsType(source, R.id.tvReasonName, "field 'tvReasonName'", TextView.class);
    target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.tvMaxNum, "field 'tvMaxNum'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tvRefundPrice, "field 'tvRefundPrice'", TextView.class);
    // Only a listener is bound here because the activity has no field for this view;
    // view2131297200 is its sole reference.
    view = Utils.findRequiredView(source, R.id.rlCancelWrapper, "method 'onBtnClick'");
    view2131297200 = view;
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
    ApplySaleActivity target = this.target;
    // A second unbind fails at once instead of running against a released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvNumDown = null;
    target.tvGoodNum = null;
    target.tvNumUp = null;
    target.rvTakePhoto = null;
    target.btnSubmit = null;
    target.tvInput = null;
    target.ivGoodImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvNum = null;
    target.cancelOrder = null;
    target.tvTxtNum = null;
    target.tvReasonName = null;
    target.tvMaxNum = null;
    target.tvRefundPrice = null;

    // Clearing each listener removes the view's reference to the activity.
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
  }
}
