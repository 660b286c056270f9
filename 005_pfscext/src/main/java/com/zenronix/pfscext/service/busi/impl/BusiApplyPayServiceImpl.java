/*
 * Validates a payment application covering one or more payable lines, checks it against the stored
 * payable records, then records the application and starts its approval workflow. Control runs in
 * order: required request fields, then per-line fields and a single shared source, then supplier
 * and company agreement with the payable records, then extra merge rules when electric, coal or
 * price-inquiry payables span several orders. Only after every check passes does it take a serial
 * number from billSNService. That number keys one ApplyDetail per line and one ApplyPayInfoPO
 * header, and it is passed to the workflow start as the bill number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class BusiApplyPayServiceImpl implements BusiApplyPayService {

    private static final Logger logger = LoggerFactory.getLogger(BusiApplyPayServiceImpl.class);

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private BillSNService billSNService;

    @Autowired
    private PayableService payableService;

    @Autowired
    private FscWfStartAtomService fscWfStartAtomService;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    /**
     * Used only to read the amount limit for merged price-inquiry payments.
     */
    @Autowired
    private EnumsService enumsService;

    @Override
    public BusiApplyPayServiceRspBO applyPay(BusiApplyPayServiceReqBO reqBO) {

        // The guard skips building the concatenated request string when debug logging is off.
        if (logger.isDebugEnabled()){
            logger.debug("付款申请业务服务入参：" + reqBO);
        }
        //参数处理
        if (!StringUtils.hasText(reqBO.getSupplierName())) {
            throw new PfscExtBusinessException("18000", "供应商名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getReceiptAcctNo())) {
            throw new PfscExtBusinessException("18000", "收款方账户不能为空");
        }
        if (!StringUtils.hasText(reqBO.getRecAcctName())) {
            throw new PfscExtBusinessException("18000", "收款方户名不能为空");
        }
        if (!StringUtils.hasText(reqBO.getOpenBankName())) {
            throw new PfscExtBusinessException("18000", "开户行名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getPayMathod())) {
            throw new PfscExtBusinessException("18000", "支付方式不能为空");
        }
        if(reqBO.getSupplierId() == null){
            throw new PfscExtBusinessException("18000", "供应商Id不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getApplyPayBOList())) {
            throw new PfscExtBusinessException("18000", "来源、开票编号、付款金额和开票通知编号组成的集合不能为空");
        }
        if(!StringUtils.hasText(reqBO.getContactNo())){
            throw new PfscExtBusinessException("18000", "合同编号不能为空");
        }
        // These two lists are filled in the same order as the request lines: payable numbers drive
        // the record lookup, and sources feed the single-source check.
        List<String> payableNoList = new ArrayList<>();
        List<String> sourceList = new ArrayList<>();
        List<ApplyPayBO> applyPayBOList = reqBO.getApplyPayBOList();
        for(ApplyPayBO applyPayBO: applyPayBOList){
            if(!StringUtils.hasText(applyPayBO.getPayableNo())){
                throw new PfscExtBusinessException("18000", "付款编号不能为空");
            }
            if(applyPayBO.getPayAmt() == null){
                throw new PfscExtBusinessException("18000", "付款金额不能为空");
            }
            if(!StringUtils.hasText(applyPayBO.getSource())){
                throw new PfscExtBusinessException("18000", "来源不能为空");
            }
            payableNoList.add(applyPayBO.getPayableNo());
            sourceList.add(applyPayBO.getSource());
        }
        // Index 0 exists because an empty line list was already rejected above. For sources A, A,
        // B the third line fails.
        String firstSource = sourceList.get(0);
        for(String source: sourceList){
            if(firstSource.compareTo(source) != 0){
                throw new PfscExtBusinessException("18000", "不同来源不能一起汇总");
            }
        }
        PayableDetailVO payableDetailVO = new PayableDetailVO();
        payableDetailVO.setPayableNos(payableNoList);
        // Records are matched by payable number. If none match, the loop below never runs, so
        // supplierId and branchCompany stay null and processing continues.
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
        Long supplierId = null;
        Long branchCompany = null;
        for (PayableDetailPO payableDetailPO: payableDetailPOs) {
            // The first record fixes the supplier, and each later record must carry the same one.
            if(supplierId == null){
                supplierId = payableDetailPO.getSupplierId();
            }else if (!supplierId.equals(payableDetailPO.getSupplierId())){
                throw new PfscExtBusinessException("18000", "不同供应商不能一起付款");
            }
            if(!reqBO.getSupplierId().equals(payableDetailPO.getSupplierId())){
                throw new PfscExtBusinessException("18000", "应付记录的供应商与申请的供应商不一致");
            }
            // The payable's operatorId is what gets compared with the requesting company id.
            if(!reqBO.getCompanyId().equals(payableDetailPO.getOperatorId())){
                throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
            }
            // The branch company comes from the first record only. Values on later records are not
            // compared.
            if(branchCompany == null){
                branchCompany = payableDetailPO.getBranchCompany();
            }
        }
		// 合并付款
		if ((OrderSource.ELECTRIC_AREA.getCode().equals(firstSource)) ||
				(OrderSource.CONSULT_PRICE.getCode().equals(firstSource)) ||
				(OrderSource.COAL_AREA.getCode().equals(firstSource))) { // 电力、煤炭、询价，可以合并付款

			// Distinct order ids decide whether the merge rules apply. For example, payables from
			// orders 7, 7 and 9 give {7, 9}, size 2, so they do.
			Set<Long> orders = new HashSet<>();
			for (PayableDetailPO payableDetailPO : payableDetailPOs) {
				orders.add(payableDetailPO.getOrderId());
			}
			if (orders.size() > 1) { // 多个订单合并一次付款
				if ((OrderSource.ELECTRIC_AREA.getCode().equals(firstSource)) ||
						(OrderSource.COAL_AREA.getCode().equals(firstSource))) { // 如果是电力、煤炭，采购合同编号相同的才可以合并付款

					// For electric and coal sources, every record needs a procurement contract
					// code, and all codes must be equal.
					String plaAgreementCode = null;
					for (PayableDetailPO payableDetailPO : payableDetailPOs) {
						if (!StringUtils.hasText(payableDetailPO.getPlaAgreementCode())) {
							throw new PfscExtBusinessException("18000",
									"订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）的应付记录上没有记录采购合同编号，不能付款");
						}
						if (plaAgreementCode == null) {
							plaAgreementCode = payableDetailPO.getPlaAgreementCode();
						} else if (!plaAgreementCode.equals(payableDetailPO.getPlaAgreementCode())) {
							throw new PfscExtBusinessException("18000", "采购合同编号不同的订单不能合并付款");
						}
					}
				} else {
					// For price inquiry, the summed requested amounts must not exceed the limit. A
					// null limit means no cap. With amounts 300 and 500 and a limit of 700, the
					// total 800 is rejected. A limit of 800 passes, because only a strictly
					// greater total fails.
					BigDecimal unionPayAmountLimit = enumsService.queryUnionPayAmountLimit();
					BigDecimal unionPayAmount = BigDecimal.ZERO;
					for (ApplyPayBO applyPayBO : applyPayBOList) {
						unionPayAmount = unionPayAmount.add(applyPayBO.getPayAmt());
					}
					if (unionPayAmountLimit != null && unionPayAmount.compareTo(unionPayAmountLimit) > 0) {
						throw new PfscExtBusinessException("18000", "合并付款金额超过限额，不能合并付款");
					}
				}

				List<Long> purchaseOrderIds = new ArrayList<>(orders);
				payableDetailVO = new PayableDetailVO();
				payableDetailVO.setOrderIdList(purchaseOrderIds);
				// This query reloads every payable of the involved orders, not just the requested
				// ones. A prepayment or warranty payable on any of those orders therefore blocks
				// the merge, even if it is not part of this request.
				payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
				for (PayableDetailPO payableDetailPO : payableDetailPOs) {// 查询是否有预付款或质保金的，如果有则不能合并支付
					String payType = payableDetailPO.getPayType();
					if (PayablePayType.PREPAY.getCode().equals(payType) || PayablePayType.WARRANTY.getCode().equals(payType)) {
						throw new PfscExtBusinessException("18000",
								"订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）有" + PayablePayType.getInstance(payType).getDescr() + "，不能和其他订单合并付款");
					}
				}
			}
		}
        // The serial number is requested only after all checks pass, so a rejected request never
        // calls getSn.
        Long payno = billSNService.getSn(BillType.PAY_APPLICATION);
        logger.info("流水号：" + payno);

        //插入付款申请和明细信息
        BigDecimal payAmtCount = new BigDecimal(0);
        // Each line adds to the running total, is stored as a detail with applying status under
        // the shared serial, and has its payable updated through applyForNew with that line's
        // amount. The detail's supplier id comes from the request, not from the payable record.
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            payAmtCount = applyPayBO.getPayAmt().add(payAmtCount);
            ApplyDetail applyDetail = new ApplyDetail();
            applyDetail.setApplyNo(payno);
            applyDetail.setPayableNo(applyPayBO.getPayableNo());
            applyDetail.setOperatorId(reqBO.getUserId());
            applyDetail.setSource(applyPayBO.getSource());
            applyDetail.setSupplierId(reqBO.getSupplierId());
            applyDetail.setStatus(PayResultStatus.APPLYING.getCode());
            applyDetail.setAmt(applyPayBO.getPayAmt());
            applyDetail.setCompanyId(reqBO.getCompanyId());
            applyDetailMapper.insert(applyDetail);
            payableService.applyForNew(applyPayBO.getPayableNo(), applyPayBO.getPayAmt());
        }
        Date applyDate = new Date();
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        // copyProperties fills same-named properties from the request. The setters after it must
        // stay after it so the computed total, serial, source, date, operator, status and branch
        // company override anything it copied.
        BeanUtils.copyProperties(reqBO, applyPayInfoPO);
        applyPayInfoPO.setPayAmt(payAmtCount);
        applyPayInfoPO.setPayno(payno);
        // Using the first source is sound because every line was checked to share it.
        applyPayInfoPO.setSource(firstSource);
        applyPayInfoPO.setApplyDate(applyDate);
        applyPayInfoPO.setOperatorId(reqBO.getUserId());
        applyPayInfoPO.setPayStatus(PayResultStatus.APPLYING.getCode());
        // This is null when no payable records matched the request.
        applyPayInfoPO.setBranchCompany(branchCompany);
        applyPayInfoMapper.insert(applyPayInfoPO);

        //启动工作流
        FscWfStartAtomReqBO fscWfStartAtomReqBO = new FscWfStartAtomReqBO();
        fscWfStartAtomReqBO.setUserId(reqBO.getUserId());
        fscWfStartAtomReqBO.setBillNo(String.valueOf(payno));
        fscWfStartAtomReqBO.setBillType(WFBillType.PAY_APPLICATION);
        fscWfStartAtomReqBO.setFinishEvtServiceId("applyPayWorkFlowFinshEventImpl");
        fscWfStartAtomService.dealStartApproval(fscWfStartAtomReqBO);

        // The response carries no fields. A caller learns of success only because no exception was
        // thrown.
        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        return rspBO;
    }
}
