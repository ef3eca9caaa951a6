/*
 * Binds the page counter and the photo pager for PhotoDetailActivity and routes clicks on the
 * close icon, through a debouncing listener, to onCloseBtn. unbind nulls the two fields and
 * removes that listener. It clears target first, so a second unbind throws.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.PhotoFixedViewPager;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  /**
   * The close icon has no field on the activity, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View view7f0801b2;

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageNumLeft = Utils.findRequiredViewAsType(source, R.id.tvPageNumLeft, "field 'tvPageNumLeft'", TextView.class);
    // The id prictureBrowseViewPager maps to photoViewPager, and the view must be a
    // PhotoFixedViewPager or the lookup throws.
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.prictureBrowseViewPager, "field 'photoViewPager'", PhotoFixedViewPager.class);
    // Only the click handler is bound here. The description names the method, so a missing id
    // reports onCloseBtn.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseBtn'");
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageNumLeft = null;
    target.photoViewPager = null;

    // Removing the listener drops its hold on the activity after the fields are cleared.
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
  }
}
