// Stands in for the CIM client SDK's (not served) receiver base: the SDK delivers each event as a
// broadcast to the app's own receiver (declared in the manifest with the actions below); pushed
// messages go to onMessageReceived, the other events are handed on to CIMListenerManager.
package com.farsunset.cim.sdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

public abstract class CIMEventBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_CONNECT_FINISHED = "com.farsunset.cim.CONNECT_FINISHED";
    public static final String ACTION_CONNECT_FAILED = "com.farsunset.cim.CONNECT_FAILED";
    public static final String ACTION_CONNECTION_CLOSED = "com.farsunset.cim.CONNECTION_CLOSED";
    public static final String ACTION_MESSAGE_RECEIVED = "com.farsunset.cim.MESSAGE_RECEIVED";
    public static final String ACTION_REPLY_RECEIVED = "com.farsunset.cim.REPLY_RECEIVED";
    public static final String ACTION_SENT_SUCCESS = "com.farsunset.cim.SENT_SUCCESS";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_MESSAGE_RECEIVED.equals(action)) {
            onMessageReceived((Message) intent.getSerializableExtra("message"), intent);
        } else if (ACTION_CONNECT_FINISHED.equals(action)) {
            CIMListenerManager.notifyOnConnectFinished(intent.getBooleanExtra("hasAutoBind", false));
        } else if (ACTION_CONNECT_FAILED.equals(action)) {
            CIMListenerManager.notifyOnConnectFailed();
        } else if (ACTION_CONNECTION_CLOSED.equals(action)) {
            CIMListenerManager.notifyOnConnectionClosed();
        } else if (ACTION_REPLY_RECEIVED.equals(action)) {
            CIMListenerManager.notifyOnReplyReceived((ReplyBody) intent.getSerializableExtra("replyBody"));
        } else if (ACTION_SENT_SUCCESS.equals(action)) {
            CIMListenerManager.notifyOnSendFinished((SentBody) intent.getSerializableExtra("sentBody"));
        }
    }

    public abstract void onMessageReceived(Message message, Intent intent);
}
