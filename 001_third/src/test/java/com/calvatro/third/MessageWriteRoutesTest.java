/*
 * Sends SMS, app pushes and inner messages through /jzt/message/write and follows each one.
 * Because the send is async, awaitLogRow polls for the send-log row of the test's own company id.
 * The ids that the center returned in that row's res column are then used to find the message
 * through /jzt/message/read. One test checks that the page asked for reaches the center and comes
 * back in its answer.
 */
package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The sends of /jzt/message/write through the program to the message center stand-in, each seen
 * back through /jzt/message/read and in its send-log row.
 */
class MessageWriteRoutesTest extends MessageTestSupport {

    @Test
    void sentSmsShowsUpInBatchListAndDetail() throws Exception {
        long company = newCompanyId();
        String orderNo = marker("NO");
        // Two mobiles go in one comma-separated string. orderNo is a marker, so the filled-in
        // content can be recognized in the batch.
        call("/jzt/message/write/sendSms", Map.of("nodeCode", "ORDER_PAID", "companyId", company,
                "mobiles", "13800000001,13800000002", "templateArgs", Map.of("orderNo", orderNo, "amount", "9.90")));

        Map<String, Object> row = awaitLogRow(company);
        // The row must show send_result 1. Its res holds the center's answer, whose data.smsListId
        // names the batch read below.
        assertThat(sendResult(row)).isEqualTo(1);
        assertThat(row.get("node_code")).isEqualTo("ORDER_PAID");
        long smsListId = res(row).getJSONObject("data").getLongValue("smsListId");

        JSONArray batches = pageRows("/jzt/message/read/querySmsBatchList", Map.of("smsListId", smsListId));
        assertThat(batches).hasSize(1);
        // The batch text contains the marker and the amount, so both template args were filled in.
        assertThat(batches.getJSONObject(0).getString("msgContent")).contains(orderNo, "9.90");
        // itemCount is 2, one for each mobile sent.
        assertThat(batches.getJSONObject(0).getIntValue("itemCount")).isEqualTo(2);

        JSONArray details = pageRows("/jzt/message/read/querySmsDetail", Map.of("smsListId", smsListId));
        assertThat(details).extracting(d -> ((JSONObject) d).getString("mobile"))
                .containsExactlyInAnyOrder("13800000001", "13800000002");
        // Each detail row must have sendStatus 3.
        assertThat(details).extracting(d -> ((JSONObject) d).getInteger("sendStatus")).containsOnly(3);
    }

    @Test
    void appPushReachesTheUsersDevices() throws Exception {
        long company = newCompanyId();
        String text = marker("push");
        // Two register ids in one string. They come back as reg-android-10001 and reg-ios-10002,
        // as checked below.
        call("/jzt/message/write/sendAppPush", Map.of("nodeCode", "ORDER_PAID", "companyId", company,
                "registerIds", "10001,10002", "msgTitle", "订单", "msgContent", text));

        Map<String, Object> row = awaitLogRow(company);
        assertThat(sendResult(row)).isEqualTo(1);
        long pushListId = res(row).getJSONObject("data").getLongValue("pushListId");

        JSONArray pushes = pageRows("/jzt/message/read/queryAppPushPageRes", Map.of("pushAppId", "3001"));
        // The push is picked by the pushListId from the send-log row among the pushes of app 3001
        // on the first page. orElseThrow fails the test if it is missing.
        JSONObject push = pushes.stream().map(p -> (JSONObject) p)
                .filter(p -> p.getLongValue("pushListId") == pushListId).findFirst().orElseThrow();
        assertThat(push.getString("registerIds")).isEqualTo("reg-android-10001,reg-ios-10002");
        assertThat(push.getString("msgContent")).isEqualTo(text);
        assertThat(push.getBoolean("success")).isTrue();
    }

    /** The page asked for reaches the message center, which answers it back with its rows. */
    @Test
    void pagedReadsAnswerThePageAsked() throws Exception {
        // Page 2 of size 1 for each paged read. The page echoes both values and holds at most one
        // row, or none when there is no second item.
        for (String path : List.of("queryAppPushPageRes", "querySmsBatchList", "queryMessageTemplatePage")) {
            JSONObject page = center("/jzt/message/read/" + path, Map.of("currPage", 2, "pageSize", 1)).getJSONObject("data");
            assertThat(page.getIntValue("currPage")).as(path).isEqualTo(2);
            assertThat(page.getIntValue("pageSize")).as(path).isEqualTo(1);
            assertThat(page.getJSONArray("list")).as(path).hasSizeLessThanOrEqualTo(1);
        }
    }

    @Test
    void innerMessageIsSentAndLogged() throws Exception {
        long company = newCompanyId();
        // userId is a single id here, unlike the comma-separated lists of the other sends.
        call("/jzt/message/write/sendInnerMsg", Map.of("nodeCode", "HEALTH_TIPS", "companyId", company,
                "userId", "10003", "templateArgs", Map.of("name", "Li", "tip", marker("tip"))));

        Map<String, Object> row = awaitLogRow(company);
        assertThat(sendResult(row)).isEqualTo(1);
        assertThat(row.get("node_code")).isEqualTo("HEALTH_TIPS");
        assertThat(res(row).getString("code")).isEqualTo("0");
        // In the res column, code "0" means success and data is the positive id of the stored
        // message.
        assertThat(res(row).getLong("data")).as("id of the stored message").isPositive();
    }
}
