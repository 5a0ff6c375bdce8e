/*
 * Binds the read and write connection pools from spring.datasource settings through its setters;
 * AuthDatasourceConfigure then exposes them as separate DataSource beans.
 */
package com.calvatro.third.auth.service.auth.api.configure;

import com.zaxxer.hikari.HikariDataSource;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Nested settings such as spring.datasource.read.* are applied to each HikariDataSource through
 * its setters.
 */
@ConfigurationProperties(prefix = "spring.datasource")
public class HikariConfig {
    private HikariDataSource read;
    private HikariDataSource write;

    /**
     * 获取读库配置
     *
     * @return 读库配置
     */
    public HikariDataSource getRead() {
        return read;
    }

    /**
     * 获取写库配置
     *
     * @return 写库配置
     */
    public HikariDataSource getWrite() {
        return write;
    }

    /**
     * 设置读库配置
     *
     * @param read 读库配置
     */
    public void setRead(HikariDataSource read) {
        this.read = read;
    }

    /**
     * 设置写库配置
     *
     * @param write 写库配置
     */
    public void setWrite(HikariDataSource write) {
        this.write = write;
    }

}
