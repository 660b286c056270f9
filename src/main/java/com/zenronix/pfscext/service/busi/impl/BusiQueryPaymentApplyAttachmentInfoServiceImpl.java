/*
 * Returns the attachments stored for a payment-apply bill to a caller that must present a token.
 * The request must carry a bill id and a token, and the token must equal TokenUrlUtil.encrypt
 * applied to that bill id. Only then are the bill's accessory rows of object type 0 with the
 * normal delete flag listed and mapped to id, name and path entries. A bill with no attachments
 * still yields code 0000 with an empty list.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiQueryPaymentApplyAttachmentInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyAttachmentInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryPaymentApplyAttachmentInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaveAttachmentInfoBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.FscAccessoryMapper;
import com.zenronix.pfscext.dao.po.FscAccessoryPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.TokenUrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiQueryPaymentApplyAttachmentInfoService.class)
public class BusiQueryPaymentApplyAttachmentInfoServiceImpl implements BusiQueryPaymentApplyAttachmentInfoService {

    private static final Logger log = LoggerFactory.getLogger(BusiQueryPaymentApplyAttachmentInfoServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryPaymentApplyAttachmentInfoServiceImpl.class);

    @Autowired
    private FscAccessoryMapper fscAccessoryMapper;

    @Override
    public BusiQueryPaymentApplyAttachmentInfoRspBO queryPaymentApplyAttachmentInfo(BusiQueryPaymentApplyAttachmentInfoReqBO reqBO) {
        // The guard avoids building the request's string form when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("结算-付款申请-NC查询附件信息服务入参：" + reqBO);
        }

        BusiQueryPaymentApplyAttachmentInfoRspBO rspBO = new BusiQueryPaymentApplyAttachmentInfoRspBO();
        //1、 入参校验
        parameterVerification(reqBO);

        //2、 token解析对比
        String encrypt = TokenUrlUtil.encrypt(reqBO.getBillId());
        // Any mismatch, including a token computed for a different bill, throws 18000 and nothing
        // is queried.
        if (!encrypt.equals(reqBO.getErpToken())) {
            throw new PfscExtBusinessException("18000", "token解析错误！");
        }

        //3、查询附件信息
        List<BusiSaveAttachmentInfoBO> attachmentInfos = new ArrayList<>();
        FscAccessoryPO fscAccessoryPO = new FscAccessoryPO();
        fscAccessoryPO.setObjectId(reqBO.getBillId());
        // Rows whose object type is not "0" or whose delete flag differs from NORMAL are left out
        // of the result.
        fscAccessoryPO.setObjectType("0");
        fscAccessoryPO.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        List<FscAccessoryPO> fscAccessoryPOS = fscAccessoryMapper.listFscAccessory(fscAccessoryPO);
        if (!CollectionUtils.isEmpty(fscAccessoryPOS)) {
            for (FscAccessoryPO accessoryPO : fscAccessoryPOS) {
                BusiSaveAttachmentInfoBO busiSaveAttachmentInfoBO = new BusiSaveAttachmentInfoBO();
                // The numeric id is sent as text; for example, id 42 becomes "42".
                busiSaveAttachmentInfoBO.setAttachmentInfoId(String.valueOf(accessoryPO.getId()));
                busiSaveAttachmentInfoBO.setName(accessoryPO.getAccessoryName());
                busiSaveAttachmentInfoBO.setPath(accessoryPO.getAccessoryUrl());
                attachmentInfos.add(busiSaveAttachmentInfoBO);
            }
        }
        // Set even when no rows matched, so callers receive an empty list rather than null.
        rspBO.setAttachmentInfos(attachmentInfos);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Checks only presence. Whitespace-only values count as missing under hasText, and each
     * failure throws 18000 with its own message.
     */
    private void parameterVerification(BusiQueryPaymentApplyAttachmentInfoReqBO reqBO) {
        if (!StringUtils.hasText(reqBO.getBillId())) {
            throw new PfscExtBusinessException("18000", "单据ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getErpToken())) {
            throw new PfscExtBusinessException("18000", "ERP访问的TOKEN不能为空");
        }

    }
}
