/*
 * One goods line of a new order. goodsCode must be non-blank and quantity at least 1, while price
 * may be null. The checks run when the order's @Valid list cascades into the line.
 */
package com.calvatro.third.auth.service.auth.api.request.liansuo;

import java.math.BigDecimal;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 新订单中的一行商品.
 */
public class OrderAddLianSuoErpItem {
    @NotBlank
    private String goodsCode;
    @NotNull
    @Min(1)
    private Integer quantity;
    /** 成交单价 */
    private BigDecimal price;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "OrderAddLianSuoErpItem{"
                + "goodsCode=" + goodsCode
                + ", quantity=" + quantity
                + ", price=" + price
                + '}';
    }
}
