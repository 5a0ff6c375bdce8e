/*
 * Carries the two keys of one waybill lookup. Neither field has a constraint, so either may be
 * null or blank, and nothing here checks them.
 */
package com.calvatro.third.auth.service.auth.api.request.jiuzhou;

/**
 * 查询单个物流轨迹; both values go into the URL path as /{companyCode}/{wayBillNumber}.
 */
public class QueryWayBillDetailRequest {
    /** 快递公司编码 */
    private String companyCode;
    /** 快递单号 */
    private String wayBillNumber;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getWayBillNumber() {
        return wayBillNumber;
    }

    public void setWayBillNumber(String wayBillNumber) {
        this.wayBillNumber = wayBillNumber;
    }

    /**
     * Prints both keys, showing null as the text null.
     */
    @Override
    public String toString() {
        return "QueryWayBillDetailRequest{"
                + "companyCode=" + companyCode
                + ", wayBillNumber=" + wayBillNumber
                + '}';
    }
}
