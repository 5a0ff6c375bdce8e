package com.calvatro.third.auth.service.auth.api.utils;

import com.github.dozermapper.core.DozerBeanMapperBuilder;
import com.github.dozermapper.core.Mapper;

/**
 * Bean copies by Dozer: fields with the same name are copied, nested beans and lists included.
 */
public final class DozerUtils {

    private static final Mapper MAPPER = DozerBeanMapperBuilder.buildDefault();

    private DozerUtils() {
    }

    /**
     * Copies source into a new instance of destinationClass; a null source gives null.
     */
    public static <T> T map(Object source, Class<T> destinationClass) {
        if (source == null) {
            return null;
        }
        return MAPPER.map(source, destinationClass);
    }
}
