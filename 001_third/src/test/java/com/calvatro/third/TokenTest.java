/*
 * Drives the token routes and the tokenRefresh job end to end and checks where a token lands. It
 * must be in the third_user_token row for the app code, with token, last refresh time and expiry,
 * and in the Redis key appCode:<code>:token. A get answers the Redis value when one is present;
 * otherwise it logs in and writes both places. A refresh must give a token different from the
 * stored one. Tests that change shared state (a cached key, the ERP password, a row's expiry or
 * ticket) put it back in finally blocks, because the rows and keys are shared with the rest of the
 * run.
 */
package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.calvatro.third.auth.service.auth.api.configure.properties.LianSuoErpProperties;
import com.fasterxml.jackson.databind.JsonNode;

import java.sql.Timestamp;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;

/** POST /third/token/get and /third/token/refreshToken, and the xxl-job handler tokenRefresh. */
class TokenTest extends ProgramTestBase {

    /**
     * The bound configuration bean; one test changes its password to make the ERP refuse the
     * login, then restores it.
     */
    @Autowired
    private LianSuoErpProperties lianSuoErpProperties;

    /**
     * Posts a body holding only appCode and reads the answer as a JSON tree, so code, data and
     * message can be checked whatever the answer's shape.
     */
    private JsonNode post(String path, String appCode) {
        return rest.postForObject(path, Map.of("appCode", appCode), JsonNode.class);
    }

    /**
     * queryForMap fails unless exactly one row matches, so each app code used here must already
     * have its row.
     */
    private Map<String, Object> row(String appCode) {
        return jdbc.queryForMap("SELECT token, last_refresh_time, token_expired_time FROM third_user_token WHERE third_code = ?", appCode);
    }

    /**
     * Stored lifetime in whole seconds: expiry minus last refresh, in milliseconds, divided by
     * 1000 and truncated. For example, a refresh at 10:00:00 and an expiry at 12:00:00 give 7200.
     */
    private static long lifetimeSeconds(Map<String, Object> row) {
        return (((Timestamp) row.get("token_expired_time")).getTime() - ((Timestamp) row.get("last_refresh_time")).getTime()) / 1000;
    }

    /** A login when nothing is cached: the token is stored in the row (with its lifetime) and in Redis. */
    @ParameterizedTest
    @CsvSource({"zhiyaoyun,7200", "jiuzhou,7000", "mendiantong,7000", "liansuo,7000"})
    void getLogsInAndStoresTheToken(String appCode, long lifetime) {
        // The cached key is removed first, so the get must log in instead of answering from Redis.
        redis.delete("appCode:" + appCode + ":token");
        JsonNode answer = post("/third/token/get", appCode);
        assertThat(answer.path("code").asText()).isEqualTo("200");
        String token = answer.path("data").asText();
        assertThat(token).isNotBlank();
        Map<String, Object> row = row(appCode);
        assertThat(row.get("token")).isEqualTo(token);
        // One second either way is allowed because the millisecond difference is truncated. The
        // expected lifetime is 7200 for zhiyaoyun and 7000 for the others.
        assertThat(lifetimeSeconds(row)).isBetween(lifetime - 1, lifetime + 1);
        assertThat(redis.opsForValue().get("appCode:" + appCode + ":token")).isEqualTo(token);
    }

    @ParameterizedTest
    @CsvSource({"zhiyaoyun,7200", "jiuzhou,7000", "mendiantong,7000", "liansuo,7000"})
    void refreshTokenLogsInAgainAndReplacesTheToken(String appCode, long lifetime) {
        // The token stored before the refresh; the refreshed one must differ from it.
        Object before = row(appCode).get("token");
        JsonNode answer = post("/third/token/refreshToken", appCode);
        String token = answer.path("data").asText();
        assertThat(token).isNotBlank().isNotEqualTo(before);
        Map<String, Object> row = row(appCode);
        assertThat(row.get("token")).isEqualTo(token);
        assertThat(lifetimeSeconds(row)).isBetween(lifetime - 1, lifetime + 1);
        assertThat(redis.opsForValue().get("appCode:" + appCode + ":token")).isEqualTo(token);
    }

    @Test
    void aCachedTokenIsReturnedWithoutALogin() {
        String key = "appCode:zhiyaoyun:token";
        Object rowToken = row("zhiyaoyun").get("token");
        // A value set by hand: getting it back shows the get answered from Redis, and the
        // unchanged row shows that no login happened.
        redis.opsForValue().set(key, "cached-token-of-TokenTest");
        try {
            assertThat(post("/third/token/get", "zhiyaoyun").path("data").asText()).isEqualTo("cached-token-of-TokenTest");
            assertThat(row("zhiyaoyun").get("token")).isEqualTo(rowToken);
        } finally {
            // Deleted even when an assertion fails, so later gets log in again.
            redis.delete(key);
        }
    }

