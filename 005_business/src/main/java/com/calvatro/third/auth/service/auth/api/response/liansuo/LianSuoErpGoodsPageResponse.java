/*
 * One page of the ERP's goods catalog: page number, page size, the total count and the rows of
 * LianSuoErpGoods. These sit on top of the inherited result and message, so the base class's isOk
 * tells whether the call succeeded.
 */
package com.calvatro.third.auth.service.auth.api.response.liansuo;

import java.util.List;

/**
 * 一页商品.
 */
public class LianSuoErpGoodsPageResponse extends LianSuoErpBaseResponse {
    private Integer pageNo;
    private Integer pageSize;
    private Long total;
    private List<LianSuoErpGoods> rows;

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

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<LianSuoErpGoods> getRows() {
        return rows;
    }

    public void setRows(List<LianSuoErpGoods> rows) {
        this.rows = rows;
    }
}
