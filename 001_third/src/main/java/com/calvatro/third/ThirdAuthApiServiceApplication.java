/*
 * Boots the Spring application, which exposes a health check at /check/ that returns "OK". It
 * enables configuration binding for the partner property classes and the Hikari config, scans
 * three base packages, and turns on annotation-driven transactions. When started through main, it
 * first sets default system properties for a local run, then points log4j2 at a shared config
 * file, and only then starts Spring, so those properties are already set when the context reads
 * its environment. When deployed as a war, the container calls configure instead of main, which
 * appoints the same log4j2 file but sets no default config path.
 */
package com.calvatro.third;

import com.calvatro.swift.occ.client.spring.OccPropertiesLoaderUtils;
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
@EnableConfigurationProperties({ZhiYaoYunProperties.class, JiuZhouYiDingProperties.class, MenDianTongProperties.class, LianSuoErpProperties.class, DuoDianAppProperties.class, HikariConfig.class})
@SpringBootApplication(scanBasePackages = {"com.calvatro.third.sms.service", "com.calvatro.third.auth.service.auth.api","com.calvatro.third"})
@RestController
@RequestMapping("/check")
public class ThirdAuthApiServiceApplication extends SpringBootServletInitializer {

    // GET on the class prefix plus "/" resolves to /check/ and always returns the plain string
    // "OK", so it can serve as a liveness probe that touches no other bean.
    @GetMapping("/")
    public String ok() {
        return "OK";
    }

    /**
     * Entry
     */
    public static void main(String[] args) throws Exception {
        // Must run before SpringApplication.run so global.config.path and grayGroup already exist
        // as system properties when the context starts.
        setGlobalConfigPath();
        initLocalLog4jConf();
        SpringApplication.run(ThirdAuthApiServiceApplication.class, args);
    }

    /**
     * Support of war/tomcat
     */
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        // The servlet container calls this method and never calls main, so the log4j2 file is
        // appointed here as well; setGlobalConfigPath is not called on this path, so
        // global.config.path has to come from outside.
        OccPropertiesLoaderUtils.appointLog4j2Conf("common/common/log4j2.xml");
        return application.sources(ThirdAuthApiServiceApplication.class);
    }

    /**
     * Config
     */
    private static void initLocalLog4jConf() throws Exception {
        OccPropertiesLoaderUtils.appointLog4j2Conf("common/common/log4j2.xml");
    }

    /**
     * Local Environment
     */
    private static void setGlobalConfigPath() throws Exception {
        // Defaults are derived only when global.config.path is absent; if it is passed in, for
        // example with -D, both it and grayGroup are left untouched.
        String globalConfigPath = java.lang.System.getProperty( "global.config.path" );
        if(globalConfigPath == null){
            InetAddress addr = InetAddress.getLocalHost();
            // grayGroup is set to the local host's IP address as a string.
            System.setProperty("grayGroup", addr.getHostAddress());
            // getResource("") resolves to the class-path root, so with a root of
            // /app/target/classes/ the config path becomes /app/target/classes/../../env, which is
            // /app/env.
            String path = ThirdAuthApiServiceApplication.class.getClassLoader().getResource("").getPath();
            System.setProperty( "global.config.path", path + "../../env" );
        }
    }
}
