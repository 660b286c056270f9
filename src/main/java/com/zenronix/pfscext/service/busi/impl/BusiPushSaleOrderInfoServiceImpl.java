/*
 * Receives a pushed sale order with its item lines over HTTP POST and stores it as one order row
 * plus a batch of item rows. The request is first validated and its items are merged by item
 * number. Earlier rows for the same inspection id, and for electric-market orders also for the
 * same order id, are deleted first; the push is refused if any of those items has already left
 * NO_APPLY. Order fields are then mapped, with organisation names looked up and a payment status
 * derived from payable details, and each item gets its tax split and optional settlement
 * conversion before the batch insert. The request object itself is changed along the way (welfare
 * type, merged item list) and, for electric-market orders, is then passed on to the frame service.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPushSaleOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.BusiPushSaleOrderInfoForFrameService;
import com.zenronix.pfscext.api.pay.ApplyConfirmStatusService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleOrderPayStatus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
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
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 接收交易中心推送销售订单信息服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPushSaleOrderInfoService")
public class BusiPushSaleOrderInfoServiceImpl implements BusiPushSaleOrderInfoService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BusiPushSaleOrderInfoServiceImpl.class);

    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private ApplyConfirmStatusService applyConfirmStatusService;
    private static final Integer TRADE_MODEL = 0;
    @Autowired
    private BusiPushSaleOrderInfoForFrameService busiPushSaleOrderInfoForFrameService;

    /**
     * Validation failures, duplicate pushes that cannot be replaced, a missing payType and an item
     * list left empty after filtering all raise PfscExtBusinessException; a normal return carries
     * code "0000".
     */
    @Override
    @PostMapping("add")
    public PfscExtRspBaseBO add(@RequestBody BusiPushSaleOrderInfoReqBO reqBO) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("接收订单中心推送销售订单信息服务入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // Normalises welfareType in place: "工会" becomes "1" and any other non-empty value becomes
        // "2"; null or empty is left unchanged. The guard checks orderInfo itself because this
        // runs before the orderInfo null check below.
        if (reqBO.getOrderInfo() != null && reqBO.getOrderInfo().getWelfareType() != null && !reqBO.getOrderInfo().getWelfareType().isEmpty()) {
            if ("工会".equals(reqBO.getOrderInfo().getWelfareType())) {
                reqBO.getOrderInfo().setWelfareType("1");
            } else {
                reqBO.getOrderInfo().setWelfareType("2");
            }
        }
        BusiPushSaleOrderInfoOrderReqBO orderInfo = reqBO.getOrderInfo();
        if (orderInfo == null) {
            throw new PfscExtBusinessException("0001", "入参销售订单信息【orderInfo】不能为空");
        }

        Long orderId = orderInfo.getOrderId();
        Long inspectionId = orderInfo.getInspectionId();
        Long purchaseOrderId = orderInfo.getPurchaseOrderId();
        // Zero and negative ids are rejected with the same message as a missing id, so every
        // stored row carries positive order, inspection and purchase-order ids.
        if (orderId == null || orderId <= 0) {
            throw new PfscExtBusinessException("0001", "入参销售订单编号【orderId】不能为空");
        }
        if (inspectionId == null || inspectionId <= 0) {
            throw new PfscExtBusinessException("0001", "入参验收单号【inspectionId】不能为空");
        }
        if (purchaseOrderId == null || purchaseOrderId <= 0) {
            throw new PfscExtBusinessException("0001", "入参采购订单编号【purchaseOrderId】不能为空");
        }
        List<BusiPushSaleOrderInfoItemReqBO> itemList = reqBO.getItemList();
        if (itemList == null || itemList.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参销售商品信息【itemList】不能为空");
        }
        // Collapses lines with the same itemNo into the first one seen by adding quantity and
        // amount into it; any other fields of the later lines are dropped. Example: itemNo 7 with
        // quantity 2, amount 10 and again with quantity 3, amount 15 becomes one line with
        // quantity 5 and amount 25.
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
        // The merged list follows HashMap order, not request order. It is written back into reqBO
        // so that the frame service call at the end sees the same merged lines.
        itemList = new ArrayList<>(itemMap.values());
        reqBO.setItemList(itemList);

        // 验证验收单号是否存在，若存在则先删除原先推送订单信息
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        saleOrderInfo.setInspectionId(inspectionId);
        // Looks up an earlier order row stored under this inspection id; null means this is the
        // first push for it.
        saleOrderInfo = saleOrderInfoMapper.getModelBy(saleOrderInfo);
        //查详情，看是需有商品已提交开票申请，如果有，确保不要更新
        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setInspectionId(inspectionId);
        List<String> itemStatusNotIn = new ArrayList<>();
        itemStatusNotIn.add(OrderStatus.NO_APPLY.getCode());
        saleItemInfoVO.setItemStatusNotIn(itemStatusNotIn);
        // Counts items of this inspection whose status is anything other than NO_APPLY, that is,
        // items already taken into an invoice application. The count is only acted on when an
        // earlier order row exists.
        int count = saleItemInfoMapper.selectCount(saleItemInfoVO);
        if (saleOrderInfo != null) {
            if (count > 0) {
                LOGGER.error("交易失败：验收单[验收单号=" + inspectionId + "]重复推送，且原推送验收单有商品已提交开票申请。");
                throw new PfscExtBusinessException("18000", "交易失败：验收单[验收单号=" + inspectionId + "]重复推送，且原推送验收单有商品已提交开票申请。");
            }
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            saleItemInfo.setInspectionId(inspectionId);
            // Item rows are deleted before the order row. Both deletions match on inspectionId
            // only.
            saleItemInfoMapper.deleteBy(saleItemInfo);
            saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setInspectionId(inspectionId);
            saleOrderInfoMapper.deleteBy(saleOrderInfo);
        }

        // 验证相同订单编号是否已经推送到财务共享，若存在则先删除原先推送订单信息
        String source = orderInfo.getSource();

        //若来源为电子商城，且存在相同订单编号，那么把原来的删除
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            // An electric-market order may come back under a new inspectionId. Rows with the same
            // orderId are cleared as well, so only one copy of the order is kept; as for the
            // inspectionId, this is refused once any of their items has left NO_APPLY.
            saleOrderInfo = new SaleOrderInfo();
            // The same itemStatusNotIn list is reused, so the rule for order id matches the one
            // for inspection id: any item outside NO_APPLY blocks the replacement with code 18000.
            saleOrderInfo.setOrderId(orderId);
            saleOrderInfo = saleOrderInfoMapper.getModelBy(saleOrderInfo);
            if (saleOrderInfo != null) {
                saleItemInfoVO = new SaleItemInfoVO();
                saleItemInfoVO.setOrderId(orderId);
                saleItemInfoVO.setItemStatusNotIn(itemStatusNotIn);
                if (saleItemInfoMapper.selectCount(saleItemInfoVO) > 0) {
                    LOGGER.error("交易失败：订单[订单号=" + orderId + "]重复推送，且原推送订单有商品已提交开票申请。");
                    throw new PfscExtBusinessException("18000", "交易失败：订单[订单号=" + orderId + "]重复推送，且原推送订单有商品已提交开票申请。");
                }
                //删除销售订单信息
                saleOrderInfo = new SaleOrderInfo();
                saleOrderInfo.setOrderId(orderId);
                saleOrderInfoMapper.deleteBy(saleOrderInfo);
                //删除销售商品明细
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                saleItemInfo.setOrderId(orderId);
                saleItemInfoMapper.deleteBy(saleItemInfo);
            }
        }

        // 字段转换
        saleOrderInfo = new SaleOrderInfo();
        // copyProperties fills same-named properties only, so invoiceType (text in the request,
        // Integer here) and busiMode/busiModel are set by hand. A non-numeric invoiceType makes
        // Integer.valueOf throw NumberFormatException.
        BeanUtils.copyProperties(orderInfo, saleOrderInfo);
        if (!StringUtils.isEmpty(orderInfo.getInvoiceType())) {
            saleOrderInfo.setInvoiceType(Integer.valueOf(orderInfo.getInvoiceType()));
        }
        saleOrderInfo.setBusiModel(orderInfo.getBusiMode());
        // 查询供应商名称
        String supplierName = organizationInfoService.querySupplierName(saleOrderInfo.getSupplierNo());
        if (!StringUtils.isEmpty(supplierName)) {
            saleOrderInfo.setSupplierName(supplierName);
        }
        // 查询采购单位名称
        String orgName = organizationInfoService.queryOrgName(saleOrderInfo.getPurchaseNo());
        saleOrderInfo.setPurchaseName(orgName);
        // 查询运营单位名称
        orgName = organizationInfoService.queryOrgName(saleOrderInfo.getOperUnitNo());
        saleOrderInfo.setOperUnitName(orgName);
        // A new order always starts with no apply number and in NO_APPLY status, matching the
        // status that the duplicate checks above look for.
        saleOrderInfo.setApplyNo(null);
        saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        // Only the two consult-price sources get a branch company, which is found from the
        // purchase project id.
        if (OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source) || OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            //按采购项目ID查询分公司
            Long branchCompany = organizationInfoService.queryBranchCompanyByAccountId(saleOrderInfo.getPurchaseProjectId());
            saleOrderInfo.setBranchCompany(branchCompany);
        }
        //是否确认标志位
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            //需要确认
            saleOrderInfo.setIsPayFlag("0");
        } else {
            //默认为2
            saleOrderInfo.setIsPayFlag("2");
        }
        // Incoming payType codes "0" to "4" are mapped to SaleOrderPayType codes; any other
        // non-null value is stored as given. A null payType is rejected with 18000 in the else
        // branch, after the name lookups but before anything is inserted.
        if (null != saleOrderInfo.getPayType()) {
            switch (saleOrderInfo.getPayType()) {
                case "0":
                    saleOrderInfo.setPayType(SaleOrderPayType.BANK_RECEIVE.getCode());
                    break;
                case "1":
                    saleOrderInfo.setPayType(SaleOrderPayType.BILL_AGREEMENT.getCode());
                    break;
                case "2":
                    saleOrderInfo.setPayType(SaleOrderPayType.BILL_RECEIVE.getCode());
                    break;
                case "3":
                    saleOrderInfo.setPayType(SaleOrderPayType.PREPAID.getCode());
                    break;
                case "4":
                    saleOrderInfo.setPayType(SaleOrderPayType.AGR_PHASED.getCode());
                    break;
            }
            //支付状态初始状态待支付
            saleOrderInfo.setPayStatus(SaleOrderPayStatus.PENDING.getCode());
            // Payment status starts as PENDING and stays there when the incoming payStatus is null
            // or "1401"; "1403" gives SUCCESS and "1407" gives PAYING. Any other code is worked
            // out from the paid amounts recorded for this orderId.
            if (orderInfo.getPayStatus() != null) {
                //支付状态不为1401、1403、1407时，按已付金额计算支付状态
                if (!"1401".equals(orderInfo.getPayStatus()) && !"1403".equals(orderInfo.getPayStatus()) && !"1407".equals(orderInfo.getPayStatus())) {
                    PayableDetailPO payableDetailPO = new PayableDetailPO();
                    payableDetailPO.setOrderId(orderId);
                    List<PayableDetailPO> detailPOS = payableDetailMapper.getList(payableDetailPO);
                    BigDecimal paidAmt = new BigDecimal(0);
                    if (!CollectionUtils.isEmpty(detailPOS)) {
                        for (PayableDetailPO detailPO : detailPOS) {
                            if (detailPO != null) {
                                paidAmt = paidAmt.add(detailPO.getPaidAmt());
                            }
                        }
                    }
                    BigDecimal orderAmt = orderInfo.getOrderAmt();
                    // Paid amounts summed over the payable details, skipping null entries, decide
                    // the status. Example with orderAmt 100: paid 100 or more gives SUCCESS, paid
                    // 40 gives PAYING, paid 0 leaves PENDING.
                    if (paidAmt.subtract(orderAmt).compareTo(new BigDecimal(0)) >= 0) {
                        saleOrderInfo.setPayStatus(SaleOrderPayStatus.SUCCESS.getCode());
                    } else {
                        if (paidAmt.compareTo(new BigDecimal(0)) > 0) {
                            saleOrderInfo.setPayStatus(SaleOrderPayStatus.PAYING.getCode());
                        }
                    }
                }
                //支付状态为1407时为支付中
                if ("1407".equals(orderInfo.getPayStatus())) {
                    saleOrderInfo.setPayStatus(SaleOrderPayStatus.PAYING.getCode());
                }
                //支付状态为1403时为支付成功
                if ("1403".equals(orderInfo.getPayStatus())) {
                    saleOrderInfo.setPayStatus(SaleOrderPayStatus.SUCCESS.getCode());
                }
            }
            saleOrderInfo.setNoAgreeOrderCategory(orderInfo.getNoAgreeOrderCategory());
        } else {
            throw new PfscExtBusinessException("18000", "支付方式不能为空【payType】");
        }
        // Each new order starts with reconciliationStatus "0".
        saleOrderInfo.setReconciliationStatus("0");
        // The order row is inserted before the items are built; each item then copies
        // saleOrderCode from this same saleOrderInfo object.
        saleOrderInfoMapper.insert(saleOrderInfo);
        List<SaleItemInfo> saleItemInfoList = new ArrayList<>();
        for (BusiPushSaleOrderInfoItemReqBO itemInfo : itemList) {
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            BeanUtils.copyProperties(itemInfo, saleItemInfo);
            //销售订单主表ID
            saleItemInfo.setOrderId(orderId);
            saleItemInfo.setSaleOrderCode(saleOrderInfo.getSaleOrderCode());
            saleItemInfo.setInspectionId(inspectionId);
            saleItemInfo.setPurchaseOrderId(purchaseOrderId);
            saleItemInfo.setApplyNo(null);
            saleItemInfo.setItemStatus(OrderStatus.NO_APPLY.getCode());
            //没有单位，默认为个
            if (!StringUtils.hasText(saleItemInfo.getUnitName())) {
                saleItemInfo.setUnitName("个");
            }
            //销售商品名称超过100长度的截取
            if (StringUtils.hasText(saleItemInfo.getSkuName()) && saleItemInfo.getSkuName().length() > 100) {
                saleItemInfo.setSkuName(saleItemInfo.getSkuName().substring(0, 100));
            }
            //过滤金额小于等于0的商品
            if (saleItemInfo.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            //设置税收分类编码
            if (StringUtils.hasText(itemInfo.getTaxId())) {
                try {
                    saleItemInfo.setTaxCatCode(Long.parseLong(itemInfo.getTaxId()));
                } catch (Exception e) {
                    LOGGER.error("获取税收分类编码失败,税收分类编码为:" + itemInfo.getTaxId());
                }
            }
            // 默认税率
            if (null == saleItemInfo.getTaxRate()) {
                saleItemInfo.setTaxRate(enumsService.queryDefaultTaxRate());
            }
            {
                //算税额：金额/(1+税率)*税率
                BigDecimal taxAmt = saleItemInfo.getAmount()
                        .divide(BigDecimal.ONE.add(new BigDecimal(saleItemInfo.getTaxRate().toString())), 5, BigDecimal.ROUND_HALF_UP)
                        .multiply(new BigDecimal(saleItemInfo.getTaxRate().toString()))
                        .setScale(2, BigDecimal.ROUND_HALF_UP);
                // The tax is amount / (1 + rate), kept to 5 decimal places, then multiplied by
                // rate and rounded half-up to 2 places; the untaxed amount is whatever remains.
                // Example: amount 113, rate 0.13 gives 113 / 1.13 = 100.00000, times 0.13 = 13.00
                // tax and 100.00 untaxed.
                saleItemInfo.setUntaxAmt(saleItemInfo.getAmount().subtract(taxAmt));
                LOGGER.error("taxAmt" + taxAmt + "UntaxAmt " + saleItemInfo.getUntaxAmt());
                saleItemInfo.setTaxAmt(taxAmt);
                LOGGER.error("getAmount" + saleItemInfo.getAmount() + "taxAmt" + taxAmt);
            }
            //设置结算比例是不能为0的
            if (null != saleItemInfo.getSettleRate() && saleItemInfo.getSettleRate().doubleValue() == 0) {
                saleItemInfo.setSettleRate(null);
            }
            if (null != saleItemInfo.getSettleRate()) {
                
                // For electric-market lines the sold quantity, unit price and unit are kept in the
                // *Sale fields. Quantity becomes quantity × settleRate (6 places) and the unit
                // price becomes amount / settlement quantity (2 places). Example: quantity 10,
                // rate 0.5, amount 100 gives quantity 5.000000 and unit price 20.00.
                if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
                    
                    //设置售卖数量
                    saleItemInfo.setQuantitySale(itemInfo.getQuantity());
                    BigDecimal quantity = itemInfo.getQuantity().multiply(itemInfo.getSettleRate()).setScale(6, BigDecimal.ROUND_HALF_UP);
                    //结算数量：订单数量*结算比例
                    saleItemInfo.setQuantity(quantity);
                    //售卖单价；结算单价:金额/结算数量
                    saleItemInfo.setSaleUnitPriceSale(itemInfo.getSaleUnitPrice());
                    saleItemInfo.setSaleUnitPrice(itemInfo.getAmount().divide(quantity, 2, BigDecimal.ROUND_HALF_UP));
                    //售卖单位
                    saleItemInfo.setUnitNameSale(itemInfo.getUnitName());
                    //没有单位，默认为个
                    if (!StringUtils.hasText(saleItemInfo.getUnitNameSale())) {
                        saleItemInfo.setUnitNameSale("个");
                    }
                    //结算单位
                    saleItemInfo.setUnitName(itemInfo.getSettleUnit());
                    //没有单位，默认为个
                    if (!StringUtils.hasText(saleItemInfo.getUnitName())) {
                        saleItemInfo.setUnitName("个");
                    }
                } else if (OrderSource.ELECTRIC_AREA.getCode().equals(source)) {
                    
                    //不需要处理
                    
                } else if (OrderSource.COAL_AREA.getCode().equals(source)) {
                
                }
            }
            saleItemInfoList.add(saleItemInfo);
        }
        // When every line was filtered out, the push fails with code 18000 and no item batch is
        // inserted.
        if (saleItemInfoList.isEmpty()) {
            LOGGER.error("验收单[验收单号=" + inspectionId + "]没有有效的商品明细。");
            throw new PfscExtBusinessException("18000", "验收单[验收单号=" + inspectionId + "]没有有效的商品明细。");
        }
        // All remaining lines are written in one batch call.
        saleItemInfoMapper.insertBatch(saleItemInfoList);
        //来源为电子商城时，同步推送到框架服务
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            // The frame service gets reqBO with the merged item list, one entry per itemNo.
            busiPushSaleOrderInfoForFrameService.add(reqBO);
        }
        // "0000" with "成功" is the success response; every failure leaves this method through an
        // exception instead.
        PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }
}