    @Test
    void anUnknownAppCodeAnswersSystemError() {
        // An app code with no login configured answers code 500 on both routes.
        assertThat(post("/third/token/refreshToken", "no-such-app").path("code").asText()).isEqualTo("500");
        assertThat(post("/third/token/get", "no-such-app").path("code").asText()).isEqualTo("500");
    }

    @Test
    void aBlankAppCodeFailsValidation() {
        // An empty appCode is refused by validation with code 400; the message holds the field
        // error in brackets.
        JsonNode answer = post("/third/token/get", "");
        assertThat(answer.path("code").asText()).isEqualTo("400");
        assertThat(answer.path("message").asText()).isEqualTo("[appCode不能为空]");
    }

    @Test
    void aRefusedLoginPassesThePartnersCodeAndMessage() {
        String password = lianSuoErpProperties.getPassword();
        // A wrong password makes the ERP refuse the login. Its own code and message must come back
        // unchanged, not a general error code.
        lianSuoErpProperties.setPassword("wrong-password");
        try {
            JsonNode answer = post("/third/token/refreshToken", "liansuo");
            assertThat(answer.path("code").asText()).isEqualTo("1001");
            assertThat(answer.path("message").asText()).isEqualTo("用户名或密码错误");
        } finally {
            lianSuoErpProperties.setPassword(password);
        }
    }

    private JsonNode triggerTokenRefresh() throws InterruptedException {
        JsonNode answer = rest.getForObject(standIn("/xxl-job-admin/trigger?handler=tokenRefresh"), JsonNode.class);
        // the executor registers with the admin stand-in shortly after the start
        for (int i = 0; i < 50 && answer.path("result").isMissingNode(); i++) {
            // Up to 50 more tries, 100 ms apart (about five seconds), while the answer still lacks
            // a result field, that is, while the job could not yet be run.
            Thread.sleep(100);
            answer = rest.getForObject(standIn("/xxl-job-admin/trigger?handler=tokenRefresh"), JsonNode.class);
        }
        return answer;
    }

    @Test
    void tokenRefreshJobRefreshesADueRow() throws InterruptedException {
        // An expiry a minute in the past makes the jiuzhou row due. The job must log in for it and
        // store a fresh token with a lifetime of 7000 seconds, give or take one.
        jdbc.update("UPDATE third_user_token SET token_expired_time = ? WHERE third_code = 'jiuzhou'",
                new Timestamp(System.currentTimeMillis() - 60_000));
        Object before = row("jiuzhou").get("token");
        assertThat(triggerTokenRefresh().path("result").path("code").asInt()).isEqualTo(200);
        Map<String, Object> row = row("jiuzhou");
        assertThat(row.get("token")).isNotNull().isNotEqualTo(before);
        assertThat(lifetimeSeconds(row)).isBetween(6999L, 7001L);
        assertThat(redis.opsForValue().get("appCode:jiuzhou:token")).isEqualTo(row.get("token"));
    }

    /**
     * The WeChat H5 row, when due, has its jsapi ticket refreshed (looked up by the official account's app id);
     * the access token fetched with it is the one in the row and in Redis.
     */
    @Test
    void tokenRefreshJobRefreshesTheWeChatTicket() throws InterruptedException {
        String ticketKey = "appCode:duodian_wx_h5:ticket";
        Object expiry = row("duodian_wx_h5").get("token_expired_time");
        // An expiry only a minute ahead is enough for the job to treat this row as due.
        jdbc.update("UPDATE third_user_token SET token_expired_time = ? WHERE third_code = 'duodian_wx_h5'",
                new Timestamp(System.currentTimeMillis() + 60_000));
        // A known stale ticket, so the test can see that the job wrote a new one.
        redis.opsForValue().set(ticketKey, "stale-ticket-of-TokenTest");
        try {
            assertThat(triggerTokenRefresh().path("result").path("code").asInt()).isEqualTo(200);
            assertThat(redis.opsForValue().get(ticketKey)).isNotNull().isNotEqualTo("stale-ticket-of-TokenTest");
            assertThat(row("duodian_wx_h5").get("token")).isNotNull().isEqualTo(redis.opsForValue().get("appCode:duodian_wx_h5:token"));
        } finally {
            // The original expiry is put back. The ticket key is deleted only if it still holds
            // the stale value, so a freshly fetched ticket stays cached.
            jdbc.update("UPDATE third_user_token SET token_expired_time = ? WHERE third_code = 'duodian_wx_h5'", expiry);
            if ("stale-ticket-of-TokenTest".equals(redis.opsForValue().get(ticketKey))) {
                redis.delete(ticketKey);
            }
        }
    }
}
