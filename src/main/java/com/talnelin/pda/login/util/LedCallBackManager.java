/*
 * Keeps a list of light-id and callback registrations and hands each returned LightInfo to them. A
 * sender registers with addCallBackByCode; notifyData then calls only the registrations whose id
 * equals the info's lightId, and notifyDataAll calls every registration. Both ignore null info and
 * an empty or null id. Entries stay until they are removed by callback, by id or all at once, and
 * duplicates are allowed, so a callback registered twice for one id runs twice.
 */
package com.talnelin.pda.login.util;

import android.util.LruCache;

import com.talnelin.light.protocol.LightInfo;
import com.talnelin.pda.login.bean.LedCallBackEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LedCallBackManager {

    private static LedCallBackManager instance;

    //指令回调队列
    private List<LedCallBackEntity> callBacks = null;

    private LruCache<String, Object> cache;

    private LedCallBackManager() {

        callBacks = new ArrayList<>();
        cache = new LruMemoryCache(200);
    }

    /**
     * The second null check inside the class lock stops a thread that waited on the lock from
     * creating another instance.
     */
    public static LedCallBackManager getInstance() {

        if (instance == null) {
            synchronized (LedCallBackManager.class) {

                if (instance == null) {

                    instance = new LedCallBackManager();
                }
            }
        }

        return instance;
    }

    /**
     * 某个闪灯设备发送闪灯指令时注册回调
     */
    public void addCallBackByCode(String lightId, LedResultCallBack resultCallBack) {

        if (callBacks == null) {

            callBacks = new ArrayList<LedCallBackEntity>();
        }

        LedCallBackEntity ledCallBackEntity = new LedCallBackEntity(lightId, resultCallBack);
        callBacks.add(ledCallBackEntity);
    }

    /**
     * 某个灯闪灯返回时，通知
     */
    public void notifyData(LightInfo lightInfo) {

        if (lightInfo == null) {

            return;
        }

        if (lightInfo.lightId == null || lightInfo.lightId.length() == 0) {

            return;
        }

        // Iterates the live list, so registering or removing entries from inside onResult can make
        // the loop throw ConcurrentModificationException.
        for (LedCallBackEntity ledCallBackEntity : callBacks) {

            if (lightInfo.lightId.equals(ledCallBackEntity.getLightId())) {
                ledCallBackEntity.getCallBack().onResult(lightInfo);
            }
        }
    }

    /**
     * 某个灯闪灯返回时，通知所有设备
     */
    public void notifyDataAll(LightInfo lightInfo) {

        if (lightInfo == null) {

            return;
        }

        if (lightInfo.lightId == null || lightInfo.lightId.length() == 0) {

            return;
        }

        for (LedCallBackEntity ledCallBackEntity : callBacks) {
            ledCallBackEntity.getCallBack().onResult(lightInfo);
        }
    }

    /**
     * 移除某个闪灯设备回调
     */
    public void removeCallBack(LedResultCallBack resultCallBack) {

        // Removes every entry holding this callback, across all light ids; the argument must be
        // non-null, since equals is called on it.
        Iterator<LedCallBackEntity> iterator = callBacks.iterator();
        while (iterator.hasNext()) {

            if (resultCallBack.equals(iterator.next().getCallBack())) {
                iterator.remove();
            }
        }
    }

    /**
     * 移除某个设备的闪灯指令
     */
    public void removeCallBackByCode(String lightId) {

        // Removes every entry for this id, whatever its callback; lightId must be non-null.
        Iterator<LedCallBackEntity> iterator = callBacks.iterator();
        while (iterator.hasNext()) {

            if (lightId.equals(iterator.next().getLightId())) {
                iterator.remove();
            }
        }
    }

    /**
     * 移除所有的回调
     */
    public void removeAllCallBack() {

        callBacks.clear();
    }

    /**
     * Implemented by callers to receive the LightInfo for their own light from notifyData, or for
     * any light from notifyDataAll.
     */
    public interface LedResultCallBack {

        void onResult(LightInfo lightInfo);
    }
}
