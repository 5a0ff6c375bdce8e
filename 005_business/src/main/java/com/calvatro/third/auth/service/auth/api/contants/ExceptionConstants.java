package com.calvatro.third.auth.service.auth.api.contants;

/**
 * The error codes and messages of the auth part.
 */
public enum ExceptionConstants implements ICodeMessage {
    /** The request body could not be read (HTTP 400). */
    JSON_READ_VALUE_FAILURE("400", "请求参数格式错误"),
    /** The jk-token header is missing or wrong. */
    JK_TOKEN_INVALID("401", "jk-token无效或缺失"),
    /** No handler for the URL. */
    METHOD_NOT_FOUND("404", "请求的接口不存在"),
    /** Unsupported HTTP method or Content-Type (HTTP 405 / 415). */
    METHOD_ERROR("405", "不支持的请求方法或内容类型"),
    /** Any error not handled otherwise. */
    AUTH_SYSTEM_ERROR("500", "系统异常，请稍后重试"),
    /** The call to the third party failed (non-2xx answer). */
    AUTH_REQUEST_ERROR("10001", "请求第三方接口失败"),
    /** The third party answered with an empty or unexpected body. */
    AUTH_RESPONSE_UNEXPECTED("10002", "第三方接口返回数据异常"),
    /** No token row for the app key/secret or app code. */
    APP_CODE_NOT_EXISTS("10003", "应用编码不存在"),
    /** A NullPointerException escaped; only the code is sent back. */
    NULL_POINT_EXCEPTION("10004", "系统内部错误"),
    /** A unique key was violated. */
    DUP_RECORD("10005", "记录已存在"),
    ;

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
