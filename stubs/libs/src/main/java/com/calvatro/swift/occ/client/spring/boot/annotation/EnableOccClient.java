// Plain stand-in for the config-center client's annotation (not served by any registry): it marks the
// pool and does nothing; the program's settings come from its own application.yml.
package com.calvatro.swift.occ.client.spring.boot.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EnableOccClient {
    String pool();
}
