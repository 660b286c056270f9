/*
 * Creates accounts-payable records (PayableDetailPO rows) and offers this as an HSF service.
 * createPayableOrder checks the request. It sends EXPIRE requests to invoicePosted, which builds
 * one payable for each distinct order found under the given invoice notification numbers. Every
 * other type goes to otherPayableDetailOrder, which builds one payable from the request's own
 * fields. Both paths call createPurchServiceFee to add a service-fee payable worked out from the
 * order's items: invoicePosted does so for every order, otherPayableDetailOrder only for the
 * prepayment-style types. Every payable number comes from getPayInfoId, which reads the highest
 * number already stored for its prefix and day, so each number must be inserted before the next
 * one with the same prefix is requested.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginQryPageListService;
import com.zenronix.pfscext.api.busi.FscPayableOrderCreateService;
import com.zenronix.pfscext.api.busi.bo.FscDeductionMarginQryPageListRspBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListRspBo;
import com.zenronix.pfscext.api.busi.bo.FscPayableOrderCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayableOrderCreateRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.PayAbleDateUtil;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * Published over HSF as version 1.0.0 in the FSC_GROUP_DEV group, bound to the
 * FscPayableOrderCreateService interface; consumers reach this bean by these three values.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscPayableOrderCreateService.class)
public class FscPayableOrderCreateServiceImpl implements FscPayableOrderCreateService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscPayableOrderCreateServiceImpl.class);

    /**
     * Writes every payable record and returns the highest stored sequence for a prefix and day,
     * which getPayInfoId builds on.
     */
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    /**
     * Marks the request's notification numbers as ON_ACCOUNT once their payables exist.
     */
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    /**
     * Reads purchase order rows by notification numbers for the invoice path.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Reads order items, either by order id or by purchase order code; their amounts and rates
     * give the service fee.
     */
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    /**
     * Supplies the map from payable type code to days until due, used only by types without a
     * fixed due rule.
     */
    @Autowired
    private PayAbleDateUtil payAbleDateUtil;

    /**
     * Queried by supplier; the first row's overdue days set the service-fee payable's due date.
     */
    @Autowired
    private FscOperationDeductionMarginQryPageListService fscOperationDeductionMarginQryPageListService;


    /**
     * Operator id read from the OPE_ID property; breach payables use it as both receiver and
     * operator.
     */
    @Value("${OPE_ID}")
    private Long OPE_ID;

    /**
     * 生成应付单
     */
    @Override
    public FscPayableOrderCreateRspBO createPayableOrder(FscPayableOrderCreateReqBO reqBO) {
        LOGGER.debug("生成应付单服务入参：" + reqBO);
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        // An empty string is rejected together with null, because later steps parse the type code
        // with Integer.valueOf.
        if (reqBO.getPayableType() == null || "".equals(reqBO.getPayableType())) {
            throw new PfscExtBusinessException("18000", "应付类型不能为空");
        }
        // Only EXPIRE takes the invoice path; any other code, including one PayableType does not
        // define, goes to otherPayableDetailOrder.
        if (PayableType.EXPIRE.getCode().equals(reqBO.getPayableType())) {
            return this.invoicePosted(reqBO);
        } else {
            return this.otherPayableDetailOrder(reqBO);
        }
    }

    /**
     * 应付生成校验
     */
    private void verification(FscPayableOrderCreateReqBO reqBO) {
        // Runs after the breach override in otherPayableDetailOrder, so breach requests pass the
        // receiver check without a caller-supplied recOrgId. They still need a payOrgId here, even
        // though the breach branch later replaces it.
        if (reqBO.getRecOrgId() == null) {
            throw new PfscExtBusinessException("18000", "收款方ID不能为空");
        }
        if (reqBO.getPayOrgId() == null) {
            throw new PfscExtBusinessException("18000", "付款方ID不能为空");
        }
    }

    /**
     * 已开票入账
     */
    private FscPayableOrderCreateRspBO invoicePosted(FscPayableOrderCreateReqBO reqBO) {
        //开票通知单号list
        if (reqBO.getNotificationNos() != null && reqBO.getNotificationNos().size() != 0) {
            // Rows may repeat an order id; the id set below keeps only the first row for each
            // order.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNoBatch(reqBO.getNotificationNos());
            LOGGER.debug("订单详情：" + payPurchaseOrderInfos.toString());
            PayableDetailPO payableDetail = new PayableDetailPO();
            Date now = new Date();
            // Order ids already handled. Each order therefore yields exactly one payable and one
            // fee payable.
            Set<Long> orderIdList = new HashSet<>();
            for (PayPurchaseOrderInfo purchaseOrderInfo : payPurchaseOrderInfos) {
                if (orderIdList.contains(purchaseOrderInfo.getOrderId())) {
                    continue;
                }
                orderIdList.add(purchaseOrderInfo.getOrderId());
                // Any failure for an order, including one raised inside createPurchServiceFee, is
                // logged and rethrown as one generic 18000 error, which stops the loop. Payables
                // already inserted for earlier orders are not removed here.
                try {
                    //生成应付单编号
                    String payAbleNo = this.getPayInfoId(reqBO.getPayableType());

                    BigDecimal defaultValue = BigDecimal.ZERO;
                    // The total sums getOrderAmt over every returned row with the same inspection
                    // id, not only this order's rows. Example: orders 1 and 2 both under
                    // inspection 7 with amounts 100 and 50 each get a total of 150. A row with a
                    // null inspection id makes equals throw.
                    BigDecimal orderTotalAmt = payPurchaseOrderInfos.stream().filter(p -> p.getInspectionId().equals(purchaseOrderInfo.getInspectionId()))
                            .map(PayPurchaseOrderInfo::getOrderAmt).reduce(BigDecimal.ZERO, BigDecimal::add);

                    //周期结算天数
                    int leastPayAbleDays = purchaseOrderInfo.getAccountingDays();
                    //采购订单编号
                    payableDetail.setPurchaseOrderCode(purchaseOrderInfo.getPurchaseOrderCode());
                    //应付编号
                    payableDetail.setPayableNo(payAbleNo);
                    payableDetail.setOrderAmt(orderTotalAmt);
                    payableDetail.setPayableAmt(orderTotalAmt);
                    payableDetail.setOrderId(purchaseOrderInfo.getOrderId());
                    // The due date is now plus the accounting days in milliseconds, with the time
                    // of day kept. The 24L makes the product long, so 30 days gives 2,592,000,000
                    // ms without int overflow.
                    payableDetail.setPaidDate(new Date(now.getTime() + (leastPayAbleDays * 24L * 60 * 60 * 1000)));
                    payableDetail.setPaidAmt(defaultValue);
                    payableDetail.setPendingAmt(defaultValue);
                    payableDetail.setNeedAgainstAmt(defaultValue);
                    payableDetail.setOverduePenalty(defaultValue);
                    payableDetail.setOverdueDays(0);
                    payableDetail.setApproveStatus(0);
                    payableDetail.setEffectiveStatus(1);
                    payableDetail.setOverdueDays(0);
                    payableDetail.setOverduePenalty(BigDecimal.ZERO);
                    payableDetail.setSource("1");
                    payableDetail.setMemberId(reqBO.getUserId());
                    payableDetail.setMemberName(reqBO.getName());
                    payableDetail.setPayType(PayablePayType.PAY.getCode());
                    payableDetail.setPayableStatus(PayableStatus.PENDING.getCode());
                    //运营商ID：从通知单表中取operUnitNo
                    payableDetail.setOperatorId(purchaseOrderInfo.getOperUnitNo());
                    // Stores the numeric form of the request's type code, which is always EXPIRE
                    // on this path.
                    payableDetail.setPayableType(Integer.valueOf(reqBO.getPayableType()));
                    //开票通知单号
                    payableDetail.setNotificationNo(purchaseOrderInfo.getNotificationNo());
                    // Both notification fields hold the row's notification number.
                    payableDetail.setNoticeApplyNo(purchaseOrderInfo.getNotificationNo());
                    //收款方ID：supplier_no（供应商编码）→payable_detail（收款方id）
                    payableDetail.setRecOrgId(purchaseOrderInfo.getSupplierNo());
                    //付款方ID: purchase_no（甲方编码）→payable_detail（付款方id）
                    payableDetail.setPayOrgId(purchaseOrderInfo.getPurchaseNo());
                    payableDetail.setSupplierId(purchaseOrderInfo.getSupplierNo());
                    payableDetail.setPurchaseNo(purchaseOrderInfo.getPurchaseNo());
                    payableDetail.setPurchaseName(purchaseOrderInfo.getPurchaseName());
                    payableDetail.setMobile(purchaseOrderInfo.getMobile());

                    //生成应付单
                    payableDetailMapper.insert(payableDetail);
                    LOGGER.debug("生成应付单：" + payableDetail.toString());

                    //生成采购服务费应付单
                    String payableType = PayableType.PURCH_SERVICE_FEE.getCode();
                    // Called after the insert, so this payable's number is already stored when the
                    // fee payable asks for its own. The fee payable gets PURCH_SERVICE_FEE's type
                    // and prefix, and its orderAmt is this payable's payableAmt.
                    this.createPurchServiceFee(payableDetail, payableType, reqBO);
                } catch (Exception e) {
                    LOGGER.error("生成应付单失败", e);
                    throw new PfscExtBusinessException("18000", "生成应付单失败");
                }
            }
            // Runs once after every order has succeeded. createPurchServiceFee has already run
            // this same update once per order, so this sets the same status again.
            try {
                //更新开票通知单状态为已入账
                billNotificationInfoMapper.updateBillInvoiceStatus(reqBO.getNotificationNos(), BillStatus.ON_ACCOUNT.getCode());
            } catch (Exception e) {
                LOGGER.error("通知单状态更新失败：" + e);
                throw new PfscExtBusinessException("18000", "通知单状态更新失败");
            }
            FscPayableOrderCreateRspBO rspBO = new FscPayableOrderCreateRspBO();
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;
        } else {
            throw new PfscExtBusinessException("18000", "开票通知单号不能为空");
        }
    }

    /**
     * 生成采购服务费应付单
     */
    private FscPayableOrderCreateRspBO createPurchServiceFee(PayableDetailPO payableDetails, String payableType, FscPayableOrderCreateReqBO reqBO) {
        // Fee per item is rate times amount, set only for items that carry a rate.
        // A prepayment payable carries no order id, only its purchase order code: its items are read by that code.
        PayItemInfoVO orderItems = new PayItemInfoVO();
        orderItems.setPurchaseOrderCode(payableDetails.getPurchaseOrderCode());
        // Every other case reads by order id, including a null order id paired with a null code.
        List<PayItemInfo> payItemInfos = payableDetails.getOrderId() == null && payableDetails.getPurchaseOrderCode() != null
                ? payItemInfoMapper.selectBy(orderItems) : payItemInfoMapper.selectByOrderId(payableDetails.getOrderId());
        LOGGER.debug("订单详情：" + payItemInfos.toString());
        PayableDetailPO payableDetail = new PayableDetailPO();
        Date now = new Date();
        // Holds the rates of the items that have one. Its largest entry becomes the fallback rate
        // for items left without a fee.
        ArrayList<BigDecimal> rates = new ArrayList<>();
        for (PayItemInfo payItemInfo : payItemInfos) {
            if (payItemInfo.getCommDealServiceFeeRate() != null) {
                rates.add(payItemInfo.getCommDealServiceFeeRate());
                // Fee is rate times amount, so rate 0.02 on amount 100 gives 2. It is stored only
                // on the in-memory item, not written back here.
                BigDecimal fee = payItemInfo.getCommDealServiceFeeRate().multiply(payItemInfo.getAmount());
                payItemInfo.setCommDealServiceFee(fee);
            }
        }
        BigDecimal payableAmt = BigDecimal.ZERO;
        BigDecimal max = BigDecimal.ZERO;
        // Fallback rate: the highest item rate, or 0.015 when no item has a rate. An order worth
        // 1000 with no rates therefore costs 15.
        if (rates.size() > 0) {
            max = Collections.max(rates);
        } else {
            max = new BigDecimal("0.015");
        }
        for (PayItemInfo payItemInfo : payItemInfos) {
            // Items with a null or zero fee are charged at the fallback rate, so a zero rate does
            // not mean free. With rates 0 and 0.02, an item of amount 200 at rate 0 pays 4. The
            // total is the sum over all items, and zero when there are no items.
            if (payItemInfo.getCommDealServiceFee() == null || payItemInfo.getCommDealServiceFee().compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal fee = payItemInfo.getAmount().multiply(max);
                payItemInfo.setCommDealServiceFee(fee);
                payableAmt = payableAmt.add(payItemInfo.getCommDealServiceFee());
            } else {
                payableAmt = payableAmt.add(payItemInfo.getCommDealServiceFee());
            }
        }
        // Any failure from here to the insert, such as a null supplier id reaching toString or a
        // failed margin query, becomes an 18000 error.
        try {
            Long supplierId = payableDetails.getSupplierId();
            FscOperationDeductionMarginQryPageListReqBo fscOperationDeductionMarginQryPageListReqBo = new FscOperationDeductionMarginQryPageListReqBo();
            fscOperationDeductionMarginQryPageListReqBo.setSupplierId(supplierId.toString());
            FscOperationDeductionMarginQryPageListRspBo fscOperationDeductionMarginQryPageListRspBo = fscOperationDeductionMarginQryPageListService.qryOperationDeductionMarginPageList(fscOperationDeductionMarginQryPageListReqBo);
            List<FscDeductionMarginQryPageListRspBo> rows = fscOperationDeductionMarginQryPageListRspBo.getRows();
            // Due days come from the first row's overdueDays. No rows, or a null value, fall back
            // to 60 days, which is now plus 5,184,000,000 ms.
            if (rows != null && rows.size() > 0) {
                Integer overdueDays = rows.get(0).getOverdueDays();
                if (overdueDays != null) {
                    payableDetail.setPaidDate(new Date(now.getTime() + (overdueDays * 24L * 60 * 60 * 1000)));
                } else {
                    payableDetail.setPaidDate(new Date(now.getTime() + (60 * 24L * 60 * 60 * 1000)));
                }
            } else {
                payableDetail.setPaidDate(new Date(now.getTime() + (60 * 24L * 60 * 60 * 1000)));
            }
            //生成应付单编号
            String payAbleNo = this.getPayInfoId(payableType);
            BigDecimal defaultValue = BigDecimal.ZERO;
            payableDetail.setPayableNo(payAbleNo);
            // orderAmt records the parent payable's amount, and payableAmt the fee total.
            payableDetail.setOrderAmt(payableDetails.getPayableAmt());
            payableDetail.setPayableAmt(payableAmt);
            payableDetail.setOrderId(payableDetails.getOrderId());
            payableDetail.setPaidAmt(defaultValue);
            payableDetail.setSource("1");
            payableDetail.setPendingAmt(defaultValue);
            payableDetail.setNeedAgainstAmt(defaultValue);
            payableDetail.setOverduePenalty(defaultValue);
            payableDetail.setOverdueDays(0);
            payableDetail.setApproveStatus(0);
            payableDetail.setEffectiveStatus(1);
            payableDetail.setOverdueDays(0);
            payableDetail.setOverduePenalty(BigDecimal.ZERO);
            payableDetail.setMemberId(reqBO.getUserId());
            payableDetail.setMemberName(reqBO.getName());
            payableDetail.setPayType(PayablePayType.PAY.getCode());
            payableDetail.setPayableStatus(PayableStatus.PENDING.getCode());
            //运营商ID：从通知单表中取operUnitNo
            payableDetail.setOperatorId(payableDetails.getOperatorId());
            // The type stored and the number prefix both come from the passed payableType. On the
            // invoice path the record carries PURCH_SERVICE_FEE's type and number.
            payableDetail.setPayableType(Integer.valueOf(payableType));
            //开票通知单号
            payableDetail.setNotificationNo(payableDetails.getNotificationNo());
            payableDetail.setNoticeApplyNo(payableDetails.getNotificationNo());
            //收款方ID：字段payableDetail.getOperatorId
            payableDetail.setRecOrgId(payableDetails.getOperatorId());
            //付款方ID：供应商
            payableDetail.setPayOrgId(payableDetails.getSupplierId());
            payableDetail.setSupplierId(payableDetails.getSupplierId());
            payableDetail.setPurchaseNo(payableDetails.getPurchaseNo());
            payableDetail.setPurchaseName(payableDetails.getPurchaseName());
            payableDetail.setMobile(payableDetails.getMobile());
            //生成应付单
            payableDetailMapper.insert(payableDetail);
            LOGGER.debug("生成应付单：" + payableDetail.toString());
        } catch (Exception e) {
            LOGGER.error("生成应付单失败", e);
            throw new PfscExtBusinessException("18000", "生成应付单失败");
        }
        try {
            //更新开票通知单状态为已入账
            billNotificationInfoMapper.updateBillInvoiceStatus(reqBO.getNotificationNos(), BillStatus.ON_ACCOUNT.getCode());
        } catch (Exception e) {
            LOGGER.error("通知单状态更新失败：" + e);
            throw new PfscExtBusinessException("18000", "通知单状态更新失败");
        }
        // Both callers ignore this response.
        FscPayableOrderCreateRspBO rspBO = new FscPayableOrderCreateRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 违约金应付单/账户验真应付单/保证金应付单/一度预付接口
     */
    private FscPayableOrderCreateRspBO otherPayableDetailOrder(FscPayableOrderCreateReqBO reqBO) {
        LOGGER.debug("=====================OPE_ID" + OPE_ID);
        //违约金应付单的收款方和运营商取配置的OPE_ID
        if (PayableType.PT_BREACH.getCode().equals(reqBO.getPayableType())
                || PayableType.DD_BREACH.getCode().equals(reqBO.getPayableType())) {
            // Breach payables always go to the configured operator: any receiver and operator the
            // caller supplied are replaced before verification.
            reqBO.setRecOrgId(OPE_ID);
            reqBO.setOperatorId(OPE_ID);
        }

        //应付生成验证
        this.verification(reqBO);
        FscPayableOrderCreateRspBO rspBO = new FscPayableOrderCreateRspBO();
        Map<String, Integer> payAbleDateMap = payAbleDateUtil.getDateMap();
        //付款到期时间props
        Date now = new Date();
        BigDecimal payAbleAmt = BigDecimal.ZERO;

        if (PayableType.ACCOUNT_VERIFICATION.getCode().equals(reqBO.getPayableType())) {
            if (reqBO.getMobile() == null) {
                throw new PfscExtBusinessException("18000", "账户验真时联系电话不能为空");
            }
            //生成0--10的一个随机数
            int range = new SecureRandom().nextInt(11);
            payAbleAmt = payAbleAmt.add(new BigDecimal(range));
        } else {
            // A null payableAmt makes BigDecimal.add throw a NullPointerException here. This is
            // outside the try, so it reaches the caller without being wrapped.
            payAbleAmt = payAbleAmt.add(reqBO.getPayableAmt());
        }
        try {
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            Date paidDate = null;
            LOGGER.info("--=======---==");
            if (PayableType.MAERGIN.getCode().equals(reqBO.getPayableType())) {
                LOGGER.info("--====1===---==");
                //保证金
                reqBO.setRecOrgId(reqBO.getRecOrgId());
                //付款到期时间为当前日期+3天
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                String paidDates = "";
                Calendar calc = Calendar.getInstance();
                try {
                    // Formatting and then reparsing with yyyy-MM-dd drops the time of day, so the
                    // due date is midnight three days after today.
                    calc.setTime(sdf.parse(format));
                    calc.add(Calendar.DATE, 3);
                    Date minDate = calc.getTime();
                    paidDates = sdf.format(minDate);
                    paidDate = sdf.parse(paidDates);
                    payableDetailPO.setPaidDate(paidDate);
                } catch (Exception e1) {
                    // A parse failure is only printed. paidDate then stays null and the payable is
                    // stored without a due date.
                    e1.printStackTrace();
                }


            } else if (PayableType.RETURN_MAERGIN.getCode().equals(reqBO.getPayableType())) {
                LOGGER.info("--=======2---==");
                reqBO.setPayOrgId(reqBO.getPayOrgId());
                // Only return-margin payables carry the bond amount.
                payableDetailPO.setBondAmt(reqBO.getBondAmt());
                //付款到期时间为当前日期+3月
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                String paidDates = "";
                Calendar calc = Calendar.getInstance();
                try {
                    calc.setTime(sdf.parse(format));
                    // Calendar.MONTH clamps to the target month's length, so day 31 plus three
                    // months lands on day 30 when that month has 30 days.
                    calc.add(Calendar.MONTH, 3);
                    Date minDate = calc.getTime();
                    paidDates = sdf.format(minDate);
                    paidDate = sdf.parse(paidDates);
                    payableDetailPO.setPaidDate(paidDate);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }



            } else if (PayableType.PT_BREACH.getCode().equals(reqBO.getPayableType())
                    || PayableType.DD_BREACH.getCode().equals(reqBO.getPayableType())) {
                LOGGER.info("--=======--3-==");
                // Breach payables are paid by the supplier. payOrgId is replaced with supplierId
                // after verification has already checked the caller's payOrgId.
                reqBO.setPayOrgId(reqBO.getSupplierId());
                //付款到期时间为当前日期+2天
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                String paidDates = "";
                Calendar calc = Calendar.getInstance();
                try {
                    calc.setTime(sdf.parse(format));
                    calc.add(Calendar.DATE, 2);
                    Date minDate = calc.getTime();
                    paidDates = sdf.format(minDate);
                    paidDate = sdf.parse(paidDates);
                    payableDetailPO.setPaidDate(paidDate);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                LOGGER.info("--=====4==---==");
                // Other types look up their due days by type code. A type missing from the map
                // gives null, whose unboxing throws and becomes the 18000 error. Unlike the
                // fixed-rule branches, this keeps the current time of day.
                Integer payableDate = payAbleDateMap.get(reqBO.getPayableType());
                paidDate = new Date(now.getTime() + (payableDate * 24L * 60 * 60 * 1000));
            }
            LOGGER.info("----------------");
            //生成应付单编号
            String payAbleNo = this.getPayInfoId(reqBO.getPayableType());
            LOGGER.debug("应付编号：" + payAbleNo);
            // Optional references are copied only when present.
            if (reqBO.getOutPurchaseOrderNo() != null) {
                payableDetailPO.setOutPurchaseOrderNo(reqBO.getOutPurchaseOrderNo());
            }
            if (reqBO.getPurchaseOrderCode() != null) {
                payableDetailPO.setPurchaseOrderCode(reqBO.getPurchaseOrderCode());
            }
            BigDecimal defaultValue = BigDecimal.ZERO;
            payableDetailPO.setPayableNo(payAbleNo);
            payableDetailPO.setPaidAmt(defaultValue);
            payableDetailPO.setPendingAmt(defaultValue);
            payableDetailPO.setNeedAgainstAmt(defaultValue);
            payableDetailPO.setOverduePenalty(defaultValue);
            payableDetailPO.setOverdueDays(0);
            payableDetailPO.setSource("1");
            payableDetailPO.setApproveStatus(0);
            payableDetailPO.setEffectiveStatus(1);
            payableDetailPO.setMemberId(reqBO.getUserId());
            payableDetailPO.setMemberName(reqBO.getName());
            payableDetailPO.setOverdueDays(0);
            payableDetailPO.setOverduePenalty(BigDecimal.ZERO);
            payableDetailPO.setPayableAmt(payAbleAmt);
            payableDetailPO.setOrderAmt(payAbleAmt);
            payableDetailPO.setSupplierId(reqBO.getSupplierId());
            payableDetailPO.setOperatorId(reqBO.getOperatorId());
            payableDetailPO.setPurchaseNo(reqBO.getPurchaseNo());
            payableDetailPO.setRecOrgId(reqBO.getRecOrgId());
            payableDetailPO.setPayOrgId(reqBO.getPayOrgId());
            payableDetailPO.setPayableType(Integer.valueOf(reqBO.getPayableType()));
            // Assigns the local again. It matches what the fixed-rule branches set and supplies
            // the only due date for the map-based branch.
            payableDetailPO.setPaidDate(paidDate);
            payableDetailPO.setPayType(PayablePayType.PAY.getCode());
            payableDetailPO.setPayableStatus(PayableStatus.PENDING.getCode());
            payableDetailPO.setMobile(reqBO.getMobile());
            rspBO.setPayableNo(payAbleNo);

            //处理一度预付和自由预付应付单生成采购服务费
            if (PayableType.OPTIONAL_PREPAYMENT.getCode().equals(reqBO.getPayableType())
                    || PayableType.PREPAYMENT.getCode().equals(reqBO.getPayableType())
                    || PayableType.SELF_EXPIRE.getCode().equals(reqBO.getPayableType())) {
                // The fee payable is inserted first, with this not-yet-inserted record as its
                // parent. Its orderAmt is the request amount and its type and prefix are this
                // payable's type. Its items are found by purchase order code, because this method
                // never sets orderId.
                this.createPurchServiceFee(payableDetailPO, reqBO.getPayableType(), reqBO);
                // The fee payable has taken the number read above, so this payable takes the next one.
                payableDetailPO.setPayableNo(this.getPayInfoId(reqBO.getPayableType()));
                rspBO.setPayableNo(payableDetailPO.getPayableNo());
            }

            // Inserted last. For the other types it carries the number requested above, which the
            // response already returns.
            payableDetailMapper.insert(payableDetailPO);
            LOGGER.debug("应付单：" + payableDetailPO.toString());
        } catch (Exception e) {
            LOGGER.error("生成应付单失败：" + e);
            // Unlike the other error paths, the message appends the exception's text.
            throw new PfscExtBusinessException("18000", "生成应付单失败：" + e);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 新生成应付编号
     */
    private String getPayInfoId(String payableType) {
        try {
            // Numbers are kept per prefix and per calendar day: prefix, a dash, the yyyyMMdd day,
            // then a four-digit sequence with no separator.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
            String dateL = Long.valueOf(df.format(new Date())).toString();
            String prefix = "YFDH-DD";
            // Unknown or null types, and types without a number prefix, keep the default "YFDH-DD".
            PayableType payAbleStatus = PayableType.getInstance(payableType);
            if (payAbleStatus != null && payAbleStatus.getPayableNoPrefix() != null) {
                prefix = payAbleStatus.getPayableNoPrefix();
            }
            //查询当前前缀最大的
            String maxNum = payableDetailMapper.selectMaxPayAbleNoNum(prefix + "-" + dateL);
            String num = "0001";

            if (maxNum != null && !"".equals(maxNum)) {
                // A stored maximum of 41 gives 0042, and a day with none starts at 0001. %04d only
                // pads, so after 9999 the sequence grows to five digits.
                num = String.format("%04d", Integer.parseInt(maxNum) + 1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append("-").append(dateL).append(num);
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a non-numeric maximum, becomes error 0001 and aborts the
            // caller's creation.
            throw new PfscExtBusinessException("0001", "应付编号生成失败");
        }
    }
}
