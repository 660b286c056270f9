/*
 * Handles payment applications for payables through several Spring REST endpoints. Each
 * application number comes from BillSNService, and its payment-center order id is "PAYMENT-" plus
 * that number. applyPay validates the request, checks earlier applications, after-sales state,
 * payee, bank account and pay methods, may offset negative payables, then writes detail rows, the
 * application, a payment flow and flow details. applyExpetionPay and applyExceptionPayOperator
 * record offline payments as already successful, write credit repayment records per payable, and
 * notify the order center by message queue, falling back to direct calls. continuePayCheck reports
 * whether an application may be paid again.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoReqBO;
import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoRspBO;
import com.zenronix.contract.api.supplier.service.QueryContractSupplierService;
import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdReqBO;
import com.zenronix.order.extend.bo.order.PebExtQryIsAfsByOrderIdRspBO;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.api.notify.SendPayResultService;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.ApproveStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;
import com.zenronix.pfscext.external.uoc.api.FscUocQryIsAfsByOrderIdExternalService;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO;
import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO;
import com.zenronix.umc.ability.org.UmcQryOrgNameBySupplierIdOrOrgIdAbilityService;
import com.zenronix.umcext.ability.bank.UmcPublicBankInfoAbilityService;
import com.zenronix.umcext.ability.bank.bo.UmcPublicBankInfoQueryDetailAbilityReqBO;
import com.zenronix.umcext.ability.bank.bo.UmcPublicBankInfoQueryDetailAbilityRspBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FscRu;
import org.springframework.beans.factory.annotation.Value;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.FscCreditRecordMapper;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import com.zenronix.pfscext.enums.FscCreditBusiCategory;
import com.zenronix.pfscext.enums.FscCreditBusiType;
import com.zenronix.pfscext.service.busi.FscCreditRecordBusiService;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayInfoBO;
import java.util.Collections;
import com.zenronix.pfscext.api.busi.BusiAddCreditLineService;
import com.zenronix.pfscext.api.busi.bo.AddCreditLineFscReqBo;
import com.zenronix.pfscext.api.busi.bo.ContinuePayCheckReqBO;
import com.zenronix.pfscext.api.busi.bo.ContinuePayCheckRspBO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.order.extend.constant.PebExtConstant;
import com.zenronix.pfscext.api.aisino.bo.CorpIdInfoBO;
import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryDetailNewService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListNewReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListNewRspBo;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListRspBo;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.external.aisino.api.CustomerAccessibleInfoService;
import com.zenronix.pfscext.external.aisino.api.bo.CorpIdInfo;
import com.zenronix.pfscext.external.aisino.api.bo.CustomerAccessibleInfoReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.CustomerAccessibleInfoRspBO;
import com.zenronix.pfscext.utils.PayHcxUtil;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.external.uoc.api.FscPebExtUocOrderTypeQryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalRspBO;
import com.zenronix.pfscext.service.atom.FscExtInterLogAtomService;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogAtomReqBO;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Payment application service: validates the request, checks payables and order
 * after-sales status, resolves the receiving account, and records the payment
 * application and its flow records.
 */
@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyPayService")
public class BusiApplyPayServiceImpl implements BusiApplyPayService {

    private static final Logger log = LoggerFactory.getLogger(BusiApplyPayServiceImpl.class);

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Resource
    private FscPayProAbleQueryOrderStatusAbilityService fscPayProAbleQueryOrderStatusAbilityService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private QueryContractSupplierService queryContractSupplierService;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;

    @Autowired
    private SendPayResultService sendPayResultService;

    @Autowired
    private UmcQryOrgNameBySupplierIdOrOrgIdAbilityService umcQryOrgNameService;

    @Autowired
    private FscUocQryIsAfsByOrderIdExternalService fscUocQryIsAfsByOrderIdExternalService;

    /**
     * Compared with a payable's busiModel. A non-invoicing payable under this model is paid to the
     * operator rather than the supplier.
     */
    private static final Integer TRADE_MODEL = 0;

    /**
     * Payable type 1 is treated as the invoicing type when the payee and the bank account are
     * chosen.
     */
    private static final Integer INVOIC_PAYABLE_TYPE = 1;

    /**
     * The same type value, used here to decide which request entries go through negative-payable
     * deduction.
     */
    private static final Integer NOTIFICATION = 1;

    private static final String SUCCESS = "03";

    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    @Autowired
    private UmcPublicBankInfoAbilityService umcPublicBankInfoBusiService;

    /**
     * Creates an online payment application. It needs a non-empty supplierIdStr and a non-empty
     * applyPayBOList whose entries each carry payableNo, a positive payAmt and a source, all
     * sources equal. With payCheckFlag "1" it may return early with a continuePayFlag instead of
     * creating anything. When deductions bring every amount to zero, no application or flow is
     * written and the response reports the deduction as the payment.
     */
    @PostMapping("applyPay")
    public BusiApplyPayServiceRspBO applyPay(@RequestBody BusiApplyPayServiceReqBO reqBO) {

        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        if (log.isDebugEnabled()) {
            log.debug("付款申请业务服务入参：" + reqBO);
        }
        if (StringUtils.isEmpty(reqBO.getSupplierIdStr())) {
            throw new PfscExtBusinessException("18000", "供应商Id不能为空");
        }
        // A single id is parsed into supplierId, and Long.valueOf throws NumberFormatException on
        // non-numeric text. A comma-separated list leaves supplierId as sent. Later steps that
        // read it, such as the supplier bank lookup and the detail rows, get that value.
        if (!reqBO.getSupplierIdStr().contains(",")) {
            //代表单供应商
            reqBO.setSupplierId(Long.valueOf(reqBO.getSupplierIdStr()));
        }
        if (CollectionUtils.isEmpty(reqBO.getApplyPayBOList())) {
            throw new PfscExtBusinessException("18000", "来源、开票编号、付款金额和开票通知编号组成的集合不能为空");
        }
        //生成期号
        Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
        log.info("流水号：" + payno);
        List<String> payableNoList = new ArrayList<>();
        List<String> sourceList = new ArrayList<>();
        //校验数据的真实性 有效性
        List<ApplyPayBO> applyPayBOList = reqBO.getApplyPayBOList();
        // Every entry is checked before any database read, and payableNo and source are gathered
        // in request order. The first bad entry stops the request.
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            if (!StringUtils.hasText(applyPayBO.getPayableNo())) {
                throw new PfscExtBusinessException("18000", "付款编号不能为空");
            }
            if (applyPayBO.getPayAmt() == null) {
                throw new PfscExtBusinessException("18000", "付款金额不能为空");
            }
            if (applyPayBO.getPayAmt().compareTo(BigDecimal.ZERO) <= 0) {
                throw new PfscExtBusinessException("18000", "付款金额必须大于零");
            }
            if (!StringUtils.hasText(applyPayBO.getSource())) {
                throw new PfscExtBusinessException("18000", "来源不能为空");
            }
            payableNoList.add(applyPayBO.getPayableNo());
            sourceList.add(applyPayBO.getSource());
        }
        // Pre-check against earlier applications of these payables, asking the payment center
        // about each earlier detail in turn. SUCCESS or PAYING returns at once with
        // continuePayFlag "0". FAIL and ORDER_NOT_EXIST details are gathered and returned for the
        // user to confirm. Any other status is ignored, and if nothing is gathered, creation goes
        // ahead.
        if ("1".equals(reqBO.getPayCheckFlag())) {
            List<ApplyDetail> applyDetails = applyDetailMapper.selectByPayableNos(payableNoList);
            if (!CollectionUtils.isEmpty(applyDetails)) {
                rspBO.setContinuePayFlag("1");
                rspBO.setRespCode("0000");
                List<ApplyDetailVO> applyDetailVOS = new ArrayList<>();
                for (ApplyDetail applyDetail : applyDetails) {
                    PayProAbleQueryOrderStatusAbilityReqBo queryOrderStatusAbilityReqBo = new PayProAbleQueryOrderStatusAbilityReqBo();
                    // The earlier application is queried under "PAYMENT-" plus its number, the
                    // same form written to the payment flow below.
                    queryOrderStatusAbilityReqBo.setOriOrderId("PAYMENT-" + applyDetail.getApplyNo());
                    queryOrderStatusAbilityReqBo.setRealQueryFlag("1");
                    queryOrderStatusAbilityReqBo.setBusiCode("D500");
                    //异步调用支付回调
                    queryOrderStatusAbilityReqBo.setNeedCallBack("1");
                    log.info("调用支付中心查询支付状态入参：" + JSON.toJSONString(queryOrderStatusAbilityReqBo));
                    PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatusDealCode(queryOrderStatusAbilityReqBo);
                    log.info("支付中心返回支付状态" + JSON.toJSONString(orderStatusAbilityRspBo));
                    // Any response code other than "0000" stops the request with that response's
                    // description.
                    if (!"0000".equals(orderStatusAbilityRspBo.getRespCode())) {
                        throw new PfscExtBusinessException("18000", orderStatusAbilityRspBo.getRespDesc());
                    } else if ("SUCCESS".equals(orderStatusAbilityRspBo.getPayStatus())) {
                        // The first successful earlier payment ends the check with respCode "0000"
                        // set above. Later details are not queried.
                        rspBO.setContinuePayFlag("0");
                        rspBO.setRespDesc("应付单[" + applyDetail.getPayableNo() + "]已成功付款，请勿重复付款");
                        return rspBO;
                    } else if ("PAYING".equals(orderStatusAbilityRspBo.getPayStatus())) {
                        rspBO.setContinuePayFlag("0");
                        rspBO.setRespCode("0000");
                        rspBO.setRespDesc("您的付款申请单正在处理中请等待第三方系统返回付款状态");
                        return rspBO;
                    } else if ("FAIL".equals(orderStatusAbilityRspBo.getPayStatus()) || "ORDER_NOT_EXIST".equals(orderStatusAbilityRspBo.getPayStatus())) {
                        ApplyDetailVO vo = new ApplyDetailVO();
                        BeanUtils.copyProperties(applyDetail, vo);
                        vo.setApplyNo(Long.valueOf(applyDetail.getApplyNo()));
                        applyDetailVOS.add(vo);
                    }
                }
                // Returning here gives respCode "0000", continuePayFlag "1" and the gathered
                // details, and no new application is written.
                if (!CollectionUtils.isEmpty(applyDetailVOS)) {
                    rspBO.setApplyDetailVOS(applyDetailVOS);
                    rspBO.setRespDesc("存在应付单生成的申请单，请用户确认是否继续");
                    return rspBO;
                }
            }
        }


        //校验来源是否一致  不同来源不能汇总支付
        String s = sourceList.get(0);
        for (String source : sourceList) {
            if (s.compareTo(source) != 0) {
                throw new PfscExtBusinessException("18000", "不同来源不能一起汇总");
            }
        }

        Long branchCompany = null;
        Long receiptOrgId = null;
        PayableDetailVO payableDetailVO = new PayableDetailVO();
        payableDetailVO.setPayableNos(payableNoList);
        // Payables are loaded by the requested numbers. Only an empty result is rejected, so a
        // request in which some numbers match and some do not goes on with the rows that were
        // found.
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
        if (CollectionUtils.isEmpty(payableDetailPOs)) {
            throw new PfscExtBusinessException("18000", "存在无效应付单");
        }
        //定义map接收当前的payableNo和payableType用于后续的判断
        Map<String, Integer> payableTypeMap = new HashMap<>(payableDetailPOs.size());
        //定义boolean类型校验订单号是否相同
        boolean orderCodeFlag = true;
        // orderCode holds the first purchase order code seen. orderCodeFlag turns false once a
        // payable has another code or none.
        String orderCode = null;
        List<String> notificationNos = new LinkedList<>();
        List<String> applyNos = new LinkedList<>();
        List<String> orderCodes = new LinkedList<>();
        // Child order codes go into a set, so repeats collapse. The other lists keep duplicates
        // and payable order.
        Set<String> childOrderCodeSet = new HashSet<>();
        List<String> purchaserIdList = new ArrayList<>();
        //校验应付单并收集相关信息
        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            if (!StringUtils.isEmpty(payableDetailPO.getNotificationNo())) {
                notificationNos.add(payableDetailPO.getNotificationNo());
            }
            if (!StringUtils.isEmpty(payableDetailPO.getApplyNo())) {
                applyNos.add(payableDetailPO.getApplyNo());
            }
            if (!StringUtils.isEmpty(payableDetailPO.getPurchaseOrderCode())) {
                orderCodes.add(payableDetailPO.getPurchaseOrderCode());
            }
            if (StrUtil.isNotBlank(payableDetailPO.getChildPurchaseOrderCode())) {
                childOrderCodeSet.add(payableDetailPO.getChildPurchaseOrderCode());
            }

            if (StrUtil.isNotBlank(payableDetailPO.getPurchaserId())) {
                // 应付类型是:开票 busiModel:交易模式 则不保存采购人id
                if (!PayableType.NOTIFICATION.getCodeAsInt().equals(payableDetailPO.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(payableDetailPO.getBusiModel())) {
                    purchaserIdList.add(payableDetailPO.getPurchaserId());
                }
            }
            // Each payable's type is kept by number because later per-entry steps read it: the
            // deduction check and the flow flag of each flow detail.
            payableTypeMap.put(payableDetailPO.getPayableNo(), payableDetailPO.getPayableType());
            //判断是否是交易模式的非开票信息
            if ((!INVOIC_PAYABLE_TYPE.equals(payableDetailPO.getPayableType())) && TRADE_MODEL.equals(payableDetailPO.getBusiModel())) {
                //设置收款方
                if (receiptOrgId == null) {
                    receiptOrgId = payableDetailPO.getOperatorId();
                } else {
                    if (!receiptOrgId.equals(payableDetailPO.getOperatorId())) {
                        throw new PfscExtBusinessException("18000", "收款方必须相同");
                    }
                }
            } else {
                // Invoicing payables and payables outside the trade model are paid to the
                // supplier. The others go to the operator, and all payables must share one payee.
                // Example: a trade-model payable of another type sets the payee to operator 10. An
                // invoicing payable from supplier 20 then fails the check, because 20 differs from
                // 10.
                if (receiptOrgId == null) {
                    receiptOrgId = payableDetailPO.getSupplierId();
                } else {
                    if (!receiptOrgId.equals(payableDetailPO.getSupplierId())) {
                        throw new PfscExtBusinessException("18000", "收款方必须相同");
                    }
                }
            }
            // The first non-null branch company among the payables is kept.
            if (branchCompany == null) {
                branchCompany = payableDetailPO.getBranchCompany();
            }
            //退款业务增加判断如果订单存在未完成的退款流程则不允许付款操作
            PebExtQryIsAfsByOrderIdReqBO extQryIsAfsByOrderIdReqBO = new PebExtQryIsAfsByOrderIdReqBO();
            String purchaseOrderCode = payableDetailPO.getPurchaseOrderCode();
            List<Long> orderIds = new ArrayList<>();
            //校验订单号是否有误，如果存在多订单要通过多易单拆分之后再进行校验
            if (!StringUtils.isEmpty(purchaseOrderCode) && purchaseOrderCode.contains(",")) {
                String[] split = purchaseOrderCode.split(",");
                List<String> purchaseOrderCodeList = Arrays.asList(split);
                // Each listed code is resolved to an order id. Codes with no match add nothing, so
                // the list can end up empty.
                orderIds = payPurchaseOrderInfoMapper.getIdsByOrderCodes(purchaseOrderCodeList);
            } else {
                orderIds.add(payableDetailPO.getOrderId());
            }
            // This fallback runs only when the list is empty, which can happen only on the
            // comma-separated path. The single-code path always adds one element, even a null
            // order id. The notification number is tried before the apply number.
            if (CollectionUtils.isEmpty(orderIds)) {
                if (!StringUtils.isEmpty(payableDetailPO.getNotificationNo())) {
                    orderIds = payPurchaseOrderInfoMapper.getIdsByNotiNo(payableDetailPO.getNotificationNo());
                } else if (!StringUtils.isEmpty(payableDetailPO.getApplyNo())) {
                    orderIds = saleOrderInfoMapper.getIdsByApplyNo(payableDetailPO.getApplyNo());
                }
            }
            // Common request fields are copied from the payment request before the order ids are
            // set.
            BeanUtils.copyProperties(reqBO, extQryIsAfsByOrderIdReqBO);
            extQryIsAfsByOrderIdReqBO.setOrders(orderIds);
            log.info("查询订单售后状态入参" + JSON.toJSONString(extQryIsAfsByOrderIdReqBO));
            PebExtQryIsAfsByOrderIdRspBO qryIsAfsByOrderIdRspBO = fscUocQryIsAfsByOrderIdExternalService.isAfs(extQryIsAfsByOrderIdReqBO);
            log.info("查询订单售后状态出参参" + JSON.toJSONString(qryIsAfsByOrderIdRspBO));
            // Every returned order is checked, and one with an unfinished after-sales flow stops
            // the whole request. A null response or any code other than "0000" also stops it.
            if (qryIsAfsByOrderIdRspBO != null && "0000".equals(qryIsAfsByOrderIdRspBO.getRespCode())) {
                for (Map.Entry<Long, Boolean> longBooleanEntry : qryIsAfsByOrderIdRspBO.getOrders().entrySet()) {
                    if (longBooleanEntry.getValue()) {
                        throw new PfscExtBusinessException("18000", "应付单[" + payableDetailPO.getPayableNo() + "]对应的订单存在未完成的退货，请在退货完成后再进行付款操作");
                    }
                }
            } else {
                throw new PfscExtBusinessException("18000", qryIsAfsByOrderIdRspBO == null ? "查询订单售后状态失败" : qryIsAfsByOrderIdRspBO.getRespDesc());
            }
            // The filter runs over the whole payable list on each pass. Any single payable
            // awaiting approval therefore stops the request during the first iteration, before
            // later payables are checked.
            List<PayableDetailPO> checkList = payableDetailPOs.stream().filter(e ->
                    (null != e.getApproveStatus() && ApproveStatus.WAITAPPROVE.getCode().equals(e.getApproveStatus() + ""))).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(checkList)) {
                throw new PfscExtBusinessException("18000", "逾期违约金减免申请中，请等待运营方审核");
            }
            //校验订单号是否相同
            if (null != payableDetailPO.getPurchaseOrderCode()) {
                if (orderCode == null) {
                    orderCode = payableDetailPO.getPurchaseOrderCode();
                } else {
                    if (!orderCode.equals(payableDetailPO.getPurchaseOrderCode())) {
                        orderCodeFlag = false;
                    }
                }
            } else {
                orderCodeFlag = false;
            }

