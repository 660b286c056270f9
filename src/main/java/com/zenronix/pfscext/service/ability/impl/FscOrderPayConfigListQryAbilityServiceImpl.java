/*
 * Serves a POST endpoint that lists order payment configurations, either by explicit configuration
 * IDs or by a payer organization plus business type, sub type, sub class and user. It validates
 * and normalises the request, then loads default (DEF) and organization-extension (EXT_ORG)
 * configuration rows in one mapper query. From those rows it builds three lookup maps keyed by
 * configuration ID: payment channels, agreement extensions and contract extensions. Each row is
 * copied into a response item, labelled with enum descriptions, joined with the maps and given
 * credit-control tip messages. DEF rows take agreements, contracts and channels from their parent
 * configuration, while EXT_ORG rows use their own ID.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.ability.FscOrderPayConfigListQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigListQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigListQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigQryExcAgrInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigQryExcConnInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.dao.FscPayConfigChannelMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigPayNodeRule;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.FscPayCreditControlTag;
import com.zenronix.pfscext.enums.FscPayCreditWarningTag;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderPayConfigListQryAbilityService")
public class FscOrderPayConfigListQryAbilityServiceImpl implements FscOrderPayConfigListQryAbilityService {

    @Resource
    private FscPayConfigMapper fscPayConfigMapper;

    @Resource
    private FscPayConfigChannelMapper fscPayConfigChannelMapper;

    /**
     * Holds comma-separated organization IDs whose payers must name a user. The method splits the
     * value on ASCII or full-width commas at request time, and a blank value turns that check off.
     */
    @Value("${FSC_CREDIT_INDIVIDUALS_ORG_IDS:518412111045562368}")
    private String FSC_CREDIT_INDIVIDUALS_ORG_IDS;

    /**
     * reqBo is changed in place: a welfare personal sub type is rewritten to enterprise, and the
     * ID list is replaced by its filtered copy. The caller sees both changes after the call
     * returns.
     */
    @PostMapping("listOrderPayConfig")
    @Override
    public FscOrderPayConfigListQryAbilityRspBO listOrderPayConfig(@RequestBody FscOrderPayConfigListQryAbilityReqBO reqBo) {
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        // A null or empty ID list selects the attribute-based search. Any non-empty list makes the
        // IDs the only filter, and the five attributes below are then ignored.
        if (CollUtil.isEmpty(reqBo.getPayConfigIdList())) {
            // payOrgId paySubTyp payBusiType paySubClass payUserId 以该五个入参为最后选择
            if (FscPayConfigBusiType.FL.getCode().equals(reqBo.getPayBusiType()) && FscPayConfigSubType.GR.getCode().equals(reqBo.getPaySubType())) {
                // 福利业务的个人支付按企业支付查询
                reqBo.setPaySubType(FscPayConfigSubType.QY.getCode());
            }
            // The org ID is checked here, before toString() dereferences it below.
            ValUtil.isEmpty(reqBo.getPayOrgId()).exception("单位ID不能为空");
            // Entries are compared exactly against the org ID's decimal string. For example, a
            // configured value "1,2，3" gives the list [1, 2, 3], and an org ID of 2 triggers the
            // user requirement.
            if (StrUtil.isNotBlank(FSC_CREDIT_INDIVIDUALS_ORG_IDS)) {
                // 配置了个人授信的单位ID 并且入参存在该类单位的时候 该用户ID必填
                List<String> infoOrgIdList = Stream.of(FSC_CREDIT_INDIVIDUALS_ORG_IDS.split("[,，]")).collect(Collectors.toList());
                if (infoOrgIdList.contains(reqBo.getPayOrgId().toString())) {
                    ValUtil.isEmpty(reqBo.getPayUserId()).exception("用户ID不能为空");
                }
            }
            // 个人支付此时要求用户ID 为必传
            if (FscPayConfigSubType.GR.getCode().equals(reqBo.getPaySubType())) {
                // A welfare personal request was already rewritten to enterprise above. It
                // therefore skips this check and needs a user only through the organization list.
                ValUtil.isEmpty(reqBo.getPayUserId()).exception("用户ID不能为空");
            }
        }
        else {
            // Nulls and zero IDs are dropped and duplicates removed, so [5, null, 0, 5, 7] becomes
            // [5, 7]. A list that filtering leaves empty is reported as having only empty values.
            List<Long> payConfigIds = reqBo.getPayConfigIdList().stream()
                    .filter(i -> !Objects.isNull(i) && i != 0L).distinct().collect(Collectors.toList());
            ValUtil.isCollEmpty(payConfigIds).exception("支付配置ID集合值全为空");
            // The filtered list must be written back, because the query setup below tests reqBo's
            // list again to choose between ID and attribute filters.
            reqBo.setPayConfigIdList(payConfigIds);
        }
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        if (CollUtil.isNotEmpty(reqBo.getPayConfigIdList())) {
            fscPayConfigQry.setPayConfigIdList(reqBo.getPayConfigIdList());
        } else {
            // payUserId may still be null here for enterprise requests outside the configured
            // organizations, and it is passed on as null.
            fscPayConfigQry.setPayOrgId(reqBo.getPayOrgId());
            fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
            fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
            fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
            fscPayConfigQry.setPayUserId(reqBo.getPayUserId());
        }
        // 查询默认配置及单位扩展配置
        fscPayConfigQry.setPayConfigTypeList(Arrays.asList(FscPayConfigType.DEF.getCode(), FscPayConfigType.EXT_ORG.getCode()));
        // Only DEF and EXT_ORG rows come back here. Agreement (EXT_AGR) and contract (EXT_CONN)
        // rows are fetched later as children of these.
        List<FscPayConfigPO> payConfigList = fscPayConfigMapper.getList(fscPayConfigQry);

        // 返回值
        FscOrderPayConfigListQryAbilityRspBO rspBo = FscRu.success(FscOrderPayConfigListQryAbilityRspBO.class);
        List<FscOrderPayConfigInfoBO> payConfigRspBoList = new ArrayList<>();
        rspBo.setPayConfigList(payConfigRspBoList);
        // An empty result still yields the success response, with an empty, non-null
        // payConfigList.
        if (CollUtil.isEmpty(payConfigList)) {
            return rspBo;
        }

        // 支付渠道构建数据
        Map<Long, List<FscPayConfigChannelBO>> mapPayChannels = mapPayChannels(reqBo.getShowPayChannelFlag(), payConfigList);
        // 协议信息构建数据
        List<Long> payConfigIds = payConfigList.stream().map(i -> {
            // Collects the IDs that agreements and contracts hang from. An EXT_ORG row is its own
            // parent and a DEF row points to its parent config. Rows of other types, and DEF rows
            // without a parent, are dropped by the null filter.
            if (FscPayConfigType.EXT_ORG.getCode().equals(i.getPayConfigType())) {
                return i.getPayConfigId();
            }
            if (FscPayConfigType.DEF.getCode().equals(i.getPayConfigType())) {
                return i.getParentConfigId();
            }
            return null;
        }).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        // Both lookups query only when the caller supplied agreement or contract IDs. Otherwise
        // they return empty maps and no item gets those lists.
        Map<Long, List<FscOrderPayConfigQryExcAgrInfoBO>> mapAgrInfo = mapAgrInfo(reqBo.getPayAgrIdList(), payConfigIds);
        // 合同信息构建数据
        Map<Long, List<FscOrderPayConfigQryExcConnInfoBO>> mapConnInfo = mapConnInfo(reqBo.getPayContractIdList(), payConfigIds);

        // 循环进行赋值操作
        for (FscPayConfigPO fscPayConfig : payConfigList) {
            // 赋值操作
            FscOrderPayConfigInfoBO item = FscRu.js(fscPayConfig, FscOrderPayConfigInfoBO.class);
            item.setPayBusiTypeStr(FscPayConfigBusiType.desc(item.getPayBusiType()));
            item.setPaySubClassStr(FscPayConfigSubClass.desc(fscPayConfig.getPaySubClass()));
            item.setPaySubTypeStr(FscPayConfigSubType.desc(fscPayConfig.getPaySubType()));
            // Derived from sub class and sub type; for example, OUT with GR gives "1".
            item.setPayClassType(getPayClassType(fscPayConfig.getPaySubClass(), fscPayConfig.getPaySubType()));
            item.setPayTypeStr(FscPayConfigPayType.desc(fscPayConfig.getPayType()));
            item.setPayNodeRuleStr(FscPayConfigPayNodeRule.desc(fscPayConfig.getPayNodeRule()));

            // 执行具体信息的赋值
            Long payConfigId = item.getPayConfigId();
            // This must match the keys built for payConfigIds above. A DEF row with ID 10 and
            // parent 3 looks up agreements and contracts under 3, while an EXT_ORG row with ID 20
            // uses 20.
            Long relConfigId = FscPayConfigType.DEF.getCode().equals(fscPayConfig.getPayConfigType())
                    ? fscPayConfig.getParentConfigId() : payConfigId;
            // 赋值支付渠道信息
            if (mapPayChannels.containsKey(payConfigId)) {
                // Channels are keyed by the row's own ID for both types, because mapPayChannels
                // already stores a DEF row's inherited parent channels under the DEF row's ID.
                item.setPayConfigChannels(mapPayChannels.get(payConfigId));
            }
            // 赋值协议信息
            if (mapAgrInfo.containsKey(relConfigId)) {
                // A missing key leaves the item's list as the copy produced it rather than setting
                // an empty list.
                item.setAgrInfoList(mapAgrInfo.get(relConfigId));
            }
            // 赋值合同信息
            if (mapConnInfo.containsKey(relConfigId)) {
                item.setConnInfoList(mapConnInfo.get(relConfigId));
            }
            // 初始化提示信息
            item.setTipsInfos(initTips(fscPayConfig));

            // Items are added in the order the mapper returned the rows.
            payConfigRspBoList.add(item);
        }
        return rspBo;
    }

    /**
     * 初始化提示信息
     *
     * @param po PO
     * @return 构建提示返回值
     */
    private List<String> initTips(FscPayConfigPO po) {
        // Restricted and warning statuses are exclusive branches. A row gets either control tips
        // or warning tips, and any other status gives an empty list.
        List<String> tips = new ArrayList<>();
        // 存在限制
        if (FscPayConfigControlStatus.RESTRICTED.getCode().equals(po.getCurrentOrgControlStatus())) {
            // The control tag column holds a JSON array of tag codes. Each recognised tag adds one
            // message in array order, and unrecognised tags are skipped.
            List<String> controlTagList = JSON.parseArray(po.getCurrentOrgControlTag(), String.class);
            if (!CollectionUtils.isEmpty(controlTagList)) {
                for (String controlTag : controlTagList) {
                    // 授信额度受限
                    if (FscPayCreditControlTag.CONTROL_QUOTA.getCode().equals(controlTag)) {
                        // Null amounts print as 0.00, and every value is rounded half-up to two
                        // places, so a used amount of 1234.565 prints as 1234.57.
                        BigDecimal usedAmount = Optional.ofNullable(po.getUsedAmount()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        BigDecimal balanceAmount = Optional.ofNullable(po.getBalanceAmount()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        BigDecimal currentOverdueAmount = Optional.ofNullable(po.getCurrentOverdueAmount()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        tips.add(StrUtil.format("当前已用授信额度为 {},剩余授信额度 {}，逾期金额 {}",
                                usedAmount.toPlainString(), balanceAmount.toPlainString(), currentOverdueAmount.toPlainString()));
                    }
                    // 逾期占比超过阈值
                    else if (FscPayCreditControlTag.CONTROL_OVERDUE_RATIO.getCode().equals(controlTag)) {
                        // Ratios are stored as fractions and shown as percentages. A control ratio
                        // of 0.125 becomes 12.50, and 0.12345 becomes 12.345 and then rounds to
                        // 12.35.
                        BigDecimal overdueControlRatio = Optional.ofNullable(po.getOverdueControlRatio()).orElse(BigDecimal.ZERO)
                                .multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                        BigDecimal currentOverdueRatio = Optional.ofNullable(po.getCurrentOverdueRatio()).orElse(BigDecimal.ZERO)
                                .multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                        tips.add(StrUtil.format("逾期占比超过阈值 {}%，当前逾期占比为 {}%",
                                overdueControlRatio.toPlainString(), currentOverdueRatio.toPlainString()));
                    }
                    // 逾期指数超过阈值
                    else if (FscPayCreditControlTag.CONTROL_OVERDUE_INDEX.getCode().equals(controlTag)) {
                        // Indexes are not multiplied by 100; they are only rounded half-up to two
                        // decimals, with null shown as 0.00.
                        BigDecimal overdueControlIndex = Optional.ofNullable(po.getOverdueControlIndex()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        BigDecimal currentOverdueIndex = Optional.ofNullable(po.getCurrentOverdueIndex()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        tips.add(StrUtil.format("逾期指数超过阈值 {}，当前逾期指数为 {}",
                                overdueControlIndex.toPlainString(), currentOverdueIndex.toPlainString()));
                    }
                }
            }
        }
        // 存在预警
        else if (FscPayConfigControlStatus.WARNING.getCode().equals(po.getCurrentOrgControlStatus())) {
            // Warning messages name the permission that would be lost: order placement by default,
            // or activity creation for welfare business.
            String closeMsg = "关停下单";
            if (FscPayConfigBusiType.FL.getCode().equals(po.getPayBusiType())) {
                closeMsg = "关闭创建活动";
            }
            // Warning tags come from a different column than the control tags but use the same
            // JSON array format. Unknown codes add no message.
            List<String> warningTagList = JSON.parseArray(po.getCurrentOrgWarningTag(), String.class);
            if (!CollectionUtils.isEmpty(warningTagList)) {
                for (String warningTag : warningTagList) {
                    if (FscPayCreditWarningTag.WARNING_QUOTA.getCode().equals(warningTag)) {
                        BigDecimal usedAmount = Optional.ofNullable(po.getUsedAmount()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        BigDecimal balanceAmount = Optional.ofNullable(po.getBalanceAmount()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        BigDecimal currentOverdueAmount = Optional.ofNullable(po.getCurrentOverdueAmount()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        tips.add(StrUtil.format("当前已用授信额度为 {}，剩余授信额度 {}，逾期金额 {}",
                                usedAmount.toPlainString(), balanceAmount.toPlainString(), currentOverdueAmount.toPlainString()));
                    }
                    // 当前支付单位逾期占比超过预警值
                    else if (FscPayCreditWarningTag.WARNING_OVERDUE_RATIO.getCode().equals(warningTag)) {
                        // The message shows the current ratio, the warning threshold and the
                        // control threshold. For example, 0.08, 0.05 and 0.1 print as 8.00%, 5.00%
                        // and 10.00%.
                        BigDecimal currentOverdueRatio = Optional.ofNullable(po.getCurrentOverdueRatio()).orElse(BigDecimal.ZERO)
                                .multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                        BigDecimal overdueWarningRatio = Optional.ofNullable(po.getOverdueWarningRatio()).orElse(BigDecimal.ZERO)
                                .multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                        BigDecimal overdueControlRatio = Optional.ofNullable(po.getOverdueControlRatio()).orElse(BigDecimal.ZERO)
                                .multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                        tips.add(StrUtil.format("当前的逾期占比为 {}%，已超过预警值 {}%，如果超过 {}%，将{}权限",
                                currentOverdueRatio.toPlainString(), overdueWarningRatio.toPlainString(), overdueControlRatio.toPlainString(), closeMsg));
                    }
                    // 当前支付单位逾期指数超过预警值
                    else if (FscPayCreditWarningTag.WARNING_OVERDUE_INDEX.getCode().equals(warningTag)) {
                        // The message lists the warning index before the control index, unlike the
                        // order in which the values are computed here.
                        BigDecimal currentOverdueIndex = Optional.ofNullable(po.getCurrentOverdueIndex()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        BigDecimal overdueControlIndex = Optional.ofNullable(po.getOverdueControlIndex()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        BigDecimal overdueWarningIndex = Optional.ofNullable(po.getOverdueWarningIndex()).orElse(BigDecimal.ZERO)
                                .setScale(2, RoundingMode.HALF_UP);
                        tips.add(StrUtil.format("当前的逾期指数为 {}，已超过预警值 {}，如果超过 {}，将{}权限",
                                currentOverdueIndex.toPlainString(), overdueWarningIndex.toPlainString(), overdueControlIndex.toPlainString(), closeMsg));
                    }
                }
            }
        }
        // Always returns a list, never null; it is empty when no tag matched.
        return tips;
    }

    /**
     * 获取订单子分类类型
     */
    private String getPayClassType(String paySubClass, String paySubType) {
        // A blank sub class or sub type, or any pair other than the four below, yields an empty
        // string rather than null.
        if (StrUtil.isBlank(paySubClass) || StrUtil.isBlank(paySubType)) {
            return "";
        }
        if (FscPayConfigSubClass.OUT.getCode().equals(paySubClass) && FscPayConfigSubType.GR.getCode().equals(paySubType)) {
            return "1";                 //支出个人
        }
        if (FscPayConfigSubClass.OUT.getCode().equals(paySubClass) && FscPayConfigSubType.QY.getCode().equals(paySubType)) {
            return "2";                 //支出企业
        }
        if (FscPayConfigSubClass.IN.getCode().equals(paySubClass) && FscPayConfigSubType.GR.getCode().equals(paySubType)) {
            return "3";                 //收入个人
        }
        if (FscPayConfigSubClass.IN.getCode().equals(paySubClass) && FscPayConfigSubType.QY.getCode().equals(paySubType)) {
            return "4";                 //收入企业
        }
        return "";
    }

    /**
     * 执行合同信息查询
     *
     * @param payContractIdList 合同ID集合
     * @param payConfigIdList   支付配置ID集合
     * @return 返回值
     */
    private Map<Long, List<FscOrderPayConfigQryExcConnInfoBO>> mapConnInfo(List<Long> payContractIdList,
                                                                           List<Long> payConfigIdList) {
        Map<Long, List<FscOrderPayConfigQryExcConnInfoBO>> mapConnInfo = new HashMap<>();
        // If either list is empty, the database query is skipped entirely.
        if (CollUtil.isEmpty(payContractIdList) || CollUtil.isEmpty(payConfigIdList)) {
            return mapConnInfo;
        }
        // 获取合同信息
        FscPayConfigPO fscPayConfigAgrQry = new FscPayConfigPO();
        // Contract rows are children: their parent ID must be in payConfigIdList, their type
        // EXT_CONN and their contract ID in the caller's list.
        fscPayConfigAgrQry.setParentConfigIdList(payConfigIdList);
        fscPayConfigAgrQry.setPayConfigType(FscPayConfigType.EXT_CONN.getCode());
        fscPayConfigAgrQry.setPayContractIdList(payContractIdList);
        List<FscPayConfigPO> list = fscPayConfigMapper.getList(fscPayConfigAgrQry);
        if (CollUtil.isNotEmpty(list)) {
            // Rows are grouped by parent ID, so one configuration can carry several contracts.
            // Parents with no matching contract get no map entry.
            Map<Long, List<FscPayConfigPO>> map = list.stream()
                    .collect(Collectors.groupingBy(FscPayConfigPO::getParentConfigId));
            // Iterating the requested IDs rather than the grouped map limits the result to parents
            // that were asked for.
            for (Long payConfigId : payConfigIdList) {
                if (map.containsKey(payConfigId)) {
                    mapConnInfo.put(payConfigId,
                            FscRu.jsl(map.get(payConfigId), FscOrderPayConfigQryExcConnInfoBO.class));
                }
            }
        }
        return mapConnInfo;
    }

    /**
     * 执行协议信息查询
     *
     * @param payAgrIdList    协议ID集合
     * @param payConfigIdList 支付配置ID集合
     * @return 返回值
     */
    private Map<Long, List<FscOrderPayConfigQryExcAgrInfoBO>> mapAgrInfo(List<Long> payAgrIdList,
                                                                         List<Long> payConfigIdList) {
        Map<Long, List<FscOrderPayConfigQryExcAgrInfoBO>> mapAgrInfo = new HashMap<>();
        // If either list is empty, the query is skipped and the map is empty.
        if (CollUtil.isEmpty(payAgrIdList) || CollUtil.isEmpty(payConfigIdList)) {
            return mapAgrInfo;
        }
        // 获取协议信息
        FscPayConfigPO fscPayConfigAgrQry = new FscPayConfigPO();
        // Same child lookup as for contracts, but with type EXT_AGR and the caller's agreement
        // IDs.
        fscPayConfigAgrQry.setParentConfigIdList(payConfigIdList);
        fscPayConfigAgrQry.setPayConfigType(FscPayConfigType.EXT_AGR.getCode());
        fscPayConfigAgrQry.setPayAgrIdList(payAgrIdList);
        List<FscPayConfigPO> list = fscPayConfigMapper.getList(fscPayConfigAgrQry);
        if (CollUtil.isNotEmpty(list)) {
            Map<Long, List<FscPayConfigPO>> map = list.stream()
                    .collect(Collectors.groupingBy(FscPayConfigPO::getParentConfigId));
            // Only requested parent IDs that have at least one matching agreement get an entry.
            for (Long payConfigId : payConfigIdList) {
                if (map.containsKey(payConfigId)) {
                    mapAgrInfo.put(payConfigId,
                            FscRu.jsl(map.get(payConfigId), FscOrderPayConfigQryExcAgrInfoBO.class));
                }
            }
        }
        return mapAgrInfo;
    }

    /**
     * 执行支付渠道赋值操作
     *
     * @param showPayChannelFlag 是否展示支付渠道信息
     * @param payConfigList      默认配置信息
     * @return 执行支付渠道赋值操作
     */
    private Map<Long, List<FscPayConfigChannelBO>> mapPayChannels(String showPayChannelFlag,
                                                                  List<FscPayConfigPO> payConfigList) {
        // 支付渠道
        Map<Long, List<FscPayConfigChannelBO>> mapPayChannels = new HashMap<>();
        // Channels load only when the flag equals the YES code. Any other value, including null,
        // returns an empty map.
        if (!YesNo.YES.getCode().equals(showPayChannelFlag)) {
            return mapPayChannels;
        }
        // 先针对可以直接查询获取到数据的信息处理
        List<Long> payConfigIds = payConfigList.stream()
                .filter(i -> FscPayConfigType.EXT_ORG.getCode().equals(i.getPayConfigType()))
                .map(FscPayConfigPO::getPayConfigId).distinct().collect(Collectors.toList());
        // EXT_ORG rows own their channels, which are queried with type EXT_ORG for each batch from
        // ListUtil.batchList. Empty batches are skipped.
        for (List<Long> batchPayConfigIds : ListUtil.batchList(payConfigIds)) {
            if (CollUtil.isNotEmpty(batchPayConfigIds)) {
                FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
                fscPayConfigChannelQry.setPayConfigIdList(batchPayConfigIds);
                fscPayConfigChannelQry.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
                List<FscPayConfigChannelPO> payChannels = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
                if (CollUtil.isNotEmpty(payChannels)) {
                    // Entries are keyed by configuration ID. The IDs were made distinct, so later
                    // batches do not overwrite earlier ones.
                    mapPayChannels.putAll(payChannels.stream()
                            .collect(Collectors.groupingBy(FscPayConfigChannelPO::getPayConfigId,
                                    Collectors.collectingAndThen(Collectors.toList(),
                                            list -> FscRu.jsl(list, FscPayConfigChannelBO.class)))));
                }
            }
        }
        // 查询主结点里面的
        List<FscPayConfigPO> defPayConfig = payConfigList.stream()
                .filter(i -> FscPayConfigType.DEF.getCode().equals(i.getPayConfigType()))
                .collect(Collectors.toList());
        // DEF rows have no channels of their own here. Their parents' channels of type MAIN are
        // fetched and stored under each DEF row's ID.
        List<Long> parentConfigIds = defPayConfig.stream().map(FscPayConfigPO::getParentConfigId)
                .filter(Objects::nonNull).distinct().collect(Collectors.toList());
        for (List<Long> batchParentConfigIds : ListUtil.batchList(parentConfigIds)) {
            if (CollUtil.isNotEmpty(batchParentConfigIds)) {
                FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
                fscPayConfigChannelQry.setPayConfigIdList(batchParentConfigIds);
                fscPayConfigChannelQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
                List<FscPayConfigChannelPO> payChannels = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
                if (CollUtil.isNotEmpty(payChannels)) {
                    Map<Long, List<FscPayConfigChannelPO>> mapMain = payChannels.stream()
                            .collect(Collectors.groupingBy(FscPayConfigChannelPO::getPayConfigId));
                    // All DEF rows are scanned against each batch's results, so a DEF row is
                    // filled by whichever batch holds its parent. Two DEF rows sharing parent 3
                    // both receive parent 3's channels.
                    for (FscPayConfigPO fscPayConfig : defPayConfig) {
                        if (mapMain.containsKey(fscPayConfig.getParentConfigId())) {
                            mapPayChannels.put(fscPayConfig.getPayConfigId(),
                                    FscRu.jsl(mapMain.get(fscPayConfig.getParentConfigId()), FscPayConfigChannelBO.class));
                        }
                    }
                }
            }
        }
        // The keys are IDs of the returned rows, which matches the lookup by payConfigId in
        // listOrderPayConfig.
        return mapPayChannels;
    }
}
