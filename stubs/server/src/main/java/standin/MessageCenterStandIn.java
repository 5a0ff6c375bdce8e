// Stand-in for the message center (SMS, app push and in-site messages), which this machine can't reach.
// It answers every call of the sms part (com.calvatro.third.sms.service) under /message-center/api/...:
// each call is signed with appId, timestamp and sign = md5(appId + appSecret + timestamp), lower-case hex
// (the rule of sms Md5Utils.encrypt), checked against APP_ID/APP_SECRET below; a missing or wrong
// parameter, a timestamp more than 10 minutes off, or a bad sign gets {"code":"1000".."1003","message":..}
// (HTTP 200), which MessageCenterBaseResponse.isOk() reads as not ok; success is code "0".
// It keeps templates with their send rules (enableInner, enablePush, enableSms), seeded below and
// editable through edit/remove, stores what is sent (SMS batches with one detail per mobile, pushes,
// in-site messages) and answers the queries from what it stored. Field names follow the program's
// response classes as Jackson reads them (e.g. "market", "enabled", "read", "success", "isSuccess").
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * handle is synchronized on the class, so it runs one call at a time. It finds the op by the path
 * after the API prefix and builds its input, then checks the sign. It wraps the op's result under
 * code "0", or turns a thrown Refused into that Refused's own code. One counter, seq, numbers
 * templates, SMS batches and their details, pushes and in-site messages alike, so their ids
 * interleave. SMS batches and pushes are kept newest first. A scheduled batch is marked sent only
 * when cancel or an SMS list call runs settleScheduled after its send time.
 */
final class MessageCenterStandIn {
    static final String APP_ID = "20210";
    static final String APP_SECRET = "mc-stand-in-secret";
    /** The JPush app this center pushes through; pushes naming another one fail. */
    static final int PUSH_APP_ID = 3001;
    private static final String API_PREFIX = "/message-center/api/";
    private static final long MAX_SKEW_MS = 10 * 60 * 1000L;

    private static final Map<String, JSONObject> TEMPLATES = new LinkedHashMap<>();
    private static final List<JSONObject> SMS_BATCHES = new ArrayList<>();
    private static final List<JSONObject> PUSHES = new ArrayList<>();
    private static final List<JSONObject> INNER_MESSAGES = new ArrayList<>();
    private static long seq = 1000;

    static {
        template("ORDER_PAID", "订单支付成功", "您的订单${orderNo}已支付成功，金额${amount}元。", 1, true, true, true);
        template("ORDER_SHIPPED", "订单已发货", "您的订单${orderNo}已由${company}发出，运单号${expressNo}。", 1, true, true, false);
        template("HEALTH_TIPS", "健康提醒", "${name}您好，${tip}", 2, true, false, false);
        template("VERIFY_CODE", "验证码", "您的验证码是${code}，5分钟内有效。", 1, false, false, true);
    }

    private MessageCenterStandIn() {
    }

    static void register(HttpServer server) {
        Http.route(server, "/message-center/", MessageCenterStandIn::handle);
    }

    private interface Op {
        Object apply(JSONObject in) throws Refused;
    }

    /** The APIs, by path below /message-center/api/ (the *Url settings of the program). */
    private static final Map<String, Op> OPS = new LinkedHashMap<>();

    static {
        OPS.put("sendRule/list", MessageCenterStandIn::sendRules);
        OPS.put("sms/send", MessageCenterStandIn::sendSms);
        OPS.put("sms/cancel", MessageCenterStandIn::cancelSms);
        OPS.put("sms/batchList", MessageCenterStandIn::smsBatchList);
        OPS.put("sms/detailList", MessageCenterStandIn::smsDetailList);
        OPS.put("push/send", MessageCenterStandIn::sendPush);
        OPS.put("push/page", MessageCenterStandIn::pushPage);
        OPS.put("inner/send", in -> sendInner(in.getString("templateCode"), in.getString("userId"), in.getJSONObject("templateArgs")));
        OPS.put("inner/batchSend", MessageCenterStandIn::sendInnerBatch);
        OPS.put("inner/template/page", MessageCenterStandIn::templatePage);
        OPS.put("inner/template/detail", in -> templateVO(existingTemplate(in.getString("templateCode"))));
        OPS.put("inner/template/edit", MessageCenterStandIn::editTemplate);
        OPS.put("inner/template/remove", MessageCenterStandIn::removeTemplate);
    }

