package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Calls of the /jzt/message routes and looks at what they leave behind. The routes are GETs with a
 * JSON body, which RestTemplate's default HttpURLConnection drops, so they go through the JDK's
 * HttpClient. Each test marks its send-log rows with a company id of its own and the rows are
 * deleted after it. The send rules that the sends cache (under the bare codes of the seeded
 * templates) are dropped before and after each test, so every test starts by asking the message
 * center.
 */
abstract class MessageTestSupport extends ProgramTestBase {

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    /** The seeded templates of the stand-in that these tests send with. */
    private static final List<String> RULE_KEYS = List.of("ORDER_PAID", "ORDER_SHIPPED", "HEALTH_TIPS");

    private final List<Long> companyIds = new ArrayList<>();

    @BeforeEach
    void dropCachedRules() {
        redis.delete(RULE_KEYS);
    }

    @AfterEach
    void deleteOwnRowsAndRules() {
        companyIds.forEach(id -> jdbc.update("DELETE FROM sms_send_log WHERE company_id = ?", id));
        redis.delete(RULE_KEYS);
    }

    /** A company id no one else uses: it tells this test's send-log rows apart. */
    protected long newCompanyId() {
        long id = ThreadLocalRandom.current().nextLong(9_000_000_000L, 9_900_000_000L);
        companyIds.add(id);
        return id;
    }

    protected static String marker(String prefix) {
        return prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    /** GET path with body as JSON; answers the JSON envelope of the action (code "0" = success). */
    protected JSONObject call(String path, Map<String, ?> body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(rest.getRootUri() + path))
                .header("Content-Type", "application/json")
                .method("GET", HttpRequest.BodyPublishers.ofString(JSON.toJSONString(body)))
                .build();
        HttpResponse<String> response = HTTP.send(request, HttpResponse.BodyHandlers.ofString());
        assertThat(response.statusCode()).as(path + " " + response.body()).isEqualTo(200);
        JSONObject answer = JSON.parseObject(response.body());
        assertThat(answer.getString("code")).as(path + " " + response.body()).isEqualTo("0");
        return answer;
    }

    /** The message center's answer that the action passed on: {code, message, data}. */
    protected JSONObject center(String path, Map<String, ?> body) throws Exception {
        return call(path, body).getJSONObject("data");
    }

    /** Rows of the page the message center answered. */
    protected JSONArray pageRows(String path, Map<String, ?> body) throws Exception {
        JSONObject answer = center(path, body);
        assertThat(answer.getString("code")).as(answer.toJSONString()).isEqualTo("0");
        return answer.getJSONObject("data").getJSONArray("list");
    }

    protected List<Map<String, Object>> logRows(long companyId) {
        return jdbc.queryForList("SELECT node_code, content, send_result, req, res FROM sms_send_log WHERE company_id = ? ORDER BY id", companyId);
    }

    /** The one send-log row of companyId, waiting for an @Async send to write it. */
    protected Map<String, Object> awaitLogRow(long companyId) throws InterruptedException {
        for (int i = 0; i < 100 && logRows(companyId).isEmpty(); i++) {
            Thread.sleep(100);
        }
        List<Map<String, Object>> rows = logRows(companyId);
        assertThat(rows).as("send-log rows of company " + companyId).hasSize(1);
        return rows.get(0);
    }

    protected static int sendResult(Map<String, Object> row) {
        return ((Number) row.get("send_result")).intValue();
    }

    protected static JSONObject res(Map<String, Object> row) {
        return JSON.parseObject((String) row.get("res"));
    }
}
