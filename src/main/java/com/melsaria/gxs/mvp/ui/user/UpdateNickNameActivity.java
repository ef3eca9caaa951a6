/*
 * Lets the user edit a nickname passed in through the "name" extra and returns it to the caller.
 * initWidget fills the field, puts the cursor at its end and installs a text watcher that enables
 * the title bar's confirm button only for lengths from 4 to 20. Pressing confirm checks the
 * trimmed text. If it passes, the untrimmed text is returned with result code 102.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class UpdateNickNameActivity extends HBaseTitleActivity {
    @BindView(R.id.etNickName)
    EditText etNickName;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("修改昵称");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
        mTitleBar.setRightBtnOnlyText("确定");
        mTitleBar.setRightBtnTextColor(Color.parseColor("#333333"));
        mTitleBar.setRightBtnOnClickListen(v -> {
            try {
                // For example, "  ab " trims to "ab" with length 2, so it gets the format toast
                // and nothing is returned.
                if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
                    ToastUtil.showToast(UpdateNickNameActivity.this, "昵称不能为空");
                    return;
                } else if (etNickName.getText().toString().trim().length() < 3) {
                    ToastUtil.showToast(UpdateNickNameActivity.this, "昵称格式错误");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent in = new Intent();
            // The raw text, not the trimmed one, goes back to the caller, so surrounding spaces
            // survive.
            in.putExtra("name", etNickName.getText().toString());
            setResult(102, in);
            finish();
        });
        etNickName.setText(getIntent().getStringExtra("name"));
        // Moves the cursor after the prefilled name only when one was passed.
        if (!TextUtils.isEmpty(etNickName.getText())) {
            etNickName.setSelection(etNickName.getText().length());
        }
        // The watcher is added after setText, so the prefilled name never runs this check, and the
        // button keeps its initial enabled dark look until the first edit.
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 3 characters or 21 characters both disable the button and grey it.
                // Raw length is used here, while confirm checks the trimmed length.
                if (s == null || s.length() < 4 || s.length() > 20) {
                    mTitleBar.setRightBtnTextEnabled(false);
                    mTitleBar.setRightBtnTextColor(Color.parseColor("#999999"));
                } else {
                    mTitleBar.setRightBtnTextEnabled(true);
                    mTitleBar.setRightBtnTextColor(Color.parseColor("#333333"));
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_update_nick_name;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
