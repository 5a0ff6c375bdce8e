package com.calvatro.third.sms.service.utils;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Envelope of every answer of the message actions: code, message and data. Code "0" means success
 * (see ApiBaseAction). errMsg is the error text a subclass falls back to when no message was set.
 */
public class JsonResult {

    /**
     * 返回码
     */
    private String code;

    /**
     * 返回信息
     */
    private String message;

    /**
     * 返回数据
     */
    private Object data;

    /**
     * 错误信息，未设置时不输出
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String errMsg;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "JsonResult{" +
                "code='" + getCode() + '\'' +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                ", errMsg='" + errMsg + '\'' +
                '}';
    }
}
