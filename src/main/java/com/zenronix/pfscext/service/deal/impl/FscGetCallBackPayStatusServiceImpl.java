/*
 * Runs as one batch per request. It loads the apply-pay records whose pay status is "06" and
 * queries the payment center for each. For replies with code "0000", it resolves the record's
 * apply details and payable details, then updatePayStatus writes four tables inside one
 * programmatic transaction. Only after that commit, and only when the reply's pay status is
 * SUCCESS, notifyUoc sends the net amount to the order center. When details are missing, saveLog
 * records the reply in its own transaction and the record is skipped. One outer try turns any
 * exception into code "8888" and stops the remaining records.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.pfscext.api.deal.FscGetCallBackPayStatusService;
import com.zenronix.pfscext.api.deal.bo.GetCallBackPayStatusReqBO;
import com.zenronix.pfscext.api.deal.bo.GetCallBackPayStatusRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPayStatusPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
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
 * Scheduled-task endpoint. It asks the payment center about apply-pay records in status "06",
 * writes the result to the apply, detail, payable and flow tables, then notifies the order center
 * of a successful payment.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.FscGetCallBackPayStatusService")
public class FscGetCallBackPayStatusServiceImpl implements FscGetCallBackPayStatusService {

    private static final Logger log = LoggerFactory.getLogger(FscGetCallBackPayStatusServiceImpl.class);
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private PaymentLogMapper paymentLogMapper;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    /**
     * Drives explicit begin, commit and rollback, giving each record's update and each log write
     * its own transaction boundary.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Resource
    private FscPayProAbleQueryOrderStatusAbilityService fscPayProAbleQueryOrderStatusAbilityService;

    @Autowired
    private FscPebExtFscPayResultExternalService fscPebExtFscPayResultExternalService;

    /**
     * Compared with the payment reply's pay status and with the order center's result code.
     * FAILURE is stored for any other notify outcome.
     */
    private static final String SUCCESS = "SUCCESS";
    private static final String FAILURE = "FAILURE";
    /**
     * Service name stored with each payment log row written by saveLog.
     */
    private static final String SERVICE_NAME_DECODE = "FscPayableCallBackUoc-decode";
    private static final String SERVICE_NAME_ENCRY = "FscPayableCallBackUoc-encry";

    @PostMapping("getCallBackPayStatus")
    public GetCallBackPayStatusRspBO getCallBackPayStatus(@RequestBody GetCallBackPayStatusReqBO reqBO) {
        log.info("结算中心主动获取财企通支付二次回调数据定时任务开始=====================");
        GetCallBackPayStatusRspBO rspBO = new GetCallBackPayStatusRspBO();
        ApplyPayInfoPayStatusPO applyPayInfoPayStatusPO = new ApplyPayInfoPayStatusPO();
        List<String> payStatusList = new ArrayList<>();
        // The list holds one status. A record that is skipped keeps that status and is selected
        // again on the next run.
        payStatusList.add("06");
        applyPayInfoPayStatusPO.setPayStatusList(payStatusList);
        List<ApplyPayInfoPO> applyPayInfoPOS = applyPayInfoMapper.getListByPayStatus(applyPayInfoPayStatusPO);
        // This try spans the whole loop. An exception on one record ends the run with "8888" and
        // no description, leaves later records untouched and keeps earlier commits in place.
        try {
            if (!CollectionUtils.isEmpty(applyPayInfoPOS)) {
                for (ApplyPayInfoPO applyPayInfoPO : applyPayInfoPOS) {
                    //调用支付查询接口
                    PayProAbleQueryOrderStatusAbilityReqBo orderStatusAbilityReqBo = new PayProAbleQueryOrderStatusAbilityReqBo();
                    // Fixed query flag and business code. The original order id is the payno with
                    // a "PAYMENT-" prefix, so payno P100 becomes PAYMENT-P100.
                    orderStatusAbilityReqBo.setRealQueryFlag("1");
                    orderStatusAbilityReqBo.setBusiCode("D500");
                    orderStatusAbilityReqBo.setOriOrderId("PAYMENT-" + applyPayInfoPO.getPayno());
                    log.info("查询支付中心入参:" + JSON.toJSONString(orderStatusAbilityReqBo));
                    PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatus(orderStatusAbilityReqBo);
                    log.info("查询支付中心出参:" + JSON.toJSONString(orderStatusAbilityRspBo));
                    // A null reply throws here and ends the run through the outer catch. A reply
                    // with any other code skips the record without writing anything.
                    if ("0000".equals(orderStatusAbilityRspBo.getRespCode())) {
                        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(applyPayInfoPO.getPayno());
                        if (CollectionUtils.isEmpty(applyDetails)) {
                            // The raw payment reply is kept in the payment log when no apply
                            // details are found, and the next record is checked.
                            saveLog(SERVICE_NAME_DECODE, JSON.toJSONString(orderStatusAbilityRspBo), null);
                            continue;
                        }

                        // Payable numbers keep the apply-detail order and any duplicates. The same
                        // list drives both the per-payable updates and the notify request.
                        List<String> payableNos = new ArrayList<>(applyDetails.size());
                        applyDetails.forEach(applyDetail -> payableNos.add(applyDetail.getPayableNo()));

                        //批量查询对账单
                        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListByIds(payableNos);
                        // Missing payables are logged the same way as missing apply details, and
                        // nothing is updated.
                        if (CollectionUtils.isEmpty(payableDetailPOS)) {
                            saveLog(SERVICE_NAME_DECODE, JSON.toJSONString(orderStatusAbilityRspBo), null);
                            continue;
                        }

                        //校验成功后，计入数据库,更新数据库
                        TransactionStatus txStatus = dataSourceTransactionManager.getTransaction(new DefaultTransactionDefinition());
                        try {
                            updatePayStatus(orderStatusAbilityRspBo, applyPayInfoPO.getPayno(), payableNos, JSON.toJSONString(orderStatusAbilityRspBo));
                            dataSourceTransactionManager.commit(txStatus);
                        } catch (RuntimeException e) {
                            // If the commit itself threw, the status is already completed and a
                            // second rollback would be rejected, hence the check. The exception is
                            // rethrown to the outer catch.
                            if (!txStatus.isCompleted()) {
                                dataSourceTransactionManager.rollback(txStatus);
                            }
                            throw e;
                        }

                        //调用uoc状态回写
                        if (SUCCESS.equals(orderStatusAbilityRspBo.getPayStatus())) {
                            // The first payable detail stands for the whole record when the
                            // order-center request is built.
                            notifyUoc(orderStatusAbilityRspBo, payableNos, rspBO, payableDetailPOS.get(0));
                        }

                    }
                }
            }
        } catch (Exception e) {
            rspBO.setRespCode("8888");
            return rspBO;
        }

        rspBO.setRespCode("0000");
        return rspBO;
    }

    /**
     * Builds the order-center request from one payable detail. It sets that detail's order id as
     * its order id list, sums payable amounts through querysumAmtByOrderId, and subtracts the
     * refund flow found by purchase order code. For example, a summed payable of 100.00 and a
     * refund of 30.00 give a total fee of "70.00"; with no refund flow the fee stays "100.00". An
     * empty sum result throws on get(0) and reaches the outer catch after the status update has
     * already committed.
     */
    private void notifyUoc(PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo, List<String> payableNos, GetCallBackPayStatusRspBO rspBO, PayableDetailPO payableDetailPO) {
        PebExtPayResultReqBO extPayResultReqBO = new PebExtPayResultReqBO();
        extPayResultReqBO.setBusiCode("D500");
        List<Long> orders = new ArrayList<>();
        orders.add(payableDetailPO.getOrderId());
        // This writes onto the caller's payable detail object, which then serves as the query
        // parameter.
        payableDetailPO.setOrderIdList(orders);
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.querysumAmtByOrderId(payableDetailPO);
        //计算退款
        PaymentFlowInfo refundFlowInfo = paymentFlowInfoMapper.selectByOrderCodeRefund(payableDetailPO.getPurchaseOrderCode());
        log.info("计算退款" + refundFlowInfo);
        extPayResultReqBO.setTotalFee(payableDetailPOS.get(0).getPayableAmt().subtract(refundFlowInfo == null ? BigDecimal.ZERO : refundFlowInfo.getOrderAmt()).toString());
        extPayResultReqBO.setPayableNos(payableNos);
        // The order id goes on the request only when present; the total fee and payable numbers
        // are set either way.
        if (payableDetailPO.getOrderId() != null) {
            extPayResultReqBO.setOrderId(payableDetailPO.getOrderId().toString());
        }
        log.info("调用订单中心服务 ：入参 " + extPayResultReqBO);
        PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(extPayResultReqBO);
        log.info("调用订单中心服务 ：出参 " + pebExtPayResultRspBO);
        // A null reply counts as FAILURE. The response holds a single notify result, so with
        // several records the last one notified wins.
        if (pebExtPayResultRspBO != null && SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
            rspBO.setNotifyResult(SUCCESS);
        } else {
            rspBO.setNotifyResult(FAILURE);
        }
    }


    /**
     * Writes the payment outcome to the apply-pay record and its apply details, both keyed by
     * payNo, to each payable by number, and to the flow row matched by the reply's out order id.
     * It runs inside the caller's transaction and has no commit of its own.
     */
    private void updatePayStatus(PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo, String payNo, List<String> payableNos, String content) {
        // Starts from success. A pay status other than "SUCCESS" switches to a failed pay status
        // and a pending payable status.
        String payStatus = PayResultStatus.SUCCESS.getCode();
        String payableStatus = PayableStatus.SUCCESS.getCode();
        if (!SUCCESS.equals(orderStatusAbilityRspBo.getPayStatus())) {
            payStatus = PayResultStatus.FAILED.getCode();
            payableStatus = PayableStatus.PENDING.getCode();
        }

        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        applyPayInfoPO.setPayStatus(payStatus);
        applyPayInfoPO.setPayno(payNo);
        applyPayInfoPO.setPayMathod(orderStatusAbilityRspBo.getPayMethod());
        applyPayInfoPO.setRemark(orderStatusAbilityRspBo.getPayStatusMsg());
        applyPayInfoMapper.updateStatus(applyPayInfoPO);

        ApplyDetail applyDetail = new ApplyDetail();
        applyDetail.setApplyNo(payNo);
        applyDetail.setStatus(payStatus);
        applyDetailMapper.updateByApplyNo(applyDetail);

        // One update per payable number, in list order. The whole set is undone if a later
        // statement throws a runtime exception.
        for (String payableNo : payableNos) {
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            payableDetailPO.setPayableNo(payableNo);
            payableDetailPO.setPayableStatus(payableStatus);
            payableDetailMapper.updateCallBackResultByNo(payableDetailPO);
        }

        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        paymentFlowInfo.setOutOrderId(orderStatusAbilityRspBo.getOutOrderId());
        // The flow's payment status takes the reply's response code, which is always "0000" here
        // because the caller reaches this method only on that code.
        paymentFlowInfo.setPaymentStatus(orderStatusAbilityRspBo.getRespCode());
        paymentFlowInfo.setPaymentFlowId(orderStatusAbilityRspBo.getPayNotifyTransId());
        paymentFlowInfo.setPayOrderId(orderStatusAbilityRspBo.getPayOrderId());
        paymentFlowInfo.setResultJson(content);
        paymentFlowInfo.setPayType(orderStatusAbilityRspBo.getPayMethod());
        // The channel is written only when the reply names a payment institution; otherwise it is
        // left unset.
        if (null != orderStatusAbilityRspBo.getPaymentInsId()) {
            if (PayChannel.PAY_OFFLINE.getCode().equals(orderStatusAbilityRspBo.getPaymentInsId())) {
                paymentFlowInfo.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
            } else {
                paymentFlowInfo.setPayChannel(orderStatusAbilityRspBo.getPaymentInsId());
            }
        }
        // Pay time comes from this method's clock, not from the payment reply.
        paymentFlowInfo.setPayTime(new Date());
        paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
    }


    /**
     * Writes one payment log row in a REQUIRES_NEW transaction, suspending any active one, so the
     * log commits on its own. Any failure is rolled back and swallowed, so a logging error never
     * stops the batch. Both callers pass a null response JSON.
     */
    private void saveLog(String serviceName, String reqJson, String rspJson) {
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
            dataSourceTransactionManager.rollback(status);
        }
    }
}
