package com.calvatro.third.auth.service.auth.api.response.liansuo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * 商品价格; goods the ERP does not know are left out of data.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LianSuoErpQueryPriceResponse extends LianSuoErpBaseResponse {
    private List<LianSuoErpGoodsPrice> data;

    public List<LianSuoErpGoodsPrice> getData() {
        return data;
    }

    public void setData(List<LianSuoErpGoodsPrice> data) {
        this.data = data;
    }
}
