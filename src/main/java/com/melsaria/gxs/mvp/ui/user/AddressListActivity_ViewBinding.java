/*
 * Finds AddressListActivity's views under a root view, assigns them to the activity's fields, and
 * sends clicks on both add-address views to onViewClick. unbind clears those fields and detaches
 * the listeners. It can succeed only once, because it nulls the stored target.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View btnAddAddressView;

  private View btnAddAddress1View;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view has
    // to be set before this runs or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and findRequiredView puts it in its
    // exception when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnAddAddress, "field 'btnAddAddress' and method 'onViewClick'");
    target.btnAddAddress = Utils.castView(view, R.id.btnAddAddress, "field 'btnAddAddress'", TextView.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.addAddressEmpty = Utils.findRequiredViewAsType(source, R.id.addl_empty, "field 'addAddressEmpty'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // btnAddAddress1 has no activity field; it is kept only in btnAddAddress1View so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btnAddAddress1, "method 'onViewClick'");
    btnAddAddress1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddAddress = null;
    target.addAddressEmpty = null;
    target.rvList = null;

    // Removing the listeners drops the anonymous classes, which hold the activity as target.
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    btnAddAddress1View.setOnClickListener(null);
    btnAddAddress1View = null;
  }
}
