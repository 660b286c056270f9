/*
 * Applies transaction rules by method name to two service package trees. Methods under the busi
 * tree go through an interceptor that maps name patterns to a read-write transaction, which joins
 * or opens a transaction, rolls back on any Throwable and times out after 150 seconds. Any other
 * busi method name falls back to a read-only, non-transactional setting. Every method under the
 * comb tree gets only that non-transactional setting, so when a comb method calls busi methods
 * through their proxies, each of those calls starts its own transaction rather than sharing one.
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

@Aspect
@Component
@Order(10)
public class FscServiceTransactionAdvice {


    /**
     * Matches every method of any type in the busi package and its subpackages; these get the
     * name-mapped rules built in txAdvice.
     */
    private static final String TRANSACTION_POINTCUT = "execution(* com.zenronix.pfscext.service.busi..*(..))";
    /**
     * Matches every method in the comb package and its subpackages, which get only the
     * non-transactional setting from nonTxAdvice.
     */
    private static final String NON_TRANSACTION_POINTCUT = "execution(* com.zenronix.pfscext.service.comb..*(..))";


    /**
     * Both interceptors use this one transaction manager.
     */
    private final PlatformTransactionManager transactionManager;

    @Autowired
    public FscServiceTransactionAdvice(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    @Bean
    public TransactionInterceptor txAdvice() {
        // The source picks an attribute by method name: an exact key first, else the matching
        // pattern with the longest text, so a pattern such as get* always beats the catch-all *.
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();

        /*只读事务，不做更新操作*/
        RuleBasedTransactionAttribute readOnlyTx = new RuleBasedTransactionAttribute();
        readOnlyTx.setReadOnly(true);
        // NOT_SUPPORTED suspends any transaction already open and runs the method without one; the
        // read-only flag is a hint passed to the transaction manager.
        readOnlyTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_NOT_SUPPORTED);

        /*默认事务，当前存在事务就使用当前事务，当前不存在事务就创建一个新的事务 */
        RuleBasedTransactionAttribute requiredTx = new RuleBasedTransactionAttribute();
        // Rolling back on Throwable widens Spring's default, which rolls back only on unchecked
        // exceptions and errors, so a checked exception also undoes the method's writes.
        requiredTx.setRollbackRules(
                Collections.singletonList(new RollbackRuleAttribute(Throwable.class)));


        requiredTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        // Timeout is in seconds.
        requiredTx.setTimeout(150);

        // Patterns use * as a wildcard at either end: createOrder matches create*, and checkVerify
        // matches *Verify.
        Map<String, TransactionAttribute> txMap = new HashMap<>(16);
        txMap.put("create*", requiredTx);
        txMap.put("register*", requiredTx);
        txMap.put("update*", requiredTx);
        txMap.put("delete*", requiredTx);
        txMap.put("insert*", requiredTx);
        txMap.put("add*", requiredTx);
        txMap.put("modify*", requiredTx);
        txMap.put("process*", requiredTx);
        txMap.put("adjust*", requiredTx);
        txMap.put("save*", requiredTx);
        txMap.put("cancel*", requiredTx);
        txMap.put("change*", requiredTx);
        txMap.put("notify*", requiredTx);
        txMap.put("break*", requiredTx);
        txMap.put("marking*", requiredTx);
        txMap.put("make*", requiredTx);
        txMap.put("execute*", requiredTx);
        txMap.put("chng*", requiredTx);
        txMap.put("lock*", requiredTx);
        txMap.put("unlock*", requiredTx);
        txMap.put("derate*", requiredTx);
        txMap.put("calc*", requiredTx);
        txMap.put("into*", requiredTx);
        txMap.put("out*", requiredTx);
        txMap.put("preempted*", requiredTx);
        txMap.put("occupy*", requiredTx);
        txMap.put("logout*", requiredTx);
        txMap.put("reLogin*", requiredTx);
        txMap.put("delayOcp*", requiredTx);
        txMap.put("relSelection*", requiredTx);
        txMap.put("relPreempted*", requiredTx);
        txMap.put("exec*", requiredTx);
        txMap.put("reconcile*", requiredTx);

        // These prefixes also get the read-write transaction, so a method such as getBalance runs
        // in a transaction rather than falling to the read-only default.
        txMap.put("get*", requiredTx);
        txMap.put("auth*", requiredTx);
        txMap.put("zhi*", requiredTx);
        txMap.put("*Verify", requiredTx);
        txMap.put("apply*", requiredTx);
        txMap.put("deal*", requiredTx);
        txMap.put("billing*", requiredTx);


        // Fallback for any name no other pattern matches, such as queryList, which then runs
        // outside any transaction.
        txMap.put("*", readOnlyTx);

        source.setNameMap(txMap);
        return new TransactionInterceptor(transactionManager, source);
    }


    @Bean
    public Advisor txAdviceAdvisor() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        pointcut.setExpression(TRANSACTION_POINTCUT);
        // Binds the name-mapped interceptor to the busi pointcut, so it only wraps methods in that
        // package tree.
        return new DefaultPointcutAdvisor(pointcut, txAdvice());
    }


    @Bean
    public TransactionInterceptor nonTxAdvice() {
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();

        /*只读事务，不做更新操作*/
        RuleBasedTransactionAttribute readOnlyTx = new RuleBasedTransactionAttribute();
        readOnlyTx.setReadOnly(true);
        readOnlyTx.setPropagationBehavior(TransactionDefinition.PROPAGATION_NOT_SUPPORTED);

        // Only the catch-all entry exists, so every comb method gets the same setting whatever its
        // name.
        Map<String, TransactionAttribute> txMap = new HashMap<>(4);
        txMap.put("*", readOnlyTx);

        source.setNameMap(txMap);

        return new TransactionInterceptor(transactionManager, source);
    }

    @Bean
    public Advisor nonTxAdviceAdvisor() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        pointcut.setExpression(NON_TRANSACTION_POINTCUT);
        // Through this advisor, a comb method called via its proxy never runs inside a
        // transaction; its transactional work has to happen in the busi methods it calls.
        return new DefaultPointcutAdvisor(pointcut, nonTxAdvice());
    }


}
