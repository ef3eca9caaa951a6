/*
 * Shows a paged list of goods returned by GoodListPresenter, chosen either by a coupon id or by a
 * BeanSearch, in one column or a two-column grid. initWidget finds the views and registers the
 * pull, back-to-top and scroll listeners. It then calls getData, which reads the arguments,
 * creates the AdapterGood, applies the one-column layout and makes the first request. Results
 * arrive in handleDatas, which replaces or extends mGoodListEntityList according to mPage and
 * pushes it into the adapter. A share click in a row asks the presenter for share info, and the
 * reply goes back to that row's callback through mOnShareBack.
 */
package com.melsaria.gxs.mvp.ui.good.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerGoodListComponent;
import com.melsaria.gxs.di.module.GoodListModule;
import com.melsaria.gxs.di.presenter.GoodListPresenter;
import com.melsaria.gxs.mvp.contract.GoodListContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodListEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshView;
import com.melsaria.gxs.mvp.ui.good.adapter.AdapterGood;
import com.melsaria.gxs.mvp.ui.home.AdapterHome;
import com.melsaria.gxs.mvp.ui.search.bean.BeanSearch;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商品信息列表Fragment
 */
public class FragmentGoodList extends HBaseFragment<GoodListPresenter> implements GoodListContract.View {

    private PullRefreshRecyclerView vRefreshListView;
    private ImageView vTop;

    /**
     * Any non-zero value selects the coupon query in loadData, which then ignores mSearch.
     */
    private long couponsId = 0;
    private BeanSearch mSearch;
    private List<GoodListEntity> mGoodListEntityList;
    /**
     * Next page to request; it is set to 1 for a fresh load and advanced by handleDatas only after
     * a successful response.
     */
    private int mPage = 1;
    private AdapterGood mAdapterGood;

    /**
     * Callback of the row whose share was clicked last; handleGoodShareData answers it.
     */
    private AdapterHome.OnShareBack mOnShareBack;


    /**
     * Reads the search under the key data and the coupon id under couponsId, defaulting to 0. The
     * bundle is used without a check, so the fragment needs arguments.
     */
    protected void getArgumentData(Bundle bundle) {
        mSearch = (BeanSearch) bundle.getSerializable("data");
        couponsId = bundle.getLong("couponsId", 0);
    }

    /**
     * The adapter must exist before setSpanCountType runs, so that setAdapter can pass it the span
     * type. Because this runs after initWidget, the last two lines switch off the pull-to-refresh
     * and load-more that initWidget just enabled.
     */
    protected void getData() {
        getArgumentData(getArguments());
        initAdapter();
        setSpanCountType(SpanCountType.ONE_SPAN);
        refreshData(mSearch);
        vRefreshListView.setEnableLoadMore(false);
        vRefreshListView.setEnableRefreshing(false);
    }

    public void refreshData(BeanSearch search) {
        // A new search or sort starts again at page 1, so its answer replaces the list.
        mPage = 1;
        loadData(search);
    }

    private void loadData(BeanSearch search) {
        if (couponsId != 0) {
            // The coupon id is sent as its decimal string, e.g. 42 becomes "42"; mPage is not sent
            // on this path.
            mPresenter.getGoodsByUseCouponsId(couponsId + "");
        } else if (search != null) {
            // Requests 20 items per page. Opened with neither a search nor a coupon (the good
            // detail's coupon link), nothing is requested.
            mPresenter.queryGoodsForListDatas(search.searchKey, search.condition, search.judge, mPage, 20);
        }
    }

    /**
     * The new id only takes effect on the next loadData call.
     */
    public void setCouponsId(long couponsId) {
        this.couponsId = couponsId;
    }

