// Stand-in for the ZhiYaoYun server: customer login (custCode + signCode, fresh random token),
// drug stock and price per store, store match for a list of drugs, pre-orders and order pushes, over
// the small catalog it ships (resources standin/zhiyaoyun-catalog.json). Pre-orders and orders are
// kept in memory; a push takes the stock out. Served under /zyy; every answer is
// {success, code (200 when it went well), msg, data}.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class ZhiYaoYunStandIn {
    private ZhiYaoYunStandIn() {
    }

    static final String BASE = "/zyy";

    private static final Map<String, JSONObject> CUSTOMERS = new LinkedHashMap<>();
    private static final Map<String, JSONObject> DRUGS = new LinkedHashMap<>();
    private static final Map<String, JSONObject> STORES = new LinkedHashMap<>();
    private static final Map<String, JSONObject> PRE_ORDERS = new LinkedHashMap<>();
    private static final Map<String, JSONObject> ORDERS = new LinkedHashMap<>();
    private static final AtomicLong SEQ = new AtomicLong(100000);

    static void register(HttpServer server) throws IOException {
        JSONObject catalog = JSON.parseObject(Http.resource("/standin/zhiyaoyun-catalog.json"));
        index(catalog.getJSONArray("customers"), "custCode", CUSTOMERS);
        index(catalog.getJSONArray("drugs"), "code", DRUGS);
        index(catalog.getJSONArray("stores"), "drugStoreId", STORES);
        route(server, "/api/auth/login", ZhiYaoYunStandIn::login);
        route(server, "/api/drug/stock", r -> perDrug(r, "stock"));
        route(server, "/api/drug/price", r -> perDrug(r, "price"));
        route(server, "/api/store/match", ZhiYaoYunStandIn::matchStores);
        route(server, "/api/order/pre", ZhiYaoYunStandIn::preOrder);
        route(server, "/api/order/push", ZhiYaoYunStandIn::push);
    }

    /** All calls are JSON POSTs, served one at a time. */
    private static void route(HttpServer server, String path, Http.Handler handler) {
        Http.route(server, BASE + path, r -> {
            synchronized (STORES) {
                return handler.handle(r);
            }
        });
    }

    private static Object login(Http.Request r) {
        JSONObject in = r.json();
        JSONObject customer = CUSTOMERS.get(in.getString("custCode"));
        if (customer == null || !customer.getString("signCode").equals(in.getString("signCode"))) {
            return fail(401, "客户编码或签名码错误");
        }
        return ok(Http.token());
    }

    /** Stock or price of each asked drug in one store: a drug the store does not carry has stock 0 and no price. */
    private static Object perDrug(Http.Request r, String field) {
        JSONObject in = r.json();
        JSONObject store = STORES.get(in.getString("drugStoreId"));
        JSONArray codes = in.getJSONArray("drugCodes");
        if (store == null) {
            return fail(404, "药店不存在: " + in.getString("drugStoreId"));
        }
        if (codes == null || codes.isEmpty()) {
            return fail(400, "drugCodes不能为空");
        }
        List<JSONObject> data = new ArrayList<>();
        for (Object code : codes) {
            JSONObject drug = DRUGS.get(String.valueOf(code));
            if (drug == null) {
                return fail(404, "药品不存在: " + code);
            }
            JSONObject line = line(store, drug.getString("code"));
            Object value = "stock".equals(field) ? (line == null ? 0 : line.getIntValue("stock")) : (line == null ? null : line.getBigDecimal("price"));
            data.add(Http.obj("drugStoreId", store.getString("drugStoreId"), "drugCode", drug.getString("code"),
                    "drugName", drug.getString("name"), field, value));
        }
        return ok(data);
    }

    /** The stores that carry every drug with enough stock, with their prices for those drugs. */
    private static Object matchStores(Http.Request r) {
        JSONObject in = r.json();
        if (!CUSTOMERS.containsKey(in.getString("custCode"))) {
            return fail(404, "客户不存在: " + in.getString("custCode"));
        }
        for (String flag : new String[] {"inHospital", "chronicDiseaseFlag"}) {
            Integer value = in.getInteger(flag);
            if (value != null && value != 0 && value != 1) {
                return fail(400, flag + "只能为0或1");
            }
        }
        Object wanted = wanted(in.getJSONArray("drugs"));
        if (wanted instanceof JSONObject) {
            return wanted;
        }
        @SuppressWarnings("unchecked")
        Map<String, Integer> drugs = (Map<String, Integer>) wanted;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject store : STORES.values()) {
            if (canFill(store, drugs)) {
                JSONObject row = Http.obj("drugStoreId", store.get("drugStoreId"), "drugStoreName", store.get("drugStoreName"),
                        "drugStoreLogo", store.get("drugStoreLogo"), "businessHours", store.get("businessHours"),
                        "businessPhone", store.get("contractTel"), "detailed", store.get("detailed"));
                List<JSONObject> rowDrugs = new ArrayList<>();
                drugs.keySet().forEach(code -> rowDrugs.add(drugInfo(store, code)));
                row.put("drugs", rowDrugs);
                list.add(row);
            }
        }
        return ok(Http.obj("total", list.size(), "list", list));
    }

    private static Object preOrder(Http.Request r) {
        JSONObject in = r.json();
        String custCode = in.getString("custCode");
        if (!CUSTOMERS.containsKey(custCode)) {
            return fail(404, "客户不存在: " + custCode);
        }
        JSONObject store = STORES.get(in.getString("drugStoreId"));
        if (store == null) {
            return fail(404, "药店不存在: " + in.getString("drugStoreId"));
        }
        Object wanted = wanted(in.getJSONArray("drugs"));
        if (wanted instanceof JSONObject) {
            return wanted;
        }
        @SuppressWarnings("unchecked")
        Map<String, Integer> drugs = (Map<String, Integer>) wanted;
        if (!canFill(store, drugs)) {
            return fail(409, "药店" + store.getString("drugStoreId") + "无法满足药品或库存");
        }
        List<JSONObject> lines = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int quantity = 0;
        for (Map.Entry<String, Integer> e : drugs.entrySet()) {
            JSONObject info = drugInfo(store, e.getKey());
            info.put("number", e.getValue());
            total = total.add(info.getBigDecimal("price").multiply(BigDecimal.valueOf(e.getValue())));
            quantity += e.getValue();
            lines.add(info);
        }
        String preOrderNo = "PRE" + SEQ.incrementAndGet();
        JSONObject data = Http.obj("preOrderNo", preOrderNo, "drugStoreId", store.get("drugStoreId"),
                "drugStoreName", store.get("drugStoreName"), "drugStoreLogo", store.get("drugStoreLogo"),
                "businessHours", store.get("businessHours"), "contractTel", store.get("contractTel"),
                "detailed", store.get("detailed"), "totalDrugsPrice", total, "totalDrugsQuantity", quantity, "drugs", lines);
        PRE_ORDERS.put(preOrderNo, Http.obj("custCode", custCode, "data", data, "wanted", drugs, "orderNo", null));
        return ok(data);
    }

    /** Turns a pre-order into an order: each order number and each pre-order is taken once; the stock goes out. */
    private static Object push(Http.Request r) {
        JSONObject in = r.json();
        String orderNo = in.getString("orderNo");
        String preOrderNo = in.getString("preOrderNo");
        if (Http.blank(orderNo) || Http.blank(preOrderNo)) {
            return fail(400, "orderNo和preOrderNo不能为空");
        }
        if (ORDERS.containsKey(orderNo)) {
            return fail(409, "订单号重复: " + orderNo);
        }
        JSONObject pre = PRE_ORDERS.get(preOrderNo);
        if (pre == null) {
            return fail(404, "预售单不存在: " + preOrderNo);
        }
        if (pre.get("orderNo") != null) {
            return fail(409, "预售单已下单: " + preOrderNo + " -> " + pre.get("orderNo"));
        }
        JSONObject store = STORES.get(pre.getJSONObject("data").getString("drugStoreId"));
        @SuppressWarnings("unchecked")
        Map<String, Integer> drugs = (Map<String, Integer>) pre.get("wanted");
        if (!canFill(store, drugs)) {
            return fail(409, "库存不足，请重新预售");
        }
        drugs.forEach((code, n) -> line(store, code).put("stock", line(store, code).getIntValue("stock") - n));
        String zyyOrderNo = "ZYY" + SEQ.incrementAndGet();
        pre.put("orderNo", orderNo);
        in.put("zyyOrderNo", zyyOrderNo);
        ORDERS.put(orderNo, in);
        return ok(zyyOrderNo);
    }

    /** drugCode -> number from the request's drugs, or the error answer. */
    private static Object wanted(JSONArray drugs) {
        if (drugs == null || drugs.isEmpty()) {
            return fail(400, "drugs不能为空");
        }
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (int i = 0; i < drugs.size(); i++) {
            String code = drugs.getJSONObject(i).getString("drugCode");
            Integer number = drugs.getJSONObject(i).getInteger("number");
            if (!DRUGS.containsKey(code)) {
                return fail(404, "药品不存在: " + code);
            }
            if (number == null || number < 1) {
                return fail(400, "药品" + code + "的数量必须为正整数");
            }
            wanted.merge(code, number, Integer::sum);
        }
        return wanted;
    }

    private static boolean canFill(JSONObject store, Map<String, Integer> drugs) {
        return drugs.entrySet().stream().allMatch(e -> {
            JSONObject line = line(store, e.getKey());
            return line != null && line.getIntValue("stock") >= e.getValue();
        });
    }

    private static JSONObject drugInfo(JSONObject store, String code) {
        JSONObject drug = DRUGS.get(code);
        JSONObject line = line(store, code);
        return Http.obj("sourceDrugCode", code, "targetDrugCode", line.get("targetDrugCode"), "drugName", drug.get("name"),
                "drugImage", drug.get("image"), "drugSpecification", drug.get("specification"),
                "enterpriseName", drug.get("enterpriseName"), "price", line.getBigDecimal("price"));
    }

    private static JSONObject line(JSONObject store, String code) {
        JSONArray lines = store.getJSONArray("drugs");
        for (int i = 0; i < lines.size(); i++) {
            if (code.equals(lines.getJSONObject(i).getString("sourceDrugCode"))) {
                return lines.getJSONObject(i);
            }
        }
        return null;
    }

    private static void index(JSONArray rows, String key, Map<String, JSONObject> into) {
        for (int i = 0; i < rows.size(); i++) {
            into.put(rows.getJSONObject(i).getString(key), rows.getJSONObject(i));
        }
    }

    private static JSONObject ok(Object data) {
        return Http.obj("success", true, "code", 200, "msg", "success", "data", data);
    }

    private static JSONObject fail(int code, String msg) {
        return Http.obj("success", false, "code", code, "msg", msg, "data", null);
    }
}
