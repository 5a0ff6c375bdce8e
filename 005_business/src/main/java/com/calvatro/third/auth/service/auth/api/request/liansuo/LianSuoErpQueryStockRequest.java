/*
 * Carries the goods codes of one stock query. A null or empty list fails @NotEmpty, but each code
 * inside is unchecked and may repeat.
 */
package com.calvatro.third.auth.service.auth.api.request.liansuo;

import java.util.List;

import javax.validation.constraints.NotEmpty;

/**
 * 批量查询商品库存和批发价.
 */
public class LianSuoErpQueryStockRequest {
    @NotEmpty
    private List<String> goodsCodes;

    public List<String> getGoodsCodes() {
        return goodsCodes;
    }

    public void setGoodsCodes(List<String> goodsCodes) {
        this.goodsCodes = goodsCodes;
    }
}
