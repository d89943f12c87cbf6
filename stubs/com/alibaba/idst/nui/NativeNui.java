// Stand-in for com.alibaba.idst.nui.NativeNui of the Alibaba Cloud NUI speech SDK (JNI, cloud service; not
// served). Only the members the app calls.
// Synthesis is done for real on this machine: startTts hands the text to Debian's espeak-ng (voice "cmn"
// when the text has Chinese characters, else "en"; speed_level, pitch_level and volume mapped onto its -s,
// -p, -a), reads the wav it writes to stdout (22050 Hz), resamples it to 16 kHz mono 16-bit PCM and delivers
// it through INativeTtsCallback: TTS_EVENT_START, data chunks, TTS_EVENT_END (TTS_EVENT_ERROR with
// getparamTts("error_msg") when espeak-ng fails). pauseTts/resumeTts hold and go on with the delivery
// (TTS_EVENT_PAUSE/RESUME), cancelTts drops the running and queued texts.
// Recognition is a plain stand-in that recognises nothing: startDialog opens the audio (STATE_OPEN) and
// pulls 16 kHz PCM through onNuiNeedAudioData at the audio's own pace until stopDialog (STATE_PAUSE); then
// it writes what it got as <debug_path>/<task id>/sr_0.wav (when save_wav is "true") and answers
// EVENT_ASR_RESULT with {"header":{"message_id","task_id"},"payload":{"result":"","duration":ms}}: the
// result text is always empty, the duration is the length of the audio it received.
package com.alibaba.idst.nui;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeNui {
    private static final int SAMPLE_RATE = 16000;
    private static final int BYTES_PER_MS = SAMPLE_RATE * 2 / 1000;
    private static final int TTS_CHUNK = 3200;
    private static final int ASR_FRAME = 1280;
    private static final int ERROR_SYNTHESIS = -1;

    // synthesis
    private INativeTtsCallback ttsCallback;
    private final Map<String, String> ttsParams = new ConcurrentHashMap<>();
    private ExecutorService ttsWorker;
    private final Object pauseLock = new Object();
    private volatile boolean paused;
    private volatile int generation;
    private volatile String ttsTaskId = "";

    // recognition
    private INativeNuiCallback nuiCallback;
    private String debugPath = "";
    private boolean saveWav;
    private Thread dialog;
    private volatile boolean listening;
    private boolean audioOpened;

    public NativeNui() {
    }

    public NativeNui(Constants.ModeType mode) {
    }

    public String GetVersion() {
        return "nui stand-in (espeak-ng)";
    }

    public synchronized int tts_initialize(INativeTtsCallback callback, String config, Constants.LogLevel level, boolean saveLog) {
        try {
            JSONObject object = new JSONObject(config);
            if (object.optString("app_key").isEmpty() || object.optString("token").isEmpty()) {
                return -1;
            }
        } catch (JSONException e) {
            return -1;
        }
        ttsCallback = callback;
        if (ttsWorker == null) {
            ttsWorker = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "nui_tts");
                t.setDaemon(true);
                return t;
            });
        }
        return 0;
    }

    public int setparamTts(String key, String value) {
        ttsParams.put(key, value);
        return 0;
    }

    public String getparamTts(String key) {
        String value = ttsParams.get(key);
        return value == null ? "" : value;
    }

    public int getUtf8CharsNum(String text) {
        return text.codePointCount(0, text.length());
    }

    public synchronized int startTts(String priority, String taskId, String text) {
        if (ttsWorker == null || ttsCallback == null) {
            return -1;
        }
        String id = taskId == null || taskId.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : taskId;
        int gen = generation;
        INativeTtsCallback callback = ttsCallback;
        ttsWorker.execute(() -> synthesize(callback, gen, id, text));
        return 0;
    }

    public int pauseTts() {
        paused = true;
        INativeTtsCallback callback = ttsCallback;
        if (callback != null) {
            callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE, ttsTaskId, 0);
        }
        return 0;
    }

    public int resumeTts() {
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
        INativeTtsCallback callback = ttsCallback;
        if (callback != null) {
            callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME, ttsTaskId, 0);
        }
        return 0;
    }

    public int cancelTts(String taskId) {
        synchronized (pauseLock) {
            generation++;
            paused = false;
            pauseLock.notifyAll();
        }
        return 0;
    }

    public synchronized int tts_release() {
        cancelTts("");
        if (ttsWorker != null) {
            ttsWorker.shutdown();
            ttsWorker = null;
        }
        ttsCallback = null;
        return 0;
    }

    private void synthesize(INativeTtsCallback callback, int gen, String id, String text) {
        if (gen != generation) {
            return;
        }
        byte[] pcm;
        try {
            pcm = espeak(text);
        } catch (IOException | InterruptedException e) {
            ttsParams.put("error_msg", "espeak-ng: " + e.getMessage());
            callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, id, ERROR_SYNTHESIS);
            return;
        }
        ttsTaskId = id;
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, id, 0);
        for (int off = 0; off < pcm.length; off += TTS_CHUNK) {
            synchronized (pauseLock) {
                while (paused && gen == generation) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            if (gen != generation) {
                return;
            }
            callback.onTtsDataCallback("", 0, Arrays.copyOfRange(pcm, off, Math.min(pcm.length, off + TTS_CHUNK)));
        }
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, id, 0);
    }

    private byte[] espeak(String text) throws IOException, InterruptedException {
        boolean chinese = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
        int speed = (int) Math.round(175 * number("speed_level", 1));
        int pitch = (int) Math.max(0, Math.min(99, 50 + number("pitch_level", 0) / 10));
        int amplitude = (int) Math.max(0, Math.min(200, Math.round(100 * number("volume", 1))));
        Process process = new ProcessBuilder("espeak-ng", "--stdout", "-v", chinese ? "cmn" : "en",
                "-s", String.valueOf(speed), "-p", String.valueOf(pitch), "-a", String.valueOf(amplitude))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] wav;
        try (InputStream stdout = process.getInputStream()) {
            wav = stdout.readAllBytes();
        }
        int exit = process.waitFor();
        if (exit != 0) {
            throw new IOException("exit " + exit);
        }
        return toPcm16k(wav);
    }

    private double number(String key, double def) {
        try {
            return Double.parseDouble(ttsParams.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The wav's first channel (16-bit) resampled to 16 kHz by linear interpolation, little-endian. */
    static byte[] toPcm16k(byte[] wav) throws IOException {
        if (wav.length < 12 || !new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) {
            throw new IOException("no wav");
        }
        int rate = 0, channels = 1, pos = 12;
        while (pos + 8 <= wav.length) {
            String id = new String(wav, pos, 4, StandardCharsets.US_ASCII);
            long size = le(wav, pos + 4, 4);
            if (id.equals("fmt ")) {
                channels = (int) le(wav, pos + 10, 2);
                rate = (int) le(wav, pos + 12, 4);
            } else if (id.equals("data")) {
                int start = pos + 8;
                int frames = (int) (Math.min(size, wav.length - start) / (2 * channels));
                int outFrames = (int) ((long) frames * SAMPLE_RATE / rate);
                byte[] pcm = new byte[outFrames * 2];
                for (int i = 0; i < outFrames; i++) {
                    double src = (double) i * rate / SAMPLE_RATE;
                    int i0 = (int) src;
                    int i1 = Math.min(i0 + 1, frames - 1);
                    short s0 = (short) le(wav, start + i0 * 2 * channels, 2);
                    short s1 = (short) le(wav, start + i1 * 2 * channels, 2);
                    int s = (int) Math.round(s0 + (s1 - s0) * (src - i0));
                    pcm[2 * i] = (byte) s;
                    pcm[2 * i + 1] = (byte) (s >> 8);
                }
                return pcm;
            }
            pos += 8 + size + (size & 1);
        }
        throw new IOException("no data in wav");
    }

    private static long le(byte[] b, int off, int n) {
        long v = 0;
        for (int i = n - 1; i >= 0; i--) {
            v = (v << 8) | (b[off + i] & 0xff);
        }
        return v;
    }

    public synchronized int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        try {
            JSONObject object = new JSONObject(params);
            debugPath = object.optString("debug_path");
            saveWav = "true".equals(object.optString("save_wav"));
        } catch (JSONException e) {
            return -1;
        }
        nuiCallback = callback;
        return 0;
    }

    public int setParams(String params) {
        return 0;
    }

    public synchronized int startDialog(Constants.VadMode vadMode, String params) {
        if (nuiCallback == null || listening) {
            return -1;
        }
        listening = true;
        INativeNuiCallback callback = nuiCallback;
        dialog = new Thread(() -> listen(callback), "nui_dialog");
        dialog.setDaemon(true);
        dialog.start();
        return 0;
    }

    public int stopDialog() {
        listening = false;
        return 0;
    }

    public int release() {
        listening = false;
        Thread running;
        synchronized (this) {
            running = dialog;
        }
        if (running != null) {
            try {
                running.join(2000);
            } catch (InterruptedException ignored) {
            }
        }
        synchronized (this) {
            if (audioOpened && nuiCallback != null) {
                nuiCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
            }
            audioOpened = false;
            nuiCallback = null;
            dialog = null;
        }
        return 0;
    }

    private void listen(INativeNuiCallback callback) {
        String taskId = UUID.randomUUID().toString().replace("-", "");
        audioOpened = true;
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        byte[] frame = new byte[ASR_FRAME];
        long start = System.nanoTime();
        while (listening) {
            int n = callback.onNuiNeedAudioData(frame, frame.length);
            if (n < 0) {
                listening = false;
                callback.onNuiEventCallback(Constants.NuiEvent.EVENT_MIC_ERROR, n, 0, null, new AsrResult("{\"audio\":" + n + "}"));
                return;
            }
            audio.write(frame, 0, n);
            callback.onNuiAudioRMSChanged(rms(frame, n));
            // pull at the pace a microphone gives audio
            long ahead = audio.size() / BYTES_PER_MS - (System.nanoTime() - start) / 1_000_000;
            try {
                Thread.sleep(n == 0 ? ASR_FRAME / BYTES_PER_MS : Math.max(0, ahead));
            } catch (InterruptedException e) {
                break;
            }
        }
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        byte[] pcm = audio.toByteArray();
        if (saveWav && !debugPath.isEmpty()) {
            try {
                writeWav(new File(new File(debugPath, taskId), "sr_0.wav"), pcm);
            } catch (IOException e) {
                callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, -1, 0, null,
                        new AsrResult("{\"error\":\"" + e.getMessage() + "\"}"));
                return;
            }
        }
        String result = "";
        try {
            JSONObject header = new JSONObject()
                    .put("message_id", UUID.randomUUID().toString().replace("-", ""))
                    .put("task_id", taskId);
            JSONObject payload = new JSONObject()
                    .put("result", "")
                    .put("duration", pcm.length / BYTES_PER_MS);
            result = new JSONObject().put("header", header).put("payload", payload).toString();
        } catch (JSONException ignored) {
        }
        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, new AsrResult(result));
    }

    private static float rms(byte[] pcm, int len) {
        double sum = 0;
        for (int i = 0; i + 1 < len; i += 2) {
            short s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (double) s * s;
        }
        return len < 2 ? 0f : (float) Math.sqrt(sum / (len / 2));
    }

    private static void writeWav(File file, byte[] pcm) throws IOException {
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        byte[] header = new byte[44];
        System.arraycopy("RIFF".getBytes(StandardCharsets.US_ASCII), 0, header, 0, 4);
        putLe(header, 4, 36 + pcm.length);
        System.arraycopy("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, header, 8, 8);
        putLe(header, 16, 16);
        header[20] = 1;   // PCM
        header[22] = 1;   // mono
        putLe(header, 24, SAMPLE_RATE);
        putLe(header, 28, SAMPLE_RATE * 2);
        header[32] = 2;
        header[34] = 16;
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, header, 36, 4);
        putLe(header, 40, pcm.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header);
            out.write(pcm);
        }
    }

    private static void putLe(byte[] b, int off, int v) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (v >> (8 * i));
        }
    }
}
