package com.cytatia.onlinered.util;

import java.util.Map;

/**
 * The result map of an Alipay payment: resultStatus ("9000" paid, "8000" being confirmed, others
 * failed or cancelled) and result.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
