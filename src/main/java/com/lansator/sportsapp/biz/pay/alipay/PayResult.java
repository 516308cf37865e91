/*
 * Parses the raw string once in the constructor; the getters return null for a part that is
 * absent, or for both when the input is empty.
 */
package com.lansator.sportsapp.biz.pay.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果串的解析，形如 resultStatus={9000};memo={...};result={...}。
 * resultStatus：9000 成功，8000 处理中，其它失败。
 */
public class PayResult {

    private final String rawResult;
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
        parse();
    }

    public void parse() {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    /**
     * Takes the text between key={ and the last }, or "" if either is missing: for result={ok},
     * the prefix is 8 characters, the brace is at index 10, and substring(8, 10) gives ok.
     */
    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        return start < 0 || end < start + prefix.length() ? "" : content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
