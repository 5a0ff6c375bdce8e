package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;

/** /duodian routes (jk-token header), over the stand-in's prescriptions and the ZhiYaoYun catalog. */
class DuoDianRoutesTest extends ProgramTestBase {

    /**
     * The valid token that the tests send, read from third.duodian.mock-token-val.
     */
    @Value("${third.duodian.mock-token-val}")
    private String jkToken;

    private JsonNode post(String path, Object body, String token) {
        HttpHeaders headers = new HttpHeaders();
        // A null token leaves the header out, which is the missing-header case in
        // aMissingOrWrongJkTokenIsRefused.
        if (token != null) {
            headers.set("jk-token", token);
        }
        return rest.postForObject("/duodian" + path, new HttpEntity<>(body, headers), JsonNode.class);
    }

    /** Per store: total price = sum of store price x prescribed quantity, total quantity = sum of quantities. */
    @Test
    void queryMatchStoresTotalsThePrescriptionPerStore() {
        // RX202400001: YP0001 x2, YP0002 x1; ST001 sells them at 12.50 and 3.00, ST002 at 13.20 and 2.90
        JsonNode answer = post("/queryMatchStores", Map.of("prescriptionId", "RX202400001"), jkToken);
        assertThat(answer.path("code").asText()).isEqualTo("200");
        JsonNode stores = answer.path("data");
        assertThat(stores.findValuesAsText("drugStoreId")).containsExactly("ST001", "ST002");
        // ST001: 12.50 x 2 + 3.00 x 1 = 28.00. ST002: 13.20 x 2 + 2.90 x 1 = 29.30.
        // isEqualByComparingTo ignores scale, so 28.0 passes too.
        assertThat(stores.path(0).path("totalDrugsPrice").decimalValue()).isEqualByComparingTo("28.00");
        assertThat(stores.path(1).path("totalDrugsPrice").decimalValue()).isEqualByComparingTo("29.30");
        // At each store, 2 + 1 = 3 units.
        assertThat(stores.path(0).path("totalDrugsQuantity").asInt()).isEqualTo(3);
        assertThat(stores.path(1).path("totalDrugsQuantity").asInt()).isEqualTo(3);
        // findValuesAsText turns the numbers into text, so they compare to "2" and "1" in the
        // prescription's order.
        assertThat(stores.path(1).path("drugs").findValuesAsText("quantity")).containsExactly("2", "1");
    }

    @Test
    void drugStoreDetailAnswersTheStoreWithItsPhoneAndAddress() {
        // Here the quantities come in the request as number per drug: 1 x YP0001 and 2 x YP0002.
        JsonNode answer = post("/drugStoreDetail", Map.of("drugStoreId", "ST001",
                "drugs", List.of(Map.of("drugCode", "YP0001", "number", 1), Map.of("drugCode", "YP0002", "number", 2))), jkToken);
        assertThat(answer.path("code").asText()).isEqualTo("200");
        JsonNode data = answer.path("data");
        assertThat(data.path("preOrderNo").asText()).startsWith("PRE");
        assertThat(data.path("businessPhone").asText()).isEqualTo("010-65001234");
        assertThat(data.path("drugStoreAddress").asText()).isEqualTo("北京市朝阳区建国路88号");
        // At ST001's prices from the test above: 1 x 12.50 + 2 x 3.00 = 18.50, and 1 + 2 = 3
        // units.
        assertThat(data.path("totalDrugsPrice").decimalValue()).isEqualByComparingTo("18.50");
        assertThat(data.path("totalDrugsQuantity").asInt()).isEqualTo(3);
    }

    @Test
    void aMissingOrWrongJkTokenIsRefused() {
        // A missing header and a wrong value must both get code 401 with the same message.
        for (String token : new String[] {null, "jk-wrong"}) {
            JsonNode answer = post("/queryMatchStores", Map.of("prescriptionId", "RX202400001"), token);
            assertThat(answer.path("code").asText()).isEqualTo("401");
            assertThat(answer.path("message").asText()).isEqualTo("jk-token无效或缺失");
        }
    }

    @Test
    void anUnknownPrescriptionAnswersThePartnersError() {
        JsonNode answer = post("/queryMatchStores", Map.of("prescriptionId", "RX-NONE"), jkToken);
        // The code is read with asText, so both a numeric 404 and the string "404" pass.
        assertThat(answer.path("code").asText()).isEqualTo("404");
        assertThat(answer.path("message").asText()).isEqualTo("处方不存在: RX-NONE");
    }
}
