/*
 * Receives CIM connection and message events and only logs each one at error level through YtoLog;
 * apart from the dispatch order, no callback changes state or returns data. Some callbacks log
 * under the local tag field, others under the tag read from CimManager.INSTANCE, so one event
 * stream can appear under two tag sources.
 */
package com.talnelin.pda.login.cim;

import android.net.NetworkInfo;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.talnelin.log.YtoLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CIMEventListenerImp implements CIMEventListener {

    /**
     * Log tag shared by the callbacks that do not read CimManager.INSTANCE.getTAG().
     */
    @NotNull
    private final String tag="CimManager";

    @NotNull
    public final String getTAG() {
        return this.tag;
    }

    @Override
    public void onConnectFinished(boolean hasAutoBind) {
        YtoLog.e(tag,"cim onConnectFinished: hasAutoBind = " + hasAutoBind);
    }

    @Override
    public void onReplyReceived(@Nullable ReplyBody replyBody) {
        YtoLog.e(tag,"CimManager_onReplyReceived");
    }

    @Override
    public void onSendFinished(@Nullable SentBody sentBody) {
        YtoLog.e(tag,"CimManager_onSendFinished");
    }

    @Override
    public void onConnectionClosed() {
        YtoLog.e(tag,"CimManager_onConnectionClosed");
    }

    @Override
    public void onConnectFailed() {
        YtoLog.e(CimManager.INSTANCE.getTAG(),"CimManager_onConnectFailed");
    }

    @Override
    public void onMessageReceived(@Nullable Message message) {
        // A null message is not skipped: appending a null reference writes the text "null", so the
        // log reads "cim_msg_action:null Content:null".
        StringBuilder builder = new StringBuilder();
        String text = builder.append("cim_msg_action:").append(message == null ? null : message.getAction())
                .append(" Content:").append(message == null ? null : message.getExtra()).toString();
        YtoLog.e(CimManager.INSTANCE.getTAG(),text);
    }

    @Override
    public void onNetworkChanged(@Nullable NetworkInfo networkInfo) {
        StringBuilder builder = new StringBuilder();
        // A null networkInfo is logged as "CimManager_onNetworkChanged:null" rather than throwing.
        String text = builder.append("CimManager_onNetworkChanged:").append(networkInfo == null ? null : networkInfo.toString()).toString();
        YtoLog.e(tag,text);
    }

    @Override
    public int getEventDispatchOrder() {
        YtoLog.e(CimManager.INSTANCE.getTAG(),"CIMEventListenerImp_CimManager_getEventDispatchOrder");
        return 0;
    }
}
