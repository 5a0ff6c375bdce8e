// Stand-in for the JiuZhou YiDing server: OAuth2 client-credentials login, invoice applications,
// order pushes to the warehouse ERP and waybills (sync, detail with trace, paged query), all kept in
// memory. Served under /jzyd; business errors come back as {code, message, success:false, data}.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

final class JiuZhouStandIn {
    private JiuZhouStandIn() {
    }

    static final String BASE = "/jzyd";
    static final long TOKEN_SECONDS = 7200;
    private static final String[] STATUS = {"", "已揽收", "运输中", "派送中", "已签收", "异常"};

    // its own registered client: id -> {secret, scopes}
    private static final Map<String, String[]> CLIENTS = Map.of(
            "calvatro-third", new String[]{"jzyd-secret-2024", "all"});
    private static final Map<String, JSONObject> INVOICES = new LinkedHashMap<>();
    private static final Map<String, JSONObject> ORDERS = new LinkedHashMap<>();
    private static final Map<String, JSONObject> WAYBILLS = new LinkedHashMap<>();
    private static final AtomicLong SEQ = new AtomicLong(1000);

    static void register(HttpServer server) {
        Http.route(server, BASE + "/oauth/token", JiuZhouStandIn::token);
        route(server, "/api/invoice/apply", JiuZhouStandIn::applyInvoice);
        route(server, "/api/order/push", JiuZhouStandIn::pushOrder);
        route(server, "/api/waybill/sync", JiuZhouStandIn::syncWaybills);
        route(server, "/api/waybill/detail/", JiuZhouStandIn::waybillDetail);
        route(server, "/api/waybill/page", JiuZhouStandIn::waybillPage);
    }

    /** A business call; they are served one at a time, over the kept invoices, orders and waybills. */
    private static void route(HttpServer server, String path, Http.Handler handler) {
        Http.route(server, BASE + path, r -> {
            synchronized (WAYBILLS) {
                return handler.handle(r);
            }
        });
    }

    private static Object token(Http.Request r) {
        if (!"client_credentials".equals(r.query.get("grant_type"))) {
            r.status = 400;
            return oauthError("unsupported_grant_type", "Unsupported grant type: " + r.query.get("grant_type"));
        }
        String[] client = CLIENTS.get(r.query.get("client_id"));
        if (client == null || !client[0].equals(r.query.get("client_secret"))) {
            r.status = 401;
            return oauthError("invalid_client", "Bad client credentials");
        }
        String scope = r.query.getOrDefault("scope", "");
        Set<String> allowed = Set.of(client[1].split(","));
        if (scope.isEmpty() || !allowed.containsAll(Arrays.asList(scope.split("[ ,]")))) {
            r.status = 400;
            return oauthError("invalid_scope", "Invalid scope: " + scope);
        }
        return Http.obj("access_token", UUID.randomUUID().toString(), "token_type", "bearer", "expires_in", TOKEN_SECONDS, "scope", scope);
    }

    private static Object applyInvoice(Http.Request r) {
        JSONObject in = r.json();
        String orderNo = in.getString("orderNo");
        Integer type = in.getInteger("invoiceType");
        BigDecimal amount = in.getBigDecimal("amount");
        if (type != 1 && type != 2) {
            return fail(400, "不支持的发票类型: " + type);
        }
        if (type == 2 && Http.blank(in.getString("taxNo"))) {
            return fail(400, "专用发票须填写纳税人识别号");
        }
        if (amount.signum() <= 0) {
            return fail(400, "开票金额必须大于0");
        }
        if (INVOICES.containsKey(orderNo)) {
            return fail(4002, "订单" + orderNo + "已申请过发票, 申请单号" + INVOICES.get(orderNo).getString("applyNo"));
        }
        String applyNo = "INV" + SEQ.incrementAndGet();
        in.put("applyNo", applyNo);
        in.put("applyTime", Http.now());
        INVOICES.put(orderNo, in);
        return ok(applyNo);
    }

