/*
 * Extends the code, message and data envelope with one Pagination field, which toString appends
 * after the inherited fields.
 */
package com.calvatro.third.sms.service.web;

import com.calvatro.third.sms.service.utils.JsonResult;

/**
 * JsonResult with a paging block next to the data.
 */
public class JsonPageResult extends JsonResult {

    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public String toString() {
        // The inherited text comes first with no separator, so the output reads
        // JsonResult{...}JsonPageResult{pagination=...}.
        return super.toString() + "JsonPageResult{" +
                "pagination=" + pagination +
                '}';
    }
}
