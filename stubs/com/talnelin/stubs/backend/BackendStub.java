/*
 * Stands in for the station's back-end servers, which can't be had: one HTTP server on a loopback port
 * (default 18080) that answers every endpoint the app calls, on any base path (the app's domain
 * settings may add one; an endpoint is found by the end of the request path):
 *
 *   GET  /op/qrCode/getQrCode                    QR login ticket + its QR PNG (data:image/png;base64,...)
 *   POST /op/qrCode/scanLoop {ip,ticket}          scanStatus 1 waiting, 2 scanned, 3 confirmed (+login), 4 expired
 *   POST /cloudTerminalPackage/cloudTerminalList  packages by searchValue, stationCode, pageIndex/pageSize
 *   POST /package/locationList                    packages with their light codes (if any), same filters
 *   POST /package/list                            packages by ifSign, outDay, smsStatus, begin/endDate, paging
 *   POST /accessControl/searchAccessControl       the station's door and LED device records
 *   POST /accessControl/outOpen, /outOpenList     door-open records, stored
 *   POST /interface/error/save                    multipart error log with its file, stored
 *   GET|POST /update/check                        latest app version of systemCode (UpdateBean fields)
 *   GET  /update/download/<file>                  the version's apk
 *   GET  /nettest/<name>/...                      net-test links
 *   POST /upload/auth                             upload (OSS STS) authorisation, code "1300"
 *   POST /upload/callback                         storage callback, stored
 *   POST /voice/token, /voice/uploadText, /voice/uploadFile, /voice/stt   voice servers
 *
 * Replies use the app's envelope {code:"200", message, data}; an empty package query is code "2000".
 * The stand-in's own calls (what the courier's phone and the station's staff would do), under /stub/:
 *   POST /stub/qr/scan?ticket=  /stub/qr/confirm?ticket=&stationCode=[&userName=]  /stub/qr/expire?ticket=
 *   GET  /stub/qr?ticket=
 *   POST /stub/stations, /stub/devices, /stub/packages (JSON object or array), /stub/load (data file JSON)
 *   POST /stub/devices/unbind?accessControlNumber=[&type=led|door]  /stub/packages/delete?waybillNo=
 *   POST /stub/update/publish?systemCode=&version=[&versionName=&description=&force=] body: apk bytes
 *   POST /stub/nettest?name=&delayMs=&status=      POST /stub/config?key=value
 *   POST /stub/fault?path=&code=&message=[&httpStatus=&count=]   next replies of an endpoint fail
 *   POST /stub/reset                                GET /stub/state
 * Run alone: java ... com.talnelin.stubs.backend.BackendStub [port] [data.json]
 */
