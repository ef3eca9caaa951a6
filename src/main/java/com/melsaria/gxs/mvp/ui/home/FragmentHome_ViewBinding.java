/*
 * Connects two FragmentHome views to the fragment's onClick through debouncing listeners and
 * undoes this in unbind. The constructor finds both views by id in the inflated source view, and
 * findRequiredView fails if either one is missing. The view fields are kept only so that unbind
 * can remove the listeners and drop the references.
 */
package com.melsaria.gxs.mvp.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  private View view2131296679;

  private View view2131296677;

  @UiThread
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fh_news_ll, "method 'onClick'");
    view2131296679 = view;
    // A debouncing listener drops a quick repeat tap, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fh_classification_ll, "method 'onClick'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