    /** GET calls carry their parameters in the query, POST calls in a JSON body. */
    private static synchronized Object handle(Http.Request r) throws Exception {
        Op op = r.path.startsWith(API_PREFIX) ? OPS.get(r.path.substring(API_PREFIX.length())) : null;
        if (op == null) {
            r.status = 404;
            return error("404", "no such api: " + r.path);
        }
        JSONObject in = "GET".equals(r.method) ? new JSONObject(new LinkedHashMap<String, Object>(r.query)) : r.json();
        JSONObject denied = checkSign(in);
        if (denied != null) {
            return denied;
        }
        try {
            return Http.obj("code", "0", "message", "success", "data", op.apply(in));
        } catch (Refused e) {
            return error(e.code, e.getMessage());
        }
    }

    // ---- signature -------------------------------------------------------------------------------

    private static JSONObject checkSign(JSONObject in) throws Exception {
        String appId = in.getString("appId");
        String sign = in.getString("sign");
        Long ts;
        try {
            ts = in.getLong("timestamp");
        } catch (RuntimeException e) {
            ts = null;
        }
        if (appId == null || sign == null || ts == null) {
            return error("1000", "缺少参数 appId/timestamp/sign");
        }
        if (!APP_ID.equals(appId)) {
            return error("1001", "appId不存在: " + appId);
        }
        if (Math.abs(System.currentTimeMillis() - ts) > MAX_SKEW_MS) {
            return error("1002", "timestamp已过期");
        }
        if (!Http.md5(appId + APP_SECRET + ts).equalsIgnoreCase(sign)) {
            return error("1003", "签名错误");
        }
        return null;
    }

    private static JSONObject error(String code, String message) {
        return Http.obj("code", code, "message", message, "data", null);
    }

    private static final class Refused extends Exception {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- templates and send rules ----------------------------------------------------------------

    private static JSONObject template(String code, String title, String content, int type, boolean inner, boolean push, boolean sms) {
        String now = Http.now();
        JSONObject t = Http.obj("id", ++seq, "templateCode", code, "templateTitle", title, "templateContent", content,
                "templateType", type, "enabled", true, "enableInner", inner, "enablePush", push, "enableSms", sms,
                "createTime", now, "updateTime", now);
        TEMPLATES.put(code, t);
        return t;
    }

    private static JSONObject existingTemplate(String code) throws Refused {
        if (code == null || code.isEmpty()) {
            throw new Refused("2000", "缺少参数 templateCode");
        }
        JSONObject t = TEMPLATES.get(code);
        if (t == null) {
            throw new Refused("2001", "模板不存在: " + code);
        }
        return t;
    }

    private static JSONObject templateVO(JSONObject t) {
        return Http.obj("appId", APP_ID, "createTime", t.get("createTime"), "enabled", t.get("enabled"),
                "templateCode", t.get("templateCode"), "templateContent", t.get("templateContent"),
                "templateTitle", t.get("templateTitle"), "templateType", t.get("templateType"), "updateTime", t.get("updateTime"));
    }

    /** AssignChannelResponse: one rule per known code of templateCodeList (comma-separated). */
    private static Object sendRules(JSONObject in) {
        JSONArray list = new JSONArray();
        for (String code : split(in.getString("templateCodeList"))) {
            JSONObject t = TEMPLATES.get(code);
            if (t != null) {
                list.add(Http.obj("id", String.valueOf(t.get("id")), "appId", Long.valueOf(APP_ID), "templateCode", code,
                        "ruleName", t.get("templateTitle") + "发送规则", "enableInner", t.get("enableInner"),
                        "enablePush", t.get("enablePush"), "enableSms", t.get("enableSms"), "ruleSort", list.size() + 1, "isDeleted", 0));
            }
        }
        return Http.obj("list", list);
    }

    private static Object templatePage(JSONObject in) {
        return page(TEMPLATES.values().stream().map(MessageCenterStandIn::templateVO).collect(Collectors.toList()), in);
    }

