/*
 * Shows a user's income summary in one of two modes chosen by the "type" argument: type 1 shows
 * pending income, and any other type shows accumulated income with a current-month figure.
 * initWidget reads the argument, adjusts the header views and asks the injected presenter for the
 * matching data. The presenter answers through handleSaleWaitIncomeData or handleOrderData. These
 * fill the amount views, show the libao list in the RecyclerView or an empty layout, and cache the
 * three category lists in fields. Clicks on the three category rows in onViewClick put the cached
 * list into the shared adapter and recolour the labels, so until a handler has cached a list,
 * clicking its row shows the empty layout.
 */
package com.melsaria.gxs.mvp.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerMineAccumulateIncomeComponent;
import com.melsaria.gxs.di.module.MineAccumulateIncomeModule;
import com.melsaria.gxs.di.presenter.MineAccumulateIncomePresenter;
import com.melsaria.gxs.mvp.contract.MineAccumulateIncomeContract;
import com.melsaria.gxs.mvp.model.entity.user.MineIncomeEntity;
import com.melsaria.gxs.mvp.ui.user.adapter.MineIncomeDetailAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.List;

/**
 * Implements the contract's View so the presenter can push results into it; mPresenter comes from
 * HBaseFragment and is filled by setupFragmentComponent.
 */
public class MineAccumulateIncomeFragment extends HBaseFragment<MineAccumulateIncomePresenter> implements MineAccumulateIncomeContract.View {
    private static final String TITLE = "title";
    private static final String TYPE = "type";
    /**
     * Holds the most recently created instance from getInstance; each call replaces it.
     */
    private static MineAccumulateIncomeFragment fragment;
    @BindView(R.id.tvTotalSale)
    TextView mTvTotalSale;
    @BindView(R.id.tvTotalSaleMoney)
    TextView mTvTotalSaleMoney;
    @BindView(R.id.tvMonthSale)
    TextView mTvMonthSale;
    @BindView(R.id.tvMonthSaleMoney)
    TextView mTvMonthSaleMoney;
    @BindView(R.id.libao)
    TextView mLibao;
    @BindView(R.id.libaoMoney)
    TextView mLibaoMoney;
    @BindView(R.id.person)
    TextView mPerson;
    @BindView(R.id.personMoney)
    TextView mPersonMoney;
    @BindView(R.id.qudao)
    TextView mQudao;
    @BindView(R.id.qudaoMoney)
    TextView mQudaoMoney;
    @BindView(R.id.rvSaleIncome)
    RecyclerView mRvSaleIncome;
    @BindView(R.id.ll_data)
    LinearLayout mLLData;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpey;
    /**
     * One adapter instance serves every list: setdata replaces its rows and it is set on the
     * RecyclerView again each time a list is shown.
     */
    private MineIncomeDetailAdapter mineIncomeDetailAdapter;
    private static int FragmentPosition;
    /**
     * Lists from the pending-income response, read by onViewClick when type is not 0; each stays
     * null until a response brings a non-empty list, and a null list makes the click show the
     * empty layout.
     */
    private List<MineIncomeEntity.GiftListBean> libaoBeanList;
    /**
     * The _total counterparts are filled from the accumulated-income response, read by onViewClick
     * when type is 0, and also feed the month label in handleOrderData.
     */
    private List<MineIncomeEntity.GiftListBean> libaoBeanList_total;
    private List<MineIncomeEntity.GiftListBean> PersonBeanList;
    private List<MineIncomeEntity.GiftListBean> PersonBeanList_total;
    private List<MineIncomeEntity.GiftListBean> QudaoBeanList;
    private List<MineIncomeEntity.GiftListBean> QudaoBeanList_total;

