/*
 * Builds the read and write connection pools from bound properties and wraps them in a routing
 * data source that picks one pool per call. It also registers MyBatis mappers from the scanned
 * package, and defines a transaction manager and a name-pattern transaction interceptor. Routing
 * depends on DataSourceContext having set the current thread's key before a connection is taken.
 */
package com.calvatro.third.auth.service.datasource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.interceptor.NameMatchTransactionAttributeSource;
import org.springframework.transaction.interceptor.RollbackRuleAttribute;
import org.springframework.transaction.interceptor.RuleBasedTransactionAttribute;
import org.springframework.transaction.interceptor.TransactionAttribute;
import org.springframework.transaction.interceptor.TransactionInterceptor;

@Configuration
@MapperScan(basePackages = "com.calvatro.third.auth.service.mapper")
public class AuthDatasourceConfigure {

    @Bean
    public DataSource writeDataSource(final HikariConfig hikariConfig){
        return hikariConfig.getWrite();
    }

    @Bean
    public DataSource readDataSource(final HikariConfig hikariConfig){
        return hikariConfig.getRead();
    }

    @Bean
    public DataSource msRoutingDataSource (@Qualifier("writeDataSource")DataSource writeDataSource,
                                           @Qualifier("readDataSource")DataSource readDataSource){
        // These keys must equal the values the lookup key can return; DataSourceContext only ever
        // sets "read", so "write" is reached through the default below.
        Map<Object, Object> targetDataSources = new HashMap<>(8);
        targetDataSources.put("write", writeDataSource);
        targetDataSources.put("read", readDataSource);
        MsRoutingDataSource msRoutingDataSource = new MsRoutingDataSource();
        // When the thread has no key set, the lookup key is null and the write pool is used, so
        // unmarked work, including any reads, goes to write.
        msRoutingDataSource.setDefaultTargetDataSource(writeDataSource);
        msRoutingDataSource.setTargetDataSources(targetDataSources);
        return msRoutingDataSource;
    }

    @Bean(name = "authTxManage")
    public PlatformTransactionManager authTxManage (@Qualifier("authDataSource") DataSource dataSource){
        return new DataSourceTransactionManager(dataSource);
    }

    @Bean
    public TransactionInterceptor txAdvice (@Qualifier ("transactionManager") PlatformTransactionManager transactionManager){
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();
        RuleBasedTransactionAttribute baseTx = new RuleBasedTransactionAttribute();
        // A rule on Throwable makes checked exceptions roll back too, where the default rolls back
        // only on RuntimeException and Error.
        baseTx.setRollbackRules(Collections.singletonList(new RollbackRuleAttribute(Throwable.class)));

        // The copy constructor carries over baseTx's rollback rule, so each of the three
        // attributes differs only in propagation.
        RuleBasedTransactionAttribute requiredTx = new RuleBasedTransactionAttribute(baseTx);
        requiredTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);

        RuleBasedTransactionAttribute requiredNewTx = new RuleBasedTransactionAttribute(baseTx);
        requiredNewTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);

        RuleBasedTransactionAttribute requiredNestedTx = new RuleBasedTransactionAttribute(baseTx);
        requiredNestedTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_NESTED);

        Map<String, TransactionAttribute> map = new HashMap<>(8);
        // Patterns match method names by suffix, so saveUserWithTx joins a running transaction or
        // starts one; a method matching no pattern gets no attribute here and runs without a
        // transaction.
        map.put("*WithTx", requiredTx);
        // REQUIRES_NEW suspends any outer transaction, so a commit here stands even if the caller
        // later rolls back.
        map.put("*WithNewTx", requiredNewTx);
        // NESTED runs inside the outer transaction, so its rollback undoes only its own work,
        // while a rollback of the outer transaction undoes it as well.
        map.put("*WithNestedTx", requiredNestedTx);
        source.setNameMap(map);
        return new TransactionInterceptor(transactionManager, source);
    }
}
