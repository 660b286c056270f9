/*
 * Takes a pushed sale order with its item lines over HTTP POST, validates it and stores it as one
 * order row plus item rows through the credit mappers. Item lines that share an item number are
 * merged first. For the electric market source, rows already stored for the same order id are
 * deleted before the insert, so a repeated push replaces them. Each kept item gets its tax split
 * from the gross amount and default unit names, and for a non-zero settle rate a converted
 * quantity and unit price. Category "3" orders that carry an invoice id are then handed to the
 * invoice apply service.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPushSaleOrderInfoCreditService;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoReqBO;
import com.zenronix.pfscext.api.trade.PurchaseInvoiceApplySponsorService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoCreditMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoCreditMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller whose base path repeats the service interface name; add is its only
 * endpoint.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPushSaleOrderInfoCreditService")
public class BusiPushSaleOrderInfoCreditServiceImpl implements BusiPushSaleOrderInfoCreditService {
    private static final Logger logger = LoggerFactory.getLogger(BusiPushSaleOrderInfoCreditServiceImpl.class);



    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private SaleOrderInfoCreditMapper saleOrderInfoCreditMapper;
    @Autowired
    private SaleItemInfoCreditMapper saleItemInfoCreditMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private PurchaseInvoiceApplySponsorService purchaseInvoiceApplySponsorService;

    @Autowired
    private EnumsService enumsService;

    @Override
    @PostMapping("add")
    public PfscExtRspBaseBO add(@RequestBody BusiPushSaleOrderInfoReqBO reqBO) {
        // The guard skips building the concatenated message, including reqBO's toString, when
        // debug logging is off.
        if(logger.isDebugEnabled()){
            logger.debug("接收BusiPushSaleOrderInfoCreditService订单中心下单推送销售订单信息服务入参："+reqBO);
        }
        if(reqBO == null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }

        BusiPushSaleOrderInfoOrderReqBO orderInfo = reqBO.getOrderInfo();
        if(orderInfo == null){
            throw new PfscExtBusinessException("0001","入参销售订单信息【orderInfo】不能为空");
        }

        Long orderId = orderInfo.getOrderId();
        Long inspectionId = orderInfo.getInspectionId();
        Long purchaseOrderId = orderInfo.getPurchaseOrderId();

        if(orderId == null || orderId <= 0){
            throw new PfscExtBusinessException("0001","入参销售订单编号【orderId】不能为空");
        }

        if(purchaseOrderId == null || purchaseOrderId <= 0){
            throw new PfscExtBusinessException("0001","入参采购订单编号【purchaseOrderId】不能为空");
        }

        List<BusiPushSaleOrderInfoItemReqBO> itemList = reqBO.getItemList();
        if(itemList == null || itemList.isEmpty()){
            throw new PfscExtBusinessException("0001","入参销售商品信息【itemList】不能为空");
        }
        // 合并相同商品编号的明细，累加数量和金额
        Map<Long,BusiPushSaleOrderInfoItemReqBO> itemMap = new HashMap<>(itemList.size() + 1);
        // The first object seen for an item number is kept and changed in place, so the request's
        // own item objects are altered. Two lines for item 7, with quantity 2 and amount 10 and
        // then quantity 3 and amount 15, become one line with quantity 5 and amount 25. A
        // duplicate needs non-null quantity and amount on both lines.
        for(BusiPushSaleOrderInfoItemReqBO itemInfo :itemList){
            if(!itemMap.containsKey(itemInfo.getItemNo())){
                itemMap.put(itemInfo.getItemNo(),itemInfo);
            }else{
                BusiPushSaleOrderInfoItemReqBO itemInMap = itemMap.get(itemInfo.getItemNo());
                itemInMap.setQuantity(itemInMap.getQuantity().add(itemInfo.getQuantity()));
                itemInMap.setAmount(itemInMap.getAmount().add(itemInfo.getAmount()));
            }
        }
        // After merging, items follow HashMap iteration order, not the order they arrived in.
        itemList = new ArrayList<>(itemMap.values());
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        String source =  orderInfo.getSource();
        // The old order and item rows are deleted by orderId only when a lookup finds an existing
        // order. Other sources skip this lookup and delete.
        if(OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setOrderId(orderId);
            saleOrderInfo = saleOrderInfoCreditMapper.getModelBy(saleOrderInfo);
            if(saleOrderInfo!=null){
                saleOrderInfo = new SaleOrderInfo();
                saleOrderInfo.setOrderId(orderId);
                saleOrderInfoCreditMapper.deleteBy(saleOrderInfo);
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                saleItemInfo.setOrderId(orderId);
                saleItemInfoCreditMapper.deleteBy(saleItemInfo);
            }
        }
        // A fresh object keeps fields from the lookup result out of the row about to be inserted.
        saleOrderInfo = new SaleOrderInfo();


        // Only properties with matching names and compatible types are copied. invoiceType arrives
        // as a String and is parsed to an Integer, which throws NumberFormatException when the
        // value is not numeric. busiMode maps to busiModel by hand.
        BeanUtils.copyProperties(orderInfo,saleOrderInfo);
         if(!StringUtils.isBlank(orderInfo.getInvoiceType())){
            saleOrderInfo.setInvoiceType(Integer.parseInt(orderInfo.getInvoiceType()));
        }
         saleOrderInfo.setBusiModel(orderInfo.getBusiMode());
        // The supplier, purchaser and operating-unit names are looked up from the numbers just
        // copied from orderInfo.
        String supplierName = organizationInfoService.querySupplierName(saleOrderInfo.getSupplierNo());
        saleOrderInfo.setSupplierName(supplierName);
        String orgName = organizationInfoService.queryOrgName(saleOrderInfo.getPurchaseNo());
        saleOrderInfo.setPurchaseName(orgName);
        orgName = organizationInfoService.queryOrgName(saleOrderInfo.getOperUnitNo());
        saleOrderInfo.setOperUnitName(orgName);
        // A new order starts with no apply number and NO_APPLY status. Each item row below gets
        // the same values.
        saleOrderInfo.setApplyNo(null);
        saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());

        // Only the two consult-price sources get a branch company, resolved from
        // purchaseProjectId.
        if(OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source)
                ||OrderSource.CONSULT_PRICE.getCode().equals(source)){
            Long branchCompany = organizationInfoService.queryBranchCompanyByAccountId(saleOrderInfo.getPurchaseProjectId());
            saleOrderInfo.setBranchCompany(branchCompany);
        }

        if(OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            saleOrderInfo.setIsPayFlag("0");
        }else{
            saleOrderInfo.setIsPayFlag("2");
        }

        saleOrderInfo.setCreateTime(new Date());


        // The order row is inserted before the items are built. saleOrderCode, copied onto each
        // item below, is read from this object after the insert.
        saleOrderInfoCreditMapper.insert(saleOrderInfo);
        List<SaleItemInfo> saleItemInfoList = new ArrayList<>();
        for(BusiPushSaleOrderInfoItemReqBO itemInfo :itemList){
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            BeanUtils.copyProperties(itemInfo,saleItemInfo);
            saleItemInfo.setOrderId(orderId);
            saleItemInfo.setSaleOrderCode(saleOrderInfo.getSaleOrderCode());
            saleItemInfo.setInspectionId(inspectionId);
            saleItemInfo.setPurchaseOrderId(purchaseOrderId);
            saleItemInfo.setApplyNo(null);
            saleItemInfo.setItemStatus(OrderStatus.NO_APPLY.getCode());
            // An item with a blank unit name gets "个".
            if(!org.springframework.util.StringUtils.hasText(saleItemInfo.getUnitName())){
                saleItemInfo.setUnitName("个");
            }
            // SKU names longer than 100 characters are cut to their first 100.
            if(org.springframework.util.StringUtils.hasText(saleItemInfo.getSkuName())
            &&saleItemInfo.getSkuName().length()>100){
                saleItemInfo.setSkuName(saleItemInfo.getSkuName().substring(0,100));
            }
            // Items whose amount is zero or negative are skipped and never stored. They are still
            // counted in the merge above.
            if (saleItemInfo.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            // A taxId that fails to parse as a Long is only logged. taxCatCode then keeps whatever
            // value the bean copy gave it.
            if(org.springframework.util.StringUtils.hasText(itemInfo.getTaxId())) {
                try {
                    saleItemInfo.setTaxCatCode(Long.parseLong(itemInfo.getTaxId()));
                } catch (Exception e) {
                    logger.error("获取税收分类编码失败,税收分类编码为:" + itemInfo.getTaxId());
                }
            }
            // With no rate, the default rate is filled in and the amounts below use it.
            if(null == saleItemInfo.getTaxRate()){
                // 无税率时使用默认税率
                saleItemInfo.setTaxRate(enumsService.queryDefaultTaxRate());
            }
            {
                // The tax is amount / (1 + rate) at 5 decimals, times rate, then rounded to 2
                // decimals. For amount 113 and rate 0.13: 113 / 1.13 = 100.00000, times 0.13 =
                // 13.00, so the untaxed amount is 100.00. Subtracting keeps untaxed plus tax equal
                // to the amount. The rate goes through toString so any numeric type converts to
                // BigDecimal.
                BigDecimal taxAmt = (saleItemInfo.getAmount().divide(BigDecimal.ONE.add(new BigDecimal(saleItemInfo.getTaxRate().toString())), 5, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(saleItemInfo.getTaxRate().toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
                saleItemInfo.setUntaxAmt(saleItemInfo.getAmount().subtract(taxAmt));
                saleItemInfo.setTaxAmt(taxAmt);
                logger.error("成交服务费 taxAmt"+taxAmt+"UntaxAmt "+saleItemInfo.getUntaxAmt());
                logger.error("成交服务 getAmount"+saleItemInfo.getAmount()+"taxAmt"+taxAmt);
            }
            // A zero settle rate is treated as no rate. Otherwise the converted quantity would be
            // 0, and the unit-price division would throw ArithmeticException.
            if(null != saleItemInfo.getSettleRate() && saleItemInfo.getSettleRate().compareTo(BigDecimal.ZERO) == 0 ){
                saleItemInfo.setSettleRate(null);
            }
            if(null != saleItemInfo.getSettleRate()) {
                // The supplier's quantity, price and unit move to the *Sale fields, and the
                // settled values replace them. For quantity 2, settle rate 1.5 and amount 30, the
                // quantity becomes 3.000000 and the unit price 30 / 3 = 10.00.
                if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
                    //供应商结算单位的数量
                    saleItemInfo.setQuantitySale(itemInfo.getQuantity());
                    BigDecimal quantity = itemInfo.getQuantity().multiply(itemInfo.getSettleRate()).setScale(6, BigDecimal.ROUND_HALF_UP);
                    //实际的销售数量
                    saleItemInfo.setQuantity(quantity);
                    //供应商原来的单价
                    saleItemInfo.setSaleUnitPriceSale(itemInfo.getSaleUnitPrice());
                    //实际的单价
                    saleItemInfo.setSaleUnitPrice(itemInfo.getAmount().divide(quantity, 2, BigDecimal.ROUND_HALF_UP));
                    //设置供应商的结算单位
                    saleItemInfo.setUnitNameSale(itemInfo.getUnitName());
                    if (!org.springframework.util.StringUtils.hasText(saleItemInfo.getUnitNameSale())) {
                        saleItemInfo.setUnitNameSale("个");
                    }
                    //设置商品的实际单位
                    saleItemInfo.setUnitName(itemInfo.getSettleUnit());
                    if (!org.springframework.util.StringUtils.hasText(saleItemInfo.getUnitName())) {
                        saleItemInfo.setUnitName("个");
                    }
                } else if (OrderSource.ELECTRIC_AREA.getCode().equals(source)) {
                } else if (OrderSource.COAL_AREA.getCode().equals(source)) {
                }
            }
            // Only items that passed the amount check reach the batch.
            saleItemInfoList.add(saleItemInfo);
        }

        // When every item was skipped, error code "18000" is thrown, citing the inspection id.
        if(saleItemInfoList.isEmpty()){
            logger.error("验收单[验收单号="+inspectionId+"]没有有效的商品明细。");
            throw new PfscExtBusinessException("18000","验收单[验收单号="+inspectionId+"]没有有效的商品明细。");
        }

        saleItemInfoCreditMapper.insertBatch(saleItemInfoList);

        // This is checked only after both inserts. A copy of orderInfo is passed to
        // autoBillApplyByPush, so that call cannot change the request object.
        if("3".equals(reqBO.getOrderInfo().getOrderCategory()) && reqBO.getOrderInfo().getInvoiceId() != null ){
            BusiPushSaleOrderInfoOrderReqBO busiPushSaleOrderInfoOrderReqBO = new BusiPushSaleOrderInfoOrderReqBO();
            BeanUtils.copyProperties(reqBO.getOrderInfo(), busiPushSaleOrderInfoOrderReqBO);
            purchaseInvoiceApplySponsorService.autoBillApplyByPush(busiPushSaleOrderInfoOrderReqBO);
        }
        // Code "0000" signals success. Every failure path above throws instead of returning.
        PfscExtRspBaseBO rspBo= new PfscExtRspBaseBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }



}