    /** An empty templateCode adds a template (inner messages only, until its rule is changed); else edits it. */
    private static Object editTemplate(JSONObject in) throws Refused {
        String code = in.getString("templateCode");
        String content = in.getString("templateContent");
        String title = in.getString("templateTitle");
        Integer type = in.getInteger("templateType");
        if (code == null || code.isEmpty()) {
            if (content == null || content.isEmpty() || title == null || title.isEmpty()) {
                throw new Refused("2000", "新增模板需要 templateTitle 和 templateContent");
            }
            return template("INNER_" + (seq + 1), title, content, type == null ? 1 : type, true, false, false).get("templateCode");
        }
        JSONObject t = existingTemplate(code);
        if (content != null) {
            t.put("templateContent", content);
        }
        if (title != null) {
            t.put("templateTitle", title);
        }
        if (type != null) {
            t.put("templateType", type);
        }
        t.put("updateTime", Http.now());
        return code;
    }

    private static Object removeTemplate(JSONObject in) throws Refused {
        existingTemplate(in.getString("templateCode"));
        TEMPLATES.remove(in.getString("templateCode"));
        return true;
    }

    /** Replaces each ${name} of the text with args[name]; unknown names stay as they are. */
    private static String render(String text, Map<String, Object> args) {
        if (text == null || args == null) {
            return text;
        }
        for (Map.Entry<String, Object> e : args.entrySet()) {
            text = text.replace("${" + e.getKey() + "}", String.valueOf(e.getValue()));
        }
        return text;
    }

    // ---- SMS -------------------------------------------------------------------------------------

    private static Object sendSms(JSONObject in) throws Refused {
        long started = System.currentTimeMillis();
        List<String> mobiles = split(in.getString("mobiles"));
        if (mobiles.isEmpty()) {
            throw new Refused("3000", "缺少参数 mobiles");
        }
        JSONObject t = in.getString("templateTag") == null ? null : TEMPLATES.get(in.getString("templateTag"));
        JSONObject args = in.getJSONObject("templateArgs");
        String content = in.getString("msgContent");
        if (content == null || content.isEmpty()) {
            content = t == null ? null : render(t.getString("templateContent"), args);
        }
        if (content == null || content.isEmpty()) {
            throw new Refused("3001", "短信内容为空且模板不存在: " + in.getString("templateTag"));
        }
        String title = in.getString("msgTitle") != null ? in.getString("msgTitle") : t == null ? null : t.getString("templateTitle");
        boolean scheduled = Integer.valueOf(1).equals(in.getInteger("sendWay"));
        int single = content.length() <= 70 ? 1 : (content.length() + 66) / 67;
        long listId = ++seq;
        String now = Http.now();
        JSONArray details = new JSONArray();
        int succ = 0;
        for (String mobile : mobiles) {
            boolean valid = mobile.matches("1\\d{10}");
            succ += valid && !scheduled ? 1 : 0;
            details.add(Http.obj("createTime", now, "errorCode", valid ? null : "MOBILE_INVALID", "errorReason", valid ? null : "手机号格式错误",
                    "mobile", mobile, "msgContent", content, "msgTitle", title, "platform", "stand-in", "platformIdMobile", "stand-in" + mobile,
                    "reportStatus", scheduled ? 0 : valid ? 1 : -1, "reportStatusStr", scheduled ? "未查询到报告结果" : valid ? "成功送达" : "其他失败原因",
                    "reportTime", scheduled ? null : now, "sendStatus", scheduled ? 2 : valid ? 3 : 0,
                    "sendStatusStr", scheduled ? "待发送" : valid ? "发送成功" : "发送失败", "singleCount", single,
                    "smsDetailId", ++seq, "smsListId", listId, "templateId", t == null ? 0L : t.getLong("id")));
        }
        JSONObject batch = Http.obj("appId", Long.valueOf(APP_ID), "costCount", single * succ, "createTime", now,
                "market", Integer.valueOf(1).equals(in.getInteger("isMarket")), "itemCount", mobiles.size(), "itemSucc", succ,
                "milliSeconds", System.currentTimeMillis() - started, "msgChars", content.length(), "msgContent", content, "msgTitle", title,
                "platform", "stand-in", "sendStatus", scheduled ? 0 : 1, "sendStatusStr", scheduled ? "待发送" : "已发送",
                "sendTime", scheduled && in.getString("sendTime") != null ? in.getString("sendTime") : now, "sendWay", scheduled ? 1 : 0,
                "singleCount", single, "smsListId", listId, "templateArgs", args == null ? null : args.toJSONString(),
                "templateId", t == null ? 0L : t.getLong("id"), "totalCount", (long) single * mobiles.size(),
                "userId", in.getString("userId"), "username", in.getString("userId"), "detailList", details);
        SMS_BATCHES.add(0, batch);
        return batch;
    }

