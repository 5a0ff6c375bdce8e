/*
 * Carries the state of one waybill within a sync batch. orderNumber, expressCompanyCode and
 * expressNo must be non-blank, and waybillStatus must be non-null. waybillSource, orderFlag and
 * traceDesc are optional. The checks run when the enclosing request is validated, since its list
 * is marked @Valid.
 */
package com.calvatro.third.auth.service.auth.api.request.jiuzhou;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 一个运单的发货/物流状态.
 */
public class WayBillSyncInfo {
    /** 订单号 */
    @NotBlank
    private String orderNumber;
    /** 快递公司编码 */
    @NotBlank
    private String expressCompanyCode;
    /** 快递单号 */
    @NotBlank
    private String expressNo;
    /** 运单来源 */
    private Integer waybillSource;
    /** 订单标识 */
    private Integer orderFlag;
    /** 运单状态: 1 已揽收, 2 运输中, 3 派送中, 4 已签收, 5 异常 */
    @NotNull
    private Integer waybillStatus;
    /** 本次轨迹描述, optional */
    private String traceDesc;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /**
     * Unlike the three identifiers, source and flag have no constraint and may be null without
     * failing validation.
     */
    public Integer getWaybillSource() {
        return waybillSource;
    }

    public void setWaybillSource(Integer waybillSource) {
        this.waybillSource = waybillSource;
    }

    public Integer getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(Integer orderFlag) {
        this.orderFlag = orderFlag;
    }

    /**
     * Only presence is enforced, so 0 or 6 pass validation even though only 1 to 5 are listed.
     */
    public Integer getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(Integer waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    public String getTraceDesc() {
        return traceDesc;
    }

    public void setTraceDesc(String traceDesc) {
        this.traceDesc = traceDesc;
    }

    /**
     * Prints all seven fields; a null field appears as the text null.
     */
    @Override
    public String toString() {
        return "WayBillSyncInfo{"
                + "orderNumber=" + orderNumber
                + ", expressCompanyCode=" + expressCompanyCode
                + ", expressNo=" + expressNo
                + ", waybillSource=" + waybillSource
                + ", orderFlag=" + orderFlag
                + ", waybillStatus=" + waybillStatus
                + ", traceDesc=" + traceDesc
                + '}';
    }
}
