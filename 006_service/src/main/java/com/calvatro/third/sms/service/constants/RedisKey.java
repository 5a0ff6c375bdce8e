/*
 * Declares an interface whose implementations supply a key prefix, build keys from variadic
 * arguments, and return a pattern.
 */
package com.calvatro.third.sms.service.constants;

/**
 * 创建Redis存储前缀
 *
 */
public interface RedisKey {
     String prefix();

     String getKey(Object ... args);

     String pattern();
}
