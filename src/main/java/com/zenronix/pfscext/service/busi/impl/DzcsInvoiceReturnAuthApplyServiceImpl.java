/*
 * Approves or rejects an electronic-supermarket return bill. It checks that authType is "0" or "1"
 * and that the required text fields are present. It then loads the bill and accepts it only in
 * TO_APPROVE or TO_RETURN status. Reason, remark, new status, opinion, approver name and time are
 * written in one selective update. Approval moves the bill to TO_RETURN and rejection moves it to
 * REJECTED, and the apply service above stops counting REJECTED bills' details as live returns.
 * Because TO_RETURN is also accepted, an approved bill can be approved again or rejected later.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnAuthApplyService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnAuthApplyReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * ID: DzcsInvoiceReturnAuthApplyServiceImpl 功能说明：退票审批服务（电子超市退票）
 */
@Service
public class DzcsInvoiceReturnAuthApplyServiceImpl implements DzcsInvoiceReturnAuthApplyService {

    private final static Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnAuthApplyServiceImpl.class);

    /**
     * Turns the request's userId into the approver name stored on the bill.
     */
    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Override
    public PfscExtRspBaseBO process(DzcsInvoiceReturnAuthApplyReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("退票审批服务（电子超市退票）入参：").append(reqBO).toString());
        }
        // 入参信息
        String authType = reqBO.getAuthType(); // 审核类型：0驳回；1通过；
        String billNo = reqBO.getBillNo(); // 退票申请单号
        String type = reqBO.getType(); // 退票原因
        String remark = reqBO.getRemark(); // 退票说明
        String authRemark = reqBO.getAuthRemark(); // 审批意见

        // 校验
        if (!"1".equals(authType) && !"0".equals(authType)) {
            throw new PfscExtBusinessException("0001", "authType不正确");
        }
        if (!StringUtils.hasText(billNo)) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }
        if (!StringUtils.hasText(type)) {
            throw new PfscExtBusinessException("0001", "退票原因不能为空");
        }
        // The remark is required here, unlike in the apply service, where it is optional.
        if (!StringUtils.hasText(remark)) {
            throw new PfscExtBusinessException("0001", "退票说明不能为空");
        }

        // The bill must exist. Its status is the only stored field read.
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }
        // 退票单的状态要“待审批”或者“待退票”
        if (!InvoiceReturnStatus.TO_APPROVE.getCode().equals(invoiceReturn.getStatus()) && !InvoiceReturnStatus.TO_RETURN.getCode().equals(invoiceReturn.getStatus())) {
            throw new PfscExtBusinessException("0001", "只有以下状态支持审批：" + enumsService.getDescr(InvoiceReturnStatus.TO_APPROVE) + "、" + enumsService.getDescr(InvoiceReturnStatus.TO_RETURN));
        }

        // A fresh object is used so the selective update touches only the fields set below. A null
        // authRemark keeps any earlier opinion.
        invoiceReturn = new InvoiceReturn();
        invoiceReturn.setBillNo(billNo);
        // 更新退票原因
        invoiceReturn.setType(type);
        // 退票说明
        invoiceReturn.setRemark(remark);
        // 通过则待退票，否则已驳回
        invoiceReturn.setStatus("1".equals(authType) ? InvoiceReturnStatus.TO_RETURN.getCode() : InvoiceReturnStatus.REJECTED.getCode());
        // 审核意见
        invoiceReturn.setAuthRemark(authRemark);
        // 审核人
        invoiceReturn.setAuthUser(userInfoService.queryUserNameByUserId(reqBO.getUserId()));
        // 审核时间
        invoiceReturn.setAuthDate(new Date());
        // Only the fields set above change, so the mail, applicant and attachment data from the
        // apply step is kept.
        invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);

        // An empty base response means success, since every failure is thrown.
        return new PfscExtRspBaseBO();
    }
}
