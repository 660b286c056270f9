/*
 * Looks up purchase and sale order records through the two order mappers and copies the id and
 * code of the first match into small result objects. obtainOrderInfo starts from either a purchase
 * order id or a sale order id; from a sale order it follows that record's purchase order id to
 * reach the purchase order. obtainSaleOrder goes from a purchase order id to its sale order.
 * Unaccepted order lookups are handed straight to the external order service, and no state is kept
 * between calls.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.external.api.FscOrderInfoFromUocService;
import com.zenronix.pfscext.external.api.bo.FscUnacceptedOrderInfoBO;
import com.zenronix.pfscext.service.atom.bo.OrderBO;
import com.zenronix.pfscext.service.atom.bo.ReceiveDetailBO;
import com.zenronix.pfscext.service.atom.bo.SaleOrderBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class OrderService {
    private static final Logger logger = LoggerFactory.getLogger(OrderService.class);

    @Autowired
    private InvokePaycenterService invokePaycenterService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private FscOrderInfoFromUocService fscOrderInfoFromUocService;

    /**
     * 根据采购订单或销售订单获取订单详情
     */
    public OrderBO obtainOrderInfo(Long purchaseOrderId, Long saleOrderId) {
        // Every field stays unset unless both a purchase order and a sale order are found, so
        // callers must check fields rather than test the result for null.
        OrderBO orderBO = new OrderBO();

        // The lists start empty rather than null, so the final isEmpty check still works when
        // neither id is given or the sale lookup finds nothing.
        List<PayPurchaseOrderInfo> purchaseOrders = new ArrayList<>();
        List<SaleOrderInfo> saleOrders = new ArrayList<>();

        // The purchase id wins: when both ids are given, saleOrderId is ignored and sale orders
        // are found by their purchase order id.
        if (purchaseOrderId != null) {
            PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
            payPurchaseOrderInfo.setOrderId(purchaseOrderId);
            purchaseOrders = payPurchaseOrderInfoMapper.getListByCondition(payPurchaseOrderInfo);

            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setPurchaseOrderId(purchaseOrderId);
            saleOrders = saleOrderInfoMapper.getList(saleOrderInfoVO);
        } else if (saleOrderId != null) {
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setOrderId(saleOrderId);
            saleOrders = saleOrderInfoMapper.getList(saleOrderInfoVO);
            if (!CollectionUtils.isEmpty(saleOrders)) {
                // Only the first sale order's purchase id is followed; if that entry is null, the
                // purchase query runs with no order id set.
                purchaseOrderId = saleOrders.get(0) == null ? null : saleOrders.get(0).getPurchaseOrderId();
                PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                payPurchaseOrderInfo.setOrderId(purchaseOrderId);
                purchaseOrders = payPurchaseOrderInfoMapper.getListByCondition(payPurchaseOrderInfo);
            }
        }

        // Both sides must be found, e.g. a purchase id with no linked sale order yields an OrderBO
        // with nothing set.
        if (!CollectionUtils.isEmpty(purchaseOrders) && !CollectionUtils.isEmpty(saleOrders)) {
            // Only index 0 of each list is read, so further matches are dropped; a null first
            // element gives null ids and empty-string codes.
            orderBO.setPurchaseOrderId(purchaseOrders.get(0) == null ? null : purchaseOrders.get(0).getOrderId());
            orderBO.setPurchaseOrderCode(purchaseOrders.get(0) == null ? "" : purchaseOrders.get(0).getPurchaseOrderCode());
            orderBO.setSaleOrderId(saleOrders.get(0) == null ? null : saleOrders.get(0).getOrderId());
            orderBO.setSaleOrderCode(saleOrders.get(0) == null ? "" : saleOrders.get(0).getSaleOrderCode());
        }

        return orderBO;
    }

    /**
     * 根据采购销售订单获取销售订单
     */
    public SaleOrderBO obtainSaleOrder(Long purchaseOrderId) {
        SaleOrderBO saleOrderBO = new SaleOrderBO();

        // A null id returns at once without querying, so even purchaseOrderId stays unset.
        if (purchaseOrderId == null) {
            return saleOrderBO;
        }

        // Set before the query so the purchase id is still returned when no sale order matches.
        saleOrderBO.setPurchaseOrderId(purchaseOrderId);
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setPurchaseOrderId(purchaseOrderId);
        List<SaleOrderInfo> saleOrders = saleOrderInfoMapper.getList(saleOrderInfoVO);

        // As in obtainOrderInfo, only the first sale order is used, and a null first entry gives a
        // null id and an empty code.
        if (!CollectionUtils.isEmpty(saleOrders)) {
            saleOrderBO.setSaleOrderId(saleOrders.get(0) == null ? null : saleOrders.get(0).getOrderId());
            saleOrderBO.setSaleOrderCode(saleOrders.get(0) == null ? "" : saleOrders.get(0).getSaleOrderCode());
        }

        return saleOrderBO;
    }

    /**
     * 根据销售订单获取物品列表
     */
    public Map<String, ReceiveDetailBO> obtainReceiveDetail(SaleOrderInfoVO saleOrderInfoVO) {
        return new HashMap<>();
    }

    /**
     * 获取未验收额度
     * @param extOrderId
     * @return
     */
    public FscUnacceptedOrderInfoBO getUnacceptedOrder(List<String> extOrderId) {
        // The id list is passed through unchanged, and the external service's result is returned
        // as is.
        return fscOrderInfoFromUocService.getUnacceptedOrder(extOrderId);
    }

}
