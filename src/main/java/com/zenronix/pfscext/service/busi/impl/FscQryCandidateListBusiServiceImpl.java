/*
 * Returns the approval candidates for a department and workflow step by delegating to the UAC
 * candidate ability service. Required fields are checked in a fixed order, deptId is forwarded as
 * the organisation id, and the ability's candidate list is passed back unchanged. Failures are
 * reported through response codes.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.FscQryCandidateListBusiService;
import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiRspBO;
import com.zenronix.uac.ability.UacTaskAuditQryCandidateAbilityService;
import com.zenronix.uac.ability.bo.UacTaskAuditQryCandidateReqBO;
import com.zenronix.uac.ability.bo.UacTaskAuditQryCandidateRspBO;

import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 功能概述：查询审批候选人列表业务层实现
 */
@Service
public class FscQryCandidateListBusiServiceImpl implements FscQryCandidateListBusiService {

    @Autowired
    private UacTaskAuditQryCandidateAbilityService uacTaskAuditQryCandidateAbilityService;

    /**
     * The candidate list is set to an empty list before any check, so every return path, including
     * each error, carries a non-null list.
     */
    @Override
    public FscQryCandidateListBusiRspBO qryCandidateList(FscQryCandidateListBusiReqBO reqBO) {
        FscQryCandidateListBusiRspBO rspBO = new FscQryCandidateListBusiRspBO();
        rspBO.setCandidateList(new ArrayList<>());
        // Checks run in the order request, deptId, tacheCode. The first one that fails returns
        // "0001" with a message naming that field, and later checks are not reached.
        if (reqBO == null) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc("入参对象[reqBO]不能为空");
            return rspBO;
        }
        if (!StringUtils.hasText(reqBO.getDeptId())) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc("部门ID[deptId]不能为空");
            return rspBO;
        }
        if (!StringUtils.hasText(reqBO.getTacheCode())) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc("环节编码[tacheCode]不能为空");
            return rspBO;
        }

	    UacTaskAuditQryCandidateReqBO auditQryCandidateReqBO = new UacTaskAuditQryCandidateReqBO();
	    // The department id goes into the request's orgId field. roleId is forwarded without
	    // validation and may be null.
	    auditQryCandidateReqBO.setOrgId(reqBO.getDeptId());
	    auditQryCandidateReqBO.setTacheCode(reqBO.getTacheCode());
	    auditQryCandidateReqBO.setRoleId(reqBO.getRoleId());
	    UacTaskAuditQryCandidateRspBO auditQryCandidateRspBO = uacTaskAuditQryCandidateAbilityService.qryCandidate(auditQryCandidateReqBO);
        // A null response and an empty or null candidate list both return "18000", and the list
        // keeps the empty one set at the start.
        if (auditQryCandidateRspBO == null || CollectionUtils.isEmpty(auditQryCandidateRspBO.getCandidateList())) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("未查询到审批候选人!");
            return rspBO;
        }
        // The list from the ability response is placed on the result as returned, without
        // filtering.
        rspBO.setCandidateList(auditQryCandidateRspBO.getCandidateList());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("获取审批获选人列表成功");
        return rspBO;
    }
}
