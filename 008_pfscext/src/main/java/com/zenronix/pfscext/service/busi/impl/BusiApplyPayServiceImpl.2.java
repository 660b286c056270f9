package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoReqBO;
import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoRspBO;
import com.zenronix.contract.api.supplier.service.QueryContractSupplierService;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.uoc.api.FscPebExtFscPayResultExternalService;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceReqBO;
import com.zenronix.umc.ability.bo.UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO;
import com.zenronix.umc.ability.org.UmcQryOrgNameBySupplierIdOrOrgIdAbilityService;

import java.math.BigDecimal;
import java.util.ArrayList;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyPayService")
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
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private QueryContractSupplierService queryContractSupplierService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;
    @Autowired
    private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;
    @Autowired
    private UmcQryOrgNameBySupplierIdOrOrgIdAbilityService umcQryOrgNameService;
    @Autowired
    private FscPebExtFscPayResultExternalService fscPebExtFscPayResultExternalService;

    @Value("${FSC_UOC_PAY_CHECK_PAY_STATE_FLAG:0}")
    private String FSC_UOC_PAY_CHECK_PAY_STATE_FLAG;

    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;
    @Resource(name = "fscApplyPayResultUocCallbackProvider")
    private ProxyMessageProducer fscApplyPayResultUocCallbackProvider;
    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC:FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC;
    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG:*}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG;

    @PostMapping("applyExpetionPay")
    @Override
    public BusiApplyPayServiceRspBO applyExpetionPay(@RequestBody BusiApplyPayServiceReqBO reqBO) {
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
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
        Long branchCompany = null;
        Date payApplyDate = new Date();
        Long supplierId = null;

        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            if (PayableStatus.SUCCESS.getCode().equals(payableDetailPO.getPayableStatus())
                    || PayableStatus.TERMINATION.getCode().equals(payableDetailPO.getPayableStatus())
                    || payableDetailPO.getPayableAmt().compareTo(BigDecimal.ZERO) <= 0) {
                throw new PfscExtBusinessException("18000", "应付单[" + payableDetailPO.getPayableNo() + "]已满足付款状态，不可重复付款，请确认后再次录入");
            }
            if (supplierId == null) {
                supplierId = payableDetailPO.getSupplierId();
            } else if (!supplierId.equals(payableDetailPO.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "不同供应商不能一起付款");
            }
            if (branchCompany == null) {
                branchCompany = payableDetailPO.getBranchCompany();
            }
        }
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

            PayableDetailPO payable = checkParamter(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());
            PayableDetailPO forUpdate = new PayableDetailPO();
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
            List<PayableDetailPO> payableList = payableDetailPOs.stream().map(i -> {
                PayableDetailPO item = FscRu.js(i, PayableDetailPO.class);
                item.setPurchaseOrderCode(null);
                return item;
            }).collect(Collectors.toList());
            JSONObject data = new JSONObject();
            data.put("type", "SUP");
            data.put("payableDetailPos", JSON.toJSONString(payableList));
            data.put("payApplyDate", payApplyDate);
            ProxyMessage message = new ProxyMessage(FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC,
                    FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG, data.toJSONString());
            ProxySendResult sendResult = fscApplyPayResultUocCallbackProvider.send(message);
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                log.debug("调用订单中心修改状态失败-供应商回款回调更新订单状态失败-发送MQ失败,单条循环回调");
                for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                    List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.getListPageByNotifNo(payableDetailPO.getNotificationNo(), new Page(), null);
                    if (!CollectionUtils.isEmpty(payPurchaseOrderInfos)) {
                        for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos
                                ) {
                            if (payPurchaseOrderInfo != null && payPurchaseOrderInfo.getOrderId() != null) {
                                PebExtPayResultReqBO pebExtPayResultReqBO = new PebExtPayResultReqBO();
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
            log.error("调用订单中心修改状态失败：" + e.getMessage());
        }

        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        rspBO.setPayNo(payno.toString());
        return rspBO;
    }
}
