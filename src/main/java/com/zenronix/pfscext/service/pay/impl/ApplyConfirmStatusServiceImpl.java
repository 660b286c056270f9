/*
 * Runs two confirmation steps over payment flow rows and forwards them to external pay services.
 * ConfirmStatusZH reads flow rows for the ZH_BF method and sends each one to
 * ChinaBankRealPayAbilityService. It collects the rows answered with code "0000" and then updates
 * those flow rows and their apply-pay records in one batch through updatePayMethod.
 * ConfirmStatusCQT handles only the first flow row found for a request: it draws a new order
 * number from BillSNService, calls the PayPro service, and stores that number on the row when the
 * result is SUBMITTED.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.payment.pay.ability.ChinaBankRealPayAbilityService;
import com.zenronix.payment.pay.ability.PayProRealPayAbilityService;
import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProRealPayAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRealPayAbilityServiceRspBo;
import com.zenronix.pfscext.api.pay.ApplyConfirmStatusService;
import com.zenronix.pfscext.api.pay.bo.ConfirmStatusReqBO;
import com.zenronix.pfscext.api.pay.bo.ConfirmStatusRsqBO;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.util.ArrayList;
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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.ApplyConfirmStatusService")
public class ApplyConfirmStatusServiceImpl implements ApplyConfirmStatusService {
    /**
     * Both loggers share one category; ConfirmStatusCQT writes its guarded info messages to this
     * one, and everything else goes to logger.
     */
    private static final Logger log = LoggerFactory.getLogger(ApplyConfirmStatusServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(ApplyConfirmStatusServiceImpl.class);


    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private ChinaBankRealPayAbilityService chinaBankRealPayAbilityService;

    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Autowired
    private PayProRealPayAbilityService payProRealPayAbilityService;

    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    @Autowired
    private BillSNService billSNService;

    /**
     * Compared with the PayPro response's realPayStatus; any other status, or a null response,
     * makes ConfirmStatusCQT throw.
     */
    private static final String SUBMITTED = "SUBMITTED";

    private static final String success = "success";

    @Value("${PAY_RESULT_CALL_BACK:http://}")
    private String PAY_RESULT_CALL_BACK;

    /**
     * 中行保付查询，由定时任务触发
     */

    @PostMapping("ConfirmStatusZH")
    public ConfirmStatusRsqBO ConfirmStatusZH() {
        logger.info("开始执行中行确认付款状态定时任务============================================");
        ConfirmStatusRsqBO confirmStatusRsqBO=new ConfirmStatusRsqBO();
        // The time flag is fixed at "1" and the apply number is null here, while ConfirmStatusCQT
        // takes both from the request.
        String payMathodList=PayMethod.ZH_BF.getCode();
        String timeFlag = "1";
        List<PaymentFlowInfo> paymentFlowInfos =paymentFlowInfoMapper.getListByConfirmStatusExceed(payMathodList,timeFlag,null);
        if (CollectionUtils.isEmpty(paymentFlowInfos)){
            return confirmStatusRsqBO;
        }
        // Filled in step: each accepted row adds its pay number here and its full out order id
        // below, so the two lists always have the same length.
        List<String> successPayNos=new ArrayList<>();
        List<String> outOrderIds=new ArrayList<>();
        try {
            // The first exception in any iteration ends the loop, so rows after it are not sent in
            // this run.
            paymentFlowInfos.forEach(flowInfo->{
                ChinaBankRealPayAbilityReqBo chinaBankRealPayAbilityReqBo=new ChinaBankRealPayAbilityReqBo();
                chinaBankRealPayAbilityReqBo.setBusiCode(flowInfo.getBusiCode());
                // The merchant comes from the flow row itself, whereas ConfirmStatusCQT takes it
                // from the org merchant config.
                chinaBankRealPayAbilityReqBo.setMerchantId(flowInfo.getMerchantId().toString());
                // The request carries ZH_SF even though the rows were selected as ZH_BF;
                // updatePayMethod later writes the same ZH_SF code onto the accepted rows.
                chinaBankRealPayAbilityReqBo.setPayMethod(PayMethod.ZH_SF.getCode());
                chinaBankRealPayAbilityReqBo.setOutOrderId(flowInfo.getOutOrderId());
                // The amount is scaled by 100 and truncated, not rounded: 12.345 becomes 1234.500
                // and is sent as "1234".
                BigDecimal refundAmtB=flowInfo.getOrderAmt().multiply(new BigDecimal(100));
                chinaBankRealPayAbilityReqBo.setTotalFee(refundAmtB.setScale(0, BigDecimal.ROUND_DOWN).toString());
                logger.info("调用支付中心中行保付服务，入参"+chinaBankRealPayAbilityReqBo);
                ChinaBankRealPayAbilityRspBo chinaBankRealPayAbilityRspBo =chinaBankRealPayAbilityService.realPay(chinaBankRealPayAbilityReqBo);
                logger.info("调用支付中心中行保付服务，出参"+JSON.toJSONString(chinaBankRealPayAbilityRspBo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
                // Only "0000" counts as accepted; rows with a null response or any other code are
                // left unchanged.
                if (null != chinaBankRealPayAbilityRspBo&&"0000".equals(chinaBankRealPayAbilityRspBo.getRespCode())){
                    // The pay number is the segment after the first hyphen, so "PAYMENT-1001"
                    // yields "1001". An id with no hyphen throws ArrayIndexOutOfBoundsException,
                    // which reaches the catch below just like a failed call.
                    String[] split = flowInfo.getOutOrderId().split("-");
                    successPayNos.add(split[1]);
                    outOrderIds.add(flowInfo.getOutOrderId());
                }
            });
        }catch (Exception e){
            // If a later call fails, the rows the bank already accepted are still written, in a
            // new transaction of their own, so that write commits or rolls back apart from any
            // transaction around the caller. A failure in that write is rolled back and logged,
            // and the original error is thrown either way.
            if (!CollectionUtils.isEmpty(successPayNos)&&!CollectionUtils.isEmpty(outOrderIds)){
                DefaultTransactionDefinition def = new DefaultTransactionDefinition();
                def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
                TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
                try {
                    updatePayMethod(successPayNos, outOrderIds,PayMethod.ZH_SF.getCode(),confirmStatusRsqBO);
                    dataSourceTransactionManager.commit(status);
                }catch (Exception ex){
                    logger.error("中行保付已受理记录更新失败，outOrderIds=" + outOrderIds + "，payNos=" + successPayNos, ex);
                    dataSourceTransactionManager.rollback(status);
                }
            }
            // Only the message of the caught exception is passed on, under code "18000"; the
            // exception itself is not attached.
            throw new PfscExtBusinessException("18000",e.getMessage());
        }
        // On the normal path the batch update runs once, after every call has finished, and
        // without the separate transaction used in the catch path.
        if (!CollectionUtils.isEmpty(successPayNos)&&!CollectionUtils.isEmpty(outOrderIds)){
            updatePayMethod(successPayNos, outOrderIds,PayMethod.ZH_SF.getCode(),confirmStatusRsqBO);
        }
        return confirmStatusRsqBO;
    }


    /**
     * 财企通发起二次付款
     */
    @Override
    @PostMapping("ConfirmStatusCQT")
    public ConfirmStatusRsqBO ConfirmStatusCQT(@RequestBody ConfirmStatusReqBO reqBO) {
        logger.info("开始执行财企通发起二次付款============================================");
        ConfirmStatusRsqBO confirmStatusRsqBO=new ConfirmStatusRsqBO();
        String payMathodList=PayMethod.ZHCQT.getCode();
        // The time flag and apply number come from the request, so the caller controls which rows
        // are selected.
        List<PaymentFlowInfo> paymentFlowInfos =paymentFlowInfoMapper.getListByConfirmStatusExceed(payMathodList,reqBO.getTimeFlag(),reqBO.getApplyNo());
        // The config is checked before the flow list, so a missing config returns an empty
        // response even when matching rows exist; neither early return raises an error.
        OrgMerchantConfigPO orgMerchantConfigPO=orgMerchantConfigMapper.selectByOrgId(reqBO.getOrgId());
        if(null==orgMerchantConfigPO){
            if(log.isInfoEnabled())
                log.info("请先配置商户信息");
            return confirmStatusRsqBO;
        }
        if (CollectionUtils.isEmpty(paymentFlowInfos)){
            if(log.isInfoEnabled())
                log.info("查不到对应流水");
            return confirmStatusRsqBO;
        }
        // Only the first row is paid; any further rows in the list are not touched by this call.
        PaymentFlowInfo paymentFlowInfo=paymentFlowInfos.get(0);

        PayProRealPayAbilityServiceReqBo payProRealPayAbilityServiceReqBo=new PayProRealPayAbilityServiceReqBo();
        payProRealPayAbilityServiceReqBo.setBusiCode(paymentFlowInfo.getBusiCode());
        payProRealPayAbilityServiceReqBo.setMerchantId(orgMerchantConfigPO.getMerchantId().toString());
        payProRealPayAbilityServiceReqBo.setPayMethod(PayMethod.ZHCQT_SF.getCode());
        // The original out order id ties this second payment to the earlier one, while the new out
        // order id below is freshly generated.
        payProRealPayAbilityServiceReqBo.setOriOutOrderId(paymentFlowInfo.getOutOrderId());
        payProRealPayAbilityServiceReqBo.setNotifyUrl(paymentFlowInfo.getAsynUrl());
        // A sequence value of 1001 gives the new out order id "PAYMENT-1001", the same hyphenated
        // form that ConfirmStatusZH splits.
        Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
        StringBuffer payOrderNo = new StringBuffer();
        payOrderNo.append("PAYMENT-").append(payno);
        payProRealPayAbilityServiceReqBo.setOutOrderId(payOrderNo.toString());
        logger.info("调用支付中心财企通实付服务，入参"+payProRealPayAbilityServiceReqBo);
        PayProRealPayAbilityServiceRspBo payProRealPayAbilityServiceRspBo =payProRealPayAbilityService.dealRealPay(payProRealPayAbilityServiceReqBo);
        logger.info("调用支付中心财企通实付服务，出参"+payProRealPayAbilityServiceRspBo);
        if (null != payProRealPayAbilityServiceRspBo &&SUBMITTED.equals(payProRealPayAbilityServiceRspBo.getRealPayStatus())){
            // Only the fields set here are passed to the update: the original out order id, the
            // new order number stored as extJson, and the config's merchant id, which is parsed
            // back from the request string.
            PaymentFlowInfo paymentFlowInfo1=new PaymentFlowInfo();
            paymentFlowInfo1.setOutOrderId(paymentFlowInfo.getOutOrderId());
            paymentFlowInfo1.setExtJson(payOrderNo.toString());
            paymentFlowInfo1.setMerchantId(Long.parseLong(payProRealPayAbilityServiceReqBo.getMerchantId()));
            paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo1);
            return confirmStatusRsqBO;
        }
        // The response's respDesc becomes the error description; when the response itself is null,
        // the description is null.
        throw new PfscExtBusinessException("18000",null == payProRealPayAbilityServiceRspBo ? null : payProRealPayAbilityServiceRspBo.getRespDesc());
    }


    /**
     * Writes the pay method code in two steps: first to the payType of the flow rows matched by
     * out order id, then to payMathod on the apply-pay rows matched by pay number. Only the second
     * update's count goes into the response, so 3 updated rows give "成功条数+ 3".
     */
    private void updatePayMethod(List<String> applyNos,List<String> outOrderIds,String code,ConfirmStatusRsqBO confirmStatusRsqBO){
        PaymentFlowInfo paymentFlowInfo=new PaymentFlowInfo();
        paymentFlowInfo.setOutOrderIds(outOrderIds);
        paymentFlowInfo.setPayType(code);
        paymentFlowInfoMapper.updateBatchByOutOrderId(paymentFlowInfo);
        ApplyPayInfoPO applyPayInfoPO=new ApplyPayInfoPO();
        applyPayInfoPO.setPayNos(applyNos);
        applyPayInfoPO.setPayMathod(code);
        int i=applyPayInfoMapper.updateStatusBatch(applyPayInfoPO);
        confirmStatusRsqBO.setRespDesc("成功条数+ "+i);
    }

}
