// Stand-in for the Alipay SDK's PayTask (payment service, not rebuilt): paying happens in the Alipay app.
// It records the order strings and answers resultStatus 6001 (not paid), unless a test set the next result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayTask {
    private static final List<String> ORDERS = Collections.synchronizedList(new ArrayList<>());
    private static volatile String nextStatus;

    public PayTask(Activity activity) {
    }

    /** For a test: the resultStatus of the next payment ("9000" paid). */
    public static void setNextResult(String status) {
        nextStatus = status;
    }

    /** The order strings handed to Alipay, in order. */
    public static List<String> orders() {
        return ORDERS;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        ORDERS.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextStatus == null ? "6001" : nextStatus);
        nextStatus = null;
        return result;
    }
}
