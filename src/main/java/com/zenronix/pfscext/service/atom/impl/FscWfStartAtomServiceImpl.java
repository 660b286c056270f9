/*
 * Starts an approval workflow for a bill. The request is checked first, then the workflow
 * parameter row for its bill type is looked up. Next the UAC audit service is asked to create an
 * audit order for that one bill, and the new order id is stored as the process instance id in a
 * workflow data row. Bad input comes back as a response with code "0001". A missing parameter row,
 * a non-"0000" audit reply or an empty task list throws PfscExtBusinessException before anything
 * is inserted.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.WorkFlowParamMapper;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.po.WorkFlowParamInfo;
import com.zenronix.pfscext.enums.WFStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomRspBO;
import com.zenronix.pfscext.utils.FscCommonUtils;
import com.zenronix.uac.ability.UacTaskAuditCreateAbilityService;
import com.zenronix.uac.ability.bo.UacTaskAuditCreateReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditCreateRspBO;
import com.zenronix.uac.bo.common.ApprovalObjBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 启动流程服务
 *
 */
@Service("fscWFStartAtomService")
public class FscWfStartAtomServiceImpl implements FscWfStartAtomService {

	private static final Logger LOGGER = LoggerFactory.getLogger(FscWfStartAtomServiceImpl.class);

	/**
	 * All three collaborators are set once, by the constructor below.
	 */
	private UacTaskAuditCreateAbilityService uacTaskAuditCreateAbilityService;

	private WorkFlowParamMapper workFlowParamMapper;

	private WorkFlowDataMapper workFlowDataMapper;

	/**
	 * These three configured values are copied unchanged into the paramMap of every audit-creation
	 * request.
	 */
	@Value("${AUDIT_TACHE_CODE}")
	private String tacheCode;
	@Value("${AUDIT_DEPT_ID}")
	private String deptId;
	@Value("${AUDIT_ROLE_ID}")
	private String roleId;

	@Autowired
	public FscWfStartAtomServiceImpl(
			UacTaskAuditCreateAbilityService uacTaskAuditCreateAbilityService, WorkFlowParamMapper workFlowParamMapper,
			WorkFlowDataMapper workFlowDataMapper) {
		this.uacTaskAuditCreateAbilityService = uacTaskAuditCreateAbilityService;
		this.workFlowParamMapper = workFlowParamMapper;
		this.workFlowDataMapper = workFlowDataMapper;
	}

	@Override
	public FscWfStartAtomRspBO dealStartApproval(FscWfStartAtomReqBO reqBO) {
		FscWfStartAtomRspBO rspBO = new FscWfStartAtomRspBO();

		// validateArg returns null when the request passes, and hasText is false for null, so only
		// a real message stops processing here.
		String validateArgStr = validateArg(reqBO);
		if (StringUtils.hasText(validateArgStr)) {
			rspBO.setRespCode("0001");
			rspBO.setRespDesc(validateArgStr);
			return rspBO;
		}
		// 根据单据类型查询参数表
		WorkFlowParamInfo workFlowParamInfo = new WorkFlowParamInfo();
		// Calling getCode() cannot hit a null bill type, because validateArg already rejected one.
		workFlowParamInfo.setBillType(reqBO.getBillType().getCode());
		WorkFlowParamInfo paramInfo = workFlowParamMapper.getModelBy(workFlowParamInfo);
		if (paramInfo == null) {
			LOGGER.info("工作流参数表无单据类型" + reqBO.getBillType() + "相应的数据记录");
			throw new PfscExtBusinessException("18001", "工作流参数表未配置流程参数");
		}

		// 调用审批流程中心服务
		UacTaskAuditCreateRspBO auditCreateRspBO = callAuditCreate(paramInfo, reqBO);
		// Only the exact code "0000" counts as success; any other code, null included, throws with
		// the remote description appended.
		if (!"0000".equals(auditCreateRspBO.getRespCode())) {
			LOGGER.error("启动审批流程失败" + auditCreateRspBO.getRespDesc());
			throw new PfscExtBusinessException("18005", "启动审批流程失败" + auditCreateRspBO.getRespDesc());
		}
		// CollectionUtils.isEmpty is true for both a null and an empty task list, so either one is
		// treated as a failed start.
		if(CollectionUtils.isEmpty(auditCreateRspBO.getTaskList())) {
			LOGGER.error("启动审批流程失败, 需要审批的流程没有返回任务信息列表");
			throw new PfscExtBusinessException("18004", "启动审批流程失败");
		}
		// 向工作流数据表插入数据
		insertWorkFlowData(reqBO, auditCreateRspBO.getOrderId());
		rspBO.setRespCode("0000");
		rspBO.setRespDesc("审批流程启动成功");
		return rspBO;
	}

