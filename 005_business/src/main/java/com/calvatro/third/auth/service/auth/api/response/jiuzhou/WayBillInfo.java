/*
 * Holds one waybill: the order number, the carrier's code and tracking number, three integer
 * flags, the last update time as text and the list of trace entries. The integer fields stay raw
 * codes and lastUpdateTime stays a string. Any decoding, parsing or comparing is left to whoever
 * reads the object.
 */
package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

import java.util.List;

/**
 * A waybill as JiuZhou keeps it, with its trace.
 */
public class WayBillInfo {
    private String orderNumber;
    private String expressCompanyCode;
    private String expressNo;
    /**
     * waybillSource, orderFlag and waybillStatus are Integer, so a value missing from the answer
     * stays null rather than 0.
     */
    private Integer waybillSource;
    private Integer orderFlag;
    private Integer waybillStatus;
    /** yyyy-MM-dd HH:mm:ss */
    private String lastUpdateTime;
    /** oldest first */
    private List<WayBillTrace> traces;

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

    public Integer getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(Integer waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    /**
     * The pattern is fixed-width and runs from year down to second, so two well-formed strings
     * compare with String.compareTo in the same order as the times they stand for.
     */
    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * With the oldest entry first, the latest entry is traces.get(traces.size() - 1). That call
     * throws on an empty list, and the list itself may be null.
     */
    public List<WayBillTrace> getTraces() {
        return traces;
    }

    public void setTraces(List<WayBillTrace> traces) {
        this.traces = traces;
    }

    /**
     * Prints every field, including the full trace list through each WayBillTrace.toString.
     */
    @Override
    public String toString() {
        return "WayBillInfo{"
                + "orderNumber=" + orderNumber
                + ", expressCompanyCode=" + expressCompanyCode
                + ", expressNo=" + expressNo
                + ", waybillSource=" + waybillSource
                + ", orderFlag=" + orderFlag
                + ", waybillStatus=" + waybillStatus
                + ", lastUpdateTime=" + lastUpdateTime
                + ", traces=" + traces
                + '}';
    }
}
