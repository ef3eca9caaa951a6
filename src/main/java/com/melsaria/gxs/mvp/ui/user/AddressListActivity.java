/*
 * Shows the user's delivery addresses and lets them add, edit, delete or choose a default one. The
 * list is reloaded from the presenter on every onStart, so changes saved in AddressAddActivity
 * appear on return. Row actions arrive through the adapter's IOprateAddress callbacks. Delete and
 * default requests store the row position in a field, and the matching presenter callback later
 * uses it to update the adapter. When the "source" extra equals SUBMIT_ORDER, tapping a row posts
 * that address on EventBus and closes the screen.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerAddressListComponent;
import com.melsaria.gxs.di.module.AddressListModule;
import com.melsaria.gxs.di.presenter.AddressListPresenter;
import com.melsaria.gxs.mvp.contract.AddressListContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseEntity;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventAddressList;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.melsaria.gxs.mvp.ui.View.WarmDialog;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.user.adapter.AddressListAdapter;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;

import java.util.List;

import org.simple.eventbus.EventBus;

public class AddressListActivity extends BaseToolbarActivity<AddressListPresenter> implements AddressListAdapter.IOprateAddress, AddressListContract.View {

    /**
     * This value of the "source" extra turns row taps into pick-and-return mode.
     */
    public static final String SUBMIT_ORDER = "submit_order";

    @BindView(R.id.rvList)
    RecyclerView rvList;

    @BindView(R.id.btnAddAddress)
    TextView btnAddAddress;

    @BindView(R.id.addl_empty)
    LinearLayout addAddressEmpty;

    AddressListAdapter mAdapter;
    WarmDialog dialog;

    /**
     * Null when the intent has no "source" extra; in that case row taps do nothing.
     */
    private String mSource;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddressListComponent
                .builder()
                .appComponent(appComponent)
                .addressListModule(new AddressListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getIntent() != null) {
            mSource = getIntent().getStringExtra("source");
        }
        mViewDivider.setVisibility(View.GONE);
        // One dialog is reused for every delete confirmation, and deleteAddress replaces its
        // listener each time.
        dialog = new WarmDialog(this);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitle("收货地址");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(view -> AddressListActivity.this.finish());
        mAdapter = new AddressListAdapter();
        mAdapter.setIDalateAddress(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // addressEntities is set only after a non-empty list loads, so taps before the
                // first successful load are ignored.
                if (SUBMIT_ORDER.equals(mSource) && addressEntities != null) {
                    AddressEntity addressEntity = mAdapter.getData().get(position);
                    EventAddressList addressList = new EventAddressList();
                    addressList.addressEntity = addressEntity;
                    EventBus.getDefault().post(addressList);
                    finish();
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // The loading state stays until handleAddressListDatas hides it.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from the add or edit screen, so those screens'
        // changes show up through this reload.
        mPresenter.getAddressListData();
    }

    @OnClick({R.id.btnAddAddress, R.id.btnAddAddress1})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddAddress:
            case R.id.btnAddAddress1:
                // Both buttons open a blank add form, because no "address" extra is passed.
                startActivityForResult(new Intent(this, AddressAddActivity.class), 1);
                break;
        }
    }

    /**
     * These positions are stored when a request starts and read when its result arrives. A second
     * request of the same kind sent before the first one answers overwrites them.
     */
    private int mDefaultPosition;
    private int mDeletePosition;

    @Override
    public void deleteAddress(int position, AddressEntity object) {

        dialog.setDigViewTxt("确定删除地址吗？", "", "确定", "取消");
        dialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                // The position is stored only on confirm, so cancelling leaves the earlier value
                // untouched.
                mDeletePosition = position;
                showDialogForProgress();
                mPresenter.deleteAddressData(object.addressId + "");
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void editAddress(int position, AddressEntity item) {
        Intent intent = new Intent(this, AddressAddActivity.class);
        intent.putExtra("address", item);
        // The row's entity goes in as the "address" extra, which switches AddressAddActivity into
        // edit mode.
        startActivityForResult(intent, 101);
    }

    @Override
    public void setDefaultAddress(int position, AddressEntity item) {
        // Only turning a non-default row on calls the presenter, and the adapter's default marker
        // moves later in handleDefaultAddressDatas. Turning the current default off changes only
        // the local flag and sends no request.
        if (item.isDefault.equals("1")) {
            item.isDefault = "0";
        } else {
            String addressID = item.addressId + "";
            mPresenter.getDefaultAddressData(addressID);
            item.isDefault = "1";
        }
        mDefaultPosition = position;
    }

    @Override
    public void handAddressListError(Throwable throwable) {
        closeDialog();
        ToastUtil.showToast(this, "网络异常");
    }

    @Override
    public void handError(Throwable throwable) {
        closeDialog();
        ToastUtil.showToast(this, "网络异常");
    }

    private List<AddressEntity> addressEntities;

    @Override
    public void handleAddressListDatas(BaseResult<List<AddressEntity>> result) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        closeDialog();
        if (result.success) {
            if (result.getData() != null && result.getData().size() > 0) {
                addressEntities = result.getData();
                for (int i = 0; i < result.getData().size(); i++) {
                    if ("1".equals(result.getData().get(i).isDefault)) {
                        mAdapter.updateDefaultData(i);
                    }
                }
                if (result.getData().size() > 0) {
                    btnAddAddress.setVisibility(View.VISIBLE);
                    addAddressEmpty.setVisibility(View.GONE);
                } else {
                    btnAddAddress.setVisibility(View.INVISIBLE);
                    addAddressEmpty.setVisibility(View.VISIBLE);
                }
                mAdapter.replaceData(result.getData());
                mAdapter.notifyDataSetChanged();
                btnAddAddress.setVisibility(View.VISIBLE);
            } else {
                btnAddAddress.setVisibility(View.INVISIBLE);
                addAddressEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            btnAddAddress.setVisibility(View.INVISIBLE);
            addAddressEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void handleDeleteAddressDatas(BaseResult<BaseEntity> result) {
        closeDialog();
        if (result.success) {
            // Removes the row at the position saved in deleteAddress. If no rows remain, it
            // switches to the empty layout.
            mAdapter.remove(mDeletePosition);
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getData().size() > 0) {
                btnAddAddress.setVisibility(View.VISIBLE);
                addAddressEmpty.setVisibility(View.GONE);
            } else {
                btnAddAddress.setVisibility(View.INVISIBLE);
                addAddressEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToast(this, result.reason);
        }


    }

    @Override
    public void handleDefaultAddressDatas(BaseResult<BaseEntity> result) {
        closeDialog();
        if (result.success) {
            // The adapter's default marker moves to the saved position only after the server
            // confirms the change.
            mAdapter.updateDefaultData(mDefaultPosition);
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(this, result.reason);
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_list;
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
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
