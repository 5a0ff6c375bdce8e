/*
 * Adds orderNo and erpOrderNo to the ERP envelope. Its toString lists the inherited result and
 * message through the getters, since the base fields are private, followed by both numbers.
 */
package com.calvatro.third.auth.service.auth.api.response.liansuo;

/**
 * 新增订单的结果.
 */
public class LianSuoErpOrderAddResponse extends LianSuoErpBaseResponse {
    private String orderNo;
    /** ERP的单号 */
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

    @Override
    public String toString() {
        return "LianSuoErpOrderAddResponse{"
                + "result=" + getResult()
                + ", message=" + getMessage()
                + ", orderNo=" + orderNo
                + ", erpOrderNo=" + erpOrderNo
                + '}';
    }
}
