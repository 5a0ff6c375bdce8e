/*
 * Extends JsonResult so the response code comes from a ReturnCode value and the message is picked
 * by precedence; the setData overloads set code, optional message and payload in one call.
 */
package com.calvatro.third.sms.service.web;

import com.calvatro.third.sms.service.utils.JsonResult;

/**
 * 统一构建返回参数
 */
public class ApiOutputDTO<T> extends JsonResult {
    private ReturnCode code;

    @Override
    public String getCode() {
        // A code that was never set reads as FAIL, so a response built without a code reports
        // failure.
        return code == null ? ReturnCode.FAIL.getCode() : code.getCode();
    }

    public void setCode(ReturnCode code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        // An explicit message wins even over SUCCESS. Without one, SUCCESS gives the fixed success
        // text and anything else, including a null code, falls back to getErrMsg.
        if(super.getMessage() != null){
            return super.getMessage();
        }
        if (code != null && code == ReturnCode.SUCCESS) {
            return "操作成功";
        }
        return this.getErrMsg();
    }

    public void setData(ReturnCode code, T data) {
        this.code = code;
        setData(data);
    }

    public void setData(ReturnCode code, String msg, T data) {
        this.code = code;
        setMessage(msg);
        setData(data);
    }

}
