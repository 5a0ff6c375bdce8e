/*
 * On each connection request, returns the current thread's key, choosing the read pool or, when it
 * is null, the write default.
 */
package com.calvatro.third.auth.service.datasource;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 *
 * 按照写读走不同的数据库
 *
 */
public class MsRoutingDataSource extends AbstractRoutingDataSource {
    @Override
    protected Object determineCurrentLookupKey() {
        return DataSourceContext.getDataSource();
    }
}
