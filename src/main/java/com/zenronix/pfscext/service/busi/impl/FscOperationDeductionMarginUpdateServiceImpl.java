/*
 * Updates one deduction-margin record's overdue days and deduction flag, stamping it with the user
 * making the change. Five request fields are required and are checked in a fixed order, so the
 * first null one decides the message of the code 0001 exception. The record is written through
 * updateByPrimaryKey using a fresh PayDepositPO that holds only the key, the two values and the
 * updater fields. The response echoes the record ID with code 0000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginUpdateService;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginUpdateReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginUpdateRspBo;
import com.zenronix.pfscext.dao.PayDepositMapper;
import com.zenronix.pfscext.dao.po.PayDepositPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 划扣保证金维护服务实现类
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscOperationDeductionMarginUpdateService.class)
public class FscOperationDeductionMarginUpdateServiceImpl implements FscOperationDeductionMarginUpdateService {

    private static final Logger log = LoggerFactory.getLogger(FscOperationDeductionMarginUpdateServiceImpl.class);
    @Autowired
    private PayDepositMapper payDepositMapper;

    @Override
    public FscOperationDeductionMarginUpdateRspBo updateOperationDeductionMargin(FscOperationDeductionMarginUpdateReqBo reqBO) {
        FscOperationDeductionMarginUpdateRspBo rspBo = new FscOperationDeductionMarginUpdateRspBo();
        // The checks test only for null, so an empty username or a zero overdueDays passes; they
        // all run before any database work.
        if (null == reqBO.getOverdueDays()) {
            throw new PfscExtBusinessException("0001","逾期划扣时限不能为空！");
        }
        if (null == reqBO.getIsDeduction()) {
            throw new PfscExtBusinessException("0001","是否划扣不能为空！");
        }
        if (null == reqBO.getDeductionMarginId()) {
            throw new PfscExtBusinessException("0001","划扣保证金ID不能为空！");
        }
        if (null == reqBO.getUserId()) {
            throw new PfscExtBusinessException("0001","用户id不能为空！");
        }
        if (null == reqBO.getUsername()) {
            throw new PfscExtBusinessException("0001","用户名不能为空！");
        }
        Integer overdueDays = reqBO.getOverdueDays();
        Integer isDeduction = reqBO.getIsDeduction();
        String deductionMarginId = reqBO.getDeductionMarginId();
        // The PO is built from scratch rather than loaded, so it carries only the values set
        // below; what happens to its other columns is decided by the mapper's update statement.
        PayDepositPO payDepositPO = new PayDepositPO();
        payDepositPO.setIsDeduction(isDeduction);
        payDepositPO.setOverdueDays(overdueDays);
        payDepositPO.setDeductionMarginId(deductionMarginId);
        payDepositPO.setUpdateUserId(reqBO.getUserId());
        payDepositPO.setUpdateUserName(reqBO.getUsername());
        // Success is reported whatever row count this update returns, unlike the delete service,
        // which compares its count with the request.
        payDepositMapper.updateByPrimaryKey(payDepositPO);
        rspBo.setDeductionMarginId(deductionMarginId);
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("维护划扣保证金成功");
        return rspBo;
    }
}
