/*
 * Receives the payment centre's refund result callback over HTTP. Each encrypted request is
 * decrypted with the configured public key. callBack logs the raw request in its own transaction,
 * then finds the payment flow by outer order id. It marks that flow SUCCESS or FAILURE and stamps
 * the notify transaction id and time. Using the refund order number kept in the flow's ext JSON,
 * it then loads the original payment. When notification is enabled and the refund amount equals
 * that payment's order amount, notifyUoc forwards the result to the order centre and sends a
 * refund message to the creator. A failed forward turns the callback response into FAILURE.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.ability.order.PebExtPayFscRefundAbilityService;
import com.zenronix.order.extend.bo.order.PebExtPayRefundReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayRefundRspBO;
import com.zenronix.payment.pay.sdk.PayCenterUtils;
import com.zenronix.pfscext.api.busi.FscRefundCallBackService;
import com.zenronix.pfscext.api.busi.bo.FscRefundCallBackBO;
import com.zenronix.pfscext.api.busi.bo.FscRefundCallBackReqBO;
import com.zenronix.pfscext.api.busi.bo.FscRefundCallBackRspBO;
import com.zenronix.pfscext.api.busi.bo.PaymentFlowInfoExtJsonBO;
import com.zenronix.pfscext.api.notify.SendRefundResultService;
import com.zenronix.pfscext.api.notify.bo.SendRefundResultReq;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * FSC 退款回调
 *
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscRefundCallBackService")
public class FscRefundCallBackServiceImpl implements FscRefundCallBackService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscRefundCallBackServiceImpl.class);


    /**
     * Key used by PayCenterUtils.deCode to turn the request's content field into the callback
     * JSON.
     */
    @Value("${publicKey}")
    private String publicKey;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private PaymentLogMapper paymentLogMapper;

    /**
     * Used directly by saveLog so the log insert can commit independently of any surrounding
     * transaction.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    PebExtPayFscRefundAbilityService pebExtPayFscRefundAbilityService;

    private static final String SERVICE_NAME_DECODE = "FscRefundCallBackUoc-decode";
    private static final String SERVICE_NAME_ENCRY = "FscRefundCallBackUoc-encry";
    /**
     * These literals are compared with the callback's result code and also written as the flow's
     * payment status and the response code.
     */
    private static final String SUCCESS = "SUCCESS";
    private static final String FAILURE = "FAILURE";

    /**
     * When the property is absent this defaults to true. It alone decides whether the order centre
     * is notified.
     */
    @Value("${REFUND_CALL_BACK_NOTIFY_UOC_ENABLE:true}")
    private boolean PAY_CALL_BACK_NOTIFY_UOC_ENABLE;

    @Autowired
    private SendRefundResultService sendRefundResultService;

    /**
     * 退款结果回调FSC服务
     *
     * @param reqBO 请求BO
     * @return
     */
    @Override
    @PostMapping("callBack")
    public FscRefundCallBackRspBO callBack(@RequestBody FscRefundCallBackReqBO reqBO) {
        // The response starts empty. Its result code is set only after the flow updates below have
        // run, so an earlier exception leaves no code.
        FscRefundCallBackRspBO rspBO = new FscRefundCallBackRspBO();
        //解密
        String content = PayCenterUtils.deCode(reqBO.getContent(), publicKey);
        //保存入参
        saveLog(SERVICE_NAME_ENCRY, JSON.toJSONString(reqBO), null);
        // The decrypted content is kept as a string because notifyUoc parses it again into the
        // order centre's request type.
        FscRefundCallBackBO fscRefundCallBackBO = JSON.parseObject(content, FscRefundCallBackBO.class);
        //解析请求参数
        String payNo = fscRefundCallBackBO.getOutOrderId().replaceAll("PAYMENT-",
                StringUtils.EMPTY);
        // The pay number is the outer order id with every "PAYMENT-" removed, so "PAYMENT-123"
        // queries applies for "123". The payable numbers of those applies go to the order centre.
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(payNo);
        List<String> payableNos = new ArrayList<>(applyDetails.size());
        applyDetails.forEach(applyDetail -> payableNos.add(applyDetail.getPayableNo()));
        //根据外部订单号查询流水
        PaymentFlowInfo paymentFlowInfo = paymentFlowInfoMapper.selectByOutOrderId(fscRefundCallBackBO.getOutOrderId());

        // The ext JSON must be present because the refund order number and refund amount are read
        // from it below. The log row written above was already committed, so it survives this
        // exception.
        if (null == paymentFlowInfo || StringUtils.isBlank(paymentFlowInfo.getExtJson())) {
            throw new PfscExtBusinessException("18000", "退款流水信息为空");
        }

        //更新付款流水表
        paymentFlowInfo.setPaymentStatus(SUCCESS.equals(fscRefundCallBackBO.getResultCode()) ? SUCCESS : FAILURE);
        paymentFlowInfo.setPayTime(new Date());
        // Any result code other than exactly "SUCCESS" is stored as FAILURE. The payment centre's
        // notify transaction id replaces the stored flow id.
        paymentFlowInfo.setPaymentFlowId(fscRefundCallBackBO.getPayNotifyTransId());
        paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
        PaymentFlowInfoExtJsonBO paymentFlowInfoExtJsonBO = JSON.parseObject(paymentFlowInfo.getExtJson(), PaymentFlowInfoExtJsonBO.class);

        //根据退款交易单号查询该笔付款
        PaymentFlowInfo paymentFlowInfos = paymentFlowInfoMapper.qryPaymentFlowByRefundOrderId(paymentFlowInfoExtJsonBO.getOutRefundOrderSn());

        // SUCCESS is the default answer to the payment centre. Only a failed order-centre call in
        // notifyUoc changes it to FAILURE.
        rspBO.setResultCode(SUCCESS);
        if (PAY_CALL_BACK_NOTIFY_UOC_ENABLE) {
            // 退款金额等于订单金额时才通知订单中心
            if (paymentFlowInfos.getOrderAmt().compareTo(paymentFlowInfoExtJsonBO.getRefundAmt()) == 0) {
                notifyUoc(content, reqBO, payableNos, rspBO, paymentFlowInfoExtJsonBO, paymentFlowInfo);
            }
        }
        return rspBO;
    }

    /**
     * Writes one request/response log row. REQUIRES_NEW suspends any caller transaction, so the
     * row commits even if the callback later fails. A failed insert is logged and rolled back but
     * not rethrown, so callback processing continues.
     */
    private void saveLog(String serviceName, String reqJson, String rspJson) {
        // 定义事务
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // 设置事务管理的传播行为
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
            LOGGER.error("保存支付日志失败,serviceName：" + serviceName + ",请求报文：" + reqJson + ",响应报文：" + rspJson, e);
            // Rolling back releases the new transaction and resumes the suspended one.
            dataSourceTransactionManager.rollback(status);
        }
    }

    /**
     * 更新付款状态
     *
     * @param fscRefundCallBackBO
     * @param payNo
     */
    private void updatePayStatus(FscRefundCallBackBO fscRefundCallBackBO, String payNo, String payableNo, String content) {
        String payStatus = PayResultStatus.SUCCESS.getCode();
        String payableStatus = PayableStatus.SUCCESS.getCode();

        if (!SUCCESS.equals(fscRefundCallBackBO.getResultCode())) {
            payStatus = PayResultStatus.FAILED.getCode();
            payableStatus = PayableStatus.PENDING.getCode();
        }
        //设置更新支付信息对象
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        applyPayInfoPO.setPayStatus(payStatus);
        applyPayInfoPO.setPayno(payNo);
        applyPayInfoPO.setPayMathod(fscRefundCallBackBO.getPayMethod());
        applyPayInfoPO.setRemark(fscRefundCallBackBO.getResultMsg());
        applyPayInfoMapper.updateStatus(applyPayInfoPO);

        //更新申请明细信息
        ApplyDetail applyDetail = new ApplyDetail();
        applyDetail.setApplyNo(payNo);
        applyDetail.setStatus(payStatus);
        applyDetailMapper.updateByApplyNo(applyDetail);

        //更新应付
        PayableDetailPO payableDetailPO = new PayableDetailPO();
        payableDetailPO.setPayableNo(payableNo);
        payableDetailPO.setPayableStatus(payableStatus);
        //这个实际退款金额为负数(获取的流水中的实际退款金额为正数)
        payableDetailPO.setRefundAmt(new BigDecimal(fscRefundCallBackBO.getRealFee()).negate());
        payableDetailMapper.updateCallBackRefundResultByNo(payableDetailPO);

        //保存付款流水记录
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        paymentFlowInfo.setPaymentFlowId(fscRefundCallBackBO.getTransactionsId());
        paymentFlowInfo.setOutOrderId(fscRefundCallBackBO.getOutOrderId());
        paymentFlowInfo.setPayType(fscRefundCallBackBO.getPayMethod());
        paymentFlowInfo.setResultJson(content);
        // Only the flow id, outer order id, pay type and raw decrypted content are set, so the
        // flow is matched by outer order id.
        paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);

    }

    private void notifyUoc(String content, FscRefundCallBackReqBO reqBO, List<String> payableNos, FscRefundCallBackRspBO rspBO, PaymentFlowInfoExtJsonBO paymentFlowInfoExtJsonBO, PaymentFlowInfo paymentFlowInfo) {
        // The order centre request is parsed from the same decrypted JSON, then given the
        // encrypted content, business code and payable numbers.
        PebExtPayRefundReqBO pebExtPayRefundReqBO = JSON.parseObject(content, PebExtPayRefundReqBO.class);
        pebExtPayRefundReqBO.setContent(reqBO.getContent());
        pebExtPayRefundReqBO.setBusiCode(reqBO.getBusiCode());
        pebExtPayRefundReqBO.setPayableNos(payableNos);
        LOGGER.info("调用订单中心服务： 入参" + pebExtPayRefundReqBO);
        // The outer order id is replaced with the refund order number after the input log line, so
        // that log still shows the callback's own id.
        pebExtPayRefundReqBO.setOutOrderId(paymentFlowInfoExtJsonBO.getOutRefundOrderSn());
        PebExtPayRefundRspBO pebExtPayRefundRspBO = pebExtPayFscRefundAbilityService.dealPayResult(pebExtPayRefundReqBO);
        LOGGER.info("调用订单中心服务： 出参" + pebExtPayRefundRspBO);
        // A null response counts as a failure just like a non-SUCCESS code. The creator then gets
        // a type 0 message with order description and payer and payee names.
        if (pebExtPayRefundRspBO == null || !SUCCESS.equals(pebExtPayRefundRspBO.getResultCode())) {
            rspBO.setResultCode(FAILURE);

            SendRefundResultReq sendRefundResultReq = new SendRefundResultReq();
            sendRefundResultReq.setUserId(paymentFlowInfo.getCreateUserId());
            sendRefundResultReq.setOrderCode(paymentFlowInfo.getOrderCode());
            sendRefundResultReq.setType(0);
            sendRefundResultReq.setOrderDesc(paymentFlowInfo.getOrderDesc());
            sendRefundResultReq.setPayOrgName(paymentFlowInfo.getPayName());
            sendRefundResultReq.setRecOrgName(paymentFlowInfo.getRecName());
            sendRefundResultService.send(sendRefundResultReq);
        } else {
            SendRefundResultReq sendRefundResultReq = new SendRefundResultReq();
            sendRefundResultReq.setUserId(paymentFlowInfo.getCreateUserId());
            sendRefundResultReq.setOrderCode(paymentFlowInfo.getOrderCode());
            // On success the message is type 1 and carries only the user id and order code.
            sendRefundResultReq.setType(1);

            sendRefundResultService.send(sendRefundResultReq);
        }
    }
}
