/*
 * Builds the "my" screen, which has a four-column grid of service entries and buttons that open
 * the login, account, good detail and address screens. initWidget fills the grid with ten
 * placeholder entries and attaches the button listeners directly. Grid taps only show a toast with
 * the position. The order rows are routed through onViewClick, where only the look-more row starts
 * an activity. Dependency setup and setData do nothing.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.order.MineOrderActivity;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.user.adapter.MyServiceAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.util.ArrayList;
import java.util.List;

public class FragmentMy extends HBaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.fm_login)
    LinearLayout vLogin;
    @BindView(R.id.btn_user_account)
    Button btnUserAccount;
    @BindView(R.id.btn_good_detail)
    Button btnGoodDetail;
    @BindView(R.id.rlMyService)
    RecyclerView rlMyService;

    /**
     * Service grid adapter, created in initWidget; it is also the source of the item clicks
     * handled by onItemClick.
     */
    MyServiceAdapter mAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Ten empty entries give ten grid cells, which with four columns makes rows of 4, 4 and 2.
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 10; i ++) {
            datas.add("");
        }
        // This fragment is registered as the item click listener before the data is set.
        mAdapter = new MyServiceAdapter(false);
        mAdapter.setOnItemClickListener(this);
        mAdapter.replaceData(datas);
        // mContext comes from the base fragment and is used for both the layout manager and the
        // order screen intent.
        rlMyService.setLayoutManager(new GridLayoutManager(mContext, 4));
        rlMyService.setAdapter(mAdapter);

        // The login row always opens the login screen; nothing in this fragment checks whether a
        // user is already logged in.
        vLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ActivityLogin.class);
                startActivity(intent);
            }
        });

        btnUserAccount.setOnClickListener(view -> {
            startActivity(new Intent(FragmentMy.this.getContext(), UserAccountActivity.class));
        });
        btnGoodDetail.setOnClickListener(view -> {
            // Opens good detail without goodId or skuId extras, unlike the collection screen,
            // which passes both.
            startActivity(new Intent(FragmentMy.this.getContext(), GoodDetailActivity.class));
        });
        // btn_address is looked up by id here rather than bound as a field, so the binder knows
        // nothing about it.
        findViewById(R.id.btn_address).setOnClickListener(view -> {
            startActivity(new Intent(FragmentMy.this.getContext(), AddressListActivity.class));
        });
    }

    @OnClick({R.id.llLookMoreOrder, R.id.llWaitPay, R.id.llWaitReceive, R.id.llWaitEvaluate, R.id.llRefund})
    public void onViewClick(View v){
        // Only the look-more row starts an activity; the other four order rows match a case but do
        // nothing.
        switch (v.getId()) {
            case R.id.llLookMoreOrder:
                startActivity(new Intent(mContext, MineOrderActivity.class));
                break;
            case R.id.llWaitPay:
                break;
            case R.id.llWaitReceive:
                break;
            case R.id.llWaitEvaluate:
                break;
            case R.id.llRefund:
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Shows the zero-based adapter position; for example, the first cell of the second row
        // shows 4.
        HToast.showLong("positon: " + position);
    }
}
