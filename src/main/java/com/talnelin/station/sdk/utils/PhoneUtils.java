/*
 * Static phone helpers: one masks an 11-character number, and several regex checks classify
 * numbers. Each pattern is compiled per call, and a PatternSyntaxException is printed and turned
 * into false. isPhoneLegal also accepts masked output from encryptMobile, and isTel here includes
 * 400 numbers.
 */
package com.talnelin.station.sdk.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PhoneUtils {

    /**
     * 电话加密
     *
     */
    public static String encryptMobile(String phoneNumber) {
        // Only 11-character strings are masked; any other length is returned unchanged.
        if (phoneNumber.length() != 11) {
            return phoneNumber;
        } else if (!TextUtils.isEmpty(phoneNumber)) {
            StringBuffer sb = new StringBuffer(phoneNumber);
            // Covers indexes 3–6. For "12345678901" this gives "123****8901", and the next line
            // masks index 0, giving "*23****8901". Both replacements keep the length at 11, so the
            // second call's indexes stay valid.
            sb.replace(phoneNumber.length() - 8, phoneNumber.length() - 4, "****");
            sb.replace(phoneNumber.length() - 11, phoneNumber.length() - 10, "*");
            return sb.toString();
        } else {
            return phoneNumber;
        }
    }

    /**
     * 大陆号码或香港号码均可
     * @param str 手机号
     * @return
     */
    public static boolean isPhoneLegal(String str) {
        // An 11-character string containing "****", as encryptMobile produces, is accepted without
        // any pattern check.
        if (str != null && str.length() == 11 && str.contains("****")) {
            return true;
        } else {
            return isChinaPhoneLegal(str) || isHKPhoneLegal(str);
        }
    }

    /**
     * 亚运会的手机号
     *
     */
    public static boolean isAsianGamesPhone(String str) {
        // Accepts any content whose length is 7 to 19 characters.
        return str != null && str.length() > 6 && str.length() < 20;
    }

    /**
     * 菜鸟格式的电话号码校验
     */
    public static boolean isCaiNiaoPhone(String phone) {
        if (phone != null && phone.length() > 0) {
            // The alternatives are: eight digits starting with 6, 2 or 9; a landline starting with
            // 0 or 8, then 2–3 digits, an optional hyphen and 7–8 digits; a mobile of "1" plus ten
            // digits with an optional "+86" or "86" prefix; two of those landline or mobile forms
            // joined by "/"; or "008", two digits, an optional hyphen and 6–10 digits.
            String regExp = "^([629])\\d{7}$|^((0|8)[0-9]{2,3}-?[0-9]{7,8})$|^(((\\+86)|(86))?1[0-9]{10})$|^((0|8)[0-9]{2,3}-?[0-9]{7,8})/(((\\+86)|(86))?1[0-9]{10})$|^(((\\+86)|(86))?1[0-9]{10})/((0|8)[0-9]{2,3}-?[0-9]{7,8})$|^(((\\+86)|(86))?1[0-9]{10})/(((\\+86)|(86))?1[0-9]{10})$|^((0|8)[0-9]{2,3}-?[0-9]{7,8})/((0|8)[0-9]{2,3}-?[0-9]{7,8})$|^(0)[0-9]{2,3}-?[0-9]{7,8}$|^(008)[0-9]{2}-?[0-9]{6,10}$";
            try {
                Pattern p = Pattern.compile(regExp);
                Matcher m = p.matcher(phone);
                return m.matches();
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 判断电话是否合法,支持400开头的电话号码
     *
     */
    public static boolean is4008Begin(String phone) {
        if (phone != null && phone.length() > 0) {
            // Ten digits with no hyphens, starting with "400". The hyphen form accepted by
            // PhoneFormatCheckUtils fails here.
            String regExp = "^(400\\d{1}\\d{3}\\d{3})$";
            try {
                Pattern p = Pattern.compile(regExp);
                Matcher m = p.matcher(phone);
                return m.matches();
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 大陆手机号码11位数，匹配格式：13至19开头+后9位任意数
     *
     */
    public static boolean isChinaPhoneLegal(String str) {
        if (str != null && str.length() > 0) {
            String regExp = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
            try {
                Pattern p = Pattern.compile(regExp);
                Matcher m = p.matcher(str);
                return m.matches();
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 判断固定电话是否合法，区号与号码间可带-
     *
     */
    public static boolean isChinaTel(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.length() > 0) {
            // The "||" leaves an empty alternative in the group, so the area code is optional.
            // "1234567", "0211234567" and "021-1234567" all match.
            String regExp = "^((\\d{3,4}-)||(\\d{3,4}))\\d{7,9}$";
            try {
                Pattern p = Pattern.compile(regExp);
                Matcher m = p.matcher(phoneNumber);
                return m.matches();
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 电话以及400都会走这
     *
     */
    public static boolean isTel(String str) {
        return isChinaPhoneLegal(str) || isHKPhoneLegal(str) || isChinaTel(str) || is4008Begin(str);
    }

    /**
     * 香港电话号码:8位数，以2、5、6、8、9开头
     *
     */
    public static boolean isHKPhoneLegal(String str) {
        if (str != null && str.length() > 0) {
            String regExp = "^(2|5|6|8|9)\\d{7}$";
            try {
                Pattern p = Pattern.compile(regExp);
                Matcher m = p.matcher(str);
                return m.matches();
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static void main(String[] args) {
        // Prints false, because a 13-digit number starting with 5 fits none of the alternatives.
        boolean b = isCaiNiaoPhone("5667649646458");
        System.out.println(b);
    }
}
