package cn.net.talnelin.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import cn.net.talnelin.voice.entity.Message;
import cn.net.talnelin.voice.interf.YtoVoiceListener;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import com.talnelin.stubs.backend.BackendStub;

/** Speech input: the recording goes through the SDK, the result comes back, the wav is uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeechInputTest {
    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
    private final YtoVoiceListener listener = new YtoVoiceListener() {
        @Override
        public void OnVoiceCallBack(String result) {
            events.add("result:" + result);
        }

        @Override
        public void OnTraceInfo(Message msg) {
            events.add(msg.getCode() + ":" + msg.getMsg());
        }

        @Override
        public void OnError(Message msg) {
            events.add("error:" + msg.getMsg());
        }
    };
    private BackendStub server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = BackendStub.start(BackendStub.DEFAULT_PORT);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // a 440 Hz tone from the microphone
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2, n++) {
                    short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * n / 16000));
                    data[i] = (byte) s;
                    data[i + 1] = (byte) (s >> 8);
                }
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        server.stop();
    }

    @Test
    public void voiceManagerRecognisesAndUploadsTheRecording() throws Exception {
        VoiceManager voice = VoiceManager.getInstance().initListenter(listener);
        voice.init(app, "U100", "xz-compare");
        assertNotNull(await("9521001:"));

        voice.startVoice("请说出取件码");
        Thread.sleep(500);
        voice.stopVoice();

        assertEquals("result:", await("result:"));
        assertNotNull(await("0:上传内容："));
        JSONObject upload = stubState().getJSONArray("voiceFiles").getJSONObject(0);
        assertEquals("voiceFile", upload.getString("kind"));
        assertEquals("请说出取件码", upload.getJSONObject("fields").getString("originalText"));
        long costTime = upload.getJSONObject("fields").getLong("costTime");
        assertTrue(costTime >= 400);
        assertEquals(44 + costTime * 32, upload.getJSONObject("files").getJSONObject("speechFile").getLong("size"));

        voice.release();
        assertNotNull(await("9521003:"));
    }

    @Test
    public void sttManagerSendsTheRecordingToTheSttServer() throws Exception {
        SttManager stt = SttManager.getInstance().initListenter(listener);
        stt.init(app, "U100", "xz-compare");
        assertNotNull(await("9521001:"));

        stt.startVoice();
        Thread.sleep(300);
        stt.stopVoice();

        assertEquals("result:阿里识别结果：", await("result:阿里识别结果"));
        assertTrue(await("result:自研识别结果").startsWith("result:自研识别结果：[耗时"));
        JSONObject upload = stubState().getJSONArray("voiceFiles").getJSONObject(0);
        assertEquals("stt", upload.getString("kind"));
        assertTrue(upload.getJSONObject("files").getJSONObject("audio").getLong("size") > 44 + 200 * 32);

        stt.release();
        assertNotNull(await("9521003:"));
    }

    private static JSONObject stubState() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:18080/stub/state").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    private String await(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        for (String e; (e = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (e.startsWith(prefix)) {
                return e;
            }
        }
        return null;
    }
}
