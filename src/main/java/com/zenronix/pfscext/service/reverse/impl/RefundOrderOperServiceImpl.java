/*
 * Turns a refund request for an order into refund records and refund calls to the payment centre,
 * exposed as three POST endpoints: makeRefund, makeRefund2 and refund. Each path looks up
 * payables, resolves the merchant config of the receiving organisation, draws a refund serial,
 * inserts a refund payment flow through createPaymentFlow2, and then, unless the original payment
 * was by account balance or offline, calls createRefundOrder. createPaymentFlow2 copies the
 * original "PAYMENT-" flow with payer and payee swapped. createRefundOrder sends the amount in
 * cents and writes a request/response log in its own transaction. The request object is reused as
 * mutable state: its orderAmt is overwritten before isOff and checkOk so that each of them refunds
 * the intended share. A flow is inserted before the payment-centre call, so a later
 * updateByOutOrderId on the refund number can find it.
 */
package com.zenronix.pfscext.service.reverse.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.payment.pay.ability.PayProRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import com.zenronix.pfscext.api.busi.bo.FscRefundOrderOperRspBO;
import com.zenronix.pfscext.api.busi.bo.PaymentFlowInfoExtJsonBO;
import com.zenronix.pfscext.api.reverse.RefundOrderOperService;
import com.zenronix.pfscext.api.reverse.bo.ChangeReceiptMatchReqBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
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
 * 退款
 */
@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.reverse.RefundOrderOperService")
public class RefundOrderOperServiceImpl implements RefundOrderOperService {
    /**
     * Two loggers for the same class. LOGGER writes the info lines about refund-record order
     * numbers, and log writes everything else.
     */
    private static final Logger log = LoggerFactory.getLogger(RefundOrderOperServiceImpl.class);
    private static final Logger LOGGER = LoggerFactory.getLogger(RefundOrderOperServiceImpl.class);
    /**
     * makeRefund does work only when operType equals SUBMIT. Any other value returns an empty
     * response.
     */
    private static final String SUBMIT = "SUBMIT";
    private static final String CANCEL = "CANCEL";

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

    /**
     * Payment-centre refund service. Its dealRefund call is made only inside createRefundOrder.
     */
    @Autowired
    private PayProRefundAbilityService payProRefundAbilityService;

    @Value("${REFUND_RESULT_CALL_BACK:http://}")
    private String REFUND_RESULT_CALL_BACK;

    /* 部分退款 */
    private static final String PART_REFUND = "06";

    /**
     * dealResult values returned to callers. REFUNDED is set first and is replaced by REFUNDING
     * when the payment centre answers with resultCode SUBMITTED.
     */
    private static final String REFUNDING = "01";
    private static final String REFUNDED = "02";

    /**
     * resultCode values read from the payment-centre refund response. SUCCESS also triggers an
     * update of the refund flow's status and transaction id.
     */
    private static final String PAY_SUBMITTED = "SUBMITTED";
    private static final String PAY_SUCCESS = "SUCCESS";

