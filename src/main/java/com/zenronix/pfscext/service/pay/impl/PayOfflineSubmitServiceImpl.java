/*
 * Records an offline payment submission for an existing payment application and confirms it in one
 * pass. The entry point first checks the request. It then updates the payment flow record and the
 * application record, and checks every submitted payable number against the application's detail
 * rows. `modifyResult` moves the application, its details and all of its payables to the confirmed
 * status, and `dealPushPayableApplyDate` then sends the submission time to the order side per
 * linked order. The steps run in a fixed order and share only the payment number, which is the
 * caller's outer order id.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.ability.order.PebExtFscPayResultAbilityService;
import com.zenronix.order.pec.ability.pay.UocPebUpdatePayStatusAbilityService;
import com.zenronix.pfscext.api.busi.BusiAddCreditLineService;
import com.zenronix.pfscext.api.busi.BusiPayResultModifyService;
import com.zenronix.pfscext.api.busi.FscOrderPayStatusUpdateService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyRspBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderPayStatusUpdateReqBO;
import com.zenronix.pfscext.api.pay.PayOfflineSubmitService;
import com.zenronix.pfscext.api.pay.bo.PayOfflineSubmitServiceReqBO;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;
import com.zenronix.pfscext.external.uoc.api.FscUocPushPayableApplyDateExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscUocPushPayableApplyDateExternalInfoBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPushPayableApplyDateExternalReqBO;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a POST endpoint under a service-style path, so the service interface is also
 * reachable over HTTP with a JSON body.
 */
@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.PayOfflineSubmitService"})
public class PayOfflineSubmitServiceImpl implements PayOfflineSubmitService {

