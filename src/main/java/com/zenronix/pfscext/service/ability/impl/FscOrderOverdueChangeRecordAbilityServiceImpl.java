/*
 * Handles a REST call that logs a change to an acceptance order's overdue penalty and then applies
 * it. The request is first saved as a record through the inspection record service and then
 * checked against its stored pay configuration. Change reason 4 only publishes an MQ message to
 * recount the user's overdue orders. Other reasons update the pay configuration's overdue fields,
 * run credit control if that update succeeds, and publish the same message for reasons 1 and 2.
 * The outcome code and remark are then written back onto the same record by a second save call
 * that carries the record id from the first.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.ability.FscOrderOverdueChangeRecordAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscOrderOverdueChangeRecordAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderOverdueChangeRecordAbilityRspBO;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.service.busi.FscCreditControlBusiService;
import com.zenronix.pfscext.service.busi.FscOrderOverdueInspectionRecordBusiService;
import com.zenronix.pfscext.service.busi.FscPayConfigSaveBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserInspectionBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderOverdueInspectionRecordAddBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscOrderOverdueInspectionRecordAddBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigUpdateOverdueBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigUpdateOverdueBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;

import java.util.Arrays;
import java.util.Optional;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述：订单验收单违约金变更记录
 *
 */
@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderOverdueChangeRecordAbilityService"})
public class FscOrderOverdueChangeRecordAbilityServiceImpl implements FscOrderOverdueChangeRecordAbilityService {

	private static final Logger log = LoggerFactory.getLogger(FscOrderOverdueChangeRecordAbilityServiceImpl.class);

	@Resource
	private FscPayConfigMapper fscPayConfigMapper;

	@Resource
	private FscPayConfigSaveBusiService fscPayConfigSaveBusiService;

	@Resource
	private FscCreditControlBusiService fscCreditControlBusiService;

	@Resource
	private FscOrderOverdueInspectionRecordBusiService fscOrderOverdueInspectionRecordBusiService;

	// Producer used only by updateUserOverdueOrderNum; topic and tag below fall back to
	// FSC_CREDIT_CONTROL_USER_TOPIC and "*" when the properties are not set.
	@Resource(name = "fscCreditControlUserProvider")
	private ProxyMessageProducer fscCreditControlUserProvider;
	@Value("${FSC_CREDIT_CONTROL_USER_TOPIC:FSC_CREDIT_CONTROL_USER_TOPIC}")
	private String FSC_CREDIT_CONTROL_USER_TOPIC;
	@Value("${FSC_CREDIT_CONTROL_USER_TAG:*}")
	private String FSC_CREDIT_CONTROL_USER_TAG;

