package com.calvatro.third.sms.service.web;

/**
 * Result codes of ApiOutputDTO. SUCCESS is "0", the code ApiBaseAction also uses for success.
 */
public enum ReturnCode {

    SUCCESS("0"),

    FAIL("-1");

    private final String code;

    ReturnCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
