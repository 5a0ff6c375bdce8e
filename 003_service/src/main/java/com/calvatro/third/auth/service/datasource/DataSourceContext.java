/*
 * Holds the routing key per thread: setDataSource marks the thread for "read", and
 * removeDataSource clears it so routing returns to the write default.
 */
package com.calvatro.third.auth.service.datasource;

/**
 *
 * 数据源上下文
 *
 */
public class DataSourceContext {

    private DataSourceContext (){

    }

    private static ThreadLocal<String> dataSourcePool = new ThreadLocal<>();

    public static String getDataSource(){
        return dataSourcePool.get();
    }

    public static void setDataSource(){
        dataSourcePool.set("read");
    }


    public static void removeDataSource(){
        dataSourcePool.remove();
    }
}
