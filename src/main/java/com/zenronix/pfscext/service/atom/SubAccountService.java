/*
 * Contract for sub-account records: create, load by number, modify, list by an example record,
 * fetch joined with main-account data, and move amounts between two accounts.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.po.SubAcctInfo;

import java.math.BigDecimal;
import java.util.List;

public interface SubAccountService {
    
    SubAcctInfo addSubAccount(SubAcctInfo acctInfo);
    
    SubAcctInfo loadSubAccount(String subAccountNo);
    
    SubAcctInfo modifySubAccount(SubAcctInfo acctInfo);
    
    List<SubAcctInfo> listSubAccount(SubAcctInfo record);
    
    SubAcctInfoExt getWithMainAccount(String subAccountNo);

    /**
     * Second lookup that finds the sub-account from organisation, account type, order and purchase
     * project values rather than from an account number.
     */
    SubAcctInfoExt getWithMainAccount(Long orgId, String acctType, Long orderId, Long purProjectId, Integer purProjectType);

    /**
     * Moves tranAmt from payAccountNo to receiveAccountNo under businessSsn, and passes the three
     * boolean flags on to the implementation.
     */
    String accountTransfer(String payAccountNo, String receiveAccountNo, BigDecimal tranAmt, long businessSsn, String amountClass, boolean settleBackSubAccount, boolean checkAmount, boolean notifyCredit);

    /**
     * 查询子账号名称
     * @param acctNo 账号信息
     * @return 户名
     */
    String getAcctName(String acctNo);
}
