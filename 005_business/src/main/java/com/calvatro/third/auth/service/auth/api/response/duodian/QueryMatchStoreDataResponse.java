package com.calvatro.third.auth.service.auth.api.response.duodian;

import java.util.ArrayList;
import java.util.List;

/**
 * DuoDian app answer of the store match: code, message and the stores.
 */
public class QueryMatchStoreDataResponse {
    /** 返回码 */
    private String code;
    /** 返回信息 */
    private String message;
    /** 药店列表 */
    private List<QueryMatchStoreInfoResponse> data;

    /**
     * An answer without stores: the code and message, and an empty list.
     */
    public static QueryMatchStoreDataResponse toEmptyData(String code, String message) {
        return toDataResponse(code, message, new ArrayList<>());
    }

    public static QueryMatchStoreDataResponse toDataResponse(String code, String message, List<QueryMatchStoreInfoResponse> data) {
        QueryMatchStoreDataResponse response = new QueryMatchStoreDataResponse();
        response.setCode(code);
        response.setMessage(message);
        response.setData(data);
        return response;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<QueryMatchStoreInfoResponse> getData() {
        return data;
    }

    public void setData(List<QueryMatchStoreInfoResponse> data) {
        this.data = data;
    }
}
