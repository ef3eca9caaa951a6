/*
 * Shows the user's cart, keeps the bottom bar's totals in step with the rows chosen in
 * AdapterShopCart, and sends cart actions to ShopCartPresenter. Each action (quantity change,
 * submit, follow, delete, clearing invalid items) calls a presenter method and opens the shared
 * progress dialog. The matching handle callback then updates the adapter, recomputes totals
 * through commitResult and closes the dialog with dismiss. getData is the reload path: it runs at
 * widget setup, on every onStart and after a delete or follow succeeds. A quantity change keeps
 * the row, new count and adapter callback in fields until the update reply arrives.
 */
package com.melsaria.gxs.mvp.ui.shopcart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerShopCartComponent;
import com.melsaria.gxs.di.module.ShopCartModule;
import com.melsaria.gxs.di.presenter.ShopCartPresenter;
import com.melsaria.gxs.mvp.contract.ShopCartContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.model.entity.good.GoodCartEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitEntity;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertDialog;
import com.melsaria.gxs.mvp.ui.View.dialog.ProgressDialog;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;
import com.melsaria.gxs.mvp.ui.order.ActivitySubmitOrder;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.shopcart.adapter.AdapterShopCart;
import com.melsaria.gxs.mvp.ui.util.ActivityUtil;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class FragmentShopCart extends HBaseFragment<ShopCartPresenter> implements ShopCartContract.View {
    // 购物车
    private PullRefreshRecyclerView vPullRefreshRecyclerView;
    // 未登录情况
    private LinearLayout vNoLogin;
    private TextView vLogin;
    // 标题
    private LinearLayout vTitleEdit;
    private TextView vTitleContent;
    private LinearLayout vBack;
    private RelativeLayout vRLComplete, vRLEdit;
    // 底部工具类
    private LinearLayout vBottom;
    private LinearLayout vSelectLL, vEditSelectLL;
    private ImageView vSelectImage, vSelectEditImage;
    private TextView vTotal, vPreferential, vIncome;
    private TextView vSubmit;
    TextView vDeleteCart, vFollow;
    private LinearLayout vSy;

    // 适配器
    private AdapterShopCart adapterShopCart;

    /**
     * Mirrors the adapter's select-all state: a select-all tap flips it, and commitResult resets
     * it from adapterShopCart.getSelectAll().
     */
    private boolean selectAll;

    // 购物车模式 EDIT:编辑 COMPLETE:完成
    private boolean isTitleEdit = true;
    /**
     * Callback, row and count from the latest updateNum request, kept so
     * handleUpdateShopCartNumDatas can pass the accepted count back; a second change before the
     * reply overwrites all three.
     */
    private AdapterShopCart.OnNumResultInterface mOnNumResultInterface;
    private GoodCartEntity.ValidGoodsEntity.CartsEntity numCart;
    private int updateNum;

    /**
     * Created lazily by showDialog and set back to null by dismiss, so each busy period gets a new
     * dialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Read from the "source" argument, which gives -1 when arguments exist without that key; with
     * no arguments at all it stays 0.
     */
    public int mSource;
    public int mConllectSkId;
    /**
     * JSON of the selected Sku list, built on submit and reused as the "data" extra when the order
     * screen opens.
     */
    private String mSkuJson;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initWidget(Bundle saveInstanceState) {
        super.initWidget(saveInstanceState);
        vPullRefreshRecyclerView = findViewById(R.id.fsc_recyclerView);
        // 未登录情况
        vNoLogin = findViewById(R.id.no_login);
        vLogin = findViewById(R.id.fsc_login);
        // 标题
        vTitleEdit = findViewById(R.id.fsc_title_edit);
        vTitleContent = findViewById(R.id.fsc_title_content);
        vBack = findViewById(R.id.fsc_back);
        vRLComplete = findViewById(R.id.fsc_complete);
        vRLEdit = findViewById(R.id.fsc_edit);
        // 底部工具类
        vBottom = findViewById(R.id.fsc_bottom);
        vSelectLL = findViewById(R.id.asc_select_ll);
        vSelectImage = findViewById(R.id.asc_select);
        vEditSelectLL = findViewById(R.id.asc_edit_select_ll);
        vSelectEditImage = findViewById(R.id.fsc_edit_select);
        vTotal = findViewById(R.id.fsc_total);
        vPreferential = findViewById(R.id.fsc_preferential);
        vIncome = findViewById(R.id.fsc_income);
        vSubmit = findViewById(R.id.fsc_submit);
        vDeleteCart = findViewById(R.id.fsc_delete_cart);
        vFollow = findViewById(R.id.fsc_follow);
        vSy = findViewById(R.id.fsc_sy);

        // Refresh and load-more are off, so the list changes only when a presenter reply reaches
        // the adapter.
        vPullRefreshRecyclerView.setEnableRefreshing(false);
        vPullRefreshRecyclerView.setEnableLoadMore(false);
        adapterShopCart = new AdapterShopCart(getContext());
        vPullRefreshRecyclerView.setAdapter(adapterShopCart);
        vTitleEdit.setOnClickListener(v -> onClick(v));
        vSelectLL.setOnClickListener(v -> onSelectAllClick(v));
        vEditSelectLL.setOnClickListener(v -> onSelectAllClick(v));
        vSubmit.setOnClickListener(v -> onBottomClick(v));
        vDeleteCart.setOnClickListener(v -> onBottomClick(v));
        vFollow.setOnClickListener(v -> onBottomClick(v));
        vLogin.setOnClickListener(v -> onLoginClick(v));

        // Without arguments vBack keeps its layout visibility and mSource stays 0.
        if (getArguments() != null) {
            mSource = getArguments().getInt("source", -1);
            if (mSource == 1) {
                vBack.setVisibility(View.VISIBLE);
            } else {
                vBack.setVisibility(View.GONE);
            }
        }

        vBack.setOnClickListener(v -> getActivity().finish());
        getData();
        addAdapterListen();
    }

    /**
     * Toggles the title mode. When isTitleEdit becomes true, vRLComplete shows and the title reads
     * 编辑; otherwise vRLEdit shows and it reads 完成. Since the flag starts true, the first tap shows
     * vRLEdit.
     */
    public void onClick(View v) {
        vTitleEdit.setVisibility(View.VISIBLE);
        isTitleEdit = !isTitleEdit;
        // 编辑状态
        if (isTitleEdit) {
            vRLEdit.setVisibility(View.GONE);
            vRLComplete.setVisibility(View.VISIBLE);
            vTitleContent.setText("编辑");
        } else {
            vRLEdit.setVisibility(View.VISIBLE);
            vRLComplete.setVisibility(View.GONE);
            vTitleContent.setText("完成");
        }
    }

    public void onLoginClick(View v) {
        startActivity(new Intent(mContext, ActivityLogin.class));
    }

    /**
     * Both select-all rows share one flag, so tapping either flips it for both. The new value goes
     * to the adapter, and commitResult then repaints the totals and both checkbox images.
     */
    public void onSelectAllClick(View v) {
        selectAll = !selectAll;
        switch (v.getId()) {
            case R.id.asc_select_ll:
                break;
            case R.id.asc_edit_select_ll:
                // 全选点击
                break;
            default:
        }
        if (adapterShopCart != null) {
            adapterShopCart.setSelectAll(selectAll);

        }
        commitResult();
    }

    /**
     * Dispatches on the tapped view's id: submit, follow or delete.
     */
    public void onBottomClick(View v) {
        // 提交购物车
        if (v.getId() == R.id.fsc_submit) {
            // Submit turns each selected row into a Sku. For example, rows with SKUs 11 and 12 and
            // counts 2 and 1 become [{"skuId":11,"count":2},{"skuId":12,"count":1}].
            List<Sku> list = new ArrayList<>();
            if (adapterShopCart != null) {
                List<GoodCartEntity.ValidGoodsEntity.CartsEntity> selectEntity = adapterShopCart.getSelectEntity();
                // An empty selection stops here with a toast, before any request or dialog.
                if (selectEntity.size() <= 0) {
                    ToastUtil.showToast(mContext, "请选中商品");
                    return;
                }

                for (int i = 0; i < selectEntity.size(); i++) {
                    Sku sku = new Sku();
                    long skId =   selectEntity.get(i).getSkuId();
                    int count = selectEntity.get(i).getNum();
                    sku.skuId = skId;
                    sku.count = count;
                    list.add(sku);
                }
                mSkuJson = new Gson().toJson(list);
                mPresenter.submitOrderDatas(mSkuJson);
                showDialog();
            }
        }
        // 关注
        else if (v.getId() == R.id.fsc_follow) {
            // Follow joins the selected SKU ids with commas and no trailing comma, e.g. "11,12".
            // If id stays empty, no request is sent and no dialog opens.
            String id = "";
            if (adapterShopCart != null) {
                List<GoodCartEntity.ValidGoodsEntity.CartsEntity> selectEntity = adapterShopCart.getSelectEntity();
                if (selectEntity == null || selectEntity.size() <= 0) {
                    ToastUtil.showToast(mContext, "请选中商品");
                    return;
                }
                for (int i = 0; i < selectEntity.size(); i++) {
                    id += selectEntity.get(i).getSkuId();
                    if (i != selectEntity.size() - 1) {
                        id += ",";
                    }
                }
            }

            if (!TextUtils.isEmpty(id)) {
                mPresenter.addCollectionDatas(id);
                showDialog();
            }
        }
        // 删除购物车
        else if (v.getId() == R.id.fsc_delete_cart) {
            // Delete checks the selection first, then asks for confirmation. The positive button
            // reads the selection again, so the request uses the rows selected at confirmation
            // time.
            List<GoodCartEntity.ValidGoodsEntity.CartsEntity> selectEntity = adapterShopCart.getSelectEntity();
            if (selectEntity == null || selectEntity.size() <= 0) {
                ToastUtil.showToast(mContext, "请选中商品");
                return;
            }
            new AlertDialog.Builder(getContext())
                    .message("是否确认删除？").build()
                    .setIDialogImgClick1(new AlertDialog.IDialogImgClick1() {
                        @Override
                        public void NegativeClickListener(AlertDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void PositiveClickListener(AlertDialog dialog) {
                            dialog.dismiss();
                            String id = "";
                            if (adapterShopCart != null) {
                                List<GoodCartEntity.ValidGoodsEntity.CartsEntity> selectEntity = adapterShopCart.getSelectEntity();
                                // Joins cart ids here, not the SKU ids that follow uses, e.g.
                                // "301,302".
                                for (int i = 0; i < selectEntity.size(); i++) {
                                    id += selectEntity.get(i).getCartId();
                                    if (i != selectEntity.size() - 1) {
                                        id += ",";
                                    }
                                }
                            }

                            if (!TextUtils.isEmpty(id)) {
                                mPresenter.deleteShopcartDatas(id);
                                showDialog();
                            }
                        }
                    }).create1().show();
        }
    }

    /**
     * When logged in, this requests the list and hides the login panel; the title and bottom bars
     * are then shown or hidden by the adapter's isHaveCart callback. When logged out, it shows the
     * login panel, hides both bars and sets the adapter's refresh flag.
     */
    private void getData() {
        if (GlobalInfo.getInstance().isLogin()) {
            mPresenter.getShopcartListDatas();
            vNoLogin.setVisibility(View.GONE);
        } else {
            vNoLogin.setVisibility(View.VISIBLE);
            vTitleEdit.setVisibility(View.GONE);
            vBottom.setVisibility(View.GONE);
            if (adapterShopCart != null) {
                adapterShopCart.setRefreshData(true);
            }
        }
    }

    /**
     * Registers the adapter's callbacks. Quantity changes go to the presenter, selection changes
     * recompute totals, clearing invalid items asks for confirmation first, isHaveCart toggles the
     * title and bottom bars, and goShop posts EventMain(1) on the default event bus.
     */
    private void addAdapterListen() {
        if (adapterShopCart != null) {
            adapterShopCart.setOnShopCartInterface(new AdapterShopCart.OnShopCartInterface() {
                @Override
                public void updateNum(GoodCartEntity.ValidGoodsEntity.CartsEntity entity, int num, AdapterShopCart.OnNumResultInterface onri) {
                    // Stored so the update reply can hand this row and count back to onri once the
                    // server accepts them.
                    mOnNumResultInterface = onri;
                    numCart = entity;
                    updateNum = num;
                    mPresenter.updateShopcartNumDatas("" + entity.getCartId(), entity.getSkuId(), num);
                    showDialog();

                    commitResult();
                }

                @Override
                public void shopCarFail() {
                    new AlertDialog.Builder(getContext())
                            .message("确定清空失效宝贝吗？").build()
                            .setIDialogImgClick1(new AlertDialog.IDialogImgClick1() {
                                @Override
                                public void NegativeClickListener(AlertDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void PositiveClickListener(AlertDialog dialog) {
                                    dialog.dismiss();
                                    mPresenter.shopcarFailDatas();
                                    showDialog();
                                }

                            }).create1().show();
                }

                @Override
                public void selectCart() {
                    commitResult();
                }

                @Override
                public void isHaveCart(boolean isHave) {
                    if (isHave) {
                        vTitleEdit.setVisibility(View.VISIBLE);
                        vBottom.setVisibility(View.VISIBLE);
                    } else {
                        vTitleEdit.setVisibility(View.GONE);
                        vBottom.setVisibility(View.GONE);
                    }
                }

                @Override
                public void goShop() {
                    EventBus.getDefault().post(new EventMain(1));
                }
            });
        }
    }

    /**
     * Recomputes totals from the selected rows. A row with a positive num adds price×num to the
     * total and num to the count; a row with num 0 or less adds its price once and nothing to the
     * count. For example, rows (9.5, 2) and (3.0, 0) give a total of 22.0 and a count of 2, so the
     * button reads 去结算（2）.
     */
    private void commitResult() {
        if (adapterShopCart != null) {
            List<GoodCartEntity.ValidGoodsEntity.CartsEntity> selectEntity = adapterShopCart.getSelectEntity();
            double totalPrice = 0.00;
            int goodsCount = 0;
            if (selectEntity != null && selectEntity.size() > 0) {
                for (int i = 0; i < selectEntity.size(); i++) {
                    if (selectEntity.get(i).getNum() > 0) {
                        totalPrice += selectEntity.get(i).getPrice() * selectEntity.get(i).getNum();
                        goodsCount += selectEntity.get(i).getNum();
                    } else {
                        totalPrice += selectEntity.get(i).getPrice();
                    }
                }
            } else {
                totalPrice = 0.00;
            }

            // The total goes to formatMoney as a string; a null result leaves the previous text in
            // place.
            String format = ActivityUtil.formatMoney(totalPrice + "");
            if (format != null) {
                vTotal.setText("¥" + format);
            }

            // The discount and income lines always show the formatted value of 0.00.
            format = ActivityUtil.formatMoney(0.00 + "");
            if (format != null) {
                vPreferential.setText("¥" + format);
            }

            format = ActivityUtil.formatMoney(0.00 + "");
            if (format != null) {
                vIncome.setText("¥" + format);
            }

            vSubmit.setText("去结算（" + goodsCount + "）");
        }

        // Reads the flag back from the adapter, so the state from an earlier select-all tap gives
        // way to what the rows now report.
        selectAll = adapterShopCart.getSelectAll();
        if (selectAll) {
            vSelectImage.setBackgroundResource(R.drawable.icon_frame_select);
            vSelectEditImage.setBackgroundResource(R.drawable.icon_frame_select);
        } else {
            vSelectImage.setBackgroundResource(R.drawable.icon_frame);
            vSelectEditImage.setBackgroundResource(R.drawable.icon_frame);
        }

    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component with a ShopCartModule bound to this view, which injects
        // mPresenter.
        DaggerShopCartComponent.builder().appComponent(appComponent).shopCartModule(new ShopCartModule(this)).build().inject(this);

        if (mProgressDialog != null)
            mProgressDialog = new ProgressDialog(getContext());
    }

    @Override
    public void setData(Object data) {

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
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * 处理获取到的购物车的数据
     */
    @Override
    public void handleShopCartDatas(BaseResult<GoodCartEntity> result) {
        // Valid and invalid goods go into the adapter together. A missing result or data sets the
        // adapter's refresh flag instead. Either way, totals are recomputed and the dialog is
        // closed.
        if (result != null && adapterShopCart != null && result.getData() != null) {
            adapterShopCart.setValidGoodsCart(result.getData().getValidGoods());
            adapterShopCart.setInvalidGoodsCart(result.getData().getInvalidGoods());
            adapterShopCart.notifyDataSetChanged();
        } else {
            adapterShopCart.setRefreshData(true);
        }
        commitResult();
        dismiss();
    }

    /**
     * 处理修改购物车中的数量返回结果
     */
    @Override
    public void handleUpdateShopCartNumDatas(BaseResult<GoodCartEntity> result) {
        // Only on success is the stored callback told the new count; on failure numResult is not
        // called and the server's reason is shown.
        if (result.success) {
            if (mOnNumResultInterface != null)
                mOnNumResultInterface.numResult(numCart, updateNum);
            commitResult();
        } else {
            ToastUtil.showToast(mContext, result.reason);
        }
        dismiss();
    }

    /**
     * 处理失效宝贝
     */
    @Override
    public void handleShopFailDatas(BaseResult<GoodCartEntity> result) {
        // The dialog closes first. On success the adapter drops its invalid items locally, without
        // a reload from the server.
        dismiss();
        if (result.success) {
            if (adapterShopCart != null) {
                adapterShopCart.cleanShopFail();
                adapterShopCart.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(mContext, result.reason);
        }
    }

    /**
     * 处理删除购物车
     */
    @Override
    public void handleDeleteShopCartDatas(BaseResult<GoodCartEntity> result) {
        // On success the selected rows are removed from the adapter, the totals are recomputed,
        // and getData reloads the cart from the server.
        if (result.success) {
            adapterShopCart.deleteShopCart();
            commitResult();
            getData();
        } else {
            ToastUtil.showToast(mContext, result.reason);
        }
        dismiss();
    }

    @Override
    public void handleAddConllectionDatas(BaseResult<GoodCartEntity> result) {
        // On success getData reloads the cart but does not close the dialog; a later list reply
        // closes it through handleShopCartDatas or handleShopCartError. On failure the dialog
        // closes before the toast.
        if (result.success) {
            getData();
        } else {
            dismiss();
            ToastUtil.showToast(mContext, result.reason);
        }
    }

    /**
     * 处理提交订单返回数据
     */
    @Override
    public void handleSubmitOrderDatas(BaseResult<OrderSubmitEntity> result) {
        // On success, ActivitySubmitOrder opens with source "cart" and the same JSON in mSkuJson
        // that was submitted. On failure with resultCode 5024, the cart is reloaded before the
        // reason is shown.
        dismiss();
        if (result.success) {
            Intent intent = new Intent(mContext, ActivitySubmitOrder.class);
            intent.putExtra("source", "cart");
            intent.putExtra("data", mSkuJson);
            startActivity(intent);
        } else {
            if (5024 == result.resultCode) {
                getData();
            }
            ToastUtil.showToast(mContext, result.reason);
        }
    }

    @Override
    public void handleError(Throwable throwable) {
        // Shared failure path for the action requests: it shows a network-error toast and closes
        // the dialog.
        ToastUtil.showToast(mContext, "网络异常");
        dismiss();
    }

    @Override
    public void handleShopCartError(Throwable throwable) {
        // A failed list load hides the title and bottom bars, sets the adapter's refresh flag and
        // closes the dialog, without the toast that handleError shows.
        vTitleEdit.setVisibility(View.GONE);
        vBottom.setVisibility(View.GONE);
        adapterShopCart.setRefreshData(true);
        dismiss();
    }

    /**
     * Reuses the current dialog or creates a new one. Because dismiss clears the field, a show
     * after a dismiss always builds a fresh dialog.
     */
    private void showDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        } else {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.show();
        }

    }

    /**
     * Dismisses and drops the dialog; calling it again with no dialog does nothing.
     */
    private void dismiss() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the cart on every start, so returning from ActivityLogin after logging in
        // fetches the list.
        getData();

        // vSy is hidden when GlobalInfo reports isNormal and shown otherwise.
        if (GlobalInfo.getInstance().isNormal()) {
            vSy.setVisibility(View.GONE);
        } else {
            vSy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closes any open progress dialog together with the view.
        dismiss();
    }

    /**
     * One entry of the submit payload; Gson writes these public fields under the names skuId and
     * count.
     */
    public static class Sku {
        public long skuId;
        public int count;

    }
}
