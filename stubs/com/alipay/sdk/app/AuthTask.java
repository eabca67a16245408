// Stand-in for Alipay's AuthTask (alipaysdk-android): the authorisation can only reach Alipay's own
// service, so this answers as Alipay does for a user who agreed: resultStatus 9000 and a result of
// "key=value&..." with result_code 200, the app and target ids of the request and an auth code
// made from it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> request = new HashMap<>();
        for (String pair : authInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) request.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String code = Integer.toHexString(authInfo.hashCode());
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "9000");
        answer.put("memo", "");
        answer.put("result", "success=true&result_code=200&app_id=" + request.get("app_id") + "&auth_code=" + code
                + "&scope=kuaijie&user_id=2088" + code + "&target_id=" + request.get("target_id"));
        return answer;
    }
}
