/*
 * Wires Spring transactions onto service methods by method name instead of annotations. txAdvice
 * builds an interceptor that gives write-style names a required transaction, rolled back on any
 * Throwable and limited to 600 seconds, and gives every other name a read-only rule that runs
 * without a transaction. txAdviceAdvisor applies that interceptor to the busi and activity service
 * packages. nonTxAdvice and nonTxAdviceAdvisor cover the comb package with the read-only rule
 * alone, and both interceptors share the one injected transaction manager.
 */
package com.zenronix.pfscext.aop;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.annotation.Aspect;
import org.springframework.aop.Advisor;
import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.interceptor.NameMatchTransactionAttributeSource;
import org.springframework.transaction.interceptor.RollbackRuleAttribute;
import org.springframework.transaction.interceptor.RuleBasedTransactionAttribute;
import org.springframework.transaction.interceptor.TransactionAttribute;
import org.springframework.transaction.interceptor.TransactionInterceptor;

/**
 * 应收项目服务事务通知配置类
 *
 */
@Aspect
@Component
@Order(10)
public class FscServiceTransactionAdvice {
    /**
     * 需要有事务的方法范围
     */
    private static final String TRANSACTION_POINTCUT = "execution(* com.zenronix.pfscext.service.busi..*(..)) || execution(* com.zenronix.pfscext.service.activity..*(..))";
    /**
     * 不需要事务的方法范围
     */
    private static final String NON_TRANSACTION_POINTCUT = "execution(* com.zenronix.pfscext.service.comb..*(..))";
    /**
     * Shared by both interceptors, so the transactional and the non-transactional methods are
     * driven by the same manager.
     */
    private final PlatformTransactionManager transactionManager;

