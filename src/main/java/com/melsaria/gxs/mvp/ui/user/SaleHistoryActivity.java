/*
 * Shows sales totals and the item history for one month. initWidget reads the "dataTime" extra,
 * strips the year and month characters, and requests that month's detail from the presenter.
 * handleSaleHistoryData fills the summary TextViews. When the list is non-empty, it marks every
 * row as a collapsed first-level item and installs a SaleHistoryAdapter, whose scroll callback
 * moves the RecyclerView. The title bar is hidden, and a custom back arrow finishes the activity.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerSaleHistoryComponent;
import com.melsaria.gxs.di.module.SaleHistoryModule;
import com.melsaria.gxs.di.presenter.SaleHistoryPresenter;
import com.melsaria.gxs.mvp.contract.SaleHistoryContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SaleHistoryEntity;
import com.melsaria.gxs.mvp.ui.user.adapter.SaleHistoryAdapter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.List;

/**
 * 销售统计详情
 */
public class SaleHistoryActivity extends HBaseTitleActivity<SaleHistoryPresenter> implements SaleHistoryContract.View {

    @BindView(R.id.ll_sale_history_data_left_arrow)
    ImageView ivBack;

    @BindView(R.id.rv_sale_history)
    RecyclerView rvHistory;

    @BindView(R.id.history_year_month)
    TextView mHistoryYearMonth;

    @BindView(R.id.tvNetSales)
    TextView mTvNetSales;

    @BindView(R.id.tvlossProfit)
    TextView mTvLossProfit;

    @BindView(R.id.tvNetProfit)
    TextView mTvNetProfit;

    @BindView(R.id.tvRefundAmount)
    TextView mTvRefundAmount;

    @BindView(R.id.tvTotalProfit)
    TextView mTvTotalProfit;

    @BindView(R.id.tvTotalSale)
    TextView mTvTotalSale;

    /**
     * Recreated on each successful response that has list rows.
     */
    private SaleHistoryAdapter mAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sale_history;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSaleHistoryComponent
                .builder()
                .appComponent(appComponent)
                .saleHistoryModule(new SaleHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);


        // A separate back arrow is needed because the title bar is hidden above.
        ivBack.setOnClickListener(view -> finish());

        // Uses a vertical list. Change animations are turned off next, so rows updated in place,
        // such as on expand or collapse, do not cross-fade.
        rvHistory.setLayoutManager(new LinearLayoutManager(this));

        //关闭条目刷新动画
        ((SimpleItemAnimator)rvHistory.getItemAnimator()).setSupportsChangeAnimations(false);

        //年月
        String yearMonth;
        // Without extras no request is made, and the screen keeps its layout defaults.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            yearMonth = bundle.getString("dataTime");
            // replace removes every occurrence, so an input shaped "YYYY年MM月" becomes "YYYYMM"
            // before it is sent.
            if(yearMonth.contains("年")){
                yearMonth = yearMonth.replace("年","");
            }
            if(yearMonth.contains("月")){
                yearMonth = yearMonth.replace("月","");
            }
            mPresenter.getSaleMonthDetail(String.valueOf(yearMonth));

            // Logs the stripped value that was passed to the presenter.
            Log.i("okhttp年月:",yearMonth);
        }
    }




    /**
     * 销售历史数据
     * @param result
     */
    @Override
    public void handleSaleHistoryData(BaseResult<SaleHistoryEntity> result) {

        // Only result code 1000 updates the screen; any other code is ignored.
        if(result.resultCode == 1000){
           SaleHistoryEntity saleHistoryEntity = result.getData();
           if(null != saleHistoryEntity){
               mHistoryYearMonth.setText(String.valueOf(saleHistoryEntity.getTimeStr()));
               // Each line is a label, a space, the ￥ sign, and the getter's value joined by
               // string concatenation.
               mTvNetSales.setText(String.valueOf("净销售额："+ " ￥" + saleHistoryEntity.getNetSales()));
               mTvLossProfit.setText(String.valueOf("净流失利润："+ " ￥" + saleHistoryEntity.getLossProfit()));
               mTvNetProfit.setText(String.valueOf("净利润："+ " ￥" + saleHistoryEntity.getNetProfit()));
               mTvRefundAmount.setText(String.valueOf("退款金额："+ " ￥" + saleHistoryEntity.getRefundAmount()));
               mTvTotalProfit.setText(String.valueOf("总利润："+ " ￥" + saleHistoryEntity.getTotalProfit()));
               mTvTotalSale.setText(String.valueOf("总销售额："+ " ￥" + saleHistoryEntity.getTotalSales()));

               //销售历史数据
               List<SaleHistoryEntity.ListBean> mList = saleHistoryEntity.getList();
               // A null or empty list leaves the RecyclerView's current adapter unchanged.
               if(null != mList && mList.size() > 0){
                   int size = mList.size();
                   for (int i = 0; i < size; i++) {
                       // id is the row's index, from 0 to size-1. Type 1 marks a first-level row,
                       // and expand false makes every row start collapsed.
                       mList.get(i).setId(i); //ID
                       mList.get(i).setType(1); //代表是第一级
                       mList.get(i).setExpand(false); //默认折叠
                   }
                   mAdapter = new SaleHistoryAdapter(SaleHistoryActivity.this,mList);
                   rvHistory.setAdapter(mAdapter);
                   // The adapter requests scrolling through this callback, and the activity passes
                   // the position straight to scrollToPosition.
                   mAdapter.setOnScrollListener(new SaleHistoryAdapter.OnScrollListener() {
                       @Override
                       public void scrollTo(int position) {
                           rvHistory.scrollToPosition(position);
                       }
                   });
               }
           }

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void handleError(Throwable throwable) {

    }

    @Override
    public void killMyself() {

    }
}