    /**
     * 发起退款申请
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("makeRefund")
    public FscRefundOrderOperRspBO makeRefund(@RequestBody ChangeReceiptMatchReqBO reqBO) {
        // The request is dereferenced here, so a null body fails with a NullPointerException
        // before any lookup.
        log.debug("退款接口====" + reqBO.toString());
        FscRefundOrderOperRspBO rspBO = new FscRefundOrderOperRspBO();
        if(SUBMIT.equals(reqBO.getOperType())){

            String flowFlag = FlowFlag.ORDER_REIMBURSE.getCode();
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            // parentOrderId is optional. A non-numeric value makes Long.valueOf throw
            // NumberFormatException, and so does a non-numeric busiModel below.
            if (StringUtils.hasText(reqBO.getParentOrderId())) {
                payableDetailPO.setOrderId(Long.valueOf(reqBO.getParentOrderId()));
            }
            payableDetailPO.setPurchaseOrderCode(reqBO.getOrderCode());  //加上订单code
            payableDetailPO.setPaymentType(reqBO.getPaymentType());
            if(null!= reqBO.getBusiModel()) {
                payableDetailPO.setBusiModel(Integer.valueOf(reqBO.getBusiModel()));
            }
            log.debug("应付记录11111====" + payableDetailPO.toString());
            // The query example carries the order id, order code, payment type and, when given,
            // the business model.
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListAndApplyDetail(payableDetailPO);
            log.debug("应付记录2222=====" + payableDetailPOS.toString());
            //查询有没有预付款
            if ("01".equals(reqBO.getPaymentType())) {
                // paymentType "01" takes the prepayment path and "03" the account-period path. Any
                // other payment type returns the empty response built above.
                log.debug("预付款");
                //退款
                rspBO = getRefundPayableDetailPOS(reqBO.getOrderAmt(), payableDetailPOS, reqBO, flowFlag);
            } else if ("03".equals(reqBO.getPaymentType())) {
                log.debug("账期");
                //账期退款
                rspBO = getRefundPayableDetailPOS2(reqBO.getOrderAmt(), payableDetailPOS, reqBO, flowFlag);
            }
        }

        // Returns without respCode or dealResult when operType is not SUBMIT or the payment type
        // matches neither branch.
        return rspBO;
    }


    /**
     * Spreads one order refund over every paid payable of the order or delivery, with no operType
     * check. A missing payable list is an error, but an order amount larger than what was paid
     * simply leaves the excess unrefunded.
     */
    @PostMapping("makeRefund2")
    public FscRefundOrderOperRspBO makeRefund2(@RequestBody ChangeReceiptMatchReqBO reqBO) {
        FscRefundOrderOperRspBO rspBO = new FscRefundOrderOperRspBO();
        PayableDetailPO payableDetailPO = new PayableDetailPO();
        payableDetailPO.setSendGoodsNo(reqBO.getSendGoodsNo());
        if(reqBO.getOrderId()!=null){
            // Long.parseLong throws NumberFormatException for a non-numeric orderId, before any
            // query runs.
            payableDetailPO.setOrderId(Long.parseLong(reqBO.getOrderId()));
        }
        payableDetailPO.setPurchaseOrderCode(reqBO.getOrderCode());  //加上订单code
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListAndApplyDetail2(payableDetailPO);
        // An empty result stops the refund with code 18000 before any flow is written.
        if(CollectionUtils.isEmpty(payableDetailPOS)){
            throw new PfscExtBusinessException("18000", "该订单未生成应付单，无法发起退款");
        }

        //退款
        // the order amount is shared out: each paid payable refunds what is left of it, at most what its payment applies paid on it
        BigDecimal leftRefundAmt = reqBO.getOrderAmt();
        for (PayableDetailPO ppo : payableDetailPOS) {
            // Payables with no payment application number were never paid, so they have nothing to
            // refund.
            if (ppo.getPayNo() == null) {
                continue;
            }
            BigDecimal paidAmt = BigDecimal.ZERO;
            // Sums only the application rows of this payable, because one payment number can cover
            // several payables. For example, if payNo P1 pays payable A 60 and payable B 40, the
            // sum for A is 60.
            for (ApplyDetail applyDetail : applyDetailMapper.selectPayableList(ppo.getPayNo())) {
                if (ppo.getPayableNo().equals(applyDetail.getPayableNo())) {
                    paidAmt = paidAmt.add(applyDetail.getAmt());
                }
            }
            // With an order amount of 100 and payables paid 60 and 70, the first refunds 60, the
            // second 40, and any further payable gets 0 and is skipped below.
            BigDecimal refundAmt = leftRefundAmt.min(paidAmt);
            if (refundAmt.compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            leftRefundAmt = leftRefundAmt.subtract(refundAmt);
            // Money returns to the supplier's merchant account, or to the operator's when the
            // payable's business model is TRADE_MODEL.
            Long receiptOrgId = ppo.getSupplierId();
            if (BusiModel.TRADE_MODEL.getCode().equals(String.valueOf(ppo.getBusiModel()))){
                receiptOrgId = ppo.getOperatorId();
            }
            OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
            // A missing merchant config throws mid-loop, after refunds for earlier payables in the
            // list have already been sent.
            if (null == orgMerchantConfigPO) {
                throw new PfscExtBusinessException("18000","请先配置商户信息");
            }
            String refundNo = billSNService.getSn(BillType.REFUND_APPLICATION).toString();
            // This refund number embeds the payment number. The other paths use "REFUND-" plus the
            // serial only.
            String refundOrderNo = "REFUND-" + ppo.getPayNo() + "-" + refundNo;

            // Reset on every iteration, so the final dealResult reflects only the last payable
            // that was refunded.
            rspBO.setDealResult(REFUNDED);
            PayableDetailPO payableDetailPO2 = new PayableDetailPO();
            // A copy carries the refund amount, so the payable from the query result is not
            // modified.
            BeanUtils.copyProperties(ppo,payableDetailPO2);
            payableDetailPO2.setRefundAmt(refundAmt);
            // The flow is inserted before the payment-centre call, so the SUCCESS update below
            // finds it by refundOrderNo.
            createPaymentFlow2(payableDetailPO2, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode(),reqBO.getOutRefundOrderSn(), refundAmt, new Date());
            PayProRefundAbilityRspBo refundRsp = createRefundOrder(payableDetailPO2, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode());
            // Response codes other than "0000" and "214007" abort with the payment centre's
            // description.
            if (!"0000".equals(refundRsp.getRespCode()) && !"214007".equals(refundRsp.getRespCode())) {
                throw new PfscExtBusinessException("18000", refundRsp.getRespDesc());
            }
            if (PAY_SUBMITTED.equals(refundRsp.getResultCode())) {
                rspBO.setDealResult(REFUNDING);
            }
            // On immediate success the refund flow is marked SUCCESS and stores the payment
            // centre's refund transaction id.
            if(PAY_SUCCESS.equals(refundRsp.getResultCode())) {
                PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
                paymentFlowInfo.setOutOrderId(refundOrderNo);
                paymentFlowInfo.setPayTime(new Date());
                paymentFlowInfo.setPaymentStatus(PAY_SUCCESS);
                paymentFlowInfo.setPaymentFlowId(refundRsp.getRefundTransId());
                paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
            }
        }
        // When no payable was refunded, the response still reports REFUNDED.
        if(!StringUtils.hasText(rspBO.getDealResult())){
            rspBO.setDealResult(REFUNDED);
        }
        return rspBO;
    }

    /**
     * Stores one payment-centre request/response pair.
     */
    private void savelog(String serviceName, String reqJson, String rspJson) {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        //设置传播行为属性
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
     * Inserts an after-sale payable that copies the given payable but carries a new "SQ" number
     * and a negated amount. For example, payOrderAmt 12.345 becomes -12.35 with HALF_UP, and its
     * pending and paid amounts start at zero.
     */
    public void createPaymentFlow(PayableDetailPO po, ChangeReceiptMatchReqBO reqBO) {
        // 生成售后应付
        PayableDetailPO newPO = new PayableDetailPO();
        BeanUtils.copyProperties(po, newPO);
        // getPayInfoId yields "SQ", today's yyyyMMdd and a four-digit counter.
        String snNo = getPayInfoId("SQ");
        newPO.setPayableNo(snNo);
        newPO.setPayableAmt(reqBO.getPayOrderAmt().multiply(new BigDecimal(-1)).setScale(2, BigDecimal.ROUND_HALF_UP));
        newPO.setPayableType(Integer.valueOf(PayableType.SHYF.getCode()));
        newPO.setPendingAmt(BigDecimal.ZERO);
        newPO.setPaidAmt(BigDecimal.ZERO);
        newPO.setPurchaseOrderCode(reqBO.getOrderCode());
        newPO.setCreateDate(new Date());
        log.debug("生成售后应付====" + newPO.toString());
        payableDetailMapper.insert(newPO);
    }

    /** 退款生成流水 */
    public void createPaymentFlow2(PayableDetailPO payableDetailPO, ChangeReceiptMatchReqBO reqBO,
                                   String refundOrderNo, String busiCode, String outRefundOrderSn, BigDecimal canRefundAmt, Date date) {
        // A null date means the refund flow is stamped with the current time.
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        if(null != date){
            paymentFlowInfo.setPayTime(date);
        }else{
            paymentFlowInfo.setPayTime(new Date());
        }

        paymentFlowInfo.setAsynUrl(REFUND_RESULT_CALL_BACK);
        StringBuffer payOrderNo = new StringBuffer();
        // Key of the original payment flow. A null payNo gives just "PAYMENT-", which the lookup
        // below is unlikely to match, so no original details are copied.
        payOrderNo.append("PAYMENT-").append(null != payableDetailPO.getPayNo() ? payableDetailPO.getPayNo() : "");

        PaymentFlowInfo paymentPO = paymentFlowInfoMapper.selectByOutOrderId(payOrderNo.toString());

        // Money now moves back, so the original payee becomes the payer and the original payer
        // becomes the payee, including organisation numbers, accounts and account names.
        if (null != paymentPO) {
            paymentFlowInfo.setPayType(paymentPO.getPayType());    //付款方式
            paymentFlowInfo.setPayName(paymentPO.getRecName());    //付款方名称
            paymentFlowInfo.setRecName(paymentPO.getPayName());    //收款方名称

            paymentFlowInfo.setOrderCode(paymentPO.getOrderCode());                   //订单code
            paymentFlowInfo.setChildOrderCode(paymentPO.getChildOrderCode());    //子订单
            paymentFlowInfo.setOrgId(paymentPO.getOrgId()); //单位id

            paymentFlowInfo.setPayOrgNo(paymentPO.getRecOrgNo());    //付款方机构号
            paymentFlowInfo.setPayAcctNo(paymentPO.getRecAcctNo());  //付款方帐号
            paymentFlowInfo.setPayAcctName(paymentPO.getRecAcctName());  //付款方帐户名称
            paymentFlowInfo.setRecOrgNo(paymentPO.getPayOrgNo());    //收款方机构号
            paymentFlowInfo.setRecAcctNo(paymentPO.getPayAcctNo());  //收款方帐号
            paymentFlowInfo.setRecAcctName(paymentPO.getPayAcctName());     //收款方账户名称

            paymentFlowInfo.setPayChannel(paymentPO.getPayChannel());   //支付渠道
        }

        // The request's order code overrides any code copied from the original flow. The child
        // order code is taken from the payable only when the original did not supply one.
        paymentFlowInfo.setOrderCode(reqBO.getOrderCode());
        if (paymentFlowInfo.getChildOrderCode() == null && StrUtil.isNotBlank(payableDetailPO.getChildPurchaseOrderCode())) {
            paymentFlowInfo.setChildOrderCode(payableDetailPO.getChildPurchaseOrderCode());
        }
        // The purchaser id is copied unless the payable is both a NOTIFICATION payable and in
        // TRADE_MODEL, and only when it is non-blank.
        if (paymentFlowInfo.getOrdPurchaserId() == null && StrUtil.isNotBlank(payableDetailPO.getPurchaserId())
                && (!PayableType.NOTIFICATION.getCodeAsInt().equals(payableDetailPO.getPayableType())
                 || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(payableDetailPO.getBusiModel()))) {
            paymentFlowInfo.setOrdPurchaserId(payableDetailPO.getPurchaserId());
        }
        // outOrderId is the key later used by updateByOutOrderId. returnOutOrderId links the
        // refund back to the original payment flow.
        paymentFlowInfo.setOutOrderId(refundOrderNo);    //退款申请对应的外部流水号
        paymentFlowInfo.setReturnOutOrderId(payOrderNo.toString());
        paymentFlowInfo.setOrderAmt(canRefundAmt);
        paymentFlowInfo.setOrderDesc(FlowFlag.ORDER_REIMBURSE.getDescr());
        paymentFlowInfo.setCreateUserId(reqBO.getOperatorId());
        paymentFlowInfo.setCreateUserName(reqBO.getOperatorName());
        paymentFlowInfo.setFlowFlag(FlowFlag.ORDER_REIMBURSE.getCode());
        paymentFlowInfo.setCreateTime(new Date());
        paymentFlowInfo.setClientIp(reqBO.getIpAddress());
        paymentFlowInfo.setBusiCode(busiCode);
        // The external refund order number and the refund amount are kept as JSON in extJson.
        PaymentFlowInfoExtJsonBO paymentFlowInfoExtJsonBO = new PaymentFlowInfoExtJsonBO();
        paymentFlowInfoExtJsonBO.setOutRefundOrderSn(outRefundOrderSn);
        paymentFlowInfoExtJsonBO.setRefundAmt(canRefundAmt);
        paymentFlowInfo.setExtJson(JSON.toJSONString(paymentFlowInfoExtJsonBO));
        // A null or non-numeric flowType makes parseInt throw NumberFormatException, and the flow
        // type falls back to 0.
        try{
            paymentFlowInfo.setFlowType(Integer.parseInt(reqBO.getFlowType()));
        }catch (NumberFormatException e){
            paymentFlowInfo.setFlowType(0);
            log.error("用户类型不匹配");
        }

        log.debug("生成流水入参：" + paymentFlowInfo.toString());
        paymentFlowInfoMapper.insert(paymentFlowInfo);

        // 写入流水关系数据
        FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail;
        fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
        // The relation row takes its flowId from the inserted flow's seq, so it must be built
        // after the insert above.
        fscPaymentFlowInfoDetail.setFlowId(paymentFlowInfo.getSeq());
        fscPaymentFlowInfoDetail.setOutOrderId(paymentFlowInfo.getOutOrderId());
        fscPaymentFlowInfoDetail.setFlowFlag(paymentFlowInfo.getFlowFlag());
        fscPaymentFlowInfoDetail.setCreateDate(new Date());
        fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
    }

    /***
     * 创建退款单
     *
     * @param payableDetailPO
     * @return
     */
    private PayProRefundAbilityRspBo createRefundOrder(PayableDetailPO payableDetailPO, ChangeReceiptMatchReqBO reqBO, String refundOrderNo, String busiCode) {
        // Builds and sends a refund order to the payment centre against the original "PAYMENT-"
        // order id. It returns the response without judging it; each caller decides which response
        // codes to accept.
        PayProRefundAbilityReqBo payProRefundAbilityReqBo = new PayProRefundAbilityReqBo();
        StringBuffer payOrderNo = new StringBuffer();
        payOrderNo.append("PAYMENT-").append(payableDetailPO.getPayNo());
        payProRefundAbilityReqBo.setRefundOutOrderId(refundOrderNo);
        payProRefundAbilityReqBo.setOriOutOrderId(payOrderNo.toString());
        payProRefundAbilityReqBo.setBusiCode(busiCode);
        // The refund fee is sent in cents with the fraction cut off. For example, 12.349 becomes
        // 1234.900 and is sent as "1234". Null refundAmt would throw here, so callers set it
        // first.
        BigDecimal refundAmtB = payableDetailPO.getRefundAmt().multiply(new BigDecimal(100));
        payProRefundAbilityReqBo.setRefundFee(refundAmtB.setScale(0, BigDecimal.ROUND_DOWN).toString());
        payProRefundAbilityReqBo.setNotifyUrl(REFUND_RESULT_CALL_BACK);
        payProRefundAbilityReqBo.setCreateOperId(String.valueOf(reqBO.getOperatorId()));
        payProRefundAbilityReqBo.setCreateOperIdName(reqBO.getOperatorName());
        // 查询已支付的申请
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(payableDetailPO.getPayNo());
        // A payment number with no application rows cannot be refunded, and this throws before the
        // payment centre is called.
        if (null == applyDetails || applyDetails.size() == 0) {
            throw new PfscExtBusinessException("18000", "存在应付单【" + payableDetailPO.getPayableNo() + "】未查找到付款申请成功记录！");
        } else {
            // Sums every application row of the payment number. If 60 is refunded out of 100 paid,
            // orderType is PART_REFUND; refunding 100 or more leaves orderType unset.
            BigDecimal paymentAmt = BigDecimal.ZERO;
            for (ApplyDetail applyDetail : applyDetails) {
                paymentAmt = paymentAmt.add(applyDetail.getAmt());
            }
            // 退款金额小于已付款金额时为部分退款
            if (payableDetailPO.getRefundAmt().compareTo(paymentAmt) < 0) {
                payProRefundAbilityReqBo.setOrderType(PART_REFUND);
            }
            if (log.isDebugEnabled()) {
                log.debug("请求支付中心创建退款单入参:{}", JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue));
            }
            // 创建支付中心退款单
            PayProRefundAbilityRspBo payProRefundAbilityRspBo = payProRefundAbilityService.dealRefund(payProRefundAbilityReqBo);
            if (log.isDebugEnabled()) {
                log.debug("请求支付中心创建退款单出参:{}", JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
            }
            // A non-"0000" code is logged as an error and saved under
            // "CreateRefundOrderService-1"; otherwise the pair is saved under "-2".
            if (!"0000".equals(payProRefundAbilityRspBo.getRespCode())) {
                log.error("创建退款订单[" + payOrderNo.toString() + "]失败,：" + payProRefundAbilityRspBo.getRespDesc());
                savelog("CreateRefundOrderService-1", JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue),
                        JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
            } else {
                savelog("CreateRefundOrderService-2", JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue),
                        JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
            }
            return payProRefundAbilityRspBo;
        }
    }

    /**
     * * 预付款退款
     *
     * @return
     */
    private FscRefundOrderOperRspBO getRefundPayableDetailPOS(BigDecimal refundAmtSum, List<PayableDetailPO> payableDetailPOS, ChangeReceiptMatchReqBO reqBO, String flowFlag) {
        // Prepayment refund. Without inspection-type payables it handles each payable as offline
        // or by status; with them it splits the refund between the inspection payable and the
        // prepayment payable depending on whether the inspection payable is paid.
        FscRefundOrderOperRspBO rspBO = new FscRefundOrderOperRspBO();
        log.debug("应付记录2====" + payableDetailPOS.toString());
        log.debug("refundAmtSum===" + refundAmtSum);
        List<PayableDetailPO> refundPayableDetailPOS = new ArrayList<>();
        Boolean flag = false;
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            // Any payable still being paid blocks the whole refund before anything is written.
            if (payableDetailPO.getPendingAmt().compareTo(BigDecimal.ZERO) > 0) {
                throw new PfscExtBusinessException("18000", "存在应付单【" + payableDetailPO.getPayableNo() + "】处于付款中状态，请待应付单付款完成，再进行退款");
            }
            //判断有验收应付/返佣应付
            if (PayableType.INSPECTION.getCode().equals(payableDetailPO.getPayableType().toString())
                    || PayableType.SFYF.getCode().equals(payableDetailPO.getPayableType().toString())
                    || PayableType.YFYSYF.getCode().equals(payableDetailPO.getPayableType().toString())) {
                // Set when any payable is of type INSPECTION, SFYF or YFYSYF, which selects the
                // split logic in the else branch below.
                flag = true;
            }
        }
        if (flag == false) {
            log.debug("无验收应付===");
            for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                // applyInfo may be null when the payable has no payment application, and then none
                // of the pay-method flags below are true.
                ApplyPayInfoPO applyInfo = applyPayInfoMapper.getModelById(payableDetailPO.getPayNo());
                String refundNo = billSNService.getSn(BillType.REFUND_APPLICATION).toString();
                String refundOrderNo = "REFUND-" + refundNo;
                // The receiving organisation is taken from the first payable for every iteration,
                // not from the current one.
                Long receiptOrgId = payableDetailPOS.get(0).getSupplierId();
                if (BusiModel.TRADE_MODEL.getCode().equals(payableDetailPOS.get(0).getBusiModel().toString())){
                    receiptOrgId = payableDetailPOS.get(0).getOperatorId();
                }
                OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
                if (null == orgMerchantConfigPO) {
                    throw new PfscExtBusinessException("18000","请先配置商户信息");
                }
                boolean falgOne = null != applyInfo && PayMethod.ZHCQT.getCode().equals(applyInfo.getPayMathod());
                boolean falgTwo = null != applyInfo && (PayMethod.ZH_BF.getCode().equals(applyInfo.getPayMathod()) || PayMethod.ZHCQT_SF.getCode().equals(applyInfo.getPayMathod()) || PayMethod.ZH_SF.getCode().equals(applyInfo.getPayMathod()));
                boolean falgThree = null != applyInfo && PayMethod.OFFLINE_PAY.getCode().equals(applyInfo.getPayMathod());
                // Payments by ZHCQT, ZH_BF, ZHCQT_SF, ZH_SF or OFFLINE_PAY only get a refund flow
                // for the whole request amount, with no payment-centre call. This happens once per
                // such payable.
                if (falgOne || falgTwo || falgThree) {
                    /**支付方式为账户余额退款（现金铺底账户、保证金）操作资金流记录**/
                    LOGGER.info("线下退款记录：" + reqBO.getOutRefundOrderSn());
                    createPaymentFlow2(payableDetailPO, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode(),reqBO.getOutRefundOrderSn(), reqBO.getOrderAmt(), new Date());
                } else if (PayableType.YFYF.getCode().equals(payableDetailPO.getPayableType().toString()) || PayableType.RYYF.getCode().equals(payableDetailPO.getPayableType().toString())) {
                    // The first YFYF or RYYF payable is settled by checkPayableStatus, and the
                    // method returns at once, so later payables in the list are not visited.
                    log.debug("预付/冗余物资应付");
                    rspBO = checkPayableStatus(payableDetailPO, reqBO);
                    return rspBO;
                }
            }
        } else {
            log.debug("有验收应付222222");

            BigDecimal total = BigDecimal.ZERO;
            for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                total = total.add(payableDetailPO.getPayableAmt());
            }
            PayableDetailPO yfyf = new PayableDetailPO();
            PayableDetailPO ysyf = new PayableDetailPO();
            // ysyf, yfyf, ysk and yfk hold the last matching inspection payable and prepayment
            // payable. ysSuccess becomes 1 when any inspection payable has SUCCESS status.
            Integer ysSuccess = 0;
            //验收款金额,预付款金额
            BigDecimal ysk = BigDecimal.ZERO;
            BigDecimal yfk = BigDecimal.ZERO;
            for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                if (PayableType.INSPECTION.getCode().equals(payableDetailPO.getPayableType().toString()) || PayableType.YFYSYF.getCode().equals(payableDetailPO.getPayableType().toString())) {
                    ysk = payableDetailPO.getPayableAmt();
                    BeanUtils.copyProperties(payableDetailPO, ysyf);
                    if (PayableStatus.SUCCESS.getCode().equals(payableDetailPO.getPayableStatus())) {
                        ysSuccess = 1;
                    }
                }
                if (PayableType.YFYF.getCode().equals(payableDetailPO.getPayableType().toString())) {
                    yfk = payableDetailPO.getPayableAmt();
                    BeanUtils.copyProperties(payableDetailPO, yfyf);
                }
            }
            //等于未付款
            if (ysSuccess == 0) {
                // Inspection payable not yet paid: the refund is first taken off that unpaid
                // payable, and only a remainder goes back from the prepayment payable.
                log.debug("验收应付-未付款=====");
                for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                    Long receiptOrgId = payableDetailPO.getSupplierId();
                    if (BusiModel.TRADE_MODEL.getCode().equals(payableDetailPO.getBusiModel().toString())){
                        receiptOrgId = payableDetailPO.getOperatorId();
                    }
                    OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
                    // Unlike isOff, a missing merchant config here returns an error response
                    // instead of throwing.
                    if (null == orgMerchantConfigPO) {
                        rspBO.setRespCode("18000");
                        rspBO.setRespDesc("请先配置商户信息!");
                        return rspBO;
                    } else {
                        rspBO.setDealResult(REFUNDED);
                        String refundNo = billSNService.getSn(BillType.REFUND_APPLICATION).toString();
                        String refundOrderNo = "REFUND-" + refundNo;
                        LOGGER.info("生成流水的外部订单号：" + reqBO.getOutRefundOrderSn());
                        //全额-未付款
                        if ((PayableType.INSPECTION.getCode().equals(payableDetailPO.getPayableType().toString()) || PayableType.YFYSYF.getCode().equals(payableDetailPO.getPayableType().toString())) && PayableStatus.PENDING.getCode().equals(payableDetailPO.getPayableStatus()) ) {
                            // Only pending inspection payables reach this step; other payables
                            // continue. With a refund of 100, a pending inspection payable of 100
                            // leaves 0, one of 120 leaves -20, and one of 70 leaves 30 to refund
                            // from the prepayment payable.
                            refundAmtSum = refundAmtSum.subtract(payableDetailPO.getPayableAmt());
                            if (refundAmtSum.compareTo(BigDecimal.ZERO) == 0) {
                                // Exact cover: the inspection payable drops to zero and is
                                // terminated. Its order amount shrinks by the whole request
                                // amount, not by the part used.
                                PayableDetailPO po = new PayableDetailPO();
                                po.setPayableNo(payableDetailPO.getPayableNo());
                                po.setPayableAmt(BigDecimal.ZERO);
                                po.setPayableStatus(PayableStatus.TERMINATION.getCode());
                                po.setOrderAmt(payableDetailPO.getOrderAmt().subtract(reqBO.getOrderAmt()));
                                updateRefundPayable(po);
                                continue;
                            } else if (refundAmtSum.compareTo(BigDecimal.ZERO) < 0) {
                                // The refund fits inside the unpaid payable. For example, 100
                                // refunded from 120 leaves a payable amount of 20, no money moves,
                                // and the loop stops.
                                payableDetailPO.setRefundAmt(refundAmtSum.abs());
                                //原应付状态
                                PayableDetailPO po = new PayableDetailPO();
                                po.setPayableNo(payableDetailPO.getPayableNo());
                                po.setPayableAmt(payableDetailPO.getRefundAmt());
                                po.setOrderAmt(payableDetailPO.getOrderAmt().subtract(reqBO.getOrderAmt()));
                                updateRefundPayable(po);
                                break;
                            } else {
                                // The remainder is refunded according to how the prepayment
                                // payable was paid. An offline-type payment only records a flow
                                // and does not break, so the loop goes on to later payables.
                                ApplyPayInfoPO applyInfo = applyPayInfoMapper.getModelById(yfyf.getPayNo());
                                boolean falgOne = PayMethod.ZHCQT.getCode().equals(applyInfo.getPayMathod());
                                boolean falgTwo = PayMethod.ZH_BF.getCode().equals(applyInfo.getPayMathod()) || PayMethod.ZHCQT_SF.getCode().equals(applyInfo.getPayMathod()) || PayMethod.ZH_SF.getCode().equals(applyInfo.getPayMathod());
                                boolean falgThree = PayMethod.OFFLINE_PAY.getCode().equals(applyInfo.getPayMathod());
                                if (falgOne || falgTwo || falgThree) {
                                    /**支付方式为账户余额退款（现金铺底账户、保证金）操作资金流记录**/
                                    LOGGER.info("线下退款记录：" + reqBO.getOutRefundOrderSn());
                                    createPaymentFlow2(payableDetailPO, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode(),reqBO.getOutRefundOrderSn(), refundAmtSum, new Date());
                                } else {
                                    // Online case: the positive remainder is refunded against the
                                    // prepayment payable's payment number through the payment
                                    // centre.
                                    yfyf.setRefundAmt(refundAmtSum);
                                    createPaymentFlow2(yfyf, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode(),reqBO.getOutRefundOrderSn(), yfyf.getRefundAmt(), null);
                                    PayProRefundAbilityRspBo refundRsp = createRefundOrder(yfyf, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode());
                                    if (PAY_SUBMITTED.equals(refundRsp.getResultCode())) {
                                        rspBO.setDealResult(REFUNDING);
                                    }
                                    // On SUCCESS the refund flow is marked paid, and the
                                    // inspection payable is zeroed, terminated and has its order
                                    // amount reduced.
                                    if(PAY_SUCCESS.equals(refundRsp.getResultCode())){
                                        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
                                        paymentFlowInfo.setOutOrderId(refundOrderNo);
                                        paymentFlowInfo.setPayTime(new Date());
                                        paymentFlowInfo.setPaymentStatus(PAY_SUCCESS);
                                        paymentFlowInfo.setPaymentFlowId(refundRsp.getRefundTransId());
                                        paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
                                        //原应付状态
                                        PayableDetailPO po = new PayableDetailPO();
                                        po.setPayableNo(payableDetailPO.getPayableNo());
                                        po.setPayableAmt(BigDecimal.ZERO);
                                        po.setPayableStatus(PayableStatus.TERMINATION.getCode());
                                        po.setOrderAmt(payableDetailPO.getOrderAmt().subtract(reqBO.getOrderAmt()));
                                        updateRefundPayable(po);
                                    }else if ("214007".equals(refundRsp.getRespCode())) {
                                        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
                                        paymentFlowInfo.setOutOrderId(refundOrderNo);
                                        paymentFlowInfo.setPayTime(new Date());
                                        paymentFlowInfo.setPaymentStatus(refundRsp.getResultCode());
                                        paymentFlowInfo.setPaymentFlowId(refundRsp.getRefundTransId());
                                        paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
                                        //原应付状态
                                        PayableDetailPO po = new PayableDetailPO();
                                        po.setPayableNo(payableDetailPO.getPayableNo());
                                        po.setPayableAmt(BigDecimal.ZERO);
                                        po.setPayableStatus(PayableStatus.TERMINATION.getCode());
                                        updateRefundPayable(po);
                                    }else{
                                        throw new PfscExtBusinessException("18000", refundRsp.getRespDesc());
                                    }
                                    if(!StringUtils.hasText(rspBO.getDealResult())){
                                        rspBO.setDealResult(REFUNDED);
                                    }
                                    // Only one online refund is made in this branch; the loop ends
                                    // after it.
                                    break;
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                }
            } else {
                log.debug("验收应付-已付款=====");
                //已付款
                //判断退款金额与验收款金额作比较
                BigDecimal canRefundAmt = reqBO.getOrderAmt().subtract(ysk);
                log.debug("订单推送退款金额：" + reqBO.getOrderAmt() + ",验收款金额：" + ysk + "，剩余退款金额：" + canRefundAmt);
                //退款金额-验收款应付金额 > 0
                if (canRefundAmt.compareTo(BigDecimal.ZERO) > 0) {
                    // reqBO.orderAmt is overwritten before each isOff and checkOk call, because
                    // both read the amount to refund from the request. The response returned is
                    // the one from the prepayment refund.
                    log.debug("退款金额-验收款应付金额 > 0");
                    reqBO.setOrderAmt(ysyf.getPayableAmt());
                    Boolean isOff = isOff(ysyf, reqBO);
                    if (!isOff) {
                        reqBO.setOrderAmt(ysyf.getPayableAmt());
                        rspBO = checkOk(ysyf, reqBO);
                    }
                    reqBO.setOrderAmt(canRefundAmt);
                    Boolean isOff2 = isOff(yfyf, reqBO);
                    if (!isOff2) {
                        rspBO = checkOk(yfyf, reqBO);
                    }
                } else {
                    //退款金额-验收款应付金额 = 0
                    if (canRefundAmt.compareTo(BigDecimal.ZERO) == 0) {
                        // The refund equals the inspection amount, so only the inspection payable
                        // is refunded.
                        log.debug("退款金额-验收款应付金额 = 0");
                        reqBO.setOrderAmt(ysyf.getPayableAmt());
                        Boolean isOff = isOff(ysyf, reqBO);
                        if (!isOff) {
                            rspBO = checkOk(ysyf, reqBO);
                        }
                    }
                    //退款金额-验收款应付金额 < 0
                    if (canRefundAmt.compareTo(BigDecimal.ZERO) < 0) {
                        // The refund is smaller than the inspection amount, so the request amount
                        // is refunded unchanged from the inspection payable. For example, 50 is
                        // refunded when the inspection amount is 70.
                        log.debug("退款金额-验收款应付金额 < 0");
                        Boolean isOff = isOff(ysyf, reqBO);
                        if (!isOff) {
                            rspBO = checkOk(ysyf, reqBO);
                        }
                    }
                }
            }
        }
        return rspBO;
    }

    /**
     * Returns true after writing a refund flow for reqBO.orderAmt when the payment method is
     * ZHCQT, ZH_BF, ZHCQT_SF, ZH_SF or OFFLINE_PAY. Otherwise it returns false and writes nothing,
     * but it still draws a serial number and throws if the merchant config is missing.
     */
    private Boolean isOff(PayableDetailPO payableDetailPO, ChangeReceiptMatchReqBO reqBO) {
        ApplyPayInfoPO applyInfo = applyPayInfoMapper.getModelById(payableDetailPO.getPayNo());
        String refundNo = billSNService.getSn(BillType.REFUND_APPLICATION).toString();
        String refundOrderNo = "REFUND-" + refundNo;
        Long receiptOrgId = payableDetailPO.getSupplierId();
        if (BusiModel.TRADE_MODEL.getCode().equals(payableDetailPO.getBusiModel().toString())){
            receiptOrgId = payableDetailPO.getOperatorId();
        }
        OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
        if (null == orgMerchantConfigPO) {
            throw new PfscExtBusinessException("18000","请先配置商户信息");
        }
        boolean falgOne = PayMethod.ZHCQT.getCode().equals(applyInfo.getPayMathod());
        boolean falgTwo = PayMethod.ZH_BF.getCode().equals(applyInfo.getPayMathod()) || PayMethod.ZHCQT_SF.getCode().equals(applyInfo.getPayMathod()) || PayMethod.ZH_SF.getCode().equals(applyInfo.getPayMathod());
        boolean falgThree = PayMethod.OFFLINE_PAY.getCode().equals(applyInfo.getPayMathod());
        if (falgOne || falgTwo || falgThree) {
            /**支付方式为账户余额退款（现金铺底账户、保证金）操作资金流记录**/
            LOGGER.info("线下退款记录：" + reqBO.getOutRefundOrderSn());
            createPaymentFlow2(payableDetailPO, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode(),reqBO.getOutRefundOrderSn(), reqBO.getOrderAmt(), new Date());
            return true;
        }
        return false;
    }

    /**
     * * 账期退款
     *
     * @return
     */
    private FscRefundOrderOperRspBO getRefundPayableDetailPOS2(BigDecimal refundAmtSum, List<PayableDetailPO> payableDetailPOS, ChangeReceiptMatchReqBO reqBO, String flowFlag) {
        // Account-period refund: the first EXPIRE payable in the list is handed to
        // checkPayableStatus. When there is none, the empty response is returned.
        log.debug("账期应付=====" + payableDetailPOS.toString());
        FscRefundOrderOperRspBO rspBO = new FscRefundOrderOperRspBO();
        for (PayableDetailPO po : payableDetailPOS) {
            // Only payables up to and including the first EXPIRE one are checked for an
            // in-progress payment.
            if (po.getPendingAmt().compareTo(BigDecimal.ZERO) > 0) {
                throw new PfscExtBusinessException("18000", "存在应付单【" + po.getPayableNo() + "】处于付款中状态，请待应付单付款完成，再进行退款");
            }
            if (PayableType.EXPIRE.getCode().equals(po.getPayableType().toString())) {
                rspBO = checkPayableStatus(po, reqBO);
                return rspBO;
            }
        }
        return rspBO;
    }

    /**
     * Applies the refund to one payable according to its status: SUCCESS refunds money, PAYING
     * refunds only the part above the unpaid balance and reduces the payable, and PENDING only
     * reduces amounts. Other statuses return an empty response.
     */
    private FscRefundOrderOperRspBO checkPayableStatus(PayableDetailPO po, ChangeReceiptMatchReqBO reqBO) {
        FscRefundOrderOperRspBO rspBO = new FscRefundOrderOperRspBO();
        if (po.getPendingAmt().compareTo(BigDecimal.ZERO) > 0) {
            throw new PfscExtBusinessException("18000", "存在应付单【" + po.getPayableNo() + "】处于付款中状态，请待应付单付款完成，再进行退款");
        }
        //已付款
        if (PayableStatus.SUCCESS.getCode().equals(po.getPayableStatus())) {
            // A paid payable must have a payment number. When isOff records an offline-type
            // refund, none of the later status checks match, so an empty response is returned.
            if (!StringUtils.hasText(po.getPayNo())) {
                throw new PfscExtBusinessException("18000", "存在应付单【" + po.getPayableNo() + "】未发起付款申请！");
            } else {
                Boolean isOff = isOff(po, reqBO);
                if (!isOff) {
                    rspBO = checkOk(po, reqBO);
                    return rspBO;
                }
            }
        }
        //付款中
        if (PayableStatus.PAYING.getCode().equals(po.getPayableStatus())) {
            // For example, payable 100 with paid 60 leaves 40 unpaid. A refund of 50 sends back 10
            // and leaves the payable at 50, terminated; a refund of 30 moves no money and leaves
            // the payable at 70.
            BigDecimal noPay = po.getPayableAmt().subtract(po.getPaidAmt());
            BigDecimal canRefundAmt = reqBO.getOrderAmt().subtract(noPay);
            PayableDetailPO detailPO = new PayableDetailPO();
            detailPO.setPayableNo(po.getPayableNo());
            detailPO.setPayableAmt(po.getPayableAmt().subtract(reqBO.getOrderAmt()));
            detailPO.setOrderAmt(po.getOrderAmt().subtract(reqBO.getOrderAmt()));
            if (canRefundAmt.compareTo(BigDecimal.ZERO) > 0) {
                detailPO.setPayableStatus(PayableStatus.TERMINATION.getCode());
                // reqBO.orderAmt is narrowed to the part already paid, so isOff and checkOk refund
                // only that share.
                reqBO.setOrderAmt(canRefundAmt);
                /**支付方式为账户余额退款（现金铺底账户、保证金）操作资金流记录**/
                Boolean isOff = isOff(po, reqBO);
                if (!isOff) {
                    // The payable is updated after the online refund succeeds. For offline-type
                    // payments and non-positive amounts, the update below runs instead.
                    rspBO = checkOk(po, reqBO);
                    updateRefundPayable(detailPO);
                    return rspBO;
                }

            }
            updateRefundPayable(detailPO);
        }
        //待付款
        if (PayableStatus.PENDING.getCode().equals(po.getPayableStatus())) {
            // Unpaid payable: the refund only lowers the payable amount and the order amount by
            // the request amount.
            PayableDetailPO detailPO = new PayableDetailPO();
            detailPO.setPayableNo(po.getPayableNo());
            detailPO.setPayableAmt(po.getPayableAmt().subtract(reqBO.getOrderAmt()));
            detailPO.setOrderAmt(po.getOrderAmt().subtract(reqBO.getOrderAmt()));
            updateRefundPayable(detailPO);
            return rspBO;
        }
        return rspBO;
    }

    /**
     * Refunds reqBO.orderAmt on one paid payable through the payment centre. A missing merchant
     * config returns an error response instead of throwing.
     */
    private FscRefundOrderOperRspBO checkOk(PayableDetailPO po, ChangeReceiptMatchReqBO reqBO) {
        FscRefundOrderOperRspBO rspBO = new FscRefundOrderOperRspBO();
        Long receiptOrgId = po.getSupplierId();
        if (BusiModel.TRADE_MODEL.getCode().equals(po.getBusiModel().toString())){
            receiptOrgId = po.getOperatorId();
        }
        OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
        if (null == orgMerchantConfigPO) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("请先配置商户信息!");
            return rspBO;
        } else {
            rspBO.setDealResult(REFUNDED);
            String refundNo = billSNService.getSn(BillType.REFUND_APPLICATION).toString();
            String refundOrderNo = "REFUND-" + refundNo;
            LOGGER.info("生成流水的外部订单号：" + reqBO.getOutRefundOrderSn());
            /**支付中心退款**/
            //查询流水表是否存在付款流水
            StringBuffer payOrderNo = new StringBuffer();
            payOrderNo.append("PAYMENT-").append(po.getPayNo());
            PaymentFlowInfo record = new PaymentFlowInfo();
            record.setOutOrderId(payOrderNo.toString());
            record.setPaymentStatus(PAY_SUCCESS);
            log.debug("paymentFlowInfoMapper.select入参===" + record.toString());
            PaymentFlowInfo flowInfo = paymentFlowInfoMapper.select(record);
            if (flowInfo == null || flowInfo.getOrderAmt() == null) {
                throw new PfscExtBusinessException("18000", "存在应付单【" + po.getPayableNo() + "】未查找到付款流水！");
            }
            // The refund amount comes from the request, which the callers have already set to this
            // payable's share.
            po.setRefundAmt(reqBO.getOrderAmt());
            createPaymentFlow2(po, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode(), reqBO.getOutRefundOrderSn(), reqBO.getOrderAmt(), null);
            PayProRefundAbilityRspBo refundRsp = createRefundOrder(po, reqBO, refundOrderNo, orgMerchantConfigPO.getBusiCode());
            // Response codes other than "0000" and "214007" abort. A SUBMITTED result is reported
            // as REFUNDING, and SUCCESS updates the refund flow.
            if (!"0000".equals(refundRsp.getRespCode()) && !"214007".equals(refundRsp.getRespCode())) {
                throw new PfscExtBusinessException("18000", refundRsp.getRespDesc());
            }
            if (PAY_SUBMITTED.equals(refundRsp.getResultCode())) {
                rspBO.setDealResult(REFUNDING);
            }
            if(PAY_SUCCESS.equals(refundRsp.getResultCode())) {
                PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
                paymentFlowInfo.setOutOrderId(refundOrderNo);
                paymentFlowInfo.setPayTime(new Date());
                paymentFlowInfo.setPaymentStatus(PAY_SUCCESS);
                paymentFlowInfo.setPaymentFlowId(refundRsp.getRefundTransId());
                paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
            }
            if(!StringUtils.hasText(rspBO.getDealResult())){
                rspBO.setDealResult(REFUNDED);
            }
        }
        return rspBO;
    }


