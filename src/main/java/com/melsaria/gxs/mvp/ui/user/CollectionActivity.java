/*
 * Shows the user's saved goods as a paged list, with an edit mode for selecting and removing
 * entries and a share flow for a single entry. initWidget wires the title bar, adapter and
 * load-more listener, then asks the presenter for page 1. The presenter answers through
 * handleCollections, handleGoodShareData and handleRemoveCollections. mPage is shared by three
 * places: the load-more listener, handleCollections (which replaces the data on page 1 and appends
 * it otherwise) and a successful removal, which resets it to 1 and reloads. The selected good ids
 * live in the adapter, and the delete button reads them from there.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerCollectionsComponent;
import com.melsaria.gxs.di.module.CollectionsModule;
import com.melsaria.gxs.di.presenter.CollectionsPresenter;
import com.melsaria.gxs.mvp.contract.CollectionsContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.user.CollectionItemEntity;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.WarmDialog;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.user.adapter.CollectionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;

import java.util.List;

import org.simple.eventbus.EventBus;

public class CollectionActivity extends HBaseTitleActivity<CollectionsPresenter>
        implements CollectionsContract.View, CollectionAdapter.IShareListener {
    /**
     * Select-all toggle state, flipped by the select-all row and forced back to false by the
     * cancel button; it is not reset when edit mode is turned off.
     */
    private boolean isSelectAll = false;

    /**
     * True while edit mode is on. In edit mode, item taps no longer open the detail page and the
     * bottom action bar is visible.
     */
    private boolean isEdit = false;

    @BindView(R.id.tvEdit)
    TextView tvEdit;

    @BindView(R.id.rvTraceList)
    RecyclerView rvTraceList;
    @BindView(R.id.rlBottomWrapper)
    View rlBottomWrapper;

    @BindView(R.id.llNodata)
    View llNodata;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.fh_Share)
    GoodDetailShare vShare;
    CollectionAdapter mAdapter;

    @BindView(R.id.fsc_edit_select)
    ImageView ivEditSelect;

    /**
     * One-based page number sent to the presenter. It is incremented before each load-more request
     * and reset to 1 after a successful removal.
     */
    int mPage = 1;

    /**
     * Stored by showShare so that handleGoodShareData, which runs later when the share info
     * arrives, can pass it to the share view as an int.
     */
    private String skuId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view; the mPresenter used
        // in initWidget comes from this injection.
        DaggerCollectionsComponent
            .builder()
            .appComponent(appComponent)
            .collectionsModule(new CollectionsModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setRightBtnOnlyText("编辑");
        mTitleBar.setRightBtnTextColor(Color.parseColor("#333333"));
        mTitleBar.setTitle("收藏");
        mViewDivider.setVisibility(View.GONE);
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(v ->{
            finish();
        });
        // The bottom bar starts hidden because edit mode starts off. Pull-to-refresh is disabled,
        // so only load-more triggers further requests.
        rlBottomWrapper.setVisibility(View.GONE);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);

        mTitleBar.setRightBtnOnClickListen(v ->{
            // Each tap flips edit mode. It swaps the right button between the edit and cancel
            // labels, shows or hides the bottom bar, and passes the new mode to the adapter.
            isEdit =! isEdit;
            if (isEdit) {
                mTitleBar.setRightBtnOnlyText("取消");
                rlBottomWrapper.setVisibility(View.VISIBLE);
            } else {
                mTitleBar.setRightBtnOnlyText("编辑");
                rlBottomWrapper.setVisibility(View.GONE);
            }
            mAdapter.setEditer(isEdit);
        });

        rvTraceList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
             // Taps open the good detail only outside edit mode, and entries without actionparam
             // are ignored. goodsInfoId is concatenated into a string, so a goodsInfoId of 42 is
             // sent as the extra "42".
             if (!isEdit) {
                CollectionItemEntity entity = mAdapter.getItem(position);
                if (null == entity || null == entity.actionparam) {
                    return;
                }
                Intent intent = new Intent(this, GoodDetailActivity.class);
                intent.putExtra("goodId", entity.actionparam.goodsInfoId + "");
                intent.putExtra("skuId", entity.actionparam.skuId);
                startActivity(intent);
            }
        });
        rvTraceList.setAdapter(mAdapter);
        mAdapter.setCollection(true);
        mAdapter.setIShareListener(this);
        // First request, for page 1. The loading state set on the next line stays until
        // handleCollections or hideLoading hides it.
        mPresenter.getCollections(mPage);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, so the first scroll to the bottom asks for
                // page 2. Because mPage is no longer 1, handleCollections then appends instead of
                // replacing.
                mPage ++;
                mPresenter.getCollections(mPage);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNoData(String message) {

    }

    @Override
    public void handleCollections(List<CollectionItemEntity> arrayList) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A page shorter than 10 items means there is nothing more to load
        if (null != arrayList && arrayList.size() < 10) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            // A null list also lands here, so load-more stays enabled after a null response.
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Page 1 replaces the list, or shows the no-data view when the list is null or empty;
        // later pages are appended. For example, page 1 with 10 items replaces the list and keeps
        // load-more on, and page 2 with 3 items appends them and turns load-more off.
        if (mPage == 1) {
            if (null == arrayList || arrayList.size() == 0) {
                rvTraceList.setVisibility(View.GONE);
                llNodata.setVisibility(View.VISIBLE);
            } else {
                mAdapter.replaceData(arrayList);
                rvTraceList.setVisibility(View.VISIBLE);
            }
        } else {
            mAdapter.addData(arrayList);
        }
    }

    @Override
    public void handleGoodShareData(GoodShareInfoEntity infoEntity) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Runs after showShare has stored skuId. Integer.parseInt throws NumberFormatException
        // unless the stored string is a decimal integer.
        vShare.setSkuId(infoEntity, Integer.parseInt(skuId));
        vShare.show();
    }

    @Override
    public void showShare(String goodsInfo, String amount, String skuId) {
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        this.skuId = skuId;
        vShare.setAmount(amount);
        mPresenter.getShareInfo(GlobalInfo.getInstance().getInvitationCode(), Integer.parseInt(goodsInfo));
    }

    @Override
    public void showSelectAll(boolean selected) {
        if (selected) {
            ivEditSelect.setImageResource(R.drawable.icon_frame_select);
        } else {
            ivEditSelect.setImageResource(R.drawable.icon_frame);
        }
    }

    @Override
    public void hideLoading() {
        // Ends the load-more animation started by onLoadMore and hides the loading layout.
        mRefreshLayout.finishLoadMore();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleRemoveCollections(BaseResult result) {
        // On success, the list restarts from page 1 and the adapter's selection is cleared, so
        // removed ids are not sent again with a later delete.
        if (result.success) {
            mPage = 1;
            mAdapter.clearGoodIds();
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            mPresenter.getCollections(mPage);
        }
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Created lazily on the first delete tap and reused afterwards; its text and action listener
     * are set again on every tap.
     */
    WarmDialog dialog;
    @OnClick({R.id.tvDelete, R.id.tvCancel, R.id.ivBack, R.id.asc_edit_select_ll, R.id.tvGoBuy})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                // Delete needs at least one selected id; the adapter returns the whole selection
                // as a single string.
                String goodIds = mAdapter.getGoodIdsStr();
                if (TextUtils.isEmpty(goodIds)) {
                    HToast.showShort("请选中商品");
                    return;
                }
                if (null == dialog) {
                    dialog = new WarmDialog(this);
                }
                dialog.setDigViewTxt("确定取消收藏吗？", "", "确定", "取消");
                dialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
                    @Override
                    public void onSure() {
                        // The selection is read again at confirm time, so the request uses
                        // whatever is selected when the user confirms.
                        String goodIds = mAdapter.getGoodIdsStr();
                        if (!TextUtils.isEmpty(goodIds)) {
                            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                            mPresenter.removeCollections(goodIds);
                        }
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tvCancel:
                // Clears the selection and the select-all state but leaves edit mode on.
                mAdapter.clearGoodIds();
                isSelectAll = false;
                ivEditSelect.setImageResource(R.drawable.icon_frame);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.asc_edit_select_ll:
                isSelectAll =! isSelectAll;
                if (isSelectAll) {
                    ivEditSelect.setImageResource(R.drawable.icon_frame_select);
                } else {
                    ivEditSelect.setImageResource(R.drawable.icon_frame);
                }
                // Applies the new toggle to every loaded item that has actionparam, adding or
                // removing its goodsInfoId string. Pages not yet loaded are not selected.
                // notifyDataSetChanged then redraws the rows.
                for (int i = 0; i < mAdapter.getItemCount(); i ++) {
                    CollectionItemEntity entity = mAdapter.getItem(i);
                    if (null != entity.actionparam) {
                        String goodId = entity.actionparam.goodsInfoId + "";
                        if (isSelectAll) {
                            mAdapter.addGoodId(goodId);
                        } else {
                            mAdapter.removeGoodId(goodId);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tvGoBuy:
                // Opens the main screen and posts EventMain(1) on the default EventBus for its
                // subscribers.
                startActivity(new Intent(this, MainActivity.class));
                EventMain eventMain = new EventMain(1);
                EventBus.getDefault().post(eventMain);
                break;
            default:
        }
    }
}