    @Autowired
    public FscServiceTransactionAdvice(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    /**
     * 事务处理
     * @return TransactionInterceptor
     */
    @Bean
    public TransactionInterceptor txAdvice() {
        // 定义一个方法切面属性源
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();

        // 只读规则
        RuleBasedTransactionAttribute readOnlyRule = new RuleBasedTransactionAttribute();
        // 设置只读事务，优化insert、update、delete、select语句（不适用数据库本身就存在只读权限的方法）
        readOnlyRule.setReadOnly(true);
        // 设置事务传播特性:PROPAGATION_NOT_SUPPORTED=4,总是非事务的方式运行
        readOnlyRule.setPropagationBehavior(TransactionDefinition.PROPAGATION_NOT_SUPPORTED);

        // 设置增删改方法都必须是支持事务的
        RuleBasedTransactionAttribute requireRule = new RuleBasedTransactionAttribute();
        // 设置方法抛出异常时回滚
        requireRule.setRollbackRules(Collections.singletonList(new RollbackRuleAttribute(Throwable.class)));
        // 设置事务传播特性,:PROPAGATION_REQUIRED=0,支持当前事务，如果当前没有事务，就新建一个事务
        requireRule.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        //超时时间设置
        requireRule.setTimeout(600);

        // Keys are method-name patterns with '*' at the start or end. When a name fits several
        // keys, NameMatchTransactionAttributeSource tries an exact match first and then takes the
        // longest matching key. 'createOrder' fits both 'create*' and '*', so it gets requireRule,
        // while 'queryOrder' fits only '*' and gets readOnlyRule.
        Map<String, TransactionAttribute> txMap = new HashMap<>(16);
        // 必须支持事务的方法
        txMap.put("create*", requireRule);
        txMap.put("register*", requireRule);
        txMap.put("update*", requireRule);
        txMap.put("delete*", requireRule);
        txMap.put("insert*", requireRule);
        txMap.put("add*", requireRule);
        txMap.put("modify*", requireRule);
        txMap.put("process*", requireRule);
        txMap.put("adjust*", requireRule);
        txMap.put("save*", requireRule);
        txMap.put("cancel*", requireRule);
        txMap.put("change*", requireRule);
        txMap.put("notify*", requireRule);
        txMap.put("break*", requireRule);
        txMap.put("marking*", requireRule);
        txMap.put("make*", requireRule);
        txMap.put("execute*", requireRule);
        txMap.put("chng*", requireRule);
        txMap.put("lock*", requireRule);
        txMap.put("unlock*", requireRule);
        txMap.put("derate*", requireRule);
        txMap.put("calc*", requireRule);
        txMap.put("into*", requireRule);
        txMap.put("out*", requireRule);
        txMap.put("preempted*", requireRule);
        txMap.put("occupy*", requireRule);
        txMap.put("logout*", requireRule);
        txMap.put("reLogin*", requireRule);
        txMap.put("delayOcp*", requireRule);
        txMap.put("relSelection*", requireRule);
        txMap.put("relPreempted*", requireRule);
        // 'exec*' also covers every name that 'execute*' covers; both map to requireRule, so the
        // overlap does not change the outcome.
        txMap.put("exec*", requireRule);
        txMap.put("reconcile*",requireRule);
        // Because 'get*' is longer than '*', getter-style names such as 'getBill' run in a
        // required, writable transaction rather than under the read-only rule.
        txMap.put("get*",requireRule);
        txMap.put("auth*",requireRule);
        txMap.put("zhi*",requireRule);
        // Suffix pattern: it matches any name ending in 'Verify', such as 'invoiceVerify',
        // whatever the prefix.
        txMap.put("*Verify",requireRule);
        txMap.put("apply*",requireRule);
        txMap.put("deal*",requireRule);
        txMap.put("generate*",requireRule);

        // 其它只读
        txMap.put("*", readOnlyRule);

        // 设置方法切面属性源
        source.setNameMap(txMap);
        // On each intercepted call, the interceptor looks up the invoked method's name in source
        // and applies the matching rule through transactionManager. requireRule joins a caller's
        // transaction if there is one (REQUIRED), while readOnlyRule (NOT_SUPPORTED) suspends any
        // running transaction while the call lasts.
        return new TransactionInterceptor(transactionManager, source);
    }

    /**
     * 使用 advisor 的方式完成AOP的织入
     * @return Advisor
     */
    @Bean
    public Advisor txAdviceAdvisor() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        // '..' after a package name takes in its subpackages too, and '* ...(..)' accepts any
        // return type and any parameters, so every method of every type in those packages is
        // advised.
        pointcut.setExpression(TRANSACTION_POINTCUT);
        // The pointcut decides which classes are advised; the name map inside the interceptor
        // decides the rule for each method.
        return new DefaultPointcutAdvisor(pointcut, txAdvice());
    }

    /**
     * 不需要事务的处理
     * @return TransactionInterceptor
     */
    @Bean
    public TransactionInterceptor nonTxAdvice() {
        // 定义一个方法切面属性源
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();
        // 只读规则
        RuleBasedTransactionAttribute readOnlyRule = new RuleBasedTransactionAttribute();
        // 设置只读事务，优化insert、update、delete、select语句（不适用数据库本身就存在只读权限的方法）
        readOnlyRule.setReadOnly(true);
        // 设置事务传播特性:PROPAGATION_NOT_SUPPORTED=4,总是非事务的方式运行
        readOnlyRule.setPropagationBehavior(TransactionDefinition.PROPAGATION_NOT_SUPPORTED);
        // A lone '*' key makes every comb method read-only and non-transactional, so work done
        // inside one takes no part in a calling method's transaction.
        Map<String, TransactionAttribute> txMap = new HashMap<>(4);
        // 只读
        txMap.put("*", readOnlyRule);
        // 设置方法切面属性源
        source.setNameMap(txMap);
        return new TransactionInterceptor(transactionManager, source);
    }
    /**
     * 加载不需要事务的处理
     * @return Advisor
     */
    @Bean
    public Advisor nonTxAdviceAdvisor() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        // Matches comb and its subpackages, which neither expression in TRANSACTION_POINTCUT
        // names, so the two advisors do not overlap.
        pointcut.setExpression(NON_TRANSACTION_POINTCUT);
        return new DefaultPointcutAdvisor(pointcut, nonTxAdvice());
    }
}
