/*
 * Connects ActivityGoodDetail's annotated fields and its onViewClick handler to the views under a
 * given root. The constructor looks up each required view by id, casts it to the field's type and
 * stores it in the activity. Each clickable id gets a debouncing listener that forwards to
 * onViewClick. This object keeps references to the clicked views so that unbind can detach their
 * listeners later. unbind clears the activity fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.melsaria.gxs.mvp.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.GoodDetailBuy;
import com.youth.banner.Banner;

public class ActivityGoodDetail_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and it doubles as the marker that the bindings are
     * still live.
     */
    private ActivityGoodDetail target;

    /**
     * One field per click target. Each is kept only so that unbind can remove its listener.
     */
    private View tvIntroduceView;
    private View tvSizeView;
    private View llAttentionView;
    private View llServiceView;
    private View llMarketView;
    private View rlSelectView;
    private View ivLocationView;
    private View ivBackView;
    private View tvAddMarketView;
    private View ivMoreView;
    private View ivShareView;

    @UiThread
    public ActivityGoodDetail_ViewBinding(ActivityGoodDetail target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityGoodDetail_ViewBinding(final ActivityGoodDetail target, View source) {
        this.target = target;

        // Scratch holder reused for each click target's lookup.
        View view;
        // A missing id, or a view of the wrong type, makes the lookup throw an exception that
        // quotes the description string, for example "field 'banner'".
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvSell = Utils.findRequiredViewAsType(source, R.id.tvSell, "field 'tvSell'", TextView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tvSelected, "field 'tvSelected'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvSpotsGood = Utils.findRequiredViewAsType(source, R.id.tvSpotsGood, "field 'tvSpotsGood'", TextView.class);
        target.tvFreightNum = Utils.findRequiredViewAsType(source, R.id.tvFreightNum, "field 'tvFreightNum'", TextView.class);
        target.tvServerFrom = Utils.findRequiredViewAsType(source, R.id.tvServerFrom, "field 'tvServerFrom'", TextView.class);
        // tvIntroduce is both a field and a click target, so it is found once, then cast and
        // stored, and its description names both uses.
        view = Utils.findRequiredView(source, R.id.tvIntroduce, "field 'tvIntroduce' and method 'onViewClick'");
        target.tvIntroduce = Utils.castView(view, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
        tvIntroduceView = view;
        // ButterKnife's debouncing listener drops a tap that arrives before the previous one's
        // handling has been re-enabled on the main thread. This covers taps on any debounced view,
        // not just this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSize, "field 'tvSize' and method 'onViewClick'");
        target.tvSize = Utils.castView(view, R.id.tvSize, "field 'tvSize'", TextView.class);
        tvSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.ivAttention, "field 'ivAttention'", ImageView.class);
        target.goodDetailBuy = Utils.findRequiredViewAsType(source, R.id.gdBug, "field 'goodDetailBuy'", GoodDetailBuy.class);
        // This id and the ones after it are click targets only: no activity field is set for them,
        // and the view is kept just for unbind.
        view = Utils.findRequiredView(source, R.id.llAttention, "method 'onViewClick'");
        llAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llService, "method 'onViewClick'");
        llServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMarket, "method 'onViewClick'");
        llMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSelect, "method 'onViewClick'");
        rlSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLocation, "method 'onViewClick'");
        ivLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddMarket, "method 'onViewClick'");
        tvAddMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClick'");
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClick'");
        ivShareView = view;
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
        ActivityGoodDetail target = this.target;
        // The guard makes a repeated unbind fail loudly instead of silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the other steps, so any later call hits the guard even
        // though this call keeps working through the local copy.
        this.target = null;

        // Drops every view reference, so the activity holds no views from this layout after
        // unbind.
        target.banner = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvSell = null;
        target.tvSelected = null;
        target.tvLocation = null;
        target.tvSpotsGood = null;
        target.tvFreightNum = null;
        target.tvServerFrom = null;
        target.tvIntroduce = null;
        target.tvSize = null;
        target.ivAttention = null;
        target.goodDetailBuy = null;

        // Each listener is removed before its reference is dropped. Otherwise a later tap would
        // still call onViewClick on an activity whose view fields are now null.
        tvIntroduceView.setOnClickListener(null);
        tvIntroduceView = null;
        tvSizeView.setOnClickListener(null);
        tvSizeView = null;
        llAttentionView.setOnClickListener(null);
        llAttentionView = null;
        llServiceView.setOnClickListener(null);
        llServiceView = null;
        llMarketView.setOnClickListener(null);
        llMarketView = null;
        rlSelectView.setOnClickListener(null);
        rlSelectView = null;
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAddMarketView.setOnClickListener(null);
        tvAddMarketView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
