/*
 * Recomputes the credit warning and control tags of one organisation pay configuration from its
 * stored quota, overdue-ratio and overdue-index figures, then saves the tags and the derived
 * control status. When the tag sets changed, it publishes a change-log message over MQ, and it
 * then rewrites a cached snapshot of all that organisation's configurations. A second entry point
 * handles an inspection callback. It refreshes one purchaser's overdue statistics through the
 * order centre and the user-overdue service, then recalculates the overdue penalty, payable amount
 * and latest payment date on pending payables. The penalty path picks one of three payable lookups
 * by business model and order category, and all three go through getPenalty for the figures and
 * updatePenaltyAndAddChangeRecord for the write and its audit row. Most missing-data cases on the
 * inspection path are logged and skipped rather than thrown.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.db.Sequence;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryInfoBO;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeStakeholderInfoBO;
import com.zenronix.order.pec.ability.bo.UocPenaltyQueryRspBO;
import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.FscPayableDetailOverduePenaltyChangeMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.dao.po.FscPayableDetailOverduePenaltyChangePO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.BillApplyInfoStatus;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.FscPayCreditControlTag;
import com.zenronix.pfscext.enums.FscPayCreditWarningTag;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.umc.api.FscUmcQryAccountListExternalService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtUocOrderTypeQryExternalService;
import com.zenronix.pfscext.external.uoc.api.FscUocOrderCreditInfoStatisticsQryExternalService;
import com.zenronix.pfscext.external.uoc.api.FscUocPenaltyQueryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalRspBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderCreditInfoStatisticsQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderCreditInfoStatisticsQryExternalRspBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPenaltyQueryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPenaltyQueryExternalRspBO;
import com.zenronix.pfscext.service.atom.FscExtInterLogAtomService;
import com.zenronix.pfscext.service.atom.bo.FscExtInterLogAtomReqBO;
import com.zenronix.pfscext.service.busi.FscCreditControlBusiService;
import com.zenronix.pfscext.service.busi.FscCreditControlUserOverdueBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlLogBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlLogPayConfigBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserInspectionBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserInspectionBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlUserOverdueBusiReqBO;
import com.zenronix.pfscext.service.comb.bo.FscUserOverdueInfoBO;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Keeps no per-call state in fields. Every call works only from what it reads through the mappers
 * and remote services, plus the injected topic and tag settings.
 */
@Service
public class FscCreditControlBusiServiceImpl implements FscCreditControlBusiService {

    private static final Logger log = LoggerFactory.getLogger(FscCreditControlBusiServiceImpl.class);

    @Resource
    private FscPayConfigMapper fscPayConfigMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private FscPayableDetailOverduePenaltyChangeMapper fscPayableDetailOverduePenaltyChangeMapper;
    @Autowired
    private FscUocPenaltyQueryExternalService fscUocPenaltyQueryExternalService;
    @Autowired
    private FscCreditControlUserOverdueBusiService fscCreditControlUserOverdueBusiService;
    /**
     * Used only by saveLog, which opens its own REQUIRES_NEW transaction so that interface log
     * rows commit apart from the caller's work.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;
    @Autowired
    private FscExtInterLogAtomService fscExtInterLogAtomService;

    /**
     * Producer that dealCreditControl uses to publish CONTROL_LOG messages. When the properties
     * are absent, the topic below defaults to the literal name FSC_PAY_CONFIG_SAVE_TOPIC and the
     * tag defaults to the wildcard "*".
     */
    @Resource(name = "fscPayConfigSaveProvider")
    private ProxyMessageProducer fscPayConfigSaveProvider;

    @Value("${FSC_PAY_CONFIG_SAVE_TOPIC:FSC_PAY_CONFIG_SAVE_TOPIC}")
    private String FSC_PAY_CONFIG_SAVE_TOPIC;

    @Value("${FSC_PAY_CONFIG_SAVE_TAG:*}")
    private String FSC_PAY_CONFIG_SAVE_TAG;

    /**
     * Written by dealCreditControl under a per-organisation key that holds the JSON list of every
     * pay configuration sharing the evaluated configuration's payOrgId.
     */
    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private FscUmcQryAccountListExternalService fscUmcQryAccountListExternalService;

    @Autowired
    private FscUocOrderCreditInfoStatisticsQryExternalService fscUocOrderCreditInfoStatisticsQryExternalService;

    @Autowired
    private FscPebExtUocOrderTypeQryExternalService fscPebExtUocOrderTypeQryExternalService;

    @Override
    public FscCreditControlBusiRspBO dealCreditControl(FscCreditControlBusiReqBO reqBo) {
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        ValUtil.isEmpty(reqBo.getPayConfigId()).exception("支付配置ID不能为空");
        FscPayConfigPO fscPayConfigOld = new FscPayConfigPO();
        fscPayConfigOld.setPayConfigId(reqBo.getPayConfigId());
        // A probe object holding only payConfigId serves as the query, and a null result stops the
        // call before anything is written.
        fscPayConfigOld = fscPayConfigMapper.getModelBy(fscPayConfigOld);
        if (fscPayConfigOld == null) {
            throw new PfscExtBusinessException("18000", "根据支付配置查询数据为空");
        }
        // Only configurations whose payUsedPeriodFlag equals the YES code are evaluated, meaning
        // credit was set up for them. Any other flag value, including null, is rejected.
        if (!YesOrNo.YES.getCode().equals(fscPayConfigOld.getPayUsedPeriodFlag())) {
            throw new PfscExtBusinessException("18000", "该支付配置未配置过授信,请检查配置后再使用授信");
        }
        // Accepts only the EXT_ORG and DEF configuration types; every other type is refused as not
        // being an organisation configuration.
        if (!FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigOld.getPayConfigType())
                && !FscPayConfigType.DEF.getCode().equals(fscPayConfigOld.getPayConfigType())) {
            throw new PfscExtBusinessException("18000", "查询支付配置结果错误，不是单位支付配置");
        }
        // Starts with only the id. The tags and status are always set below, while the overdue
        // ratio is set only when the overdue block runs.
        FscPayConfigPO fscPayConfigUpdate = new FscPayConfigPO();
        fscPayConfigUpdate.setPayConfigId(fscPayConfigOld.getPayConfigId());

