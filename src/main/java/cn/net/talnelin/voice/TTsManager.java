/*
 * Wraps a native text-to-speech engine as a process-wide singleton. `init` copies assets, queries
 * a token and initializes the engine on a pool thread, and `start` hands text to the engine once
 * that has succeeded. Synthesized PCM chunks come back through the engine's data callback and are
 * pushed into a shared `AudioPlayer`, while engine events drive play, pause and the player's
 * end-of-data flag. The `initialized` flag, the listener and the voice settings are shared between
 * caller threads, pool threads and engine callbacks. Each spoken text is also posted in the
 * background to an upload endpoint with a signature.
 */
package cn.net.talnelin.voice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import cn.net.talnelin.player.AudioPlayer;
import cn.net.talnelin.player.AudioPlayerCallback;
import cn.net.talnelin.voice.entity.Message;
import cn.net.talnelin.voice.http.NetworkUtil;
import cn.net.talnelin.voice.http.Url;
import cn.net.talnelin.voice.interf.TtsListener;
import cn.net.talnelin.voice.util.MD5Util;
import cn.net.talnelin.voice.util.NumUtil;
import cn.net.talnelin.voice.util.StringUtil;
import cn.net.talnelin.voice.util.ThreadPool;
import cn.net.talnelin.voice.util.TokenUtil;
import cn.net.talnelin.voice.util.Utils;
import cn.net.talnelin.voice.util.YVoiceSP;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TTsManager {


    //tts 使用
    NativeNui nui = new NativeNui(Constants.ModeType.MODE_TTS);
    /**
     * Set only by `initEngine` after `initTts` returns 0, and cleared by `quit` and `release`;
     * `start` reads it to decide whether to initialize before speaking.
     */
    boolean initialized = false;
    private Context context;
    private String userCode;
    private String source;
    private boolean uploadRelease = true;
    /**
     * These voice settings reach the engine only inside `initTts`, so changing them through the
     * setters affects synthesis only after the next initialization.
     */
    private String fontName = "xiaoyun";
    private String speed_level = "1";
    private String pitch_level = "0";
    private String volume = "2";
    String modelPath;
    /**
     * Receives PCM from `onTtsDataCallback`; when playback finishes, `playOver` reports code 1001
     * to the listener.
     */
    private AudioPlayer player = new AudioPlayer(new AudioPlayerCallback() {
        @Override
        public void playStart() {

        }

        @Override
        public void playOver() {
            if (listener != null) {
                listener.OnTraceInfo(new Message(1001, "play end"));
            }
        }
    });
    private TtsListener listener;
    /**
     * When true, `initTts` opens a PCM file, the data callback appends to it and the end callback
     * closes it; it starts false and no setter here changes it.
     */
    private boolean saveToFile = false;
    private OutputStream outputStream = null;

    /**
     * Stops synthesis and local playback but leaves the engine initialized, so a later `start`
     * speaks without reinitializing.
     */
    public void cancel() {
        if (listener != null) {
            listener.OnTraceInfo(new Message(0, "取消"));
        }
        nui.cancelTts("");
        player.stop();
    }

    /**
     * `userCode` and `source` are stored even when context is null, so a later `start` or `reinit`
     * can use them, but with a null context nothing is initialized. Initialization runs
     * asynchronously, so `isInitialized` may still be false right after this returns.
     */
    public void init(Context context, String userCode, String source) {
        this.userCode = userCode;
        this.source = source;
        if (context == null) {
            return;
        }
        setContext(context);
        String workspace = modelPath = CommonUtils.getModelPath(context);

        ThreadPool.getInstance().execute(() -> initEngine(context, userCode, source, workspace));
    }

    public void pause() {
        if (listener != null) {
            listener.OnTraceInfo(new Message(0, "暂停"));
        }
        nui.pauseTts();
        player.pause();
    }

    /**
     * Frees the native engine and clears `initialized`, so the next `start` reruns the whole
     * `initEngine` sequence; unlike `release`, it also notifies the listener.
     */
    public void quit() {
        if (listener != null) {
            listener.OnTraceInfo(new Message(0, "退出"));
        }
        player.stop();
        nui.tts_release();
        initialized = false;
    }

    /**
     * Called from the engine error callback as well as by users; it sends nothing to the listener.
     */
    public void release() {
        player.stop();
        nui.tts_release();
        initialized = false;
    }

    public void resume() {
        if (listener != null) {
            listener.OnTraceInfo(new Message(0, "恢复"));
        }
        nui.resumeTts();
        player.play();
    }

    /**
     * The replacement is first passed through `NumUtil.analyze`, and `replaceAll` treats '$' and
     * '\' in it as group syntax. Any exception here, such as a bad pattern, a bad replacement or
     * null text, falls back to speaking the unmodified text.
     */
    public void start(String startstr, String regex, String replace) {
        if (TextUtils.isEmpty(regex) || TextUtils.isEmpty(replace)) {
            start(startstr);
        } else {
            try {
                String replaced = NumUtil.analyze(replace);
                start(startstr.replaceAll(regex, replaced));
            } catch (Exception e) {
                start(startstr);
            }
        }
    }

    /**
     * If the engine is not initialized and a context is known, initialization runs on a pool
     * thread and this method is re-entered there only on success. In that case the call returns
     * before anything is spoken.
     */
    public void start(String startstr) {
        if (TextUtils.isEmpty(startstr)) {
            if (listener != null) {
                listener.OnError(new Message(0, "文本内容为空！"));
            }
            return;
        }
        if (!initialized) {
            if (listener != null) {
                listener.OnTraceInfo(new Message(0, "init tts！"));
            }
            if (context != null) {
                String workspace = modelPath = CommonUtils.getModelPath(context);
                ThreadPool.getInstance().execute(() -> {
                    initEngine(context, getUserCode(), getSource(), workspace);
                    // Retrying only after success avoids a loop; on failure `initEngine` has
                    // already reported to the listener.
                    if (initialized) {
                        start(startstr);
                    }
                });
                return;
            }
        }
        if (listener != null) {
            listener.OnTraceInfo(new Message(0, "start play tts！"));
        }
        // Length is counted by the engine in UTF-8 characters: a 301-character text is rejected
        // with an error and nothing is synthesized, while 300 characters pass.
        int length = nui.getUtf8CharsNum(startstr);
        if (length > 300) {
            if (listener != null) {
                listener.OnError(new Message(0, "文本不可大于300！"));
            }
            nui.setparamTts("tts_version", "1");
            return;
        } else {
            nui.setparamTts("tts_version", "0");
        }
        // Synthesis is asynchronous: audio and events arrive through the callbacks registered in
        // `initTts`, and the upload runs off the calling thread.
        nui.startTts("1", "", startstr);
        ThreadPool.getInstance().execute(() -> uploadText(startstr));
    }

    /**
     * Holder idiom: the instance is created on first access, and JVM class initialization
     * guarantees it is created once.
     */
    public static TTsManager getInstance() {
        return TTsManagerHolder.instance;
    }

    /**
     * Steps stop at the first failure: asset copy, token query, then engine init. The token query
     * comes before `initTts` because `buildConfig` reads the token and app key from `YVoiceSP`.
     */
    private void initEngine(Context context, String userCode, String source, String modelPath) {
        int ret;
        boolean isSuccess = CommonUtils.copyAssetsData(context);
        if (!isSuccess) {
            if (listener != null) {
                listener.OnError(new Message(0, "copy assets failed"));
            }
            return;
        }
        ret = TokenUtil.queryToken(userCode, source, isUploadRelease());
        if (ret != 0) {
            if (listener != null) {
                listener.OnError(new Message(0, "网络不通!"));
            }

            return;
        }
        nui.GetVersion();
        ret = initTts(modelPath);
        if (ret == 0) {
            if (listener != null) {
                listener.OnTraceInfo(new Message(0, "初始化成功"));
            }
            initialized = true;
        } else {
            if (listener != null) {
                listener.OnTraceInfo(new Message(0, "初始化失败"));
            }
        }
    }

    /**
     * Returns the engine's init code. The voice parameters are applied after registration whatever
     * that code is, and the caller decides from the code whether the engine counts as initialized.
     */
    private int initTts(String modelPath) {
        int ret = nui.tts_initialize(new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(TtsEvent ttsEvent, String task_id, int retCode) {
                if (ttsEvent == TtsEvent.TTS_EVENT_START) {
                    player.play();
                    if (listener != null) {
                        listener.OnTraceInfo(new Message(1000, "start play"));
                    }
                } else if (ttsEvent == TtsEvent.TTS_EVENT_END) {
                    // Tells the player no more data is coming, so it can drain the buffered audio
                    // and then fire `playOver`.
                    player.isFinishSend(true);
                    if (saveToFile) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (ttsEvent == TtsEvent.TTS_EVENT_PAUSE) {
                    player.pause();
                    if (listener != null) {
                        listener.OnTraceInfo(new Message(0, "play pause"));
                    }
                } else if (ttsEvent == TtsEvent.TTS_EVENT_RESUME) {
                    player.play();
                } else if (ttsEvent == TtsEvent.TTS_EVENT_ERROR) {
                    player.isFinishSend(true);
                    // On `retCode` 140013 the engine is torn down and `init` is rerun with the
                    // stored context, user code and source before the error is reported.
                    if (retCode == 140013) {
                        release();
                        reinit();
                    }
                    String errMsg = nui.getparamTts("error_msg");
                    if (listener != null) {
                        listener.OnError(new Message(0, "error_code:" + retCode + " errmsg:" + errMsg));
                    }
                }
            }

            @Override
            public void onTtsDataCallback(String info, int infoLen, byte[] data) {
                // Empty chunks are skipped; each non-empty chunk is queued in the player and, when
                // saving, also appended to the file.
                if (data.length > 0) {
                    player.setAudioData(data);
                    if (saveToFile) {
                        try {
                            outputStream.write(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onTtsVolCallback(int vol) {
                String msg = "tts vol " + vol;
            }
        }, buildConfig(modelPath), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if (ret != 0) {
            if (listener != null) {
                listener.OnError(new Message(0, "create failed"));
            }
        }
        nui.setparamTts("font_name", fontName);
        // Engine and player are both set to 16000 Hz, so the player reads the PCM at the rate it
        // was synthesized.
        nui.setparamTts("sample_rate", "16000");
        player.setSampleRate(16000);
        nui.setparamTts("enable_subtitle", "1");
        nui.setparamTts("speed_level", speed_level);
        nui.setparamTts("pitch_level", pitch_level);
        nui.setparamTts("volume", volume);
        if (saveToFile) {
            try {
                outputStream = new FileOutputStream("/sdcard/mit/tmp/test.pcm");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Builds the engine's JSON config; `mode_type` "2" selects synthesis. On a `JSONException`
     * whatever was built is dropped and the empty string is returned.
     */
    private String buildConfig(String modelPath) {
        String config = "";
        try {
            String tokenStr = YVoiceSP.getInstance().getString("ytvotoken");
            String appKeyStr = YVoiceSP.getInstance().getString("ytvoappkey");
            JSONObject ttsConfig = new JSONObject();
            ttsConfig.put("app_key", appKeyStr);
            ttsConfig.put("token", tokenStr);
            String deviceId = Utils.getDeviceId();
            ttsConfig.put("device_id", deviceId);
            ttsConfig.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            ttsConfig.put("workspace", modelPath);
            ttsConfig.put("mode_type", "2"); //合成模式
            config = ttsConfig.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public TTsManager setFont_name(String font_name) {
        this.fontName = font_name;
        return this;
    }

    public String getFont_name() {
        return fontName;
    }

    public String getPitch_level() {
        return pitch_level;
    }

    /***
     * 设置音调
     *
     * @param pitch_level 音调
     */
    public TTsManager setPitch_level(String pitch_level) {
        this.pitch_level = pitch_level;
        return this;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSpeed_level() {
        return speed_level;
    }

    /***
     * 设置语速
     *
     * @param speed_level 语速
     */
    public TTsManager setSpeed_level(String speed_level) {
        this.speed_level = speed_level;
        return this;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getVolume() {
        return volume;
    }

    /***
     * 设置音量
     *
     * @param volume 音量
     */
    public TTsManager setVolume(String volume) {
        this.volume = volume;
        return this;
    }


    /**
     * The listener is optional: every call site checks it for null before use.
     */
    public TTsManager initListenter(TtsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reuses the context, user code and source from the last `init` or setters.
     */
    private void reinit() {
        init(context, userCode, source);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isUploadRelease() {
        return uploadRelease;
    }

    /***
     * 设置是正式环境还是开发环境  true-正式环境  false-开发环境
     *
     * @param release true-正式环境  false-开发环境
     */
    public TTsManager setUploadRelease(boolean release) {
        uploadRelease = release;
        return this;
    }

    /**
     * `SuppressLint` is needed because the singleton keeps a `Context` for the life of the
     * process.
     */
    private static class TTsManagerHolder {
        @SuppressLint("StaticFieldLeak")
        private final static TTsManager instance = new TTsManager();
    }


    /**
     * Sends source, user code, text and a sign, the MD5 of source + userCode + a constant suffix;
     * `uploadRelease` picks the endpoint, and empty text is skipped.
     */
    private void uploadText(String text) {
        if (!StringUtil.isEmpty(text)) {
            Map<String, String> paramsMap = new LinkedHashMap<String, String>(4);
            String vkey = MD5Util.getStringMd5(getSource() + getUserCode() + "SIGN_SALT_PLACEHOLDER");
            paramsMap.put("source", getSource());
            paramsMap.put("userCode", getUserCode());
            paramsMap.put("content", text);
            paramsMap.put("sign", vkey);
            String url = Url.uploadtext(isUploadRelease());
            new NetworkUtil().postAsyn(url, null, paramsMap);
        }
    }
}
