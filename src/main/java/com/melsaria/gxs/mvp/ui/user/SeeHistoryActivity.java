/*
 * Shows the user's sales history list, backed by a SeeHistoryPresenter that Dagger injects.
 * setupActivityComponent builds the component around this view. initWidget then sets up the title
 * bar and list, shows the loading state and asks the presenter for data. The presenter answers
 * through handleSaleroomData or handleError, which swap mEmptyLayout's state and fill the
 * RecyclerView. The Dagger injection has to be done before initWidget, because initWidget calls
 * mPresenter.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerSeeHistoryComponent;
import com.melsaria.gxs.di.module.SeeHistoryModule;
import com.melsaria.gxs.di.presenter.SeeHistoryPresenter;
import com.melsaria.gxs.mvp.contract.SeeHistoryContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SeeHistoryEntry;
import com.melsaria.gxs.mvp.ui.user.adapter.SeeHistoryAdapter;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;

import java.util.List;

/**
 * 历史记录: the months with sales and their net profit; a month opens SaleHistoryActivity.
 */
public class SeeHistoryActivity extends HBaseTitleActivity<SeeHistoryPresenter> implements SeeHistoryContract.View {

    private RecyclerView rvHistory;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module gets this activity as the view, so the presenter's callbacks come back here.
        DaggerSeeHistoryComponent
                .builder()
                .appComponent(appComponent)
                .seeHistoryModule(new SeeHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_see_history;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("历史记录");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());

        rvHistory = (RecyclerView) findViewById(R.id.rv_see_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));

        // The loading state stays until one of the two callbacks replaces it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mPresenter.getSeeHistoryData();
    }

    @Override
    public void handleSaleroomData(BaseResult<List<SeeHistoryEntry>> entity) {
        List<SeeHistoryEntry> list = entity.getData();
        // A failed result, a null list and an empty list all end in the no-data state. Only a
        // failure also shows the server's reason. For example, success with [] shows NODATA and no
        // toast.
        if (!entity.success || list == null || list.size() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            if (!entity.success) {
                ToastUtil.showToast(this, entity.reason);
            }
            return;
        }
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Each answer gets a new adapter built on the received list.
        rvHistory.setAdapter(new SeeHistoryAdapter(this, list));
    }

    @Override
    public void handleError(Throwable throwable) {
        // A network error hides the layout instead of showing an error state, so the list stays
        // blank and only the toast tells the user.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ToastUtil.showToast(this, "网络异常");
    }

    /**
     * mEmptyLayout shows loading, so these contract callbacks do nothing, and showMessage drops
     * its text.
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

    /**
     * Lets the presenter start other screens and close this one.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
