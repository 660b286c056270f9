/*
 * Handles refund requests for purchase orders by spreading a requested refund total across the
 * order's payable records and settling each one. makeRefund validates the request with initParam
 * and returns early when a refund with the same external refund number already has a recorded
 * amount. It then lets getRefundPayableDetailPOS choose the payables and set each one's refund
 * amount. Paid or paying payables are refunded through the payment center by createRefundOrder or
 * recorded as offline refunds by createPaymentFlowZH, while unpaid ones are reduced by
 * updateRefundPayable. Immediate refunds, offline refunds and deductions each get a refund payment
 * flow plus a detail row, and savelog records requests and responses in a separate transaction.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.payment.pay.ability.PayProRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import com.zenronix.pfscext.api.busi.BusiAddPayAbleService;
import com.zenronix.pfscext.api.busi.FscRefundOrderOperService;
import com.zenronix.pfscext.api.busi.bo.FscRefundOrderOperReqBO;
import com.zenronix.pfscext.api.busi.bo.FscRefundOrderOperRspBO;
import com.zenronix.pfscext.api.busi.bo.PaymentFlowInfoExtJsonBO;
import com.zenronix.pfscext.api.notify.SendRefundResultService;
import com.zenronix.pfscext.api.notify.bo.SendRefundResultReq;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayableDetailChangeMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PayableDetailChange;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposes makeRefund as an HTTP POST under the service interface's path; the other methods are not
 * mapped, and createPaymentFlow, though public, is only called from makeRefund here.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscRefundOrderOperService")
public class FscRefundOrderOperServiceImpl implements FscRefundOrderOperService {


    /**
     * Both loggers wrap the same class logger, and log and LOGGER are used interchangeably below.
     */
    private final static Logger log = LoggerFactory.getLogger(FscRefundOrderOperServiceImpl.class);
    private static final Logger LOGGER = LoggerFactory.getLogger(FscRefundOrderOperServiceImpl.class);
    /**
     * Accepted operType values: initParam rejects anything else, and only SUBMIT leads to refund
     * work.
     */
    private static final String SUBMIT = "SUBMIT";
    private static final String CANCEL = "CANCEL";
    private static final Integer CONFIRM_STATUS = 1;

    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;
    @Autowired
    private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;
    @Autowired
    private PaymentLogMapper paymentLogMapper;
    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;
    @Autowired
    private PayProRefundAbilityService payProRefundAbilityService;
    @Autowired
    private PayableDetailChangeMapper payableDetailChangeMapper;

    @Autowired
    private BusiAddPayAbleService busiAddPayAbleService;
    /**
     * Used as the refund notify URL sent to the payment center and as the async URL stored by
     * createPaymentFlow; a default applies when the property is not configured.
     */
    @Value(value = "${REFUND_RESULT_CALL_BACK:http://}")
    private String REFUND_RESULT_CALL_BACK;
    /**
     * Sent as the order type only when a payable's refund is smaller than the sum of its apply's
     * detail amounts.
     */
    private static final String PART_REFUND = "06";//部分退款

    /**
     * dealResult values: REFUNDING when any payment-center refund was only submitted, REFUNDED
     * otherwise or on the early returns.
     */
    private static final String REFUNDING = "01";//退款中
    private static final String REFUNDED = "02";//退款成功


    private static final String PENDING = "01";//挂起
    private static final Integer AFTER_SALE =8;//售后中心
    private static final Integer PAY_TYPE_CYCLE=5;
    /**
     * Payment center result codes treated as pending and completed; PAY_SUCCESS is also the
     * payment status written on new refund flows.
     */
    private static final String PAY_SUBMITTED="SUBMITTED";
    private static final String PAY_SUCCESS="SUCCESS";
    @Autowired
    private SendRefundResultService sendRefundResultService;


    /**
     * 退款
     *
     * 功能描述：按退款金额找出需退款的应付单，已付款的向支付中心请求创建退款单或记录线下退款流水，未付款的直接抵扣应付单。
     */
    @PostMapping("makeRefund")
    public FscRefundOrderOperRspBO makeRefund(@RequestBody FscRefundOrderOperReqBO reqBO) {
        LOGGER.info("调用退款服务：" + reqBO);
        // The first savelog runs before validation with this still-empty response, so even
        // rejected requests leave a log row. The closing one is skipped on early returns and
        // exceptions.
        FscRefundOrderOperRspBO rspBO = new FscRefundOrderOperRspBO();

        // 调用日志
        savelog("CreateRefundOrderService-1", JSONObject.toJSONString(reqBO, SerializerFeature.WriteMapNullValue),
                JSONObject.toJSONString(rspBO, SerializerFeature.WriteMapNullValue));

        // 参数校验
        initParam(reqBO);

        // Repeat-request guard: if the mapper finds a flow for this external refund number with an
        // amount, that amount is reported as refunded and nothing else is written.
        PaymentFlowInfo alreadyPayment = paymentFlowInfoMapper.selectRefundAmtBySn(reqBO.getOutRefundOrderSn());

        if (null != alreadyPayment && null != alreadyPayment.getOrderAmt()) {

            rspBO.setDealResult(REFUNDED);
            rspBO.setCanRefundAmt(alreadyPayment.getOrderAmt());

            return rspBO;
        }

        // Only SUBMIT does refund work; a valid CANCEL request falls through and gets a response
        // with no result or amount set.
        if (SUBMIT.equals(reqBO.getOperType())) {
            // Payables are loaded by child and parent order id. An order with none is reported as
            // refunded with a zero amount rather than as an error.
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListByAllOrderId(reqBO.getOrderId(),reqBO.getParentOrderId());

            if (CollectionUtils.isEmpty(payableDetailPOS)) {
                rspBO.setDealResult(REFUNDED);
                rspBO.setCanRefundAmt(BigDecimal.ZERO);
                return rspBO;
            }

            // 找出需退款的应付单
            List<PayableDetailPO> needRefundPayableDetailPOS = getRefundPayableDetailPOS(reqBO.getRefundAmtSum(), payableDetailPOS,reqBO.getSendGoodsNo());
            // getRefundPayableDetailPOS has already set refundAmt on each chosen payable and may
            // have lowered its payableAmt, so the code below reads values written there.
            if (CollectionUtils.isEmpty(needRefundPayableDetailPOS)) {
                throw new PfscExtBusinessException("18000", "无可退款信息");
            }

            // 查询出收款组织对应的商户
            Long receiptOrgId = payableDetailPOS.get(0).getSupplierId();
            // The merchant belongs to the receiving organisation: the supplier by default, or the
            // operator under the trade model. Only the first payable decides this, and its
            // busiCode is used for every refund in the request.
            if (BusiModel.TRADE_MODEL.getCode().equals(payableDetailPOS.get(0).getBusiModel().toString())) {
                receiptOrgId = payableDetailPOS.get(0).getOperatorId();
            }
            OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
            if (null == orgMerchantConfigPO) {
                throw new PfscExtBusinessException("18000", "请先配置商户信息");
            }

            // Totals only paid or paying payables, because unpaid ones are deducted instead.
            // Example: chosen payables refunding 70 (paid) and 80 (unpaid) give 70, which is
            // reported back and stored in each flow's ext JSON.
            BigDecimal canRefundAmt = BigDecimal.ZERO;
            for (PayableDetailPO needPayableDetailPO : needRefundPayableDetailPOS) {
                if (PayableStatus.PAYING.getCode().equals(needPayableDetailPO.getPayableStatus()) ||
                        PayableStatus.SUCCESS.getCode().equals(needPayableDetailPO.getPayableStatus())) {
                    canRefundAmt = canRefundAmt.add(needPayableDetailPO.getRefundAmt());
                }
            }
            LOGGER.info("本次订单需发起退款：" + canRefundAmt);
            for (PayableDetailPO needPayableDetailPO : needRefundPayableDetailPOS) {
                // Each payable draws its own serial, so one request can create several refund
                // orders, each keyed REFUND- plus the serial.
                String refundNo = billSNService.getSn(BillType.REFUND_APPLICATION).toString();
                String refundOrderNo = "REFUND-" + refundNo;
                if (PayableStatus.PAYING.getCode().equals(needPayableDetailPO.getPayableStatus()) ||
                        PayableStatus.SUCCESS.getCode().equals(needPayableDetailPO.getPayableStatus())) {

                    if (PAY_TYPE_CYCLE.equals(payableDetailPOS.get(0).getPayableType())){

                    }
                            LOGGER.info("生成流水的外部订单号："+reqBO.getOutRefundOrderSn());
                            // The apply record's pay method picks the route. ZHCQT (except a
                            // trade-model payable with payment type 01), ZH_BF, ZHCQT_SF, ZH_SF
                            // and offline pay are recorded as offline refunds; every other method
                            // goes to the payment center.
                            ApplyPayInfoPO applyInfo = applyPayInfoMapper.getModelById(needPayableDetailPO.getApplyNo());
                            boolean falgOne = (!BusiModel.TRADE_MODEL.getCode().equals(needPayableDetailPO.getBusiModel().toString()) || !needPayableDetailPO.getPaymentType().equals("01")) &&
                                    PayMethod.ZHCQT.getCode().equals(applyInfo.getPayMathod());
                            boolean falgTwo = PayMethod.ZH_BF.getCode().equals(applyInfo.getPayMathod()) ||
                                    PayMethod.ZHCQT_SF.getCode().equals(applyInfo.getPayMathod()) ||
                                    PayMethod.ZH_SF.getCode().equals(applyInfo.getPayMathod());
                            boolean falgThree = PayMethod.OFFLINE_PAY.getCode().equals(applyInfo.getPayMathod());
                            if (!falgOne && !falgTwo && !falgThree) {
                                // createRefundOrder already throws on a failed response code.
                                // SUBMITTED marks the response as refunding and writes no flow.
                                // SUCCESS writes a completed flow at once. Any other non-blank
                                // code aborts the request, and a blank code writes nothing for
                                // this payable.
                                PayProRefundAbilityRspBo refundRsp = createRefundOrder(needPayableDetailPO, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode());
                                if (null != refundRsp && PAY_SUBMITTED.equals(refundRsp.getResultCode())) {
                                    rspBO.setDealResult(REFUNDING);
                                    continue;
                                } else if (PAY_SUCCESS.equals(refundRsp.getResultCode())) {
                                    // The channel comes from the original payment flow named by
                                    // the payment center's oriOutOrderId. It stays empty when that
                                    // id is blank or no flow matches.
                                    String payChannel = "";
                                    if(!StringUtils.isEmpty(refundRsp.getOriOutOrderId())){
                                        PaymentFlowInfo paymentFlowInfoOri = paymentFlowInfoMapper.selectByOutOrderId(refundRsp.getOriOutOrderId());
                                        if(paymentFlowInfoOri != null){
                                            payChannel = paymentFlowInfoOri.getPayChannel();
                                        }
                                    }
                                    createPaymentFlow(needPayableDetailPO, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode(),
                                            reqBO.getOutRefundOrderSn(), canRefundAmt, null,payChannel,refundRsp.getRefundTransId());
                                    // The flow just inserted is read back by its refund order
                                    // number to get its creator, the request's operator, as the
                                    // user to notify with type 1 and the first payable's purchase
                                    // order code.
                                    PaymentFlowInfo paymentFlowInfo1 = paymentFlowInfoMapper.selectByOutOrderId(refundOrderNo);
                                    SendRefundResultReq sendRefundResultReq=new SendRefundResultReq();
                                    sendRefundResultReq.setUserId(paymentFlowInfo1.getCreateUserId());
                                    sendRefundResultReq.setOrderCode(payableDetailPOS.get(0).getPurchaseOrderCode());
                                    sendRefundResultReq.setType(1);
                                    log.info("调用通知中心发送信息"+sendRefundResultReq);
                                    sendRefundResultService.send(sendRefundResultReq);
                                } else if (StringUtils.isNotBlank(refundRsp.getResultCode())) {
                                    LOGGER.error("退款单[" + refundOrderNo + "]处理结果：" + refundRsp.getResultCode());
                                    throw new PfscExtBusinessException("18000", "退款失败：" + refundRsp.getRespDesc());
                                }
                            }else{ //线下退款
                                LOGGER.info("线下退款记录："+reqBO.getOutRefundOrderSn());
                                // Offline refunds make no payment-center call and record a flow
                                // without a payment status.
                                createPaymentFlowZH(needPayableDetailPO, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode(),
                                        reqBO.getOutRefundOrderSn(), canRefundAmt);
                            }
                } else {
                    // Unpaid payables are settled by lowering what is owed. The deduction is
                    // stored first, then a flow dated now is written as already successful.
                    LOGGER.info("抵扣了应付单："+needPayableDetailPO);
                    updateRefundPayable(needPayableDetailPO, reqBO);
                    createPaymentFlow(needPayableDetailPO, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode(),
                            reqBO.getOutRefundOrderSn(), canRefundAmt, new Date(), null,null);
                }
            }
            // Any submitted payment-center refund keeps the response at REFUNDING. Otherwise,
            // including when every payable was deducted, it becomes REFUNDED.
            if (StringUtils.isBlank(rspBO.getDealResult())) {
                rspBO.setDealResult(REFUNDED);
            }
            rspBO.setCanRefundAmt(canRefundAmt);
        }

        // 调用日志
        savelog("CreateRefundOrderService-1", JSONObject.toJSONString(reqBO, SerializerFeature.WriteMapNullValue),
                JSONObject.toJSONString(rspBO, SerializerFeature.WriteMapNullValue));

        return rspBO;
    }

    /**
     * Writes the flow for an offline refund of one payable. The original payment is looked up as
     * PAYMENT- plus the apply number, or PAYMENT- alone when there is none. Its payer and receiver
     * names and organisations are copied crosswise, so the refund runs from the original receiver
     * back to the payer.
     */
    private void createPaymentFlowZH(PayableDetailPO payableDetailPO, FscRefundOrderOperReqBO reqBO, String refundOrderNo, String busiCode, String outRefundOrderSn, BigDecimal canRefundAmt) {
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();

        StringBuffer payOrderNo = new StringBuffer();
        payOrderNo.append("PAYMENT-").append(null != payableDetailPO.getApplyNo() ? payableDetailPO.getApplyNo() : "");
        PaymentFlowInfo paymentPO = paymentFlowInfoMapper.selectByOutOrderId(payOrderNo.toString());
        if (null != paymentPO) {
            paymentFlowInfo.setPayType(paymentPO.getPayType());
            paymentFlowInfo.setPayName(paymentPO.getRecName());
            paymentFlowInfo.setRecName(paymentPO.getPayName());

            paymentFlowInfo.setOrderCode(paymentPO.getOrderCode());
            paymentFlowInfo.setChildOrderCode(paymentPO.getChildOrderCode());
            paymentFlowInfo.setOrdPurchaserId(paymentPO.getOrdPurchaserId());
            paymentFlowInfo.setRecOrgNo(paymentPO.getPayOrgNo());
            paymentFlowInfo.setPayOrgNo(paymentPO.getRecOrgNo());
            paymentFlowInfo.setPayChannel(paymentPO.getPayChannel());
        }
        // The refund order number becomes this flow's own id and the original payment key its
        // return link, which ties the refund to the payment.
        paymentFlowInfo.setOutOrderId(refundOrderNo);
        paymentFlowInfo.setReturnOutOrderId(payOrderNo.toString());

        paymentFlowInfo.setOrderAmt(payableDetailPO.getRefundAmt());
        paymentFlowInfo.setOrderDesc("订单退款");
        paymentFlowInfo.setCreateUserId(reqBO.getOperatorId());
        paymentFlowInfo.setCreateUserName(reqBO.getOperatorName());
        // 退货退款
        paymentFlowInfo.setFlowFlag(FlowFlag.RETURN_GOODS_REFUND.getCode());
        // 订单核减
        if (outRefundOrderSn.contains("ORD")) {
            // Any external refund number containing ORD switches the flag from goods-return refund
            // to order reimbursement.
            paymentFlowInfo.setFlowFlag(FlowFlag.ORDER_REIMBURSE.getCode());
        }
        // Overrides the pay type copied from the original payment, so offline refunds always carry
        // type 7.
        paymentFlowInfo.setPayType(PayFlowPayType.PAY_TYPE_7.getCode());
        paymentFlowInfo.setCreateTime(new Date());
        paymentFlowInfo.setClientIp(reqBO.getIpAddress());
        paymentFlowInfo.setBusiCode(busiCode);
        // The apply number takes precedence, so at most one of apply number and notification
        // number is stored.
        if (StringUtils.isNotEmpty(payableDetailPO.getApplyNo())) {
            paymentFlowInfo.setApplyNo(payableDetailPO.getApplyNo());
        } else if (StringUtils.isNotEmpty(payableDetailPO.getNotificationNo())) {
            paymentFlowInfo.setNotificationNo(payableDetailPO.getNotificationNo());
        }

        PaymentFlowInfoExtJsonBO paymentFlowInfoExtJsonBO = new PaymentFlowInfoExtJsonBO();
        paymentFlowInfoExtJsonBO.setOutRefundOrderSn(outRefundOrderSn);
        // Stores the request-wide canRefundAmt, not this payable's share, so several flows from
        // one request carry the same total.
        paymentFlowInfoExtJsonBO.setRefundAmt(canRefundAmt);
        paymentFlowInfo.setExtJson(JSON.toJSONString(paymentFlowInfoExtJsonBO));
        // initParam already rejects non-numeric flow types for SUBMIT, so the fallback to 0
        // matters only for other callers.
        try {
            paymentFlowInfo.setFlowType(Integer.parseInt(reqBO.getFlowType()));
        } catch (NumberFormatException e) {
            paymentFlowInfo.setFlowType(0);
            log.error("用户类型不匹配");
        }
        paymentFlowInfoMapper.insert(paymentFlowInfo);

        FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
        // The detail row is linked by the flow's seq as read after the insert, so it must follow
        // the insert.
        fscPaymentFlowInfoDetail.setFlowId(paymentFlowInfo.getSeq());
        fscPaymentFlowInfoDetail.setOutOrderId(paymentFlowInfo.getOutOrderId());
        fscPaymentFlowInfoDetail.setFlowFlag(paymentFlowInfo.getFlowFlag());
        fscPaymentFlowInfoDetail.setCreateDate(new Date());
        fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
    }

    /**
     * Checks run in a fixed order and the first failure throws error 18000. The request and refund
     * total are always required, and CANCEL needs a payable number. SUBMIT needs the operator, the
     * external refund number, the company and a numeric flow type. An unknown operation type is
     * rejected last.
     */
    private void initParam(FscRefundOrderOperReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExtBusinessException("18000", "入参对象为空");
        }

        if (null == reqBO.getRefundAmtSum()) {
            throw new PfscExtBusinessException("18000", "入参付款金额为空");
        }

        if (CANCEL.equals(reqBO.getOperType())) {
            if (StringUtils.isBlank(reqBO.getPayableNo())) {
                throw new PfscExtBusinessException("18000", "入参应付单号为空");
            }
        }

        if (StringUtils.isBlank(reqBO.getOperType())) {
            throw new PfscExtBusinessException("18000", "入参操作为空");
        }

        if (SUBMIT.equals(reqBO.getOperType())) {

            if (null == reqBO.getOperatorId()) {
                throw new PfscExtBusinessException("18000", "入参操作人ID为空");
            }

            if (StringUtils.isBlank(reqBO.getOutRefundOrderSn())) {
                throw new PfscExtBusinessException("18000", "退款唯一标识不能为空");
            }

            if (StringUtils.isBlank(reqBO.getOperatorName())) {
                throw new PfscExtBusinessException("18000", "入参操作人名称为空");
            }

            if (null == reqBO.getCompanyId()) {
                throw new PfscExtBusinessException("18000", "入参公司ID为空");
            }

            if (StringUtils.isBlank(reqBO.getCompanyName())) {
                throw new PfscExtBusinessException("18000", "入参公司名称为空");
            }

            if (StringUtils.isBlank(reqBO.getFlowType())) {
                throw new PfscExtBusinessException("18000", "入参流水类型为空");
            }

            try {
                Integer.parseInt(reqBO.getFlowType());
            } catch (NumberFormatException e) {
                throw new PfscExtBusinessException("18000", "入参流水类型不匹配");
            }
        } else if (!CANCEL.equals(reqBO.getOperType())) {
            throw new PfscExtBusinessException("18000", "非法操作类型");
        }

    }

    /**
     * 抵扣应付单
     *
     * @param needRefundPayableDetailPO
     * @param reqBO
     */
    private void updateRefundPayable(PayableDetailPO needRefundPayableDetailPO, FscRefundOrderOperReqBO reqBO) {
        PayableDetailPO refundUpdate = new PayableDetailPO();
        // An arrival-type (AOG) payable whose whole payable amount is refunded is marked
        // terminated: payable 100 with refund 100 terminates, refund 80 does not. payableAmt may
        // already have been lowered by getRefundPayableDetailPOS.
        if (needRefundPayableDetailPO.getRefundAmt().subtract(needRefundPayableDetailPO.getPayableAmt()).compareTo(new BigDecimal(0)) == 0) {
            if (PayableType.AOG.getCode().equals(needRefundPayableDetailPO.getPayableType().toString())) {
                refundUpdate.setPayableStatus(PayableStatus.TERMINATION.getCode());
            }
        }
        refundUpdate.setRefundAmt(needRefundPayableDetailPO.getRefundAmt());
        refundUpdate.setPayableNo(needRefundPayableDetailPO.getPayableNo());
        int result = payableDetailMapper.updateRefundAmt(refundUpdate);
        // A result below one aborts the request, so no change row or flow is written for a failed
        // deduction.
        if (result < 1) {
            throw new PfscExtBusinessException("18000", "应付单【" + needRefundPayableDetailPO.getPayableNo() + "】抵扣失败");
        }
        PayableDetailChange change = new PayableDetailChange();
        change.setPayableNo(needRefundPayableDetailPO.getPayableNo());
        // 使用负数模拟减，金额相反
        change.setChangeAmt(needRefundPayableDetailPO.getRefundAmt().negate());
        change.setChangeReason(reqBO.getChangeReason());
        change.setChangeType("2");
        change.setUpdateTime(new Date());
        change.setOrderCode(needRefundPayableDetailPO.getPurchaseOrderCode());
        payableDetailChangeMapper.insert(change);
    }

    /**
     * Commits in its own REQUIRES_NEW transaction, so the row persists whatever happens to the
     * caller's work. A failure is logged and rolled back but never thrown, so logging cannot fail
     * a refund.
     */
    private void savelog(String serviceName, String reqJson, String rspJson) {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        try {
            PaymentLog paymentLog = new PaymentLog();
            paymentLog.setServiceName(serviceName);
            paymentLog.setReqJson(reqJson);
            paymentLog.setRspJson(rspJson);
            paymentLog.setCreateDate(new Date());
            paymentLogMapper.insert(paymentLog);
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            log.error("保存支付日志失败,serviceName：" + serviceName + ",请求报文：" + reqJson + ",响应报文：" + rspJson, e);
            dataSourceTransactionManager.rollback(status);
        }
    }

    /**
     * Writes a completed refund flow for one payable, both for payment-center refunds that
     * finished at once and for deductions. A non-null date marks a deduction: it becomes the pay
     * time and pay type 201 replaces the copied one. A null date means a real refund: pay time is
     * now, and the channel and payment center transaction id are stored, with the pay type copied
     * from the original payment.
     */
    public void createPaymentFlow(PayableDetailPO payableDetailPO, FscRefundOrderOperReqBO reqBO, String refundOrderNo,
                                  String busiCode, String outRefundOrderSn,
                                  BigDecimal canRefundAmt, Date date, String payChannel,String refundTransId) {
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        paymentFlowInfo.setAsynUrl(REFUND_RESULT_CALL_BACK);

        StringBuffer payOrderNo = new StringBuffer();
        // Unlike the offline writer, the key falls back to the payable number when there is no
        // apply number, and the pay channel is not copied from the original flow.
        payOrderNo.append("PAYMENT-").append(null != payableDetailPO.getApplyNo() ? payableDetailPO.getApplyNo() : payableDetailPO.getPayableNo());
        PaymentFlowInfo paymentPO = paymentFlowInfoMapper.selectByOutOrderId(payOrderNo.toString());
        if (null != paymentPO) {
            paymentFlowInfo.setPayType(paymentPO.getPayType());
            paymentFlowInfo.setPayName(paymentPO.getRecName());
            paymentFlowInfo.setRecName(paymentPO.getPayName());

            paymentFlowInfo.setOrderCode(paymentPO.getOrderCode());
            paymentFlowInfo.setChildOrderCode(paymentPO.getChildOrderCode());
            paymentFlowInfo.setOrdPurchaserId(paymentPO.getOrdPurchaserId());
            paymentFlowInfo.setPayOrgNo(paymentPO.getRecOrgNo());
            paymentFlowInfo.setRecOrgNo(paymentPO.getPayOrgNo());
        }
        paymentFlowInfo.setOutOrderId(refundOrderNo);
        paymentFlowInfo.setReturnOutOrderId(payOrderNo.toString());

        paymentFlowInfo.setOrderAmt(payableDetailPO.getRefundAmt());
        paymentFlowInfo.setOrderDesc("订单退款");
        paymentFlowInfo.setCreateUserId(reqBO.getOperatorId());
        paymentFlowInfo.setCreateUserName(reqBO.getOperatorName());
        // 退货退款
        paymentFlowInfo.setFlowFlag(FlowFlag.RETURN_GOODS_REFUND.getCode());
        // 订单核减
        if (outRefundOrderSn.contains("ORD")) {
            paymentFlowInfo.setFlowFlag(FlowFlag.ORDER_REIMBURSE.getCode());
        }
        paymentFlowInfo.setCreateTime(new Date());
        paymentFlowInfo.setClientIp(reqBO.getIpAddress());
        paymentFlowInfo.setBusiCode(busiCode);

        PaymentFlowInfoExtJsonBO paymentFlowInfoExtJsonBO = new PaymentFlowInfoExtJsonBO();
        paymentFlowInfoExtJsonBO.setOutRefundOrderSn(outRefundOrderSn);
        paymentFlowInfoExtJsonBO.setRefundAmt(canRefundAmt);
        // Stores the payable's order apply number, not the apply number used for the payment key
        // above.
        if (StringUtils.isNotEmpty(payableDetailPO.getOrderApplyNo())) {
            paymentFlowInfo.setApplyNo(payableDetailPO.getOrderApplyNo());
        } else if (StringUtils.isNotEmpty(payableDetailPO.getNotificationNo())) {
            paymentFlowInfo.setNotificationNo(payableDetailPO.getNotificationNo());
        }
        paymentFlowInfo.setExtJson(JSON.toJSONString(paymentFlowInfoExtJsonBO));

        if (null != date) {
            paymentFlowInfo.setPayTime(date);
            paymentFlowInfo.setPaymentStatus(PAY_SUCCESS);
            paymentFlowInfo.setPayType(PayFlowPayType.PAY_TYPE_201.getCode());
        } else {
            paymentFlowInfo.setPayTime(new Date());
            paymentFlowInfo.setPaymentStatus(PAY_SUCCESS);
            paymentFlowInfo.setPayChannel(payChannel);
            paymentFlowInfo.setPaymentFlowId(refundTransId);
        }
        try {
            paymentFlowInfo.setFlowType(Integer.parseInt(reqBO.getFlowType()));
        } catch (NumberFormatException e) {
            paymentFlowInfo.setFlowType(0);
            log.error("用户类型不匹配");
        }
        paymentFlowInfoMapper.insert(paymentFlowInfo);

        FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
        fscPaymentFlowInfoDetail.setFlowId(paymentFlowInfo.getSeq());
        fscPaymentFlowInfoDetail.setOutOrderId(paymentFlowInfo.getOutOrderId());
        fscPaymentFlowInfoDetail.setFlowFlag(paymentFlowInfo.getFlowFlag());
        fscPaymentFlowInfoDetail.setCreateDate(new Date());
        fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
    }

    /**
     * 调用支付中心创建退款单
     */
    private PayProRefundAbilityRspBo createRefundOrder(PayableDetailPO payableDetailPO, FscRefundOrderOperReqBO reqBO,
                                                       String refundOrderNo, String busiCode) {
        // The original payment is named PAYMENT- plus the apply number, the same key the flow
        // writers use to find it.
        PayProRefundAbilityReqBo payProRefundAbilityReqBo = new PayProRefundAbilityReqBo();

        StringBuffer payOrderNo = new StringBuffer();
        payOrderNo.append("PAYMENT-").append(payableDetailPO.getApplyNo());

        payProRefundAbilityReqBo.setRefundOutOrderId(refundOrderNo);
        payProRefundAbilityReqBo.setOriOutOrderId(payOrderNo.toString());
        payProRefundAbilityReqBo.setBusiCode(busiCode);
        // 此处金额需要转成分，保留0位小数
        BigDecimal refundAmtB = payableDetailPO.getRefundAmt().multiply(new BigDecimal(100));
        // Converts yuan to fen and truncates: 12.345 becomes 1234.5 and is cut to 1234, so a
        // fraction of a fen is never requested.
        payProRefundAbilityReqBo.setRefundFee(refundAmtB.setScale(0, BigDecimal.ROUND_DOWN).toString());
        payProRefundAbilityReqBo.setRefundReason(reqBO.getRefundReason());
        payProRefundAbilityReqBo.setNotifyUrl(REFUND_RESULT_CALL_BACK);
        payProRefundAbilityReqBo.setCreateOperId(String.valueOf(reqBO.getOperatorId()));
        payProRefundAbilityReqBo.setCreateOperIdName(reqBO.getOperatorName());
        payProRefundAbilityReqBo.setAppletAppId(reqBO.getAppletAppId());
        //如果是部分退款增加退款单类型
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(payableDetailPO.getApplyNo());
        // The payment amount is the sum of the apply's detail amounts. A smaller refund is sent as
        // partial, for example details 60 and 40 against a refund of 30. An equal or larger refund
        // leaves the order type unset.
        BigDecimal paymentAmt = BigDecimal.ZERO;
        for (ApplyDetail applyDetail : applyDetails) {
            paymentAmt = paymentAmt.add(applyDetail.getAmt());
        }
        if (payableDetailPO.getRefundAmt().compareTo(paymentAmt) < 0) {
            payProRefundAbilityReqBo.setOrderType(PART_REFUND);
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("请求支付中心创建退款单入参:{}", JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue));
        }
        PayProRefundAbilityRspBo payProRefundAbilityRspBo = payProRefundAbilityService.dealRefund(payProRefundAbilityReqBo);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("请求支付中心创建退款单出参:{}", JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
        }
        // Any response code other than 0000 is logged under the first service name and aborts the
        // request. That log commits on its own, so it survives the failure, and success is logged
        // under the second name.
        if (!"0000".equals(payProRefundAbilityRspBo.getRespCode())) {
            LOGGER.error("创建退款订单[" + payOrderNo.toString() + "]失败,：" + payProRefundAbilityRspBo.getRespDesc());
            savelog("CreateRefundOrderService-1", JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue),
                    JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
            throw new PfscExtBusinessException("18000", payProRefundAbilityRspBo.getRespDesc());
        }
        savelog("CreateRefundOrderService-2", JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue),
                JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
        return payProRefundAbilityRspBo;
    }

    /**
     * 根据可退款金额，获取需要退款的应付单
     *
     * @param refundAmtSum
     * @param payableDetailPOS
     * @return List<PayableDetailPO>
     */
    private List<PayableDetailPO> getRefundPayableDetailPOS(BigDecimal refundAmtSum, List<PayableDetailPO> payableDetailPOS,String refundSendGoodsNo) {
        // Walks the payables in list order, skipping those tied to a different shipment, and fills
        // the refund total greedily. Amounts already refunded against an apply's payment are used
        // up first and tracked per PAYMENT- key in refundInfo. Example: total 150, payable A 100
        // with 30 already refunded, payable B 100. A is lowered to 70 and refunds 70, leaving 80,
        // then B refunds 80 and the walk stops.
        List<PayableDetailPO> refundPayableDetailPOS = new ArrayList<>();

        Map<String, BigDecimal> refundInfo = new HashMap<>(payableDetailPOS.size());
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            if(!StringUtils.isBlank(payableDetailPO.getSendGoodsNo())&&!payableDetailPO.getSendGoodsNo().equals(refundSendGoodsNo)){
                continue;
            }
            //存在应付单处于挂起状态，售后申请单不能提交
            if (payableDetailPO.getPendingAmt().compareTo(BigDecimal.ZERO) > 0) {
                // Any considered payable with a pending amount blocks the whole refund; payables
                // skipped for another shipment are not checked.
                throw new PfscExtBusinessException("18000", "存在应付单【" + payableDetailPO.getPayableNo() + "】处于付款中状态，请待应付单付款完成，再进行退款");
            }
            if (!StringUtils.isBlank(payableDetailPO.getApplyNo())) {
                StringBuffer payOrderNo = new StringBuffer();
                payOrderNo.append("PAYMENT-").append(payableDetailPO.getApplyNo());
                // The already-refunded amount is fetched once per apply. When the lookup finds no
                // amount, nothing is cached and the next payable of that apply queries again.
                if (refundInfo.get(payOrderNo.toString()) == null) {
                    PaymentFlowInfo flowInfo = paymentFlowInfoMapper.selectRefundAmt(payOrderNo.toString());
                    if (null!=flowInfo&&null!=flowInfo.getOrderAmt()) {
                        refundInfo.put(payOrderNo.toString(), flowInfo.getOrderAmt());
                    }
                }
                if (null!=refundInfo.get(payOrderNo.toString())&&refundInfo.get(payOrderNo.toString()).compareTo(BigDecimal.ZERO) > 0) {
                    // If prior refunds cover this payable, it is skipped and the surplus carries
                    // to the apply's next payable. Prior 120 over payables 100 and 50 skips the
                    // first, keeps 20 and lowers the second to 30. Otherwise payableAmt itself is
                    // lowered and the prior amount is used up.
                    if (payableDetailPO.getPayableAmt().subtract(refundInfo.get(payOrderNo.toString())).compareTo(BigDecimal.ZERO) <= 0) {
                        refundInfo.put(payOrderNo.toString(), payableDetailPO.getPayableAmt().subtract(refundInfo.get(payOrderNo.toString())).abs());
                        continue;
                    } else {
                        payableDetailPO.setPayableAmt(payableDetailPO.getPayableAmt().subtract(refundInfo.get(payOrderNo.toString())));
                        refundInfo.put(payOrderNo.toString(), BigDecimal.ZERO);
                    }
                }
            }
            // A negative remainder means this payable exceeds what is left, so its refund is only
            // the remainder and the walk stops. Example: 80 left against 100 gives 100 - 20 = 80.
            // An exact zero also stops the walk.
            refundAmtSum = refundAmtSum.subtract(payableDetailPO.getPayableAmt());
            if (refundAmtSum.compareTo(BigDecimal.ZERO) < 0) {
                payableDetailPO.setRefundAmt(payableDetailPO.getPayableAmt().subtract(refundAmtSum.abs()));
                refundPayableDetailPOS.add(payableDetailPO);
                break;
            }
            payableDetailPO.setRefundAmt(payableDetailPO.getPayableAmt());
            refundPayableDetailPOS.add(payableDetailPO);
            if (refundAmtSum.compareTo(BigDecimal.ZERO) == 0) {
                break;
            }
        }

        // Empty when every payable was skipped or already covered by prior refunds; makeRefund
        // treats that as an error.
        return refundPayableDetailPOS;
    }
}
