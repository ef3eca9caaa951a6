/*
 * Connects UserAccountActivity to its layout by looking up the required header ImageView and
 * attaching a debouncing click listener to ten row and button views, each forwarding the clicked
 * view to onViewClick. Each clickable view is kept in its own field so unbind can detach its
 * listener. The constructor needs the content view already in place. unbind clears everything and
 * throws on a second call.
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

public class UserAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses it to detect a repeated call.
   */
  private UserAccountActivity target;

  /**
   * There is one field per clickable view. unbind removes each field's listener and then resets
   * the field to null.
   */
  private View view2131297247;

  private View view2131297222;

  private View view2131297238;

  private View view2131297196;

  private View view2131297240;

  private View view2131297245;

  private View view2131297235;

  private View view2131297213;

  private View view2131297224;

  private View view2131296571;

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    // Delegates with the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if ivUserHeader is absent from the layout or is not an ImageView.
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.ivUserHeader, "field 'ivUserHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlUserHeader, "method 'onViewClick'");
    view2131297247 = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // step it posts, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The same pattern repeats for the remaining views. Binding order differs from the @OnClick
    // list but has no effect, since onViewClick dispatches by id.
    view = Utils.findRequiredView(source, R.id.rlNick, "method 'onViewClick'");
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSex, "method 'onViewClick'");
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBirth, "method 'onViewClick'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTickets, "method 'onViewClick'");
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUpdate, "method 'onViewClick'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSafe, "method 'onViewClick'");
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLinkAccount, "method 'onViewClick'");
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotice, "method 'onViewClick'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClick'");
    view2131296571 = view;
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
    UserAccountActivity target = this.target;
    // Checked before anything is cleared, so a second call fails here with a clear message instead
    // of on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first marks the binding cleared, while the steps below keep working
    // through the local copy.
    this.target = null;

    target.ivUserHeader = null;

    // Removing each listener means the views no longer reach the activity through these anonymous
    // classes.
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
