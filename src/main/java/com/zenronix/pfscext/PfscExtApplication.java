package com.zenronix.pfscext;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.FilterType;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * Starts cnnc-fsc-ext-service: the program's beans (and the Dubbo providers among them), its
 * mappers, aspects and async work, with the stand-ins of stubs/ for the RPC host and the maker's
 * plug-ins.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@EnableAspectJAutoProxy
@EnableAsync
@MapperScan("com.zenronix.pfscext.dao")
@ComponentScan(basePackages = {"com.zenronix", "com.ohaotian", "com.alibaba.boot.hsf"},
        includeFilters = @ComponentScan.Filter(type = FilterType.ANNOTATION,
                classes = org.apache.dubbo.config.annotation.Service.class))
public class PfscExtApplication {

    public static void main(String[] args) {
        SpringApplication.run(PfscExtApplication.class, args);
    }
}
