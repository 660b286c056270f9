/*
 * Serves two POST endpoints for cancel-invoice applications. The query endpoint lists the
 * applications for one notification number through the mapper and fills each record's status
 * description from the CancelApplyStatus enum. The audit endpoint copies its request into the atom
 * service's request type, hands the audit to that service, and copies the result back into this
 * API's response type. Apart from the injected mapper and atom service, the two methods share no
 * state.
 */
package com.zenronix.pfscext.service.notify.impl;

import com.zenronix.pfscext.api.notify.CancelApplyInfoService;
import com.zenronix.pfscext.api.notify.bo.AuditCancelApplyReqBO;
import com.zenronix.pfscext.api.notify.bo.AuditCancelApplyRspBO;
import com.zenronix.pfscext.api.notify.bo.CancelApplyInfoBO;
import com.zenronix.pfscext.api.notify.bo.QueryCancelApplyInfoReqBO;
import com.zenronix.pfscext.api.notify.bo.QueryCancelApplyInfoRspBO;
import com.zenronix.pfscext.dao.CancelApplyInfoMapper;
import com.zenronix.pfscext.enums.CancelApplyStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.CancelApplyAuditAtomService;
import com.zenronix.pfscext.service.atom.bo.AuditCancelInfoReqBO;
import com.zenronix.pfscext.service.atom.bo.AuditCancelInfoRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.CancelApplyInfoService")
public class CancelApplyInfoServiceImpl implements CancelApplyInfoService {

    /**
     * Used only for the debug log of the query request.
     */
    private static final Logger logger = LoggerFactory.getLogger(CancelApplyInfoServiceImpl.class);

    /**
     * Source of the cancel application rows; it is queried with a parameter map, not a typed
     * object.
     */
    @Resource
    CancelApplyInfoMapper cancelApplyInfoMapper;

    /**
     * Does the actual audit; this class only converts the request and response types around it.
     */
    @Resource
    CancelApplyAuditAtomService cancelApplyAuditAtomService;

    @Override
    @PostMapping("queryCancelInfoList")
    public QueryCancelApplyInfoRspBO queryCancelInfoList(@RequestBody QueryCancelApplyInfoReqBO reqBO) {
        /**
         * 步骤：
         * 1.入参校验
         * 2.查询取消申请单列表
         * 3.出参封装
         */
        // 入参日志
        if (logger.isDebugEnabled()) {
            // The debug check keeps the string concatenation and toString from running when debug
            // logging is off.
            logger.debug("取消开票申请记录查询业务服务入参：" + reqBO.toString());
        }

        // 1.入参校验
        if (null == reqBO.getNotificationNo()) {
            // Only null is rejected; an empty notification number passes and reaches the query
            // unchanged.
            throw new PfscExtBusinessException("0001", "取消开票申请记录查询业务服务入参-通知单号[notificationNo]不能为空");
        }

        // 2.查询取消申请单列表
        QueryCancelApplyInfoRspBO rspBO = new QueryCancelApplyInfoRspBO();
        Map<String, Object> param = new HashMap<>();
        // The key must match the parameter name that the mapper's query reads.
        param.put("notificationNo", reqBO.getNotificationNo());
        List<CancelApplyInfoBO> cancelApplyInfoList = cancelApplyInfoMapper.queryCancelInfoList(param);
        if (!CollectionUtils.isEmpty(cancelApplyInfoList)) {
            for (CancelApplyInfoBO bo : cancelApplyInfoList) {
                // Records with a null or empty status keep a null description and never reach the
                // enum lookup.
                if (!StringUtils.isEmpty(bo.getQxApplyStatus())) {
                    bo.setQxApplyStatusDesc(CancelApplyStatus.getInstance(bo.getQxApplyStatus()).getDescr());
                }
            }
        } else {
            // A null or empty result becomes an empty list, so callers get a non-null list and
            // still a "0000" success code when nothing matches.
            cancelApplyInfoList = new ArrayList<>();
        }

        // 3.出参封装
        rspBO.setCancelApplyInfoList(cancelApplyInfoList);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询取消开票申请记录成功");
        return rspBO;
    }
    @Override
    @PostMapping("auditCancelApply")
    public AuditCancelApplyRspBO auditCancelApply(@RequestBody
            AuditCancelApplyReqBO reqBO) {
        AuditCancelInfoReqBO auditCancelInfoReqBO = new AuditCancelInfoReqBO();
        // copyProperties copies only properties with the same name and a compatible type; request
        // fields with no match on the target are dropped without error.
        BeanUtils.copyProperties(reqBO,auditCancelInfoReqBO);
        AuditCancelInfoRspBO auditCancelInfoRspBO = cancelApplyAuditAtomService.auditCancelInfo(auditCancelInfoReqBO);
        AuditCancelApplyRspBO rspBO = new AuditCancelApplyRspBO();
        // The atom service's result, including any result codes it sets, reaches the caller only
        // through properties whose names match in AuditCancelApplyRspBO.
        BeanUtils.copyProperties(auditCancelInfoRspBO,rspBO);
        return rspBO;
    }
}
