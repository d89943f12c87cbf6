/*
 * Singleton that records 16 kHz mono PCM with AudioRecord and feeds it to the NUI native engine
 * for speech recognition. init checks the RECORD_AUDIO permission, prepares the recorder and a
 * debug directory, starts engine setup on the thread pool, and starts a HandlerThread on which
 * startVoice and stopVoice post startDialog and stopDialog. The engine pulls audio through
 * nuiCallback.onNuiNeedAudioData and reports partial and final results back through nuiCallback to
 * the YtoVoiceListener. On each final result, a saved wav file is uploaded to a second recognition
 * service and that text is reported too. Errors during init reach the caller only if initListenter
 * was called first.
 */
package cn.net.talnelin.voice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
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
import cn.net.talnelin.voice.util.StringUtil;
import cn.net.talnelin.voice.util.ThreadPool;
import cn.net.talnelin.voice.util.TokenUtil;
import cn.net.talnelin.voice.util.Utils;
import cn.net.talnelin.voice.util.YVoiceSP;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SttManager {
    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily
     * and exactly once under JVM class-initialization locking.
     */
    private static class InstanceHolder{
        @SuppressLint("StaticFieldLeak")
        private static final SttManager INSTANCE =  new SttManager();
    }
    public static SttManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isUploadRelease() {
        return uploadRelease;
    }

    /**
     * Returns this for chaining; the value is read by initEngine when it queries the token, so it
     * must be set before init to take effect.
     */
    public SttManager setUploadRelease(boolean uploadRelease) {
        this.uploadRelease = uploadRelease;
        return this;
    }

    private boolean uploadRelease = true;
    private Context context;
    private boolean ready = false;
    private YtoVoiceListener listener;
    private AudioRecord recorder;
    /**
     * A timestamp-named folder under the external cache dir, recreated on each prepareRecording;
     * it is given to the engine as debug_path and scanned by uploadAndRecognize for sr_0.wav.
     */
    private String debugDir;
    private HandlerThread processThread;
    private Handler handler;
    private String userName;
    private String source;
    public String tempText;

    /**
     * Created with the singleton and reused across every init and release cycle.
     */
    NativeNui nativeNui = new NativeNui();

    public void setContext(Context context){
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    private void prepareRecording(final Context applicationContext){
        int format = AudioFormat.ENCODING_PCM_16BIT;
        int audio_source = 0;
        int sample_rate = 16000;
        // Passed as the buffer size in bytes: at 16000 samples per second and 2 bytes per mono
        // sample, 2560 bytes hold 1280 samples, or 80 ms.
        int frame_size = 2560;
        if(null == recorder){
            recorder=new AudioRecord(audio_source, sample_rate, AudioFormat.CHANNEL_IN_MONO, format, frame_size);
        }
        String workspace = CommonUtils.getModelPath(applicationContext);

        // The new path is computed first, then the whole cache dir is emptied, which removes
        // folders from earlier sessions, and only then is the new folder created so it survives.
        debugDir = applicationContext.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        FileUtils.deleteAllInDir(applicationContext.getExternalCacheDir().getAbsolutePath());
        FileUtils.createDir(debugDir);

        // Engine setup runs on the pool, so init returns before the engine is ready or the token
        // is fetched.
        ThreadPool.getInstance().execute(() -> initEngine(applicationContext, workspace));
    }

    private String buildDialogParams(){
        JSONObject dialog_params = new JSONObject();

        String params = "";
        try{
            // The object has no keys, so the engine receives an empty JSON object.
            params = dialog_params.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The token and app key are read from YVoiceSP at call time, after initEngine has run
     * TokenUtil.queryToken; if a put throws, the empty string is returned because toString runs
     * last.
     */
    private String buildInitParams(String workspace, String debug_path){
        JSONObject object = new JSONObject();
        String params = "";
        try {
            String token = YVoiceSP.getInstance().getString("ytvotoken");
            object.put("app_key", YVoiceSP.getInstance().getString("ytvoappkey"));
            object.put("token", token);
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("device_id", Utils.getDeviceId());
            object.put("workspace", workspace);
            object.put("debug_path", debug_path);
            // Matches the 16000 Hz rate the recorder is built with in prepareRecording.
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
     * Intermediate results enabled here are what produce the EVENT_ASR_PARTIAL_RESULT events
     * handled in nuiCallback; on a JSON failure the engine receives an empty string.
     */
    private String buildAsrConfig(){
        String extend_config = "";
        try {
            JSONObject extend_config_object = new JSONObject();
            extend_config_object.put("enable_intermediate_result", true);
            extend_config_object.put("enable_inverse_text_normalization", true);
            extend_config_object.put("enable_voice_detection", true);

            JSONObject params = new JSONObject();
            params.put("nls_config", extend_config_object);
            params.put("service_type", 0);
            extend_config = params.toString();
        }catch(JSONException e){
            e.printStackTrace();
        }
        return extend_config;
    }

    /**
     * Runs asset copy, token query, initialize and setParams in that order, returning at the first
     * failure; a failed asset copy returns without telling the listener.
     */
    private void initEngine(Context context, String workspace){
      if (!CommonUtils.copyAssetsData(context)) {
        return;
      }
      //开始生成token
      int code = TokenUtil.queryToken(userName, source,isUploadRelease());
      // Any nonzero token result is reported with code 0 and stops setup before the engine is
      // initialized.
      if(code!=0){
        if (null != listener){
          listener.OnError(new Message(0,"网络不通!"));
        }
        return;
      }
      //结束生成token

        String init_param = buildInitParams(workspace, debugDir);
        // From here on the engine delivers events and audio requests to nuiCallback.
        int ret = nativeNui.initialize(nuiCallback, init_param, Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if(ret == 0){
            if(null!=listener)
                listener.OnTraceInfo(new Message(9521001, "完成初始化!"));
        }else {
            if (null != listener)
                listener.OnError(new Message(ret, "初始化失败:" + ret));
            return;
        }
        String asr_param = buildAsrConfig();
        // Applied only after a successful initialize, since every failure path above returns
        // first.
        nativeNui.setParams(asr_param);
    }

    public Context getContext(){
        if(null==context){
            context = ContextUtils.getAppContext();
        }
        return context;
    }

    /**
     * userName and source are stored before any check, so they are kept even when init aborts for
     * a null context or missing permission.
     */
    public void init(Context context, String userName, String source){
        this.userName = userName;
        this.source = source;
        if(null==context) return;
        this.context = context.getApplicationContext();
        if(null==this.context)return;
        // Only API 23 and above check the permission at runtime; on a denial, no recorder, engine
        // or process thread is set up.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int ret = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);

            if(ret != PackageManager.PERMISSION_GRANTED) {
                if (null != listener){
                    listener.OnError(new Message(0,"请先获取语音权限！！！"));
                }
                return;
            }
        }
        // Receives the caller's context rather than the stored application context.
        prepareRecording(context);
        // Quitting any earlier thread keeps a single process thread, and the handler is replaced
        // to post on the new looper.
        if(null != processThread) processThread.quit();
        processThread = new HandlerThread("process_thread");
        processThread.start();
        handler = new Handler(processThread.getLooper());
    }

    /**
     * recorder.stop throws IllegalStateException when the recorder was never started; the finally
     * still nulls the field so the next prepareRecording builds a new one.
     */
    public void release(){
        if(null!=nativeNui){
            nativeNui.release();
        }
        if(null != processThread){
            processThread.quit();
        }
        if(null != recorder){
            try{
                recorder.stop();
                recorder.release();
            }catch(IllegalStateException e){
                e.printStackTrace();
            }finally {
                recorder = null;
            }
        }
    }

    /**
     * Stores the text and then posts the same dialog start as startVoice(); does nothing if init
     * never reached the thread setup.
     */
    public void startVoice(String temp){
        tempText = temp;
        if(null == handler) return;
        // Posting to the single process thread runs start and stop requests one at a time in the
        // order they were made.
        handler.post(new Runnable() {
            @Override
            public void run() {
                int ret = nativeNui.startDialog(Constants.VadMode.TYPE_P2T, buildDialogParams());
                if(null != listener)
                  listener.OnTraceInfo(new Message(0, "开始识别： "+ret));
            }
        });
    }

    public void startVoice(){
        if(null == handler) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                int ret = nativeNui.startDialog(Constants.VadMode.TYPE_P2T, buildDialogParams());
                if(null != listener)
                  listener.OnTraceInfo(new Message(0, "开始识别： "+ret));
            }
        });
    }

    public void stopVoice(){
        if(null == handler) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs after any start still queued on the process thread.
                nativeNui.stopDialog();
            }
        });
    }

    private INativeNuiCallback nuiCallback = new INativeNuiCallback() {
        @Override
        @SuppressLint("NewApi")
        @RequiresApi(api = Build.VERSION_CODES.N)
        public void onNuiEventCallback(Constants.NuiEvent event, final int resultCode, final int arg2, KwsResult kwsResult, final AsrResult asrResult) {
            // If parsing throws, info keeps only the fields set before the failure, so the
            // listener may receive a null result.
            if (event == Constants.NuiEvent.EVENT_ASR_RESULT || event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                VoiceInfo info = new VoiceInfo();
                try {
                    JSONObject objectResult = new JSONObject(asrResult.asrResult);
                    JSONObject header = objectResult.getJSONObject("header");
                    info.setMessage_id(header.getString("message_id"));
                    info.setTask_id(header.getString("task_id"));
                    JSONObject payload = objectResult.getJSONObject("payload");
                    info.setResult(payload.getString("result"));
                    info.setDuration(payload.getLong("duration"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (null != listener) {
                    if (event == Constants.NuiEvent.EVENT_ASR_RESULT) {
                        // Final results are reported only when a listener is set, and only then is
                        // the wav upload started.
                        listener.OnVoiceCallBack("--------------------最终结果---------------------");
                        listener.OnVoiceCallBack("阿里识别结果：" + info.getResult());
                        // The upload and network call run on the pool, off the engine's callback
                        // thread.
                        ThreadPool.getInstance().execute(()->{
                        	uploadAndRecognize();
                        });
                    } else if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                        listener.OnTraceInfo(new Message(0, "语音识别中间结果:" + info.getResult()));
                    }
                }
            } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
                if (null != listener){
                    listener.OnError(new Message(resultCode, "根据错误码信息判断出错原因:"+asrResult.asrResult));
                }
            } else if(event == Constants.NuiEvent.EVENT_MIC_ERROR){
                if (null != listener){
                    listener.OnError(new Message(Constants.NuiEvent.EVENT_ASR_ERROR.hashCode(), "录音错误:"+asrResult.asrResult));
                }
            }
        }

        // The engine drives the recorder: OPEN starts capture, PAUSE stops it and CLOSE releases
        // it; traces use codes 9521002 for pause and 9521003 for close.
        @Override public void onNuiAudioStateChanged(Constants.AudioState state) {
            if (state == Constants.AudioState.STATE_OPEN) {
                if(null!=recorder) recorder.startRecording();
            }else if (state == Constants.AudioState.STATE_CLOSE) {
                if (null!=listener) listener.OnTraceInfo(new Message(9521003,"录音关闭"));
                if(null != recorder) recorder.release();
            }else if (state == Constants.AudioState.STATE_PAUSE) {
                if (null!=listener) listener.OnTraceInfo(new Message(9521002,"录音停止"));
                if(null!=recorder) recorder.stop();
            }
        }

        @Override public void onNuiAudioRMSChanged(float val) { }

        @Override public void onNuiVprEventCallback(Constants.NuiVprEvent event) {
            if (null != listener) listener.OnTraceInfo(new Message(0, "onNuiVprEventCallback event " + event));
        }

        // Called by the engine for up to len bytes; returns -1 when the recorder is not
        // initialized, otherwise the byte count or error code from AudioRecord.read.
        @Override
        public int onNuiNeedAudioData(byte[] buffer, int len) {
            if(recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                return -1;
            }
            return recorder.read(buffer, 0, len);
        }

        // Does nothing when FileUtils.getNewsFilesDir finds no name under debugDir; otherwise
        // uploads that folder's sr_0.wav and deletes the folder on both success and failure, so
        // each folder is uploaded at most once.
        private void uploadAndRecognize(){
            String localFileName = FileUtils.getNewsFilesDir(debugDir);
            if(!StringUtil.isEmpty(localFileName)){
                String localFilePath = debugDir + "/" + localFileName + "/sr_0.wav";
                File file = new File(localFilePath);
                long startTime = System.currentTimeMillis();
                String result = null;
                try {
                    // The file goes in the form field named audio, and the text is read from
                    // results[0].task_content; a missing array, empty results or null text all
                    // land in the catch.
                    String ret = new NetworkUtil().uploadFile(Url.stt(), "audio", file, null, null);
                    com.alibaba.fastjson.JSONObject jResult = JSON.parseObject(ret);
                    JSONArray results = JSONArray.parseArray(jResult.getString("results"));
                    com.alibaba.fastjson.JSONObject json = results.getJSONObject(0);
                    result = json.getString("task_content");
                    // Text containing this phrase adds an extra error line, but the text is still
                    // reported below.
                    if(result.contains("Thank you.")){
                        listener.OnVoiceCallBack("自研识别结果：出错");
                    }
                }catch (Exception e){
                    listener.OnError(new Message(0, "自研识别失败:" + e.getMessage()));
                    FileUtils.deleteDir(debugDir + "/" + localFileName);
                    return;
                }
                // The time covers the upload and parsing, for example 850 ms gives a line ending
                // in "[耗时： 850ms]".
                listener.OnVoiceCallBack("自研识别结果："+result+"[耗时： "+(System.currentTimeMillis()-startTime)+"ms]");
                FileUtils.deleteDir(debugDir + "/" + localFileName);
            }
        }
    };

    public String getUserName() {
        return userName;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns this for chaining; the listener is read from the engine callback, pool and process
     * threads.
     */
    public SttManager initListenter(YtoVoiceListener listener){
        this.listener = listener;
        return this;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
