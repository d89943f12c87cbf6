// Stands in for the CIM client SDK's (not served) listener registry: the app's receiver hands each
// event on to the listeners registered here, lowest getEventDispatchOrder() first.
package com.farsunset.cim.sdk.android;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CIMListenerManager {
    private static final List<CIMEventListener> listeners = new ArrayList<>();

    public static synchronized void registerMessageListener(CIMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            listeners.sort(Comparator.comparingInt(CIMEventListener::getEventDispatchOrder));
        }
    }

    public static synchronized void removeMessageListener(CIMEventListener listener) {
        listeners.remove(listener);
    }

    public static synchronized void destroy() {
        listeners.clear();
    }

    private static synchronized List<CIMEventListener> all() {
        return new ArrayList<>(listeners);
    }

    public static void notifyOnMessageReceived(Message message) {
        for (CIMEventListener l : all()) l.onMessageReceived(message);
    }

    public static void notifyOnConnectFinished(boolean hasAutoBind) {
        for (CIMEventListener l : all()) l.onConnectFinished(hasAutoBind);
    }

    public static void notifyOnConnectFailed() {
        for (CIMEventListener l : all()) l.onConnectFailed();
    }

    public static void notifyOnConnectionClosed() {
        for (CIMEventListener l : all()) l.onConnectionClosed();
    }

    public static void notifyOnReplyReceived(ReplyBody body) {
        for (CIMEventListener l : all()) l.onReplyReceived(body);
    }

    public static void notifyOnSendFinished(SentBody body) {
        for (CIMEventListener l : all()) l.onSendFinished(body);
    }
}
