package com.calvatro.third.sms.service.model.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Envelope of every message center answer: code "0" means the call succeeded, any other code
 * (for example a bad sign) is an error described by message. Subclasses add their own data.
 * Unknown fields are ignored when reading, so extra fields the message center adds do not break
 * the call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageCenterBaseResponse {

    /**
     * 成功时的返回码
     */
    public static final String CODE_SUCCESS = "0";

    /**
     * 返回码，"0"为成功
     */
    private String code;

    /**
     * 返回信息，失败时为失败原因
     */
    private String message;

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

    /**
     * True only for code "0"; a missing code is not ok.
     */
    public boolean isOk() {
        return CODE_SUCCESS.equals(code);
    }

    @Override
    public String toString() {
        return "MessageCenterBaseResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