	@PostMapping("dealOrderOverdueChangeRecord")
	@Override
	public FscOrderOverdueChangeRecordAbilityRspBO dealOrderOverdueChangeRecord(@RequestBody FscOrderOverdueChangeRecordAbilityReqBO reqBo) {

		// The response starts as a success and is overwritten only where a step fails, so a
		// request that passes every step returns the values FscRu.success put in.
		FscOrderOverdueChangeRecordAbilityRspBO rspBo = FscRu.success(FscOrderOverdueChangeRecordAbilityRspBO.class);

		// 记录
		FscOrderOverdueInspectionRecordAddBusiReqBO busiReqBo = FscRu.js(reqBo, FscOrderOverdueInspectionRecordAddBusiReqBO.class);
		// The record's creator is the calling user from the request.
		busiReqBo.setCreateUserId(reqBo.getUserId());
		busiReqBo.setCreateUserName(reqBo.getUsername());
		FscOrderOverdueInspectionRecordAddBusiRspBO busiRspBo = fscOrderOverdueInspectionRecordBusiService.dealOrderOverdueInspectionRecordSave(busiReqBo);
		// If this first save fails nothing else runs: no validation, no pay configuration update,
		// no MQ message and no outcome update on the record.
		if(FscRu.isFailed(busiRspBo.getRespCode())){
			log.error("订单中心验收单违约金变更记录新增失败：{}", JSON.toJSONString(busiRspBo));
			rspBo.setRespCode(busiRspBo.getRespCode());
			rspBo.setRespDesc("订单中心验收单违约金变更记录新增失败");
			return rspBo;
		}

		// Carries only the new record's id plus outcome fields, so the second save targets the
		// record just created; every branch below overwrites these default values.
		FscOrderOverdueInspectionRecordAddBusiReqBO updateRemarkReqBo = new FscOrderOverdueInspectionRecordAddBusiReqBO();
		updateRemarkReqBo.setRecordId(busiRspBo.getRecordId());
		updateRemarkReqBo.setDealCode("0000");
		updateRemarkReqBo.setRemark("成功");

		// 参数校验
		String error = parameterVerification(reqBo);
		// A null result means every check passed; otherwise it is the message of the first check
		// that failed.
		if(error == null){
			// 变更原因为4时只异步更新逾期订单数量，不更新支付配置
			if("4".equals(reqBo.getChangeReason())){

				// 异步更新订单逾期数量
				updateUserOverdueOrderNum(reqBo.getInspectionId(), reqBo.getOrderCode());

				// Success is recorded once the send is attempted; a failed MQ send is only logged
				// inside updateUserOverdueOrderNum, so the record still reads as handled.
				updateRemarkReqBo.setDealCode("0000");
				updateRemarkReqBo.setRemark("异步更新验收单违约金");
				rspBo.setRespCode("0000");
				rspBo.setRespDesc("0000");
			}else{
				FscPayConfigUpdateOverdueBusiReqBO overdueBusiReqBo = new FscPayConfigUpdateOverdueBusiReqBO();
				overdueBusiReqBo.setUserId(reqBo.getUserId());
				overdueBusiReqBo.setUsername(reqBo.getUsername());
				overdueBusiReqBo.setPayConfigId(reqBo.getPayConfigId());
				overdueBusiReqBo.setOrderId(reqBo.getOrderId());
				overdueBusiReqBo.setInspectionId(reqBo.getInspectionId());
				overdueBusiReqBo.setOverdueRatio(reqBo.getOverdueRatio());
				overdueBusiReqBo.setOverdueAmount(reqBo.getOverdueAmount());
				overdueBusiReqBo.setOverdueIndex(reqBo.getOverdueIndex());
				overdueBusiReqBo.setPenaltyAmount(reqBo.getPenaltyAmount());
				overdueBusiReqBo.setChangeReason(reqBo.getChangeReason());
				FscPayConfigUpdateOverdueBusiRspBO overdueBusiRspBo = fscPayConfigSaveBusiService.dealPayConfigUpdateOverdue(overdueBusiReqBo);

				// The record first takes the pay configuration update result and the old overdue
				// amount it reports; a successful update is then overwritten below by the credit
				// control result.
				updateRemarkReqBo.setDealCode(overdueBusiRspBo.getRespCode());
				updateRemarkReqBo.setRemark(overdueBusiRspBo.getRespDesc());
				updateRemarkReqBo.setOldOverdueAmount(overdueBusiRspBo.getOldOverdueAmount());

				if(FscRu.isSuccess(overdueBusiRspBo.getRespCode())){
					// 手动触发授信管控
					FscCreditControlBusiReqBO fscCreditControlBusiReqBo = new FscCreditControlBusiReqBO();
					fscCreditControlBusiReqBo.setPayConfigId(reqBo.getPayConfigId());
					FscCreditControlBusiRspBO fscCreditControlBusiRspBo =  fscCreditControlBusiService.dealCreditControl(fscCreditControlBusiReqBo);

					updateRemarkReqBo.setDealCode(fscCreditControlBusiRspBo.getRespCode());
					// A null description from credit control is replaced with placeholder text so
					// the remark is never null here.
					updateRemarkReqBo.setRemark(Optional.ofNullable(fscCreditControlBusiRspBo.getRespDesc()).orElse("fscCreditControlBusiRspBo.respDesc is null"));

					// A credit control failure is passed to the caller, while the pay
					// configuration update that succeeded above is left as it is by this method.
					if(FscRu.isFailed(fscCreditControlBusiRspBo.getRespCode())){
						log.error("订单中心验收单违约金变更记录新增失败，更新授信管控状态异常："+fscCreditControlBusiRspBo.getRespDesc());
						rspBo.setRespCode(fscCreditControlBusiRspBo.getRespCode());
						rspBo.setRespDesc(fscCreditControlBusiRspBo.getRespDesc());
					}
				} else {

					updateRemarkReqBo.setDealCode(overdueBusiRspBo.getRespCode());
					// The failure description is cut to its first 1000 characters for the remark,
					// while the response keeps the full text.
					updateRemarkReqBo.setRemark(Optional.ofNullable(StrUtil.subPre(overdueBusiRspBo.getRespDesc(), 1000)).orElse("overdueBusiRspBo.respDesc is null"));

					rspBo.setRespCode(overdueBusiRspBo.getRespCode());
					rspBo.setRespDesc(overdueBusiRspBo.getRespDesc());
				}
				// 变更原因为1、2时异步更新逾期订单数量
				if(Arrays.asList("1", "2").contains(reqBo.getChangeReason())){
					// Sent for reasons 1 and 2 whether or not the update or credit control
					// succeeded; reason 3 sends no message.
					updateUserOverdueOrderNum(reqBo.getInspectionId(), reqBo.getOrderCode());
				}
			}
		}else {
			log.error("订单中心验收单违约金变更记录参数错误：{}.", error);
			updateRemarkReqBo.setDealCode("0001");
			updateRemarkReqBo.setRemark(error);
			rspBo.setRespCode("0001");
			rspBo.setRespDesc("入参校验不通过：" + error);
			// Only the validation failure branch returns the record id to the caller.
			rspBo.setRecordId(busiRspBo.getRecordId());
		}

		// Caps the remark at 2000 characters before it is stored.
		updateRemarkReqBo.setRemark(StrUtil.subPre(updateRemarkReqBo.getRemark(), 2000));

		FscOrderOverdueInspectionRecordAddBusiRspBO updateRemarkRspBo = fscOrderOverdueInspectionRecordBusiService.dealOrderOverdueInspectionRecordSave(updateRemarkReqBo);
		// A failed outcome update overrides whatever code was set before, including success.
		if(FscRu.isFailed(updateRemarkRspBo.getRespCode())){
			rspBo.setRespCode(updateRemarkRspBo.getRespCode());
			rspBo.setRespDesc(updateRemarkRspBo.getRespDesc());
		}

		return rspBo;
	}

