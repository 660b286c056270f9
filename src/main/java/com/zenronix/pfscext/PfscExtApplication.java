package com.zenronix.pfscext;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.FilterType;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.web.client.RestTemplate;

/**
 * Starts cnnc-fsc-ext-service: the program's beans (with the Dubbo providers and the job classes
 * among them), its mappers, aspects and async work, with the stand-ins of stubs/ for the RPC host and the maker's
 * plug-ins.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@EnableAspectJAutoProxy
@EnableAsync
@MapperScan("com.zenronix.pfscext.dao")
@ComponentScan(basePackages = {"com.zenronix", "com.ohaotian", "com.alibaba.boot.hsf", "jobscheduler"},
        nameGenerator = PfscExtApplication.UniqueBeanNameGenerator.class,
        includeFilters = {
                @ComponentScan.Filter(type = FilterType.ANNOTATION, classes = org.apache.dubbo.config.annotation.Service.class),
                @ComponentScan.Filter(type = FilterType.REGEX, pattern = "com\\.zenronix\\.pfscext\\.job\\..*Job")})
public class PfscExtApplication {

    public static void main(String[] args) {
        SpringApplication.run(PfscExtApplication.class, args);
    }

    @Bean
    public RestTemplate restTemplate() {
        return new RestTemplate();
    }

    /**
     * Classes of the same simple name in different packages (an API implementation and an external
     * client, say) are both beans: the second gets its full class name as bean name.
     */
    public static class UniqueBeanNameGenerator extends AnnotationBeanNameGenerator {
        @Override
        public String generateBeanName(BeanDefinition definition, BeanDefinitionRegistry registry) {
            String name = super.generateBeanName(definition, registry);
            return registry.containsBeanDefinition(name)
                    && !registry.getBeanDefinition(name).getBeanClassName().equals(definition.getBeanClassName())
                    ? definition.getBeanClassName() : name;
        }
    }
}
