/*
 * Runs one-shot speech recognition as a singleton. `init` checks microphone permission, prepares
 * an `AudioRecord` and a debug folder, and initializes the native engine on a pool thread. Start
 * and stop requests are posted to a dedicated handler thread; the engine then pulls microphone
 * audio through `onNuiNeedAudioData` and opens, pauses and closes the recorder via state
 * callbacks. Final results go to the listener and are uploaded, with the saved recording and the
 * text given to `startVoice`, after which that recording's folder is deleted. Listener,
 * `tempText`, `debugDir` and `audioRecord` are shared between the caller, the handler thread, pool
 * threads and engine callbacks.
 */
package cn.net.talnelin.voice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cn.net.talnelin.voice.entity.Message;
import cn.net.talnelin.voice.entity.VoiceInfo;
import cn.net.talnelin.voice.http.NetworkUtil;
import cn.net.talnelin.voice.http.Url;
import cn.net.talnelin.voice.interf.YtoVoiceListener;
import cn.net.talnelin.voice.util.ContextUtils;
import cn.net.talnelin.voice.util.FileUtils;
import cn.net.talnelin.voice.util.MD5Util;
import cn.net.talnelin.voice.util.StringUtil;
import cn.net.talnelin.voice.util.ThreadPool;
import cn.net.talnelin.voice.util.TokenUtil;
import cn.net.talnelin.voice.util.Utils;
import cn.net.talnelin.voice.util.YVoiceSP;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceManager {

    /**
     * Picks release or development endpoints for both the token query and the result upload.
     */
    private boolean uploadRelease = true;
    //NLS 使用
    NativeNui nui = new NativeNui();
    /**
     * Created once by the first `init` that has a context; every dialog start and stop is posted
     * to its handler, so engine calls run in order on one thread.
     */
    private HandlerThread handlerThread;
    private Handler handler;
    private boolean recording = false;
    private Context context;
    /**
     * Created in `setupRecording` only when null. It is released by the engine's close callback or
     * by `release`, which also nulls it so the next `init` builds a new one.
     */
    private  AudioRecord audioRecord;
    /**
     * Per-`init` folder passed to the engine as `debug_path`; `uploadResult` looks inside it for
     * the saved recording.
     */
    private String debugDir;
    private INativeNuiCallback nuiCallback = new INativeNuiCallback() {
        // Asks `FileUtils.getNewsFilesDir` for a subfolder name under `debugDir`; an empty name
        // skips the upload. It sends that folder's sr_0.wav with the recognized text, `tempText`,
        // duration and a sign, the MD5 of source + userName + a constant suffix. It then traces
        // the server response and deletes the subfolder.
        private void uploadResult(VoiceInfo voiceInfo) {
            String fileDir = FileUtils.getNewsFilesDir(debugDir);
            if (!StringUtil.isEmpty(fileDir)) {
                String speechFile = debugDir + "/" + fileDir + "/sr_0.wav";
                Map<String, String> paramsMap = new LinkedHashMap<String, String>(4);
                String vkey = MD5Util.getStringMd5(getSource() + userName + "SIGN_SALT_PLACEHOLDER");
                paramsMap.put("source", getSource());
                paramsMap.put("userCode", userName);
                paramsMap.put("originalText", tempText);
                paramsMap.put("content", voiceInfo.getResult());
                paramsMap.put("costTime", voiceInfo.getDuration() + "");
                paramsMap.put("sign", vkey);
                String url = Url.uploadfile(isUploadRelease());
                File file = new File(speechFile);
                // `uploadFile` returns the server response as a string, which is why the caller
                // runs this on a pool thread.
                String response = new NetworkUtil().uploadFile(url, "speechFile", file, null, paramsMap);
                listener.OnTraceInfo(new Message(0, "上传内容：" + paramsMap.toString() + "\n上传结果:" + response));
                FileUtils.deleteDir(debugDir + "/" + fileDir);
            }

        }

        @Override
        public void onNuiAudioStateChanged(Constants.AudioState audioState) {
            // The engine drives the recorder's lifecycle: open starts capture, pause stops it, and
            // close releases it, with trace codes 9521002 and 9521003 for pause and close.
            if (audioState == Constants.AudioState.STATE_OPEN) {
                if (audioRecord != null) {
                    audioRecord.startRecording();
                }
            } else if (audioState == Constants.AudioState.STATE_CLOSE) {
                if (listener != null) {
                    listener.OnTraceInfo(new Message(9521003, "录音关闭"));
                }
                if (audioRecord != null) {
                    audioRecord.release();
                }
            } else if (audioState == Constants.AudioState.STATE_PAUSE) {
                if (listener != null) {
                    listener.OnTraceInfo(new Message(9521002, "录音停止"));
                }
                if (audioRecord != null) {
                    audioRecord.stop();
                }
            }
        }
        @SuppressLint("NewApi")
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onNuiEventCallback(Constants.NuiEvent event, final int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult) {
            if (event == Constants.NuiEvent.EVENT_ASR_RESULT || event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                //一句话识别结果
                VoiceInfo voiceInfo = new VoiceInfo();
                try {
                    JSONObject jsonAsrResult = new JSONObject(asrResult.asrResult);
                    JSONObject header = jsonAsrResult.getJSONObject("header");
                    voiceInfo.setMessage_id(header.getString("message_id"));
                    voiceInfo.setTask_id(header.getString("task_id"));
                    JSONObject payLoad = jsonAsrResult.getJSONObject("payload");
                    voiceInfo.setResult(payLoad.getString("result"));
                    voiceInfo.setDuration(payLoad.getLong("duration"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    // Only final results reach `OnVoiceCallBack` and trigger an upload. Partial
                    // results, enabled by `enable_intermediate_result` in `buildVadParams`, are
                    // only traced.
                    if (event == Constants.NuiEvent.EVENT_ASR_RESULT) {
                        listener.OnVoiceCallBack(voiceInfo.getResult());
                        ThreadPool.getInstance().execute(() -> uploadResult(voiceInfo));
                    } else if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                        listener.OnTraceInfo(new Message(0, "语音识别中间结果:" + voiceInfo.getResult()));
                    }
                }
            } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
                if (listener != null) {
                    listener.OnError(new Message(resultCode, "根据错误码信息判断出错原因:" + asrResult.asrResult));
                }
            } else if (event == Constants.NuiEvent.EVENT_MIC_ERROR) {
                if (listener != null) {
                    listener.OnError(new Message(Constants.NuiEvent.EVENT_ASR_ERROR.hashCode(), "录音错误:" + asrResult.asrResult));
                }
            }
        }

        @Override
        public int onNuiNeedAudioData(byte[] bytes, int len) {
            // The engine calls this to pull audio into its buffer. It returns -1 when the recorder
            // is not initialized; otherwise it returns `AudioRecord.read`'s result, the byte count
            // or a negative error code.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                return -1;
            }
            return audioRecord.read(bytes, 0, len);
        }

        @Override
        public void onNuiAudioRMSChanged(float vol) {
        }

        @Override
        public void onNuiVprEventCallback(Constants.NuiVprEvent event) {
            if (listener != null) {
                listener.OnTraceInfo(new Message(0, "onNuiVprEventCallback event " + event));
            }
        }
    };
    private YtoVoiceListener listener;
    public String tempText;
    private String source;
    private String userName;

    @SuppressLint("MissingPermission")
    private void setupRecording(Context context) {
        if (audioRecord == null) {
            // 16000 Hz mono 16-bit is 32000 bytes per second, so the 2560-byte buffer holds 80 ms;
            // the rate matches `sample_rate` in `buildInitParams`.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                    16000,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    2560);
        }
        String modelPath = CommonUtils.getModelPath(context);
        // A timestamped folder separates this session. The whole external cache is emptied first,
        // removing earlier sessions' folders, and `initNui` then runs off the caller's thread.
        debugDir = context.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        FileUtils.deleteAllInDir(context.getExternalCacheDir().getAbsolutePath());
        FileUtils.createDir(debugDir);
        ThreadPool.getInstance().execute(() -> initNui(context, modelPath));
    }

    /**
     * Produces the text of an empty JSON object, "{}", as the dialog parameters.
     */
    private String buildDialogParams() {
        String params = "";
        try {
            JSONObject object = new JSONObject();
            params = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new StringBuilder().append("dialog params: ").append(params);
        return params;
    }

    /**
     * Points the engine's `debug_path` at `debugDir` with `save_wav` on; that folder is where
     * `uploadResult` expects sr_0.wav. The token and app key are read from `YVoiceSP`, so this
     * must run after the token query.
     */
    private String buildInitParams(String modelPath, String debugPath) {
        String params = "";
        try {
            JSONObject object = new JSONObject();
            String tokenStr = YVoiceSP.getInstance().getString("ytvotoken");
            String appKeyStr = YVoiceSP.getInstance().getString("ytvoappkey");
            object.put("app_key", appKeyStr);
            object.put("token", tokenStr);
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            String deviceId = Utils.getDeviceId();
            object.put("device_id", deviceId);
            object.put("workspace", modelPath);
            object.put("debug_path", debugPath);
            object.put("sample_rate", "16000");
            object.put("format", "opus");
            object.put("save_wav", "true");
            params = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Recognition options are nested under `nls_config` with `service_type` 0.
     * `enable_intermediate_result` is what makes partial-result events arrive.
     */
    private String buildVadParams() {
        String params = "";
        try {
            JSONObject dataValue = new JSONObject();
            dataValue.put("enable_intermediate_result", true);
            dataValue.put("enable_inverse_text_normalization", true);
            dataValue.put("enable_voice_detection", true);
            JSONObject object = new JSONObject();
            object.put("nls_config", dataValue);
            object.put("service_type", 0);
            params = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Order matters: assets, token query, engine initialize, then VAD params, which are applied
     * only after a successful initialize. A failed asset copy returns without notifying the
     * listener.
     */
    private void initNui(Context context, String modelPath) {

        boolean isSuccess = CommonUtils.copyAssetsData(context);
        if (!isSuccess) {
            return;
        }
        int ret = TokenUtil.queryToken(userName, source, isUploadRelease());
        new StringBuilder().append("code--->").append(ret);
        if (ret != 0) {
            if (listener != null) {
                listener.OnError(new Message(0, "网络不通!"));
            }

            return;
        }

        ret = nui.initialize(nuiCallback, buildInitParams(modelPath, debugDir), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if (ret == 0) {
            if (listener != null) {
                listener.OnTraceInfo(new Message(9521001, "完成初始化!"));
            }
        } else {
            if (listener != null) {
                listener.OnError(new Message(ret, "初始化失败:" + ret));
            }
            return;
        }

        nui.setParams(buildVadParams());
    }

    /**
     * Falls back to the application context from `ContextUtils` when none was set.
     */
    public Context getContext() {
        if (context == null) {
            context = ContextUtils.getAppContext();
        }
        return context;
    }

    /**
     * The application context is stored, not the one passed in. Without `RECORD_AUDIO` on Android
     * M and later, only an error is reported; the handler thread exists but no recorder or engine
     * is set up. Calling `init` again reuses the handler thread and any existing recorder, and
     * creates a new debug folder.
     */
    public void init(Context context, String userName, String source) {
        this.userName = userName;
        this.source = source;
        if (context == null) {
            return;
        } else {
            setContext(context.getApplicationContext());
        }
        if (this.context == null) {
            return;
        }
        if (handlerThread == null) {
            handlerThread = new HandlerThread("process_thread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.OnError(new Message(0, "请先获取语音权限！！！"));
            }
            return;
        } else {
            setupRecording(context);
        }
    }

    /**
     * An `IllegalStateException` from stopping or releasing the recorder is logged. `audioRecord`
     * is nulled in every case, so `setupRecording` creates a fresh one next time.
     */
    public void release() {
        if (nui != null) {
            nui.release();
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
                audioRecord.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                audioRecord = null;
            }

        }
    }

    /**
     * Stores the text as `originalText` for the next upload, then starts a `TYPE_P2T` dialog on
     * the handler thread. Requires an earlier successful `init` to have created the handler; the
     * trace includes `startDialog`'s return code.
     */
    public void startVoice(String text) {
        this.tempText = text;
        handler.post(new Runnable() {
            @Override
            public void run() {
                long ret = nui.startDialog(Constants.VadMode.TYPE_P2T, buildDialogParams());
                if (listener != null) {
                    listener.OnTraceInfo(new Message(0, "开始识别： " + ret));
                }
            }
        });
    }

    /**
     * Leaves `tempText` untouched, so the uploaded `originalText` is whatever the last
     * `startVoice(text)` set.
     */
    public void startVoice() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                long ret = nui.startDialog(Constants.VadMode.TYPE_P2T, buildDialogParams());
                if (listener != null) {
                    listener.OnTraceInfo(new Message(0, "开始识别： " + ret));
                }
            }
        });
    }

    /**
     * Posted to the same handler as the start requests, so it runs after any pending start.
     */
    public void stopVoice() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                long ret = nui.stopDialog();
                if (listener != null) {
                    listener.OnTraceInfo(new Message(0, "结束识别： " + ret + " end"));
                }
            }
        });
    }

    //单例模式
    private static class VoiceManagerHolder {
        /**
         * `SuppressLint` is needed because the singleton holds a `Context`; the holder class
         * creates the instance once, on first access.
         */
        @SuppressLint("StaticFieldLeak")
        private final static VoiceManager instance = new VoiceManager();
    }

    public static VoiceManager getInstance() {
        return VoiceManagerHolder.instance;
    }

    public String getSource() {
        return source;
    }

    public String getUserName() {
        return userName;
    }

    public VoiceManager initListenter(YtoVoiceListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isUploadRelease() {
        return uploadRelease;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /***
     * 设置是正式环境还是开发环境  true-正式环境  false-开发环境
     *
     * @param release true-正式环境  false-开发环境
     */
    public VoiceManager  setUploadRelease(boolean release) {
        uploadRelease = release;
        return this;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
