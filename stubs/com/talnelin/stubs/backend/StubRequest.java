/*
 * Stands in for the station's back-end servers: one HTTP request as they read it. Parameters come
 * from the query string, a form body, a JSON body (also the OpStationHeaderInterceptor form
 * {data:"<original JSON>", stationCode, ...}, whose inner fields win) and multipart text parts;
 * multipart file parts are kept as bytes.
 */
package com.talnelin.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

final class StubRequest {

    final String method;
    final String path;
    final String host;
    final byte[] body;
    final String contentType;
    /** The JSON body, unwrapped and merged with its wrapper; empty when the body is not JSON. */
    final JsonObject json = new JsonObject();
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> fileNames = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();

    StubRequest(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h;
        body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        form(ex.getRequestURI().getRawQuery());
        // a header stationCode (StationNewInterceptor, StationHeaderInterceptor) when the body has none
        String headerStation = ex.getRequestHeaders().getFirst("stationCode");
        String text = new String(body, StandardCharsets.UTF_8);
        String boundary = boundary(text);
        if (boundary != null) {
            multipart(boundary);
        } else if (contentType.toLowerCase().contains("x-www-form-urlencoded")) {
            form(text);
        } else if (text.trim().startsWith("{")) {
            JsonObject outer = JsonParser.parseString(text).getAsJsonObject();
            merge(outer);
            JsonElement data = outer.get("data");
            if (data != null && data.isJsonPrimitive() && data.getAsString().trim().startsWith("{")) {
                json.remove("data");
                params.remove("data");
                merge(JsonParser.parseString(data.getAsString()).getAsJsonObject());
            }
        }
        if (param("stationCode").isEmpty() && headerStation != null) params.put("stationCode", headerStation);
    }

    String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    String bodyText() {
        return boundary(new String(body, StandardCharsets.UTF_8)) != null ? "<multipart " + body.length + " bytes>"
                : new String(body, StandardCharsets.UTF_8);
    }

    private void merge(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            json.add(e.getKey(), e.getValue());
            if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
            else if (e.getValue().isJsonNull()) params.remove(e.getKey());
        }
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The multipart boundary from the Content-Type, or from the body's first line. */
    private String boundary(String text) {
        int i = contentType.indexOf("boundary=");
        if (contentType.toLowerCase().startsWith("multipart/") && i >= 0) {
            return beforeParams(contentType.substring(i + 9)).replace("\"", "");
        }
        if (text.startsWith("--")) {
            int end = text.indexOf("\r\n");
            if (end > 2 && text.substring(end).contains("Content-Disposition")) return text.substring(2, end);
        }
        return null;
    }

    private static String beforeParams(String s) {
        int semi = s.indexOf(';');
        return (semi < 0 ? s : s.substring(0, semi)).trim();
    }

    private void multipart(String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int at = text.indexOf(delim);
        if (at < 0) return;
        int pos = at + delim.length();
        while (pos < text.length() && !text.startsWith("--", pos)) {
            int headStart = pos + 2;
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = text.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) return;
            String head = text.substring(headStart, headEnd);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                fileNames.put(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                files.put(name, content);
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2 + delim.length();
        }
    }

    private static String attribute(String head, String name) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }
}
