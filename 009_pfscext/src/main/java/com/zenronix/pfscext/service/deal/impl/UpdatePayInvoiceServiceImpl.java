/*
 * Stores an electronic invoice's file name and URL on the invoice record found by its notification
 * number. A request without a notification number is rejected with code 18000 before any database
 * work. Three fields are copied into a fresh PayInvoiceInfo and handed to the mapper's update by
 * notification number.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.deal.UpdatePayInvoiceService;
import com.zenronix.pfscext.api.deal.bo.InvoiceInfoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 功能描述： 调整发票服务<br>
 */
@HSFProvider(serviceInterface = UpdatePayInvoiceService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class UpdatePayInvoiceServiceImpl implements UpdatePayInvoiceService {

    private static final Logger LOGGER = LoggerFactory.getLogger(UpdatePayInvoiceServiceImpl.class);

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Override
    public PfscExtRspBaseBO updateInvoiceInfo(InvoiceInfoBO invoiceInfoBO){
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("入参：" + invoiceInfoBO);
        }
        if (invoiceInfoBO == null || invoiceInfoBO.getNotificationNo() ==null) {
            throw new PfscExtBusinessException("18000", "入参NotificationNo不能为空");
        }
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        try {
            // Only the notification number, the electronic invoice name and the URL are set on
            // this object; every other field keeps its default.
            PayInvoiceInfo payInvoiceInfo = new PayInvoiceInfo();
            payInvoiceInfo.setNotificationNo(invoiceInfoBO.getNotificationNo());
            payInvoiceInfo.setElectronicInvoiceName(invoiceInfoBO.getElectronicInvoiceName());
            payInvoiceInfo.setElectronicInvoiceUrl(invoiceInfoBO.getElectronicInvoiceUrl());
            payInvoiceInfoMapper.updateByNotificationNo(payInvoiceInfo);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        } catch (Exception e) {
            LOGGER.error("调整服务费失败", e);
            throw new PfscExtBusinessException("18000", "调整服务费失败");
        }
    }
}
