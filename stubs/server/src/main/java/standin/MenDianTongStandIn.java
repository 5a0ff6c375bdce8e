// Stand-in for the MenDianTong server: login by loginName/password in the query, answering the
// authorization token in data (data null with msg on a refused login), and the after-sales order sync,
// kept in memory. Served under /mendiantong; answers are {code, msg, data}.
package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class MenDianTongStandIn {
    private MenDianTongStandIn() {
    }

    static final String BASE = "/mendiantong";
    static final long TOKEN_SECONDS = 7200;

    // its own accounts: loginName -> password
    private static final Map<String, String> ACCOUNTS = Map.of("calvatro-mdt", "Mdt@2024");
    private static final Map<String, Long> TOKENS = new LinkedHashMap<>();
    private static final Map<String, JSONObject> AFTER_ORDERS = new LinkedHashMap<>();

    static void register(HttpServer server) {
        Http.route(server, BASE + "/api/auth/login", r -> {
            if (!"GET".equals(r.method)) {
                r.status = 405;
                return answer(405, "不支持的请求方式: " + r.method, null);
            }
            String name = r.query.get("loginName");
            String password = r.query.get("password");
            if (blank(name) || blank(password)) {
                return answer(400, "loginName和password不能为空", null);
            }
            if (!password.equals(ACCOUNTS.get(name))) {
                return answer(401, "用户名或密码错误", null);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            synchronized (TOKENS) {
                TOKENS.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
            }
            return answer(200, "success", Http.obj("authorization", token, "expiresIn", TOKEN_SECONDS));
        });
        Http.route(server, BASE + "/api/afterOrder/sync", r -> {
            if (!"POST".equals(r.method)) {
                r.status = 405;
                return answer(405, "不支持的请求方式: " + r.method, false);
            }
            String token = r.header("Authorization");
            synchronized (TOKENS) {
                if (token != null && TOKENS.getOrDefault(token, 0L) < System.currentTimeMillis()) {
                    return answer(401, "authorization无效或已过期", false);
                }
                JSONObject in = r.json();
                BigDecimal refund = in.getBigDecimal("refundAmount");
                if (blank(in.getString("afterOrderNo")) || blank(in.getString("orderNo"))) {
                    return answer(400, "afterOrderNo和orderNo不能为空", false);
                }
                if (refund != null && refund.signum() < 0) {
                    return answer(400, "退款金额不能为负", false);
                }
                // a sync of a known after-sales order replaces what was kept for it
                AFTER_ORDERS.put(in.getString("afterOrderNo"), in);
                return answer(200, "success", true);
            }
        });
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JSONObject answer(int code, String msg, Object data) {
        return Http.obj("code", code, "msg", msg, "data", data);
    }
}
