/*
 * Parses a raw result map into three strings read back through getters; any field not found stays
 * null.
 */
package com.lansator.sportsapp.biz.login.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果的解析：resultStatus 9000 为成功；result 形如 success=true&result_code=200&auth_code=xxx，
 * removeBrackets 为 true 时去掉值两端的引号。
 */
public class AlipayResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AlipayResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // For example, "success=true&result_code=200&auth_code=abc" gives resultCode "200" and
        // authCode "abc". The success pair is ignored, a pair without '=' is skipped, and a key
        // that repeats overwrites the earlier value.
        for (String pair : result.split("&")) {
            // Splits on the first '=' only, so a value may itself contain '='.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Quotes are stripped only when removeBrackets is true and the value is at least two
            // characters long with a quote at each end. Otherwise the value is kept exactly as
            // received.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
