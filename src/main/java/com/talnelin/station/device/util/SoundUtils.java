/*
 * Returns the raw sound resource to play for a code string. A null or empty code gives 0, each
 * listed code gives its own resource id from R.raw, and every other code, including unknown ones,
 * gives the shared qtkd resource.
 */
package com.talnelin.station.device.util;

import android.text.TextUtils;

import com.talnelin.station.view.R;

public class SoundUtils {


    public static int getSoundRaw(String expCompanyCode) {
        // Empty input returns 0 rather than the default sound, so a caller has to treat 0 as no
        // sound; Android never assigns 0 as a resource id.
        if (TextUtils.isEmpty(expCompanyCode)) return 0;

        // String switch matching is exact and case-sensitive: "BLC00001" plays ytkd, while
        // "blc00001" or "BLC00001 " falls to default.
        switch (expCompanyCode) {
            case "BLC00001":
                return R.raw.ytkd;
            case "BLC00002":
                return R.raw.stkd;
            case "BLC00003":
                return R.raw.ztkd;
            case "BLC00004":
                return R.raw.ydkd;
            case "BLC00005":
                return R.raw.bskd;
            case "BLC00006":
                return R.raw.sfkd;
            case "BLC00007":
                return R.raw.emskd;
            case "BLC00008":
                return R.raw.ttkd;
            case "BLC00009":
                return R.raw.zjskd;
            case "BLC00010":
                return R.raw.sekd;
            case "BLC00011":
                return R.raw.kjkd;
            case "BLC00012":
                return R.raw.gtkd;
            case "BLC00013":
                return R.raw.dbkd;
            case "BLC00014":
                return R.raw.qfkd;
            case "BLC00017":
                return R.raw.yzkd;
            case "BLC00018":
                return R.raw.rfkd;
            case "BLC00019":
                return R.raw.ankd;
            case "BLC00020":
                return R.raw.jdkd;
            case "BLC00022":
                return R.raw.pjkd;
            case "BLC00023":
                return R.raw.hwkd;
            case "BLC00026":
                return R.raw.snkd;
            case "BLC00027":
                return R.raw.dnkd;
            case "BLC00030":
                return R.raw.jtkd;
            case "BLC00031":
                return R.raw.fwkd;
            case "BLC000017":
                return R.raw.yskd;
            default:
                return R.raw.qtkd;
        }
    }
}
