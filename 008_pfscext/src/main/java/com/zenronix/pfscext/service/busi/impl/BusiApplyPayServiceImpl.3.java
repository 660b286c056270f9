package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoReqBO;
import com.zenronix.contract.api.supplier.bo.QueryContractSupplierInfoRspBO;
import com.zenronix.contract.api.supplier.service.QueryContractSupplierService;
import com.zenronix.order.extend.bo.order.PebExtPayResultReqBO;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;
import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.pay.api.FscPayProAbleQueryOrderStatusAbilityService;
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
    @Resource
    private FscPayProAbleQueryOrderStatusAbilityService fscPayProAbleQueryOrderStatusAbilityService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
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

    @Resource(name = "fscApplyPayResultUocCallbackProvider")
    private ProxyMessageProducer fscApplyPayResultUocCallbackProvider;
    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC:FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC;
    @Value("${FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG:*}")
    private String FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG;

    @Override
    @PostMapping("applyExceptionPayOperator")
    public BusiApplyPayServiceRspBO applyExceptionPayOperator(@RequestBody BusiApplyPayServiceReqBO reqBO) {
        log.debug("异常结算付款申请-运营回款-业务服务入参："+JSON.toJSONString(reqBO));
        if (CollectionUtils.isEmpty(reqBO.getApplyPayBOList())) {
            throw new PfscExtBusinessException("18000", "来源、开票编号、付款金额和开票通知编号组成的集合不能为空");
        }


        Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
        log.info("流水号："+payno);
        List<String> payableNoList = new ArrayList<>();
        List<String> sourceList = new ArrayList<>();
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
                        queryOrderStatusAbilityReqBo.setOriOrderId("PAYMENT-" + applyDetail.getApplyNo());
                        queryOrderStatusAbilityReqBo.setRealQueryFlag("1");
                        // 运营回款固定D500
                        queryOrderStatusAbilityReqBo.setBusiCode("D500");
                        queryOrderStatusAbilityReqBo.setNeedCallBack("1");
                        log.info("调用支付中心查询支付状态入参：" + JSON.toJSONString(queryOrderStatusAbilityReqBo));
                        PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatusDealCode(queryOrderStatusAbilityReqBo);
                        log.info("支付中心返回支付状态" + JSON.toJSONString(orderStatusAbilityRspBo));
                        if (!"0000".equals(orderStatusAbilityRspBo.getRespCode())) {
                            throw new PfscExtBusinessException("18000", orderStatusAbilityRspBo.getRespDesc());
                        }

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
                            payFailApplyDetailList.add(applyDetail);
                        }
                    }

                    if (!CollectionUtils.isEmpty(payFailApplyDetailList)){
                        log.debug("从支付中心查询到支付失败的数据：{}", JSON.toJSONString(payFailApplyDetailList));
                        for (ApplyDetail applyDetail : payFailApplyDetailList) {
                            if (applyDetail.getPayableNo().equals(payableDetailPO.getPayableNo())){
                                PayableDetailPO payableDetailPO1 = new PayableDetailPO();
                                payableDetailPO1.setPayableNo(payableDetailPO.getPayableNo());
                                payableDetailPO1.setPendingAmt(payableDetailPO.getPendingAmt().subtract(applyDetail.getAmt()));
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
            dealOrderPayCreditNew(reqBO, payno, payableDetailPO);
        }
        if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource)
                || OrderSource.CONSULT_PRICE.getCode().equals(firstSource)
                || OrderSource.COAL_AREA.getCode().equals(firstSource)
                || OrderSource.PRICE_FRAME.getCode().equals(firstSource)) {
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
        if (reqBO.getDown()){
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
        paymentFlowInfo.setOrgId(payableDetailPOs.get(0).getPurchaseNo());
        paymentFlowInfo.setOrderAmt(payAmtCount);
        paymentFlowInfo.setPayOrgNo(payableDetailPOs.get(0).getPurchaseNo());
        paymentFlowInfo.setRecOrgNo(payableDetailPOs.get(0).getOperatorId());
        paymentFlowInfo.setOrderDesc("订单付款");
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
            data.put("type", "PRO");
            data.put("payableDetailPos", JSON.toJSONString(payableList));
            data.put("payApplyDate", payApplyDate);
            ProxyMessage message = new ProxyMessage(FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TOPIC, FSC_APPLY_PAY_RESULT_UOC_CALLBACK_TAG, data.toJSONString());
            ProxySendResult sendResult = fscApplyPayResultUocCallbackProvider.send(message);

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
            log.error("调用订单中心修改状态失败-运营回款回调更新订单状态失败："+ e.getMessage());
        }

        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        rspBO.setPayNo(payno.toString());
        return rspBO;
    }

}
