/*
 * Builds the tree of credit-control notices for a buyer from two sources: the organisation's
 * pay-credit configs and the user's overdue-order control record. listCreditControlTips checks the
 * request first. When tipsFlag is "1" and none of the account's role keys is in the configured
 * list, it returns at once with no tips. Otherwise it runs the organisation step and then the user
 * step, both appending to the one response list, so organisation tips always come first. When the
 * redis flag matches YesNo.YES's code, organisation configs come only from the cache; otherwise
 * they come only from the mapper. The user record tries the cache, falls back to the mapper and
 * writes non-null results back. initControlTips and initWarningTips add the per-config detail
 * lines under a node.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.api.ability.FscCreditControlTipsQryAbilityService;
import com.zenronix.pfscext.api.ability.FscOrderCheckUserControlConfigAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderCheckUserControlConfigAbilityReqBO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigMapper;
import com.zenronix.pfscext.dao.FscUserOverdueStatisticsMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;
import com.zenronix.pfscext.dao.po.FscUserOverdueStatisticsPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.FscPayCreditControlTag;
import com.zenronix.pfscext.enums.FscPayCreditWarningTag;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The POST listCreditControlTips path is the only public entry point; every other method here is a
 * private helper of it.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditControlTipsQryAbilityService")
public class FscCreditControlTipsQryAbilityServiceImpl implements FscCreditControlTipsQryAbilityService {
    private static final Logger log = LoggerFactory.getLogger(FscCreditControlTipsQryAbilityServiceImpl.class);

    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;

    @Autowired
    private FscUserOverdueStatisticsMapper fscUserOverdueStatisticsMapper;

    @Autowired
    private FscUserOverdueControlConfigMapper fscUserOverdueControlConfigMapper;

    @Autowired
    private FscOrderCheckUserControlConfigAbilityService fscOrderCheckUserControlConfigAbilityService;

    @Autowired
    private CacheClient cacheClient;

    /**
     * Both lookups go to the cache only when this value equals YesNo.YES's code; any other value
     * sends them straight to the mappers. Defaults to "1".
     */
    @Value("${FSC_CREDIT_CONTROL_TIPS_USE_REDIS_FLAG:1}")
    private String fscCreditControlTipsUseRedisFlag;

    @Value("${FSC_AUTH_PUR_COMPANY_BUYER:002}")
    private String FSC_AUTH_PUR_COMPANY_BUYER;

    @Value("${FSC_AUTH_PUR_COMPANY_MANAGE:001}")
    private String FSC_AUTH_PUR_COMPANY_MANAGE;

    @Value("${FSC_AUTH_PURCHASING_MANAGER:004}")
    private String FSC_AUTH_PURCHASING_MANAGER;

    @Value("${FSC_AUTH_DEPARTMENT_PURCHASING_MANAGER:003}")
    private String FSC_AUTH_DEPARTMENT_PURCHASING_MANAGER;

    @Value("${FSC_AUTH_PUR_WELFARE_MANAGER:119}")
    private String FSC_AUTH_PUR_WELFARE_MANAGER;

    @Value("${FSC_AUTH_PRO_WELFARE_MANAGER:020}")
    private String FSC_AUTH_PRO_WELFARE_MANAGER;

    @Value("${FSC_AUTH_SECONDARY_COMPANY_MANAGE:overall:erjidanweiguanliyuan}")
    private String FSC_AUTH_SECONDARY_COMPANY_MANAGE;

    /**
     * checkPermissionSkip splits this on commas with no trimming, so an entry only matches a role
     * key if it has no surrounding spaces.
     */
    @Value("${FSC_AUTH_TIPS_SKIP_POPUP_ROLES:002,001,004,003,119,020,overall:erjidanweiguanliyuan}")
    private String FSC_AUTH_TIPS_SKIP_POPUP_ROLES;

    @Override
    @PostMapping("listCreditControlTips")
    public FscCreditControlTipsQryAbilityRspBO listCreditControlTips(@RequestBody FscCreditControlTipsQryAbilityReqBO reqBo) {
        // 入参检查
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        // Blank as well as null tipsFlag is rejected, as is a blank username; the ID fields only
        // need to be non-empty.
        ValUtil.isBlank(reqBo.getTipsFlag()).exception("入参[tipsFlag]不能为空");
        ValUtil.isEmpty(reqBo.getOrgId()).exception("机构ID不能为空");
        ValUtil.isEmpty(reqBo.getCompanyId()).exception("公司ID不能为空");
        ValUtil.isEmpty(reqBo.getOrgTypeIn()).exception("机构类型[orgTypeIn]不能为空");
        ValUtil.isEmpty(reqBo.getMemIdExt()).exception("用户MemId不能为空");
        ValUtil.isEmpty(reqBo.getUserId()).exception("用户UserId不能为空");
        ValUtil.isBlank(reqBo.getUsername()).exception("用户账号不能为空");
        // checkPermissionSkip and getFscUserOverdueControlConfigPo both stream this list without a
        // null check, so it must be rejected here.
        if(CollectionUtils.isEmpty(reqBo.getPermission())){
            throw new PfscExtBusinessException("18000","角色信息为空");
        }
        // tipsFlag picks the wording and shape of the tips. "1" and "2" give one summary head with
        // a child per item, "3" to "5" give one head per business type about ordering, and "6"
        // gives heads about activity creation. Only "1" goes through the role skip.
        if (!Arrays.asList("1", "2", "3", "4", "5", "6").contains(reqBo.getTipsFlag())) {
            throw new PfscExtBusinessException("0001", "入参[tipsFlag]值错误");
        }
        // Flags "1" and "2" may omit the business-type list; getListFscPayConfig then keeps
        // configs of every business type.
        if (Arrays.asList("3", "4", "5", "6").contains(reqBo.getTipsFlag()) &&
                CollectionUtils.isEmpty(reqBo.getPayBusiTypeList())) {
            throw new PfscExtBusinessException("0001", "入参[payBusiTypeList]不能为空");
        }
        // The response starts as a success with an empty tip list, and the two steps below append
        // to it. The capacity of 2 is only an initial size.
        FscCreditControlTipsQryAbilityRspBO rspBo = FscRu.success(FscCreditControlTipsQryAbilityRspBO.class);
        rspBo.setTipsInfos(new ArrayList<>(2));
        // On the early return both status pairs stay unset, and the description explains why the
        // popup was skipped.
        if(checkPermissionSkip(reqBo)){
            log.error("角色校验跳过了弹窗:{}",JSON.toJSONString(reqBo));
            rspBo.setRespDesc("当前角色不包含指定角色,首页跳过弹窗");
            return rspBo;
        }
        // 查询机构授信管控状态
        dealCreditControlCompany(reqBo, rspBo);
        // 查询用户逾期管控状态
        dealCreditControlUser(reqBo, rspBo);

        return rspBo;
    }

    /**
     * 首页弹窗（tipsFlag=1）时校验角色：
     * 账号的角色编码都不在配置的角色集合内时，跳过弹窗
     *
     * @param reqBo
     * @return true:跳过弹窗 false:继续查询
     */
    private boolean checkPermissionSkip(FscCreditControlTipsQryAbilityReqBO reqBo) {
        // Flags other than "1" never skip, whatever the roles.
        boolean skipFlag = false;
        if("1".equals(reqBo.getTipsFlag())) {
            // Null role keys are dropped. If every permission entry has a null key, the method
            // throws instead of deciding to skip.
            List<String> roleList = reqBo.getPermission().stream().map(AuthorityInfo::getKey).filter(Objects::nonNull).collect(Collectors.toList());
            if(CollectionUtils.isEmpty(roleList)){
                throw new PfscExtBusinessException("18000","角色编码集合为空");
            }
            log.error("配置的角色集合：{}",FSC_AUTH_TIPS_SKIP_POPUP_ROLES);
            log.error("账号角色集合：{}",roleList);
            // A blank configured list disables skipping entirely.
            if(StringUtils.hasText(FSC_AUTH_TIPS_SKIP_POPUP_ROLES)){
                List<String> showBoxRole = Arrays.asList(FSC_AUTH_TIPS_SKIP_POPUP_ROLES.split(","));
                // A configured value made only of commas splits to an empty array, which also
                // leaves the popup on.
                if(!CollectionUtils.isEmpty(showBoxRole)){
                    // With the default list, roles ["005","002"] match on "002" and are not
                    // skipped; roles ["005"] alone match nothing and are skipped.
                    if(roleList.stream().noneMatch(showBoxRole::contains)){
                        skipFlag = true;
                    }
                }
            }
        }
        return skipFlag;
    }

    /**
     * Adds at most one head tip, with exactly one child line, from the user's control record. If
     * no record is found, nothing is added and the user status fields stay unset.
     */
    private void dealCreditControlUser(FscCreditControlTipsQryAbilityReqBO reqBo, FscCreditControlTipsQryAbilityRspBO rspBo) {
        List<FscCreditControlTipsInfoBO> tipsInfos = new ArrayList<>();
        FscUserOverdueControlConfigPO modelBy = getFscUserOverdueControlConfigPo(reqBo);
        if (null != modelBy) {
            int DEFAULT_ZERO = 0;
            // Missing counts print as 0 in the messages rather than "null".
            Integer currentOrderOverdueNum = Optional.ofNullable(modelBy.getCurrentOrderOverdueNum()).orElse(DEFAULT_ZERO);
            Integer orderWarningNum = Optional.ofNullable(modelBy.getOrderWarningNum()).orElse(DEFAULT_ZERO) ;
            Integer orderControlNum = Optional.ofNullable(modelBy.getOrderControlNum()).orElse(DEFAULT_ZERO) ;
            Integer orderRecoveryNum = Optional.ofNullable(modelBy.getOrderRecoveryNum()).orElse(DEFAULT_ZERO) ;

            // The restricted message names the control threshold and the current count. For
            // example, 5 and 7 give "超过阈值 5 条，当前逾期订单数为 7 条".
            if (FscPayConfigControlStatus.RESTRICTED.getCode().equals(modelBy.getCurrentUserControlStatus())) {
                if ("1".equals(reqBo.getTipsFlag()) || "2".equals(reqBo.getTipsFlag())) {
                    // 您的账户业务下单/创建活动权限受限：
                    // 逾期订单超过阈值 {} 条，当前逾期订单数为 {} 条
                    FscCreditControlTipsInfoBO headInfo = new FscCreditControlTipsInfoBO();
                    headInfo.setTitle("您的账户业务下单/创建活动权限受限：");
                    List<FscCreditControlTipsInfoBO> secondLevel = new ArrayList<>();
                    headInfo.setTipsInfos(secondLevel);
                    FscCreditControlTipsInfoBO secondItem = new FscCreditControlTipsInfoBO();
                    secondLevel.add(secondItem);
                    secondItem.setTitle(StrUtil.format("逾期订单超过阈值 {} 条，当前逾期订单数为 {} 条", orderControlNum, currentOrderOverdueNum));
                    tipsInfos.add(headInfo);
                } else if ("3".equals(reqBo.getTipsFlag()) || "4".equals(reqBo.getTipsFlag()) || "5".equals(reqBo.getTipsFlag())) {
                    // 您的账户下单权限受限，受限原因如下：
                    // 逾期订单超过阈值 {} 条，当前逾期订单数为 {} 条
                    FscCreditControlTipsInfoBO headInfo = new FscCreditControlTipsInfoBO();
                    headInfo.setTitle("您的账户下单权限受限，受限原因如下：");
                    List<FscCreditControlTipsInfoBO> secondLevel = new ArrayList<>();
                    headInfo.setTipsInfos(secondLevel);
                    FscCreditControlTipsInfoBO secondItem = new FscCreditControlTipsInfoBO();
                    secondLevel.add(secondItem);
                    secondItem.setTitle(StrUtil.format("逾期订单超过阈值 {} 条，当前逾期订单数为 {} 条", orderControlNum, currentOrderOverdueNum));
                    tipsInfos.add(headInfo);
                } else {
                    // 您的账户活动创建权限受限，受限原因如下：
                    // 逾期订单超过阈值 {} 条，当前逾期订单数为 {} 条
                    FscCreditControlTipsInfoBO headInfo = new FscCreditControlTipsInfoBO();
                    headInfo.setTitle("您的账户活动创建权限受限，受限原因如下：");
                    List<FscCreditControlTipsInfoBO> secondLevel = new ArrayList<>();
                    headInfo.setTipsInfos(secondLevel);
                    FscCreditControlTipsInfoBO secondItem = new FscCreditControlTipsInfoBO();
                    secondLevel.add(secondItem);
                    secondItem.setTitle(StrUtil.format("逾期订单超过阈值 {} 条，当前逾期订单数为 {} 条", orderControlNum, currentOrderOverdueNum));
                    tipsInfos.add(headInfo);
                }
            } else if (FscPayConfigControlStatus.WARNING.getCode().equals(modelBy.getCurrentUserControlStatus())) {
                if ("1".equals(reqBo.getTipsFlag()) || "2".equals(reqBo.getTipsFlag())) {
                    // 您的账户业务下单/创建活动权限订单逾期情况预警，预警原因如下：
                    // 当前的逾期订单数为 {} 条，已超过预警值 {} 条，如果超过 {} 条，将关停下单权限
                    FscCreditControlTipsInfoBO headInfo = new FscCreditControlTipsInfoBO();
                    headInfo.setTitle("您的账户业务下单/创建活动权限订单逾期情况预警，预警原因如下：");
                    List<FscCreditControlTipsInfoBO> secondLevel = new ArrayList<>();
                    headInfo.setTipsInfos(secondLevel);
                    FscCreditControlTipsInfoBO secondItem = new FscCreditControlTipsInfoBO();
                    secondLevel.add(secondItem);
                    secondItem.setTitle(StrUtil.format("当前的逾期订单数为 {} 条，已超过预警值 {} 条，如果超过 {} 条，将关停下单权限", currentOrderOverdueNum, orderWarningNum, orderControlNum));
                    tipsInfos.add(headInfo);
                } else if ("3".equals(reqBo.getTipsFlag()) || "4".equals(reqBo.getTipsFlag()) || "5".equals(reqBo.getTipsFlag())) {
                    // 您的账户下单权限订单逾期情况预警，预警原因如下：
                    // 当前的逾期订单数为 {} 条，已超过预警值 {} 条，如果超过 {} 条，将关停下单权限
                    FscCreditControlTipsInfoBO headInfo = new FscCreditControlTipsInfoBO();
                    headInfo.setTitle("您的账户下单权限订单逾期情况预警，预警原因如下：");
                    List<FscCreditControlTipsInfoBO> secondLevel = new ArrayList<>();
                    headInfo.setTipsInfos(secondLevel);
                    FscCreditControlTipsInfoBO secondItem = new FscCreditControlTipsInfoBO();
                    secondLevel.add(secondItem);
                    secondItem.setTitle(StrUtil.format("当前的逾期订单数为 {} 条，已超过预警值 {} 条，如果超过 {} 条，将关停下单权限", currentOrderOverdueNum, orderWarningNum, orderControlNum));
                    tipsInfos.add(headInfo);
                } else {
                    // 您的账户创建活动权限订单逾期预警，预警原因如下：
                    // 当前的逾期订单数为 {} 条，已超过预警值 {} 条，如果超过 {} 条，将关停下单权限
                    FscCreditControlTipsInfoBO headInfo = new FscCreditControlTipsInfoBO();
                    headInfo.setTitle("您的账户创建活动权限订单逾期预警，预警原因如下：");
                    List<FscCreditControlTipsInfoBO> secondLevel = new ArrayList<>();
                    headInfo.setTipsInfos(secondLevel);
                    FscCreditControlTipsInfoBO secondItem = new FscCreditControlTipsInfoBO();
                    secondLevel.add(secondItem);
                    secondItem.setTitle(StrUtil.format("当前的逾期订单数为 {} 条，已超过预警值 {} 条，如果超过 {} 条，将关停下单权限", currentOrderOverdueNum, orderWarningNum, orderControlNum));
                    tipsInfos.add(headInfo);
                }
            }
            // The status is copied even when it is neither restricted nor warning, so a normal
            // user still gets status fields but no tip.
            rspBo.setCurrentUserControlStatus(modelBy.getCurrentUserControlStatus());
            rspBo.setCurrentUserControlStatusStr(FscPayConfigControlStatus.desc(modelBy.getCurrentUserControlStatus()));
        }
        rspBo.getTipsInfos().addAll(tipsInfos);
    }

    /**
     * Reduces all matching pay configs to one organisation status and its tips. Restricted configs
     * take precedence over warning ones, and anything else counts as normal.
     */
    private void dealCreditControlCompany(FscCreditControlTipsQryAbilityReqBO reqBo, FscCreditControlTipsQryAbilityRspBO rspBo) {
        List<FscCreditControlTipsInfoBO> tipsInfos = new ArrayList<>();
        List<FscPayConfigPO> fscPayConfigList = getListFscPayConfig(reqBo);
        if (!CollectionUtils.isEmpty(fscPayConfigList)) {
            // 判断管控还是预警，管控优先
            List<FscPayConfigPO> controlConfigList = fscPayConfigList.stream()
                    .filter(i -> FscPayConfigControlStatus.RESTRICTED.getCode().equals(i.getCurrentOrgControlStatus()))
                    .collect(Collectors.toList());
            List<FscPayConfigPO> warningConfigList = fscPayConfigList.stream()
                    .filter(i -> FscPayConfigControlStatus.WARNING.getCode().equals(i.getCurrentOrgControlStatus()))
                    .collect(Collectors.toList());
            // Example: config A restricted and config B in warning gives status RESTRICTED and
            // tips for A only; B's warning is not shown.
            if (!CollectionUtils.isEmpty(controlConfigList)) {
                // 设置高阶状态
                rspBo.setCurrentOrgControlStatus(FscPayConfigControlStatus.RESTRICTED.getCode());
                rspBo.setCurrentOrgControlStatusStr(FscPayConfigControlStatus.RESTRICTED.getDesc());
                // Flags "1" and "2" group all restricted configs under one head, with one
                // second-level item per config in list order. initControlTips then adds
                // third-level detail lines under each item.
                if ("1".equals(reqBo.getTipsFlag()) || "2".equals(reqBo.getTipsFlag())) {
                    // 一条汇总头部，每个业务类型一条二级提示
                    FscCreditControlTipsInfoBO headInfo = new FscCreditControlTipsInfoBO();
                    headInfo.setTitle("您的所在的单位以下业务下单/创建活动权限受限：");
                    List<FscCreditControlTipsInfoBO> secondLevel = new ArrayList<>();
                    headInfo.setTipsInfos(secondLevel);
                    tipsInfos.add(headInfo);
                    for (FscPayConfigPO po : controlConfigList) {
                        FscCreditControlTipsInfoBO secondItem = new FscCreditControlTipsInfoBO();
                        secondItem.setTitle(StrUtil.format("{}，受限原因如下 ", FscPayConfigBusiType.desc(po.getPayBusiType())));
                        initControlTips(po, secondItem);
                        secondLevel.add(secondItem);
                    }
                } else if ("3".equals(reqBo.getTipsFlag()) || "4".equals(reqBo.getTipsFlag()) || "5".equals(reqBo.getTipsFlag()) || "6".equals(reqBo.getTipsFlag())) {
                    // 每个业务类型单独一条头部提示
                    for (FscPayConfigPO po : controlConfigList) {
                        FscCreditControlTipsInfoBO headInfo = new FscCreditControlTipsInfoBO();
                        tipsInfos.add(headInfo);
                        // For "6" the title is fixed and does not name the business type, so
                        // several configs give identical titles.
                        if ("6".equals(reqBo.getTipsFlag())) {
                            headInfo.setTitle("您的所在的单位的活动创建权限受限，受限原因如下：");
                        } else {
                            headInfo.setTitle(StrUtil.format("您的所在的单位{}下单权限受限，受限原因如下：", FscPayConfigBusiType.desc(po.getPayBusiType())));
                        }
                        initControlTips(po, headInfo);
                    }
                }
            } else if (!CollectionUtils.isEmpty(warningConfigList)) {
                // 设置高阶状态
                rspBo.setCurrentOrgControlStatus(FscPayConfigControlStatus.WARNING.getCode());
                rspBo.setCurrentOrgControlStatusStr(FscPayConfigControlStatus.WARNING.getDesc());
                // Same grouping as the restricted branch, but with warning wording and the warning
                // detail lines.
                if ("1".equals(reqBo.getTipsFlag()) || "2".equals(reqBo.getTipsFlag())) {
                    // 一条汇总头部，每个业务类型一条二级提示
                    FscCreditControlTipsInfoBO headInfo = new FscCreditControlTipsInfoBO();
                    headInfo.setTitle("您的所在的单位以下业务逾期情况预警：");
                    List<FscCreditControlTipsInfoBO> secondLevel = new ArrayList<>();
                    headInfo.setTipsInfos(secondLevel);
                    tipsInfos.add(headInfo);
                    for (FscPayConfigPO po : warningConfigList) {
                        FscCreditControlTipsInfoBO secondItem = new FscCreditControlTipsInfoBO();
                        secondItem.setTitle(StrUtil.format("{}，预警原因如下 ", FscPayConfigBusiType.desc(po.getPayBusiType())));
                        // closeMsg is inserted into the warning detail lines. The FL business type
                        // says activity creation will close; every other type says ordering will
                        // stop.
                        String closeMsg = "关停下单";
                        if (FscPayConfigBusiType.FL.getCode().equals(po.getPayBusiType())) {
                            closeMsg = "关闭创建活动";
                        }
                        initWarningTips(po, secondItem, closeMsg);
                        secondLevel.add(secondItem);
                    }
                } else if ("3".equals(reqBo.getTipsFlag()) || "4".equals(reqBo.getTipsFlag()) || "5".equals(reqBo.getTipsFlag()) || "6".equals(reqBo.getTipsFlag())) {
                    // 每个业务类型单独一条头部提示
                    for (FscPayConfigPO po : warningConfigList) {
                        FscCreditControlTipsInfoBO headInfo = new FscCreditControlTipsInfoBO();
                        tipsInfos.add(headInfo);
                        if ("6".equals(reqBo.getTipsFlag())) {
                            headInfo.setTitle("您的所在的单位的员工福利业务逾期情况预警，预警原因如下：");
                        } else {
                            headInfo.setTitle(StrUtil.format("您的所在的单位{}逾期情况预警，预警原因如下：", FscPayConfigBusiType.desc(po.getPayBusiType())));
                        }
                        String closeMsg = "关停下单";
                        if (FscPayConfigBusiType.FL.getCode().equals(po.getPayBusiType())) {
                            closeMsg = "关闭创建活动";
                        }
                        initWarningTips(po, headInfo, closeMsg);
                    }
                }
            } else {
                // 正常
                log.error("机构授信管控支付配置查询结果没有预警和管控，返回正常.查询入参：{}", JSON.toJSONString(reqBo));
                rspBo.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
                rspBo.setCurrentOrgControlStatusStr(FscPayConfigControlStatus.NORMAL.getDesc());
            }
        }else{
            // 正常
            log.error("机构授信管控支付配置查询结果为空，返回正常.查询入参：{}", JSON.toJSONString(reqBo));
            // An empty result counts as normal. This includes a cache miss when the redis flag is
            // on, because that path never falls back to the database.
            rspBo.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
            rspBo.setCurrentOrgControlStatusStr(FscPayConfigControlStatus.NORMAL.getDesc());
        }
        rspBo.getTipsInfos().addAll(tipsInfos);
    }

    /**
     * 当前管控状态初始化tips
     *
     * @param po
     * @param upItem
     */
    private void initControlTips(FscPayConfigPO po, FscCreditControlTipsInfoBO upItem) {
        // The business type, subclass and subtype are copied onto the node so the caller can tell
        // which config each tip belongs to.
        upItem.setPayBusiType(po.getPayBusiType());
        upItem.setPaySubClass(po.getPaySubClass());
        upItem.setPaySubType(po.getPaySubType());

        // The control-tag field holds a JSON array of tag codes. An empty result leaves upItem
        // without children; each code adds one line.
        List<String> controlTagList = JSON.parseArray(po.getCurrentOrgControlTag(), String.class);
        if (!CollectionUtils.isEmpty(controlTagList)) {
            List<FscCreditControlTipsInfoBO> nextLevel = new ArrayList<>();
            upItem.setTipsInfos(nextLevel);
            for (String controlTag : controlTagList) {
                // The item is added before its tag is matched. An unrecognised tag code still
                // leaves a child with no title.
                FscCreditControlTipsInfoBO thirdItem = new FscCreditControlTipsInfoBO();
                nextLevel.add(thirdItem);

                if (FscPayCreditControlTag.CONTROL_QUOTA.getCode().equals(controlTag)) {
                    // 当前已用授信额度为 XXX,剩余授信额度 XXX，逾期金额 XXX
                    BigDecimal usedAmount = Optional.ofNullable(po.getUsedAmount()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
                    BigDecimal balanceAmount = Optional.ofNullable(po.getBalanceAmount()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
                    BigDecimal currentOverdueAmount = Optional.ofNullable(po.getCurrentOverdueAmount()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);

                    thirdItem.setTitle(StrUtil.format("当前已用授信额度为 {},剩余授信额度 {}，逾期金额 {}", usedAmount.toPlainString(), balanceAmount.toPlainString(), currentOverdueAmount.toPlainString()));
                } else if (FscPayCreditControlTag.CONTROL_OVERDUE_RATIO.getCode().equals(controlTag)) {
                    // 逾期占比超过阈值 XXX%，当前逾期占比为 XXX%
                    BigDecimal overdueControlRatio = Optional.ofNullable(po.getOverdueControlRatio())
                            .orElse(BigDecimal.ZERO)
                            .multiply(new BigDecimal("100"))
                            .setScale(2, RoundingMode.HALF_UP);
                    BigDecimal currentOverdueRatio = Optional.ofNullable(po.getCurrentOverdueRatio())
                            .orElse(BigDecimal.ZERO)
                            .multiply(new BigDecimal("100"))
                            .setScale(2, RoundingMode.HALF_UP);
                    thirdItem.setTitle(StrUtil.format("逾期占比超过阈值 {}%，当前逾期占比为 {}%", overdueControlRatio.toPlainString(), currentOverdueRatio.toPlainString()));
                } else if (FscPayCreditControlTag.CONTROL_OVERDUE_INDEX.getCode().equals(controlTag)) {
                    // 逾期指数超过阈值 XXX，当前逾期指数为 XXX
                    BigDecimal overdueControlIndex = Optional.ofNullable(po.getOverdueControlIndex()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
                    BigDecimal currentOverdueIndex = Optional.ofNullable(po.getCurrentOverdueIndex()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
                    thirdItem.setTitle(StrUtil.format("逾期指数超过阈值 {}，当前逾期指数为 {}", overdueControlIndex.toPlainString(), currentOverdueIndex.toPlainString()));
                }
            }
        }
    }

    /**
     * 当前预警状态初始化tips
     *
     * @param po
     * @param headInfo
     * @param closeMsg 超过管控值后将关闭的权限描述
     */
    private void initWarningTips(FscPayConfigPO po, FscCreditControlTipsInfoBO headInfo, String closeMsg) {
        // Mirrors initControlTips, but reads the warning-tag array and adds the warning and
        // control thresholds to each line.
        headInfo.setPayBusiType(po.getPayBusiType());
        headInfo.setPaySubClass(po.getPaySubClass());
        headInfo.setPaySubType(po.getPaySubType());
        // An empty tag array leaves headInfo without children. Tags that match none of the three
        // codes still add an untitled child.
        List<String> warningTagList = JSON.parseArray(po.getCurrentOrgWarningTag(), String.class);

        if (!CollectionUtils.isEmpty(warningTagList)) {
            List<FscCreditControlTipsInfoBO> secondLevel = new ArrayList<>();
            headInfo.setTipsInfos(secondLevel);
            for (String warningTag : warningTagList) {
                FscCreditControlTipsInfoBO secondItem = new FscCreditControlTipsInfoBO();
                secondLevel.add(secondItem);

                if (FscPayCreditWarningTag.WARNING_QUOTA.getCode().equals(warningTag)) {
                    // 当前已用授信额度为 XXX，剩余授信额度 XXX，逾期金额 XXX
                    BigDecimal usedAmount = Optional.ofNullable(po.getUsedAmount()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
                    BigDecimal balanceAmount = Optional.ofNullable(po.getBalanceAmount()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
                    BigDecimal currentOverdueAmount = Optional.ofNullable(po.getCurrentOverdueAmount()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);

                    secondItem.setTitle(StrUtil.format("当前已用授信额度为 {}，剩余授信额度 {}，逾期金额 {}", usedAmount.toPlainString(), balanceAmount.toPlainString(), currentOverdueAmount.toPlainString()));
                } else if (FscPayCreditWarningTag.WARNING_OVERDUE_RATIO.getCode().equals(warningTag)) {
                    // 当前的逾期占比为 XXX%，已超过预警值 XXX%，如果超过 XXX%，将{closeMsg}权限
                    BigDecimal currentOverdueRatio = Optional.ofNullable(po.getCurrentOverdueRatio()).orElse(BigDecimal.ZERO).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                    BigDecimal overdueWarningRatio = Optional.ofNullable(po.getOverdueWarningRatio()).orElse(BigDecimal.ZERO).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                    BigDecimal overdueControlRatio = Optional.ofNullable(po.getOverdueControlRatio()).orElse(BigDecimal.ZERO).multiply(new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                    secondItem.setTitle(StrUtil.format("当前的逾期占比为 {}%，已超过预警值 {}%，如果超过 {}%，将{}权限",
                            currentOverdueRatio.toPlainString(), overdueWarningRatio.toPlainString(), overdueControlRatio.toPlainString(), closeMsg));
                } else if (FscPayCreditWarningTag.WARNING_OVERDUE_INDEX.getCode().equals(warningTag)) {
                    // 当前的逾期指数为 XXX，已超过预警值 XXX，如果超过 XXX，将{closeMsg}权限
                    BigDecimal currentOverdueIndex = Optional.ofNullable(po.getCurrentOverdueIndex()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
                    // The variables are declared control before warning, but the format arguments
                    // below pass current, warning, control to match the sentence order.
                    BigDecimal overdueControlIndex = Optional.ofNullable(po.getOverdueControlIndex()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
                    BigDecimal overdueWarningIndex = Optional.ofNullable(po.getOverdueWarningIndex()).orElse(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);

                    secondItem.setTitle(StrUtil.format("当前的逾期指数为 {}，已超过预警值 {}，如果超过 {}，将{}权限",
                            currentOverdueIndex.toPlainString(), overdueWarningIndex.toPlainString(), overdueControlIndex.toPlainString(), closeMsg));
                }
            }
        }
    }

    /**
     * Returns the user's overdue control record, or null. A cache hit is returned as is, without
     * touching the database or refreshing the cache.
     */
    private FscUserOverdueControlConfigPO getFscUserOverdueControlConfigPo(FscCreditControlTipsQryAbilityReqBO reqBo) {
        FscUserOverdueControlConfigPO modelBy = null;
        if (YesNo.YES.getCode().equals(fscCreditControlTipsUseRedisFlag)) {
            String key = "TipsUseRedisUser_" + reqBo.getUserId();
            String fscUserOverdueControlConfigJson = cacheClient.get(key, String.class);
            log.debug("用户授信管控redis查询key：{}.value:{}", key, fscUserOverdueControlConfigJson);
            // An empty or blank cached value counts as a miss and falls through to the mapper
            // query.
            if (StringUtils.hasText(fscUserOverdueControlConfigJson)) {
                modelBy = JSON.parseObject(fscUserOverdueControlConfigJson, FscUserOverdueControlConfigPO.class);
                return modelBy;
            }
        }
        FscUserOverdueControlConfigPO fscUserOverdueControlConfigQry = new FscUserOverdueControlConfigPO();
        fscUserOverdueControlConfigQry.setConfigUserId(reqBo.getUserId());
        try {
            // The record is looked up by config user ID, using the request's userId.
            modelBy = fscUserOverdueControlConfigMapper.getUserOverdueControlConfig(fscUserOverdueControlConfigQry);
            List<String> roleList = reqBo.getPermission().stream().map(AuthorityInfo::getKey).filter(Objects::nonNull).collect(Collectors.toList());
            // When no record exists and the role keys include "002", it checks the user's overdue
            // statistics. If there are none, it asks the ability service to set up the user's
            // control config. modelBy stays null in this call either way, so that user gets no
            // user tip on this request.
            if (modelBy==null && roleList.contains("002")){
                // 无用户管控配置且没有统计数据时，触发用户管控配置处理
                FscUserOverdueStatisticsPO statisticsPo = new FscUserOverdueStatisticsPO();
                statisticsPo.setConfigUserId(reqBo.getUserId());

                // A count below 1 means there are no statistics rows for this user; only then is
                // the setup call made.
                int checkBy = fscUserOverdueStatisticsMapper.getCheckBy(statisticsPo);

                if (checkBy < 1) {
                    FscOrderCheckUserControlConfigAbilityReqBO checkUserConfigAbilityReqBo = new FscOrderCheckUserControlConfigAbilityReqBO();
                    // The service receives the user ID, as a string, as its login account.
                    checkUserConfigAbilityReqBo.setUmcLoginAccount(reqBo.getUserId().toString());
                    fscOrderCheckUserControlConfigAbilityService.dealOrderCheckUserControlConfig(checkUserConfigAbilityReqBo);
                }
            }
        } catch (Exception e) {
            log.error("查询用户逾期管控数据异常:{}",e.toString());
            throw new PfscExtBusinessException("18000","查询用户逾期管控数据异常");
        }
        // Only non-null records are cached, so a user without a record queries the database on
        // every call.
        if (YesNo.YES.getCode().equals(fscCreditControlTipsUseRedisFlag) && modelBy != null) {
            String key = "TipsUseRedisUser_" + reqBo.getUserId();
            log.debug("刷新用户授信管控redis：{}", key);
            cacheClient.set(key, JSON.toJSONString(modelBy));
        }
        return modelBy;
    }

    /**
     * Returns the pay configs for the paying organisation, limited to the EXT_ORG and DEF config
     * types and to the requested business types, if any.
     */
    private List<FscPayConfigPO> getListFscPayConfig(FscCreditControlTipsQryAbilityReqBO reqBo) {
        List<FscPayConfigPO> fscPayConfigList = new ArrayList<>();
        Long payOrgId = reqBo.getOrgId();
        // orgTypeIn "03" makes the company the paying organisation; any other type uses orgId. For
        // example, orgId 10 with companyId 20 and type "03" queries 20.
        if ("03".equals(reqBo.getOrgTypeIn())) {
            payOrgId = reqBo.getCompanyId();
        }
        // This path only reads the cache and never fills it. Writing the key must happen
        // elsewhere, or the organisation always comes out normal.
        if (YesNo.YES.getCode().equals(fscCreditControlTipsUseRedisFlag)) {
            // 从缓存查询
            String key = "TipsUseRedisCompany_" + payOrgId;
            String fscPayConfigJson = cacheClient.get(key, String.class);
            log.debug("机构授信管控redis查询key：{}.value:{}", key, fscPayConfigJson);
            if (StringUtils.hasText(fscPayConfigJson)) {
                List<FscPayConfigPO> fscPayConfigPos = JSON.parseArray(fscPayConfigJson, FscPayConfigPO.class);
                if (!CollectionUtils.isEmpty(fscPayConfigPos)) {
                    // The cached list is filtered here in memory with the same config types the
                    // database path passes to the mapper.
                    List<String> payConfigTypeList = Arrays.asList(FscPayConfigType.EXT_ORG.getCode(), FscPayConfigType.DEF.getCode());
                    fscPayConfigList.addAll(
                            fscPayConfigPos.stream()
                                    .filter(i -> payConfigTypeList.contains(i.getPayConfigType()))
                                    .filter(i -> {
                                        // 传了业务类型时只保留对应业务类型
                                        if (!CollectionUtils.isEmpty(reqBo.getPayBusiTypeList())) {
                                            // With a non-empty requested list, only configs whose
                                            // business type is in it are kept; with an empty list,
                                            // all configs pass.
                                            if (reqBo.getPayBusiTypeList().contains(i.getPayBusiType())) {
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        }
                                        return true;
                                    }).collect(Collectors.toList())
                    );
                }
            }
        } else {
            // The database path hands the organisation, business types and config types to the
            // mapper as query fields instead of filtering afterwards.
            FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
            fscPayConfigQry.setPayOrgId(payOrgId);
            fscPayConfigQry.setPayBusiTypeList(reqBo.getPayBusiTypeList());
            fscPayConfigQry.setPayConfigTypeList(Arrays.asList(FscPayConfigType.EXT_ORG.getCode(), FscPayConfigType.DEF.getCode()));
            fscPayConfigList.addAll(fscPayConfigMapper.getList(fscPayConfigQry));
        }
        return fscPayConfigList;
    }
}
