/*
 * Runs the home tab: a pull-to-refresh list whose rows come from AdapterHome and whose data the
 * presenter loads through getHomeData, once in initWidget and again on each pull. A share tap in a
 * row sends a share info request for that row's sku id and parks the row's callback, which
 * handleGoodShareData later calls with the answer. The top bar buttons open the message center, or
 * login when signed out, or post an event for the categories tab. hideDialog lets the host close
 * the share sheet on a key press.
 */
package com.melsaria.gxs.mvp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerHomeComponent;
import com.melsaria.gxs.di.module.HomeModule;
import com.melsaria.gxs.di.presenter.HomePresenter;
import com.melsaria.gxs.mvp.contract.HomeContract;
import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeEntity;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshView;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.user.MessageCenterActivity;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/**
 * 首页: the floors of social/startPageHome/show drawn by AdapterHome, pull down to reload.
 * The top bar opens the categories tab and the message center; "分享赚" opens the share sheet.
 */
public class FragmentHome extends HBaseFragment<HomePresenter> implements HomeContract.View {

    private PullRefreshRecyclerView vRecyclerView;
    private GoodDetailShare vShare;
    private AdapterHome mAdapterHome;

    /**
     * Callback of the latest share click; handleGoodShareData answers it.
     */
    private AdapterHome.OnShareBack mOnShareBack;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        vRecyclerView = (PullRefreshRecyclerView) findViewById(R.id.fh_recyclerView);
        vShare = (GoodDetailShare) findViewById(R.id.fh_Share);
        // The adapter gets the share sheet view so its rows can show it.
        mAdapterHome = new AdapterHome(getContext(), vShare);
        // Recommended goods (row type 6) sit two to a row; every other row spans the width.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mAdapterHome.getItemViewType(position) == 6 ? 1 : 2;
            }
        });
        vRecyclerView.setLayoutManager(layoutManager);
        mAdapterHome.setOnShareClick(new AdapterHome.OnShareClick() {
            @Override
            public void click(String skuId, AdapterHome.OnShareBack onShareBack) {
                // Only one callback is kept, so the next share info answer goes to whichever row
                // was tapped last.
                mOnShareBack = onShareBack;
                // A non-numeric id sends no share request.
                try {
                    mPresenter.getShareInfo(GlobalInfo.getInstance().getInvitationCode(), Integer.parseInt(skuId));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        vRecyclerView.setAdapter(mAdapterHome);
        // Pull-down refresh only; load more is off, and onLoadMore just ends its indicator.
        vRecyclerView.setEnableRefreshing(true);
        vRecyclerView.setEnableLoadMore(false);
        vRecyclerView.setIXListViewListener(new PullRefreshView.IXListViewListener() {
            @Override
            public void onRefresh(BGARefreshLayout refreshLayout) {
                mPresenter.getHomeData();
            }

            @Override
            public void onLoadMore(BGARefreshLayout refreshLayout) {
                vRecyclerView.loadMoreComplete();
            }
        });
        // First load; later loads come from pulling down.
        mPresenter.getHomeData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fh_news_ll:
                // Signed-out users are sent to login instead of the message center.
                if (GlobalInfo.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, MessageCenterActivity.class));
                } else {
                    startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.fh_classification_ll:
                // Posted on the default event bus; whoever handles EventMain switches the tab, not
                // this fragment.
                EventBus.getDefault().post(new EventMain(EventMain.TypeMain.special));
                break;
            default:
        }
    }

    /**
     * Closes the share sheet if this page shows it; true when it did, so the key is consumed.
     */
    public boolean hideDialog() {
        // A hidden fragment never claims the key, even if its sheet is still marked as shown.
        if (!isHidden() && vShare != null && vShare.isShow()) {
            vShare.hiden();
            return true;
        }
        return false;
    }

    @Override
    public void handleDatas(HomeEntity data) {
        // Both success and error end the refresh indicator, so a failed pull does not leave it
        // spinning.
        vRecyclerView.refreshComplete();
        mAdapterHome.setEntity(data);
    }

    @Override
    public void handleError(Throwable throwable) {
        vRecyclerView.refreshComplete();
        ToastUtil.showToast(mContext, "网络异常");
    }

    @Override
    public void handleGoodShareData(GoodShareInfoEntity data) {
        // Null until the first share tap, so an answer that arrives before any tap is dropped.
        if (mOnShareBack != null) {
            mOnShareBack.onBack(data);
        }
    }

    @Override
    public void handleShareError(Throwable throwable) {
        ToastUtil.showToast(mContext, "网络异常");
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
