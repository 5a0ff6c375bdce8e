/*
 * Contract for Redis keys formed by filling a prefixed pattern with arguments.
 */
package com.calvatro.third.auth.service.auth.api.contants;

public interface RedisKey {
    String pattern();
    String getKey(Object... args);
    String prefix();
}
