package com.calvatro.third.auth.service.auth.api.response.liansuo;

import java.util.List;

/**
 * 商品库存和批发价; goods the ERP does not know are left out of data.
 */
public class LianSuoErpQueryStockResponse extends LianSuoErpBaseResponse {
    private List<LianSuoErpGoodsStock> data;

    public List<LianSuoErpGoodsStock> getData() {
        return data;
    }

    public void setData(List<LianSuoErpGoodsStock> data) {
        this.data = data;
    }
}