package com.talnelin.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendStub {

    public static final int DEFAULT_PORT = 18080;
    /** The sample station YZ100001 with its user, devices and packages. */
    public static final Path SAMPLE_DATA = Paths.get("stubs/com/talnelin/stubs/backend/sample-data.json");

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private interface Handler {
        Object handle(StubRequest r) throws Exception;
    }

    /** A reply with its own HTTP status and content type (anything else is sent as JSON, 200). */
    private static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final BackendState state = new BackendState();
    private final Map<String, Handler> api = new LinkedHashMap<>();
    private final Map<String, Handler> control = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendStub() {
        api.put("/op/qrCode/getQrCode", this::getQrCode);
        api.put("/op/qrCode/scanLoop", this::scanLoop);
        api.put("/cloudTerminalPackage/cloudTerminalList", r -> packages(r, false));
        api.put("/package/locationList", r -> packages(r, false));
        api.put("/package/list", r -> packages(r, false));
        api.put("/accessControl/searchAccessControl", r -> ok(state.devicesOf(r.param("stationCode"))));
        api.put("/accessControl/outOpen", this::outOpen);
        api.put("/accessControl/outOpenList", this::outOpenList);
        api.put("/interface/error/save", this::errorSave);
        api.put("/update/check", this::updateCheck);
        api.put("/update/download/", this::updateDownload);
        api.put("/nettest/", this::netTest);
        api.put("/upload/auth", this::uploadAuth);
        api.put("/upload/callback", this::uploadCallback);
        api.put("/voice/token", this::voiceToken);
        api.put("/voice/uploadText", this::voiceText);
        api.put("/voice/uploadFile", r -> voiceFile(r, false));
        api.put("/voice/stt", r -> voiceFile(r, true));

        control.put("/stub/qr", r -> ticketView(state.ticket(r.param("ticket"))));
        control.put("/stub/qr/scan", r -> ticketView(state.scan(r.param("ticket"))));
        control.put("/stub/qr/confirm", r -> ticketView(state.confirm(r.param("ticket"), r.param("stationCode"), r.param("userName"))));
        control.put("/stub/qr/expire", r -> ticketView(state.expire(r.param("ticket"))));
        control.put("/stub/stations", r -> each(r, state::putStation));
        control.put("/stub/devices", r -> each(r, state::putDevice));
        control.put("/stub/devices/unbind", r -> ok(state.unbindDevice(r.param("accessControlNumber"), r.param("type"))));
        control.put("/stub/packages", r -> each(r, state::putPackage));
        control.put("/stub/packages/delete", r -> ok(state.removePackage(r.param("waybillNo"))));
        control.put("/stub/load", r -> {
            state.load(JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject());
            return ok(true);
        });
        control.put("/stub/update/publish", r -> {
            BackendState.AppVersion v = state.publishVersion(r.param("systemCode"), Integer.parseInt(r.param("version")),
                    r.param("versionName"), r.param("description"), "true".equals(r.param("force")), r.body);
            return ok(versionView(v, r.host));
        });
        control.put("/stub/nettest", r -> {
            synchronized (state) {
                state.netTests.put(r.param("name"), new int[]{Integer.parseInt("0" + r.param("delayMs")),
                        r.param("status").isEmpty() ? 200 : Integer.parseInt(r.param("status"))});
            }
            return ok(true);
        });
        control.put("/stub/config", r -> {
            synchronized (state) {
                r.params.forEach(state.config::addProperty);
                return ok(state.config.deepCopy());
            }
        });
        control.put("/stub/fault", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("code", r.param("code").isEmpty() ? "500" : r.param("code"));
            f.addProperty("message", r.param("message").isEmpty() ? "服务器异常" : r.param("message"));
            f.addProperty("httpStatus", r.param("httpStatus").isEmpty() ? 200 : Integer.parseInt(r.param("httpStatus")));
            f.addProperty("count", r.param("count").isEmpty() ? 1 : Integer.parseInt(r.param("count")));
            synchronized (state) {
                state.faults.put(r.param("path"), f);
            }
            return ok(f);
        });
        control.put("/stub/reset", r -> {
            state.reset();
            return ok(true);
        });
        control.put("/stub/state", r -> ok(stateView()));
    }

    // ---- lifecycle ---------------------------------------------------------------------------------

    /** Starts a stand-in on 127.0.0.1:port (0 picks a free port). */
    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub();
        stub.listen(port);
        return stub;
    }

    public synchronized void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public BackendState state() {
        return state;
    }

    public BackendStub loadData(Path file) throws IOException {
        state.loadData(file);
        return this;
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        if (args.length > 1) stub.loadData(Paths.get(args[1]));
        System.out.println("station back-end stand-in on " + stub.baseUrl());
    }

    // ---- dispatch ----------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        try {
            StubRequest r = new StubRequest(ex);
            Handler h = control.get(r.path);
            String key = null;
            if (h == null) {
                for (Map.Entry<String, Handler> e : api.entrySet()) {
                    boolean prefix = e.getKey().endsWith("/");
                    if (prefix ? r.path.contains(e.getKey()) || r.path.endsWith(e.getKey().substring(0, e.getKey().length() - 1))
                            : r.path.endsWith(e.getKey())) {
                        key = e.getKey();
                        h = e.getValue();
                        break;
                    }
                }
                log(ex, r);
            }
            Object fault = key == null ? null : fault(key);
            if (h == null) {
                reply = new Raw(404, "application/json; charset=utf-8",
                        GSON.toJson(error("404", "no such endpoint: " + r.path)).getBytes(StandardCharsets.UTF_8));
            } else {
                reply = fault != null ? fault : h.handle(r);
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            reply = jsonReply(400, error("400", e.getMessage()));
        } catch (Exception e) {
            reply = jsonReply(500, error("500", String.valueOf(e)));
        }
        Raw raw = reply instanceof Raw ? (Raw) reply
                : new Raw(200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    private static Raw jsonReply(int status, JsonObject body) {
        return new Raw(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Object fault(String key) {
        synchronized (state) {
            JsonObject f = state.faults.get(key);
            if (f == null || f.get("count").getAsInt() <= 0) return null;
            f.addProperty("count", f.get("count").getAsInt() - 1);
            return jsonReply(f.get("httpStatus").getAsInt(), error(f.get("code").getAsString(), f.get("message").getAsString()));
        }
    }

    private void log(HttpExchange ex, StubRequest r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("time", BackendState.now());
        entry.addProperty("method", r.method);
        entry.addProperty("path", r.path);
        JsonObject headers = new JsonObject();
        ex.getRequestHeaders().forEach((k, v) -> headers.addProperty(k, v.isEmpty() ? "" : v.get(0)));
        entry.add("headers", headers);
        entry.addProperty("body", r.bodyText());
        synchronized (state) {
            state.requests.add(entry);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "success");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private Object each(StubRequest r, java.util.function.Function<JsonObject, JsonObject> put) {
        JsonArray out = new JsonArray();
        for (JsonElement e : BackendState.array(JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)))) {
            out.add(put.apply(e.getAsJsonObject()).deepCopy());
        }
        return ok(out);
    }

    // ---- QR login ----------------------------------------------------------------------------------

    private Object getQrCode(StubRequest r) {
        BackendState.Ticket t = state.newTicket();
        JsonObject data = new JsonObject();
        data.addProperty("ticket", t.ticket);
        // what the courier's phone reads from the code: the call that marks the ticket scanned
        data.addProperty("image", QrPng.dataUri("http://" + r.host + "/stub/qr/scan?ticket=" + t.ticket, 300));
        return ok(data);
    }

    private Object scanLoop(StubRequest r) {
        BackendState.Ticket t = state.ticket(r.param("ticket"));
        JsonObject data = new JsonObject();
        if (t.status == BackendState.CONFIRMED) {
            data = t.login.deepCopy();
            data.addProperty("ip", r.param("ip"));
        }
        data.addProperty("scanStatus", t.status);
        return ok(data);
    }

    private static JsonObject ticketView(BackendState.Ticket t) {
        JsonObject o = new JsonObject();
        o.addProperty("ticket", t.ticket);
        o.addProperty("scanStatus", t.status);
        o.addProperty("state", BackendState.statusName(t.status));
        if (t.login != null) o.add("login", t.login.deepCopy());
        return ok(o);
    }

    // ---- packages ----------------------------------------------------------------------------------

    private Object packages(StubRequest r, boolean withLight) {
        List<JsonObject> list = state.queryPackages(r.params, withLight);
        return list.isEmpty() ? error("2000", "暂无数据") : ok(list);
    }

    // ---- door-open uploads ---------------------------------------------------------------------------

    private Object outOpen(StubRequest r) {
        String stationCode = r.param("stationCode");
        synchronized (state) {
            if (!state.stations.containsKey(stationCode)) return error("500", "站点不存在:" + stationCode);
        }
        if (r.param("accessControlNumber").isEmpty()) return error("500", "门禁编号不能为空");
        JsonObject record = r.json.deepCopy();
        r.params.forEach((k, v) -> {
            if (!record.has(k)) record.addProperty(k, v);
        });
        if (!record.has("openTime")) record.addProperty("openTime", BackendState.now());
        state.addDoorOpen(record, "outOpen");
        return ok(true);
    }

    private Object outOpenList(StubRequest r) {
        String stationCode = r.param("stationCode");
        synchronized (state) {
            if (!state.stations.containsKey(stationCode)) return error("500", "站点不存在:" + stationCode);
        }
        JsonArray list = BackendState.array(r.json.get("outOpenList"));
        if (list.isEmpty()) return error("500", "开门记录不能为空");
        for (JsonElement e : list) state.addDoorOpen(e.getAsJsonObject(), "outOpenList");
        return ok(list.size());
    }

    // ---- error log ---------------------------------------------------------------------------------

    private Object errorSave(StubRequest r) {
        if (r.param("errorContent").isEmpty()) return error("500", "错误描述不能为空");
        if (!r.files.containsKey("file") || r.files.get("file").length == 0) return error("500", "日志文件不能为空");
        synchronized (state) {
            state.errorLogs.add(upload("errorLog", r));
        }
        return ok(true);
    }

    private BackendState.Upload upload(String kind, StubRequest r) {
        BackendState.Upload u = new BackendState.Upload(kind);
        u.fields.putAll(r.params);
        u.fileNames.putAll(r.fileNames);
        u.files.putAll(r.files);
        return u;
    }

    // ---- app update --------------------------------------------------------------------------------

    private Object updateCheck(StubRequest r) {
        BackendState.AppVersion v = state.latestVersion(r.param("systemCode"));
        return v == null ? error("2000", "暂无版本") : ok(versionView(v, r.host));
    }

    private static JsonObject versionView(BackendState.AppVersion v, String host) {
        JsonObject o = new JsonObject();
        o.addProperty("systemCode", v.systemCode);
        o.addProperty("version", String.valueOf(v.version));
        o.addProperty("versionName", v.versionName);
        o.addProperty("apk_url", "http://" + host + "/update/download/" + v.fileName);
        o.addProperty("update_log", v.description);
        o.addProperty("force", v.force);
        o.addProperty("size", v.apk.length);
        o.addProperty("md5", BackendState.md5Hex(v.apk));
        return o;
    }

    private Object updateDownload(StubRequest r) {
        BackendState.AppVersion v = state.versionFile(r.path.substring(r.path.lastIndexOf('/') + 1));
        if (v == null) return new Raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        synchronized (state) {
            v.downloads++;
        }
        return new Raw(200, "application/vnd.android.package-archive", v.apk);
    }

    // ---- net test ----------------------------------------------------------------------------------

    private Object netTest(StubRequest r) throws InterruptedException {
        String rest = r.path.substring(r.path.indexOf("/nettest") + "/nettest".length()).replaceAll("^/+", "");
        String name = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        int[] setting;
        synchronized (state) {
            setting = state.netTests.getOrDefault(name, new int[]{0, 200});
        }
        Thread.sleep(setting[0]);
        JsonObject body = setting[1] == 200 ? ok(name) : error(String.valueOf(setting[1]), "net test " + name + " failed");
        return jsonReply(setting[1], body);
    }

    // ---- upload authorisation ------------------------------------------------------------------------

    private Object uploadAuth(StubRequest r) {
        JsonObject app;
        synchronized (state) {
            app = state.ossApps.get(r.param("appId"));
        }
        if (app == null) return error("1301", "appId不存在:" + r.param("appId"));
        String opCode = r.param("opCode");
        if (!BackendState.str(app, "opCode").isEmpty() && !BackendState.str(app, "opCode").equals(opCode)) {
            return error("1303", "opCode不匹配:" + opCode);
        }
        String sign = BackendState.md5Base64(r.param("appId") + opCode + r.param("sessionName") + BackendState.str(app, "key"));
        if (!sign.equals(r.param("sign"))) return error("1302", "签名错误");
        JsonObject data = new JsonObject();
        synchronized (state) {
            data.addProperty("endPoint", BackendState.str(state.config, "ossEndpoint"));
            data.addProperty("bucketName", BackendState.str(state.config, "ossBucket"));
        }
        data.addProperty("sessionName", r.param("sessionName"));
        data.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("secretAccessKey", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("securityToken", UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("expirationTime", LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "+08:00");
        JsonObject issued = data.deepCopy();
        issued.addProperty("appId", r.param("appId"));
        issued.addProperty("opCode", opCode);
        synchronized (state) {
            state.ossCredentials.add(issued);
        }
        JsonObject o = error("1300", "success");
        o.add("data", data);
        return o;
    }

    private Object uploadCallback(StubRequest r) {
        JsonObject record = r.json.deepCopy();
        r.params.forEach((k, v) -> {
            if (!record.has(k)) record.addProperty(k, v);
        });
        record.addProperty("receivedAt", BackendState.now());
        synchronized (state) {
            state.ossCallbacks.add(record);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Status", "OK");
        return o;
    }

    // ---- voice ---------------------------------------------------------------------------------------

    private Object voiceToken(StubRequest r) {
        String user = r.param("user").isEmpty() ? r.param("userCode") : r.param("user");
        if (user.isEmpty() || r.param("source").isEmpty()) return error("500", "user和source不能为空");
        JsonObject data = new JsonObject();
        data.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        synchronized (state) {
            data.addProperty("appKey", BackendState.str(state.config, "voiceAppKey"));
        }
        data.addProperty("expireTime", System.currentTimeMillis() / 1000 + 24 * 3600);
        JsonObject issued = data.deepCopy();
        issued.addProperty("user", user);
        issued.addProperty("source", r.param("source"));
        synchronized (state) {
            state.voiceTokens.add(issued);
        }
        return ok(data);
    }

    private Object voiceText(StubRequest r) {
        if (r.param("content").isEmpty()) return error("500", "content不能为空");
        synchronized (state) {
            state.voiceTexts.add(new LinkedHashMap<>(r.params));
        }
        return ok(true);
    }

    private Object voiceFile(StubRequest r, boolean recognise) {
        if (r.files.isEmpty()) return error("500", "文件不能为空");
        synchronized (state) {
            state.voiceFiles.add(upload(recognise ? "stt" : "voiceFile", r));
            if (!recognise) return ok(true);
            // the recogniser's reply shape: {"results":[{"task_content":"..."}]}
            JsonObject result = new JsonObject();
            result.addProperty("task_content", BackendState.str(state.config, "sttText"));
            JsonArray results = new JsonArray();
            results.add(result);
            JsonObject o = new JsonObject();
            o.add("results", results);
            return o;
        }
    }

    // ---- state dump ----------------------------------------------------------------------------------

    private JsonObject stateView() {
        synchronized (state) {
            JsonObject o = new JsonObject();
            o.add("config", state.config.deepCopy());
            o.add("stations", GSON.toJsonTree(state.stations.values()));
            o.add("devices", GSON.toJsonTree(state.devices));
            o.add("packages", GSON.toJsonTree(state.packages.values()));
            JsonArray tickets = new JsonArray();
            for (String id : state.tickets.keySet()) tickets.add(ticketView(state.ticket(id)).get("data"));
            o.add("tickets", tickets);
            JsonArray versions = new JsonArray();
            for (BackendState.AppVersion v : state.versions) {
                JsonObject view = versionView(v, "127.0.0.1:" + port());
                view.addProperty("downloads", v.downloads);
                versions.add(view);
            }
            o.add("versions", versions);
            o.add("doorOpens", GSON.toJsonTree(state.doorOpens));
            o.add("errorLogs", uploadsView(state.errorLogs));
            o.add("voiceTokens", GSON.toJsonTree(state.voiceTokens));
            o.add("voiceTexts", GSON.toJsonTree(state.voiceTexts));
            o.add("voiceFiles", uploadsView(state.voiceFiles));
            o.add("ossCredentials", GSON.toJsonTree(state.ossCredentials));
            o.add("ossCallbacks", GSON.toJsonTree(state.ossCallbacks));
            o.add("requests", GSON.toJsonTree(state.requests));
            return o;
        }
    }

    private static JsonArray uploadsView(List<BackendState.Upload> uploads) {
        JsonArray a = new JsonArray();
        for (BackendState.Upload u : uploads) {
            JsonObject o = new JsonObject();
            o.addProperty("kind", u.kind);
            o.addProperty("receivedAt", u.receivedAt);
            o.add("fields", GSON.toJsonTree(u.fields));
            JsonObject files = new JsonObject();
            u.files.forEach((name, bytes) -> {
                JsonObject f = new JsonObject();
                f.addProperty("fileName", u.fileNames.get(name));
                f.addProperty("size", bytes.length);
                f.addProperty("md5", BackendState.md5Hex(bytes));
                files.add(name, f);
            });
            o.add("files", files);
            a.add(o);
        }
        return a;
    }
}
