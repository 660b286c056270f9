/*
 * Validates and applies a change to user overdue control configuration, then announces the change
 * on a message queue. The warning, control and recovery counts are checked first, then the fields
 * each operation type needs. Types 1 and 2 go to the modify business service, types 3 and 4 go to
 * the exception save service, and any other value is rejected. A failed response code from either
 * service becomes a thrown business exception, so the message is sent only after a successful
 * save. The message carries a task request flagged UPDATE_MAIN for the whole configuration, or
 * UPDATE_ONE for a single configured user.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigModifyAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsUserTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityRspBO;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigMapper;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscUserOverdueControlConfigExceptionSaveBusiService;
import com.zenronix.pfscext.service.busi.FscUserOverdueControlConfigModifyBusiService;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.Collections;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 用户逾期管控配置修改
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigModifyAbilityService")
public class FscUserOverdueControlConfigModifyAbilityServiceImpl implements FscUserOverdueControlConfigModifyAbilityService {

    /**
     * Used only to record a failed message send; the request still succeeds in that case.
     */
    private static final Logger log = LoggerFactory.getLogger(FscUserOverdueControlConfigModifyAbilityServiceImpl.class);

    @Autowired
    private FscUserOverdueControlConfigMapper fscUserOverdueControlConfigMapper;

    @Autowired
    private FscUserOverdueControlConfigModifyBusiService fscUserOverdueControlConfigModifyBusiService;

    @Autowired
    private FscUserOverdueControlConfigExceptionSaveBusiService fscUserOverdueControlConfigExceptionSaveBusiService;

    /**
     * Producer bean chosen by name; both success paths send through it to the topic and tag below.
     */
    @Resource(name = "fscCreditControlUserProvider")
    private ProxyMessageProducer fscCreditControlUserProvider;

    /**
     * Topic read from configuration, falling back to the literal FSC_CREDIT_CONTROL_USER_TOPIC
     * when the property is absent.
     */
    @Value("${FSC_CREDIT_CONTROL_USER_TOPIC:FSC_CREDIT_CONTROL_USER_TOPIC}")
    private String FSC_CREDIT_CONTROL_USER_TOPIC;

    /**
     * Tag defaults to * when the property is not set.
     */
    @Value("${FSC_CREDIT_CONTROL_USER_TAG:*}")
    private String FSC_CREDIT_CONTROL_USER_TAG;

    @PostMapping(value = "modifyUserOverdueControlConfig")
    @Override
    public FscUserOverdueControlConfigModifyAbilityRspBO modifyUserOverdueControlConfig(@RequestBody FscUserOverdueControlConfigModifyAbilityReqBO reqBo) {

        ValUtil.isEmpty(reqBo)
                .exception("请求参数不能为空");

        // Each count must be present and at least 1; a null gets the same message as a value below
        // 1.
        if (null == reqBo.getWarningNum() || reqBo.getWarningNum() < 1) {
            throw new PfscExtBusinessException("0001", "预警数量不能小于1");
        }

        if (null == reqBo.getControlNum() || reqBo.getControlNum() < 1) {
            throw new PfscExtBusinessException("0001", "管控数量不能小于1");
        }

        if (null == reqBo.getRecoveryNum() || reqBo.getRecoveryNum() < 1) {
            throw new PfscExtBusinessException("0001", "恢复数量不能小于1");
        }

        // Recovery may not exceed control: control 3 with recovery 5 is rejected, while 3 and 3
        // passes. The warning count is not compared with either.
        if (reqBo.getRecoveryNum() > reqBo.getControlNum()) {
            throw new PfscExtBusinessException("0001", "恢复数量不能大于管控数量");
        }

        // All checks above run before the type is known, so even an unsupported type must carry
        // valid counts before it reaches the rejection at the end.
        ValUtil.isBlank(reqBo.getOperationType())
                .exception("操作类型不能为空");

        if ("1".equals(reqBo.getOperationType())) {
            // A null or zero configId is allowed for type 1 only while no undeleted configuration
            // of config type 1 exists; once one exists, the ID must be given.
            if (null == reqBo.getConfigId() || 0 == reqBo.getConfigId()){
                FscUserOverdueControlConfigPO fscUserOverdueControlConfigPO = new FscUserOverdueControlConfigPO();
                fscUserOverdueControlConfigPO.setConfigType("1");
                fscUserOverdueControlConfigPO.setDeleteFlag(YesOrNo.NO.getCode());
                int checkBy = fscUserOverdueControlConfigMapper.getCheckBy(fscUserOverdueControlConfigPO);
                if (checkBy > 0) {
                    throw new PfscExtBusinessException("0001", "配置ID不能为空");
                }
            }
        }

        if ("2".equals(reqBo.getOperationType())) {
            if (null == reqBo.getConfigId() || 0 == reqBo.getConfigId()) {
                // Unlike the other checks, this one returns a failure response with code 8888
                // instead of throwing.
                return FscRu.failed("8888", "配置ID不能为空", FscUserOverdueControlConfigModifyAbilityRspBO.class);
            }
        }

        if ("3".equals(reqBo.getOperationType())) {
            // Type 3 needs the full organization and user identity, and its user ID later becomes
            // the message's user list.
            ValUtil.isEmpty(reqBo.getConfigOrgId())
                    .exception("机构ID不能为空");

            ValUtil.isBlank(reqBo.getConfigOrgName())
                    .exception("机构名称不能为空");

            ValUtil.isBlank(reqBo.getConfigOrgPath())
                    .exception("机构树不能为空");

            ValUtil.isBlank(reqBo.getConfigOrgFullName())
                    .exception("机构全称不能为空");

            ValUtil.isEmpty(reqBo.getConfigUserId())
                    .exception("用户UserID不能为空");

            ValUtil.isBlank(reqBo.getConfigUserAccount())
                    .exception("用户账号不能为空");

            ValUtil.isBlank(reqBo.getConfigUserName())
                    .exception("用户名称不能为空");

            ValUtil.isBlank(reqBo.getConfigAuthRole())
                    .exception("角色信息不能为空");
        }

        if ("4".equals(reqBo.getOperationType())) {
            // Type 4 needs only a configId.
            ValUtil.isEmpty(reqBo.getConfigId())
                    .exception("配置ID不能为空");
        }

        if (!"1".equals(reqBo.getOperationType()) && !"2".equals(reqBo.getOperationType())) {

            if ("3".equals(reqBo.getOperationType()) || "4".equals(reqBo.getOperationType())) {
                // Types 3 and 4 save through the exception save service.
                FscUserOverdueControlConfigModifyAbilityRspBO fscUserOverdueControlConfigModifyAbilityRspBO = fscUserOverdueControlConfigExceptionSaveBusiService.dealUserOverdueControlConfigExceptionSave(reqBo);
                if (FscRu.isFailed(fscUserOverdueControlConfigModifyAbilityRspBO.getRespCode())) {
                    throw new PfscExtBusinessException(fscUserOverdueControlConfigModifyAbilityRspBO.getRespCode(), fscUserOverdueControlConfigModifyAbilityRspBO.getRespDesc());
                }

                // The message request is flagged UPDATE_ONE and narrowed to the single user from
                // the request.
                FscCreditControlTipsUserTaskAbilityReqBO fscCreditControlTipsUserTaskAbilityReqBO = FscRu.js(reqBo, FscCreditControlTipsUserTaskAbilityReqBO.class);
                fscCreditControlTipsUserTaskAbilityReqBO.setOperationFlag("UPDATE_ONE");
                fscCreditControlTipsUserTaskAbilityReqBO.setConfigUserIdList(Collections.singletonList(reqBo.getConfigUserId()));

                JSONObject data = new JSONObject();
                data.put("type", "TYPE_CONTROL_USER_LIST");
                data.put("busiReqBo", fscCreditControlTipsUserTaskAbilityReqBO);
                ProxySendResult sendResult = fscCreditControlUserProvider.send(new ProxyMessage(FSC_CREDIT_CONTROL_USER_TOPIC, FSC_CREDIT_CONTROL_USER_TAG, data.toJSONString()));
                // A send status other than SEND_OK is only logged, because the save has already
                // happened and the service response is still returned.
                if (!"SEND_OK".equals(sendResult.getStatus())) {
                    log.error("异步更新订单逾期数量失败，MQ发送失败.");
                }
                return fscUserOverdueControlConfigModifyAbilityRspBO;
            }
            // Reached by any operation type outside 1 to 4.
            throw new PfscExtBusinessException("0001", "操作类型错误");
        } else {
            // Types 1 and 2 go through the modify service.
            FscUserOverdueControlConfigModifyAbilityRspBO fscUserOverdueControlConfigModifyAbilityRspBO = fscUserOverdueControlConfigModifyBusiService.modifyUserOverdueControlConfig(reqBo);
            if (FscRu.isFailed(fscUserOverdueControlConfigModifyAbilityRspBO.getRespCode())) {
                throw new PfscExtBusinessException(fscUserOverdueControlConfigModifyAbilityRspBO.getRespCode(), fscUserOverdueControlConfigModifyAbilityRspBO.getRespDesc());
            }

            FscCreditControlTipsUserTaskAbilityReqBO fscCreditControlTipsUserTaskAbilityReqBO = FscRu.js(reqBo, FscCreditControlTipsUserTaskAbilityReqBO.class);
            // Sent as UPDATE_MAIN with message type TYPE_CONTROL_USER_ALL and no user list, unlike
            // the single-user message above.
            fscCreditControlTipsUserTaskAbilityReqBO.setOperationFlag("UPDATE_MAIN");

            JSONObject data = new JSONObject();
            data.put("type", "TYPE_CONTROL_USER_ALL");
            data.put("busiReqBo", fscCreditControlTipsUserTaskAbilityReqBO);
            ProxySendResult sendResult = fscCreditControlUserProvider.send(new ProxyMessage(FSC_CREDIT_CONTROL_USER_TOPIC, FSC_CREDIT_CONTROL_USER_TAG, data.toJSONString()));
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                log.error("异步更新订单逾期数量失败，MQ发送失败.");
            }
            return fscUserOverdueControlConfigModifyAbilityRspBO;
        }
    }
}
