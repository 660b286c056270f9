/*
 * Declares Spring AOP advisors that wrap service-layer methods in transaction handling chosen by
 * method name. Methods of classes under busi.impl go through txAdvice. There, names with a listed
 * prefix or suffix run in a required transaction that rolls back on any Throwable and times out
 * after 5 seconds, and every other name runs without a transaction. Methods under comb.impl and
 * atom go through nonTxAdvice, which applies only the non-transactional read-only rule. Both
 * interceptors use the one injected transaction manager.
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
 * 服务层事务配置
 */
@Aspect
@Component
@Order(10)
public class FscServiceTransactionAdvice {

    /**
     * 事务顾问PointCut
     */
    private static final String TRANSACTION_POINTCUT = "execution(* com.zenronix.pfscext.service.busi.impl..*(..))";
    /**
     * 非事务顾问PointCut
     */
    private static final String NON_TRANSACTION_POINTCUT =
            "execution(* com.zenronix.pfscext.service.comb.impl..*(..)) "
                    + "|| execution(* com.zenronix.pfscext.service.atom..*(..))";

    /**
     * 事务管理器
     */
    private final PlatformTransactionManager transactionManager;

    /**
     * The injected manager is kept for the life of the bean and handed to both interceptors built
     * below.
     */
    @Autowired
    public FscServiceTransactionAdvice(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    @Bean
    public TransactionInterceptor txAdvice() {
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();
        // PROPAGATION_NOT_SUPPORTED suspends any transaction already open on the calling thread
        // and runs the method without one; the read-only flag is passed on as a hint.
        RuleBasedTransactionAttribute readOnlyRule = new RuleBasedTransactionAttribute();
        readOnlyRule.setReadOnly(true);
        readOnlyRule.setPropagationBehavior(TransactionDefinition.PROPAGATION_NOT_SUPPORTED);
        RuleBasedTransactionAttribute requireRule = new RuleBasedTransactionAttribute();
        // A rollback rule on Throwable makes checked exceptions roll back too, not only the
        // runtime exceptions and errors that roll back by default.
        requireRule.setRollbackRules(Collections.singletonList(new RollbackRuleAttribute(Throwable.class)));
        requireRule.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        // The timeout is in seconds.
        requireRule.setTimeout(5);
        // Keys are name patterns with a leading or trailing wildcard. When several keys match,
        // NameMatchTransactionAttributeSource picks the longest one, so updateOrder matches both
        // update* and * and gets requireRule from update*.
        Map<String, TransactionAttribute> txMap = new HashMap<>(16);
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
        txMap.put("exec*", requireRule);
        txMap.put("reconcile*", requireRule);
        txMap.put("get*", requireRule);
        txMap.put("auth*", requireRule);
        txMap.put("zhi*", requireRule);
        // This is the only suffix pattern, so auditVerify matches *Verify even though it starts
        // with no listed prefix.
        txMap.put("*Verify", requireRule);
        txMap.put("apply*", requireRule);
        txMap.put("deal*", requireRule);
        // As the shortest pattern, this key wins only when no prefix or suffix key matches;
        // queryList, for example, falls here and runs without a transaction.
        txMap.put("*", readOnlyRule);
        source.setNameMap(txMap);
        return new TransactionInterceptor(transactionManager, source);
    }

    @Bean
    public Advisor txAdviceAdvisor() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        // Covers every method of any type in busi.impl or its subpackages, whatever its return
        // type and arguments.
        pointcut.setExpression(TRANSACTION_POINTCUT);
        return new DefaultPointcutAdvisor(pointcut,
                                          txAdvice());
    }

    @Bean
    public TransactionInterceptor nonTxAdvice() {
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();
        RuleBasedTransactionAttribute readOnlyRule = new RuleBasedTransactionAttribute();
        readOnlyRule.setReadOnly(true);
        readOnlyRule.setPropagationBehavior(TransactionDefinition.PROPAGATION_NOT_SUPPORTED);
        Map<String, TransactionAttribute> txMap = new HashMap<>(4);
        // A single catch-all entry, so every intercepted method name gets the same
        // non-transactional rule.
        txMap.put("*", readOnlyRule);
        source.setNameMap(txMap);
        return new TransactionInterceptor(transactionManager, source);
    }

    @Bean
    public Advisor nonTxAdviceAdvisor() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        // A match on either expression is enough; the atom pattern covers the whole atom package
        // tree, not only an impl subpackage.
        pointcut.setExpression(NON_TRANSACTION_POINTCUT);
        return new DefaultPointcutAdvisor(pointcut,
                                          nonTxAdvice());
    }
}