	private UacTaskAuditCreateRspBO callAuditCreate(WorkFlowParamInfo paramInfo, FscWfStartAtomReqBO reqBO) {
		UacTaskAuditCreateReqBO auditCreateReqBO = new UacTaskAuditCreateReqBO();
		auditCreateReqBO.setObjType("09");
		auditCreateReqBO.setBusiCode(paramInfo.getBusinessType());

		List<ApprovalObjBO> approvalObjBOList = new ArrayList<>();
		ApprovalObjBO approvalObjBO = new ApprovalObjBO();
		// The bill number is the id of the single approval object.
		approvalObjBO.setObjId(reqBO.getBillNo());
		approvalObjBOList.add(approvalObjBO);

		auditCreateReqBO.setApprovalObjInfo(approvalObjBOList);
		// The object count is derived from the list size, so with one object it is always "1".
		auditCreateReqBO.setObjNum(FscCommonUtils.integer2String(approvalObjBOList.size()));
		// The user id is optional; when it is absent, createOperId is sent as null rather than
		// converted.
		auditCreateReqBO
				.setCreateOperId(reqBO.getUserId() == null ? null : FscCommonUtils.long2String(reqBO.getUserId()));
		// Capacity 4 holds the three entries without resizing.
		Map<String, Object> map = new HashMap<>(4);
		map.put("deptId", deptId);
		map.put("tacheCode", tacheCode);
		map.put("roleId", roleId);
		auditCreateReqBO.setParamMap(map);
		return uacTaskAuditCreateAbilityService.auditOrderCreate(auditCreateReqBO);
	}

	private void insertWorkFlowData(FscWfStartAtomReqBO reqBO, Long orderId) {
		// One timestamp is shared, so receiveDate and applyDate are always equal on a new row.
		Date date = new Date();
		WorkFlowDataInfo workFlowDataInfo = new WorkFlowDataInfo();
		workFlowDataInfo.setProcInstId(FscCommonUtils.long2String(orderId));
		workFlowDataInfo.setBillType(reqBO.getBillType().getCode());
		workFlowDataInfo.setBillNo(reqBO.getBillNo());
		workFlowDataInfo.setReceiveDate(date);
		workFlowDataInfo.setLastOperator(reqBO.getUserId());
		// New rows start in the IN_THE_AUDIT status with the constant retry count, and the
		// finishing service id is kept for later dispatch.
		workFlowDataInfo.setStatus(WFStatus.IN_THE_AUDIT.getCode());
		workFlowDataInfo.setFinishEvtService(reqBO.getFinishEvtServiceId());
		workFlowDataInfo.setTryCount(FscCommonConstants.APPROVAL_TRY_COUNT);
		workFlowDataInfo.setApplyDate(date);
		workFlowDataMapper.insert(workFlowDataInfo);
	}

	/**
	 * Checks run in order and return the first failing message, so a null request never reaches
	 * the field checks.
	 */
	private String validateArg(FscWfStartAtomReqBO reqBO) {
		if (reqBO == null) {
			return "入参对象不能为空";
		}
		if (!StringUtils.hasText(reqBO.getBillNo())) {
			return "单据编号[billNo]不能为空";
		}
		if (reqBO.getBillType() == null){
			return "单据类型[billType]不能为空";
		}
		return null;
	}
}
