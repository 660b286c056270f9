/*
 * Closes out the bill notifications picked by a time-based mapper query: each of their invoices
 * gets a status update, and then the notifications themselves are given bill invoice status "7".
 * Notification numbers are collected first, with the invoices for each fetched by that number.
 * Every invoice is then updated one at a time, and finally all collected numbers are updated in
 * one batch call. The response is always code 0000 unless a mapper call throws.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscOrderBillAutoSignService;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillAutoSignReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillAutoSignRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 单据签收关闭
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscOrderBillAutoSignService.class)
public class FscOrderBillAutoSignServiceImpl implements FscOrderBillAutoSignService {

    private static final Logger log = LoggerFactory.getLogger(FscOrderBillAutoSignServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Override
    public FscOrderBillAutoSignRspBO updateSignOrderBill(FscOrderBillAutoSignReqBO reqBO) {
        FscOrderBillAutoSignRspBO rspBO = new FscOrderBillAutoSignRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("更新发票状态成功！");
        // selectByTime takes no arguments, so which notifications are due is decided entirely by
        // the mapper's query.
        List<BillNotificationInfo> billNotificationInfos = billNotificationInfoMapper.selectByTime();
        // billInfos and payInvoices fill in step, one entry per notification, so index i of each
        // refers to the same bill.
        List<String> billInfos = new ArrayList<>();
        List<List<PayInvoiceInfo>> payInvoices = new ArrayList<>();
        if (!CollectionUtils.isEmpty(billNotificationInfos)) {
            billNotificationInfos.forEach(bill -> {
                billInfos.add(bill.getNotificationNo());
                // The notification number is used as the invoice number to look up, and each
                // result list is kept even if it is empty.
                List<PayInvoiceInfo> payInvoiceInfos = payInvoiceInfoMapper.selectByInvoiceNo(bill.getNotificationNo());
                payInvoices.add(payInvoiceInfos);
            });
        }
        if (!CollectionUtils.isEmpty(payInvoices)) {
            log.info("=======payInvoices=========" + JSON.toJSONString(payInvoices));
            payInvoices.forEach(
                    payInvoiceInfos -> {
                        payInvoiceInfos.forEach(payInvoiceInfo -> {
                            // Each invoice row is passed back as fetched; the status it receives
                            // comes from the mapper statement, not from this code.
                            payInvoiceInfoMapper.updateInvoiceStatus(payInvoiceInfo);
                        });
                    }
            );
        }
        // Runs even when no notifications were found, in which case it receives an empty list; it
        // is issued after every invoice update above.
        billNotificationInfoMapper.updateBillInvoiceStatus(billInfos, "7");

        return rspBO;
    }
}
