// Stand-in for the outside job scheduler, which calls execute() of each job class (no caller of
// its own is in the code): every bean of package com.zenronix.pfscext.job gets its execute() called
// at the interval that application.yml sets (job-scheduler.interval-ms).
package com.zenronix.pfscext.stub.job;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.config.FixedDelayTask;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

@Component
@EnableScheduling
public class JobScheduler implements SchedulingConfigurer {

    private final ApplicationContext context;

    private final long intervalMs;

    public JobScheduler(ApplicationContext context, @Value("${job-scheduler.interval-ms}") long intervalMs) {
        this.context = context;
        this.intervalMs = intervalMs;
    }

    @Override
    public void configureTasks(ScheduledTaskRegistrar registrar) {
        for (String name : context.getBeanDefinitionNames()) {
            Class<?> type = context.getType(name);
            if (type != null && type.getName().startsWith("com.zenronix.pfscext.job.")) {
                Object job = context.getBean(name);
                registrar.addFixedDelayTask(new FixedDelayTask(() -> ReflectionUtils.invokeMethod(
                        ReflectionUtils.findMethod(type, "execute"), job), intervalMs, intervalMs));
            }
        }
    }
}
