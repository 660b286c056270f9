/*
 * Answers a balance query for a virtual sub-account by checking four required request fields,
 * mapping the request source to an accounting source, and loading the sub-account together with
 * its main account. From that record it builds a response with the balance, the remaining
 * overdraft and a flag saying whether the requested amount is covered. A missing field or a
 * missing sub-account ends the call with a PfscExtBusinessException carrying a code instead of a
 * response. The two injected collaborators are the only state the class keeps.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQryAccountBalanceService;
import com.zenronix.pfscext.api.busi.bo.BusiQryAccountBalanceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryAccountBalanceRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.SubAccountService;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQryAccountBalanceServiceImpl implements BusiQryAccountBalanceService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQryAccountBalanceServiceImpl.class);

    @Autowired
    private SubAccountService subAccountService;
    @Autowired
    private SourceMappingService sourceMappingService;

    @Override
    public BusiQryAccountBalanceRspBO busiQryAccount(BusiQryAccountBalanceReqBO busiQryAccountReqBO) {
        // The guard skips building the request's toString text unless debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug("查询账户余额业务服务入参："+ busiQryAccountReqBO.toString());
        }

        // Unit, source, purchase unit and book number are required. txnAmount is optional.
        if (busiQryAccountReqBO.getOperatingUnitNo() == null) {
            // Checks run in order and throw on the first null, so one call reports only one
            // missing field; empty strings pass these checks.
            throw new PfscExtBusinessException("0001", "查询账户余额业务服务-专业机构编号[operatingUnitNo]不能为空");
        }
        if (busiQryAccountReqBO.getSource() == null) {
            throw new PfscExtBusinessException("0001", "查询账户余额业务服务-来源[source]不能为空");
        }
        if (busiQryAccountReqBO.getPurchaseUnitNo() == null) {
            throw new PfscExtBusinessException("0001", "查询账户余额业务服务-采购单位编号[purchaseUnitNo]不能为空");
        }
        if (busiQryAccountReqBO.getPurchaseBookNo() == null) {
            throw new PfscExtBusinessException("0001", "查询账户余额业务服务-采购单位帐套编号[getPurchaseBookNo]不能为空");
        }

        // The request's source is mapped to the accounting source before the sub-account lookup.
        String targetSource = sourceMappingService.queryAccountingTargetSource(busiQryAccountReqBO.getSource());

        // 获取虚拟子账户信息
        SubAcctInfoExt withMainAccount = subAccountService.getWithMainAccount(busiQryAccountReqBO.getOperatingUnitNo(), targetSource, busiQryAccountReqBO.getPurchaseUnitNo(),
                busiQryAccountReqBO.getPurchaseBookNo(), null);
        if (withMainAccount == null) {
            // This logs the request's source, not the mapped one, and labels purchaseBookNo as
            // projectId.
            logger.debug(new StringBuilder("查询虚拟子账户入参为： operUnitNo=").append(busiQryAccountReqBO.getOperatingUnitNo()).append(", souce=").append(busiQryAccountReqBO.getSource())
                    .append(", purchaseUnitNo=").append(busiQryAccountReqBO.getPurchaseUnitNo()).append(", projectId=").append(busiQryAccountReqBO.getPurchaseBookNo())
                    .append(", serviceType= null").toString());
            // Code "18000" sets a missing sub-account apart from the "0001" input errors above.
            throw new PfscExtBusinessException("18000", "查询账户余额业务服务-原子服务异常：虚拟子账户不存在");
        }

        // Remaining overdraft is overdraft minus used overdraft, e.g. 50 - 20 = 30; a null
        // overdraft, used overdraft or balance throws a NullPointerException in these BigDecimal
        // calls.
        BusiQryAccountBalanceRspBO accountRspBO = new BusiQryAccountBalanceRspBO();

        // 获取虚拟子账户可用透支信息
        accountRspBO.setRemainOverDraft(withMainAccount.getOverdraft().subtract(withMainAccount.getUsedOverdraft()));
        // 获取虚拟子账户余额信息
        accountRspBO.setAcctBalance(withMainAccount.getBalance());
        // 计算可用余额信息
        BigDecimal amountCanUse = withMainAccount.getBalance().add(withMainAccount.getOverdraft());
        // 比较虚拟子账户可用余额信息是否大于等于当前交易金额
        if ((busiQryAccountReqBO.getTxnAmount() == null) || amountCanUse.compareTo(busiQryAccountReqBO.getTxnAmount()) < 0) {
            // The available total is balance plus the full overdraft limit, not the remaining
            // overdraft; with balance 100 and overdraft 50 the total is 150, so txnAmount 151 or
            // no txnAmount gives false.
            accountRspBO.setFlag(false);
        } else {
            // Equality counts as covered, so txnAmount 150 against a total of 150 gives true.
            accountRspBO.setFlag(true);
        }

        // Success codes are set only here, because every failure path above leaves by exception.
        accountRspBO.setRespCode("0000");
        accountRspBO.setRespDesc("成功");
        return accountRspBO;
    }
}
