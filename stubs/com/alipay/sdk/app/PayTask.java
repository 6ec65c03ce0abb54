/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing; the real one needs the Alipay
 * app or its H5 page and a merchant key). No payment can happen here, so every payment answers
 * unpaid: resultStatus "6001" (not the success code "9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Returns the result keys the real SDK documents: resultStatus, result and memo. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未支付：此处没有支付宝，订单未付款");
        return result;
    }
}
