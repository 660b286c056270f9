/*
 * Moves money between two sub-accounts by debiting one and crediting the other. Each step writes a
 * transaction log entry and then updates the account's balance and used overdraft. tranProcess
 * runs the pair in a new transaction that rolls back on any Throwable, so a failed credit also
 * undoes the debit. tranProcessWithoutTransactional runs the same steps inside whatever
 * transaction the caller has. In both, the debit runs first, so a rejected withdrawal, such as one
 * with insufficient funds, ends the call before the target account is touched.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.enums.SubAccountStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service("accountTransferService")
public class AccountTransferService {
	private static final Log logger = LogFactory.getLog(AccountTransferService.class);

	@Autowired
	private SubAcctInfoMapper subAcctInfoMapper;
	@Autowired
	private SubAccountTransLogService acTransLog;

	/**
	 * 独立事务执行两个账户之间的转账
	 *
	 * @param fromAcctNo
	 * @param toAcctNo
	 * @param amount
	 * @param busiTxnNo
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = Throwable.class)
	public void tranProcess(String fromAcctNo, String toAcctNo, BigDecimal amount, long busiTxnNo, boolean canOverDraft) {
		if (logger.isDebugEnabled()) {
			logger.debug("--子账户转账(独立事务),转出:" + fromAcctNo + ",转入:" + toAcctNo + ",金额:" + amount + ",业务号:" + busiTxnNo);
		}
		// canOverDraft only affects the source account's available-balance check; the deposit side
		// has no limit.
		withdrawal(fromAcctNo, amount, busiTxnNo, canOverDraft);
		deposit(toAcctNo, amount, busiTxnNo);
		if (logger.isDebugEnabled()) {
			logger.debug("--子账户转账完成(独立事务),业务号:" + busiTxnNo);
		}
	}

	/**
	 * 不使用事务执行转账
	 *
	 * @param fromAcctNo
	 * @param toAcctNo
	 * @param amount
	 * @param busiTxnNo
	 */
	public void tranProcessWithoutTransactional(String fromAcctNo, String toAcctNo, BigDecimal amount, long busiTxnNo, boolean canOverDraft) {
		if (logger.isDebugEnabled()) {
			logger.debug("--子账户转账,转出:" + fromAcctNo + ",转入:" + toAcctNo + ",金额:" + amount + ",业务号:" + busiTxnNo);
		}

		// Same order and checks as tranProcess; whether both steps commit together depends on the
		// caller's transaction.
		withdrawal(fromAcctNo, amount, busiTxnNo, canOverDraft);
		deposit(toAcctNo, amount, busiTxnNo);

		if (logger.isDebugEnabled()) {
			logger.debug("--子账户转账完成,业务号:" + busiTxnNo);
		}

	}

	/**
	 * Credits an active account and returns the accounting serial number from the log. A blank
	 * account or non-positive amount gives code 0001, a missing account 18001 and an inactive one
	 * 18003.
	 */
	private long deposit(String subAcctNo, BigDecimal amount, long txnNo) {
		if (!StringUtils.hasText(subAcctNo)) {
			throw new PfscExtBusinessException("0001", "存入失败,账号必须输入");
		}
		if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
			throw new PfscExtBusinessException("0001", "存入失败,金额必须大于0");
		}

		SubAcctInfo subAcctInfo = subAcctInfoMapper.selectLockPrimaryKey(subAcctNo);
		if (subAcctInfo == null) {
			logger.error("子账号存入处理失败,子账号" + subAcctNo + "不存在");
			throw new PfscExtBusinessException("18001", "存入失败,账号不存在");
		}
		if (!SubAccountStatus.ACTIVED.getCode().equals(subAcctInfo.getStatus())) {
			logger.error("子账号存入处理失败,子账号" + subAcctNo + "不在启用状态");
			throw new PfscExtBusinessException("18003", "存入失败,目前" + subAcctInfo.getSubAcctName() + "账号不在启用状态");
		}

		BigDecimal bal = subAcctInfo.getBalance();
		BigDecimal newBal = bal.add(amount);//存入后余额
		// Used overdraft is the negative part of the new balance: -50 plus 30 gives -20 with
		// overdraft 20, while -50 plus 80 gives 30 with overdraft 0.
		BigDecimal userdOverdraft = newBal.negate();
		if (newBal.compareTo(BigDecimal.ZERO) >= 0) {//如果补充后余额不小于0则透支额度为0
			userdOverdraft = BigDecimal.ZERO;
		}
		// The CR entry records the balances before and after and is written before the account
		// update; its serial number is returned.
		long acctingSn = acTransLog.addLog(subAcctNo, "CR", subAcctInfo.getCcy(), txnNo, amount, bal, newBal);
		// Only the key, balance and used overdraft are set, so the selective update leaves the
		// other columns as they were.
		SubAcctInfo forUpdate = new SubAcctInfo();
		forUpdate.setSubAcctNo(subAcctNo);
		forUpdate.setBalance(newBal);
		forUpdate.setUsedOverdraft(userdOverdraft);
		subAcctInfoMapper.updateByPrimaryKeySelective(forUpdate);
		if (logger.isDebugEnabled()) {
			logger.debug("Deposit(存款) success," + "acNo=" + subAcctNo + ",amount=" + amount + ",acTransSeqNo=" + acctingSn);
		}
		return acctingSn;
	}

	/**
	 * Debits an active account using the same validation codes as deposit, plus 18000 when the
	 * amount exceeds the available balance from getValidBalance(allowOverdraft).
	 */
	private long withdrawal(String subAcctNo, BigDecimal amount, long txnNo, boolean allowOverdraft) {
		if (!StringUtils.hasText(subAcctNo)) {
			throw new PfscExtBusinessException("0001", "提取失败,账号必须输入");
		}
		if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
			throw new PfscExtBusinessException("0001", "提取失败,金额必须大于0");
		}

		SubAcctInfo subAcctInfo = subAcctInfoMapper.selectLockPrimaryKey(subAcctNo);
		if (subAcctInfo == null) {
			logger.error("子账号提取处理失败,子账号" + subAcctNo + "不存在");
			throw new PfscExtBusinessException("18001", "提取失败,账号不存在");
		}
		if (!SubAccountStatus.ACTIVED.getCode().equals(subAcctInfo.getStatus())) {
			logger.error("子账号提取处理失败,子账号" + subAcctNo + "不在启用状态");
			throw new PfscExtBusinessException("18003", "提取失败,目前" + subAcctInfo.getSubAcctName() + "账号不在启用状态");
		}

		BigDecimal bal = subAcctInfo.getBalance();
		BigDecimal freeBal = subAcctInfo.getValidBalance(allowOverdraft);

		// An amount equal to the available balance passes; only a strictly larger amount is
		// rejected.
		if (freeBal.compareTo(amount) < 0) {
			logger.error("子账号扣款失败,余额不足,acctNo=" + subAcctNo + ",可用余额=" + freeBal.toString() + ",扣款=" + amount.toString());
			throw new PfscExtBusinessException("18000", "提取失败,可用余额不足");
		}

		// 更新余额
		BigDecimal newBal = bal.subtract(amount);//实际账户余额
		BigDecimal userdOverdraft = BigDecimal.ZERO;
		if (newBal.compareTo(BigDecimal.ZERO) < 0) {
			userdOverdraft = newBal.negate(); //已用透支额=实际账户余额负数部分
		}
		// Logged as DR in the account currency before the balance update, the same order as in
		// deposit.
		long acctingSn = acTransLog.addLog(subAcctNo, "DR", subAcctInfo.getCcy(), txnNo, amount, bal, newBal);
		SubAcctInfo forUpdate = new SubAcctInfo();
		forUpdate.setSubAcctNo(subAcctNo);
		forUpdate.setBalance(newBal);
		forUpdate.setUsedOverdraft(userdOverdraft);
		subAcctInfoMapper.updateByPrimaryKeySelective(forUpdate);
		if (logger.isDebugEnabled()) {
			logger.debug("Withdrawal(提款) success," + "acNo=" + subAcctNo + ",扣款=" + amount + ",acTransSeqNo=" + acctingSn
					+ ",新余额=" + newBal + ",已透支=" + userdOverdraft);
		}
		return acctingSn;
	}

}
