/*
 * Classifies waybill numbers and scanned content by fixed codes, prefixes, lengths and patterns.
 * isYtoPayOrder builds on isChargeWaybillNo, and both character checks use the same letters,
 * digits and hyphen pattern, one with extra length and prefix rules.
 */
package com.talnelin.station.sdk.utils;

import android.text.TextUtils;

/**
 * 运单管理类
 **/
public class WaybillNoManager {

    /**
     * 判断是否是自营类支付快递
     *
     * @param code
     * @param waybillno
     * @return
     */
    public static boolean isYtoPayOrder(String code, String waybillno) {
        // True only when the code is exactly "BLC00001" and the number also passes
        // isChargeWaybillNo.
        if ("BLC00001".equals(code) && isChargeWaybillNo(waybillno)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是15位YT11开头的支付单号
     */
    public static boolean isYT11PayOrder(String code, String waybillno) {
        if ("BLC00001".equals(code) && waybillno.length() == 15 && waybillno.startsWith("YT11")) {
            return true;
        }
        return false;
    }

    /**
     * 扫码内容是否可以跳转到其他页面：YTO://、SENDORDER:// 开头或绑定驿站二维码
     */
    public static boolean isCanJumpToOther(String str) {
        if (str.startsWith("YTO://")) return true;
        if (str.startsWith("SENDORDER://")) return true;
        if (str.contains("bindingQrCodeStation?id")) return true;
        return false;
    }

    /**
     * 收费单号判断
     * ytd开头，或DD/DB/D加数字开头的数字单号
     *
     * @param waybillNo
     * @return
     */
    public static boolean isChargeWaybillNo(String waybillNo) {
        // Lower-casing lets "YTD", "ytd" and "Ytd" all match. Otherwise the number must be D
        // followed by D, B or a digit and then digits, such as "DB123" or "D5123".
        if (waybillNo.toLowerCase().startsWith("ytd")) {
            return true;
        }
        return waybillNo.matches("^(D[D|B|0-9])[0-9]+$");
    }

    /**
     * 单号校验：长度8-20位且只含字母、数字、横线时返回true
     *
     * @param waybillNo
     * @return
     */
    public static boolean isIllegalChar(String waybillNo) {
        // True means the number is acceptable. Length 8 to 20 is checked first, and the exact
        // value "YT1332000000000" is accepted before 15-character YT1332 to YT1335 prefixes are
        // rejected; any other number must be only letters, digits or hyphens.
        if (TextUtils.isEmpty(waybillNo)) return false;
        if (waybillNo.length() < 8 || waybillNo.length() > 20) return false;
        if (waybillNo.toUpperCase().equals("YT1332000000000")) return true;
        if (waybillNo.length() == 15 && waybillNo.toUpperCase().startsWith("YT1332")) {//15位YT1332开头
            return false;
        }
        if (waybillNo.length() == 15 && waybillNo.toUpperCase().startsWith("YT1333")) {//15位YT1333开头
            return false;
        }
        if (waybillNo.length() == 15 && waybillNo.toUpperCase().startsWith("YT1334")) {//15位YT1334开头
            return false;
        }
        if (waybillNo.length() == 15 && waybillNo.toUpperCase().startsWith("YT1335")) {//15位YT1335开头
            return false;
        }
        return waybillNo.trim().matches("^[0-9A-Za-z-]+$");
    }

    /**
     * 只含字母、数字、横线时返回true，不做长度限制
     */
    public static boolean isRockOrWaybillIllegalChar(String waybillNo) {
        // The same character rule with no length or prefix checks.
        return waybillNo.matches("^[0-9A-Za-z-]+$");
    }

}
