/*
 * Binds the spring.datasource.read and spring.datasource.write property groups into two Hikari
 * pools. The write and read DataSource beans are built from these getters.
 */
package com.calvatro.third.auth.service.datasource;

import com.zaxxer.hikari.HikariDataSource;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 *
 * 数据源配置类
 *
 */
@Configuration
@ConfigurationProperties(prefix = "spring.datasource")
public class HikariConfig {

    /**
     * Stays null when no read group is configured, and the readDataSource bean then returns null.
     */
    private HikariDataSource read;

    private HikariDataSource write;

    public HikariDataSource getRead() {
        return read;
    }

    public HikariDataSource getWrite() {
        return write;
    }

    public void setRead(HikariDataSource read) {
        this.read = read;
    }

    public void setWrite(HikariDataSource write) {
        this.write = write;
    }
}
