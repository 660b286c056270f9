/*
 * Resets the selected billing notifications so their invoices can be fetched again. It refuses the
 * whole request if the status query finds a nonzero count. It then deletes the stored invoice rows
 * and sets the notifications back to submitted. For each notification it returns the purchase
 * order and its items to the applied status, clearing invoice code and number. Finally it asks
 * BusiGetInvoiceService to fetch invoices for the same numbers. Every step that touches fewer rows
 * than required throws 18000 at once, and each later step uses the same number list.
 */
package com.zenronix.pfscext.service.busi.impl;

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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiReGetInvoiceService")
public class BusiReGetInvoiceServiceImpl implements BusiReGetInvoiceService {

    /**
     * Collaborators are set once through the constructor and are not reassigned afterwards.
     */
    private BillNotificationInfoMapper billNotificationInfoMapper;
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    private PayItemInfoMapper payItemInfoMapper;
    private BusiGetInvoiceService busiGetInvoiceService;

    @Autowired
    public BusiReGetInvoiceServiceImpl(BillNotificationInfoMapper billNotificationInfoMapper,
                                       PayInvoiceInfoMapper payInvoiceInfoMapper,
                                       PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
                                       PayItemInfoMapper payItemInfoMapper,
                                       BusiGetInvoiceService busiGetInvoiceService) {
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.payItemInfoMapper = payItemInfoMapper;
        this.busiGetInvoiceService = busiGetInvoiceService;
    }

    /**
     * The steps run strictly in order: status check, invoice deletion, notification update, order
     * and item updates, then the new fetch; an exception at any step skips all later steps.
     */
    @PostMapping("updateGetInvoice")
    public BusiRegetInvoiceRspBO updateGetInvoice(@RequestBody BusiRegetInvoiceReqBO reqBo) {
        // A null or empty selection is rejected with code 0001 before any query.
        if (CollectionUtils.isEmpty(reqBo.getNotificationNos())) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }
        List<String> notificationNos = reqBo.getNotificationNos();
        BusiRegetInvoiceRspBO rspBO = new BusiRegetInvoiceRspBO();
        /**
         * 校验开票通知单状态
         */
        int count = billNotificationInfoMapper.selectStatusCountByNos(notificationNos, NotificationInvoiceStatus.SUBMITED.getCode(), NotificationInvoiceStatus.HAS_MAKE.getCode());
        // The query is given the SUBMITED and HAS_MAKE codes; any positive count aborts before any
        // invoice row is deleted or any status changed.
        if (count > 0) {
            throw new PfscExtBusinessException("18000", "开票通知单的状态必须是已提交 、已开票");
        }
        /**
         * 删除发票信息
         */
        int invoiceCount = payInvoiceInfoMapper.selectCountByNotifyNos(notificationNos);
        // The delete count is compared with the count taken just before. For example, 3 counted
        // and 2 deleted throws, while 0 counted and 0 deleted passes, so notifications with no
        // stored invoices are accepted.
        int delete = payInvoiceInfoMapper.deleteByNotificationNos(notificationNos);
        if (delete < invoiceCount) {
            throw new PfscExtBusinessException("18000", "数据库更新异常");
        }
        /**
         * 更新开票通知单状态
         */
        BillNotificationInfoVO notification = new BillNotificationInfoVO();
        notification.setNotificationNos(notificationNos);
        notification.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        notification.setInvoiceResultNull("1");
        int update = billNotificationInfoMapper.update(notification);
        // Only a zero row count fails here, so with three numbers a single updated row is still
        // accepted.
        if (update < 1) {
            throw new PfscExtBusinessException("18000", "数据库更新异常");
        }
        /**
         * 更新采购订单状态
         */
        for (String notificationNo : notificationNos) {
            PayPurchaseOrderInfo order = new PayPurchaseOrderInfo();
            order.setNotificationNo(notificationNo);
            order.setOrderStatus(OrderStatus.APPLIED.getCode());
            int updateStatus = payPurchaseOrderInfoMapper.updateStatus(order);
            if (updateStatus < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新异常");
            }
            /**
             * 更新订单行详情
             */
            PayItemInfoVO item = new PayItemInfoVO();
            item.setNotificationNo(notificationNo);
            item.setItemStatus(OrderStatus.APPLIED.getCode());
            // Items get the APPLIED status together with "1" in both the invoice-code and
            // invoice-number null flags.
            item.setInvoiceCodeNull("1");
            item.setInvoiceNoNull("1");
            int update1 = payItemInfoMapper.update(item);
            if (update1 < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新异常");
            }
        }
        // The fetch runs only after all rows were reset; any reply code other than "0000" is
        // rethrown as 18000 with the service's own description.
        BusiGetInvoiceServiceReqBO reqBO = new BusiGetInvoiceServiceReqBO();
        reqBO.setNotificationNos(notificationNos);
        BusiGetInvoiceServiceRspBO getInvoiceServiceRspBO = busiGetInvoiceService.dealInvoice(reqBO);
        if (!"0000".equals(getInvoiceServiceRspBO.getRespCode())) {
            throw new PfscExtBusinessException("18000", getInvoiceServiceRspBO.getRespDesc());
        }
        // Success is reported only when every step above passed.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("重新获取开票数据成功");
        return rspBO;
    }
}
