/*
 * Cancels an invoicing notification for a company in two passes chosen by confirmFlag. With the
 * flag false nothing is changed: the code only builds a warning message, and for e-commerce
 * notifications it asks the external invoice service for that message. With the flag true it
 * refuses notifications that already have invoices, marks the notification cancelled, and releases
 * the linked purchase orders and item rows so other notifications can use them. For e-commerce
 * orders it also recomputes the notification state of each reconciliation bill. Both passes first
 * load the notification by number and company and reject statuses that cannot be cancelled.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationRspBO;
import com.zenronix.pfscext.api.zm.BusiZmCancelNotificationService;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.CheckBillInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.ReconcilitionZmPO;
import com.zenronix.pfscext.dao.vo.PayInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BusiZmCancelNotificationServiceImpl implements BusiZmCancelNotificationService {

    private PayItemInfoMapper payItemInfoMapper;
    private BillNotificationInfoMapper billNotificationInfoMapper;
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    private BusiGetInvoiceDataService apiGetInvoiceDataService;
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    private CheckBillInfoMapper checkBillInfoMapper;

    /**
     * All six collaborators come in through this constructor. The invoice data service is used
     * only in the warning pass for e-commerce notifications.
     */
    @Autowired
    public BusiZmCancelNotificationServiceImpl(PayItemInfoMapper payItemInfoMapper, BillNotificationInfoMapper billNotificationInfoMapper, PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, BusiGetInvoiceDataService apiGetInvoiceDataService, PayInvoiceInfoMapper payInvoiceInfoMapper, CheckBillInfoMapper checkBillInfoMapper) {
        this.payItemInfoMapper = payItemInfoMapper;
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.apiGetInvoiceDataService = apiGetInvoiceDataService;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
        this.checkBillInfoMapper = checkBillInfoMapper;
    }

    @Override
    public BusiCancelNotificationRspBO cancelNotification(BusiCancelNotificationReqBO reqBO) {
        String notificationNo = reqBO.getNotificationNo();
        Long companyId = reqBO.getCompanyId();
        // 1.入参校验
        if (!StringUtils.hasText(notificationNo)) {
            throw new PfscExtBusinessException("0001", "取消开票通知单服务-开票通知单号[notificationNo]必须输入");
        }
        if (reqBO.getConfirmFlag() == null) {
            throw new PfscExtBusinessException("0001", "取消开票通知单服务-确认标识[confirmFlag]必须输入");
        }

        // Company ID scopes the lookup below, so a notification number that belongs to another
        // company is reported as not existing.
        if (companyId == null) {
            throw new PfscExtBusinessException("0001", "取消开票通知单服务-在请求数据中无法确定专业公司");
        }

        // 查询通知单并校验
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryAndCompany(notificationNo, companyId);

        if (bill == null) {
            throw new PfscExtBusinessException("0001", "通知单不存在");
        }

        // 校验通知单状态，已接收、被退回、已取消三种状态的通知单不允许取消
        String source = bill.getSource();

        // Received, returned and already-cancelled notifications are rejected outright. A
        // notification whose submission failed has confirmFlag forced to true, so it is cancelled
        // at once and skips the warning pass. Every other allowed status keeps the caller's flag.
        if (!NotificationInvoiceStatus.RECEIVED.getCode().equals(bill.getInvoiceStatus()) && !NotificationInvoiceStatus.RETURN_BACK.getCode().equals(bill.getInvoiceStatus())
                && !NotificationInvoiceStatus.HAS_CANCEL.getCode().equals(bill.getInvoiceStatus())) {
            if (NotificationInvoiceStatus.SUBMITED_FAIL.getCode().equals(bill.getInvoiceStatus())) {
                reqBO.setConfirmFlag(true);
            }
        } else {
            throw new PfscExtBusinessException("0001", "当前状态不允许取消");
        }

        // 3.返回结果

        BusiCancelNotificationRspBO rsp = new BusiCancelNotificationRspBO();

        // 提示语
        String alertMsg = null;

        // 通知单号对应的发票信息
        if (reqBO.getConfirmFlag()) {
            // 首先看有没有发过票
            PayInvoiceInfoVO payInvoiceInfoVO = new PayInvoiceInfoVO();
            payInvoiceInfoVO.setNotificationNo(notificationNo);

            // Any invoice row with this notification number blocks the cancel before any update is
            // made.
            int count = payInvoiceInfoMapper.selectCount(payInvoiceInfoVO);
            if (count > 0) {
                throw new PfscExtBusinessException("18000", "已有发票，不允许取消");
            }

            // 首更新通知单状态
            BillNotificationInfo updBill = new BillNotificationInfo();
            updBill.setNotificationNo(notificationNo);
            updBill.setInvoiceStatus(NotificationInvoiceStatus.HAS_CANCEL.getCode());
            // The status update is keyed by notification number only, and zero updated rows is
            // treated as a database error.
            int update = billNotificationInfoMapper.updateByPrimaryKeySelective(updBill);
            if (update < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新信息异常");
            }

            // 然后判断是通知单订单来源，对于电商渠道，需要进行重新查询更新明细数据的下关联状态
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
                // E-commerce path: each purchase order under the notification is handled on its
                // own. The order is reset, its reconciliation bill's state is recomputed, and its
                // item rows are reset, in that order. Any reset that touches no rows throws.
                List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);

                for (PayPurchaseOrderInfo singleOrder : orders) {
                    // 首先重置采购单下关联的通知单信息
                    ReconcilitionZmPO reconcilitionZmPO = new ReconcilitionZmPO();
                    int update1 = payPurchaseOrderInfoMapper.updateByReset(Collections.singletonList(singleOrder.getOrderId()), Collections.singletonList(singleOrder.getInspectionId()));
                    if (update1 < 1) {
                        throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                    }

                    // 取消后查询状态并存入状态表中
                    int num1 = payPurchaseOrderInfoMapper.getNum("00", singleOrder.getReconciliationCode());
                    int num2 = payPurchaseOrderInfoMapper.getNum(" ", singleOrder.getReconciliationCode());
                    if (num2 == num1) {
                        reconcilitionZmPO.setReconcilitionCode(singleOrder.getReconciliationCode());
                        reconcilitionZmPO.setNotificationState("03");
                        checkBillInfoMapper.updateByPrimaryKey(reconcilitionZmPO);
                    } else if (num1 != 0) {
                        reconcilitionZmPO.setReconcilitionCode(singleOrder.getReconciliationCode());
                        reconcilitionZmPO.setNotificationState("02");
                        checkBillInfoMapper.updateByPrimaryKey(reconcilitionZmPO);
                    } else {
                        reconcilitionZmPO.setReconcilitionCode(singleOrder.getReconciliationCode());
                        reconcilitionZmPO.setNotificationState("01");
                        checkBillInfoMapper.updateByPrimaryKey(reconcilitionZmPO);
                    }
                    // 重置后取消通知单号关联状态，从而能被其他通知单关联
                    PayItemInfo item = new PayItemInfo();
                    item.setOrderId(singleOrder.getOrderId());
                    item.setInspectionId(singleOrder.getInspectionId());
                    int update2 = payItemInfoMapper.updateByReset(Collections.singletonList(item.getOrderId()), Collections.singletonList(item.getInspectionId()));
                    if (update2 < 1) {
                        throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                    }
                }
            } else {
                // 非电商渠道直接重置清单明细中对应的数据
                List<PayItemInfo> items = payItemInfoMapper.selectByNotifNo(notificationNo);

                // The set keeps each inspection ID once, so several items under one inspection
                // lead to a single purchase-order reset, while the seq list keeps one entry per
                // item.
                Set<Long> inspectionIdSet = new HashSet<>();
                List<Long> seqList = new ArrayList<>();
                for (PayItemInfo singleItem : items) {
                    inspectionIdSet.add(singleItem.getInspectionId());
                    seqList.add(singleItem.getSeq());
                }

                PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
                payItemInfoVO.setSeqList(seqList);

                // All item rows are reset in one call by their seq values, and a result below one
                // throws before any purchase order is touched.
                int update1 = payItemInfoMapper.updateByResetDlzq(payItemInfoVO);
                if (update1 < 1) {
                    throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                }

                for (Long inspectionId : inspectionIdSet) {
                    PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                    payPurchaseOrderInfo.setInspectionId(inspectionId);
                    int i = payPurchaseOrderInfoMapper.updateByResetDlzq(payPurchaseOrderInfo);
                    if (i < 1) {
                        throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                    }
                }
            }
        } else {
            // 如果确认标识为 false 向前台提醒，根据不同情况显示特定提示
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
                // 对于电商渠道，查询通知单信息并找到对应待取消发票通知单的详细信息
                Map<String, String> dataMap = new HashMap<>(2);
                String markId = bill.getNotificationNo();
                String id = String.valueOf(bill.getSupplierNo());
                dataMap.put(markId, id);

                // 获取第三方开票接口返回信息
                BusiGetInvoiceDataServiceReqBO getInvoiceDataReqBO = new BusiGetInvoiceDataServiceReqBO();
                getInvoiceDataReqBO.setIdMap(dataMap);
                List<BusiGetInvoiceDataRspVO> invoiceDataList = apiGetInvoiceDataService.getInvoiceData(getInvoiceDataReqBO).getDataList();

                // A null or empty result list gives a fixed message. Otherwise status "02" gives a
                // fixed issued message, and any other status shows the first result's resultMsg.
                if (CollectionUtils.isEmpty(invoiceDataList)) {
                    alertMsg = "第三方接口获取开票数据返回的数据为空";
                } else {
                    if (bill.getInvoiceStatus().equals("02")) {
                        alertMsg = "通知单的开票状况：已开票";
                    } else
                        alertMsg = new StringBuilder().append("通知单的开票状况：").append(invoiceDataList.get(0).getResultMsg()).toString();
                }

            } else {
                // 如果为非电商渠道，直接提示
                alertMsg = "确定要取消当前开票通知单吗?";
            }
        }
        // Both passes end with code 0000. After a confirmed cancel alertMsg is still null, so a
        // message comes back only from the warning pass.
        rsp.setAlertMsg(alertMsg);
        rsp.setRespCode("0000");
        rsp.setRespDesc("取消开票通知单成功");
        return rsp;
    }
}