    /** Scheduled batches whose send time has come are sent when anything looks at them. */
    private static void settleScheduled() {
        String now = Http.now();
        for (JSONObject b : SMS_BATCHES) {
            if (b.getIntValue("sendStatus") == 0 && b.getString("sendTime").compareTo(now) <= 0) {
                int succ = 0;
                for (Object o : b.getJSONArray("detailList")) {
                    JSONObject d = (JSONObject) o;
                    boolean valid = d.getString("errorCode") == null;
                    succ += valid ? 1 : 0;
                    d.putAll(Http.obj("sendStatus", valid ? 3 : 0, "sendStatusStr", valid ? "发送成功" : "发送失败",
                            "reportStatus", valid ? 1 : -1, "reportStatusStr", valid ? "成功送达" : "其他失败原因", "reportTime", now));
                }
                b.putAll(Http.obj("sendStatus", 1, "sendStatusStr", "已发送", "itemSucc", succ, "costCount", succ * b.getIntValue("singleCount")));
            }
        }
    }

    private static Object cancelSms(JSONObject in) throws Refused {
        settleScheduled();
        Long listId = in.getLong("smsListId");
        JSONObject batch = SMS_BATCHES.stream().filter(b -> b.getLong("smsListId").equals(listId)).findFirst()
                .orElseThrow(() -> new Refused("3003", "批次不存在: " + listId));
        if (batch.getIntValue("sendStatus") != 0) {
            throw new Refused("3002", "批次" + batch.getString("sendStatusStr") + "，不可取消");
        }
        batch.putAll(Http.obj("sendStatus", 3, "sendStatusStr", "已取消"));
        return true;
    }

    private static Object smsBatchList(JSONObject in) {
        settleScheduled();
        Long detailId = in.getLong("smsDetailId");
        return page(SMS_BATCHES.stream()
                .filter(eq(in, "smsListId")).filter(eq(in, "templateId")).filter(since(in, "startTime"))
                .filter(b -> detailId == null || b.getJSONArray("detailList").stream().anyMatch(d -> detailId.equals(((JSONObject) d).getLong("smsDetailId"))))
                .collect(Collectors.toList()), in);
    }

    private static Object smsDetailList(JSONObject in) {
        settleScheduled();
        String end = in.getString("endTime");
        return page(SMS_BATCHES.stream().flatMap(b -> b.getJSONArray("detailList").stream().map(d -> (JSONObject) d))
                .filter(eq(in, "smsListId")).filter(eq(in, "templateId")).filter(eq(in, "smsDetailId")).filter(since(in, "startTime"))
                .filter(d -> end == null || d.getString("createTime").compareTo(end) <= 0)
                .collect(Collectors.toList()), in);
    }

    // ---- app push --------------------------------------------------------------------------------

