/*
 * Validates that the request carries an application number and then returns a response whose
 * supplier bill, bill address and electronic invoice lists are all empty. The application number
 * is only checked, not used to fetch data.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PlatfUseFeeQryUpdateInvoiceInfoService;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeQryUpdateInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeQryUpdateInvoiceInfoRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillPrechooseMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 平台使用费 查询更新 开票信息 服务实现
 */
@Service
public class PlatfUseFeeQryUpdateInvoiceInfoServiceImpl implements PlatfUseFeeQryUpdateInvoiceInfoService {

    private static final Logger logger = LoggerFactory.getLogger(PlatfUseFeeQryUpdateInvoiceInfoServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private BillPrechooseMapper billPrechooseMapper;

    @Override
    public PlatfUseFeeQryUpdateInvoiceInfoRspBO query(PlatfUseFeeQryUpdateInvoiceInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("平台使用费查询更新发票信息服务入参：" + reqBO);
        }
        String applyNo = reqBO.getApplyNo();
        // hasText rejects null, empty and whitespace-only values, e.g. "  " raises error 0001.
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "开票申请单号不能为空");
        }

        // 出参 供应商账单信息集合
        PlatfUseFeeQryUpdateInvoiceInfoRspBO rspBO = new PlatfUseFeeQryUpdateInvoiceInfoRspBO();
        // Every list is set to a new empty LinkedList, so callers always get empty lists rather
        // than nulls, whatever application number was given.
        rspBO.setSupplierBillInfoVOs(new LinkedList<>());
        // 账单收货地址信息集合
        rspBO.setBillAddressInfoVOs(new LinkedList<>());
        // 电子发票集合
        rspBO.setElectronicInvoiceInfoList(new LinkedList<>());

        return rspBO;
    }
}
