/*
 * Pairs a goods code with its retail price as a BigDecimal, so the price stays exact in decimal.
 * It is the element type of LianSuoErpQueryPriceResponse's data list.
 */
package com.calvatro.third.auth.service.auth.api.response.liansuo;

import java.math.BigDecimal;

/**
 * The price of one goods item.
 */
public class LianSuoErpGoodsPrice {
    private String goodsCode;
    /** 零售价 */
    private BigDecimal retailPrice;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public BigDecimal getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(BigDecimal retailPrice) {
        this.retailPrice = retailPrice;
    }
}
