/*
 * Pairs an orderNo with the warehouse ERP's own number for that order, so a caller can keep the
 * mapping between the two numbers.
 */
package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

/**
 * An order the warehouse ERP accepted.
 */
public class PushOrderResult {
    private String orderNo;
    /** 仓库ERP的单号 */
    private String erpOrderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getErpOrderNo() {
        return erpOrderNo;
    }

    public void setErpOrderNo(String erpOrderNo) {
        this.erpOrderNo = erpOrderNo;
    }
}
