/*
 * Plays short sound effects and drives the vibrator through one process-wide instance. getInstance
 * builds a SoundPool, and initContext must run before any loading, because putSound and playVideo
 * load resources with the stored Context and the vibrator service is fetched from it. Named
 * effects are loaded up front into soundIds and played by name. playVideo instead loads a raw
 * resource on first use, plays it once loading completes and replays the cached sample on later
 * calls, while release frees the pool and stops vibration.
 */
package com.talnelin.station.sdk.utils;

import android.content.Context;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.talnelin.station.sdk.R;

import java.util.HashMap;

public class SoundPoolUtils {
    private HashMap<String, Integer> soundIds; // 存储音效资源的 ID map
    private Context context; // 应用程序/Activity 上下文环境
    private Vibrator vibrator;//马达震动
    private static SoundPoolUtils instance;
    private SoundPool soundPool;
    /**
     * Maps a raw resource id to the sample id loaded by playVideo, and is cleared on release
     * because those ids belong to the freed pool.
     */
    private final HashMap<Integer, Integer> videoIds = new HashMap<>();
    private SoundPoolUtils() {

        initSoundPool();
        soundIds = new HashMap<>();

    }

    public static SoundPoolUtils getInstance() {
        if (instance == null) {
            synchronized (SoundPoolUtils.class) {
                if (instance == null) {
                    instance = new SoundPoolUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Calling this again loads every named effect once more into the current pool and replaces the
     * ids in soundIds.
     */
    public void initContext(Context activity) {
        context = activity;
        initVibrator();
        initSoundsSource();
    }

    /**
     * 加载音效资源
     */
    private void initSoundsSource() {
        putSound("_enter", R.raw.music_key);
        putSound("_key", R.raw.music_enter);
        putSound("_open_success", R.raw.open_success);
        putSound("_open_out_house", R.raw.open_out_ware);
        putSound("_open_person_out_house", R.raw.door_has_open);
        putSound("_open_start_door_system", R.raw.start_door_system);
        putSound("_open_stop_door_system", R.raw.stop_door_system);
        putSound("_no_package", R.raw.no_packege);
        //*****以下为LED 提示音*****//
        putSound("_open_led_red", R.raw.led_red);
        putSound("_open_led_green", R.raw.led_green);
        putSound("_open_led_blue", R.raw.led_blue);
    }

    /**
     * 播放指定资源名称对应的音效
     */
    public void playAudioByName(String name) {
        // The play arguments are full left and right volume, priority 1, loop 0 (play once) and
        // rate 1 (normal speed). For an unknown name soundIds.get returns null, and unboxing it
        // throws, which is caught and printed.
        try {
            // 播放指定资源ID对应的音效
            soundPool.play(soundIds.get(name), 1, 1, 1, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放指定资源ID对应的音效
     */
    public void playVideo(int id) {
        if (soundPool == null){
            initSoundPool();
        }
        // Each resource is loaded once and later calls replay its sample. The listener plays
        // only samples loaded here, not ones added by putSound.
        Integer sampleId = videoIds.get(id);
        if (sampleId != null) {
            soundPool.play(sampleId, 1, 1, 1, 0, 1);
            return;
        }
        // The first call for a resource only queues the load and returns; the sound is heard when
        // onSoundLoaded fires.
        videoIds.put(id, soundPool.load(context, id, 1));
        // 设置音效加载完成的监听器
        soundPool.setOnLoadCompleteListener(this::onSoundLoaded);
    }

    /**
     * 释放音效池与震动
     */
    public void release() {
        // After release, ids in soundIds refer to the freed pool. initContext rebuilds the
        // pool and reloads the named sounds.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
            videoIds.clear();
        }
        if (vibrator != null){
            vibrator.cancel();
            vibrator = null;
        }
    }

    private void initVibrator(){
        vibrator =  (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void startVibrator(long duration){
        // Fetches the service as a fallback, which needs initContext to have set the Context.
        if (vibrator == null)initVibrator();
        // Amplitude 100 is on the 1–255 scale. Below API 26 the default amplitude is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 设置震动效果
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(duration, 100);
            vibrator.vibrate(vibrationEffect);
        } else {
            vibrator.vibrate(duration);
        }
    }

    /**
     * Sound and vibration start together, and on the first use of resId the sound lags until its
     * load finishes.
     */
    public void startVideoAndVibrator(int resId, long duration){
        playVideo(resId);
        startVibrator(duration);
    }

    /**
     * 音效加载完成的回调方法
     */
    private void onSoundLoaded(SoundPool soundPool, int sampleId, int status) {
        if (videoIds.containsValue(sampleId)) {
            this.soundPool.play(sampleId, 1, 1, 1, 0, 1);
        }
    }

    /**
     * 初始化 SoundPool 对象
     */
    private void initSoundPool() {
        // At most two effects sound at the same time.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
    }

    /**
     * 根据指定名称获取对应的音效资源ID
     */
    public int getSoundIdByName(String name) {
        // The stored id is unboxed, so an unknown name throws NullPointerException here, uncaught.
        return soundIds.get(name);
    }

    /**
     * 播放确认音效
     */
    public void playEnterSound() {
        // The keys cross over: playEnterSound plays "_key", loaded from R.raw.music_enter, and
        // playKeySound plays "_enter", loaded from R.raw.music_key.
        playAudioByName("_key");
    }

    /**
     * 播放按键音效
     */
    public void playKeySound() {
        playAudioByName("_enter");
    }

    /**
     * 播放出库音效
     */
    public void playOutHouse() {
        playAudioByName("_open_out_house");
    }

    /**
     * 播放人员出库音效
     */
    public void playPersonOutHouse() {
        playAudioByName("_open_person_out_house");
    }

    /**
     * 播放开门成功音效
     */
    public void playOpenSuccessSound() {
        playAudioByName("_open_success");
    }

    /**
     * 播放启动门系统音效
     */
    public void playStartDoorSound() {
        playAudioByName("_open_start_door_system");
    }

    /**
     * 播放停止门系统音效
     */
    public void playStopDoorSound() {
        playAudioByName("_open_stop_door_system");
    }

    /**
     * 播放无包裹音效
     */
    public void playNoPackage() {
        playAudioByName("_no_package");
    }

    /**
     * 播放输入框 蓝色 LED 提示灯 音频
     */
    public void playLEDBlue() {
        playAudioByName("_open_led_blue");
    }

    /**
     * 播放输入框 绿色 LED 提示灯 音频
     */
    public void playLEDGreen() {
        playAudioByName("_open_led_green");
    }

    /**
     * 播放输入框 红色 LED 提示灯 音频
     */
    public void playLEDRed() {
        playAudioByName("_open_led_red");
    }

    /**
     * 设置指定资源名称对应的音效资源ID
     */
    public SoundPoolUtils putSound(String name, int id) {
        if (soundPool == null) {
            initSoundPool();
        }
        // 加载指定资源ID对应的音效资源，并将返回的音效ID保存到 Map 中
        soundIds.put(name, soundPool.load(context, id, 1));
        return this;
    }
}
