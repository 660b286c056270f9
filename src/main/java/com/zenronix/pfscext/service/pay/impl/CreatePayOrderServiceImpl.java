/*
 * Creates, or re-sends, a pay-center payment order for either a payment application
 * (paymentOrderType "0") or a service-fee pay order (any other type), and then records a payment
 * flow. The first branch reads the application, its payable details and the receiving org's
 * merchant config. The other branch reads the pay order and the config of the org set by
 * openUnitNo. Both branches produce an outer order number, an amount times 100 and a merchant, and
 * all three feed dealOrder. An existing unpaid flow with the same outer number is reused, while a
 * SUCCESS flow blocks the call. New flow and detail rows are inserted only when no flow existed.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceRspBo;
import com.zenronix.pfscext.api.notify.SendPayResultService;
import com.zenronix.pfscext.api.pay.CreatePayOrderService;
import com.zenronix.pfscext.api.pay.bo.CreatePayOrderReqBO;
import com.zenronix.pfscext.api.pay.bo.CreatePayOrderRspBO;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PayOrderInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.pay.api.FscPayProOrderAbilityService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.pay.CreatePayOrderService")
public class CreatePayOrderServiceImpl implements CreatePayOrderService {

    private static final Logger logger = LoggerFactory.getLogger(CreatePayOrderServiceImpl.class);

    @Autowired
    private FscPayProOrderAbilityService fscPayProOrderAbilityService;

    @Resource(name = "payOrderSeq")
    private OrderSequence payOrderSeq;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private PayOrderInfoMapper payOrderInfoMapper;

    /**
     * This is the default notify URL sent to the pay center, and it is stored as asynUrl on new
     * flows.
     */
    @Value("${service_url}")
    private String service_url;

    /**
     * Org whose merchant config is used for every service-fee order.
     */
    @Value("${openUnitNo}")
    private Long openUnitNo;

    @Value("${PAY_RESULT_CALL_BACK_CQT:http://}")
    private String PAY_RESULT_CALL_BACK_CQT;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    @Autowired
    private PaymentLogMapper paymentLogMapper;

    /**
     * Used only by savelog, to run each log insert in its own transaction.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Autowired
    private SendPayResultService sendPayResultService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;


    /**
     * Compared with the busiModel of the first payable detail to detect the trade model.
     */
    private static final Integer TRADE_MODEL = 0;

    /**
     * Compared with payableType: in the trade model, a payable of this type is still received by
     * the supplier.
     */
    private static final Integer INVOIC_PAYABLE_TYPE = 1;

    /**
     * Base of the offlinePayUrl that is built in createPayOrder.
     */
    @Value("${professOfflineUrl:http://}")
    private String professOfflineUrl;

    @Value("${FSC_PAY_CENTER_CHINA_BANK_TRIGGER:1}")
    private String FSC_PAY_CENTER_CHINA_BANK_TRIGGER;

    @PostMapping("createPayOrder")
    public CreatePayOrderRspBO createPayOrder(@RequestBody CreatePayOrderReqBO reqBO) {
        logger.info("创建统一订单入参参数：" + JSON.toJSONString(reqBO));
        CreatePayOrderRspBO rspBO = new CreatePayOrderRspBO();

        if (null == reqBO.getId()) {
            throw new PfscExtBusinessException("18000", "入参[ID]不能为空");
        }

        if (null == reqBO.getPayMethod()) {
            throw new PfscExtBusinessException("18000", "入参支付方式集合[pyMethod]不能为空");
        }

        if (null == reqBO.getPaymentOrderType()) {
            throw new PfscExtBusinessException("18000", "入参[paymentOrderType]不能为空");
        }

        // For type "0", orderNo is the application id. Otherwise it must parse as a Long pay-order
        // id, and a non-numeric value ends in 18000 through the catch.
        String orderNo = reqBO.getId();


        try {
            String busiCode = "";
            Long merchantId = null;
            // The outer order number is "PAYMENT-" plus payno, or "SERVICE-FEE-" plus the id. It
            // is the key used to find an existing flow further down.
            StringBuffer payOrderNo = new StringBuffer();
            String payAmt = "0";
            String detailName = "";
            BigDecimal payOrderAmt = BigDecimal.ZERO;
            OrgMerchantConfigPO orgMerchantConfigPO = new OrgMerchantConfigPO();

            Long purchaseNo = null;
            Long operUnitId = null;
            Long supplierId = null;
            Integer busiModel = null;
            String orderCode = "";
            String childOrderCode = "";
            String ordPurchaserId = "";


            if (reqBO.getPaymentOrderType().equals("0")) {
                ApplyPayInfoPO applyPayInfoPO = applyPayInfoMapper.getModelById(orderNo);

                payOrderNo.append("PAYMENT-").append(applyPayInfoPO.getPayno());

                // Only a null or exactly zero amount is rejected here.
                if (null == applyPayInfoPO.getPayAmt() || applyPayInfoPO.getPayAmt().compareTo(BigDecimal.ZERO) == 0) {
                    rspBO.setRespDesc("付款金额不能为0");
                    rspBO.setRespCode("18000");
                    return rspBO;
                }
                payOrderAmt = applyPayInfoPO.getPayAmt();
                BigDecimal payAmtB = applyPayInfoPO.getPayAmt().multiply(new BigDecimal(100));
                // The amount is multiplied by 100 and truncated. For example, 12.345 becomes
                // 1234.5 and then "1234", and 0.009 becomes "0".
                payAmt = payAmtB.setScale(0, BigDecimal.ROUND_DOWN).toString();

                List<PayableDetailPO> list = payableDetailMapper.getListByApplyNo(orderNo);

                if (CollectionUtils.isEmpty(list)){
                    throw new PfscExtBusinessException("18000", "应付单不存在!");
                }
                // Only the first payable detail is used for the order codes, purchaser, business
                // model and payment type.
                orderCode = list.get(0).getPurchaseOrderCode();
                childOrderCode = list.get(0).getChildPurchaseOrderCode();

                // The purchaser id stays "" only when the detail is both a NOTIFICATION payable
                // and in TRADE_MODEL. If either condition differs, it is filled.
                if (!PayableType.NOTIFICATION.getCodeAsInt().equals(list.get(0).getPayableType())
                        || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(list.get(0).getBusiModel())) {
                    ordPurchaserId = list.get(0).getPurchaserId();
                }

                // The supplier receives by default. In the trade model, the operator receives
                // unless payableType is 1. For example, busiModel 0 with payableType 2 uses the
                // operator, and payableType 1 keeps the supplier.
                Long receiptOrgId = applyPayInfoPO.getSupplierId();
                //成交模式且非发票类应付单时，由经营单位收款
                if (TRADE_MODEL.equals(list.get(0).getBusiModel()) && !INVOIC_PAYABLE_TYPE.equals(list.get(0).getPayableType())) {
                    receiptOrgId = list.get(0).getOperatorId();
                }
                //获取商户配置信息
                orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
                if (null == orgMerchantConfigPO) {
                    rspBO.setRespDesc("请先配置商户信息");
                    rspBO.setRespCode("18000");
                    return rspBO;
                }
                busiCode = orgMerchantConfigPO.getBusiCode();

                // The business model is checked first, so paymentType is only read for trade-model
                // details. In that case "01" switches to the intermediate merchant id.
                if (TRADE_MODEL.equals(list.get(0).getBusiModel()) && list.get(0).getPaymentType().equals("01")) {
                    //成交单支付用中间账户
                    if (null == orgMerchantConfigPO.getIntermendiateId()) {
                        rspBO.setRespDesc("请先配置二次支付商户信息");
                        rspBO.setRespCode("18000");
                        return rspBO;
                    }
                    merchantId = orgMerchantConfigPO.getIntermendiateId();
                } else {
                    merchantId = orgMerchantConfigPO.getMerchantId();
                }

                detailName = "付款申请单付款";
            } else {
                PayOrderInfoPO payOrderInfoPO = payOrderInfoMapper.selectByPrimaryKey(Long.valueOf(orderNo));
                payOrderNo.append("SERVICE-FEE-").append(orderNo);

                // Only a null actual amount is rejected on this path, so zero passes here, unlike
                // the payment-application branch.
                if (null == payOrderInfoPO.getActualAmount()) {
                    rspBO.setRespDesc("付款金额不能为0");
                    rspBO.setRespCode("18000");
                    return rspBO;
                }
                payOrderAmt = payOrderInfoPO.getActualAmount();
                BigDecimal payAmtC = payOrderInfoPO.getActualAmount().multiply(new BigDecimal(100));
                payAmt = payAmtC.setScale(0, BigDecimal.ROUND_DOWN).toString();

                orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(openUnitNo);
                if (null == orgMerchantConfigPO) {
                    rspBO.setRespDesc("请先配置商户信息");
                    rspBO.setRespCode("18000");
                    return rspBO;
                }
                busiCode = orgMerchantConfigPO.getBusiCode();
                merchantId = orgMerchantConfigPO.getMerchantId();

                detailName = "成交服务费缴费";

                // Supplier and operating unit are known at this point for service fees. For type
                // "0" they are filled only after dealOrder succeeds.
                supplierId = payOrderInfoPO.getSupplierId();

                SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
                saleOrderInfoVO.setPayOrderCode(payOrderInfoPO.getPayOrderCode());
                List<SaleOrderInfo> saleOrderInfoVOS = saleOrderInfoMapper.getList(saleOrderInfoVO);
                if (!CollectionUtils.isEmpty(saleOrderInfoVOS)){
                    // If no sale order matches the pay order code, operUnitId stays null when the
                    // receiver name is looked up later.
                    operUnitId = saleOrderInfoVOS.get(0).getOperUnitNo();
                }
            }


            //调用支付中心创建支付订单
            PaymentFlowInfo paymentFlowInfoPO = paymentFlowInfoMapper.selectByOutOrderId(payOrderNo.toString());
            // An empty value means service_url is sent as the notify URL.
            String notifyUrl = "";

            //先查询有没有该订单,当订单已创建，但未完成支付时重发的处理
            if (null != paymentFlowInfoPO && StringUtils.isBlank(paymentFlowInfoPO.getPaymentStatus())) {
               logger.info("订单[" + paymentFlowInfoPO.getOutOrderId() + "]重发");
               paymentFlowInfoPO.setCreateUserId(reqBO.getUserId());
               paymentFlowInfoPO.setCreateUserName(reqBO.getName());
               paymentFlowInfoPO.setPayChannel(reqBO.getPayChannel());
               paymentFlowInfoMapper.updateByOutOrderId(paymentFlowInfoPO);

                detailName = paymentFlowInfoPO.getOrderDesc();
               notifyUrl = paymentFlowInfoPO.getAsynUrl();
           }
            // 已完成支付
           if (null != paymentFlowInfoPO && "SUCCESS".equals(paymentFlowInfoPO.getPaymentStatus())) {
               logger.error("订单[" + paymentFlowInfoPO.getOutOrderId() + "]已完成支付，不能重复支付");
               rspBO.setRespCode("8888");
               rspBO.setRespDesc("订单[" + paymentFlowInfoPO.getOutOrderId() + "]已完成支付，不能重复支付");
               return rspBO;
           }
            PayProOrderAbilityServiceReqBo payProOrderAbilityServiceReqBo = new PayProOrderAbilityServiceReqBo();
            payProOrderAbilityServiceReqBo.setOutOrderId(payOrderNo.toString());
            payProOrderAbilityServiceReqBo.setBusiCode(busiCode);
            payProOrderAbilityServiceReqBo.setMerchantId(String.valueOf(merchantId));
            payProOrderAbilityServiceReqBo.setTotalFee(payAmt);
            payProOrderAbilityServiceReqBo.setDetailName(detailName);
            payProOrderAbilityServiceReqBo.setRemark("");

            if (StringUtils.isEmpty(notifyUrl)) {
                payProOrderAbilityServiceReqBo.setNotifyUrl(service_url);
            } else {
                payProOrderAbilityServiceReqBo.setNotifyUrl(notifyUrl);
            }

            payProOrderAbilityServiceReqBo.setReqWay("1");
            payProOrderAbilityServiceReqBo.setCreateIpAddress(reqBO.getIpAddress());
            payProOrderAbilityServiceReqBo.setCreateOperId(String.valueOf(reqBO.getUserId()));
            payProOrderAbilityServiceReqBo.setCreateOperIdName(reqBO.getName());
            payProOrderAbilityServiceReqBo.setRedirectUrl(reqBO.getWebUrl());
            //扩展信息
            JSONObject busiReqJson = new JSONObject();
            busiReqJson.put("payMethods", reqBO.getPayMethod());
            busiReqJson.put("notifyAddress", PAY_RESULT_CALL_BACK_CQT);
            if (null != reqBO.getPurchaseCorpInfo()) {
                busiReqJson.put("corpIdTypeCore", "BUSINESS_LICENSE_SZ");
                busiReqJson.put("corpNameCore", reqBO.getPurchaseCorpInfo().getCorpName());
                busiReqJson.put("corpIdCodeCore", reqBO.getPurchaseCorpInfo().getCorpIdCode());
            }
            String offlineUlr = "";

            // applyNo is the raw id, and offlineWebUrl is URL-encoded in UTF-8. For example, "a
            // b/c" becomes "a+b%2Fc". A null web URL is appended as the text "null".
            offlineUlr = professOfflineUrl + "?applyNo=" + reqBO.getId() + "&offlineWebUrl=" + (null == reqBO.getOfflineWebUrl() ? null : URLEncoder.encode(reqBO.getOfflineWebUrl(), "UTF-8"));

            busiReqJson.put("offlinePayUrl",offlineUlr);

            if (YesNo.YES.getCode().equals(FSC_PAY_CENTER_CHINA_BANK_TRIGGER)) {
                busiReqJson.put("payCenterTrigger", "1");
            } else {
                //默认传1
                busiReqJson.put("payCenterTrigger", "1");
            }
            String busiReqData = busiReqJson.toJSONString();
            logger.error("busiReqDataStr：" + busiReqData);

            payProOrderAbilityServiceReqBo.setBusiReqData(busiReqData);

            logger.error("请求报文：" + JSONObject.toJSONString(payProOrderAbilityServiceReqBo, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}));
            // A non-0000 or null response code is logged through savelog and thrown. The outer
            // catch then logs a second entry and throws a new 18000 whose message embeds the first
            // exception.
            PayProOrderAbilityServiceRspBo payProOrderAbilityServiceRspBo = fscPayProOrderAbilityService.dealOrder(payProOrderAbilityServiceReqBo);
            if (null == payProOrderAbilityServiceRspBo.getRespCode() || !payProOrderAbilityServiceRspBo.getRespCode().equals("0000")) {
                logger.error("创建订单[" + payOrderNo.toString() + "]失败,：" + payProOrderAbilityServiceRspBo.getRespDesc());
                savelog("CreatePayOrderService-197", JSONObject.toJSONString(payProOrderAbilityServiceReqBo, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}), JSONObject.toJSONString(payProOrderAbilityServiceRspBo, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}));
                throw new PfscExtBusinessException("18000", payProOrderAbilityServiceRspBo.getRespDesc());
            }

            savelog("CreatePayOrderService-200", JSONObject.toJSONString(payProOrderAbilityServiceReqBo, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}), JSONObject.toJSONString(payProOrderAbilityServiceRspBo, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}));
            logger.error("响应报文：" + JSONObject.toJSONString(payProOrderAbilityServiceRspBo, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}));
            //支付流水表
            if ("0".equals(reqBO.getPaymentOrderType())) {

                // The payable details are read again to fill purchaser, operator, supplier and
                // business model for the name lookups below.
                List<PayableDetailPO> list = payableDetailMapper.getListByApplyNo(orderNo);

                purchaseNo = list.get(0).getPurchaseNo();
                operUnitId = list.get(0).getOperatorId();
                supplierId = list.get(0).getSupplierId();
                busiModel = list.get(0).getBusiModel();
            }
            if (null == paymentFlowInfoPO) {
                paymentFlowInfoPO = new PaymentFlowInfo();
                paymentFlowInfoPO.setOutOrderId(payOrderNo.toString());
                paymentFlowInfoPO.setPaymentFlowId(payProOrderAbilityServiceRspBo.getOrderId());
                paymentFlowInfoPO.setMerchantId(merchantId);
                paymentFlowInfoPO.setOrgId(reqBO.getOrgId());


                if (null != payProOrderAbilityServiceRspBo.getPayFee() && !"".equals(payProOrderAbilityServiceRspBo.getPayFee())) {
                    BigDecimal resultAmt = new BigDecimal(payProOrderAbilityServiceRspBo.getPayFee());
                    resultAmt = resultAmt.divide(new BigDecimal(100));
                    paymentFlowInfoPO.setOrderAmt(resultAmt);
                } else {
                    paymentFlowInfoPO.setOrderAmt(BigDecimal.ZERO);
                }
                paymentFlowInfoPO.setOrderAmt(payOrderAmt);

                paymentFlowInfoPO.setPayOrgNo(reqBO.getOrgId());
                paymentFlowInfoPO.setRecOrgNo(orgMerchantConfigPO.getOrgId());
                paymentFlowInfoPO.setOrderDesc(detailName);
                paymentFlowInfoPO.setPayChannel(reqBO.getPayChannel());
                paymentFlowInfoPO.setWebUrl(reqBO.getWebUrl());
                paymentFlowInfoPO.setAsynUrl(service_url);
                paymentFlowInfoPO.setClientIp(reqBO.getIpAddress());
                paymentFlowInfoPO.setOrderRemark(payProOrderAbilityServiceRspBo.getRemark());
                paymentFlowInfoPO.setOrderCode(orderCode);
                paymentFlowInfoPO.setChildOrderCode(childOrderCode);
                paymentFlowInfoPO.setOrdPurchaserId(ordPurchaserId);
                paymentFlowInfoPO.setCreateUserId(reqBO.getUserId());
                paymentFlowInfoPO.setCreateUserName(reqBO.getName());
                paymentFlowInfoPO.setBusiReqData(payProOrderAbilityServiceRspBo.getBusiRspData());
                paymentFlowInfoPO.setPayOrderId(payProOrderAbilityServiceRspBo.getPayOrderId());//支付流水号
                paymentFlowInfoPO.setBankUrl(payProOrderAbilityServiceRspBo.getUrl());
                paymentFlowInfoPO.setBankFlowId(payProOrderAbilityServiceRspBo.getPayNotifyTransId());
                if ("0".equals(reqBO.getPaymentOrderType())) {

                    String purcharseOrgName = organizationInfoService.queryOrgName(purchaseNo);
                    String supplierName = organizationInfoService.querySupplierName(supplierId);

                    // In the trade model, an isProfessionalOrgExt of "0" makes the operating unit
                    // the payer and the supplier the receiver. Any other value makes the purchaser
                    // org the payer and the operating unit the receiver. Outside the trade model,
                    // the supplier receives, falling back to the org name when the supplier name
                    // is blank.
                    if (TRADE_MODEL.equals(busiModel)) {
                        String operUnitName = organizationInfoService.queryOrgName(operUnitId);
                        paymentFlowInfoPO.setRecName(operUnitName);

                        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
                            paymentFlowInfoPO.setPayName(operUnitName);
                            paymentFlowInfoPO.setRecName(supplierName);
                        } else {
                            paymentFlowInfoPO.setPayName(purcharseOrgName);
                            paymentFlowInfoPO.setRecName(operUnitName);
                        }
                    } else {
                        if (StringUtils.isBlank(supplierName)) {
                            supplierName = organizationInfoService.queryOrgName(supplierId);
                        }
                        paymentFlowInfoPO.setRecName(supplierName);
                        paymentFlowInfoPO.setPayName(purcharseOrgName);
                    }

                } else {
                    // For service fees, the supplier pays and the operating unit receives.
                    String supplierName = organizationInfoService.querySupplierName(supplierId);
                    if (StringUtils.isBlank(supplierName)) {
                        supplierName = organizationInfoService.queryOrgName(supplierId);
                    }
                    paymentFlowInfoPO.setPayName(supplierName);

                    String operUnitName = organizationInfoService.queryOrgName(operUnitId);
                    paymentFlowInfoPO.setRecName(operUnitName);
                }

                // A non-blank memUserType must be numeric. Otherwise parseInt throws and the call
                // ends in 18000, even though the pay-center order already exists.
                if (!StringUtils.isBlank(reqBO.getMemUserType())) {
                    paymentFlowInfoPO.setFlowType(Integer.parseInt(reqBO.getMemUserType()));
                }


                // tradeTime must match "yyyy-MM-dd HH:mm:ss". A parse failure ends in 18000 after
                // the pay-center order was created.
                if (null != payProOrderAbilityServiceRspBo.getTradeTime()) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = simpleDateFormat.parse(payProOrderAbilityServiceRspBo.getTradeTime());
                    paymentFlowInfoPO.setPayTime(date);
                }
                paymentFlowInfoPO.setCreateTime(new Date());
                paymentFlowInfoPO.setFlowFlag(FlowFlag.ORDER_PAY.getCode());
                paymentFlowInfoPO.setBusiCode(busiCode);
                paymentFlowInfoPO.setOfflineWebUrl(reqBO.getOfflineWebUrl());

                paymentFlowInfoMapper.insert(paymentFlowInfoPO);
                FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetailPO = new FscPaymentFlowInfoDetailPO();
                // seq is read after the insert, so the detail row links to whatever value the
                // insert left in the flow object.
                fscPaymentFlowInfoDetailPO.setFlowId(paymentFlowInfoPO.getSeq());
                fscPaymentFlowInfoDetailPO.setOutOrderId(paymentFlowInfoPO.getOutOrderId());
                fscPaymentFlowInfoDetailPO.setFlowFlag(paymentFlowInfoPO.getFlowFlag());
                fscPaymentFlowInfoDetailPO.setCreateDate(new Date());
                fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetailPO);
            }


            String jsonStr2 = JSONObject.toJSONString(payProOrderAbilityServiceRspBo, new SerializerFeature[]{SerializerFeature.WriteMapNullValue});
            logger.error("创建订单返回结果：" + jsonStr2);

            // The response is built by round-tripping the pay-center response through JSON, so its
            // same-named fields carry over.
            rspBO = JSON.parseObject(jsonStr2, CreatePayOrderRspBO.class);
            logger.error("支付渠道返回结果：" + rspBO.toString());
            // For this pay method, url is replaced by busiRspData.webUrl. A response without
            // busiRspData throws and ends in 18000 after the flow rows were inserted.
            if (reqBO.getPayMethod().equals(PayMethod.ICBC_E.getCode())) {
                JSONObject jsonObject = JSONObject.parseObject(jsonStr2);
                JSONObject busiRspData = jsonObject.getJSONObject("busiRspData");
                String webUrl = busiRspData.getString("webUrl");
                rspBO.setUrl(webUrl);
            }

            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");


            savelog("CreatePayOrderService-248", JSONObject.toJSONString(reqBO, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}), JSONObject.toJSONString(rspBO, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}));
            return rspBO;
        } catch (Exception e) {
            logger.error("创建订单失败,：", e);
            // rspBO here may still be the empty response created at the start.
            savelog("CreatePayOrderService-252", JSONObject.toJSONString(reqBO, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}), JSONObject.toJSONString(rspBO, new SerializerFeature[]{SerializerFeature.WriteMapNullValue}));
            throw new PfscExtBusinessException("18000", "创建订单失败:" + e);
        }
    }

    /**
     * Each log row is written in a REQUIRES_NEW transaction, so it commits separately from any
     * surrounding transaction. A failed insert is logged and rolled back without being rethrown.
     */
    private void savelog(String serviceName, String reqJson, String rspJson) {
        //设置事务传播属性
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        //获取事务状态信息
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
            logger.error("保存支付日志失败,serviceName：" + serviceName + ",请求报文：" + reqJson + ",响应报文：" + rspJson, e);
            dataSourceTransactionManager.rollback(status);
        }
    }

}
