/*
 * Picks the target pool per connection request using the current thread's DataSourceContext key,
 * using write when the key is unset.
 */
package com.calvatro.third.auth.service.auth.api.configure;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

public class MsRoutingDataSource extends AbstractRoutingDataSource {

    @Override
    protected Object determineCurrentLookupKey() {
        return DataSourceContext.getDataSource();
    }

}
