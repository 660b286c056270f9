/*
 * Creates a payment application (付款单) from a list of payable numbers, each with a pay amount, and
 * exposes it as an HSF service. createPayApplyOrder first validates the request. It then adds each
 * requested amount to its payable's pending amount and marks the payable as paying. Next it
 * reloads the payables to check that they share one type, builds an apply-pay header whose total
 * is the sum of the amounts, and records one apply detail per payable. getPayNO builds the new pay
 * number from the day's highest stored number, and platformApproval opens an approval in the audit
 * center when platform approval is chosen.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.FscApplyPayOrderCreateService;
import com.zenronix.pfscext.api.busi.bo.FscApplyPayOrderCreateBO;
import com.zenronix.pfscext.api.busi.bo.FscApplyPayOrderCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.FscApplyPayOrderCreateRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.ApproveStatus;
import com.zenronix.pfscext.enums.AuditObjType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.uac.ability.UacNoTaskAuditCreateAbilityService;
import com.zenronix.uac.ability.bo.UacNoTaskAuditCreateInfoReqBO;
import com.zenronix.uac.ability.bo.UacNoTaskAuditCreateReqBO;
import com.zenronix.uac.ability.bo.UacNoTaskAuditCreateRspBO;
import com.zenronix.uac.bo.common.ApprovalObjBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;

/**
 * 创建付款单
 **/
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscApplyPayOrderCreateService.class)
public class FscApplyPayOrderCreateServiceImpl implements FscApplyPayOrderCreateService {

    private static final Logger logger = LoggerFactory.getLogger(FscApplyPayOrderCreateServiceImpl.class);
    /**
     * Prefix that getPayNO puts before the date digits and the sequence part of each pay number.
     */
    private final String PAYNO_PREFIX = "FKDH";
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private UacNoTaskAuditCreateAbilityService uacNoTaskAuditCreateAbilityService;
    /**
     * System code sent to the audit center with each approval request, read from the configuration
     * property CALL_PRC_SYS_CODE.
     */
    @Value("${CALL_PRC_SYS_CODE}")
    private String CALL_PRC_SYS_CODE;
    /**
     * Process definition key of the approval process that platformApproval starts.
     */
    private static final String APPROVAL_KEY = "FKSQSP";

