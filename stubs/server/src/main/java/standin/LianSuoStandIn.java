// Stand-in for the LianSuo (chain) ERP server: login with the MD5 of the password, new orders (kept,
// taken from stock), and goods page / price / stock queries over the small catalog it ships
// (resources standin/liansuo-goods.json). Served under /lserp; every answer carries result ("0" when
// it went well, else the ERP's error code) and message.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

/**
 * register loads the catalog into GOODS, keyed by goodsCode, and binds each handler through route,
 * which holds the GOODS lock around it, so orders and queries never see stock half changed. An
 * order is checked whole before anything changes: duplicate orderNo, then unknown codes, then
 * stock per code with repeated lines summed. A refused order therefore leaves stock untouched.
 * Catalog, stock and orders live only in static memory for the life of the process, and ERP order
 * numbers count up from LS5001.
 */
final class LianSuoStandIn {
    private LianSuoStandIn() {
    }

    static final String BASE = "/lserp";

    // its own accounts: username -> password (the caller sends the MD5 hex of it)
    private static final Map<String, String> USERS = Map.of("calvatro", "Ls@2024");
    private static final Map<String, JSONObject> GOODS = new LinkedHashMap<>();
    private static final Map<String, JSONObject> ORDERS = new LinkedHashMap<>();
    private static final AtomicLong SEQ = new AtomicLong(5000);

    static void register(HttpServer server) throws IOException {
        JSONArray goods = JSON.parseArray(Http.resource("/standin/liansuo-goods.json"));
        for (int i = 0; i < goods.size(); i++) {
            GOODS.put(goods.getJSONObject(i).getString("goodsCode"), goods.getJSONObject(i));
        }
        route(server, "/api/login", LianSuoStandIn::login);
        route(server, "/api/order/add", LianSuoStandIn::addOrder);
        route(server, "/api/goods/page", LianSuoStandIn::goodsPage);
        route(server, "/api/goods/price", LianSuoStandIn::goodsPrice);
        route(server, "/api/goods/stock", LianSuoStandIn::goodsStock);
    }

    /** All calls are JSON POSTs, served one at a time. */
    private static void route(HttpServer server, String path, Http.Handler handler) {
        Http.route(server, BASE + path, r -> {
            synchronized (GOODS) {
                return handler.handle(r);
            }
        });
    }

    private static Object login(Http.Request r) throws NoSuchAlgorithmException {
        JSONObject in = r.json();
        String username = in.getString("username");
        String password = in.getString("password");
        if (Http.blank(username) || Http.blank(password)) {
            return fail("1002", "用户名和密码不能为空");
        }
        String real = USERS.get(username);
        if (real == null || !Http.md5(real).equalsIgnoreCase(password)) {
            return fail("1001", "用户名或密码错误");
        }
        JSONObject answer = ok();
        answer.put("token", Http.token());
        return answer;
    }

    private static Object addOrder(Http.Request r) {
        JSONObject order = r.json();
        String orderNo = order.getString("orderNo");
        JSONArray items = order.getJSONArray("items");
        if (ORDERS.containsKey(orderNo)) {
            return fail("2001", "订单号重复: " + orderNo);
        }
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            String code = item.getString("goodsCode");
            Integer quantity = item.getInteger("quantity");
            if (!GOODS.containsKey(code)) {
                return fail("2002", "商品不存在: " + code);
            }
            wanted.merge(code, quantity, Integer::sum);
        }
        for (Map.Entry<String, Integer> e : wanted.entrySet()) {
            int stock = GOODS.get(e.getKey()).getIntValue("stock");
            if (stock < e.getValue()) {
                return fail("2003", "库存不足: " + e.getKey() + " 库存" + stock + ", 需要" + e.getValue());
            }
        }
        wanted.forEach((code, quantity) -> GOODS.get(code).put("stock", GOODS.get(code).getIntValue("stock") - quantity));
        String erpOrderNo = "LS" + SEQ.incrementAndGet();
        order.put("erpOrderNo", erpOrderNo);
        ORDERS.put(orderNo, order);
        JSONObject answer = ok();
        answer.put("orderNo", orderNo);
        answer.put("erpOrderNo", erpOrderNo);
        return answer;
    }

    private static Object goodsPage(Http.Request r) {
        JSONObject in = r.json();
        Integer pageNo = in.getInteger("pageNo");
        Integer pageSize = in.getInteger("pageSize");
        String name = in.getString("goodsName");
        List<JSONObject> found = GOODS.values().stream()
                .filter(g -> Http.blank(name) || g.getString("goodsName").contains(name.trim()))
                .collect(Collectors.toList());
        List<JSONObject> rows = found.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize)
                .map(g -> pick(g, "goodsCode", "goodsName", "spec", "manufacturer", "unit"))
                .collect(Collectors.toList());
        JSONObject answer = ok();
        answer.put("pageNo", pageNo);
        answer.put("pageSize", pageSize);
        answer.put("total", found.size());
        answer.put("rows", rows);
        return answer;
    }

    private static Object goodsPrice(Http.Request r) {
        return known(r, "goodsCode", "retailPrice");
    }

    private static Object goodsStock(Http.Request r) {
        return known(r, "goodsCode", "stock", "wholesalePrice");
    }

    /** The named fields of each requested goods the catalog has; unknown codes are left out. */
    private static Object known(Http.Request r, String... fields) {
        JSONArray codes = r.json().getJSONArray("goodsCodes");
        List<JSONObject> data = new ArrayList<>();
        for (Object code : codes) {
            JSONObject goods = GOODS.get(String.valueOf(code));
            if (goods != null) {
                data.add(pick(goods, fields));
            }
        }
        JSONObject answer = ok();
        answer.put("data", data);
        return answer;
    }

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject to = new JSONObject(true);
        for (String field : fields) {
            to.put(field, from.get(field));
        }
        return to;
    }

    private static JSONObject ok() {
        return Http.obj("result", "0", "message", "成功");
    }

    private static JSONObject fail(String result, String message) {
        return Http.obj("result", result, "message", message);
    }
}