    /**
     * Packs title and type into the arguments Bundle under TITLE and TYPE; initWidget and
     * onViewClick read the type back under the same "type" key, so creating the fragment through
     * this method is what gives them a Bundle to read.
     */
    public static MineAccumulateIncomeFragment getInstance(String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putInt(TYPE, type);
        fragment = new MineAccumulateIncomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Needs the arguments set by getInstance; a fragment built without them has no Bundle to
        // read here.
        int type = getArguments().getInt("type");
        // Type 1 is pending income: the month row is hidden and the header reads the total amount
        // pending (yuan). Any other value shows the month row with the accumulated-earnings (yuan)
        // header and requests order data.
        if (type == 1) {
            mTvMonthSale.setVisibility(View.GONE);
            mTvMonthSaleMoney.setVisibility(View.GONE);
            mTvTotalSale.setText(String.valueOf("待到账总金额(元)"));
            mPresenter.getSaleWaitIncomeData();
        } else {
            mTvMonthSale.setVisibility(View.VISIBLE);
            mTvMonthSaleMoney.setVisibility(View.VISIBLE);
            mTvTotalSale.setText(String.valueOf("累计收益(元)"));
            mPresenter.getOrderData();
        }
        // The layout manager and adapter are created here, but the adapter is attached to the
        // RecyclerView only when a handler or a click has a list to show.
        mRvSaleIncome.setLayoutManager(new LinearLayoutManager(mContext));
        mineIncomeDetailAdapter = new MineIncomeDetailAdapter(mContext);
    }

    /**
     * Fills the accumulated-income views from data; a null data leaves every view as it was. Only
     * the libao list decides between the RecyclerView and the empty layout, so a response with
     * rows only in the person or channel lists still opens on the empty layout.
     */
    @Override
    public void handleOrderData(MineIncomeEntity data) {//累计收益
        if (data != null) {
            mTvTotalSaleMoney.setText(String.valueOf(data.getAccumulatedEarnings()));
            mTvMonthSaleMoney.setText(String.valueOf(data.getCurrentMonthEarnings()));
            mLibaoMoney.setText(String.valueOf(data.getGiftEarnings()));
            mPersonMoney.setText(String.valueOf(data.getPersonSalesEarnings()));
            mQudaoMoney.setText(String.valueOf(data.getChannelEarnings()));
            List<MineIncomeEntity.GiftListBean> giftList = data.getGiftList();
            if (giftList != null && giftList.size() > 0) {
                // The _total fields are overwritten only when the new list is non-empty, so a
                // later response without rows keeps the earlier list for clicks and for the month
                // label.
                libaoBeanList_total = giftList;
                mineIncomeDetailAdapter.setdata(giftList);
                mRvSaleIncome.setAdapter(mineIncomeDetailAdapter);
                mLLData.setVisibility(View.VISIBLE);
                mRlEmpey.setVisibility(View.GONE);
            } else {
                mLLData.setVisibility(View.GONE);
                mRlEmpey.setVisibility(View.VISIBLE);
            }
            List<MineIncomeEntity.GiftListBean> personList = data.getPersonList();
            if (personList != null && personList.size() > 0) {
                PersonBeanList_total = personList;

            }
            List<MineIncomeEntity.GiftListBean> channelList = data.getChannelList();
            if (channelList != null && channelList.size() > 0) {
                QudaoBeanList_total = channelList;
            }

            // The month label comes from the first item of the first non-null cached list, checked
            // in the order libao, person, channel. With nothing cached, timeStr stays empty, holds
            // no dash, and the label keeps its layout text.
            String timeStr = "";
            if (libaoBeanList_total != null) {
                timeStr = libaoBeanList_total.get(0).getTimeStr();
            } else if (PersonBeanList_total != null) {
                timeStr = PersonBeanList_total.get(0).getTimeStr();
            } else if (QudaoBeanList_total != null) {
                timeStr = QudaoBeanList_total.get(0).getTimeStr();
            }
            // The second dash-separated part is taken as the month and a leading zero is stripped:
            // a middle part "05" gives "5月收益(元)", while "11" is kept as "11".
            if (timeStr.contains("-")) {
                String month = timeStr.split("-")[1];
                if (month.startsWith("0")) {
                    String monthNoZero = month.replace("0", "");
                    mTvMonthSale.setText(String.valueOf(monthNoZero + "月收益(元)"));
                } else {
                    mTvMonthSale.setText(String.valueOf(month + "月收益(元)"));
                }
            }
        }

    }

