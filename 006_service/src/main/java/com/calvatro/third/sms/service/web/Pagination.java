/*
 * Holds the four numbers a client needs to page through a list: the 1-based current page, the page
 * count, the total record count and the page size. Each is a plain settable field, and no setter
 * checks it against the others.
 */
package com.calvatro.third.sms.service.web;

/**
 * Paging block of a JsonPageResult, filled from PageHelper's PageInfo.
 */
public class Pagination {

    /**
     * 当前页，从1开始
     */
    private int currentPage;

    /**
     * 总页数
     */
    private int totalPage;

    /**
     * 总记录数
     */
    private long totalNumber;

    /**
     * 每页记录数
     */
    private int pageSize;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Only the record count is a long; the page numbers and the page size are ints.
     */
    public long getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(long totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Lists all four fields in declaration order; JsonPageResult.toString embeds this text for
        // its pagination block.
        return "Pagination{" +
                "currentPage=" + currentPage +
                ", totalPage=" + totalPage +
                ", totalNumber=" + totalNumber +
                ", pageSize=" + pageSize +
                '}';
    }
}
