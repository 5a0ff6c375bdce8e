/*
 * Holds one invoice application. Four of the six fields are required: orderNo and invoiceTitle
 * must be non-blank, and invoiceType and amount must be non-null. taxNo and email may be left out.
 * The checks run only where a validator is applied to the object.
 */
package com.calvatro.third.auth.service.auth.api.request.jiuzhou;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 申请开具发票的请求; posted to JiuZhou as JSON.
 */
public class ApplyInvoiceRequest {
    /** 订单号; one invoice per order. */
    @NotBlank
    private String orderNo;
    /** 发票类型: 1 普通发票, 2 专用发票. */
    @NotNull
    private Integer invoiceType;
    /** 发票抬头 */
    @NotBlank
    private String invoiceTitle;
    /** 纳税人识别号 */
    private String taxNo;
    /** 开票金额 */
    @NotNull
    private BigDecimal amount;
    /** 接收电子发票的邮箱 */
    private String email;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Only non-null is enforced, so a value such as 3 also passes validation here.
     */
    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    /**
     * Only presence is checked, so zero, a negative value such as -0.01 or any scale passes.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Prints all six fields, including taxNo and email; a null field appears as the text null.
     */
    @Override
    public String toString() {
        return "ApplyInvoiceRequest{"
                + "orderNo=" + orderNo
                + ", invoiceType=" + invoiceType
                + ", invoiceTitle=" + invoiceTitle
                + ", taxNo=" + taxNo
                + ", amount=" + amount
                + ", email=" + email
                + '}';
    }
}
