/*
 * Shows a bottom sheet of coupons for one product in two tabs, Get (enableData) and Have
 * (hasgetData). setGoodId starts the first request through GoodDetailConpoursPresenter, which
 * answers through handleRiceEnableData and handleRiceHasGetData. Those feed setEnableData and
 * setHasData, which cache each list but update the RecyclerView only for the tab showHeld selects.
 * A tab click shows the cached list, refetches, and keeps a progress dialog up until the matching
 * reply arrives. Row actions from RiceListAdapter go back to the presenter, and the panel slides
 * in and out under the isShow flag and AnimListener.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.tools.ViewConstansPointUtil;
import com.melsaria.gxs.di.presenter.GoodDetailConpoursPresenter;
import com.melsaria.gxs.mvp.contract.GoodDetailConpoursContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;
import com.melsaria.gxs.mvp.ui.View.dialog.ProgressDialog;
import com.melsaria.gxs.mvp.ui.user.adapter.RiceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodRiceList extends FrameLayout implements View.OnClickListener, GoodDetailConpoursContract.View, RiceListAdapter.IConpousListener {

    /**
     * True only between show() and the end of the slide-in; AnimListener uses it to choose between
     * revealing and hiding the root.
     */
    private boolean isShow = false;

    private ViewGroup llMain;
    private View iv_close;
    private View parentView;
    private Animation animbottomOut;
    private Animation animBottomIn;
    private Context mContext;
    private RecyclerView rlRiceList;
    private View llNoCoupon;
    private RiceListAdapter mAdapter;
    private TextView tvRiceGet;
    private View rlRiceHave;
    private View rlRiceGet;
    private GoodDetailConpoursPresenter mPresenter;
    private TextView tvRiceHave;
    /**
     * Hold the last non-null list received for each tab, even while the other tab is shown, so
     * switching back can display it before the refetch returns.
     */
    private List<CouponsEntity> enableData;
    private List<CouponsEntity> hasgetData;
    private String goodId;
    private ProgressDialog progressDialog;
    /**
     * False selects the Get tab and true the Have tab; replies for the tab that is not selected
     * are only cached.
     */
    private boolean showHeld = false;

    public GoodRiceList(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public GoodRiceList(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        mContext = context;
        init();
    }

    public void init() {
        LayoutInflater layoutinflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parentView = layoutinflater.inflate(R.layout.good_detail_rice_layout, null);
        // The presenter gets getContext() cast to Activity, so this view must be created with an
        // Activity context or construction throws ClassCastException.
        mPresenter = new GoodDetailConpoursPresenter((Activity) getContext(), this);
        addView(parentView);
        initView();
        parentView.setVisibility(View.GONE);
        animbottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        animbottomOut.setFillAfter(true);
        animbottomOut.setAnimationListener(new AnimListener());
        animBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        animBottomIn.setFillAfter(true);
        animBottomIn.setAnimationListener(new AnimListener());

        // Touches outside the panel close it
        FrameLayout alpha = findViewById(R.id.alPhaFrameLayout);
        // Every touch on the overlay is consumed. A press outside llMain's bounds closes the
        // sheet.
        alpha.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && !ViewConstansPointUtil.checkViewConstansPoint(llMain, (int) motionEvent.getX(), (int) motionEvent.getY())) {
                hiden();
            }
            return true;
        });
    }

    /**
     * The adapter reports row actions back through getConpous and userConpous; the progress dialog
     * is created once here and shared by both tabs.
     */
    private void initView() {
        llMain = findViewById(R.id.llWrapper);
        mAdapter = new RiceListAdapter();
        mAdapter.setIConpousListener(this);
        rlRiceList = findViewById(R.id.rlRiceList);
        rlRiceList.setLayoutManager(new LinearLayoutManager(mContext));
        rlRiceList.setAdapter(mAdapter);
        llNoCoupon = findViewById(R.id.llNoCoupon);
        tvRiceGet = findViewById(R.id.tvRiceGet);
        tvRiceHave = findViewById(R.id.tvRiceHave);
        rlRiceHave = findViewById(R.id.rlRiceHave);
        rlRiceGet = findViewById(R.id.rlRiceGet);
        iv_close = findViewById(R.id.iv_close);
        rlRiceGet.setOnClickListener(this);
        rlRiceHave.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        if (goodId != null) {
            mPresenter.getEnableRiceData(goodId);
        }
        progressDialog = new ProgressDialog(mContext);
    }

    /**
     * Stores the id used by every later request and at once asks for the Get list; the reply
     * arrives in setEnableData.
     */
    public void setGoodId(String goodId) {
        this.goodId = goodId;
        mPresenter.getEnableRiceData(this.goodId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Moves the highlight and underline to Get and shows cached enableData, or an empty
            // list if none has arrived, before refetching.
            case R.id.rlRiceGet:
                tvRiceHave.setTextColor(Color.parseColor("#666666"));
                tvRiceGet.setTextColor(Color.parseColor("#ED0000"));
                findViewById(R.id.vRiceGetLine).setVisibility(VISIBLE);
                findViewById(R.id.vRiceHaveLine).setVisibility(INVISIBLE);
                showHeld = false;
                mAdapter.setEnableGet(true);
                if (enableData == null) {
                    mAdapter.replaceData(new ArrayList<>());
                } else {
                    mAdapter.replaceData(enableData);
                }
                mPresenter.getEnableRiceData(goodId);
                // Both the list and the empty view stay hidden behind the progress dialog until
                // setEnableData reveals one and dismisses it.
                llNoCoupon.setVisibility(View.GONE);
                rlRiceList.setVisibility(View.GONE);
                progressDialog.show();
                break;
            case R.id.rlRiceHave:
                tvRiceGet.setTextColor(Color.parseColor("#666666"));
                tvRiceHave.setTextColor(Color.parseColor("#ED0000"));
                findViewById(R.id.vRiceGetLine).setVisibility(INVISIBLE);
                findViewById(R.id.vRiceHaveLine).setVisibility(VISIBLE);
                // The Have tab follows the same sequence, reading hasgetData and fetching with
                // getRiceHasGet; setHasData ends the wait.
                showHeld = true;
                mAdapter.setEnableGet(false);
                if (hasgetData == null) {
                    mAdapter.replaceData(new ArrayList<>());
                } else {
                    mAdapter.replaceData(hasgetData);
                }
                mPresenter.getRiceHasGet(goodId);
                llNoCoupon.setVisibility(View.GONE);
                rlRiceList.setVisibility(View.GONE);
                progressDialog.show();
                break;
            case R.id.iv_close:
                hiden();
                break;
        }
    }

    /**
     * When the Have tab is showing, a non-null list is only cached and the dialog is left alone. A
     * null list shows the empty view and keeps the earlier cache, while an empty non-null list
     * still shows the RecyclerView with no rows.
     */
    public void setEnableData(List<CouponsEntity> list) {
        if (showHeld) {
            if (list != null) {
                enableData = list;
            }
            return;
        }
        if (list != null) {
            rlRiceList.setVisibility(View.VISIBLE);
            llNoCoupon.setVisibility(View.GONE);
            enableData = list;
            mAdapter.setEnableGet(true);
            mAdapter.replaceData(list);
        } else {
            rlRiceList.setVisibility(View.GONE);
            llNoCoupon.setVisibility(View.VISIBLE);
        }
        progressDialog.dismiss();
    }

    /**
     * Works like setEnableData for the Have tab: it acts only when showHeld is true and otherwise
     * just caches a non-null list.
     */
    public void setHasData(List<CouponsEntity> list) {
        if (!showHeld) {
            if (list != null) {
                hasgetData = list;
            }
            return;
        }
        if (list != null) {
            rlRiceList.setVisibility(View.VISIBLE);
            llNoCoupon.setVisibility(View.GONE);
            hasgetData = list;
            mAdapter.setEnableGet(false);
            mAdapter.replaceData(list);
        } else {
            rlRiceList.setVisibility(View.GONE);
            llNoCoupon.setVisibility(View.VISIBLE);
        }
        progressDialog.dismiss();
    }

    /**
     * Showing the sheet does not refetch; the lists are whatever the last replies left.
     */
    public void show() {
        if (parentView.getVisibility() == GONE && !isShow) {
            isShow = true;
            llMain.startAnimation(animBottomIn);
            parentView.setVisibility(VISIBLE);
        }
    }

    /**
     * The root's visibility is changed by AnimListener when the slide-out ends.
     */
    public void hiden() {
        isShow = false;
        llMain.startAnimation(animbottomOut);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showNoData(String message) {

    }

    @Override
    public void showSelectAll(boolean isSelect) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void handleRiceEnableData(BaseResult<List<CouponsEntity>> result) {
        // result must be non-null; a null data list shows the empty view.
        setEnableData(result.getData());
    }

    @Override
    public void handleRiceHasGetData(BaseResult<List<CouponsEntity>> result) {
        // Same for the Have tab through setHasData.
        setHasData(result.getData());
    }


    @Override
    public void getConpous(CouponsEntity entity) {
        // Sends the row's channelCode with the current goodId; a null entity is ignored.
        if (entity != null) {
            mPresenter.submitCoupons(entity.channelCode, goodId);
        }
    }

    @Override
    public void userConpous(CouponsEntity entity) {
        if (entity != null) {
            // Passes the row's couponId and this view's context to getGoodsByCoupons; a null
            // entity is ignored.
            mPresenter.getGoodsByCoupons(entity.couponId, mContext);
        }
    }

    /**
     * Returns true and starts hiding when the root is visible; returns false otherwise, leaving
     * back to the host.
     */
    public boolean back() {
        if (parentView.getVisibility() == View.VISIBLE) {
            hiden();
            return true;
        }
        return false;
    }

    /**
     * Stays true during the slide-out, since the root is hidden only when that animation ends.
     */
    public boolean isShow() {
        return parentView.getVisibility() == View.VISIBLE;
    }

    private class AnimListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            if (isShow)
                parentView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After the slide-in, isShow is cleared so show() stays blocked until the root is
            // GONE; after the slide-out, the root is hidden.
            if (isShow)
                isShow = !isShow;
            else {
                parentView.setVisibility(View.GONE);
                parentView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
