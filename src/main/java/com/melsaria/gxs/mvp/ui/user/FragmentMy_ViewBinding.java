/*
 * Binds FragmentMy's four view fields and routes five order-row clicks to onViewClick through
 * debouncing listeners. Each clicked view is kept in a field so unbind can remove its listener.
 * There is only a two-argument constructor, so the caller supplies the fragment's root view as the
 * source. unbind nulls the target first, so a second call throws instead of clearing twice. The
 * address button and the grid clicks are wired in FragmentMy itself, not here.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FragmentMy target;

  private View view2131297017;

  private View view2131297050;

  private View view2131297051;

  private View view2131297048;

  private View view2131297032;

  @UiThread
  public FragmentMy_ViewBinding(FragmentMy target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not in source, naming the field, so a layout change
    // that drops a view fails here.
    target.vLogin = Utils.findRequiredViewAsType(source, R.id.fm_login, "field 'vLogin'", LinearLayout.class);
    target.btnUserAccount = Utils.findRequiredViewAsType(source, R.id.btn_user_account, "field 'btnUserAccount'", Button.class);
    target.btnGoodDetail = Utils.findRequiredViewAsType(source, R.id.btn_good_detail, "field 'btnGoodDetail'", Button.class);
    target.rlMyService = Utils.findRequiredViewAsType(source, R.id.rlMyService, "field 'rlMyService'", RecyclerView.class);
    // The message names the method because this view is only bound for its click, not for a field.
    view = Utils.findRequiredView(source, R.id.llLookMoreOrder, "method 'onViewClick'");
    view2131297017 = view;
    // Clicks go through debouncing, so rapid repeated taps on an order row are filtered before
    // reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWaitPay, "method 'onViewClick'");
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWaitReceive, "method 'onViewClick'");
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWaitEvaluate, "method 'onViewClick'");
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRefund, "method 'onViewClick'");
    view2131297032 = view;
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
    FragmentMy target = this.target;
    // Throws on a second unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment's views be released after unbind.
    target.vLogin = null;
    target.btnUserAccount = null;
    target.btnGoodDetail = null;
    target.rlMyService = null;

    // Removes the click listeners so the rows no longer call into the fragment once bindings are
    // cleared.
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
  }
}
