/*
 * Gives data sources a shared base that holds the injected DAO session, user, user info, API
 * client and key-value store, plus helpers that classify waybill numbers and phone strings.
 * initOnCreate must run after injection, because it replaces the injected user with the one loaded
 * through the DAO session. getStationCode, checkStationStatus and updateOrgCode later read that
 * user. getUserInfo re-reads the stored JSON on every call.
 */
package com.talnelin.station.device.base;

import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.mvp.utils.StringUtils;
import com.talnelin.station.data.api.CommonApi;
import com.talnelin.station.data.bean.UserInfo;
import com.talnelin.station.data.dao.DaoSession;
import com.talnelin.station.data.entity.UserEntity;
import com.talnelin.station.sdk.http.YZNewBaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.regex.Pattern;

import javax.inject.Inject;

public abstract class BaseDataSource {
    public static final String PRE_REPEAT = "REPEAT://";
    /**
     * Returns true only for 8 to 20 characters that, once trimmed, are all letters, digits or
     * hyphens, so "AB12-3456" gives true; a 15-character string starting YT1332 to YT1335, such as
     * "YT1333123456789", gives false.
     */
    public static boolean isIllegalChar(String str){
        if (TextUtils.isEmpty(str)) return false;
        if (str.length() < 8 || str.length() > 20) {
            return false;
        }
        // This exact value returns true here, before the YT1332 prefix rule below could return
        // false for it.
        if (str.toUpperCase().equals("YT1332000000000")) {
            return true;
        }
        //如果是圆通单号，则取消过滤校验
        if (str.length() == 15 && str.toUpperCase().startsWith("YT1332")) {
            return false;
        }
        if (str.length() == 15 && str.toUpperCase().startsWith("YT1333")) {
            return false;
        }
        if (str.length() == 15 && str.toUpperCase().startsWith("YT1334")) {
            return false;
        }
        if (str.length() == 15 && str.toUpperCase().startsWith("YT1335")) {
            return false;
        }
        return str.trim().matches("^[0-9A-Za-z-]+$");
    }

    @Inject
    protected DaoSession mDaoSession;

    @Inject
    protected UserEntity mUser;

    @Inject
    protected UserInfo mUserInfo;

    @Inject
    CommonApi mCommonApi;

    @Inject
    protected MmkvManager mMmkvManager;
    public BaseDataSource() {
    }


    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public String getStationCode(){
        return mUser.getStationCode();
    }

    public UserEntity getUser() {
        return mUser;
    }

    public UserInfo getUserInfo() {
        mUserInfo=initUserInfo();
        return mUserInfo;
    }


    @CallSuper
    public void initOnCreate(){
        mUser = mDaoSession.getUserEntityDao().queryBuilder().unique();
    }

    public Observable<Boolean> checkStationStatus() {
        // The station code is read when this is called; the request runs on the IO scheduler and
        // the result arrives on the main thread.
        return mCommonApi.checkStationStatus(mUser.getStationCode())
                .subscribeOn(Schedulers.io())
                .map(YZNewBaseResponse::isSuccess)
                .observeOn(AndroidSchedulers.mainThread());
    }

    //是否为手机号或手机号后四位
    public boolean isPhoneOrLastFourPhone(String phone){
       // Matches exactly four digits, or eleven digits that start with 1 followed by 3 to 9:
       // "1234" and "13912345678" pass, while "12345" fails.
       return Pattern.matches("^(\\d{4})$|^(1[3456789]\\d{9})$", phone);
    }

    /**
     * 转化运单号，R02T/R02Z开头的运单号去掉前缀方便匹配
     * @param waybillNo
     * @return
     */
    public String convertWaybillNo(String waybillNo) {
        // Upper-casing first means lowercase prefixes are stripped as well, so "r02t123" gives
        // "123", and null gives an empty string.
        String w = toUpperSafe(waybillNo);
        if(w.startsWith("R02T") || w.startsWith("R02Z"))
            return w.substring(4);
        return w;
    }

    public String handleJDCode(String trackingNumber) {
        // Only an upper-case JD prefix counts; "JD123-1-2" is cut at the first hyphen to "JD123".
        if (trackingNumber.startsWith("JD")) {
            int index = trackingNumber.indexOf('-');
            if (index != -1) {
                trackingNumber = trackingNumber.substring(
                        0, trackingNumber.indexOf('-'));
            }
        }
        return trackingNumber;
    }

    public UserInfo initUserInfo(){
        String json = "";
        if(mMmkvManager!=null){
            json = mMmkvManager.getString("stationUserInfo","");
        }
        if(StringUtils.isEmpty(json)){
            return new UserInfo();
        }else {
            Gson gson = new Gson();
            return gson.fromJson(json,new TypeToken<UserInfo>(){}.getType());
        }

    }

    public boolean isAsianGamesPhone(String destPhone) {
        boolean res = false;
        if (destPhone != null && destPhone.length() > 6 && destPhone.length() < 20) {
            // Lengths 7 to 19 return true unless the string is exactly 11 characters starting with
            // 1: "12345678" gives true, "13912345678" gives false, and null gives false.
            res = destPhone.length() != 11 || !destPhone.startsWith("1");
        }
        return res;
    }

    public boolean isChargeWaybillNo(String waybillNo) {
        // A case-insensitive ytd prefix returns true; otherwise the pattern needs D plus at least
        // two more characters, so "DD123" and "D01" match but "D1" does not.
        if (waybillNo.toLowerCase().startsWith("ytd")) {
            return true;
        }
        return waybillNo.matches("^(D[D|B|0-9])[0-9]+$");
    }

    private String toUpperSafe(String string) {
        if (string == null) {
            string = "";
        }
        return string.toUpperCase(Locale.ENGLISH);
    }

    public void updateOrgCode(String orgCode) {
        // The user row is updated only when a user is loaded, but "last_login_org" is written
        // through the MmkvManager singleton in either case.
        if (mUser != null) {
            mUser.setOrgCode(orgCode);
            mDaoSession.update(mUser);
        }
        MmkvManager.getInstance().put("last_login_org",orgCode);

    }


}
