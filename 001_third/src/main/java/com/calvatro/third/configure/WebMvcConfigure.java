/*
 * Registers the injected DuoDianAppInterceptor with Spring MVC; because no path patterns are
 * given, it is invoked for every handled request, including the health check and token endpoints.
 */
package com.calvatro.third.configure;

import com.calvatro.third.auth.service.auth.api.configure.DuoDianAppInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebMvcConfigure implements WebMvcConfigurer {

    @Autowired
    private DuoDianAppInterceptor duoDianAppInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(duoDianAppInterceptor);
    }
}