    /**
     * Pending-income counterpart of handleOrderData with the same list and empty-layout steps.
     * Here the total shows getPendingEntryBalance, the month row stays hidden, the lists go to the
     * fields without _total, and no month label is derived.
     */
    @Override
    public void handleSaleWaitIncomeData(MineIncomeEntity saleWaitIncomeData) {//待到账收益
        if (saleWaitIncomeData != null) {
            mTvTotalSaleMoney.setText(String.valueOf(saleWaitIncomeData.getPendingEntryBalance()));
            mLibaoMoney.setText(String.valueOf(saleWaitIncomeData.getGiftEarnings()));
            mPersonMoney.setText(String.valueOf(saleWaitIncomeData.getPersonSalesEarnings()));
            mQudaoMoney.setText(String.valueOf(saleWaitIncomeData.getChannelEarning()));
            List<MineIncomeEntity.GiftListBean> giftList = saleWaitIncomeData.getGiftList();
            if (giftList != null && giftList.size() > 0) {
                libaoBeanList = giftList;
                mineIncomeDetailAdapter.setdata(giftList);
                mRvSaleIncome.setAdapter(mineIncomeDetailAdapter);
                mLLData.setVisibility(View.VISIBLE);
                mRlEmpey.setVisibility(View.GONE);
            } else {
                mLLData.setVisibility(View.GONE);
                mRlEmpey.setVisibility(View.VISIBLE);
            }
            // As above, person and channel lists are cached only when non-empty and are shown only
            // when their row is clicked.
            List<MineIncomeEntity.GiftListBean> personList = saleWaitIncomeData.getPersonList();
            if (personList != null && personList.size() > 0) {
                PersonBeanList = personList;

            }
            List<MineIncomeEntity.GiftListBean> channelList = saleWaitIncomeData.getChannelList();
            if (channelList != null && channelList.size() > 0) {
                QudaoBeanList = channelList;
            }

        }
    }

    /**
     * Left empty; results are shown by the two handle methods instead.
     */
    @Override
    public void setData(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accumulate_income;
    }

    /**
     * Builds the component from the app component and a module holding this view; inject then
     * fills mPresenter, which initWidget calls into.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMineAccumulateIncomeComponent.builder().appComponent(appComponent)
                .mineAccumulateIncomeModule(new MineAccumulateIncomeModule(this))
                .build().inject(this);
    }

    /**
     * Loading, message, launch and close requests from the presenter are no-ops in this fragment,
     * here and in the three methods below.
     */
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

