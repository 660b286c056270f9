/*
 * Builds a notification through the business notification service. It copies the request's order
 * list, invoice info and mail address into a new business request and sets isApply to 0. It then
 * returns only the response code and description. Nothing else from the business response is
 * passed back, and any exception from the call propagates unchanged.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.service.atom.MakeRedundantNoticeAtomService;
import com.zenronix.pfscext.service.busi.BusiGenerateNotificationService;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationRspBO;
import com.zenronix.pfscext.service.busi.bo.MakeRedundantNoticeAtomReqBO;
import com.zenronix.pfscext.service.busi.bo.MakeRedundantNoticeAtomRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 生成冗余通知单：一组订单按发票抬头和邮寄地址生成一张开票通知单（不需申请）
 */
@Service
public class MakeRedundantNoticeAtomServiceImpl implements MakeRedundantNoticeAtomService {

    @Autowired
    private BusiGenerateNotificationService busiGenerateNotificationService;

    @Override
    public MakeRedundantNoticeAtomRspBO makeNotice(MakeRedundantNoticeAtomReqBO reqBO) {
        BusiGenerateNotificationReqBO busiGenerateNotificationReqBO = new BusiGenerateNotificationReqBO();
        busiGenerateNotificationReqBO.setOrderInfoList(reqBO.getOrderInfoList());
        busiGenerateNotificationReqBO.setInvoiceInfo(reqBO.getInvoiceInfo());
        busiGenerateNotificationReqBO.setMailAddrInfo(reqBO.getMailAddrInfo());
        // The flag 0 is the only value this method decides itself. Every other field of the
        // business request is passed through from the caller.
        busiGenerateNotificationReqBO.setIsApply(0);
        BusiGenerateNotificationRspBO busiGenerateNotificationRspBO = busiGenerateNotificationService.generateNotification(busiGenerateNotificationReqBO);
        MakeRedundantNoticeAtomRspBO rspBO = new MakeRedundantNoticeAtomRspBO();
        // Only code and description are carried over, so any other data the business response
        // holds is dropped here.
        rspBO.setRespCode(busiGenerateNotificationRspBO.getRespCode());
        rspBO.setRespDesc(busiGenerateNotificationRspBO.getRespDesc());
        return rspBO;
    }
}
