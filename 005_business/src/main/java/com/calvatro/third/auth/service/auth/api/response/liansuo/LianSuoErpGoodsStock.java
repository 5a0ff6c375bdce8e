/*
 * Pairs a goods code with its stock count and wholesale price, as elements of
 * LianSuoErpQueryStockResponse's data; the retail price comes separately in LianSuoErpGoodsPrice.
 */
package com.calvatro.third.auth.service.auth.api.response.liansuo;

import java.math.BigDecimal;

/**
 * Stock and wholesale price of one goods item.
 */
public class LianSuoErpGoodsStock {
    private String goodsCode;
    /**
     * A new instance holds null here, not 0, so callers must tell absent stock from zero stock.
     */
    private Integer stock;
    /** 批发价 */
    private BigDecimal wholesalePrice;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public BigDecimal getWholesalePrice() {
        return wholesalePrice;
    }

    public void setWholesalePrice(BigDecimal wholesalePrice) {
        this.wholesalePrice = wholesalePrice;
    }
}
