/*
 * Result screen after a payment. It reads the order serial from the "orderSn" extra and offers two
 * buttons: aps_click opens MineOrderActivity for that order when the serial is non-empty and then
 * closes, while aps_go and the title back button only close the screen.
 */
package com.melsaria.gxs.mvp.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.order.MineOrderActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 *
 *@Description : Activity支付成功ActivityPaymentSuccess
 *
 */
public class ActivityPaymentSuccess extends BaseToolbarActivity {
	private Context mContext;
	/**
	 * May be null when the extra is absent; OnClick checks for this before passing it on.
	 */
	private String orderSn;
	@Override
	protected void initWidget(Bundle savedInstanceState) {
		super.initWidget(savedInstanceState);
		 mContext=this;
		mTitleBar.setTitle("支付成功");
		mTitleBar.setLeftBtn(null, R.drawable.icon_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if(getIntent()!=null){
			orderSn = getIntent().getStringExtra("orderSn");
		}
	}

	/**
	 * Left empty because this screen has no presenter to inject.
	 */
	@Override
    public void setupActivityComponent(AppComponent appComponent) { 
    }
	
	@OnClick({R.id.aps_click,R.id.aps_go})
	public void OnClick(View view){
		// The screen closes in both branches; only aps_click first opens the order list, and only
		// when a serial is present.
		if(R.id.aps_click==view.getId()){
			if(!TextUtils.isEmpty(orderSn)){
				Intent intent = new Intent(mContext, MineOrderActivity.class);
				intent.putExtra("orderSn",orderSn);
				startActivity(intent);
			}

			finish();
		}else {
			finish();
		}
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_payment_success;
	}
}
