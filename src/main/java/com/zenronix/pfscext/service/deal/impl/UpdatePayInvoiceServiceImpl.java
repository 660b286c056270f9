/*
 * Writes electronic invoice details back to the payment invoice record with a given notification
 * number, exposed as an HSF remote service. The request is checked, copied into a new persistence
 * object holding the notification number, invoice name and URL, and handed to the mapper's update
 * by notification number. Success returns code 0000, and failures raise a business exception with
 * code 18000.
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
 * 功能描述： 按通知单号回写电子发票信息
 */
@HSFProvider(serviceInterface = UpdatePayInvoiceService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class UpdatePayInvoiceServiceImpl implements UpdatePayInvoiceService {

    private static final Logger LOGGER = LoggerFactory.getLogger(UpdatePayInvoiceServiceImpl.class);

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Override
    public PfscExtRspBaseBO updateInvoiceInfo(InvoiceInfoBO invoiceInfoBO) {
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("入参："+invoiceInfoBO);
        }
        // A null request or notification number is rejected before any database call, since the
        // number is the update's key; name and URL are not checked.
        if(invoiceInfoBO == null || invoiceInfoBO.getNotificationNo() == null){
            throw new PfscExtBusinessException("18000", "入参NotificationNo不能为空");
        }
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        try {
            PayInvoiceInfo payInvoiceInfo=new PayInvoiceInfo();
            payInvoiceInfo.setNotificationNo(invoiceInfoBO.getNotificationNo());
            payInvoiceInfo.setElectronicInvoiceName(invoiceInfoBO.getElectronicInvoiceName());
            payInvoiceInfo.setElectronicInvoiceUrl(invoiceInfoBO.getElectronicInvoiceUrl());
            payInvoiceInfoMapper.updateByNotificationNo(payInvoiceInfo);

            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        }catch (Exception e){
            // Any exception from the update is logged with its stack trace and then replaced by
            // code 18000, so callers never receive the original exception type.
            LOGGER.error("调整服务费失败",e);
            throw new PfscExtBusinessException("18000", "调整服务费失败");
        }
    }
}
