// Stand-in for GsonFactory (com.hjq.gson.factory, JitPack only): the one shared Gson instance. The
// library's extra tolerance for values of the wrong JSON type is not reproduced.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactory {
    private static volatile Gson singletonGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            synchronized (GsonFactory.class) {
                if (singletonGson == null) {
                    singletonGson = new GsonBuilder().create();
                }
            }
        }
        return singletonGson;
    }
}
