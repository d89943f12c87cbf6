/*
 * Maps a carrier code to a display name with an exact, case-sensitive string switch. A null or
 * empty code gives an empty string, and any code not listed, including a lowercase form such as
 * "blc00002", gets the catch-all name from the default branch.
 */
package com.talnelin.station.sdk.utils;

import android.text.TextUtils;

public class LogisticsUtil {

    public static String getLogisticsName(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        } else {
            // Java switches on strings with equals, so surrounding spaces or a different letter
            // case miss every case.
            switch (code) {
                case "BLC00001":
                    return "示例物流";
                case "BLC00002":
                    return "申通快递";
                case "BLC00003":
                    return "中通快递";
                case "BLC00004":
                    return "韵达快递";
                case "BLC00005":
                    return "百世快递";
                case "BLC00006":
                    return "顺丰快递";
                case "BLC00007":
                    return "邮政EMS";
                case "BLC00008":
                    return "天天快递";
                case "BLC00009":
                    return "宅急送";
                case "BLC00010":
                    return "速尔快递";
                case "BLC00011":
                    return "快捷快递";
                case "BLC00012":
                    return "国通快递";
                case "BLC00013":
                    return "德邦快递";
                case "BLC00014":
                    return "全峰快递";
                case "BLC00017":
                    return "邮政小包";
                case "BLC00018":
                    return "如风达";
                case "BLC00019":
                    return "安能快递";
                case "BLC00020":
                    return "京东快递";
                case "BLC00022":
                    return "品骏快递";
                case "BLC00023":
                    return "汇文物流";
                case "BLC00026":
                    return "苏宁快递";
                case "BLC00027":
                    return "丹鸟";
                case "BLC00030":
                    return "极兔快递";
                case "BLC00031":
                    return "丰网快递";
                // "BLC000017" has seven digits after "BLC" and is a separate key from "BLC00017"
                // above; each matches only its own exact text.
                case "BLC000017":
                    return "优速快递";
                default:
                    return "其他快递";
            }

        }
    }
}
