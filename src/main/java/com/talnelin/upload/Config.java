/*
 * Base configuration for upload clients. It holds the device serial number and builds the x:
 * callback variables sent with an upload, together with a JSON callback body template whose
 * ${x:...} placeholders match those keys. Subclasses may override getImageSource to supply the
 * imgSource value for each authorizing operator code.
 */
package com.talnelin.upload;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class Config {
    /**
     * enable log
     */
    protected static final boolean ENABLE_LOG = false;

    /**
     * 最大超时重试次数
     */
    protected static final int DEFAULT_MAX_ERROR_RETRY = 2;
    /**
     * 最大并发请求数
     */
    protected static final int DEFAULT_MAX_CON_CURRENT_REQUEST = 5;
    /**
     * Socket超时，毫秒
     */
    protected static final int DEFAULT_SOCKET_TIME_OUT = 15 * 1000;
    /**
     * 连接超时，毫秒
     */
    protected static final int DEFAULT_CONNECTION_TIME_OUT = 15 * 1000;

    /**
     * Sent as x:snNumber; a null or empty value is sent as "DEFAULT".
     */
    private String snNumber;

    /**
     * 返回默认的回调参数
     *
     * @param uploadInfo uploadInfo
     * @return 上传的参数map
     */
    public HashMap<String, String> getDefaultCallbackVar(final UploadInfo uploadInfo) {
        HashMap<String, String> callbackVar = new HashMap<>();
        callbackVar.put("x:waybillNo", uploadInfo.getWaybillNo());
        callbackVar.put("x:stationCode", uploadInfo.getStationCode());
        String logisticsCode = uploadInfo.getLogisticsCode();
        // The code "BLC00001" and null are both sent as an empty expressName; any other code, such
        // as "ABC1", is passed through unchanged.
        if ("BLC00001".equals(logisticsCode) || logisticsCode == null) {
            logisticsCode = "";
        }
        callbackVar.put("x:expressName", logisticsCode);
        callbackVar.put("x:opOrgCode", uploadInfo.getOrgCode());
        callbackVar.put("x:opCode", uploadInfo.getUploadOpCode());
        callbackVar.put("x:snNumber", TextUtils.isEmpty(snNumber) ? "DEFAULT" : snNumber);
        String imageSource = getImageSource(uploadInfo.getAuthOpCode());
        // With the base getImageSource, which returns null, imgSource is always sent as an empty
        // string.
        callbackVar.put("x:imgSource", imageSource == null ? "" : imageSource);

        // operateTimeStamp is added only when the time is non-empty, even though the body template
        // always references ${x:operateTimeStamp}.
        if (!TextUtils.isEmpty(uploadInfo.getTime())) {
            callbackVar.put("x:operateTimeStamp", uploadInfo.getTime());
        }
        return callbackVar;
    }

    /**
     * 用于返回customeImgSource
     *
     * @return customImgSource
     */
    public String getImageSource(String authOpCode) {
        return null;
    }

    /**
     * 打印出回调数据
     *
     * @param callbackVar 回调变量
     * @return String
     */
    public String printCallbackVars(Map<String, String> callbackVar) {
        // Builds "key:value," for each entry, keeping the trailing comma, for example "a:1,b:2,".
        // The order follows the map's iteration, which is unspecified for a HashMap.
        Iterator<Map.Entry<String, String>> iterator = callbackVar.entrySet().iterator();
        StringBuilder printContent = new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            printContent.append(key).append(":").append(value).append(",");
        }
        return printContent.toString();
    }

    /**
     * 默认回调参数
     *
     * @return Json格式数据
     */
    protected String getDefaultCallbackBody() {
        // Each ${x:...} name matches a key that getDefaultCallbackVar puts in the map.
        return "{\"bucket\":${bucket}," +
                "\"object\":${object}," +
                "\"mimeType\":${mimeType}," +
                "\"size\":${size}," +
                "\"etag\":${etag}," +
                "\"waybillNo\":${x:waybillNo}," +
                "\"expressName\":${x:expressName}," +
                "\"opOrgCode\":${x:opOrgCode}," +
                "\"stationCode\":${x:stationCode}," +
                "\"opCode\":${x:opCode}," +
                "\"snNumber\":${x:snNumber}," +
                "\"imgSource\":${x:imgSource}," +
                "\"operateTimeStamp\":${x:operateTimeStamp}}";
    }

    public String getSnNumber() {
        return snNumber;
    }

    public void setSnNumber(String snNumber) {
        this.snNumber = snNumber;
    }
}
