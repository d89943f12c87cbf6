/*
 * Maps a courier company code of the BLC form to a drawable icon id or to a display name through
 * two parallel string switches that must be kept in step. Both methods treat null or empty input
 * separately from unknown codes. For empty input the icon lookup returns 0 and the name lookup
 * returns 未知. Any unlisted code gets the generic icon or the name 其他快递. Codes such as BLC00015,
 * BLC00016, BLC00021 and BLC00024 have no case and fall to those defaults.
 */
package com.talnelin.station.device.util;

import android.text.TextUtils;

import com.talnelin.station.view.R;

public class ExpressUtil {


    /**
     * 获取快递加载图标
     * @param expressCompanyCode 快递公司code BLC000**
     * @return 图标资源id，code为空时返回0
     */
    public static int getExpressIcon(String expressCompanyCode) {

        // Starts at 0, but every path that reaches the switch overwrites it, so 0 comes back only
        // through the early exit below.
        int expressCompanyIcon = 0;

        // TextUtils.isEmpty covers null too, which keeps the string switch from throwing on a null
        // code.
        if(TextUtils.isEmpty(expressCompanyCode)){
            return 0;
        }

        // Matching uses String.equals, so codes must match exactly, including letter case and zero
        // padding; for example blc00001 lands on the default.
        switch (expressCompanyCode) {
            // 圆通速递
            case "BLC00001":
                expressCompanyIcon = R.drawable.yz_ytsd;
                break;
            // 申通快递
            case "BLC00002":
                expressCompanyIcon = R.drawable.yz_stkd;
                break;

            // 中通快递
            case "BLC00003":
                expressCompanyIcon = R.drawable.yz_ztkd;
                break;

            // 韵达快递
            case "BLC00004":
                expressCompanyIcon = R.drawable.yz_ydkd;
                break;
            // 百世快递
            case "BLC00005":
                expressCompanyIcon = R.drawable.yz_bskd;
                break;
            // 顺丰快递
            case "BLC00006":
                expressCompanyIcon = R.drawable.yz_sfkd;
                break;
            // 邮政EMS
            case "BLC00007":
                expressCompanyIcon = R.drawable.yz_yzems;
                break;
            // 天天快递
            case "BLC00008":
                expressCompanyIcon = R.drawable.yz_ttkd;
                break;

            // 宅急送
            case "BLC00009":
                expressCompanyIcon = R.drawable.yz_zjs;
                break;

            // 速尔快递
            case "BLC00010":
                expressCompanyIcon = R.drawable.yz_sekd;
                break;

            // 快捷快递
            case "BLC00011":
                expressCompanyIcon = R.drawable.yz_kjkd;
                break;

            // 国通快递
            case "BLC00012":
                expressCompanyIcon = R.drawable.yz_gtkd;
                break;

            // 德邦快递
            case "BLC00013":
                expressCompanyIcon = R.drawable.yz_dbkd;
                break;
            // 全峰快递
            case "BLC00014":
                expressCompanyIcon = R.drawable.yz_qfkd;
                break;

            // 邮政小包
            case "BLC00017":
                expressCompanyIcon = R.drawable.yz_yzxb;
                break;
            // 如风达
            case "BLC00018":
                expressCompanyIcon = R.drawable.yz_rfd;
                break;
            // 安能快递
            case "BLC00019":
                expressCompanyIcon = R.drawable.yz_ankd;
                break;

            // 京东快递
            case "BLC00020":
                expressCompanyIcon = R.drawable.yz_jdkd;
                break;

            // 品骏快递
            case "BLC00022":
                expressCompanyIcon = R.drawable.yz_pjkd;
                break;

            // 汇文物流
            case "BLC00023":
                expressCompanyIcon = R.drawable.yz_hwps;
                break;

            // 苏宁快递
            case "BLC00026":
                expressCompanyIcon = R.drawable.yz_snkd;
                break;

            // 丹鸟快递
            case "BLC00027":
                expressCompanyIcon = R.drawable.yz_dnkd;
                break;

            //极兔速递
            case "BLC00030":
                expressCompanyIcon = R.drawable.yz_jtsd;
                break;

            //蜂王快递
            case "BLC00031":
                expressCompanyIcon = R.drawable.yz_fwkd;
                break;

            //优速快递
            case "BLC000017":
                // This label has four zeros and nine characters, so it is distinct from BLC00017
                // above, which keeps its own icon; only the exact nine-character string reaches
                // this case.
                expressCompanyIcon = R.drawable.yz_yskd;
                break;

            default:
                // Non-empty unknown codes get this generic icon rather than 0, so callers can tell
                // empty input from an unlisted code.
                expressCompanyIcon = R.drawable.yz_qtkd;
                break;
        }

        return expressCompanyIcon;
    }


