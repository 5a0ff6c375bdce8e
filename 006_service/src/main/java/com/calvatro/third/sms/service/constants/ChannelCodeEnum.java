/*
 * Pairs each message channel with a fixed Integer code, which getCode returns unchanged.
 */
package com.calvatro.third.sms.service.constants;

/**
 * 渠道code枚举
 *
 */
public enum ChannelCodeEnum {

    INNER(0),

    SMS(1),

    APP_PUSH(2);

    private final Integer code;

    ChannelCodeEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
