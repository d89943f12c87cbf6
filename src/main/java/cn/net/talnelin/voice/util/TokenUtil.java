package cn.net.talnelin.voice.util;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.net.talnelin.voice.http.NetworkUtil;
import cn.net.talnelin.voice.http.Url;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向语音服务获取语音 SDK 的 token 和 appkey，存入 YVoiceSP（ytvotoken、ytvoappkey）
 */
public class TokenUtil {
    /** @return 0 成功，-1 网络不通或服务返回失败 */
    public static int queryToken(String userCode, String source, boolean release) {
        Map<String, String> paramsMap = new LinkedHashMap<String, String>(3);
        paramsMap.put("source", source);
        paramsMap.put("userCode", userCode);
        paramsMap.put("sign", MD5Util.getStringMd5(source + userCode + "SIGN_SALT_PLACEHOLDER"));
        String response = new NetworkUtil().post(Url.token(release), null, paramsMap);
        if (StringUtil.isEmpty(response)) {
            return -1;
        }
        try {
            JSONObject object = new JSONObject(response);
            if (!"200".equals(object.optString("code"))) {
                return -1;
            }
            JSONObject data = object.getJSONObject("data");
            YVoiceSP.getInstance().putString("ytvotoken", data.getString("token"));
            YVoiceSP.getInstance().putString("ytvoappkey", data.getString("appKey"));
            return 0;
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
