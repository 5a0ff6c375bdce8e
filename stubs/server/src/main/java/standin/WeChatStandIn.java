// Stand-in for the WeChat server: the official account's access token
// (client_credential with appid and secret from its own accounts) and the JS-SDK jsapi ticket for a
// token it issued. Tokens and tickets are fresh random strings valid for 7200 seconds; errors come back
// as {errcode, errmsg} like WeChat's.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.util.LinkedHashMap;
import java.util.Map;

final class WeChatStandIn {
    private WeChatStandIn() {
    }

    static final long EXPIRES_IN = 7200;

    // its own official accounts: appid -> secret
    private static final Map<String, String> ACCOUNTS = Map.of("wx8d3f6a21c4b7e905", "5e1b7c9d2f4a48e6b0c3d8f1a7e2c946");
    private static final Map<String, Long> TOKENS = new LinkedHashMap<>();

    static void register(HttpServer server) {
        Http.route(server, "/cgi-bin/token", WeChatStandIn::token);
        Http.route(server, "/cgi-bin/ticket/getticket", WeChatStandIn::ticket);
    }

    private static Object token(Http.Request r) {
        if (!"client_credential".equals(r.query.get("grant_type"))) {
            return error(40002, "invalid grant_type");
        }
        String appid = r.query.get("appid");
        if (!ACCOUNTS.containsKey(appid)) {
            return error(40013, "invalid appid");
        }
        if (!ACCOUNTS.get(appid).equals(r.query.get("secret"))) {
            return error(40125, "invalid appsecret");
        }
        String token = random();
        synchronized (TOKENS) {
            TOKENS.put(token, System.currentTimeMillis() + EXPIRES_IN * 1000);
        }
        return Http.obj("access_token", token, "expires_in", EXPIRES_IN);
    }

    private static Object ticket(Http.Request r) {
        Long expires;
        synchronized (TOKENS) {
            expires = TOKENS.get(r.query.get("access_token"));
        }
        if (expires == null || expires < System.currentTimeMillis()) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (!"jsapi".equals(r.query.get("type"))) {
            return error(40097, "invalid args");
        }
        return Http.obj("errcode", 0, "errmsg", "ok", "ticket", random(), "expires_in", EXPIRES_IN);
    }

    /** A fresh token or ticket: 64 lower-case hex characters. */
    private static String random() {
        return Http.token() + Http.token();
    }

    private static Object error(int errcode, String errmsg) {
        return Http.obj("errcode", errcode, "errmsg", errmsg);
    }
}
