/*
 * Stands in for the cloud object storage (OSS) that the upload module puts files into, which can't
 * be had: one HTTP server on a loopback port (default 18083; the back-end stand-in's upload
 * authorisation hands out its address as the endpoint) that answers the OSS SDK's PutObject requests.
 *
 *   PUT /<object path>   needs an "OSS <accessKeyId>:<signature>" Authorization and the STS security
 *                        token; checks Content-MD5 when sent; stores the bytes; answers ETag,
 *                        x-oss-hash-crc64ecma (CRC-64/ECMA-182 of the body) and x-oss-request-id.
 *                        With x-oss-callback it posts the filled-in callback body to the callback URL
 *                        (loopback only; variables it lacks are left empty) and answers that reply,
 *                        or 203 CallbackFailed.
 *
 * From a test: OssStorageStub.start(18083 or 0) ... objects() ... stop().
 */
package com.talnelin.stubs.oss;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;

public class OssStorageStub {
    public static final int DEFAULT_PORT = 18083;

    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private HttpServer server;

    public static OssStorageStub start(int port) throws IOException {
        OssStorageStub stub = new OssStorageStub();
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Stored objects by request path. */
    public synchronized Map<String, byte[]> objects() {
        return new LinkedHashMap<>(objects);
    }

    private void handle(HttpExchange ex) throws IOException {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ex.getResponseHeaders().add("x-oss-request-id", requestId);
        try {
            byte[] body = read(ex.getRequestBody());
            if (!"PUT".equals(ex.getRequestMethod())) {
                error(ex, 405, "MethodNotAllowed", "only PutObject is served", requestId);
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")
                    || ex.getRequestHeaders().getFirst("x-oss-security-token") == null) {
                error(ex, 403, "AccessDenied", "missing STS credentials", requestId);
                return;
            }
            byte[] md5 = MessageDigest.getInstance("MD5").digest(body);
            String contentMd5 = ex.getRequestHeaders().getFirst("Content-MD5");
            if (contentMd5 != null && !contentMd5.equals(Base64.getEncoder().encodeToString(md5))) {
                error(ex, 400, "InvalidDigest", "Content-MD5 does not match", requestId);
                return;
            }
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                objects.put(path, body);
            }
            String etag = hex(md5).toUpperCase();
            ex.getResponseHeaders().add("ETag", "\"" + etag + "\"");
            ex.getResponseHeaders().add("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            String callback = ex.getRequestHeaders().getFirst("x-oss-callback");
            if (callback == null) {
                send(ex, 200, null, new byte[0]);
                return;
            }
            String callbackVar = ex.getRequestHeaders().getFirst("x-oss-callback-var");
            byte[] reply = callback(callback, callbackVar, path, etag, body.length,
                    ex.getRequestHeaders().getFirst("Content-Type"));
            if (reply == null) {
                error(ex, 203, "CallbackFailed", "callback server did not answer 200", requestId);
            } else {
                send(ex, 200, "application/json", reply);
            }
        } catch (Exception e) {
            error(ex, 500, "InternalError", String.valueOf(e.getMessage()), requestId);
        }
    }

    /** Fills ${bucket}/${object}/${etag}/${size}/${mimeType}/${x:var} into the body and posts it. */
    private byte[] callback(String callbackB64, String varB64, String path, String etag, int size, String mime) throws IOException {
        JsonObject cb = JsonParser.parseString(new String(Base64.getDecoder().decode(callbackB64), StandardCharsets.UTF_8)).getAsJsonObject();
        String url = cb.has("callbackUrl") ? cb.get("callbackUrl").getAsString() : "";
        String body = cb.has("callbackBody") ? cb.get("callbackBody").getAsString() : "";
        String type = cb.has("callbackBodyType") ? cb.get("callbackBodyType").getAsString() : "application/x-www-form-urlencoded";
        boolean json = type.contains("json");
        String[] parts = path.substring(1).split("/", 2);
        body = body.replace("${bucket}", value(parts.length > 1 ? parts[0] : "", json))
                .replace("${object}", value(parts.length > 1 ? parts[1] : parts[0], json))
                .replace("${etag}", value(etag, json)).replace("${size}", String.valueOf(size))
                .replace("${mimeType}", value(mime == null ? "" : mime, json));
        if (varB64 != null) {
            JsonObject vars = JsonParser.parseString(new String(Base64.getDecoder().decode(varB64), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : vars.keySet()) {
                body = body.replace("${" + k + "}", value(vars.get(k).isJsonNull() ? "" : vars.get(k).getAsString(), json));
            }
        }
        body = body.replaceAll("\\$\\{[^}]*\\}", Matcher.quoteReplacement(value("", json)));
        URL target = new URL(url);
        if (!InetAddress.getByName(target.getHost()).isLoopbackAddress()) {
            return null;
        }
        HttpURLConnection conn = (HttpURLConnection) target.openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", type);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (conn.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = conn.getInputStream()) {
            return read(in);
        }
    }

    /** A JSON body gets each value as a JSON string, a form body gets it URL-encoded. */
    private static String value(String v, boolean json) throws IOException {
        return json ? new JsonPrimitive(v).toString() : URLEncoder.encode(v, "UTF-8");
    }

    private static void error(HttpExchange ex, int status, String code, String message, String requestId) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().add("Content-Type", type);
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            ex.getResponseBody().write(body);
        }
        ex.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** CRC-64/ECMA-182 as OSS computes it (reflected, all-ones start and final xor). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }
}
