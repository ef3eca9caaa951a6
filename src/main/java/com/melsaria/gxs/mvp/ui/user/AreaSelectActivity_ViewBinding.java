/*
 * Binds AreaSelectActivity's three lists, three header wrappers, tip texts and underline views
 * under a root view. Clicks on the province wrapper, the city wrapper and the close button all go
 * to onBtnClick. Each view that gets a listener is also stored in a field here so unbind can
 * detach it. unbind nulls every bound activity field and can succeed only once.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

public class AreaSelectActivity_ViewBinding implements Unbinder {
  private AreaSelectActivity target;

  /**
   * Stored only so unbind can remove the listener. rlDistrictWrapper gets no listener, so it has
   * no field like this.
   */
  private View provinceWrapperView;

  private View cityWrapperView;

  private View closeView;

  @UiThread
  public AreaSelectActivity_ViewBinding(AreaSelectActivity target) {
    // With no root given, the window's decor view is searched, so the content view has to be set
    // first or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSelectActivity_ViewBinding(final AreaSelectActivity target, View source) {
    this.target = target;

    View view;
    target.rvAreaProvince = Utils.findRequiredViewAsType(source, R.id.rvAreaProvince, "field 'rvAreaProvince'", RecyclerView.class);
    target.rvAreaCity = Utils.findRequiredViewAsType(source, R.id.rvAreaCity, "field 'rvAreaCity'", RecyclerView.class);
    target.rvAreaDistrict = Utils.findRequiredViewAsType(source, R.id.rvAreaDistrict, "field 'rvAreaDistrict'", RecyclerView.class);
    // The description string names the field and the method, and findRequiredView puts it in its
    // exception when the id is missing.
    view = Utils.findRequiredView(source, R.id.rlProvinceWrapper, "field 'rlProvinceWrapper' and method 'onBtnClick'");
    target.rlProvinceWrapper = Utils.castView(view, R.id.rlProvinceWrapper, "field 'rlProvinceWrapper'", RelativeLayout.class);
    provinceWrapperView = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession, so a fast double tap
    // calls onBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCityWrapper, "field 'rlCityWrapper' and method 'onBtnClick'");
    target.rlCityWrapper = Utils.castView(view, R.id.rlCityWrapper, "field 'rlCityWrapper'", RelativeLayout.class);
    cityWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.rlDistrictWrapper = Utils.findRequiredViewAsType(source, R.id.rlDistrictWrapper, "field 'rlDistrictWrapper'", RelativeLayout.class);
    target.tvProvinceTips = Utils.findRequiredViewAsType(source, R.id.tvProvinceTips, "field 'tvProvinceTips'", TextView.class);
    target.tvCityTips = Utils.findRequiredViewAsType(source, R.id.tvCityTips, "field 'tvCityTips'", TextView.class);
    target.tvDistrictTips = Utils.findRequiredViewAsType(source, R.id.tvDistrictTips, "field 'tvDistrictTips'", TextView.class);
    // The underlines are bound as plain Views, so no cast is needed.
    target.vProvinceLine = Utils.findRequiredView(source, R.id.vProvinceLine, "field 'vProvinceLine'");
    target.vCityLine = Utils.findRequiredView(source, R.id.vCityLine, "field 'vCityLine'");
    target.vDistrictLine = Utils.findRequiredView(source, R.id.vDistrictLine, "field 'vDistrictLine'");
    // iv_close has no activity field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onBtnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectActivity target = this.target;
    // Setting target to null below makes a second unbind fail this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAreaProvince = null;
    target.rvAreaCity = null;
    target.rvAreaDistrict = null;
    target.rlProvinceWrapper = null;
    target.rlCityWrapper = null;
    target.rlDistrictWrapper = null;
    target.tvProvinceTips = null;
    target.tvCityTips = null;
    target.tvDistrictTips = null;
    target.vProvinceLine = null;
    target.vCityLine = null;
    target.vDistrictLine = null;

    // Detaching the listeners drops the anonymous classes, which hold the activity as target.
    provinceWrapperView.setOnClickListener(null);
    provinceWrapperView = null;
    cityWrapperView.setOnClickListener(null);
    cityWrapperView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
