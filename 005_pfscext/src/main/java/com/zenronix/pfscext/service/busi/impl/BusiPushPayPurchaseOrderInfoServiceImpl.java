/*
 * Stores a purchase order pushed from an order center as one order row plus its item rows. The
 * single entry point, add, runs in a fixed order: it validates the request, merges items that
 * share an item number, then clears an earlier push of the same inspection id. Electric-market
 * pushes also clear an earlier push of the same order id, and any earlier push whose items have
 * left the not-applied status blocks the request. It then inserts the order with looked-up names
 * and fresh statuses, and inserts the items with a tax split and, for electric-market items, a
 * settlement-unit conversion. Consult-price sources finally update a second order status on every
 * row that shares the purchase order code.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPushPayPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.OrderStatus2;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 接收推送的采购订单信息
 */

public class BusiPushPayPurchaseOrderInfoServiceImpl implements BusiPushPayPurchaseOrderInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiPushPayPurchaseOrderInfoServiceImpl.class);

    /**
     * Turns supplier and organization codes into names, and turns the purchase project id into a
     * branch company for consult-price orders; results are stored on the order row as returned.
     */
    @Autowired
    private OrganizationInfoService organizationInfoService;

    /**
     * Finds and deletes earlier order rows by inspection id or order id, inserts the new row, and
     * updates the second status by purchase order code.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Counts, deletes and batch-inserts item rows, keyed by inspection id or order id.
     */
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    /**
     * Supplies the tax rate used when a pushed item carries none.
     */
    @Autowired
    private EnumsService enumsService;

    /**
     * Returns an empty response on success; every rejection is thrown as PfscExtBusinessException,
     * with code "0001" for missing input and "18000" for a blocked repeat push or no usable items.
     */
    @Override
    public PfscExtRspBaseBO add(BusiPushPayPurchaseOrderInfoReqBO reqBO) {

        // The guard avoids building the concatenated request string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("接收订单中心推送采购订单信息服务入参：" + reqBO);
        }

        //1、校验入参
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        BusiPushPayPurchaseOrderInfoOrderReqBO orderInfo = reqBO.getOrderInfo();
        if (orderInfo == null) {
            throw new PfscExtBusinessException("0001", "入参中的采购订单信息【orderInfo】不能为空");
        }

        Long orderId = orderInfo.getOrderId();
        // Zero and negative ids are rejected the same way as null.
        if (orderId == null || orderId <= 0) {
            throw new PfscExtBusinessException("0001", "入参中的采购订单编号【orderId】不能为空");
        }
        Long inspectionId = orderInfo.getInspectionId();
        if (inspectionId == null || inspectionId <= 0) {
            throw new PfscExtBusinessException("0001", "入参中的验收单号【inspectionId】不能为空");
        }
        List<BusiPushPayPurchaseOrderInfoItemReqBO> itemList = reqBO.getItemList();
        if (itemList == null || itemList.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参中的采购商品信息【itemList】不能为空");
        }

        //合并商品编号相同的明细，累加数量和金额
        Map<Long, BusiPushPayPurchaseOrderInfoItemReqBO> itemMap = new HashMap<>(itemList.size() + 1);
        // The first row for an item number is kept and mutated, and later rows only add their
        // quantity and amount to it. For example, rows for item 7 with quantity 2, amount 20 and
        // quantity 3, amount 30 become one row with quantity 5, amount 50; the other fields come
        // from the first row.
        for (BusiPushPayPurchaseOrderInfoItemReqBO itemInfo : itemList) {
            if (!itemMap.containsKey(itemInfo.getItemNo())) {
                itemMap.put(itemInfo.getItemNo(), itemInfo);
            } else {
                BusiPushPayPurchaseOrderInfoItemReqBO itemInMap = itemMap.get(itemInfo.getItemNo());
                itemInMap.setQuantity(itemInMap.getQuantity().add(itemInfo.getQuantity()));
                itemInMap.setAmount(itemInMap.getAmount().add(itemInfo.getAmount()));
            }
        }
        // Later loops see one row per item number, in HashMap order rather than request order.
        itemList = new ArrayList<>(itemMap.values());

        //2、根据验收单号判断是否重复推单
        PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        payPurchaseOrderInfo.setInspectionId(inspectionId);
        // Null here means this inspection id was never pushed before.
        payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);

        //查询该验收单下状态不为未申请的商品数量
        PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
        payItemInfoVO.setInspectionId(inspectionId);
        List<String> itemStatusNotIn = new ArrayList<>();
        itemStatusNotIn.add(OrderStatus.NO_APPLY.getCode());
        payItemInfoVO.setItemStatusNotIn(itemStatusNotIn);
        // Counts items under this inspection whose status is anything but not-applied; a nonzero
        // count means the earlier push has progressed and must not be overwritten.
        int count = payItemInfoMapper.selectCount(payItemInfoVO);
        if (payPurchaseOrderInfo != null) {
            if (count > 0) {
                logger.error("交易失败：验收单[验收单号=" + inspectionId + "]重复推送，且原推送验收单有商品已提交开票通知。");
                throw new PfscExtBusinessException("18000", "交易失败：验收单[验收单号=" + inspectionId + "]重复推送，且原推送验收单有商品已提交开票通知。");
            }
            //删除
            PayItemInfo payItemInfo = new PayItemInfo();
            payItemInfo.setInspectionId(inspectionId);
            // Item rows and the order row of the earlier push are both removed, so the inserts
            // below start from an empty inspection.
            payItemInfoMapper.deleteBy(payItemInfo);

            payPurchaseOrderInfo = new PayPurchaseOrderInfo();
            payPurchaseOrderInfo.setInspectionId(inspectionId);
            payPurchaseOrderInfoMapper.deleteBy(payPurchaseOrderInfo);
        }

        String source = orderInfo.getSource();
        //电商覆盖逻辑
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            payPurchaseOrderInfo = new PayPurchaseOrderInfo();
            payPurchaseOrderInfo.setOrderId(orderId);
            payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);
            if (payPurchaseOrderInfo != null) {
                // 同订单号有商品已提交开票通知时，不允许重复推送
                payItemInfoVO = new PayItemInfoVO();
                payItemInfoVO.setOrderId(orderId);
                payItemInfoVO.setItemStatusNotIn(itemStatusNotIn);
                if (payItemInfoMapper.selectCount(payItemInfoVO) > 0) {
                    logger.error("交易失败：订单[订单号=" + orderId + "]重复推送，且原推送订单有商品已提交开票通知。");
                    throw new PfscExtBusinessException("18000", "交易失败：订单[订单号=" + orderId + "]重复推送，且原推送订单有商品已提交开票通知。");
                }
                payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                payPurchaseOrderInfo.setOrderId(orderId);
                payPurchaseOrderInfoMapper.deleteBy(payPurchaseOrderInfo);

                PayItemInfo payItemInfo = new PayItemInfo();
                payItemInfo.setOrderId(orderId);
                payItemInfoMapper.deleteBy(payItemInfo);
            }
        }

        //3、插入采购单
        payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        // Copies the same-named properties of the request order; the setters below then override
        // or fill the fields that must not come from the request.
        BeanUtils.copyProperties(orderInfo, payPurchaseOrderInfo);

        String supplierName = organizationInfoService.querySupplierName(payPurchaseOrderInfo.getSupplierNo());
        payPurchaseOrderInfo.setSupplierName(supplierName);

        String orgName = organizationInfoService.queryOrgName(payPurchaseOrderInfo.getPurchaseNo());
        payPurchaseOrderInfo.setPurchaseName(orgName);

        orgName = organizationInfoService.queryOrgName(payPurchaseOrderInfo.getOperUnitNo());
        payPurchaseOrderInfo.setOperUnitName(orgName);

        // A replaced push starts over: no notification number, not-applied status and not
        // reconciled.
        payPurchaseOrderInfo.setNotificationNo(null);

        payPurchaseOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());

        payPurchaseOrderInfo.setReconcilitionStatus(ReconciliationStatus.NOT_RECONCILED.getCode());

        payPurchaseOrderInfo.setOrderSource(orderInfo.getOrderSource());

        // Only electric-market orders get a purchase-sale type, and only consult-price orders get
        // a branch company; other sources get neither.
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            payPurchaseOrderInfo.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());
        } else if (OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source) || OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            Long branchCompany = organizationInfoService.queryBranchCompanyByAccountId(payPurchaseOrderInfo.getPurchaseProjectId());
            payPurchaseOrderInfo.setBranchCompany(branchCompany);
        }

        // A null erpOrder from the request is stored as "0".
        if (payPurchaseOrderInfo.getErpOrder() == null) {
            payPurchaseOrderInfo.setErpOrder("0");
        }

        // The order is inserted before the items, which take its purchaseOrderCode.
        payPurchaseOrderInfoMapper.insert(payPurchaseOrderInfo);

        //4、插入采购商品信息
        List<PayItemInfo> payItemInfoList = new ArrayList<>();
        for (BusiPushPayPurchaseOrderInfoItemReqBO itemInfo : itemList) {
            PayItemInfo payItemInfo = new PayItemInfo();
            // Each item row gets the request's order id and inspection id, so the
            // delete-by-inspection and delete-by-order steps of a later push can reach it.
            BeanUtils.copyProperties(itemInfo, payItemInfo);
            payItemInfo.setOrderId(orderId);
            payItemInfo.setPurchaseOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
            payItemInfo.setInspectionId(inspectionId);
            payItemInfo.setNotificationNo(null);
            payItemInfo.setItemStatus(OrderStatus.NO_APPLY.getCode());

            // A blank unit name defaults to "个".
            if (!StringUtils.hasText(payItemInfo.getUnitName())) {
                payItemInfo.setUnitName("个");
            }
            // Item names longer than 100 characters are cut to their first 100.
            if (StringUtils.hasText(payItemInfo.getItemName()) && payItemInfo.getItemName().length() > 100) {
                payItemInfo.setItemName(payItemInfo.getItemName().substring(0, 100));
            }

            // Items with zero or negative amount are skipped and never inserted.
            if (payItemInfo.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }

            // The amount is treated as tax-inclusive: tax = amount / (1 + rate), kept to 5
            // decimals, times the rate, then rounded to 2. For example, amount 100 at rate 0.13
            // gives 88.49558 × 0.13 = 11.5044254, so the tax is 11.50.
            if (payItemInfo.getTaxRate() == null) {
                payItemInfo.setTaxRate(enumsService.queryDefaultTaxRate());
            }
            //根据含税金额和税率计算税额及不含税金额
            BigDecimal taxAmt = payItemInfo.getAmount().divide((BigDecimal.ONE.add(payItemInfo.getTaxRate())), 5, BigDecimal.ROUND_HALF_UP).multiply(payItemInfo.getTaxRate()).setScale(2, BigDecimal.ROUND_HALF_UP);
            payItemInfo.setTaxAmt(taxAmt);
            // Untaxed is the remainder, so tax plus untaxed always equals the amount exactly; in
            // the example that is 88.50.
            payItemInfo.setUntaxAmt(payItemInfo.getAmount().subtract(payItemInfo.getTaxAmt()));


            //计算结算数量
            if (payItemInfo.getSettleRate() != null && payItemInfo.getSettleRate().compareTo(BigDecimal.ZERO) == 0) {
                payItemInfo.setSettleRate(null);
            }
            // Only electric-market items are converted. Their sale-side quantity, price and unit
            // move into the *Sale fields, and the settlement values replace them. For example,
            // quantity 10 at rate 0.5 becomes quantity 5.000000.
            if (payItemInfo.getSettleRate() != null) {
                BigDecimal settleRate = null;
                if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
                    settleRate = payItemInfo.getSettleRate();
                    payItemInfo.setQuantitySale(itemInfo.getQuantity());
                    BigDecimal quantity = itemInfo.getQuantity().multiply(settleRate).setScale(6, BigDecimal.ROUND_HALF_UP);
                    payItemInfo.setQuantity(quantity);
                    payItemInfo.setPurchaseUnitPriceSale(itemInfo.getPurchaseUnitPrice());
                    // The unit price is recomputed from the amount and the converted quantity, not
                    // taken from the pushed price. For example, 100 / 5.000000 gives 20.00.
                    payItemInfo.setPurchaseUnitPrice(itemInfo.getAmount().divide(quantity, 2, BigDecimal.ROUND_HALF_UP));
                    payItemInfo.setUnitNameSale(itemInfo.getUnitName());
                    if (!StringUtils.hasText(payItemInfo.getUnitNameSale())) {
                        payItemInfo.setUnitNameSale("个");
                    }
                    // The settle unit becomes the unit name; when it is blank, "个" is used.
                    payItemInfo.setUnitName(itemInfo.getSettleUnit());
                    if (!StringUtils.hasText(payItemInfo.getUnitName())) {
                        payItemInfo.setUnitName("个");
                    }
                } else if (OrderSource.ELECTRIC_AREA.getCode().equals(source)) {
                    //不做结算换算
                } else if (OrderSource.COAL_AREA.getCode().equals(source)) {
                    //不做结算换算
                }


            }
            payItemInfoList.add(payItemInfo);
        }

        // Raised when every item was skipped for a non-positive amount.
        if (payItemInfoList.isEmpty()) {
            logger.error("验收单[验收单号=" + inspectionId + "]没有有效的商品明细。");
            throw new PfscExtBusinessException("18000", "验收单[验收单号=" + inspectionId + "]没有有效的商品明细。");
        }

        payItemInfoMapper.insertBatch(payItemInfoList);


        //询价/询价框架：根据采购订单编号更新该验收单号的部分验收或全部验收
        if (OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source) || OrderSource.CONSULT_PRICE.getCode().equals(source)) {

            // The update matches by purchase order code, so it reaches every order row with that
            // code, not only this inspection's row.
            PayPurchaseOrderInfo purchaseOrderInfo = new PayPurchaseOrderInfo();
            purchaseOrderInfo.setPurchaseOrderCode(orderInfo.getPurchaseOrderCode());
            String orderStatus2 = orderInfo.getOrderStatus2();
            // "4" or "5" is stored as partial acceptance and "6" as full acceptance; any other
            // value, null included, is written unchanged.
            if ("4".equals(orderStatus2) || "5".equals(orderStatus2)) {
                orderStatus2 = OrderStatus2.PARTIAL_ACCEPTANCE.getCode();
            } else if ("6".equals(orderStatus2)) {
                orderStatus2 = OrderStatus2.FULL_ACCEPTANCE.getCode();
            }
            purchaseOrderInfo.setOrderStatus2(orderStatus2);
            payPurchaseOrderInfoMapper.updateByPurchaseOrderCode(purchaseOrderInfo);
        }

        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        return rspBaseBO;
    }
}
