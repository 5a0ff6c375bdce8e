/*
 * Carries one after-sale record to sync: its own number, the original order number, the store, the
 * refund amount and the reason. No field has a constraint, so any of them may be null or blank.
 */
package com.calvatro.third.auth.service.auth.api.request.mendiantong;

import java.math.BigDecimal;

/**
 * 同步到门店通的售后单.
 */
public class SyncAfterOrderRequest {
    /** 售后单号 */
    private String afterOrderNo;
    /** 原订单号 */
    private String orderNo;
    /** 门店编码 */
    private String storeCode;
    /** 退款金额 */
    private BigDecimal refundAmount;
    /** 售后原因 */
    private String reason;

    public String getAfterOrderNo() {
        return afterOrderNo;
    }

    public void setAfterOrderNo(String afterOrderNo) {
        this.afterOrderNo = afterOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * BigDecimal keeps the refund exact. Its value is not checked, so zero or negative amounts
     * pass.
     */
    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Prints all five fields; a null field appears as the text null.
     */
    @Override
    public String toString() {
        return "SyncAfterOrderRequest{"
                + "afterOrderNo=" + afterOrderNo
                + ", orderNo=" + orderNo
                + ", storeCode=" + storeCode
                + ", refundAmount=" + refundAmount
                + ", reason=" + reason
                + '}';
    }
}
