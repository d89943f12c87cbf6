/*
 * Static helpers that store local settings through the shared MmkvManager store, with no state
 * kept in the class itself. They cover download markers that clearDownloadKey resets to 0, an
 * appointment flag that defaults to false, two lines of text per label template, a print counter
 * per template and the last chosen template.
 */
package com.talnelin.station.sdk.utils;

import com.talnelin.mvp.storage.MmkvManager;

/**
 * 本地设置缓存工具
 */
public class SettingManager {
    public static final String LAST_DOWNLOAD_EXPRESS = "last_download_express";
    public static final String LAST_DOWNLOAD_CONTRABANDS = "last_download_contrabands";
    public static final String LAST_DOWNLOAD_BIG_PROBLEM = "last_download_big_problem";
    public static final String LAST_DOWNLOAD_WAYBILL_REGULAR = "last_download_waybill_regular";
    public static final String LAST_DOWNLOAD_DISTRICT = "last_download_district";

    public static void clearDownloadKey() {
        MmkvManager.getInstance().put(LAST_DOWNLOAD_EXPRESS, 0);
        MmkvManager.getInstance().put(LAST_DOWNLOAD_CONTRABANDS, 0);
        MmkvManager.getInstance().put(LAST_DOWNLOAD_BIG_PROBLEM, 0);
        MmkvManager.getInstance().put(LAST_DOWNLOAD_WAYBILL_REGULAR, 0);
        MmkvManager.getInstance().put(LAST_DOWNLOAD_DISTRICT, 0);
    }

    public static boolean getSupportAppointment(){
        return MmkvManager.getInstance().getBoolean("KEY_CAN_APPOINTMENT", false);
    }

    /**
     * The argument is unboxed, so passing null throws NullPointerException.
     */
    public static void setSupportAppointment(Boolean supportAppointment){
        MmkvManager.getInstance().put("KEY_CAN_APPOINTMENT", supportAppointment.booleanValue());
    }


    /**
     * Returns a fresh two-element array holding the saved lines, or the built-in defaults when
     * none are saved. Any other code, including an unknown one, falls back to the 40mm*30mm keys
     * with empty defaults, and a null code throws NullPointerException because a switch on a
     * String dereferences it.
     */
    public static String[] getTakeCodeDesc(String templateCode) {
        MmkvManager storage = MmkvManager.getInstance();
        String[] result = new String[2];
        switch (templateCode) {
            case "50mm*30mm":
                result[0] = storage.getString("50mm*30mm_text1", "微信扫一扫");
                result[1] = storage.getString("50mm*30mm_text2", "寄件、取件");
                break;
            case "60mm*40mm":
                result[0] = storage.getString("60mm*40mm_text1", "微信扫一扫 关注公众号");
                result[1] = storage.getString("60mm*40mm_text2", "寄件、取件、查件更快捷");
                break;
            case "40mm*30mm":
            default:
                result[0] = storage.getString("40mm*30mm_text1", "");
                result[1] = storage.getString("40mm*30mm_text2", "");
                break;
        }
        return result;
    }

    /**
     * There is no default branch here: an unknown template code saves nothing, and a later
     * getTakeCodeDesc for it returns the 40mm*30mm values.
     */
    public static void savePrintTakeCodeText(String templateCode, String text1, String text2) {
        switch (templateCode) {
            case "50mm*30mm":
                MmkvManager.getInstance().put("50mm*30mm_text1", text1);
                MmkvManager.getInstance().put("50mm*30mm_text2", text2);
                break;
            case "40mm*30mm":
                MmkvManager.getInstance().put("40mm*30mm_text1", text1);
                MmkvManager.getInstance().put("40mm*30mm_text2", text2);
                break;
            case "60mm*40mm":
                MmkvManager.getInstance().put("60mm*40mm_text1", text1);
                MmkvManager.getInstance().put("60mm*40mm_text2", text2);
                break;
        }
    }

    /**
     * Reads then writes, with a missing counter read as 0: a count of 3 with add 2 stores 5. The
     * counter is stored under the bare template code, apart from that template's "_text1"/"_text2"
     * keys.
     */
    public static void increasePrintCount(String templateCode, int add){
        MmkvManager.getInstance().put(templateCode, getPrintCountTemplateCode(templateCode) + add);
    }

    public static int getPrintCountTemplateCode(String templateCode){
        return MmkvManager.getInstance().getInt(templateCode,0);
    }

    public static void clearPrintCount(String templateCode){
        MmkvManager.getInstance().put(templateCode,0);
    }

    /**
     * The default is the same 40mm*30mm template that getTakeCodeDesc falls back to.
     */
    public static String getPrePrintTemplateCode(){
        return MmkvManager.getInstance().getString("pre_print_template_code", "40mm*30mm");
    }

    public static void setPrePrintTemplateCode(String templateCode){
        MmkvManager.getInstance().put("pre_print_template_code", templateCode);
    }
}