    private static Object pushOrder(Http.Request r) {
        JSONArray orders = r.jsonArray();
        List<JSONObject> accepted = new ArrayList<>();
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            String orderNo = order.getString("orderNo");
            if (ORDERS.containsKey(orderNo)) {
                refused.add(orderNo + ": 订单已推送");
                continue;
            }
            // the program checks every item it sends; a null item still fails the call (HTTP 500)
            order.getJSONArray("items").forEach(item -> ((JSONObject) item).getInteger("quantity"));
            String erpOrderNo = "WMS" + SEQ.incrementAndGet();
            order.put("erpOrderNo", erpOrderNo);
            ORDERS.put(orderNo, order);
            accepted.add(Http.obj("orderNo", orderNo, "erpOrderNo", erpOrderNo));
        }
        if (accepted.isEmpty()) {
            JSONObject answer = fail(400, "没有可接收的订单: " + String.join("; ", refused));
            answer.put("data", accepted);
            return answer;
        }
        JSONObject answer = ok(accepted);
        if (!refused.isEmpty()) {
            answer.put("message", "部分订单未接收: " + String.join("; ", refused));
        }
        return answer;
    }

    private static Object syncWaybills(Http.Request r) {
        JSONArray waybills = r.json().getJSONArray("waybills");
        for (int i = 0; i < waybills.size(); i++) {
            JSONObject w = waybills.getJSONObject(i);
            Integer status = w.getInteger("waybillStatus");
            if (status < 1 || status >= STATUS.length) {
                return fail(400, "第" + (i + 1) + "条运单缺少订单号、快递公司、快递单号或运单状态不正确");
            }
        }
        for (int i = 0; i < waybills.size(); i++) {
            JSONObject w = waybills.getJSONObject(i);
            String key = w.getString("expressCompanyCode") + "/" + w.getString("expressNo");
            JSONObject stored = WAYBILLS.computeIfAbsent(key, k -> Http.obj("traces", new JSONArray()));
            String time = Http.now();
            for (String field : List.of("orderNumber", "expressCompanyCode", "expressNo", "waybillSource", "orderFlag", "waybillStatus")) {
                if (w.get(field) != null) {
                    stored.put(field, w.get(field));
                }
            }
            stored.put("lastUpdateTime", time);
            String desc = Http.blank(w.getString("traceDesc")) ? STATUS[w.getInteger("waybillStatus")] : w.getString("traceDesc");
            JSONArray traces = (JSONArray) stored.remove("traces");
            traces.add(Http.obj("traceTime", time, "traceDesc", desc));
            stored.put("traces", traces);
        }
        return ok(waybills.size());
    }

    private static Object waybillDetail(Http.Request r) {
        String[] parts = r.path.substring((BASE + "/api/waybill/detail/").length()).split("/");
        if (parts.length != 2 || Http.blank(parts[0]) || Http.blank(parts[1])) {
            return fail(400, "请求路径应为 /{快递公司编码}/{快递单号}");
        }
        JSONObject waybill = WAYBILLS.get(parts[0] + "/" + parts[1]);
        return waybill == null ? fail(404, "运单不存在: " + parts[0] + " " + parts[1]) : ok(waybill);
    }

    private static Object waybillPage(Http.Request r) {
        Integer pageIndex = integer(r.query.get("pageIndex"));
        Integer pageSize = integer(r.query.get("pageSize"));
        String start = r.query.get("lastStartTime");
        String end = r.query.get("lastEndTime");
        for (String time : new String[]{start, end}) {
            if (time != null && !time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
                return fail(400, "时间格式应为yyyy-MM-dd HH:mm:ss: " + time);
            }
        }
        Integer status = integer(r.query.get("waybillStatus"));
        if (r.query.get("waybillStatus") != null && status == null) {
            return fail(400, "waybillStatus必须为整数");
        }
        List<JSONObject> found = WAYBILLS.values().stream()
                .filter(w -> in(r.query.get("expressNos"), w.getString("expressNo")))
                .filter(w -> in(r.query.get("waybillSources"), w.getString("waybillSource")))
                .filter(w -> in(r.query.get("orderFlagArr"), w.getString("orderFlag")))
                .filter(w -> in(r.query.get("orderNumberArr"), w.getString("orderNumber")))
                .filter(w -> status == null || status.equals(w.getInteger("waybillStatus")))
                .filter(w -> start == null || w.getString("lastUpdateTime").compareTo(start) >= 0)
                .filter(w -> end == null || w.getString("lastUpdateTime").compareTo(end) <= 0)
                .collect(Collectors.toList());
        List<JSONObject> page = found.stream().skip((long) (pageIndex - 1) * pageSize).limit(pageSize).collect(Collectors.toList());
        return ok(Http.obj("pageIndex", pageIndex, "pageSize", pageSize, "total", found.size(), "list", page));
    }

    /** True when no filter is given, or the value is one of the comma-separated filter values. */
    private static boolean in(String filter, String value) {
        return filter == null || filter.isEmpty() || Arrays.asList(filter.split(",")).contains(value);
    }

    private static Integer integer(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JSONObject ok(Object data) {
        return Http.obj("code", 200, "message", "success", "success", true, "data", data);
    }

    private static JSONObject fail(int code, String message) {
        return Http.obj("code", code, "message", message, "success", false, "data", null);
    }

    private static JSONObject oauthError(String error, String description) {
        return Http.obj("error", error, "error_description", description);
    }
}
