/*
 * Defines the beans that the rest of the program injects by name. The RestTemplate and the
 * RedisTemplate are each registered under two names, so callers asking for either name share one
 * instance. The other beans are a thread pool, a transaction manager over msRoutingDataSource, the
 * WeChat client with its config, and the xxl-job executor. MapperScan registers the mapper
 * interfaces of the sms package, and EnableAsync switches on @Async methods. wxService takes
 * wxConfig as a parameter, so Spring builds and binds the config first.
 */
package com.calvatro.third.configure;

import com.soecode.wxtools.api.WxConfig;
import com.soecode.wxtools.api.WxService;
import com.xxl.job.core.executor.impl.XxlJobSpringExecutor;

import javax.sql.DataSource;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.web.client.RestTemplate;

/**
 * The beans that the auth and sms parts name and that no part defines.
 */
@Configuration
@EnableAsync
@MapperScan(basePackages = "com.calvatro.third.sms.service.mapper")
public class ProgramBeanConfigure {

    /**
     * One client for the partner APIs and the message center.
     */
    @Bean(name = {"restTemplate", "smsRestTemplate"})
    public RestTemplate restTemplate() {
        // Default settings: no timeouts are set, and the library's default error handler throws on
        // 4xx and 5xx answers.
        return new RestTemplate();
    }

    /**
     * One template under both names, so the keys that the sms part writes are the ones that
     * /third/assignChannel/clearCacheBynodeCode deletes.
     */
    @Bean(name = {"redisTemplate", "smsRedisTemplate"})
    public RedisTemplate<String, Object> redisTemplate(RedisConnectionFactory connectionFactory) {
        RedisTemplate<String, Object> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);
        // Keys are stored as UTF-8 text, so a key such as ORDER_PAID can be deleted by its plain
        // name from another template or a redis client.
        template.setKeySerializer(StringRedisSerializer.UTF_8);
        // Values are written as JSON with type info, so readers must use this same serializer to
        // get objects back. Hash keys and values are not set here and keep RedisTemplate's default
        // JDK serialization.
        template.setValueSerializer(new GenericJackson2JsonRedisSerializer());
        return template;
    }

    @Bean(name = "asyncTaskExecutor")
    public ThreadPoolTaskExecutor asyncTaskExecutor() {
        ThreadPoolTaskExecutor executor = new ThreadPoolTaskExecutor();
        // Extra tasks wait in the queue, which keeps the default capacity of Integer.MAX_VALUE.
        // Threads 5 to 8 start only when that queue is full. Spring initializes the pool itself
        // because it is a bean.
        executor.setCorePoolSize(4);
        executor.setMaxPoolSize(8);
        // Threads are named async-task-1, async-task-2 and so on in logs and thread dumps.
        executor.setThreadNamePrefix("async-task-");
        return executor;
    }

    @Bean(name = "smsAuthTxManage")
    public DataSourceTransactionManager smsAuthTxManage(@Qualifier("msRoutingDataSource") DataSource dataSource) {
        // The Qualifier picks the data source named msRoutingDataSource. Transactions that name
        // smsAuthTxManage commit and roll back on it.
        return new DataSourceTransactionManager(dataSource);
    }

    @Bean
    @ConfigurationProperties(prefix = "third.wechat")
    public WxConfig wxConfig() {
        return new WxConfig();
    }

    @Bean
    public WxService wxService(WxConfig wxConfig) {
        return new WxService(wxConfig);
    }

    /**
     * Registers the @JobHandler beans and serves them to the xxl-job admin.
     */
    @Bean
    public XxlJobSpringExecutor xxlJobExecutor(@Value("${xxl.job.admin.addresses}") String adminAddresses,
                                               @Value("${xxl.job.executor.appname}") String appName,
                                               @Value("${xxl.job.executor.ip:}") String ip,
                                               @Value("${xxl.job.executor.port}") int port,
                                               @Value("${xxl.job.accessToken:}") String accessToken,
                                               @Value("${xxl.job.executor.logpath}") String logPath) {
        // ip and accessToken default to empty when unset. The admin addresses, app name, port and
        // log path have no default, so startup fails if any of them is missing. The tests set the
        // port to 0.
        XxlJobSpringExecutor executor = new XxlJobSpringExecutor();
        executor.setAdminAddresses(adminAddresses);
        executor.setAppName(appName);
        executor.setIp(ip);
        executor.setPort(port);
        executor.setAccessToken(accessToken);
        executor.setLogPath(logPath);
        // Keeps the executor's job-run log files for 7 days.
        executor.setLogRetentionDays(7);
        return executor;
    }
}
