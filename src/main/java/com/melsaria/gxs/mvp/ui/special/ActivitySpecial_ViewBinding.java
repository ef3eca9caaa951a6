/*
 * Connects ActivitySpecial's two view fields to views found by id, and detaches them again in
 * unbind.
 */
package com.melsaria.gxs.mvp.ui.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;

public class ActivitySpecial_ViewBinding implements Unbinder {
  private ActivitySpecial target;

  @UiThread
  public ActivitySpecial_ViewBinding(ActivitySpecial target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySpecial_ViewBinding(ActivitySpecial target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.acs_refres_listview, "field 'vRecyclerView'", PullRefreshRecyclerView.class);
    target.goodDetailShare = Utils.findRequiredViewAsType(source, R.id.as_Share, "field 'goodDetailShare'", GoodDetailShare.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySpecial target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecyclerView = null;
    target.goodDetailShare = null;
  }
}
