/*
 * Confirms or cancels an invoicing notice identified by its notice number. makeBillNoticeConfirm
 * validates the request, then requires a notice in the unconfirmed status. Confirm copies invoice
 * title and mailing details from the request onto the notice and moves it to submitted. Cancel
 * deletes the notice and resets each purchase order and item row linked to it. A lookup miss
 * before any change is returned as code 18001, while failed writes are thrown as
 * PfscExtBusinessException.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscBillNotificationConfirmService;
import com.zenronix.pfscext.api.busi.bo.FscBillNotificationConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillNotificationConfirmRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 开票通知单确认/取消
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscBillNotificationConfirmService.class)
public class FscBillNotificationConfirmServiceImpl implements FscBillNotificationConfirmService {
    private final static Logger log = LoggerFactory.getLogger(FscBillNotificationConfirmServiceImpl.class);
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * An operType other than confirm or cancel changes nothing and returns a response with no code
     * or description set.
     */
    @Override
    public FscBillNotificationConfirmRspBO makeBillNoticeConfirm(FscBillNotificationConfirmReqBO reqBO) {
        //入参校验
        this.checkParam(reqBO);
        FscBillNotificationConfirmRspBO rspBO = new FscBillNotificationConfirmRspBO();
        BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
        billNotificationInfo.setNotificationNo(reqBO.getNotificationNo());
        // Filtering on UNCONFIRM means an absent or already submitted notice takes the 18001 path,
        // so a notice can be confirmed or cancelled only while unconfirmed.
        billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.UNCONFIRM.getCode());
        List<BillNotificationInfo> billNotificationInfoList = billNotificationInfoMapper.selectList(billNotificationInfo);
        if (CollectionUtils.isEmpty(billNotificationInfoList)) {
            rspBO.setRespCode("18001");
            rspBO.setRespDesc("未查询到通知单号为[" + reqBO.getNotificationNo() + "]的记录");
            return rspBO;
        }
        //业务逻辑处理分为两种，第一种为确认，第二种为取消
        if ("confirm".equals(reqBO.getOperType())) {
            // The update object holds the key, the new status and only the request sections that
            // are present; the fields of an absent invoiceInfo or mailAddrInfo stay null in it.
            BillNotificationInfo updateBillNotificationInfo = new BillNotificationInfo();
            updateBillNotificationInfo.setNotificationNo(reqBO.getNotificationNo());
            updateBillNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
            if (reqBO.getInvoiceInfo() != null) {
                updateBillNotificationInfo.setAddr(reqBO.getInvoiceInfo().getAddress());
                updateBillNotificationInfo.setBankAccNo(reqBO.getInvoiceInfo().getAccount());
                updateBillNotificationInfo.setBankName(reqBO.getInvoiceInfo().getBank());
                updateBillNotificationInfo.setInvoceName(reqBO.getInvoiceInfo().getInvoiceTitle());
                // Type 0 maps to the special invoice code, and any other number maps to the normal
                // one.
                updateBillNotificationInfo.setInvoceType(reqBO.getInvoiceInfo().getInvoiceType() == 0 ? InvoiceType.SPECIAL.getCode() : InvoiceType.NORMAL.getCode());
                updateBillNotificationInfo.setPhone(reqBO.getInvoiceInfo().getPhone());
                updateBillNotificationInfo.setTaxNo(reqBO.getInvoiceInfo().getTaxpayerId());
            }
            if (reqBO.getMailAddrInfo() != null) {
                updateBillNotificationInfo.setAddrDesc(reqBO.getMailAddrInfo().getAddrDesc());
                updateBillNotificationInfo.setProvince(reqBO.getMailAddrInfo().getProvince());
                updateBillNotificationInfo.setCity(reqBO.getMailAddrInfo().getCity());
                updateBillNotificationInfo.setCounty(reqBO.getMailAddrInfo().getCounty());
                updateBillNotificationInfo.setTown(reqBO.getMailAddrInfo().getTown());
                updateBillNotificationInfo.setProvId(reqBO.getMailAddrInfo().getProvId());
                updateBillNotificationInfo.setCityId(reqBO.getMailAddrInfo().getCityId());
                updateBillNotificationInfo.setCountyId(reqBO.getMailAddrInfo().getCountyId());
                updateBillNotificationInfo.setTownId(reqBO.getMailAddrInfo().getTownId());
                updateBillNotificationInfo.setCompany(reqBO.getMailAddrInfo().getCompany());
                // The request's tel becomes the notice's mobile, and its specialPlane becomes the
                // notice's tel.
                updateBillNotificationInfo.setMobile(reqBO.getMailAddrInfo().getTel());
                updateBillNotificationInfo.setTel(reqBO.getMailAddrInfo().getSpecialPlane());
                updateBillNotificationInfo.setName(reqBO.getMailAddrInfo().getName());
                updateBillNotificationInfo.setPostCode(reqBO.getMailAddrInfo().getPostCode());
            }
            // The catch also captures the exception thrown for a zero update count. Every failure
            // here, whether no row matched or the mapper itself threw, is logged and rethrown as
            // the same 18000 error.
            try {
                int num = billNotificationInfoMapper.updateByPrimaryKeySelective(updateBillNotificationInfo);
                if (num < 1) {
                    throw new PfscExtBusinessException("18000", "更新开票通知单信息异常");
                }
            } catch (Exception e) {
                log.error("通知单确认/取消更新开票通知单信息异常", e);
                throw new PfscExtBusinessException("18000", "更新开票通知单信息异常");
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("确认成功");
        } else if ("cancel".equals(reqBO.getOperType())) {
            //根据通知单号删除通知单信息
            int deleteNum = billNotificationInfoMapper.deleteByPrimaryKey(reqBO.getNotificationNo());
            if (deleteNum < 1) {
                throw new PfscExtBusinessException("18000", "删除通知单信息异常");
            }
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.selectByNotifNo(reqBO.getNotificationNo());
            // Unlike the earlier notice miss, finding no linked orders is thrown rather than
            // returned.
            if (CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
                throw new PfscExtBusinessException("18001", "未查询到开票通知单对应的订单信息");
            }
            // Each linked order is reset one at a time, with its order id and inspection id passed
            // as single-element lists. The purchase order table is reset first and its item
            // details second. A zero count from either reset stops the loop with 18000, leaving
            // later orders untouched.
            for (PayPurchaseOrderInfo purchaseOrderInfo : payPurchaseOrderInfoList) {
                // payOrderInfo and item only carry the two ids into the reset calls.
                PayPurchaseOrderInfo payOrderInfo = new PayPurchaseOrderInfo();
                payOrderInfo.setOrderId(purchaseOrderInfo.getOrderId());
                payOrderInfo.setInspectionId(purchaseOrderInfo.getInspectionId());
                int num = payPurchaseOrderInfoMapper.updateByReset(Collections.singletonList(payOrderInfo.getOrderId()), Collections.singletonList(payOrderInfo.getInspectionId()));
                if (num < 1) {
                    throw new PfscExtBusinessException("18000", "更新采购订单信息异常");
                }
                PayItemInfo item = new PayItemInfo();
                item.setOrderId(purchaseOrderInfo.getOrderId());
                item.setInspectionId(purchaseOrderInfo.getInspectionId());
                int num1 = payItemInfoMapper.updateByReset(Collections.singletonList(item.getOrderId()), Collections.singletonList(item.getInspectionId()));
                if (num1 < 1) {
                    throw new PfscExtBusinessException("18000", "更新采购商品明细信息异常");
                }
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("取消成功");
        }
        return rspBO;
    }

    /**
     * StringUtils.isEmpty treats null and the empty string alike, so each check rejects either
     * with code 0001; the operType value itself is not checked here.
     */
    private void checkParam(FscBillNotificationConfirmReqBO reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参对象不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getNotificationNo())) {
            throw new PfscExtBusinessException("0001", "入参开票通知单号不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getOperType())) {
            throw new PfscExtBusinessException("0001", "入参操作类型不能为空");
        }
    }
}