	/**
	 * MQ 异步更新订单逾期数量
	 */
	private void updateUserOverdueOrderNum(Long inspectionId, String orderCode){
		// Without an inspection id nothing is sent and the caller is not told.
		if(inspectionId == null){
			log.error("验收单ID为空");
			return;
		}
		FscCreditControlUserInspectionBusiReqBO busiReqBo = new FscCreditControlUserInspectionBusiReqBO();
		busiReqBo.setInspectionId(inspectionId);
		busiReqBo.setOrderCode(orderCode);
		// The message body is a JSON object whose type field is TYPE_CONTROL_USER_INSPECTION and
		// whose busiReqBo field holds the inspection id and order code.
		JSONObject data = new JSONObject();
		data.put("type", "TYPE_CONTROL_USER_INSPECTION");
		data.put("busiReqBo", busiReqBo);

		ProxySendResult sendResult = fscCreditControlUserProvider.send(new ProxyMessage(FSC_CREDIT_CONTROL_USER_TOPIC, FSC_CREDIT_CONTROL_USER_TAG, data.toJSONString()));

		// Only the status SEND_OK counts as sent; any other status is logged, with no retry and no
		// exception.
		if(!"SEND_OK".equals(sendResult.getStatus())){
			log.error("异步更新订单逾期数量失败，MQ发送失败.inspectionId:{}.orderCode:{}", inspectionId, orderCode);
		}
	}

	// Returns the first failing check's message, or null when all pass. Reason 3 needs
	// overdueAmount, overdueIndex and penaltyAmount; reason 4 needs only inspectionId; any other
	// reason needs purOrgId, inspectionId and overdueAmount. For example, reason "1" with no
	// purOrgId returns the purOrgId message before the database is queried.
	private String parameterVerification(FscOrderOverdueChangeRecordAbilityReqBO reqBo){
		if(reqBo.getPayConfigId() == null){
			return "入参[payConfigId]为空";
		}
		if(reqBo.getChangeReason() == null){
			return "入参[changeReason]为空";
		}
		if("3".equals(reqBo.getChangeReason())){
			if(reqBo.getOverdueAmount() == null){
				return "支付配置更新入参[overdueAmount]为空";
			} else if(reqBo.getOverdueIndex() == null){
				return "支付配置更新入参[overdueIndex]为空";
			} else if(reqBo.getPenaltyAmount() == null){
				return "支付配置更新入参[penaltyAmount]为空";
			}
		}else if("4".equals(reqBo.getChangeReason())) {
			if(reqBo.getInspectionId() == null){
				return "入参[inspectionId]为空";
			}

		}
		else{
			if(reqBo.getPurOrgId() == null){
				return "入参[purOrgId]为空";
			}else if(reqBo.getInspectionId() == null){
				return "入参[inspectionId]为空";
			}else if(reqBo.getOverdueAmount() == null){
				return "入参[overdueAmount]为空";
			}else if(reqBo.getOverdueAmount() == null && reqBo.getOverdueRatio() == null && reqBo.getOverdueIndex() == null && reqBo.getPenaltyAmount() == null){
				return "入参中被更新字段全为null";
			}
		}
		FscPayConfigPO fscPayConfigPo = new FscPayConfigPO();
		fscPayConfigPo.setPayConfigId(reqBo.getPayConfigId());
		// The configuration lookup runs for every reason, including 4, so even a recount-only
		// request needs an existing configuration.
		fscPayConfigPo = fscPayConfigMapper.getModelBy(fscPayConfigPo);
		if(fscPayConfigPo == null){
			return "支付配置查询为空";
		}
		// The configuration must be of type EXT_ORG or DEF and have payUsedPeriodFlag set to YES.
		if(!Arrays.asList(FscPayConfigType.EXT_ORG.getCode(), FscPayConfigType.DEF.getCode()).contains(fscPayConfigPo.getPayConfigType())){
			return "支付配置查询结果错误，不是单位支付配置";
		}
		if(!YesOrNo.YES.getCode().equals(fscPayConfigPo.getPayUsedPeriodFlag())){
			return "支付配置查询结果错误，该单位未配置过账期";
		}
		return null;
	}

}