    // Only `savelog` writes through this logger; every other method uses `logger` below, and both
    // log under this class name.
    private static final Logger log = LoggerFactory.getLogger(PayOfflineSubmitServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(PayOfflineSubmitServiceImpl.class);

    @Autowired
    private FscPayProAbleQueryOrderStatusAbilityService fscPayProAbleQueryOrderStatusAbilityService;

    @Value("${publicKey}")
    private String publicKey;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private PaymentLogMapper paymentLogMapper;

    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private BusiPayResultModifyService busiPayResultModifyService;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private UocPebUpdatePayStatusAbilityService uocPebUpdatePayStatusAbilityService;

    @Autowired
    private PebExtFscPayResultAbilityService pebExtFscPayResultAbilityService;

    @Autowired
    private BusiAddCreditLineService busiAddCreditLineService;

    @Autowired
    private FscOrderPayStatusUpdateService fscOrderPayStatusUpdateService;

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private FscUocPushPayableApplyDateExternalService fscUocPushPayableApplyDateExternalService;

    private final static Integer TRADE_MODEL = 0;

    private final static String SUCCESS = "SUCCESS";

    // Validation failures before the `try` reach the caller with their own code "18000". Any
    // exception raised inside the `try`, including business exceptions with codes "0001" or
    // "18001", is caught and rethrown as "18000" with the original exception text in the message.
    @PostMapping("dealPaySubmitOffline")
    public PayReturnInfoRspBO dealPaySubmitOffline(@RequestBody  PayOfflineSubmitServiceReqBO reqBO) {
        logger.info("线下支付提交入参："+ JSON.toJSONString(reqBO));
        PayReturnInfoRspBO infoBO = new PayReturnInfoRspBO();
        // Only null is rejected for the out order id, pay method and voucher, so an empty string
        // passes these three checks.
        if (null == reqBO.getOutOrderId()){
            throw new PfscExtBusinessException("18000","入参外部单号不能为空");
        }
        if (null == reqBO.getPayMethod()){
            throw new PfscExtBusinessException("18000","入参支付方式不能为空");
        }
        if (null == reqBO.getPayVoucher()){
            throw new PfscExtBusinessException("18000","入参付款凭证不能为空");
        }
        // A null or empty list is rejected here, which guarantees that the loop below and the
        // membership check later see at least one entry.
        if (CollectionUtils.isEmpty(reqBO.getApplyPayBOList())){
            throw new PfscExtBusinessException("18000","来源、开票编号、付款金额和开票通知编号组成的集合不能为空");
        }
        //支付申请单集合
        List<ApplyPayBO> applyPayBOList = reqBO.getApplyPayBOList();
        List<String> payableNoList = new ArrayList<>();
        List<String> sourceList = new ArrayList<>();
        for (ApplyPayBO applyPayBO:applyPayBOList){
            if (!StringUtils.hasText(applyPayBO.getPayableNo())){
                throw new PfscExtBusinessException("18000","付款编号不能为空");
            }
            if (applyPayBO.getPayAmt() == null){
                throw new PfscExtBusinessException("18000","付款金额不能为空");
            }
            // `compareTo` ignores scale, so 0 and 0.00 are both rejected, while 0.01 passes.
            if (applyPayBO.getPayAmt().compareTo(BigDecimal.ZERO) <= 0){
                throw new PfscExtBusinessException("18000","付款金额必须大于零");
            }
            if (!StringUtils.hasText(applyPayBO.getSource())){
                throw new PfscExtBusinessException("18000","来源不能为空");
            }
            // Duplicates are not removed, so a payable number sent twice appears twice in
            // `payableNoList` and is pushed twice to the apply-date query.
            payableNoList.add(applyPayBO.getPayableNo());
            sourceList.add(applyPayBO.getSource());
        }
        try{
            String outOrderId = reqBO.getOutOrderId();
            String payMethod = reqBO.getPayMethod();

            //2.修改流水信息
            PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
            // The flow record is found by the prefixed key, so an out order id of "123" updates
            // the flow row keyed "PAYMENT-123". The application below is keyed by the bare "123".
            paymentFlowInfo.setOutOrderId("PAYMENT-" + outOrderId);
            paymentFlowInfo.setPayType(payMethod);
            paymentFlowInfo.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
            paymentFlowInfo.setPayAcctName(reqBO.getPayVoucherName());
            paymentFlowInfo.setPayAttche(reqBO.getPayVoucher());
            paymentFlowInfo.setPayOrderId(reqBO.getPayOrderId());
            // The returned row count is not checked, so a missing flow record does not stop the
            // submission.
            paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);

            // The payment number used by every later step is the caller's out order id, unchanged.
            String payno = outOrderId;

            //3.支付申请单表
            ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
            applyPayInfoPO.setPayno(payno);
            applyPayInfoPO.setPayMathod(payMethod);
            applyPayInfoPO.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
            applyPayInfoPO.setPayVoucher(reqBO.getPayVoucher());
            applyPayInfoPO.setPayVoucherName(reqBO.getPayVoucherName());
            applyPayInfoPO.setRemark(reqBO.getRemark());
            // Writes the offline channel, method, voucher and remark onto the application before
            // `modifyResult` reads it back by the same number and checks its status.
            applyPayInfoMapper.updateStatus(applyPayInfoPO);

            //4.明细表
            BusiPayResultModifyReqBO busiPayResultModifyReqBO = new BusiPayResultModifyReqBO();
            // One payment number paired with one status value at the same index; `modifyResult`
            // loops over both lists.
            List<String> pauNOs = new ArrayList<>();
            List<String> status = new ArrayList<>();
            pauNOs.add(payno);
            status.add("01");
            busiPayResultModifyReqBO.setPayNos(pauNOs);
            busiPayResultModifyReqBO.setStatuss(status);
            // The detail rows define which payables belong to this payment. With details for A, B
            // and C, a request for A and B passes, while a request for D throws "0001", which the
            // outer catch turns into "18000".
            List<ApplyDetail> details = applyDetailMapper.selectPayableList(payno);
            int size = details.size();
            if (size == 0) {
                throw new PfscExtBusinessException("0001", "未找到此付款单下的应付款单明细记录");
            }
            List<String> detailPayableNos = new ArrayList<>();
            for (ApplyDetail detail : details) {
                detailPayableNos.add(detail.getPayableNo());
            }
            // `List.contains` is linear, so this check costs request size times detail count; this
            // is acceptable only while both lists stay small.
            for (String payableNo : payableNoList) {
                if (!detailPayableNos.contains(payableNo)) {
                    throw new PfscExtBusinessException("0001", "应付单" + payableNo + "不属于付款单" + payno);
                }
            }
            // Each payable number is checked again and loaded by `checkParamter`, which throws if
            // the payable row does not exist. With duplicate payable numbers, the later amount
            // replaces the earlier one in the map.
            Map<String,BigDecimal> applyMap = new HashMap<>();
            for (ApplyPayBO applyPayBO : applyPayBOList) {
                this.checkParamter(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());
                applyMap.put(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());
            }
            // Confirmation must succeed before the push. If `modifyResult` throws, no apply date
            // is sent, and the status changes already made stay as the transaction setup outside
            // this method leaves them. The push then runs with a single timestamp taken now and
            // reused for every order.
            this.modifyResult(busiPayResultModifyReqBO,reqBO,payableNoList);
            //推送UOC付款申请时间
            this.dealPushPayableApplyDate(payableNoList, new Date());
            infoBO.setResultCode(SUCCESS);
            infoBO.setRespCode("0000");
            infoBO.setRespDesc("成功");
            return infoBO;

        }catch (Exception e){
            // The exception is concatenated as a string, so only its `toString` is logged here and
            // the stack trace is lost.
            logger.error("线下支付提交失败,："+ e);
            throw new PfscExtBusinessException("18000", "线下支付提交失败:" + e);
        }
    }



