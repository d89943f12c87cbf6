// Stand-in for RxUtil2's RxSchedulerUtils (com.xuexiang.rxutil2, JitPack only): subscribe on the IO
// scheduler, observe on the Android main thread.
package com.xuexiang.rxutil2.rxjava;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxSchedulerUtils {
    private RxSchedulerUtils() {
    }

    public static <T> ObservableTransformer<T, T> _io_main_o() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
