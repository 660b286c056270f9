/*
 * Records credit usage against a unit's payment configuration for single orders, write-off
 * failures, activities and batched order repayments, and keeps the configuration's amounts and
 * control status in step with those records. Each public entry point loads a payment
 * configuration, requires it to be of type EXT_ORG or DEF with the credit flag set to YES, checks
 * the requested amount against credit, used and balance amounts, inserts credit records with
 * before and after balances, and then calls a rebate or used-amount update on the configuration
 * mapper. Follow-up order operations and repayments take account, configuration, supplier, model
 * and type from the order's ORD_ADD record rather than from the request. Duplicate or unmatched
 * items are not inserted; they are written to the interface log in a transaction of their own. The
 * single-order path always re-evaluates the control status afterwards, and the activity path does
 * so when its total change is non-zero.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.ability.bo.FscActCreditRecordAddUserInfoBO;
import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.dao.FscCreditRecordMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscCreditBusiCategory;
import com.zenronix.pfscext.enums.FscCreditBusiType;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.FscExtInterLogAtomService;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogBatchAddAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogBatchAddInfoBO;
import com.zenronix.pfscext.service.busi.FscCreditControlBusiService;
import com.zenronix.pfscext.service.busi.FscCreditRecordBusiService;
import com.zenronix.pfscext.service.busi.bo.FscActCreditRecordAddBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscActCreditRecordAddBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordPayInfoBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordWriteOffFailBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderCreditRecordWriteOffFailBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring singleton whose only fields are the logger and injected collaborators, so no state is
 * carried between calls; every decision is made from rows read during the call itself.
 */
@Service
public class FscCreditRecordBusiServiceImpl implements FscCreditRecordBusiService {
	private static final Logger log = LoggerFactory.getLogger(FscCreditRecordBusiServiceImpl.class);

	@Autowired
	private FscCreditRecordMapper fscCreditRecordMapper;

	@Autowired
	private FscPayConfigMapper fscPayConfigMapper;

	/**
	 * Called only through dealCreditControl, after credit usage has changed on the single-order
	 * and activity paths.
	 */
	@Autowired
	private FscCreditControlBusiService fscCreditControlBusiService;

	/**
	 * Used only by saveLog, to open a transaction separate from whatever transaction the caller
	 * has open.
	 */
	@Autowired
	private DataSourceTransactionManager dataSourceTransactionManager;

	/**
	 * Receives the batched log entries built by initLogPo for skipped or duplicate items.
	 */
	@Autowired
	private FscExtInterLogAtomService fscExtInterLogAtomService;