    /**
     * Returns the generated pay number with code 0000. Any failed check throws
     * PfscExtBusinessException instead of returning an error response.
     */
    @Override
    public FscApplyPayOrderCreateRspBO createPayApplyOrder(FscApplyPayOrderCreateReqBO reqBO) {
        logger.debug("创建付款单入参：{}", JSON.toJSONString(reqBO));
        // Rejects an empty list, a null entry, a null or negative amount and a missing approval
        // type before anything is read or written. A zero amount passes.
        verification(reqBO);
        Date now = new Date();
        FscApplyPayOrderCreateRspBO rspBO = new FscApplyPayOrderCreateRspBO();
        //根据应付单号查询应付单表
        List<FscApplyPayOrderCreateBO> fscApplyPayOrderCreateBOList = reqBO.getFscApplyPayOrderCreateBOList();
        // Keeps request order. This list drives both payable queries and the detail loop below.
        List<String> payableNOList = fscApplyPayOrderCreateBOList.stream().map(FscApplyPayOrderCreateBO::getPayableNo).collect(Collectors.toList());
        // Keyed by payable number. The merge function throws, so two entries for the same payable
        // number abort the request instead of being summed.
        Map<String, BigDecimal> payAmtMap = fscApplyPayOrderCreateBOList.stream().collect(Collectors.toMap(FscApplyPayOrderCreateBO::getPayableNo,FscApplyPayOrderCreateBO::getPayAmt, (a, b) -> { throw new PfscExtBusinessException("18000", "存在重复的应付单号"); }));
        //修改应付单中的 可用字段
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectListByNos(payableNOList);
        // For each stored payable, the requested amount plus pending plus paid must not exceed the
        // payable amount. Example: payable 100, paid 30, pending 20 and request 50 total 100,
        // which is accepted; a request of 51 totals 101 and throws. Both accepted branches add the
        // request to pending and set status PAYINGS.
        for (int i = 0; i < payableDetailPOS.size(); i++) {
            /*------------------修改应付单--------------*/
            if (payableDetailPOS.get(i).getPayableType().equals(Integer.valueOf(PayableType.LAGGED.getCode()))
                    && !payableDetailPOS.get(i).getPayableStatus().equals(PayableStatus.PENDING.getCode())) {
                // A payable of the LAGGED type can only be paid while its status is still PENDING.
                logger.error("存在不是待支付状态的逾期违约金");
                throw new PfscExtBusinessException("18000", "存在不是待支付状态的逾期违约金");
            }
            BigDecimal payAmt = payAmtMap.get(payableDetailPOS.get(i).getPayableNo());
            BigDecimal payableAmt = payableDetailPOS.get(i).getPayableAmt();
            BigDecimal pendingAmt = payableDetailPOS.get(i).getPendingAmt();
            BigDecimal paidAmt = payableDetailPOS.get(i).getPaidAmt();
            BigDecimal allTotolsPayAmt = BigDecimal.ZERO;
            allTotolsPayAmt= allTotolsPayAmt.add(payAmt).add(pendingAmt).add(paidAmt);
            // compareTo gives -1 when the payable amount is below the combined total.
            if (payableAmt.compareTo(allTotolsPayAmt)==-1){
                throw new PfscExtBusinessException("18000", "存在应付单超过付款金额超过金额");
            }else if (payableAmt.compareTo(allTotolsPayAmt)==0){
                pendingAmt = pendingAmt.add(payAmt);
                payableDetailPOS.get(i).setPendingAmt(pendingAmt);
                //修改应付单状态  已提可使用金额等于应付金额修改为支付中
                payableDetailPOS.get(i).setPayableStatus(PayableStatus.PAYINGS.getCode());
            }else{
                pendingAmt = pendingAmt  .add(payAmt);
                payableDetailPOS.get(i).setPendingAmt(pendingAmt);
                payableDetailPOS.get(i).setPayableStatus(PayableStatus.PAYINGS.getCode());
            }
        }
        // All changed payables are written in one batch call, and any result other than 1 is
        // treated as failure.
        int i = payableDetailMapper.updateList(payableDetailPOS);
        if (i!=1){
            throw new PfscExtBusinessException("18000", "应付单信息修改" + " 失败");
        }

        //组装应付申请实体类入库
        List<PayableDetailPO> payableDetailPOList = payableDetailMapper.getListByIds(payableNOList);
        logger.debug("应付单号详情:"+payableDetailPOList.toString());
        // An empty result means none of the requested payable numbers were found.
        if (payableDetailPOList.size() == 0) {
            logger.error("应付单不存在");
            throw new PfscExtBusinessException("18000", "所选应付单不存在");
        }
        // The first payable's type is the reference, and every payable on one application must
        // share it.
        Integer payableType = payableDetailPOList.get(0).getPayableType();
        List<PayableDetailPO> filterByPayableTypeList = payableDetailPOList.stream().filter(payableDetailPO -> payableDetailPO.getPayableType().equals(payableType)).collect(Collectors.toList());
        if (filterByPayableTypeList.size() != payableDetailPOList.size()) {
            logger.error("应付类型不一致");
            throw new PfscExtBusinessException("18000", "应付类型不一致");
        }
        // For LAGGED payables, every reloaded row must now be PAYINGS, which the update loop set.
        if (payableType.equals(Integer.valueOf(PayableType.LAGGED.getCode()))) {
            //判断是否符合逾期/违约金的状态
            List<PayableDetailPO> filterByStatus = payableDetailPOList.stream().filter(payable -> payable.getPayableStatus().equals(PayableStatus.PAYINGS.getCode())).collect(Collectors.toList());
            if (filterByStatus.size() != payableDetailPOList.size()) {
                logger.error("存在不是待支付状态的逾期违约金");
                throw new PfscExtBusinessException("18000", "存在不是待支付状态的逾期违约金");
            }
        }

        // Maps each payable number to its reloaded record for the total check and the detail
        // fields. A repeated payable number here would make toMap throw.
        Map<String, PayableDetailPO> payableDetailPOMap = payableDetailPOList.stream().collect(Collectors.toMap(PayableDetailPO::getPayableNo, PayableDetailPO -> PayableDetailPO));
        //支付总金额
        BigDecimal payTotalAmt = BigDecimal.ZERO;
        // Sums all requested amounts into the header total. Zero amounts add nothing.
        for (BigDecimal bigDecimal : payAmtMap.values()) {

            logger.debug("==========================payTotalAmttest"+bigDecimal
            );
            if(StringUtils.hasText(String.valueOf(bigDecimal))){
                payTotalAmt=payTotalAmt.add(bigDecimal);
            }

        }
        logger.debug("==========================payTotalAmt"+payTotalAmt
        );
        // The pay number is generated before any insert, and the header and every detail share it.
        String payNO = getPayNO();
        //应付单中最早的应付日期
        Date maxDate = payableDetailPOList.stream().map(PayableDetailPO::getPaidDate).sorted().collect(Collectors.toList()).get(0);
        // After sorting, maxDate holds the earliest paid date. When that date is later than now,
        // the application's paid date becomes now. Example: an earliest date of tomorrow gives
        // now, while an earliest date of yesterday is kept.
        if (maxDate.getTime() > now.getTime()) {
            List<PayableDetailPO> overdueList = payableDetailPOList.stream().filter(payableDetailPO -> payableDetailPO.getPaidDate().getTime() > now.getTime()).collect(Collectors.toList());
            if (overdueList.size() != payableDetailPOList.size()) {
                logger.error("应付单中存在超期订单");
                throw new PfscExtBusinessException("18000", "存在超期订单");
            }
            maxDate = now;
        }
        //应付申请表
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        applyPayInfoPO.setPayno(payNO);
        applyPayInfoPO.setPaidDate(maxDate);
        // A sequence ID serves as the approval flow code and, as a string, as the object ID sent
        // to the audit center.
        long approvalFlowCode = Sequence.getInstance().nextId();
        applyPayInfoPO.setApprovalFlowCode(approvalFlowCode);
        // The receiving org, paying org, supplier, source and pay type are taken from the first
        // payable only.
        applyPayInfoPO.setRecOrgId(payableDetailPOList.get(0).getRecOrgId());
        applyPayInfoPO.setPayOrgId(payableDetailPOList.get(0).getPayOrgId());
        // The same sum fills both the pay amount and the payable amount.
        applyPayInfoPO.setPayAmt(payTotalAmt);
        applyPayInfoPO.setPayableAtm(payTotalAmt);
        applyPayInfoPO.setOperatorId(reqBO.getUserId());
        applyPayInfoPO.setSupplierId(payableDetailPOList.get(0).getSupplierId());
        applyPayInfoPO.setApplyDate(now);
        applyPayInfoPO.setSource(payableDetailPOList.get(0).getSource());
        applyPayInfoPO.setPayType(payableDetailPOList.get(0).getPayType());
        // Approval type 1 marks the application as in OA approval, and type 0 branches on
        // approvalFlow. Other values set none of the approval or status fields, so the details
        // below copy a null status.
        if (reqBO.getApprovalType() == 1) {
            applyPayInfoPO.setApprovalType(1);
            applyPayInfoPO.setPayStatus(ApplyPayStatus.APPROVING.getCode());
            applyPayInfoPO.setApprovalStatus(ApproveStatus.OA_APPROVING.getCode());
            logger.debug("========================oa审批");
        } else if (reqBO.getApprovalType() == 0) {
            applyPayInfoPO.setApprovalType(0);
            // The string "1" selects platform approval. The audit center is called and its step ID
            // stored, and a response code other than 0000 aborts with the center's description.
            if ("1".equals(reqBO.getApprovalFlow())) {
                logger.debug("========================平台审批");
                //调用审批中心
                applyPayInfoPO.setPayStatus(ApplyPayStatus.APPROVING.getCode());
                applyPayInfoPO.setApprovalStatus(ApproveStatus.PLATFORM_APPROVING.getCode());
                UacNoTaskAuditCreateRspBO uacNoTaskAuditCreateRspBO = platformApproval(String.valueOf(approvalFlowCode), reqBO);
                if (!"0000".equals(uacNoTaskAuditCreateRspBO.getRespCode())) {
                    throw new PfscExtBusinessException("18000", uacNoTaskAuditCreateRspBO.getRespDesc());
                }
                String stepId = uacNoTaskAuditCreateRspBO.getStepId();
                applyPayInfoPO.setStepId(stepId);
            } else {
                // Without platform approval, RETURN_MAERGIN payables start as APPLYING and all
                // other types as PENDING_PAYMENT, both with NO_APPROVAL.
                logger.debug("========================非平台审批");
                //非平台走线下的审批流程
                if(String.valueOf(payableType).equals(PayableType.RETURN_MAERGIN.getCode())){
                    //退回保证金的是申请中
                    applyPayInfoPO.setPayStatus(ApplyPayStatus.APPLYING.getCode());
                    applyPayInfoPO.setApprovalStatus(ApproveStatus.NO_APPROVAL.getCode());
                } else {
                    applyPayInfoPO.setPayStatus(ApplyPayStatus.PENDING_PAYMENT.getCode());
                    applyPayInfoPO.setApprovalStatus(ApproveStatus.NO_APPROVAL.getCode());
                }
            }
        }
        //入库应付申请明细
        List<ApplyDetail> applyDetailList = new ArrayList<>();
        // Earlier apply details for the same payables. Only those in APPLYING, SUCCESS_PIDNG or
        // PAY_CONFIRMED status count toward the check below.
        List<ApplyDetail> applyDetails = applyDetailMapper.selectByPayAbleNo(payableNOList);
        List<String> applyDetailPayAbleNOList = new ArrayList<>();
        if (applyDetails != null) {
            applyDetailPayAbleNOList.addAll(applyDetails.stream().map(ApplyDetail::getPayableNo).collect(Collectors.toList()));
        }

        // If a payable already has earlier details, the requested amount plus the counted earlier
        // amounts must not exceed the payable amount. Example: payable 100, an earlier APPLYING
        // detail of 60 and a request of 50 total 110, which throws.
        for (String payAbleNO : payableNOList) {
            ApplyDetail applyDetail = new ApplyDetail();
            //如果之前有过同一应付单支付  判断支付总金额是否超过总金额
            if (applyDetailPayAbleNOList.contains(payAbleNO)) {
                BigDecimal totalPayAmt = payAmtMap.get(payAbleNO);
                BigDecimal totalAmt = applyDetails.stream().filter(applyDetail1 -> applyDetail1.getPayableNo().equals(payAbleNO))
                        .filter(applyDet -> applyDet.getStatus().equals(ApplyPayStatus.APPLYING.getCode()) || applyDet.getStatus().equals(ApplyPayStatus.SUCCESS_PIDNG.getCode()) || applyDet.getStatus().equals(ApplyPayStatus.PAY_CONFIRMED.getCode()))
                        .map(ApplyDetail::getAmt).reduce(BigDecimal.ZERO, BigDecimal::add);

                totalPayAmt = totalPayAmt.add(totalAmt);
                if (totalPayAmt.compareTo(payableDetailPOMap.get(payAbleNO).getPayableAmt()) > 0) {
                    logger.error("支付总金额大于应付单[" + payAbleNO + "]总价");
                    throw new PfscExtBusinessException("18000", "应付单[" + payAbleNO + "]支付总金额大于应付金额");
                }
            }


            // Each detail carries its requested amount and the header's pay status, and links to
            // the header through the pay number.
            applyDetail.setAmt(payAmtMap.get(payAbleNO));
            applyDetail.setApplyNo(payNO);
            // Source comes from the first payable, while operator and supplier come from this
            // detail's own payable.
            applyDetail.setSource(payableDetailPOList.get(0).getSource());
            applyDetail.setOperatorId(payableDetailPOMap.get(payAbleNO).getOperatorId());
            applyDetail.setSupplierId(payableDetailPOMap.get(payAbleNO).getSupplierId());
            applyDetail.setStatus(applyPayInfoPO.getPayStatus());
            applyDetail.setPayableNo(payAbleNO);
            applyDetail.setCompanyId(reqBO.getCompanyId());

            applyDetailList.add(applyDetail);
        }
        logger.debug("付款申请明细: " + JSON.toJSONString(applyDetailList));
        logger.debug("付款申请表： " + applyPayInfoPO.toString());
        // Details are inserted before the header. An exception from either insert is logged and
        // rethrown as a generic failure.
        try {
            applyDetailMapper.insertBatch(applyDetailList);
            applyPayInfoMapper.insert(applyPayInfoPO);
        } catch (Exception e) {
            logger.error("付款申请失败" + e);
            throw new PfscExtBusinessException("18000", "付款申请失败");
        }
        rspBO.setPayNo(payNO);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Checks only the shape of the request. Payable existence and amounts are checked against
     * stored data later.
     */
    private void verification(FscApplyPayOrderCreateReqBO reqBO) {
        if (reqBO.getFscApplyPayOrderCreateBOList() == null || reqBO.getFscApplyPayOrderCreateBOList().size() == 0) {
            logger.error("入参不能为空");
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        for (FscApplyPayOrderCreateBO createBO : reqBO.getFscApplyPayOrderCreateBOList()) {
            if (createBO == null || createBO.getPayAmt() == null || createBO.getPayAmt().signum() < 0) {
                logger.error("付款金额不能为空或小于0");
                throw new PfscExtBusinessException("18000", "付款金额不能为空或小于0");
            }
        }
        if (reqBO.getApprovalType() == null) {
            logger.error("审批类型不能为空");
            throw new PfscExtBusinessException("18000", "审批类型不能为空");
        }
    }

    /**
     * @return java.lang.String
     * @description 生成付款单号
     */
    private String getPayNO() {
        // Builds the pay number as prefix, eight date digits and a zero-padded sequence within the
        // day.
        try {
            //自动生成付款单号
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            // Parsing the formatted date as a Long and back yields the same eight digits.
            String dateL = Long.valueOf(df.format(new Date())).toString();
            //查询同一天数据库里的最大单号 单号只保留4位有效数字 0001-9999
            String maxNum = applyPayInfoMapper.selectMaxPayAbleNoNum(dateL);
            String num = "0001";
            // Null or empty means no number exists yet for the day, so the sequence starts at
            // 0001. Example: a maximum of "0012" becomes "0013", giving FKDH, then the date
            // digits, then 0013. A maximum of 9999 formats as 10000, which is five digits.
            if (maxNum != null && !"".equals(maxNum)) {
                //将获取到的最大单号加1 后重组为4位数
                num = String.format("%04d", Integer.parseInt(maxNum)+1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(PAYNO_PREFIX).append(dateL).append(num);
            logger.info("=====付款单号生成=====:" + sb.toString());
            return sb.toString();


        } catch (Exception e) {
            throw new PfscExtBusinessException("0001", "付款单号生成失败");
        }

    }

    //创建审批
    private UacNoTaskAuditCreateRspBO platformApproval(String payNO, FscApplyPayOrderCreateReqBO reqBO) {
        // Builds a request for a single object with process key FKSQSP, the configured system code
        // and the requesting user as creator, and asks the center to save a creation log.
        UacNoTaskAuditCreateReqBO uacNoTaskAuditCreateReqBO = new UacNoTaskAuditCreateReqBO();
        uacNoTaskAuditCreateReqBO.setProcDefKey(APPROVAL_KEY);
        uacNoTaskAuditCreateReqBO.setSysCode(CALL_PRC_SYS_CODE);
        uacNoTaskAuditCreateReqBO.setCreateOperId(String.valueOf(reqBO.getUserId()));
        uacNoTaskAuditCreateReqBO.setIsSaveCreateLog(true);
        UacNoTaskAuditCreateInfoReqBO uacNoTaskAuditCreateInfoReqBO = new UacNoTaskAuditCreateInfoReqBO();
        List<UacNoTaskAuditCreateInfoReqBO> uacReqBO = new ArrayList<>();
        ApprovalObjBO approvalObjBO = new ApprovalObjBO();
        // The object ID is the string passed in, which the caller supplies as the approval flow
        // code rather than the pay number.
        approvalObjBO.setObjId(payNO);
        logger.info("=======创建付款审批单setObjId：{}" + payNO);
        // The same receipt-approval object type is set on both the object and the info entry.
        approvalObjBO.setObjType(AuditObjType.RECEIPT_APPROVE_TYPE.getObjType());
        List<ApprovalObjBO> approvalObjBOList = new ArrayList<>();
        approvalObjBOList.add(approvalObjBO);
        uacNoTaskAuditCreateInfoReqBO.setApprovalObjInfo(approvalObjBOList);
        uacNoTaskAuditCreateInfoReqBO.setObjNum("1");
        uacNoTaskAuditCreateInfoReqBO.setObjType(AuditObjType.RECEIPT_APPROVE_TYPE.getObjType());
        uacNoTaskAuditCreateInfoReqBO.setCreateOperId(String.valueOf(reqBO.getUserId()));
        uacNoTaskAuditCreateInfoReqBO.setRemark("创建付款单");
        uacReqBO.add(uacNoTaskAuditCreateInfoReqBO);
        uacNoTaskAuditCreateReqBO.setCreateBusiReqBO(uacReqBO);
        logger.info("调用审批中心入参：{}", JSON.toJSONString(uacNoTaskAuditCreateReqBO));
        UacNoTaskAuditCreateRspBO uacNoTaskAuditCreateRspBO = null;
        // Exceptions from the call are wrapped, while a returned response goes back unchecked and
        // the caller inspects its code.
        try {
            uacNoTaskAuditCreateRspBO = uacNoTaskAuditCreateAbilityService.auditOrderCreate(uacNoTaskAuditCreateReqBO);
            logger.info("========创建审批单============");
            logger.info("======uacNoTaskAuditCreateRspBO========" + JSON.toJSONString(uacNoTaskAuditCreateRspBO));
        } catch (Exception e) {
            logger.info("调用审批中心出错", e);
            throw new PfscExtBusinessException("失败", "调用审批中心出错");
        }
        logger.info("调用审批中心出参：{}", JSON.toJSONString(uacNoTaskAuditCreateRspBO));
        return uacNoTaskAuditCreateRspBO;
    }

}
