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

    private static final Integer TRADE_MODEL = 0;

    private static final Integer INVOIC_PAYABLE_TYPE = 1;

    private static final Integer NOTIFICATION = 1;

    private static final String SUCCESS = "03";

    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    @Autowired
    private UmcPublicBankInfoAbilityService umcPublicBankInfoBusiService;

    @PostMapping("applyPay")
    public BusiApplyPayServiceRspBO applyPay(@RequestBody BusiApplyPayServiceReqBO reqBO) {

        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        if (log.isDebugEnabled()) {
            log.debug("付款申请业务服务入参：" + reqBO);
        }
        if (StringUtils.isEmpty(reqBO.getSupplierIdStr())) {
            throw new PfscExtBusinessException("18000", "供应商Id不能为空");
        }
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
        if ("1".equals(reqBO.getPayCheckFlag())) {
            List<ApplyDetail> applyDetails = applyDetailMapper.selectByPayableNos(payableNoList);
            if (!CollectionUtils.isEmpty(applyDetails)) {
                rspBO.setContinuePayFlag("1");
                rspBO.setRespCode("0000");
                List<ApplyDetailVO> applyDetailVOS = new ArrayList<>();
                for (ApplyDetail applyDetail : applyDetails) {
                    PayProAbleQueryOrderStatusAbilityReqBo queryOrderStatusAbilityReqBo = new PayProAbleQueryOrderStatusAbilityReqBo();
                    queryOrderStatusAbilityReqBo.setOriOrderId("PAYMENT-" + applyDetail.getApplyNo());
                    queryOrderStatusAbilityReqBo.setRealQueryFlag("1");
                    queryOrderStatusAbilityReqBo.setBusiCode("D500");
                    //异步调用支付回调
                    queryOrderStatusAbilityReqBo.setNeedCallBack("1");
                    log.info("调用支付中心查询支付状态入参：" + JSON.toJSONString(queryOrderStatusAbilityReqBo));
                    PayProAbleQueryOrderStatusAbilityRspBo orderStatusAbilityRspBo = fscPayProAbleQueryOrderStatusAbilityService.queryStatusDealCode(queryOrderStatusAbilityReqBo);
                    log.info("支付中心返回支付状态" + JSON.toJSONString(orderStatusAbilityRspBo));
                    if (!"0000".equals(orderStatusAbilityRspBo.getRespCode())) {
                        throw new PfscExtBusinessException("18000", orderStatusAbilityRspBo.getRespDesc());
                    } else if ("SUCCESS".equals(orderStatusAbilityRspBo.getPayStatus())) {
                        rspBO.setRespDesc("应付单[" + applyDetail.getPayableNo() + "]已成功付款，请勿重复付款");
                        return rspBO;
                    } else if ("PAYING".equals(orderStatusAbilityRspBo.getPayStatus())) {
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
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
        //定义map接收当前的payableNo和payableType用于后续的判断
        Map<String, Integer> payableTypeMap = new HashMap<>(payableDetailPOs.size());
        //定义boolean类型校验订单号是否相同
        boolean orderCodeFlag = true;
        String orderCode = null;
        List<String> notificationNos = new LinkedList<>();
        List<String> applyNos = new LinkedList<>();
        List<String> orderCodes = new LinkedList<>();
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
                if (receiptOrgId == null) {
                    receiptOrgId = payableDetailPO.getSupplierId();
                } else {
                    if (!receiptOrgId.equals(payableDetailPO.getSupplierId())) {
                        throw new PfscExtBusinessException("18000", "收款方必须相同");
                    }
                }
            }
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
                orderIds = payPurchaseOrderInfoMapper.getIdsByOrderCodes(purchaseOrderCodeList);
            } else {
                orderIds.add(payableDetailPO.getOrderId());
            }
            if (CollectionUtils.isEmpty(orderIds)) {
                if (!StringUtils.isEmpty(payableDetailPO.getNotificationNo())) {
                    orderIds = payPurchaseOrderInfoMapper.getIdsByNotiNo(payableDetailPO.getNotificationNo());
                } else if (!StringUtils.isEmpty(payableDetailPO.getApplyNo())) {
                    orderIds = saleOrderInfoMapper.getIdsByApplyNo(payableDetailPO.getApplyNo());
                }
            }
            BeanUtils.copyProperties(reqBO, extQryIsAfsByOrderIdReqBO);
            extQryIsAfsByOrderIdReqBO.setOrders(orderIds);
            log.info("查询订单售后状态入参" + JSON.toJSONString(extQryIsAfsByOrderIdReqBO));
            PebExtQryIsAfsByOrderIdRspBO qryIsAfsByOrderIdRspBO = fscUocQryIsAfsByOrderIdExternalService.isAfs(extQryIsAfsByOrderIdReqBO);
            log.info("查询订单售后状态出参参" + JSON.toJSONString(qryIsAfsByOrderIdRspBO));
            if (qryIsAfsByOrderIdRspBO != null && "0000".equals(qryIsAfsByOrderIdRspBO.getRespCode())) {
                for (Map.Entry<Long, Boolean> longBooleanEntry : qryIsAfsByOrderIdRspBO.getOrders().entrySet()) {
                    if (longBooleanEntry.getValue()) {
                        throw new PfscExtBusinessException("18000", "应付单[" + payableDetailPO.getPayableNo() + "]对应的订单存在未完成的退货，请在退货完成后再进行付款操作");
                    }
                }
            } else {
                throw new PfscExtBusinessException("18000", qryIsAfsByOrderIdRspBO.getRespDesc());
            }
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
                List<ApplyDetail> applyDetails = applyDetailMapper.selectListByPayableNo(payableDetailPO.getPayableNo());
                if (!CollectionUtils.isEmpty(applyDetails)) {
                    applyDetails.forEach(applyDetail -> {
                        if (applyDetail.getPayableNo().equals(payableDetailPO.getPayableNo())) {
                            PayableDetailPO payableDetailPO1 = new PayableDetailPO();
                            payableDetailPO1.setPayableNo(payableDetailPO.getPayableNo());
                            payableDetailPO1.setPendingAmt(payableDetailPO.getPendingAmt().subtract(applyDetail.getAmt()));
                            payableDetailMapper.updateByPayableNo(payableDetailPO1);
                        }
                        applyDetailMapper.deleteByPrimaryKey(applyDetail.getApplyNo(), applyDetail.getPayableNo());
                        applyPayInfoMapper.deleteById(applyDetail.getApplyNo());
                    });
                }
            }
            queryPayMethod(reqBO, rspBO, payableDetailPO, receiptOrgId);

        }
        if (!(INVOIC_PAYABLE_TYPE.equals(payableDetailPOs.get(0).getPayableType())) && TRADE_MODEL.equals(payableDetailPOs.get(0).getBusiModel())) {
            //不是开票模式  则走会员中心 查询银行信息
            UmcPublicBankInfoQueryDetailAbilityReqBO umcPublicBankInfoQueryDetailBusiReqBO = new UmcPublicBankInfoQueryDetailAbilityReqBO();
            umcPublicBankInfoQueryDetailBusiReqBO.setContactId(payableDetailPOs.get(0).getOperatorId());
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
            Set<Long> orders = new HashSet<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                orders.add(payableDetailPO.getOrderId());
            }
            if (orders.size() > 1) {
                List<Long> purchaseOrderIds = new ArrayList<>(orders);
                //子应付逻辑处理
                payableDetailVO = new PayableDetailVO();
                payableDetailVO.setOrderIdList(purchaseOrderIds);
                payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
                for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                    String payType = payableDetailPO.getPayType();
                    if (PayablePayType.PREPAY.getCode().equals(payType)) {
                        throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）有" + PayablePayType.getInstance(payType).getDescr() + "，不能和其他订单合并付款");
                    }
                }
            }
        }
        String status = ApplyPayStatus.APPLYING.getCode();
        BigDecimal payAmtCount = new BigDecimal(0);
        Map<String, BigDecimal> applyMap = new HashMap<>();
        List<FscPaymentFlowInfoDetailPO> fscPaymentFlowInfoDetailList = new ArrayList<>();
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            PayableDetailPO payable = checkParamter(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());
            applyMap.put(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());
            //0代表租户端调用，开票通知类应付需要走冲单功能
            if ("0".equals(reqBO.getIsProfessionalOrgExt()) && NOTIFICATION.equals(payableTypeMap.get(applyPayBO.getPayableNo()))) {
                PayableDetailPO payableDetailPO = new PayableDetailPO();
                payableDetailPO.setOperatorId(reqBO.getOrgId());
                payableDetailPO.setSupplierId(reqBO.getSupplierId());
                LinkedList<PayableDetailPO> negativePayableDetailList = payableDetailMapper.getNegativeByPurchaserId(payableDetailPO);
                if (!CollectionUtils.isEmpty(negativePayableDetailList)) {
                    deduction(negativePayableDetailList, applyPayBO, reqBO);
                }
            }
            PayableDetailPO forUpdate = new PayableDetailPO();
            forUpdate.setPendingAmt(applyPayBO.getPayAmt());
            forUpdate.setPaidAmt(applyMap.get(applyPayBO.getPayableNo()).subtract(applyPayBO.getPayAmt()));
            if (forUpdate.getPaidAmt().compareTo(BigDecimal.ZERO) > 0) {
                forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
            }
            if ((payable.getPayableAmt().subtract(forUpdate.getPaidAmt())).subtract(payable.getPaidAmt()).compareTo(BigDecimal.ZERO) == 0) {
                forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());
            }
            forUpdate.setPayableAmt(payable.getPendingAmt());
            forUpdate.setPayableNo(applyPayBO.getPayableNo());
            payableDetailMapper.updateAmount(forUpdate);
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
            if (applyDetail.getAmt().compareTo(BigDecimal.ZERO) > 0) {
                applyDetailMapper.insert(applyDetail);
                //支付流水明细赋值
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
        if (payAmtCount.compareTo(BigDecimal.ZERO) > 0) {

            rspBO.setPayNo(payno.toString());
            Date applyDate = new Date();
            Long contractId = payableDetailPOs.get(0).getContractId();
            QueryContractSupplierInfoReqBO queryContractSupplierInfoReqBO = new QueryContractSupplierInfoReqBO();
            queryContractSupplierInfoReqBO.setContractId(contractId);
            QueryContractSupplierInfoRspBO queryContractSupplierInfoRspBO = queryContractSupplierService.queryContratSupplierByContractId(queryContractSupplierInfoReqBO);


            //添加付款申请单信息
            ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
            BeanUtils.copyProperties(reqBO, applyPayInfoPO);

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
            if (null == reqBO.getSupplierId()) {
                applyPayInfoPO.setSupplierNoList(reqBO.getSupplierIdStr());
            } else {
                applyPayInfoPO.setSupplierNoList(reqBO.getSupplierId().toString());
            }
            applyPayInfoPO.setSupplierName(reqBO.getSupplierName());
            applyPayInfoPO.setReceiptCompany(receiptOrgId);
            applyPayInfoMapper.insert(applyPayInfoPO);

            //添加支付流水信息
            OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
            if (null == orgMerchantConfigPO) {
                throw new PfscExtBusinessException("18000", "请先配置商户信息");
            }
            PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
            StringBuilder payOrderNo = new StringBuilder();
            payOrderNo.append("PAYMENT-").append(payno);
            paymentFlowInfo.setOutOrderId(payOrderNo.toString());
            paymentFlowInfo.setMerchantId(orgMerchantConfigPO.getMerchantId());
            paymentFlowInfo.setOrgId(reqBO.getOrgId());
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
                String s1 = applyNos.toString();
                paymentFlowInfo.setApplyNo(s1.substring(1, s1.length() - 1));
            }
            //流水类型取会员用户类型
            if (!org.apache.commons.lang3.StringUtils.isBlank(reqBO.getMemUserType())) {
                paymentFlowInfo.setFlowType(Integer.parseInt(reqBO.getMemUserType()));
            }
            //采购订单编号
            if (!CollectionUtils.isEmpty(orderCodes)) {
                String s1 = orderCodes.toString();
                paymentFlowInfo.setOrderCode(s1.substring(1, s1.length() - 1));
            }
            //子订单编号
            if (!CollectionUtils.isEmpty(childOrderCodeSet)) {
                paymentFlowInfo.setChildOrderCode(String.join(",", childOrderCodeSet));
            }
            //设置采购人信息
            if (!CollectionUtils.isEmpty(purchaserIdList)) {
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
            UmcQryOrgNameBySupplierIdOrOrgIdServiceRspBO idServiceRspBO = umcQryOrgNameService.qryOrgNameBySupplierIdOrOrgId(orgIdServiceReqBO);
            if (idServiceRspBO == null) {
                log.error("查无此机构或供应商，id为：" + orgIdServiceReqBO.getId());
            } else {
                paymentFlowInfo.setPayName(idServiceRspBO.getName());
            }

            // 设置收款方名称
            orgIdServiceReqBO.setId(orgMerchantConfigPO.getOrgId());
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
            paymentFlowInfoMapper.insert(paymentFlowInfo);
            if (!CollectionUtils.isEmpty(fscPaymentFlowInfoDetailList)) {
                for (FscPaymentFlowInfoDetailPO detailPo : fscPaymentFlowInfoDetailList) {
                    detailPo.setOutOrderId(paymentFlowInfo.getOutOrderId());
                    detailPo.setFlowId(paymentFlowInfo.getSeq());
                    fscPaymentFlowInfoDetailMapper.insert(detailPo);
                }
            }
        } else {
            rspBO.setPayFlag("1");
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("售后应付抵扣支付成功！");
        }
        return rspBO;
    }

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
}
