/*
 * Parses the map returned by an Alipay auth call into three strings, each left null when its
 * source is absent.
 */
package com.torledor.OnTheWayShop.dto;

import java.util.Map;

/**
 * Result of the Alipay auth call: resultStatus from the result map, and result_code / auth_code
 * taken from its "result" string ("key=value&key=value"). removeBrackets drops quotes around the
 * values.
 */
public class AlipayResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves all three fields null; a map without "result" still sets resultStatus.
     */
    public AlipayResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // For example, result_code="7"&auth_code=xy with removeBrackets gives resultCode 7 and
        // authCode xy. A pair with no '=' is skipped, a later duplicate key overwrites an earlier
        // one, and a value keeps any further '=' after the first.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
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