    /**
     * Shows the clicked category's cached list, or the empty layout if that list was never
     * received. Then the clicked row's label and amount get color_ED0000 and the other two pairs
     * get color_333333.
     */
    @OnClick({R.id.ll_income_libao, R.id.ll_income_person, R.id.ll_income_qudao})
    public void onViewClick(View view) {

        // Type 0 selects the _total lists from the accumulated response; every other value selects
        // the pending lists.
        int type = getArguments().getInt("type");
        switch (view.getId()) {
            case R.id.ll_income_libao:
                if (type == 0) {
                    if (libaoBeanList_total != null) {
                        mineIncomeDetailAdapter.setdata(libaoBeanList_total);
                        mRvSaleIncome.setAdapter(mineIncomeDetailAdapter);
                        mLLData.setVisibility(View.VISIBLE);
                        mRlEmpey.setVisibility(View.GONE);
                    } else {
                        mLLData.setVisibility(View.GONE);
                        mRlEmpey.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (libaoBeanList != null) {
                        mineIncomeDetailAdapter.setdata(libaoBeanList);
                        mRvSaleIncome.setAdapter(mineIncomeDetailAdapter);
                        mLLData.setVisibility(View.VISIBLE);
                        mRlEmpey.setVisibility(View.GONE);
                    } else {
                        mLLData.setVisibility(View.GONE);
                        mRlEmpey.setVisibility(View.VISIBLE);
                    }
                }
                mLibaoMoney.setTextColor(getResources().getColor(R.color.color_ED0000));
                mLibao.setTextColor(getResources().getColor(R.color.color_ED0000));
                mPerson.setTextColor(getResources().getColor(R.color.color_333333));
                mPersonMoney.setTextColor(getResources().getColor(R.color.color_333333));
                mQudao.setTextColor(getResources().getColor(R.color.color_333333));
                mQudaoMoney.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            // Same steps for the person lists, PersonBeanList_total or PersonBeanList, with the
            // person pair recoloured.
            case R.id.ll_income_person:
                if (type == 0) {
                    if (PersonBeanList_total != null) {
                        mineIncomeDetailAdapter.setdata(PersonBeanList_total);
                        mRvSaleIncome.setAdapter(mineIncomeDetailAdapter);
                        mLLData.setVisibility(View.VISIBLE);
                        mRlEmpey.setVisibility(View.GONE);
                    } else {
                        mLLData.setVisibility(View.GONE);
                        mRlEmpey.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (PersonBeanList != null) {
                        mineIncomeDetailAdapter.setdata(PersonBeanList);
                        mRvSaleIncome.setAdapter(mineIncomeDetailAdapter);
                        mLLData.setVisibility(View.VISIBLE);
                        mRlEmpey.setVisibility(View.GONE);
                    } else {
                        mLLData.setVisibility(View.GONE);
                        mRlEmpey.setVisibility(View.VISIBLE);
                    }
                }
                mLibaoMoney.setTextColor(getResources().getColor(R.color.color_333333));
                mLibao.setTextColor(getResources().getColor(R.color.color_333333));
                mPerson.setTextColor(getResources().getColor(R.color.color_ED0000));
                mPersonMoney.setTextColor(getResources().getColor(R.color.color_ED0000));
                mQudao.setTextColor(getResources().getColor(R.color.color_333333));
                mQudaoMoney.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            // Same steps for the channel lists, QudaoBeanList_total or QudaoBeanList, with the
            // qudao pair recoloured.
            case R.id.ll_income_qudao:
                if (type == 0) {
                    if (QudaoBeanList_total != null) {
                        mineIncomeDetailAdapter.setdata(QudaoBeanList_total);
                        mRvSaleIncome.setAdapter(mineIncomeDetailAdapter);
                        mLLData.setVisibility(View.VISIBLE);
                        mRlEmpey.setVisibility(View.GONE);
                    } else {
                        mLLData.setVisibility(View.GONE);
                        mRlEmpey.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (QudaoBeanList != null) {
                        mineIncomeDetailAdapter.setdata(QudaoBeanList);
                        mRvSaleIncome.setAdapter(mineIncomeDetailAdapter);
                        mLLData.setVisibility(View.VISIBLE);
                        mRlEmpey.setVisibility(View.GONE);
                    } else {
                        mLLData.setVisibility(View.GONE);
                        mRlEmpey.setVisibility(View.VISIBLE);
                    }
                }
                mLibaoMoney.setTextColor(getResources().getColor(R.color.color_333333));
                mLibao.setTextColor(getResources().getColor(R.color.color_333333));
                mPerson.setTextColor(getResources().getColor(R.color.color_333333));
                mPersonMoney.setTextColor(getResources().getColor(R.color.color_333333));
                mQudao.setTextColor(getResources().getColor(R.color.color_ED0000));
                mQudaoMoney.setTextColor(getResources().getColor(R.color.color_ED0000));
                break;
        }

    }
}
