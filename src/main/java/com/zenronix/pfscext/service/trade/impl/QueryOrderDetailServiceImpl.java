/*
 * Serves an order-detail lookup. It first checks that orderId, isOtherOrder and busiModel are
 * non-empty and returns code 18000 with a message for the first one missing. The busiModel code
 * then picks purchase-order rows or sale-order rows for the numeric orderId. Each row becomes an
 * OrderInvoiceVO with readable status texts and any attached invoice names and URLs. The
 * response's order code and business model are taken from the first row. A lookup with no rows
 * throws a business exception with code 18000 instead of returning a response.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.trade.QueryOrderDetailService;
import com.zenronix.pfscext.api.trade.bo.InvoiceNameUrlVO;
import com.zenronix.pfscext.api.trade.bo.OrderInvoiceVO;
import com.zenronix.pfscext.api.trade.bo.QueryOrderDetailReqBO;
import com.zenronix.pfscext.api.trade.bo.QueryOrderDetailRspBO;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.BusiModelNew;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.QueryOrderDetailService")
public class QueryOrderDetailServiceImpl implements QueryOrderDetailService {

    private static final Logger logger = LoggerFactory.getLogger(QueryOrderDetailServiceImpl.class);

    @Resource
    PayableDetailMapper payableDetailMapper;

    @Resource
    PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Resource
    PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    /**
     * Validation failures return a normal response with code 18000, while an order that is not
     * found throws, so callers see two different failure forms.
     */
    @PostMapping("getFscOrderDetail")
    @Override
    public QueryOrderDetailRspBO getFscOrderDetail(@RequestBody QueryOrderDetailReqBO reqBO) {
        QueryOrderDetailRspBO rspBO = new QueryOrderDetailRspBO();
        logger.info("订单详情查询入参：" + JSON.toJSONString(reqBO));
        // The checks return at the first empty field, so only one error message is ever reported;
        // isOtherOrder is checked here but not read anywhere else in this method.
        if (StringUtils.isEmpty(reqBO.getOrderId())) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("入参订单编号不能为空！");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getIsOtherOrder())) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("查询类型不能为空！");
            return rspBO;
        }
        if (StringUtils.isEmpty(reqBO.getBusiModel())) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("订单结算模式不能为空！");
            return rspBO;
        }
        List<OrderInvoiceVO> orderInvoiceList = new ArrayList<>();
        // Only the MATCH_UP_MODEL code takes the purchase-order branch; every other non-empty
        // busiModel value falls through to the sale-order branch.
        if (BusiModel.MATCH_UP_MODEL.getCode().equals(reqBO.getBusiModel())) {
            // Long.valueOf throws NumberFormatException when orderId is not a plain integer, so a
            // non-numeric id fails here rather than returning 18000.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.selectByOrderId(Long.valueOf(reqBO.getOrderId()));
            if (CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
                throw new PfscExtBusinessException("18000", "查询无此订单");
            }
            // Header fields come from the first row only, even when several rows share the order
            // id.
            rspBO.setOrderCode(payPurchaseOrderInfoList.get(0).getPurchaseOrderCode());
            rspBO.setBusiModel(payPurchaseOrderInfoList.get(0).getBusiModel());
            rspBO.setBusiModelStr(BusiModelNew.getInstance(rspBO.getBusiModel()).getDescr());
            if (!CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
                for (PayPurchaseOrderInfo orderInfo : payPurchaseOrderInfoList) {
                    OrderInvoiceVO vo = new OrderInvoiceVO();
                    // copyProperties fills matching fields of the view object, then the order code
                    // is set from purchaseOrderCode, whose name differs.
                    BeanUtils.copyProperties(orderInfo, vo);
                    vo.setOrderCode(orderInfo.getPurchaseOrderCode());
                    // The numeric order and reconciliation statuses are turned into display text
                    // through their enums' getInstance and getDescr.
                    vo.setOrderStatusStr(OrderStatus.getInstance(orderInfo.getOrderStatus()).getDescr());
                    vo.setReconciliationStatusStr(ReconciliationStatus.getInstance(orderInfo.getReconciliationStatus()).getDescr());
                    // Invoices are looked up only when the row has a notification number; the
                    // mapper already returns name and URL pairs.
                    if (!StringUtils.isEmpty(orderInfo.getNotificationNo())) {
                        vo.setNotificationNo(orderInfo.getNotificationNo());
                        List<InvoiceNameUrlVO> invoiceList = payInvoiceInfoMapper.getInvoiceInfoByNotificationNo(orderInfo.getNotificationNo());
                        // An empty invoice lookup leaves invoiceList unset on the view object
                        // rather than setting an empty list.
                        if (!CollectionUtils.isEmpty(invoiceList)) {
                            vo.setInvoiceList(invoiceList);
                        }
                    }
                    orderInvoiceList.add(vo);
                }
            }
        } else {
            // The sale branch filters by orderId through a SaleOrderInfoVO passed to getList.
            SaleOrderInfoVO vo = new SaleOrderInfoVO();
            vo.setOrderId(Long.valueOf(reqBO.getOrderId()));
            List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getList(vo);
            if (CollectionUtils.isEmpty(saleOrderInfoList)) {
                throw new PfscExtBusinessException("18000", "查询无此订单");
            }
            // As in the other branch, the order code and business model for the header are read
            // from the first sale row.
            rspBO.setOrderCode(saleOrderInfoList.get(0).getSaleOrderCode());
            rspBO.setBusiModel(saleOrderInfoList.get(0).getBusiModel());
            rspBO.setBusiModelStr(BusiModelNew.getInstance(rspBO.getBusiModel()).getDescr());
            for (SaleOrderInfo orderInfo : saleOrderInfoList) {
                OrderInvoiceVO vo1 = new OrderInvoiceVO();
                BeanUtils.copyProperties(orderInfo, vo1);
                vo1.setOrderCode(orderInfo.getSaleOrderCode());
                vo1.setOrderStatusStr(OrderStatus.getInstance(orderInfo.getOrderStatus()).getDescr());
                vo1.setReconciliationStatusStr(ReconciliationStatus.getInstance(orderInfo.getReconciliationStatus()).getDescr());
                // For sale orders, invoices are found by the apply number, and each invoice's
                // electronic name and URL are copied into an InvoiceNameUrlVO.
                if (!StringUtils.isEmpty(orderInfo.getApplyNo())) {
                    vo1.setApplyNo(orderInfo.getApplyNo());
                    List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectByApplyNo(orderInfo.getApplyNo());
                    if (!CollectionUtils.isEmpty(saleInvoiceInfos)) {
                        List<InvoiceNameUrlVO> invoiceNameUrlVOS = new ArrayList<>();
                        for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
                            InvoiceNameUrlVO invoiceNameUrlVO = new InvoiceNameUrlVO();
                            invoiceNameUrlVO.setInvoiceName(saleInvoiceInfo.getElectronicInvoiceName());
                            invoiceNameUrlVO.setInvoiceUrl(saleInvoiceInfo.getElectronicInvoiceUrl());
                            invoiceNameUrlVOS.add(invoiceNameUrlVO);
                        }
                        // The invoice list is attached only when at least one invoice was found
                        // for the apply number.
                        vo1.setInvoiceList(invoiceNameUrlVOS);
                    }
                }
                orderInvoiceList.add(vo1);
            }
        }
        // The list is attached only when it holds at least one entry.
        if (!CollectionUtils.isEmpty(orderInvoiceList)) {
            rspBO.setOrderInvoiceList(orderInvoiceList);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询成功！");
        return rspBO;
    }
}
