/*
 * Screen listing the shop owner's sales per period. initWidget sets up the title bar with back and
 * history buttons, prepares the list, shows the loading state and requests the data.
 * handleSaleroomData either shows the no-data state, or marks each entry as a collapsed
 * first-level row and gives the list to a new SaleroomAdapter. The adapter scrolls the list
 * through a callback that the activity gives it. Errors hide the state layout and show a toast.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerSalerroomComponent;
import com.melsaria.gxs.di.module.SalerroomModule;
import com.melsaria.gxs.di.presenter.SalerromPresenter;
import com.melsaria.gxs.mvp.contract.SalerromContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SaleroomEntity;
import com.melsaria.gxs.mvp.ui.user.adapter.SaleroomAdapter;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;

import java.util.List;

/**
 * 我的销售额: the shop owner's sales and profit per period; a period row expands into its
 * detail rows. The title bar's "历史记录" opens the monthly history (SeeHistoryActivity).
 */
public class SaleroomActivity extends HBaseTitleActivity<SalerromPresenter> implements SalerromContract.View {

    private RecyclerView rvSaleroom;
    private SaleroomAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initWidget uses to request the data.
        DaggerSalerroomComponent
                .builder()
                .appComponent(appComponent)
                .salerroomModule(new SalerroomModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_saleroom;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("我的销售额");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        mTitleBar.setRightBtnOnlyText("历史记录");
        mTitleBar.setRightBtnTextColor(Color.parseColor("#333333"));
        // The history button starts SeeHistoryActivity directly, without going through the
        // presenter or launchActivity.
        mTitleBar.setRightBtnOnClickListen(v -> startActivity(new Intent(this, SeeHistoryActivity.class)));

        rvSaleroom = (RecyclerView) findViewById(R.id.rv_saleroom);
        rvSaleroom.setLayoutManager(new LinearLayoutManager(this));
        //关闭条目刷新动画
        ((SimpleItemAnimator) rvSaleroom.getItemAnimator()).setSupportsChangeAnimations(false);

        // The loading state stays until handleSaleroomData or handleError replaces it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mPresenter.getSaleroomData();
    }

    @Override
    public void handleSaleroomData(BaseResult<List<SaleroomEntity>> entity) {
        List<SaleroomEntity> list = entity.getData();
        // Three cases give the no-data state, but only a failed result also toasts its reason; a
        // successful result with an empty list shows the empty layout with no message.
        if (!entity.success || list == null || list.size() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            if (!entity.success) {
                ToastUtil.showToast(this, entity.reason);
            }
            return;
        }
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Periods are first-level rows (type 1) with ids 0..size-1, starting collapsed; their
        // detail rows keep type 0.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setId(i);
            list.get(i).setType(1);
            list.get(i).setExpand(false);
        }
        // A new adapter is made for each result, so expand state from an earlier load is not
        // carried over; the entries it gets were changed in place by the loop above.
        mAdapter = new SaleroomAdapter(this, list);
        rvSaleroom.setAdapter(mAdapter);
        // The listener is attached to the new adapter each time; when called, the list jumps to
        // the position without a smooth scroll.
        mAdapter.setOnScrollListener(new SaleroomAdapter.OnScrollListener() {
            @Override
            public void scrollTo(int position) {
                rvSaleroom.scrollToPosition(position);
            }
        });
    }

    @Override
    public void handleError(Throwable throwable) {
        // On error the state layout is hidden rather than switched to an error view, so on a first
        // load the user sees an empty list and the toast.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ToastUtil.showToast(this, "网络异常");
    }

    /**
     * The loading hooks do nothing; mEmptyLayout's loading state serves as this screen's progress
     * indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