    /**
     * 根据快递编码获取快递名称
     * @param expressCompanyCode 快递公司code
     * @return 快递名称
     */
    public static String getExpressName(String expressCompanyCode) {

        // Returned unchanged for null or empty codes, while unlisted codes get 其他快递, so the two
        // fallbacks differ.
        String expressCompanyName = "未知";
        if(TextUtils.isEmpty(expressCompanyCode)){
            return expressCompanyName;
        }
        // Cases mirror those of getExpressIcon one for one; adding a code to one switch without
        // the other gives a real icon with the generic name, or the reverse.
        switch (expressCompanyCode) {
            // 圆通速递
            case "BLC00001":
                expressCompanyName = "圆通速递";
                break;
            // 申通快递
            case "BLC00002":
                expressCompanyName = "申通快递";
                break;

            // 中通快递
            case "BLC00003":
                expressCompanyName = "中通快递";
                break;

            // 韵达快递
            case "BLC00004":
                expressCompanyName = "韵达快递";
                break;
            // 百世快递
            case "BLC00005":
                expressCompanyName = "百世快递";
                break;
            // 顺丰快递
            case "BLC00006":
                expressCompanyName = "顺丰快递";
                break;
            // 邮政EMS
            case "BLC00007":
                expressCompanyName = "邮政EMS";
                break;
            // 天天快递
            case "BLC00008":
                expressCompanyName = "天天快递";
                break;

            // 宅急送
            case "BLC00009":
                expressCompanyName = "宅急送";
                break;

            // 速尔快递
            case "BLC00010":
                expressCompanyName = "速尔快递";
                break;

            // 快捷快递
            case "BLC00011":
                expressCompanyName = "快捷快递";
                break;

            // 国通快递
            case "BLC00012":
                expressCompanyName = "国通快递";
                break;

            // 德邦快递
            case "BLC00013":
                expressCompanyName = "德邦快递";
                break;
            // 全峰快递
            case "BLC00014":
                expressCompanyName = "全峰快递";
                break;

            // 邮政小包
            case "BLC00017":
                expressCompanyName = "邮政小包";
                break;
            // 如风达
            case "BLC00018":
                expressCompanyName = "如风达";
                break;
            // 安能快递
            case "BLC00019":
                expressCompanyName = "安能快递";
                break;

            // 京东快递
            case "BLC00020":
                expressCompanyName = "京东快递";
                break;

            // 品骏快递
            case "BLC00022":
                expressCompanyName = "品骏快递";
                break;

            // 汇文物流
            case "BLC00023":
                expressCompanyName = "汇文物流";
                break;

            // 苏宁快递
            case "BLC00026":
                expressCompanyName = "苏宁快递";
                break;

            // 丹鸟快递
            case "BLC00027":
                // The returned names here and at BLC00030 are worded differently from the comments
                // above their cases; callers receive the string in the code.
                expressCompanyName = "丹鸟";
                break;

            //极兔速递
            case "BLC00030":
                expressCompanyName = "极兔快递";
                break;

            //蜂王快递
            case "BLC00031":
                expressCompanyName = "蜂王快递";
                break;

            //优速快递
            case "BLC000017":
                // Reached only by the nine-character code, as in the icon switch, so BLC00017
                // still returns 邮政小包.
                expressCompanyName = "优速快递";
                break;

            default:
                // Any non-empty code not listed, for example BLC00015, returns this name.
                expressCompanyName = "其他快递";
                break;
        }

        return expressCompanyName;
    }
}
