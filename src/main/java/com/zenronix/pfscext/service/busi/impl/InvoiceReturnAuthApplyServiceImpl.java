/*
 * Records an approval decision on a platform usage fee return bill. After validating the request,
 * it accepts only bills awaiting approval or awaiting return. It then sets the new status from
 * authType, overwrites reason and remark with the request's values, and stamps approver name and
 * time through a selective update keyed by bill number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnAuthApplyService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnAuthApplyReqBO;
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

@Service
public class InvoiceReturnAuthApplyServiceImpl implements InvoiceReturnAuthApplyService {

    private final static Logger logger = LoggerFactory.getLogger(InvoiceReturnAuthApplyServiceImpl.class);

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Override
    public PfscExtRspBaseBO process(InvoiceReturnAuthApplyReqBO inBO)  {
        if(logger.isDebugEnabled()){
            logger.debug("退票审批服务（平台使用费退票）入参：" + inBO);
        }

        String authType = inBO.getAuthType();
        String billNo = inBO.getBillNo();
        String type = inBO.getType();
        String remark = inBO.getRemark();

        String authRemark = inBO.getAuthRemark();

        // authType "1" moves the bill to awaiting return and "0" to rejected; any other value,
        // including null, is refused before the bill is read.
        if(!"1".equals(authType)
                && !"0".equals(authType)){
            throw new PfscExtBusinessException("0001", "authType不正确");
        }

        if(!StringUtils.hasText(billNo)){
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }
        if(!StringUtils.hasText(type)){
            throw new PfscExtBusinessException("0001", "退票原因不能为空");
        }
        // The remark is mandatory here, whereas the apply service leaves it optional, and it
        // replaces the stored remark.
        if(!StringUtils.hasText(remark)){
            throw new PfscExtBusinessException("0001", "退票说明不能为空");
        }

        // 当前账单
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);

        // A bill already awaiting return passes this check, so a later call with authType "0" can
        // still move it to rejected.
        if(!InvoiceReturnStatus.TO_APPROVE.getCode().equals(invoiceReturn.getStatus())
                && !InvoiceReturnStatus.TO_RETURN.getCode().equals(invoiceReturn.getStatus())){
            throw new PfscExtBusinessException("0001", "只有以下状态支持审批：" + enumsService.getDescr(InvoiceReturnStatus.TO_APPROVE) + "、" + enumsService.getDescr(InvoiceReturnStatus.TO_RETURN));
        }


        invoiceReturn = new InvoiceReturn();
        invoiceReturn.setBillNo(billNo);
        invoiceReturn.setType(type);
        invoiceReturn.setRemark(remark);
        invoiceReturn.setStatus("1".equals(authType) ? InvoiceReturnStatus.TO_RETURN.getCode() : InvoiceReturnStatus.REJECTED.getCode());
        invoiceReturn.setAuthRemark(authRemark);
        // The approver is stored as the user name resolved from the request's user id, not the id
        // itself.
        invoiceReturn.setAuthUser(userInfoService.queryUserNameByUserId(inBO.getUserId()));
        invoiceReturn.setAuthDate(new Date());
        invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);

        return new PfscExtRspBaseBO();

    }

}
