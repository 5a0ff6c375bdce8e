// Plain stand-in for the config-center client's loader (not served by any registry): there is no config
// center here, so the log configuration it would fetch is left to Spring Boot's defaults.
package com.calvatro.swift.occ.client.spring;

public final class OccPropertiesLoaderUtils {
    private OccPropertiesLoaderUtils() {
    }

    public static void appointLog4j2Conf(String path) {
    }
}
