/*
 * Formats and masks strings for display and checks input shapes. It groups characters with spaces,
 * masks names and ID numbers, turns InStageSettingManager reminder and pickup-code switches into
 * labels or API values, and validates alphanumeric and digit-only strings. The methods share no
 * state, and the reminder methods read the current settings each time they are called.
 */
package com.talnelin.station.sdk.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * String 工具类
 */
public class StationStringUtils  {



    public static String addBlankInMiddle(String idCardNo) {
        // Inserts a space after every 4 characters without a trailing one. With 10 characters, 10
        // % 4 is 2, so i = 10 / 4 = 2 spaces, giving "abcd efgh ij"; with 8 characters, i = 8 / 4
        // - 1 = 1, giving "abcd efgh".
        int length = 0;
        length = idCardNo.length();
        int i = 0;
        if (length <= 4) {
            i = 0;
        } else {
            if (length % 4 > 0) {
                i = length / 4;
            } else {
                i = idCardNo.length() / 4 - 1;
            }
        }

        if(i > 0) {
            for(int t = 0 ; t < i; t ++) {
                // After t spaces the string is t characters longer, so both the split point (t +
                // 1) * 4 + t and the end index length + t shift by t.
                idCardNo=idCardNo.substring(0, (t + 1) * 4 + t)+" "+idCardNo.substring((t + 1) * 4 + t, length + t);
            }
        }else {
            System.out.println("输入的字符串不多于4位，不需要添加空格");
        }

        return idCardNo;
    }

    public static String addBlankInPhone(String phoneNo){
        String result;
        // Splits into 3, 4 and the rest, so "13812345678" becomes "138 1234 5678"; input shorter
        // than 7 characters throws StringIndexOutOfBoundsException.
        String qian3 = phoneNo.substring(0, 3);
        String qian4 = phoneNo.substring(3,7);
        String hou4 = phoneNo.substring(7);
        result = qian3 + " " + qian4 + " " + hou4;
        return result;
    }

    /**
     * 姓名脱敏
     * @param name
     * @return
     */
    public static String encryptName(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        String sb=name;
        if (name.length() == 1) {
            return name;
        }

        // Two or three characters mask only the second one, so "AB" becomes "A*" and "ABC" becomes
        // "A*C". Longer names keep the first and last characters and replace everything between
        // with exactly two stars, so "ABCDE" becomes "A**E" and the real length is hidden.
        if (name.length() == 2 || name.length() == 3) {
            sb = new StringBuffer(name).replace(1, 2, "*").toString();
            return sb;
        }else if (name.length() > 3){
            sb = new StringBuffer(name).replace(1, sb.length() - 1, "**").toString();
        }
        return sb;
    }

    public static String getHideIdNo(String idNo){
        if (TextUtils.isEmpty(idNo)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        // Keeps the first three and last three characters around seven stars, so an 18-character
        // number becomes 13 characters; input shorter than 3 characters throws.
        return sb.append(idNo.substring(0, 3)).append("*******").append(idNo.substring(idNo.length() - 3)).toString();
    }

    public static String getRemindName(){
        InStageSettingManager manager = InStageSettingManager.getInstance();
        boolean sms = manager.isRemindSms();
        boolean voice = manager.isRemindVoice();
        boolean wx = manager.isRemindWx();
        String sourceStr = "";
        // The wx switch is checked first, then sms, then voice, so only the highest enabled switch
        // picks the label; getTakeCodeName uses the same order with the pickup-code switches.
        if (wx){
            sourceStr = "短信/微信+语音";
        } else if (sms){
            sourceStr = "短信/微信";
        } else if (voice){
            sourceStr = "语音/微信";
        }else{
            sourceStr = "";
        }
        return sourceStr;
    }

    /**
     * 返回接口需要的提醒方式
     * @return
     */
    public static String getSmsOrVoiceStatus(){
        InStageSettingManager manager = InStageSettingManager.getInstance();
        boolean sms = manager.isRemindSms();
        boolean voice = manager.isRemindVoice();
        //短信微信
        if (sms && !voice){
            return "0";
            //语音/微信
        } else if (!sms && voice){
            return "1";
        }else if(sms && voice){
            //短信、微信、语音
            return "0,1";
        }else{
            return "";
        }
    }

    public static String getTakeCodeName(){
        InStageSettingManager manager = InStageSettingManager.getInstance();
        boolean sms = manager.isTakeCodeSms();
        boolean voice = manager.isTakeCodeVoice();
        boolean wx = manager.isTakeCodeWx();
        String sourceStr = "";
        if (wx){
            sourceStr = "短信/微信+语音";
        } else if (sms){
            sourceStr = "短信/微信";
        } else if (voice){
            sourceStr = "语音/微信";
        }else{
            sourceStr = "";
        }
        return sourceStr;
    }

    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {
                isLetter = true;
            }
        }
        // Requires 8 to 16 ASCII letters or digits with at least one of each. The loop records
        // which kinds appear, and the regex rejects everything else, such as symbols or non-ASCII
        // letters.
        String regex = "^[a-zA-Z0-9]{8,16}$";
        return isDigit && isLetter && str.matches(regex);
    }

    /**
     * 利用正则表达式判断字符串是否是数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str){
        // Matches digits only, so signs, decimal points and spaces make it return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
}
