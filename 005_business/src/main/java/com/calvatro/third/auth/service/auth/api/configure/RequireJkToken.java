/*
 * Marker annotation, kept at runtime so code can find it by reflection on methods or classes.
 */
package com.calvatro.third.auth.service.auth.api.configure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface RequireJkToken {
}
