/*
 * Returns a user's overdue-order control settings, live counters and current control status for
 * use when an order is placed. It first looks for a non-deleted user-level row. If that is
 * missing, it falls back to the non-deleted row with configType "1", reporting zero counters and
 * NORMAL status. If neither exists, it returns a response carrying code 18000 instead of throwing.
 * initTipTitle turns a user-level row's status and counts into the message shown to the user.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.zenronix.pfscext.api.ability.FscOrderUserOverdueControlConfigQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscOrderUserOverdueControlConfigQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderUserOverdueControlConfigQryAbilityRspBO;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigMapper;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderUserOverdueControlConfigQryAbilityService")
public class FscOrderUserOverdueControlConfigQryAbilityServiceImpl implements FscOrderUserOverdueControlConfigQryAbilityService {
    @Autowired
    private FscUserOverdueControlConfigMapper fscUserOverdueControlConfigMapper;

    /**
     * The response starts as a success and has only three outcomes: the user row copied field by
     * field, the fallback row with user fields reset, or the fallback miss.
     */
    @PostMapping("qryOrderUserOverdueControlConfig")
    @Override
    public FscOrderUserOverdueControlConfigQryAbilityRspBO qryOrderUserOverdueControlConfig(@RequestBody FscOrderUserOverdueControlConfigQryAbilityReqBO reqBo) {
        // Only the user ID is checked. No other request field is read.
        ValUtil.isEmpty(reqBo.getConfigUserId()).exception("用户ID为空");
        FscUserOverdueControlConfigPO fscUserOverdueControlConfig = new FscUserOverdueControlConfigPO();
        fscUserOverdueControlConfig.setConfigUserId(reqBo.getConfigUserId());
        // The deleteFlag filter is set on both queries, so only rows flagged YesOrNo.NO are
        // considered at either level.
        fscUserOverdueControlConfig.setDeleteFlag(YesOrNo.NO.getCode());
        fscUserOverdueControlConfig = fscUserOverdueControlConfigMapper.getUserOverdueControlConfig(fscUserOverdueControlConfig);
        // The fallback-miss path below overwrites this success code. The other two paths keep it.
        FscOrderUserOverdueControlConfigQryAbilityRspBO rspBo = FscRu.success(FscOrderUserOverdueControlConfigQryAbilityRspBO.class);
        // 如果查询结果不为空，给对应字段赋值
        if (fscUserOverdueControlConfig != null) {
            rspBo.setStatisticsId(fscUserOverdueControlConfig.getStatisticsId());
            rspBo.setConfigId(fscUserOverdueControlConfig.getConfigId());
            rspBo.setConfigType(fscUserOverdueControlConfig.getConfigType());
            rspBo.setWarningNum(fscUserOverdueControlConfig.getOrderWarningNum());
            rspBo.setControlNum(fscUserOverdueControlConfig.getOrderControlNum());
            rspBo.setRecoveryNum(fscUserOverdueControlConfig.getOrderRecoveryNum());
            rspBo.setConfigUserId(fscUserOverdueControlConfig.getConfigUserId());
            rspBo.setConfigUserAccount(fscUserOverdueControlConfig.getConfigUserAccount());
            rspBo.setConfigUserName(fscUserOverdueControlConfig.getConfigUserName());
            rspBo.setConfigOrgId(fscUserOverdueControlConfig.getConfigOrgId());
            rspBo.setConfigOrgName(fscUserOverdueControlConfig.getConfigOrgName());
            rspBo.setCurrentOverdueNum(fscUserOverdueControlConfig.getCurrentOrderOverdueNum());
            rspBo.setCurrentCreditNum(fscUserOverdueControlConfig.getCurrentOrderCreditNum());
            rspBo.setOrderCreditAmount(fscUserOverdueControlConfig.getOrderCreditAmount());
            rspBo.setOrderOverdueAmount(fscUserOverdueControlConfig.getOrderOverdueAmount());
            rspBo.setCurrentUserControlStatus(fscUserOverdueControlConfig.getCurrentUserControlStatus());
            // Both the status code and its description are returned, so callers need not map the
            // code themselves.
            rspBo.setCurrentUserControlStatusStr(FscPayConfigControlStatus.desc(fscUserOverdueControlConfig.getCurrentUserControlStatus()));
            rspBo.setTipTitle(initTipTitle(fscUserOverdueControlConfig));
            return rspBo;
        }
        // 为空，则查询全局级订单逾期管控配置
        fscUserOverdueControlConfig = new FscUserOverdueControlConfigPO();
        fscUserOverdueControlConfig.setConfigType("1");
        fscUserOverdueControlConfig.setDeleteFlag(YesOrNo.NO.getCode());
        fscUserOverdueControlConfig = fscUserOverdueControlConfigMapper.getModelBy(fscUserOverdueControlConfig);
        // 查询为空，返回提示信息
        if (fscUserOverdueControlConfig == null) {
            // No exception is thrown here, so callers must inspect respCode to tell this case from
            // a real config.
            rspBo.setRespCode("18000");
            rspBo.setRespDesc("用户逾期管控配置查询为空");
            return rspBo;
        }
        // 返回全局配置，用户相关统计置为初始值
        rspBo.setStatisticsId(null);
        rspBo.setConfigId(fscUserOverdueControlConfig.getConfigId());
        rspBo.setConfigType(fscUserOverdueControlConfig.getConfigType());
        rspBo.setWarningNum(fscUserOverdueControlConfig.getOrderWarningNum());
        rspBo.setControlNum(fscUserOverdueControlConfig.getOrderControlNum());
        rspBo.setRecoveryNum(fscUserOverdueControlConfig.getOrderRecoveryNum());
        rspBo.setConfigUserId(null);
        rspBo.setConfigUserAccount(null);
        rspBo.setConfigUserName(null);
        rspBo.setConfigOrgId(null);
        rspBo.setConfigOrgName(null);
        // Zero counts, NORMAL status and an empty tip mean a user with no row of their own is
        // reported as unrestricted, with the fallback thresholds still returned.
        rspBo.setCurrentOverdueNum(0);
        rspBo.setCurrentCreditNum(0);
        rspBo.setOrderCreditAmount(BigDecimal.ZERO);
        rspBo.setOrderOverdueAmount(BigDecimal.ZERO);
        rspBo.setCurrentUserControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
        rspBo.setCurrentUserControlStatusStr(FscPayConfigControlStatus.desc(FscPayConfigControlStatus.NORMAL.getCode()));
        rspBo.setTipTitle("");
        return rspBo;
    }

    /**
     * 按当前管控状态生成提示信息：
     * 受限时显示 您的账号有X条逾期订单，因达到X条上限而自动关闭下单权限。
     * 预警时显示 当前的逾期订单数为X条，已超过预警值X条，如果超过X条，将关停下单权限
     * 其余情况为空
     */
    private String initTipTitle(FscUserOverdueControlConfigPO fscUserOverdueControlConfig) {
        // Example: status RESTRICTED with 5 overdue orders and a control limit of 5 fills the
        // first message with 5 and 5. Status WARNING with 3 overdue, warning 2 and control 5 fills
        // the second with 3, 2 and 5, in that order.
        String currentUserControlStatus = fscUserOverdueControlConfig.getCurrentUserControlStatus();
        Integer orderWarningNum = fscUserOverdueControlConfig.getOrderWarningNum();
        Integer orderControlNum = fscUserOverdueControlConfig.getOrderControlNum();
        Integer currentOrderOverdueNum = fscUserOverdueControlConfig.getCurrentOrderOverdueNum();
        // The status codes are compared from the enum side, so a null status just matches neither
        // branch.
        if (FscPayConfigControlStatus.RESTRICTED.getCode().equals(currentUserControlStatus)) {
            return StrUtil.format("您的账号有 {} 条逾期订单，因达到 {} 条上限而自动关闭下单权限。", currentOrderOverdueNum, orderControlNum);
        } else if ((FscPayConfigControlStatus.WARNING.getCode().equals(currentUserControlStatus))) {
            return StrUtil.format("当前的逾期订单数为 {} 条，已超过预警值 {} 条，如果超过 {} 条，将关停下单权限", currentOrderOverdueNum, orderWarningNum, orderControlNum);
        }
        // Any status other than RESTRICTED or WARNING, including null, gets an empty tip.
        return "";
    }
}
