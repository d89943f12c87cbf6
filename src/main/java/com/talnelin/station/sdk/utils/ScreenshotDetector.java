/*
 * Turns images newly saved to external storage that look like screenshots into an RxJava stream of
 * file paths. start wraps a detector around the Activity and returns an Observable that registers
 * nothing until it is subscribed. Each subscription registers its own ContentObserver on the
 * external images URI and its descendant URIs. On each change the observer queries the changed URI
 * newest first and reads the first row. It emits that row's path only if the path contains a
 * screenshot keyword and the file was added within 10 seconds, and disposing the subscription
 * unregisters that observer.
 */
package com.talnelin.station.sdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ScreenshotDetector {
    private static final String externalContentUriPrefix;
    private static final String[] projection;
    private static final String[] screenshotKeywords;
    private final Activity activity;

    static {
        externalContentUriPrefix = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
        // Only _data (the file path) and date_added are read below; the display name is requested
        // but unused.
        projection = new String[]{"_display_name", "_data", "date_added"};
        // Keywords are matched as lowercase substrings anywhere in the path, so a directory such
        // as "Screenshots" matches as well as a file name.
        screenshotKeywords = new String[]{"screenshot", "screen_shot", "screen-shot", "screen shot",
                "screenshots", "screen_shots", "screen-shots", "screen shots",
                "screencapture", "screen_capture", "screen-capture", "screen capture",
                "screencap", "screen_cap", "screen-cap", "screen cap"};
    }


    /**
     * "/Pictures/Screenshots/a.png" lowercases to a string containing "screenshot" and returns
     * true; the result does not depend on keyword order.
     */
    private static boolean isScreenshotPath(String path) {
        String lowerPath = path.toLowerCase();
        for (String keyword : screenshotKeywords) {
            if (lowerPath.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both values are seconds since the epoch, which is why the caller divides milliseconds by
     * 1000, and the absolute difference accepts clocks slightly out of step either way. With
     * currentTime 1000, a dateAdded of 993 gives 7 and passes, while 985 gives 15 and fails.
     */
    private static boolean isRecentlyAdded(long currentTime, long dateAdded) {

        // 计算当前时间与文件添加时间之间的时间差
        long timeDiff = Math.abs(currentTime - dateAdded);
        // 如果时间差小于等于10秒，则认为文件是最近添加的
        return timeDiff <= 10;
    }

    /**
     * 创建一个基于 Activity 的可观察对象，用于监听截屏事件。
     *
     * @return 一个 Observable<String>，发射截屏文件的路径。
     */
    private Observable<String> createActivityObservable() {
        return createObservable(activity);
    }

    private Observable<String> createObservable(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // The lambda runs once per subscriber, so two subscribers register two independent
        // observers.
        return Observable.create(
                (ObservableOnSubscribe<String>) emitter ->
                        ScreenshotDetector.this.registerObserver(contentResolver, emitter));
    }

    private void registerObserver(final ContentResolver contentResolver, final ObservableEmitter emitter) throws Exception {
        // With a null Handler, onChange is not posted to the main thread but runs on the thread
        // delivering the notification, and emissions arrive there.
        ContentObserver contentObserver = new ContentObserver(null) {
            /**
             * 当存储设备中的媒体内容发生变化时调用
             */
            @SuppressLint("Range")
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                new StringBuilder("onChange: ").append(selfChange).append(", ").append(uri.toString());
                // 检查内容变化的 URI 是否以外部内容 URI 前缀开头
                if (uri.toString().startsWith(ScreenshotDetector.externalContentUriPrefix)) {
                    Cursor cursor = null;
                    // Any exception in the query or row reads, such as a missing column or a null
                    // path, is swallowed: this change emits nothing and the stream stays open.
                    try {
                        // 查询最近添加的媒体内容
                        cursor = contentResolver.query(uri, ScreenshotDetector.projection, null, null, "date_added DESC");
                        // 检查是否有结果，并移动到第一行
                        if (cursor != null && cursor.moveToFirst()) {
                            // 获取媒体文件的路径
                            String dataPath = cursor.getString(cursor.getColumnIndex("_data"));
                            // 获取媒体文件添加的日期
                            long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                            // 获取当前时间
                            long currentTime = System.currentTimeMillis() / 1000;

                            new StringBuilder("path: ").append(dataPath).append(", dateAdded: ").append(dateAdded).append(", currentTime: ").append(currentTime);
                            // 检查媒体文件是否为截屏且是否最近添加
                            if (ScreenshotDetector.isScreenshotPath(dataPath)) {
                                if (ScreenshotDetector.isRecentlyAdded(currentTime, dateAdded)) {
                                    // 发射截屏文件的路径
                                    emitter.onNext(dataPath);
                                }
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        // 确保游标被关闭
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                super.onChange(selfChange, uri);
            }

        };

        // 注册内容观察者，监听媒体内容的变化
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);

        // 处理发射器取消时的清理工作
        emitter.setCancellable(() -> {
            ScreenshotDetector.unregisterObserver(contentResolver, contentObserver);
        });
    }

    private static void unregisterObserver(ContentResolver contentResolver,
                                           ContentObserver contentObserver) throws Exception {
        contentResolver.unregisterContentObserver(contentObserver);
    }

    /**
     * Each call builds a fresh detector, and the Activity only supplies its ContentResolver once
     * the Observable is subscribed.
     */
    public static Observable<String> start(Activity activity) {
        return new ScreenshotDetector(activity).createActivityObservable();
    }

    private ScreenshotDetector(Activity activity) {
        this.activity = activity;
    }


}
