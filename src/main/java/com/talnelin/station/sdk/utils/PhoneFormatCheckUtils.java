/*
 * Static regular-expression checks for phone-number shapes. Each check returns false for null or
 * empty input, compiles its pattern on every call and needs the whole string to match.
 * isPhoneLegal and isTel combine the single checks with OR.
 */
package com.talnelin.station.sdk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PhoneFormatCheckUtils {
    /**
     * 大陆号码或香港号码均可
     *
     */
    public static boolean isPhoneLegal(String str) throws PatternSyntaxException {
        return isChinaPhoneLegal(str) || isHKPhoneLegal(str);
    }

    /**
     * 大陆固定电话或大陆手机号码或香港号码均可
     *
     */
    public static boolean isTel(String str) throws PatternSyntaxException {
        // Numbers starting with 400 are not covered by this combination.
        return isChinaPhoneLegal(str) || isHKPhoneLegal(str) || isChinaTel(str);
    }

    /**
     * 大陆手机号码11位数，匹配格式：13至19开头+后9位任意数
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        if (str != null && str.length() > 0) {
            // Eleven digits: "1", then a digit 3–9, then any digit, then eight more digits. A
            // twelve-digit input or one starting with "12" fails.
            String regExp = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(str);
            return m.matches();
        }
        return false;
    }

    /**
     * 香港电话号码:8位数，以2、5、6、8、9开头
     */
    public static boolean isHKPhoneLegal(String str) throws PatternSyntaxException {
        if (str != null && str.length() > 0) {
            // Exactly eight digits, the first being 2, 5, 6, 8 or 9.
            String regExp = "^(2|5|6|8|9)\\d{7}$";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(str);
            return m.matches();
        }
        return false;
    }

    /**
     * 判断固定电话是否合法，格式为区号-号码，如021-xxxxxxx
     *
     */
    public static boolean isChinaTel(String phoneNumber) throws PatternSyntaxException {
        if (phoneNumber != null && phoneNumber.length() > 0) {
            // The hyphen is required: 3–4 digits, "-", then 7–9 digits. "021-1234567" matches;
            // "0211234567" does not.
            String regExp = "^(\\d{3,4}-)\\d{7,9}$";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(phoneNumber);
            return m.matches();
        }
        return false;
    }

    /**
     * 判断电话是否合法,支持400开头的电话号码
     *
     */
    public static boolean is4008Begin(String phone) throws PatternSyntaxException {
        if (phone != null && phone.length() > 0) {
            // "400", one digit, then two groups of three digits, each optionally preceded by a
            // hyphen, so "4001234567" and "4001-234-567" both match.
            String regExp = "^(400\\d{1}-?\\d{3}-?\\d{3})$";
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(phone);
            return m.matches();
        }
        return false;
    }
}
