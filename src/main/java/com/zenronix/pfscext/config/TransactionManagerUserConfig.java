package com.zenronix.pfscext.config;

import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The program has one data source: its transaction manager ("transactionManager") is also the one that
 * BusiPlatfUseFeeBatchInvoiceApplyServiceImpl looks up as "transactionManagerUser".
 */
@Configuration
public class TransactionManagerUserConfig {

    @Bean
    public static BeanFactoryPostProcessor transactionManagerUserAlias() {
        return beanFactory -> beanFactory.registerAlias("transactionManager", "transactionManagerUser");
    }
}
