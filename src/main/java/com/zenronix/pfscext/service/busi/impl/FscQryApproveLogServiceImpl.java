/*
 * Queries the approval centre's audit log for one receipt by objId and returns it in this
 * service's own response type. qryLog validates the id, builds the approval-centre request with a
 * fixed receipt-approval object type, calls the injected remote service and checks its response
 * code. It then hands the result to convert, which copies the paging fields and re-maps the rows
 * through JSON.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.FscQryApproveLogService;
import com.zenronix.pfscext.api.busi.bo.FscQryApproveLog;
import com.zenronix.pfscext.api.busi.bo.FscQryApproveLogReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryApproveLogRspBO;
import com.zenronix.pfscext.enums.AuditObjType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.uac.ability.UacQryAuditLogAbilityService;
import com.zenronix.uac.ability.bo.UacQryAuditLogReqBO;
import com.zenronix.uac.ability.bo.UacQryAuditLogRspBO;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询单据审批日志
 */
@HSFProvider(
        serviceVersion = "1.0.0",
        serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = FscQryApproveLogService.class
)
public class FscQryApproveLogServiceImpl implements FscQryApproveLogService {
    private static final Logger logger = LoggerFactory.getLogger(FscQryApproveLogServiceImpl.class);
    @Resource(name = "uacQryAuditLogAbilityService")
    private UacQryAuditLogAbilityService uacQryAuditLogAbilityService;

    @Override
    public FscQryApproveLogRspBO qryLog(FscQryApproveLogReqBO reqBO) {
        logger.debug("入参：{}", JSON.toJSONString(reqBO));
        // A null objId passes the first test because "".equals(null) is false, then fails the
        // second. Both null and empty ids are rejected with code 18000 before any remote call.
        if ("".equals(reqBO.getObjId()) || reqBO.getObjId() == null) {
            logger.error("objId不能为空");
            throw new PfscExtBusinessException("18000", "objId不能为空");
        }
        //调用审批中心接口
        UacQryAuditLogReqBO uacQryAuditLogReqBO = new UacQryAuditLogReqBO();
        uacQryAuditLogReqBO.setObjId(reqBO.getObjId());
        // The object type is a constant, so this service only ever reads receipt-approval logs,
        // whatever the caller sends.
        uacQryAuditLogReqBO.setObjType(AuditObjType.RECEIPT_APPROVE_TYPE.getObjType());
        logger.error("调用审批中心入参：{}", JSON.toJSONString(uacQryAuditLogReqBO));
        UacQryAuditLogRspBO uacQryAuditLogRspBO = null;
        // Any exception from the remote call is logged with its stack trace and rethrown as a
        // business exception, so callers see a single error type.
        try {
            uacQryAuditLogRspBO = uacQryAuditLogAbilityService.qryLog(uacQryAuditLogReqBO);
        } catch (Exception e) {
            logger.error("调用审批中心查询日志出错", e);
            throw new PfscExtBusinessException("失败", "查询审批中心日志出错");
        }
        logger.debug("审批中心出参：{}", JSON.toJSONString(uacQryAuditLogRspBO));
        // Only the code "0000" counts as success; any other code is surfaced with the approval
        // centre's own description.
        if (!"0000".equals(uacQryAuditLogRspBO.getRespCode())) {
            logger.error("调用审批中心出错：" + uacQryAuditLogRspBO.getRespDesc());
            throw new PfscExtBusinessException("18000", "调用审批中心出错：" + uacQryAuditLogRspBO.getRespDesc());
        }
        return convert(uacQryAuditLogRspBO);
    }

    private FscQryApproveLogRspBO convert(UacQryAuditLogRspBO uacQryAuditLogRspBO) {
        FscQryApproveLogRspBO rspBO = new FscQryApproveLogRspBO();
        rspBO.setTotalPages(uacQryAuditLogRspBO.getTotalPages());
        rspBO.setTotalRecords(uacQryAuditLogRspBO.getTotalRecords());
        rspBO.setPageNo(uacQryAuditLogRspBO.getPageNo());
        // Rows are serialized and then parsed back into FscQryApproveLog, so fields are matched by
        // JSON property name. WriteMapNullValue keeps null-valued map entries in the intermediate
        // text.
        String jsonString = JSON.toJSONString(uacQryAuditLogRspBO.getRows(), SerializerFeature.WriteMapNullValue);
        List<FscQryApproveLog> fscQryApproveLogs = JSON.parseArray(jsonString, FscQryApproveLog.class);
        rspBO.setRows(fscQryApproveLogs);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
