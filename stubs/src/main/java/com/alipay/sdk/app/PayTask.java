// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK; billing). It takes no payment: payV2 answers
// unpaid ("6001", as when the user backs out) unless a test has called answerPaidForTest(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes payV2 answer paid ("9000"). Main code never calls this. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "stand-in: paid for test");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "stand-in: not paid");
        }
        return result;
    }
}
