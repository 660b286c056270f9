/*
 * Receives an encoded payment-result callback over HTTP, decodes it with the configured publicKey
 * and parses it into a FscPayableCallBackBO. Callbacks whose result code is not SUCCESS are logged
 * and end there. For the remaining callbacks, the pay method picks the path. ZHCQT_SF and GYLJR go
 * to updatePayMethod. OFFLINE_PAY returns at once. Any other method looks up apply details,
 * payables and the apply record by pay number, rewrites their statuses, optionally notifies the
 * order center, and flags the linked bill applications. saveLog writes each payment_log row in its
 * own REQUIRES_NEW transaction.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;
import com.zenronix.payment.pay.sdk.PayCenterUtils;
import com.zenronix.pfscext.api.busi.FscPayableCallBackUocService;
import com.zenronix.pfscext.api.busi.bo.FscPayableCallBackBO;
import com.zenronix.pfscext.api.busi.bo.FscPayableCallBackUocReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayableCallBackUocRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;
import com.zenronix.pfscext.utils.DateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 财务应用-UOC电子支付回调实现类
 */
@RestController
@RequestMapping(path = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscPayableCallBackUocService"})
public class FscPayableCallBackUocServiceImpl implements FscPayableCallBackUocService {

    private static final Logger log = LoggerFactory.getLogger(FscPayableCallBackUocServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(FscPayableCallBackUocServiceImpl.class);
    // Passed with the encoded request content to PayCenterUtils.deCode; the result is parsed as
    // the callback JSON.
    @Value("${publicKey}")
    private String publicKey;
    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;
    @Autowired
    private PaymentLogMapper paymentLogMapper;
    // Used only by saveLog to open a separate transaction for each log row.
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private FscPebExtFscPayResultExternalService fscPebExtFscPayResultExternalService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    // Tags payment_log rows: the ENCRY name marks the raw request, and the DECODE name marks
    // decoded content of callbacks that were rejected or matched nothing.
    private static final String SERVICE_NAME_DECODE = "FscPayableCallBackUoc-decode";
    private static final String SERVICE_NAME_ENCRY = "FscPayableCallBackUoc-encry";
    // Compared with the callback result code and the order center result code, and also written as
    // notifyResult.
    private static final String SUCCESS = "SUCCESS";
    private static final String FAILURE = "FAILURE";

    // Defaults to true when the property is absent; when false, statuses and bill flags are still
    // updated but the order center is not called.
    @Value("${PAY_CALL_BACK_NOTIFY_UOC_ENABLE:true}")
    private boolean PAY_CALL_BACK_NOTIFY_UOC_ENABLE;

    /**
     * 财务应用-电子支付回调
     */
    @Override
    @PostMapping("dealCallBack")
    public FscPayableCallBackUocRspBO dealCallBack(@RequestBody FscPayableCallBackUocReqBO reqBO) {
        // Returned on every path; notifyResult is set only when notifyUoc runs, so early returns
        // send it unset.
        FscPayableCallBackUocRspBO rspBO = new FscPayableCallBackUocRspBO();
        // 1、1解密回调信息
        String content = PayCenterUtils.deCode(reqBO.getContent(), publicKey);
        // The raw request is logged after decoding and before the result code is checked, so
        // accepted and rejected callbacks both leave an ENCRY row.
        saveLog(SERVICE_NAME_ENCRY, JSON.toJSONString(reqBO), null);
        // 1、2解析回调内容，失败时记录解密后的内容
        FscPayableCallBackBO fscPayableCallBackBO = JSON.parseObject(content, FscPayableCallBackBO.class);
        // Only a SUCCESS result reaches the status tables; any other code logs the decoded content
        // and returns.
        if (!SUCCESS.equals(fscPayableCallBackBO.getResultCode())) {
            saveLog(SERVICE_NAME_DECODE, content, null);
            return rspBO;
        }
        logger.info("二次回调入参："+JSONObject.toJSONString(fscPayableCallBackBO));
        logger.info(fscPayableCallBackBO.toString());
        //2、-----------------------------------------接收平台2次回调----------------------------------------------
        //2、0二次支付：财企通支付接口回调
        String payNo = fscPayableCallBackBO.getOutOrderId().replaceAll("PAYMENT-", "");
        // payNo is outOrderId with every "PAYMENT-" removed, so "PAYMENT-1001" gives "1001". For
        // ZHCQT_SF and GYLJR, only the method and channel are recorded; no status update,
        // order-center call or bill flag follows.
        if(PayMethod.ZHCQT_SF.getCode().equals(fscPayableCallBackBO.getPayMethod())||PayMethod.GYLJR.getCode().equals(fscPayableCallBackBO.getPayMethod())){
            logger.info("财企通二次支付回调了");
            updatePayMethod(fscPayableCallBackBO, payNo);
            return rspBO;
        }
        // Offline payments change nothing; the only trace is the ENCRY log row.
        if(PayMethod.OFFLINE_PAY.getCode().equals(fscPayableCallBackBO.getPayMethod())){
            return rspBO;
        }
         //2、1查询申请明细,不存在不进行回调
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(payNo);
        // The three lookups below must all find data before anything is written; each miss logs
        // the decoded content and returns.
        if(CollectionUtils.isEmpty(applyDetails)) {
            saveLog(SERVICE_NAME_DECODE, content, null);
            return rspBO;
        }
        // Payable numbers keep apply-detail order, and duplicates are not removed.
        List<String> payableNos = new ArrayList<>(applyDetails.size());
        applyDetails.forEach(applyDetail -> {
            payableNos.add(applyDetail.getPayableNo());
        });
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListByIds(payableNos);
        if(CollectionUtils.isEmpty(payableDetailPOS)) {
            saveLog(SERVICE_NAME_DECODE, content, null);
            return rspBO;
        }
        ApplyPayInfoPO applyPayInfoPO=applyPayInfoMapper.getModelById(payNo);
        if (null==applyPayInfoPO){
            saveLog(SERVICE_NAME_DECODE, content, null);
            return rspBO;
        }
        // 2、2更新支付申请单，申请明细，应付单和支付流水信息
        updatePayStatus(fscPayableCallBackBO, payNo, payableNos, content);
        // 2、3通知订单中心支付结果
        if (PAY_CALL_BACK_NOTIFY_UOC_ENABLE) {
            // Only the first payable supplies the order id and purchase order code for the total
            // fee, while every payable number is sent.
            notifyUoc(content, reqBO, payableNos, rspBO, payableDetailPOS.get(0));
        }
        // Runs whether notification is disabled, failed or succeeded.
        updateBillApplyInfo(payableDetailPOS);
        return rspBO;
    }

    // 更新开票申请的支付标记
    private void updateBillApplyInfo(List<PayableDetailPO> payableDetailPOS) {
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            // Payables without an applyNo are skipped, and payables sharing one applyNo repeat the
            // same update.
            if(!StringUtils.isEmpty(payableDetailPO.getApplyNo())){
                BillApplyInfo billApplyInfo =new BillApplyInfo();
                billApplyInfo.setApplyNo(payableDetailPO.getApplyNo());
                // The selective update writes only the apply number key and isPay 2, leaving the
                // bill application's other columns as they are.
                billApplyInfo.setIsPay(2);
                billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfo);
            }
        }
    }

    /**
     * 二次支付回调修改支付流水信息和申请支付单信息
     */
    private void updatePayMethod(FscPayableCallBackBO fscPayableCallBackBO, String payNo) {
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        // The flow row is matched by extJson equal to the full outOrderId, prefix included.
        paymentFlowInfo.setExtJson(fscPayableCallBackBO.getOutOrderId());
        paymentFlowInfo.setPayType(fscPayableCallBackBO.getPayMethod());
        // When paymentInsId is null the channel stays unset and is not written.
        if (null != fscPayableCallBackBO.getPaymentInsId()) {
            if(PayChannel.PAY_OFFLINE.getCode().equals(fscPayableCallBackBO.getPaymentInsId())){
                paymentFlowInfo.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
            }else{
                paymentFlowInfo.setPayChannel(fscPayableCallBackBO.getPaymentInsId().toString());
            }
        }
        paymentFlowInfoMapper.updateByExtJson(paymentFlowInfo);
        // The row just updated is read back through the same extJson to get its own outOrderId.
        PaymentFlowInfo paymentFlowInfo1 = paymentFlowInfoMapper.qryPaymentFlowByExtJson(fscPayableCallBackBO.getOutOrderId());
        // The stored outOrderId must contain a "-"; the segment after the first one is used as
        // payno, so "PAYMENT-1001" splits into "PAYMENT" and "1001".
        String[]  split = paymentFlowInfo1.getOutOrderId().split("-");
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        applyPayInfoPO.setOperatorId(null);
        applyPayInfoPO.setPayno(split[1]);
        applyPayInfoPO.setPayMathod(fscPayableCallBackBO.getPayMethod());
        // Only the pay method is written to the apply record here; its pay status is left as it
        // was.
        applyPayInfoMapper.updateStatus(applyPayInfoPO);
    }

    /**
     * 日志入库（独立事务）
     */
    private void saveLog(String encry, String reqJson, String rspJson) {
        // REQUIRES_NEW commits the log row apart from any surrounding transaction. Insert errors
        // are logged, rolled back and swallowed, so logging never breaks the callback.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        try {
            PaymentLog paymentLog = new PaymentLog();
            paymentLog.setServiceName(encry);
            paymentLog.setReqJson(reqJson);
            paymentLog.setRspJson(rspJson);
            paymentLog.setCreateDate(new Date());
            paymentLogMapper.insert(paymentLog);
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            // The full request and response text goes to the error log so the lost row can be
            // traced.
            log.error("保存支付日志失败,serviceName：" + encry + ",请求报文：" + reqJson + ",响应报文：" + rspJson, e);
            dataSourceTransactionManager.rollback(status);
        }
    }

    /**
     * 更新支付申请单、申请明细、应付单以及支付流水信息
     */
    private void updatePayStatus(FscPayableCallBackBO fscPayableCallBackBO, String payNo, List<String> payableNos, String content) {
        // Status pair from the result code: SUCCESS gives PayResultStatus.SUCCESS with
        // PayableStatus.SUCCESS, and any other code gives FAILED with PENDING.
        String payStatus = PayResultStatus.SUCCESS.getCode();
        String payableStatus = PayableStatus.SUCCESS.getCode();
        if (!SUCCESS.equals(fscPayableCallBackBO.getResultCode())) {
            payStatus = PayResultStatus.FAILED.getCode();
            payableStatus = PayableStatus.PENDING.getCode();
        }
        // The apply record keyed by payno receives the status, the method, resultMsg as remark,
        // paymentInsId as channel and payNotifyTransId as ssn.
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        applyPayInfoPO.setPayStatus(payStatus);
        applyPayInfoPO.setPayno(payNo);
        applyPayInfoPO.setPayMathod(fscPayableCallBackBO.getPayMethod());
        applyPayInfoPO.setRemark(fscPayableCallBackBO.getResultMsg());
        if (null != fscPayableCallBackBO.getPaymentInsId()) {
            applyPayInfoPO.setPayChannel(fscPayableCallBackBO.getPaymentInsId().toString());
        }
        applyPayInfoPO.setSsn(fscPayableCallBackBO.getPayNotifyTransId());
        applyPayInfoMapper.updateStatus(applyPayInfoPO);
        ApplyDetail applyDetail = new ApplyDetail();
        // One call updates all apply details whose applyNo equals payNo, the same key used by
        // selectPayableList.
        applyDetail.setApplyNo(payNo);
        applyDetail.setStatus(payStatus);
        applyDetailMapper.updateByApplyNo(applyDetail);
        // Each payable is updated by its own number with the payable status, not the apply status.
        for (String payableNo : payableNos) {
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            payableDetailPO.setPayableNo(payableNo);
            payableDetailPO.setPayableStatus(payableStatus);
            payableDetailMapper.updateCallBackResultByNo(payableDetailPO);
        }
        // The flow row is matched by the full outOrderId with its prefix, unlike the apply tables
        // keyed by payNo. It stores the raw result code and the decoded JSON.
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        paymentFlowInfo.setOutOrderId(fscPayableCallBackBO.getOutOrderId());
        paymentFlowInfo.setPaymentStatus(fscPayableCallBackBO.getResultCode());
        paymentFlowInfo.setPaymentFlowId(fscPayableCallBackBO.getPayNotifyTransId());
        paymentFlowInfo.setPayOrderId(fscPayableCallBackBO.getPayOrderId());
        paymentFlowInfo.setResultJson(content);
        paymentFlowInfo.setPayType(fscPayableCallBackBO.getPayMethod());
        if (null != fscPayableCallBackBO.getPaymentInsId()) {
            if(PayChannel.PAY_OFFLINE.getCode().equals(fscPayableCallBackBO.getPaymentInsId())){
                paymentFlowInfo.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
            }else{
                paymentFlowInfo.setPayChannel(fscPayableCallBackBO.getPaymentInsId().toString());
            }
        }
        // Pay time defaults to now and is replaced by tradeTime when it parses as yyyyMMddHHmmss;
        // a parse error is logged and the current time stays.
        paymentFlowInfo.setPayTime(new Date());
        String tradeTime = fscPayableCallBackBO.getTradeTime();
        if (StringUtils.hasText(tradeTime)) {
            try {
                Date payTime = DateUtil.strToDate(tradeTime, "yyyyMMddHHmmss");
                if (payTime != null) {
                    paymentFlowInfo.setPayTime(payTime);
                }
            } catch (Exception e) {
                log.error("支付中心时间读取错误：{}", tradeTime);
            }
        }
        paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
    }

    private void notifyUoc(String content, FscPayableCallBackUocReqBO reqBO, List<String> payableNos,
                           FscPayableCallBackUocRspBO rspBO, PayableDetailPO payableDetailPO) {
        // The order center request is parsed from the same decoded JSON, then given the original
        // encoded content and busiCode.
        PebExtPayResultReqBO extPayResultReqBO = JSON.parseObject(content, PebExtPayResultReqBO.class);
        extPayResultReqBO.setContent(reqBO.getContent());
        extPayResultReqBO.setBusiCode(reqBO.getBusiCode());

        // 得到总金额
        List<Long> orders = new ArrayList<>();
        // The first payable's order id is wrapped in a one-element list, and the first row of the
        // sum query supplies payableAmt.
        orders.add(payableDetailPO.getOrderId());
        payableDetailPO.setOrderIdList(orders);
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.querysumAmtByOrderId(payableDetailPO);

        // A refund flow found by purchase order code lowers the total, and none counts as zero.
        // For example, 500.00 payable minus 120.00 refunded sends totalFee "380.00".
        PaymentFlowInfo paymentFlowInfo1 = paymentFlowInfoMapper.selectByOrderCodeRefund(payableDetailPO.getPurchaseOrderCode());
        logger.info("计算退款"+paymentFlowInfo1);
        extPayResultReqBO.setTotalFee(payableDetailPOS.get(0).getPayableAmt()
                .subtract(paymentFlowInfo1 == null ? BigDecimal.ZERO : paymentFlowInfo1.getOrderAmt())
                .toString());
        extPayResultReqBO.setPayableNos(payableNos);
        logger.info("调用订单中心服务 ：入参 " + extPayResultReqBO);
        PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(extPayResultReqBO);
        logger.info("调用订单中心服务 ：出参 " + pebExtPayResultRspBO);
        // A null response or any code other than SUCCESS is reported as FAILURE; status updates
        // already written stay in place.
        if (pebExtPayResultRspBO != null && SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
            rspBO.setNotifyResult(SUCCESS);
        } else {
            rspBO.setNotifyResult(FAILURE);
        }
    }
}
