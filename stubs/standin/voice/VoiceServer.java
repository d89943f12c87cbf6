// Stand-in for the voice servers the speech code calls (cn.net.talnelin.voice.util.TokenUtil,
// cn.net.talnelin.voice.http.Url, SttManager's recognition upload): a loopback HTTP server.
//   POST /voice/token       form source,userCode,sign -> {"code":0,"data":{"token","appKey"}}: a fresh token per
//                           call and this server's app key; a wrong sign gets {"code":1,"msg":...}
//   POST /voice/uploadText  form source,userCode,content,sign: the spoken-text log, kept in texts
//   POST /voice/uploadFile  multipart speechFile + source,userCode,originalText,content,costTime,sign: kept in files
//   POST /stt               multipart audio: kept in files; it recognises nothing and answers
//                           {"results":[{"task_content":""}]}
// Every request is kept with its fields and its file's bytes. Run alone: java standin.voice.VoiceServer [port].
package standin.voice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoiceServer {
    public static final int PORT = 18085;
    private static final String SALT = "SIGN_SALT_PLACEHOLDER";

    public static class Upload {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public byte[] file;

        Upload(String path) {
            this.path = path;
        }
    }

    public final List<Upload> texts = new CopyOnWriteArrayList<>();
    public final List<Upload> files = new CopyOnWriteArrayList<>();
    public final String appKey = UUID.randomUUID().toString().replace("-", "");
    private final HttpServer server;

    public VoiceServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/voice/token", ex -> {
            Upload req = read(ex);
            String sign = md5(req.fields.get("source") + req.fields.get("userCode") + SALT);
            reply(ex, sign.equals(req.fields.get("sign"))
                    ? "{\"code\":0,\"data\":{\"token\":\"" + UUID.randomUUID().toString().replace("-", "")
                    + "\",\"appKey\":\"" + appKey + "\"}}"
                    : "{\"code\":1,\"msg\":\"sign error\"}");
        });
        server.createContext("/voice/uploadText", ex -> {
            texts.add(read(ex));
            reply(ex, "{\"code\":0}");
        });
        server.createContext("/voice/uploadFile", ex -> {
            files.add(read(ex));
            reply(ex, "{\"code\":0}");
        });
        server.createContext("/stt", ex -> {
            files.add(read(ex));
            reply(ex, "{\"results\":[{\"task_content\":\"\"}]}");
        });
    }

    public VoiceServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private static Upload read(HttpExchange ex) throws IOException {
        Upload upload = new Upload(ex.getRequestURI().getPath());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    upload.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            return upload;
        }
        byte[] delimiter = ("\r\n--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int next = indexOf(data, delimiter, headStart);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            String head = new String(data, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headEnd + 4, next);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                upload.fields.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                upload.file = content;
            } else {
                upload.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        return upload;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        new VoiceServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT).start();
    }
}
