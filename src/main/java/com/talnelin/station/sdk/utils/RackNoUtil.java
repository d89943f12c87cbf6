/*
 * Checks pickup-code text and splits rack input according to a take-code mode string. The isMode*
 * predicates map mode strings to features, and one mode can satisfy several; "rock_new_modle_num"
 * passes both isModeNum and isModeFloor. handleRackNo normalises raw input and decides whether it
 * reaches parseRackNo. parseRackNo returns a two-slot array or null. The no-argument isModeNum
 * reads the mode from InStageSettingManager.
 */
package com.talnelin.station.sdk.utils;

import android.text.TextUtils;

import com.talnelin.log.YtoLog;

public class RackNoUtil {

    public static boolean isModeNum() {
        String takeCodeMode = InStageSettingManager.getInstance().getTakeCodeMode();
        return isModeNum(takeCodeMode);
    }

    public static boolean isValid(String text) {
        // Needs at least one character, using only ASCII letters, digits and "-". A failure is
        // logged with the offending text.
        boolean matches = text.matches("^[a-zA-Z0-9\\-]+$");
        if (!matches) {
            YtoLog.e("text not match regex:" + text);
        }
        return matches;
    }

    public static boolean isEndCodeValid(String text) {
        // One to four ASCII digits, for example "7" or "0123"; "12345" fails.
        boolean matches = text.matches("^[0-9]{1,4}$");
        if (!matches) {
            YtoLog.e("text not match regex:" + text);
        }
        return matches;
    }

    public static boolean isTakeCodeValid(String rack, String date, String endCode) {
        // Parts are joined with hyphens: "A1", "0512" and "7" give "A1-0512-7", which passes.
        // Empty parts still pass, since "--" is made only of allowed characters.
        String text = rack + "-" + date + "-" + endCode;
        return isValid(text);
    }

    //数字取件码模式
    public static boolean isModeNum(String modeType) {
        return "rock_old_modle_num".equals(modeType)
                || "rock_new_modle_num".equals(modeType);
    }

    //全局的日期模式
    public static boolean isModeDate(String modeType) {
        return "rock_old_modle_num".equals(modeType)
                || "rock_new_date_modle_phone4".equals(modeType);
    }

    public static boolean isModeFloor(String modeType) {
        return "rock_new_modle_num".equals(modeType)
                || "rock_new_modle_waybill4".equals(modeType);
    }

    public static boolean isModePhone4(String modeType) {
        return "rock_new_modle_phone4".equals(modeType)
                || "rock_new_date_modle_phone4".equals(modeType);
    }


    /**
     * 解析输入的取件码，取件码可能为 1-1234的形式
     *
     */
    public static String[] parseRackNo(String rackNo, String rackMode) {
        if (TextUtils.isEmpty(rackNo)) {
            return null;
        }
        rackNo = rackNo.trim();
        // The length is checked after trimming; eight or more characters return null.
        if (rackNo.length() >= 8) {
            return null;
        }

        // Modes without the floor feature keep the whole input in slot 0 and "" in slot 1.
        if (!isModeFloor(rackMode)) {
            String barcodeString[] = new String[2];
            barcodeString[0] = rackNo;
            barcodeString[1] = "";
            return barcodeString;
        } else {
            // String.split drops trailing empty strings. "12-345" gives ["12","345"], "12-" gives
            // ["12"], "1-2-3" gives three parts and returns null, and "---" gives an empty array.
            String barcodeString[] = rackNo.split("-");
            if (barcodeString.length > 2) {
                return null;
            }
            //日期模式下不解析
            if (barcodeString.length > 0 && isModeDate(rackMode)) {
                return null;
            }
            if (barcodeString.length == 2) {
                // Only the first part's length is limited to four; the part after the hyphen is
                // returned as is.
                if (barcodeString[0].length() > 4) {
                    return null;
                }
                return barcodeString;
            } else if (barcodeString.length == 1) {
                if (barcodeString[0].length() > 4) {
                    return null;
                }
                // Slot 1 is left null here, unlike the "" used in the non-floor branch.
                String[] result = new String[2];
                result[0] = barcodeString[0];
                return result;
            }
            // Reached only when the split is empty, as with input made only of hyphens. Slot 0
            // then holds the raw trimmed input and slot 1 is null.
            barcodeString = new String[2];
            barcodeString[0] = rackNo;
            //只有分隔符的情况，如“---”
            return barcodeString;
        }
    }

    //输入框1-1234输入某个值的校验，
    public static String[] handleRackNo(String s, boolean isReceive, String rackMode) {
        YtoLog.d("start handle rack no");
        // Spaces are removed before measuring, so len counts the text without spaces but still
        // with any brackets.
        s = s.replace(" ", "");
        boolean isJjdAndFlagTrue;
        boolean isBtnInputAndFlagTrue;
        int len = s.length();
        // A bracketed form under ten characters, such as "[011]" (len 5), is unwrapped to "011".
        // "[1234567]" (len 9) also qualifies and becomes "1234567".
        isJjdAndFlagTrue = s.startsWith("[") && s.endsWith("]") && len < 10;//[011]
        if (isJjdAndFlagTrue) {//去掉［］元素
            s = s.replace("[", "").replace("]", "");
        }
        // len is the length before brackets are stripped, so a bracketed input is measured with
        // its two brackets.
        isBtnInputAndFlagTrue = isReceive && len < 8;//欲录入的数字长度小于8
        boolean inputSingle = s.contains("-") && len < 8;
        //只要一个满足就需要用规则处理
        boolean isMpp6InputAndFlagTrue = isJjdAndFlagTrue || isBtnInputAndFlagTrue || inputSingle;
        // Any one of the three conditions sends the cleaned text to parseRackNo; otherwise the
        // result is null.
        if (isMpp6InputAndFlagTrue) {
            return parseRackNo(s, rackMode);
        }
        return null;
    }
}
