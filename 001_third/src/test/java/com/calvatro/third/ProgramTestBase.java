package com.calvatro.third;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import standin.StandInServer;

/**
 * The program as it starts, against MariaDB and Redis on this machine and the stand-in server of
 * stubs/server, which runs in the test's JVM on a free port. All tests share one context.
 */
@SpringBootTest(classes = ThirdAuthApiServiceApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ProgramTestBase {

    private static final HttpServer STAND_IN = startStandIn();

    @Autowired
    protected TestRestTemplate rest;

    /** The program's one RedisTemplate (also named smsRedisTemplate). */
    @Autowired
    @Qualifier("redisTemplate")
    protected RedisTemplate<String, Object> redis;

    /** On the program's write database. */
    protected JdbcTemplate jdbc;

    @Autowired
    void jdbc(@Qualifier("writeDataSource") DataSource dataSource) {
        jdbc = new JdbcTemplate(dataSource);
    }

    private static HttpServer startStandIn() {
        try {
            return StandInServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @DynamicPropertySource
    static void standInAddress(DynamicPropertyRegistry registry) {
        registry.add("stand-in.address", () -> "http://127.0.0.1:" + STAND_IN.getAddress().getPort());
        registry.add("xxl.job.executor.port", () -> 0);
    }

    /** The stand-in's own address, e.g. for the xxl-job admin's trigger route. */
    protected static String standIn(String path) {
        return "http://127.0.0.1:" + STAND_IN.getAddress().getPort() + path;
    }
}
