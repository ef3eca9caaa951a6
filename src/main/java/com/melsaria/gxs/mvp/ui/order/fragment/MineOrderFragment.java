/*
 * Shows a paged list of orders for one order type and routes each order's action buttons to
 * another screen, a confirm dialog or a presenter call. getInstance stores the type in the
 * arguments; initWidget reads it back, wires the adapter listeners and requests the first page,
 * and onLoadMore requests later pages with the same type. The presenter answers through
 * handleOrderData, handleReasonData and handleUpdateOrderStatus. A status change, a payment event
 * or a status event resets mPage to 1 and sets isRefresh, so the next result replaces the list
 * instead of being appended. Cancel and refund go through a cancel window owned by the host
 * activity, which calls back cancelOrder with the chosen reason.
 */
package com.melsaria.gxs.mvp.ui.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerMineOrderComponent;
import com.melsaria.gxs.di.module.MineOrderModule;
import com.melsaria.gxs.di.presenter.MineOrderPresenter;
import com.melsaria.gxs.mvp.contract.MineOrderContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.model.entity.event.EventPayOrderSuccess;
import com.melsaria.gxs.mvp.model.entity.event.EventUpdateOrderStatus;
import com.melsaria.gxs.mvp.model.entity.order.BuyAgainParams;
import com.melsaria.gxs.mvp.model.entity.order.OrderActionEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderListEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.melsaria.gxs.mvp.ui.View.CancelOrderWindow;
import com.melsaria.gxs.mvp.ui.View.WarmDialog;
import com.melsaria.gxs.mvp.ui.order.ActivitySubmitOrder;
import com.melsaria.gxs.mvp.ui.order.AfterSaleActivity;
import com.melsaria.gxs.mvp.ui.order.MineOrderActivity;
import com.melsaria.gxs.mvp.ui.order.OrderDetailActivity;
import com.melsaria.gxs.mvp.ui.order.OrderTraceActivity;
import com.melsaria.gxs.mvp.ui.order.adapter.MineOrderAdapter;
import com.melsaria.gxs.mvp.ui.payment.ActivityPayment;
import com.melsaria.gxs.mvp.ui.payment.bean.PayMentBean;
import com.melsaria.gxs.mvp.ui.user.OrderStatusActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MineOrderFragment extends
        HBaseRecyclerViewFragment<MineOrderPresenter>
        implements MineOrderContract.View, MineOrderAdapter.IOrderActionListener, CancelOrderWindow.IDeleteListener {

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /**
     * Assigned in getRecyclerAdapter; every other method reaches the list rows and listeners
     * through this field.
     */
    MineOrderAdapter mAdapter;

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        mAdapter = new MineOrderAdapter();
        return mAdapter;
    }


    private static final String TITLE = "title";
    private static final String TYPE = "type";


    /**
     * Puts title and type into the arguments bundle, which Android keeps when the fragment is
     * recreated; initWidget reads the type back from it.
     */
    public static MineOrderFragment getInstance(String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putInt(TYPE, type);
        MineOrderFragment fragment = new MineOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the component with a module that holds this fragment as the view, then injects the
     * presenter field through MineOrderFragment_MembersInjector.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineOrderComponent
                .builder()
                .appComponent(appComponent)
                .mineOrderModule(new MineOrderModule(this))
                .build()
                .inject(this);
    }

    /**
     * Order-list type from the arguments, sent with every getOrderData call; the value 1 also
     * switches the red dot on a MineOrderActivity host.
     */
    int type;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // getArguments() is non-null only for fragments built through getInstance.
        type = getArguments().getInt(TYPE);
        mAdapter.setOrderActionListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off, so reloads happen only in code that sets mPage to 1 and
        // isRefresh to true.
        mRefreshLayout.setEnableRefresh(false);
        // Tapping a row opens the order detail screen for that row's orderSn.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderEntity entity = mAdapter.getItem(position);
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("orderSn", entity.getOrderSn());
            startActivity(intent);
        });
        mPresenter.getOrderData(type, mPage);
        // The loading state stays until handleOrderData hides the layout or switches it to the
        // no-data state.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mEmptyLayout.setDrawableNoData(R.drawable.order_nodata);
        // The empty-state button opens MainActivity and posts EventMain(1) on the default event
        // bus.
        mEmptyLayout.findViewById(R.id.btnGo).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MainActivity.class);
            mContext.startActivity(intent);
            EventMain eventMain = new EventMain(1);
            EventBus.getDefault().post(eventMain);
        });

    }

    /**
     * Removes only the row at pos and rebinds the whole list; the entity argument is not read.
     */
    public void deleteOrder(int pos, OrderEntity entity) {
        mAdapter.remove(pos);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getOrderData(type, mPage);
    }

    @Override
    public void handleOrderData(OrderListEntity entity) {
        // A null entity or a null result list counts as no data.
        if (entity != null && entity.getResults() != null) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // After a reset such as handleUpdateOrderStatus (mPage = 1, isRefresh = true) the
            // results replace the list; on a plain load-more they are appended to it.
            if (isRefresh) {
                mAdapter.replaceData(entity.getResults());
            } else {
                mAdapter.addData(entity.getResults());
            }
            // For type 1, any non-null result turns the host's red dot on; an empty refresh below
            // turns it off.
            if (type == 1) {
                if (mContext instanceof MineOrderActivity) {
                    ((MineOrderActivity) mContext).showRedDot(true);
                }
            }
        } else {
            // With no data on a load-more, the list and the empty layout are left as they are.
            if (isRefresh) {
                mAdapter.replaceData(new ArrayList<>());
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                mEmptyLayout.setErrorMessage("暂无订单");
                mEmptyLayout.findViewById(R.id.btnGo).setVisibility(View.VISIBLE);
                if (type == 1) {
                    if (mContext instanceof MineOrderActivity) {
                        ((MineOrderActivity) mContext).showRedDot(false);
                    }
                }
            }

        }
    }

    @Override
    public void handleReasonData(List<OrderReasonEntity> list) {
        // Fills and shows the cancel window of the host activity; a null list, or a host that is
        // neither MineOrderActivity nor OrderStatusActivity, shows nothing.
        if (list != null) {
            if (mContext instanceof MineOrderActivity) {
                ((MineOrderActivity) mContext).cancelOrder.setDatas(list);
                ((MineOrderActivity) mContext).cancelOrder.show();
            } else if (mContext instanceof OrderStatusActivity) {
                ((OrderStatusActivity) mContext).cancelOrder.setDatas(list);
                ((OrderStatusActivity) mContext).cancelOrder.show();
            }

        }
    }

    @Override
    public void handleUpdateOrderStatus(BaseResult entity) {
        // Shows the server's reason text, then reloads the first page so the list reflects the new
        // status.
        HToast.showShort(entity.reason);
        mPage = 1;
        isRefresh = true;
        mPresenter.getOrderData(type, mPage);
    }

    /**
     * Serial of the order whose action was clicked last; cancelOrder reads it later, so the chosen
     * reason always goes to the most recently clicked order.
     */
    private String orderSn;
    /**
     * One dialog is reused for confirm-receipt and delete; its text and listener are replaced
     * before each show.
     */
    private WarmDialog dialog;

    @Override
    public void onOrderActionClick(OrderActionEntity action, OrderEntity entity, int position) {
        orderSn = entity.getOrderSn();
        switch (action.getActionCode()) {
            // The payment screen gets a PayMentBean that has only orderSn set.
            case "ORDER_PAY":
                Intent it = new Intent(mContext, ActivityPayment.class);
                PayMentBean bean = new PayMentBean();
                bean.orderSn = orderSn;
                it.putExtra("data", bean);
                startActivity(it);
                break;
            case "ORDER_TRACKING":
                Intent intent = new Intent(mContext, OrderTraceActivity.class);
                intent.putExtra("orderSn", orderSn);
                startActivity(intent);
                break;
            case "CONFIRM_RECEIPT":
                if (dialog == null) {
                    dialog = new WarmDialog(mContext);
                }
                dialog.setDigViewTxt("是否确定收货？", "", "确定", "取消");
                // On confirm, the status update is sent with an empty reason; its result comes
                // back through handleUpdateOrderStatus, which reloads page 1.
                dialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        mPresenter.updateOrderStatusByActionCode(action.getActionCode(), orderSn, "");
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            // Cancel registers this fragment as the window's listener and stores the action code,
            // then asks for reason list "1"; handleReasonData shows the window and the user's pick
            // returns through cancelOrder.
            case "ORDER_CANCELED":
                if (mContext instanceof MineOrderActivity) {
                    ((MineOrderActivity) mContext).cancelOrder.setDeleteListener(this);
                    ((MineOrderActivity) mContext).cancelOrder.setAction(action.getActionCode());
                } else if (mContext instanceof OrderStatusActivity) {
                    ((OrderStatusActivity) mContext).cancelOrder.setDeleteListener(this);
                    ((OrderStatusActivity) mContext).cancelOrder.setAction(action.getActionCode());
                }
                mPresenter.getReasonData("1");
                break;
            // Refund follows the same path as cancel, with reason list "2".
            case "REFUND_REFUND":
                if (mContext instanceof MineOrderActivity) {
                    ((MineOrderActivity) mContext).cancelOrder.setDeleteListener(this);
                    ((MineOrderActivity) mContext).cancelOrder.setAction(action.getActionCode());
                } else if (mContext instanceof OrderStatusActivity) {
                    ((OrderStatusActivity) mContext).cancelOrder.setDeleteListener(this);
                    ((OrderStatusActivity) mContext).cancelOrder.setAction(action.getActionCode());
                }
                mPresenter.getReasonData("2");
                break;
            case "BUY_AGAIN":
                // Without a goods list, buy-again does nothing.
                if (entity.getGoodsList() == null) {
                    return;
                }
                Intent intent2 = new Intent(mContext, ActivitySubmitOrder.class);
                List<BuyAgainParams> data = new ArrayList<>();
                // Each goods item becomes one BuyAgainParams holding skuId and count; the list is
                // sent to the submit screen as a single JSON string under "data".
                for (int i = 0; i < entity.getGoodsList().size(); i++) {
                    BuyAgainParams buyAgainParams = new BuyAgainParams();
                    buyAgainParams.skuId = entity.getGoodsList().get(i).getSkuId();
                    buyAgainParams.count = entity.getGoodsList().get(i).getCount();
                    data.add(buyAgainParams);
                }
                Gson gson = new Gson();
                String s = gson.toJson(data);
                intent2.putExtra("data", s);
                mContext.startActivity(intent2);
                break;
            case "VIEW_PROCESS":
                // Only the first goods item's serviceSn is passed; an empty goods list opens
                // nothing.
                if (entity.getGoodsList() != null && entity.getGoodsList().size() > 0) {
                    Intent afterSaleIntent = new Intent(mContext, AfterSaleActivity.class);
                    afterSaleIntent.putExtra("serviceSn", entity.getGoodsList().get(0).getServiceSn());
                    mContext.startActivity(afterSaleIntent);
                }
                break;
            case "REMOVE_COMPLETE":
                if (dialog == null) {
                    dialog = new WarmDialog(mContext);
                }
                dialog.setDigViewTxt("是否确定删除？", "", "确定", "取消");
                // On confirm, the delete is sent and the row at the position captured at click
                // time is removed at once, before handleUpdateOrderStatus reloads the list.
                dialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
                    @Override
                    public void onSure() {
                        dialog.dismiss();
                        mPresenter.updateOrderStatusByActionCode(action.getActionCode(), orderSn, "");
                        mAdapter.remove(position);
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }


    /**
     * On an EventPayOrderSuccess event, reloads page 1 so that it replaces the list.
     */
    @Subscriber
    public void onPayEvent(EventPayOrderSuccess success) {
        mPage = 1;
        isRefresh = true;
        mPresenter.getOrderData(type, mPage);
    }

    /**
     * On an EventUpdateOrderStatus event, reloads page 1 the same way.
     */
    @Subscriber
    public void onUpdateStatusEvent(EventUpdateOrderStatus status) {
        mPage = 1;
        isRefresh = true;
        mPresenter.getOrderData(type, mPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the load-more spinner started by the refresh layout.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showNoData(String message) {

    }

    @Override
    public void cancelOrder(String action, OrderReasonEntity entity) {
        // Called by the cancel window with the chosen reason; sends the stored action code, the
        // last clicked orderSn and that reason's id.
        mPresenter.updateOrderStatusByActionCode(action, orderSn, entity.reasonId);
    }
}
