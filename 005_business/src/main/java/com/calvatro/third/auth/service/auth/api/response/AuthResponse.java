/*
 * Wraps any payload in a code, message and data envelope. The static factories are the short way
 * to build one: success fills in the fixed "200" and "success", and both error variants leave data
 * null. The no-argument constructor and setters let the object also be filled field by field.
 */
package com.calvatro.third.auth.service.auth.api.response;

import com.calvatro.third.auth.service.auth.api.contants.ICodeMessage;

/**
 * The answer of the auth part's own endpoints: code "200" with message "success" and the data, or
 * an error code and message.
 */
public class AuthResponse<T> {

    public static final String CODE_SUCCESS = "200";
    public static final String MESSAGE_SUCCESS = "success";

    private String code;
    private String message;
    private T data;

    public AuthResponse() {
    }

    public AuthResponse(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> AuthResponse<T> success(T data) {
        return new AuthResponse<>(CODE_SUCCESS, MESSAGE_SUCCESS, data);
    }

    /**
     * Takes code and message from the given ICodeMessage. A null argument throws
     * NullPointerException before any response is built.
     */
    public static <T> AuthResponse<T> error(ICodeMessage codeMessage) {
        return new AuthResponse<>(codeMessage.getCode(), codeMessage.getMessage(), null);
    }

    public static <T> AuthResponse<T> error(String code, String message) {
        return new AuthResponse<>(code, message, null);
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
