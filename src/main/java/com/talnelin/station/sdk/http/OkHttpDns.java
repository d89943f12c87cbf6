/*
 * Resolves host names for OkHttp through an HTTPDNS resolver first and falls back to the system
 * resolver. The constructor reads the account id and keys from StationCommonUtil and preloads a
 * fixed list of domains. It configures DNSResolver through static calls, so that setup is
 * process-wide, and getInstance keeps the one instance created on the first call. lookup asks the
 * resolver for one IPv4 string and turns it into the address list, or asks Dns.SYSTEM when nothing
 * comes back.
 */
package com.talnelin.station.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.pdns.DNSResolver;
import com.talnelin.log.YtoLog;
import com.talnelin.station.sdk.utils.StationCommonUtil;
import com.talnelin.station.sdk.utils.UMCrashUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * @explain : HTTPDNS
 */
public class OkHttpDns implements Dns {

    private static final String TAG = "Ytolog/HTTPDNS";
    private static final Dns SYSTEM = Dns.SYSTEM;

    private static OkHttpDns instance;
    private final DNSResolver mDnsResolver;


    public OkHttpDns(Context context) {
        String accountId = StationCommonUtil.getHttpDnsAccountId();
        String accessKeySecret = StationCommonUtil.getHttpDnsAccessKeySecret();
        String accessKeyId = StationCommonUtil.getHttpDnsAccessKeyId();

        YtoLog.dTag(TAG, "OkHttpDns init");
        DNSResolver.Init(context, accountId);
        DNSResolver.setAccessKeySecret(accessKeySecret);
        DNSResolver.setAccessKeyId(accessKeyId);
        // 预加载域名
        DNSResolver.getInstance().preLoadDomains(new String[]{"pda.example", "station.example", "courier.example"});

        mDnsResolver = DNSResolver.getInstance();
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static OkHttpDns getInstance(Context context) {
        if (instance == null) {
            instance = new OkHttpDns(context);
        }
        return instance;
    }

    /**
     * lookup：ip和代理的获取
     *
     * @param hostname 域名
     * @return 域名对应的ip
     */
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (mDnsResolver == null) {
            return SYSTEM.lookup(hostname);
        }

        String ip = mDnsResolver.getIPV4ByHost(hostname);
        if (!TextUtils.isEmpty(ip)) {
            YtoLog.dTag(TAG, "阿里HttpDns解析成功.host:" + hostname + ",ip:" + ip);
        } else {
            String errorMsg = "阿里HttpDns解析失败:" + hostname;
            YtoLog.eTag(TAG, errorMsg);
            // Each failed lookup is logged and also reported through UMCrashUtil, once per lookup
            // call, before the system fallback is tried.
            UMCrashUtil.reportError(errorMsg);
        }

        // A null or empty result falls back to system DNS; any other string is parsed as an
        // address.
        if (!TextUtils.isEmpty(ip)) {
            // 拼装结果
            return Arrays.asList(InetAddress.getAllByName(ip));
        } else {
            YtoLog.vTag(TAG, "走系统Dns服务解析:" + hostname);
            return SYSTEM.lookup(hostname);
        }
    }
}
