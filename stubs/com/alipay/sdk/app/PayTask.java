// Stand-in for Alipay's PayTask: the payment service can't be reached here (the real SDK calls
// Alipay's gateways and, under a test host, waits forever), so every payment ends unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** What payV2 answers; "4000" = payment failed. */
    static String sResultStatus = "4000";

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sResultStatus);
        result.put("result", "");
        result.put("memo", "支付服务不可用");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
