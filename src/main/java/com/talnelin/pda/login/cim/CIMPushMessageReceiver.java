/*
 * Receives pushed CIM messages as a broadcast and hands each one to the listeners registered with
 * CIMListenerManager, so the real handling happens in those listeners.
 */
package com.talnelin.pda.login.cim;

import android.content.Intent;

import com.farsunset.cim.sdk.android.CIMEventBroadcastReceiver;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;

public final class CIMPushMessageReceiver extends CIMEventBroadcastReceiver {

    @Override
    public void onMessageReceived(Message message, Intent launchIntent) {
        // message is dereferenced without a null check, so a null message throws here before any
        // listener is notified.
        new StringBuilder().append("CIMPushMessageReceiver_onMessageReceived_receive_message: ")
                .append(message.getExtra());
        CIMListenerManager.notifyOnMessageReceived(message);
    }
}
