/*
 * Expires stale payments: on the master instance it loads the pay orders whose status is
 * IN_PAYMENT, measures how long each has been paying, and sets NO_PAYMENT on those past the limit
 * for their pay pass. B2CBANK and B2CDEBITBANK orders expire after 30 minutes and B2BBANK orders
 * after 2880 minutes; orders with any other pay pass are never changed.
 */
package com.zenronix.pfscext.job;

import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.enums.InquiryPayPass;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.service.atom.IAmMasterAppService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class PayTimeoutCheckJob {
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    public void execute() {
        if (!IAmMasterAppService.isMasterApp()) {
            return;
        }
        InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
        inquiryPayOrderExt.setPaymentStatus(InquiryPaymentStatus.IN_PAYMENT.getCode());
        // The only filter is the status, so the whole in-payment set is scanned on each run.
        List<InquiryPayOrder> payOrderList = inquiryPayOrderMapper.getList(inquiryPayOrderExt);
        for (InquiryPayOrder inquiryPayOrder : payOrderList){
            Date begin = inquiryPayOrder.getPayStartTime();
            // A fresh current time is taken for each order, so orders later in a long list are
            // measured against a slightly later moment.
            Date end = new Date();
            // 已支付时长（分钟）
            long time = (end.getTime() - begin.getTime()) / 1000 / 60;
            // Minutes are truncated by integer division, and getPayStartTime must be non-null
            // because getTime is called on it. Example: a B2CBANK order started 30 min 59 s ago
            // gives 30, which is not over 30, so it stays; at 31 minutes it becomes NO_PAYMENT.
            if (InquiryPayPass.B2CBANK.getCode().equals(inquiryPayOrder.getPayPass())
                    && time > 30L){
                InquiryPayOrderExt payOrderExt = new InquiryPayOrderExt();
                payOrderExt.setPayOrderNo(inquiryPayOrder.getPayOrderNo());
                payOrderExt.setPaymentStatus(InquiryPaymentStatus.NO_PAYMENT.getCode());
                inquiryPayOrderMapper.updateState(payOrderExt);
            }
            if (InquiryPayPass.B2CDEBITBANK.getCode().equals(inquiryPayOrder.getPayPass())
                    && time > 30L){
                InquiryPayOrderExt payOrderExt = new InquiryPayOrderExt();
                payOrderExt.setPayOrderNo(inquiryPayOrder.getPayOrderNo());
                payOrderExt.setPaymentStatus(InquiryPaymentStatus.NO_PAYMENT.getCode());
                inquiryPayOrderMapper.updateState(payOrderExt);
            }
            // 2880 minutes is 48 hours: a B2BBANK order at 2881 minutes is updated, while one at
            // exactly 2880 is kept.
            if (InquiryPayPass.B2BBANK.getCode().equals(inquiryPayOrder.getPayPass())
                    && time > 2880L){
                InquiryPayOrderExt payOrderExt = new InquiryPayOrderExt();
                payOrderExt.setPayOrderNo(inquiryPayOrder.getPayOrderNo());
                payOrderExt.setPaymentStatus(InquiryPaymentStatus.NO_PAYMENT.getCode());
                inquiryPayOrderMapper.updateState(payOrderExt);
            }
        }
    }
}
