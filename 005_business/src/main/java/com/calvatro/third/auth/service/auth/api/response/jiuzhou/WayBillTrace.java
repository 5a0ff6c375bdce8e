/*
 * Holds one step of a waybill's trace as two strings, a time and a description, with plain
 * accessors. toString prints both fields unquoted, so a null field shows as the word null.
 */
package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

/**
 * One step of a waybill's trace.
 */
public class WayBillTrace {
    /** yyyy-MM-dd HH:mm:ss */
    private String traceTime;
    private String traceDesc;

    public String getTraceTime() {
        return traceTime;
    }

    public void setTraceTime(String traceTime) {
        this.traceTime = traceTime;
    }

    public String getTraceDesc() {
        return traceDesc;
    }

    public void setTraceDesc(String traceDesc) {
        this.traceDesc = traceDesc;
    }

    @Override
    public String toString() {
        return "WayBillTrace{"
                + "traceTime=" + traceTime
                + ", traceDesc=" + traceDesc
                + '}';
    }
}
