// Stand-in for the shop server (not to be had here): a small HTTP server on 127.0.0.1 that holds no
// shop logic. It answers each path the app's api/ interfaces post to with the reply the run gave it
// for that path (from a JSON file of {"path": reply} or set by a test), answers a path it has no
// reply for with the envelope's failure code and a message naming the path, and records every
// request (path, form fields, session header). Requests sent to it as a proxy (the Qiniu upload,
// through http.proxyHost/http.proxyPort) are stored as files and answered with {"key": ...}.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShopServer {
    public static final int NO_REPLY_CODE = 404;

    /** One request as the server received it. */
    public static class Request {
        public final String path;
        public final Map<String, String> fields;
        public final String session;

        Request(String path, Map<String, String> fields, String session) {
            this.path = path;
            this.fields = fields;
            this.session = session;
        }

        @Override
        public String toString() {
            return path + " " + fields + " session=" + session;
        }
    }

    private final HttpServer server;
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final File uploadDir;

    public ShopServer(File uploadDir) throws IOException {
        this.uploadDir = uploadDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Reads {"path": reply, ...}; a reply is the whole envelope, e.g. {"code":200,"msg":"","data":{...}}. */
    public void loadReplies(File json) throws IOException {
        JSONObject all = JSON.parseObject(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
        for (Map.Entry<String, Object> entry : all.entrySet()) reply(entry.getKey(), JSON.toJSONString(entry.getValue()));
    }

    /** Sets the whole reply body for a path (without the leading slash, as in api/). */
    public void reply(String path, String body) {
        replies.put(strip(path), body);
    }

    /** Sets a successful reply carrying data, given as JSON text. */
    public void ok(String path, String dataJson) {
        reply(path, "{\"code\":200,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** Sets a failed reply with a code and message. */
    public void fail(String path, int code, String msg) {
        JSONObject body = new JSONObject();
        body.put("code", code);
        body.put("msg", msg);
        reply(path, body.toJSONString());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request to a path, or null. */
    public Request last(String path) {
        Request found = null;
        for (Request request : requests) if (request.path.equals(strip(path))) found = request;
        return found;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String host = exchange.getRequestHeaders().getFirst("Host");
        boolean proxied = host != null && !host.startsWith("127.0.0.1:" + port());
        String answer;
        if (proxied) {
            answer = upload(exchange, body);
        } else {
            String path = strip(exchange.getRequestURI().getPath());
            requests.add(new Request(path, form(new String(body, StandardCharsets.UTF_8)),
                    exchange.getRequestHeaders().getFirst("authentication")));
            answer = replies.get(path);
            if (answer == null) {
                JSONObject failure = new JSONObject();
                failure.put("code", NO_REPLY_CODE);
                failure.put("msg", "no reply set for " + path);
                answer = failure.toJSONString();
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().add("X-Reqid", "shopserver-" + System.nanoTime());
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** Stores the "file" part of a multipart upload under its "key" part and answers with the key. */
    private String upload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null ? "" : type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String key = null;
        byte[] file = new byte[0];
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (headers.contains("name=\"key\"")) key = content;
            else if (headers.contains("name=\"file\"")) file = content.getBytes(StandardCharsets.ISO_8859_1);
        }
        if (key == null) key = "upload-" + System.nanoTime();
        uploadDir.mkdirs();
        Files.write(new File(uploadDir, key.replace('/', '_')).toPath(), file);
        requests.add(new Request("upload", Map.of("key", key), null));
        JSONObject answer = new JSONObject();
        answer.put("key", key);
        answer.put("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
        return answer.toJSONString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (body.isEmpty()) return fields;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
