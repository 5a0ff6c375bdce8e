/*
 * Starts the Spring Boot service with transaction management and binds six configuration-property
 * classes, including one for each third-party platform and one for the connection pool. It also
 * answers GET /check/ with a fixed "OK" string that can serve as a health check. Extending
 * SpringBootServletInitializer lets it be deployed to an external servlet container as well as run
 * through main.
 */
package com.calvatro.third.auth.service;

import com.calvatro.third.auth.service.configure.HikariConfig;
import com.calvatro.third.auth.service.configure.ZhiYaoYunProperties;
import com.calvatro.third.auth.service.configure.properties.DuoDianAppProperties;
import com.calvatro.third.auth.service.configure.properties.JiuZhouYiDingProperties;
import com.calvatro.third.auth.service.configure.properties.LianSuoErpProperties;
import com.calvatro.third.auth.service.configure.properties.MenDianTongProperties;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@EnableTransactionManagement
@EnableConfigurationProperties({
        // Listing the classes here registers them as beans, so services can autowire the platform
        // settings.
        ZhiYaoYunProperties.class
        ,JiuZhouYiDingProperties.class
        ,MenDianTongProperties.class
        ,LianSuoErpProperties.class
        ,DuoDianAppProperties.class
        ,HikariConfig.class})
@SpringBootApplication
@RestController
@RequestMapping("/check")
public class ThirdAuthApiServiceApplication extends SpringBootServletInitializer {

	public static void main(String[] args) {
		SpringApplication.run(ThirdAuthApiServiceApplication.class, args);
	}

	// Combined with the class-level /check mapping, the full path is /check/, and the method
	// returns the same body on every call.
	@GetMapping("/")
	public String ok(){
		return "OK";
	}
}
