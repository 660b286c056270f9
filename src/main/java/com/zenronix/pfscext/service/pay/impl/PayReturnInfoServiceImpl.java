/*
 * Handles the payment centre's second callback for an online payment and marks the matching pay
 * order or payment list as paid. payReturnInfo decodes the content with the configured publicKey
 * and writes a log row in its own transaction. It then updates the payment flow row and, for a
 * successful result, the order or the list with its payable details, credit records and
 * order-centre notifications. modifyResult does the list-level status changes, and addCreditLine,
 * saveLog and updateSaleOrderInfoPayStatus are helpers reached from that path. Helper failures are
 * rethrown as one business exception with code 18000.
 */
package com.zenronix.pfscext.service.pay.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.extend.bo.order.PebExtPayResultRspBO;
import com.zenronix.order.pec.ability.pay.UocPebUpdatePayStatusAbilityService;
import com.zenronix.order.pec.bo.pay.UocPebUpdatePayStatusReqBO;
import com.zenronix.payment.pay.sdk.PayCenterUtils;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoMechartParaAttrRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebPaymentRspBo;
import com.zenronix.pfscext.api.busi.BusiAddCreditLineService;
import com.zenronix.pfscext.api.busi.BusiPayResultModifyService;
import com.zenronix.pfscext.api.busi.FscOrderPayStatusUpdateService;
import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscReqBo;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPayResultModifyRspBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderPayStatusUpdateReqBO;
import com.zenronix.pfscext.api.pay.PayReturnInfoService;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoReqBO;
import com.zenronix.pfscext.api.pay.bo.PayReturnInfoRspBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.DApplyPayInfoExtMapMapper;
import com.zenronix.pfscext.dao.FscCreditRecordMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.DApplyPayInfoExtMapPO;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FscCreditBusiCategory;
import com.zenronix.pfscext.enums.FscCreditBusiType;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayOrderStatus;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;
import com.zenronix.pfscext.external.pay.api.FscPayQueryMerchRelBusiAndPaymWebService;
import com.zenronix.pfscext.external.pay.bo.FscPayQueryMerchRelBusiAndPaymWebRspBo;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;
import com.zenronix.pfscext.service.atom.FscExtInterLogAtomService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogAtomReqBO;
import com.zenronix.pfscext.service.busi.FscCreditRecordBusiService;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.sf.json.JSONObject;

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
 * 支付中心支付结果二次回调处理
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.PayReturnInfoService")
public class PayReturnInfoServiceImpl implements PayReturnInfoService {

