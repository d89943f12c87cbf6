package com.talnelin.pda.login.cim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.NetworkInfo;
import android.os.Looper;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.CIMPushManager;
import com.farsunset.cim.sdk.android.model.BindingInfo;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.cim.CimPushServer;

/** The manifest's CIM receiver takes the pushes the SDK broadcasts and hands them to the listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CIMPushMessageReceiverTest {

    @Test
    public void pushedMessageReachesTheRegisteredListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Message> messages = new CopyOnWriteArrayList<>();
        List<Boolean> connects = new CopyOnWriteArrayList<>();
        CIMListenerManager.registerMessageListener(new CIMEventListener() {
            public void onConnectFinished(boolean hasAutoBind) { connects.add(hasAutoBind); }
            public void onReplyReceived(ReplyBody replyBody) { }
            public void onSendFinished(SentBody sentBody) { }
            public void onConnectionClosed() { }
            public void onConnectFailed() { }
            public void onMessageReceived(Message message) { messages.add(message); }
            public void onNetworkChanged(NetworkInfo networkInfo) { }
            public int getEventDispatchOrder() { return 0; }
        });
        try (CimPushServer server = new CimPushServer(0)) {
            BindingInfo binding = new BindingInfo();
            binding.setUid("mj_TEST");
            CIMPushManager.connect(app, "127.0.0.1", server.getPort());
            CIMPushManager.bind(app, binding);
            assertNotNull(server.awaitBound("mj_TEST", 3000));
            assertTrue(server.push("mj_TEST", "/Android/Client/openDoor", "{\"stationCode\":\"S1\"}", "op"));
            long end = System.currentTimeMillis() + 3000;
            while (messages.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            assertEquals("/Android/Client/openDoor", messages.get(0).getAction());
            assertEquals("op", messages.get(0).getSender());
            assertEquals(1, connects.size());
        } finally {
            CIMPushManager.destroy(app);
            CIMListenerManager.destroy();
        }
    }
}
