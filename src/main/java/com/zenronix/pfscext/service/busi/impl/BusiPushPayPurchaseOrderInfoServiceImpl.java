/*
 * Receives a pushed purchase-order acceptance (one inspection with its item lines) over HTTP and
 * stores it as one payment order header plus its item rows. The request is validated, and item
 * lines sharing an itemNo are merged into one. Rows already stored for the same inspection are
 * deleted and replaced, and for the electric-market source so are rows for the same orderId; the
 * push is refused instead if any of those items has left the not-applied status. The header is
 * filled from the request, from supplier and organization lookups and from source-specific rules,
 * and is inserted before the item rows, which get tax and, where a settle rate is given, unit
 * conversion. Later steps update order status for consult-price sources and start background
 * threads for a notification and for payment confirmation.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPushPayPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.notify.SendOrderAcceptanceService;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.pay.ApplyConfirmStatusService;
import com.zenronix.pfscext.api.pay.bo.ConfirmStatusReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.OrderStatus2;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 接收订单中心推送采购订单信息
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiPushPayPurchaseOrderInfoService")
public class BusiPushPayPurchaseOrderInfoServiceImpl implements BusiPushPayPurchaseOrderInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiPushPayPurchaseOrderInfoServiceImpl.class);
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;
    @Autowired
    private ApplyConfirmStatusService applyConfirmStatusService;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private SendOrderAcceptanceService sendOrderAcceptanceService;
    
    /**
     * Read from configuration with a default of "0"; the notification thread starts only when this
     * equals the YES code string.
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;
    /**
     * Compared with each payable detail's busiModel to pick the details that get a payment
     * confirmation call.
     */
    private static final Integer TRADE_MODEL = 0;

    @Override
    @PostMapping("add")
    public PfscExtRspBaseBO add(@RequestBody BusiPushPayPurchaseOrderInfoReqBO reqBO) {
        // The guard skips building the concatenated request string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("接收订单中心推送采购订单信息服务入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        BusiPushPayPurchaseOrderInfoOrderReqBO orderInfo = reqBO.getOrderInfo();

        if (orderInfo == null) {
            throw new PfscExtBusinessException("0001", "入参中的采购订单信息【orderInfo】不能为空");
        }

        Long orderId = orderInfo.getOrderId();
        Long inspectionId = orderInfo.getInspectionId();

        // Both ids must be present and strictly positive; zero or a negative value is rejected
        // with code 0001, the same as null.
        if (orderId == null || orderId <= 0) {
            throw new PfscExtBusinessException("0001", "入参中的采购订单编号【orderId】不能为空");
        }

        if (inspectionId == null || inspectionId <= 0) {
            throw new PfscExtBusinessException("0001", "入参中的验收单号【inspectionId】不能为空");
        }

        List<BusiPushPayPurchaseOrderInfoItemReqBO> itemList = reqBO.getItemList();
        if (itemList == null || itemList.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参中的采购商品信息【itemList】不能为空");
        }

        // StringUtils.isEmpty only rejects null or "", so a busiMode made only of spaces passes.
        if (StringUtils.isEmpty(orderInfo.getBusiMode())) {
            throw new PfscExtBusinessException("0001", "入参中的结算模式【busiMode】不能为空");
        }

        //商品明细数量和金额累加
        Map<Long, BusiPushPayPurchaseOrderInfoItemReqBO> itemMap = new HashMap<>(itemList.size() + 1);
        // Lines with the same itemNo collapse into the first one seen, which is changed in place:
        // lines with quantities 2 and 3 and amounts 20 and 30 become one line with quantity 5 and
        // amount 50. A repeated itemNo with a null quantity or amount throws NullPointerException.
        for (BusiPushPayPurchaseOrderInfoItemReqBO itemInfo : itemList) {
            if (!itemMap.containsKey(itemInfo.getItemNo())) {
                itemMap.put(itemInfo.getItemNo(), itemInfo);
            } else {
                BusiPushPayPurchaseOrderInfoItemReqBO itemInMap = itemMap.get(itemInfo.getItemNo());
                itemInMap.setQuantity(itemInMap.getQuantity().add(itemInfo.getQuantity()));
                itemInMap.setAmount(itemInMap.getAmount().add(itemInfo.getAmount()));
            }
        }

        // The merged list follows HashMap iteration order, not the order in the request.
        itemList = new ArrayList<>(itemMap.values());

        PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        payPurchaseOrderInfo.setInspectionId(inspectionId);
        // Looks up any header already stored for this inspection, which decides below whether this
        // push replaces earlier data.
        payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);

        PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
        payItemInfoVO.setInspectionId(inspectionId);
        List<String> itemStatusNotIn = new ArrayList<>();
        itemStatusNotIn.add(OrderStatus.NO_APPLY.getCode());
        payItemInfoVO.setItemStatusNotIn(itemStatusNotIn);
        // Counts this inspection's items whose status is anything other than not-applied; the
        // count only matters when a header already exists.
        int count = payItemInfoMapper.selectCount(payItemInfoVO);

        if (payPurchaseOrderInfo != null) {
            // Once any item of the earlier push has moved past not-applied, the push is refused
            // with code 18000 and nothing is deleted.
            if (count > 0) {
                logger.error("交易失败：验收单[验收单号=" + inspectionId + "]重复推送，且原推送验收单有商品已提交开票通知。");
                throw new PfscExtBusinessException("18000", "交易失败：验收单[验收单号=" + inspectionId + "]重复推送，且原推送验收单有商品已提交开票通知。");
            }
            //允许重新推送，删除原有数据
            PayItemInfo payItemInfo = new PayItemInfo();
            payItemInfo.setInspectionId(inspectionId);
            // Items are deleted before the header, both keyed only on inspectionId, so the new
            // push fully replaces the old one.
            payItemInfoMapper.deleteBy(payItemInfo);

            payPurchaseOrderInfo = new PayPurchaseOrderInfo();
            payPurchaseOrderInfo.setInspectionId(inspectionId);
            payPurchaseOrderInfoMapper.deleteBy(payPurchaseOrderInfo);
        }

        String source = orderInfo.getSource();

        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {

            payPurchaseOrderInfo = new PayPurchaseOrderInfo();
            payPurchaseOrderInfo.setOrderId(orderId);
            // For the electric-market source a second check runs on orderId, so an earlier push of
            // the same order under a different inspection is found as well.
            payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);

            if (payPurchaseOrderInfo != null) {
                // 同订单号有商品已提交开票通知时，不允许重复推送
                payItemInfoVO = new PayItemInfoVO();
                payItemInfoVO.setOrderId(orderId);
                payItemInfoVO.setItemStatusNotIn(itemStatusNotIn);
                // Reuses the not-applied exclusion list from the inspection check, now filtered by
                // orderId.
                if (payItemInfoMapper.selectCount(payItemInfoVO) > 0) {
                    logger.error("交易失败：订单[订单号=" + orderId + "]重复推送，且原推送订单有商品已提交开票通知。");
                    throw new PfscExtBusinessException("18000", "交易失败：订单[订单号=" + orderId + "]重复推送，且原推送订单有商品已提交开票通知。");
                }

                payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                payPurchaseOrderInfo.setOrderId(orderId);
                // Deletion here is keyed on orderId, so header and item rows for this order are
                // removed whatever inspection they came from.
                payPurchaseOrderInfoMapper.deleteBy(payPurchaseOrderInfo);

                PayItemInfo payItemInfo = new PayItemInfo();
                payItemInfo.setOrderId(orderId);
                payItemInfoMapper.deleteBy(payItemInfo);
            }
        }

        payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        // Spring's BeanUtils copies only properties whose names and types match; busiMode and
        // busiModel differ in name, so that value is set by hand on the next line.
        BeanUtils.copyProperties(orderInfo, payPurchaseOrderInfo);
        payPurchaseOrderInfo.setBusiModel(orderInfo.getBusiMode());

        UmcQrySupplierInfoDetailAbilityReqBO reqBO1=new UmcQrySupplierInfoDetailAbilityReqBO();
        reqBO1.setSupplierId(payPurchaseOrderInfo.getSupplierNo());
        UmcQrySupplierInfoDetailAbilityRspBO rspBO= umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(reqBO1);
        // With no supplier response the supplier name stays as copied from the request.
        if(null!=rspBO){
            payPurchaseOrderInfo.setSupplierName(rspBO.getSupplierName());
        }

        String orgName = organizationInfoService.queryOrgName(payPurchaseOrderInfo.getPurchaseNo());
        payPurchaseOrderInfo.setPurchaseName(orgName);
        orgName = organizationInfoService.queryOrgName(payPurchaseOrderInfo.getOperUnitNo());
        payPurchaseOrderInfo.setOperUnitName(orgName);
        //初始化中台账单号为空
        payPurchaseOrderInfo.setNotificationNo(null);
        //初始化订单状态为未申请
        payPurchaseOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        //初始化对账状态
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            // Electric-market orders start as not reconciled; all other sources start as agreement
            // and get the full order amount as the external available amount.
            payPurchaseOrderInfo.setReconcilitionStatus(ReconciliationStatus.NOT_RECONCILED.getCode());
        } else {
            payPurchaseOrderInfo.setReconcilitionStatus(ReconciliationStatus.AGREEMENT.getCode());
            payPurchaseOrderInfo.setExtAvailableAmt(orderInfo.getOrderAmt());
        }

        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            List<Long> childrenOrgIds=organizationInfoService.getChildrenOrgIds(payPurchaseOrderInfo.getOperUnitNo());
            // The order is SELFUSE when the purchasing org is among the operating unit's child
            // orgs, otherwise MINMARKET, which includes the case where the child list is null.
            if(childrenOrgIds!=null&&childrenOrgIds.contains(payPurchaseOrderInfo.getPurchaseNo())){
                payPurchaseOrderInfo.setPurchaseSaleType(PurchaseSaleType.SELFUSE.getCode());
            }else{
                payPurchaseOrderInfo.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());
            }
        } else if (OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source) || OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            // Both consult-price sources get a branch company, resolved from purchaseProjectId.
            Long branchCompany = organizationInfoService.queryBranchCompanyByAccountId(payPurchaseOrderInfo.getPurchaseProjectId());
            payPurchaseOrderInfo.setBranchCompany(branchCompany);
        }

        if (null != payPurchaseOrderInfo.getPayType()) {
            // Incoming codes "0" to "4" are mapped to the SaleOrderPayType codes; any other
            // non-null value is kept as copied, and a null payType is rejected with code 18000.
            switch (payPurchaseOrderInfo.getPayType()) {
                case "0":
                    payPurchaseOrderInfo.setPayType(SaleOrderPayType.BANK_RECEIVE.getCode());
                    break;
                case "1":
                    payPurchaseOrderInfo.setPayType(SaleOrderPayType.BILL_AGREEMENT.getCode());
                    break;
                case "2":
                    payPurchaseOrderInfo.setPayType(SaleOrderPayType.BILL_RECEIVE.getCode());
                    break;
                case "3":
                    payPurchaseOrderInfo.setPayType(SaleOrderPayType.PREPAID.getCode());
                    break;
                case "4":
                    payPurchaseOrderInfo.setPayType(SaleOrderPayType.AGR_PHASED.getCode());
                    break;
                default:
                    break;
            }
        } else {
            throw new PfscExtBusinessException("18000", "支付方式不能为空【payType】");
        }

        payPurchaseOrderInfo.setPayStatus("00");
        payPurchaseOrderInfo.setNoAgreeOrderCategory(orderInfo.getNoAgreeOrderCategory());
        // The header is inserted before the items, whose purchaseOrderCode is read from it below.
        payPurchaseOrderInfoMapper.insert(payPurchaseOrderInfo);

        List<PayItemInfo> payItemInfoList = new ArrayList<>();
        for (BusiPushPayPurchaseOrderInfoItemReqBO itemInfo : itemList) {
            PayItemInfo payItemInfo = new PayItemInfo();
            // The source here is the merged line, so quantity and amount are the summed totals.
            BeanUtils.copyProperties(itemInfo, payItemInfo);
            
            payItemInfo.setOrderId(orderId);
            payItemInfo.setPurchaseOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
            payItemInfo.setInspectionId(inspectionId);
            //初始化中台账单号为空
            payItemInfo.setNotificationNo(null);
            //初始化商品状态为未申请
            payItemInfo.setItemStatus(OrderStatus.NO_APPLY.getCode());
            // A blank unit name gets a fixed default; the same default is used for both units in
            // the conversion below.
            if (!StringUtils.hasText(payItemInfo.getUnitName())) {
                payItemInfo.setUnitName("个");
            }
            // Item names over 100 characters are cut to their first 100.
            if (StringUtils.hasText(payItemInfo.getItemName()) && payItemInfo.getItemName().length() > 100) {
                payItemInfo.setItemName(payItemInfo.getItemName().substring(0, 100));
            }
            // Lines whose merged amount is zero or negative are skipped, so lines of 50 and -50
            // under one itemNo merge to 0 and store nothing.
            if (payItemInfo.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
                //金额不大于0的商品不插库
                continue;
            }
            if (null == payItemInfo.getTaxRate()) {
                // The tax rate is used as a fraction added to one, so a default is needed before
                // the tax split.
                payItemInfo.setTaxRate(enumsService.queryDefaultTaxRate());
            }
            // Tax is taken out of the tax-inclusive amount: with amount 113 and rate 0.13, 113 /
            // 1.13 = 100.00000, times 0.13 gives 13.00 after rounding to 2 places, and untaxed
            // amount is 113 - 13.00 = 100.00.
            BigDecimal taxAmt = payItemInfo.getAmount().divide(BigDecimal.ONE.add(payItemInfo.getTaxRate()), 5, BigDecimal.ROUND_HALF_UP).multiply(payItemInfo.getTaxRate()).setScale(2, BigDecimal.ROUND_HALF_UP);
            payItemInfo.setTaxAmt(taxAmt);
            payItemInfo.setUntaxAmt(payItemInfo.getAmount().subtract(payItemInfo.getTaxAmt()));

            //特殊处理，避免没有转换系数时，转换系数数据库保存为0
            if (null != payItemInfo.getSettleRate()&&payItemInfo.getSettleRate().compareTo(BigDecimal.ZERO)==0){
                payItemInfo.setSettleRate(null);
            }
            //电子大超市，商品信息做转换
            if (null != payItemInfo.getSettleRate()) {
                BigDecimal settleRate = null;
                if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
                    // Only the electric-market source converts units; the other branches leave the
                    // item as built above.
                    settleRate = payItemInfo.getSettleRate();
                    //采购单位数量
                    payItemInfo.setQuantitySale(itemInfo.getQuantity());
                    //转换结算数量
                    BigDecimal quantity = itemInfo.getQuantity().multiply(settleRate).setScale(6, BigDecimal.ROUND_HALF_UP);
                    // The purchase quantity is kept in quantitySale and quantity becomes the
                    // settlement quantity: 10 units at settle rate 0.5 gives 5.000000.
                    payItemInfo.setQuantity(quantity);
                    //采购单位单价
                    payItemInfo.setPurchaseUnitPriceSale(itemInfo.getPurchaseUnitPrice());
                    //转换结算单价
                    payItemInfo.setPurchaseUnitPrice(itemInfo.getAmount().divide(quantity, 2, BigDecimal.ROUND_HALF_UP));
                    //采购单位
                    payItemInfo.setUnitNameSale(itemInfo.getUnitName());
                    if (!StringUtils.hasText(payItemInfo.getUnitNameSale())) {
                        payItemInfo.setUnitNameSale("个");
                    }
                    //转换结算单位
                    payItemInfo.setUnitName(itemInfo.getSettleUnit());
                    if (!StringUtils.hasText(payItemInfo.getUnitName())) {
                        payItemInfo.setUnitName("个");
                    }
                } else if (OrderSource.ELECTRIC_AREA.getCode().equals(source)) {

                } else if (OrderSource.COAL_AREA.getCode().equals(source)) {

                } else {

                }

            }
            payItemInfoList.add(payItemInfo);
        }
        if (payItemInfoList.isEmpty()) {
            // Reached when every merged line was skipped for a non-positive amount.
            logger.error("验收单[验收单号=" + inspectionId + "]没有有效的商品明细。");
            throw new PfscExtBusinessException("18000", "验收单[验收单号=" + inspectionId + "]没有有效的商品明细。");
        }

        payItemInfoMapper.insertBatch(payItemInfoList);

        if (OrderSource.CONSULT_PRICE_FRAME.getCode().equals(source) || OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            PayPurchaseOrderInfo purchaseOrderInfo = new PayPurchaseOrderInfo();
            purchaseOrderInfo.setPurchaseOrderCode(orderInfo.getPurchaseOrderCode());
            String orderStatus2=orderInfo.getOrderStatus2();
            // Incoming status "4" or "5" becomes partial acceptance and "6" full acceptance; any
            // other value is passed through unchanged.
            if("4".equals(orderStatus2)||"5".equals(orderStatus2)){
                orderStatus2 = OrderStatus2.PARTIAL_ACCEPTANCE.getCode();
            } else if ("6".equals(orderStatus2)) {
                orderStatus2 = OrderStatus2.FULL_ACCEPTANCE.getCode();
            }
            purchaseOrderInfo.setOrderStatus2(orderStatus2);
            // The update is keyed on purchaseOrderCode, so it reaches every header sharing that
            // code, not only the row inserted here.
            payPurchaseOrderInfoMapper.updateByPurchaseOrderCode(purchaseOrderInfo);
        }
        // Copied to a local so the lambda below can capture it.
        Long UserId = payPurchaseOrderInfo.getPurchaserId();
        if (YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
        	// The notification runs on its own thread and the response does not wait for it; an
        	// exception thrown there does not reach the caller.
        	new Thread(() -> {
        		FscRemindReqBO fscRemindReqBO = new FscRemindReqBO();
        		fscRemindReqBO.setOrderId(orderInfo.getOrderId());
        		fscRemindReqBO.setPurchaseOrderCode(orderInfo.getPurchaseOrderCode());
                fscRemindReqBO.setUserId(UserId);
                fscRemindReqBO.setSupplierNo(orderInfo.getSupplierNo());
        		logger.debug("调用通知中心,订单验收成功服务,进入线程成功,订单编号为:" + orderId + "操作人ID："+UserId);
        		sendOrderAcceptanceService.send(fscRemindReqBO);
        	}).start();
        }
        // Payable details are looked up by the pushed orderId, independent of the inspection just
        // stored.
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.getListByOrderId(reqBO.getOrderInfo().getOrderId());
        for (PayableDetailPO po : payableDetailPOs) {
            // Only details whose busiModel equals TRADE_MODEL and whose paymentType is "01" get a
            // payment confirmation call.
            if (TRADE_MODEL.equals(po.getBusiModel()) && "01".equals(po.getPaymentType())){
                // One thread is started per matching detail, capturing that detail; these calls
                // finish, or fail, after the success response below has been returned.
                new Thread(){
                    @Override
                    public void run() {
                        ConfirmStatusReqBO confirmStatusReqBO = new ConfirmStatusReqBO ();
                        confirmStatusReqBO.setApplyNo(po.getApplyNo());
                        confirmStatusReqBO.setOrgId(po.getOperatorId());
                        logger.debug("调用财企通实付服务-----" + confirmStatusReqBO);

                        applyConfirmStatusService.ConfirmStatusCQT(confirmStatusReqBO);
                    }
                }.start(); 
            }
        }
        // Success is reported once the rows are written and the threads started, whatever the
        // background calls later return.
        PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }
}
