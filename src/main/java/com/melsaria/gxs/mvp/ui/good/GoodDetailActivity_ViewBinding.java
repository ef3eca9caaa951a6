/*
 * Binds GoodDetailActivity's views by id and routes the clicks of its toolbar icons and bottom-bar
 * buttons to the single target.onBtnClick, which tells them apart by the view passed in. The
 * constructor looks each view up under the given source view, writes the required ones into the
 * activity's fields and keeps its own reference to every clickable view. unbind reverses this: it
 * clears the activity's fields, removes each click listener and drops the stored views. It may run
 * only once.
 */
package com.melsaria.gxs.mvp.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.melsaria.gxs.mvp.ui.View.GoodDetailBuy;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.GoodRiceList;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;

/**
 * Binds the good detail screen's views and routes its toolbar and bottom-bar clicks to onBtnClick.
 */
public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null to detect a second call.
   */
  private GoodDetailActivity target;

  /**
   * The clickable views are held here because some of them have no field on the activity, and
   * unbind needs each one to remove its listener.
   */
  private View ivBackView;

  private View ivBackBeforeView;

  private View ivShareAfterView;

  private View ivShareBeforeView;

  private View llServiceView;

  private View llMarketView;

  private View llSaveBuyView;

  private View llShareGoodView;

  private View ivMoreBeforeView;

  private View ivMoreAfterView;

  private View llNormalAddShopCarView;

  private View llNormalBuyView;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    // Searches the whole window, so every id below must exist somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type; the quoted text only feeds that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlBefore = Utils.findRequiredViewAsType(source, R.id.rlBefore, "field 'rlBefore'", View.class);
    target.rlAfter = Utils.findRequiredViewAsType(source, R.id.rlAfter, "field 'rlAfter'", View.class);
    // A view that is both a field and a click target is looked up once as a plain view, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivBackBefore, "field 'ivBackBefore' and method 'onBtnClick'");
    target.ivBackBefore = Utils.castView(view, R.id.ivBackBefore, "field 'ivBackBefore'", ImageView.class);
    ivBackBeforeView = view;
    // The debouncing listener drops any click on a bound view that arrives before the main thread
    // has run the re-enable step posted by the previous click, so a fast double tap calls
    // onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoreAfter, "field 'ivMoreAfter' and method 'onBtnClick'");
    target.ivMoreAfter = Utils.castView(view, R.id.ivMoreAfter, "field 'ivMoreAfter'", ImageView.class);
    ivMoreAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShareBefore, "field 'ivShareBefore' and method 'onBtnClick'");
    target.ivShareBefore = Utils.castView(view, R.id.ivShareBefore, "field 'ivShareBefore'", ImageView.class);
    ivShareBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
    // The buy panel field goodDetailBuy is bound from the id gdBug; renaming either side must keep
    // this pair in step.
    target.goodDetailBuy = Utils.findRequiredViewAsType(source, R.id.gdBug, "field 'goodDetailBuy'", GoodDetailBuy.class);
    target.gdRice = Utils.findRequiredViewAsType(source, R.id.gdRice, "field 'gdRice'", GoodRiceList.class);
    target.gdShare = Utils.findRequiredViewAsType(source, R.id.gdShare, "field 'gdShare'", GoodDetailShare.class);
    target.tvBugNow = Utils.findRequiredViewAsType(source, R.id.tvBugNow, "field 'tvBugNow'", TextView.class);
    target.tvSaveShare = Utils.findRequiredViewAsType(source, R.id.tvSaveShare, "field 'tvSaveShare'", TextView.class);
    target.tvSaveBug = Utils.findRequiredViewAsType(source, R.id.tvSaveBug, "field 'tvSaveBug'", TextView.class);
    target.llNormalWrapper = Utils.findRequiredViewAsType(source, R.id.llNormalWrapper, "field 'llNormalWrapper'", View.class);
    target.llShopWrapper = Utils.findRequiredViewAsType(source, R.id.llShopWrapper, "field 'llShopWrapper'", View.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tvCartNum, "field 'tvCartNum'", TextView.class);
    // From here on the click targets have no activity field; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBtnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShareAfter, "method 'onBtnClick'");
    ivShareAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llService, "method 'onBtnClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMarket, "method 'onBtnClick'");
    llMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSaveBuy, "method 'onBtnClick'");
    llSaveBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareGood, "method 'onBtnClick'");
    llShareGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoreBefore, "method 'onBtnClick'");
    ivMoreBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNormalAddShopCar, "method 'onBtnClick'");
    llNormalAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNormalBuy, "method 'onBtnClick'");
    llNormalBuyView = view;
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
    GoodDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first leaves the binding marked as released even if a later step fails.
    this.target = null;

    // Nulling the activity's fields stops it from holding the old view tree after unbinding.
    target.recyclerView = null;
    target.rlBefore = null;
    target.rlAfter = null;
    target.ivBackBefore = null;
    target.ivMoreAfter = null;
    target.ivShareBefore = null;
    target.rvMenu = null;
    target.goodDetailBuy = null;
    target.gdRice = null;
    target.gdShare = null;
    target.tvBugNow = null;
    target.tvSaveShare = null;
    target.tvSaveBug = null;
    target.llNormalWrapper = null;
    target.llShopWrapper = null;
    target.tvCartNum = null;

    // Removing the listeners drops the anonymous listeners, each of which keeps a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBackBeforeView.setOnClickListener(null);
    ivBackBeforeView = null;
    ivShareAfterView.setOnClickListener(null);
    ivShareAfterView = null;
    ivShareBeforeView.setOnClickListener(null);
    ivShareBeforeView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llMarketView.setOnClickListener(null);
    llMarketView = null;
    llSaveBuyView.setOnClickListener(null);
    llSaveBuyView = null;
    llShareGoodView.setOnClickListener(null);
    llShareGoodView = null;
    ivMoreBeforeView.setOnClickListener(null);
    ivMoreBeforeView = null;
    ivMoreAfterView.setOnClickListener(null);
    ivMoreAfterView = null;
    llNormalAddShopCarView.setOnClickListener(null);
    llNormalAddShopCarView = null;
    llNormalBuyView.setOnClickListener(null);
    llNormalBuyView = null;
  }
}
