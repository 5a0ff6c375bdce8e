/*
 * Lists the error codes of the message center integration. Each code and message pair is exposed
 * through ICodeMessage so MessageCenterBusinessException can take it. PARAMS_INVALID is the only
 * constant.
 */
package com.calvatro.third.sms.service.constants;

import com.calvatro.project.message.ICodeMessage;

/**
 * 消息中心对接的异常码
 */
public enum ExceptionConstants implements ICodeMessage {

    /**
     * 请求参数不合法，例如app推送缺少registerIds
     */
    PARAMS_INVALID("400", "请求参数不合法");

    private final String code;

    private final String message;

    ExceptionConstants(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