    private void updateRefundPayable(PayableDetailPO needRefundPayableDetailPO) {
        //更新应付单
        int result = payableDetailMapper.updateSelective(needRefundPayableDetailPO);
        // Zero rows updated means the payable number matched nothing, and the whole refund stops
        // with code 18000.
        if (result < 1) {
            throw new PfscExtBusinessException("18000", "应付单【" + needRefundPayableDetailPO.getPayableNo() + "】更新失败");
        }
    }


    /***
     * 主动调取支付中心创建退款单
     *
     * @param reqBO
     * @return
     */
    @PostMapping("refund")
    public FscRefundOrderOperRspBO refund(@RequestBody ChangeReceiptMatchReqBO reqBO) {
        // Direct refund of one payable by number. Validation failures set only respDesc, and a
        // payable that is not in SUCCESS status returns an empty response.
        FscRefundOrderOperRspBO rspBO = new FscRefundOrderOperRspBO();
        if(!StringUtils.hasText(reqBO.getPayableNo())){
            rspBO.setRespDesc("应付单号不能为空！");
            return rspBO;
        }
        if(null == reqBO.getOrderAmt()){
            rspBO.setRespDesc("退款金额不能为空！");
            return rspBO;
        }
        String payableNo = reqBO.getPayableNo();
        PayableDetailPO payableDetailPOS = payableDetailMapper.getModelById(payableNo);
        if (null == payableDetailPOS) {
            rspBO.setRespDesc("应付单不存在！");
            return rspBO;
        }
        //已付款
        if (PayableStatus.SUCCESS.getCode().equals(payableDetailPOS.getPayableStatus())) {
            // The original flow is looked up by the payable's applyNo. Its creator becomes the
            // refund operator, and its outOrderId becomes the external refund order number.
            StringBuffer payOrderNo = new StringBuffer();
            payOrderNo.append("PAYMENT-").append(null != payableDetailPOS.getApplyNo() ? payableDetailPOS.getApplyNo() : "");
            PaymentFlowInfo paymentPO = paymentFlowInfoMapper.selectByOutOrderId(payOrderNo.toString());
            if (null == paymentPO) {
                rspBO.setRespDesc("未查找到付款流水！");
                return rspBO;
            }
            reqBO.setOperatorId(paymentPO.getCreateUserId());
            reqBO.setOperatorName(paymentPO.getCreateUserName());
            String refundNo = billSNService.getSn(BillType.REFUND_APPLICATION).toString();
            String refundOrderNo = "REFUND-" + refundNo;
            String busiCode = paymentPO.getBusiCode();
            reqBO.setOutRefundOrderSn(paymentPO.getOutOrderId());
            payableDetailPOS.setRefundAmt(reqBO.getOrderAmt());
            // The busiCode comes from the original flow, not from the merchant config. The payment
            // centre's respCode and respDesc are passed back to the caller without any dealResult.
            createPaymentFlow2(payableDetailPOS, reqBO, refundOrderNo, busiCode,reqBO.getOutRefundOrderSn(), reqBO.getOrderAmt(), null);
            PayProRefundAbilityRspBo refundRsp = createRefundOrder(payableDetailPOS, reqBO, refundOrderNo, busiCode);
            rspBO.setRespCode(refundRsp.getRespCode());
            rspBO.setRespDesc(refundRsp.getRespDesc());
        }
        return rspBO;
    }

    /**
     * Builds prefix + yyyyMMdd + counter. For example, a stored maximum of "0007" gives "0008",
     * and no maximum gives "0001". Past 9999, %04d lets the counter grow to five digits, and any
     * exception becomes error "0001".
     */
    private String getPayInfoId(String prefix) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            String dateL = Long.valueOf(df.format(new Date())).toString();
            String maxNum = payableDetailMapper.selectMaxPayNoNum(prefix + dateL);
            String num = "0001";
            if (maxNum != null && !"".equals(maxNum)) {
                num = String.format("%04d", Integer.parseInt(maxNum) + 1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append(dateL).append(num);
            return sb.toString();
        } catch (Exception e) {
            throw new PfscExtBusinessException("0001", "应付单编号生成失败");
        }
    }
}
