/*
 * Fetches temporary upload credentials from an HTTP auth endpoint. ossAuthorizeToken builds a
 * signed JSON body (app id, random session name, sign, op code) and passes it to postAuthRequest,
 * which POSTs it, requires HTTP 200 and a body code of "1300", and copies the data object's fields
 * into an OssAuthResult stamped with the current time. Failures reach the caller as exceptions: a
 * non-200 status or I/O error becomes a plain Exception, a wrong body code a ClientException, and
 * missing JSON keys a JSONException. retryCount is instance state reset on each ossAuthorizeToken
 * call and shown in log lines.
 */
package com.talnelin.upload.util;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.talnelin.log.YtoLog;
import com.talnelin.upload.UploadAuthRequest;
import com.talnelin.upload.aliyun.OssAuthResult;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONObject;

/**
 * OSS鉴权上传Http请求工具.
 */

public class UploadHttpUtil {
    private int retryCount = 0;

        /*提交令牌请求*/
    private OssAuthResult postAuthRequest(String authOpCode, String authUrl, String body) throws Exception {
        // Returns a filled OssAuthResult or throws; the finally block disconnects in every case,
        // and the JSON is parsed afterwards from the body already held in jsonResult.
        YtoLog.d("auth retry times:" + retryCount);
        YtoLog.d(body);
        URL url;
        //提交数据码流
        HttpURLConnection httpURLConnection = null;
        int resultCode;
        String jsonResult;
        try {
            url = new URL(authUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            // 15-second connect and read timeouts; a stalled endpoint ends as an IOException that
            // the catch below rewraps.
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(15000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            httpURLConnection.connect();
            // The body is written as UTF-8 to match the charset declared in Content-Type.
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream(), StandardCharsets.UTF_8));
            bufferedWriter.write(body);
            bufferedWriter.flush();
            bufferedWriter.close();
            resultCode = httpURLConnection.getResponseCode();
            YtoLog.d("resultCode:" + resultCode);
            // Any status but 200 throws before the body is read; this Exception is not an
            // IOException, so it passes through the catch below unchanged.
            if (HttpURLConnection.HTTP_OK != resultCode) {
                YtoLog.e("auth fail：" + resultCode + ">retry.count=" + retryCount);
                throw new Exception("请求失败:" + resultCode);
            }
            jsonResult = IOUtils.readStreamAsString(httpURLConnection.getInputStream(), "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            YtoLog.e(e.getMessage() + ">retry.count=" + retryCount);
            throw new Exception("请求失败:" + e.getMessage());
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        // getString throws JSONException when code or message is absent, so a body without them
        // fails here.
        JSONObject JSONObject = new JSONObject(jsonResult);
        String errCode = JSONObject.getString("code");
        String errMessage = JSONObject.getString("message");
        // Only the body code "1300" counts as success; any other value, including an empty code,
        // throws ClientException carrying both code and message.
        if (TextUtils.isEmpty(errCode) || !errCode.equals("1300")) {
            throw new ClientException("OSS Auth ErrorCode: " + errCode
                    + "| ErrorMessage: " + errMessage);
        }
        // Every listed key in data is required; a missing one throws JSONException before any
        // OssAuthResult is built.
        JSONObject authResult = JSONObject.getJSONObject("data");
        String endPoint = authResult.getString("endPoint");
        String bucketName = authResult.getString("bucketName");
        String sessionName = authResult.getString("sessionName");
        String accessKeyId = authResult.getString("accessKeyId");
        String accessKeySecrect = authResult.getString("secretAccessKey");
        String accessToken = authResult.getString("securityToken");
        String expirationTime = authResult.getString("expirationTime");
        OssAuthResult ossAuthResult = new OssAuthResult();
        ossAuthResult.setAuthOpCode(authOpCode);
        ossAuthResult.setEndPoint(endPoint);
        ossAuthResult.setBucketName(bucketName);
        ossAuthResult.setSessionName(sessionName);
        ossAuthResult.setAccessKeyId(accessKeyId);
        ossAuthResult.setSecretAccessKey(accessKeySecrect);
        ossAuthResult.setSecurityToken(accessToken);
        ossAuthResult.setExpirationTime(expirationTime);
        // Records when this result was obtained, in epoch milliseconds.
        ossAuthResult.setLastAuthTime(System.currentTimeMillis());
        return ossAuthResult;
    }

    /*获取鉴权*/
    public OssAuthResult ossAuthorizeToken(String authUrl, UploadAuthRequest uploadAuthRequest) throws Exception {
        // Builds the request and returns postAuthRequest's result directly, so every exception
        // from it propagates unchanged.
        YtoLog.e("start get oss auth.opCode:" + uploadAuthRequest.getAuthOpCode());
        //记录请求次数
        retryCount = 0;
        //请求鉴权服务
        String sessionName = UUID.randomUUID().toString().replace("-", "");
        // The sign is the Base64 MD5 of appId, opCode, sessionName and key joined in that order;
        // reordering changes the sign, and the key itself never goes into the body, only into this
        // hash.
        String sign = DigestUtil.encryptMD5(uploadAuthRequest.getAppId()
                + uploadAuthRequest.getAuthOpCode() + sessionName + uploadAuthRequest.getKey());
        JSONObject json = new JSONObject();
        json.put("appId", uploadAuthRequest.getAppId());
        json.put("sessionName", sessionName);
        json.put("sign", sign);
        json.put("opCode", uploadAuthRequest.getAuthOpCode());
        String reqBody = json.toString();
        //提交令牌请求
        return postAuthRequest(uploadAuthRequest.getAuthOpCode(), authUrl, reqBody);
    }
}
