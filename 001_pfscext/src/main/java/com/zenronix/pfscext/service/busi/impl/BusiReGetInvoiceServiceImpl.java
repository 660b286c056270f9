/*
 * Re-fetches invoice data for a batch of invoicing notifications. It checks the notifications'
 * status, deletes the invoices stored for them, and sets them back to submitted with their invoice
 * result cleared. It then resets each linked purchase order and its items to the applied status
 * with invoice code and number cleared, and finally hands the same numbers to the get-invoice
 * service. Each step checks the row count it gets back and throws PfscExtBusinessException on a
 * shortfall, so the caller sees either a "0000" response or an exception. A later step is reached
 * only when every earlier one passed.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiReGetInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceRspBO;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Published as an HSF provider of this interface under the group and version named here, so remote
 * callers reach it by that combination.
 */
@HSFProvider(serviceInterface = BusiReGetInvoiceService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiReGetInvoiceServiceImpl implements BusiReGetInvoiceService {
    private static final Logger log = LoggerFactory.getLogger(BusiReGetInvoiceServiceImpl.class);

    private BillNotificationInfoMapper billNotificationInfoMapper;

    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    private PayItemInfoMapper payItemInfoMapper;

    private BusiGetInvoiceService busiGetInvoiceService;

    /**
     * All five collaborators arrive through this constructor; the get-invoice service is the one
     * the final step delegates to.
     */
    @Autowired
    public BusiReGetInvoiceServiceImpl(final BillNotificationInfoMapper billNotificationInfoMapper, final PayInvoiceInfoMapper payInvoiceInfoMapper, final PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, final PayItemInfoMapper payItemInfoMapper, final BusiGetInvoiceService busiGetInvoiceService) {
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.payItemInfoMapper = payItemInfoMapper;
        this.busiGetInvoiceService = busiGetInvoiceService;
    }

    /**
     * A null or empty list of notification numbers is rejected with code "0001" before any
     * database access; a null request object fails with a NullPointerException on the first call
     * instead.
     */
    @Override
    public BusiRegetInvoiceRspBO updateGetInvoice(BusiRegetInvoiceReqBO reqBo) {
        // 校验
        if (CollectionUtils.isEmpty(reqBo.getNotificationNos())) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }

        List<String> notificationNos = reqBo.getNotificationNos();

        BusiRegetInvoiceRspBO rspBO = new BusiRegetInvoiceRspBO();

        /**
         * 根据开票通知单编号查询开票通知单状态。
         * 开票状态必须是已提交、已开票，否则不能重新获取发票数据
         */
        int count = billNotificationInfoMapper.selectStatusCountByNos(notificationNos, NotificationInvoiceStatus.SUBMITED.getCode(), NotificationInvoiceStatus.HAS_MAKE.getCode());
        // The query counts rows for the given numbers against the two status codes, and any
        // nonzero result rejects the whole batch before anything is deleted, so one notification
        // in the wrong state blocks all of them.
        if (count > 0) {
            throw new PfscExtBusinessException("18000", "开票通知单的状态必须是已提交 、已开票");
        }
        /**
         * 删除已有发票数据，
         * 修改开票通知单状态为已提交；
         * 修改采购单及其明细的状态，并清空明细的发票代码和发票号码。
         */
        // 删除已有发票数据
        int invoiceCount = payInvoiceInfoMapper.selectCountByNotifyNos(notificationNos);

        // The count is taken before the delete so the delete can be checked: if three invoice rows
        // were counted but only two were deleted, 2 < 3 and the request fails, while deleting at
        // least as many as counted passes.
        int delete = payInvoiceInfoMapper.deleteByNotificationNos(notificationNos);
        if (delete < invoiceCount) {
            throw new PfscExtBusinessException("18000", "数据库更新异常");
        }
        // 修改开票通知单状态为已提交
        BillNotificationInfoVO notification = new BillNotificationInfoVO();
        notification.setNotificationNos(notificationNos);
        notification.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        notification.setInvoiceResultNull("1"); // 是否清空发票结果
        int update = billNotificationInfoMapper.update(notification);

        // One update covers the whole list, so this check rejects only zero rows; with three
        // numbers, an update touching a single row still passes.
        if (update < 1) {
            throw new PfscExtBusinessException("18000", "数据库更新异常");
        }

        // 修改采购单状态，清空明细的发票代码和发票号码
        for (String notificationNo : notificationNos) {
            // 修改采购单状态
            PayPurchaseOrderInfo order = new PayPurchaseOrderInfo();
            order.setNotificationNo(notificationNo);
            order.setOrderStatus(OrderStatus.APPLIED.getCode());
            // Orders and items are matched one notification number at a time, so each number needs
            // at least one purchase order and at least one item row, or the loop throws at that
            // number after the earlier numbers were already changed.
            int updateStatus = payPurchaseOrderInfoMapper.updateStatus(order);
            if (updateStatus < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新异常");
            }

            // 修改明细的状态和发票代码和发票号码
            PayItemInfoVO item = new PayItemInfoVO();
            item.setNotificationNo(notificationNo);
            item.setItemStatus(OrderStatus.APPLIED.getCode());
            // Both "1" flags ask the mapper to null the invoice code and invoice number on the
            // matching items while it sets their status to applied.
            item.setInvoiceCodeNull("1");
            item.setInvoiceNoNull("1");
            int update1 = payItemInfoMapper.update(item);
            if (update1 < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新异常");
            }
        }

        // 获取开票数据
        BusiGetInvoiceServiceReqBO reqBO = new BusiGetInvoiceServiceReqBO();
        reqBO.setNotificationNos(notificationNos);

        BusiGetInvoiceServiceRspBO getInvoiceServiceRspBO = busiGetInvoiceService.dealInvoice(reqBO);
        // Only the exact string "0000" counts as success from the fetch; any other code, null
        // included, becomes code "18000" here, and the downstream description is not passed on.
        if (!"0000".equals(getInvoiceServiceRspBO.getRespCode())) {
            // TODO 如何返回错误
            throw new PfscExtBusinessException("18000", "重新获取开票数据异常");
        }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("重新获取开票数据成功");
        return rspBO;
    }
}
