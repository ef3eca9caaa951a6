/*
 * Shows one order list for the status from the "status" extra, titling the bar for statuses 1, 2
 * and 3 and leaving it untitled for any other value. The list comes from a MineOrderFragment
 * placed in the mineOrder container. The @Subscriber method closes the screen when an
 * ApplySaleSucEntity event is delivered.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.os.Bundle;

import butterknife.BindView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.event.ApplySaleSucEntity;
import com.melsaria.gxs.mvp.ui.View.CancelOrderWindow;
import com.melsaria.gxs.mvp.ui.order.fragment.MineOrderFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

public class OrderStatusActivity extends HBaseTitleActivity {
    @BindView(R.id.cancelOrder)
    public CancelOrderWindow cancelOrder;
    private MineOrderFragment mineOrderFragment;
    private int status = 0;
    public static final int ORDER_STATUS_WAIT = 1;
    public static final int ORDER_STATUS_RECEIVE = 2;
    public static final int ORDER_STATUS_FINISH = 3;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_status;
    }

    /**
     * Left empty: this screen has no injected presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // A missing extra leaves status at 0, which matches no title branch.
        if (getIntent() != null)
            status = getIntent().getIntExtra("status", status);

        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        // The left arrow simply finishes this activity.
        mTitleBar.setLeftBtnOnClickListen(view -> finish());

        if(status == OrderStatusActivity.ORDER_STATUS_WAIT){
            mTitleBar.setTitle("待付款");
        }else if(status == OrderStatusActivity.ORDER_STATUS_RECEIVE){
            mTitleBar.setTitle("待收货");
        }else if(status == OrderStatusActivity.ORDER_STATUS_FINISH){
            mTitleBar.setTitle("已完成");
        }

        // The fragment gets an empty first argument and the status; replace drops anything already
        // in the mineOrder container.
        MineOrderFragment mineOrderFragment = MineOrderFragment.getInstance("", status);
        getSupportFragmentManager().beginTransaction().replace(R.id.mineOrder, mineOrderFragment).commit();
    }

    @Subscriber
    public void onApplySaleEvent(ApplySaleSucEntity entity) {
        finish();
    }

}
