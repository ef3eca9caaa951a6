/*
 * Shows a splash screen from activity_start with the title bar hidden, waits about three seconds
 * on a CountDownTimer, then opens MainActivity and finishes itself. The timer is created and
 * started in initWidget, and is cancelled and dropped in onDestroy, so leaving the screen early
 * stops the hand-off.
 */
package com.melsaria.gxs.mvp.ui.startpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class StartActivity extends BaseToolbarActivity {
    private CountDownTimerRen countDownTimerRen;
    private Context mContext;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Kept so the inner timer can build its Intent in onFinish.
        mContext=this;
        if (null ==countDownTimerRen){
            // 3000 ms in total with 1000 ms ticks; the ticks do nothing, only the end matters.
            countDownTimerRen = new CountDownTimerRen(3000, 1000);
        }
        countDownTimerRen.start();
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clear();
    }
    private void clear(){
        // Cancelling keeps a pending onFinish from starting MainActivity after this screen is
        // gone.
        if (null != countDownTimerRen) {
            countDownTimerRen.cancel();
            countDownTimerRen = null;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    class CountDownTimerRen extends CountDownTimer {

        public CountDownTimerRen(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            Intent intent = new Intent(mContext, MainActivity.class);
            mContext.startActivity(intent);
            finish();
        }
    }
}
