/*
 * Starts a Spring Boot service either through main or, when deployed as a servlet application,
 * through configure, binding several property classes and answering GET /check/ with "OK". main
 * first fills in the global.config.path and grayGroup system properties when they are absent, then
 * starts the context.
 */
package com.calvatro.third;

import com.calvatro.swift.occ.client.spring.boot.annotation.EnableOccClient;
import com.calvatro.third.auth.service.auth.api.configure.HikariConfig;
import com.calvatro.third.auth.service.auth.api.configure.properties.DuoDianAppProperties;
import com.calvatro.third.auth.service.auth.api.configure.properties.JiuZhouYiDingProperties;
import com.calvatro.third.auth.service.auth.api.configure.properties.LianSuoErpProperties;
import com.calvatro.third.auth.service.auth.api.configure.properties.MenDianTongProperties;
import com.calvatro.third.auth.service.auth.api.configure.properties.ZhiYaoYunProperties;

import java.net.InetAddress;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@EnableOccClient(pool = "third-auth")
@EnableTransactionManagement
@EnableConfigurationProperties({
		// Each listed class is bound to external configuration and registered as a bean.
		ZhiYaoYunProperties.class,
		JiuZhouYiDingProperties.class,
		MenDianTongProperties.class,
		LianSuoErpProperties.class,
		DuoDianAppProperties.class,
		HikariConfig.class
})
@SpringBootApplication
@RestController
@RequestMapping("/check")
public class ThirdAuthApiServiceApplication extends SpringBootServletInitializer {

	// With the class-level mapping this answers GET /check/ with plain text "OK".
	@GetMapping("/")
	public String ok(){
		return "OK";
	}

	public static void main(String[] args) throws Exception {
		  // Runs before the context starts, so the system properties exist when configuration is
		  // read; any exception here escapes main outside the try.
		  setGlobalConfigPath();
		  try{
				SpringApplication.run(ThirdAuthApiServiceApplication.class, args);
			}catch(Throwable e){
				e.printStackTrace();
				// A failed start ends the process with a non-zero status.
				System.exit(1);
			}    
	}
	// Servlet-container deployments enter here instead of main, so setGlobalConfigPath does not
	// run on that path.
	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
		return application.sources(ThirdAuthApiServiceApplication.class);
	}

	// When no config path is given, derive it from the classpath root and set the gray group to the local host address
	private static void setGlobalConfigPath() throws Exception {
		String globalConfigPath = System.getProperty("global.config.path");
			// A value already passed as -Dglobal.config.path wins, and grayGroup is then left
			// unset.
			if(globalConfigPath == null){
				InetAddress addr = InetAddress.getLocalHost();
				System.setProperty("grayGroup",addr.getHostAddress());
				String path = ThirdAuthApiServiceApplication.class.getClassLoader().getResource("").getPath();
				// For a classpath root of "/app/target/classes/" this gives
				// "/app/target/classes/../../env", two directories above the classes folder.
				System.setProperty("global.config.path",path+"../../env");
			}
		}
}
