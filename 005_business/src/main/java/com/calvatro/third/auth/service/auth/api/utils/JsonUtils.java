package com.calvatro.third.auth.service.auth.api.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON helpers over fastjson.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Parses the text into the given type; a blank text gives null.
     */
    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}
