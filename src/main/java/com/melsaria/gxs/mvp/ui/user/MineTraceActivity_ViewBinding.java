/*
 * Binds the trace activity's views with Butter Knife and routes clicks on six of them to
 * onBtnClick. Each required view is looked up under a root view and written into the activity
 * fields. The clicked views are also kept in this object so unbind can detach their listeners.
 * unbind clears the fields and listeners, and a second call throws IllegalStateException.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;

public class MineTraceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MineTraceActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297483;

  private View view2131297499;

  private View view2131297495;

  private View view2131296890;

  private View view2131297449;

  private View view2131297442;

  @UiThread
  public MineTraceActivity_ViewBinding(MineTraceActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTraceActivity_ViewBinding(final MineTraceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.tvClearAll, "field 'tvClearAll' and method 'onBtnClick'");
    target.tvClearAll = Utils.castView(view, R.id.tvClearAll, "field 'tvClearAll'", TextView.class);
    view2131297483 = view;
    // A debouncing listener drops a click that follows another too closely before passing it to
    // onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onBtnClick'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.rvTraceList = Utils.findRequiredViewAsType(source, R.id.rvTraceList, "field 'rvTraceList'", RecyclerView.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.rlBootomWrapper = Utils.findRequiredView(source, R.id.rlBottomWrapper, "field 'rlBootomWrapper'");
    target.mTraceRlEmpty = Utils.findRequiredViewAsType(source, R.id.trace_rl_empty, "field 'mTraceRlEmpty'", RelativeLayout.class);
    target.mCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'mCircle'", ImageView.class);
    target.mFhShare = Utils.findRequiredViewAsType(source, R.id.fh_Share, "field 'mFhShare'", GoodDetailShare.class);
    // The delete, back, browse and select-all views have no fields; only their click listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onBtnClick'");
    view2131297495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBtnClick'");
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trace_toLook, "method 'onBtnClick'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trace_allselected, "method 'onBtnClick'");
    view2131297442 = view;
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
    MineTraceActivity target = this.target;
    // A second unbind fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClearAll = null;
    target.tvEdit = null;
    target.rvTraceList = null;
    target.rlBootomWrapper = null;
    target.mTraceRlEmpty = null;
    target.mCircle = null;
    target.mFhShare = null;

    // Listener removal drops the anonymous listeners' references to the activity.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
  }
}
