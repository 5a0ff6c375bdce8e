/*
 * Generic code/message/data envelope for SMS results. The success factory stores data with code
 * "200" and message "ok". The error factories leave data null and take code and message from fixed
 * values, from their arguments or from an ICodeMessage. The constructors set only what they are
 * given, so new SmsResponse(data) leaves code and message null until the setters fill them.
 */
package com.calvatro.third.sms.service.model.response;

import com.calvatro.project.message.ICodeMessage;

public class SmsResponse<T> {

    private String code;

    private String message;
    /**
     * Code values are strings, so callers compare "200" or "-1" as text, not as numbers.
     */
    public static String OK = "ok";
    public static String OK_CODE = "200";

    public static String CODE_400 = "400";

    public static String CODE_500 = "500";

    public static String ERROR = "fail";

    public static String ERROR_CODE = "-1";

    private T data;

    public SmsResponse() {
    }

    public SmsResponse(T data) {
        this.data = data;
    }

    public SmsResponse(String code, String msg, T data) {
        this.code = code;
        this.message = msg;
        this.data = data;
    }

    public SmsResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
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

    /**
     * For example, success(list) gives code "200", message "ok" and data list; a null argument
     * still gives code "200", with null data.
     */
    public static <T> SmsResponse<T> success(T data) {
        SmsResponse<T> response = new SmsResponse<>();
        response.setData(data);
        response.setCode(OK_CODE);
        response.setMessage(OK);
        return response;
    }

    public static <T> SmsResponse<T> error() {
        SmsResponse<T> response = new SmsResponse<>();
        response.setMessage(ERROR);
        response.setCode(ERROR_CODE);
        response.setMessage(ERROR);
        return response;
    }

    public static <T> SmsResponse<T> error(String code, String message) {
        SmsResponse<T> response = new SmsResponse<>();
        response.setMessage(message);
        response.setCode(code);
        return response;
    }


    /**
     * Copies both values once, when the response is built; a null codeMessage throws
     * NullPointerException at the getCode call.
     */
    public static <T> SmsResponse<T> error(ICodeMessage codeMessage) {
        SmsResponse<T> response = new SmsResponse<>();
        response.setCode(codeMessage.getCode());
        response.setMessage(codeMessage.getMessage());
        return response;
    }

    @Override
    public String toString() {
        return "SmsResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
