/*
 * Wires persistence so that two Hikari pools from HikariConfig become the "write" and "read"
 * targets of one MsRoutingDataSource. That routing source picks a pool per connection from the
 * thread-local key in DataSourceContext and defaults to write. The same routing source backs both
 * the primary transaction manager authTxManage and the MyBatis SqlSessionFactory, so mapper calls
 * run on the transaction's connection. txAdvice builds name-pattern transaction rules for methods
 * ending in WithTx, WithNewTx or WithNestedTx, all rolling back on any Throwable.
 */
package com.calvatro.third.auth.service.auth.api.configure;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.type.JdbcType;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.interceptor.NameMatchTransactionAttributeSource;
import org.springframework.transaction.interceptor.RollbackRuleAttribute;
import org.springframework.transaction.interceptor.RuleBasedTransactionAttribute;
import org.springframework.transaction.interceptor.TransactionAttribute;
import org.springframework.transaction.interceptor.TransactionInterceptor;

/**
 * 数据源配置
 *
 */
@Configuration
@MapperScan(basePackages = "com.calvatro.third.auth.service.auth.api.mapper")
public class AuthDatasourceConfigure {

    /**
     * @param hikariConfig 数据源配置
     * @return write DataSource
     */
    @Bean
    public DataSource writeDataSource(final HikariConfig hikariConfig) {
        // Returns the pool bound from spring.datasource.write; it is null if that prefix is not
        // configured.
        return hikariConfig.getWrite();
    }

    /**
     * @param hikariConfig 数据源配置
     * @return read DataSource
     */
    @Bean
    public DataSource readDataSource(final HikariConfig hikariConfig) {
        // Returns the pool bound from spring.datasource.read.
        return hikariConfig.getRead();
    }

    @Bean
    public DataSource msRoutingDataSource(@Qualifier("writeDataSource") DataSource writeDataSource,
                                          @Qualifier("readDataSource") DataSource readDataSource) {
        // The keys "write" and "read" must match the strings DataSourceContext stores; a key
        // absent from this map is not routed to either entry.
        Map<Object, Object> targetDataSources = new HashMap<>(8);
        targetDataSources.put("write", writeDataSource);
        targetDataSources.put("read", readDataSource);
        MsRoutingDataSource msRoutingDataSource = new MsRoutingDataSource();
        // The default is used whenever the thread has no key set, which is the case unless
        // DataSourceContext.setDataSource was called.
        msRoutingDataSource.setDefaultTargetDataSource(writeDataSource);
        msRoutingDataSource.setTargetDataSources(targetDataSources);
        return msRoutingDataSource;
    }

    /**
     * 服务名Tx
     * @param dataSource 数据源
     * @return auth tx manage
     */
    @Bean(name = "authTxManage")
    @Primary
    public DataSourceTransactionManager authTxManage(@Qualifier("msRoutingDataSource") DataSource dataSource) {
        // The manager gets its connection from the routing source when a transaction begins, so
        // the read/write key must be set before that point; changing it mid-transaction does not
        // switch the connection already bound.
        return new DataSourceTransactionManager(dataSource);
    }

    /**
     * 配置事务
     * @param transactionManager 事务
     * @return interceptor
     */
    @Bean
    public TransactionInterceptor txAdvice(@Qualifier("authTxManage") DataSourceTransactionManager transactionManager) {
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();
        // The base attribute carries only the rollback rule; the three attributes below copy it
        // through the copy constructor and each adds its own propagation.
        RuleBasedTransactionAttribute baseTx = new RuleBasedTransactionAttribute();
        //设置异常回滚机制
        baseTx.setRollbackRules(Collections.singletonList(new RollbackRuleAttribute(Throwable.class)));

        // REQUIRED joins the caller's transaction if there is one and otherwise starts one.
        RuleBasedTransactionAttribute requiredTx = new RuleBasedTransactionAttribute(baseTx);
        //设置 REQUIRED 传播行为
        requiredTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        //存在事务不管有没有都会创建一个新的事务
        RuleBasedTransactionAttribute requiredNewTx = new RuleBasedTransactionAttribute(baseTx);
        requiredNewTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        //如果已经存在一个事务，则进入嵌套的事务
        RuleBasedTransactionAttribute requiredNestedTx = new RuleBasedTransactionAttribute(baseTx);
        // NESTED runs inside the outer transaction using a savepoint, so a rollback here can undo
        // only the nested part.
        requiredNestedTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_NESTED);

        //通过以上的设置，生成了3种不同传播行为的事务
        Map<String, TransactionAttribute> map = new HashMap<>(8);
        // Patterns use simple * matching on the method name, e.g. saveWithTx matches *WithTx,
        // while saveWithNewTx matches only *WithNewTx; names matching no pattern get no
        // transaction attribute from this source.
        map.put("*WithTx", requiredTx);
        map.put("*WithNewTx", requiredNewTx);
        map.put("*WithNestedTx", requiredNestedTx);
        source.setNameMap(map);
        return new TransactionInterceptor(transactionManager, source);
    }

    @Bean("sqlSessionFactory")
    public SqlSessionFactoryBean sqlSessionFactoryBean(@Qualifier("msRoutingDataSource") DataSource dataSource) throws
            IOException {
        ResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
        SqlSessionFactoryBean factoryBean = new SqlSessionFactoryBean();
        factoryBean.setDataSource(dataSource);
        // classpath* searches every classpath root, but only XML files directly inside a mybatis
        // folder are picked up, not those in subfolders.
        Resource[] authMapperLocations = resolver.getResources("classpath*:mybatis/*.xml");
        factoryBean.setMapperLocations(authMapperLocations);

        // A fresh MyBatis Configuration is built here, so only the settings set below apply.
        org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
        // 声明 null 属性对应 jdbcType
        configuration.setJdbcTypeForNull(JdbcType.NULL);

        // 下划线转驼峰, 将数据库字段名映射为 java 对象的 Camel 风格字段
        configuration.setMapUnderscoreToCamelCase(true);

        //设置默认超时时间 (秒)
        configuration.setDefaultStatementTimeout(10);

        factoryBean.setConfiguration(configuration);
        //插件
        Interceptor[] plugins = new Interceptor[0];
        factoryBean.setPlugins(plugins);
        return factoryBean;
    }
}