    /**
     * Used by addApplyPayInfoExt, savelog, the three-argument addCreditLine and saveLog; logger
     * below has the same category and serves the other methods.
     */
    private static final Logger log = LoggerFactory.getLogger(PayReturnInfoServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(PayReturnInfoServiceImpl.class);

    @Autowired
    private FscPayProAbleQueryOrderStatusAbilityService fscPayProAbleQueryOrderStatusAbilityService;

    /**
     * Key passed to PayCenterUtils.deCode to turn the callback content into a JSON string. It is
     * used in payReturnInfo and again in modifyResult when a payable has neither an apply number
     * nor a notification number.
     */
    @Value("${publicKey}")
    private String publicKey;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private PaymentLogMapper paymentLogMapper;

    /**
     * Lets savelog and saveLog open a REQUIRES_NEW transaction, so their log rows commit or roll
     * back apart from the payment updates.
     */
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
    private DApplyPayInfoExtMapMapper applyPayInfoExtMapMapper;

    @Autowired
    private UocPebUpdatePayStatusAbilityService uocPebUpdatePayStatusAbilityService;

    @Autowired
    private FscPebExtFscPayResultExternalService fscPebExtFscPayResultExternalService;

    @Autowired
    private BusiAddCreditLineService busiAddCreditLineService;

    @Autowired
    private FscOrderPayStatusUpdateService fscOrderPayStatusUpdateService;

    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private FscCreditRecordMapper fscCreditRecordMapper;

    @Autowired
    private FscExtInterLogAtomService fscExtInterLogAtomService;
    @Autowired
    private FscCreditRecordBusiService fscCreditRecordBusiService;
    @Autowired
    private FscPayQueryMerchRelBusiAndPaymWebService fscPayQueryMerchRelBusiAndPaymWebService;
    /**
     * Compared with a payable's busiModel in modifyResult. A payable with busiModel 0 and payable
     * type 1 skips the purchase-order update for its notification.
     */
    private static final Integer TRADE_MODEL = 0;
    /**
     * Result code that marks a paid callback; it is also the code this service returns and the
     * code it expects back from the order centre.
     */
    private static final String SUCCESS = "SUCCESS";
    /**
     * Entry point for the callback. The outOrderId prefix picks the work: "SERVICE" updates a pay
     * order, "PAYMENT" updates a payment list (apply pay info) and its payable details. Any other
     * prefix updates only the flow and extension rows. Returns SUCCESS once processing finishes,
     * whatever resultCode the payment centre reported.
     */
    @PostMapping(value = "payReturnInfo")
    public PayReturnInfoRspBO payReturnInfo(@RequestBody PayReturnInfoReqBO reqBO) {
        // Logs the request before any checks, so rejected calls are still traced.
        logger.info("支付中心二次回调入参:" + reqBO.toString());
        PayReturnInfoRspBO rspBO = new PayReturnInfoRspBO();
        // Both checks sit outside the try block, so their exceptions reach the caller as they are,
        // not wrapped as "解析支付结果失败".
        if (null == reqBO.getBusiCode()) {
            throw new PfscExtBusinessException("18000", "入参系统编码[busiCode]不能为空");
        }
        if (null == reqBO.getContent()) {
            throw new PfscExtBusinessException("18000", "入参加密内容[content]不能为空");
        }

        try {
            String content = reqBO.getContent();
            // All fields below come from this decoded string, not from the plain fields of reqBO.
            String retStr = PayCenterUtils.deCode(content, publicKey);
            logger.info("支付中心二次回调入参：" + retStr);

            // Stores the raw request and decoded text before parsing. It runs in a separate
            // transaction, so the row stays even if later steps throw.
            savelog("PayReturnInfoService", reqBO.toString(), retStr);

            // json-lib getString throws when a key is absent, so each of the seven keys read below
            // must be in the payload, or the callback fails through the catch block.
            JSONObject jsonObject = JSONObject.fromObject(retStr);

            if (null != jsonObject) {
                String outOrderId = jsonObject.getString("outOrderId");
                String resultCode = jsonObject.getString("resultCode");
                String resultMsg = jsonObject.getString("resultMsg");
                String payMethod = jsonObject.getString("payMethod");
                String paymentInsId = jsonObject.getString("paymentInsId");
                String createUserId = jsonObject.getString("createOperId");
                String payNotifyTransId = jsonObject.getString("payNotifyTransId");
                //该支付方式只更新付款方式，不做支付成功后操作
                if (PayMethod.ZHCQT_SF.getCode().equals(payMethod)) {
                    updatePayMethod(payMethod, outOrderId, paymentInsId);
                    return rspBO;
                }
                //线下支付不做处理
                if (PayMethod.OFFLINE_PAY.getCode().equals(payMethod)) {

                    return rspBO;
                }
                //增加付款单扩展数据
                addApplyPayInfoExt(outOrderId, paymentInsId, payMethod);
                //更新支付交易流水表
                PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
                paymentFlowInfo.setOutOrderId(outOrderId);
                paymentFlowInfo.setPaymentStatus(resultCode);
                paymentFlowInfo.setOrderRemark(resultMsg);
                paymentFlowInfo.setResultJson(retStr);
                paymentFlowInfo.setPayType(payMethod);
                paymentFlowInfo.setPayTime(new Date());
                paymentFlowInfo.setPayChannel(paymentInsId);
                // A blank payNotifyTransId leaves the stored payment flow id as it was.
                if (StrUtil.isNotBlank(payNotifyTransId)) {
                    paymentFlowInfo.setPaymentFlowId(payNotifyTransId);
                }
                paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfo);

                //判断成功
                if (SUCCESS.equals(resultCode)) {
                    //订单
                    if (outOrderId.startsWith("SERVICE")) {
                        PayOrderInfoPO po = new PayOrderInfoPO();
                        // Copies any same-named properties from the request first; the id and
                        // status set next override them.
                        BeanUtils.copyProperties(reqBO, po);
                        po.setPayOrderId(Long.valueOf(outOrderId.substring(12)));
                        po.setPayOrderStatus(PayOrderStatus.PAY_TO_CONFIRM.getCode());
                        // Registration user, name and time are set only when createOperId is
                        // present, and parseLong throws if it is not numeric.
                        if (!StringUtils.isEmpty(createUserId)) {
                            po.setPayRegisterUserId(Long.parseLong(createUserId));
                            po.setPayRegisterUserName(userInfoService.queryUserNameByUserId(Long.parseLong(createUserId)));
                            po.setPayRegisterTime(new Date());
                        }
                        logger.error("PayOrderInfoServiceImpl入参：" + po.toString());
                        payOrderInfoMapper.updateByPrimaryKeySelective(po);
                    }
                    //清单
                    if (outOrderId.startsWith("PAYMENT")) {
                        String payno = outOrderId.substring(8);
                        //更新清单
                        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
                        // Only payno, method and channel are set, so updateStatus here records how
                        // the list was paid.
                        applyPayInfoPO.setPayno(payno);
                        applyPayInfoPO.setPayMathod(payMethod);
                        applyPayInfoPO.setPayChannel(paymentInsId);
                        applyPayInfoMapper.updateStatus(applyPayInfoPO);
                        //修改清单状态
                        BusiPayResultModifyReqBO busiPayResultModifyReqBO = new BusiPayResultModifyReqBO();
                        List<String> pauNOs = new ArrayList<String>();
                        List<String> status = new ArrayList<String>();
                        pauNOs.add(payno);
                        status.add("01");
                        busiPayResultModifyReqBO.setPayNos(pauNOs);
                        busiPayResultModifyReqBO.setStatuss(status);
                        List<String> payableNos = new ArrayList<>();
                        // A list with no payable details is rejected before any credit or status
                        // work.
                        List<ApplyDetail> details = applyDetailMapper.selectPayableList(payno);
                        int size = details.size();
                        if (size == 0) {
                            throw new PfscExtBusinessException("0001", "未找到此付款单下的应付款单明细记录");
                        }
                        //修改应付单状态
                        for (ApplyDetail ApplyDetail1 : details) {
                            PayableDetailPO payableDetailPO = payableDetailMapper.getModelById(ApplyDetail1.getPayableNo());
                            //授信金额回退
                            addCreditLine(reqBO, ApplyDetail1, payableDetailPO);
                            // payableNos collects the processed payables in detail order and is
                            // passed to modifyResult.
                            payableNos.add(payableDetailPO.getPayableNo());
                            PayableDetailPO forUpdate = new PayableDetailPO();
                            forUpdate.setPayableNo(ApplyDetail1.getPayableNo());
                            // compareTo ignores BigDecimal scale, so 100 and 100.00 count as
                            // equal. Payable 100 with pending 100 becomes SUCCESS; pending 60
                            // becomes PAYING.
                            if (payableDetailPO.getPayableAmt().compareTo(payableDetailPO.getPendingAmt()) == 0) {
                                forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());
                            } else {
                                forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
                            }
                            // The update object holds only the payable number and the chosen
                            // status.
                            payableDetailMapper.updateAmount(forUpdate);
                        }
                        // Marks the list and its details as paid, notifies the order centre and
                        // recomputes each payable status from paid plus pending amounts.
                        modifyResult(busiPayResultModifyReqBO, reqBO, payableNos);
                    }

                }
            }
            // Reached only when nothing threw, including callbacks whose resultCode was not
            // SUCCESS.
            rspBO.setResultCode(SUCCESS);
            rspBO.setRespDesc("成功");
            return rspBO;
        } catch (Exception e) {
            logger.error("解析支付结果失败,：" + e);
            savelog("PayReturnInfoService", reqBO.toString(), reqBO.getContent());
            throw new PfscExtBusinessException("18000", "解析支付结果失败:" + e);
        }
    }

    /**
     * 新增付款单扩展数据
     *
     * @param outOrderId  支付单号
     * @param paymentInsId  付款中心商户支付渠道主键
     */
    private void addApplyPayInfoExt(String outOrderId, String paymentInsId, String payMethod) {
        // Extension rows need both the pay order number and the channel id; otherwise the method
        // logs and returns without writing.
        if (StrUtil.isBlank(outOrderId) || StrUtil.isBlank(paymentInsId)) {
            log.error("根据支付单扩展表数据新增异常.outOrderId:{}.paymentInsId:{}", outOrderId, paymentInsId);
            return;
        }

        //根据支付单号查询支付流水表信息
        PaymentFlowInfo info = paymentFlowInfoMapper.selectByOutOrderId(outOrderId);
        String applyNo = null;
        // Uses the same prefix offsets as payReturnInfo: from index 8 for "PAYMENT" and from index
        // 12 for "SERVICE". Any other prefix leaves applyNo null and ends the method at the check
        // below.
        if (outOrderId.startsWith("PAYMENT")) {
            applyNo = outOrderId.substring(8);
        } else if (outOrderId.startsWith("SERVICE")) {
            applyNo = outOrderId.substring(12);
        }

        // A missing flow row, a missing merchant id or an unknown prefix is logged and skipped, so
        // the callback itself still goes on.
        if (info == null || info.getMerchantId() == null || StrUtil.isBlank(applyNo)) {
            log.error("根据支付单扩展表数据新增异常.outOrderId:{}.paymentInsId:{}.paymentInfo:{}.", outOrderId, paymentInsId, JSON.toJSONString(info));
            return;
        }

        //商户号和支付渠道信息查询付款中心对应的商户支付渠道属性
        QueryMerchRelBusiAndPaymWebReqBo paymentReqBo = new QueryMerchRelBusiAndPaymWebReqBo();
        // The merchant id is sent as text, and paymentInsId must parse as a long or Long.valueOf
        // throws.
        paymentReqBo.setMerchantId(info.getMerchantId() + "");
        paymentReqBo.setPaymentInsId(Long.valueOf(paymentInsId));
        FscPayQueryMerchRelBusiAndPaymWebRspBo payRspBo = fscPayQueryMerchRelBusiAndPaymWebService.queryMerchantInfo(paymentReqBo);
        // No channel config for this merchant means nothing is written.
        if (CollectionUtils.isEmpty(payRspBo.getPaymentInsList())) {
            log.error("根据商户id和支付渠道查询支付配置为空.outOrderId:{}.merchantId:{}.paymentInsId:{}", outOrderId, info.getMerchantId(), paymentInsId);
            return;
        }

        //查询付款中心商户支付渠道信息
        Map<String, QueryMerchRelBusiAndPaymWebPaymentRspBo> mapPaymentInsId = payRspBo.getPaymentInsList().stream().collect(Collectors.toMap(QueryMerchRelBusiAndPaymWebPaymentRspBo::getPaymentInsId, Function.identity(), (c, n) -> c));
        // Looked up by the callback's paymentInsId string; a miss is logged and nothing is
        // inserted.
        QueryMerchRelBusiAndPaymWebPaymentRspBo paymentInfo = mapPaymentInsId.get(paymentInsId);
        if (paymentInfo == null) {
            log.error("根据商户id和支付渠道查询支付中心商户支付渠道信息为空.outOrderId:{}.merchantId:{}.paymentInsId:{}", outOrderId, info.getMerchantId(), paymentInsId);
            return;
        }

        List<DApplyPayInfoExtMapPO> payInfoExtMapInsertList = new ArrayList<>();
        //新增支付单号
        DApplyPayInfoExtMapPO outOrderIdPo = new DApplyPayInfoExtMapPO();
        // Each row takes its own id from Sequence. All rows share objId applyNo and objType 1, so
        // they attach to the same list or pay order.
        outOrderIdPo.setId(Sequence.getInstance().nextId());
        outOrderIdPo.setObjId(applyNo);
        outOrderIdPo.setObjType(1);
        outOrderIdPo.setCreateTime(new Date());
        // The first row records the pay order number under field code "outOrderId".
        outOrderIdPo.setFieldCode("outOrderId");
        outOrderIdPo.setFieldName("支付单号");
        outOrderIdPo.setFieldValue(outOrderId);
        payInfoExtMapInsertList.add(outOrderIdPo);

        //新增支付渠道
        DApplyPayInfoExtMapPO paymentInsIdPo = new DApplyPayInfoExtMapPO();
        paymentInsIdPo.setId(Sequence.getInstance().nextId());
        paymentInsIdPo.setObjId(applyNo);
        paymentInsIdPo.setObjType(1);
        paymentInsIdPo.setCreateTime(new Date());
        paymentInsIdPo.setFieldCode("paymentInsId");
        // The channel row takes its display name from the payment centre's channel name, not a
        // fixed label.
        paymentInsIdPo.setFieldName(paymentInfo.getPaymentInsName());
        paymentInsIdPo.setFieldValue(paymentInsId);
        payInfoExtMapInsertList.add(paymentInsIdPo);

        // Each merchant channel attribute becomes its own row with its code, name and value copied
        // over.
        if (!CollectionUtils.isEmpty(paymentInfo.getPayParaList())) {
            for (QueryInfoMechartParaAttrRspBo payParaInfo : paymentInfo.getPayParaList()) {
                DApplyPayInfoExtMapPO payParaInfoPo = new DApplyPayInfoExtMapPO();
                payParaInfoPo.setId(Sequence.getInstance().nextId());
                payParaInfoPo.setObjId(applyNo);
                payParaInfoPo.setObjType(1);
                payParaInfoPo.setCreateTime(new Date());
                payParaInfoPo.setFieldCode(payParaInfo.getAttrCode());
                payParaInfoPo.setFieldName(payParaInfo.getAttrName());
                payParaInfoPo.setFieldValue(payParaInfo.getAttrValue());
                payInfoExtMapInsertList.add(payParaInfoPo);
            }
        }

        // Always true here, since the two fixed rows were just added; all rows go in one batch
        // insert.
        if (!CollectionUtils.isEmpty(payInfoExtMapInsertList)) {
            applyPayInfoExtMapMapper.insertBatch(payInfoExtMapInsertList);
        }
    }

    /**
     * 存日志
     */
    private void savelog(String serviceName, String reqJson, String rspJson) {
        // REQUIRES_NEW suspends any transaction already running, so the log row commits apart from
        // the payment updates.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        try {
            PaymentLog paymentLog = new PaymentLog();
            paymentLog.setServiceName(serviceName);
            paymentLog.setReqJson(reqJson);
            paymentLog.setRspJson(rspJson);
            paymentLog.setCreateDate(new Date());
            // Inserted with the current time as create date.
            paymentLogMapper.insert(paymentLog);
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            log.error("保存支付日志失败,serviceName：" + serviceName + ",请求报文：" + reqJson + ",响应报文：" + rspJson, e);
            dataSourceTransactionManager.rollback(status);
        }
    }

    /**
     * 付款清单主方法(更改付款结果状态)
     */
    private BusiPayResultModifyRspBO modifyResult(BusiPayResultModifyReqBO busiPayResultModifyReqBO, PayReturnInfoReqBO payReturnInfoReqBO, List<String> payableNos) {
        // Works on lists that payReturnInfo has already updated. Each payable detail then gets its
        // order-centre notification and a status recomputed from paid plus pending amounts.
        logger.info("付款查询-确认缴费状态BO=" + busiPayResultModifyReqBO);
        BusiPayResultModifyRspBO resp = new BusiPayResultModifyRspBO();
        List<String> payNos = busiPayResultModifyReqBO.getPayNos();
        // A null or empty payNos list is rejected before any database access.
        if (payNos == null || payNos.size() == 0) {
            throw new PfscExtBusinessException("0001", "付款单号(payNo)必须输入");
        }
        List<String> statuss = busiPayResultModifyReqBO.getStatuss();
        // Every status must resolve to APPLYING; an unknown code or any other status throws before
        // anything is written.
        for (String status : statuss) {
            PayResultStatus newStatus = PayResultStatus.getInstance(status);
            if (newStatus == null) {
                throw new PfscExtBusinessException("0001", "付款结果状态不合法");
            }
            if (newStatus == PayResultStatus.APPLYING) {
                continue;
            } else {
                throw new PfscExtBusinessException("0001", "只有：" + PayResultStatus.PAY_CONFIRMED.getDescr() + "状态的付款申请单才能，当前付款申请单状态为：" + newStatus.getDescr());
            }
        }
        for (String payNo : payNos) {
            // Each list must exist and have at least one payable detail, or the whole call throws.
            ApplyPayInfoPO applyPay = applyPayInfoMapper.getModelById(payNo);
            if (applyPay == null) {
                throw new PfscExtBusinessException("0001", "付款单" + payNo + "不存在");
            }
            List<ApplyDetail> details = applyDetailMapper.selectPayableList(payNo);
            int size = details.size();
            if (size == 0) {
                throw new PfscExtBusinessException("0001", "未找到此付款单下的应付款单明细记录");
            }
            logger.info("付款单设置付款结果,涉及应付单数量=" + size + ",付款单号=" + payNo);
            //修改付款单状态
            applyPay.setPayStatus(PayResultStatus.SUCCESS.getCode());
            applyPay.setRemark(busiPayResultModifyReqBO.getRemark());
            applyPayInfoMapper.updateStatus(applyPay);
            // All details of this list are set to SUCCESS in one update keyed by apply number.
            ApplyDetail applyDetail = new ApplyDetail();
            applyDetail.setApplyNo(payNo);
            applyDetail.setStatus(PayResultStatus.SUCCESS.getCode());
            //修改明细状态
            applyDetailMapper.updateByApplyNo(applyDetail);
            // Collects the distinct settlement notification numbers seen for this list. It is used
            // after the payable loop to mark those notifications paid.
            List<String> nopId = new java.util.ArrayList<>();
            for (ApplyDetail applyDetail1 : details) {
                String payableNo = applyDetail1.getPayableNo();
                //修改应付单
                PayableDetailPO payableDetailPO = payableDetailMapper.getModelById(payableNo);

                // Holds only the current payable, so updateAmtByNOs below changes one payable per
                // iteration.
                List<String> payAbleNos = new ArrayList<>();
                if (null != payableDetailPO) {
                    if (StrUtil.isNotBlank(payableDetailPO.getNotificationNo())) {
                        List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.selectByNotifNo(payableDetailPO.getNotificationNo());
                        // The purchase orders are processed unless busiModel is 0 and payable type
                        // is 1 together. With busiModel 0 and type 2 they are still processed.
                        if ((!CollectionUtils.isEmpty(payPurchaseOrderInfoList)) && (!TRADE_MODEL.equals(payableDetailPO.getBusiModel()) || (!payableDetailPO.getPayableType().equals(1)))) {
                            UocPebUpdatePayStatusReqBO uocPebUpdatePayStatusReqBO = new UocPebUpdatePayStatusReqBO();
                            uocPebUpdatePayStatusReqBO.setPayMod(applyPay.getPayMathod());
                            for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfoList) {
                                // Each purchase order under the notification gets pay model "01"
                                // and adds its notification number to nopId once.
                                payPurchaseOrderInfo.setPayModel("01");
                                payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(payPurchaseOrderInfo);
                                if (!nopId.contains(payPurchaseOrderInfo.getNotificationNo())) {
                                    nopId.add(payPurchaseOrderInfo.getNotificationNo());
                                }
                                //运营模式为1时回调订单中心
                                if ("1".equals(payPurchaseOrderInfo.getBusiModel())) {
                                    PebExtPayResultReqBO extPayResultReqBO = new PebExtPayResultReqBO();
                                    extPayResultReqBO.setInspectionVoucherId(payableDetailPO.getInspectionId());
                                    extPayResultReqBO.setOrderId(payPurchaseOrderInfo.getOrderId().toString());
                                    extPayResultReqBO.setPayMethod(applyPay.getPayMathod());
                                    logger.info("调用订单中心服务 ：入参 " + extPayResultReqBO);
                                    PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(extPayResultReqBO);
                                    logger.info("调用订单中心服务 ：出参 " + pebExtPayResultRspBO);
                                    // A null or failed order-centre reply is only logged; the loop
                                    // and the payment processing go on.
                                    if (null == pebExtPayResultRspBO || !SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                                        logger.error("订单ID为" + payPurchaseOrderInfo.getOrderId() + "调用订单中心修改订单中心的付款状态失败,,错误信息:" + (pebExtPayResultRspBO == null ? null : pebExtPayResultRspBO.getResultMsg()));
                                    }
                                }
                            }
                        }
                    }

                    // Payables tied to an invoice application report every sale order under that
                    // application to the order centre. Failures are only logged.
                    if (StrUtil.isNotBlank(payableDetailPO.getApplyNo())) {
                        List<SaleOrderInfo> list = saleOrderInfoMapper.getSaleOrderListByApplyNo(payableDetailPO.getApplyNo());
                        if (null != list && !list.isEmpty()) {
                            UocPebUpdatePayStatusReqBO uocPebUpdatePayStatusReqBO = new UocPebUpdatePayStatusReqBO();
                            uocPebUpdatePayStatusReqBO.setPayMod(applyPay.getPayMathod());
                            for (SaleOrderInfo saleOrderInfo : list) {
                                PebExtPayResultReqBO extPayResultReqBO = new PebExtPayResultReqBO();
                                extPayResultReqBO.setInspectionVoucherId(payableDetailPO.getInspectionId());
                                extPayResultReqBO.setOrderId(saleOrderInfo.getOrderId().toString());
                                extPayResultReqBO.setPayMethod(applyPay.getPayMathod());
                                logger.info("调用订单中心服务 ：入参 " + extPayResultReqBO);
                                PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(extPayResultReqBO);
                                logger.info("调用订单中心服务 ：出参 " + pebExtPayResultRspBO);
                                if (null == pebExtPayResultRspBO || !SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                                    logger.error("订单ID为" + saleOrderInfo.getOrderId() + "调用修改订单中心的付款状态失败，,错误信息:" + (pebExtPayResultRspBO == null ? null : pebExtPayResultRspBO.getResultMsg()));
                                }
                            }
                        }
                        // Sets SUCCESS on all sale orders of the application, even if some
                        // order-centre calls above failed.
                        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
                        saleOrderInfo.setApplyNo(payableDetailPO.getApplyNo());
                        saleOrderInfo.setPayStatus(PayableStatus.SUCCESS.getCode());
                        saleOrderInfoMapper.updateByApplyNo(saleOrderInfo);
                    }
                    // Payables with neither an application number nor a notification number are
                    // reported per order. The request is built from the decoded callback plus the
                    // summed payable amount less any refund.
                    if (null != payableDetailPO && StringUtils.isBlank(payableDetailPO.getApplyNo()) && StringUtils.isBlank(payableDetailPO.getNotificationNo())) {
                        //再次解密content
                        String content = payReturnInfoReqBO.getContent();
                        // The content is decoded again because this request is filled from the
                        // callback JSON, not from stored rows.
                        String retStr = PayCenterUtils.deCode(content, publicKey);
                        PebExtPayResultReqBO extPayResultReqBO = JSON.parseObject(retStr, PebExtPayResultReqBO.class);
                        extPayResultReqBO.setContent(content);
                        extPayResultReqBO.setBusiCode(payReturnInfoReqBO.getBusiCode());
                        List<String> payablesNos = new java.util.ArrayList<>();
                        payablesNos.add(payableNo);
                        // The request carries only this payable's number, even when the list
                        // covers several payables.
                        extPayResultReqBO.setPayableNos(payablesNos);
                        List<Long> orders = new java.util.ArrayList<>();
                        orders.add(payableDetailPO.getOrderId());
                        payableDetailPO.setOrderIdList(orders);
                        //查询订单下所有应付金额进行累加
                        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.querysumAmtByOrderId(payableDetailPO);
                        //查询退款数据，应付金额减去退款
                        PaymentFlowInfo paymentFlowInfo1 = paymentFlowInfoMapper.selectByOrderCodeRefund(payableDetailPO.getPurchaseOrderCode());
                        // With a payable given, only the first branch runs, and it refreshes the
                        // pay status of every sale order with this order id.
                        updateSaleOrderInfoPayStatus(payableDetailPO, null, null);
                        logger.info("计算退款" + paymentFlowInfo1);
                        // The first summed row gives the gross amount: payable 500 with refund 120
                        // gives "380", and with no refund "500". An empty sum list throws
                        // IndexOutOfBoundsException, which fails the callback.
                        extPayResultReqBO.setTotalFee(payableDetailPOS.get(0).getPayableAmt().subtract(paymentFlowInfo1 == null ? BigDecimal.ZERO : paymentFlowInfo1.getOrderAmt()).toString());
                        extPayResultReqBO.setOrderId(null != payableDetailPO.getOrderId() ? payableDetailPO.getOrderId().toString() : null);
                        extPayResultReqBO.setInspectionVoucherId(payableDetailPO.getInspectionId());
                        logger.info("调用订单中心服务 ：入参 " + extPayResultReqBO);
                        PebExtPayResultRspBO pebExtPayResultRspBO = fscPebExtFscPayResultExternalService.dealPayResult(extPayResultReqBO);
                        logger.info("调用订单中心服务 ：出参 " + pebExtPayResultRspBO);
                        // A failed order-centre reply is logged with payable and order ids and
                        // does not stop the other payables.
                        if (pebExtPayResultRspBO == null || !SUCCESS.equals(pebExtPayResultRspBO.getResultCode())) {
                            logger.error("应付单[" + payableNo + "], 订单[" + extPayResultReqBO.getOrderId() + "]回调订单错误，,错误信息:" + (pebExtPayResultRspBO == null ? null : pebExtPayResultRspBO.getResultMsg()));
                        }
                    }
                }
                payAbleNos.add(payableNo);
                String status = PayableStatus.PAYING.getCode();
                // Starts from the pending amount and adds the paid amount when one exists. Paid 30
                // plus pending 70 against payable 100 gives 100, so SUCCESS; paid null with
                // pending 40 stays PAYING.
                BigDecimal ingAmt = payableDetailPO.getPendingAmt();
                //累加已付金额修改状态
                if (payableDetailPO.getPaidAmt() != null) {
                    ingAmt = payableDetailPO.getPaidAmt().add(payableDetailPO.getPendingAmt());
                }
                if (ingAmt.compareTo(payableDetailPO.getPayableAmt()) >= 0) {
                    status = PayableStatus.SUCCESS.getCode();
                }
                // Writes the computed status for this single payable; whether amounts change too
                // depends on the mapper.
                payableDetailMapper.updateAmtByNOs(payAbleNos, status);
            }
            //更改结算通知单支付完成状态
            if (!nopId.isEmpty()) {
                billNotificationInfoMapper.updatePayStatus(nopId, 2);
            }
        }
        return resp;
    }

    /**
     * 更新销售订单信息主表付款状态
     *
     * @param payableDetailPO
     * @param orderId
     * @param parentOrderId
     */
    private void updateSaleOrderInfoPayStatus(PayableDetailPO payableDetailPO, Long orderId, Long parentOrderId) {
        // With a payable, every sale order matching its order id is refreshed, each with its own
        // parent order id. Without one, only the explicit orderId is used, and the parent is set
        // only if given.
        if (payableDetailPO != null) {
            SaleOrderInfoVO orderInfo = new SaleOrderInfoVO();
            orderInfo.setOrderId(payableDetailPO.getOrderId());
            // An empty result means no status service call is made.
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
            // This branch runs only when no payable is passed and orderId is not null; with both
            // null the method does nothing.
            FscOrderPayStatusUpdateReqBO payStatusUpdateReqBO = new FscOrderPayStatusUpdateReqBO();
            payStatusUpdateReqBO.setOrderId(orderId);
            if (parentOrderId != null) {
                payStatusUpdateReqBO.setParentOrderId(parentOrderId);
            }
            fscOrderPayStatusUpdateService.updateOrderPayStatus(payStatusUpdateReqBO);
        }
    }

    /**
     * 在线支付回退授信额度
     *
     * @param applyDetail
     */
    private void addCreditLine(PayReturnInfoReqBO reqBO, ApplyDetail applyDetail, PayableDetailPO payableDetailPo) {
        //初始化BO参数
        PfscExtReqBaseBO reqBaseBo = FscRu.js(reqBO, PfscExtReqBaseBO.class);
        //获取付款单号
        String payno = applyDetail.getApplyNo();
        //获取应付款单类型
        if (payableDetailPo.getPayableType() != null) {
            //根据应付单类型获取应付款单数据封装进bo
            if (PayableType.NOTIFICATION.getCode().equals(payableDetailPo.getPayableType().toString())) {
                //采购开票通知应付款单且为撮合模式
                if (payableDetailPo.getBusiModel() != null && BusiModel.MATCH_UP_MODEL.getCode().equals(payableDetailPo.getBusiModel().toString())) {
                    //根据外部结算通知单号查询所有采购订单
                    String notificationNo = payableDetailPo.getNotificationNo();
                    // Matchmaking-mode notification payables return credit per purchase order
                    // under the notification, each with that order's amount.
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
                    //循环获取还款金额
                    for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                        //构建授信bo
                        FscOrderCreditRecordBusiReqBO creditRecordBusiReqBo = new FscOrderCreditRecordBusiReqBO();
                        // Copies the common request fields built from reqBO into each credit
                        // request before the credit fields are set.
                        BeanUtils.copyProperties(reqBaseBo, creditRecordBusiReqBo);
                        //业务分类
                        creditRecordBusiReqBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
                        //付款单号
                        creditRecordBusiReqBo.setPayApplyCode(payno);
                        //订单id
                        creditRecordBusiReqBo.setOrderId(payPurchaseOrderInfo.getOrderId());
                        //订单编号
                        creditRecordBusiReqBo.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                        //运营模式
                        if (org.springframework.util.StringUtils.hasText(payPurchaseOrderInfo.getBusiModel())) {
                            // The business model is parsed only when text is present; non-numeric
                            // text makes Integer.valueOf throw.
                            creditRecordBusiReqBo.setBusiModel(Integer.valueOf(payPurchaseOrderInfo.getBusiModel()));
                        }
                        //判断是否是拼团
                        if (payPurchaseOrderInfo.getActivityId() != null) {
                            //拼团
                            creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD_FL.getCode());
                        } else {
                            // Orders without an activity id are plain orders; ones with one use
                            // the ORD_FL type.
                            creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD.getCode());
                        }
                        //备注
                        creditRecordBusiReqBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                        //验收id
                        creditRecordBusiReqBo.setInspectionId(payPurchaseOrderInfo.getInspectionId());
                        //业务金额
                        creditRecordBusiReqBo.setBusiAmount(payPurchaseOrderInfo.getOrderAmt());
                        //供应商id
                        creditRecordBusiReqBo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
                        //供应商名称
                        creditRecordBusiReqBo.setSupplierName(payPurchaseOrderInfo.getSupplierName());
                        // Credit is returned only when this order has an ORD_ADD record with the
                        // same id and code, meaning credit was deducted when the order was placed.
                        FscCreditRecordPO fscCreditRecordOld = new FscCreditRecordPO();
                        fscCreditRecordOld.setObjId(creditRecordBusiReqBo.getOrderId());
                        fscCreditRecordOld.setObjCode(creditRecordBusiReqBo.getOrderCode());
                        fscCreditRecordOld.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
                        // getCheckBy gives the count of matching records; zero means no deduction
                        // exists for this order.
                        int checkBy = fscCreditRecordMapper.getCheckBy(fscCreditRecordOld);
                        if (checkBy < 1) {
                            //如果授信不存在
                            saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + ""
                                    , JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                                    ""
                                    , "在线支付回退授信额度，应付对应下单扣减授信记录为空，不退授信" + payableDetailPo.getPayableNo());
                            // With no deduction record the order is logged in its own transaction
                            // and skipped, and later orders still go ahead.
                            continue;
                        }
                        //调用还款接口
                        FscOrderCreditRecordBusiRspBO creditRecordBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecord(creditRecordBusiReqBo);
                        //如果失败记录日志
                        if (FscRu.isFailed(creditRecordBusiRspBo.getRespCode())) {
                            // A failed credit return is logged twice and then thrown. The caller
                            // stops, and the whole callback fails with code 18000.
                            log.error("在线支付回退授信额度，新增授信记录失败-采购开票通知应付,入参：{}.出参：{}", JSON.toJSONString(creditRecordBusiReqBo),
                                    JSON.toJSONString(creditRecordBusiRspBo));
                            saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + ""
                                    , JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue)
                                    , JSON.toJSONString(creditRecordBusiRspBo, SerializerFeature.NotWriteDefaultValue)
                                    , "在线支付回退授信额度，新增授信记录失败-采购开票通知应付" + payableDetailPo.getPayableNo());
                            // Orders already sent earlier in this loop are not undone by this
                            // throw.
                            throw new PfscExtBusinessException(creditRecordBusiRspBo.getRespCode(), creditRecordBusiRspBo.getRespDesc());
                        }
                    }
                }
            } else if (PayableType.APPLY.getCode().equals(payableDetailPo.getPayableType().toString())) {
                //采购开票申请应付款单
                String applyNo = payableDetailPo.getApplyNo();
                //通过采购开票申请的申请编号获取采购订单
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getMarketSaleOrderListByApplyNo(applyNo);
                //循环获取还款金额
                for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                    //构建授信bo
                    FscOrderCreditRecordBusiReqBO creditRecordBusiReqBo = new FscOrderCreditRecordBusiReqBO();
                    // Invoice-application payables return credit per market sale order under the
                    // application, each with that order's amount.
                    BeanUtils.copyProperties(reqBaseBo, creditRecordBusiReqBo);
                    //业务分类
                    creditRecordBusiReqBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
                    //付款单号
                    creditRecordBusiReqBo.setPayApplyCode(payno);
                    //订单id
                    creditRecordBusiReqBo.setOrderId(saleOrderInfo.getOrderId());
                    //订单编号
                    creditRecordBusiReqBo.setOrderCode(saleOrderInfo.getSaleOrderCode());
                    //运营模式
                    if (org.springframework.util.StringUtils.hasText(saleOrderInfo.getBusiModel())) {
                        // Parsed the same way as in the notification branch; empty text leaves
                        // busiModel unset.
                        creditRecordBusiReqBo.setBusiModel(Integer.valueOf(saleOrderInfo.getBusiModel()));
                    }
                    //业务金额
                    creditRecordBusiReqBo.setBusiAmount(saleOrderInfo.getOrderAmt());
                    //供应商id
                    creditRecordBusiReqBo.setSupplierNo(saleOrderInfo.getSupplierNo());
                    //供应商名称
                    creditRecordBusiReqBo.setSupplierName(saleOrderInfo.getSupplierName());
                    //判断是否是拼团
                    if (saleOrderInfo.getActivityId() != null) {
                        //拼团
                        creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD_FL.getCode());
                    } else {
                        // Same activity-id rule as the notification branch.
                        creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD.getCode());
                    }
                    //备注
                    creditRecordBusiReqBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                    //验收id
                    creditRecordBusiReqBo.setInspectionId(saleOrderInfo.getInspectionId());
                    // Same deduction check as above, keyed by sale order id and sale order code.
                    FscCreditRecordPO fscCreditRecordOld = new FscCreditRecordPO();
                    fscCreditRecordOld.setObjId(creditRecordBusiReqBo.getOrderId());
                    fscCreditRecordOld.setObjCode(creditRecordBusiReqBo.getOrderCode());
                    fscCreditRecordOld.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
                    int checkBy = fscCreditRecordMapper.getCheckBy(fscCreditRecordOld);
                    if (checkBy < 1) {
                        //如果授信不存在
                        saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + ""
                                , JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                                ""
                                , "在线支付回退授信额度，应付对应下单扣减授信记录为空，不退授信" + payableDetailPo.getPayableNo());
                        // Orders with no deduction record are logged and skipped, so they return
                        // no credit.
                        continue;
                    }
                    //调用还款接口
                    FscOrderCreditRecordBusiRspBO creditRecordBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecord(creditRecordBusiReqBo);
                    //如果失败记录日志
                    if (FscRu.isFailed(creditRecordBusiRspBo.getRespCode())) {
                        // A failed credit return here also aborts the callback after logging.
                        log.error("在线支付回退授信额度，新增授信记录失败-采购开票申请应付,入参：{}.出参：{}", JSON.toJSONString(creditRecordBusiReqBo),
                                JSON.toJSONString(creditRecordBusiRspBo));
                        saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + ""
                                , JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue)
                                , JSON.toJSONString(creditRecordBusiRspBo, SerializerFeature.NotWriteDefaultValue)
                                , "在线支付回退授信额度，新增授信记录失败-采购开票申请应付" + payableDetailPo.getPayableNo());
                        throw new PfscExtBusinessException(creditRecordBusiRspBo.getRespCode(), creditRecordBusiRspBo.getRespDesc());
                    }
                }

            } else if (Arrays.asList(PayableType.AOG.getCode(), PayableType.INSPECTION.getCode(), PayableType.EXPIRE.getCode())
                    .contains(payableDetailPo.getPayableType().toString())) {
                //到货应付、验收应付、账期应付
                FscOrderCreditRecordBusiReqBO creditRecordBusiReqBo = new FscOrderCreditRecordBusiReqBO();
                // Arrival, inspection and expiry payables return one amount per detail. It is the
                // detail amount less any overdue penalty that is not approved.
                BeanUtils.copyProperties(reqBaseBo, creditRecordBusiReqBo);
                //业务分类
                creditRecordBusiReqBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
                //业务金额为付款明细金额，有超期扣款且未审批通过时扣减超期扣款
                BigDecimal changeInfo = applyDetail.getAmt();
                // The penalty is subtracted when it exists and approveResult is null or not YES.
                // Amount 1000 with penalty 50 gives 950; an approved penalty leaves 1000.
                if (payableDetailPo.getOverduePenalty() != null && (payableDetailPo.getApproveResult() == null || !YesOrNo.YES.getCode().equals(payableDetailPo.getApproveResult()))) {
                    changeInfo = changeInfo.subtract(payableDetailPo.getOverduePenalty());
                }
                creditRecordBusiReqBo.setBusiAmount(changeInfo);
                //业务单号
                creditRecordBusiReqBo.setPayApplyCode(String.valueOf(payno));
                //供应商id
                creditRecordBusiReqBo.setSupplierNo(payableDetailPo.getSupplierId());
                //供应商名称
                creditRecordBusiReqBo.setSupplierName(payableDetailPo.getSupplierName());
                //运营模式
                creditRecordBusiReqBo.setBusiModel(payableDetailPo.getBusiModel());
                //订单id
                creditRecordBusiReqBo.setOrderId(payableDetailPo.getOrderId());
                //订单编号
                creditRecordBusiReqBo.setOrderCode(payableDetailPo.getPurchaseOrderCode());
                // The busi type is set only when the order id matches a sale order; otherwise it
                // stays unset.
                if (payableDetailPo.getOrderId() != null) {
                    List<SaleOrderInfo> saleOrders = saleOrderInfoMapper.getListSaleOrderInfoByOrderIds(Collections.singletonList(payableDetailPo.getOrderId()));
                    if (!CollectionUtils.isEmpty(saleOrders)) {
                        // Only the first sale order found decides between ORD_FL and ORD.
                        if (saleOrders.get(0).getActivityId() != null) {
                            //拼团
                            creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD_FL.getCode());
                        } else {
                            creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD.getCode());
                        }
                    }
                }
                //备注
                creditRecordBusiReqBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                //验收id
                creditRecordBusiReqBo.setInspectionId(payableDetailPo.getInspectionId());
                // Same deduction-record check as the other branches, keyed by the payable's order
                // id and purchase order code.
                FscCreditRecordPO fscCreditRecordOld = new FscCreditRecordPO();
                fscCreditRecordOld.setObjId(creditRecordBusiReqBo.getOrderId());
                fscCreditRecordOld.setObjCode(creditRecordBusiReqBo.getOrderCode());
                fscCreditRecordOld.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
                // Unlike the loops above, a missing record only logs, and there is nothing further
                // to skip.
                int checkBy = fscCreditRecordMapper.getCheckBy(fscCreditRecordOld);
                if (checkBy < 1) {
                    //如果授信不存在，只记录日志
                    saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + ""
                            , JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                            ""
                            , "在线支付回退授信额度，应付对应下单扣减授信记录为空，核销失败不扣授信" + payableDetailPo.getPayableNo());
                } else {
                    //调用还款接口
                    FscOrderCreditRecordBusiRspBO creditRecordBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecord(creditRecordBusiReqBo);
                    //如果失败记录日志
                    if (FscRu.isFailed(creditRecordBusiRspBo.getRespCode())) {
                        // A failed credit return logs and throws, which aborts the callback.
                        log.error("在线支付回退授信额度，新增授信记录失败-到货应付-验收应付-账期应付-核酸失败,入参：{}.出参：{}", JSON.toJSONString(creditRecordBusiReqBo),
                                JSON.toJSONString(creditRecordBusiRspBo));
                        saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + ""
                                , JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue)
                                , JSON.toJSONString(creditRecordBusiRspBo, SerializerFeature.NotWriteDefaultValue)
                                , "在线支付回退授信额度，新增授信记录失败-到货应付-验收应付-账期应付-核销失败" + payableDetailPo.getPayableNo());
                        // The payable status update in the caller has not run yet, so this payable
                        // keeps its previous status.
                        throw new PfscExtBusinessException(creditRecordBusiRspBo.getRespCode(), creditRecordBusiRspBo.getRespDesc());
                    }
                }
            }

        }
    }

    /**
     * 新增接口日志
     *
     * @param orderId      订单id
     * @param objId        对象id
     * @param objCode      对象编号
     * @param createLoginId 创建人
     * @param reqJson      请求入参json
     * @param rspJson      出参json
     * @param errDetail    错误详情
     */
    private void saveLog(Long orderId, Long objId, String objCode, String createLoginId,
                         String reqJson, String rspJson, String errDetail) {
        //在新事务中记录日志
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // Runs in its own transaction so the log row stays when the credit failure that follows
        // rolls back the caller's work.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        try {
            FscExtInterLogAtomReqBO logAtomReqBo = new FscExtInterLogAtomReqBO();
            logAtomReqBo.setObjId(objId);
            logAtomReqBo.setObjCode(objCode);
            // Every row is tagged as a pay-credit log for dealOrderCreditRecord, with call state
            // and error code 18000.
            logAtomReqBo.setObjType(FscConstants.FscExtInterLogObjType.PAY_CREDIT);
            logAtomReqBo.setOrderId(orderId);
            logAtomReqBo.setInterSn("1");
            logAtomReqBo.setInterCode("dealOrderCreditRecord");
            logAtomReqBo.setFlowFlag(1);
            logAtomReqBo.setInContent(reqJson);
            logAtomReqBo.setOutContent(rspJson);
            // Call count 0, and call and return times equal the time of writing.
            logAtomReqBo.setCallCount(0);
            logAtomReqBo.setCallTime(new Date());
            logAtomReqBo.setRetTime(new Date());
            logAtomReqBo.setCallState("18000");
            logAtomReqBo.setErrCode("18000");
            logAtomReqBo.setErrDetail(errDetail);
            logAtomReqBo.setCreateTime(new Date());
            logAtomReqBo.setCreateLoginId(createLoginId);
            // The caller's user id arrives as text; a null user id becomes "null" through string
            // concatenation.
            fscExtInterLogAtomService.dealFscExtInterLogAdd(logAtomReqBo);
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            // Log failures are rolled back and swallowed, so they never mask the credit error
            // being reported.
            log.error("新增日志异常：{}", e.toString());
            dataSourceTransactionManager.rollback(status);
        }
    }

    /**
     * 增加授信使用金额回退接口
     *
     * @param applyDetail
     */
    private void addCreditLine(PayableDetailPO payableDetailPO1, ApplyDetail applyDetail) {
        //初始化BO参数
        AddCreditLineFscReqBo creditLineFscReqBo = new AddCreditLineFscReqBo();
        // Change type "3" and the amount apply to every call made from this one request object.
        creditLineFscReqBo.setChangeType("3");
        //业务金额为付款清单明细金额，有超期扣款且未审批通过时扣减超期扣款
        BigDecimal changeInfo = applyDetail.getAmt();
        // Here the penalty is kept only when approveResult equals "1". Amount 800 with penalty 100
        // and no approval gives 700.
        if (payableDetailPO1.getOverduePenalty() != null && !"1".equals(payableDetailPO1.getApproveResult())) {
            changeInfo = changeInfo.subtract(payableDetailPO1.getOverduePenalty());
        }
        creditLineFscReqBo.setChangeInfo(changeInfo);
        //业务单号
        creditLineFscReqBo.setPayApplyCode(String.valueOf(applyDetail.getApplyNo()));

        // Payable type 1 sends one credit call per purchase order under its notification, and type
        // 6 one per sale order of its application. Types 2, 3 and 5 send a single call; other
        // types send none.
        if (payableDetailPO1.getPayableType() == 1 && "1".equals(payableDetailPO1.getBusiModel())) {
            //根据外部结算通知单号查询所有采购订单
            String notificationNo = payableDetailPO1.getNotificationNo();

            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);

            // The same request object is reused, so each call carries the latest order code and
            // supplier. If a later order has no busiModel, the previous value stays.
            for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                //采购订单号
                creditLineFscReqBo.setOrderCode(String.valueOf(payPurchaseOrderInfo.getPurchaseOrderCode()));
                //供应商Id
                creditLineFscReqBo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
                // Blank busiModel text leaves the field as it was; non-numeric text throws in
                // Integer.valueOf.
                if (!org.springframework.util.StringUtils.isEmpty(payPurchaseOrderInfo.getBusiModel())) {
                    creditLineFscReqBo.setBusiModel(Integer.valueOf(payPurchaseOrderInfo.getBusiModel()));
                }
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }

        } else if (payableDetailPO1.getPayableType() == 6) {
            String applyNo = payableDetailPO1.getApplyNo();
            List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getMarketSaleOrderListByApplyNo(applyNo);

            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                //采购订单号
                creditLineFscReqBo.setOrderCode(String.valueOf(saleOrderInfo.getSaleOrderCode()));
                //供应商Id
                creditLineFscReqBo.setSupplierNo(saleOrderInfo.getSupplierNo());
                if (!org.springframework.util.StringUtils.isEmpty(saleOrderInfo.getBusiModel())) {
                    creditLineFscReqBo.setBusiModel(Integer.valueOf(saleOrderInfo.getBusiModel()));
                }
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }

        } else if (payableDetailPO1.getPayableType() == 2 || payableDetailPO1.getPayableType() == 3 || payableDetailPO1.getPayableType() == 5) {
            //采购订单号
            creditLineFscReqBo.setOrderCode(payableDetailPO1.getPurchaseOrderCode());
            //供应商Id
            creditLineFscReqBo.setSupplierNo(payableDetailPO1.getSupplierId());

            // The payable's own business model is used as an int when present.
            if (!org.springframework.util.StringUtils.isEmpty(payableDetailPO1.getBusiModel())) {
                creditLineFscReqBo.setBusiModel(payableDetailPO1.getBusiModel().intValue());
            }
            busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
        }
        // Logs the final request state, which reflects the last order processed.
        logger.error("##############################：" + creditLineFscReqBo.toString());
    }


    /**
     * 修改付款方式
     *
     * @param outOrderId
     */
    private void updatePayMethod(String PayMethod, String outOrderId, String paymentInsId) {
        //修改付款申请单
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        // The pay number is taken as the second "-" separated part, so "PAYMENT-P1001" gives
        // "P1001". An id without "-" throws ArrayIndexOutOfBoundsException, which the callback
        // turns into a business exception.
        String[] split = outOrderId.split("-");
        applyPayInfoPO.setPayno(split[1]);
        applyPayInfoPO.setPayMathod(PayMethod);
        applyPayInfoPO.setPayChannel(paymentInsId);
        // Only method and channel are set on the list, so no status changes with this pay method.
        applyPayInfoMapper.updateStatus(applyPayInfoPO);
        //修改支付中心交易记录
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        paymentFlowInfo.setOutOrderId(outOrderId);
        paymentFlowInfo.setPayType(PayMethod);
        paymentFlowInfo.setPayChannel(paymentInsId);
        // The flow row is updated by outOrderId through updateByExtJson, recording only pay type
        // and channel.
        paymentFlowInfoMapper.updateByExtJson(paymentFlowInfo);
    }
}
