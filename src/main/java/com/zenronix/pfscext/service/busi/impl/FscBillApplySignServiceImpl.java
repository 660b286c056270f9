/*
 * Marks an invoicing application as signed for. After validating the request and requiring the
 * supplier flag, it moves the application from the sent status to the signed-in status and stamps
 * the sign date.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscBillApplySignService;
import com.zenronix.pfscext.api.busi.bo.FscBillApplySignReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplySignRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 发票申请签收接口
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscBillApplySignService.class)
public class FscBillApplySignServiceImpl implements FscBillApplySignService {
    private static final Logger logger = LoggerFactory.getLogger(FscBillApplySignServiceImpl.class);
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * Requires isProfessionalOrgExt to be exactly "2"; any other value, including null, is
     * rejected with code 18000.
     */
    @Override
    public FscBillApplySignRspBO dealInvoiceSign(FscBillApplySignReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("叮当发票申请签收：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if (reqBO.getApplyNo() == null || reqBO.getApplyNo().isEmpty()) {
            throw new com.zenronix.pfscext.exception.PfscExtBusinessException("0001", "入参签收单号为空");
        }
        if (!("2".equals(reqBO.getIsProfessionalOrgExt()))) {
            throw new PfscExtBusinessException("18000", "只能是供应商");
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(reqBO.getApplyNo());
        if (null != billApplyInfo) {
            // Only an application in SEND_BILL may be signed, so a second call on an already
            // signed application fails instead of resetting the sign date.
            if (billApplyInfo.getBillStatus().equals(BillStatus.SEND_BILL.getCode())) {
                billApplyInfo.setSignDate(new Date());
                billApplyInfo.setBillStatus(BillStatus.SIGNED_IN.getCode());
                // The loaded record is written back by its key, carrying the new status and date.
                billApplyInfoMapper.updateByPrimaryKey(billApplyInfo);
                // The success response is returned without a response code being set here.
                return new FscBillApplySignRspBO();
            } else {
                throw new PfscExtBusinessException("18000", "发票的状态必须是" + BillStatus.SEND_BILL + "状态");
            }
        } else {
            throw new PfscExtBusinessException("18000", "发票申请信息不存在");
        }
    }
}
