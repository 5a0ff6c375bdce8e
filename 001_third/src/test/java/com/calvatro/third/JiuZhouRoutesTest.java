package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** The /jiuzhou routes through the program, against the JiuZhou stand-in. */
class JiuZhouRoutesTest extends ProgramTestBase {

    /**
     * The prefix plus the first 12 hex digits of a random UUID without dashes. For example, "SF"
     * gives a 14-character number.
     */
    private static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /**
     * Everything but the order number is fixed, so two calls with one orderNo form a duplicate
     * application.
     */
    private static Map<String, Object> invoice(String orderNo) {
        return Map.of("orderNo", orderNo, "invoiceType", 1, "invoiceTitle", "个人", "amount", 36.5);
    }

    /**
     * Status 2 is expected back with the trace text 运输中. The paging test uses 1 and 4 to tell
     * waybills apart.
     */
    private static Map<String, Object> waybill(String orderNo, String expressNo, int status) {
        return Map.of("orderNumber", orderNo, "expressCompanyCode", "SF", "expressNo", expressNo, "waybillStatus", status);
    }

    private static Map<String, Object> order(String orderNo) {
        return Map.of("orderNo", orderNo, "receiverName", "张三",
                "items", List.of(Map.of("goodsCode", "G001", "quantity", 2)));
    }

    /**
     * The path goes through unchanged, so the callers here spell out the /jiuzhou prefix
     * themselves.
     */
    private JsonNode post(String path, Object body) {
        return rest.postForObject(path, body, JsonNode.class);
    }

    private void sync(Map<?, ?>... waybills) {
        JsonNode synced = post("/jiuzhou/express/syncBatchInfo", Map.of("waybills", List.of(waybills)));
        // The answer text becomes the assertion description, so a failure shows what the program
        // returned. data must equal the number of waybills sent.
        assertThat(synced.path("success").asBoolean()).as(synced.toString()).isTrue();
        assertThat(synced.path("data").asInt()).isEqualTo(waybills.length);
    }

    @Test
    void syncedWaybillComesBackFromTraceDetail() {
        String orderNo = unique("O");
        String expressNo = unique("SF");
        sync(waybill(orderNo, expressNo, 2));

        JsonNode answer = rest.getForObject("/jiuzhou/express/SF/" + expressNo + "/traceDetail", JsonNode.class);

        JsonNode data = answer.path("data");
        assertThat(data.path("orderNumber").asText()).as(answer.toString()).isEqualTo(orderNo);
        assertThat(data.path("waybillStatus").asInt()).isEqualTo(2);
        // The first trace of a waybill synced with status 2 carries the text 运输中.
        assertThat(data.path("traces").get(0).path("traceDesc").asText()).isEqualTo("运输中");
    }

    @Test
    void pushedOrdersComeBackInData() {
        String first = unique("PO");
        String second = unique("PO");

        JsonNode answer = post("/jiuzhou/order/push", List.of(order(first), order(second)));

        // containsExactly also checks order: the orders must come back in the order they were
        // pushed.
        assertThat(answer.path("data").findValuesAsText("orderNo")).as(answer.toString()).containsExactly(first, second);
        assertThat(answer.path("data").findValuesAsText("erpOrderNo")).allMatch(no -> no.startsWith("WMS"));
    }

    @Test
    void applyInvoiceAnswersTheApplicationNumberAndTheRefusalOfADuplicate() {
        String orderNo = unique("INVT");
        JsonNode applied = post("/jiuzhou/applyInvoice", invoice(orderNo));
        assertThat(applied.path("success").asBoolean()).as(applied.toString()).isTrue();
        // A first application succeeds and returns an application number starting with INV in
        // data.
        assertThat(applied.path("data").asText()).startsWith("INV");

        JsonNode answer = post("/jiuzhou/applyInvoice", invoice(orderNo));

        assertThat(answer.path("success").asBoolean()).as(answer.toString()).isFalse();
        // The second application for the same orderNo fails with code 4002, and the message names
        // the order.
        assertThat(answer.path("code").asInt()).isEqualTo(4002);
        assertThat(answer.path("message").asText()).contains(orderNo).contains("已申请过发票");
    }