        // Tags are stored as JSON string arrays, and a null column parses as an empty array. The
        // old lists stay untouched for comparison while the sets are changed, so each transition
        // is found by asking whether the old list held the tag.
        List<String> currentOrgControlTagListOld = JSON.parseArray(Optional.ofNullable(fscPayConfigOld.getCurrentOrgControlTag()).orElse("[]"), String.class);
        Set<String> currentOrgControlTagList = new HashSet<>(currentOrgControlTagListOld);
        List<String> currentOrgWarningTagListOld = JSON.parseArray(Optional.ofNullable(fscPayConfigOld.getCurrentOrgWarningTag()).orElse("[]"), String.class);
        Set<String> currentOrgWarningTagList = new HashSet<>(currentOrgWarningTagListOld);
        log.warn("历史授信预警标签：{}.历史授信管控标签：{}.支付配置：{}", currentOrgWarningTagList, currentOrgControlTagList, reqBo.getPayConfigId());
        // Each triggered transition overwrites this variable. The joiner collects every reason, and
        // it is what the MQ log below carries.
        String currentOrgControlReason="";
        StringJoiner joiner = new StringJoiner(",");
        //计算管控标签
        BigDecimal creditAmount = Optional.ofNullable(fscPayConfigOld.getCreditAmount()).orElse(BigDecimal.ZERO);//授信额度
        BigDecimal usedAmount = Optional.ofNullable(fscPayConfigOld.getUsedAmount()).orElse(BigDecimal.ZERO);//已用授信额度
        BigDecimal usedWarningAmount = Optional.ofNullable(fscPayConfigOld.getUsedWarningAmount()).orElse(BigDecimal.ZERO);//已用授信额度预警值
        log.debug("授信额度：{}.已用授信额度：{}.已用授信额度预警值：{}.支付配置：{}", creditAmount, usedAmount, usedWarningAmount, reqBo.getPayConfigId());
        // A negative used amount skips every check below. The old tag sets are then saved back as
        // they were, no overdue ratio is set, and the status is rederived from the unchanged tags.
        if (usedAmount.compareTo(BigDecimal.ZERO) >= 0) {//当前已用授信额度>=0
            // Quota warning example: warning amount 80 and used 90 add WARNING_QUOTA. A reason is
            // recorded only when the tag was absent before, so repeating the call with the same
            // figures adds nothing to the joiner. Falling below the warning amount removes the
            // tag, with a reason only if it was held before.
            if (usedAmount.compareTo(usedWarningAmount) >= 0) {//已用授信额度>=已用授信额度预警值
                currentOrgWarningTagList.add(FscPayCreditWarningTag.WARNING_QUOTA.getCode());
                if (!currentOrgWarningTagListOld.contains(FscPayCreditWarningTag.WARNING_QUOTA.getCode())) {
                    currentOrgControlReason = "已用授信额度超过预警值";
                    joiner.add(currentOrgControlReason);
                    log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                }
            } else {
                currentOrgWarningTagList.remove(FscPayCreditWarningTag.WARNING_QUOTA.getCode());
                if (currentOrgWarningTagListOld.contains(FscPayCreditWarningTag.WARNING_QUOTA.getCode())) {
                    currentOrgControlReason = "已用授信额度低于预警值";
                    joiner.add(currentOrgControlReason);
                    log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                }
            }

            // Runs after the warning check so that reaching the credit limit replaces the quota
            // warning. Example: credit 100, warning 80, used 100 first adds WARNING_QUOTA, then
            // this block adds CONTROL_QUOTA and removes WARNING_QUOTA. The joiner can then hold
            // both reasons, even though the warning tag ends up not added.
            if (usedAmount.compareTo(creditAmount) >= 0) {//已用授信额度>=授信额度
                currentOrgControlTagList.add(FscPayCreditControlTag.CONTROL_QUOTA.getCode());
                currentOrgWarningTagList.remove(FscPayCreditWarningTag.WARNING_QUOTA.getCode());
                if (!currentOrgControlTagListOld.contains(FscPayCreditControlTag.CONTROL_QUOTA.getCode())) {
                    currentOrgControlReason = "已用授信额度超过授信额度";
                    joiner.add(currentOrgControlReason);
                    log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                }
            } else {
                currentOrgControlTagList.remove(FscPayCreditControlTag.CONTROL_QUOTA.getCode());
                if (currentOrgControlTagListOld.contains(FscPayCreditControlTag.CONTROL_QUOTA.getCode())) {
                    currentOrgControlReason = "已用授信额度低于授信额度";
                    joiner.add(currentOrgControlReason);
                    log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                }
            }

            //计算逾期预警，管控，恢复
            BigDecimal currentOverdueAmount = Optional.ofNullable(fscPayConfigOld.getCurrentOverdueAmount()).orElse(BigDecimal.ZERO);//当前逾期金额
            log.debug("逾期金额：{}.支付配置：{}", currentOverdueAmount, reqBo.getPayConfigId());
            // A negative overdue amount skips both the ratio checks and the index checks, so their
            // tags keep their old state.
            if (currentOverdueAmount.compareTo(BigDecimal.ZERO) >= 0) {
                BigDecimal currentOverdueRatio = BigDecimal.ZERO;//当前逾期占比=逾期金额/已用授信额度
                // The ratio stays 0 when the used amount is zero, which avoids dividing by zero.
                // Otherwise it is rounded to five places HALF_UP: overdue 30 over used 120 gives
                // 0.25000. The value is saved whatever the tag outcome.
                if (usedAmount.compareTo(BigDecimal.ZERO) > 0) {
                    currentOverdueRatio = currentOverdueAmount.divide(usedAmount, 5, RoundingMode.HALF_UP);
                }
                fscPayConfigUpdate.setCurrentOverdueRatio(currentOverdueRatio);

                // A null ratio threshold becomes 0. With a warning ratio of 0, even a ratio of 0
                // meets it and raises WARNING_OVERDUE_RATIO.
                BigDecimal overdueWarningRatio = Optional.ofNullable(fscPayConfigOld.getOverdueWarningRatio()).orElse(BigDecimal.ZERO);//逾期预警占比
                BigDecimal overdueControlRatio = Optional.ofNullable(fscPayConfigOld.getOverdueControlRatio()).orElse(BigDecimal.ZERO);//逾期管控占比
                BigDecimal overdueRecoveryRatio = Optional.ofNullable(fscPayConfigOld.getOverdueRecoveryRatio()).orElse(BigDecimal.ZERO);//逾期恢复占比
                log.debug("当前逾期占比：{}.逾期警告占比：{}.逾期管控占比：{}.逾期恢复占比:{}.支付配置：{}", currentOverdueRatio, overdueWarningRatio, overdueControlRatio, overdueRecoveryRatio, reqBo.getPayConfigId());
                if (currentOverdueRatio.compareTo(BigDecimal.ZERO) >= 0) {
                    // Example: warning 0.2, control 0.3, ratio 0.25. WARNING_OVERDUE_RATIO is
                    // added here, and the control block below does not fire.
                    if (currentOverdueRatio.compareTo(overdueWarningRatio) >= 0) {//逾期占比>=逾期预警值
                        currentOrgWarningTagList.add(FscPayCreditWarningTag.WARNING_OVERDUE_RATIO.getCode());
                        if (!currentOrgWarningTagListOld.contains(FscPayCreditWarningTag.WARNING_OVERDUE_RATIO.getCode())) {
                            currentOrgControlReason = "逾期占比超过预警值";
                            joiner.add(currentOrgControlReason);
                            log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                        }
                    } else {
                        currentOrgWarningTagList.remove(FscPayCreditWarningTag.WARNING_OVERDUE_RATIO.getCode());
                        if (currentOrgWarningTagListOld.contains(FscPayCreditWarningTag.WARNING_OVERDUE_RATIO.getCode())) {
                            currentOrgControlReason = "逾期占比低于预警阈值";
                            joiner.add(currentOrgControlReason);
                            log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                        }
                    }

                    // Control has an extra gate. While CONTROL_OVERDUE_RATIO is not yet in the
                    // working set and the overdue amount is at or below overdueStartAmount, the
                    // tag stays off even though the ratio qualifies, and any ratio warning added
                    // above remains. Example: start amount 50, overdue 30, ratio 0.4, control 0.3
                    // gives no control tag; overdue 60 adds it and drops the warning. Once the tag
                    // is held, the gate no longer applies.
                    if (currentOverdueRatio.compareTo(overdueControlRatio) >= 0) {//逾期占比>=逾期管控值
                        BigDecimal overdueStartAmount = Optional.ofNullable(fscPayConfigOld.getOverdueStartAmount()).orElse(BigDecimal.ZERO);//逾期起算金额
                        if (currentOverdueAmount.compareTo(overdueStartAmount) <= 0 && !currentOrgControlTagList.contains(FscPayCreditControlTag.CONTROL_OVERDUE_RATIO.getCode())) {//配置未进入管控状态 and 当前逾期金额 <= 逾期起算金额
                            log.error("配置已进入管控状态但是由于逾期起算金额[{}]大于逾期金额[{}]，所以逾期占比管控状态维持不变..支付配置：{}", overdueStartAmount, currentOverdueAmount, reqBo.getPayConfigId());
                        } else {
                            currentOrgWarningTagList.remove(FscPayCreditWarningTag.WARNING_OVERDUE_RATIO.getCode());
                            currentOrgControlTagList.add(FscPayCreditControlTag.CONTROL_OVERDUE_RATIO.getCode());
                            if (!currentOrgControlTagListOld.contains(FscPayCreditControlTag.CONTROL_OVERDUE_RATIO.getCode())) {
                                currentOrgControlReason = "逾期占比超过管控阈值";
                                joiner.add(currentOrgControlReason);
                                log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                            }
                        }
                    }

                    // Recovery runs after control, so between the recovery and control ratios the
                    // control tag keeps its prior state. Example: control 0.3, recovery 0.1, ratio
                    // 0.2 leaves the tag as it was. If recovery is configured at or above control,
                    // a ratio meeting both ends with the tag removed, because this check runs
                    // last.
                    if (currentOverdueRatio.compareTo(overdueRecoveryRatio) <= 0) {//逾期占比<=逾期恢复占比
                        currentOrgControlTagList.remove(FscPayCreditControlTag.CONTROL_OVERDUE_RATIO.getCode());
                        if (currentOrgControlTagListOld.contains(FscPayCreditControlTag.CONTROL_OVERDUE_RATIO.getCode())) {
                            currentOrgControlReason = "逾期占比低于恢复阈值";
                            joiner.add(currentOrgControlReason);
                            log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                        }
                    }
                }


                // The cumulative overdue index is read exactly as stored; this method only
                // compares it with the three index thresholds, each of which defaults to 0 when
                // null.
                BigDecimal currentOverdueIndex = Optional.ofNullable(fscPayConfigOld.getCurrentOverdueIndex()).orElse(BigDecimal.ZERO);//当前累计逾期指数
                BigDecimal overdueWarningIndex = Optional.ofNullable(fscPayConfigOld.getOverdueWarningIndex()).orElse(BigDecimal.ZERO);//逾期警告指数
                BigDecimal overdueControlIndex = Optional.ofNullable(fscPayConfigOld.getOverdueControlIndex()).orElse(BigDecimal.ZERO);//逾期管控指数
                BigDecimal overdueRecoveryIndex = Optional.ofNullable(fscPayConfigOld.getOverdueRecoveryIndex()).orElse(BigDecimal.ZERO);//逾期恢复指数
                log.debug("当前累计逾期指数：{}.逾期警告指数：{}.逾期管控指数：{}.逾期恢复指数:{}.支付配置：{}", currentOverdueIndex, overdueWarningIndex, overdueControlIndex, overdueRecoveryIndex, reqBo.getPayConfigId());
                if (currentOverdueIndex.compareTo(BigDecimal.ZERO) >= 0) {
                    // Same warning rule as the ratio: a new WARNING_OVERDUE_INDEX adds a reason,
                    // and dropping below the warning index removes the tag, with a reason only if
                    // it was held before.
                    if (currentOverdueIndex.compareTo(overdueWarningIndex) >= 0) {//逾期指数>=逾期预警值
                        currentOrgWarningTagList.add(FscPayCreditWarningTag.WARNING_OVERDUE_INDEX.getCode());
                        if (!currentOrgWarningTagListOld.contains(FscPayCreditWarningTag.WARNING_OVERDUE_INDEX.getCode())) {
                            currentOrgControlReason = "逾期指数超过预警阈值";
                            joiner.add(currentOrgControlReason);
                            log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                        }
                    } else {
                        currentOrgWarningTagList.remove(FscPayCreditWarningTag.WARNING_OVERDUE_INDEX.getCode());
                        if (currentOrgWarningTagListOld.contains(FscPayCreditWarningTag.WARNING_OVERDUE_INDEX.getCode())) {
                            currentOrgControlReason = "逾期指数低于预警阈值";
                            joiner.add(currentOrgControlReason);
                            log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                        }
                    }

                    // Unlike the ratio path, there is no start-amount gate. Meeting the control
                    // index always sets CONTROL_OVERDUE_INDEX and clears the index warning.
                    if (currentOverdueIndex.compareTo(overdueControlIndex) >= 0) {//逾期指数>=逾期管控值
                        currentOrgWarningTagList.remove(FscPayCreditWarningTag.WARNING_OVERDUE_INDEX.getCode());
                        currentOrgControlTagList.add(FscPayCreditControlTag.CONTROL_OVERDUE_INDEX.getCode());
                        if (!currentOrgControlTagListOld.contains(FscPayCreditControlTag.CONTROL_OVERDUE_INDEX.getCode())) {
                            currentOrgControlReason = "逾期指数超过管控阈值";
                            joiner.add(currentOrgControlReason);
                            log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                        }
                    }

                    // Gives the same hysteresis as the ratio. Example: control index 10, recovery
                    // index 5, current 7 leaves CONTROL_OVERDUE_INDEX as it was; 5 or below
                    // removes it.
                    if (currentOverdueIndex.compareTo(overdueRecoveryIndex) <= 0) {//逾期指数<=逾期恢复指数
                        currentOrgControlTagList.remove(FscPayCreditControlTag.CONTROL_OVERDUE_INDEX.getCode());
                        if (currentOrgControlTagListOld.contains(FscPayCreditControlTag.CONTROL_OVERDUE_INDEX.getCode())) {
                            currentOrgControlReason = "逾期指数低于恢复阈值";
                            joiner.add(currentOrgControlReason);
                            log.debug("变更原因：{}.支付配置：{}", currentOrgControlReason, reqBo.getPayConfigId());
                        }
                    }
                }
            }
        }
        // The sets are serialised as JSON arrays. HashSet iteration order is not fixed, so the
        // stored array order can differ between runs that hold the same tags.
        fscPayConfigUpdate.setCurrentOrgWarningTag(JSON.toJSONString(currentOrgWarningTagList.stream().distinct().collect(Collectors.toList())));
        fscPayConfigUpdate.setCurrentOrgControlTag(JSON.toJSONString(currentOrgControlTagList.stream().distinct().collect(Collectors.toList())));
        // Status priority: any control tag gives RESTRICTED, otherwise any warning tag gives
        // WARNING, and otherwise NORMAL.
        if (!CollectionUtils.isEmpty(currentOrgControlTagList)) {
            fscPayConfigUpdate.setCurrentOrgControlStatus(FscPayConfigControlStatus.RESTRICTED.getCode());
        } else if (!CollectionUtils.isEmpty(currentOrgWarningTagList)) {
            fscPayConfigUpdate.setCurrentOrgControlStatus(FscPayConfigControlStatus.WARNING.getCode());
        } else
            fscPayConfigUpdate.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
        log.warn("更新的授信预警标签：{}.更新的授信管控标签：{}.变更原因：{}.支付配置：{}", currentOrgWarningTagList, currentOrgControlTagList, joiner, reqBo.getPayConfigId());
        //1.记录当前值
        fscPayConfigMapper.updateById(fscPayConfigUpdate);
        // Re-reads after the update so the MQ log carries the whole stored row, including columns
        // this method did not set.
        FscPayConfigPO fscPayConfigAfterUpdate = new FscPayConfigPO();
        fscPayConfigAfterUpdate.setPayConfigId(fscPayConfigUpdate.getPayConfigId());
        fscPayConfigAfterUpdate = fscPayConfigMapper.getModelBy(fscPayConfigAfterUpdate);

