/*
 * Binds RelateAccountActivity's recycler and empty-state text by id and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup is required, so a missing
 * or mistyped view fails at bind time.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;

public class RelateAccountActivity_ViewBinding implements Unbinder {
  private RelateAccountActivity target;

  @UiThread
  public RelateAccountActivity_ViewBinding(RelateAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelateAccountActivity_ViewBinding(RelateAccountActivity target, View source) {
    this.target = target;

    target.vRecycler = Utils.findRequiredViewAsType(source, R.id.ara_recycler, "field 'vRecycler'", PullRefreshRecyclerView.class);
    target.vContext = Utils.findRequiredViewAsType(source, R.id.ara_content, "field 'vContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelateAccountActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRecycler = null;
    target.vContext = null;
  }
}
