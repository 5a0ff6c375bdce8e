/*
 * One goods line of an order. goodsCode must be non-blank and quantity at least 1, while goodsName
 * and price are optional. The checks run when a validator cascades into the line through the
 * owning order's @Valid list.
 */
package com.calvatro.third.auth.service.auth.api.request.jiuzhou;

import java.math.BigDecimal;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 推送订单中的一行商品.
 */
public class PushOrderItem {
    /** 商品编码 */
    @NotBlank
    private String goodsCode;
    private String goodsName;
    @NotNull
    @Min(1)
    private Integer quantity;
    /** 单价 */
    private BigDecimal price;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Not validated, so a null, zero or negative price passes.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "PushOrderItem{"
                + "goodsCode=" + goodsCode
                + ", goodsName=" + goodsName
                + ", quantity=" + quantity
                + ", price=" + price
                + '}';
    }
}
