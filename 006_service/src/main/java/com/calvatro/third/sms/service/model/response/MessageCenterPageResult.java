/*
 * Generic page wrapper that message center responses use as their data. It holds the paging
 * figures and the rows of the current page, and T is the row type, so one class serves every paged
 * query.
 */
package com.calvatro.third.sms.service.model.response;

import java.util.List;

/**
 * One page of a message center query: the rows of the page and the paging figures.
 */
public class MessageCenterPageResult<T> {

    /**
     * 当前第几页，从1开始
     */
    private Integer currPage;

    /**
     * 每页记录数
     */
    private Integer pageSize;

    /**
     * 符合条件的总记录数
     */
    private Long total;

    /**
     * 当前页的记录
     */
    private List<T> list;

    public Integer getCurrPage() {
        return currPage;
    }

    public void setCurrPage(Integer currPage) {
        this.currPage = currPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Counts matches across all pages, while list holds at most pageSize rows. For example, total
     * 45 with pageSize 20 gives three pages, and the last one has 5 rows.
     */
    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * Can be null or empty when nothing matches. Check it before iterating.
     */
    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MessageCenterPageResult{" +
                "currPage=" + currPage +
                ", pageSize=" + pageSize +
                ", total=" + total +
                ", list=" + list +
                '}';
    }
}
