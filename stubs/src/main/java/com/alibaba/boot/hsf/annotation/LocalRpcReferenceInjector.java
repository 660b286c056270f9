// Stand-in for the HSF and Dubbo consumer side (no RPC host runs here): every field marked
// @HSFConsumer or Dubbo @Reference gets the local bean of its type, in this one process.
package com.alibaba.boot.hsf.annotation;

import org.springframework.beans.BeansException;
import org.springframework.beans.PropertyValues;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.InstantiationAwareBeanPostProcessor;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

@Component
public class LocalRpcReferenceInjector implements InstantiationAwareBeanPostProcessor, BeanFactoryAware {

    private ConfigurableListableBeanFactory beanFactory;

    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        this.beanFactory = (ConfigurableListableBeanFactory) beanFactory;
    }

    @Override
    public PropertyValues postProcessProperties(PropertyValues pvs, Object bean, String beanName) {
        ReflectionUtils.doWithFields(bean.getClass(), field -> {
            if (field.isAnnotationPresent(HSFConsumer.class)
                    || field.isAnnotationPresent(org.apache.dubbo.config.annotation.Reference.class)) {
                ReflectionUtils.makeAccessible(field);
                ReflectionUtils.setField(field, bean, beanFactory.getBeanProvider(field.getType()).getIfAvailable());
            }
        });
        return pvs;
    }
}
