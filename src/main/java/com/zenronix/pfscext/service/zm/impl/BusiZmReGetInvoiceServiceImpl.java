/*
 * Resets a batch of invoice notifications so their invoice data can be fetched again.
 * updateGetInvoice checks the notification numbers and rejects the batch if the status-count query
 * returns a non-zero count. It then deletes the invoice records for those notifications and sets
 * the notifications back to SUBMITED. Finally it sets each notification's purchase orders and item
 * lines back to APPLIED. Each write step checks its affected-row count and throws code 18000 on a
 * shortfall.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceRspBO;
import com.zenronix.pfscext.api.zm.BusiZmReGetInvoiceService;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 重新获取开票信息方法
 */

@Service
public class BusiZmReGetInvoiceServiceImpl implements BusiZmReGetInvoiceService {
    private BillNotificationInfoMapper billNotificationInfoMapper;
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    private PayItemInfoMapper payItemInfoMapper;
    private BusiGetInvoiceService busiGetInvoiceService;

    @Autowired
    public BusiZmReGetInvoiceServiceImpl(BillNotificationInfoMapper billNotificationInfoMapper, PayInvoiceInfoMapper payInvoiceInfoMapper, PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, PayItemInfoMapper payItemInfoMapper, BusiGetInvoiceService busiGetInvoiceService) {
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.payItemInfoMapper = payItemInfoMapper;
        this.busiGetInvoiceService = busiGetInvoiceService;
    }

    @Override
    public BusiRegetInvoiceRspBO updateGetInvoice(BusiRegetInvoiceReqBO reqBo) {
        // A null or empty list of notification numbers is rejected with code 0001 before any
        // database access.
        if (CollectionUtils.isEmpty(reqBo.getNotificationNos())) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }
        List<String> notificationNos = reqBo.getNotificationNos();
        BusiRegetInvoiceRspBO rspBO = new BusiRegetInvoiceRspBO();
        //校验通知单状态必须为已提交或已开票
        int count = billNotificationInfoMapper.selectStatusCountByNos(notificationNos, NotificationInvoiceStatus.SUBMITED.getCode(), NotificationInvoiceStatus.HAS_MAKE.getCode());
        // The count is taken with the SUBMITED and HAS_MAKE codes; any non-zero result rejects the
        // whole batch, and because this check comes before the delete, no invoice rows are removed
        // in that case.
        if (count > 0) {
            throw new PfscExtBusinessException("18000", "开票通知单的状态必须是已提交 、已开票");
        }
        //查询开票信息数量
        int invoiceCount = payInvoiceInfoMapper.selectCountByNotifyNos(notificationNos);

        //删除相应的开票信息表。
        int delete = payInvoiceInfoMapper.deleteByNotificationNos(notificationNos);
        // The count taken before the delete is the expected minimum: 5 counted and 4 deleted
        // throws, while 0 counted accepts a delete of 0, so notifications with no invoice rows
        // still pass.
        if (delete < invoiceCount) {
            throw new PfscExtBusinessException("18000", "数据库更新异常");
        }
        //更新获取开票信息为已提交
        BillNotificationInfoVO notification = new BillNotificationInfoVO();
        notification.setNotificationNos(notificationNos);
        notification.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        notification.setInvoiceResultNull("1");
        int update = billNotificationInfoMapper.update(notification);
        // Only requires at least one notification row to change, so fewer rows updated than
        // numbers supplied still passes.
        if (update < 1) {
            throw new PfscExtBusinessException("18000", "数据库更新异常");
        }

        //更新采购单状态为已申请
        for (String notificationNo : notificationNos) {
            // Each notification is updated separately, so one with no matching purchase order or
            // item row stops the batch with 18000; updates for earlier notifications in the list
            // have already been issued by then.
            PayPurchaseOrderInfo order = new PayPurchaseOrderInfo();
            order.setNotificationNo(notificationNo);
            order.setOrderStatus(OrderStatus.APPLIED.getCode());
            int updateStatus = payPurchaseOrderInfoMapper.updateStatus(order);
            if (updateStatus < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新异常");
            }
            //更改采购单明细状态
            PayItemInfoVO item = new PayItemInfoVO();
            item.setNotificationNo(notificationNo);
            item.setItemStatus(OrderStatus.APPLIED.getCode());
            item.setInvoiceCodeNull("1");
            item.setInvoiceNoNull("1");
            int update1 = payItemInfoMapper.update(item);

            if (update1 < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新异常");
            }

        }

        // Reached only after every notification passed both of its per-row updates.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("重新获取开票数据成功");
        return rspBO;
    }
}
