/*
 * Validates and routes requests that add or edit a payment configuration, then publishes each
 * successful change to a message topic. dealPayConfigSave always runs parameterVerification first.
 * It then branches on operationType: savePayConfig handles an add and editPayConfig handles an
 * edit. Each path checks the mapper for an existing main, undeleted configuration before it calls
 * its busi service. It then sends an ADD or EDIT JSON message through the shared producer. A
 * failed send is turned into a business exception after the busi call has already run.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.ability.FscPayConfigSaveAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigSaveAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigSaveAbilityRspBO;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigPayNodeRule;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigStatus;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscPayConfigEditBusiService;
import com.zenronix.pfscext.service.busi.FscPayConfigSaveBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigEditBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigEditBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBusiRspBO;
import com.zenronix.pfscext.service.comb.bo.FscPayConfigSaveBasicCombReqBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付配置新增能力层接口实现
 */
@Slf4j
@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigSaveAbilityService")
public class FscPayConfigSaveAbilityServiceImpl implements FscPayConfigSaveAbilityService {
    /**
     * Used only by savePayConfig to persist a new configuration; its response supplies the new
     * payConfigId and a result code.
     */
    @Autowired
    private FscPayConfigSaveBusiService fscPayConfigSaveBusiService;
    /**
     * Used only by editPayConfig, after the existence and status checks have passed.
     */
    @Autowired
    private FscPayConfigEditBusiService fscPayConfigEditBusiService;
    /**
     * Queried with main, undeleted filters: getModelBy loads the row to edit and getCheckBy counts
     * duplicates before an add.
     */
    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;
    /**
     * One producer carries both ADD and EDIT messages, to the same topic and tag.
     */
    @Resource(name = "fscPayConfigSaveProvider")
    private ProxyMessageProducer fscPayConfigSaveProvider;
    /**
     * Falls back to the literal FSC_PAY_CONFIG_SAVE_TOPIC when the property is absent.
     */
    @Value("${FSC_PAY_CONFIG_SAVE_TOPIC:FSC_PAY_CONFIG_SAVE_TOPIC}")
    private String FSC_PAY_CONFIG_SAVE_TOPIC;
    /**
     * Defaults to "*" when no tag property is configured.
     */
    @Value("${FSC_PAY_CONFIG_SAVE_TAG:*}")
    private String FSC_PAY_CONFIG_SAVE_TAG;

    /**
     * 支付配置新增/修改服务处理
     */
    @Override
    @PostMapping(value = "dealPayConfigSave")
    public FscPayConfigSaveAbilityRspBO dealPayConfigSave(@RequestBody FscPayConfigSaveAbilityReqBO reqBo) {
        // 入参校验
        parameterVerification(reqBo);
        // Validation has already run here, so both paths get the request with any YF_ALL ratios
        // already overwritten; any value other than "1" or "2" is rejected.
        if ("1".equals(reqBo.getOperationType())) {
            // 操作类型为新增
            return savePayConfig(reqBo);
        } else if ("2".equals(reqBo.getOperationType())) {
            // A payConfigId of null or 0 is rejected only on edit, because editPayConfig uses it
            // as the lookup key.
            if (reqBo.getPayConfigId() == null || reqBo.getPayConfigId() == 0L) {
                throw new PfscExtBusinessException("18000", "修改支付配置时,支付配置ID不能为空");
            }
            // 操作类型为修改
            return editPayConfig(reqBo);
        } else {
            throw new PfscExtBusinessException("18000", "入参[operationType]值错误");
        }

    }