	/**
	 * 功能描述：订单授信消耗使用
	 * 失败规则：当前主体为授信冻结状态时直接返回失败
	 */
	@Override
	public FscOrderCreditRecordBusiRspBO dealOrderCreditRecord(FscOrderCreditRecordBusiReqBO reqBo) {
		// Response starts as success and is only changed by adding a description or record ID; any
		// failure is raised as PfscExtBusinessException, not returned as a failed response.
		FscOrderCreditRecordBusiRspBO rspBo = FscRu.success(FscOrderCreditRecordBusiRspBO.class);
		// ORD_ADD must carry every identity field in the request because there is no earlier
		// record to copy them from; all other categories fill them from the ORD_ADD record below.
		ValUtil.isEmpty(reqBo.getBusiCategory()).exception("额度使用类型不能为空");
		if(FscCreditBusiCategory.ORD_ADD.getCode().equals(reqBo.getBusiCategory())){
			ValUtil.isEmpty(reqBo.getBusiType()).exception("单据类型不能为空");
			ValUtil.isEmpty(reqBo.getPayConfigId()).exception("支付配置ID不能为空");
			ValUtil.isEmpty(reqBo.getAccountId()).exception("采购单位帐套不能为空");
			ValUtil.isEmpty(reqBo.getSupplierNo()).exception("供应商编号不能为空");
			ValUtil.isEmpty(reqBo.getBusiModel()).exception("结算模式不能为空");
			ValUtil.isEmpty(reqBo.getBusiAmount()).exception("授信金额不能为空");
		}else{
			// Either value being null throws, so both the order ID and the order code are needed
			// for every non-ORD_ADD category.
			if(null  == reqBo.getOrderId() || null == reqBo.getOrderCode()){
				throw new PfscExtBusinessException("0001","订单ID和订单编号不能同时为空");
			}
			FscCreditRecordPO fscCreditRecordOldQry = new FscCreditRecordPO();
			fscCreditRecordOldQry.setObjId(reqBo.getOrderId());
			fscCreditRecordOldQry.setObjCode(reqBo.getOrderCode());
			fscCreditRecordOldQry.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
			// If several ORD_ADD rows match, the first in the mapper's result order is used as the
			// source of identity fields and of the original deducted amount.
			List<FscCreditRecordPO> creditRecordAddList = fscCreditRecordMapper.getList(fscCreditRecordOldQry);
			if(CollectionUtils.isEmpty(creditRecordAddList)){
				throw new PfscExtBusinessException("18000","操作失败，订单下单授信扣减记录为空");
			}
			FscCreditRecordPO fscCreditRecordOld = creditRecordAddList.get(0);
			// Overwrites the caller's request object in place; busiAmount, userId, payApplyCode
			// and remark are not copied and still come from the request.
			reqBo.setAccountId(fscCreditRecordOld.getAccountId());
			reqBo.setPayConfigId(fscCreditRecordOld.getPayConfigId());
			reqBo.setPurOrgId(fscCreditRecordOld.getPurOrgId());
			reqBo.setPurCompanyId(fscCreditRecordOld.getPurCompanyId());
			reqBo.setSupplierNo(fscCreditRecordOld.getSupplierNo());
			reqBo.setSupplierName(fscCreditRecordOld.getSupplierName());
			reqBo.setBusiModel(fscCreditRecordOld.getBusiModel());
			reqBo.setBusiType(fscCreditRecordOld.getBusiType());
			// 订单取消幂等
			if(FscCreditBusiCategory.ORD_CANCEL.getCode().equals(reqBo.getBusiCategory())){
				FscCreditRecordPO fscCreditRecordCheckBy = new FscCreditRecordPO();
				fscCreditRecordCheckBy.setObjId(reqBo.getOrderId());
				fscCreditRecordCheckBy.setObjCode(reqBo.getOrderCode());
				fscCreditRecordCheckBy.setBusiCategory(FscCreditBusiCategory.ORD_CANCEL.getCode());
				// Any existing cancel record for this order turns a repeated cancel into a no-op
				// that still returns success with only a description set.
				int checkBy = fscCreditRecordMapper.getCheckBy(fscCreditRecordCheckBy);
				if (checkBy > 0) {
					String respDesc = "订单取消已存在，本记录不入库.orderId:" + reqBo.getOrderId();
					// The log goes through saveLog in its own transaction, so it is kept even if
					// the caller's transaction later rolls back; no credit record or configuration
					// update happens.
					saveLog(Collections.singletonList(initLogPo(reqBo.getOrderId(),reqBo.getOrderId(), reqBo.getOrderCode(),null,
							reqBo.getUserId() + "", new Date(), JSON.toJSONString(reqBo), "", respDesc)));
					rspBo.setRespDesc(respDesc);
					return rspBo;
				}
			}
			// 订单付款幂等
			if(FscCreditBusiCategory.ORD_PAY.getCode().equals(reqBo.getBusiCategory())){
				FscCreditRecordPO fscCreditRecordPayQry = new FscCreditRecordPO();
				fscCreditRecordPayQry.setObjId(reqBo.getOrderId());
				fscCreditRecordPayQry.setObjCode(reqBo.getOrderCode());
				fscCreditRecordPayQry.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
				// All earlier pay records for the same order, used for the two duplicate checks
				// below.
				List<FscCreditRecordPO> payList = fscCreditRecordMapper.getList(fscCreditRecordPayQry);
				if(CollUtil.isNotEmpty(payList)){
					// 有验收单明细ID：根据订单id和验收单id匹配判断
					if(null != reqBo.getInspectionId() && 0 != reqBo.getInspectionId()){
						long count = payList.stream().filter(i -> null != i.getInspectionId() && reqBo.getInspectionId().equals(i.getInspectionId())).count();
						if(count > 0 ){
							String respDesc = "验收单付款已存在，本记录不入库orderId:" + reqBo.getOrderId()+".inspectionId:"+reqBo.getInspectionId();
							saveLog(Collections.singletonList(initLogPo(reqBo.getOrderId(),reqBo.getOrderId(), reqBo.getOrderCode(),null,
									reqBo.getUserId() + "", new Date(), JSON.toJSONString(reqBo), "", respDesc)));
							rspBo.setRespDesc(respDesc);
							return rspBo;
						}
					} else {
						// 已付款金额达到下单扣减金额时本记录不入库
						BigDecimal ordAddAmt = fscCreditRecordOld.getBusiAmount().abs();
						// Compares the absolute value of the summed pays with the absolute ORD_ADD
						// amount; for example ORD_ADD -1000 with pays 600 and 400 gives 1000 >=
						// 1000, so a further pay is skipped.
						BigDecimal ordPayAmt = payList.stream().map(FscCreditRecordPO::getBusiAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO,BigDecimal::add).abs();
						if(ordPayAmt.compareTo(ordAddAmt) >= 0){
							String respDesc = "订单付款金额："+ordPayAmt+"，本记录不入库orderId:" + reqBo.getOrderId();
							saveLog(Collections.singletonList(initLogPo(reqBo.getOrderId(),reqBo.getOrderId(), reqBo.getOrderCode(),null,
									reqBo.getUserId() + "", new Date(), JSON.toJSONString(reqBo), "", respDesc)));
							rspBo.setRespDesc(respDesc);
							return rspBo;
						}
					}
				}
			}
		}
		// For non-ORD_ADD categories this ID came from the ORD_ADD record copied above, so
		// follow-ups always hit the configuration the order was placed under.
		FscPayConfigPO fscPayConfigPo = new FscPayConfigPO();
		fscPayConfigPo.setPayConfigId(reqBo.getPayConfigId());
		fscPayConfigPo = fscPayConfigMapper.getModelBy(fscPayConfigPo);
		if (fscPayConfigPo == null) {
			throw new PfscExtBusinessException("18000", "根据支付配置ID查询支付配置为空");
		}
		// 当前机构为授信冻结状态时不允许订单下单
		if((FscCreditBusiCategory.ORD_ADD.getCode().equals(reqBo.getBusiCategory())||FscCreditBusiCategory.WRITE_OFF_FAIL.getCode().equals(reqBo.getBusiCategory()))
				&& FscCreditBusiType.ORD.getCode().equals(reqBo.getBusiType())
				&& FscPayConfigControlStatus.RESTRICTED.getCode().equals(fscPayConfigPo.getCurrentOrgControlStatus())){
			// Only ORD_ADD and WRITE_OFF_FAIL on ORD-type documents are blocked while the
			// configuration is RESTRICTED; cancels, pays and other categories still go through.
			throw new PfscExtBusinessException("18000", "扣减授信失败，该机构当前为授信管控状态");
		}
		// Any configuration type other than EXT_ORG or DEF ends in the exception in the else
		// branch, so no record is written for it.
		if(FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigPo.getPayConfigType()) || FscPayConfigType.DEF.getCode().equals(fscPayConfigPo.getPayConfigType())){
			// A configuration whose flag is anything but YES, including null, is rejected before
			// amounts are read.
			if(!YesOrNo.YES.getCode().equals(fscPayConfigPo.getPayUsedPeriodFlag())){
				throw new PfscExtBusinessException("18000", "该支付配置未配置过授信,请检查配置后再使用授信");
			}
			BigDecimal busiAmount = reqBo.getBusiAmount();
			BigDecimal creditAmount = fscPayConfigPo.getCreditAmount();	// 授信金额
			// Missing used and balance amounts count as zero, but a missing credit amount is not
			// defaulted and is rejected by rule two.
			BigDecimal usedAmount = Optional.ofNullable(fscPayConfigPo.getUsedAmount()).orElse(BigDecimal.ZERO);	// 已使用授信金额
			BigDecimal balanceAmount = Optional.ofNullable(fscPayConfigPo.getBalanceAmount()).orElse(BigDecimal.ZERO); // 剩余授信金额
			// Logged at warn level on every call with the figures used for the checks, so the
			// inputs to a rejection can be traced.
			log.warn("订单授信额度使用记录.操作额度：{},总额度：{},已使用额度：{},剩余额度：{},配置主键：{},订单ID：{}",busiAmount,creditAmount,usedAmount,balanceAmount,reqBo.getPayConfigId(),reqBo.getOrderId());
			// 规则一：授信额度获取返回，是否小于零-> 异常返回
			if(usedAmount.compareTo(BigDecimal.ZERO) < 0) {
				throw new PfscExtBusinessException("18000", "授信额度使用异常，已使用额度不能为负数");
			}
			// 规则二：授信额度不能为空
			if(null == creditAmount){
				throw new PfscExtBusinessException("18000", "授信额度为空");
			}
			// Only ORD_ADD, WRITE_OFF_FAIL, ORD_ADJUST, ORD_DIFF and ORD_ABNORMAL are held to the
			// sign and limit checks; every other category is inserted with whatever amount it
			// carries.
			if( !FscCreditBusiCategory.ORD_ADD.getCode().equals(reqBo.getBusiCategory()) && !FscCreditBusiCategory.WRITE_OFF_FAIL.getCode().equals(reqBo.getBusiCategory())
					&& !FscCreditBusiCategory.ORD_ADJUST.getCode().equals(reqBo.getBusiCategory()) && !FscCreditBusiCategory.ORD_DIFF.getCode().equals(reqBo.getBusiCategory())
					&& !FscCreditBusiCategory.ORD_ABNORMAL.getCode().equals(reqBo.getBusiCategory()) ){
				// 其余类型直接新增记录，不做金额校验
				Long recordId = insertCreditRecord(reqBo, busiAmount, balanceAmount);
				// Before and after balances come from the configuration balance read at the start,
				// so two calls running at once would both record the same starting balance.
				rspBo.setRecordId(recordId);
				// 更新返利金额
				if(FscCreditBusiType.ORD.getCode().equals(reqBo.getBusiType()) ||
						(FscCreditBusiType.ORD_FL.getCode().equals(reqBo.getBusiType()) && FscCreditBusiCategory.ORD_PAY.getCode().equals(reqBo.getBusiCategory()))){
					// Rebate is updated for every ORD-type document and for ORD_FL documents only
					// when the category is ORD_PAY; other ORD_FL categories are recorded without
					// touching the configuration.
					fscPayConfigMapper.updateRebateAmount(reqBo.getPayConfigId(),busiAmount);
				}
			}else{
				// These categories must carry zero or a negative amount; a positive value such as
				// 50 is rejected, while 0 is accepted and recorded.
				if(busiAmount.compareTo(BigDecimal.ZERO) > 0){
					throw new PfscExtBusinessException("18000", "订单金额异常："+busiAmount);
				}
				// 当订单类型为订单下单或者核销失败恢复额度时给出校验 //规则三：可用余额 >= 生成订单金额，继续，否则返回异常
				if(FscCreditBusiType.ORD.getCode().equals(reqBo.getBusiType())
						&& (FscCreditBusiCategory.ORD_ADD.getCode().equals(reqBo.getBusiCategory())  || FscCreditBusiCategory.WRITE_OFF_FAIL.getCode().equals(reqBo.getBusiCategory())  )
						&& busiAmount.negate().add(usedAmount).compareTo(creditAmount) > 0 ){
					// Limit check only for ORD documents under ORD_ADD or WRITE_OFF_FAIL: with
					// credit 1000 and used 800, an amount of -300 gives 300 + 800 = 1100 > 1000
					// and fails, while -200 gives 1000 and passes.
					throw new PfscExtBusinessException("18000", "授信额度不足，剩余授信额度："+balanceAmount+"，当前订单金额："+busiAmount);
				}
				// 新增扣减或者恢复额度记录
				Long recordId = insertCreditRecord(reqBo, busiAmount, balanceAmount);
				// Record carries before = balance and after = balance + amount, as built in
				// insertCreditRecord.
				rspBo.setRecordId(recordId);
				// 订单类型更新返利金额
				if(FscCreditBusiType.ORD.getCode().equals(reqBo.getBusiType())){
					// Unlike the other branch, ORD_FL documents never update the rebate here, even
					// for the checked categories.
					fscPayConfigMapper.updateRebateAmount(reqBo.getPayConfigId(),busiAmount);
				}
			}
			// Runs after either branch, so the control status is recomputed from the amounts just
			// changed; a failed response from the control service becomes an exception here.
			dealCreditControl(reqBo.getPayConfigId());
		}else {
			// Reached for any configuration type other than EXT_ORG or DEF, before any insert.
			throw new PfscExtBusinessException("18000", "根据支付配置ID查询支付配置结果错误，不是单位支付配置");
		}
		return rspBo;
	}

	/**
	 * 功能描述：应付核销失败授信记录处理
	 */
	@Override
	public FscOrderCreditRecordWriteOffFailBusiRspBO dealOrderCreditRecordWriteOffFail(FscOrderCreditRecordWriteOffFailBusiReqBO reqBo) {
		// Only the order ID and amount are required; everything else is taken from the order's
		// ORD_ADD record.
		ValUtil.isEmpty(reqBo.getOrderId()).exception("订单ID不能为空");
		ValUtil.isEmpty(reqBo.getBusiAmount()).exception("交易金额不能为空");
		FscOrderCreditRecordWriteOffFailBusiRspBO rspBo = FscRu.success(FscOrderCreditRecordWriteOffFailBusiRspBO.class);
		// 查询订单下单记录
		FscCreditRecordPO fscCreditRecordOld = new FscCreditRecordPO();
		fscCreditRecordOld.setObjId(reqBo.getOrderId());
		fscCreditRecordOld.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
		// Looks up the ORD_ADD record by order ID alone, unlike dealOrderCreditRecord, which also
		// matches the order code.
		fscCreditRecordOld = fscCreditRecordMapper.getModelBy(fscCreditRecordOld);
		if (fscCreditRecordOld == null) {
			throw new PfscExtBusinessException("18000", "操作失败，订单下单授信扣减记录为空");
		}
		// 查询支付配置
		FscPayConfigPO fscPayConfigPo = new FscPayConfigPO();
		fscPayConfigPo.setPayConfigId(fscCreditRecordOld.getPayConfigId());
		fscPayConfigPo = fscPayConfigMapper.getModelBy(fscPayConfigPo);
		if (fscPayConfigPo == null) {
			throw new PfscExtBusinessException("18000", "根据支付配置ID查询支付配置为空");
		}
		// 当前机构为授信管控状态时不允许操作
		if(FscPayConfigControlStatus.RESTRICTED.getCode().equals(fscPayConfigPo.getCurrentOrgControlStatus())){
			// Unlike dealOrderCreditRecord, the restriction blocks this path regardless of the
			// order's document type.
			throw new PfscExtBusinessException("18000", "核销扣减授信失败，该机构当前为授信管控状态");
		}
		if(FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigPo.getPayConfigType()) || FscPayConfigType.DEF.getCode().equals(fscPayConfigPo.getPayConfigType())){
			if(!YesOrNo.YES.getCode().equals(fscPayConfigPo.getPayUsedPeriodFlag())){
				throw new PfscExtBusinessException("18000", "该支付配置未配置过授信,请检查配置后再使用授信");
			}
			BigDecimal busiAmount = reqBo.getBusiAmount();
			BigDecimal creditAmount = fscPayConfigPo.getCreditAmount();	// 授信金额
			BigDecimal usedAmount = Optional.ofNullable(fscPayConfigPo.getUsedAmount()).orElse(BigDecimal.ZERO);	// 已使用授信金额
			BigDecimal balanceAmount = Optional.ofNullable(fscPayConfigPo.getBalanceAmount()).orElse(BigDecimal.ZERO); // 剩余授信金额
			log.warn("应付核销失败授信额度使用记录.操作额度：{},总额度：{},已使用额度：{},剩余额度：{},配置主键：{},订单ID：{}",busiAmount,creditAmount,usedAmount,balanceAmount,fscPayConfigPo.getPayConfigId(),reqBo.getOrderId());
			// 规则一：授信额度获取返回，是否小于零-> 异常返回
			if(usedAmount.compareTo(BigDecimal.ZERO) < 0) {
				throw new PfscExtBusinessException("18000", "授信额度使用异常，已使用额度不能为负数");
			}
			// 规则二：授信额度不能为空
			if(null == creditAmount){
				throw new PfscExtBusinessException("18000", "授信额度为空");
			}
			// 新增核销失败恢复授信记录
			FscCreditRecordPO insertPo = new FscCreditRecordPO();
			// Record ID is taken from the global sequence before insert, so it can be returned
			// without reading the row back.
			insertPo.setRecordId(Sequence.getInstance().nextId());
			// 支付配置ID
			insertPo.setPayConfigId(fscCreditRecordOld.getPayConfigId());
			insertPo.setPurOrgId(fscCreditRecordOld.getPurOrgId());
			insertPo.setSupplierNo(fscCreditRecordOld.getSupplierNo());
			insertPo.setAccountId(fscCreditRecordOld.getAccountId());
			// 核销失败恢复授信为负数
			insertPo.setBusiAmount(busiAmount.negate());
			// Before and after use the configuration balance read above: balance 500 with request
			// amount 100 stores -100, before 500 and after 400.
			insertPo.setBusiBeforeAmount(balanceAmount);
			BigDecimal busiAfterAmount = balanceAmount.subtract(busiAmount);
			insertPo.setBusiAfterAmount(busiAfterAmount);
			insertPo.setObjId(reqBo.getOrderId());
			insertPo.setObjCode(fscCreditRecordOld.getObjCode());
			// The record is stored under the write-off failure category; type is copied from the
			// order-add record.
			insertPo.setBusiCategory(FscCreditBusiCategory.WRITE_OFF_FAIL.getCode());
			insertPo.setBusiType(fscCreditRecordOld.getBusiType());
			insertPo.setBusiModel(fscCreditRecordOld.getBusiModel());
			insertPo.setCreateTime(new Date());
			insertPo.setCreateUserId(reqBo.getUserId());
			insertPo.setCreateUserName(reqBo.getUsername());
			// Single insert; the record is written even when the update below is skipped because
			// the document type is not ORD.
			fscCreditRecordMapper.insert(insertPo);
			rspBo.setRecordId(insertPo.getRecordId());
			// 更新已使用额度和剩余授信额度
			if(FscCreditBusiType.ORD.getCode().equals(fscCreditRecordOld.getBusiType())){
				// Passes the request amount unnegated, and only for ORD-type orders; other types
				// get a record but no configuration change.
				fscPayConfigMapper.updateUsedAmount(fscPayConfigPo.getPayConfigId(),busiAmount);
			}
			return rspBo;
		}else {
			throw new PfscExtBusinessException("18000", "根据支付配置ID查询支付配置结果错误，不是单位支付配置");
		}
	}

	/**
	 * 功能描述：活动授信消耗使用
	 */
	@Override
	public FscActCreditRecordAddBusiRspBO dealActCreditRecord(FscActCreditRecordAddBusiReqBO reqBo) {
		// Starts as success with an empty ID list that collects one ID per user entry.
		FscActCreditRecordAddBusiRspBO rspBo = FscRu.success(FscActCreditRecordAddBusiRspBO.class);
		rspBo.setRecordIds(new ArrayList<>(1));
		// 查询支付配置信息
		FscPayConfigPO fscPayConfigPo = new FscPayConfigPO();
		// ACT_ADD finds the configuration by pay sub-type and sub-class; every other category
		// reuses the configuration ID stored on the activity's first ACT_ADD record.
		if(FscCreditBusiCategory.ACT_ADD.getCode().equals(reqBo.getBusiCategory())){
			fscPayConfigPo.setPaySubType(reqBo.getPaySubType());
			fscPayConfigPo.setPaySubClass(reqBo.getPaySubClass());
		}else{
			// 取活动新增记录的支付配置ID
			FscCreditRecordPO fscCreditRecordQry = new FscCreditRecordPO();
			fscCreditRecordQry.setObjId(reqBo.getActivityId());
			fscCreditRecordQry.setBusiCategory(FscCreditBusiCategory.ACT_ADD.getCode());
			List<FscCreditRecordPO> addActList = fscCreditRecordMapper.getList(fscCreditRecordQry);
			if(CollectionUtils.isEmpty(addActList)){
				throw new PfscExtBusinessException("18000", "未查询到活动授信使用记录");
			}
			fscPayConfigPo.setPayConfigId(addActList.get(0).getPayConfigId());
		}
		// Both lookups are further narrowed to the request's purchasing org and the FL business
		// type, so a stored configuration ID under a different org or type yields no match.
		fscPayConfigPo.setPayOrgId(reqBo.getPurOrgId());
		fscPayConfigPo.setPayBusiType(FscPayConfigBusiType.FL.getCode());
		fscPayConfigPo = fscPayConfigMapper.getModelBy(fscPayConfigPo);
		if (fscPayConfigPo == null) {
			throw new PfscExtBusinessException("18000", "查询支付配置为空");
		}
		if(FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigPo.getPayConfigType()) || FscPayConfigType.DEF.getCode().equals(fscPayConfigPo.getPayConfigType())){
			if(!YesOrNo.YES.getCode().equals(fscPayConfigPo.getPayUsedPeriodFlag())){
				throw new PfscExtBusinessException("18000", "该支付配置未配置过授信,请检查配置后再使用授信");
			}
			BigDecimal creditAmount = fscPayConfigPo.getCreditAmount();	// 授信金额
			BigDecimal usedAmount = Optional.ofNullable(fscPayConfigPo.getUsedAmount()).orElse(BigDecimal.ZERO);	// 已使用授信金额
			BigDecimal balanceAmount = Optional.ofNullable(fscPayConfigPo.getBalanceAmount()).orElse(BigDecimal.ZERO); // 剩余授信金额
			//  计算总操作额度
			BigDecimal beforeAmountAll = reqBo.getUserInfos().stream().map(FscActCreditRecordAddUserInfoBO::getBeforeAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
			BigDecimal afterAmountAll = reqBo.getUserInfos().stream().map(FscActCreditRecordAddUserInfoBO::getAfterAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
			// A positive total means the activity raised its amounts and so consumes credit; a
			// negative total gives credit back.
			BigDecimal busiAmountAll = afterAmountAll.subtract(beforeAmountAll);
			log.warn("活动授信额度使用记录.操作总额度：{},总额度：{},已使用额度：{},剩余额度：{},配置主键：{},活动ID：{}",busiAmountAll,creditAmount,usedAmount,balanceAmount,fscPayConfigPo.getPayConfigId(),reqBo.getActivityId());
			// 规则一：授信额度获取返回，是否小于零-> 异常返回
			if(null == creditAmount) {
				throw new PfscExtBusinessException("18000", "授信额度为空");
			}
			if( usedAmount.compareTo(BigDecimal.ZERO) < 0 ) {
				throw new PfscExtBusinessException("18000", "授信额度使用异常，已使用额度不能为负数");
			}
			// Uses the absolute used amount: with credit 1000, used 900 and a total of 150, 150 +
			// 900 = 1050 > 1000 and the call fails; a negative total always lowers the left side.
			if( busiAmountAll.add(usedAmount.abs()).compareTo(creditAmount) > 0 ) {
				throw new PfscExtBusinessException("18000", "您的授信额度已用完，无法添加活动积分");
			}
			// 生成授信记录
			List<FscCreditRecordPO> recordList = new ArrayList<>(reqBo.getUserInfos().size());
			// Running balance, starting at the configuration balance and moved by each user's
			// amount in list order, so each record's after value is the next one's before.
			BigDecimal balanceAmountUsed = balanceAmount.add(BigDecimal.ZERO);
			for (FscActCreditRecordAddUserInfoBO userInfo : reqBo.getUserInfos()) {
				// Per-user amount has the opposite sign of the total: before 10 and after 50 gives
				// -40, moving a running balance of 500 to 460.
				BigDecimal busiAmount = userInfo.getBeforeAmount().subtract(userInfo.getAfterAmount());
				FscCreditRecordPO insertPo = new FscCreditRecordPO();
				insertPo.setRecordId(Sequence.getInstance().nextId());
				// 支付配置ID
				insertPo.setPayConfigId(fscPayConfigPo.getPayConfigId());
				insertPo.setPurOrgId(reqBo.getPurOrgId());
				insertPo.setPurCompanyId(reqBo.getPurCompanyId());
				// Activity records are stored with supplier number 0, since they are not tied to a
				// supplier.
				insertPo.setSupplierNo(0L);
				insertPo.setAccountId(reqBo.getAccountId());
				insertPo.setBusiAmount(busiAmount);
				insertPo.setBusiBeforeAmount(balanceAmountUsed);
				balanceAmountUsed = balanceAmountUsed.add(busiAmount);
				insertPo.setBusiAfterAmount(balanceAmountUsed);
				insertPo.setObjId(reqBo.getActivityId());
				insertPo.setObjCode(reqBo.getActivityNo());
				insertPo.setBusiCategory(reqBo.getBusiCategory());
				insertPo.setBusiType(FscCreditBusiType.ACT.getCode());
				insertPo.setBusiModel(reqBo.getBusiModel());
				insertPo.setActUserId(userInfo.getActUserId());
				insertPo.setActUserName(userInfo.getActUserName());
				insertPo.setCreateTime(new Date());
				insertPo.setCreateUserId(reqBo.getUserId());
				insertPo.setCreateUserName(reqBo.getUsername());
				recordList.add(insertPo);
				rspBo.getRecordIds().add(insertPo.getRecordId());
			}
			// Inserted in chunks of 50 rows per insertBatch call; the record IDs were already
			// added to the response above.
			List<List<FscCreditRecordPO>> subRecordList = ListUtil.batchList(recordList, 50);
			for (List<FscCreditRecordPO> recordPos : subRecordList) {
				fscCreditRecordMapper.insertBatch(recordPos);
			}
			// 更新配额表的已使用额度和剩余授信额度
			if(BigDecimal.ZERO.compareTo(busiAmountAll) != 0){
				fscPayConfigMapper.updateUsedAmount(fscPayConfigPo.getPayConfigId(),busiAmountAll);
				dealCreditControl(fscPayConfigPo.getPayConfigId());
			}
		}else {
			throw new PfscExtBusinessException("18000", "查询支付配置结果错误，不是单位支付配置");
		}
		return rspBo;
	}

	/**
	 * 订单回款核销扣减授信
	 */
	@Override
	public FscOrderCreditRecordPayBusiRspBO dealOrderCreditRecordPay(FscOrderCreditRecordPayBusiReqBO reqBo) {
		// An empty or null list is rejected before any lookup; an item without an order code fails
		// the whole request, not just that item.
		if(CollectionUtils.isEmpty(reqBo.getCreditRecordList())){
			throw new PfscExtBusinessException("18000", "付款订单集合为空");
		}
		// The set removes duplicate codes for the lookup only; the request list itself is walked
		// in full, so repeated orders are each processed.
		Set<String> objCodeSet = new HashSet<>();
		for (FscOrderCreditRecordPayInfoBO payInfoBo : reqBo.getCreditRecordList()) {
			if(!StringUtils.hasText(payInfoBo.getOrderCode())){
				throw new PfscExtBusinessException("18000", "付款订单集合的订单编号不能为空");
			}
			objCodeSet.add(payInfoBo.getOrderCode());
		}
		// 根据订单编号查询授信已使用的记录
		Map<String, List<FscCreditRecordPO>> mapCreditRecord =  mapCreditRecord(objCodeSet);
		List<FscOrderCreditRecordPayInfoBO> insertPayInfoBoList = new ArrayList<>();
		List<FscExtInterLogBatchAddInfoBO> logList = new ArrayList<>();
		List<FscCreditRecordPO> insertCreditRecordList = new ArrayList<>();
		List<Long> recordIds = new ArrayList<>();
		// Shared timestamp for every log entry and record built in this call.
		Date nowTime = new Date();
		for (FscOrderCreditRecordPayInfoBO payInfoBo : reqBo.getCreditRecordList()) {
			String orderCode = payInfoBo.getOrderCode();
			List<FscCreditRecordPO> orderAddRecordPos = mapCreditRecord.get(orderCode);
			// An order with no ORD_ADD record is logged and skipped; it does not fail the rest of
			// the batch.
			if(CollectionUtils.isEmpty(orderAddRecordPos)){
				// 日志记录授信失败
				logList.add(initLogPo(payInfoBo.getOrderId(),payInfoBo.getOrderId(), payInfoBo.getOrderCode(),reqBo.getInterCode(),reqBo.getUserId() + "",
						nowTime,JSON.toJSONString(payInfoBo),"","回款核销失败，应付对应下单扣减授信记录为空，不退授信"));
				continue;
			}
			FscCreditRecordPO fscCreditRecordOld = orderAddRecordPos.get(0);
			// Duplicate checks apply only to ORD_PAY items; other categories go straight to the
			// insert list.
			if(FscCreditBusiCategory.ORD_PAY.getCode().equals(payInfoBo.getBusiCategory())){
				// 查询订单已有的付款记录
				FscCreditRecordPO fscCreditRecordPayQry = new FscCreditRecordPO();
				fscCreditRecordPayQry.setObjId(payInfoBo.getOrderId());
				fscCreditRecordPayQry.setObjCode(payInfoBo.getOrderCode());
				fscCreditRecordPayQry.setBusiCategory(FscCreditBusiCategory.ORD_PAY.getCode());
				// Reads pay records per item, using the same inspection and amount rules as
				// dealOrderCreditRecord, with a skipped item logged rather than returned.
				List<FscCreditRecordPO> payList = fscCreditRecordMapper.getList(fscCreditRecordPayQry);
				if(CollUtil.isNotEmpty(payList)){
					// 有验收单明细ID：根据订单id和验收单id匹配判断
					if(null != payInfoBo.getInspectionId() && 0 != payInfoBo.getInspectionId()){
						long count = payList.stream().filter(i -> null != i.getInspectionId() && payInfoBo.getInspectionId().equals(i.getInspectionId())).count();
						if(count > 0 ){

							String respDesc = "回款核销失败,验收单付款记录已存在，本记录不入库orderId:" + payInfoBo.getOrderId()+".inspectionId:"+payInfoBo.getInspectionId();
							logList.add(initLogPo(payInfoBo.getOrderId(),payInfoBo.getOrderId(), payInfoBo.getOrderCode(),reqBo.getInterCode(),reqBo.getUserId() + "",
									nowTime,JSON.toJSONString(payInfoBo),"",respDesc));
							continue;
						}
					} else {
						// 已付款金额达到下单扣减金额时本记录不入库
						BigDecimal ordAddAmt = fscCreditRecordOld.getBusiAmount().abs();
						BigDecimal ordPayAmt = payList.stream().map(FscCreditRecordPO::getBusiAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO,BigDecimal::add).abs();
						if(ordPayAmt.compareTo(ordAddAmt) >= 0){
							String respDesc = "回款核销失败,订单付款金额:"+ordPayAmt+"，本记录不入库orderId:" + payInfoBo.getOrderId();
							logList.add(initLogPo(payInfoBo.getOrderId(),payInfoBo.getOrderId(), payInfoBo.getOrderCode(),reqBo.getInterCode(),reqBo.getUserId() + "",
									nowTime,JSON.toJSONString(payInfoBo),"",respDesc));
							continue;
						}
					}
				}
			}

			// Fills the item in place from the ORD_ADD record; its amount, category, pay apply
			// code and remark stay as sent.
			payInfoBo.setAccountId(fscCreditRecordOld.getAccountId());
			payInfoBo.setPayConfigId(fscCreditRecordOld.getPayConfigId());
			payInfoBo.setPurOrgId(fscCreditRecordOld.getPurOrgId());
			payInfoBo.setPurCompanyId(fscCreditRecordOld.getPurCompanyId());
			payInfoBo.setSupplierNo(fscCreditRecordOld.getSupplierNo());
			payInfoBo.setSupplierName(fscCreditRecordOld.getSupplierName());
			payInfoBo.setBusiModel(fscCreditRecordOld.getBusiModel());
			payInfoBo.setBusiType(fscCreditRecordOld.getBusiType());
			insertPayInfoBoList.add(payInfoBo);
		}
		// 获取配置ID对应的支付配置(取订单记录中的)
		if(!CollectionUtils.isEmpty(insertPayInfoBoList)){
			// Loads every configuration referenced by the surviving items in batched queries,
			// keyed by configuration ID.
			Map<Long, FscPayConfigPO> mapPayConfigPo = mapPayConfigPo(insertPayInfoBoList);
			// Groups items per configuration so each configuration gets one rebate update and one
			// chained balance sequence.
			Map<Long, List<FscOrderCreditRecordPayInfoBO>> mapOrderCreditRecordPayInfo = insertPayInfoBoList.stream().collect(Collectors.groupingBy(FscOrderCreditRecordPayInfoBO::getPayConfigId));
			for (Map.Entry<Long, List<FscOrderCreditRecordPayInfoBO>> entry : mapOrderCreditRecordPayInfo.entrySet()) {
				Long payConfigId = entry.getKey();
				List<FscOrderCreditRecordPayInfoBO> payInfoList = entry.getValue();
				FscPayConfigPO fscPayConfigPo = mapPayConfigPo.get(payConfigId);
				if(fscPayConfigPo == null){
					throw new PfscExtBusinessException("18000","支付配置查询为空" + payConfigId);
				}
				// Sum of the group's item amounts, skipping nulls; a zero sum skips the rebate
				// update but records are still built.
				BigDecimal busiAmount = payInfoList.stream().map(FscOrderCreditRecordPayInfoBO::getBusiAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
				// 更新单位支付配置的返利金额
				if(BigDecimal.ZERO.compareTo(busiAmount) != 0){
					// More than one updated row throws; zero rows is not treated as an error.
					int count = fscPayConfigMapper.updateRebateAmount(payConfigId,busiAmount);
					if(count > 1) {
						throw new PfscExtBusinessException("18000","支付配置更新授信额度异常，count:"+count+".payConfigId:"+payConfigId);
					}
				}
				// Balance comes from the configuration as read before the rebate update, then is
				// chained: items of 100 and -30 on balance 500 give 500→600 and 600→570.
				BigDecimal balanceAmount = Optional.ofNullable(fscPayConfigPo.getBalanceAmount()).orElse(BigDecimal.ZERO);
				for (FscOrderCreditRecordPayInfoBO fscOrderCreditRecordPayInfoBo : payInfoList) {
					FscCreditRecordPO insertPo = new FscCreditRecordPO();
					insertPo.setRecordId(Sequence.getInstance().nextId());
					// 支付配置ID
					insertPo.setPayConfigId(payConfigId);
					insertPo.setPurOrgId(fscOrderCreditRecordPayInfoBo.getPurOrgId());
					insertPo.setPurCompanyId(fscOrderCreditRecordPayInfoBo.getPurCompanyId());
					insertPo.setSupplierNo(fscOrderCreditRecordPayInfoBo.getSupplierNo());
					insertPo.setSupplierName(fscOrderCreditRecordPayInfoBo.getSupplierName());
					insertPo.setAccountId(fscOrderCreditRecordPayInfoBo.getAccountId());
					insertPo.setBusiAmount(fscOrderCreditRecordPayInfoBo.getBusiAmount());
					// 操作前金额
					insertPo.setBusiBeforeAmount(balanceAmount);
					// A null item amount counts as zero, so that record's before and after are
					// equal.
					balanceAmount = balanceAmount.add(Optional.ofNullable(insertPo.getBusiAmount()).orElse(BigDecimal.ZERO));
					insertPo.setBusiAfterAmount(balanceAmount);
					insertPo.setObjId(fscOrderCreditRecordPayInfoBo.getOrderId());
					insertPo.setObjCode(fscOrderCreditRecordPayInfoBo.getOrderCode());
					insertPo.setBusiCategory(fscOrderCreditRecordPayInfoBo.getBusiCategory());
					insertPo.setBusiType(fscOrderCreditRecordPayInfoBo.getBusiType());
					insertPo.setBusiModel(fscOrderCreditRecordPayInfoBo.getBusiModel());
					insertPo.setPayApplyCode(fscOrderCreditRecordPayInfoBo.getPayApplyCode());
					insertPo.setCreateTime(nowTime);
					insertPo.setCreateUserId(reqBo.getUserId());
					insertPo.setCreateUserName(reqBo.getUsername());
					insertPo.setRemark(fscOrderCreditRecordPayInfoBo.getRemark());
					insertCreditRecordList.add(insertPo);
					recordIds.add(insertPo.getRecordId());
				}
			}
		}
		// Logs are saved before the credit records are inserted and in their own transaction, so
		// they persist even if an insert later fails.
		if(!CollectionUtils.isEmpty(logList)){
			saveLog(logList);
		}
		// Inserted in chunks of 50 rows per insertBatch call.
		if(!CollectionUtils.isEmpty(insertCreditRecordList)){
			for (List<FscCreditRecordPO> subList : ListUtil.batchList(insertCreditRecordList, 50)) {
				fscCreditRecordMapper.insertBatch(subList);
			}
		}
		// Record IDs cover only items that were inserted; skipped or unmatched orders appear only
		// in the log.
		FscOrderCreditRecordPayBusiRspBO rspBo = FscRu.success(FscOrderCreditRecordPayBusiRspBO.class);
		rspBo.setRecordIds(recordIds);
		return rspBo;
	}

	/**
	 * 支付配置
	 */
	private Map<Long, FscPayConfigPO> mapPayConfigPo(List<FscOrderCreditRecordPayInfoBO> insertPayInfoBoList) {
		Map<Long, FscPayConfigPO> mapPayConfig = new HashMap<>();
		// Null IDs are dropped and duplicates removed before the batched queries.
		List<Long> payConfigIdList = insertPayInfoBoList.stream().map(FscOrderCreditRecordPayInfoBO::getPayConfigId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
		for (List<Long> subList : ListUtil.batchList(payConfigIdList)) {
			FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
			fscPayConfigQry.setPayConfigIdList(subList);
			List<FscPayConfigPO> list = fscPayConfigMapper.getList(fscPayConfigQry);
			if(!CollectionUtils.isEmpty(list)){
				// Rows are keyed by configuration ID; the merge function keeps the entry already
				// in the map, so the first row seen wins when an ID repeats.
				mapPayConfig.putAll(list.stream().collect(Collectors.toMap(FscPayConfigPO::getPayConfigId, Function.identity(), (cur, old) -> cur)));
			}
		}
		return mapPayConfig;
	}

	/**
	 * 构建操作日志
	 */
	private FscExtInterLogBatchAddInfoBO initLogPo(Long orderId, Long objId, String objCode, String interCode,String createLoginId, Date nowTime,
										String reqJson, String rspJson, String errDetail) {
		// Builds one failed-call log entry; every caller passes the order ID as both orderId and
		// objId.
		FscExtInterLogBatchAddInfoBO logItemInfoBo = new FscExtInterLogBatchAddInfoBO();
		logItemInfoBo.setObjId(objId);
		logItemInfoBo.setObjCode(objCode);
		logItemInfoBo.setObjType(FscConstants.FscExtInterLogObjType.PAY_CREDIT_BACK);
		logItemInfoBo.setOrderId(orderId);
		// Sequence, flow flag and call count are fixed values rather than real call data.
		logItemInfoBo.setInterSn("1");
		logItemInfoBo.setInterCode(interCode);
		logItemInfoBo.setFlowFlag(1);
		logItemInfoBo.setInContent(reqJson);
		logItemInfoBo.setOutContent(rspJson);
		logItemInfoBo.setCallCount(0);
		logItemInfoBo.setCallTime(nowTime);
		logItemInfoBo.setRetTime(nowTime);
		// Call state and error code are both set to the same "18000" code that the business
		// exceptions in this class use.
		logItemInfoBo.setCallState("18000");
		logItemInfoBo.setErrCode("18000");
		logItemInfoBo.setErrDetail(errDetail);

		// Creation time is taken fresh here, separate from the nowTime passed in for call and
		// return time.
		logItemInfoBo.setCreateTime(new Date());
		logItemInfoBo.setCreateLoginId(createLoginId);
		return logItemInfoBo;
	}

	/**
	 * 订单信息
	 */
	private Map<String, List<FscCreditRecordPO>> mapCreditRecord(Set<String> objCodeSet) {
		// Empty input returns an empty map without querying.
		Map<String, List<FscCreditRecordPO>> mapCreditRecord = new HashMap<>();
		List<String> objCodeList = new ArrayList<>(objCodeSet);
		if(!CollectionUtils.isEmpty(objCodeList)){
			for (List<String> subList : ListUtil.batchList(objCodeList)) {
				FscCreditRecordPO fscCreditRecordQry = new FscCreditRecordPO();
				fscCreditRecordQry.setObjCodeList(subList);
				// Only ORD_ADD records are loaded, matching the record that
				// dealOrderCreditRecordPay treats as the order's source.
				fscCreditRecordQry.setBusiCategory(FscCreditBusiCategory.ORD_ADD.getCode());
				List<FscCreditRecordPO> recordPos = fscCreditRecordMapper.getList(fscCreditRecordQry);
				if(!CollectionUtils.isEmpty(recordPos)){
					// Each batch holds distinct codes, so putAll never replaces a group from an
					// earlier batch; list order within a group decides which record get(0)
					// returns.
					mapCreditRecord.putAll(recordPos.stream().collect(Collectors.groupingBy(FscCreditRecordPO::getObjCode)));
				}
			}
		}
		return mapCreditRecord;
	}

	/**
	 * 保存操作日志
	 */
	private void saveLog(List<FscExtInterLogBatchAddInfoBO> logList){
		// REQUIRES_NEW suspends any surrounding transaction, so the log is committed or rolled
		// back independently of the caller.
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
		try {
			FscExtInterLogBatchAddAtomReqBO logAtomReqBo = new FscExtInterLogBatchAddAtomReqBO();
			logAtomReqBo.setInfoList(logList);
			fscExtInterLogAtomService.dealFscExtInterLogBatchAdd(logAtomReqBo);
			dataSourceTransactionManager.commit(status);
		} catch (Exception e) {
			// A log failure is only logged and rolled back; the exception is not rethrown, so the
			// calling operation goes on as if the log had been saved.
			log.error("新增日志异常：{}", e.toString());
			dataSourceTransactionManager.rollback(status);
		}
	}

	private void dealCreditControl(Long payConfigId) {
		// Asks the control service to recompute the status for one configuration, after its
		// amounts have changed.
		FscCreditControlBusiReqBO reqBo = new FscCreditControlBusiReqBO();
		reqBo.setPayConfigId(payConfigId);
		FscCreditControlBusiRspBO rspBo = fscCreditControlBusiService.dealCreditControl(reqBo);
		// A failed response code is rethrown as an exception with the service's own code and
		// description, so the caller cannot return success after it.
		if(FscRu.isFailed(rspBo.getRespCode())){
			throw new PfscExtBusinessException(rspBo.getRespCode(), "更新授信管控状态异常："+rspBo.getRespDesc());
		}
	}

	/**
	 * @param reqBo         请求参数
	 * @param busiAmount    操作额度
	 * @param balanceAmount 操作前金额
	 * @return 记录主键
	 */
	private Long insertCreditRecord(FscOrderCreditRecordBusiReqBO reqBo, BigDecimal busiAmount, BigDecimal balanceAmount) {
		// Shared insert for dealOrderCreditRecord; it writes the row only and leaves all
		// configuration updates to the caller.
		FscCreditRecordPO insertPo = new FscCreditRecordPO();
		insertPo.setRecordId(Sequence.getInstance().nextId());
		// 支付配置ID
		insertPo.setPayConfigId(reqBo.getPayConfigId());
		insertPo.setPurOrgId(reqBo.getPurOrgId());
		insertPo.setPurCompanyId(reqBo.getPurCompanyId());
		insertPo.setSupplierNo(reqBo.getSupplierNo());
		insertPo.setSupplierName(reqBo.getSupplierName());
		insertPo.setAccountId(reqBo.getAccountId());
		insertPo.setBusiAmount(busiAmount);
		// 操作前金额
		insertPo.setBusiBeforeAmount(balanceAmount);
		// After amount is before plus the signed amount: balance 500 with -200 gives 300, and a
		// cancel of +200 on 300 gives 500.
		insertPo.setBusiAfterAmount(balanceAmount.add(busiAmount));
		insertPo.setObjId(reqBo.getOrderId());
		insertPo.setObjCode(reqBo.getOrderCode());
		insertPo.setBusiCategory(reqBo.getBusiCategory());
		insertPo.setBusiType(reqBo.getBusiType());
		insertPo.setBusiModel(reqBo.getBusiModel());
		insertPo.setPayApplyCode(reqBo.getPayApplyCode());
		insertPo.setCreateTime(new Date());
		insertPo.setCreateUserId(reqBo.getUserId());
		insertPo.setCreateUserName(reqBo.getUsername());
		insertPo.setRemark(reqBo.getRemark());
		// Record ID was set from the sequence above, so the returned value does not depend on the
		// mapper filling in a generated key.
		fscCreditRecordMapper.insert(insertPo);
		return insertPo.getRecordId();
	}

}
