/*
 * Applies invoice status changes to bill notifications and, for notifications whose purchase
 * orders have pay type "2", asks the payable-order service to create payables of type EXPIRE. Both
 * public methods end with the same tail: batch-load purchase orders by the request's notification
 * numbers, collect those with pay type "2", return success if there are none, or else call
 * createPayableOrder and throw code 18000 if it answers anything but 0000.
 * qryPayPurchaseOrderDetailInfo first writes the requested status to every listed notification.
 * updateOrderDetail first sends the first notification to invoice verification with the SIGNED
 * status and, unless verification answers 8888, sets that notification to the HASEASED status.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.FscOrderBillStatusChangeService;
import com.zenronix.pfscext.api.busi.FscPayableOrderCreateService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeRspBO;
import com.zenronix.pfscext.api.busi.bo.FscPayableOrderCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayableOrderCreateRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.BillInfoType;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 发票回退更新开票状态
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscOrderBillStatusChangeService.class)
public class FscOrderBillStatusChangeServiceImpl implements FscOrderBillStatusChangeService {

    private static final Logger log = LoggerFactory.getLogger(FscOrderBillStatusChangeServiceImpl.class);
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private BusiInvoiceVerifyService busiInvoiceVerifyService;
    @Autowired
    private FscPayableOrderCreateService fscPayableOrderCreateService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Override
    public FscOrderBillStatusChangeRspBO qryPayPurchaseOrderDetailInfo(FscOrderBillStatusChangeReqBO reqBO) {
        // String concatenation logs reqBO through its toString, not as JSON.
        log.info("=========reqBO========:" + reqBO);
        FscOrderBillStatusChangeRspBO rspBO = new FscOrderBillStatusChangeRspBO();
        // Each listed notification is updated on its own using a PO holding just the key and the
        // new status; a null notificationNos list makes this loop throw NullPointerException.
        for (String notificationNo : reqBO.getNotificationNos()
                ) {
            BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
            billNotificationInfo.setInvoiceStatus(reqBO.getOrderBillStatusChange());
            billNotificationInfo.setNotificationNo(notificationNo);
            billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationInfo);
        }
        ArrayList<String> notificationNos = new ArrayList<>();
        // One query covers all requested notifications, run after their status writes have been
        // issued.
        List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNoBatch(reqBO.getNotificationNos());
        for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
            // payType is dereferenced, so a null pay type throws NullPointerException. For
            // example, orders of notifications A, B and C with pay types 1, 2 and 2 collect [B,
            // C], and two type-2 orders on the same notification add its number twice.
            if (payPurchaseOrderInfo.getPayType().equals("2")) {
                notificationNos.add(payPurchaseOrderInfo.getNotificationNo());
            }
        }
        // The list is always created above, so only its size decides this branch; with no type-2
        // orders, the status updates stand and no payable is created.
        if (notificationNos == null || notificationNos.size() <= 0) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("更新发票状态成功！");
            return rspBO;
        }
        FscPayableOrderCreateReqBO fscPayableOrderCreateReqBO = new FscPayableOrderCreateReqBO();
        fscPayableOrderCreateReqBO.setNotificationNos(notificationNos);
        fscPayableOrderCreateReqBO.setPayableType(PayableType.EXPIRE.getCode());
        fscPayableOrderCreateReqBO.setUserId(reqBO.getUserId());
        fscPayableOrderCreateReqBO.setName(reqBO.getName());
        // The request carries the EXPIRE payable type and passes the caller's userId and name
        // through unchanged.
        FscPayableOrderCreateRspBO payableOrder = fscPayableOrderCreateService.createPayableOrder(fscPayableOrderCreateReqBO);
        // Any code other than 0000, including a null one, becomes a code 18000 exception carrying
        // the downstream description. This happens after the status writes above have been issued.
        if (!"0000".equals(payableOrder.getRespCode())) {
            throw new PfscExtBusinessException("18000",payableOrder.getRespDesc());
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("更新发票状态成功！");

        return rspBO;
    }

    @Override
    public FscOrderBillStatusChangeRspBO updateOrderDetail(FscOrderBillStatusChangeReqBO reqBO) {
        FscOrderBillStatusChangeRspBO rspBO = new FscOrderBillStatusChangeRspBO();
        log.info("=========reqBO========:" + reqBO);
        // A JSON round trip copies fields with matching names from the request into the verify
        // request; the next two lines then overwrite notificationNo and invoiceStatus.
        BusiInvoiceVerifyReqBO verifyReqBO = JSON.parseObject(JSON.toJSONString(reqBO), BusiInvoiceVerifyReqBO.class);
        // Only the first notification number is verified and later updated, and get(0) throws
        // IndexOutOfBoundsException when the list is empty.
        verifyReqBO.setNotificationNo(reqBO.getNotificationNos().get(0));
        verifyReqBO.setInvoiceStatus(BillInfoType.SIGNED.getCode());
        BusiInvoiceVerifyRspBO busiInvoiceVerifyRspBO = busiInvoiceVerifyService.invoiceVerify(verifyReqBO);
        // A verification answer of 8888 is passed back unchanged and stops before any database
        // write, while any other code continues; a null code throws NullPointerException here.
        if (busiInvoiceVerifyRspBO.getRespCode().equals("8888")) {
            rspBO.setRespDesc(busiInvoiceVerifyRspBO.getRespDesc());
            rspBO.setRespCode(busiInvoiceVerifyRspBO.getRespCode());
            return rspBO;
        }

        BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
        // The stored status is HASEASED, which differs from the SIGNED status sent to
        // verification.
        billNotificationInfo.setInvoiceStatus(BillInfoType.HASEASED.getCode());
        billNotificationInfo.setNotificationNo(reqBO.getNotificationNos().get(0));
        billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationInfo);
        ArrayList<String> notificationNos = new ArrayList<>();
        // Unlike the update above, this lookup uses every requested number, so type-2 orders on
        // notifications beyond the first still lead to payables even though those notifications
        // were neither verified nor updated.
        List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNoBatch(reqBO.getNotificationNos());
        for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
            if (payPurchaseOrderInfo.getPayType().equals("2")) {
                notificationNos.add(payPurchaseOrderInfo.getNotificationNo());
            }
        }
        if (notificationNos == null || notificationNos.size() <= 0) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("更新发票状态成功！");
            return rspBO;
        }
        FscPayableOrderCreateReqBO fscPayableOrderCreateReqBO = new FscPayableOrderCreateReqBO();
        fscPayableOrderCreateReqBO.setNotificationNos(notificationNos);
        fscPayableOrderCreateReqBO.setPayableType(PayableType.EXPIRE.getCode());
        fscPayableOrderCreateReqBO.setUserId(reqBO.getUserId());
        fscPayableOrderCreateReqBO.setName(reqBO.getName());
        FscPayableOrderCreateRspBO payableOrder = fscPayableOrderCreateService.createPayableOrder(fscPayableOrderCreateReqBO);
        // A failed payable creation throws after the notification status write above has already
        // been issued.
        if (!"0000".equals(payableOrder.getRespCode())) {
            throw new PfscExtBusinessException("18000",payableOrder.getRespDesc());
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("更新发票状态成功！");

        return rspBO;
    }
}
