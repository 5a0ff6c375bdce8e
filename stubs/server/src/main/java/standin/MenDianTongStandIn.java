// Stand-in for the MenDianTong server: login by loginName/password in the query, answering the
// authorization token in data (data null with msg on a refused login), and the after-sales order sync,
// kept in memory. Served under /mendiantong; answers are {code, msg, data}.
package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class MenDianTongStandIn {
    private MenDianTongStandIn() {
    }

    static final String BASE = "/mendiantong";
    static final long TOKEN_SECONDS = 7200;

    // its own accounts: loginName -> password
    private static final Map<String, String> ACCOUNTS = Map.of("calvatro-mdt", "Mdt@2024");
    private static final Map<String, JSONObject> AFTER_ORDERS = new LinkedHashMap<>();

    static void register(HttpServer server) {
        Http.route(server, BASE + "/api/auth/login", r -> {
            String name = r.query.get("loginName");
            String password = r.query.get("password");
            if (Http.blank(name) || Http.blank(password)) {
                return answer(400, "loginName和password不能为空", null);
            }
            if (!password.equals(ACCOUNTS.get(name))) {
                return answer(401, "用户名或密码错误", null);
            }
            return answer(200, "success", Http.obj("authorization", Http.token(), "expiresIn", TOKEN_SECONDS));
        });
        Http.route(server, BASE + "/api/afterOrder/sync", r -> {
            synchronized (AFTER_ORDERS) {
                JSONObject in = r.json();
                BigDecimal refund = in.getBigDecimal("refundAmount");
                if (Http.blank(in.getString("afterOrderNo")) || Http.blank(in.getString("orderNo"))) {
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

    private static JSONObject answer(int code, String msg, Object data) {
        return Http.obj("code", code, "msg", msg, "data", data);
    }
}
