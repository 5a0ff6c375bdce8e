/*
 * Calls the /zhiyaoyun routes against a fixed catalog of stores, drugs, prices and stock. It
 * checks that answers carry code 200 and the catalog's values, listed in the order asked. The
 * stock helper reads one drug's stock in one store. The push test reads it before and after a
 * pre-order and order to see the stock drop by the quantity ordered, so it never assumes a
 * starting number. A failing partner answer must keep its own code and message.
 */
package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** /zhiyaoyun routes against the stand-in's catalog (stubs/server standin/zhiyaoyun-catalog.json). */
class ZhiYaoYunRoutesTest extends ProgramTestBase {

    /**
     * Every route shares the /zhiyaoyun prefix; the answer is read as a JSON tree.
     */
    private JsonNode post(String path, Object body) {
        return rest.postForObject("/zhiyaoyun" + path, body, JsonNode.class);
    }

    private static Map<String, Object> drug(String code, int number) {
        return Map.of("drugCode", code, "number", number);
    }

    /**
     * Stock of one drug in one store, taken from the first entry of data. A missing entry reads as
     * 0, because path gives a missing node and asInt turns that into 0.
     */
    private int stock(String store, String drug) {
        return post("/queryDrugStock", Map.of("drugStoreId", store, "drugCodes", List.of(drug))).path("data").path(0).path("stock").asInt();
    }

    @Test
    void queryDrugStockAnswersTheStoresStock() {
        JsonNode answer = post("/queryDrugStock", Map.of("drugStoreId", "ST002", "drugCodes", List.of("YP0002", "YP0003")));
        assertThat(answer.path("code").asInt()).isEqualTo(200);
        assertThat(answer.path("data").findValuesAsText("drugCode")).containsExactly("YP0002", "YP0003");
        // YP0002 is only ever asked here and in pre-orders (which keep the stock); ST002 does not carry YP0003
        assertThat(answer.path("data").path(0).path("stock").asInt()).isEqualTo(30);
        // A drug the store does not carry is still listed, with stock 0.
        assertThat(answer.path("data").path(1).path("stock").asInt()).isZero();
    }

    @Test
    void queryDrugPriceAnswersTheStoresPrices() {
        JsonNode answer = post("/queryDrugPrice", Map.of("drugStoreId", "ST002", "drugCodes", List.of("YP0001", "YP0002")));
        assertThat(answer.path("code").asInt()).isEqualTo(200);
        // Prices are compared by value, so 13.2 and 13.20 both pass.
        assertThat(answer.path("data").path(0).path("price").decimalValue()).isEqualByComparingTo("13.20");
        assertThat(answer.path("data").path(1).path("price").decimalValue()).isEqualByComparingTo("2.90");
    }

    @Test
    void queryMatchStoresAnswersTheStoresThatCarryTheDrugs() {
        JsonNode answer = post("/queryMatchStores", Map.of("custCode", "HOSP2001", "inHospital", 1, "chronicDiseaseFlag", 0,
                "drugs", List.of(drug("YP0003", 2))));
        assertThat(answer.path("code").asInt()).isEqualTo(200);
        // Only the stores carrying YP0003 are listed: two, in the order ST001 then ST003. The
        // second store's price for it is 31.50.
        assertThat(answer.path("data").path("total").asInt()).isEqualTo(2);
        assertThat(answer.path("data").path("list").findValuesAsText("drugStoreId")).containsExactly("ST001", "ST003");
        assertThat(answer.path("data").path("list").path(1).path("drugs").path(0).path("price").decimalValue()).isEqualByComparingTo("31.50");
    }

    @Test
    void preRequestPricesTheDrugsInTheStore() {
        JsonNode answer = post("/order/preRequest", Map.of("drugStoreId", "ST001", "drugs", List.of(drug("YP0001", 2), drug("YP0002", 1))));
        assertThat(answer.path("code").asInt()).isEqualTo(200);
        JsonNode data = answer.path("data");
        assertThat(data.path("preOrderNo").asText()).startsWith("PRE");
        // The price total covers 2 of YP0001 and 1 of YP0002 at ST001's prices, and the quantity
        // total is 2 + 1 = 3.
        assertThat(data.path("totalDrugsPrice").decimalValue()).isEqualByComparingTo(new BigDecimal("28.00"));
        assertThat(data.path("totalDrugsQuantity").asInt()).isEqualTo(3);
    }

    @Test
    void pushTurnsAPreOrderIntoAnOrderAndTakesTheStock() {
        int before = stock("ST003", "YP0004");
        String preOrderNo = post("/order/preRequest", Map.of("drugStoreId", "ST003", "drugs", List.of(drug("YP0004", 1))))
                .path("data").path("preOrderNo").asText();
        // A random order number keeps each run's order distinct from earlier ones.
        JsonNode answer = post("/order/push", Map.of("orderNo", "T-" + UUID.randomUUID(), "preOrderNo", preOrderNo));
        assertThat(answer.path("code").asInt()).isEqualTo(200);
        assertThat(answer.path("data").asText()).startsWith("ZYY");
        // Pushing the order takes one unit from the stock, since one unit was ordered.
        assertThat(stock("ST003", "YP0004")).isEqualTo(before - 1);
    }

    @Test
    void thePartnersFailureCodeIsPassedThrough() {
        // ST404 is missing from the catalog. The partner's code 404, its message and its empty
        // data come back as they are, not as a general error.
        JsonNode answer = post("/queryDrugPrice", Map.of("drugStoreId", "ST404", "drugCodes", List.of("YP0001")));
        assertThat(answer.path("success").asBoolean()).isFalse();
        assertThat(answer.path("code").asInt()).isEqualTo(404);
        assertThat(answer.path("msg").asText()).isEqualTo("药店不存在: ST404");
        assertThat(answer.path("data")).isEmpty();
    }
}
