/*
 * Shows the user's rice-ticket entries in two tabs, which the presenter fetches with status 1
 * (rlRiceUnUse) or status 2 (rlRiceOut), along with a redemption-code box and a delete mode.
 * Clicks arrive in onBtnClick, which calls the presenter. The presenter answers through
 * handleRiceData, handleActivation and handleRemoveCoupons, which refresh the list or reload it.
 * mStatus holds the status last requested and decides whether a tab click fetches again. isEdit
 * holds delete mode, and isSelectAll mirrors the select-all icon. The ids of selected rows live in
 * RiceListAdapter, which is read when deleting.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerMineRiceComponent;
import com.melsaria.gxs.di.module.MineRiceModule;
import com.melsaria.gxs.di.presenter.MineRicePresenter;
import com.melsaria.gxs.mvp.contract.MineRiceContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;
import com.melsaria.gxs.mvp.ui.user.adapter.RiceListAdapter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粮票
 */

public class MineRiceActivity extends HBaseTitleActivity<MineRicePresenter> implements MineRiceContract.View, RiceListAdapter.IConpousListener {


    @BindView(R.id.tvRiceGet)
    TextView tvRiceGet;
    @BindView(R.id.tvRiceHave)
    TextView tvRiceHave;
    @BindView(R.id.rlRiceList)
    RecyclerView rlRiceList;
    @BindView(R.id.etKeyInput)
    EditText etKeyInput;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tvConvert)
    TextView tvConvert;
    @BindView(R.id.fsc_edit_select)
    ImageView ivEditSelect;
    /**
     * Created in initWidget; it holds the rows and the selected ids that tvDelete and select-all
     * work on.
     */
    private RiceListAdapter mAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module wraps this activity as the contract's view. inject fills mPresenter, which
        // initWidget and the click paths call.
        DaggerMineRiceComponent.builder()
                .appComponent(appComponent)
                .mineRiceModule(new MineRiceModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_rice;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("我的粮票");//中间  标题
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(view -> MineRiceActivity.this.finish());
        mViewDivider.setVisibility(View.GONE);
        mAdapter = new RiceListAdapter();
        mAdapter.setIConpousListener(this);
        rlRiceList.setLayoutManager(new LinearLayoutManager(this));
        rlRiceList.setAdapter(mAdapter);
        // Starting with an empty list keeps the RecyclerView empty until the first fetch answers.
        List<CouponsEntity> list = new ArrayList<CouponsEntity>();
        mAdapter.replaceData(list);
        mAdapter.isMineRice(true);
        ivClear.setVisibility(View.GONE);
        etKeyInput.addTextChangedListener(new KeyWordInput());
        // A fetch always sets NETWORK_LOADING when it starts. handleRiceData and hideLoading set it
        // back to HIDE_LAYOUT.
        mPresenter.getTraceData(mStatus);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }


    /**
     * Delete mode. Only the right title button listener installed in the rlRiceOut case turns it
     * on; the rlRiceUnUse case turns it off.
     */
    boolean isEdit = false;

    @OnClick({R.id.ivClear, R.id.tvConvert, R.id.rlRiceOut, R.id.tvDelete, R.id.rlRiceUnUse, R.id.asc_edit_select_ll})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                // Setting empty text also fires KeyWordInput, which hides this icon and switches
                // tvConvert to its disabled background.
                etKeyInput.setText("");
                break;
            case R.id.tvDelete:
                // The request is built from the ids the adapter holds as selected. An empty result
                // means nothing is checked, and then no request is sent.
                String ids = mAdapter.getCouponsIdsStr();
                if (TextUtils.isEmpty(ids)) {
                    HToast.showShort("请选中粮票");
                } else {
                    mPresenter.removeCoupons(ids);
                }
                break;
            case R.id.tvConvert:
                // KeyWordInput enables tvConvert on raw length, so input of only spaces looks
                // enabled but is refused here.
                if (TextUtils.isEmpty(etKeyInput.getText().toString().trim())) {
                    HToast.showShort("请输入兑换码");
                } else {
                    // Adding "" turns the Editable into a String. Input made only of spaces is
                    // caught by the empty check above.
                    String code = etKeyInput.getText() + "";
                    mPresenter.activation(code.trim());
                }
                break;
            case R.id.rlRiceOut:
                // The right title button and its listener are installed again on every click of
                // this tab. The bottom wrapper is visible only while edit mode is on.
                if (isEdit) {
                    mTitleBar.setRightBtnOnlyText("取消");
                    mTitleBar.setRightBtnTextColor(Color.parseColor("#333333"));
                } else {
                    mTitleBar.setRightBtnOnlyImage(R.drawable.icon_delete);
                }
                // Each tap flips isEdit, shows the 取消 text while delete mode is on or the delete
                // icon while it is off, and passes the mode to the adapter.
                mTitleBar.setRightBtnOnClickListen(view -> {
                    isEdit = !isEdit;
                    if (isEdit) {
                        mTitleBar.setRightBtnOnlyText("取消");
                        mTitleBar.setRightBtnTextColor(Color.parseColor("#333333"));
                    } else {
                        mTitleBar.setRightBtnOnlyImage(R.drawable.icon_delete);
                    }
                    mAdapter.setEditer(isEdit);
                    findViewById(R.id.rlBottomWrapper).setVisibility(isEdit ? View.VISIBLE : View.GONE);
                });

                // The active tab's text is red and its underline is shown. The other tab is grey
                // and its underline is INVISIBLE, so the underline still keeps its space.
                tvRiceGet.setTextColor(Color.parseColor("#666666"));
                tvRiceHave.setTextColor(Color.parseColor("#ED0000"));
                findViewById(R.id.vRiceGetLine).setVisibility(View.INVISIBLE);
                findViewById(R.id.vRiceHaveLine).setVisibility(View.VISIBLE);
                mAdapter.isOutRice(true);
                // Only a change of tab fetches. A second tap on rlRiceOut while mStatus is already
                // 2 just restyles the tab.
                if (mStatus != 2) {
                    mStatus = 2;
                    mPresenter.getTraceData(mStatus);
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                }

                break;
            case R.id.rlRiceUnUse:
                // Switching to this tab ends delete mode and hides the bottom bar, so neither
                // carries over from the rlRiceOut tab.
                isEdit = false;
                findViewById(R.id.rlBottomWrapper).setVisibility(View.GONE);
                mTitleBar.setRightBtnOnlyImage(0);
                mAdapter.setEditer(false);

                tvRiceHave.setTextColor(Color.parseColor("#666666"));
                tvRiceGet.setTextColor(Color.parseColor("#ED0000"));
                findViewById(R.id.vRiceGetLine).setVisibility(View.VISIBLE);
                findViewById(R.id.vRiceHaveLine).setVisibility(View.INVISIBLE);
                mAdapter.isOutRice(false);
                // handleActivation depends on this check. It sets mStatus to 2 first, so the click
                // reloads status 1 even when that tab is already shown.
                if (mStatus != 1) {
                    mStatus = 1;
                    mPresenter.getTraceData(mStatus);
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                }

                break;
            case R.id.asc_edit_select_ll:
                // The flag flips first. Then each row's logId, turned into a String, is added to
                // or removed from the adapter's selection. For example, with 3 rows and the flag
                // turning on, all 3 ids are added; turning it off removes the same 3.
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    ivEditSelect.setImageResource(R.drawable.icon_frame_select);
                } else {
                    ivEditSelect.setImageResource(R.drawable.icon_frame);
                }
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    String id = mAdapter.getItem(i).logId + "";
                    if (isSelectAll) {
                        mAdapter.addRiceId(id);
                    } else {
                        mAdapter.removeRiceId(id);
                    }
                }
                // Rebinds every row so the rows show the changed selection.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }


    @Override
    public void handleRiceData(List<CouponsEntity> list) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null list and an empty list both show noData, and the adapter gets a new empty list
        // rather than null.
        if (list == null || list.size() == 0) {
            findViewById(R.id.noData).setVisibility(View.VISIBLE);
            mAdapter.replaceData(new ArrayList<>());
        } else {
            findViewById(R.id.noData).setVisibility(View.GONE);
            mAdapter.replaceData(list);
        }
    }

    @Override
    public void handleActivation(BaseResult resultBean) {
        // On success the screen switches to the rlRiceUnUse tab and reloads it. The reason text is
        // shown whether the call worked or not.
        if (resultBean.success) {
            mStatus = 2;
            findViewById(R.id.rlRiceUnUse).performClick();
        }
        HToast.showShort(resultBean.reason);
    }

    @Override
    public void handleRemoveCoupons(BaseResult resultBean) {
        // After a successful delete, the selection is cleared and the status 2 list is fetched
        // again without changing mStatus. On failure, only the reason is shown.
        if (resultBean.success) {
            mAdapter.clearRiceIds();
            mPresenter.getTraceData(2);
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            HToast.showShort(resultBean.reason);
        }
    }

    /**
     * Status of the list last requested: 1 for rlRiceUnUse and 2 for rlRiceOut. It starts at 1,
     * which matches the fetch in initWidget.
     */
    private int mStatus = 1;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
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

    @Override
    public void userConpous(CouponsEntity couponsEntity) {

    }

    @Override
    public void getConpous(CouponsEntity couponsEntity) {

    }

    @Override
    public void showNoData(String str) {

    }

    /**
     * Whether select-all is on. onBtnClick flips it, and showSelectAll sets it from outside.
     */
    private boolean isSelectAll = false;

    @Override
    public void showSelectAll(boolean isSelectAll) {
        // The flag is updated together with the icon, so the next select-all click flips from the
        // state shown on screen.
        this.isSelectAll = isSelectAll;
        if (isSelectAll) {
            ivEditSelect.setImageResource(R.drawable.icon_frame_select);
        } else {
            ivEditSelect.setImageResource(R.drawable.icon_frame);
        }
    }


    /**
     * Keeps the clear icon and the tvConvert background in step with whether the code box holds
     * any characters, spaces included.
     */
    private class KeyWordInput implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
                tvConvert.setBackgroundResource(R.drawable.shape_mine_rice_convert_enable);
            } else {
                ivClear.setVisibility(View.GONE);
                tvConvert.setBackgroundResource(R.drawable.shape_mine_rice_convert_disable);
            }
        }
    }
}
