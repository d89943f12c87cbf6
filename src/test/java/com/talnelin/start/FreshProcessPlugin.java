package com.talnelin.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * On a device each start of the app is a new process. Robolectric creates a new Application for each test
 * in the same JVM, so before it does, this clears the process-wide state that the app sets once per process
 * and refuses to set twice (the upload SDK's instance), would add again (the HTTP interceptors) or would take
 * as already done (the CIM connection, the light drivers, the location client), the FileProvider roots it
 * caches, which name the previous test's storage directories, and the stored values it keeps in memory.
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field instance = Class.forName("com.talnelin.upload.YTOUploadImpl").getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            Class<?> retrofit = Class.forName("com.talnelin.mvp.retrofit.RetrofitManager");
            Field interceptors = retrofit.getDeclaredField("interceptors");
            interceptors.setAccessible(true);
            ((List<?>) interceptors.get(retrofit.getMethod("getInstance").invoke(null))).clear();
            Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            // the CIM long connection: none yet in a new process
            Class<?> cim = Class.forName("com.talnelin.pda.login.cim.CimManager");
            cim.getMethod("setInitConnect", boolean.class).invoke(cim.getField("INSTANCE").get(null), false);
            Class.forName("com.farsunset.cim.sdk.android.CIMPushManager").getMethod("destroy", Class.forName("android.content.Context")).invoke(null, (Object) null);
            // the light drivers (one MQTT client each, created once per process): the old one stops reconnecting
            Class<?> lights = Class.forName("com.talnelin.light.imp.YtoLightManager");
            Field drivers = lights.getDeclaredField("mType2LightDeviceMap");
            drivers.setAccessible(true);
            Map<?, ?> map = (Map<?, ?>) drivers.get(lights.getMethod("getInstance").invoke(null));
            for (Object driver : map.values()) {
                Field client = driver.getClass().getDeclaredField("mqttAndroidClient");
                client.setAccessible(true);
                Object c = client.get(driver);
                if (c != null) c.getClass().getMethod("disconnect").invoke(c);
            }
            map.clear();
            // the stores the app keeps open from the first test on: a new process reads them from its own, empty, data directory
            Field open = Class.forName("com.tencent.mmkv.MMKV").getDeclaredField("OPEN");
            open.setAccessible(true);
            for (Object store : ((Map<?, ?>) open.get(null)).values()) {
                Field values = store.getClass().getDeclaredField("values");
                values.setAccessible(true);
                ((Map<?, ?>) values.get(store)).clear();
            }
            // the location client, bound to the previous test's Application (its screen is never destroyed)
            Object location = Class.forName("com.talnelin.station.location.LocationManager").getMethod("getInstance").invoke(null);
            for (String name : new String[]{"client", "clientOption"}) {
                Field field = location.getClass().getDeclaredField(name);
                field.setAccessible(true);
                field.set(location, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
