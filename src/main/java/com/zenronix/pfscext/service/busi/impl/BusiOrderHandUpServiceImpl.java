/*
 * Hangs up a set of inspection-based orders that are all in APPLIED status, then reconciles the
 * billing notification they belong to. updateHandUpOrder first has checkStatus confirm through the
 * order mapper that every selected order is APPLIED. It then resolves one notification number from
 * the first inspection id and writes in a fixed order: order status to HANGING, item status to
 * NO_APPLY, a mapper-side amount recalculation, and a re-read of that notification. The re-read
 * amount decides how the method ends. Zero cancels the notification, while an amount covered by
 * the first linked invoice marks it invoiced and moves orders and items to SEND_BILL.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiOrderHandUpService;
import com.zenronix.pfscext.api.busi.bo.BusiOrderHandUpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderHandUpRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description: 订单挂起
 */
@Service
public class BusiOrderHandUpServiceImpl implements BusiOrderHandUpService {
    /**
     * These mappers are set once by the constructor; the order mapper serves both
     * updateHandUpOrder and checkStatus.
     */
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    private PayItemInfoMapper payItemInfoMapper;
    private BillNotificationInfoMapper billNotificationInfoMapper;
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    public BusiOrderHandUpServiceImpl(PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, PayItemInfoMapper payItemInfoMapper, BillNotificationInfoMapper billNotificationInfoMapper, PayInvoiceInfoMapper payInvoiceInfoMapper) {
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.payItemInfoMapper = payItemInfoMapper;
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
    }

    /**
     * Every normal path returns an empty response, so the outcome is visible only in the database.
     * Failures raise PfscExtBusinessException with code 0001 for input or lookup problems and
     * 18000 for status or write problems. The method issues no compensating writes for steps
     * already done when a later step throws.
     */
    public BusiOrderHandUpRspBO updateHandUpOrder(BusiOrderHandUpReqBO reqBo) {
        // A null or empty list is rejected before any query, so inspectionIds.get(0) below always
        // has an element.
        if (CollectionUtils.isEmpty(reqBo.getInspectionIds())) {
            throw new PfscExtBusinessException("0001", "请勾选订单");
        }
        BusiOrderHandUpRspBO rspBo = new BusiOrderHandUpRspBO();
        List<Long> inspectionIds = reqBo.getInspectionIds();
        boolean flag = checkStatus(inspectionIds);
        if (!flag) {
            throw new PfscExtBusinessException("18000", "订单状态必须是" + OrderStatus.APPLIED.getDescr());
        }
        // Only the first id resolves the notification, while the status updates below cover the
        // whole id list.
        String notificationNo = payPurchaseOrderInfoMapper.getNoficationNoByInspectionId(inspectionIds.get(0));
        if (StringUtils.hasText(notificationNo)) {
            //1.更新订单表订单状态
            int update = payPurchaseOrderInfoMapper.updateHandStatusByInspectionIds(inspectionIds, OrderStatus.HANGING.getCode());
            // The mapper returns the affected row count. Zero stops the method before items or the
            // notification are touched.
            if (update < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新信息异常");
            }
            //2.更新明细表状态
            int update1 = payItemInfoMapper.updateHandStatusByInspectionIds(inspectionIds, OrderStatus.NO_APPLY.getCode());
            if (update1 < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新信息异常");
            }
            //3.更新通知单表的应开票金额
            int update3 = billNotificationInfoMapper.updateAmtByNotificationNo(notificationNo);
            if (update3 < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新信息异常");
            }
            // 判断通知单里的应开票金额是否为0
            BillNotificationInfo notification = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
            // compareTo is used so that a zero of any scale counts as zero; for example amt 0.00
            // gives 0 and the notification is cancelled, where equals with BigDecimal.ZERO would
            // be false.
            if (notification.getAmt().compareTo(BigDecimal.ZERO) == 0) {
                //应开票金额为0  更新通知单表的开票状态为已取消
                notification = new BillNotificationInfo();
                notification.setNotificationNo(notificationNo);
                notification.setInvoiceStatus(NotificationInvoiceStatus.HAS_CANCEL.getCode());
                int update4 = billNotificationInfoMapper.updateByPrimaryKeySelective(notification);
                if (update4 < 1) {
                    throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                }
                // A cancelled notification ends the method here, and its invoices are never read.
                return rspBo;
            }
            //如果应开票金额不为0且发票金额不小于应开票金额，更新通知单表的开票状态为已开票，并更新订单表、订单明细表的状态和发票信息
            List<PayInvoiceInfo> payInvoiceInfoList = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
            if (!payInvoiceInfoList.isEmpty()) {
                // Only the first invoice returned is compared. If there is none, the method
                // returns with the notification status unchanged.
                PayInvoiceInfo invoiceInfo = payInvoiceInfoList.get(0);
                // This compares against the notification read above. For example, invoice 500
                // against amount 500 gives 0 and marks it invoiced; 400 against 500 gives -1 and
                // nothing more is written.
                if (invoiceInfo.getAmt().compareTo(notification.getAmt()) >= 0) {
                    //应开票金额不大于发票金额
                    notification = new BillNotificationInfo();
                    notification.setNotificationNo(notificationNo);
                    notification.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
                    int update5 = billNotificationInfoMapper.updateByPrimaryKeySelective(notification);
                    if (update5 < 1) {
                        throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                    }
                    // The order update carries the notification number as its only identifying
                    // value, not the selected inspection ids.
                    PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
                    payOrderUpd.setNotificationNo(notificationNo);
                    payOrderUpd.setOrderStatus(OrderStatus.SEND_BILL.getCode());
                    int update6 = payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);
                    if (update6 < 1) {
                        throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                    }
                    // Items get the code and number of the same invoice that passed the amount
                    // check.
                    PayItemInfo payItemUpd = new PayItemInfo();
                    payItemUpd.setNotificationNo(notificationNo);
                    payItemUpd.setItemStatus(OrderStatus.SEND_BILL.getCode());
                    payItemUpd.setInvoiceCode(invoiceInfo.getInvoiceCode());
                    payItemUpd.setInvoiceNo(invoiceInfo.getInvoiceNo());
                    int update7 = payItemInfoMapper.updateByPrimaryKeySelective(payItemUpd);
                    if (update7 < 1) {
                        throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                    }
                }
            }
        } else {
            // Nothing has been written yet when the first id yields no notification number or only
            // a blank one.
            throw new PfscExtBusinessException("0001", "根据验收单号[" + inspectionIds.get(0) + "]获取开票通知单号失败。");
        }
        return rspBo;
    }

    /***
     * 描述 状态校验：所选订单的状态均为 APPLIED 时才可以挂起
     */
    private boolean checkStatus(List<Long> inspectionIds) {
        boolean flag = false;
        int count = payPurchaseOrderInfoMapper.getNotAppliedCountByInspectionIds(inspectionIds, OrderStatus.APPLIED.getCode());
        // The selection passes only when the mapper's count is exactly 0; a count of 1 or more
        // fails it.
        if (count == 0) {
            flag = true;
        }
        return flag;
    }
}
