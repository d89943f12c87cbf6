/*
 * Collects station-side helpers on top of AppUtils: resolving the active environment, building
 * per-environment configuration keys, reading device identifiers, clearing the stored IM login and
 * checking installed apps. The environment comes from AppUtils.getFlavor, but in a uat build a
 * non-empty "debug_flavor" value in MMKV overrides it, so getFlavor and getKey must keep the same
 * condition. Most URL getters pass their constant key through getKey before handing it to the
 * inherited getUrl, so changing "debug_flavor" at runtime redirects them without a rebuild. Device
 * identity falls back to the DeviceAgent mobile serial whenever the preferred source yields
 * nothing.
 */
package com.talnelin.station.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemProperties;
import android.text.TextUtils;

import com.talnelin.door.imp.YtoDoorManager;
import com.talnelin.mvp.storage.MmkvManager;
import com.talnelin.mvp.utils.AppUtils;
import com.talnelin.mvp.utils.AtomsUtils;
import com.talnelin.pda.device.DeviceAgent;
import com.talnelin.pda.device.DeviceManager;

import java.util.List;

/**
 * Station APP工具类
 */
public class StationAppUtils extends AppUtils {


    /**
     * 调用系统打电话方法
     *
     * @param context
     * @param tel
     */
    public static void callPhone(Context context, String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // press call. The "tel:" scheme is what makes the Uri a phone number for the dialer.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    /**
     * Uses the resolved flavor, not the build flavor, so a uat build pointed at "pre" shows
     * "V_<versionName>_pre", while prod shows just "V_<versionName>" with no suffix.
     */
    public static String getAppVersionText(Context context) {
        String flavor = getFlavor(context);
        if ("prod".equals(flavor)) {
            // The version name comes from DeviceManager rather than from this method's context.
            return "V_" + DeviceManager.getInstance().getVersionName();
        } else {
            return "V_" + DeviceManager.getInstance().getVersionName() + "_" + flavor;
        }
    }

    /**
     * 获取盒子SN码
     *
     * @return
     */
    public static String getBoxSerial() {
        String sn;
        try {
            // The system property is tried first; an empty value, or any exception while reading
            // it, falls back to the DeviceAgent serial, so callers get the second source instead
            // of an error.
            sn = SystemProperties.get("persist.sys.device.serial");
            if (!TextUtils.isEmpty(sn)) return sn;
            return DeviceAgent.getInstance().getMobileSerialNumber(AtomsUtils.getApp());
        } catch (Exception e) {
            return DeviceAgent.getInstance().getMobileSerialNumber(AtomsUtils.getApp());
        }

    }

    /**
     * 获取设备标识
     *
     * @return 优先取门禁管理的设备ID，取不到时用设备序列号
     */
    public static String getDeviceNo() {
        // A null or whitespace-only ID from the door manager counts as missing, and the mobile
        // serial is returned instead; a non-blank ID is returned as is, without trimming.
        String deviceID = YtoDoorManager.INSTANCE.getDeviceID(AtomsUtils.getApp());
        if (deviceID == null || "".equals(deviceID.trim())) {
            return DeviceAgent.getInstance().getMobileSerialNumber(AtomsUtils.getApp());
        }
        return deviceID;
    }

    //获取当前环境，uat 编译环境下优先使用 mmkv 里保存的调试环境
    public static String getFlavor(Context context) {
        // Only uat builds honour the "debug_flavor" override, so a stored value left over in a pre
        // or prod build is ignored. Example: build "uat" with stored "pre" returns "pre"; build
        // "prod" with stored "pre" returns "prod".
        String appFlavor = AppUtils.getFlavor(context);
        String uatFlavor = MmkvManager.getInstance().getString("debug_flavor", "");
        if ("uat".equals(appFlavor) && !TextUtils.isEmpty(uatFlavor)) {
            return uatFlavor;
        }
        return appFlavor;
    }

    // 1. 检测，当前编译环境是不是uat 环境；
    // 2. 如果是，就判断 mmkv 里面保存的调试环境；
    // 3. 有调试环境时，把 key 拼接成 调试环境_key
    public static String getKey(Context context, String key) {
        // Uses the same condition as getFlavor. Example: in a uat build with stored "pre",
        // "YTO_UPDATE" becomes "pre_YTO_UPDATE"; with nothing stored, or in any other build, the
        // key is returned unchanged.
        String appFlavor = AppUtils.getFlavor(context);
        String uatFlavor = MmkvManager.getInstance().getString("debug_flavor", "");
        if ("uat".equals(appFlavor) && !TextUtils.isEmpty(uatFlavor)) {
            return uatFlavor + "_" + key;
        }
        return key;
    }

    /**
     * The three isX checks compare the resolved flavor, so in a uat build overridden to "pre",
     * isPre is true and isUat is false.
     */
    public static boolean isPre(Context context) {
        String appFlavor = getFlavor(context);
        return "pre".equals(appFlavor);
    }

    public static boolean isProd(Context context) {
        String appFlavor = getFlavor(context);
        return "prod".equals(appFlavor);
    }

    public static boolean isUat(Context context) {
        String appFlavor = getFlavor(context);
        return "uat".equals(appFlavor);
    }


    /**
     * 退出员工登录要做的动作
     */
    public static void logoutYD() {
        // mmkv default
        MmkvManager.getInstance().getMmkv().putString("im_account", "");// 退出登录将云店本地的登录记录清除
        // The account, token and JWT entries are all overwritten in the default MMKV instance, so
        // no partial IM login is left for the next session to pick up.
        MmkvManager.getInstance().getMmkv().putString("im_token", "");// 退出登录将云店本地的登录记录清除
        MmkvManager.getInstance().getMmkv().putString("im_jwt_token", "");// 退出登录将云店本地的登录记录清除
    }


    /**
     * Each getter below follows the same two steps: getKey adds the debug prefix when the override
     * is active, then the inherited AppUtils.getUrl resolves that key for the given context.
     */
    public static String geYtoUpDateUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_UPDATE"));
    }