            //脏数据处理：存在待付金额时删除已有申请单并回退待付金额
            if (null != payableDetailPO.getPendingAmt() && payableDetailPO.getPendingAmt().compareTo(BigDecimal.ZERO) > 0) {
                // Earlier details of this payable are removed, and their amounts come off the
                // in-memory pendingAmt one at a time. Example: pendingAmt 500 with details of 200
                // and 300 writes 300, then 0. Each detail's application row is deleted too.
                List<ApplyDetail> applyDetails = applyDetailMapper.selectListByPayableNo(payableDetailPO.getPayableNo());
                if (!CollectionUtils.isEmpty(applyDetails)) {
                    applyDetails.forEach(applyDetail -> {
                        if (applyDetail.getPayableNo().equals(payableDetailPO.getPayableNo())) {
                            PayableDetailPO payableDetailPO1 = new PayableDetailPO();
                            payableDetailPO1.setPayableNo(payableDetailPO.getPayableNo());
                            payableDetailPO.setPendingAmt(payableDetailPO.getPendingAmt().subtract(applyDetail.getAmt()));
                            payableDetailPO1.setPendingAmt(payableDetailPO.getPendingAmt());
                            payableDetailMapper.updateByPayableNo(payableDetailPO1);
                        }
                        applyDetailMapper.deleteByPrimaryKey(applyDetail.getApplyNo(), applyDetail.getPayableNo());
                        applyPayInfoMapper.deleteById(applyDetail.getApplyNo());
                    });
                }
            }
            // Runs once per payable with the payee known so far. A pay method already on rspBO is
            // intersected with the next payable's methods, so a value set for an earlier payable
            // is narrowed by later ones.
            queryPayMethod(reqBO, rspBO, payableDetailPO, receiptOrgId);

        }
        // The bank account is chosen from the first payable alone, using the same trade-model test
        // as the payee rule above.
        if (!(INVOIC_PAYABLE_TYPE.equals(payableDetailPOs.get(0).getPayableType())) && TRADE_MODEL.equals(payableDetailPOs.get(0).getBusiModel())) {
            //不是开票模式  则走会员中心 查询银行信息
            UmcPublicBankInfoQueryDetailAbilityReqBO umcPublicBankInfoQueryDetailBusiReqBO = new UmcPublicBankInfoQueryDetailAbilityReqBO();
            umcPublicBankInfoQueryDetailBusiReqBO.setContactId(payableDetailPOs.get(0).getOperatorId());
            // In this branch the operator's public bank info is used, and the operator id becomes
            // the receiving company.
            UmcPublicBankInfoQueryDetailAbilityRspBO mcPublicBankInfoQueryDetailBusiRspBO = umcPublicBankInfoBusiService.queryBankInfoDetail(umcPublicBankInfoQueryDetailBusiReqBO);
            log.debug("调用会员中心出参：银行账户:" + mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
            reqBO.setReceiptAcctNo(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
            reqBO.setRecAcctName(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccountName());
            reqBO.setOpenBankName(mcPublicBankInfoQueryDetailBusiRspBO.getBankName());
            reqBO.setReceiptCompany(payableDetailPOs.get(0).getOperatorId());
        } else {
            //开票模式或非交易模式  则查询供应商银行信息
            UmcQrySupplierInfoDetailAbilityReqBO umcQrySupplierInfoDetailAbilityReqBO = new UmcQrySupplierInfoDetailAbilityReqBO();
            umcQrySupplierInfoDetailAbilityReqBO.setSupplierId(reqBO.getSupplierId());
            log.debug("调用会员中心入参：" + JSON.toJSONString(umcQrySupplierInfoDetailAbilityReqBO));
            UmcQrySupplierInfoDetailAbilityRspBO umcQrySupplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(umcQrySupplierInfoDetailAbilityReqBO);
            log.debug("调用会员中心出参：银行账户:" + umcQrySupplierInfoDetailAbilityRspBO.getBankAccount());
            // The receiving company is the request's supplierId, which stays as sent when
            // supplierIdStr listed several suppliers.
            reqBO.setReceiptCompany(reqBO.getSupplierId());
            //如果有企业账户则走企业不是则走个人账户
            if (!org.apache.commons.lang3.StringUtils.isBlank(umcQrySupplierInfoDetailAbilityRspBO.getBankAccount())) {
                reqBO.setReceiptAcctNo(umcQrySupplierInfoDetailAbilityRspBO.getBankAccount());
                reqBO.setRecAcctName(umcQrySupplierInfoDetailAbilityRspBO.getBankAccountName());
                reqBO.setOpenBankName(umcQrySupplierInfoDetailAbilityRspBO.getBankName());
            } else {
                UmcPublicBankInfoQueryDetailAbilityReqBO umcPublicBankInfoQueryDetailBusiReqBO = new UmcPublicBankInfoQueryDetailAbilityReqBO();
                umcPublicBankInfoQueryDetailBusiReqBO.setContactId(reqBO.getSupplierId());
                UmcPublicBankInfoQueryDetailAbilityRspBO mcPublicBankInfoQueryDetailBusiRspBO = umcPublicBankInfoBusiService.queryBankInfoDetail(umcPublicBankInfoQueryDetailBusiReqBO);
                reqBO.setReceiptAcctNo(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
                reqBO.setRecAcctName(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccountName());
                reqBO.setOpenBankName(mcPublicBankInfoQueryDetailBusiRspBO.getBankName());
            }
        }


        //电商 能源 煤炭须需校验预付款商品与非预付款商品是否能同时付款
        if (OrderSource.ELECTRIC_AREA.getCode().equals(s) || OrderSource.CONSULT_PRICE.getCode().equals(s) || OrderSource.COAL_AREA.getCode().equals(s) || OrderSource.PRICE_FRAME.getCode().equals(s)) {
            // Distinct order ids are gathered, and a single order passes without further checks.
            Set<Long> orders = new HashSet<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                orders.add(payableDetailPO.getOrderId());
            }
            if (orders.size() > 1) {
                List<Long> purchaseOrderIds = new ArrayList<>(orders);
                //子应付逻辑处理
                payableDetailVO = new PayableDetailVO();
                payableDetailVO.setOrderIdList(purchaseOrderIds);
                // payableDetailPOs is replaced by every payable of these orders, not just the
                // requested ones. The contract lookup and the payer-name lookup below therefore
                // read the first payable of this wider list.
                payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
                for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                    String payType = payableDetailPO.getPayType();
                    if (PayablePayType.PREPAY.getCode().equals(payType)) {
                        throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）有" + PayablePayType.getInstance(payType).getDescr() + "，不能和其他订单合并付款");
                    }
                }
            }
        }
        // Detail rows and the application are written in the applying state.
        String status = ApplyPayStatus.APPLYING.getCode();
        BigDecimal payAmtCount = new BigDecimal(0);
        // applyMap keeps each entry's amount as requested, before deduction lowers payAmt on the
        // same ApplyPayBO.
        Map<String, BigDecimal> applyMap = new HashMap<>();
        List<FscPaymentFlowInfoDetailPO> fscPaymentFlowInfoDetailList = new ArrayList<>();
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            // checkParamter re-reads the payable, so the stored amounts used below are those from
            // before this entry's deduction.
            PayableDetailPO payable = checkParamter(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());
            applyMap.put(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());
            //0代表租户端调用，开票通知类应付需要走冲单功能
            if ("0".equals(reqBO.getIsProfessionalOrgExt()) && NOTIFICATION.equals(payableTypeMap.get(applyPayBO.getPayableNo()))) {
                PayableDetailPO payableDetailPO = new PayableDetailPO();
                payableDetailPO.setOperatorId(reqBO.getOrgId());
                payableDetailPO.setSupplierId(reqBO.getSupplierId());
                // Negative payables are looked up with the requester's org as operator and the
                // request's supplier. deduction consumes them in list order and lowers this
                // entry's payAmt in place.
                LinkedList<PayableDetailPO> negativePayableDetailList = payableDetailMapper.getNegativeByPurchaserId(payableDetailPO);
                if (!CollectionUtils.isEmpty(negativePayableDetailList)) {
                    deduction(negativePayableDetailList, applyPayBO, reqBO);
                }
            }
            // pendingAmt takes the amount still to pay, and paidAmt the part covered by deduction,
            // since applyMap holds the amount before deduction. Example: payAmt 100 offset by a
            // negative payable of -30 leaves 70 pending and 30 paid, so the status becomes PAYING.
            PayableDetailPO forUpdate = new PayableDetailPO();
            forUpdate.setPendingAmt(applyPayBO.getPayAmt());
            forUpdate.setPaidAmt(applyMap.get(applyPayBO.getPayableNo()).subtract(applyPayBO.getPayAmt()));
            if (forUpdate.getPaidAmt().compareTo(BigDecimal.ZERO) > 0) {
                forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
            }
            // If the deduction together with earlier payments covers the whole payable, the status
            // is SUCCESS instead. Example: payableAmt 100, paidAmt 0 and a full offset of 100 give
            // 100 - 100 - 0 = 0.
            if ((payable.getPayableAmt().subtract(forUpdate.getPaidAmt())).subtract(payable.getPaidAmt()).compareTo(BigDecimal.ZERO) == 0) {
                forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());
            }
            forUpdate.setPayableAmt(payable.getPendingAmt());
            forUpdate.setPayableNo(applyPayBO.getPayableNo());
            payableDetailMapper.updateAmount(forUpdate);
            // Only the amount left after deduction counts towards the application total.
            payAmtCount = applyPayBO.getPayAmt().add(payAmtCount);

            ApplyDetail applyDetail = new ApplyDetail();
            applyDetail.setApplyNo(payno.toString());
            applyDetail.setPayableNo(applyPayBO.getPayableNo());
            applyDetail.setOperatorId(reqBO.getUserId());
            applyDetail.setSource(applyPayBO.getSource());
            applyDetail.setSupplierId(reqBO.getSupplierId());
            applyDetail.setStatus(status);
            applyDetail.setAmt(applyPayBO.getPayAmt());
            applyDetail.setCompanyId(reqBO.getCompanyId());
            // An entry fully covered by deduction has amount 0 and gets neither a detail row nor a
            // flow detail.
            if (applyDetail.getAmt().compareTo(BigDecimal.ZERO) > 0) {
                applyDetailMapper.insert(applyDetail);
                //支付流水明细赋值
                FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();

                // flowId and outOrderId are set for real once the payment flow is inserted below
                // and its seq is known.
                fscPaymentFlowInfoDetail.setFlowId(null);
                fscPaymentFlowInfoDetail.setApplyNo(applyDetail.getApplyNo());
                fscPaymentFlowInfoDetail.setPayableNo(applyDetail.getPayableNo());
                fscPaymentFlowInfoDetail.setOutOrderId("");
                Integer payableType = payableTypeMap.get(applyPayBO.getPayableNo());
                fscPaymentFlowInfoDetail.setPayableType(payableType);
                fscPaymentFlowInfoDetail.setFlowFlag(this.getFlowFlag(payableType));
                fscPaymentFlowInfoDetail.setCreateDate(new Date());
                fscPaymentFlowInfoDetailList.add(fscPaymentFlowInfoDetail);
            }

            //添加线程 异步调用 通知服务
            new Thread() {
                @Override
                public void run() {
                    FscRemindReqBO fscRemindReqBO = new FscRemindReqBO();
                    fscRemindReqBO.setNotificationNo(applyPayBO.getNotificationNo());
                    fscRemindReqBO.setUserId(reqBO.getUserId());
                    fscRemindReqBO.setSupplierNo(reqBO.getSupplierId());
                    log.info("调用通知中心,订单付款成功服务,进入线程成功 入参" + JSON.toJSONString(fscRemindReqBO));
                    sendPayResultService.send(fscRemindReqBO);
                }
            }.start();
        }
        // A zero total means every entry was offset by negative payables, so no application,
        // payment flow or flow detail is written.
        if (payAmtCount.compareTo(BigDecimal.ZERO) > 0) {

            rspBO.setPayNo(payno.toString());
            Date applyDate = new Date();
            // The contract is taken from the first payable, which after the merge check may belong
            // to the wider order list.
            Long contractId = payableDetailPOs.get(0).getContractId();
            QueryContractSupplierInfoReqBO queryContractSupplierInfoReqBO = new QueryContractSupplierInfoReqBO();
            queryContractSupplierInfoReqBO.setContractId(contractId);
            QueryContractSupplierInfoRspBO queryContractSupplierInfoRspBO = queryContractSupplierService.queryContratSupplierByContractId(queryContractSupplierInfoReqBO);


            //添加付款申请单信息
            ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
            BeanUtils.copyProperties(reqBO, applyPayInfoPO);

            // contactNo is overwritten only when the contract service answers "0000" with a code.
            // Otherwise the value copied from the request stays.
            if (queryContractSupplierInfoRspBO != null && "0000".equals(queryContractSupplierInfoRspBO.getCode())) {
                if (null != queryContractSupplierInfoRspBO.getContractCode()) {
                    applyPayInfoPO.setContactNo(queryContractSupplierInfoRspBO.getContractCode());
                }
            }
            applyPayInfoPO.setPayAmt(payAmtCount);
            applyPayInfoPO.setPayno(payno.toString());
            applyPayInfoPO.setSource(s);
            applyPayInfoPO.setApplyDate(applyDate);
            applyPayInfoPO.setOperatorId(reqBO.getUserId());
            applyPayInfoPO.setOperatorName(reqBO.getName());
            applyPayInfoPO.setPayStatus(status);
            applyPayInfoPO.setBranchCompany(branchCompany);
            applyPayInfoPO.setPayVoucher(reqBO.getPayVoucher());
            applyPayInfoPO.setPayVoucherName(reqBO.getPayVoucherName());
            applyPayInfoPO.setCompanyId(reqBO.getCompanyId());
            applyPayInfoPO.setCompanyName(reqBO.getCompanyName());
            // With a single supplier its id is stored. Otherwise the raw comma-separated text is
            // kept.
            if (null == reqBO.getSupplierId()) {
                applyPayInfoPO.setSupplierNoList(reqBO.getSupplierIdStr());
            } else {
                applyPayInfoPO.setSupplierNoList(reqBO.getSupplierId().toString());
            }
            applyPayInfoPO.setSupplierName(reqBO.getSupplierName());
            // receiptCompany is set from the payee found in the payable loop, replacing any value
            // copied from the request.
            applyPayInfoPO.setReceiptCompany(receiptOrgId);
            applyPayInfoMapper.insert(applyPayInfoPO);

            //添加支付流水信息
            OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
            if (null == orgMerchantConfigPO) {
                throw new PfscExtBusinessException("18000", "请先配置商户信息");
            }
            PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
            StringBuilder payOrderNo = new StringBuilder();
            // The "PAYMENT-" prefix makes this id match the ids queried in the payment-center
            // checks of this class.
            payOrderNo.append("PAYMENT-").append(payno);
            paymentFlowInfo.setOutOrderId(payOrderNo.toString());
            paymentFlowInfo.setMerchantId(orgMerchantConfigPO.getMerchantId());
            paymentFlowInfo.setOrgId(reqBO.getOrgId());
            // The order amount is the total after deductions.
            paymentFlowInfo.setOrderAmt(payAmtCount);
            //付款方  登录人所属机构
            paymentFlowInfo.setPayOrgNo(reqBO.getOrgId());
            //收款方 商户配置所属机构
            paymentFlowInfo.setRecOrgNo(orgMerchantConfigPO.getOrgId());
            paymentFlowInfo.setOrderDesc("订单付款");
            paymentFlowInfo.setCreateUserId(reqBO.getUserId());
            paymentFlowInfo.setCreateUserName(reqBO.getName());
            paymentFlowInfo.setCreateTime(new Date());
            paymentFlowInfo.setPayTime(new Date());

            //通知单号集合，去掉列表字符串两端的方括号
            if (!CollectionUtils.isEmpty(notificationNos)) {
                String s1 = notificationNos.toString();
                paymentFlowInfo.setNotificationNo(s1.substring(1, s1.length() - 1));
            }
            //申请单
            if (!CollectionUtils.isEmpty(applyNos)) {
                // List.toString puts a space after each comma, so ["A1", "B2"] becomes "A1, B2".
                // The String.join values below have no space.
                String s1 = applyNos.toString();
                paymentFlowInfo.setApplyNo(s1.substring(1, s1.length() - 1));
            }
            //流水类型取会员用户类型
            if (!org.apache.commons.lang3.StringUtils.isBlank(reqBO.getMemUserType())) {
                // parseInt throws NumberFormatException when memUserType is not a plain integer.
                paymentFlowInfo.setFlowType(Integer.parseInt(reqBO.getMemUserType()));
            }
            //采购订单编号
            if (!CollectionUtils.isEmpty(orderCodes)) {
                String s1 = orderCodes.toString();
                paymentFlowInfo.setOrderCode(s1.substring(1, s1.length() - 1));
            }
            //子订单编号
            if (!CollectionUtils.isEmpty(childOrderCodeSet)) {
                // Joined with plain commas, in HashSet iteration order, which is not fixed.
                paymentFlowInfo.setChildOrderCode(String.join(",", childOrderCodeSet));
            }
            //设置采购人信息
            if (!CollectionUtils.isEmpty(purchaserIdList)) {
                // Purchaser ids keep payable order and duplicates.
                paymentFlowInfo.setOrdPurchaserId(String.join(",", purchaserIdList));
            }
            // 设置付款方、收款方 的名称
            UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO orgIdServiceReqBO = new UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO();
            // 设置付款方名称
            if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
                // 专业公司的id
                orgIdServiceReqBO.setId(payableDetailPOs.get(0).getPurchaseNo());
            } else if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
                // 运营商的id
                orgIdServiceReqBO.setId(reqBO.getOrgId());
            }
            // When isProfessionalOrgExt is neither "1" nor "0", no id is set before this lookup.
            UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO idServiceRspBO = umcQryOrgNameService.qryOrgNameBySupplierIdOrOrgId(orgIdServiceReqBO);
            if (idServiceRspBO == null) {
                log.error("查无此机构或供应商，id为：" + orgIdServiceReqBO.getId());
            } else {
                paymentFlowInfo.setPayName(idServiceRspBO.getName());
            }

            // 设置收款方名称
            orgIdServiceReqBO.setId(orgMerchantConfigPO.getOrgId());
            // The same request object is reused with the merchant organisation's id.
            UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO serviceRspBO = umcQryOrgNameService.qryOrgNameBySupplierIdOrOrgId(orgIdServiceReqBO);
            if (serviceRspBO == null) {
                log.error("查无此机构或供应商，id为：" + orgIdServiceReqBO.getId());
            } else {
                paymentFlowInfo.setRecName(serviceRspBO.getName());
            }

            // 交易流水状态
            paymentFlowInfo.setFlowFlag("00");
            paymentFlowInfo.setPayAttche(reqBO.getPayVoucher());
            paymentFlowInfo.setPayAcctName(reqBO.getPayVoucherName());
            // The flow details below read the flow's seq after this insert, so they must stay
            // after it.
            paymentFlowInfoMapper.insert(paymentFlowInfo);
            if (!CollectionUtils.isEmpty(fscPaymentFlowInfoDetailList)) {
                for (FscPaymentFlowInfoDetailPO detailPo : fscPaymentFlowInfoDetailList) {
                    detailPo.setOutOrderId(paymentFlowInfo.getOutOrderId());
                    detailPo.setFlowId(paymentFlowInfo.getSeq());
                    fscPaymentFlowInfoDetailMapper.insert(detailPo);
                }
            }
        } else {
            // Only the deduction-only outcome sets payFlag "1" and respCode here. In the normal
            // path the response carries payNo and any pay-method results.
            rspBO.setPayFlag("1");
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("售后应付抵扣支付成功！");
        }
        return rspBO;
    }

    /**
     * Maps a payable type to the flow flag of a flow detail by comparing its text form with the
     * enum codes. YFYF, AOG, INSPECTION and EXPIRE give ORDER_PAY, NOTIFICATION gives PAYABLE_PAY,
     * and APPLY gives BILL_APPLICATION_PAY. Null or any other type gives UNKNOWN.
     */
    private String getFlowFlag(Integer payableType) {
        if (payableType == null) {
            return FlowFlag.UNKNOWN.getCode();
        }
        if (Arrays.asList(PayableType.YFYF.getCode(), PayableType.AOG.getCode(), PayableType.INSPECTION.getCode(),
                        PayableType.EXPIRE.getCode())
                .contains(payableType.toString())) {
            return FlowFlag.ORDER_PAY.getCode();
        }
        if (PayableType.NOTIFICATION.getCode().equals(payableType.toString())) {
            return FlowFlag.PAYABLE_PAY.getCode();
        }
        if (PayableType.APPLY.getCode().equals(payableType.toString())) {
            return FlowFlag.BILL_APPLICATION_PAY.getCode();
        }
        return FlowFlag.UNKNOWN.getCode();
    }
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private FscPebExtFscPayResultExternalService fscPebExtFscPayResultExternalService;

    /**
     * Defaults to "0". Only a value equal to the text of YesOrNo.YES's code turns on
     * checkPayablePaid in applyExpetionPay.
     */
    @Value("${FSC_UOC_PAY_CHECK_PAY_STATE_FLAG:0}")
    private String FSC_UOC_PAY_CHECK_PAY_STATE_FLAG;
    /**
     * Producer for the message that reports offline payment results to the order center. Both
     * exception paths use it.
     */
    @Resource(name = "fscApplyPayResultUocCallbackProvider")
    private ProxyMessageProducer fscApplyPayResultUocCallbackProvider;
    /**
     * Topic and tag fall back to the shown defaults when the properties are absent, and the tag
     * defaults to "*".
     */
    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC:FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC;
    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG:*}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG;

    /**
     * Records an offline payment that has already taken place. With down true the whole call goes
     * to applyExceptionPayOperator. Otherwise it needs a supplier name and id, plus a non-empty
     * list of entries with payableNo, payAmt and source, all sources equal. Payables must be open,
     * positive and of one supplier. Detail rows, the application and the flow are written as
     * successful straight away.
     */
    @PostMapping("applyExpetionPay")
    @Override
    public BusiApplyPayServiceRspBO applyExpetionPay(@RequestBody BusiApplyPayServiceReqBO reqBO) {
        // A null down counts as false.
        if (reqBO.getDown() != null && reqBO.getDown()) {
            return applyExceptionPayOperator(reqBO);
        }
        if (log.isDebugEnabled()) {
            log.debug("异常结算付款申请业务服务入参：" + reqBO);
        }
        if (!StringUtils.hasText(reqBO.getSupplierName())) {
            throw new PfscExtBusinessException("18000", "供应商名称不能为空");
        }
        if (reqBO.getSupplierId() == null) {
            throw new PfscExtBusinessException("18000", "供应商Id不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getApplyPayBOList())) {
            throw new PfscExtBusinessException("18000", "来源、开票编号、付款金额和开票通知编号组成的集合不能为空");
        }
        //获取流水号
        Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
        log.info("流水号：" + payno);
        List<String> payableNoList = new ArrayList<>();
        List<String> sourceList = new ArrayList<>();
        //参数校验
        List<ApplyPayBO> applyPayBOList = reqBO.getApplyPayBOList();
        // Entries are checked for presence only. checkParamter later rejects a payAmt that is zero
        // or negative.
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            if (!StringUtils.hasText(applyPayBO.getPayableNo())) {
                throw new PfscExtBusinessException("18000", "付款编号不能为空");
            }
            if (applyPayBO.getPayAmt() == null) {
                throw new PfscExtBusinessException("18000", "付款金额不能为空");
            }
            if (!StringUtils.hasText(applyPayBO.getSource())) {
                throw new PfscExtBusinessException("18000", "来源不能为空");
            }
            payableNoList.add(applyPayBO.getPayableNo());
            sourceList.add(applyPayBO.getSource());
        }
        String firstSource = sourceList.get(0);
        for (String source : sourceList) {
            if (firstSource.compareTo(source) != 0) {
                throw new PfscExtBusinessException("18000", "不同来源不能一起汇总");
            }

        }
        PayableDetailVO payableDetailVO = new PayableDetailVO();
        payableDetailVO.setPayableNos(payableNoList);
        // Payables are loaded by number, and each row must pass the status and supplier checks
        // below.
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
        Long branchCompany = null;
        Date payApplyDate = new Date();
        Long supplierId = null;

        // A payable that has already succeeded or been terminated, or has a payableAmt of zero or
        // less, cannot be paid again.
        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            if (PayableStatus.SUCCESS.getCode().equals(payableDetailPO.getPayableStatus())
                    || PayableStatus.TERMINATION.getCode().equals(payableDetailPO.getPayableStatus())
                    || payableDetailPO.getPayableAmt().compareTo(BigDecimal.ZERO) <= 0) {
                throw new PfscExtBusinessException("18000", "应付单[" + payableDetailPO.getPayableNo() + "]已满足付款状态，不可重复付款，请确认后再次录入");
            }
            // All payables must belong to one supplier, with the first payable's supplier as the
            // reference. That supplier is also the org used for the merchant lookup below.
            if (supplierId == null) {
                supplierId = payableDetailPO.getSupplierId();
            } else if (!supplierId.equals(payableDetailPO.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "不同供应商不能一起付款");
            }
            // The first non-null branch company among the payables is kept.
            if (branchCompany == null) {
                branchCompany = payableDetailPO.getBranchCompany();
            }
        }
        // The payment-center check runs only when the configuration flag is on.
        if (YesOrNo.YES.getCode().toString().equals(FSC_UOC_PAY_CHECK_PAY_STATE_FLAG)) {
            checkPayablePaid(payableNoList);
        }
        //定义订单编码集合
        Set<String> orderCode = new HashSet<>();
        Set<String> childOrderCodeSet = new HashSet<>();
        List<String> purchaserIdList = new ArrayList<>();
        List<String> notificationNos = new LinkedList<>();
        List<String> applyNos = new LinkedList<>();
        Map<String, Integer> payableTypeMap = new HashMap<>();
        // Besides collecting order codes, purchasers and document numbers, this loop writes credit
        // records per payable.
        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            if (!StringUtils.isEmpty(payableDetailPO.getPurchaseOrderCode())) {
                orderCode.add(payableDetailPO.getPurchaseOrderCode());
            }
            if (StrUtil.isNotBlank(payableDetailPO.getChildPurchaseOrderCode())) {
                childOrderCodeSet.add(payableDetailPO.getChildPurchaseOrderCode());
            }
            if (StrUtil.isNotBlank(payableDetailPO.getPurchaserId())) {
                // 贸易模式下的通知单类型应付不记录付款人
                if (!(PayableType.NOTIFICATION.getCodeAsInt().equals(payableDetailPO.getPayableType())
                        && BusiModel.TRADE_MODEL.getCodeAsInt().equals(payableDetailPO.getBusiModel()))) {
                    purchaserIdList.add(payableDetailPO.getPurchaserId());
                }
            }
            if (!StringUtils.isEmpty(payableDetailPO.getNotificationNo())) {
                notificationNos.add(payableDetailPO.getNotificationNo());
            }
            if (!StringUtils.isEmpty(payableDetailPO.getApplyNo())) {
                applyNos.add(payableDetailPO.getApplyNo());
            }
            payableTypeMap.put(payableDetailPO.getPayableNo(), payableDetailPO.getPayableType());
            // dealOrderPayCreditNew can throw. It runs before any detail or application row is
            // inserted, so a failure here stops the request before those writes.
            dealOrderPayCreditNew(reqBO, payno, payableDetailPO);
        }

        if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource) || OrderSource.CONSULT_PRICE.getCode().equals(firstSource) ||
                OrderSource.COAL_AREA.getCode().equals(firstSource) || OrderSource.PRICE_FRAME.getCode().equals(firstSource)) {
            //多个订单合并付款时：部分来源需校验采购合同编号一致，且订单不能有预付款
            Set<Long> orders = new HashSet<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                orders.add(payableDetailPO.getOrderId());
            }
            if (orders.size() > 1) {
                // Except for CONSULT_PRICE, merged orders must share one purchase contract code,
                // and every payable must have one.
                if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource) || OrderSource.COAL_AREA.getCode().equals(firstSource)
                        || OrderSource.PRICE_FRAME.getCode().equals(firstSource)) {
                    String plaAgreementCode = null;
                    for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                        if (!StringUtils.hasText(payableDetailPO.getPlaAgreementCode())) {
                            throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）的应付记录上没有记录采购合同编号，不能付款");
                        }
                        if (plaAgreementCode == null) {
                            plaAgreementCode = payableDetailPO.getPlaAgreementCode();
                        } else {
                            if (!plaAgreementCode.equals(payableDetailPO.getPlaAgreementCode())) {
                                throw new PfscExtBusinessException("18000", "采购合同编号不同的订单不能合并付款");
                            }
                        }
                    }
                }
                List<Long> purchaseOrderIds = new ArrayList<>(orders);
                payableDetailVO = new PayableDetailVO();
                payableDetailVO.setOrderIdList(purchaseOrderIds);
                // payableDetailPOs now holds every payable of these orders. The contract, payer
                // and payee lookups and the message below use this list.
                payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);

                for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                    String payType = payableDetailPO.getPayType();
                    if (PayablePayType.PREPAY.getCode().equals(payType)) {
                        throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）有" +
                                PayablePayType.getInstance(payType).getDescr() + "，不能和其他订单合并付款");
                    }

                }
            }
        }

        //已付金额
        BigDecimal payAmtCount = new BigDecimal(0);
        List<FscPaymentFlowInfoDetailPO> fscPaymentFlowInfoDetailList = new ArrayList<>();
        // One detail row per entry, all under the same application number and all marked
        // successful.
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            payAmtCount = payAmtCount.add(applyPayBO.getPayAmt());
            ApplyDetail applyDetail = new ApplyDetail();
            applyDetail.setApplyNo(payno.toString());
            applyDetail.setPayableNo(applyPayBO.getPayableNo());
            applyDetail.setOperatorId(reqBO.getUserId());
            applyDetail.setSource(applyPayBO.getSource());
            applyDetail.setSupplierId(reqBO.getSupplierId());
            applyDetail.setStatus(PayResultStatus.SUCCESS.getCode());
            applyDetail.setAmt(applyPayBO.getPayAmt());
            applyDetail.setCompanyId(reqBO.getCompanyId());
            applyDetailMapper.insert(applyDetail);

            //添加 交易流水组成明细
            FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
            fscPaymentFlowInfoDetail.setFlowId(null);
            fscPaymentFlowInfoDetail.setApplyNo(applyDetail.getApplyNo());
            fscPaymentFlowInfoDetail.setPayableNo(applyDetail.getPayableNo());
            fscPaymentFlowInfoDetail.setOutOrderId("");
            Integer payableType = payableTypeMap.get(applyPayBO.getPayableNo());
            fscPaymentFlowInfoDetail.setPayableType(payableType);
            fscPaymentFlowInfoDetail.setFlowFlag(getFlowFlag(payableType));
            fscPaymentFlowInfoDetail.setCreateDate(new Date());
            fscPaymentFlowInfoDetailList.add(fscPaymentFlowInfoDetail);

            // checkParamter runs after this entry's detail row was inserted and re-reads the
            // payable's stored amounts.
            PayableDetailPO payable = checkParamter(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());
            PayableDetailPO forUpdate = new PayableDetailPO();
            // compareTo > -1 means the new paid total is at least payableAmt. Example: paidAmt 600
            // plus 400 against 1000 gives SUCCESS, while 600 plus 300 gives PAYING.
            if (payable.getPaidAmt().add(applyPayBO.getPayAmt()).compareTo(payable.getPayableAmt()) > -1) {
                forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());
            } else {
                forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
            }
            forUpdate.setPayableNo(applyPayBO.getPayableNo());
            // paidAmt carries this entry's amount only, and updateAmount receives it with the new
            // status and paid date.
            forUpdate.setPaidAmt(applyPayBO.getPayAmt());
            forUpdate.setPaidDate(new Date());
            payableDetailMapper.updateAmount(forUpdate);

        }
        Date applyDate = new Date();
        // The contract id comes from the first payable of the list, which may have been widened.
        Long contractId = payableDetailPOs.get(0).getContractId();
        QueryContractSupplierInfoReqBO queryContractSupplierInfoReqBO = new QueryContractSupplierInfoReqBO();
        queryContractSupplierInfoReqBO.setContractId(contractId);
        QueryContractSupplierInfoRspBO queryContractSupplierInfoRspBO = queryContractSupplierService.queryContratSupplierByContractId(queryContractSupplierInfoReqBO);
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        BeanUtils.copyProperties(reqBO, applyPayInfoPO);
        if (queryContractSupplierInfoRspBO != null && "0000".equals(queryContractSupplierInfoRspBO.getCode())) {
            if (null != queryContractSupplierInfoRspBO.getContractCode()) {
                applyPayInfoPO.setContactNo(queryContractSupplierInfoRspBO.getContractCode());
            }
        }
        applyPayInfoPO.setPayAmt(payAmtCount);
        applyPayInfoPO.setPayno(payno.toString());
        applyPayInfoPO.setSource(firstSource);
        applyPayInfoPO.setApplyDate(applyDate);
        applyPayInfoPO.setOperatorId(reqBO.getUserId());
        applyPayInfoPO.setOperatorName(reqBO.getName());
        // Offline payments are stored as successful, with the offline channel and method.
        applyPayInfoPO.setPayStatus(PayResultStatus.SUCCESS.getCode());
        applyPayInfoPO.setBranchCompany(branchCompany);
        applyPayInfoPO.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
        applyPayInfoPO.setPayMathod(PayMethod.OFFLINE_PAY.getCode());
        applyPayInfoPO.setPayVoucher(reqBO.getPayVoucher());
        applyPayInfoPO.setPayVoucherName(reqBO.getPayVoucherName());
        applyPayInfoPO.setCompanyId(reqBO.getCompanyId());
        applyPayInfoPO.setCompanyName(reqBO.getCompanyName());
        if (Boolean.TRUE.equals(reqBO.getDown())) {
            applyPayInfoPO.setReceiptCompany(payableDetailPOs.get(0).getOperatorId());
        } else {
            applyPayInfoPO.setReceiptCompany(payableDetailPOs.get(0).getSupplierId());
        }

        // 供应商名称为空时按供应商Id查询
        if (applyPayInfoPO.getSupplierName() == null && applyPayInfoPO.getSupplierId() != null) {
            applyPayInfoPO.setSupplierName(organizationInfoService.querySupplierName(applyPayInfoPO.getSupplierId()));
        }

        applyPayInfoMapper.insert(applyPayInfoPO);
        //添加交易流水信息
        OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(supplierId);
        if (null == orgMerchantConfigPO) {
            throw new PfscExtBusinessException("18000", "请先配置商户信息");
        }
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        StringBuilder payOrderNo = new StringBuilder();
        payOrderNo.append("PAYMENT-").append(payno);
        paymentFlowInfo.setOutOrderId(payOrderNo.toString());//订单编号
        paymentFlowInfo.setMerchantId(orgMerchantConfigPO.getMerchantId());//支付商户号
        // The first payable's purchaseNo serves both as the flow's org and as the paying org.
        paymentFlowInfo.setOrgId(payableDetailPOs.get(0).getPurchaseNo());
        paymentFlowInfo.setOrderAmt(payAmtCount);//订单金额
        paymentFlowInfo.setPayOrgNo(payableDetailPOs.get(0).getPurchaseNo());//付款方
        paymentFlowInfo.setRecOrgNo(orgMerchantConfigPO.getOrgId());//收款方
        paymentFlowInfo.setOrderDesc("订单付款");//交易描述
        paymentFlowInfo.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
        paymentFlowInfo.setCreateUserId(reqBO.getUserId());
        paymentFlowInfo.setCreateUserName(reqBO.getName());
        paymentFlowInfo.setCreateTime(new Date());
        paymentFlowInfo.setPayTime(new Date());
        // The flow is written as already paid. applyPay's flow carries no payment status.
        paymentFlowInfo.setPaymentStatus("SUCCESS");
        if (!CollectionUtils.isEmpty(applyNos)) {
            // Brackets are trimmed from List.toString, so the numbers are joined with ", ".
            String s = applyNos.toString();
            paymentFlowInfo.setApplyNo(s.substring(1, s.length() - 1));
        }
        if (!CollectionUtils.isEmpty(notificationNos)) {
            String s = notificationNos.toString();
            paymentFlowInfo.setNotificationNo(s.substring(1, s.length() - 1));
        }
        if (!org.apache.commons.lang3.StringUtils.isBlank(reqBO.getMemUserType())) {
            paymentFlowInfo.setFlowType(Integer.parseInt(reqBO.getMemUserType()));
        }
        if (!CollectionUtils.isEmpty(orderCode)) {
            // orderCode is a HashSet here, so the code order in this text is not fixed.
            String s = orderCode.toString();
            paymentFlowInfo.setOrderCode(s.substring(1, s.length() - 1));
        }
        // 子订单编码集合
        if (!CollectionUtils.isEmpty(childOrderCodeSet)) {
            paymentFlowInfo.setChildOrderCode(String.join(",", childOrderCodeSet));
        }

        // 付款人id集合
        if (!CollectionUtils.isEmpty(purchaserIdList)) {
            paymentFlowInfo.setOrdPurchaserId(String.join(",", purchaserIdList));
        }

        //调用umc查询交易双方名称
        UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO orgIdServiceReqBO = new UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO();
        // The payer name comes from the first payable's purchaseNo and the payee name from the
        // merchant's org.
        orgIdServiceReqBO.setId(payableDetailPOs.get(0).getPurchaseNo());
        UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO idServiceRspBO = umcQryOrgNameService.qryOrgNameBySupplierIdOrOrgId(orgIdServiceReqBO);
        if (idServiceRspBO == null) {
            log.error("查无此机构或供应商，id为：" + orgIdServiceReqBO.getId());
        } else {
            paymentFlowInfo.setPayName(idServiceRspBO.getName());
        }
        orgIdServiceReqBO.setId(orgMerchantConfigPO.getOrgId());
        UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO serviceRspBO = umcQryOrgNameService.qryOrgNameBySupplierIdOrOrgId(orgIdServiceReqBO);
        if (serviceRspBO == null) {
            log.error("查无此机构或供应商，id为：" + orgIdServiceReqBO.getId());
        } else {
            paymentFlowInfo.setRecName(serviceRspBO.getName());
        }

        paymentFlowInfo.setFlowFlag("00");

        // 支付凭证和支付凭证名称
        paymentFlowInfo.setPayAttche(reqBO.getPayVoucher());
        paymentFlowInfo.setPayAcctName(reqBO.getPayVoucherName());

        // The flow details read the seq after this insert, so the insert must come first.
        paymentFlowInfoMapper.insert(paymentFlowInfo);
        //添加 交易流水组成明细
        if (!CollectionUtils.isEmpty(fscPaymentFlowInfoDetailList)) {
            for (FscPaymentFlowInfoDetailPO detailPo : fscPaymentFlowInfoDetailList
                    ) {
                detailPo.setOutOrderId(paymentFlowInfo.getOutOrderId());
                detailPo.setFlowId(paymentFlowInfo.getSeq());
                fscPaymentFlowInfoDetailMapper.insert(detailPo);
            }
        }

        //调用订单中心修改状态
        try {
            // purchaseOrderCode is cleared on each item FscRu.js returns, before the list is
            // serialised into the message.
            List<PayableDetailPO> payableList = payableDetailPOs.stream().map(i -> {
                PayableDetailPO item = FscRu.js(i, PayableDetailPO.class);
                item.setPurchaseOrderCode(null);
                return item;
            }).collect(Collectors.toList());
            // The body carries type "SUP", the payables as a JSON string and the apply date taken
            // at the start of the call.
            JSONObject data = new JSONObject();
            data.put("type", "SUP");
            data.put("payableDetailPos", JSON.toJSONString(payableList));
            data.put("payApplyDate", payApplyDate);
            ProxyMessage message = new ProxyMessage(FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC,
                    FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG, data.toJSONString());
            ProxySendResult sendResult = fscApplyPayResultUocCallbackProvider.send(message);
            // Any status other than SEND_OK falls back to direct calls. For each payable, the
            // purchase orders under its notification number are listed, and each order with an id
            // gets its own result call.
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                log.debug("调用订单中心修改状态失败-供应商回款回调更新订单状态失败-发送MQ失败,单条循环回调");
                for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.getListPageByNotifNo(payableDetailPO.getNotificationNo(), new Page(), null);
                    if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                        for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos
                                ) {
                            if (payPurchaseOrderInfo != null && payPurchaseOrderInfo.getOrderId() != null) {
                                PebExtPayResultReqBO pebExtPayResultReqBO = new PebExtPayResultReqBO();
                                // Each direct call carries the payable's inspection id and the
                                // offline pay method.
                                pebExtPayResultReqBO.setInspectionVoucherId(payableDetailPO.getInspectionId());
                                pebExtPayResultReqBO.setOrderId(payPurchaseOrderInfo.getOrderId().toString());
                                pebExtPayResultReqBO.setPayMethod(PayMethod.OFFLINE_PAY.getCode());
                                // 调用uoc的供应商回款回调并修改订单状态
                                fscPebExtFscPayResultExternalService.dealPayResult(pebExtPayResultReqBO);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures here are logged and not rethrown, so the call still returns the application
            // number.
            log.error("调用订单中心修改状态失败：" + e.getMessage());
        }

        // The response carries only the application number.
        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        rspBO.setPayNo(payno.toString());
        return rspBO;
    }

    /**
     * Records an offline payment received by the operator, and applyExpetionPay also routes here
     * when down is true. Unlike that method, it needs no supplier fields and releases pending
     * details whose payment failed. It pays the first payable's operator, does no merchant lookup,
     * and sends the message with type "PRO".
     */
    @Override
    @PostMapping("applyExceptionPayOperator")
    public BusiApplyPayServiceRspBO applyExceptionPayOperator(@RequestBody BusiApplyPayServiceReqBO reqBO) {
        log.debug("异常结算付款申请-运营回款-业务服务入参："+JSON.toJSONString(reqBO));
        if (CollectionUtils.isEmpty(reqBO.getApplyPayBOList())) {
            throw new PfscExtBusinessException("18000", "来源、开票编号、付款金额和开票通知编号组成的集合不能为空");
        }


        // Drawn before validation and shared by every row written below.
        Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
        log.info("流水号："+payno);
        List<String> payableNoList = new ArrayList<>();
        List<String> sourceList = new ArrayList<>();
        List<ApplyPayBO> applyPayBOList = reqBO.getApplyPayBOList();
        // Presence checks only. checkParamter later rejects amounts that are zero or negative.
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            if (!StringUtils.hasText(applyPayBO.getPayableNo())) {
                throw new PfscExtBusinessException("18000", "付款编号不能为空");
            }

            if (applyPayBO.getPayAmt() == null) {
                throw new PfscExtBusinessException("18000", "付款金额不能为空");
            }

            if (!StringUtils.hasText(applyPayBO.getSource())) {
                throw new PfscExtBusinessException("18000", "来源不能为空");
            }
            payableNoList.add(applyPayBO.getPayableNo());
            sourceList.add(applyPayBO.getSource());
        }
        // Same single-source rule as the other paths.
        String firstSource = sourceList.get(0);
        for (String source : sourceList) {
            if (firstSource.compareTo(source) != 0) {
                throw new PfscExtBusinessException("18000", "不同来源不能一起汇总");
            }
        }

        PayableDetailVO payableDetailVO = new PayableDetailVO();
        payableDetailVO.setPayableNos(payableNoList);
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
        Long branchCompany = null;

        Date payApplyDate = new Date();
        // Each payable must be open and positive. Pending payables are also checked against the
        // payment center, and this loop keeps the first non-null branch company.
        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            if (PayableStatus.SUCCESS.getCode().equals(payableDetailPO.getPayableStatus())
                    || PayableStatus.TERMINATION.getCode().equals(payableDetailPO.getPayableStatus())
                    || payableDetailPO.getPayableAmt().compareTo(BigDecimal.ZERO) <= 0
            ) {
                throw new PfscExtBusinessException("18000", "应付单[" + payableDetailPO.getPayableNo() + "]已满足付款状态，不可重复付款，请确认后再次录入");
            }
            //重新发起申请时，对待付款状态的单据判断是在支付中心的支付状态，若处于 支付失败/订单不存在状态下，则删除申请明细释放预占资金。
            if(PayableStatus.PENDING.getCode().equals(payableDetailPO.getPayableStatus())){
                List<ApplyDetail> applyDetails = applyDetailMapper.selectListByPayableNo(payableDetailPO.getPayableNo());
                if (!CollectionUtils.isEmpty(applyDetails)){
                    List<ApplyDetail> payFailApplyDetailList = new ArrayList<>();
                    for (ApplyDetail applyDetail : applyDetails) {
                        PayProAbleQueryOrderStatusAbilityReqBo queryOrderStatusAbilityReqBo = new PayProAbleQueryOrderStatusAbilityReqBo();
                        // Each earlier detail is queried under "PAYMENT-" plus its application
                        // number.
                        queryOrderStatusAbilityReqBo.setOriOrderId("PAYMENT-" + applyDetail.getApplyNo());
                        queryOrderStatusAbilityReqBo.setRealQueryFlag("1");
                        // 运营回款固定D500
                        queryOrderStatusAbilityReqBo.setBusiCode("D500");
                        queryOrderStatusAbilityReqBo.setNeedCallBack("1");
                        log.info("调用支付中心查询支付状态入参：" + JSON.toJSONString(queryOrderStatusAbilityReqBo));
                        PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatusDealCode(queryOrderStatusAbilityReqBo);
                        log.info("支付中心返回支付状态" + JSON.toJSONString(orderStatusAbilityRspBo));
                        // A response code other than "0000" stops the request.
                        if (!"0000".equals(orderStatusAbilityRspBo.getRespCode())) {
                            throw new PfscExtBusinessException("18000", orderStatusAbilityRspBo.getRespDesc());
                        }

                        // An earlier application that has already been paid, or is still paying,
                        // stops the request. Both cases throw BusinessException rather than
                        // PfscExtBusinessException.
                        if ("SUCCESS".equals(orderStatusAbilityRspBo.getPayStatus())) {
                            log.debug("应付单[" + applyDetail.getPayableNo() + "]已成功付款，请勿重复付款");
                            throw new BusinessException("18000", "应付单[" + applyDetail.getPayableNo() + "]已成功付款，请勿重复付款");
                        }

                        if ("PAYING".equals(orderStatusAbilityRspBo.getPayStatus())) {
                            log.debug(applyDetail.getPayableNo() + "您的付款申请单正在处理中请等待第三方系统返回付款状态");
                            throw new BusinessException("18000", "应付单[" + applyDetail.getPayableNo() + "]的付款申请单正在处理中请等待第三方系统返回付款状态,请稍后处理");
                        }

                        // 支付失败或订单不存在，且应付单仍有待付金额时，释放该申请明细
                        if (("FAIL".equals(orderStatusAbilityRspBo.getPayStatus()) || "ORDER_NOT_EXIST".equals(orderStatusAbilityRspBo.getPayStatus()) )
                                && BigDecimal.ZERO.compareTo(payableDetailPO.getPendingAmt()) < 0) {
                            // Only failed or missing payments of a payable that still has a
                            // positive pendingAmt are released.
                            payFailApplyDetailList.add(applyDetail);
                        }
                    }

                    if (!CollectionUtils.isEmpty(payFailApplyDetailList)){
                        log.debug("从支付中心查询到支付失败的数据：{}", JSON.toJSONString(payFailApplyDetailList));
                        for (ApplyDetail applyDetail : payFailApplyDetailList) {
                            // Amounts come off the in-memory pendingAmt one detail at a time.
                            // Example: pendingAmt 500 with failed details of 200 and 300 writes
                            // 300, then 0. Each released detail's application row is deleted as
                            // well.
                            if (applyDetail.getPayableNo().equals(payableDetailPO.getPayableNo())){
                                PayableDetailPO payableDetailPO1 = new PayableDetailPO();
                                payableDetailPO1.setPayableNo(payableDetailPO.getPayableNo());
                                payableDetailPO.setPendingAmt(payableDetailPO.getPendingAmt().subtract(applyDetail.getAmt()));
                                payableDetailPO1.setPendingAmt(payableDetailPO.getPendingAmt());
                                payableDetailMapper.updateByPayableNo(payableDetailPO1);
                            }
                            applyDetailMapper.deleteByPrimaryKey(applyDetail.getApplyNo(), applyDetail.getPayableNo());
                            applyPayInfoMapper.deleteById(applyDetail.getApplyNo());
                        }
                    }
                }
            }

            if (branchCompany == null) {
                branchCompany = payableDetailPO.getBranchCompany();
            }
        }

        Set<String> orderCode = new HashSet<>();
        Set<String> childOrderCodeSet = new HashSet<>();
        List<String> purchaserIdList = new ArrayList<>();
        List<String> notificationNos = new LinkedList<>();
        List<String> applyNos = new LinkedList<>();

        Map<String, Integer> payableTypeMap = new HashMap<>();

        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            if (!StringUtils.isEmpty(payableDetailPO.getPurchaseOrderCode())) {
                orderCode.add(payableDetailPO.getPurchaseOrderCode());
            }
            if (StrUtil.isNotBlank(payableDetailPO.getChildPurchaseOrderCode())) {
                childOrderCodeSet.add(payableDetailPO.getChildPurchaseOrderCode());
            }
            // A purchaser id is kept unless the payable is both of NOTIFICATION type and under the
            // trade model.
            if (StrUtil.isNotBlank(payableDetailPO.getPurchaserId()) && (!PayableType.NOTIFICATION.getCodeAsInt().equals(payableDetailPO.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(payableDetailPO.getBusiModel()))) {
                purchaserIdList.add(payableDetailPO.getPurchaserId());
            }
            if (!StringUtils.isEmpty(payableDetailPO.getNotificationNo())) {
                notificationNos.add(payableDetailPO.getNotificationNo());
            }
            if (!StringUtils.isEmpty(payableDetailPO.getApplyNo())) {
                applyNos.add(payableDetailPO.getApplyNo());
            }
            // 记录下应付单应付单类型
            payableTypeMap.put(payableDetailPO.getPayableNo(), payableDetailPO.getPayableType());
            // A failure in dealOrderPayCreditNew stops the request before this call's detail and
            // application rows are written. Releases done in the loop above have already run by
            // then.
            dealOrderPayCreditNew(reqBO, payno, payableDetailPO);
        }
        if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource)
                || OrderSource.CONSULT_PRICE.getCode().equals(firstSource)
                || OrderSource.COAL_AREA.getCode().equals(firstSource)
                || OrderSource.PRICE_FRAME.getCode().equals(firstSource)) {
            // Distinct order ids decide whether the merge checks apply. A single order passes.
            Set<Long> orders = new HashSet<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                orders.add(payableDetailPO.getOrderId());
            }
            //合并付款时判断应付单是否属于同一个采购合同
            if (orders.size() > 1) {
                //电力、煤炭、价格框架合并付款时判断所有采购订单是否来自于同一个协议
                if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource) || OrderSource.COAL_AREA.getCode().equals(firstSource) || OrderSource.PRICE_FRAME.getCode().equals(firstSource)) {
                    String plaAgreementCode = null;
                    for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                        //应付记录必须记录采购合同编号
                        if (!StringUtils.hasText(payableDetailPO.getPlaAgreementCode())) {
                            throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）的应付记录上没有记录采购合同编号，不能付款");
                        }
                        if (plaAgreementCode == null) {
                            plaAgreementCode = payableDetailPO.getPlaAgreementCode();
                        } else if (!plaAgreementCode.equals(payableDetailPO.getPlaAgreementCode())) {
                            throw new PfscExtBusinessException("18000", "采购合同编号不同的订单不能合并付款");
                        }
                    }
                }
                List<Long> purchaseOrderIds = new ArrayList<>(orders);
                payableDetailVO = new PayableDetailVO();
                payableDetailVO.setOrderIdList(purchaseOrderIds);
                // payableDetailPOs becomes every payable of the merged orders. The contract, payer
                // and payee values and the message below read from this list.
                payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);

                for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                    String payType = payableDetailPO.getPayType();
                    if (PayablePayType.PREPAY.getCode().equals(payType)) {
                        throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）" + "有" + PayablePayType.getInstance(payType).getDescr() + "，不能和其他订单合并付款");
                    }
                }
            }
        }
        BigDecimal payAmtCount = new BigDecimal(0);
        List<FscPaymentFlowInfoDetailPO> fscPaymentFlowInfoDetailList = new ArrayList<>();
        // 生成付款明细
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            // The total is the sum of the requested amounts, since nothing is offset on this path.
            payAmtCount = applyPayBO.getPayAmt().add(payAmtCount);

            ApplyDetail applyDetail = new ApplyDetail();
            applyDetail.setApplyNo(payno.toString());
            applyDetail.setPayableNo(applyPayBO.getPayableNo());
            applyDetail.setOperatorId(reqBO.getUserId());
            applyDetail.setSource(applyPayBO.getSource());
            applyDetail.setSupplierId(reqBO.getSupplierId());
            applyDetail.setStatus(PayResultStatus.SUCCESS.getCode());
            applyDetail.setAmt(applyPayBO.getPayAmt());
            applyDetail.setCompanyId(reqBO.getCompanyId());
            applyDetailMapper.insert(applyDetail);

            // 生成申请付款流水明细，插入映射表
            FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
            fscPaymentFlowInfoDetail.setFlowId(null);
            fscPaymentFlowInfoDetail.setApplyNo(applyDetail.getApplyNo());
            fscPaymentFlowInfoDetail.setPayableNo(applyDetail.getPayableNo());
            fscPaymentFlowInfoDetail.setOutOrderId("");
            Integer payableType = payableTypeMap.get(applyPayBO.getPayableNo());
            fscPaymentFlowInfoDetail.setPayableType(payableType);
            fscPaymentFlowInfoDetail.setFlowFlag(this.getFlowFlag(payableType));
            fscPaymentFlowInfoDetail.setCreateDate(new Date());
            fscPaymentFlowInfoDetailList.add(fscPaymentFlowInfoDetail);

            // 校验参数
            PayableDetailPO payable = checkParamter(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());

            // 发起申请时更新应付单信息
            PayableDetailPO forUpdate = new PayableDetailPO();
            // Same at-least test as in applyExpetionPay: paidAmt 600 plus 400 against 1000 gives
            // SUCCESS.
            if (payable.getPaidAmt().add(applyPayBO.getPayAmt()).compareTo(payable.getPayableAmt()) > -1) {
                forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());
            } else {
                forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
            }
            forUpdate.setPayableNo(applyPayBO.getPayableNo());
            forUpdate.setPaidAmt(applyPayBO.getPayAmt());
            forUpdate.setPaidDate(new Date());
            payableDetailMapper.updateAmount(forUpdate);
        }

        Date applyDate = new Date();
        //插入发起申请记录
        Long contractId = payableDetailPOs.get(0).getContractId();
        QueryContractSupplierInfoReqBO queryContractSupplierInfoReqBO = new QueryContractSupplierInfoReqBO();
        queryContractSupplierInfoReqBO.setContractId(contractId);
        QueryContractSupplierInfoRspBO queryContractSupplierInfoRspBO =  queryContractSupplierService.queryContratSupplierByContractId(queryContractSupplierInfoReqBO);
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        BeanUtils.copyProperties(reqBO, applyPayInfoPO);
        // contactNo is replaced only when the contract service answers "0000" with a non-null
        // code.
        if(queryContractSupplierInfoRspBO!=null && "0000".equals(queryContractSupplierInfoRspBO.getCode()) && null!=queryContractSupplierInfoRspBO.getContractCode()){
            applyPayInfoPO.setContactNo(queryContractSupplierInfoRspBO.getContractCode());
        }
        applyPayInfoPO.setPayAmt(payAmtCount);
        applyPayInfoPO.setPayno(payno.toString());
        applyPayInfoPO.setSource(firstSource);
        applyPayInfoPO.setApplyDate(applyDate);
        applyPayInfoPO.setOperatorId(reqBO.getUserId());
        applyPayInfoPO.setOperatorName(reqBO.getName());
        applyPayInfoPO.setPayStatus(PayResultStatus.SUCCESS.getCode());
        applyPayInfoPO.setBranchCompany(branchCompany);
        applyPayInfoPO.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
        applyPayInfoPO.setPayMathod(PayMethod.OFFLINE_PAY.getCode());
        applyPayInfoPO.setPayVoucher(reqBO.getPayVoucher());
        applyPayInfoPO.setPayVoucherName(reqBO.getPayVoucherName());
        applyPayInfoPO.setCompanyId(reqBO.getCompanyId());
        applyPayInfoPO.setCompanyName(reqBO.getCompanyName());
        // 收款公司：down为真时取运营中心，否则取供应商
        if (Boolean.TRUE.equals(reqBO.getDown())){
            applyPayInfoPO.setReceiptCompany(payableDetailPOs.get(0).getOperatorId());
        } else {
            applyPayInfoPO.setReceiptCompany(payableDetailPOs.get(0).getSupplierId());
        }
        if(applyPayInfoPO.getSupplierName()==null&&applyPayInfoPO.getSupplierId()!=null){
            applyPayInfoPO.setSupplierName(organizationInfoService.querySupplierName(applyPayInfoPO.getSupplierId()));
        }
        applyPayInfoMapper.insert(applyPayInfoPO);

        //生成流水表
        PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
        StringBuilder payOrderNo = new StringBuilder();
        payOrderNo.append("PAYMENT-").append(payno);
        paymentFlowInfo.setOutOrderId(payOrderNo.toString());
        // The first payable's purchaseNo is both the flow's org and the payer.
        paymentFlowInfo.setOrgId(payableDetailPOs.get(0).getPurchaseNo());
        paymentFlowInfo.setOrderAmt(payAmtCount);
        paymentFlowInfo.setPayOrgNo(payableDetailPOs.get(0).getPurchaseNo());
        // The payee is the first payable's operator, and no merchant id is set on this flow.
        paymentFlowInfo.setRecOrgNo(payableDetailPOs.get(0).getOperatorId());
        paymentFlowInfo.setOrderDesc("订单付款");
        paymentFlowInfo.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
        paymentFlowInfo.setCreateUserId(reqBO.getUserId());
        paymentFlowInfo.setCreateUserName(reqBO.getName());
        paymentFlowInfo.setCreateTime(new Date());
        paymentFlowInfo.setPayTime(new Date());
        // Stored as already paid, with the offline channel.
        paymentFlowInfo.setPaymentStatus("SUCCESS");
        if (!CollectionUtils.isEmpty(applyNos)) {
            String s = applyNos.toString();
            paymentFlowInfo.setApplyNo(s.substring(1, s.length() - 1));
        }
        if (!CollectionUtils.isEmpty(notificationNos)) {
            String s = notificationNos.toString();
            paymentFlowInfo.setNotificationNo(s.substring(1, s.length() - 1));
        }
        if (!org.apache.commons.lang3.StringUtils.isBlank(reqBO.getMemUserType())) {
            paymentFlowInfo.setFlowType(Integer.parseInt(reqBO.getMemUserType()));
        }
        if (!CollectionUtils.isEmpty(orderCode)) {
            String s = orderCode.toString();
            paymentFlowInfo.setOrderCode(s.substring(1, s.length() - 1));
        }
        if (!CollectionUtils.isEmpty(childOrderCodeSet)) {
            paymentFlowInfo.setChildOrderCode(String.join(",", childOrderCodeSet));
        }
        if (!CollectionUtils.isEmpty(purchaserIdList)) {
            paymentFlowInfo.setOrdPurchaserId(String.join(",", purchaserIdList));
        }
        UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO orgIdServiceReqBO = new UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO();
        orgIdServiceReqBO.setId(payableDetailPOs.get(0).getPurchaseNo());
        UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO idServiceRspBO = umcQryOrgNameService.qryOrgNameBySupplierIdOrOrgId(orgIdServiceReqBO);
        if (idServiceRspBO == null) {
            log.error("查无此机构或供应商，id为：" + orgIdServiceReqBO.getId());
        } else {
            paymentFlowInfo.setPayName(idServiceRspBO.getName());
        }
        // The same request object is reused for the payee name.
        orgIdServiceReqBO.setId(payableDetailPOs.get(0).getOperatorId());
        UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO serviceRspBO = umcQryOrgNameService.qryOrgNameBySupplierIdOrOrgId(orgIdServiceReqBO);
        if (serviceRspBO == null) {
            log.error("查无此机构或供应商，id为：" + orgIdServiceReqBO.getId());
        } else {
            paymentFlowInfo.setRecName(serviceRspBO.getName());
        }
        paymentFlowInfo.setFlowFlag("00");
        paymentFlowInfo.setPayAttche(reqBO.getPayVoucher());
        paymentFlowInfo.setPayAcctName(reqBO.getPayVoucherName());
        // The flow details below read the seq after this insert.
        paymentFlowInfoMapper.insert(paymentFlowInfo);

        // 插入申请付款流水映射表明细表
        if(!CollectionUtils.isEmpty(fscPaymentFlowInfoDetailList)) {
            for (FscPaymentFlowInfoDetailPO detailPo : fscPaymentFlowInfoDetailList) {
                detailPo.setOutOrderId(paymentFlowInfo.getOutOrderId());
                detailPo.setFlowId(paymentFlowInfo.getSeq());
                fscPaymentFlowInfoDetailMapper.insert(detailPo);
            }
        }

        try {
            List<PayableDetailPO> payableList = payableDetailPOs.stream().map(i -> {
                // 移除采购订单编号
                PayableDetailPO item = FscRu.js(i, PayableDetailPO.class);
                item.setPurchaseOrderCode(null);
                return item;
            }).collect(Collectors.toList());

            JSONObject data = new JSONObject();
            // Type "PRO" in the body, where applyExpetionPay sends "SUP".
            data.put("type", "PRO");
            data.put("payableDetailPos", JSON.toJSONString(payableList));
            data.put("payApplyDate", payApplyDate);
            ProxyMessage message = new ProxyMessage(FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC, FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG, data.toJSONString());
            ProxySendResult sendResult = fscApplyPayResultUocCallbackProvider.send(message);

            // When the send is not SEND_OK, each payable is reported directly. A payable without
            // an apply number uses its own order id. One with an apply number reports every sale
            // order found under that number. Missing ids are logged and skipped.
            if(!"SEND_OK".equals(sendResult.getStatus())){
                log.debug("调用订单中心修改状态失败-运营回款回调更新订单状态失败-发送MQ失败,单条循环回调");
                for(PayableDetailPO payableDetailPO: payableDetailPOs) {
                    if(!StringUtils.hasText(payableDetailPO.getApplyNo())) {
                        if (payableDetailPO.getOrderId() != null) {
                            PebExtPayResultReqBO pebExtPayResultReqBO = new PebExtPayResultReqBO();
                            pebExtPayResultReqBO.setInspectionVoucherId(payableDetailPO.getInspectionId());
                            pebExtPayResultReqBO.setOrderId(payableDetailPO.getOrderId().toString());
                            pebExtPayResultReqBO.setPayMethod(PayMethod.OFFLINE_PAY.getCode());

                            fscPebExtFscPayResultExternalService.dealPayResult(pebExtPayResultReqBO);
                        } else {
                            log.error("运营回款回调更新订单状态失败：应付单[{}]的订单ID和开票申请单编号均为空", payableDetailPO.getPayableNo());
                        }
                    } else {
                        SaleOrderInfoVO saleOrderInfoQry = new SaleOrderInfoVO();
                        saleOrderInfoQry.setApplyNo(payableDetailPO.getApplyNo());

                        List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(saleOrderInfoQry);

                        if (!CollectionUtils.isEmpty(saleOrderInfos)) {
                            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                                if(saleOrderInfo.getOrderId() != null) {
                                    PebExtPayResultReqBO pebExtPayResultReqBO = new PebExtPayResultReqBO();
                                    pebExtPayResultReqBO.setInspectionVoucherId(payableDetailPO.getInspectionId());
                                    pebExtPayResultReqBO.setOrderId(saleOrderInfo.getOrderId().toString());
                                    pebExtPayResultReqBO.setPayMethod(PayMethod.OFFLINE_PAY.getCode());

                                    fscPebExtFscPayResultExternalService.dealPayResult(pebExtPayResultReqBO);
                                } else {
                                    log.error("运营回款回调更新订单状态失败：应付单[{}]根据开票申请单编号[{}]查询订单数据的订单ID为空:{}",
                                            payableDetailPO.getPayableNo(), payableDetailPO.getApplyNo(), JSON.toJSONString(saleOrderInfo));
                                }
                            }
                        } else {
                            log.error("运营回款回调更新订单状态失败：应付单[{}]根据开票申请单编号[{}]查询订单数据为空",
                                    payableDetailPO.getPayableNo(), payableDetailPO.getApplyNo());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only logged, so the application number is still returned.
            log.error("调用订单中心修改状态失败-运营回款回调更新订单状态失败："+ e.getMessage());
        }

        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        rspBO.setPayNo(payno.toString());
        return rspBO;
    }
    @Autowired
    private FscCreditRecordBusiService fscCreditRecordBusiService;
    @Autowired
    private FscCreditRecordMapper fscCreditRecordMapper;

    /**
     * Writes credit records for one payable detail under payment number payno. A null or unlisted
     * payable type writes nothing. A failed credit call is logged and rethrown, so the caller sees
     * the whole apply step fail.
     */
    private void dealOrderPayCreditNew(BusiApplyPayServiceReqBO reqBO,
                                       Long payno,
                                       PayableDetailPO payableDetailPo) {

        // The common request fields are copied into whichever credit request a branch builds. This
        // runs before the type check, so it also runs when nothing is written.
        PfscExtReqBaseBO reqBaseBo = FscRu.js(reqBO, PfscExtReqBaseBO.class);
        if (payableDetailPo.getPayableType() == null) {
            return;
        }

        // NOTIFICATION payables are recorded only under MATCH_UP_MODEL. Any other or null
        // busiModel returns without writing.
        if (PayableType.NOTIFICATION.getCode().equals(payableDetailPo.getPayableType().toString())) {
            // 通知开票
            if (payableDetailPo.getBusiModel() == null || !BusiModel.MATCH_UP_MODEL.getCode().equals(payableDetailPo.getBusiModel().toString())) {
                return;
            }
            String notificationNo = payableDetailPo.getNotificationNo();
            // A blank number throws before any query. An empty result from the lookup returns
            // quietly instead.
            if (StrUtil.isBlank(notificationNo)) {
                throw new BusinessException("18000", "开票通知应付通知单号为空");
            }
            // Every purchase order under the notification becomes one credit record in a single
            // batch request.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
            if (CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                return;
            }
            // The common fields are copied from reqBaseBo before the record list is attached.
            FscOrderCreditRecordPayBusiReqBO orderCreditRecordPayBusiReqBo = new FscOrderCreditRecordPayBusiReqBO();
            BeanUtils.copyProperties(reqBaseBo, orderCreditRecordPayBusiReqBo);
            List<FscOrderCreditRecordPayInfoBO> creditRecordList = new ArrayList<>();
            orderCreditRecordPayBusiReqBo.setCreditRecordList(creditRecordList);

            for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {
                FscOrderCreditRecordPayInfoBO  itemPayInfoBo = new FscOrderCreditRecordPayInfoBO();
                itemPayInfoBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
                itemPayInfoBo.setPayApplyCode(String.valueOf(payno));
                itemPayInfoBo.setOrderId(payPurchaseOrderInfo.getOrderId());
                itemPayInfoBo.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                if (StringUtils.hasText(payPurchaseOrderInfo.getBusiModel())) {
                    // Integer.valueOf throws NumberFormatException on text that is not a plain
                    // integer, which aborts the whole batch.
                    itemPayInfoBo.setBusiModel(Integer.valueOf(payPurchaseOrderInfo.getBusiModel()));
                }
                itemPayInfoBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                itemPayInfoBo.setInspectionId(payPurchaseOrderInfo.getInspectionId());
                // Each record carries the full order amount, not the applied payAmt.
                itemPayInfoBo.setBusiAmount(payPurchaseOrderInfo.getOrderAmt());
                itemPayInfoBo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
                itemPayInfoBo.setSupplierName(payPurchaseOrderInfo.getSupplierName());
                creditRecordList.add(itemPayInfoBo);
            }
            if (CollectionUtils.isEmpty(creditRecordList)) {
                return;
            }
            // All orders under the notification go in one call, so a failure stops the whole
            // batch.
            FscOrderCreditRecordPayBusiRspBO orderCreditRecordPayBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecordPay(orderCreditRecordPayBusiReqBo);
            if (FscRu.isFailed(orderCreditRecordPayBusiRspBo.getRespCode())) {
                log.error("回款核销失败，新增授信记录失败-采购开票通知应付,入参：{}.出参：{}", JSON.toJSONString(orderCreditRecordPayBusiReqBo), JSON.toJSONString(orderCreditRecordPayBusiRspBo));
                // The failure log is keyed to the first order in the batch, with its id passed for
                // both id arguments.
                saveLog(creditRecordList.get(0).getOrderId(), creditRecordList.get(0).getOrderId(), payableDetailPo.getPayableNo(), reqBO.getUserId() + "",
                        JSON.toJSONString(orderCreditRecordPayBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                        JSON.toJSONString(orderCreditRecordPayBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                        "回款核销失败，新增授信记录失败-采购开票通知应付" + payableDetailPo.getPayableNo());
                // Thrown after logging so the failure reaches the caller instead of being
                // swallowed.
                throw new PfscExtBusinessException(orderCreditRecordPayBusiRspBo.getRespCode(), orderCreditRecordPayBusiRspBo.getRespDesc());
            }
        } else if (PayableType.APPLY.getCode().equals(payableDetailPo.getPayableType().toString())) {
            // 申请开票
            String applyNo = payableDetailPo.getApplyNo();
            // A blank apply number throws. No sale orders for it means nothing is recorded.
            if (StrUtil.isBlank(applyNo)) {
                throw new BusinessException("18000", "开票申请应付申请单号为空");
            }
            // Sale orders under the apply number each become one record in a single batch request,
            // as in the notification branch.
            List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getSaleOrderListByApplyNo(applyNo);
            if (CollectionUtils.isEmpty(saleOrderInfos)) {
                return;
            }

            FscOrderCreditRecordPayBusiReqBO orderCreditRecordPayBusiReqBo = new FscOrderCreditRecordPayBusiReqBO();
            BeanUtils.copyProperties(reqBaseBo, orderCreditRecordPayBusiReqBo);
            List<FscOrderCreditRecordPayInfoBO> creditRecordList = new ArrayList<>();
            orderCreditRecordPayBusiReqBo.setCreditRecordList(creditRecordList);

            for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                FscOrderCreditRecordPayInfoBO itemPayInfoBo = new FscOrderCreditRecordPayInfoBO();
                itemPayInfoBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
                itemPayInfoBo.setPayApplyCode(String.valueOf(payno));
                itemPayInfoBo.setOrderId(saleOrderInfo.getOrderId());
                itemPayInfoBo.setOrderCode(saleOrderInfo.getSaleOrderCode());
                if (StringUtils.hasText(saleOrderInfo.getBusiModel())) {
                    // Same integer parsing rule as the notification branch: non-numeric text
                    // throws.
                    itemPayInfoBo.setBusiModel(Integer.valueOf(saleOrderInfo.getBusiModel()));
                }
                itemPayInfoBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
                itemPayInfoBo.setInspectionId(saleOrderInfo.getInspectionId());
                itemPayInfoBo.setBusiAmount(saleOrderInfo.getOrderAmt());
                itemPayInfoBo.setSupplierNo(saleOrderInfo.getSupplierNo());
                itemPayInfoBo.setSupplierName(saleOrderInfo.getSupplierName());
                creditRecordList.add(itemPayInfoBo);
            }
            if (CollectionUtils.isEmpty(creditRecordList)) {
                return;
            }

            // Same single batch call and failure handling as the notification branch, keyed by the
            // first sale order.
            FscOrderCreditRecordPayBusiRspBO orderCreditRecordPayBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecordPay(orderCreditRecordPayBusiReqBo);
            if (FscRu.isFailed(orderCreditRecordPayBusiRspBo.getRespCode())) {
                log.error("回款核销失败，新增授信记录失败-采购开票申请应付,入参：{}.出参：{}", JSON.toJSONString(orderCreditRecordPayBusiReqBo), JSON.toJSONString(orderCreditRecordPayBusiRspBo));
                saveLog(creditRecordList.get(0).getOrderId(), creditRecordList.get(0).getOrderId(), payableDetailPo.getPayableNo(), reqBO.getUserId() + "",
                        JSON.toJSONString(orderCreditRecordPayBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                        JSON.toJSONString(orderCreditRecordPayBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                        "回款核销失败，新增授信记录失败-采购开票申请应付" + payableDetailPo.getPayableNo());
                throw new PfscExtBusinessException(orderCreditRecordPayBusiRspBo.getRespCode(), orderCreditRecordPayBusiRspBo.getRespDesc());
            }
        } else if (Arrays.asList(PayableType.AOG.getCode(), PayableType.INSPECTION.getCode(), PayableType.EXPIRE.getCode()).contains(payableDetailPo.getPayableType().toString())) {

            // AOG, INSPECTION and EXPIRE payables produce one record for the payable itself,
            // through the single-record call rather than the batch call.
            FscOrderCreditRecordBusiReqBO creditRecordBusiReqBo = new FscOrderCreditRecordBusiReqBO();
            // 复制公共入参
            BeanUtils.copyProperties(reqBaseBo, creditRecordBusiReqBo);
            creditRecordBusiReqBo.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());

            //核销金额 = 申请金额 - 违约金
            BigDecimal changeInfo = reqBO.getApplyPayBOList().stream().filter(bo -> bo.getPayableNo().equals(payableDetailPo.getPayableNo()))
                    .map(ApplyPayBO::getPayAmt).findFirst().orElse(null);

            // The penalty is deducted unless approveResult equals YES. For example, payAmt 1000
            // with penalty 50 and no YES gives 950. With YES the amount stays 1000. A null penalty
            // is never deducted.
            if (payableDetailPo.getOverduePenalty() != null && (payableDetailPo.getApproveResult() == null || !YesOrNo.YES.getCode().equals(payableDetailPo.getApproveResult()))) {
                changeInfo = changeInfo.subtract(payableDetailPo.getOverduePenalty());
            }
            // The amount is the request entry's payAmt for this payable, after the penalty rule
            // above.
            creditRecordBusiReqBo.setBusiAmount(changeInfo);
            creditRecordBusiReqBo.setPayApplyCode(String.valueOf(payno));
            // Supplier, busiModel, order id and order code come from the payable itself.
            creditRecordBusiReqBo.setSupplierNo(payableDetailPo.getSupplierId());
            creditRecordBusiReqBo.setSupplierName(payableDetailPo.getSupplierName());
            creditRecordBusiReqBo.setBusiModel(payableDetailPo.getBusiModel());
            creditRecordBusiReqBo.setOrderId(payableDetailPo.getOrderId());
            creditRecordBusiReqBo.setOrderCode(payableDetailPo.getPurchaseOrderCode());
            // busiType stays unset when orderId is null or no sale order matches.
            if (payableDetailPo.getOrderId() != null) {
                List<SaleOrderInfo> saleOrders = saleOrderInfoMapper.getListSaleOrderInfoByOrderIds(Collections.singletonList(payableDetailPo.getOrderId()));
                if (!CollectionUtils.isEmpty(saleOrders)) {
                    // Only the first matching sale order decides the type: an activity id gives
                    // ORD_FL, otherwise ORD.
                    if (saleOrders.get(0).getActivityId() != null) {
                        creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD_FL.getCode());
                    } else {
                        creditRecordBusiReqBo.setBusiType(FscCreditBusiType.ORD.getCode());
                    }
                }
            }
            creditRecordBusiReqBo.setRemark("应付类型：" + payableDetailPo.getPayableType() + "-" + PayableType.desc(payableDetailPo.getPayableType().toString()));
            creditRecordBusiReqBo.setInspectionId(payableDetailPo.getInspectionId());

            // Looks for an ORD_ADD record on the same order id and code, meaning the order's
            // credit deduction at placement.
            FscCreditRecordPO fscCreditRecordOld = new FscCreditRecordPO();
            fscCreditRecordOld.setObjId(creditRecordBusiReqBo.getOrderId());
            fscCreditRecordOld.setObjCode(creditRecordBusiReqBo.getOrderCode());
            fscCreditRecordOld.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
            // The result is compared with 1, so any value below 1 means no placement record was
            // found.
            int checkBy = fscCreditRecordMapper.getCheckBy(fscCreditRecordOld);
            // With no placement deduction found, repayment is only logged and skipped, not thrown.
            // The request is fully built first so the log holds every field.
            if (checkBy < 1) {
                saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                        JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                        "", "回款核销失败，应付对应下单扣减授信记录为空，核销失败不扣授信" + payableDetailPo.getPayableNo());
                return;
            }

            // Runs only after the placement record check has passed.
            FscOrderCreditRecordBusiRspBO creditRecordBusiRspBo = fscCreditRecordBusiService.dealOrderCreditRecord(creditRecordBusiReqBo);

            if (FscRu.isFailed(creditRecordBusiRspBo.getRespCode())) {
                log.error("回款核销失败，新增授信记录失败-到货应付-验收应付-账期应付-核酸失败,入参：{}.出参：{}",
                        JSON.toJSONString(creditRecordBusiReqBo), JSON.toJSONString(creditRecordBusiRspBo));
                saveLog(creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderId(), creditRecordBusiReqBo.getOrderCode(), reqBO.getUserId() + "",
                        JSON.toJSONString(creditRecordBusiReqBo, SerializerFeature.NotWriteDefaultValue),
                        JSON.toJSONString(creditRecordBusiRspBo, SerializerFeature.NotWriteDefaultValue),
                        "回款核销失败，新增授信记录失败-到货应付-验收应付-账期应付-核销失败" + payableDetailPo.getPayableNo());
                // Thrown after logging, as in the other branches, so the failure propagates.
                throw new PfscExtBusinessException(creditRecordBusiRspBo.getRespCode(), creditRecordBusiRspBo.getRespDesc());
            }
        }
    }

    @Autowired
    private BusiAddCreditLineService busiAddCreditLineService;

    /**
     * Credit path built on BusiAddCreditLineService with change type "3". One request object is
     * reused and overwritten for each order before every addCreditLine call. Types are compared as
     * numbers: type 1 under busiModel 1 reports each purchase order of the notification. Type 6
     * reports each market sale order of the apply number. Types 2, 3 and 5 report the payable
     * itself.
     */
    @Deprecated
    private void dealOrderPayCredit(BusiApplyPayServiceReqBO reqBO, Long payno, PayableDetailPO payableDetailPO){
        AddCreditLineFscReqBo creditLineFscReqBo=new AddCreditLineFscReqBo();
        creditLineFscReqBo.setChangeType("3");
        // This starting amount is the first entry's payAmt, whatever payable is handled. Only the
        // branch for types 2, 3 and 5 keeps it, because the other branches overwrite it per order.
        creditLineFscReqBo.setChangeInfo(reqBO.getApplyPayBOList().get(0).getPayAmt());
        creditLineFscReqBo.setPayApplyCode(String.valueOf(payno));
        if(payableDetailPO.getPayableType()==1&&1==payableDetailPO.getBusiModel()){
            String notificationNo=payableDetailPO.getNotificationNo();//通知单号
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
            for(PayPurchaseOrderInfo payPurchaseOrderInfo:payPurchaseOrderInfos){
                creditLineFscReqBo.setOrderCode(String.valueOf(payPurchaseOrderInfo.getPurchaseOrderCode()));
                creditLineFscReqBo.setChangeInfo(payPurchaseOrderInfo.getOrderAmt());
                creditLineFscReqBo.setSupplierNo(payPurchaseOrderInfo.getSupplierNo());
                if(!StringUtils.isEmpty(payPurchaseOrderInfo.getBusiModel())){
                    creditLineFscReqBo.setBusiModel(Integer.valueOf(payPurchaseOrderInfo.getBusiModel()));
                }
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }

        }
        else if(payableDetailPO.getPayableType()==6){
            String applyNo=payableDetailPO.getApplyNo();
            List<SaleOrderInfo> saleOrderInfos=saleOrderInfoMapper.getMarketSaleOrderListByApplyNo(applyNo);
            for(SaleOrderInfo saleOrderInfo:saleOrderInfos){
                creditLineFscReqBo.setOrderCode(String.valueOf(saleOrderInfo.getSaleOrderCode()));
                creditLineFscReqBo.setChangeInfo(saleOrderInfo.getOrderAmt());
                creditLineFscReqBo.setSupplierNo(saleOrderInfo.getSupplierNo());
                if(!StringUtils.isEmpty(saleOrderInfo.getBusiModel())){
                    creditLineFscReqBo.setBusiModel(Integer.valueOf(saleOrderInfo.getBusiModel()));
                }
                busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
            }
        }
        else if((payableDetailPO.getPayableType()==2)||(payableDetailPO.getPayableType()==3)||(payableDetailPO.getPayableType()==5)){
            creditLineFscReqBo.setSupplierNo(payableDetailPO.getSupplierId());
            if(!StringUtils.isEmpty(payableDetailPO.getBusiModel())){
                creditLineFscReqBo.setBusiModel(payableDetailPO.getBusiModel());
            }
            creditLineFscReqBo.setOrderCode(payableDetailPO.getPurchaseOrderCode());
            busiAddCreditLineService.addCreditLine(creditLineFscReqBo);
        }
        // Logs the request's final state at error level, whichever branch ran, including when none
        // did.
        log.error("##############################："+creditLineFscReqBo.toString());
    }

    /**
     * @description 继续付款校验接口
     */
    @Override
    @PostMapping("continuePayCheck")
    public ContinuePayCheckRspBO continuePayCheck(@RequestBody ContinuePayCheckReqBO reqBO){
        // Loads the application by payNo, asks the payment center for its state and answers with
        // continuePayFlag. It is "0" when the payment is done or in progress, and "1", with the
        // application's payables, when it failed. Any other status, ORDER_NOT_EXIST included,
        // returns the response with nothing set.
        log.info("继续付款校验入参"+ JSON.toJSONString(reqBO));
        if(StringUtils.isEmpty(reqBO.getPayNo())){
            throw  new PfscExtBusinessException("0001","入参不能为空");
        }
        ContinuePayCheckRspBO rspBO=new ContinuePayCheckRspBO();
        PayProAbleQueryOrderStatusAbilityReqBo queryOrderStatusAbilityReqBo=new PayProAbleQueryOrderStatusAbilityReqBo();
        ApplyPayInfoPO model = applyPayInfoMapper.getModelById(reqBO.getPayNo());
        // The business code comes from the payee's merchant configuration when there is one.
        // Otherwise "D500" is used, as in the other status queries.
        if(model.getReceiptCompany()!=null){
            OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(model.getReceiptCompany());
            if(orgMerchantConfigPO!=null){
                queryOrderStatusAbilityReqBo.setBusiCode(orgMerchantConfigPO.getBusiCode());
            }else {
                queryOrderStatusAbilityReqBo.setBusiCode("D500");
            }
        }else {
            queryOrderStatusAbilityReqBo.setBusiCode("D500");
        }
        // Unlike the other status queries in this class, needCallBack is not set here.
        queryOrderStatusAbilityReqBo.setOriOrderId("PAYMENT-" + model.getPayno());
        queryOrderStatusAbilityReqBo.setRealQueryFlag("1");
        log.info("调用支付中心查询支付状态入参："+JSON.toJSONString(queryOrderStatusAbilityReqBo));
        PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatusDealCode(queryOrderStatusAbilityReqBo);
        log.info("支付中心返回支付状态"+JSON.toJSONString(orderStatusAbilityRspBo));
        // A response code other than "0000" stops the call with the payment center's description.
        if(!"0000".equals(orderStatusAbilityRspBo.getRespCode())){
            throw  new PfscExtBusinessException("18000",orderStatusAbilityRspBo.getRespDesc());
        }
        //支付响应码"SUCCESS"-支付成功,"PAYING"-支付中,"FAIL"-支付失败
        if("SUCCESS".equals(orderStatusAbilityRspBo.getPayStatus())){
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("付款申请单["+reqBO.getPayNo()+"]已成功付款，请勿重复付款");
            rspBO.setContinuePayFlag("0");
            return rspBO;
        }
        if("PAYING".equals(orderStatusAbilityRspBo.getPayStatus())){
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("您的付款申请单正在处理中请等待第三方系统返回付款状态");
            rspBO.setContinuePayFlag("0");
            return rspBO;
        }
        if("FAIL".equals(orderStatusAbilityRspBo.getPayStatus())){
           // The application's detail rows give the payable numbers, and those payables are copied
           // into BOs for the response.
           List<ApplyDetail> applyDetails =  applyDetailMapper.selectByApplyNo(reqBO.getPayNo());
            List<String> payableNos = new LinkedList<>();
            applyDetails.forEach(applyDetail -> {
                payableNos.add(applyDetail.getPayableNo());
            });
            List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListByIds(payableNos);
            List<PayableDetailBO> payableDetailBOS = new LinkedList<>();
            for (PayableDetailPO payableDetailPO :payableDetailPOS){
                PayableDetailBO bo = new PayableDetailBO();
                BeanUtils.copyProperties(payableDetailPO,bo);
                payableDetailBOS.add(bo);
            }
            rspBO.setPayableDetailBOS(payableDetailBOS);
            rspBO.setContinuePayFlag("1");
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        }
        return rspBO;
    }

    /**
     * 检查参数 并获取对象
     * */
    private PayableDetailPO checkParamter(String payableNo,BigDecimal amount){
        // Rejects a blank number, and an amount that is null, zero or negative, with code "0001".
        // A lookup error is logged and rethrown as "18000", and a missing payable as "18001". The
        // row returned is the one currently stored, so callers see its present amounts.
        if(!StringUtils.hasText(payableNo)){
            throw new PfscExtBusinessException("0001","应付单号必须输入");
        }
        if(amount==null||amount.compareTo(BigDecimal.ZERO)<=0){
            throw new PfscExtBusinessException("0001","涉及金额必须大于0");
        }
        PayableDetailPO payable = null;
        try{
            payable = payableDetailMapper.getModelById(payableNo);
        }catch(Exception e){
            log.error("查询应付单失败,应付单="+payableNo,e);
            throw new PfscExtBusinessException("18000","查询应付单失败"+e.getMessage());
        }
        if(payable==null){
            log.debug("应付单不存在,应付单="+payableNo);
            throw new PfscExtBusinessException("18001","应付单不存在");
        }
        return payable;
    }

    @Autowired
    private BusiPayConfigDetailQryDetailNewService busiPayConfigDetailQryDetailNewService;

    @Autowired
    private CustomerAccessibleInfoService customerAccessibleInfoService;

    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    @Autowired
    private PayHcxUtil payHcxUtil;

    /**
     * Token URL and client credentials passed to PayHcxUtil.getToken before each accessibility
     * query.
     */
    @Value("${ESB_QUERY_HCX_CLIENT_TOKEN_URL}")
    private String hcxTokenUrl;

    @Value("${HCX_CLIENT_ID}")
    private String clientId;

    @Value("${HCX_CLIENT_SECRET}")
    private String clientSecret;

    /**
     * Compared as text with the company id and with the payee id in queryPayMethod. On a match,
     * OPER_UNIT_COMPANY_ID is used for the lookup instead.
     */
    @Value("${OPER_UNIT_NO_HCX}")
    private String operUnitNo;

    @Value("${OPER_UNIT_COMPANY_ID}")
    private String operUnitCompanyId;

    /**
     * Narrows rspBO's payMethod to the methods configured for the order's type and the requester's
     * user type. It does nothing when the payable has no purchase order code. An existing rspBO
     * payMethod is treated as a filter and is intersected, not replaced.
     */
    private void queryPayMethod(BusiApplyPayServiceReqBO reqBO, BusiApplyPayServiceRspBO rspBO, PayableDetailPO payableDetailPO, Long receiptOrgId) {
        if (!StringUtils.isEmpty(payableDetailPO.getPurchaseOrderCode())) {
            List<String> orderList = new ArrayList<>();
            // Comma-separated codes become several lookups. For example "A1,B2" becomes [A1, B2].
            // Arrays.asList gives a fixed-size list, so nothing may be added to orderList
            // afterwards.
            if (payableDetailPO.getPurchaseOrderCode().contains(",")) {
                orderList = Arrays.asList(payableDetailPO.getPurchaseOrderCode().split(","));
            } else {
                orderList.add(payableDetailPO.getPurchaseOrderCode());
            }
            // Order rows are read from the local table by the listed codes.
            List<PayPurchaseOrderInfo> orderInfos = payPurchaseOrderInfoMapper.getListByOrderCodes(orderList);
            Integer orderType = null;
            // Only the first local record decides the order type, even when several order codes
            // were given. The order center is asked only when no local record exists, and a null
            // answer there aborts the call.
            if (!CollectionUtils.isEmpty(orderInfos)) {
                orderType = orderInfos.get(0).getOrderType();
            } else {
                orderType = qryOrderTypeFromUocByOrderCode(orderList);
                if (orderType == null) {
                    throw new PfscExtBusinessException("0001", "查询支付配置失败,查询订单中心订单类型为空");
                }
            }

            log.info("订单类型为:" + orderType);
            //查询支付方式
            PayConfigDetailFscQryListNewReqBo exceptReqBO = new PayConfigDetailFscQryListNewReqBo();
            // An order type outside these branches leaves payBusiType unset, and the config query
            // still runs without it.
            if (PebExtConstant.OrderType.DA.equals(orderType)) {
                exceptReqBO.setPayBusiType("7");
            } else if (PebExtConstant.OrderType.TH.equals(orderType)) {
                exceptReqBO.setPayBusiType("0");
            } else if (PebExtConstant.OrderType.PT_AGR.equals(orderType)) {
                exceptReqBO.setPayBusiType("1");
            } else if (PebExtConstant.OrderType.DW_AGR.equals(orderType)) {
                exceptReqBO.setPayBusiType("2");
            } else if (PebExtConstant.OrderType.RY.equals(orderType)) {
                exceptReqBO.setPayBusiType("6");
            } else if (PebExtConstant.OrderType.ZY.equals(orderType) || PebExtConstant.OrderType.FP.equals(orderType) || PebExtConstant.OrderType.ORTHER.equals(orderType)) {
                exceptReqBO.setPayBusiType("8");
            } else if (PebExtConstant.OrderType.FL.equals(orderType)) {
                exceptReqBO.setPayBusiType("3");
            }
            // The pay configuration is queried for the requester's company.
            exceptReqBO.setExceptId(reqBO.getCompanyId());
            // Text values for paySubClass and paySubType. memUserType "1" gives 1 and 0, "2" gives
            // 1 and 1, "3" gives 0 and 0, and anything else gives 0 and 1.
            String in = "0";
            String out = "1";
            String subTypeZero = "0";
            String dept = "1";
            // A null memUserType, like any value other than "1", "2" or "3", falls to the default
            // branch.
            switch (String.valueOf(reqBO.getMemUserType())) {
                case "1":
                    exceptReqBO.setPaySubClass(out);
                    exceptReqBO.setPaySubType(subTypeZero);
                    break;
                case "2":
                    exceptReqBO.setPaySubClass(out);
                    exceptReqBO.setPaySubType(dept);
                    break;
                case "3":
                    exceptReqBO.setPaySubClass(in);
                    exceptReqBO.setPaySubType(subTypeZero);
                    break;
                default:
                    exceptReqBO.setPaySubClass(in);
                    exceptReqBO.setPaySubType(dept);
            }

            log.info("查询支付方式入参" + JSON.toJSONString(exceptReqBO));
            PayConfigDetailFscQryListNewRspBo qryListRspBo = busiPayConfigDetailQryDetailNewService.qryPayConfigDetailOrPayConfig(exceptReqBO);
            log.info("查询支付方式出参" + JSON.toJSONString(qryListRspBo));
            // Any response code other than "0000" aborts the whole lookup with a business
            // exception.
            if (!"0000".equals(qryListRspBo.getRespCode())) {
                throw new PfscExtBusinessException("0001", "查询支付配置失败" + qryListRspBo.getRespDesc());
            }

            //获取支付方式
            if (!CollectionUtils.isEmpty(qryListRspBo.getPayTypeConfigFscQryListRspBoList())) {
                // payMethods gathers allowed methods across config entries. The flags and
                // accessibility results last for this call only.
                List<String> payMethods = new ArrayList<>();
                boolean purchaseFlag = false;
                boolean supplierFlag = false;
                CustomerAccessibleInfoRspBO purchaseAccessibleInfo = null;
                CustomerAccessibleInfoRspBO supplierAccessibleInfo = null;

                // Each config entry is handled on its own, and payMent may hold one code or a
                // comma-separated list.
                for (PayTypeConfigFscQryListRspBo payTypeConfigFscQryListRspBo : qryListRspBo.getPayTypeConfigFscQryListRspBoList()) {
                    // The GYLJR method is considered only for BILL_RECEIVE payables. It is offered
                    // only when both the purchaser and the supplier pass the external
                    // accessibility check.
                    if (SaleOrderPayType.BILL_RECEIVE.getCode().equals(payableDetailPO.getPaymentType())) {
                        if (PayMethod.GYLJR.getCode().equals(payTypeConfigFscQryListRspBo.getPayMent())) {
                            // The flags remember a passed check across config entries, so each
                            // side is queried again only until it passes once.
                            if (!purchaseFlag) {
                                //调企业组织详情api
                                UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                                // The operating unit's configured number is mapped to its company
                                // id before the lookup. Long.valueOf throws if
                                // OPER_UNIT_COMPANY_ID is not numeric.
                                if (String.valueOf(reqBO.getCompanyId()).equals(operUnitNo)) {
                                    umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(Long.valueOf(operUnitCompanyId));
                                } else {
                                    umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
                                }
                                UmcZhEnterpriseOrgDetailAbilityRspBO zhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                                // If the org detail lookup fails, purchaseFlag stays false without
                                // a continue. The supplier check still runs, but GYLJR cannot be
                                // added.
                                if ("0000".equals(zhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != zhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                                    //核心信查询
                                    String accessToken = payHcxUtil.getToken(hcxTokenUrl, clientId, clientSecret);
                                    CustomerAccessibleInfoReqBO accessibleInfoReqBO = new CustomerAccessibleInfoReqBO();
                                    CorpIdInfo corpIdInfo = new CorpIdInfo();
                                    List<CorpIdInfo> corpIdInfoList = new LinkedList<>();
                                    corpIdInfo.setCorpName(zhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getOrgName());
                                    corpIdInfoList.add(corpIdInfo);
                                    accessibleInfoReqBO.setCorpIdInfo(corpIdInfoList);
                                    purchaseAccessibleInfo = customerAccessibleInfoService.queryAccessibleInfo(accessibleInfoReqBO, accessToken);
                                    log.info("核财信查询返回参数:" + JSON.toJSONString(purchaseAccessibleInfo));
                                    // The check passes only when the code is "0000" and
                                    // corpRegState is "2". On failure, continue skips the supplier
                                    // check for this entry.
                                    if (!"0000".equals(purchaseAccessibleInfo.getRespCode()) || !"2".equals(purchaseAccessibleInfo.getCorpRegState())) {
                                        continue;
                                    } else {
                                        purchaseFlag = true;
                                    }
                                }
                            }

                            if (!supplierFlag) {
                                //查询供应商名称
                                UmcQrySupplierInfoDetailAbilityReqBO supplierInfoDetailAbilityReqBO = new UmcQrySupplierInfoDetailAbilityReqBO();
                                if (String.valueOf(receiptOrgId).equals(operUnitNo)) {
                                    supplierInfoDetailAbilityReqBO.setSupplierId(Long.valueOf(operUnitCompanyId));
                                } else {
                                    supplierInfoDetailAbilityReqBO.setSupplierId(receiptOrgId);
                                }
                                // The payee is looked up as a supplier, with the operating unit's
                                // number swapped for its company id.
                                UmcQrySupplierInfoDetailAbilityRspBO supplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(supplierInfoDetailAbilityReqBO);
                                String corpName = "";
                                // The supplier name comes first from the supplier service. The
                                // enterprise org detail is used as a fallback.
                                if ("0000".equals(supplierInfoDetailAbilityRspBO.getRespCode()) && !StringUtils.isEmpty(supplierInfoDetailAbilityRspBO.getSupplierName())) {
                                    corpName = supplierInfoDetailAbilityRspBO.getSupplierName();
                                } else {
                                    UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                                    if (receiptOrgId.toString().equals(operUnitNo)) {
                                        umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(Long.valueOf(operUnitCompanyId));
                                    } else {
                                        umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(receiptOrgId);
                                    }
                                    UmcZhEnterpriseOrgDetailAbilityRspBO zhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                                    if ("0000".equals(zhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != zhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                                        corpName = zhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getOrgName();
                                    }
                                }
                                //核财信
                                CustomerAccessibleInfoReqBO accessibleInfoReqBO = new CustomerAccessibleInfoReqBO();
                                CorpIdInfo corpIdInfo = new CorpIdInfo();
                                corpIdInfo.setCorpName(corpName);
                                //核心信
                                String accessToken = payHcxUtil.getToken(hcxTokenUrl, clientId, clientSecret);
                                List<CorpIdInfo> corpIdInfoList = new LinkedList<>();
                                corpIdInfoList.add(corpIdInfo);
                                accessibleInfoReqBO.setCorpIdInfo(corpIdInfoList);
                                supplierAccessibleInfo = customerAccessibleInfoService.queryAccessibleInfo(accessibleInfoReqBO, accessToken);
                                log.info("核财信查询返回参数:" + JSON.toJSONString(supplierAccessibleInfo));
                                if (!"0000".equals(supplierAccessibleInfo.getRespCode()) || !"2".equals(supplierAccessibleInfo.getCorpRegState())) {
                                    continue;
                                } else {
                                    supplierFlag = true;
                                }
                            }

                            // The corp info in the response is filled only the first time both
                            // checks pass. Later GYLJR entries keep that first pair.
                            if (purchaseFlag && supplierFlag && (null == rspBO.getPurchaseCorpInfo() && null == rspBO.getSupplierCorpInfo())) {
                                CorpIdInfoBO bo1 = new CorpIdInfoBO();
                                BeanUtils.copyProperties(purchaseAccessibleInfo, bo1);
                                rspBO.setPurchaseCorpInfo(bo1);
                                CorpIdInfoBO bo2 = new CorpIdInfoBO();
                                BeanUtils.copyProperties(supplierAccessibleInfo, bo2);
                                rspBO.setSupplierCorpInfo(bo2);
                            }
                            if (purchaseFlag && supplierFlag) {
                                payMethods.add(payTypeConfigFscQryListRspBo.getPayMent());
                            }
                        }
                    }
                    // Every entry other than GYLJR is added whatever the payment type, with
                    // comma-separated values split apart. Duplicates across entries are kept.
                    if (!PayMethod.GYLJR.getCode().equals(payTypeConfigFscQryListRspBo.getPayMent())) {
                        if (payTypeConfigFscQryListRspBo.getPayMent().contains(",")) {
                            payMethods.addAll(Arrays.asList(payTypeConfigFscQryListRspBo.getPayMent().split(",")));
                        } else {
                            payMethods.add(payTypeConfigFscQryListRspBo.getPayMent());
                        }
                    }
                }

                // When no method was collected, rspBO's payMethod is left as the caller set it.
                if (!CollectionUtils.isEmpty(payMethods)) {
                    //如果传入了 取交集
                    if (!StringUtils.isEmpty(rspBO.getPayMethod())) {
                        // The preset value is split on commas the same way, and a single value
                        // becomes a one-item list.
                        String paymethod = rspBO.getPayMethod();
                        List<String> payMethods2 = new ArrayList<>();
                        if (paymethod.contains(",")) {
                            payMethods2 = Arrays.asList(paymethod.split(","));
                        } else {
                            payMethods2.add(paymethod);
                        }
                        // retainAll keeps only the methods also present in the preset value. The
                        // result can be empty.
                        payMethods.retainAll(payMethods2);
                    }
                    // List.toString gives "[1, 3]". Trimming the brackets and removing spaces
                    // yields "1,3". An empty list yields an empty string. Spaces inside method
                    // codes would also be removed.
                    String payMethodsStr = payMethods.toString();
                    rspBO.setPayMethod(payMethodsStr.substring(1, payMethodsStr.length() - 1).replaceAll(" ", ""));
                }
            }
        }
    }
	/**
	 * Used by saveLog to open a separate transaction for each log row.
	 */
	@Autowired
	private DataSourceTransactionManager dataSourceTransactionManager;
	@Autowired
	private FscExtInterLogAtomService fscExtInterLogAtomService;
	/**
	 * Asked for the order type only when no local order row exists.
	 */
	@Autowired
	private FscPebExtUocOrderTypeQryExternalService fscPebExtUocOrderTypeQryExternalService;

	/**
	 * 根据订单号查询订单类型
	 *
	 * @param orderList
	 * @return
	 */
	private Integer qryOrderTypeFromUocByOrderCode(List<String> orderList) {
		FscPebExtUocOrderTypeQryExternalReqBO reqBo = new FscPebExtUocOrderTypeQryExternalReqBO();
		reqBo.setOrderCodeList(orderList);
		FscPebExtUocOrderTypeQryExternalRspBO rspBo = fscPebExtUocOrderTypeQryExternalService.qryOrderTypeByOrderCode(reqBo);
		// Only the first entry's type is returned, even when several order codes are sent. The
		// result is null when none match.
		if (!CollectionUtils.isEmpty(rspBo.getInfoList())) {
			return rspBo.getInfoList().get(0).getOrderType();
		} else {
			return null;
		}
	}

	/**
	 * 校验所选应付单是否已经申请应付单  有则校验再申请付款（延迟付款）是否是同一款项
	 *
	 * @param payableNoList
	 * @return
	 */
	private String checkApplyNo(List<String> payableNoList) {
		// Returns the one apply number shared by every payable that already has one, or null when
		// none has. Payables without apply records are skipped. Only the first record of each
		// payable is compared.
		String ApplyNos = null;
		ApplyDetailVO applyDetailVO = new ApplyDetailVO();
		for (String payableNo : payableNoList) {
			applyDetailVO.setPayableNo(payableNo);
			List<ApplyDetail> applyDetails = applyDetailMapper.selectListByPayableNo(payableNo);
			// The unbraced if governs the whole nested if/else below, so payables without records
			// are skipped.
			if (!CollectionUtils.isEmpty(applyDetails))
				if (null == ApplyNos) {
					ApplyNos = applyDetails.get(0).getApplyNo();
				} else {
					if (!applyDetails.get(0).getApplyNo().equals(ApplyNos)) {
						// Two different earlier applications cannot be merged into one repayment.
						throw new PfscExtBusinessException("18000", "再付付款时,所选应付单不属于同一付款单");
					}
				}
		}

		return ApplyNos;
	}

	/**
	 * 正向抵扣负向
	 *
	 * @param negativePayableDetailList
	 */
	private void deduction(LinkedList<PayableDetailPO> negativePayableDetailList, ApplyPayBO applyPayBO, BusiApplyPayServiceReqBO reqBO) {
		// 1、取得其中一负向应付单
		PayableDetailPO payablePO = negativePayableDetailList.getFirst();
		// 2.1、本次正向应付 与 负向应付（总付/未付）差值  大于0
		BigDecimal finalAmt = applyPayBO.getPayAmt().add(payablePO.getPayableAmt().subtract(payablePO.getPaidAmt()));
		// Positive: this negative payable is fully used up and the remaining amount goes on to the
		// next one. With -30 against 100, 70 is left to pay.
		if (finalAmt.compareTo(BigDecimal.ZERO) > 0) {
			// 付款金额更新为抵扣后的剩余金额
			applyPayBO.setPayAmt(finalAmt);
			// Setting paidAmt to payableAmt marks this negative payable as fully used.
			payablePO.setPaidAmt(payablePO.getPayableAmt());
			payablePO.setPayableStatus(PayableStatus.SUCCESS.getCode());
			// updateById writes the in-memory row, including the new paidAmt and status.
			payableDetailMapper.updateById(payablePO);
			// The flow records the whole negative payableAmt (-30 in the example above).
			createPaymentFlow(payablePO.getPayableAmt(), payablePO, reqBO, applyPayBO);
			// 查询已选负向应付集合的第一个元素,之后删除,再进行递归循环
			if (negativePayableDetailList.size() >= 1) {
				// The used payable is taken off the shared list, so the recursive call starts with
				// the next one.
				negativePayableDetailList.removeFirst();
			} else {
				negativePayableDetailList.clear();
			}
			if (negativePayableDetailList.size() > 0) {
				// Each call consumes one negative payable, so the recursion depth is at most the
				// list size. It stops when the list is empty or when the amount left no longer
				// exceeds the next unpaid part.
				deduction(negativePayableDetailList, applyPayBO, reqBO);
			}
		} else if (finalAmt.compareTo(BigDecimal.ZERO) == 0) {
			// 2.2、本次正向应付 与 负向应付（总付/未付）差值  其值为0
			// 将负向应付架空（付款金额改为0,删除集合）
			applyPayBO.setPayAmt(BigDecimal.ZERO);
			// Zero: the deduction exactly cancels the payment, so nothing is left to pay and there
			// is no recursion.
			if (negativePayableDetailList.size() >= 1) {
				negativePayableDetailList.removeFirst();
			} else {
				negativePayableDetailList.clear();
			}
			// Here too the negative payable is marked SUCCESS with paidAmt equal to payableAmt,
			// then a flow records its whole payableAmt.
			payablePO.setPayableStatus(PayableStatus.SUCCESS.getCode());
			payablePO.setPaidAmt(payablePO.getPayableAmt());
			payableDetailMapper.updateById(payablePO);
			createPaymentFlow(payablePO.getPayableAmt(), payablePO, reqBO, applyPayBO);
		} else if (finalAmt.compareTo(BigDecimal.ZERO) < 0) {
			// 2.3、本次正向应付 与 负向应付（总付/未付）差值  小于0
			// Negative: the payment covers only part of this payable. With payAmt 100 against
			// -150 unpaid, paidAmt goes down by 100 and -50 stays unpaid.
			payablePO.setPaidAmt(payablePO.getPaidAmt().subtract(applyPayBO.getPayAmt()));
			// Only paidAmt changes here, and the status stays as stored.
			payableDetailMapper.updateById(payablePO);
			// This uses payAmt before it is zeroed on the next line, so these two lines must stay
			// in this order.
			createPaymentFlow(applyPayBO.getPayAmt(), payablePO, reqBO, applyPayBO);
			applyPayBO.setPayAmt(BigDecimal.ZERO);
		}
	}

	/**
	 * 创建支付信息
	 *
	 * @param amt             支付金额
	 * @param payableDetailPO 应付单
	 */
	private void createPaymentFlow(BigDecimal amt, PayableDetailPO payableDetailPO, BusiApplyPayServiceReqBO reqBo, ApplyPayBO applyPayBO) {

		PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
		// The "DEDUCTION-" prefix keeps these flow ids apart from the "PAYMENT-" ids queried in
		// checkPayablePaid.
		Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
		StringBuffer payOrderNo = new StringBuffer();
		payOrderNo.append("DEDUCTION-").append(payno);
		paymentFlowInfo.setOutOrderId(payOrderNo.toString());
		// The return id holds the negative payable and extJson holds the payable being paid, which
		// links both sides of the deduction.
		paymentFlowInfo.setReturnOutOrderId(payableDetailPO.getPayableNo());
		paymentFlowInfo.setExtJson(applyPayBO.getPayableNo());
		// amt is a negative payableAmt when a payable is used up, and a positive payAmt when only
		// part of it is used. Flows from one deduction can therefore carry either sign.
		paymentFlowInfo.setOrderAmt(amt);
		paymentFlowInfo.setOrderDesc("应付单抵扣");// 交易描述
		paymentFlowInfo.setCreateUserId(reqBo.getUserId());
		paymentFlowInfo.setCreateUserName(reqBo.getName());
		paymentFlowInfo.setOrderCode(payableDetailPO.getPurchaseOrderCode());
		paymentFlowInfo.setChildOrderCode(payableDetailPO.getChildPurchaseOrderCode());
		// The purchaser id is skipped only when the payable is both a notification type and the
		// trade model.
		if (!PayableType.NOTIFICATION.getCodeAsInt().equals(payableDetailPO.getPayableType())
				|| !BusiModel.TRADE_MODEL.getCodeAsInt().equals(payableDetailPO.getBusiModel())) {
			paymentFlowInfo.setOrdPurchaserId(payableDetailPO.getPurchaserId());
		}
		paymentFlowInfo.setFlowFlag(FlowFlag.ORDER_PAY.getCode());// orderPay 订单支付
		// Deduction flows use pay type PAY_TYPE_200 and ORDER_PAY and are stored as paid at once.
		paymentFlowInfo.setPayType(PayFlowPayType.PAY_TYPE_200.getCode());
		paymentFlowInfo.setPayTime(new Date());
		paymentFlowInfo.setCreateTime(new Date());
		paymentFlowInfo.setPaymentStatus("SUCCESS");
		// The org is the negative payable's operator.
		paymentFlowInfo.setOrgId(payableDetailPO.getOperatorId());
		paymentFlowInfoMapper.insert(paymentFlowInfo);

		// The detail carries only the flow link, out id and flag, with no application or payable
		// number set.
		FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
		// The detail reads the seq of the flow after its insert, so the insert must come first.
		fscPaymentFlowInfoDetail.setFlowId(paymentFlowInfo.getSeq());
		fscPaymentFlowInfoDetail.setOutOrderId(paymentFlowInfo.getOutOrderId());
		fscPaymentFlowInfoDetail.setFlowFlag(FlowFlag.ORDER_PAY.getCode());
		fscPaymentFlowInfoDetail.setCreateDate(new Date());
		fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
	}


	/**
	 * 日志保存
	 */
	private void saveLog(Long orderId, Long objId, String objCode, String createLoginId, String reqJson, String rspJson, String errDetail) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		// REQUIRES_NEW commits the log separately, so it survives a rollback of the caller.
		// Failures are only logged and never rethrown.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
		try {

			// Every call in this class passes the same order id as both orderId and objId.
			FscExtInterLogAtomReqBO logAtomReqBo = new FscExtInterLogAtomReqBO();
			logAtomReqBo.setObjId(objId);
			logAtomReqBo.setObjCode(objCode);
			logAtomReqBo.setObjType(FscConstants.FscExtInterLogObjType.PAY_CREDIT_BACK);
			logAtomReqBo.setOrderId(orderId);
			// Interface serial, interface code, flow flag, call count and the "18000" state and
			// error code are the same for every row.
			logAtomReqBo.setInterSn("1");
			logAtomReqBo.setInterCode("dealOrderCreditRecord_ApplyExpetionPay");
			logAtomReqBo.setFlowFlag(1);
			logAtomReqBo.setInContent(reqJson);
			logAtomReqBo.setOutContent(rspJson);
			logAtomReqBo.setCallCount(0);
			logAtomReqBo.setCallTime(new Date());
			logAtomReqBo.setRetTime(new Date());
			logAtomReqBo.setCallState("18000");
			logAtomReqBo.setErrCode("18000");
			logAtomReqBo.setErrDetail(errDetail);
			logAtomReqBo.setCreateTime(new Date());
			logAtomReqBo.setCreateLoginId(createLoginId);
			fscExtInterLogAtomService.dealFscExtInterLogAdd(logAtomReqBo);
			// The commit applies to the new transaction only, and the caller's transaction carries
			// on afterwards.
			dataSourceTransactionManager.commit(status);
		} catch (Exception e) {
			log.error("新增日志异常：{}", e.toString());
			dataSourceTransactionManager.rollback(status);
		}
	}

	private void checkPayablePaid(List<String> payableNos) {
		// A null or empty list passes with no checks.
		if (CollectionUtils.isEmpty(payableNos)) {
			return;
		}
		for (String payableNo : payableNos) {
			// Each payable's earlier detail rows are read, and a payable with none is skipped.
			List<ApplyDetail> applyDetails = applyDetailMapper.selectListByPayableNo(payableNo);
			if (CollectionUtils.isEmpty(applyDetails)) {
				continue;
			}
			// Blank apply numbers are dropped and duplicates are queried once.
			List<String> payNoList = applyDetails.stream().map(ApplyDetail::getApplyNo).filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
			log.error("支付中心支付状态查询payableNo:{}.payNos:{}", payableNo, payNoList);
			for (String payNo : payNoList) {
				PayProAbleQueryOrderStatusAbilityReqBo queryOrderStatusAbilityReqBo = new PayProAbleQueryOrderStatusAbilityReqBo();
				// Payment ids in the payment center are "PAYMENT-" plus the apply number.
				queryOrderStatusAbilityReqBo.setOriOrderId("PAYMENT-" + payNo);
				queryOrderStatusAbilityReqBo.setRealQueryFlag("1");
				queryOrderStatusAbilityReqBo.setBusiCode("D500");
				queryOrderStatusAbilityReqBo.setNeedCallBack("1");
				PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatusDealCode(queryOrderStatusAbilityReqBo);
				// Any response code other than "0000" aborts, because the state cannot be
				// confirmed.
				if (!"0000".equals(orderStatusAbilityRspBo.getRespCode())) {
					throw new PfscExtBusinessException("18000", orderStatusAbilityRspBo.getRespDesc());
				}
				// A payment that already succeeded blocks a new application, so the payable is not
				// paid twice.
				if ("SUCCESS".equals(orderStatusAbilityRspBo.getPayStatus())) {
					throw new BusinessException("18000", "应付单[" + payableNo + "]已成功付款，等待第三方系统返回，请稍后刷新页面");
				}
				// PAYING, FAIL and any other status let the check pass. Only SUCCESS blocks here,
				// while applyExceptionPayOperator also blocks PAYING.
				log.error("支付中心支付状态查询payableNo:{}.payNo:{}.支付状态:{}", payableNo, payNo, orderStatusAbilityRspBo.getPayStatus());
			}
		}
	}
}
