/*
 * Stores a batch of uploaded invoices taken from the map entry "payInvoiceInfos" and reports how
 * many were processed. Invoices are handled in list order. One whose status is RETURNED first
 * deletes the existing invoices of its notification, and every invoice is then inserted.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscOrderBillUploadService;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadRspBO;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.enums.BillInfoType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: (FSCOrderBillUPLOAD)
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscOrderBillUploadService.class)
public class FscOrderBillUploadServiceImpl implements FscOrderBillUploadService {

    private static final Logger logger = LoggerFactory.getLogger(FscOrderBillUploadServiceImpl.class);
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Override
    public FscOrderBillUploadRspBO uploadOrderBill(Map<String ,List> map) {
        // The raw List is taken as PayInvoiceInfo without a check, so a missing key gives null and
        // the forEach below throws NullPointerException.
        List<PayInvoiceInfo> payInvoiceInfos = map.get("payInvoiceInfos");
        payInvoiceInfos.forEach(
                info -> {
                    // invoiceStatus is dereferenced, so an invoice with a null status throws
                    // NullPointerException.
                    if (info.getInvoiceStatus().equals(BillInfoType.RETURNED.getCode())) {
                        // A RETURNED invoice needs existing rows for its notification; if none are
                        // deleted, code 18000 is thrown. Two RETURNED invoices on one notification
                        // mean the second delete also removes the row the first one just inserted.
                        int i = payInvoiceInfoMapper.deleteByNotificationNo(info.getNotificationNo(), null);
                        if (i == 0){
                            throw new PfscExtBusinessException("18000","发票上传失败！");
                        }
                    }
                    payInvoiceInfoMapper.insert(info);
                }
        );
        FscOrderBillUploadRspBO rspBO = new FscOrderBillUploadRspBO();
        // The count is the list size, so three invoices give the message 成功上传3张发票.
        rspBO.setRespDesc("成功上传" + payInvoiceInfos.size() + "张发票");
        rspBO.setRespCode("0000");

        return rspBO;
    }
}
