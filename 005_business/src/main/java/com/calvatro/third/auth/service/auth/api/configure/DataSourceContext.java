/*
 * Holds a per-thread routing key that MsRoutingDataSource reads; setDataSource selects the read
 * pool, and removeDataSource clears the key so routing falls back to write.
 */
package com.calvatro.third.auth.service.auth.api.configure;

public class DataSourceContext {
    /**
     * 数据源上下文类
     */
    private DataSourceContext() {
    }

    private static ThreadLocal<String> dataSourcePool = new ThreadLocal<>();

    public static String getDataSource() {
        return dataSourcePool.get();
    }

    public static void setDataSource() {
        dataSourcePool.set("read");
    }

    public static void removeDataSource() {
        dataSourcePool.remove();
    }

}