    /**
     * Loads the current main, undeleted row by id and by the three type codes, so an id whose
     * stored types differ from the request is treated as missing; editing is refused while that
     * row's status is UPDATING.
     */
    private FscPayConfigSaveAbilityRspBO editPayConfig(FscPayConfigSaveAbilityReqBO reqBo) {
        FscPayConfigEditBusiReqBO busiReqBo = FscRu.js(reqBo, FscPayConfigEditBusiReqBO.class);
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayConfigId(reqBo.getPayConfigId());
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        // Restricting to the MAIN config type and delete flag NO keeps non-main and deleted rows
        // from matching.
        fscPayConfigQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
        fscPayConfigQry.setDeleteFlag(YesOrNo.NO.getCode());
        FscPayConfigPO modelBy = fscPayConfigMapper.getModelBy(fscPayConfigQry);
        if (modelBy == null) {
            throw new PfscExtBusinessException("18000", "支付配置不存在");
        }
        // A row already in UPDATING status blocks a second edit until its status changes.
        if (FscPayConfigStatus.UPDATING.getCode().equals(modelBy.getStatus())) {
            throw new PfscExtBusinessException("18000", "当前支付配置正在修改中，请稍后修改");
        }
        // The edit call completes before the message is built, so a send failure below reaches the
        // caller only after the edit call has returned.
        FscPayConfigEditBusiRspBO busiRspBo = fscPayConfigEditBusiService.dealPayConfigEdit(busiReqBo);
        try {
            FscPayConfigSaveBasicCombReqBO editBasicCombReqBo = FscRu.js(reqBo, FscPayConfigSaveBasicCombReqBO.class);
            JSONObject data = new JSONObject();
            data.put("type", "EDIT");
            data.put("busiReqBo", editBasicCombReqBo);
            // The message body is JSON with "type" EDIT and the converted request under
            // "busiReqBo".
            ProxySendResult sendResult = fscPayConfigSaveProvider.send(new ProxyMessage(FSC_PAY_CONFIG_SAVE_TOPIC, FSC_PAY_CONFIG_SAVE_TAG, data.toJSONString()));
            // Only the status string "SEND_OK" counts as success; this throw is caught by the
            // catch below and rethrown with the same code and text.
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                throw new PfscExtBusinessException("18000", "异步处理单位信息失败，MQ发送失败");
            }
        } catch (Exception e) {
            // Catching Exception also catches the business exception thrown in the try, so every
            // send problem surfaces as code 18000 with one message.
            log.error("发送MQ异常：" + e);
            throw new PfscExtBusinessException("18000", "异步处理单位信息失败，MQ发送失败");
        }
        return FscRu.js(busiRspBo, FscPayConfigSaveAbilityRspBO.class);
    }

    /**
     * Rejects a duplicate type combination, persists through the busi service, stops on a failed
     * result code, and then publishes an ADD message that carries the new id.
     */
    private FscPayConfigSaveAbilityRspBO savePayConfig(FscPayConfigSaveAbilityReqBO reqBo) {
        FscPayConfigSaveBusiReqBO busiReqBo = FscRu.js(reqBo, FscPayConfigSaveBusiReqBO.class);
        // The error text joins three descriptions with "-", for example busiType desc-subClass
        // desc-subType desc-配置已存在.
        if (payConfigExist(reqBo)) {
            StringJoiner joiner = new StringJoiner("-");
            joiner.add(FscPayConfigBusiType.desc(reqBo.getPayBusiType()));
            joiner.add(FscPayConfigSubClass.desc(reqBo.getPaySubClass()));
            joiner.add(FscPayConfigSubType.desc(reqBo.getPaySubType()));
            joiner.add("配置已存在");
            throw new PfscExtBusinessException("18000", joiner.toString());
        }
        FscPayConfigSaveBusiRspBO busiRspBo = fscPayConfigSaveBusiService.dealPayConfigSave(busiReqBo);
        // The busi service's own failure code is passed through, and its description is appended
        // to the message.
        if (FscRu.isFailed(busiRspBo.getRespCode())) {
            throw new PfscExtBusinessException(busiRspBo.getRespCode(), "新增支付配置异常-" + busiRspBo.getRespDesc());
        }
        try {
            FscPayConfigSaveBasicCombReqBO saveBasicCombReqBo = FscRu.js(reqBo, FscPayConfigSaveBasicCombReqBO.class);
            // The request has no id on add, so the id returned by the busi service is copied into
            // the message payload.
            saveBasicCombReqBo.setPayConfigId(busiRspBo.getPayConfigId());
            JSONObject data = new JSONObject();
            data.put("type", "ADD");
            data.put("busiReqBo", saveBasicCombReqBo);
            ProxySendResult sendResult = fscPayConfigSaveProvider.send(new ProxyMessage(FSC_PAY_CONFIG_SAVE_TOPIC, FSC_PAY_CONFIG_SAVE_TAG, data.toJSONString()));
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                throw new PfscExtBusinessException("18000", "异步处理单位信息失败，MQ发送失败");
            }
        } catch (Exception e) {
            // Only e.toString() is logged, not the stack trace.
            log.error("发送MQ异常：{}", e.toString());
            throw new PfscExtBusinessException("18000", "异步处理单位信息失败，MQ发送失败");
        }
        return FscRu.js(busiRspBo, FscPayConfigSaveAbilityRspBO.class);
    }

    /**
     * Counts main, undeleted rows with the same busiType, subClass and subType; payType is not
     * part of the key, so a second config for that triple is refused even with a different
     * payType.
     */
    private boolean payConfigExist(FscPayConfigSaveAbilityReqBO reqBo) {
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
        fscPayConfigQry.setDeleteFlag(YesOrNo.NO.getCode());
        int checkBy = fscPayConfigMapper.getCheckBy(fscPayConfigQry);
        if (checkBy > 0) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and stop at the first failure: required codes, enum lookups, the
     * allowed-combination list, pay-type rules, the FL node rule, and then channel entries. The
     * check may modify reqBo for YF_ALL.
     */
    private void parameterVerification(FscPayConfigSaveAbilityReqBO reqBo) {
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        ValUtil.isBlank(reqBo.getOperationType()).exception("入参[operationType]不能为空");
        ValUtil.isBlank(reqBo.getPayBusiType()).exception("入参[payBusiType]不能为空");
        // An empty result from instance means the code is not a known enum value.
        FscPayConfigBusiType busiType = FscPayConfigBusiType.instance(reqBo.getPayBusiType());
        ValUtil.isEmpty(busiType).exception("入参[payBusiType]错误值");
        ValUtil.isBlank(reqBo.getPaySubClass()).exception("入参[paySubClass]不能为空");
        FscPayConfigSubClass subClass = FscPayConfigSubClass.instance(reqBo.getPaySubClass());
        ValUtil.isEmpty(subClass).exception("入参[paySubClass]值错误");
        ValUtil.isBlank(reqBo.getPaySubType()).exception("入参[paySubType]不能为空");
        FscPayConfigSubType subType = FscPayConfigSubType.instance(reqBo.getPaySubType());
        ValUtil.isEmpty(subType).exception("入参[paySubType]不能为空");
        ValUtil.isBlank(reqBo.getPayType()).exception("入参[payType]不能为空");
        FscPayConfigPayType payType = FscPayConfigPayType.instance(reqBo.getPayType());
        ValUtil.isEmpty(payType).exception("入参[payType]错误值");
        // Allowed combinations of busiType+subClass+subType+payType concatenated in that order;
        // for example codes "8","1","1","0" give "8110", which is listed, while "8","1","1","1"
        // give "8111", which is not.
        List<String> combination = Arrays.asList("0012", "0110", "0112", "0103", "1011", "1103", "1111", "2011", "2111", "3012", "3112", "6013", "6103", "6113", "8010", "8012", "8103", "8110", "8112");
        String reqComb = reqBo.getPayBusiType() + reqBo.getPaySubClass() + reqBo.getPaySubType() + reqBo.getPayType();
        if (!combination.contains(reqComb)) {
            log.error("组合值：{}", reqComb);
            throw new PfscExtBusinessException("18000", "错误编码：" + reqComb + ",请勿篡改入参值");
        }
        // Used both for the ratio-sum check and as the fixed down-payment ratio for YF_ALL.
        BigDecimal hundred = new BigDecimal("100");
        // YF_RATIO needs two ratios that are each at least 0 and sum to exactly 100; compareTo
        // ignores scale, so 30.0 + 70 passes and 30 + 60 fails.
        if (FscPayConfigPayType.YF_RATIO.getCode().equals(reqBo.getPayType())) {
            ValUtil.isEmpty(reqBo.getDownPaymentRatio()).exception("入参[downPaymentRatio]不能为空");
            if (reqBo.getDownPaymentRatio().compareTo(BigDecimal.ZERO) < 0) {
                throw new PfscExtBusinessException("0001", "首付款支付比例应大于等于0");
            }
            ValUtil.isEmpty(reqBo.getCheckPaymentRatio()).exception("入参[checkPaymentRatio]不能为空");
            if (reqBo.getCheckPaymentRatio().compareTo(BigDecimal.ZERO) < 0) {
                throw new PfscExtBusinessException("0001", "验收款支付比例应大于等于0");
            }
            if (reqBo.getDownPaymentRatio().add(reqBo.getCheckPaymentRatio()).compareTo(hundred) != 0) {
                throw new PfscExtBusinessException("18000", "预付款比例与验收款比例和不为100%");
            }
        } else if (FscPayConfigPayType.XY.getCode().equals(reqBo.getPayType())) {
            // For XY, node rule and day fields are required only when busiType is AGR_PT, but the
            // credit checks run for every XY request.
            if (FscPayConfigBusiType.AGR_PT.getCode().equals(reqBo.getPayBusiType())) {
                ValUtil.isEmpty(reqBo.getPayNodeRule()).exception("入参[payNodeRule]不能为空");
                ValUtil.isEmpty(FscPayConfigPayNodeRule.instance(reqBo.getPayNodeRule())).exception("入参[payNodeRule]值错误");
                ValUtil.isEmpty(reqBo.getPaymentDays()).exception("入参[paymentDays]不能为空");
                if (reqBo.getPaymentDays().intValue() <= 0) {
                    throw new PfscExtBusinessException("0001", "账期天数应大于0");
                }
                ValUtil.isEmpty(reqBo.getDelayDays()).exception("入参[delayDays]不能为空");
                if (reqBo.getDelayDays().intValue() < 0) {
                    throw new PfscExtBusinessException("0001", "宽限期限应大于等于0");
                }
            }
            creditParameterVerification(reqBo);
        } else if (FscPayConfigPayType.ZQ.getCode().equals(reqBo.getPayType())) {
            ValUtil.isEmpty(reqBo.getPayNodeRule()).exception("入参[payNodeRule]不能为空");
            ValUtil.isEmpty(FscPayConfigPayNodeRule.instance(reqBo.getPayNodeRule())).exception("入参[payNodeRule]值错误");
            ValUtil.isEmpty(reqBo.getPaymentDays()).exception("入参[paymentDays]不能为空");
            if (reqBo.getPaymentDays().intValue() <= 0) {
                throw new PfscExtBusinessException("0001", "账期天数应大于0");
            }
            ValUtil.isEmpty(reqBo.getDelayDays()).exception("入参[delayDays]不能为空");
            if (reqBo.getDelayDays().intValue() < 0) {
                throw new PfscExtBusinessException("0001", "宽限期限应大于等于0");
            }
            creditParameterVerification(reqBo);
        } else if (FscPayConfigPayType.YF_ALL.getCode().equals(reqBo.getPayType())) {
            // Any client-supplied ratios are overwritten with 100 and 0, and the mutated reqBo is
            // what the add and edit paths later convert and send.
            reqBo.setDownPaymentRatio(hundred);
            reqBo.setCheckPaymentRatio(BigDecimal.ZERO);
        }
        String parentPayBusiType = reqBo.getPayBusiType();
        // Applies to every payType: an FL request whose payNodeRule is null or anything other than
        // QS is rejected.
        if (FscPayConfigBusiType.FL.getCode().equals(parentPayBusiType) && !FscPayConfigPayNodeRule.QS.getCode().equals(reqBo.getPayNodeRule())) {
            throw new PfscExtBusinessException("18000", "员工福利账期起算节点只能配置[签收发票开始计算]");
        }
        // Channels are optional, but each entry present must carry payChannels, payMethod and
        // remark.
        if (!CollectionUtils.isEmpty(reqBo.getPayConfigChannels())) {
            reqBo.getPayConfigChannels().forEach(i -> {
                ValUtil.isEmpty(i.getPayChannels()).exception("入参[payConfigChannels.payChannels]不能为空");
                ValUtil.isEmpty(i.getPayMethod()).exception("入参[payConfigChannels.payMethod]不能为空");
                ValUtil.isEmpty(i.getRemark()).exception("入参[payConfigChannels.remark]不能为空");
            });
        }
    }

    /**
     * Each credit field must be present and positive, except overdueStartAmount, which may be 0.
     * Three cross-field orderings follow the single-field checks.
     */
    private void creditParameterVerification(FscPayConfigSaveAbilityReqBO reqBo) {
        ValUtil.isEmpty(reqBo.getCreditAmount()).exception("入参[creditAmount]不能为空");
        if (reqBo.getCreditAmount().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "授信额度应大于0");
        }
        ValUtil.isEmpty(reqBo.getUsedWarningAmount()).exception("入参[usedWarningAmount]不能为空");
        if (reqBo.getUsedWarningAmount().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "已用授信额度预警值应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueStartAmount()).exception("入参[overdueStartAmount]不能为空");
        if (reqBo.getOverdueStartAmount().compareTo(BigDecimal.ZERO) < 0) {
            throw new PfscExtBusinessException("0001", "逾期管控起算金额应大于等于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueWarningRatio()).exception("入参[overdueWarningRatio]不能为空");
        if (reqBo.getOverdueWarningRatio().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期警告占比应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueControlRatio()).exception("入参[overdueControlRatio]不能为空");
        if (reqBo.getOverdueControlRatio().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期管控占比应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueRecoveryRatio()).exception("入参[overdueRecoveryRatio]不能为空");
        if (reqBo.getOverdueRecoveryRatio().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期恢复占比应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueIndexRatio()).exception("入参[overdueIndexRatio]不能为空");
        if (reqBo.getOverdueIndexRatio().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "管控指数产生比例应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueWarningIndex()).exception("入参[overdueWarningIndex]不能为空");
        if (reqBo.getOverdueWarningIndex().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期警告指数应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueControlIndex()).exception("入参[overdueControlIndex]不能为空");
        if (reqBo.getOverdueControlIndex().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期管控指数应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueRecoveryIndex()).exception("入参[overdueRecoveryIndex]不能为空");
        if (reqBo.getOverdueRecoveryIndex().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期恢复指数应大于0");
        }
        // The start amount must be strictly below the credit amount: with creditAmount 1000, a
        // start of 1000 fails and 999 passes.
        if (reqBo.getOverdueStartAmount().compareTo(reqBo.getCreditAmount()) >= 0) {
            throw new PfscExtBusinessException("0001", "逾期管控起算金额应当小于可透支金额");
        }

        // Recovery must be strictly below control, for both the ratio and the index pair; equal
        // values, such as 50 and 50, are rejected.
        if (reqBo.getOverdueRecoveryRatio().compareTo(reqBo.getOverdueControlRatio()) >= 0) {
            throw new PfscExtBusinessException("0001", "逾期恢复占比应当小于逾期管控占比");
        }
        if (reqBo.getOverdueRecoveryIndex().compareTo(reqBo.getOverdueControlIndex()) >= 0) {
            throw new PfscExtBusinessException("0001", "逾期恢复指数应当小于逾期管控指数");
        }
    }
}