    @Test
    void pageQueryFindsSyncedWaybillsByTheFiltersGiven() {
        String orderNo = unique("O");
        String collected = unique("SF");
        String signed = unique("SF");
        String otherOrders = unique("SF");
        // Two waybills share one order (statuses 1 and 4) and a third has another order with
        // status 4, so each filter below must leave something out.
        sync(waybill(orderNo, collected, 1), waybill(orderNo, signed, 4), waybill(unique("O"), otherOrders, 4));
        // lastStartTime acts as a lower bound in epoch milliseconds: anHourAgo still finds the
        // waybills just synced, while inAnHour finds none.
        long anHourAgo = System.currentTimeMillis() - 3_600_000L;
        long inAnHour = System.currentTimeMillis() + 3_600_000L;

        // By order number alone: two rows. With waybill numbers: the two named ones. With status 4
        // added: only signed.
        JsonNode byOrder = post("/jiuzhou/express/pageQuery", Map.of("pageIndex", 1, "pageSize", 10, "orderNos", List.of(orderNo)));
        JsonNode byWaybillNos = post("/jiuzhou/express/pageQuery", Map.of("pageIndex", 1, "pageSize", 10,
                "waybillNos", List.of(collected, signed), "lastStartTime", anHourAgo));
        JsonNode byOrderAndStatus = post("/jiuzhou/express/pageQuery", Map.of("pageIndex", 1, "pageSize", 10,
                "orderNos", List.of(orderNo), "waybillStatus", 4));
        JsonNode updatedLater = post("/jiuzhou/express/pageQuery", Map.of("pageIndex", 1, "pageSize", 10,
                "waybillNos", List.of(collected, signed, otherOrders), "lastStartTime", inAnHour));

        assertThat(byOrder.path("data").path("total").asInt()).as(byOrder.toString()).isEqualTo(2);
        assertThat(byOrder.path("data").path("list").findValuesAsText("expressNo")).containsExactlyInAnyOrder(collected, signed);
        assertThat(byWaybillNos.path("data").path("list").findValuesAsText("expressNo")).as(byWaybillNos.toString())
                .containsExactlyInAnyOrder(collected, signed);
        assertThat(byOrderAndStatus.path("data").path("list").findValuesAsText("expressNo")).as(byOrderAndStatus.toString())
                .containsExactly(signed);
        assertThat(updatedLater.path("success").asBoolean()).as(updatedLater.toString()).isTrue();
        // A filter that matches nothing still returns success, with total 0 and an empty list.
        assertThat(updatedLater.path("data").path("total").asInt()).isZero();
        assertThat(updatedLater.path("data").path("list")).isEmpty();
    }

    @Test
    void emptyPushListIsRefused() {
        // An empty list is refused with code 400, and the message carries
        // push_order_list_required.
        JsonNode answer = post("/jiuzhou/order/push", List.of());

        assertThat(answer.path("code").asText()).as(answer.toString()).isEqualTo("400");
        assertThat(answer.path("message").asText()).contains("push_order_list_required");
    }

    @Test
    void pushWithNoAcceptedOrderIsUnexpected() {
        String orderNo = unique("PO");
        // The first push stores the order, so a second push of the same number has no order
        // accepted.
        post("/jiuzhou/order/push", List.of(order(orderNo)));

        JsonNode answer = post("/jiuzhou/order/push", List.of(order(orderNo)));

        // When no order is accepted, the answer is code 10002 with data null.
        assertThat(answer.path("code").asText()).as(answer.toString()).isEqualTo("10002");
        assertThat(answer.path("data").isNull()).isTrue();
    }
}
