/*
 * Handles submission and cancellation of payable orders. A submit validates the selected payables
 * and records a payment application with one detail row per payable. It then asks the payment
 * center to create a pay order and stores the resulting payment flow. A cancel only moves the
 * payables to a terminated status. dealPayable drives the flow: initParam validates input,
 * cacheCheck guards against a repeated submit of the same payable list, checkPayable chooses
 * between a fresh submit and a resend, and createPayOrder calls the payment center and then
 * createPaymentFlow. The cache key is removed on each submit exit after it was set, and payment
 * center exchanges are logged through savelog in their own transactions.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceRspBo;
import com.zenronix.pfscext.api.busi.FscPayableOrderOperService;
import com.zenronix.pfscext.api.busi.bo.FscPayableOrderBusiRspParamBO;
import com.zenronix.pfscext.api.busi.bo.FscPayableOrderOperReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPayableOrderOperRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.bo.CheckPayableBO;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.dao.vo.ApplyDetailVO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;
import com.zenronix.pfscext.external.pay.api.FscPayProOrderAbilityService;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.umcext.ability.bank.UmcPublicBankInfoAbilityService;
import com.zenronix.umcext.ability.bank.bo.UmcPublicBankInfoQueryDetailAbilityReqBO;
import com.zenronix.umcext.ability.bank.bo.UmcPublicBankInfoQueryDetailAbilityRspBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller. dealPayable answers POST requests on the dealPayable path under
 * this mapping, with the request body bound to FscPayableOrderOperReqBO.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscPayableOrderOperService")
public class FscPayableOrderOperServiceImpl implements FscPayableOrderOperService {

    /**
     * Both loggers are created for this same class, and the code uses them interchangeably.
     */
    private static final Logger log = LoggerFactory.getLogger(FscPayableOrderOperServiceImpl.class);

    private static final Logger LOGGER = LoggerFactory.getLogger(FscPayableOrderOperServiceImpl.class);

    /**
     * These are the accepted values of the request's operation type. initParam rejects anything
     * else.
     */
    private static final String SUBMIT = "SUBMIT";
    private static final String CANCEL = "CANCEL";
    /**
     * Payable type code that writeApplyPayInfo compares against to decide whether a trade-model
     * payable is paid into the operator's bank account.
     */
    private static final Integer INVOIC_PAYABLE_TYPE = 1;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private BillSNService billSNService;

    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    /**
     * Used only by savelog, to open a separate transaction for each log row.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Autowired
    private PaymentLogMapper paymentLogMapper;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;

    @Autowired
    private FscPayProOrderAbilityService fscPayProOrderAbilityService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private FscRefundOrderOperServiceImpl fscRefundOrderOperService;
    @Autowired
    private CacheClient cacheClient;
    /**
     * Sent to the payment center as the notify URL and stored as the asynchronous URL of the
     * payment flow record.
     */
    @Value("${PAY_RESULT_CALL_BACK:http://}")
    private String PAY_RESULT_CALL_BACK;
    /**
     * Written as notifyAddress into the business JSON sent with each pay order.
     */
    @Value("${PAY_RESULT_CALL_BACK_CQT:http://}")
    private String PAY_RESULT_CALL_BACK_CQT;
    /**
     * Business model codes of payables. In dealPayable, 0 makes the operator the receiver. In
     * checkPayable, 1 is checked against the supplier when payables are merged.
     */
    private static final Integer TRADE_MODEL = 0;

    private static final Integer MATCH_UP_MODEL = 1;

    private static final String PAYABLE_STATUS_SUCCESS = "03";

    /**
     * Values put into the response's dealResult. SUCCESS means no pay order was created, PAYING
     * means a pay order was created, and RETRY means the same payable list is already being
     * processed.
     */
    private static final String SUCCESS = "02";
    private static final String PAYING = "01";
    private static final Integer PAY_TYPE_CYCLE = 5;
    private static final String RETRY = "03";

    /**
     * Base address of the offline payment page. createPayOrder appends the application number and
     * the last segment of the web URL to it.
     */
    @Value("${professOfflineUrl:http://}")
    private String professOfflineUrl;

    @Value("${FSC_PAY_CENTER_CHINA_BANK_TRIGGER:1}")
    private String FSC_PAY_CENTER_CHINA_BANK_TRIGGER;

    /**
     * The paid-state check before a resend runs only when this property equals the string form of
     * the YesOrNo.YES code.
     */
    @Value("${FSC_UOC_PAY_CHECK_PAY_STATE_FLAG:0}")
    private String FSC_UOC_PAY_CHECK_PAY_STATE_FLAG;

    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    @Autowired
    private UmcPublicBankInfoAbilityService umcPublicBankInfoBusiService;

    @Resource
    private FscPayProAbleQueryOrderStatusAbilityService fscPayProAbleQueryOrderStatusAbilityService;

    /**
     * Entry point for both operations. SUBMIT returns a response whose dealResult is RETRY, PAYING
     * or SUCCESS, with pay center fields copied in when a pay order was created. CANCEL returns an
     * empty response, or throws when not every payable was terminated.
     */
    @PostMapping("dealPayable")
    public FscPayableOrderOperRspBO dealPayable(@RequestBody FscPayableOrderOperReqBO reqBO) {


        FscPayableOrderOperRspBO rspBO = new FscPayableOrderOperRspBO();
        //入参校验
        initParam(reqBO);
        // initParam has already ensured the type is SUBMIT or CANCEL, so at most one of the two
        // blocks below runs.
        if (SUBMIT.equals(reqBO.getOperType())) {

            //缓存校验
            StringBuffer buffer = new StringBuffer();
            // The key is this class name plus the List.toString form of the payable numbers. The
            // same numbers in a different order therefore give a different key.
            buffer.append("FscPayableOrderOperServiceImpl-");
            buffer.append(reqBO.getPayableNos().toString());

            // cacheCheck either marks this key as in progress or reports RETRY. On RETRY the
            // method returns at once without deleting the key, because the key belongs to the
            // submit that set it.
            rspBO = cacheCheck(buffer, rspBO);
            if (RETRY.equals(rspBO.getDealResult())) {
                LOGGER.info("返回了");
                return rspBO;
            }
            try {
                // A new serial number is drawn on every submit, even when the submit turns out to
                // be a resend that reuses an earlier application number.
                Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
                StringBuffer payOrderNo = new StringBuffer();
                payOrderNo.append("PAYMENT-").append(payno);
                // checkPayable rejects the request when fewer rows come back than numbers were
                // sent.
                List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListByIds(reqBO.getPayableNos());

                CheckPayableBO checkPayableBO = checkPayable(payableDetailPOS, reqBO, payno);

                // The receiving organisation is taken from the first payable only, which
                // checkPayable has checked against the others. It is the supplier by default, or
                // the operator when the business model is 0.
                Long receiptOrgId = payableDetailPOS.get(0).getSupplierId();
                Integer busiCode = payableDetailPOS.get(0).getBusiModel();
                if (TRADE_MODEL.equals(busiCode)) {
                    receiptOrgId = payableDetailPOS.get(0).getOperatorId();
                }
                //获取商户信息
                OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
                if (null == orgMerchantConfigPO) {
                    throw new PfscExtBusinessException("18000", "商户信息配置查询为空");
                }
                // For a trade-model payable whose payment type is 01, the intermediate merchant id
                // replaces the merchant id on the loaded config object before it reaches
                // createPayOrder. This method does not write that change back.
                if (TRADE_MODEL.equals(payableDetailPOS.get(0).getBusiModel()) && (payableDetailPOS.get(0).getPaymentType().equals("01"))) {
                    //中间业务商户未配置则直接抛异常
                    if (orgMerchantConfigPO.getIntermendiateId() == null) {
                        throw new PfscExtBusinessException("18000", "中行中间商户为空,请联系运营配置");
                    } else {
                        orgMerchantConfigPO.setMerchantId(orgMerchantConfigPO.getIntermendiateId());
                    }
                }
                // Resend path. The payables already belong to an application, so no new
                // application or detail rows are written. The pay order is requested again under
                // PAYMENT- plus that application number, for the amount stored on the application.
                if (checkPayableBO.isResendFlag()) {
                    StringBuffer payNo = new StringBuffer();
                    payNo.append("PAYMENT-").append(checkPayableBO.getApplyNo());
                    LOGGER.info("订单付款重发" + payNo);
                    ApplyPayInfoPO modelBy = applyPayInfoMapper.getModelById(checkPayableBO.getApplyNo());
                    // 付款前校验是否已付过款
                    if (YesOrNo.YES.getCode().toString().equals(FSC_UOC_PAY_CHECK_PAY_STATE_FLAG)) {
                        checkPayablePaid(reqBO.getPayableNos());
                    }
                    // The out order id repeats the earlier one, so createPaymentFlow updates the
                    // existing flow record when one with that id exists instead of inserting a new
                    // one.
                    createPayOrder(modelBy.getPayAmt(), reqBO, payNo.toString(), orgMerchantConfigPO, rspBO, busiCode, payableDetailPOS.get(0));

                    rspBO.setDealResult(PAYING);

                    //清缓存
                    cacheClient.delete(buffer.toString());
                    return rspBO;
                }
                // This is the amount to send to the payment center, as computed by checkPayable. A
                // positive amount goes through the pay center. Otherwise the application is
                // written as already confirmed and no pay order is created.
                BigDecimal payAmtSum = checkPayableBO.getPayAmtSum();

                if (payAmtSum.compareTo(new BigDecimal(0)) > 0) {
                    // The application header is written before the pay order is requested and
                    // carries the summed payable amount. Its number is the bare serial number,
                    // while the pay order uses the PAYMENT- prefixed form.
                    writeApplyPayInfo(payableDetailPOS.get(0), checkPayableBO.getAmtSum(), reqBO, payno);
                    createPayOrder(payAmtSum, reqBO, payOrderNo.toString(), orgMerchantConfigPO, rspBO, busiCode, payableDetailPOS.get(0));
                    rspBO.setDealResult(PAYING);
                } else {
                    writeApplyPayInfoDeduction(payableDetailPOS.get(0), checkPayableBO.getAmtSum(), reqBO, payno);
                }
                // Each payable gets one detail row under the same serial number. On the pay center
                // path the payable stays pending with its pending amount set. On the other path it
                // is marked fully paid.
                for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                    if (payAmtSum.compareTo(new BigDecimal(0)) > 0) {
                        writeApplyDetail(payableDetailPO, reqBO, payno);
                    } else {
                        writeApplyDetailDeduction(payableDetailPO, reqBO, payno);
                    }
                }

                // Only the path without a pay order reaches here with a blank result, so SUCCESS
                // means the payables were settled without the payment center.
                if (StringUtils.isBlank(rspBO.getDealResult())) {
                    rspBO.setDealResult(SUCCESS);
                }


            } catch (Exception e) {
                //清缓存
                cacheClient.delete(buffer.toString());
                // By this point the cache key has been released, so the same payables can be
                // submitted again. Any failure, including business exceptions from the checks, is
                // rethrown as a PfscExtBusinessException that carries only the original message.
                log.error("错误信息：{}", JSON.toJSONString(e));
                throw new PfscExtBusinessException("18000", e.getMessage());
            }
            //清缓存
            cacheClient.delete(buffer.toString());

        }
        // CANCEL sets every requested payable to the terminated status in one update. If the
        // affected row count differs from the number of requested payables, for example 2 of 3,
        // the call fails.
        if (CANCEL.equals(reqBO.getOperType())) {
            int i = payableDetailMapper.updateByNOs(reqBO.getPayableNos(), PayableStatus.TERMINATION.getCode());
            if (i != reqBO.getPayableNos().size()) {
                throw new PfscExtBusinessException("18000", "终止应付单状态失败");
            }
        }


        return rspBO;

    }


    /**
     * Asks the payment center whether an earlier application of each payable was already paid. It
     * throws when a query fails or a pay order is reported as SUCCESS, and returns quietly for
     * payables with no detail rows.
     */
    private void checkPayablePaid(List<String> payableNos) {
        if (CollectionUtils.isEmpty(payableNos)) {
            return;
        }
        for (String payableNo : payableNos) {
            List<ApplyDetail> applyDetails = applyDetailMapper.selectListByPayableNo(payableNo);
            if (CollectionUtils.isEmpty(applyDetails)) {
                continue;
            }
            // Blank application numbers are dropped and repeats removed, so each application is
            // queried once per payable.
            List<String> payNoList = applyDetails.stream().map(ApplyDetail::getApplyNo)
                    .filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
            log.error("支付中心支付状态查询payableNo:{}.payNos:{}", payableNo, payNoList);
            for (String payNo : payNoList) {
                PayProAbleQueryOrderStatusAbilityReqBo queryOrderStatusAbilityReqBo = new PayProAbleQueryOrderStatusAbilityReqBo();
                // The query uses the same PAYMENT- prefix that dealPayable gives out order ids.
                queryOrderStatusAbilityReqBo.setOriOrderId("PAYMENT-" + payNo);
                queryOrderStatusAbilityReqBo.setRealQueryFlag("1");
                queryOrderStatusAbilityReqBo.setBusiCode("D500");
                queryOrderStatusAbilityReqBo.setNeedCallBack("1");
                PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatusDealCode(queryOrderStatusAbilityReqBo);
                // A response code other than 0000 stops the submit with the payment center's
                // description.
                if (!"0000".equals(orderStatusAbilityRspBo.getRespCode()))
                    throw new PfscExtBusinessException("18000", orderStatusAbilityRspBo.getRespDesc());
                // A pay order already reported as SUCCESS stops the resend before any new pay
                // order is requested.
                if ("SUCCESS".equals(orderStatusAbilityRspBo.getPayStatus()))
                    throw new BusinessException("18000", "应付单[" + payableNo + "]已成功付款，等待第三方系统返回，请稍后刷新页面");
                log.error("支付中心支付状态查询payableNo:{}.payNo:{}.支付状态:{}", payableNo, payNo, orderStatusAbilityRspBo.getPayStatus());
            }
        }
    }

    /**
     * Check-and-set of the submit guard key. The block is synchronized on this service instance,
     * so two calls on it cannot both find the key missing. When the key already exists, the
     * response comes back with RETRY and a message.
     */
    private FscPayableOrderOperRspBO cacheCheck(StringBuffer buffer, FscPayableOrderOperRspBO rspBO) {

        synchronized (this) {

            if (null != cacheClient.get(buffer.toString())) {
                LOGGER.info(buffer.toString() + cacheClient.get(buffer.toString()));
                rspBO.setDealResult(RETRY);
                rspBO.setRespDesc("本次付款正在处理中，请稍后尝试");
                return rspBO;
            } else {
                // The stored value 1 is only a marker; cacheCheck tests nothing but the key's
                // presence.
                cacheClient.set(buffer.toString(), 1);
            }
        }
        return rspBO;
    }

    /**
     * Writes the application header for the path without a pay order, already in the confirmed pay
     * status. Unlike writeApplyPayInfo, it records no receiving bank account and takes the
     * operator id from the payable rather than from the request.
     */
    private void writeApplyPayInfoDeduction(PayableDetailPO payableDetailPO, BigDecimal amtSum, FscPayableOrderOperReqBO reqBO, Long payno) {
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        applyPayInfoPO.setPayAmt(amtSum);
        applyPayInfoPO.setPayno(payno.toString());
        applyPayInfoPO.setSource(payableDetailPO.getSource());
        applyPayInfoPO.setApplyDate(new Date());
        applyPayInfoPO.setOperatorId(payableDetailPO.getOperatorId());
        applyPayInfoPO.setOperatorName(reqBO.getOperatorName());
        applyPayInfoPO.setPayStatus(ApplyPayStatus.PAY_CONFIRMED.getCode());
        applyPayInfoPO.setSupplierId(payableDetailPO.getSupplierId());
        applyPayInfoPO.setCompanyId(reqBO.getCompanyId());
        applyPayInfoPO.setCompanyName(reqBO.getCompanyName());
        // The supplier name is looked up only when the record has a supplier id and no name yet.
        if (applyPayInfoPO.getSupplierName() == null && applyPayInfoPO.getSupplierId() != null) {
            applyPayInfoPO.setSupplierName(organizationInfoService.querySupplierName(applyPayInfoPO.getSupplierId()));
        }
        applyPayInfoMapper.insert(applyPayInfoPO);
    }

    /**
     * Writes a confirmed detail row for one payable. It then marks that payable fully paid through
     * an update by id, setting the paid amount equal to the payable amount and the status to
     * SUCCESS.
     */
    private void writeApplyDetailDeduction(PayableDetailPO payableDetailPO, FscPayableOrderOperReqBO reqBO, Long payno) {
        ApplyDetail applyDetail = new ApplyDetail();
        applyDetail.setApplyNo(payno.toString());
        applyDetail.setPayableNo(payableDetailPO.getPayableNo());
        applyDetail.setOperatorId(reqBO.getOperatorId());
        applyDetail.setSource(payableDetailPO.getSource());
        applyDetail.setSupplierId(payableDetailPO.getSupplierId());
        applyDetail.setStatus(ApplyPayStatus.PAY_CONFIRMED.getCode());
        applyDetail.setAmt(payableDetailPO.getPayableAmt());
        // The detail's company id is the payable's operator id, not the request's company id;
        // writeApplyDetail does the same.
        applyDetail.setCompanyId(payableDetailPO.getOperatorId());
        applyDetailMapper.insert(applyDetail);
        payableDetailPO.setPaidAmt(payableDetailPO.getPayableAmt());
        payableDetailPO.setPayableStatus(PayableStatus.SUCCESS.getCode());
        payableDetailMapper.updateById(payableDetailPO);
    }

    /**
     * Finds the one application that all requested payables already belong to. For payables X and
     * Y whose first detail rows both carry application A, it returns A. If Y's row carries B
     * instead, it throws because the payables belong to different applications.
     */
    private String checkApplyNo(FscPayableOrderOperReqBO reqBO) {
        String ApplyNos = null;
        ApplyDetailVO applyDetailVO = new ApplyDetailVO();
        for (String payableNo : reqBO.getPayableNos()) {
            applyDetailVO.setPayableNo(payableNo);
            List<ApplyDetail> applyDetails = applyDetailMapper.selectListByPayableNo(payableNo);
            // A payable with no detail row is always rejected. The second query only chooses the
            // message, reporting a confirmation in progress when it finds rows.
            if (CollectionUtils.isEmpty(applyDetails)) {
                List<ApplyDetail> applyDetailsList = applyDetailMapper.selectListByPayableNoAndStatus(payableNo);
                if (!CollectionUtils.isEmpty(applyDetailsList)) {
                    throw new PfscExtBusinessException("18000", "付款确认中，请勿重复操作");
                }
                throw new PfscExtBusinessException("18000", "应付单记录不存在");
            } else {
                if (null == ApplyNos) {
                    // Only the first detail row of each payable is compared.
                    ApplyNos = applyDetails.get(0).getApplyNo();
                } else {
                    if (!applyDetails.get(0).getApplyNo().equals(ApplyNos)) {
                        throw new PfscExtBusinessException("18000", "所选应付单不属于同一付款单");
                    }
                }
            }

        }
        return ApplyNos;

    }

    /**
     * Validates the request before any cache or database work. Every SUBMIT field used later must
     * be present, and the flow type must parse as an int, so "2" passes while "two" is rejected.
     */
    private void initParam(FscPayableOrderOperReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExtBusinessException("18000", "入参对象为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getPayableNos())) {
            throw new PfscExtBusinessException("18000", "入参应付单号为空");
        }
        if (StringUtils.isBlank(reqBO.getOperType())) {
            throw new PfscExtBusinessException("18000", "入参操作为空");
        }
        if (SUBMIT.equals(reqBO.getOperType())) {
            if (null == reqBO.getOperatorId()) {
                throw new PfscExtBusinessException("18000", "入参操作人ID为空");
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
            // The same parse is repeated in both createPaymentFlow methods, which fall back to 0
            // on failure.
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
     * Writes an applying detail row for one payable and keeps the payable pending, with its
     * pending amount equal to its payable amount. That positive pending amount is what makes
     * checkPayable treat a later submit of the same payables as a resend.
     */
    private void writeApplyDetail(PayableDetailPO payableDetailPO, FscPayableOrderOperReqBO reqBO, Long payno) {
        ApplyDetail applyDetail = new ApplyDetail();
        applyDetail.setApplyNo(payno.toString());
        applyDetail.setPayableNo(payableDetailPO.getPayableNo());
        applyDetail.setOperatorId(reqBO.getOperatorId());
        applyDetail.setSource(payableDetailPO.getSource());
        applyDetail.setSupplierId(payableDetailPO.getSupplierId());
        applyDetail.setStatus(ApplyPayStatus.APPLYING.getCode());
        applyDetail.setAmt(payableDetailPO.getPayableAmt());
        applyDetail.setCompanyId(payableDetailPO.getOperatorId());
        applyDetailMapper.insert(applyDetail);
        // A fresh object holding only status, pending amount and payable number is passed, so the
        // update is keyed by the payable number.
        PayableDetailPO forUpdate = new PayableDetailPO();
        forUpdate.setPayableStatus(PayableStatus.PENDING.getCode());
        forUpdate.setPendingAmt(payableDetailPO.getPayableAmt());
        forUpdate.setPayableNo(payableDetailPO.getPayableNo());
        payableDetailMapper.updatePayAmount(forUpdate);
    }

    /**
     * Writes the application header for a pay center payment, including where the money goes. The
     * supplier detail is always fetched, but its bank account is used only outside the operator
     * case.
     */
    private void writeApplyPayInfo(PayableDetailPO payableDetailPO, BigDecimal payAmtSum, FscPayableOrderOperReqBO reqBO, Long payno) {
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        //获取入账信息
        UmcQrySupplierInfoDetailAbilityReqBO umcQrySupplierInfoDetailAbilityReqBO = new UmcQrySupplierInfoDetailAbilityReqBO();
        umcQrySupplierInfoDetailAbilityReqBO.setSupplierId(payableDetailPO.getSupplierId());
        UmcPublicBankInfoQueryDetailAbilityReqBO umcPublicBankInfoQueryDetailBusiReqBO = new UmcPublicBankInfoQueryDetailAbilityReqBO();
        umcPublicBankInfoQueryDetailBusiReqBO.setContactId(payableDetailPO.getOperatorId());
        LOGGER.debug("调用会员中心入参：" + JSON.toJSONString(umcQrySupplierInfoDetailAbilityReqBO));
        UmcQrySupplierInfoDetailAbilityRspBO umcQrySupplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(umcQrySupplierInfoDetailAbilityReqBO);
        // Operator case: a trade-model payable whose type is not 1 is paid into the operator's
        // public bank account, and the operator is the receiving company. Any other payable is
        // received by the supplier, using the supplier detail's bank account when it is not blank
        // and otherwise the supplier's public bank account.
        if (!INVOIC_PAYABLE_TYPE.equals(payableDetailPO.getPayableType()) && TRADE_MODEL.equals(payableDetailPO.getBusiModel())) {
            UmcPublicBankInfoQueryDetailAbilityRspBO mcPublicBankInfoQueryDetailBusiRspBO = umcPublicBankInfoBusiService.queryBankInfoDetail(umcPublicBankInfoQueryDetailBusiReqBO);
            LOGGER.debug("调用会员中心出参：银行账户:" + mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
            applyPayInfoPO.setReceiptAcctNo(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
            applyPayInfoPO.setRecAcctName(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccountName());
            applyPayInfoPO.setOpenBankName(mcPublicBankInfoQueryDetailBusiRspBO.getBankName());
            applyPayInfoPO.setReceiptCompany(payableDetailPO.getOperatorId());
        } else {
            LOGGER.debug("调用会员中心出参：银行账户:" + umcQrySupplierInfoDetailAbilityRspBO.getBankAccount());
            applyPayInfoPO.setReceiptCompany(payableDetailPO.getSupplierId());
            if (!StringUtils.isBlank(umcQrySupplierInfoDetailAbilityRspBO.getBankAccount())) {
                applyPayInfoPO.setReceiptAcctNo(umcQrySupplierInfoDetailAbilityRspBO.getBankAccount());
                applyPayInfoPO.setRecAcctName(umcQrySupplierInfoDetailAbilityRspBO.getBankAccountName());
                applyPayInfoPO.setOpenBankName(umcQrySupplierInfoDetailAbilityRspBO.getBankName());
            } else {
                UmcPublicBankInfoQueryDetailAbilityReqBO umcPublicBankInfoQueryDetailBusiReqBO1 = new UmcPublicBankInfoQueryDetailAbilityReqBO();
                umcPublicBankInfoQueryDetailBusiReqBO1.setContactId(payableDetailPO.getSupplierId());
                UmcPublicBankInfoQueryDetailAbilityRspBO mcPublicBankInfoQueryDetailBusiRspBO = umcPublicBankInfoBusiService.queryBankInfoDetail(umcPublicBankInfoQueryDetailBusiReqBO1);
                applyPayInfoPO.setReceiptAcctNo(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
                applyPayInfoPO.setRecAcctName(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccountName());
                applyPayInfoPO.setOpenBankName(mcPublicBankInfoQueryDetailBusiRspBO.getBankName());
            }
        }
        // The amount passed in is the summed payable amount from checkPayable, while the operator
        // id here comes from the request.
        applyPayInfoPO.setPayAmt(payAmtSum);
        applyPayInfoPO.setPayno(payno.toString());
        applyPayInfoPO.setSource(payableDetailPO.getSource());
        applyPayInfoPO.setApplyDate(new Date());
        applyPayInfoPO.setOperatorId(reqBO.getOperatorId());
        applyPayInfoPO.setOperatorName(reqBO.getOperatorName());
        applyPayInfoPO.setPayStatus(ApplyPayStatus.APPLYING.getCode());
        applyPayInfoPO.setSupplierId(payableDetailPO.getSupplierId());
        applyPayInfoPO.setCompanyId(reqBO.getCompanyId());
        applyPayInfoPO.setCompanyName(reqBO.getCompanyName());
        if (applyPayInfoPO.getSupplierName() == null && applyPayInfoPO.getSupplierId() != null) {
            applyPayInfoPO.setSupplierName(organizationInfoService.querySupplierName(applyPayInfoPO.getSupplierId()));
        }
        applyPayInfoMapper.insert(applyPayInfoPO);
    }

    /**
     * Stores one payment log row in a REQUIRES_NEW transaction, committed independently of any
     * surrounding transaction. An insert failure is logged and rolled back without being rethrown.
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
     * Builds the payment flow record for a pay order the payment center accepted. It combines
     * request data, the merchant config and the pay center response, then inserts the record or
     * updates the one with the same out order id.
     */
    private void createPaymentFlow(BigDecimal payAmt,
                                   FscPayableOrderOperReqBO reqBO,
                                   PayProOrderAbilityServiceRspBo payProOrderAbilityServiceRspBo,
                                   OrgMerchantConfigPO orgMerchantConfigPO,
                                   String payOrderNo,
                                   Integer busiCode,
                                   PayableDetailPO payableDetailPO
    ) {

        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        paymentFlowInfo.setAsynUrl(PAY_RESULT_CALL_BACK);
        paymentFlowInfo.setOutOrderId(payOrderNo);
        paymentFlowInfo.setOrderAmt(payAmt);
        paymentFlowInfo.setOrderDesc(reqBO.getOrderDetail());
        paymentFlowInfo.setCreateUserId(reqBO.getOperatorId());
        paymentFlowInfo.setCreateUserName(reqBO.getOperatorName());
        paymentFlowInfo.setFlowFlag(reqBO.getFlowFlag());
        paymentFlowInfo.setOrderCode(reqBO.getOrderCode());
        if (payableDetailPO != null && StrUtil.isNotBlank(payableDetailPO.getChildPurchaseOrderCode())) {
            paymentFlowInfo.setChildOrderCode(payableDetailPO.getChildPurchaseOrderCode());
        }
        // The purchaser id is recorded unless the payable is both a notification type and in the
        // trade model.
        if (payableDetailPO != null && StrUtil.isNotBlank(payableDetailPO.getPurchaserId())) {
            if (!PayableType.NOTIFICATION.getCodeAsInt().equals(payableDetailPO.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(payableDetailPO.getBusiModel())) {
                paymentFlowInfo.setOrdPurchaserId(payableDetailPO.getPurchaserId());
            }
        }
        // A blank flow flag in the request falls back to the order payment flag.
        if (StringUtils.isBlank(reqBO.getFlowFlag())) {
            paymentFlowInfo.setFlowFlag(FlowFlag.ORDER_PAY.getCode());
        }
        paymentFlowInfo.setCreateTime(new Date());
        paymentFlowInfo.setClientIp(reqBO.getIpAddress());
        paymentFlowInfo.setBusiCode(orgMerchantConfigPO.getBusiCode());
        paymentFlowInfo.setMerchantId(orgMerchantConfigPO.getMerchantId());
        paymentFlowInfo.setWebUrl(reqBO.getWebUrl());
        paymentFlowInfo.setOrgId(reqBO.getCompanyId());
        paymentFlowInfo.setPayOrgNo(reqBO.getCompanyId());
        // Payment flow id, business response data and bank URL all come from the payment center's
        // response.
        paymentFlowInfo.setPaymentFlowId(payProOrderAbilityServiceRspBo.getPaymentInsId());
        paymentFlowInfo.setBusiReqData(payProOrderAbilityServiceRspBo.getBusiRspData());
        paymentFlowInfo.setBankUrl(payProOrderAbilityServiceRspBo.getUrl());
        paymentFlowInfo.setRecOrgNo(orgMerchantConfigPO.getOrgId());

        // An application number on the payable takes precedence. The notification number is stored
        // only when there is no application number.
        if (StringUtils.isNotEmpty(payableDetailPO.getApplyNo())) {
            paymentFlowInfo.setApplyNo(payableDetailPO.getApplyNo());
        } else if (StringUtils.isNotEmpty(payableDetailPO.getNotificationNo())) {
            paymentFlowInfo.setNotificationNo(payableDetailPO.getNotificationNo());
        }
        //付款单位
        String purcharseOrgName = organizationInfoService.queryOrgName(payableDetailPO.getPurchaseNo());
        paymentFlowInfo.setPayName(purcharseOrgName);
        if (TRADE_MODEL.equals(busiCode)) {
            String operUnitName = organizationInfoService.queryOrgName(payableDetailPO.getOperatorId());
            paymentFlowInfo.setRecName(operUnitName);
        } else {
            String supplierName = organizationInfoService.querySupplierName(payableDetailPO.getSupplierId());
            if (StringUtils.isBlank(supplierName)) {
                supplierName = organizationInfoService.queryOrgName(payableDetailPO.getSupplierId());
            }
            paymentFlowInfo.setRecName(supplierName);
        }
        try {
            paymentFlowInfo.setFlowType(Integer.parseInt(reqBO.getFlowType()));
        } catch (NumberFormatException e) {
            paymentFlowInfo.setFlowType(0);
            log.error("用户类型不匹配");
        }
        // Upsert by out order id. A new id inserts the flow plus one detail row linked by the seq
        // read back from the inserted record. An existing id, as on a resend, updates the flow and
        // adds no detail row.
        PaymentFlowInfo paymentFlowInfo1 = paymentFlowInfoMapper.selectByOutOrderId(paymentFlowInfo.getOutOrderId());
        if (null == paymentFlowInfo1) {
            paymentFlowInfoMapper.insert(paymentFlowInfo);
            FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
            fscPaymentFlowInfoDetail.setFlowId(paymentFlowInfo.getSeq());
            fscPaymentFlowInfoDetail.setOutOrderId(paymentFlowInfo.getOutOrderId());
            fscPaymentFlowInfoDetail.setFlowFlag(paymentFlowInfo.getFlowFlag());
            fscPaymentFlowInfoDetail.setCreateDate(new Date());
            fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
        } else {
            paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
        }

    }

    /**
     * Sends a create-order request to the payment center. On response code 0000 it records the
     * payment flow and copies the pay center response into the caller's response object. Otherwise
     * it logs the request and response and throws.
     */
    private void createPayOrder(BigDecimal payAmtSum, FscPayableOrderOperReqBO reqBO, String payOrderNo, OrgMerchantConfigPO orgMerchantConfigPO, FscPayableOrderOperRspBO rspBO, Integer busiCode, PayableDetailPO payableDetailPO) {
        PayProOrderAbilityServiceReqBo payProOrderAbilityServiceReqBo = new PayProOrderAbilityServiceReqBo();
        payProOrderAbilityServiceReqBo.setOutOrderId(payOrderNo);
        payProOrderAbilityServiceReqBo.setBusiCode(orgMerchantConfigPO.getBusiCode());
        LOGGER.info("MerchantId:" + orgMerchantConfigPO);
        payProOrderAbilityServiceReqBo.setMerchantId(String.valueOf(orgMerchantConfigPO.getMerchantId()));
        LOGGER.info("MerchantId:" + payProOrderAbilityServiceReqBo.getMerchantId());
        // The amount is sent as a whole number of hundredths, truncated: 123.456 becomes 12345.6
        // and is sent as "12345".
        BigDecimal payAmtB = payAmtSum.multiply(new BigDecimal(100));
        payProOrderAbilityServiceReqBo.setTotalFee(payAmtB.setScale(0, BigDecimal.ROUND_DOWN).toString());
        payProOrderAbilityServiceReqBo.setDetailName(reqBO.getOrderDetail());
        payProOrderAbilityServiceReqBo.setRemark("");
        payProOrderAbilityServiceReqBo.setNotifyUrl(PAY_RESULT_CALL_BACK);
        // Request way 1 is set only when the request has no pay method.
        if (StringUtils.isBlank(reqBO.getPayMethod())) {
            payProOrderAbilityServiceReqBo.setReqWay("1");
        }
        payProOrderAbilityServiceReqBo.setCreateIpAddress(reqBO.getIpAddress());
        payProOrderAbilityServiceReqBo.setCreateOperId(String.valueOf(reqBO.getOperatorId()));
        payProOrderAbilityServiceReqBo.setCreateOperIdName(reqBO.getOperatorName());
        payProOrderAbilityServiceReqBo.setRedirectUrl(reqBO.getWebUrl());
        payProOrderAbilityServiceReqBo.setPayMethod(reqBO.getPayMethod());
        // The business data starts from the request's business parameter object when present,
        // otherwise from an empty object. It then gains notify address, pay methods, offline pay
        // URL and trigger entries.
        JSONObject jsonObject = new JSONObject();
        if (reqBO.getFscPayableOrderBusiParamBO() != null) {
            jsonObject = JSON.parseObject(JSON.toJSONString(reqBO.getFscPayableOrderBusiParamBO()));
        }
        jsonObject.put("notifyAddress", PAY_RESULT_CALL_BACK_CQT);
        jsonObject.put("payMethods", reqBO.getPayMethods());
        String offlineUlr = "";
        // substring(8) removes the eight-character PAYMENT- prefix, so PAYMENT-1001 yields
        // applyNo=1001. The text after the web URL's last slash is then appended, so a/b/page
        // gives page, and a URL without a slash is appended whole.
        offlineUlr = professOfflineUrl + "?applyNo=" + payOrderNo.substring(8) + "&offlineWebUrl=";
        if (!StringUtils.isEmpty(reqBO.getWebUrl())) {
            offlineUlr += reqBO.getWebUrl().substring(reqBO.getWebUrl().lastIndexOf("/") + 1);
        }
        jsonObject.put("offlinePayUrl", offlineUlr);
        if (YesNo.YES.getCode().equals(FSC_PAY_CENTER_CHINA_BANK_TRIGGER)) {
            jsonObject.put("payCenterTrigger", "1");
        } else {
            jsonObject.put("payCenterTrigger", "1");
        }
        payProOrderAbilityServiceReqBo.setBusiReqData(jsonObject.toJSONString());

        if (log.isDebugEnabled()) {
            log.debug("请求支付中心创建支付单入参:{}", JSONObject.toJSONString(payProOrderAbilityServiceReqBo, SerializerFeature.WriteMapNullValue));
        }
        PayProOrderAbilityServiceRspBo payProOrderAbilityServiceRspBo = fscPayProOrderAbilityService.dealOrder(payProOrderAbilityServiceReqBo);
        if (log.isDebugEnabled()) {
            log.debug("请求支付中心创建支付单出参:{}", JSONObject.toJSONString(payProOrderAbilityServiceRspBo, SerializerFeature.WriteMapNullValue));
        }
        // A failed creation is written to the payment log before throwing, so the rejected request
        // and response stay recorded even though the submit fails.
        if (!"0000".equals(payProOrderAbilityServiceRspBo.getRespCode())) {
            log.error("创建订单[" + payOrderNo.toString() + "]失败,：" + payProOrderAbilityServiceRspBo.getRespDesc());
            savelog("CreatePayOrderService-266", JSONObject.toJSONString(payProOrderAbilityServiceReqBo, SerializerFeature.WriteMapNullValue), JSONObject.toJSONString(payProOrderAbilityServiceRspBo, SerializerFeature.WriteMapNullValue));
            throw new PfscExtBusinessException("18000", payProOrderAbilityServiceRspBo.getRespDesc());
        }

        // The flow record is written only after the payment center has accepted the order.
        createPaymentFlow(payAmtSum, reqBO, payProOrderAbilityServiceRspBo, orgMerchantConfigPO, payOrderNo, busiCode, payableDetailPO);
        // Properties with matching names are copied from the pay center response into the caller's
        // response, and the business response JSON is parsed into its own object.
        BeanUtils.copyProperties(payProOrderAbilityServiceRspBo, rspBO);
        FscPayableOrderBusiRspParamBO fscPayableOrderBusiRspParamBO = JSON.parseObject(payProOrderAbilityServiceRspBo.getBusiRspData(), FscPayableOrderBusiRspParamBO.class);
        rspBO.setFscPayableOrderBusiRspParamBO(fscPayableOrderBusiRspParamBO);
        savelog("CreatePayOrderService-267", JSONObject.toJSONString(payProOrderAbilityServiceReqBo, SerializerFeature.WriteMapNullValue), JSONObject.toJSONString(payProOrderAbilityServiceRspBo, SerializerFeature.WriteMapNullValue));
    }

    /**
     * Validates the loaded payables and decides the submit path. It returns early with the resend
     * flag and application number when a payable has a pending amount and all requested payables
     * share one application. Otherwise it returns the summed payable amount as both amtSum and
     * payAmtSum; for example, payables of 100.00 and 50.50 give 150.50.
     */
    private CheckPayableBO checkPayable(List<PayableDetailPO> payableDetailPOS, FscPayableOrderOperReqBO reqBO, Long payNo) {
        CheckPayableBO checkPayableBO = new CheckPayableBO();
        if (CollectionUtils.isEmpty(payableDetailPOS) || payableDetailPOS.size() != reqBO.getPayableNos().size()) {
            throw new PfscExtBusinessException("18000", "存在无效应付单号");
        }
        Long supplierId = payableDetailPOS.get(0).getSupplierId();
        Long operUnitId = payableDetailPOS.get(0).getOperatorId();
        BigDecimal payAmtSum = new BigDecimal(0);
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            // Every payable must share the receiver of the first one: the operator in business
            // model 0, the supplier in model 1.
            if (TRADE_MODEL.equals(payableDetailPO.getBusiModel()) && !operUnitId.equals(payableDetailPO.getOperatorId())) {
                throw new PfscExtBusinessException("18000", "合并支付必须相同收款方");
            } else if (MATCH_UP_MODEL.equals(payableDetailPO.getBusiModel()) && !supplierId.equals(payableDetailPO.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "合并支付必须相同收款方");
            }
            // Only payables in the pending status may be paid; writeApplyDetail keeps them pending
            // while a pay order is open.
            if (!PayableStatus.PENDING.getCode().equals(payableDetailPO.getPayableStatus())) {
                throw new PfscExtBusinessException("18000", "应付状态不是待付款，不能发起付款");
            }
            if (null != payableDetailPO.getPayableAmt() && payableDetailPO.getPayableAmt().compareTo(BigDecimal.ZERO) > 0) {
                // A positive pending amount, as writeApplyDetail leaves it, sends the whole
                // request through checkApplyNo. If an application is found, the loop stops here
                // without summing.
                if (null != payableDetailPO.getPendingAmt() && payableDetailPO.getPendingAmt().compareTo(BigDecimal.ZERO) > 0) {
                    String applyNo = checkApplyNo(reqBO);
                    if (null != applyNo) {
                        checkPayableBO.setResendFlag(true);
                        checkPayableBO.setApplyNo(applyNo);
                        return checkPayableBO;
                    }
                }
                payAmtSum = payAmtSum.add(payableDetailPO.getPayableAmt());
                checkPayableBO.setAmtSum(payAmtSum);
            } else {
                // A missing, zero or negative payable amount rejects the whole request.
                throw new PfscExtBusinessException("18000", "应付金额必须大于0");
            }
        }
        BigDecimal finallyAmtSum = payAmtSum;

        //获取收款方商户信息
        Long receiptOrgId = payableDetailPOS.get(0).getSupplierId();
        if (BusiModel.TRADE_MODEL.getCode().equals(payableDetailPOS.get(0).getBusiModel().toString())) {
            receiptOrgId = payableDetailPOS.get(0).getOperatorId();
        }
        OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
        if (null == orgMerchantConfigPO) {
            throw new PfscExtBusinessException("18000", "请先配置商户信息");
        }

        if (BusiModel.TRADE_MODEL.getCode().equals(payableDetailPOS.get(0).getBusiModel().toString())
                && PAY_TYPE_CYCLE.equals(payableDetailPOS.get(0).getPayableType())) {
        }
        LOGGER.info("抵扣后金额" + finallyAmtSum);
        checkPayableBO.setPayAmtSum(finallyAmtSum);

        // When the final amount is below the summed amount, the difference is recorded as a
        // separate flow whose out order id is DEDUCTION- plus this submit's serial number.
        if (payAmtSum.compareTo(finallyAmtSum) > 0) {
            Integer busiCode = payableDetailPOS.get(0).getBusiModel();
            StringBuffer payOrderNo = new StringBuffer();
            payOrderNo.append("DEDUCTION-").append(payNo);
            createPaymentFlow(payAmtSum.subtract(finallyAmtSum), reqBO, orgMerchantConfigPO, payOrderNo, busiCode, payableDetailPOS.get(0));
        }
        return checkPayableBO;
    }

    /**
     * Records a deduction flow without calling the payment center. It has no callback URL, uses
     * the PAY_TYPE_200 pay type with the pay time set to now, and always uses the order payment
     * flow flag. The same out order id upsert as in the pay center variant applies.
     */
    private void createPaymentFlow(BigDecimal subtractAmt, FscPayableOrderOperReqBO reqBO, OrgMerchantConfigPO orgMerchantConfigPO, StringBuffer payOrderNo, Integer busiCode, PayableDetailPO payableDetailPO) {
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        paymentFlowInfo.setOutOrderId(payOrderNo.toString());
        paymentFlowInfo.setOrderAmt(subtractAmt);
        paymentFlowInfo.setOrderDesc(reqBO.getOrderDetail());
        paymentFlowInfo.setCreateUserId(reqBO.getOperatorId());
        paymentFlowInfo.setCreateUserName(reqBO.getOperatorName());
        paymentFlowInfo.setOrderCode(reqBO.getOrderCode());
        if (payableDetailPO != null && StrUtil.isNotBlank(payableDetailPO.getChildPurchaseOrderCode())) {
            paymentFlowInfo.setChildOrderCode(payableDetailPO.getChildPurchaseOrderCode());
        }
        if (payableDetailPO != null && StrUtil.isNotBlank(payableDetailPO.getPurchaserId())) {
            if (!PayableType.NOTIFICATION.getCodeAsInt().equals(payableDetailPO.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(payableDetailPO.getBusiModel())) {
                paymentFlowInfo.setOrdPurchaserId(payableDetailPO.getPurchaserId());
            }
        }
        paymentFlowInfo.setFlowFlag(FlowFlag.ORDER_PAY.getCode());
        paymentFlowInfo.setPayType(PayFlowPayType.PAY_TYPE_200.getCode());
        paymentFlowInfo.setPayTime(new Date());
        paymentFlowInfo.setCreateTime(new Date());
        paymentFlowInfo.setClientIp(reqBO.getIpAddress());

        paymentFlowInfo.setBusiCode(orgMerchantConfigPO.getBusiCode());
        paymentFlowInfo.setMerchantId(orgMerchantConfigPO.getMerchantId());
        paymentFlowInfo.setOrgId(reqBO.getCompanyId());
        paymentFlowInfo.setPayOrgNo(reqBO.getCompanyId());
        //付款单位
        String purcharseOrgName = organizationInfoService.queryOrgName(payableDetailPO.getPurchaseNo());
        paymentFlowInfo.setPayName(purcharseOrgName);
        if (TRADE_MODEL.equals(busiCode)) {
            String operUnitName = organizationInfoService.queryOrgName(payableDetailPO.getOperatorId());
            paymentFlowInfo.setRecName(operUnitName);
        } else {
            String supplierName = organizationInfoService.querySupplierName(payableDetailPO.getSupplierId());
            if (StringUtils.isBlank(supplierName)) {
                supplierName = organizationInfoService.queryOrgName(payableDetailPO.getSupplierId());
            }
            paymentFlowInfo.setRecName(supplierName);
        }

        try {
            paymentFlowInfo.setFlowType(Integer.parseInt(reqBO.getFlowType()));
        } catch (NumberFormatException e) {
            paymentFlowInfo.setFlowType(0);
            log.error("用户类型不匹配");
        }
        PaymentFlowInfo paymentFlowInfo1 = paymentFlowInfoMapper.selectByOutOrderId(paymentFlowInfo.getOutOrderId());
        if (null == paymentFlowInfo1) {
            paymentFlowInfoMapper.insert(paymentFlowInfo);
            FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
            fscPaymentFlowInfoDetail.setFlowId(paymentFlowInfo.getSeq());
            fscPaymentFlowInfoDetail.setOutOrderId(paymentFlowInfo.getOutOrderId());
            fscPaymentFlowInfoDetail.setFlowFlag(FlowFlag.ORDER_PAY.getCode());
            fscPaymentFlowInfoDetail.setCreateDate(new Date());
            fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
        } else {
            paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);
        }

    }
}
