package com.melsaria.gxs.mvp.ui.payment;

import java.util.Map;

/**
 * Alipay's payment answer, read from the map PayTask.payV2 returns: resultStatus ("9000" =
 * paid), result (the signed result text) and memo. A null map gives all null.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
