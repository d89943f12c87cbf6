// Stands in for the CIM client SDK's (not served) connection manager. One TCP connection to the push
// server, one JSON object a line (the stand-in server standin.cim.CimPushServer speaks it):
//   client -> server  {"type":"bind", <BindingInfo fields>}
//                     {"type":"sent","key":..,"timestamp":..,"data":{..}}
//   server -> client  {"type":"reply","key":"client_bind","code":"200"}
//                     {"type":"message","id":..,"action":..,"extra":..,"sender":..,"receiver":..,"timestamp":..}
// Every event reaches the app as a broadcast to its CIMEventBroadcastReceiver.
package com.farsunset.cim.sdk.android;

import android.content.Context;
import android.content.Intent;

import com.farsunset.cim.sdk.android.logger.CIMLogger;
import com.farsunset.cim.sdk.android.model.BindingInfo;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CIMPushManager {
    private static final Gson gson = new Gson();
    private static final ExecutorService io = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cim-io");
        t.setDaemon(true);
        return t;
    });
    private static Socket socket;
    private static Writer out;
    private static volatile BindingInfo binding;
    private static BindingInfo sentBinding;

    public static void connect(Context context, String host, int port) {
        Context app = context.getApplicationContext();
        CIMCacheManager.putString(app, "KEY_CIM_SERVER_HOST", host);
        CIMCacheManager.putString(app, "KEY_CIM_SERVER_PORT", String.valueOf(port));
        io.execute(() -> {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(host, port), 5000);
                synchronized (CIMPushManager.class) {
                    socket = s;
                    out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                CIMLogger.getLogger().log("connect failed: " + e);
                broadcast(app, CIMEventBroadcastReceiver.ACTION_CONNECT_FAILED, null, null);
                return;
            }
            Thread reader = new Thread(() -> readLoop(app, s), "cim-reader");
            reader.setDaemon(true);
            reader.start();
            // a binding asked for before the connection is sent now
            boolean autoBind = binding != null && sendBinding(binding);
            Intent intent = new Intent(CIMEventBroadcastReceiver.ACTION_CONNECT_FINISHED);
            intent.putExtra("hasAutoBind", autoBind);
            send(app, intent);
        });
    }

    public static void bind(Context context, BindingInfo info) {
        binding = info;
        io.execute(() -> {
            if (sentBinding != info) sendBinding(info);
        });
    }

    public static boolean isConnected(Context context) {
        synchronized (CIMPushManager.class) {
            return socket != null && socket.isConnected() && !socket.isClosed();
        }
    }

    public static void sendRequest(Context context, SentBody body) {
        Context app = context.getApplicationContext();
        io.execute(() -> {
            JsonObject line = gson.toJsonTree(body).getAsJsonObject();
            line.addProperty("type", "sent");
            if (write(line)) {
                broadcast(app, CIMEventBroadcastReceiver.ACTION_SENT_SUCCESS, "sentBody", body);
            }
        });
    }

    public static void destroy(Context context) {
        synchronized (CIMPushManager.class) {
            binding = null;
            sentBinding = null;
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
                socket = null;
                out = null;
            }
        }
    }

    public static String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    private static boolean sendBinding(BindingInfo info) {
        JsonObject line = gson.toJsonTree(info).getAsJsonObject();
        line.addProperty("type", "bind");
        if (!write(line)) return false;
        sentBinding = info;
        return true;
    }

    private static synchronized boolean write(JsonObject line) {
        if (out == null) return false;
        try {
            out.write(line + "\n");
            out.flush();
            return true;
        } catch (IOException e) {
            CIMLogger.getLogger().log("write failed: " + e);
            return false;
        }
    }

    private static void readLoop(Context app, Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                JsonObject json = gson.fromJson(line, JsonObject.class);
                String type = json.has("type") ? json.get("type").getAsString() : "";
                if (type.equals("message")) {
                    broadcast(app, CIMEventBroadcastReceiver.ACTION_MESSAGE_RECEIVED, "message",
                            gson.fromJson(json, Message.class));
                } else if (type.equals("reply")) {
                    broadcast(app, CIMEventBroadcastReceiver.ACTION_REPLY_RECEIVED, "replyBody",
                            gson.fromJson(json, ReplyBody.class));
                }
            }
        } catch (IOException e) {
            CIMLogger.getLogger().log("read ended: " + e);
        }
        synchronized (CIMPushManager.class) {
            if (socket != s) return; // destroyed on purpose
            socket = null;
            out = null;
            sentBinding = null;
        }
        broadcast(app, CIMEventBroadcastReceiver.ACTION_CONNECTION_CLOSED, null, null);
    }

    private static void broadcast(Context app, String action, String key, Serializable value) {
        Intent intent = new Intent(action);
        if (key != null) intent.putExtra(key, value);
        send(app, intent);
    }

    private static void send(Context app, Intent intent) {
        intent.setPackage(app.getPackageName());
        app.sendBroadcast(intent);
    }
}
