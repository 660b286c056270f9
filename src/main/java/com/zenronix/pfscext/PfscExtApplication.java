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
import org.springframework.boot.autoconfigure.web.servlet.WebMvcRegistrations;
import org.springframework.core.MethodParameter;
import org.springframework.core.annotation.AnnotatedElementUtils;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.stereotype.Controller;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodReturnValueHandler;
import org.springframework.web.method.support.ModelAndViewContainer;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerAdapter;
import org.springframework.web.servlet.mvc.method.annotation.RequestResponseBodyMethodProcessor;

import java.util.ArrayList;
import java.util.List;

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
@ComponentScan(basePackages = {"com.zenronix", "com.ohaotian", "com.alibaba.boot.hsf"},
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
     * The service implementations that are no controller (the HSF providers, the plain service beans) are reached
     * over HTTP by the path their Feign interface maps; like the REST implementations they answer their result as
     * the body.
     */
    @Bean
    public WebMvcRegistrations serviceImplementationBodies() {
        return new WebMvcRegistrations() {
            @Override
            public RequestMappingHandlerAdapter getRequestMappingHandlerAdapter() {
                return new RequestMappingHandlerAdapter() {
                    @Override
                    public void afterPropertiesSet() {
                        super.afterPropertiesSet();
                        List<HandlerMethodReturnValueHandler> handlers = new ArrayList<>(getReturnValueHandlers());
                        HandlerMethodReturnValueHandler body = handlers.stream()
                                .filter(RequestResponseBodyMethodProcessor.class::isInstance).findFirst().get();
                        handlers.add(0, new HandlerMethodReturnValueHandler() {
                            @Override
                            public boolean supportsReturnType(MethodParameter returnType) {
                                return !AnnotatedElementUtils.hasAnnotation(returnType.getContainingClass(), Controller.class);
                            }

                            @Override
                            public void handleReturnValue(Object value, MethodParameter returnType, ModelAndViewContainer container,
                                                          NativeWebRequest request) throws Exception {
                                body.handleReturnValue(value, returnType, container, request);
                            }
                        });
                        setReturnValueHandlers(handlers);
                    }
                };
            }
        };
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