        //2.标签有变更时发送MQ记录变更
        long countControlSub = currentOrgControlTagListOld.stream().filter(i -> !currentOrgControlTagList.contains(i)).count();//授信管控-减少
        long countControlAdd = currentOrgControlTagList.stream().filter(i -> !currentOrgControlTagListOld.contains(i)).count();//授信管控-增加
        long countWarningSub = currentOrgWarningTagListOld.stream().filter(i -> !currentOrgWarningTagList.contains(i)).count();//授信预警-减少
        long countWarningAdd = currentOrgWarningTagList.stream().filter(i -> !currentOrgWarningTagListOld.contains(i)).count();//授信预警-增加
        log.debug("授信管控标签变更-countControlSub:{}.countControlAdd:{}.countWarningSub:{}.countWarningAdd:{}.支付配置：{}", countControlSub, countControlAdd, countWarningSub, countWarningAdd, reqBo.getPayConfigId());
        // Counts tags that left or entered either set. Example: old control [CONTROL_QUOTA] and
        // new control [] give countControlSub 1, so a message is sent. Reasons in the joiner that
        // come with no net tag change do not trigger sending.
        long countChange = countControlSub + countControlAdd + countWarningAdd + countWarningSub;
        if (countChange > 0) {
            // Builds the log request from the incoming request and the re-read row. The joined
            // reasons become currentOrgControlReason, so every triggered transition is listed, not
            // just the last one.
            FscCreditControlLogBusiReqBO fscCreditControlLogBusiReqBo = FscRu.js(reqBo, FscCreditControlLogBusiReqBO.class);
            FscCreditControlLogPayConfigBO fscPayConfigAfterUpdateLog = FscRu.js(fscPayConfigAfterUpdate, FscCreditControlLogPayConfigBO.class);
            fscPayConfigAfterUpdateLog.setCurrentOrgControlReason(joiner.toString());
            fscCreditControlLogBusiReqBo.setFscPayConfigAfterUpdate(fscPayConfigAfterUpdateLog);
            // The message body is a JSON object with type CONTROL_LOG and the log request under
            // busiReqBo, sent as one string on the configured topic and tag.
            JSONObject data = new JSONObject();
            data.put("type", "CONTROL_LOG");
            data.put("busiReqBo", fscCreditControlLogBusiReqBo);
            // A status other than SEND_OK throws inside the try. The catch then logs and rethrows
            // it with the same code and text, so every send failure, thrown or reported, reaches
            // the caller as code 18000 after updateById has already run.
            try {
                ProxyMessage message = new ProxyMessage(FSC_PAY_CONFIG_SAVE_TOPIC, FSC_PAY_CONFIG_SAVE_TAG, data.toJSONString());
                ProxySendResult sendResult = fscPayConfigSaveProvider.send(message);
                if (!"SEND_OK".equals(sendResult.getStatus())) {
                    //发送消息失败
                    throw new PfscExtBusinessException("18000", "异步处理单位信息失败，MQ发送失败");
                }
            } catch (Exception e) {
                log.error("发送MQ异常,入参：{}.错误信息：", data.toJSONString(), e);
                throw new PfscExtBusinessException("18000", "异步处理单位信息失败，MQ发送失败");
            }
        }

