package com.calvatro.third.auth.service.auth.api.dto;

import java.math.BigDecimal;

/**
 * The totals of one store for a prescription: price and quantity of the prescribed drugs.
 */
public class DrugPriceQtyDTO {
    /** 药品总价 */
    private BigDecimal totalPrice;
    /** 药品总数量 */
    private Integer totalQty;

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(Integer totalQty) {
        this.totalQty = totalQty;
    }
}
