/*
 * Wires SexSelectActivity's views to its layout by looking up three ImageView fields on the
 * activity and attaching a debouncing click listener to three wrapper views, each forwarding to
 * onBtnClick. The constructor must run after the activity's content is set. unbind reverses every
 * step and may run only once.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class SexSelectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards, which marks the binding as cleared.
   */
  private SexSelectActivity target;

  /**
   * Kept so unbind can detach its listener, and the same holds for the two fields that follow.
   */
  private View view2131297218;

  private View view2131297209;

  private View view2131297236;

  @UiThread
  public SexSelectActivity_ViewBinding(SexSelectActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be in
    // place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexSelectActivity_ViewBinding(final SexSelectActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or is not an ImageView, so a layout change shows
    // up at bind time.
    target.ivMaleShow = Utils.findRequiredViewAsType(source, R.id.ivMaleShow, "field 'ivMaleShow'", ImageView.class);
    target.ivFeMaleShow = Utils.findRequiredViewAsType(source, R.id.ivFeMaleShow, "field 'ivFeMaleShow'", ImageView.class);
    target.ivSecrecyShow = Utils.findRequiredViewAsType(source, R.id.ivSecrecyShow, "field 'ivSecrecyShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlMaleWrapper, "method 'onBtnClick'");
    view2131297218 = view;
    // All three wrappers route to the same onBtnClick, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeMaleWrapper, "method 'onBtnClick'");
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSecrecyWrapper, "method 'onBtnClick'");
    view2131297236 = view;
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
    SexSelectActivity target = this.target;
    // A second call throws here instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMaleShow = null;
    target.ivFeMaleShow = null;
    target.ivSecrecyShow = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
  }
}
