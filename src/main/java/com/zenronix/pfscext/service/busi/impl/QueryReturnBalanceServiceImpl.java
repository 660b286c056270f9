/*
 * Returns the data for a supplier's deposit refund request. It reads the balance of the supplier's
 * account with object type 00, sums the supplier's change-log amounts with item type 06, and adds
 * the supplier name. Both lookups go through BalanceMapper and the name comes from
 * OrganizationInfoService. A missing supplier id or a missing account aborts with code 18001
 * before the response is filled.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.QueryReturnBalanceService;
import com.zenronix.pfscext.api.busi.bo.QueryReturnBalanceReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryReturnBalanceRspBo;
import com.zenronix.pfscext.dao.BalanceMapper;
import com.zenronix.pfscext.dao.po.Balance;
import com.zenronix.pfscext.dao.po.BalanceChngLog;
import com.zenronix.pfscext.dao.po.BalanceChngLogPo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface
        = QueryReturnBalanceService.class)
public class QueryReturnBalanceServiceImpl implements QueryReturnBalanceService {

    private static final Logger logger = LoggerFactory.getLogger(QueryReturnBalanceServiceImpl.class);
    @Autowired
    private BalanceMapper balanceMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Override
    public QueryReturnBalanceRspBo queryReturnBalanceBySupId(QueryReturnBalanceReqBo reqBo) {
        if (logger.isDebugEnabled()) {
            logger.debug("申请退还保证金详情查询服务入参：" + reqBo.toString());
        }
        // A null supplier id means the caller is not a supplier, so the request is refused before
        // any query runs.
        if (reqBo.getSupId() == null) {
            throw new PfscExtBusinessException("18001", "供应商保证金管理申请退还保证金详情查询---该用户非供应商");
        }

        QueryReturnBalanceRspBo rspBo = new QueryReturnBalanceRspBo();
        // 账户余额表里查到余额
        Balance balance = new Balance();
        balance.setObjId(reqBo.getSupId());
        balance.setObjType("00");
        // The query object carries the supplier id and object type; a null result means no account
        // exists and aborts with the same code 18001.
        Balance balance1 = balanceMapper.selectByBalance(balance);
        if (balance1 == null) {
            throw new PfscExtBusinessException("18001", "供应商保证金管理申请退还保证金详情查询---该用户没有余额账户");
        }
        rspBo.setBalance(balance1.getBalance());
        // 从余额变动流水表中查出类型为06的记录并累加金额
        BalanceChngLogPo balanceChngLogPo = new BalanceChngLogPo();
        balanceChngLogPo.setSupId(reqBo.getSupId());
        balanceChngLogPo.setItemType("06");
        List<BalanceChngLog> listByTerms = balanceMapper.getListByTerms(balanceChngLogPo);
        // A null list gives zero; an empty list also ends at zero because the loop adds nothing,
        // and entries of 50 and 70 give 120.
        if (listByTerms == null) {
            rspBo.setProjectAmt(BigDecimal.ZERO);
        } else {
            BigDecimal projectAmt = new BigDecimal(0);
            for (BalanceChngLog balanceChngLog : listByTerms) {
                BigDecimal itemAmt = balanceChngLog.getItemAmt();
                projectAmt = projectAmt.add(itemAmt);
            }
            rspBo.setProjectAmt(projectAmt);
            System.err.println(projectAmt);
        }
        // The supplier name is resolved last, only after both lookups have succeeded.
        String supplierStr = organizationInfoService.querySupplierName(reqBo.getSupId());
        rspBo.setRecName(supplierStr);
        return rspBo;
    }
}
