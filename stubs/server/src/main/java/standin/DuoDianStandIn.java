// Stand-in for the DuoDian (多点健康) server: the online prescription by its code, from the small list
// it ships (resources standin/duodian-prescriptions.json; the hospital codes are ZhiYaoYun customers and
// the drug codes ZhiYaoYun source drug codes). Served under /ddjk; answers are
// {code ("200" when it went well), message, data}.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

final class DuoDianStandIn {
    private DuoDianStandIn() {
    }

    static final String BASE = "/ddjk";

    private static final Map<String, JSONObject> PRESCRIPTIONS = new LinkedHashMap<>();

    static void register(HttpServer server) throws IOException {
        JSONArray rows = JSON.parseArray(Http.resource("/standin/duodian-prescriptions.json"));
        for (int i = 0; i < rows.size(); i++) {
            PRESCRIPTIONS.put(rows.getJSONObject(i).getString("prescriptionOnlineCode"), rows.getJSONObject(i));
        }
        Http.route(server, BASE + "/prescription/detail", DuoDianStandIn::prescription);
    }

    /** GET ?prescriptionOnlineCode=...: the prescription, or code "404" when it does not exist. */
    private static Object prescription(Http.Request r) {
        String code = r.query.get("prescriptionOnlineCode");
        if (Http.blank(code)) {
            return Http.obj("code", "400", "message", "prescriptionOnlineCode不能为空", "data", null);
        }
        JSONObject prescription = PRESCRIPTIONS.get(code);
        if (prescription == null) {
            return Http.obj("code", "404", "message", "处方不存在: " + code, "data", null);
        }
        return Http.obj("code", "200", "message", "success", "data", prescription);
    }
}