    /**
     * Devices of this push platform have "reg-" registration ids (the ones the user service hands out);
     * a push reaching none of them fails.
     */
    private static Object sendPush(JSONObject in) throws Refused {
        List<String> ids = split(in.getString("registerIds"));
        if (ids.isEmpty()) {
            throw new Refused("4000", "缺少参数 registerIds");
        }
        JSONObject t = in.getString("templateCode") == null ? null : TEMPLATES.get(in.getString("templateCode"));
        JSONObject extras = in.getJSONObject("extras");
        String content = in.getString("msgContent");
        if (content == null || content.isEmpty()) {
            content = t == null ? null : render(t.getString("templateContent"), extras);
        }
        if (content == null || content.isEmpty()) {
            throw new Refused("4001", "推送内容为空且模板不存在: " + in.getString("templateCode"));
        }
        Integer errorCode = null;
        String errorReason = null;
        if (!String.valueOf(PUSH_APP_ID).equals(in.getString("pushAppId"))) {
            errorCode = 1008;
            errorReason = "未知的极光应用: " + in.getString("pushAppId");
        } else if (ids.stream().noneMatch(id -> id.startsWith("reg-"))) {
            errorCode = 1011;
            errorReason = "没有有效的设备ID: " + in.getString("registerIds");
        }
        boolean ok = errorCode == null;
        long pushListId = ++seq;
        String now = Http.now();
        PUSHES.add(0, Http.obj("appId", APP_ID, "channelId", null, "clientUserId", null, "createTime", now,
                "extras", extras == null ? null : extras.toJSONString(), "read", false, "success", ok, "msgContent", content,
                "msgTitle", in.getString("msgTitle") != null ? in.getString("msgTitle") : t == null ? null : t.getString("templateTitle"),
                "production", false, "pushAppId", number(in.getString("pushAppId")), "pushListId", pushListId, "registerIds", in.getString("registerIds"),
                "returnMsgId", ok ? "msg-" + pushListId : null, "returnSendNo", ok ? String.valueOf(pushListId) : null, "sound", null,
                "templateId", t == null ? 0L : t.getLong("id"), "updateTime", now));
        return Http.obj("errorCode", errorCode, "errorReason", errorReason, "pushListId", pushListId, "isSuccess", ok,
                "returnMsgId", ok ? "msg-" + pushListId : null, "returnSendNo", ok ? String.valueOf(pushListId) : null);
    }

    private static Object pushPage(JSONObject in) {
        String end = in.getString("endTime");
        return page(PUSHES.stream().filter(eq(in, "templateId")).filter(eq(in, "pushAppId"))
                .filter(p -> end == null || p.getString("createTime").compareTo(end) <= 0)
                .collect(Collectors.toList()), in);
    }

    // ---- in-site messages ------------------------------------------------------------------------

    private static long sendInner(String templateCode, String userId, JSONObject args) throws Refused {
        JSONObject t = existingTemplate(templateCode);
        if (userId == null || userId.isEmpty()) {
            throw new Refused("5000", "缺少参数 userId");
        }
        if (!t.getBooleanValue("enabled")) {
            throw new Refused("2002", "模板未启用: " + templateCode);
        }
        long id = ++seq;
        INNER_MESSAGES.add(Http.obj("msgId", id, "userId", userId, "templateCode", templateCode, "title", t.get("templateTitle"),
                "content", render(t.getString("templateContent"), args), "createTime", Http.now()));
        return id;
    }

    private static Object sendInnerBatch(JSONObject in) throws Refused {
        JSONArray userIds = in.getJSONArray("userIds");
        if (userIds == null || userIds.isEmpty()) {
            throw new Refused("5000", "缺少参数 userIds");
        }
        List<Long> ids = new ArrayList<>();
        for (Object userId : userIds) {
            ids.add(sendInner(in.getString("templateCode"), String.valueOf(userId), in.getJSONObject("templateArgs")));
        }
        return ids;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** MessageCenterPageResult: currPage (default 1), pageSize (default 10), total, list. */
    private static JSONObject page(List<JSONObject> rows, JSONObject in) {
        int curr = Math.max(1, in.getInteger("currPage") == null ? 1 : in.getInteger("currPage"));
        int size = Math.max(1, Math.min(20000, in.getInteger("pageSize") == null ? 10 : in.getInteger("pageSize")));
        int from = Math.min(rows.size(), (curr - 1) * size);
        return Http.obj("currPage", curr, "pageSize", size, "total", (long) rows.size(),
                "list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    /** Keeps rows whose field equals the query parameter of the same name, when that parameter is given. */
    private static Predicate<JSONObject> eq(JSONObject in, String field) {
        String want = in.getString(field);
        return row -> want == null || want.equals(row.getString(field));
    }

    private static Predicate<JSONObject> since(JSONObject in, String param) {
        String start = in.getString(param);
        return row -> start == null || row.getString("createTime").compareTo(start) >= 0;
    }

    private static List<String> split(String csv) {
        List<String> parts = new ArrayList<>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty()) {
                    parts.add(s.trim());
                }
            }
        }
        return parts;
    }

    private static Integer number(String text) {
        return text != null && text.matches("\\d{1,9}") ? Integer.valueOf(text) : null;
    }
}