    public static String getAddSalesmanUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_ADD_SALESMAN"));
    }

    public static String getAfterSaleDetailUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YUANDING_AFTER_SALE_DETAIL"));
    }

    public static String getAppManagerUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_APP_MANAGER"));
    }

    public static String getBillingCenter(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_BILLING_CENTER"));
    }

    public static String getBusinessCustomerServiceUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_BUSINESS_CUSTOMER"));
    }

    public static String getCloudPrinterUrl(Context context) {
        return getUrl(context, getKey(context, "CLOUD_PRINT"));
    }

    public static String getCooperationEmp(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_COOPERATION_EMP"));
    }

    public static String getCoupon(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_COUPON"));
    }

    public static String getCustomerManageUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_CUSTOMER_MANAGE"));
    }

    public static String getDreamHomeUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_DREAM_HOME"));
    }

    public static String getEmailCollectionTodayUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_EMAIL_COOPERATION_EMP"));
    }

    public static String getEmpBillingCenter(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_EMP_BILLING_CENTER"));
    }

    public static String getExpressTrack(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_WAYBILL_TRACT"));
    }

    public static String getFaceUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_FACE_AUTHENTICATION"));
    }

    public static String getFuN(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_FU_N"));
    }

    public static String getFuNToMONEY(Context context) {
        return getUrl(context, getKey(context, "WX_PROBLEM_USE_NAME"));
    }

    public static String getGoodsShelvesUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YUANDING_GOODS_SHELVES"));
    }

    public static String getHelpCenterUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_HELP_CENTER"));
    }

    public static String getHomeDeliverySettingsUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_HOME_DELIVERY_SETTING"));
    }

    public static String getInternationalUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_INTERNATIONAL"));
    }

    public static String getMailingMallList(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_MAILINGMALLLIST"));
    }

    public static String getOnsaleProUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YUANDING_ONSEALPRO"));
    }

    /**
     * Calls AppUtils.getUrl explicitly; because this class declares no getUrl of its own, this is
     * the same method the neighbouring getters reach through inheritance.
     */
    public static String getOpYZUploadBatchUrl(Context context) {
        return AppUtils.getUrl(context, getKey(context, "YTO_OP_YZ_UPLOAD_BATCH"));
    }

    public static String getOpYZUploadUrl(Context context) {
        return AppUtils.getUrl(context, getKey(context, "YTO_OP_YZ_UPLOAD"));
    }

    //获取派件apk最新包地址
    public static String getOpYzAppPackageNewUrl(Context context) {
        return getUrl(context, "YTO_OP_YZ_APP_PACKAGE_NEW");
    }

    //获取派件apk包地址
    public static String getOpYzAppPackageUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_OP_YZ_APP_PACKAGE"));
    }

    //获取派件服务器地址
    public static String getOpYzAppUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_OP_YZ_APP"));
    }

    public static String getOrderDetailUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YUANDING_ORDER_DETAIL"));
    }

    /**
     * The OSS getters return configured values such as app IDs, image sources and keys through
     * getUrl, so they follow the same debug-flavor prefixing as the address getters.
     */
    public static String getOssCallback(Context context) {
        return getUrl(context, getKey(context, "OSS_CALLBACK_URL"));
    }

    // 到件阶段
    public static String getOssInStageAppId(Context context) {
        return getUrl(context, getKey(context, "OSS_IN_STAGE_APP_ID"));
    }

    public static String getOssInStageImageSource(Context context) {
        return getUrl(context, getKey(context, "OSS_IN_STAGE_IMAGE_SOURCE"));
    }

    public static String getOssInStageKey(Context context) {
        return getUrl(context, getKey(context, "OSS_IN_STAGE_KEY"));
    }

    public static String getOssOutStageAppId(Context context) {
        return getUrl(context, getKey(context, "OSS_OUT_STAGE_APP_ID"));
    }

    public static String getOssOutStageImageSource(Context context) {
        return getUrl(context, getKey(context, "OSS_OUT_STAGE_IMAGE_SOURCE"));
    }

    public static String getOssOutStageKey(Context context) {
        return getUrl(context, getKey(context, "OSS_OUT_STAGE_KEY"));
    }

    public static String getOssStsUrl(Context context) {
        return getUrl(context, getKey(context, "STS_SERVER_URL"));
    }

    public static String getParcelAndSwitchUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_PARCEL_AND_SWITCH"));
    }

    public static String getPdaUploadUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_PDA_UPLOAD"));
    }

    public static String getPostStationExternalNewUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_POST_STATION_EXTERNAL"));
    }

    public static String getPostStationNewUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_POST_STATION_NEW"));
    }

    public static String getPostStationUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_POST_STATION"));
    }

    public static String getPremiumHint(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_PREMIUM_HINT"));
    }

    public static String getPriceSetUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_PRICE_SET"));
    }

    public static String getPrivacyPolicy(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_PRIVACY_POLICY"));
    }

    public static String getRevenueAnalysis(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_REVENUS_ANALYSIS"));
    }

    public static String getRevenueManagementUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_REVENUS_MANAGEMENT"));
    }

    public static String getRuYiUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_RU_YI"));
    }

    public static String getSettledUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_SETTLED"));
    }

    public static String getShoppingMall(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_SHOPPING_MALL"));
    }

    /**
     * 获取IM 服务地址
     *
     * @param context
     * @return
     */
    public static String getStationCimServerHost(Context context) {
        // Host and port are returned as separate strings from getUrl; any conversion of the port
        // to a number is left to the caller.
        return getUrl(context, getKey(context, "YTO_YZ_CIM_SERVER_HOST"));
    }

    /**
     * 获取IM 服务端口
     *
     * @param context
     * @return
     */
    public static String getStationCimServerPort(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_CIM_SERVER_PORT"));
    }

    public static String getSysNewsDetailUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YUANDING_SYS_NEWS_DETAIL"));
    }

    /**
     * 获取取件码二维码
     *
     * @param context
     * @return
     */
    public static String getTakeCodeQRCode(Context context) {
        return getUrl(context, getKey(context, "YTO_TAKE_CODE_QR_CODE"));
    }

    public static String getVideoOpInfoUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_VIDEO_OP_INFO"));
    }

    public static String getVitsitSettings(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_VITSIT_SETTING"));
    }

    public static String getWaybillRecyc(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_WAYBILL_RECYC"));
    }

    public static String getWeChatUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_WECHAT"));
    }

    public static String getXZUrl(Context context) {
        return getUrl(context, getKey(context, "XZ_APP"));
    }

    public static String getYJUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YJ"));
    }

    public static String getYZGoodIdea(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_GOOD_IDEA"));
    }

    public static String getYZNetSchool(Context context) {
        return getUrl(context, getKey(context, "YTO_NET_SCHOOL"));
    }

    public static String getYZOldBase(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_OLD_BASE"));
    }

    public static String getYZProtocol(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_PROTOCOL"));
    }

    public static String getYZRegister(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_REGISTER"));
    }

    public static String getYZSmsPay(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_SMS_PAY"));
    }

    public static String getYZStatistics(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_STATISTICS"));
    }

    public static String getYzSendQRCode(Context context) {
        return getUrl(context, getKey(context, "YTO_SEND_QRCode"));
    }

    public static String getZfbContractUrl(Context context) {
        return getUrl(context, getKey(context, "YTO_YZ_ZFB_CONTRACT"));
    }

    /**
     * 判断手机是否安装了微信
     *
     * @param context
     * @return
     */
    public static boolean isWeiXinInstalled(Context context) {
        // Delegates to isPackageInstalled with a fixed package name; isZhiFuBaoInstalled below
        // works the same way.
        return isPackageInstalled(context, "com.tencent.mm");
    }

    /**
     * 判断手机是否安装了支付宝
     *
     * @param context
     * @return
     */
    public static boolean isZhiFuBaoInstalled(Context context) {
        return isPackageInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * An Intent that carries only a package name matches that package's activities. Any resolved
     * activity therefore counts as installed, and an empty list counts as not installed.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setPackage(packageName);
        // Flags 0 adds no extra match filters to the query.
        List<ResolveInfo> info = context.getPackageManager().queryIntentActivities(intent, 0);
        return !info.isEmpty();
    }
}
