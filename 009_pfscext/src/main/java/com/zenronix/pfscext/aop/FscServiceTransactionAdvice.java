/*
 * Builds transaction handling for the service layers as Spring beans. Two TransactionInterceptor
 * beans share the injected PlatformTransactionManager, and each is bound to an AspectJ pointcut
 * through a DefaultPointcutAdvisor. Methods under service.busi get name-based rules: listed
 * prefixes and patterns run in a required transaction that rolls back on any Throwable and times
 * out after 150 seconds, and every other name runs read-only with any current transaction
 * suspended. Methods under service.comb get only that read-only, not-supported rule.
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
@Order(value = 10)
public class FscServiceTransactionAdvice {

	/**
	 * Matches any method of any type in service.busi or its subpackages.
	 */
	private static final String TRANSACTION_POINTCUT = "execution(* com.zenronix.pfscext.service.busi..*(..))";
	// 相对于busi层的之上的服务
	private static final String NON_TRANSACTION_POINTCUT = "execution(* com.zenronix.pfscext.service.comb..*(..))";
	/**
	 * Single transaction manager used by both interceptors built below.
	 */
	private final PlatformTransactionManager transactionManager;

	@Autowired
	public FscServiceTransactionAdvice(PlatformTransactionManager transactionManager) {
		this.transactionManager = transactionManager;
	}

	@Bean
	public TransactionInterceptor txAdvice() {
		NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();

		// 只读事务，不做更新操作
		RuleBasedTransactionAttribute readOnlyRule = new RuleBasedTransactionAttribute();
		readOnlyRule.setReadOnly(true);
		// NOT_SUPPORTED suspends a surrounding transaction and runs without one; readOnly only
		// marks the execution as read-only for the manager.
		readOnlyRule.setPropagationBehavior(TransactionDefinition.PROPAGATION_NOT_SUPPORTED);

		// 当前存在事务就使用当前事务，当前没有事务就开启事务
		RuleBasedTransactionAttribute requireRule = new RuleBasedTransactionAttribute();
		// A rollback rule on Throwable makes checked exceptions roll back too, whereas the default
		// rule rolls back only on RuntimeException and Error.
		requireRule.setRollbackRules(Collections.singletonList(new RollbackRuleAttribute(Throwable.class)));
		requireRule.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		// Timeout in seconds for the transaction started under this rule.
		requireRule.setTimeout(150);

		// 设置拦截的方法
		Map<String, TransactionAttribute> txMap = new HashMap<>(16);
		//新增
		txMap.put("create*", requireRule);
		txMap.put("register*", requireRule);
		//编辑
		txMap.put("update*", requireRule);
        // Keys are method-name patterns with * as a wildcard at the start or end; all of these map
        // to the same required rule object.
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
        txMap.put("execute*",requireRule);   
        txMap.put("chng*",requireRule); 
        txMap.put("lock*",requireRule); 
        txMap.put("unlock*",requireRule); 
        txMap.put("derate*",requireRule); 
        txMap.put("calc*",requireRule); 
        txMap.put("into*",requireRule); 
        txMap.put("out*",requireRule); 
        txMap.put("preempted*",requireRule); 
        txMap.put("occupy*",requireRule);  
        txMap.put("logout*",requireRule); 
        txMap.put("reLogin*",requireRule); 
        txMap.put("delayOcp*",requireRule); 
        txMap.put("relSelection*",requireRule); 
        txMap.put("relPreempted*",requireRule); 
        txMap.put("exec*",requireRule);
        txMap.put("reconcile*",requireRule);
        //查询 
        txMap.put("get*", requireRule);
        txMap.put("auth*",requireRule);
        txMap.put("zhi*",requireRule);
        // Suffix pattern: matches names ending in Verify, such as payVerify.
        txMap.put("*Verify",requireRule);
        txMap.put("apply*",requireRule);
        txMap.put("deal*",requireRule);
        txMap.put("submit*",requireRule);
        txMap.put("balance*",requireRule);
		//readonly
		txMap.put("*", readOnlyRule);
		source.setNameMap(txMap);
		return new TransactionInterceptor(transactionManager, source);
	}
	
	@Bean
	public Advisor txAdviceAdvisor() {
		AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
		pointcut.setExpression(TRANSACTION_POINTCUT);
		// Binds the name-based interceptor to every busi method; the rule map then picks the
		// attribute per method name.
		return new DefaultPointcutAdvisor(pointcut, txAdvice());
	}
	
	/**
	 * 创建非事务方法
	 * @return
	 */
	@Bean
	 public TransactionInterceptor nonTxAdvice() {
		 // Same read-only, not-supported rule as in txAdvice, but with no write patterns.
		 NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();
		 // 只读事务，不做更新操作
		 RuleBasedTransactionAttribute readOnlyRule = new RuleBasedTransactionAttribute();
		 readOnlyRule.setReadOnly(true);
		 readOnlyRule.setPropagationBehavior(TransactionDefinition.PROPAGATION_NOT_SUPPORTED);
		 // 设置拦截的方法
		 Map<String, TransactionAttribute> txMap = new HashMap<>(4);
		 // 只读
		 txMap.put("*", readOnlyRule);
		 source.setNameMap(txMap);
		 return new TransactionInterceptor(transactionManager, source);
	   }
	
	@Bean
	public Advisor nonTxAdviceAdvisor() {
		AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
		pointcut.setExpression(NON_TRANSACTION_POINTCUT);
		// Applies the non-transactional interceptor to every method under service.comb and its
		// subpackages.
		return new DefaultPointcutAdvisor(pointcut,nonTxAdvice());
	}

}
