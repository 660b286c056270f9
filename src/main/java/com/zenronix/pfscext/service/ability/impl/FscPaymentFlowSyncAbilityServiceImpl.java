/*
 * Records a payment or refund flow sent by either the bill system or the group ERP, through two
 * POST endpoints that follow the same path. Each request is validated first, then turned into an
 * out-order id, and a Redis lock is taken on that id. The request is copied into one shared busi
 * request and handed to FscPaymentFlowInfoAddBusiService. Bill-system requests are first filled in
 * from the payment center's order status, while ERP requests get fixed CNERP pay type and channel
 * codes. Any failure comes back as response code 18000 with a reason, not as a thrown error.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.pfscext.api.ability.FscPaymentFlowSyncAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscBillSystemPaymentFlowInfoAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscBillSystemPaymentFlowInfoAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCnerpPaymentFlowInfoAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCnerpPaymentFlowInfoAbilityRspBO;
import com.zenronix.pfscext.api.busi.FscPaymentFlowInfoAddBusiService;
import com.zenronix.pfscext.api.busi.bo.FscPaymentFlowInfoAddBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPaymentFlowInfoAddBusiRspBO;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.RedisLock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 付款交易记录同步服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPaymentFlowSyncAbilityService")
public class FscPaymentFlowSyncAbilityServiceImpl implements FscPaymentFlowSyncAbilityService {

    private static final Logger log = LoggerFactory.getLogger(FscPaymentFlowSyncAbilityServiceImpl.class);


    /**
     * One lock client serves both endpoints. The key prefixes differ, so bill and ERP requests
     * never share a lock key.
     */
    @Resource
    private RedisLock redisLock;

    @Resource
    private FscPaymentFlowInfoAddBusiService fscPaymentFlowInfoAddBusiService;

    /**
     * Used only by initPayInfo, so only the bill-system path asks the payment center for status.
     */
    @Resource
    private FscPayProAbleQueryOrderStatusAbilityService fscPayProAbleQueryOrderStatusAbilityService;

    /**
     * 票据系统-新增交易记录
     */
    @Override
    @PostMapping("addBillSystemPaymentFlowInfo")
    public FscBillSystemPaymentFlowInfoAbilityRspBO addBillSystemPaymentFlowInfo(@RequestBody FscBillSystemPaymentFlowInfoAbilityReqBO reqBo) {
        // The success response built here is returned only on failure paths, after its code and
        // description are changed. A successful add returns a new response converted from the busi
        // result.
        FscBillSystemPaymentFlowInfoAbilityRspBO rspBo = FscRu.success(FscBillSystemPaymentFlowInfoAbilityRspBO.class);
        // Validation gathers every problem before returning. For a blank payApplyNo and a null
        // payTime the description becomes "入参校验不通过：付款单号不能为空;支付时间不能为空".
        List<String> errorList = parameterValidationBill(reqBo);
        if (errorList.size() > 0) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("入参校验不通过："+String.join(";", errorList));
            return rspBo;
        }
        //拼接外部单据号
        String outOrderId = getBillOutOrderId(reqBo);
        // Example: flowFlag equal to BILL_SYS_PAY's code, payApplyNo "P100" and inspectionId 7
        // give the key "FSC_BILL_SYSTEM_PAYMENT_FLOW_LOCK_PREFIX_BILL_PAYMENT-P100-7".
        String redisLockKey = "FSC_BILL_SYSTEM_PAYMENT_FLOW_LOCK_PREFIX_" + outOrderId;
        //校验key状态并加锁,最大重复提交器20分钟
        if (redisLock.getLock(redisLockKey, 1200)) {
            // The log line adds the lock's remaining time, formatted by DateUtil.formatBetween
            // from getExpireTime.
            log.error("票据系统新增交易记录异常,当前交易记录正在处理中" + DateUtil.formatBetween(redisLock.getExpireTime(redisLockKey)));
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("票据系统新增交易记录异常,当前校验记录正在处理中");
            return rspBo;
        }
        try {
            // outOrderId is set after the copy, so the composed id is the one passed to the busi
            // service.
            FscPaymentFlowInfoAddBusiReqBO busiReqBo = FscRu.js(reqBo, FscPaymentFlowInfoAddBusiReqBO.class);
            busiReqBo.setOutOrderId(outOrderId);
            //查询支付中心交易结果
            initPayInfo(busiReqBo);
            //新新增交易记录
            FscPaymentFlowInfoAddBusiRspBO busiRspBo = fscPaymentFlowInfoAddBusiService.addPaymentFlowInfo(busiReqBo);
            return FscRu.js(busiRspBo, FscBillSystemPaymentFlowInfoAbilityRspBO.class);
        } catch (Exception e) {
            log.error("票据系统新增交易记录异常:" + e.getMessage());
            e.printStackTrace();
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("票据系统新增交易记录异常:" + e.getMessage());
        } finally {
            // The lock is released whether the add succeeded or failed, so the same order can be
            // submitted again right away.
            redisLock.unLock(redisLockKey);
        }
        return rspBo;
    }


    /**
     * 集团ERP-新增交易记录
     */
    @Override
    @PostMapping("addCnerpPaymentFlowInfo")
    public FscCnerpPaymentFlowInfoAbilityRspBO addCnerpPaymentFlowInfo(@RequestBody FscCnerpPaymentFlowInfoAbilityReqBO reqBo) {
        FscCnerpPaymentFlowInfoAbilityRspBO rspBo = FscRu.success(FscCnerpPaymentFlowInfoAbilityRspBO.class);
        // This uses the ERP validation, which does not check inspectionId or billSysUrl.
        List<String> errorList = parameterValidationCnerp(reqBo);
        if (errorList.size() > 0) {
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("入参校验不通过："+String.join(";", errorList));
            return rspBo;
        }
        //拼接外部单据号
        String outOrderId = getCnerpOutOrderId(reqBo);
        String redisLockKey = "FSC_CNERP_PAYMENT_FLOW_LOCK_PREFIX_" + outOrderId;
        //校验key状态并加锁,最大重复提交器20分钟
        if (redisLock.getLock(redisLockKey, 1200)) {
            log.error("集团ERP新增交易记录异常,当前交易记录正在处理中" + DateUtil.formatBetween(redisLock.getExpireTime(redisLockKey)));
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("集团ERP新增交易记录异常,当前校验记录正在处理中");
            return rspBo;
        }
        try {
            FscPaymentFlowInfoAddBusiReqBO busiReqBo = FscRu.js(reqBo, FscPaymentFlowInfoAddBusiReqBO.class);
            busiReqBo.setOutOrderId(outOrderId);
            // The ERP path never queries the payment center, so pay type and channel are fixed to
            // the CNERP codes and not taken from a status response.
            busiReqBo.setPayType(PayMethod.CNERP.getCode());
            busiReqBo.setPayChannel(PayChannel.CNERP.getCode());
            //新新增交易记录
            FscPaymentFlowInfoAddBusiRspBO busiRspBo = fscPaymentFlowInfoAddBusiService.addPaymentFlowInfo(busiReqBo);
            return FscRu.js(busiRspBo, FscCnerpPaymentFlowInfoAbilityRspBO.class);
        } catch (Exception e) {
            log.error("集团ERP新增交易记录异常:" + e.getMessage());
            e.printStackTrace();
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("集团ERP新增交易记录异常:" + e.getMessage());
        } finally {
            // The lock is released on both the success and the exception path.
            redisLock.unLock(redisLockKey);
        }
        return rspBo;
    }


    /**
     * 拼接票据系统外部单据号
     */
    private String getBillOutOrderId(FscBillSystemPaymentFlowInfoAbilityReqBO reqBo) {
        String outOrderId;
        // The flow flag picks the prefix: BILL_SYS_PAY gives "BILL_PAYMENT-" and BILL_SYS_REFUND
        // gives "BILL_REFUND-". A payment and a refund for the same application therefore get
        // different ids.
        if (FlowFlag.BILL_SYS_PAY.getCode().equals(reqBo.getFlowFlag())) {
            outOrderId = "BILL_PAYMENT-";
        } else if (FlowFlag.BILL_SYS_REFUND.getCode().equals(reqBo.getFlowFlag())) {
            outOrderId = "BILL_REFUND-";
        } else {
            // Validation has already limited flowFlag to these two codes. From the endpoint this
            // is called outside the try, so if it were thrown it would leave the method rather
            // than become an error response.
            throw new PfscExtBusinessException("18000", "流水标识值错误");
        }
        // Example: "BILL_REFUND-" + "P100" + "-" + 7 gives "BILL_REFUND-P100-7".
        outOrderId = outOrderId + reqBo.getPayApplyNo() + "-" + reqBo.getInspectionId();
        return outOrderId;
    }


    /**
     * 拼接集团ERP外部单据号
     */
    private String getCnerpOutOrderId(FscCnerpPaymentFlowInfoAbilityReqBO reqBo) {
        String outOrderId;
        // CNERP_PAY gives "CNERP_PAYMENT-" and CNERP_REFUND gives "CNERP_REFUND-". Here the suffix
        // uses orderId where the bill id uses inspectionId.
        if (FlowFlag.CNERP_PAY.getCode().equals(reqBo.getFlowFlag())) {
            outOrderId = "CNERP_PAYMENT-";
        } else if (FlowFlag.CNERP_REFUND.getCode().equals(reqBo.getFlowFlag())) {
            outOrderId = "CNERP_REFUND-";
        } else {
            throw new PfscExtBusinessException("18000", "流水标识值错误");
        }
        // Example: "CNERP_PAYMENT-" + "P100" + "-" + 55 gives "CNERP_PAYMENT-P100-55".
        outOrderId = outOrderId + reqBo.getPayApplyNo() + "-" + reqBo.getOrderId();
        return outOrderId;
    }


    /**
     * 查询支付中心交易结果,补充交易信息
     */
    private void initPayInfo(FscPaymentFlowInfoAddBusiReqBO busiReqBo) {
        // With no application number there is nothing to look up, so the request keeps only what
        // was copied from the caller.
        if (StrUtil.isBlank(busiReqBo.getPayApplyNo())) {
            return;
        }
        //查询支付中心交易结果
        PayProAbleQueryOrderStatusAbilityReqBo orderStatusAbilityReqBo = new PayProAbleQueryOrderStatusAbilityReqBo();
        orderStatusAbilityReqBo.setRealQueryFlag("1"); //是否需要支付中心实时查询
        // The same business code D500 is written onto busiReqBo after a successful query, tying
        // the stored record to this lookup.
        orderStatusAbilityReqBo.setBusiCode("D500"); //业务代码
        orderStatusAbilityReqBo.setOriOrderId(busiReqBo.getPayApplyNo()); //订单标识（支付的订单号）

        log.info("票据交易记录查询支付中心入参:" + JSON.toJSONString(orderStatusAbilityReqBo));
        PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatus(orderStatusAbilityReqBo);
        log.info("票据交易记录查询支付中心出参:" + JSON.toJSONString(orderStatusAbilityRspBo));
        // Fields are overwritten only when the payment center answers with success. On any other
        // code, payment status, flow id, pay type, channel and resultJson keep their copied
        // values.
        if (FscRu.isSuccess(orderStatusAbilityRspBo.getRespCode())) {
            busiReqBo.setPaymentStatus(orderStatusAbilityRspBo.getPayStatus());
            busiReqBo.setPaymentFlowId(orderStatusAbilityRspBo.getPayNotifyTransId());
            busiReqBo.setPayOrderId(orderStatusAbilityRspBo.getPayOrderId());
            // The whole status response is kept as JSON alongside the fields taken from it.
            busiReqBo.setResultJson(JSON.toJSONString(orderStatusAbilityRspBo));
            // Pay type and channel come from the payment center's pay method and payment
            // institution id. On this path they are not fixed codes as on the ERP path.
            busiReqBo.setPayType(orderStatusAbilityRspBo.getPayMethod());
            busiReqBo.setPayChannel(orderStatusAbilityRspBo.getPaymentInsId());
            busiReqBo.setPayOrderId(orderStatusAbilityRspBo.getPayOrderId());
            busiReqBo.setBusiCode("D500");
        }
    }


    /**
     * 票据系统新增交易记录入参校验
     */
    private List<String> parameterValidationBill(FscBillSystemPaymentFlowInfoAbilityReqBO reqBo) {
        // Each missing or invalid field adds its own message, so one call reports every problem at
        // once.
        List<String> errorList = new ArrayList<>();
        // A null request returns right away with a single error, because every later check would
        // read from it.
        if (null == reqBo) {
            errorList.add("入参对象不能为空");
            return errorList;
        }
        if (StrUtil.isBlank(reqBo.getPayApplyNo())) {
            errorList.add("付款单号不能为空");
        }
        if (null == reqBo.getPayTime()) {
            errorList.add("支付时间不能为空");
        }
        if (null == reqBo.getPayOrgNo()) {
            errorList.add("付款方单位ID不能为空");
        }
        if (StrUtil.isBlank(reqBo.getPayName())) {
            errorList.add("付款方单位名称不能为空");
        }
        if (null == reqBo.getOrderAmt()) {
            errorList.add("付款金额不能为空");
        }
        if (null == reqBo.getRecOrgNo()) {
            errorList.add("收款方单位ID不能为空");
        }
        if (StrUtil.isBlank(reqBo.getRecName())) {
            errorList.add("收款方单位名称不能为空");
        }
        if (null == reqBo.getOrderId()) {
            errorList.add("订单ID不能为空");
        }
        if (StrUtil.isBlank(reqBo.getOrderCode())) {
            errorList.add("订单编号不能为空");
        }
        if (null == reqBo.getInspectionId()) {
            errorList.add("验收单ID不能为空");
        }
        if (null == reqBo.getFlowType()) {
            errorList.add("用户类型不能为空");
        }
        // A non-blank flag must still be one of the two bill-system codes. An ERP code sent here
        // is rejected with the offending value in the message.
        if (StrUtil.isBlank(reqBo.getFlowFlag())) {
            errorList.add("流水标识不能为空");
        } else {
            List<String> flowFlagList = Arrays.asList(FlowFlag.BILL_SYS_PAY.getCode(), FlowFlag.BILL_SYS_REFUND.getCode());
            if (!flowFlagList.contains(reqBo.getFlowFlag())) {
                errorList.add("流水标识[flowFlag=" + reqBo.getFlowFlag() + "]值错误");
            }
        }

        if (null == reqBo.getOrdOrgId()) {
            errorList.add("订单机构ID不能为空");
        }
        if (null == reqBo.getOrdCompanyId()) {
            errorList.add("订单公司ID不能为空");
        }
        if (null == reqBo.getOrdPurchaserId()) {
            errorList.add("订单下单人ID不能为空");
        }
        // The bill-jump URL is required only on the bill path. The ERP validation has no such
        // check.
        if (null == reqBo.getBillSysUrl()) {
            errorList.add("票据跳转地址不能为空");
        }
        return errorList;
    }


    /**
     * 集团erp新增交易记录入参校验
     */
    private List<String> parameterValidationCnerp(FscCnerpPaymentFlowInfoAbilityReqBO reqBo) {
        // This follows the bill validation except that inspectionId and billSysUrl are not
        // required, because the ERP id is built from orderId.
        List<String> errorList = new ArrayList<>();
        if (null == reqBo) {
            errorList.add("入参对象不能为空");
            return errorList;
        }
        if (StrUtil.isBlank(reqBo.getPayApplyNo())) {
            errorList.add("付款单号不能为空");
        }
        if (null == reqBo.getPayTime()) {
            errorList.add("支付时间不能为空");
        }
        if (null == reqBo.getPayOrgNo()) {
            errorList.add("付款方单位ID不能为空");
        }
        if (StrUtil.isBlank(reqBo.getPayName())) {
            errorList.add("付款方单位名称不能为空");
        }
        if (null == reqBo.getOrderAmt()) {
            errorList.add("付款金额不能为空");
        }
        if (null == reqBo.getRecOrgNo()) {
            errorList.add("收款方单位ID不能为空");
        }
        if (StrUtil.isBlank(reqBo.getRecName())) {
            errorList.add("收款方单位名称不能为空");
        }
        if (null == reqBo.getOrderId()) {
            errorList.add("订单ID不能为空");
        }
        if (StrUtil.isBlank(reqBo.getOrderCode())) {
            errorList.add("订单编号不能为空");
        }


        if (null == reqBo.getFlowType()) {
            errorList.add("用户类型不能为空");
        }
        if (StrUtil.isBlank(reqBo.getFlowFlag())) {
            errorList.add("流水标识不能为空");
        } else {
            // Only the two CNERP flow codes pass here, so bill-system codes are rejected on this
            // endpoint.
            List<String> flowFlagList = Arrays.asList(FlowFlag.CNERP_PAY.getCode(), FlowFlag.CNERP_REFUND.getCode());
            if (!flowFlagList.contains(reqBo.getFlowFlag())) {
                errorList.add("流水标识[flowFlag=" + reqBo.getFlowFlag() + "]值错误");
            }
        }

        if (null == reqBo.getOrdOrgId()) {
            errorList.add("订单机构ID不能为空");
        }
        if (null == reqBo.getOrdCompanyId()) {
            errorList.add("订单公司ID不能为空");
        }
        if (null == reqBo.getOrdPurchaserId()) {
            errorList.add("订单下单人ID不能为空");
        }
        return errorList;
    }
}
