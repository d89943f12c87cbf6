package cn.net.talnelin.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.net.talnelin.voice.entity.Message;
import cn.net.talnelin.voice.interf.TtsListener;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import com.talnelin.stubs.backend.BackendStub;

/** Speech output: espeak-ng's audio reaches the AudioTrack, playOver is reported, each text is logged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TTsManagerTest {
    private final LinkedBlockingQueue<Message> trace = new LinkedBlockingQueue<>();
    private final AtomicInteger written = new AtomicInteger();
    private final ShadowAudioTrack.OnAudioDataWrittenListener audio = (track, data, format) -> written.addAndGet(data.length);
    private volatile boolean pauseOnStart;
    private BackendStub server;
    private TTsManager tts;

    @Before
    public void setUp() throws Exception {
        server = BackendStub.start(BackendStub.DEFAULT_PORT);
        ShadowAudioTrack.addAudioDataListener(audio);
        tts = TTsManager.getInstance().setUploadRelease(true).initListenter(new TtsListener() {
            @Override
            public void OnError(Message msg) {
                trace.add(msg);
            }

            @Override
            public void OnTraceInfo(Message msg) {
                if (msg.getCode() == 1000 && pauseOnStart) {
                    tts.pause();
                }
                trace.add(msg);
            }
        });
        tts.init(RuntimeEnvironment.getApplication(), "U100", "xz-compare");
        assertNotNull(await("初始化成功"));
    }

    @After
    public void tearDown() {
        tts.release();
        ShadowAudioTrack.removeAudioDataListener(audio);
        server.stop();
    }

    @Test
    public void speaksTextWithCountToThePlayerAndLogsIt() throws Exception {
        tts.start("您有3票包裹，红色灯，you have #conuntSize packages, red lights", "#conuntSize", "3");

        assertNotNull(await("play end"));
        assertTrue("about a second of 16 kHz audio", written.get() > 16000);
        Thread.sleep(200);
        JSONObject text = stubState().getJSONArray("voiceTexts").getJSONObject(0);
        assertEquals("您有3票包裹，红色灯，you have three packages, red lights", text.getString("content"));
        assertEquals("U100", text.getString("userCode"));
    }

    @Test
    public void pauseHoldsResumePlaysCancelDropsQuitReleases() throws Exception {
        pauseOnStart = true;
        tts.start("you have twelve packages");
        assertNotNull(await("play pause"));
        Thread.sleep(300);
        assertEquals(0, written.get());

        pauseOnStart = false;
        tts.resume();
        assertNotNull(await("play end"));
        int played = written.get();
        assertTrue(played > 0);

        pauseOnStart = true;
        tts.start("you have seven packages");
        assertNotNull(await("play pause"));
        tts.cancel();
        tts.resume();
        assertNull(await("play end", 1000));
        assertEquals(played, written.get());

        tts.quit();
        assertNotNull(await("退出"));
        assertFalse(tts.isInitialized());
        assertEquals(2, stubState().getJSONArray("voiceTexts").length());
    }

    /** A start after the engine was released inits it again and still speaks the text. */
    @Test
    public void startAfterReleaseInitsThenSpeaks() throws Exception {
        tts.release();
        tts.start("you have three packages");

        assertNotNull(await("play end"));
        assertTrue(written.get() > 0);
    }

    @Test
    public void withoutTokenServerInitReportsNetworkDown() throws Exception {
        server.stop();
        Thread.sleep(500); // an init still running from an earlier start() ends first
        tts.release();
        tts.init(RuntimeEnvironment.getApplication(), "U100", "xz-compare");

        assertEquals("网络不通!", await("网络不通").getMsg());
        assertFalse(tts.isInitialized());
    }

    private static JSONObject stubState() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:18080/stub/state").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    private Message await(String text) throws InterruptedException {
        return await(text, 5000);
    }

    private Message await(String text, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        for (Message m; (m = trace.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (m.getMsg().contains(text)) {
                return m;
            }
        }
        return null;
    }
}
