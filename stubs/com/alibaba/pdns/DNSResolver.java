// Stand-in for the Alibaba public HTTPDNS SDK's resolver (com.alibaba.pdns, not served): only the members that
// OkHttpDns calls. Hosts resolve through this machine's resolver, so the cloud account's id and keys are taken and
// not used; resolved hosts (preloaded ones first) are answered from a cache.
package com.alibaba.pdns;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DNSResolver {
    private static DNSResolver instance;
    private final Map<String, String> cache = new ConcurrentHashMap<>();

    public static synchronized void Init(Context context, String account) {
        if (instance == null) {
            instance = new DNSResolver();
        }
    }

    public static void setAccessKeyId(String keyId) {
    }

    public static void setAccessKeySecret(String secret) {
    }

    public static DNSResolver getInstance() {
        return instance;
    }

    public void preLoadDomains(String[] hosts) {
        for (String host : hosts) {
            getIPV4ByHost(host);
        }
    }

    /** The host's first IPv4 address, or null when it has none. */
    public String getIPV4ByHost(String host) {
        String ip = cache.get(host);
        if (ip != null) {
            return ip;
        }
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                if (address instanceof Inet4Address) {
                    cache.put(host, address.getHostAddress());
                    return address.getHostAddress();
                }
            }
        } catch (UnknownHostException ignored) {
            // no address: the caller falls back to the system's DNS
        }
        return null;
    }
}
