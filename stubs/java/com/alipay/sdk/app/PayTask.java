// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk): Alipay can't be reached here, so every
// payment answers unpaid (resultStatus 6002, network error), never success (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "支付宝不可用");
        return result;
    }
}
