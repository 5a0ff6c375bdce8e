// Plumbing of the stand-in server: routes a path to a handler and writes its answer as JSON; and the
// small helpers the stand-ins share (blank, md5, resource, token, now).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Http {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Http() {
    }

    interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One call: method, path, decoded query parameters and body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final String body;
        int status = 200;

        Request(HttpExchange exchange) throws IOException {
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            this.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        JSONObject json() {
            JSONObject object = JSON.parseObject(body);
            return object == null ? new JSONObject() : object;
        }

        JSONArray jsonArray() {
            JSONArray array = JSON.parseArray(body);
            return array == null ? new JSONArray() : array;
        }
    }

    /** Serves path and everything below it; the handler's answer (a JSON object or array) is written as JSON. */
    static void route(HttpServer server, String path, Handler handler) {
        server.createContext(path, exchange -> {
            try {
                Request request = new Request(exchange);
                Object answer = handler.handle(request);
                byte[] bytes = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                exchange.sendResponseHeaders(request.status, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } catch (Exception e) {
                e.printStackTrace();
                byte[] bytes = ("{\"error\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } finally {
                exchange.close();
            }
        });
    }

    /** A JSON object from alternating keys and values. */
    static JSONObject obj(Object... keyValues) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            object.put((String) keyValues[i], keyValues[i + 1]);
        }
        return object;
    }

    static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Lower-case hex MD5 of the UTF-8 text, 32 characters. */
    static String md5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** The text of one of this server's resources, e.g. "/standin/liansuo-goods.json". */
    static String resource(String name) throws IOException {
        try (InputStream in = Http.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A fresh random token: 32 lower-case hex characters. */
    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The local time as yyyy-MM-dd HH:mm:ss. */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
