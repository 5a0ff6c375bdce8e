/*
 * Holds one page of a paged waybill query: the page position, its size, the total match count and
 * the waybills on that page. Nothing here works out the page count. With total 45 and pageSize 20,
 * for example, there would be 3 pages and the last would hold 5.
 */
package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

import java.util.List;

/**
 * One page of waybills.
 */
public class WayBillPageData {
    private Integer pageIndex;
    private Integer pageSize;
    /** matching waybills over all pages */
    private Long total;
    private List<WayBillInfo> list;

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

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<WayBillInfo> getList() {
        return list;
    }

    public void setList(List<WayBillInfo> list) {
        this.list = list;
    }
}
