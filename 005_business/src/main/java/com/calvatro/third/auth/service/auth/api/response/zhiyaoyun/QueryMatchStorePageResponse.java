package com.calvatro.third.auth.service.auth.api.response.zhiyaoyun;

import java.util.ArrayList;
import java.util.List;

/**
 * ZhiYaoYun store-match answer: a page of stores.
 */
public class QueryMatchStorePageResponse extends ZhiYaoYunBaseResponse {
    /** 分页数据 */
    private PageData data;

    /**
     * An answer without stores (blank data or a failure code): data is an empty page, total 0.
     */
    public static QueryMatchStorePageResponse toEmptyPageData(Integer code, String msg) {
        QueryMatchStorePageResponse response = new QueryMatchStorePageResponse();
        response.setSuccess(CODE_SUCCESS.equals(code));
        response.setCode(code);
        response.setMsg(msg);
        PageData pageData = new PageData();
        pageData.setTotal(0L);
        pageData.setList(new ArrayList<>());
        response.setData(pageData);
        return response;
    }

    public PageData getData() {
        return data;
    }

    public void setData(PageData data) {
        this.data = data;
    }

    /**
     * A page: the total count and the stores.
     */
    public static class PageData {
        /** 总数 */
        private Long total;
        /** 药店列表 */
        private List<QueryMatchStoreResponse> list;

        public Long getTotal() {
            return total;
        }

        public void setTotal(Long total) {
            this.total = total;
        }

        public List<QueryMatchStoreResponse> getList() {
            return list;
        }

        public void setList(List<QueryMatchStoreResponse> list) {
            this.list = list;
        }
    }
}
