/*
 * Resends a refund for an existing payment flow. The flow is loaded by its seq, given a new
 * "REFUND-" out-order id and a requester, and inserted as a new flow row. The original flow's
 * detail rows are copied onto it. The payment center is then asked to create the refund, marked
 * partial when the flow amount is below the sum of payable apply amounts. Each request and reply
 * to the payment center is stored in the payment log in its own transaction, and a rejected refund
 * throws 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.payment.pay.ability.PayProRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import com.zenronix.pfscext.api.busi.BusiRefundResendService;
import com.zenronix.pfscext.api.busi.bo.BusiRefundResendReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRefundResendRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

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

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiRefundResendService")
public class BusiRefundResendServiceImpl implements BusiRefundResendService {

    private static final Logger log = LoggerFactory.getLogger(BusiRefundResendServiceImpl.class);

    @Autowired
    private PaymentLogMapper paymentLogMapper;

    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private PayProRefundAbilityService payProRefundAbilityService;

    /**
     * Order type sent to the payment center for a partial refund; a full refund leaves the order
     * type unset.
     */
    private static final String PART_REFUND ="06";

    @Value("${REFUND_RESULT_CALL_BACK:http://}")
    private String REFUND_RESULT_CALL_BACK;

    @Autowired
    private BillSNService billSNService;

    @PostMapping("refundResend")
    public BusiRefundResendRspBO refundResend(@RequestBody BusiRefundResendReqBO reqBo) {
        BusiRefundResendRspBO busiRefundResendRspBO=new BusiRefundResendRspBO();
        // The request's seq is the primary key of the flow being resent; a missing flow throws
        // before anything is written.
        PaymentFlowInfo paymentFlowInfo = paymentFlowInfoMapper.selectByPrimaryKey(reqBo.getSeq());
        if (paymentFlowInfo == null) {
            throw new PfscExtBusinessException("18000", "未查询到支付流水信息");
        }
        // A new serial from the PAY_APPLICATION sequence forms the out-order id, so serial 1024
        // gives "REFUND-1024".
        Long outOrderId = billSNService.getSn(BillType.PAY_APPLICATION);
        StringBuffer payOrderNo = new StringBuffer();
        payOrderNo.append("REFUND-")
                .append(outOrderId);
        // The loaded object is reused for the new row, so pay time and payment status are cleared
        // to keep the old flow's outcome off the resent one, while all other fields are carried
        // over.
        paymentFlowInfo.setPayTime(null);
        paymentFlowInfo.setPaymentStatus(null);
        paymentFlowInfo.setCreateUserName(reqBo.getName());
        paymentFlowInfo.setOutOrderId(payOrderNo.toString());
        paymentFlowInfo.setClientIp(reqBo.getClientIp());
        paymentFlowInfo.setOrdPurchaserId(paymentFlowInfo.getOrdPurchaserId());
        // Everything below reads this same object, so the detail rows and the refund request use
        // the new out-order id.
        paymentFlowInfoMapper.insert(paymentFlowInfo);

        FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetailQry=new FscPaymentFlowInfoDetailPO();
        fscPaymentFlowInfoDetailQry.setFlowId(reqBo.getSeq());
        // Details are looked up under the original seq from the request; each copy keeps only the
        // flow flag and gets the new flow's seq, out-order id and the current date.
        List<FscPaymentFlowInfoDetailPO> list= fscPaymentFlowInfoDetailMapper.getList(fscPaymentFlowInfoDetailQry);
        if(!CollectionUtils.isEmpty(list)){
            for(FscPaymentFlowInfoDetailPO item:list){
                FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail=new FscPaymentFlowInfoDetailPO();
                // The new detail row takes whatever seq the flow object holds after the insert
                // above.
                fscPaymentFlowInfoDetail.setFlowId(paymentFlowInfo.getSeq());
                fscPaymentFlowInfoDetail.setOutOrderId(paymentFlowInfo.getOutOrderId());
                fscPaymentFlowInfoDetail.setFlowFlag(item.getFlowFlag());
                fscPaymentFlowInfoDetail.setCreateDate(new Date());
                fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
            }
        }
        // The refund is requested only after the new flow and its details are inserted; its reply
        // is not copied into the response, and a rejected refund surfaces as an exception.
        createRefundOrder(paymentFlowInfo, reqBo);
        // The response object is returned with no fields set.
        return busiRefundResendRspBO;
    }



    /**
     * Builds the payment center refund request from the new flow, decides full versus partial,
     * calls the center, and logs the exchange; the new out-order id becomes the refund id and the
     * flow's return out-order id identifies the original payment.
     */
    private PayProRefundAbilityRspBo createRefundOrder(PaymentFlowInfo paymentFlowInfo,
                                                       BusiRefundResendReqBO reqBO) {
        PayProRefundAbilityReqBo payProRefundAbilityReqBo = new PayProRefundAbilityReqBo();
        payProRefundAbilityReqBo.setRefundOutOrderId(paymentFlowInfo.getOutOrderId());
        payProRefundAbilityReqBo.setOriOutOrderId(paymentFlowInfo.getReturnOutOrderId());
        payProRefundAbilityReqBo.setBusiCode(paymentFlowInfo.getBusiCode());
        // The amount is truncated to a whole number with ROUND_DOWN before being sent as text, so
        // 125.90 is sent as "125"; a null order amount fails here.
        payProRefundAbilityReqBo.setRefundFee(paymentFlowInfo.getOrderAmt().setScale(0,BigDecimal.ROUND_DOWN).toString());
        payProRefundAbilityReqBo.setRefundReason(paymentFlowInfo.getOrderDesc());
        payProRefundAbilityReqBo.setNotifyUrl(REFUND_RESULT_CALL_BACK);
        payProRefundAbilityReqBo.setCreateOperId(String.valueOf(reqBO.getUserId()));
        payProRefundAbilityReqBo.setCreateOperIdName(reqBO.getName());

        /**
         * 判断是全额还是部分
         */
        String[] split = paymentFlowInfo.getReturnOutOrderId().split("-");
        // The second "-"-separated part of the return out-order id selects the payable apply
        // details, so "PAY-2001" looks up "2001"; an id without "-" makes split[1] out of range.
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(split[1]);
        // The payable amounts are summed; with no details the sum stays zero.
        BigDecimal paymentAmt = BigDecimal.ZERO;
        for (ApplyDetail applyDetail : applyDetails) {
            paymentAmt = paymentAmt.add(applyDetail.getAmt());
        }
        // Partial only when the flow amount is strictly below the payable sum: 80 against details
        // of 50 and 50 (100) is partial, while 100 against 100, or any positive amount with no
        // details, stays full.
        if (paymentFlowInfo.getOrderAmt().compareTo(paymentAmt) < 0) {
            payProRefundAbilityReqBo.setOrderType(PART_REFUND);
        }
        // The debug check skips JSON serialization when debug is off; WriteMapNullValue keeps null
        // fields visible in the output.
        if (log.isDebugEnabled()) {
            log.debug("请求支付中心创建退款单入参:{}", JSONObject.toJSONString(payProRefundAbilityReqBo,
                    SerializerFeature.WriteMapNullValue));
        }

        PayProRefundAbilityRspBo payProRefundAbilityRspBo = payProRefundAbilityService.dealRefund(payProRefundAbilityReqBo);

        if (log.isDebugEnabled()) {
            log.debug("请求支付中心创建退款单出参:{}", JSONObject.toJSONString(payProRefundAbilityRspBo,
                    SerializerFeature.WriteMapNullValue));
        }
        // A non-"0000" reply is logged and saved as "CreateRefundOrderService-1" before throwing,
        // so the failed exchange is recorded even though the caller gets an exception.
        if (!"0000".equals(payProRefundAbilityRspBo.getRespCode())) {
            log.error("创建退款订单[" + paymentFlowInfo.getOutOrderId() + "]失败,：" + payProRefundAbilityRspBo.getRespDesc());
            savelog("CreateRefundOrderService-1", JSONObject.toJSONString(payProRefundAbilityReqBo,
                    SerializerFeature.WriteMapNullValue), JSONObject.toJSONString(payProRefundAbilityRspBo,
                    SerializerFeature.WriteMapNullValue));
            throw new PfscExtBusinessException("18000", payProRefundAbilityRspBo.getRespDesc());
        }
        // A successful exchange is saved under "CreateRefundOrderService-2".
        savelog("CreateRefundOrderService-2", JSONObject.toJSONString(payProRefundAbilityReqBo,
                SerializerFeature.WriteMapNullValue), JSONObject.toJSONString(payProRefundAbilityRspBo,
                SerializerFeature.WriteMapNullValue));
        return payProRefundAbilityRspBo;
    }
    /**
     * REQUIRES_NEW gives the log insert its own transaction, committed separately from any
     * surrounding one. A failure to save is logged and rolled back without rethrowing, so it never
     * replaces the refund result or exception.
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

}
