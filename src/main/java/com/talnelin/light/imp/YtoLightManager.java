/*
 * Routes light commands to per-type drivers. Factories are registered under a device-type key
 * (init registers one for WEICI), initLightBaseStation builds one driver per listed type that has
 * a factory, and VirtualLightDevice forwards each call either to the driver of the first station's
 * type or to every driver in the map. init must run before initLightBaseStation, otherwise drivers
 * get a null Application and the WEICI factory is absent. release unregisters the lifecycle
 * callback and releases and clears all drivers but keeps factories and stations. Lists sent
 * through mUnionCallback reach observers of the light-info LiveData.
 */
package com.talnelin.light.imp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.talnelin.light.imp.weici.WeiciLightFactory;
import com.talnelin.light.protocol.ILightCallback;
import com.talnelin.light.protocol.IYtoLightFactory;
import com.talnelin.light.protocol.IYtoLightProtocol;
import com.talnelin.light.protocol.LightBaseStationInfo;
import com.talnelin.light.protocol.LightColor;
import com.talnelin.light.protocol.LightInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class YtoLightManager {
    public static final String LogTAG = "YtoLightManager";
    /**
     * Station list from the last initLightBaseStation call, stored by reference; its first entry
     * decides routing and getLightTime.
     */
    private List<LightBaseStation> mLightBaseStationList;
    private VirtualLightDevice mVirtualLightDevice;
    /**
     * Filled by mUnionCallback; postValue lets drivers report from any thread.
     */
    private UnPeekLiveData<List<LightInfo>> mLightInfoLiveData;

    private UnPeekLiveData<LightBaseStationInfo> mLightBaseStationInfoLiveData;

    /**
     * Hand this to drivers, for example through registerLightCallback, so each list they report is
     * posted to mLightInfoLiveData.
     */
    public ILightCallback mUnionCallback = list -> YtoLightManager.this.mLightInfoLiveData.postValue(list);

    private Application mApplication;

    /**
     * Kept so release can unregister the same instance.
     */
    private Application.ActivityLifecycleCallbacks mLifecycleCallback;

    /**
     * Device type to factory; consulted only when that type has no driver yet.
     */
    private Map<String, IYtoLightFactory> mType2LightDeviceFactories = new HashMap<>();
    /**
     * Device type to live driver; at most one per type, because creation is skipped when the key
     * already exists.
     */
    private Map<String, IYtoLightProtocol> mType2LightDeviceMap = new HashMap<>();

    /**
     * Private so the only instance comes from getInstance; the station list starts empty, so
     * routing finds no station until initLightBaseStation runs.
     */
    private YtoLightManager() {
        mLightBaseStationList = new ArrayList<>();
        mVirtualLightDevice = new VirtualLightDevice();
        mLightInfoLiveData = new UnPeekLiveData<>();
        mLightBaseStationInfoLiveData = new UnPeekLiveData<>();
    }

    /**
     * Holder idiom: the JVM creates the instance lazily and once, on the first getInstance call.
     */
    private static class Inner {
        private static final YtoLightManager instance = new YtoLightManager();
    }

    public static YtoLightManager getInstance() {
        return YtoLightManager.Inner.instance;
    }

    /**
     * Each call registers a fresh lifecycle callback and keeps only the latest in
     * mLifecycleCallback, which is the one release unregisters.
     */
    public void init(Application application) {
        mApplication = application;
        // 卫慈基站：与基站规则 CODE02 的 baseStationDriver 一致
        registerLightBaseStation("WEICI", new WeiciLightFactory());
        // Every hook is empty, so registering this has no effect on activities.
        mLifecycleCallback = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        mApplication.registerActivityLifecycleCallbacks(mLifecycleCallback);
    }

    /**
     * 初始化基站
     */
    public void initLightBaseStation(List<LightBaseStation> baseStationList) {
        // Replaces the list by reference, so later edits to the caller's list change routing.
        mLightBaseStationList = baseStationList;
        for (LightBaseStation baseStation : baseStationList) {
            String clientID = baseStation.clientID;
            String clientType = baseStation.deviceType;
            // Example: stations WEICI, WEICI, X with only WEICI registered build one WEICI driver;
            // the second WEICI finds the key present and X has no factory.
            if (!mType2LightDeviceMap.containsKey(clientType)) {
                IYtoLightFactory factory = mType2LightDeviceFactories.get(clientType);
                // A type with no registered factory gets no driver. Drivers from
                // earlier calls stay even if their type is no longer listed.
                if (factory != null) {
                    // Drivers are built with the Application stored by init.
                    IYtoLightProtocol lightProtocol = factory.create(mApplication, clientType);
                    mType2LightDeviceMap.put(clientType, lightProtocol);
                }
            }
        }

    }

    /**
     * 释放设备
     */
    public void release() {
        // The guard lets release run even when init was never called.
        if (mApplication != null && mLifecycleCallback != null) {
            mApplication.unregisterActivityLifecycleCallbacks(mLifecycleCallback);
        }

        // Releases drivers and removes them from the map, so a later initLightBaseStation
        // creates new ones.
        for (Map.Entry<String, IYtoLightProtocol> entry : mType2LightDeviceMap.entrySet()) {
            IYtoLightProtocol value = entry.getValue();
            value.release();
        }
        // Factories and mLightBaseStationList survive; the lifecycle callback stays unregistered
        // until init runs again.
        mType2LightDeviceMap.clear();
    }

    public UnPeekLiveData<LightBaseStationInfo> getLightBaseStationInfoLiveData() {
        return mLightBaseStationInfoLiveData;
    }

    public UnPeekLiveData<List<LightInfo>> getLightInfoLiveData() {
        return mLightInfoLiveData;
    }

    public VirtualLightDevice getVirtualLightDevice() {
        return mVirtualLightDevice;
    }


    /**
     * Inner (non-static) class so it reads the manager's driver map and station list live; it owns
     * no drivers, so its init and release do nothing.
     */
    public class VirtualLightDevice implements IYtoLightProtocol {

        @Override
        public void init(Context context) {

        }

        @Override
        public void getLightStatus(String clientId) {
            // getTargetClientIdType ignores the id, so every single-id call goes to the first
            // station's driver; when no driver matches the type, the call is dropped silently.
            String targetClientIdType = getTargetClientIdType(clientId);
            IYtoLightProtocol ytoLightProtocol = mType2LightDeviceMap.get(targetClientIdType);
            if (ytoLightProtocol != null) {
                ytoLightProtocol.getLightStatus(clientId);
            }
        }

        @Override
        public void lightOn(String clientID, boolean autoOff, boolean toneEnable) {
            String targetClientIdType = getTargetClientIdType(clientID);
            IYtoLightProtocol ytoLightProtocol = mType2LightDeviceMap.get(targetClientIdType);
            if (ytoLightProtocol != null) {
                ytoLightProtocol.lightOn(clientID, autoOff, toneEnable);
            }
        }

        @Override
        public void lightOn(String clientID, LightColor lightColor, boolean autoOff, boolean toneEnable) {
            String targetClientIdType = getTargetClientIdType(clientID);
            IYtoLightProtocol ytoLightProtocol = mType2LightDeviceMap.get(targetClientIdType);
            if (ytoLightProtocol != null) {
                ytoLightProtocol.lightOn(clientID, lightColor, autoOff, toneEnable);
            }
        }

        @Override
        public void lightOn(List<String> clientIDList, LightColor lightColor, boolean autoOff, boolean toneEnable) {
            // The whole list goes to the driver chosen for its first id; an empty list sends
            // nothing.
            String targetClientIdType = getTargetClientIdType(clientIDList.isEmpty() ? "" : clientIDList.get(0));
            IYtoLightProtocol ytoLightProtocol = mType2LightDeviceMap.get(targetClientIdType);
            if (ytoLightProtocol != null) {
                ytoLightProtocol.lightOn(clientIDList, lightColor, autoOff, toneEnable);
            }
        }

        @Override
        public void lightOn(List<String> clientIDList, boolean autoOff, boolean toneEnable) {
            // Same first-id routing as the colored overload; the isEmpty guard keeps get(0) from
            // throwing.
            String targetClientIdType = getTargetClientIdType(clientIDList.isEmpty() ? "" : clientIDList.get(0));
            IYtoLightProtocol ytoLightProtocol = mType2LightDeviceMap.get(targetClientIdType);
            if (ytoLightProtocol != null) {
                ytoLightProtocol.lightOn(clientIDList, autoOff, toneEnable);
            }
        }

        @Override
        public void allLightOn(LightColor lightColor, boolean autoOff, boolean toneEnable) {
            // Fans out to every driver; order follows HashMap iteration, which is unspecified.
            Iterator iterator = YtoLightManager.this.mType2LightDeviceMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                IYtoLightProtocol ytoLightProtocol = (IYtoLightProtocol) entry.getValue();
                ytoLightProtocol.allLightOn(lightColor, autoOff, toneEnable);
            }
        }

        @Override
        public void allLightOn() {
            Iterator iterator = YtoLightManager.this.mType2LightDeviceMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                ((IYtoLightProtocol) entry.getValue()).allLightOn();
            }

        }

        @Override
        public void lightOff(String clientID) {
            String targetClientIdType = getTargetClientIdType(clientID);
            IYtoLightProtocol ytoLightProtocol = mType2LightDeviceMap.get(targetClientIdType);
            if (ytoLightProtocol != null) {
                ytoLightProtocol.lightOff(clientID);
            }
        }

        @Override
        public void lightOff(List<String> clientIDList) {
            String targetClientIdType = getTargetClientIdType(clientIDList.isEmpty() ? "" : clientIDList.get(0));
            IYtoLightProtocol ytoLightProtocol = mType2LightDeviceMap.get(targetClientIdType);
            if (ytoLightProtocol != null) {
                ytoLightProtocol.lightOff(clientIDList);
            }
        }

        @Override
        public void allLightOff() {
            Iterator iterator = YtoLightManager.this.mType2LightDeviceMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                ((IYtoLightProtocol) entry.getValue()).allLightOff();
            }
        }

        @Override
        public void setLightTime(int time) {
            // One time value is pushed to every driver, while getLightTime reads it back from just
            // one.
            Iterator iterator = YtoLightManager.this.mType2LightDeviceMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                ((IYtoLightProtocol) entry.getValue()).setLightTime(time);
            }
        }

        @Override
        public int getLightTime() {
            // -1 means no station is set; a driver returning -1 looks the same to callers.
            if (mLightBaseStationList.isEmpty()) {
                return -1;
            }

            // Reads only the first station's driver, matching the routing of single-id calls.
            LightBaseStation lightBaseStation = mLightBaseStationList.get(0);
            String deviceType = lightBaseStation.deviceType;
            IYtoLightProtocol ytoLightProtocol = mType2LightDeviceMap.get(deviceType);
            if (ytoLightProtocol != null) {
                return ytoLightProtocol.getLightTime();
            }

            return -1;
        }

        @Override
        public void registerLightCallback(ILightCallback callback) {
            // Only drivers present now get the callback; drivers built by a later
            // initLightBaseStation need registering again.
            for (Entry entry : YtoLightManager.this.mType2LightDeviceMap.entrySet()) {
                IYtoLightProtocol value = (IYtoLightProtocol) entry.getValue();
                value.registerLightCallback(callback);
            }

        }

        @Override
        public void unRegisterLightCallback() {
            // Clears callbacks on current drivers only.
            for (Entry entry : YtoLightManager.this.mType2LightDeviceMap.entrySet()) {
                IYtoLightProtocol value = (IYtoLightProtocol) entry.getValue();
                value.unRegisterLightCallback();
            }
        }

        @Override
        public void release() {

        }
    }


    //===========================================================注册设备方法===========================================================//


    /**
     * 注册LightBaseStation
     */
    public void registerLightBaseStation(String clientType, IYtoLightFactory factory) {
        // Replacing a factory leaves an already built driver of that type in use until release
        // clears the map.
        mType2LightDeviceFactories.put(clientType, factory);
    }

    /**
     * 注销LightBaseStation
     */
    public void unRegisterLightBaseStation(String clientType) {
        // Existing drivers of this type keep running; only future creation is prevented.
        mType2LightDeviceFactories.remove(clientType);
    }


    //===========================================================获取设备方法===========================================================//


    /**
     * 获取设备类型：取第一个基站的 deviceType，没有基站时返回空串
     */
    public String getTargetClientIdType(String clientId) {
        // clientId is not consulted: the loop returns on its first pass, so stations WEICI then X
        // give WEICI for any id.
        for (LightBaseStation baseStation : mLightBaseStationList) {
            return baseStation.deviceType;
        }

        return "";
    }

    /**
     * 获取所有基站的 clientId
     */
    public List<String> getTargetClientIds(String clientId) {
        // The clientId argument is ignored; the result equals the no-argument overload, in station
        // order, duplicates included.
        List<String> clientIds = new ArrayList<>();

        for (LightBaseStation baseStation : mLightBaseStationList) {
            String clientID = baseStation.clientID;
            clientIds.add(clientID);
        }

        return clientIds;
    }


    /**
     * 获取所有基站的 clientId
     */
    public List<String> getTargetClientIds() {
        // Empty when no stations are set; a fresh list each call, so callers may modify it.
        List<String> clientIds = new ArrayList<>();

        for (LightBaseStation baseStation : mLightBaseStationList) {
            String clientID = baseStation.clientID;
            clientIds.add(clientID);
        }

        return clientIds;
    }

}
