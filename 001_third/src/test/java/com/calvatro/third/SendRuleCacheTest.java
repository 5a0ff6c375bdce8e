package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The send rule of a template (enableSms ...) decides whether a send goes out; it is fetched from
 * the message center once and cached in Redis under the bare template code, until
 * /third/assignChannel/clearCacheBynodeCode removes it. needCheck=false skips the rule. The
 * support class drops the cached rules before and after each test.
 */
class SendRuleCacheTest extends MessageTestSupport {

    /** Sends an SMS with a text of its own and answers that text. */
    private String sendSms(String nodeCode, long company, Map<String, ?> extra) throws Exception {
        String text = marker("sms");
        Map<String, Object> body = new HashMap<>(Map.of("nodeCode", nodeCode, "companyId", company,
                "mobiles", "13800000009", "msgContent", text));
        body.putAll(extra);
        call("/jzt/message/write/sendSms", body);
        return text;
    }

    @Test
    void smsOfTemplateWithSmsDisabledIsLoggedAsFailureAndNotSent() throws Exception {
        long company = newCompanyId();
        String text = sendSms("ORDER_SHIPPED", company, Map.of());

        Map<String, Object> row = awaitLogRow(company);
        assertThat(sendResult(row)).isZero();
        assertThat(row.get("content")).isEqualTo("http请求失败");
        assertThat(row.get("res")).as("no answer").isEqualTo("null");
        assertThat(pageRows("/jzt/message/read/querySmsBatchList", Map.of()))
                .noneMatch(b -> text.equals(((JSONObject) b).getString("msgContent")));
    }

    @Test
    void cachedRuleDecidesUntilClearCacheBynodeCodeRemovesIt() throws Exception {
        // A stale rule in the cache: the message center itself allows SMS for ORDER_PAID.
        redis.opsForValue().set("ORDER_PAID",
                "{\"templateCode\":\"ORDER_PAID\",\"enableInner\":true,\"enablePush\":true,\"enableSms\":false}", 60, TimeUnit.SECONDS);
        long blocked = newCompanyId();
        sendSms("ORDER_PAID", blocked, Map.of());
        assertThat(sendResult(awaitLogRow(blocked))).isZero();

        String answer = rest.postForObject("/third/assignChannel/clearCacheBynodeCode", List.of("ORDER_PAID"), String.class);
        assertThat(JSON.parseObject(answer).getString("code")).isEqualTo("0");
        assertThat(redis.hasKey("ORDER_PAID")).isFalse();

        long sent = newCompanyId();
        sendSms("ORDER_PAID", sent, Map.of());
        assertThat(sendResult(awaitLogRow(sent))).as("the rule asked anew allows SMS").isEqualTo(1);

        // the rule asked anew is cached under the bare code
        JSONObject rule = JSON.parseObject((String) redis.opsForValue().get("ORDER_PAID"));
        assertThat(rule.getString("templateCode")).isEqualTo("ORDER_PAID");
        assertThat(rule.getBoolean("enableSms")).isTrue();
        assertThat(redis.getExpire("ORDER_PAID", TimeUnit.SECONDS)).isBetween(1L, 600L);
    }

    @Test
    void needCheckFalseSendsWithoutAskingTheRule() throws Exception {
        long company = newCompanyId();
        sendSms("ORDER_SHIPPED", company, Map.of("needCheck", false));

        Map<String, Object> row = awaitLogRow(company);
        assertThat(sendResult(row)).isEqualTo(1);
        assertThat(res(row).getJSONObject("data").getIntValue("itemSucc")).isEqualTo(1);
        assertThat(redis.hasKey("ORDER_SHIPPED")).as("no rule fetched").isFalse();
    }
}