        //重新保存redis
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        // Runs whether or not any tag changed. It lists every configuration with the same
        // payOrgId, not only the one evaluated, and stores them as a JSON array under
        // TipsUseRedisCompany_ followed by the organisation id.
        fscPayConfigQry.setPayOrgId(fscPayConfigOld.getPayOrgId());
        List<FscPayConfigPO> valueList = fscPayConfigMapper.getList(fscPayConfigQry);
        String key = "TipsUseRedisCompany_" + fscPayConfigOld.getPayOrgId();
        log.debug("刷新机构授信管控redis：{}", key);
        cacheClient.set(key, JSON.toJSONString(valueList));
        return FscRu.success(FscCreditControlBusiRspBO.class);
    }

    @Override
    public FscCreditControlUserInspectionBusiRspBO dealUserCreditControlInspection(FscCreditControlUserInspectionBusiReqBO reqBo) {
        FscCreditControlUserInspectionBusiRspBO rspBo = FscRu.success(FscCreditControlUserInspectionBusiRspBO.class);
        if (reqBo.getInspectionId() == null) {
            rspBo.setRespDesc("用户逾期订单管控更新失败，入参验收单ID为空");
            return rspBo;
        }
        //1. 根据验收单ID，查询销售单
        SaleOrderInfo saleOrderInfoQry = new SaleOrderInfo();
        saleOrderInfoQry.setInspectionId(reqBo.getInspectionId());
        // Looks up the settlement sale order by inspection id alone, using the probe object as the
        // query.
        SaleOrderInfo saleOrderInfo = saleOrderInfoMapper.getModelBy(saleOrderInfoQry);
        // When no sale order is found, the purchaser comes from the order centre by order code
        // instead. The penalty update is skipped on this path because it needs the sale order row.
        if (saleOrderInfo == null) {
            log.error("用户逾期订单管控更新，根据验收单ID查询结算验收单数据为空.inspectionId：{}.orderCode:{}", reqBo.getInspectionId(), reqBo.getOrderCode());
            //2. 根据验收单id未获取到销售单，根据订单编码在订单中心查询下单人ID
            if (StringUtils.hasText(reqBo.getOrderCode())) {
                dealUpdateUserOverdueByUoc(reqBo.getOrderCode());
            }
        } else {
            if (saleOrderInfo.getPurchaserId() == null) {
                log.error("用户逾期订单管控更新失败，根据验收单ID查询验收单中下单人ID[purchaserId]为空：{}", JSON.toJSONString(saleOrderInfo));
            } else {
                //对公业务用户逾期订单数量全量更新
                if ("0".equals(saleOrderInfo.getOrderCategory())) {//对公
                    dealUpdateUserOverdue(saleOrderInfo.getPurchaserId());
                } else {
                    //记录日志
                    log.error("用户逾期订单管控更新失败，订单类别[orderCategory]不是对公业务：{}", saleOrderInfo.getOrderCategory());
                }
            }
            //更新应付违约金及最迟应付日期
            dealUpdatePayableOverduePenalty(saleOrderInfo);
        }

        return rspBo;
    }

    /**
     * Asks the order centre about one order code with stakeholder details. For each returned entry
     * whose sale order code matches and that has stakeholder info, it parses the purchaser id and
     * refreshes that user's overdue figures.
     */
    private void dealUpdateUserOverdueByUoc(String orderCode) {
        FscPebExtUocOrderTypeQryExternalReqBO reqBo = new FscPebExtUocOrderTypeQryExternalReqBO();
        reqBo.setOrderCodeList(Collections.singletonList(orderCode));
        // Requests stakeholder details, which the loop below reads for the purchaser id and the
        // order category.
        reqBo.setStakeholderFlag(YesOrNo.YES.getCode().toString());
        FscPebExtUocOrderTypeQryExternalRspBO rspBo = fscPebExtUocOrderTypeQryExternalService.qryOrderTypeByOrderCode(reqBo);
        if (!CollectionUtils.isEmpty(rspBo.getInfoList())) {
            for (PebExtUocOrderTypeQryInfoBO infoBo : rspBo.getInfoList()) {
                if (orderCode.equals(infoBo.getSaleOrderCode()) && infoBo.getStakeholderInfoBo() != null) {
                    PebExtUocOrderTypeStakeholderInfoBO stakeholderInfoBo = infoBo.getStakeholderInfoBo();
                    // Needs a non-blank purchaser id and order category "0"; anything else is
                    // logged and skipped.
                    if (StringUtils.hasText(stakeholderInfoBo.getPurPlaceOrderId()) && "0".equals(stakeholderInfoBo.getOrderCategory())) {
                        //对公业务用户逾期订单数量全量更新
                        Long purchaserId = null;
                        // The purchaser id arrives as text, and non-numeric text raises
                        // NumberFormatException, which is logged for that entry. The try also
                        // wraps dealUpdateUserOverdue, so the same exception type raised there is
                        // caught as well.
                        try {
                            purchaserId = Long.valueOf(stakeholderInfoBo.getPurPlaceOrderId());
                            dealUpdateUserOverdue(purchaserId);
                        } catch (NumberFormatException e) {
                            log.error("根据订单编号从订单中心中查询的下单人ID更新用户逾期订单数量异常.订单编号：{},下单人：{}.错误信息：{}", orderCode, stakeholderInfoBo.getPurPlaceOrderId(), e.toString());
                        }
                    } else {
                        log.error("用户逾期订单管控更新失败，订单下单人[purPlaceOrderId = {}]为空或订单类别[orderCategory = {}]不是对公业务", stakeholderInfoBo.getPurPlaceOrderId(), stakeholderInfoBo.getOrderCategory());
                    }
                }
            }
        }
    }

    /**
     * Recalculates the penalty and latest payment date on pending payables linked to one sale
     * order. Trade-model direct-sign orders use the bill application, other trade-model orders
     * match payables by order and inspection id, and match-up orders use the invoice notification
     * number.
     */
    private void dealUpdatePayableOverduePenalty(SaleOrderInfo saleOrderInfo) {
        log.error("更新应付违约金：{}", JSON.toJSONString(saleOrderInfo, SerializerFeature.NotWriteDefaultValue));
        // Only pay type "03" is processed; every other value just logs the type.
        if ("03".equals(saleOrderInfo.getPayType())) {//支付方式 - 账期
            //结算模式
            if (saleOrderInfo.getBusiModel() != null) {
                // TRADE_MODEL branches on order category "1" against all others, and
                // MATCH_UP_MODEL has its own branch. Any other business model does nothing.
                if (BusiModel.TRADE_MODEL.getCode().equals(saleOrderInfo.getBusiModel())) {
                    //直签订单：查询它的申请单获得应付单，更新违约金到该应付单
                    if ("1".equals(saleOrderInfo.getOrderCategory())) {//直签
                        // The direct-sign path needs an applyNo, an existing application and the
                        // RECEIVE status. If any of these is missing, the method ends without
                        // logging.
                        if (StringUtils.hasText(saleOrderInfo.getApplyNo())) {
                            BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(saleOrderInfo.getApplyNo());
                            if (billApplyInfo != null) {
                                if (BillApplyInfoStatus.RECEIVE.getCode().equals(billApplyInfo.getBillStatus())) {//申请单状态 -开票申请已受理
                                    //根据申请单查询应付单
                                    List<PayableDetailPO> listByApplyNo = payableDetailMapper.getListByApplyNo(billApplyInfo.getApplyNo());
                                    log.debug("应付信息:{}", JSON.toJSONString(listByApplyNo));
                                    if (!CollectionUtils.isEmpty(listByApplyNo)) {
                                        // Only the first payable returned for the application is
                                        // examined, and it must be pending.
                                        PayableDetailPO payableDetailPo = listByApplyNo.get(0);
                                        if (PayableStatus.PENDING.getCode().equals(payableDetailPo.getPayableStatus())) {
                                            // The penalty covers the whole application. Every sale
                                            // order under the apply contributes its distinct
                                            // non-null inspection id, so getPenalty sums over all
                                            // of them and takes the earliest due date.
                                            List<SaleOrderInfo> list = saleOrderInfoMapper.getSaleOrderListByApplyNo(payableDetailPo.getApplyNo());
                                            if (!CollectionUtils.isEmpty(list)) {
                                                List<Long> inspectionIds = list.stream().map(SaleOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                                                if (!CollectionUtils.isEmpty(inspectionIds)) {
                                                    Date paidDate = payableDetailPo.getPaidDate();
                                                    UocPenaltyQueryRspBO penaltyBo = getPenalty(inspectionIds, paidDate);
                                                    if (penaltyBo == null) {
                                                        log.error("违约金更新开票申请错误，查询违约金为空：{}", inspectionIds);
                                                    } else {
                                                        BigDecimal penalty = penaltyBo.getPenalty();
                                                        Date newPaidDate = penaltyBo.getPaymentDueLatestTime();
                                                        BigDecimal payableAmt = payableDetailPo.getPayableAmt();//历史应付金额
                                                        BigDecimal overduePenalty = payableDetailPo.getOverduePenalty();//历史违约金
                                                        //差额
                                                        BigDecimal subtract = penalty.subtract(Optional.ofNullable(overduePenalty).orElse(BigDecimal.ZERO));

                                                        log.error("违约金更新开票申请:{}.应付单:{}.订单金额：{}.应付金额：{}.历史违约金：{},当前违约金：{},差额：{},最迟应付日期:{},新的最迟应付日期:{}.",
                                                                payableDetailPo.getApplyNo(), payableDetailPo.getPayableNo(), payableDetailPo.getOrderAmt(), payableAmt, overduePenalty, penalty, subtract, paidDate, newPaidDate);
                                                        //差额为0并且最迟应付日期为空
                                                        if (subtract.signum() == 0 && newPaidDate == null) {
                                                            log.debug("违约金更新开票申请[{}]最迟应付日期更新值为空并且违约金未变，未处理", payableDetailPo.getPayableNo());
                                                        } else {
                                                            String changeReason = StrUtil.format("应付单[{}]开票申请[{}]违约金最迟应付日期变更", payableDetailPo.getPayableNo(), payableDetailPo.getApplyNo());
                                                            BigDecimal curPayableAmt = payableAmt;
                                                            // When approveResult is 1, the payable amount stays
                                                            // as it is, but the new penalty and date are still
                                                            // written and recorded with the extra reason text.
                                                            if ((payableDetailPo.getApproveResult() != null) && (1 == payableDetailPo.getApproveResult())) {
                                                                //已同意减免违约金，应付金额不累加违约金
                                                                changeReason = changeReason + ".已同意减免违约金，不再累加违约金";
                                                            } else {
                                                                curPayableAmt = payableAmt.add(subtract);
                                                            }
                                                            updatePenaltyAndAddChangeRecord(payableDetailPo, penalty, subtract, curPayableAmt, changeReason, paidDate, newPaidDate);
                                                        }
                                                    }
                                                }
                                            }

                                        } else {
                                            log.error("违约金更新开票申请错误:应付不是待付款状态.销售验收单：{}.应付记录：{}", JSON.toJSONString(saleOrderInfo), JSON.toJSONString(payableDetailPo));
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        //非直签：通过订单id和验收单id查询应付明细，更新违约金
                        PayableDetailVO payableDetailQry = new PayableDetailVO();
                        // Non-direct-sign payables are matched on both this order id and this
                        // inspection id.
                        payableDetailQry.setOrderIdList(Collections.singletonList(saleOrderInfo.getOrderId()));
                        payableDetailQry.setInspectionIdList(Collections.singletonList(saleOrderInfo.getInspectionId()));
                        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailQry);
                        log.debug("应付信息:{}", JSON.toJSONString(payableDetailPOs));
                        // No matching payable is audited through saveLog in its own transaction.
                        // The description text is passed in the createLoginId slot, and the empty
                        // list is logged as the response.
                        if (CollectionUtils.isEmpty(payableDetailPOs)) {
                            //用户逾期订单管控更新-记录日志
                            saveLog(saleOrderInfo.getOrderId(), saleOrderInfo.getInspectionId(), saleOrderInfo.getSaleOrderCode(), "订单回调更新逾期信息", JSON.toJSONString(saleOrderInfo, SerializerFeature.WRITE_MAP_NULL_FEATURES), JSON.toJSONString(payableDetailPOs, SerializerFeature.WRITE_MAP_NULL_FEATURES), "根据订单ID和验收单ID查询应付为空");

                        } else {
                            //过滤待付款状态应付
                            List<PayableDetailPO> pos = payableDetailPOs.stream().filter(i -> PayableStatus.PENDING.getCode().equals(i.getPayableStatus())).collect(Collectors.toList());
                            if (CollectionUtils.isEmpty(pos)) {
                                saveLog(saleOrderInfo.getOrderId(), saleOrderInfo.getInspectionId(), saleOrderInfo.getSaleOrderCode(), "订单回调更新逾期信息", JSON.toJSONString(saleOrderInfo, SerializerFeature.WRITE_MAP_NULL_FEATURES), JSON.toJSONString(payableDetailPOs, SerializerFeature.WRITE_MAP_NULL_FEATURES), "查询的应付中不存在待付款的应付");
                            } else {
                                // Each pending payable gets its own getPenalty call with only this
                                // order's inspection id, compared against that payable's own
                                // stored paid date.
                                for (PayableDetailPO payableDetailPo : pos) {
                                    Date paidDate = payableDetailPo.getPaidDate();//原最迟应付日期
                                    if (PayableStatus.PENDING.getCode().equals(payableDetailPo.getPayableStatus())) {//待付款
                                        UocPenaltyQueryRspBO penaltyBo = getPenalty(Collections.singletonList(saleOrderInfo.getInspectionId()), paidDate);//通过验收单id查询违约金额和最迟应付日期
                                        if (penaltyBo == null) {
                                            log.error("违约金更新订单应付错误，查寻违约金为空：{}", saleOrderInfo.getInspectionId());
                                            continue;
                                        } else {
                                            BigDecimal penalty = penaltyBo.getPenalty();//罚金
                                            Date newPaidDate = penaltyBo.getPaymentDueLatestTime();//新的逾期日期
                                            BigDecimal payableAmt = payableDetailPo.getPayableAmt();//历史应付金额-原
                                            BigDecimal overduePenalty = payableDetailPo.getOverduePenalty();//历史违约金-原
                                            //差额
                                            BigDecimal subtract = penalty.subtract(Optional.ofNullable(overduePenalty).orElse(BigDecimal.ZERO));

                                            log.error("违约金更新订单应付:{}.应付单:{}.订单金额：{}.应付金额：{}.历史违约金：{},当前违约金：{},差额：{},最迟应付日期:{},新的最迟应付日期:{}.", payableDetailPo.getPurchaseOrderCode(), payableDetailPo.getPayableNo(), payableDetailPo.getOrderAmt(), payableAmt, overduePenalty, penalty, subtract, paidDate, newPaidDate);
                                            //差额为0并且最迟应付日期为空，不处理
                                            if (subtract.signum() == 0 && newPaidDate == null) {
                                                log.debug("违约金更新订单应付[{}]最迟应付日期更新值为空并且违约金未变，未处理", payableDetailPo.getPayableNo());
                                                continue;
                                            } else {//违约金或最迟应付日期有变更
                                                String changeReason = StrUtil.format("应付单[{}]订单应付[{}]违约金最迟应付日期变更", payableDetailPo.getPayableNo(), saleOrderInfo.getSaleOrderCode());
                                                BigDecimal curPayableAmt = payableAmt;
                                                // Waived penalty: the amount stays, while the
                                                // penalty, date and change record are still written.
                                                if ((payableDetailPo.getApproveResult() != null) && (1 == payableDetailPo.getApproveResult())) {
                                                    //已同意减免违约金,不进行处理.
                                                    changeReason = changeReason + ".已同意减免违约金，应付不再累加违约金";
                                                } else {
                                                    curPayableAmt = payableAmt.add(subtract);
                                                }
                                                updatePenaltyAndAddChangeRecord(payableDetailPo, penalty, subtract, curPayableAmt, changeReason, paidDate, newPaidDate);
                                            }

                                        }
                                    } else {
                                        log.error("违约金更新订单应付错误:应付不是待付款状态.销售验收单：{}.应付记录：{}", JSON.toJSONString(saleOrderInfo), JSON.toJSONString(payableDetailPo));
                                    }
                                }
                            }
                        }
                    }
                } else if (BusiModel.MATCH_UP_MODEL.getCode().equals(saleOrderInfo.getBusiModel())) {//撮合
                    // Finds the purchase order by order id and inspection id; without a
                    // notification number there is nothing to update, and the row is logged.
                    PayPurchaseOrderInfo purchaseOrderInfo = payPurchaseOrderInfoMapper.getModelByPrimaryKey(saleOrderInfo.getOrderId(), saleOrderInfo.getInspectionId());
                    if (purchaseOrderInfo != null && StringUtils.hasText(purchaseOrderInfo.getNotificationNo())) {

                        //根据开票通知编号获取应付信息
                        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectByNotifNo(purchaseOrderInfo.getNotificationNo());
                        log.debug("应付信息:{}", JSON.toJSONString(payableDetailPOS));
                        if (!CollectionUtils.isEmpty(payableDetailPOS)) {
                            // Only the first payable for the notification number is examined, and
                            // it must be pending.
                            PayableDetailPO payableDetailPo = payableDetailPOS.get(0);
                            if (PayableStatus.PENDING.getCode().equals(payableDetailPo.getPayableStatus())) {
                                //根据开票通知编号获取销售单
                                List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper.selectByNotifNo(payableDetailPo.getNotificationNo());
                                if (!CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
                                    // Every purchase order sharing the notification number
                                    // contributes its distinct non-null inspection id to the
                                    // penalty query.
                                    List<Long> inspectionIds = payPurchaseOrderInfoList.stream().map(PayPurchaseOrderInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList());

                                    Date paidDate = payableDetailPo.getPaidDate();//原最迟应付日期-原

                                    UocPenaltyQueryRspBO penaltyBo = getPenalty(inspectionIds, paidDate);
                                    if (penaltyBo == null) {
                                        log.error("违约金更新开票通知错误，查寻违约金为空：{}", inspectionIds);
                                    } else {
                                        BigDecimal penalty = penaltyBo.getPenalty();
                                        Date newPaidDate = penaltyBo.getPaymentDueLatestTime();
                                        BigDecimal payableAmt = payableDetailPo.getPayableAmt();//历史应付金额-原
                                        BigDecimal overduePenalty = payableDetailPo.getOverduePenalty();//历史违约金-原
                                        //供应商收款不收取违约金，差额固定为0
                                        BigDecimal subtract = BigDecimal.ZERO;
                                        log.error("违约金更新开票通知(供应商收款不更新违约金):{}.应付单:{}.订单金额：{}.应付金额：{}.历史违约金：{},当前违约金：{},差额：{},最迟应付日期:{},新的最迟应付日期:{}.", payableDetailPo.getNotificationNo(), payableDetailPo.getPayableNo(), payableDetailPo.getOrderAmt(), payableAmt, overduePenalty, penalty, subtract, paidDate, newPaidDate);
                                        //只更新最迟应付日期
                                        if (newPaidDate != null) {//最迟应付日期有变更
                                            String changeReason = StrUtil.format("应付单[{}]开票通知[{}]最迟应付日期变更.订单产生违约金[{}],但供应商收款不收取违约", payableDetailPo.getPayableNo(), purchaseOrderInfo.getNotificationNo(), penalty);
                                            // Passes penalty 0, difference 0 and a null amount.
                                            // The payable amount is therefore left off the update,
                                            // the penalty is written as 0, and the change record
                                            // gets type "2" with a null new amount.
                                            updatePenaltyAndAddChangeRecord(payableDetailPo, BigDecimal.ZERO, BigDecimal.ZERO, null, changeReason, paidDate, newPaidDate);
                                        } else {
                                            log.debug("违约金更新开票通知[{}]最迟应付日期更新值为空，未处理", payableDetailPo.getPayableNo());
                                        }
                                    }
                                }
                            } else {
                                log.error("违约金更新开票通知错误:应付不是待付款状态.销售验收单：{}.应付记录：{}", JSON.toJSONString(saleOrderInfo), JSON.toJSONString(payableDetailPo));
                            }
                        }
                    } else {
                        log.error("撮合查询开票通知查询结果：{}", JSON.toJSONString(purchaseOrderInfo, SerializerFeature.NotWriteDefaultValue));
                    }
                }
            } else {
                log.error("结算模式为空");
            }

        } else {
            log.error("支付方式：{}", saleOrderInfo.getPayType());
        }
    }

    /**
     * Writes one interface log row for a failed penalty lookup. The caller's text fills
     * createLoginId and errDetail carries the cause; call state and error code are the fixed value
     * 18000.
     */
    private void saveLog(Long orderId, Long objId, String objCode, String createLoginId, String reqJson, String rspJson, String errDetail) {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // REQUIRES_NEW suspends any caller transaction, so the log row commits or rolls back on
        // its own. A failure is rolled back and only logged, never passed to the caller.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        try {
            //记录日志
            FscExtInterLogAtomReqBO logAtomReqBo = new FscExtInterLogAtomReqBO();
            logAtomReqBo.setObjId(objId);
            logAtomReqBo.setObjCode(objCode);
            logAtomReqBo.setObjType(FscConstants.FscExtInterLogObjType.PAY_OVERDUE_BACK);
            logAtomReqBo.setOrderId(orderId);
            // Fixed values mark the row as a single first call, with the interface code naming the
            // penalty method that caused it.
            logAtomReqBo.setInterSn("1");
            logAtomReqBo.setInterCode("FscCreditControlBusiServiceImpl.dealUpdatePayableOverduePenalty");
            logAtomReqBo.setFlowFlag(1);
            logAtomReqBo.setInContent(reqJson);
            logAtomReqBo.setOutContent(rspJson);
            logAtomReqBo.setCallCount(0);
            logAtomReqBo.setCallTime(new Date());
            logAtomReqBo.setRetTime(new Date());
            logAtomReqBo.setCallState("18000");
            logAtomReqBo.setErrCode("18000");
            logAtomReqBo.setErrDetail(errDetail);
            logAtomReqBo.setCreateTime(new Date());
            logAtomReqBo.setCreateLoginId(createLoginId);
            fscExtInterLogAtomService.dealFscExtInterLogAdd(logAtomReqBo);

            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            log.error("新增日志异常：{}", e.toString());
            dataSourceTransactionManager.rollback(status);
        }
    }

    /**
     * Writes the new penalty, date and optional amount to the payable, then always inserts a
     * change record pairing the values as read before the update with the new ones.
     */
    private void updatePenaltyAndAddChangeRecord(PayableDetailPO payableDetailPo, BigDecimal penalty, BigDecimal subtract, BigDecimal curPayableAmt, String changeReason, Date paidDate, Date newPaidDate) {
        //更新违约金
        // 1.存在应付才更新
        if (payableDetailPo.getPayableNo() != null) {
            PayableDetailPO payableDetailUpdate = new PayableDetailPO();
            payableDetailUpdate.setPayableNo(payableDetailPo.getPayableNo());
            // A null amount, as used by the match-up path, leaves the payable amount off the
            // update object.
            if (curPayableAmt != null) {
                payableDetailUpdate.setPayableAmt(curPayableAmt);//应付金额
            }
            payableDetailUpdate.setOverduePenalty(penalty);//违约金
            payableDetailUpdate.setPaidDate(newPaidDate);//最迟应付日期
            payableDetailMapper.updateSelective(payableDetailUpdate);
        }
        //应付违约金更新详情表新增
        FscPayableDetailOverduePenaltyChangePO penaltyChangeInsertPo = new FscPayableDetailOverduePenaltyChangePO();
        // The record id comes from the shared Sequence generator rather than the database.
        penaltyChangeInsertPo.setLogId(Sequence.getInstance().nextId());
        penaltyChangeInsertPo.setPayableNo(payableDetailPo.getPayableNo());
        // A positive difference gives "1"; zero and negative differences both give "2". For
        // example 20 gives "1", while 0 and -5 give "2".
        penaltyChangeInsertPo.setChangeType(subtract.signum() > 0 ? "1" : "2");//变更类型：差额大于0为1，否则为2
        // The old amount, order amount and penalty come from payableDetailPo as read before the
        // update, so the record holds both sides of the change.
        penaltyChangeInsertPo.setPayableAmt(payableDetailPo.getPayableAmt());// - 应付金额
        penaltyChangeInsertPo.setOrderAmt(payableDetailPo.getOrderAmt());//- 订单金额
        penaltyChangeInsertPo.setOverduePenalty(payableDetailPo.getOverduePenalty());//- 违约金
        penaltyChangeInsertPo.setChangeAmt(subtract);//- 变更金额.正数罚款，负数退款
        penaltyChangeInsertPo.setNewPayableAmt(curPayableAmt);//- 新的应付金额
        penaltyChangeInsertPo.setNewOverduePenalty(penalty);
        penaltyChangeInsertPo.setPaidDate(paidDate);
        penaltyChangeInsertPo.setNewPaidDate(newPaidDate);
        penaltyChangeInsertPo.setChangeReason(changeReason);
        penaltyChangeInsertPo.setUpdateTime(new Date());
        penaltyChangeInsertPo.setOrderCode(payableDetailPo.getPurchaseOrderCode());
        fscPayableDetailOverduePenaltyChangeMapper.insert(penaltyChangeInsertPo);
    }

    /**
     * Returns null when there are no inspection ids or the order centre returns no entries, and
     * callers treat null as nothing to update. Otherwise it returns the summed penalty and, only
     * when it moves the deadline earlier, a new due date.
     */
    private UocPenaltyQueryRspBO getPenalty(List<Long> inspectionIds, Date paidDate) {
        UocPenaltyQueryRspBO penaltyBo = null;
        if (!CollectionUtils.isEmpty(inspectionIds)) {
            //根据验收单ID，查询违约金
            FscUocPenaltyQueryExternalReqBO uocReqBo = new FscUocPenaltyQueryExternalReqBO();
            uocReqBo.setInspectionVoucherIdList(inspectionIds);
            FscUocPenaltyQueryExternalRspBO uocRspBo = fscUocPenaltyQueryExternalService.queryPenalty(uocReqBo);
            if (!CollectionUtils.isEmpty(uocRspBo.getUocPenaltyQueryRspBOList())) {
                penaltyBo = new UocPenaltyQueryRspBO();
                //求和
                BigDecimal penalty = uocRspBo.getUocPenaltyQueryRspBOList().stream().map(UocPenaltyQueryRspBO::getPenalty).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
                penaltyBo.setPenalty(penalty);
                //最早的最迟应付日期
                Optional<Date> optionalDate = uocRspBo.getUocPenaltyQueryRspBOList().stream().map(UocPenaltyQueryRspBO::getPaymentDueLatestTime).filter(Objects::nonNull).min(Comparator.comparing(Date::getTime));
                if (optionalDate.isPresent()) {//逾期时间
                    // The pattern's time part is the literal 00:00:00, so formatting keeps the day
                    // and drops the time, and parsing back gives midnight of that day.
                    String pattern = "yyyy-MM-dd 00:00:00";
                    Date paymentTime = DateUtil.strToDateLong(DateUtil.dateToStr(optionalDate.get(), pattern));
                    log.debug("逾期时间：{}", paymentTime);
                    if (paymentTime != null) {
                        // Sets the date only when the payable has none or its stored date is later
                        // than the new midnight value. An equal or earlier stored date leaves it
                        // null, which callers read as no date change.
                        if (paidDate == null) {
                            penaltyBo.setPaymentDueLatestTime(paymentTime);
                        } else {
                            if (paidDate.getTime() > paymentTime.getTime()) {//提前了
                                penaltyBo.setPaymentDueLatestTime(paymentTime);
                            }
                        }
                    }
                }
            }
        }
        return penaltyBo;
    }

    /**
     * Refreshes one purchaser's overdue figures. It fetches that user's order statistics from the
     * order centre and passes them on to the user-overdue service; a null id or empty statistics
     * stop it early.
     */
    private void dealUpdateUserOverdue(Long purchaserId) {
        if (purchaserId == null) {
            log.error("下单人ID为空");
            return;
        }
        //基于用户维度统计订单情况
        FscUocOrderCreditInfoStatisticsQryExternalReqBO externalReqBo = new FscUocOrderCreditInfoStatisticsQryExternalReqBO();
        externalReqBo.setUserIdList(Collections.singletonList(purchaserId));
        //查询用户账期信息统计
        FscUocOrderCreditInfoStatisticsQryExternalRspBO externalRspBo = fscUocOrderCreditInfoStatisticsQryExternalService.listUserCreditInfoStatistics(externalReqBo);
        // When the order centre returns no statistics, the call ends with nothing sent on.
        if (CollectionUtils.isEmpty(externalRspBo.getCreditInfoBOList())) {
            log.error("用户逾期订单管控更新中止，根据用户ID查询订单账期数据为空.查询结果：{}", JSON.toJSONString(externalRspBo));
            return;
        }
        log.debug("更新用户逾期数据");
        FscCreditControlUserOverdueBusiReqBO busiReqBo = new FscCreditControlUserOverdueBusiReqBO();
        // Copies each statistics entry into a user overdue record, taking the user id from purNo
        // along with the order, overdue and fee totals.
        busiReqBo.setInfoList(externalRspBo.getCreditInfoBOList().stream().map(uocCreditInfoBo -> {
            FscUserOverdueInfoBO infoBo = new FscUserOverdueInfoBO();
            infoBo.setUserId(uocCreditInfoBo.getPurNo());
            infoBo.setOrderCount(uocCreditInfoBo.getOrderCount());
            infoBo.setOverdueCount(uocCreditInfoBo.getOverdueCount());
            infoBo.setSaleFeeTotal(uocCreditInfoBo.getSalefeeTotal());
            infoBo.setOverdueSaleFeeTotal(uocCreditInfoBo.getOverdueSaleFeeTotal());
            return infoBo;
        }).collect(Collectors.toList()));
        // Hands the whole list to the user-overdue service in a single call.
        fscCreditControlUserOverdueBusiService.dealCreditControlUser(busiReqBo);


    }
}
