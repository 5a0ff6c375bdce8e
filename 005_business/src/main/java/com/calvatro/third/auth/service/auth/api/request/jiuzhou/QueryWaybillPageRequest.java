/*
 * Carries the paging and filter values of a waybill page query. Only pageIndex and pageSize are
 * required, each non-null and at least 1. Every list, the status and both time bounds are optional
 * and may be null. Nothing here ties lastStartTime to lastEndTime or caps pageSize.
 */
package com.calvatro.third.auth.service.auth.api.request.jiuzhou;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * 分页查询物流信息. Sent to JiuZhou as query parameters: waybillNos as expressNos, orderFlags as
 * orderFlagArr, orderNos as orderNumberArr; the times as yyyy-MM-dd HH:mm:ss. The dates are read from
 * JSON as epoch milliseconds or ISO-8601 text.
 */
public class QueryWaybillPageRequest {
    /** 页码, from 1 */
    @NotNull
    @Min(1)
    private Integer pageIndex;
    @NotNull
    @Min(1)
    private Integer pageSize;
    /** 快递单号 */
    private List<String> waybillNos;
    /** 运单来源 */
    private List<Integer> waybillSources;
    /** 订单标识 */
    private List<Integer> orderFlags;
    /** 订单号 */
    private List<String> orderNos;
    /** 运单状态: 1 已揽收, 2 运输中, 3 派送中, 4 已签收, 5 异常 */
    private Integer waybillStatus;
    /** 最后更新时间的起点 */
    private Date lastStartTime;
    /** 最后更新时间的终点 */
    private Date lastEndTime;

    /**
     * Counting from 1, pageIndex 3 with pageSize 20 covers the 41st to 60th rows.
     */
    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getWaybillNos() {
        return waybillNos;
    }

    public void setWaybillNos(List<String> waybillNos) {
        this.waybillNos = waybillNos;
    }

    /**
     * The values are not checked against any fixed set, and an empty list passes just as null
     * does.
     */
    public List<Integer> getWaybillSources() {
        return waybillSources;
    }

    public void setWaybillSources(List<Integer> waybillSources) {
        this.waybillSources = waybillSources;
    }

    public List<Integer> getOrderFlags() {
        return orderFlags;
    }

    public void setOrderFlags(List<Integer> orderFlags) {
        this.orderFlags = orderFlags;
    }

    public List<String> getOrderNos() {
        return orderNos;
    }

    public void setOrderNos(List<String> orderNos) {
        this.orderNos = orderNos;
    }

    /**
     * Holds a single status, so only one can be asked for; a value outside 1 to 5 is not rejected
     * here.
     */
    public Integer getWaybillStatus() {
        return waybillStatus;
    }

    public void setWaybillStatus(Integer waybillStatus) {
        this.waybillStatus = waybillStatus;
    }

    /**
     * The Date is returned as held, not copied, and java.util.Date is mutable.
     */
    public Date getLastStartTime() {
        return lastStartTime;
    }

    public void setLastStartTime(Date lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

    public Date getLastEndTime() {
        return lastEndTime;
    }

    public void setLastEndTime(Date lastEndTime) {
        this.lastEndTime = lastEndTime;
    }

    /**
     * Dates print through Date.toString in the JVM's default time zone, not in the yyyy-MM-dd
     * HH:mm:ss form.
     */
    @Override
    public String toString() {
        return "QueryWaybillPageRequest{"
                + "pageIndex=" + pageIndex
                + ", pageSize=" + pageSize
                + ", waybillNos=" + waybillNos
                + ", waybillSources=" + waybillSources
                + ", orderFlags=" + orderFlags
                + ", orderNos=" + orderNos
                + ", waybillStatus=" + waybillStatus
                + ", lastStartTime=" + lastStartTime
                + ", lastEndTime=" + lastEndTime
                + '}';
    }
}
