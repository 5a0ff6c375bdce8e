/*
 * Checks the WeChat routes for one official account, identified by the configured app id. Its
 * token and ticket are kept in the duodian_wx_h5 row of third_user_token and in Redis under
 * appCode:duodian_wx_h5:token and appCode:duodian_wx_h5:ticket. The token tests rewrite or delete
 * that row and clear the Redis key, so the route must read the row or fetch a new token. Where a
 * test leaves a fake token behind, it expires it afterwards. The config test rebuilds the
 * signature from the returned fields and compares it with the answer.
 */
package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.within;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.util.HexFormat;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;

/** /wechat routes for the official account of the duodian_wx_h5 row (third.wechat.app-id). */
class WeChatRoutesTest extends ProgramTestBase {

    /**
     * Passed to every route and expected as app_key in a row the token route adds.
     */
    @Value("${third.wechat.app-id}")
    private String appId;

    @Test
    void getTokenAnswersTheStoredAccessToken() {
        // A token valid for another hour, with the Redis key gone, must be answered straight from
        // the row and copied into Redis.
        jdbc.update("UPDATE third_user_token SET token = 'stored-token-of-WeChatRoutesTest', token_expired_time = ? WHERE third_code = 'duodian_wx_h5'",
                new Timestamp(System.currentTimeMillis() + 3_600_000));
        redis.delete("appCode:duodian_wx_h5:token");
        try {
            JsonNode answer = rest.getForObject("/wechat/getToken?appId=" + appId, JsonNode.class);
            assertThat(answer.path("code").asText()).isEqualTo("200");
            String token = answer.path("data").path("accessToken").asText();
            assertThat(token).isNotBlank();
            assertThat(jdbc.queryForObject(
                    "SELECT token FROM third_user_token WHERE third_code = 'duodian_wx_h5'", String.class)).isEqualTo(token);
            assertThat(redis.opsForValue().get("appCode:duodian_wx_h5:token")).isEqualTo(token);
        } finally {
            // the stored token is no real one: the next call fetches one
            jdbc.update("UPDATE third_user_token SET token_expired_time = NOW() WHERE third_code = 'duodian_wx_h5'");
            redis.delete("appCode:duodian_wx_h5:token");
        }
    }

    @Test
    void anExpiredStoredTokenIsReplaced() {
        // Expired a minute ago: the route must not answer this token but fetch a new one and write
        // it to the row.
        jdbc.update("UPDATE third_user_token SET token = 'expired-token-of-WeChatRoutesTest', token_expired_time = ? WHERE third_code = 'duodian_wx_h5'",
                new Timestamp(System.currentTimeMillis() - 60_000));
        redis.delete("appCode:duodian_wx_h5:token");
        String token = rest.getForObject("/wechat/getToken?appId=" + appId, JsonNode.class).path("data").path("accessToken").asText();
        assertThat(token).isNotBlank().isNotEqualTo("expired-token-of-WeChatRoutesTest");
        assertThat(jdbc.queryForObject("SELECT token FROM third_user_token WHERE third_code = 'duodian_wx_h5'", String.class)).isEqualTo(token);
    }

    /** With no row for the WeChat H5 code, the first token is stored in the row it adds. */
    @Test
    void theFirstTokenIsStoredInTheAddedRow() {
        // With the row deleted, the token route has to add one, and its app_key must be the
        // configured app id.
        jdbc.update("DELETE FROM third_user_token WHERE third_code = 'duodian_wx_h5'");
        redis.delete("appCode:duodian_wx_h5:token");
        String token = rest.postForObject("/third/token/get", Map.of("appCode", "duodian_wx_h5"), JsonNode.class).path("data").asText();
        assertThat(token).isNotBlank();
        assertThat(jdbc.queryForMap("SELECT app_key, token FROM third_user_token WHERE third_code = 'duodian_wx_h5'"))
                .containsEntry("app_key", appId).containsEntry("token", token);
    }

    @Test
    void getJsApiTicketFetchesAndCachesTheTicket() {
        redis.delete("appCode:duodian_wx_h5:ticket");
        JsonNode answer = rest.getForObject("/wechat/getJsApiTicket?appId=" + appId, JsonNode.class);
        assertThat(answer.path("code").asText()).isEqualTo("200");
        String ticket = answer.path("data").path("jsApiTicket").asText();
        assertThat(ticket).hasSize(64);
        assertThat(redis.opsForValue().get("appCode:duodian_wx_h5:ticket")).isEqualTo(ticket);
    }

    @Test
    void getJsApiConfigSignsTheDecodedUrlWithTheTicket() throws Exception {
        JsonNode answer = rest.postForObject("/wechat/getJsApiConfig",
                Map.of("appId", appId, "url", "https%3A%2F%2Fh5.example%2Forder%3Fid%3D7"), JsonNode.class);
        // The ticket is read after the config call, which relies on the cached ticket staying the
        // same between the two calls.
        String ticket = rest.getForObject("/wechat/getJsApiTicket?appId=" + appId, JsonNode.class).path("data").path("jsApiTicket").asText();
        JsonNode data = answer.path("data");
        assertThat(data.path("appId").asText()).isEqualTo(appId);
        // The time stamp is in seconds, not milliseconds, and must lie within a minute of now.
        assertThat(data.path("timeStamp").asLong()).isCloseTo(System.currentTimeMillis() / 1000, within(60L));
        // The signed text joins jsapi_ticket, noncestr, timestamp and url in that order as
        // key=value pairs separated by &. Its SHA-1, in lowercase hex, must equal the returned
        // signature.
        String plain = "jsapi_ticket=" + ticket + "&noncestr=" + data.path("nonceStr").asText()
                + "&timestamp=" + data.path("timeStamp").asLong() + "&url=https://h5.example/order?id=7";
        String sha1 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(plain.getBytes(StandardCharsets.UTF_8)));
        assertThat(data.path("signature").asText()).isEqualTo(sha1);
    }
}
