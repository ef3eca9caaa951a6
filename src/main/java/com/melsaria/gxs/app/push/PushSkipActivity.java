/*
 * Screen opened from a push notification. Both a fresh launch and a relaunch of an existing
 * instance pass their Intent to handleGetuiInfo, which reads the extras and then closes the
 * activity.
 */
package com.melsaria.gxs.app.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 推送跳转页面，收到Intent后直接关闭
 */

public class PushSkipActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleGetuiInfo(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleGetuiInfo(intent);
    }

    private void handleGetuiInfo(Intent intent) {
        if (intent == null) {
            return;
        }
        intent.getExtras();

        finish();
    }
}
