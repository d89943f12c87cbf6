// Stands in for the CIM client SDK's (not served) event listener.
package com.farsunset.cim.sdk.android;

import android.net.NetworkInfo;

import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;

public interface CIMEventListener {
    void onConnectFinished(boolean hasAutoBind);

    void onReplyReceived(ReplyBody replyBody);

    void onSendFinished(SentBody sentBody);

    void onConnectionClosed();

    void onConnectFailed();

    void onMessageReceived(Message message);

    void onNetworkChanged(NetworkInfo networkInfo);

    int getEventDispatchOrder();
}
