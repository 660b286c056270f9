/*
 * Cancels a return registration: it checks the request, loads the record by bill number, requires
 * the uncommitted status, then writes the cancel status through the mapper and returns an empty
 * response. Every rejection here is a PfscExtBusinessException whose code separates input errors
 * ("0001") from lookup and state errors ("18001", "18003").
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.RegisterReturnCancelBusiService;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnCancelBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnCancelBusiRspBO;
import com.zenronix.pfscext.dao.RegisterReturnMapper;
import com.zenronix.pfscext.dao.po.RegisterReturnPO;
import com.zenronix.pfscext.enums.RegisterReturnStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能点：退票登记-取消退票登记的实现类
 * 入参：退票登记单号 billNo
 * 当退票登记单不存在的时候，抛出业务异常
 * 当退票登记的状态不为未提交时，抛出业务异常
 * 取消之后，将退票状态设置为取消
 */
@Service
public class RegisterReturnCancelBusiServiceImpl implements RegisterReturnCancelBusiService {

    private static final Logger log = LoggerFactory.getLogger(RegisterReturnCancelBusiServiceImpl.class);

    @Autowired
    private RegisterReturnMapper registerReturnMapper;


    @Override
    public RegisterReturnCancelBusiRspBO cancelRegisterReturn(final RegisterReturnCancelBusiReqBO reqBO) {
        RegisterReturnCancelBusiRspBO rspBO = new RegisterReturnCancelBusiRspBO();

        // Input is checked before any database access; an empty billNo string passes these checks
        // and goes on to the lookup.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "取消退票登记业务服务-入参对象不能为空");
        } else if (reqBO.getBillNo() == null) {
            throw new PfscExtBusinessException("0001", "取消退票登记业务服务-退票登记单号[billNo]不能为空");
        }

        final String billNo = reqBO.getBillNo();
        // A null result from this primary-key lookup means no record has this bill number.
        RegisterReturnPO registerReturnPO = registerReturnMapper.selectByPrimaryKey(billNo);

        if (registerReturnPO == null) {
            throw new PfscExtBusinessException("18001", "未查询到退票登记单【退票登记单号=" + billNo + "】");
        } else if (!RegisterReturnStatus.RETURN_STATUS_UNCOMMITED.getCode().equals(registerReturnPO.getStatus())) {
            throw new PfscExtBusinessException("18003", "只有未提交的退票登记单才允许取消");
        }

        // A fresh PO carrying only billNo and the new status is passed, so the update receives
        // just those two fields.
        RegisterReturnPO po = new RegisterReturnPO();
        po.setBillNo(billNo);
        po.setStatus(RegisterReturnStatus.RETURN_STATUS_CANCEL.getCode());
        // This line runs only when the record exists and was read as uncommitted.
        registerReturnMapper.updateReturnStatus(po);

        // No response code is set here, and every failure leaves by exception.
        return rspBO;
    }

}
