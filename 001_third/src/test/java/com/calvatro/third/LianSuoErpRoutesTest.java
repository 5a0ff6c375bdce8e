package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** The /liansuo/erp routes through the program, against the LianSuo ERP stand-in and its catalog. */
class LianSuoErpRoutesTest extends ProgramTestBase {

    /**
     * One item, LS100001 x 1 at 12.5, for store S01. Only orderNo changes between calls.
     */
    private static Map<String, Object> order(String orderNo) {
        return Map.of("orderNo", orderNo, "storeCode", "S01",
                "items", List.of(Map.of("goodsCode", "LS100001", "quantity", 1, "price", 12.5)));
    }

    private static String uniqueOrderNo() {
        // LT followed by the first 12 hex digits of a random UUID without dashes.
        return "LT" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    private JsonNode post(String path, Object body) {
        return rest.postForObject("/liansuo/erp" + path, body, JsonNode.class);
    }

    @Test
    void addOrderIsAccepted() {
        String orderNo = uniqueOrderNo();

        JsonNode answer = post("/addOrder", order(orderNo));

        // Success is result "0". The answer echoes the order number and gives an ERP order number
        // starting with LS.
        assertThat(answer.path("result").asText()).as(answer.toString()).isEqualTo("0");
        assertThat(answer.path("orderNo").asText()).isEqualTo(orderNo);
        assertThat(answer.path("erpOrderNo").asText()).startsWith("LS");
    }

    @Test
    void goodsPageComesFromTheCatalogAndMayBeEmpty() {
        // pageSize 2 against three matching goods: total counts all 3 matches, while rows hold
        // only the first two.
        JsonNode answer = post("/queryGoodsPage", Map.of("pageNo", 1, "pageSize", 2, "goodsName", "胶囊"));

        assertThat(answer.path("total").asInt()).as(answer.toString()).isEqualTo(3);
        assertThat(answer.path("rows").findValuesAsText("goodsCode")).containsExactly("LS100001", "LS100002");
        assertThat(answer.path("rows").get(1).path("goodsName").asText()).isEqualTo("布洛芬缓释胶囊");
        assertThat(answer.path("rows").get(1).path("spec").asText()).isEqualTo("0.3g*20粒");

        // A name that matches nothing is still a success (result "0"), with total 0 and no rows.
        JsonNode none = post("/queryGoodsPage", Map.of("pageNo", 1, "pageSize", 10, "goodsName", "没有这种药"));
        assertThat(none.path("result").asText()).as(none.toString()).isEqualTo("0");
        assertThat(none.path("total").asInt()).isZero();
        assertThat(none.path("rows")).isEmpty();
    }

    @Test
    void goodsPriceComesFromTheCatalog() {
        // Prices come back in the order the codes were asked: 18.80, then 33.60.
        JsonNode answer = post("/queryGoodsPrice", Map.of("goodsCodes", List.of("LS100002", "LS100007")));

        assertThat(answer.path("data").findValuesAsText("goodsCode")).as(answer.toString()).containsExactly("LS100002", "LS100007");
        assertThat(answer.path("data").get(0).path("retailPrice").decimalValue()).isEqualByComparingTo("18.80");
        assertThat(answer.path("data").get(1).path("retailPrice").decimalValue()).isEqualByComparingTo("33.60");
    }

    @Test
    void goodsStockComesFromTheCatalog() {
        JsonNode answer = post("/queryGoodsStock", Map.of("goodsCodes", List.of("LS100006")));

        JsonNode goods = answer.path("data").get(0);
        assertThat(goods.path("goodsCode").asText()).as(answer.toString()).isEqualTo("LS100006");
        // Stock and wholesale price of one catalog item: 80 units at 16.50.
        assertThat(goods.path("stock").asInt()).isEqualTo(80);
        assertThat(goods.path("wholesalePrice").decimalValue()).isEqualByComparingTo("16.50");
    }

    @Test
    void duplicateOrderNumberAnswersTheErpsCodeAndMessage() {
        String orderNo = uniqueOrderNo();
        // The first add stores the number. Adding it again returns the ERP's code 2001 and its
        // message.
        post("/addOrder", order(orderNo));

        JsonNode answer = post("/addOrder", order(orderNo));

        assertThat(answer.path("code").asText()).as(answer.toString()).isEqualTo("2001");
        assertThat(answer.path("message").asText()).isEqualTo("订单号重复: " + orderNo);
    }
}
