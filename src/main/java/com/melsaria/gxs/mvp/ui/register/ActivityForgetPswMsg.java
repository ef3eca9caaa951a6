/*
 * Sets up a screen with a message input and two buttons, apmi_send_message and api_next, below a
 * toolbar whose back button finishes the activity. Both buttons route to this class's onClick,
 * which tells them apart by view id. No presenter is used, so setupActivityComponent injects
 * nothing.
 */
package com.melsaria.gxs.mvp.ui.register;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.myView.ClearEditText;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * @Description:找回密码
 */

public class ActivityForgetPswMsg extends BaseToolbarActivity implements View.OnClickListener {

    private ClearEditText message;
    private TextView vSendMessage;
    private TextView vNext;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_psw_forget_message;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtn(null, R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("找回密码");
        message = (ClearEditText) findViewById(R.id.apfm_message);
        vSendMessage = (TextView)findViewById(R.id.apmi_send_message);
        vNext = (TextView)findViewById(R.id.api_next);
        vNext.setOnClickListener(this);
        vSendMessage.setOnClickListener(this);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.apmi_send_message) {
        } else if (i == R.id.api_next) {

        }
    }
}
