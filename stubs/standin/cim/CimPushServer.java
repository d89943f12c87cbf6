// Stand-in for the CIM push server the kiosk connects to (setting YTO_YZ_CIM_SERVER_HOST/PORT).
// Speaks the line protocol of the CIM client stand-in (com.farsunset.cim.sdk.android.CIMPushManager):
// binds clients by uid (answering "client_bind" 200), pushes messages (action + extra) to a bound
// uid, and keeps every request a client sends (SentBody: key + data) for whoever runs it to read.
// Runs alone: java standin.cim.CimPushServer [port] (default 18082), pushing "uid action extra"
// lines typed on standard input; a test starts it on a loopback port.
package standin.cim;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class CimPushServer implements Closeable {
    public static final int DEFAULT_PORT = 18082;

    /** A request a client sent: its uid (null before binding), key and data. */
    public static class Sent {
        public final String uid;
        public final String key;
        public final Map<String, String> data;

        Sent(String uid, String key, Map<String, String> data) {
            this.uid = uid;
            this.key = key;
            this.data = data;
        }
    }

    private final Gson gson = new Gson();
    private final ServerSocket server;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final BlockingQueue<Sent> sent = new LinkedBlockingQueue<>();
    private final AtomicLong ids = new AtomicLong();

    public CimPushServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "cim-server");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Waits until a client is bound under uid; its binding fields, or null on timeout. */
    public JsonObject awaitBound(String uid, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Session s = sessions.get(uid);
            if (s != null) return s.binding;
            Thread.sleep(20);
        }
        return null;
    }

    /** Pushes a message to the client bound as uid; false when none is. */
    public boolean push(String uid, String action, String extra, String sender) {
        Session s = sessions.get(uid);
        if (s == null) return false;
        JsonObject m = new JsonObject();
        m.addProperty("type", "message");
        m.addProperty("id", ids.incrementAndGet());
        m.addProperty("action", action);
        m.addProperty("extra", extra);
        m.addProperty("sender", sender);
        m.addProperty("receiver", uid);
        m.addProperty("timestamp", System.currentTimeMillis());
        return s.write(m);
    }

    /** The next request a client sent, or null after millis. */
    public Sent takeSent(long millis) throws InterruptedException {
        return sent.poll(millis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Session s : sessions.values()) s.socket.close();
        sessions.clear();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> new Session(socket).run(), "cim-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private class Session {
        final Socket socket;
        Writer out;
        String uid;
        JsonObject binding;

        Session(Socket socket) {
            this.socket = socket;
        }

        synchronized boolean write(JsonObject line) {
            try {
                out.write(line + "\n");
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void run() {
            try (Socket s = socket) {
                out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    JsonObject json = gson.fromJson(line, JsonObject.class);
                    String type = json.has("type") ? json.get("type").getAsString() : "";
                    if (type.equals("bind") && json.has("uid")) {
                        if (uid != null) sessions.remove(uid, this);
                        uid = json.get("uid").getAsString();
                        binding = json;
                        sessions.put(uid, this);
                        JsonObject reply = new JsonObject();
                        reply.addProperty("type", "reply");
                        reply.addProperty("key", "client_bind");
                        reply.addProperty("code", "200");
                        write(reply);
                    } else if (type.equals("sent")) {
                        @SuppressWarnings("unchecked")
                        Map<String, String> data = json.has("data")
                                ? gson.fromJson(json.get("data"), Map.class) : Map.of();
                        sent.add(new Sent(uid, json.has("key") ? json.get("key").getAsString() : null, data));
                    }
                }
            } catch (IOException ignored) {
            } finally {
                if (uid != null) sessions.remove(uid, this);
            }
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        CimPushServer server = new CimPushServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("CIM push server on 127.0.0.1:" + server.getPort());
        Thread printer = new Thread(() -> {
            try {
                while (true) {
                    Sent s = server.takeSent(Long.MAX_VALUE);
                    System.out.println("sent by " + s.uid + ": " + s.key + " " + s.data);
                }
            } catch (InterruptedException ignored) {
            }
        });
        printer.setDaemon(true);
        printer.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] p = line.trim().split("\\s+", 3);
            if (p.length == 3) {
                System.out.println(server.push(p[0], p[1], p[2], "server") ? "pushed" : "not bound: " + p[0]);
            }
        }
        Thread.currentThread().join(); // stdin closed: keep serving until stopped
    }
}
