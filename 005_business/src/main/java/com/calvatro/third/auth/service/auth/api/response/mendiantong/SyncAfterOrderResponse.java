/*
 * Holds the sync answer as a boxed code, a message and a Boolean data flag. Jackson ignores
 * unknown JSON properties, and toString prints all three, with nulls shown as the word null.
 */
package com.calvatro.third.auth.service.auth.api.response.mendiantong;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 门店通的同步结果: code 200 on success, else msg says why.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncAfterOrderResponse {
    /**
     * Compare this to 200 with equals or after a null check, since unboxing a missing code throws
     * NullPointerException.
     */
    private Integer code;
    private String msg;
    private Boolean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SyncAfterOrderResponse{"
                + "code=" + code
                + ", msg=" + msg
                + ", data=" + data
                + '}';
    }
}
