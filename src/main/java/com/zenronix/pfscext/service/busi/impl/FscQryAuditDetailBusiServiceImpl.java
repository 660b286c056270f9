/*
 * Assembles the approval history of one process instance. The request is validated, then the audit
 * log is fetched from the UAC ability service using procInstId as a numeric order id. Each log
 * entry is copied into a detail object and enriched with the operator's organisation name. An
 * unfinished entry also gets the candidate users of its next step from the task-candidate mapper,
 * while a finished entry gets fixed end-of-process labels. The entries are sorted by deal time,
 * and paging figures are taken from the ability response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.FscQryAuditDetailBusiService;
import com.zenronix.pfscext.api.busi.bo.AuditLogDetailBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiRspBO;
import com.zenronix.pfscext.external.api.bo.UserDetailInfoBO;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.uac.ability.UacQryAuditLogAbilityService;
import com.zenronix.uac.ability.bo.UacQryAuditLogReqBO;
import com.zenronix.uac.ability.bo.UacQryAuditLogRspBO;
import com.zenronix.uac.bo.common.ApprovalLogBO;
import com.zenronix.uac.constant.UacCommConstant;
import com.zenronix.uac.dao.task.UacOrdTaskCandidateMapper;
import com.zenronix.uac.po.task.OrdTaskCandidatePO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 功能概述：查询审批流程详情业务层实现
 */
@Service
public class FscQryAuditDetailBusiServiceImpl implements FscQryAuditDetailBusiService {

    /**
     * All four collaborators are supplied once through the constructor and only read afterwards.
     */
    private UacQryAuditLogAbilityService uacQryAuditLogAbilityService;
    private OrganizationInfoService organizationInfoService;
    private UserInfoService userInfoService;
    private UacOrdTaskCandidateMapper uacOrdTaskCandidateMapper;
    @Autowired
    public FscQryAuditDetailBusiServiceImpl(UacQryAuditLogAbilityService uacQryAuditLogAbilityService, OrganizationInfoService organizationInfoService, UserInfoService userInfoService, UacOrdTaskCandidateMapper uacOrdTaskCandidateMapper) {
        this.uacQryAuditLogAbilityService = uacQryAuditLogAbilityService;
        this.organizationInfoService = organizationInfoService;
        this.userInfoService = userInfoService;
        this.uacOrdTaskCandidateMapper = uacOrdTaskCandidateMapper;
    }

    /**
     * On invalid input it returns "0001" with the validation message. If the log query does not
     * return "0000", it returns "18053". Otherwise it returns the enriched, time-sorted entries
     * with "0000".
     */
    @Override
    public FscQryAuditDetailBusiRspBO qryAuditDetail(FscQryAuditDetailBusiReqBO reqBO) {
        FscQryAuditDetailBusiRspBO rspBO = new FscQryAuditDetailBusiRspBO();
        String validateArgStr = validateArg(reqBO);
        if (StringUtils.hasText(validateArgStr)) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(validateArgStr);
            return rspBO;
        }

        //查询审批详情
        UacQryAuditLogReqBO auditQryLogAbilityReqBO = new UacQryAuditLogReqBO();
        // procInstId must be a decimal number, since Long.valueOf throws NumberFormatException on
        // any other text.
        auditQryLogAbilityReqBO.setOrderId(Long.valueOf(reqBO.getProcInstId()));
        UacQryAuditLogRspBO auditQryLogAbilityRspBO = uacQryAuditLogAbilityService.qryLog(auditQryLogAbilityReqBO);
        if (!"0000".equals(auditQryLogAbilityRspBO.getRespCode())) {
            rspBO.setRespCode("18053");
            rspBO.setRespDesc("未查询到审批详情");
            return rspBO;
        }

        List<AuditLogDetailBO> auditLogDetailBOList = new ArrayList<>();
        List<ApprovalLogBO> rows = auditQryLogAbilityRspBO.getRows();
        for (ApprovalLogBO approvalLogBO : rows) {
            AuditLogDetailBO auditLogDetailBO = new AuditLogDetailBO();
            // copyProperties matches properties by name, which is how operid, finish, orderId,
            // nextStepId and dealTime reach the detail object.
            BeanUtils.copyProperties(approvalLogBO, auditLogDetailBO);
            //根据用户ID，查询对象的组织信息
            String orgName  = "";
            if (StringUtils.hasText(auditLogDetailBO.getOperid())) {
                UserDetailInfoBO userDetailInfoBO = userInfoService.queryUserInfoByUserId(Long.valueOf(auditLogDetailBO.getOperid()));
                if (userDetailInfoBO != null) {
                    orgName = organizationInfoService.queryOrgName(userDetailInfoBO.getOrgId());
                }
            }
            auditLogDetailBO.setOperDept(orgName);
            //查询下一节点操作人
            if (auditLogDetailBO.getFinish() == null || !UacCommConstant.FINISH_FLAG.COMPLETION.equals(auditLogDetailBO.getFinish())) {
                OrdTaskCandidatePO taskCandidatePO = new OrdTaskCandidatePO();
                taskCandidatePO.setOrderId(auditLogDetailBO.getOrderId());
                taskCandidatePO.setTaskId(auditLogDetailBO.getNextStepId());
                List<OrdTaskCandidatePO> list = uacOrdTaskCandidateMapper.getList(taskCandidatePO);
                StringBuilder name = new StringBuilder();
                for (OrdTaskCandidatePO candidatePO : list) {
                    // Candidates without an operator id, and users whose name lookup is blank, are
                    // left out of the joined name.
                    if (StringUtils.hasText(candidatePO.getOperId())) {
                        String userName = userInfoService.queryUserNameByUserId(Long.valueOf(candidatePO.getOperId()));
                        if (StringUtils.hasText(userName)) {
                            name.append(userName).append(",");
                        }
                    }
                }
                // Each name is appended with a trailing comma, which is then cut off. For example,
                // candidates "Li" and "Wang" give "Li,Wang,", stored as "Li,Wang". No usable names
                // give "".
                auditLogDetailBO.setNextOperName(name.length() > 0 ? name.substring(0, name.length() -1): "");
            } else {
                // The step name, description and operator are all set to fixed "end of process"
                // texts.
                auditLogDetailBO.setNextStepName("流程结束节点");
                auditLogDetailBO.setNextStepDesc("流程结束节点");
                auditLogDetailBO.setNextOperName("流程结束");
            }
            auditLogDetailBOList.add(auditLogDetailBO);
        }

        // Sorting happens after enrichment, so the returned order is ascending deal time rather
        // than the order the log service returned.
        auditLogDetailBOList.sort(Comparator.comparing(AuditLogDetailBO::getDealTime));
        rspBO.setRows(auditLogDetailBOList);
        rspBO.setPageNo(auditQryLogAbilityRspBO.getPageNo());
        rspBO.setRecordsTotal(auditQryLogAbilityRspBO.getTotalRecords());
        // total receives the page count and recordsTotal the record count from the ability
        // response.
        rspBO.setTotal(auditQryLogAbilityRspBO.getTotalPages());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询审批详情成功");
        return rspBO;
    }

    /**
     * Returns the first failing check's message, or null when the request is usable. A blank
     * procInstId fails like a missing one, because hasText is false for null, empty and
     * whitespace-only text.
     */
    private String validateArg(FscQryAuditDetailBusiReqBO reqBO) {
        if (reqBO == null) {
            return "入参对象不能为空";
        }
        if (!StringUtils.hasText(reqBO.getProcInstId())) {
            return "流程实例ID不能为空";
        }
        return null;
    }
}
