/*
 * When the feature switch is on, raises a date in the first argument of any method marked with
 * FscCommitDateLimit to a floor before the method runs. The annotation names the field and may
 * supply the floor; otherwise the configured timestamp is used. The field is read and written by
 * reflection on the argument object itself, so the caller's object changes too. The same argument
 * array is then passed to proceed.
 */
package com.zenronix.pfscext.aop;

import com.zenronix.pfscext.aop.annotation.FscCommitDateLimit;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * @Description 提交日期标准化时间配置
 ***/
@Aspect
@Component
public class FscCommitDateLimitAspect {

    private static final Logger log = LoggerFactory.getLogger(FscCommitDateLimitAspect.class);

    /**
     * Feature switch: the limit applies only when this property equals 1, which is also its value
     * when unset.
     */
    @Value("${FSC_ANNOTATION_COMMIT_DATE_LIMIT_EFFICIENT:1}")
    private String dataEfficient;
    /**
     * Floor used when the annotation's time is blank; only its yyyy-MM-dd part counts, because
     * parsing stops after the date.
     */
    @Value("${FSC_ANNOTATION_COMMIT_DATE_LIMIT_TIMESTAMP:2021-08-15 23:59:59}")
    private String TIMESTAMP;

    private final String EFFICIENT = "1";

    @Pointcut("@annotation(com.zenronix.pfscext.aop.annotation.FscCommitDateLimit)")
    public void fscCommitDateLimit() {
    }

    /**
     * Binds the annotation instance, so fieldName and time are read from the advised method.
     */
    @Around(value = "fscCommitDateLimit()&&@annotation(limit)")
    public Object around(ProceedingJoinPoint joinPoint, FscCommitDateLimit limit) throws Throwable {
        Object[] args = joinPoint.getArgs();
        log.debug("生效状态：{}", dataEfficient);
        if (EFFICIENT.equals(dataEfficient)) {
            String clazzName = joinPoint.getSignature().getDeclaringTypeName();
            String methodName = joinPoint.getSignature().getName();
            log.error("args:{}", args);
            log.error("clazzName:{}", clazzName);
            log.error("methodName:{}", methodName);

            log.debug("注解对象信息:{}", limit);
            if (null != args && args.length > 0) {
                Object obj = args[0];
                if (Objects.nonNull(obj) && StringUtils.hasText(limit.fieldName())) {
                    // getDeclaredField looks only at the argument's runtime class, not its
                    // superclasses, and throws NoSuchFieldException when the field is absent; that
                    // exception escapes before the target runs.
                    Field field = obj.getClass().getDeclaredField(limit.fieldName());
                    log.debug("参数的类型：{}", field.getType().getTypeName());
                    if (Objects.nonNull(field)) {
                        field.setAccessible(true);
                        String timestamp = limit.time();
                        if (!StringUtils.hasText(timestamp)) {
                            timestamp = TIMESTAMP;
                        }

                        Object fieldDate = field.get(obj);
                        log.debug("入参时间的原始值：{}.配置值：{}", fieldDate, timestamp);
                        // A date-only pattern reads the leading date and ignores any time after
                        // it, so 2021-08-15 23:59:59 becomes midnight of 2021-08-15.
                        SimpleDateFormat formatSource = new SimpleDateFormat("yyyy-MM-dd");
                        // For a Date field, a null or earlier value is replaced by the floor:
                        // 2021-08-01 becomes 2021-08-15 00:00, while 2021-09-01 is kept.
                        if (Date.class.getTypeName().equals(field.getType().getTypeName())) {
                            Date parse = formatSource.parse(timestamp);
                            Date paramDate = (Date) fieldDate;
                            if (Objects.isNull(fieldDate)) {
                                field.set(obj, parse);
                            } else if (paramDate.getTime() < parse.getTime()) {
                                field.set(obj, parse);
                            }
                        } else if (String.class.getTypeName().equals(field.getType().getTypeName())) {
                            String paramDateStr = (String) fieldDate;
                            Date parse = formatSource.parse(timestamp);
                            // A blank string is replaced by the floor written as yyyy-MM-dd
                            // followed by a literal 00:00:00, such as 2021-08-15 00:00:00.
                            if (!StringUtils.hasText(paramDateStr)) {
                                // 字段为String类型，写回格式化后的字符串
                                field.set(obj, new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(parse));
                            } else {
                                // 对 2020-12-31 00:00:00 这种格式进行处理
                                if (formatSource.parse(paramDateStr).getTime() < parse.getTime()) {
                                    // For example, 2020-12-31 00:00:00 is earlier than the floor
                                    // and is replaced; an equal or later date keeps its original
                                    // text.
                                    field.set(obj, new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(parse));
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whether or not the switch is on, with the possibly changed argument array.
        return joinPoint.proceed(args);
    }
}
