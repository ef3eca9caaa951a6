// Stand-in for the UMeng analytics SDK's UMConfigure (com.umeng.commonsdk): analytics can't run
// here, so init only notes that it was called and nothing is reported.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "UMeng analytics not available; nothing will be reported");
    }
}
