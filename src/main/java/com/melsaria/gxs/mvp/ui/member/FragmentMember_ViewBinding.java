/*
 * Connects the fm_click view in a FragmentMember layout to FragmentMember.Onclick. It keeps the
 * view so that unbind can detach the listener and drop the references to the fragment.
 */
package com.melsaria.gxs.mvp.ui.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class FragmentMember_ViewBinding implements Unbinder {
  private FragmentMember target;

  private View fmClickView;

  @UiThread
  public FragmentMember_ViewBinding(final FragmentMember target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no fm_click view, so the fragment's layout must contain it.
    view = Utils.findRequiredView(source, R.id.fm_click, "method 'Onclick'");
    fmClickView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // opens only one web page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    // A second call to unbind fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener captures the fragment, so removing it from the view is what actually
    // drops that reference.
    fmClickView.setOnClickListener(null);
    fmClickView = null;
  }
}