    /**
     * Share panel handed to AdapterGood; initWidget finds it before getData builds the adapter.
     */
    private GoodDetailShare vShare;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        vRefreshListView = (PullRefreshRecyclerView) findViewById(R.id.fgl_refres_listview);
        vShare = (GoodDetailShare) findViewById(R.id.fh_Share);
        vTop = (ImageView) findViewById(R.id.fgl_top);
        vRefreshListView.setEnableRefreshing(true);
        vRefreshListView.setEnableLoadMore(true);
        addLister();
        getData();
    }

    /**
     * onRefresh restarts at page 1; onLoadMore requests the current mPage, which handleDatas has
     * already moved past the last page received.
     */
    private void addLister() {
        vRefreshListView.setIXListViewListener(new PullRefreshView.IXListViewListener() {
            @Override
            public void onRefresh(BGARefreshLayout refreshLayout) {
                mPage = 1;
                refreshData(mSearch);
            }

            @Override
            public void onLoadMore(BGARefreshLayout refreshLayout) {
                loadData(mSearch);
            }
        });

        vTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vRefreshListView.scrollToPosition(0);
            }
        });


        vRefreshListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int first = 0;
                // Each layout type reads from its own manager, created by setLinearLayout or
                // setGridLayout; a type that is neither leaves first at 0, which hides the button.
                if (spanCountType == SpanCountType.ONE_SPAN) {
                    first = linearLayout.findFirstVisibleItemPosition();
                } else if (spanCountType == SpanCountType.TWO_SPAN) {
                    first = gridLayoutManager.findFirstVisibleItemPosition();
                }
                if (spanCountType == SpanCountType.ONE_SPAN) {
                    // In one column the back-to-top button shows once row 12 is the first visible,
                    // in the grid once item 20 is; e.g. in the grid, first visible 19 hides it and
                    // 20 shows it.
                    if (first >= 12) {
                        vTop.setVisibility(View.VISIBLE);
                    } else {
                        vTop.setVisibility(View.GONE);
                    }
                } else {
                    if (first >= 20) {
                        vTop.setVisibility(View.VISIBLE);
                    } else {
                        vTop.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_list;
    }

    private SpanCountType spanCountType = SpanCountType.ONE_SPAN;

    /**
     * Needs vRefreshListView set, since setLinearLayout and setGridLayout use it without a check;
     * the null checks only guard the background colour. Any value other than ONE_SPAN gets the
     * two-column grid.
     */
    public void setSpanCountType(SpanCountType spanCountType) {
        this.spanCountType = spanCountType;
        if (spanCountType == SpanCountType.ONE_SPAN) {
            if (vRefreshListView != null) {
                vRefreshListView.setBackgroundColor(getResources().getColor(R.color.white));
            }
            setLinearLayout();
        } else {
            setGridLayout();
            if (vRefreshListView != null) {
                vRefreshListView.setBackgroundColor(getResources().getColor(R.color.color_F5F5F5));
            }
        }

        // Tells the adapter the new type and rebinds all rows so they match the new layout.
        setAdapter();
    }

    LinearLayoutManager linearLayout;

    /**
     * Builds a new vertical manager on each call; the scroll listener reads this field for
     * one-column positions.
     */
    public void setLinearLayout() {
        linearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        vRefreshListView.setLayoutManager(linearLayout);
    }

    GridLayoutManager gridLayoutManager;

    /**
     * Two columns; the scroll listener reads this field in grid mode.
     */
    public void setGridLayout() {
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        vRefreshListView.setLayoutManager(gridLayoutManager);
    }

    private void initAdapter() {
        mAdapterGood = new AdapterGood(getContext(), vShare);
        vRefreshListView.setAdapter(mAdapterGood);
        mAdapterGood.setOnShareClick(new AdapterHome.OnShareClick() {
            @Override
            public void click(String s, AdapterHome.OnShareBack onShareBack) {
                // Stored before the request so that handleGoodShareData can answer this row; a
                // later click replaces it.
                mOnShareBack = onShareBack;
                // s must be a decimal integer; otherwise parseInt throws, the exception is printed
                // and no share request is sent.
                try {
                    mPresenter.getShareInfo(GlobalInfo.getInstance().getInvitationCode(), Integer.parseInt(s));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setAdapter() {
        if(mAdapterGood != null){
            mAdapterGood.setSpanCountType(spanCountType);
            mAdapterGood.notifyDataSetChanged();
        }

    }

    @Override
    public void handleDatas(BaseResult<List<GoodListEntity>> data) {
        // Both indicators are ended first, so they stop whichever request just finished.
        vRefreshListView.loadMoreComplete();
        vRefreshListView.refreshComplete();
        if (data.success) {
            if (mGoodListEntityList == null) {
                mGoodListEntityList = new ArrayList<>();
            }
            // Page 1 replaces the list with the response data, which may be null; later pages
            // append only non-null data. E.g. after page 1 mPage is 2, so the next load-more asks
            // for page 2 and appends it.
            if (mPage == 1) {
                mGoodListEntityList = data.getData();
            } else if (data.getData() != null) {
                mGoodListEntityList.addAll(data.getData());
            }
            // Only a successful response advances the page, so after a failure the same page is
            // requested on the next load.
            mPage++;
        }
        if (mGoodListEntityList != null && data.getTotalPages() >= mGoodListEntityList.size()) {
            vRefreshListView.setEnableLoadMore(false);
        } else {
            vRefreshListView.setEnableLoadMore(false);
        }
        // Runs even when the response failed, rebinding the list kept from earlier pages.
        mAdapterGood.setDatas(mGoodListEntityList);
        mAdapterGood.notifyDataSetChanged();
    }

    /**
     * True when at least one good is held; false before any data arrives or after an empty or null
     * first page.
     */
    public boolean getGoodListSize() {
        return mGoodListEntityList != null && mGoodListEntityList.size() > 0;
    }

    /**
     * Leaves the list and mPage unchanged, so the next load asks for the same page again.
     */
    @Override
    public void handleError(Throwable t) {
        vRefreshListView.loadMoreComplete();
        vRefreshListView.refreshComplete();
    }

    /**
     * Answers the last stored row callback; a reply that arrives before any share click is
     * dropped.
     */
    @Override
    public void handleGoodShareData(GoodShareInfoEntity data) {
        if (mOnShareBack != null) {
            mOnShareBack.onBack(data);
        }
    }

    @Override
    public void handleShareError(Throwable t) {
        ToastUtil.showToast(mContext, "网络异常");
    }

    /**
     * Builds the Dagger component from the app component and a GoodListModule bound to this view,
     * then injects the presenter into the fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGoodListComponent
                .builder()
                .appComponent(appComponent)
                .goodListModule(new GoodListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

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
