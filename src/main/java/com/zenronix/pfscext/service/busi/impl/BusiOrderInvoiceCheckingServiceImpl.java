/*
 * Decides whether an order may be returned by checking whether invoicing has already started on
 * its purchase side and then on its sale side. Purchase records are read through a reconciliation
 * query, and sale records through a sale-order query, both keyed by the request's order id. The
 * first record whose status is not "00", "99" or "98" ends the call with code 18000 and a
 * side-specific message. Otherwise the call returns code 0000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiOrderInvoiceCheckingService;
import com.zenronix.pfscext.api.busi.bo.OrderInvocieCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.OrderInvocieCheckingRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiOrderInvoiceCheckingService")
public class BusiOrderInvoiceCheckingServiceImpl implements BusiOrderInvoiceCheckingService {
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @PostMapping("checking")
    public OrderInvocieCheckingRspBO checking(@RequestBody OrderInvocieCheckingReqBO reqBO) {
        ReconciliationReqBo info = new ReconciliationReqBo();
        // The order id must be non-null here. It is passed as a string to the reconciliation
        // query, but as its own type to the sale query below.
        info.setOrderId(reqBO.getOrderId().toString());
        OrderInvocieCheckingRspBO rspBO = new OrderInvocieCheckingRspBO();
        // The response starts as success and is overwritten only when a blocking record is found,
        // so every early return reports 0000.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        List<PayPurchaseOrderInfo> list = payPurchaseOrderInfoMapper.getReconclListPage(info);
        // With no purchase records the method returns at once, so the sale side is never queried
        // in that case.
        if (CollectionUtils.isEmpty(list)) {
            return rspBO;
        }
        for (PayPurchaseOrderInfo orderInfo : list) {
            // Only statuses "00", "99" and "98" let the loop continue. For example, a record with
            // status "01" returns 18000 with the upstream message, and later records are not
            // examined.
            if (!"00".equals(orderInfo.getOrderStatus()) && !"99".equals(orderInfo.getOrderStatus()) && !"98".equals(orderInfo.getOrderStatus())) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("该订单上游已经提交开票，不允许退货");
                return rspBO;
            }
        }
        SaleOrderInfoVO infoVO = new SaleOrderInfoVO();
        infoVO.setOrderId(reqBO.getOrderId());
        List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(infoVO);
        // With no sale records the order passes, because the purchase side has already cleared.
        if (CollectionUtils.isEmpty(saleOrderInfos)) {
            return rspBO;
        }
        for (SaleOrderInfo orderInfo : saleOrderInfos) {
            // This uses the same three allowed statuses as the purchase loop, but returns the
            // downstream message.
            if (!"00".equals(orderInfo.getOrderStatus()) && !"99".equals(orderInfo.getOrderStatus()) && !"98".equals(orderInfo.getOrderStatus())) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("该订单下游已经提交开票，不允许退货");
                return rspBO;
            }
        }
        return rspBO;
    }
}