    /**
     * 推送UOC付款申请时间
     *
     * @param payableNoList
     * @param payApplyDate
     */
    private void dealPushPayableApplyDate(List<String> payableNoList, Date payApplyDate) {
        // Queries by the submitted payable numbers, not by all payables of the payment, so
        // payables confirmed only because they share the application are not pushed.
        PayableDetailVO payableDetailQry = new PayableDetailVO();
        payableDetailQry.setPayableNos(payableNoList);
        List<PayableDetailPO> payableDetailPos = payableDetailMapper.selectList(payableDetailQry);
        // An empty result sends nothing to the order side and returns silently.
        if (!CollectionUtils.isEmpty(payableDetailPos)) {
            List<FscUocPushPayableApplyDateExternalInfoBO> infoBos = new ArrayList<>();
            for (PayableDetailPO payableDetailPo : payableDetailPos) {
                // The payable type is compared as a string against each enum code. An invoicing
                // payable fans out to every sale order found by its apply number; one payable can
                // yield several entries, and none if it has no apply number.
                if (PayableType.APPLY.getCode().equals(payableDetailPo.getPayableType().toString())) {//开票
                    if (StringUtils.hasText(payableDetailPo.getApplyNo())) {
                        List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getModelByApplyNo(payableDetailPo.getApplyNo());
                        if (!CollectionUtils.isEmpty(saleOrderInfos)) {
                            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                                FscUocPushPayableApplyDateExternalInfoBO info = new FscUocPushPayableApplyDateExternalInfoBO();
                                info.setInspectionId(saleOrderInfo.getInspectionId());
                                info.setOrderId(saleOrderInfo.getOrderId());
                                info.setOrderCode(saleOrderInfo.getSaleOrderCode());
                                info.setPayApplyDate(payApplyDate);
                                info.setPayableType(payableDetailPo.getPayableType().toString());
                                infoBos.add(info);
                            }
                        }
                    }
                } else if (PayableType.NOTIFICATION.getCode().equals(payableDetailPo.getPayableType().toString())) {//开票通知
                    // A notification payable fans out to every purchase order row linked to its
                    // notification number, taking the order code from the purchase order code.
                    if (StringUtils.hasText(payableDetailPo.getNotificationNo())) {
                        List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(payableDetailPo.getNotificationNo());
                        if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                            for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                                FscUocPushPayableApplyDateExternalInfoBO info = new FscUocPushPayableApplyDateExternalInfoBO();
                                info.setInspectionId(payPurchaseOrderInfo.getInspectionId());
                                info.setOrderId(payPurchaseOrderInfo.getOrderId());
                                info.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                                info.setPayApplyDate(payApplyDate);
                                info.setPayableType(payableDetailPo.getPayableType().toString());
                                infoBos.add(info);
                            }
                        }
                    }
                } else {
                    // Any other payable type carries its own inspection, order id and purchase
                    // order code, so it always contributes exactly one entry.
                    FscUocPushPayableApplyDateExternalInfoBO info = new FscUocPushPayableApplyDateExternalInfoBO();
                    info.setInspectionId(payableDetailPo.getInspectionId());
                    info.setOrderId(payableDetailPo.getOrderId());
                    info.setOrderCode(payableDetailPo.getPurchaseOrderCode());
                    info.setPayApplyDate(payApplyDate);
                    info.setPayableType(payableDetailPo.getPayableType().toString());
                    infoBos.add(info);
                }
            }
            // One external call carries the entries for all payables; if every payable produced
            // none, the external service is not called.
            if (!CollectionUtils.isEmpty(infoBos)) {
                FscUocPushPayableApplyDateExternalReqBO externalReqBo = new FscUocPushPayableApplyDateExternalReqBO();
                externalReqBo.setInfoBos(infoBos);
                fscUocPushPayableApplyDateExternalService.dealPaymentVoucherCallBack(externalReqBo);
            }
        }
    }

    // Writes one request/response log row in its own transaction, so the row survives even if the
    // caller's transaction rolls back.
    private void savelog(String serviceName, String reqJson, String rspJson) {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // 设置事务传播行为，开启新事务
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        // `REQUIRES_NEW` suspends any surrounding transaction until commit or rollback here. A
        // failed insert is logged and rolled back without rethrowing, so logging never breaks the
        // caller.
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def); // 获得事务状态
        try {
            PaymentLog paymentLog = new PaymentLog();
            paymentLog.setServiceName(serviceName);
            paymentLog.setReqJson(reqJson);
            paymentLog.setRspJson(rspJson);
            paymentLog.setCreateDate(new Date());
            paymentLogMapper.insert(paymentLog);
            dataSourceTransactionManager.commit(status); // 提交事务
        } catch (Exception e) {
            log.error("保存支付日志失败,serviceName：" + serviceName + ",请求报文：" + reqJson + ",响应报文：" + rspJson, e);
            dataSourceTransactionManager.rollback(status);//事务回滚
        }
    }

    /**
     * @description 校验
     */
    private PayableDetailPO checkParamter(String payableNo, BigDecimal amount) {
        // Repeats the entry point's own text and amount checks, then loads the payable row and
        // returns it.
        if (!StringUtils.hasText(payableNo)) {
            throw new PfscExtBusinessException("0001", "应付单号必须输入");
        }

        if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "涉及金额必须大于0");
        }

        PayableDetailPO payable = null;
        try {
            // A mapper failure is reported as "18000" and a missing row as "18001". Called from
            // the entry point's `try`, both end up wrapped as "18000".
            payable = payableDetailMapper.getModelById(payableNo);
        } catch (Exception e) {
            logger.error("查询应付单失败,应付单=" + payableNo, e);
            throw new PfscExtBusinessException("18000", "查询应付单失败" + e.getMessage());
        }
        if (payable == null) {
            logger.debug("应付单不存在,应付单=" + payableNo);
            throw new PfscExtBusinessException("18001", "应付单不存在");
        }
        return payable;
    }

    /**
     * @description 确认缴费状态
     */
    private BusiPayResultModifyRspBO modifyResult(BusiPayResultModifyReqBO busiPayResultModifyReqBO,PayOfflineSubmitServiceReqBO payOfflineSubmitServiceReqBO, List<String> payableNos) {
        // Confirms every payment number in the request. Each must exist and currently be in the
        // applying status; otherwise the method throws before touching that payment.
        logger.info("付款查询-确认缴费状态BO=" + busiPayResultModifyReqBO);
        BusiPayResultModifyRspBO resp = new BusiPayResultModifyRspBO();
        //1、入参校验
        List<String> payNos = busiPayResultModifyReqBO.getPayNos();
        if (payNos == null || payNos.size() == 0) {
            throw new PfscExtBusinessException("0001", "付款单号(payNo)必须输入");
        }

        // Every status value must map to a known `PayResultStatus` and must be `APPLYING`, or the
        // whole confirmation is refused before any row is read.
        List<String> statuss = busiPayResultModifyReqBO.getStatuss();
        for (String status : statuss) {
            PayResultStatus newStatus = PayResultStatus.getInstance(status);
            if (newStatus == null) {
                throw new PfscExtBusinessException("0001", "付款结果状态不合法");
            }
            if (newStatus != PayResultStatus.APPLYING) {
                throw new PfscExtBusinessException("0001", "只有："+PayResultStatus.PAY_CONFIRMED.getDescr()+"状态的付款申请单才能，当前付款申请单状态为："+newStatus.getDescr());
            }
        }
        // The payment numbers are handled one at a time. With several numbers, a failure on a
        // later one comes after earlier ones were already updated in this loop.
        for (String payNo : payNos) {
            ApplyPayInfoPO applyPay = applyPayInfoMapper.getModelById(payNo);
            if (applyPay == null) {
                throw new PfscExtBusinessException("0001", "付款单" + payNo + "不存在");
            }
            // The stored status is compared as a code string, so a null stored status also fails
            // this check.
            if (!PayResultStatus.APPLYING.getCode().equals(applyPay.getPayStatus())) {
                throw new PfscExtBusinessException("0001", "只有："+PayResultStatus.APPLYING.getDescr()+"状态的付款申请单才能确认，当前付款申请单状态为："+applyPay.getPayStatus());
            }

            // The detail rows are re-read here, not taken from the caller, so the payables updated
            // below are all those linked to the payment.
            List<ApplyDetail> details = applyDetailMapper.selectPayableList(payNo);
            int size = details.size();
            if (size == 0) {
                throw new PfscExtBusinessException("0001", "未找到此付款单下的应付款单明细记录");
            }

            List<String> payableNoList = new ArrayList<>();


            for (ApplyDetail applyDetail : details) {
                payableNoList.add(applyDetail.getPayableNo());
            }
            //同步更新付款单和应付单据的状态
            logger.info("付款单设置付款结果,涉及应付单数量=" + size + ",付款单号=" + payNo);
            // The remark is copied from the modify request, which the entry point never fills, and
            // the result is written back through the same `updateStatus` used earlier.
            applyPay.setPayStatus(PayResultStatus.PAY_CONFIRMED.getCode());
            applyPay.setRemark(busiPayResultModifyReqBO.getRemark());
            applyPayInfoMapper.updateStatus(applyPay);
            ApplyDetail applyDetail = new ApplyDetail();
            applyDetail.setApplyNo(payNo);
            applyDetail.setStatus(PayResultStatus.PAY_CONFIRMED.getCode());
            // The application, its detail rows and its payables all move to the confirmed codes in
            // this order. For details A, B and C, all three payables are updated even if the
            // request named only A.
            applyDetailMapper.updateByApplyNo(applyDetail);
            //应付款单
            payableDetailMapper.updateByNOs(payableNoList, PayableStatus.PAY_CONFIRMED.getCode());

        }

        // The response object is returned empty; callers rely only on the absence of an exception.
        return resp;
    }

    // Asks the order-pay-status service to refresh orders. With a payable, one call is made per
    // sale order row matching the payable's order id, and the two id arguments are ignored.
    private void updateSaleOrderInfoPayStatus(PayableDetailPO payableDetailPO, Long orderId, Long parentOrderId) {
        // A null payable with a null order id does nothing.
        if (payableDetailPO != null) {
            SaleOrderInfoVO orderInfo = new SaleOrderInfoVO();
            orderInfo.setOrderId(payableDetailPO.getOrderId());
            List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(orderInfo);
            if (!CollectionUtils.isEmpty(saleOrderInfos)) {
                for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                    FscOrderPayStatusUpdateReqBO fscOrderPayStatusUpdateReqBO = new FscOrderPayStatusUpdateReqBO();
                    fscOrderPayStatusUpdateReqBO.setOrderId(saleOrderInfo.getOrderId());
                    fscOrderPayStatusUpdateReqBO.setParentOrderId(saleOrderInfo.getParentOrderId());
                    fscOrderPayStatusUpdateService.updateOrderPayStatus(fscOrderPayStatusUpdateReqBO);
                }
            }
        } else if (orderId != null) {
            // Without a payable, one update is made for the given order id, with the parent order
            // id set only when one is supplied.
            FscOrderPayStatusUpdateReqBO payStatusUpdateReqBO = new FscOrderPayStatusUpdateReqBO();
            payStatusUpdateReqBO.setOrderId(orderId);
            if (parentOrderId != null) {
                payStatusUpdateReqBO.setParentOrderId(parentOrderId);
            }
            fscOrderPayStatusUpdateService.updateOrderPayStatus(payStatusUpdateReqBO);
        }
    }

}
