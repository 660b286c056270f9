/*
 * Totals the amounts of orders awaiting invoicing for a notification request, found by order codes
 * or by reconciliation code, and returns both the record count and the sum.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.order.third.intf.constant.BusinessException;
import com.zenronix.pfscext.api.zm.QryNotificationAmtService;
import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtReqBO;
import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QryNotificationAmtServiceImpl implements QryNotificationAmtService {
    private static final Logger logger = LoggerFactory.getLogger(QryNotificationAmtServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * At least one of the order code list and the reconciliation code must be non-null, or 18001
     * is thrown; an empty list counts as present. The whole request is passed to getNewListExt as
     * the query, and an empty result throws 18004. For example, records of 100.00 and 50.00 give a
     * total of 150.00 and a count of 2.
     */
    @Override
    public QryNotificationAmtRspBO makeNotify(QryNotificationAmtReqBO reqBO) throws Exception {
        // reqBO is dereferenced here, before the checks below, so a null request fails with a
        // NullPointerException.
        logger.info("开票通知业务服务入参：" + reqBO.toString());
        QryNotificationAmtRspBO rspBO = new QryNotificationAmtRspBO();
        if (reqBO.getOrderCodeList() == null && reqBO.getReconciliationCode() == null) {
            throw new BusinessException("18001", "开票通知业务服务-订单编号[orderCodeList]和对账单号不能同时为空");
        }
        List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs =
                payPurchaseOrderInfoMapper.getNewListExt(reqBO);
        if (payPurchaseOrderInfoPOs.isEmpty()) {
            throw new BusinessException("18004", "开票通知业务服务-入参对应待开票结果查询为空");
        }
        BigDecimal totalAmt = BigDecimal.ZERO;
        for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfoPOs) {
            // Each record's order amount must be non-null, because BigDecimal.add rejects null.
            totalAmt = totalAmt.add(payPurchaseOrderInfo.getOrderAmt());
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRecordsTotal(payPurchaseOrderInfoPOs.size());
        rspBO.setTotalAmt(totalAmt);
        return rspBO;
    }
}
