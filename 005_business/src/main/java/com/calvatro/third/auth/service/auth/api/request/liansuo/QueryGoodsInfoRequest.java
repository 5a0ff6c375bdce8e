/*
 * Carries paging and an optional name filter for a goods query. pageNo and pageSize must each be
 * non-null and at least 1, and pageSize has no upper bound.
 */
package com.calvatro.third.auth.service.auth.api.request.liansuo;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * 分页查询连锁ERP的商品.
 */
public class QueryGoodsInfoRequest {
    /** from 1 */
    @NotNull
    @Min(1)
    private Integer pageNo;
    @NotNull
    @Min(1)
    private Integer pageSize;
    /** part of the name, optional */
    private String goodsName;

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
