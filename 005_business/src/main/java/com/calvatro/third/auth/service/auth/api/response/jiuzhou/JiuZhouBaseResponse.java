package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

/**
 * The envelope of JiuZhou's business answers: code 200 with success true, or an error code and
 * message with success false.
 */
public abstract class JiuZhouBaseResponse {
    private Integer code;
    private String message;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
