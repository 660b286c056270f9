/*
 * Receives a pushed sales order with its goods lines and stores it as one order record plus item
 * records, replacing an earlier push for the same inspection number. The add method validates the
 * ids and the item list, merges lines that share an item number, then deletes prior rows keyed by
 * inspection id and, for the electric-market source, also by order id. Each replacement is refused
 * when any prior item has left the not-applied status. It then fills names from the organization
 * service, inserts the order, converts and filters the items, and batch-inserts them with the
 * order's id, inspection id and purchase order id.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPushSaleOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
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

public class BusiPushSaleOrderInfoServiceImpl implements BusiPushSaleOrderInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiPushSaleOrderInfoServiceImpl.class);

    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private EnumsService enumsService;

    /**
     * Returns an empty base response on success. Each rejection is a PfscExtBusinessException:
     * code 0001 for a missing or non-positive input, and 18000 when a replacement is refused or no
     * item survives filtering.
     */
    @Override
    public PfscExtRspBaseBO add(BusiPushSaleOrderInfoReqBO req) {
        if (logger.isDebugEnabled()){
            logger.debug(new StringBuilder("接收订单中心推送销售订单信息服务入参：").append(req).toString());
        }
        if (req == null){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        BusiPushSaleOrderInfoOrderReqBO orderInfo = req.getOrderInfo();
        if (orderInfo == null){
            throw new PfscExtBusinessException("0001", "入参销售订单信息【orderInfo】不能为空");
        }
        Long orderId = orderInfo.getOrderId();
        Long inspectionId = orderInfo.getInspectionId();
        Long purchaseOrderId = orderInfo.getPurchaseOrderId();
        if (orderId == null || orderId <= 0){
            throw new PfscExtBusinessException("0001", "入参销售订单编号【orderId】不能为空");
        }
        if (inspectionId == null || inspectionId <= 0){
            throw new PfscExtBusinessException("0001", "入参验收单号【inspectionId】不能为空");
        }
        if (purchaseOrderId == null || purchaseOrderId <= 0){
            throw new PfscExtBusinessException("0001", "入参采购订单编号【purchaseOrderId】不能为空");
        }
        List<BusiPushSaleOrderInfoItemReqBO> itemList = req.getItemList();
        if (itemList == null || itemList.isEmpty()){
            throw new PfscExtBusinessException("0001", "入参销售商品信息【itemList】不能为空");
        }

        // Lines with the same item number are folded into the first one seen, summing quantity and
        // amount. For example, two lines of item 7 with quantities 2 and 3 and amounts 10 and 15
        // become one line of 5 and 25. The first request object itself is modified.
        Map<Long, BusiPushSaleOrderInfoItemReqBO> itemMap = new HashMap<>(itemList.size() + 1);
        for (BusiPushSaleOrderInfoItemReqBO itemInfo : itemList) {
            if (!itemMap.containsKey(itemInfo.getItemNo())) {
                itemMap.put(itemInfo.getItemNo(), itemInfo);
            } else {
                BusiPushSaleOrderInfoItemReqBO itemInMap = itemMap.get(itemInfo.getItemNo());
                itemInMap.setQuantity(itemInMap.getQuantity().add(itemInfo.getQuantity()));
                itemInMap.setAmount(itemInMap.getAmount().add(itemInfo.getAmount()));
            }
        }
        // The rebuilt list no longer follows the request order, since HashMap iteration order is
        // unspecified.
        itemList = new ArrayList<>(itemMap.values());

        // 校验验收单号是否有商品已申请开票,若有则不允许重复推送
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        saleOrderInfo.setInspectionId(inspectionId);
        saleOrderInfo = saleOrderInfoMapper.getModelBy(saleOrderInfo);
        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setInspectionId(inspectionId);
        List<String> itemStatusNotIn = new ArrayList<>();
        itemStatusNotIn.add(OrderStatus.NO_APPLY.getCode());
        saleItemInfoVO.setItemStatusNotIn(itemStatusNotIn);
        // Counts this inspection's items whose status is anything but not-applied. The count is
        // taken whether or not an order exists, but it is only used when one does.
        int count = saleItemInfoMapper.selectCount(saleItemInfoVO);
        // A prior push with the same inspection id is replaced only when none of its items has
        // moved past not-applied. Its items are deleted before its order.
        if (saleOrderInfo != null){
            if (count > 0){
                logger.error(new StringBuilder("交易失败：验收单[验收单号=").append(inspectionId).append("]重复推送，且原推送验收单有商品已提交开票申请。").toString());
                throw new PfscExtBusinessException("18000", new StringBuilder("交易失败：验收单[验收单号=").append(inspectionId).append("]重复推送，且原推送验收单有商品已提交开票申请。").toString());
            }
            // 删除原商品信息
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            saleItemInfo.setInspectionId(inspectionId);
            saleItemInfoMapper.deleteBy(saleItemInfo);
            // 删除销售订单信息
            saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setInspectionId(inspectionId);
            saleOrderInfoMapper.deleteBy(saleOrderInfo);
        }

        String source = orderInfo.getSource();
        // 电商来源，先删除原信息
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)){
            saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setOrderId(orderId);
            saleOrderInfo = saleOrderInfoMapper.getModelBy(saleOrderInfo);
            if (saleOrderInfo != null){
                // 同订单号有商品已提交开票申请时，不允许重复推送
                saleItemInfoVO = new SaleItemInfoVO();
                saleItemInfoVO.setOrderId(orderId);
                saleItemInfoVO.setItemStatusNotIn(itemStatusNotIn);
                if (saleItemInfoMapper.selectCount(saleItemInfoVO) > 0){
                    logger.error(new StringBuilder("交易失败：订单[订单号=").append(orderId).append("]重复推送，且原推送订单有商品已提交开票申请。").toString());
                    throw new PfscExtBusinessException("18000", new StringBuilder("交易失败：订单[订单号=").append(orderId).append("]重复推送，且原推送订单有商品已提交开票申请。").toString());
                }
                // 删除原数据
                saleOrderInfo = new SaleOrderInfo();
                saleOrderInfo.setOrderId(orderId);
                saleOrderInfoMapper.deleteBy(saleOrderInfo);
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                saleItemInfo.setOrderId(orderId);
                saleItemInfoMapper.deleteBy(saleItemInfo);
            }
        }

        // 保存数据
        saleOrderInfo = new SaleOrderInfo();
        // Spring copies properties with matching names from the request order. The apply number
        // and status are reset afterwards, so the new record always starts as not applied.
        BeanUtils.copyProperties(orderInfo, saleOrderInfo);
        // 获取供应方名称
        String supplierName = organizationInfoService.querySupplierName(saleOrderInfo.getSupplierNo());
        saleOrderInfo.setSupplierName(supplierName);
        // 获取采购单位名称
        String orgName = organizationInfoService.queryOrgName(saleOrderInfo.getPurchaseNo());
        saleOrderInfo.setPurchaseName(orgName);
        // 获取业务/专业机构名称
        orgName = organizationInfoService.queryOrgName(saleOrderInfo.getOperUnitNo());
        saleOrderInfo.setOperUnitName(orgName);
        saleOrderInfo.setApplyNo(null);
        saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        // Only the two consult-price sources look up a branch company from the purchase project
        // id. Other sources keep whatever the property copy left.
        if ( OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source) || OrderSource.CONSULT_PRICE.getCode().equals(source)){
            // 获取采购项目所属分公司
            Long branchCompany = organizationInfoService.queryBranchCompanyByAccountId(saleOrderInfo.getPurchaseProjectId());
            saleOrderInfo.setBranchCompany(branchCompany);
        }
        // The ERP flag defaults to "0" when the request omits it.
        if (saleOrderInfo.getErpOrder() == null){
            saleOrderInfo.setErpOrder("0");
        }
        saleOrderInfoMapper.insert(saleOrderInfo);
        // 保存商品信息
        List<SaleItemInfo> saleItemInfoList = new ArrayList<>();
        for (BusiPushSaleOrderInfoItemReqBO itemInfo : itemList) {
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            BeanUtils.copyProperties(itemInfo, saleItemInfo);
            saleItemInfo.setOrderId(orderId);
            // The sale order code is read from the order record that was just inserted, so each
            // item carries the same code as its order.
            saleItemInfo.setSaleOrderCode(saleOrderInfo.getSaleOrderCode());
            saleItemInfo.setInspectionId(inspectionId);
            saleItemInfo.setPurchaseOrderId(purchaseOrderId);
            saleItemInfo.setApplyNo(null);
            saleItemInfo.setItemStatus(OrderStatus.NO_APPLY.getCode());
            if (!StringUtils.hasText(saleItemInfo.getUnitName())){
                saleItemInfo.setUnitName("个");
            }
            // Names longer than 100 characters are cut to their first 100.
            if (StringUtils.hasText(saleItemInfo.getSkuName()) && saleItemInfo.getSkuName().length() > 100){
                saleItemInfo.setSkuName(saleItemInfo.getSkuName().substring(0, 100));
            }
            // The amount is checked after merging, so lines whose amounts add up to zero or less
            // are dropped. For example, two lines of the same item with amounts 5 and -5 merge to
            // 0 and are skipped.
            if (saleItemInfo.getAmount().compareTo(BigDecimal.ZERO) <= 0){
                // 金额不大于0的商品不保存
                continue;
            }
            // A non-numeric tax id is logged and the item is still saved, with no tax category
            // code set at this point.
            if (StringUtils.hasText(itemInfo.getTaxId())){
                try {
                    saleItemInfo.setTaxCatCode(Long.parseLong(itemInfo.getTaxId()));
                } catch (Exception e) {
                    logger.error(new StringBuilder("获取税收分类编码失败,税收分类编码为:").append(itemInfo.getTaxId()).toString());
                }
            }
            // The default tax rate comes from the enums service.
            if (saleItemInfo.getTaxRate() == null){
                // 取默认税率
                saleItemInfo.setTaxRate(enumsService.queryDefaultTaxRate());
            }

            // A zero rate is cleared. Those items skip the unit conversion below.
            if (saleItemInfo.getSettleRate() != null && saleItemInfo.getSettleRate().compareTo(BigDecimal.ZERO) == 0){
                saleItemInfo.setSettleRate(null);
            }

            // 电商来源按结算比例换算（销售单位和结算单位）
            if (saleItemInfo.getSettleRate() != null){
                // Only electric-market items are converted from sale units to settlement units.
                // For example, quantity 3 with settle rate 2.5 becomes a settlement quantity of
                // 7.500000, and the original 3 is kept as the sale quantity.
                if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)){
                    saleItemInfo.setQuantitySale(itemInfo.getQuantity());
                    BigDecimal quantity = itemInfo.getQuantity().multiply(itemInfo.getSettleRate()).setScale(6, BigDecimal.ROUND_HALF_UP);
                    saleItemInfo.setQuantity(quantity);
                    saleItemInfo.setSaleUnitPriceSale(itemInfo.getSaleUnitPrice());
                    // The settlement unit price is the line amount divided by the converted
                    // quantity, rounded half-up to 2 places. Continuing the example, an amount of
                    // 30 gives 30 / 7.5 = 4.00. The original unit price and unit name are kept in
                    // the sale fields.
                    saleItemInfo.setSaleUnitPrice(itemInfo.getAmount().divide(quantity, 2, BigDecimal.ROUND_HALF_UP));
                    saleItemInfo.setUnitNameSale(itemInfo.getUnitName());
                    if (!StringUtils.hasText(saleItemInfo.getUnitNameSale())){
                        saleItemInfo.setUnitNameSale("个");
                    }
                    saleItemInfo.setUnitName(itemInfo.getSettleUnit());
                    if (!StringUtils.hasText(saleItemInfo.getUnitName())){
                        saleItemInfo.setUnitName("个");
                    }
                } else if (OrderSource.ELECTRIC_AREA.getCode().equals(source)){
                } else if (OrderSource.COAL_AREA.getCode().equals(source)){
                }
            }
            saleItemInfoList.add(saleItemInfo);
        }
        // This check runs after the order row has already been inserted.
        if (saleItemInfoList.isEmpty()){
            logger.error(new StringBuilder("验收单[验收单号=").append(inspectionId).append("]没有有效的商品明细。").toString());
            throw new PfscExtBusinessException("18000", new StringBuilder("验收单[验收单号=").append(inspectionId).append("]没有有效的商品明细。").toString());
        }
        // All surviving items are written in one batch call.
        saleItemInfoMapper.insertBatch(saleItemInfoList);
        return new PfscExtRspBaseBO();
    }
}
