/*
 * Serves the credit-control page's list of credit-holding units, as a REST endpoint that pages
 * pay-configuration rows with totals. The first-level query checks the caller's role keys and
 * picks one row-scope type from the menu configuration. It then builds one query object from the
 * request filters and that scope, and runs both the page query and the amount sum with it. Each
 * row is copied field by field according to pay type and config type, given its direct-connect
 * channels from one bulk lookup, labelled, and given operation flags. The second-level endpoint
 * only converts its request and response around the first-level one.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryRspBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryRspBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueRecordQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueRecordQueryRspBO;
import com.zenronix.pfscext.api.ability.FscCreditCompanyQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditCompanyInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditCompanyQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditCompanyQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditSecondaryCompanyQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditSecondaryCompanyQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.dao.FscCreditControlLogMapper;
import com.zenronix.pfscext.dao.FscCreditMenuConfigMapper;
import com.zenronix.pfscext.dao.FscPayConfigChannelMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscCreditControlLogPO;
import com.zenronix.pfscext.dao.po.FscCreditMenuConfigPO;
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
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.external.uoc.api.FscPebExtGrantCreditUsedQueryExternalService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtOrderOverdueDetailQueryExternalService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtOrderOverdueRecordQueryExternalService;
import com.zenronix.pfscext.utils.FscRu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 信控管控页面-信控单位查询
 *
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditCompanyQryAbilityService")
public class FscCreditCompanyQryAbilityServiceImpl implements FscCreditCompanyQryAbilityService {
    private static final Logger log = LoggerFactory.getLogger(FscCreditCompanyQryAbilityServiceImpl.class);
    /**
     * Runs both the paged unit query and the totals query, always with the same query object so
     * the sums cover exactly the filtered rows rather than just the current page.
     */
    @Resource
    private FscPayConfigMapper fscPayConfigMapper;
    /**
     * Read once per request to find the row-scope type that matches the caller's role keys.
     */
    @Resource
    private FscCreditMenuConfigMapper fscCreditMenuConfigMapper;
    /**
     * Loads the direct-connect channel rows for a whole page in at most two bulk queries.
     */
    @Resource
    private FscPayConfigChannelMapper fscPayConfigChannelMapper;
    /**
     * Only used to count change-log rows, which decides whether the change-record button stays
     * enabled.
     */
    @Resource
    private FscCreditControlLogMapper fscCreditControlLogMapper;
    /**
     * Like the two overdue services below, only called with a page size of zero so the answer's
     * total count can decide whether a button is shown.
     */
    @Resource
    private FscPebExtGrantCreditUsedQueryExternalService pebExtGrantCreditUsedQueryExternalService;
    @Resource
    private FscPebExtOrderOverdueRecordQueryExternalService fscPebExtOrderOverdueRecordQueryExternalService;
    @Resource
    private FscPebExtOrderOverdueDetailQueryExternalService fscPebExtOrderOverdueDetailQueryExternalService;
    /**系统管理维护专员*/
    @Value("${FSC_AUTH_SYSTEM_MANAGE:auth:system:manage}")
    private String FSC_AUTH_SYSTEM_MANAGE;
    /**运营授信管理专员*/
    @Value("${FSC_AUTH_PRO_CREDIT_MANAGE:overall:yunyingshouxinguanlizhuanyuan}")
    private String FSC_AUTH_PRO_CREDIT_MANAGE;
    /**二级单位管理员*/
    @Value("${FSC_AUTH_SECONDARY_COMPANY_MANAGE:overall:erjidanweiguanliyuan}")
    private String FSC_AUTH_SECONDARY_COMPANY_MANAGE;
    /**单位类：单位管理员（三级）*/
    @Value("${FSC_AUTH_PUR_COMPANY_MANAGE:001}")
    private String FSC_AUTH_PUR_COMPANY_MANAGE;
    /**单位类：采购订单经办人（四级）*/
    @Value("${FSC_AUTH_PUR_COMPANY_BUYER:002}")
    private String FSC_AUTH_PUR_COMPANY_BUYER;

    /** 供应商-普通供应商*/
    @Value("${FSC_AUTH_SUP_MANAGE:201}")
    private String FSC_AUTH_SUP_MANAGE;
    /** 供应商-电子店铺供应商*/
    @Value("${FSC_AUTH_SUP_MANAGE:890}")
    private String FSC_AUTH_ESTORE_SUP_MANAGE;
    /**采购管理员*/
    @Value("${FSC_AUTH_PURCHASING_MANAGER:004}")
    private String FSC_AUTH_PURCHASING_MANAGER;
    /**部门采购主管权限*/
    @Value("${FSC_AUTH_DEPARTMENT_PURCHASING_MANAGER:003}")
    private String FSC_AUTH_DEPARTMENT_PURCHASING_MANAGER;

    /**集团权益管理控制组*/
    @Value("${FSC_AUTH_PUR_WELFARE_MANAGER:119}")
    private String FSC_AUTH_PUR_WELFARE_MANAGER;

    /**权益采购全域专员*/
    @Value("${FSC_AUTH_PRO_WELFARE_MANAGER:020}")
    private String FSC_AUTH_PRO_WELFARE_MANAGER;

    /**信控单位只展示企业面客*/
    @Value("${FSC_CREDIT_COMPANY_ONLY_SHOW_QY:0}")
    private String FSC_CREDIT_COMPANY_ONLY_SHOW_QY;

    /**信控单位数据为空则屏蔽操作列下各个按钮*/
    @Value("${FSC_CREDIT_NONE_DATA_SHIELD_BUTTON:1}")
    private String FSC_CREDIT_NONE_DATA_SHIELD_BUTTON;


    /**
     * Builds a page of credit units in a fixed order: role check, menu-config scope, request
     * filters, optional second-level path, page query, sum query, then row conversion. Every early
     * return is still built by FscRu.success, so a caller tells a refusal from a real empty page
     * only by the response description.
     */
    @Override
    @PostMapping("listPageCreditCompany")
    public FscCreditCompanyQryAbilityRspBO listPageCreditCompany(@RequestBody FscCreditCompanyQryAbilityReqBO reqBo) {
        // These defaults come first so that each early return below hands back page 1, zero totals
        // and an empty, non-null row list.
        FscCreditCompanyQryAbilityRspBO rspBo = FscRu.success(FscCreditCompanyQryAbilityRspBO.class);
        rspBo.setPageNo(1);
        rspBo.setRecordsTotal(0);
        rspBo.setTotal(0);
        rspBo.setRows(new ArrayList<>());
        if (CollectionUtils.isEmpty(reqBo.getPermission())) {
            rspBo.setRespDesc("角色集合为空");
            return rspBo;
        }
        // Keys are taken from the permission objects with nulls dropped and duplicates removed, so
        // a permission list whose keys are all null is refused just like an empty one; the same
        // list later decides the operation flags of every row.
        List<String> roleList = reqBo.getPermission().stream().map(AuthorityInfo::getKey).
                filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(roleList)) {
            rspBo.setRespDesc("角色集合key为空");
            return rspBo;
        }
        //导出标识，为1时不做按钮屏蔽
        String exportFlag = reqBo.getExportFlag();
        //根据角色获取权限信息
        FscCreditMenuConfigPO fscCreditMenuConfigQry = new FscCreditMenuConfigPO();
        // Menu name, center and tab id are fixed, so only the role list varies the lookup; sorting
        // by AUTH_TYPE puts the smallest type string first, e.g. roles mapped to types "3" and "1"
        // give "1", which widens the scope from one org id to an org path.
        fscCreditMenuConfigQry.setMenuName("FSC_CREDIT_CONTROL_TAB");
        fscCreditMenuConfigQry.setAuthRoleList(roleList);
        fscCreditMenuConfigQry.setCenter("FSC");
        fscCreditMenuConfigQry.setTabId("7001");
        fscCreditMenuConfigQry.setOrderBy(" AUTH_TYPE ASC");
        List<FscCreditMenuConfigPO> fscCreditMenuList = fscCreditMenuConfigMapper.getList(fscCreditMenuConfigQry);
        if (CollectionUtils.isEmpty(fscCreditMenuList)) {
            rspBo.setRespDesc("查询角色权限配置为空");
            return rspBo;
        }//多角色有多条，按权限类型排序后取第一条

        // The page object is handed to the page query and its page number, page count and total
        // count are read back only after that call.
        Page<FscPayConfigPO> page = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayConfigIdList(reqBo.getPayConfigIdList());
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());

        // Overrides any config type from the request: only the DEF and EXT_ORG config types are
        // listed in the query.
        fscPayConfigQry.setPayConfigTypeList(Arrays.asList(FscPayConfigType.DEF.getCode(), FscPayConfigType.EXT_ORG.getCode()));
        fscPayConfigQry.setPayType(reqBo.getPayType());
        fscPayConfigQry.setCreditAmountStart(reqBo.getCreditAmountStart());
        fscPayConfigQry.setCreditAmountEnd(reqBo.getCreditAmountEnd());
        fscPayConfigQry.setUsedAmountStart(reqBo.getUsedAmountStart());
        fscPayConfigQry.setUsedAmountEnd(reqBo.getUsedAmountEnd());
        fscPayConfigQry.setOverdueControlRatioStart(reqBo.getOverdueControlRatioStart());
        fscPayConfigQry.setOverdueControlRatioEnd(reqBo.getOverdueControlRatioEnd());
        fscPayConfigQry.setCurrentOverdueRatioStart(reqBo.getCurrentOverdueRatioStart());
        fscPayConfigQry.setCurrentOverdueRatioEnd(reqBo.getCurrentOverdueRatioEnd());
        fscPayConfigQry.setOverdueControlIndexStart(reqBo.getOverdueControlIndexStart());
        fscPayConfigQry.setOverdueControlIndexEnd(reqBo.getOverdueControlIndexEnd());
        fscPayConfigQry.setCurrentOverdueIndexStart(reqBo.getCurrentOverdueIndexStart());
        fscPayConfigQry.setCurrentOverdueIndexEnd(reqBo.getCurrentOverdueIndexEnd());
        // A single tag is sent as a LIKE filter; the tag list below adds a separate
        // regular-expression filter, and both can be set together.
        fscPayConfigQry.setCurrentOrgControlTagLike(reqBo.getCurrentOrgControlTag());
        //传了标签列表则按正则匹配管控标签
        if (!CollectionUtils.isEmpty(reqBo.getCurrentOrgControlTagList())){
            // Blank entries are dropped and the rest joined as alternatives, e.g. ["A", "", "B"]
            // gives "A|B"; if every entry is blank the joined string is empty and no regexp filter
            // is set.
            String regexp = reqBo.getCurrentOrgControlTagList().stream().filter(StringUtils::hasText).collect(Collectors.joining("|"));
            if (StringUtils.hasText(regexp)){
                fscPayConfigQry.setControlTagListRegexp(regexp);
            }
        }
        //支付控制状态搜索值
        if("10".equals(reqBo.getCurrentOrgControlStatus())){//活动正常
            fscPayConfigQry.setPayBusiType(FscPayConfigBusiType.FL.getCode());
            fscPayConfigQry.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
        }else if("11".equals(reqBo.getCurrentOrgControlStatus())){//活动限额
            fscPayConfigQry.setPayBusiType(FscPayConfigBusiType.FL.getCode());
            fscPayConfigQry.setCurrentOrgControlStatus(FscPayConfigControlStatus.WARNING.getCode());
        }else if("12".equals(reqBo.getCurrentOrgControlStatus())){//活动冻结
            fscPayConfigQry.setPayBusiType(FscPayConfigBusiType.FL.getCode());
            fscPayConfigQry.setCurrentOrgControlStatus(FscPayConfigControlStatus.RESTRICTED.getCode());
        }else if("00".equals(reqBo.getCurrentOrgControlStatus())){//单位下单正常
            fscPayConfigQry.setPayBusiTypeNotEqual(FscPayConfigBusiType.FL.getCode());
            fscPayConfigQry.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
        }else if("01".equals(reqBo.getCurrentOrgControlStatus())){//单位下单限额
            fscPayConfigQry.setPayBusiTypeNotEqual(FscPayConfigBusiType.FL.getCode());
            fscPayConfigQry.setCurrentOrgControlStatus(FscPayConfigControlStatus.WARNING.getCode());
        }else if("02".equals(reqBo.getCurrentOrgControlStatus())){//单位下单冻结
            fscPayConfigQry.setPayBusiTypeNotEqual(FscPayConfigBusiType.FL.getCode());
            fscPayConfigQry.setCurrentOrgControlStatus(FscPayConfigControlStatus.RESTRICTED.getCode());
        }
        // An explicit org-id list and a name fragment can narrow the result further, on top of the
        // role scope set below.
        fscPayConfigQry.setPayOrgIdList(reqBo.getPayOrgIdList());
        fscPayConfigQry.setPayOrgNameLike(reqBo.getPayOrgName());
        fscPayConfigQry.setOrderBy(" PAY_BUSI_TYPE ASC ");
        // Safe to take the first row because an empty menu list has already returned; that first
        // row decides the whole scope.
        String authType = fscCreditMenuList.get(0).getAuthType();
        if (log.isDebugEnabled()) {
            log.debug("权限：{}",authType);
        }
        // Type "0" adds no scope filter; a type other than "0" to "4" also falls through every
        // branch and adds none.
        if("0".equals(authType)){//全量
            if (log.isDebugEnabled()) {
                log.debug("查询全量"+authType);
            }
        }else if("1".equals(authType)){//组织路径及子
            // Type "1" filters by org path prefix; for a group-type caller with a path and a
            // company id, the path is cut after the last occurrence of that company id, e.g.
            // "1-20-300-4000" with id 300 becomes "1-20-300", so units below the company are
            // matched rather than only those below the caller's own node.
            String orgPath = reqBo.getOrgPath();
            Long companyId = reqBo.getCompanyId();
            String orgType = "03";//集团
            //集团类型时，将组织路径截到单位ID为止，匹配其下级
            if (StrUtil.equals(orgType,reqBo.getOrgTypeIn()) && StringUtils.hasText(orgPath) && companyId != null){
                orgPath = StrUtil.subBefore(orgPath, companyId+"", true)+companyId;
            }
            if (log.isDebugEnabled()) {
                log.debug("orgPath old:{}.new:{}",reqBo.getOrgPath(),orgPath);
            }
            fscPayConfigQry.setPayOrgPathLike(orgPath);
        }else if("2".equals(authType)){//该path
            // Type "2" uses the caller's path exactly as sent, with no trimming.
            fscPayConfigQry.setPayOrgPathLike(reqBo.getOrgPath());
        }else if("3".equals(authType)) {//该机构ID
            // Types "3" and "4" set an org id or a user id and leave the path filter null, which
            // matters for the second-level check below.
            fscPayConfigQry.setPayOrgId(reqBo.getCompanyId());
        }else if("4".equals(authType)){//个人
            fscPayConfigQry.setPayUserId(reqBo.getUserId());
        }
        //二级单位树路径：在权限范围内只查该二级单位及其下级
        if (StringUtils.hasText(reqBo.getSecondaryCompanyTreePath())) {
            // With a path scope in place the second-level path must begin with it, e.g. scope
            // "1-20" accepts "1-20-300" but refuses "1-21-5"; with no path scope (types 0, 3, 4 or
            // unknown) there is no check, and the second-level path replaces the scope path while
            // any org-id or user-id filter stays set.
            if (fscPayConfigQry.getPayOrgPathLike() != null && !reqBo.getSecondaryCompanyTreePath().startsWith(fscPayConfigQry.getPayOrgPathLike())) {
                rspBo.setRespDesc("二级单位不在权限范围内");
                return rspBo;
            }
            fscPayConfigQry.setPayOrgPathLike(reqBo.getSecondaryCompanyTreePath());
        }
        // When this setting equals YesNo.YES's code it replaces any sub-type sent in the request,
        // so only that sub-type is listed.
        if (YesNo.YES.getCode().equals(FSC_CREDIT_COMPANY_ONLY_SHOW_QY)) {
            //只查企业面客
            fscPayConfigQry.setPaySubType(FscPayConfigSubType.QY.getCode());
        }
        //查询主体列表
        List<FscPayConfigPO> listPage = fscPayConfigMapper.getListPage(fscPayConfigQry, page);
        // 查询合计
        FscPayConfigPO creditCompanyAmountSum = fscPayConfigMapper.getCreditCompanyAmountSum(fscPayConfigQry);
        //拼具体返回信息
        rspBo.setPageNo(page.getPageNo());
        // Total here is the number of pages, while recordsTotal is the number of matching rows.
        rspBo.setTotal(page.getTotalPages());
        rspBo.setRecordsTotal(page.getTotalCount());
        if(!CollectionUtils.isEmpty(listPage)){
            //分开查询明细配置
            Map<Long, List<FscPayConfigChannelBO>> mapPayConfigChannel = mapPayConfigChannel(listPage);
            // Rows keep the order returned by the page query, which is sorted by PAY_BUSI_TYPE.
            rspBo.getRows().addAll(listPage.stream().map(i -> {
                //初始化，匹配主表和明细表
                FscPayConfigPO target = new FscPayConfigPO();
                // The copy keeps only the fields that suit the row's pay type and config type, so
                // for example credit amounts stay empty on a row whose pay type is neither XY nor
                // ZQ.
                initFscPayConfigPo(i, target);
                //转换数据视图
                FscCreditCompanyInfoBO infoBo = FscRu.js(target, FscCreditCompanyInfoBO.class);
                //扩展主体，设置企业直连渠道
                if (FscPayConfigType.EXT_ORG.getCode().equals(i.getPayConfigType())) {
                    // Extended-org rows find their channels under their own config id, the same
                    // key the bulk lookup grouped them by; with no match the channel list is null
                    // and the joined channel text stays unset.
                    List<FscPayConfigChannelBO> payConfigChannels = mapPayConfigChannel.get(i.getPayConfigId());
                    infoBo.setPayConfigChannels(payConfigChannels);
                    if (! CollectionUtils.isEmpty(payConfigChannels)){
                       infoBo.setPayChannelsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getRemark).collect(Collectors.joining(",")));
                    }
                }
                if (FscPayConfigType.DEF.getCode().equals(i.getPayConfigType())) {
                    // Default rows look up channels under their parent config id; a parent id of
                    // null or 0 was never queried, so such rows get no channels.
                    List<FscPayConfigChannelBO> payConfigChannels = mapPayConfigChannel.get(i.getParentConfigId());
                    infoBo.setPayConfigChannels(payConfigChannels);
                    if (!CollectionUtils.isEmpty(payConfigChannels)){
                        infoBo.setPayChannelsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getRemark).collect(Collectors.joining(",")));
                    }
                }
                //匹配描述字段和操作权限
                initStrAndOpeItem(infoBo,roleList,exportFlag);
                return infoBo;
            }).collect(Collectors.toList()));
        }
        // A null sum leaves the five grand totals unset instead of zero.
        if (creditCompanyAmountSum!=null) {
            rspBo.setCreditAmountAll(creditCompanyAmountSum.getCreditAmount());
            rspBo.setUsedAmountAll(creditCompanyAmountSum.getUsedAmount());
            rspBo.setBalanceAmountAll(creditCompanyAmountSum.getBalanceAmount());
            rspBo.setCurrentOverdueAmountAll(creditCompanyAmountSum.getCurrentOverdueAmount());
            rspBo.setCurrentPenaltyAmountAll(creditCompanyAmountSum.getCurrentPenaltyAmount());
        }
        return rspBo;
    }
    /**
     * 二级公司列表查询：按一级公司列表的条件和权限，只查二级单位树路径下的单位
     */
    @Override
    @PostMapping("listPageCreditSecondaryCompany")
    public FscCreditSecondaryCompanyQryAbilityRspBO listPageCreditSecondaryCompany(@RequestBody FscCreditSecondaryCompanyQryAbilityReqBO reqBo) {
        // The second-level request is turned into a first-level one via FscRu.js; a single pay org
        // id is wrapped into a one-item list only when no id list was given, so an explicit list
        // takes priority.
        FscCreditCompanyQryAbilityReqBO companyReqBo = FscRu.js(reqBo, FscCreditCompanyQryAbilityReqBO.class);
        if (reqBo.getPayOrgId() != null && CollectionUtils.isEmpty(reqBo.getPayOrgIdList())) {
            companyReqBo.setPayOrgIdList(Collections.singletonList(reqBo.getPayOrgId()));
        }
        // All role, scope and filter rules, including the second-level tree-path check, are
        // applied by the first-level method.
        FscCreditCompanyQryAbilityRspBO companyRspBo = listPageCreditCompany(companyReqBo);
        return FscRu.js(companyRspBo, FscCreditSecondaryCompanyQryAbilityRspBO.class);
    }

    /**
     * Fills display labels from the enum descriptions, joins tag descriptions, sets six operation
     * flags from the caller's roles, and then, for page queries, turns off flags whose target
     * holds no data.
     */
    private void initStrAndOpeItem(FscCreditCompanyInfoBO infoBo,List<String> roleList,String exportFlag) {
        //匹配描述字段
        infoBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(infoBo.getPayBusiType()));
        infoBo.setPaySubClassStr(FscPayConfigSubClass.desc(infoBo.getPaySubClass()));
        infoBo.setPaySubTypeStr(FscPayConfigSubType.desc(infoBo.getPaySubType()));
        // Any non-null config mode gets the same fixed label and a null mode gets an empty string,
        // so the mode's actual value is not shown.
        infoBo.setPayConfigModeStr(Optional.ofNullable(infoBo.getPayConfigMode()).map(i->"统一配置").orElse(""));
        infoBo.setPayTypeStr(FscPayConfigPayType.desc(infoBo.getPayType()));
        infoBo.setPayAllowExceptionFlagStr(YesOrNo.desc(infoBo.getPayAllowExceptionFlag()));
        infoBo.setPayNodeRuleStr(FscPayConfigPayNodeRule.desc(infoBo.getPayNodeRule()));
        // The status label gets one of two prefixes, the activity one for FL rows and the
        // unit-ordering one for all others, followed by the status description.
        String prefix = "单位下单权限";
        if (FscPayConfigBusiType.FL.getCode().equals(infoBo.getPayBusiType())) {
            prefix = "活动创建权限";
        }
        infoBo.setCurrentOrgControlStatusStr(prefix+FscPayConfigControlStatus.desc(infoBo.getCurrentOrgControlStatus()));
        // For a personal sub-type the org name is replaced by org and user name joined with a
        // dash, e.g. org "A" and user "B" give "A-B".
        if (FscPayConfigSubType.GR.getCode().equals(infoBo.getPaySubType())) {
            //个人则设置单位姓名
            StringJoiner joiner = new StringJoiner("-");
            joiner.add(infoBo.getPayOrgName()).add(infoBo.getPayUserName());
            infoBo.setPayOrgName(joiner.toString());
        }
        //管控标签
        StringJoiner joinerTagAll = new StringJoiner(",");
        if (StringUtils.hasText(infoBo.getCurrentOrgControlTag())) {
            // The stored tag value is a JSON array of tag codes; each code is turned into its
            // description through the enum.
            List<String> currentOrgControlTag = JSON.parseArray(infoBo.getCurrentOrgControlTag(), String.class);
            StringJoiner joiner = new StringJoiner(",");
            for (String tag : currentOrgControlTag) {
                joiner.add(FscPayCreditControlTag.desc(tag));
                joinerTagAll.add(FscPayCreditControlTag.desc(tag));
            }
            infoBo.setCurrentOrgControlTagStr(joiner.toString());
        }
        //预警标签
        if (StringUtils.hasText(infoBo.getCurrentOrgWarningTag())) {
            // Warning tags are parsed the same way and appended both to their own label and to the
            // combined label.
            List<String> currentOrgWarningTag = JSON.parseArray(infoBo.getCurrentOrgWarningTag(), String.class);
            StringJoiner joiner = new StringJoiner(",");
            for (String tag : currentOrgWarningTag) {
                joiner.add(FscPayCreditWarningTag.desc(tag));
                joinerTagAll.add(FscPayCreditWarningTag.desc(tag));
            }
            infoBo.setCurrentOrgWarningTagStr(joiner.toString());
        }
        //管控和预警标签合并集合
        infoBo.setCurrentOrgTagStr(joinerTagAll.toString());
        //匹配操作项权限
        if (roleList.contains(FSC_AUTH_SYSTEM_MANAGE) || roleList.contains(FSC_AUTH_PRO_CREDIT_MANAGE)){
            //系统管理维护专员 或者 运营授信管理专员
            infoBo.setOpeCreditUseDetail(YesNo.YES.getCode());
            infoBo.setOpeCreditChangeRecord(YesNo.YES.getCode());
            infoBo.setOpeCreditUseRecord(YesNo.YES.getCode());
            infoBo.setOpePayConfig(YesNo.YES.getCode());//可以设置支付配置
            infoBo.setOpeOrderOverdueDetail(YesNo.YES.getCode());
            infoBo.setOpeOrderOverdueRecord(YesNo.YES.getCode());
        }else if (roleList.contains(FSC_AUTH_PUR_COMPANY_MANAGE)||roleList.contains(FSC_AUTH_SECONDARY_COMPANY_MANAGE) ){
            // 单位管理员(三级) 或者 "二级管理员"
            infoBo.setOpeCreditUseDetail(YesNo.YES.getCode());
            infoBo.setOpeCreditChangeRecord(YesNo.YES.getCode());
            infoBo.setOpeCreditUseRecord(YesNo.YES.getCode());
            infoBo.setOpePayConfig(YesNo.NO.getCode());//只查看该抬头，不设置支付配置
            infoBo.setOpeOrderOverdueDetail(YesNo.YES.getCode());
            infoBo.setOpeOrderOverdueRecord(YesNo.YES.getCode());
        }else if (roleList.contains(FSC_AUTH_PUR_COMPANY_BUYER) ){
            //采购订单经办人"(四级)
            infoBo.setOpeCreditUseDetail(YesNo.YES.getCode());
            infoBo.setOpeCreditChangeRecord(YesNo.NO.getCode());
            infoBo.setOpeCreditUseRecord(YesNo.NO.getCode());
            infoBo.setOpePayConfig(YesNo.NO.getCode());//只查看该抬头，不设置支付配置
            infoBo.setOpeOrderOverdueDetail(YesNo.YES.getCode());
            infoBo.setOpeOrderOverdueRecord(YesNo.YES.getCode());
        }else if (roleList.contains(FSC_AUTH_SUP_MANAGE) ){
            //供应商，只按照角色权限的权限查看信控单位明细
            infoBo.setOpeCreditUseDetail(YesNo.YES.getCode());
            infoBo.setOpeCreditChangeRecord(YesNo.NO.getCode());
            infoBo.setOpeCreditUseRecord(YesNo.NO.getCode());
            infoBo.setOpePayConfig(YesNo.NO.getCode());//不设置支付配置
            infoBo.setOpeOrderOverdueDetail(YesNo.YES.getCode());
            infoBo.setOpeOrderOverdueRecord(YesNo.YES.getCode());
        }else {
            //其他角色，只按照角色权限的权限查看信控单位列表和查询授信使用
            infoBo.setOpeCreditUseDetail(YesNo.YES.getCode());
            infoBo.setOpeCreditChangeRecord(YesNo.NO.getCode());
            infoBo.setOpeCreditUseRecord(YesNo.NO.getCode());
            infoBo.setOpePayConfig(YesNo.NO.getCode());//不设置支付配置
            infoBo.setOpeOrderOverdueDetail(YesNo.NO.getCode());
            infoBo.setOpeOrderOverdueRecord(YesNo.NO.getCode());
        }
        //仅用于查询时候，屏蔽按钮相关
        if (!YesNo.YES.getCode().equals(exportFlag) && YesNo.YES.getCode().equals(FSC_CREDIT_NONE_DATA_SHIELD_BUTTON)) {
            if (YesNo.YES.getCode().equals(infoBo.getOpeCreditUseDetail())) {
                infoBo.setOpeCreditUseDetail(checkOpeCreditUseDetail(infoBo.getPayConfigId(),infoBo.getUsedAmount()));
            }
            if (YesNo.YES.getCode().equals(infoBo.getOpeCreditChangeRecord())) {
                infoBo.setOpeCreditChangeRecord(checkOpeCreditChangeRecord(infoBo.getPayConfigId()));
            }
            if (YesNo.YES.getCode().equals(infoBo.getOpeCreditUseRecord())) {
                infoBo.setOpeCreditUseRecord(checkOpeCreditUseRecord(infoBo.getPayConfigId()));
            }
            if (YesNo.YES.getCode().equals(infoBo.getOpeOrderOverdueDetail())) {
                infoBo.setOpeOrderOverdueDetail(checkOpeOrderOverdueDetail(infoBo.getPayConfigId()));
            }
            if (YesNo.YES.getCode().equals(infoBo.getOpeOrderOverdueRecord())) {
                infoBo.setOpeOrderOverdueRecord(checkOpeOrderOverdueRecord(infoBo.getPayConfigId()));
            }
        }
    }
    //能查到数据才显示对应操作
    private String checkOpeOrderOverdueRecord(Long payConfigId) {
        // A missing config id turns the flag off without calling the external service.
        if (payConfigId == null) {
            return YesNo.NO.getCode();
        }
        PebExtOrderOverdueRecordQueryReqBO uocReqBo = new PebExtOrderOverdueRecordQueryReqBO();
        uocReqBo.setFscPayConfigId(payConfigId);
        uocReqBo.setPageNo(1);
        // A page size of zero asks for no rows; only the total count in the answer is read.
        uocReqBo.setPageSize(0);
        PebExtOrderOverdueRecordQueryRspBO uocRspBo= fscPebExtOrderOverdueRecordQueryExternalService.queryOrderOverdueRecordList(uocReqBo);
        // The overdue-record button stays on only when at least one record exists for this config.
        return uocRspBo.getRecordsTotal() > 0?YesNo.YES.getCode():YesNo.NO.getCode();
    }
    /**
     * Same pattern as the record check, against the overdue-detail service.
     */
    private String checkOpeOrderOverdueDetail(Long payConfigId) {
        if (payConfigId == null) {
            return YesNo.NO.getCode();
        }
        PebExtOrderOverdueDetailQueryReqBO uocReqBo = new PebExtOrderOverdueDetailQueryReqBO();
        uocReqBo.setFscPayConfigId(payConfigId);
        uocReqBo.setPageNo(1);
        uocReqBo.setPageSize(0);
        PebExtOrderOverdueDetailQueryRspBO uocRspBo= fscPebExtOrderOverdueDetailQueryExternalService.queryOrderOverdueDetailList(uocReqBo);
        return uocRspBo.getRecordsTotal() > 0?YesNo.YES.getCode():YesNo.NO.getCode();
    }
    /**
     * Same count-only call, against the granted-credit usage service.
     */
    private String checkOpeCreditUseRecord(Long payConfigId) {
        if (payConfigId == null) {
            return YesNo.NO.getCode();
        }
        PebExtGrantCreditUsedQueryReqBO uocReqBo = new PebExtGrantCreditUsedQueryReqBO();
        uocReqBo.setPageNo(1);
        uocReqBo.setPageSize(0);
        uocReqBo.setFscPayConfigId(payConfigId);
        PebExtGrantCreditUsedQueryRspBO uocRspBo= pebExtGrantCreditUsedQueryExternalService.getPebExtGrantCreditUsedList(uocReqBo);
        return uocRspBo.getRecordsTotal() > 0?YesNo.YES.getCode():YesNo.NO.getCode();
    }
    /**
     * Counts change-log rows for the config in the local database instead of calling an external
     * service.
     */
    private String checkOpeCreditChangeRecord(Long payConfigId) {
        if (payConfigId == null) {
            return YesNo.NO.getCode();
        }
        FscCreditControlLogPO fscCreditControlLogQry = new FscCreditControlLogPO();
        fscCreditControlLogQry.setPayConfigId(payConfigId);
        int checkBy = fscCreditControlLogMapper.getCheckBy(fscCreditControlLogQry);

        // A count above zero keeps the change-record button on.
        return checkBy > 0?YesNo.YES.getCode():YesNo.NO.getCode();
    }
    /**
     * Decided locally from the used amount, with no query.
     */
    private String checkOpeCreditUseDetail(Long payConfigId, BigDecimal usedAmount) {
        if (payConfigId == null) {
            return YesNo.NO.getCode();
        }
        // compareTo is used so that zero with any scale, e.g. 0.00, counts as zero; equals would
        // treat 0.00 and 0 as different.
        if (usedAmount == null ||  (BigDecimal.ZERO.compareTo(usedAmount)) == 0) {
            return YesNo.NO.getCode();
        }
        return YesNo.YES.getCode();
    }
    /**
     * 根据主体ID查询对应明细渠道列表，并组装成map
     */
    private Map<Long, List<FscPayConfigChannelBO>> mapPayConfigChannel(List<FscPayConfigPO> listPage) {
        //扩展主体对应的直连渠道要查询
        List<Long> payConfigIdExcList = listPage.stream().filter(i -> FscPayConfigType.EXT_ORG.getCode().equals(i.getPayConfigType())).
                map(FscPayConfigPO::getPayConfigId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        //默认主体按父配置查询对应的直连渠道
        List<Long> payConfigIdMainList = listPage.stream().filter(i -> FscPayConfigType.DEF.getCode().equals(i.getPayConfigType())).
                map(FscPayConfigPO::getParentConfigId).filter(i->(i != null && i != 0 )).distinct().collect(Collectors.toList());
        // Builds a map from config id to channel list for one page: extended-org rows are looked
        // up by their own id, default rows by their non-null, non-zero parent id, each set
        // deduplicated and queried in one call.
        Map<Long, List<FscPayConfigChannelBO>> map = new HashMap<>();
        // Each list is queried only when non-empty, so a page with no extended-org rows skips this
        // query.
        if (!CollectionUtils.isEmpty(payConfigIdExcList)){
            FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
            fscPayConfigChannelQry.setPayConfigIdList(payConfigIdExcList);
            List<FscPayConfigChannelPO> payChannels = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
            if (!CollectionUtils.isEmpty(payChannels)) {
                // Each channel row gets its channel-code description before being grouped by its
                // own config id, which matches the ids that were queried.
                map.putAll(payChannels.stream().map(i-> {
                    FscPayConfigChannelBO bo = FscRu.js(i, FscPayConfigChannelBO.class);
                    bo.setPayChannelsStr(PayChannel.desc(bo.getPayChannels()));
                    return bo;
                }).collect(Collectors.groupingBy(FscPayConfigChannelBO::getPayConfigId)));
            }
        }
        // Default rows' parent ids go through the same conversion and are merged into the same
        // map.
        if (!CollectionUtils.isEmpty(payConfigIdMainList)){
            FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
            fscPayConfigChannelQry.setPayConfigIdList(payConfigIdMainList);
            List<FscPayConfigChannelPO> payChannels = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
            if (!CollectionUtils.isEmpty(payChannels)) {
                map.putAll(payChannels.stream().map(i-> {
                    FscPayConfigChannelBO bo = FscRu.js(i, FscPayConfigChannelBO.class);
                    bo.setPayChannelsStr(PayChannel.desc(bo.getPayChannels()));
                    return bo;
                }).collect(Collectors.groupingBy(FscPayConfigChannelBO::getPayConfigId)));
            }
        }
        return map;
    }

    /**
     * 按支付类型和配置类型复制主体字段
     */
    private void initFscPayConfigPo(FscPayConfigPO sourcePo, FscPayConfigPO targetPo) {
        //基础抬头配置
        targetPo.setPayConfigId(sourcePo.getPayConfigId());
        // Copies a source row into a fresh object field by field: base fields and audit fields
        // always, other groups only when pay type, business type or config type call for them, so
        // fields of an unmatched group stay null.
        targetPo.setParentConfigId(sourcePo.getParentConfigId());
        targetPo.setVersionNo(sourcePo.getVersionNo());
        targetPo.setPayBusiType(sourcePo.getPayBusiType());
        targetPo.setPaySubClass(sourcePo.getPaySubClass());
        targetPo.setPaySubType(sourcePo.getPaySubType());
        targetPo.setPayConfigMode(sourcePo.getPayConfigMode());
        targetPo.setPayConfigType(sourcePo.getPayConfigType());
        targetPo.setPayUsedPeriodFlag(sourcePo.getPayUsedPeriodFlag());
        targetPo.setPayAllowExceptionFlag(sourcePo.getPayAllowExceptionFlag());
        targetPo.setExceptionOrgNum(sourcePo.getExceptionOrgNum());
        targetPo.setExceptionAgrNum(sourcePo.getExceptionAgrNum());
        targetPo.setExceptionConnNum(sourcePo.getExceptionConnNum());
        targetPo.setPayType(sourcePo.getPayType());
        //预付比例
        if(FscPayConfigPayType.YF_RATIO.getCode().equals(sourcePo.getPayType())){
            targetPo.setDownPaymentRatio(sourcePo.getDownPaymentRatio());
            targetPo.setCheckPaymentRatio(sourcePo.getCheckPaymentRatio());
        }
        // Credit and overdue-threshold fields are copied for the XY and ZQ pay types; the node
        // rule, payment days and delay days are left out for the AGR_DW business type.
        if(FscPayConfigPayType.XY.getCode().equals(sourcePo.getPayType()) || FscPayConfigPayType.ZQ.getCode().equals(sourcePo.getPayType())){
            if(!FscPayConfigBusiType.AGR_DW.getCode().equals(sourcePo.getPayBusiType())){
                targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
                targetPo.setPaymentDays(sourcePo.getPaymentDays());
                targetPo.setDelayDays(sourcePo.getDelayDays());
            }
            targetPo.setCreditAmount(sourcePo.getCreditAmount());
            targetPo.setUsedAmount(sourcePo.getUsedAmount());
            targetPo.setBalanceAmount(sourcePo.getBalanceAmount());
            targetPo.setUsedWarningAmount(sourcePo.getUsedWarningAmount());
            targetPo.setOverdueStartAmount(sourcePo.getOverdueStartAmount());
            targetPo.setOverdueWarningRatio(sourcePo.getOverdueWarningRatio());
            targetPo.setOverdueControlRatio(sourcePo.getOverdueControlRatio());
            targetPo.setOverdueRecoveryRatio(sourcePo.getOverdueRecoveryRatio());
            targetPo.setOverdueIndexRatio(sourcePo.getOverdueIndexRatio());
            targetPo.setOverdueWarningIndex(sourcePo.getOverdueWarningIndex());
            targetPo.setOverdueControlIndex(sourcePo.getOverdueControlIndex());
            targetPo.setOverdueRecoveryIndex(sourcePo.getOverdueRecoveryIndex());
        }
        // Org identity, user and current control, tag and overdue fields are copied only for
        // extended-org and default configs.
        if (FscPayConfigType.EXT_ORG.getCode().equals(sourcePo.getPayConfigType()) || (FscPayConfigType.DEF.getCode().equals(sourcePo.getPayConfigType()))){
            //组织信息
            targetPo.setPayOrgId(sourcePo.getPayOrgId());
            targetPo.setPayOrgName(sourcePo.getPayOrgName());
            targetPo.setPayOrgPath(sourcePo.getPayOrgPath());
            targetPo.setPayUserId(sourcePo.getPayUserId());
            targetPo.setPayUserName(sourcePo.getPayUserName());
            //组织管控
            targetPo.setCurrentOrgControlStatus(sourcePo.getCurrentOrgControlStatus());
            targetPo.setCurrentOrgControlTag(sourcePo.getCurrentOrgControlTag());
            targetPo.setCurrentOrgWarningTag(sourcePo.getCurrentOrgWarningTag());
            targetPo.setCurrentOverdueRatio(sourcePo.getCurrentOverdueRatio());
            targetPo.setCurrentOverdueAmount(sourcePo.getCurrentOverdueAmount());
            targetPo.setCurrentPenaltyAmount(sourcePo.getCurrentPenaltyAmount());
            targetPo.setCurrentOverdueIndex(sourcePo.getCurrentOverdueIndex());
        }
        // Agreement configs take their own node rule and day values plus agreement details,
        // whatever the pay type.
        if(FscPayConfigType.EXT_AGR.getCode().equals(sourcePo.getPayConfigType())){
            targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
            targetPo.setPaymentDays(sourcePo.getPaymentDays());
            targetPo.setDelayDays(sourcePo.getDelayDays());
            //协议信息
            targetPo.setPayAgrName(sourcePo.getPayAgrName());
            targetPo.setPayAgrNo(sourcePo.getPayAgrNo());
            targetPo.setPayAgrId(sourcePo.getPayAgrId());
            targetPo.setPayAgrEcpNo(sourcePo.getPayAgrEcpNo());
            targetPo.setPayAgrOrgNo(sourcePo.getPayAgrOrgNo());
            targetPo.setPayAgrSupName(sourcePo.getPayAgrSupName());
            targetPo.setPayAgrSupId(sourcePo.getPayAgrSupId());
            targetPo.setPayAgrProName(sourcePo.getPayAgrProName());
            targetPo.setPayAgrProId(sourcePo.getPayAgrProId());
            targetPo.setAgreementType(sourcePo.getAgreementType());
            targetPo.setAgreementTypeStr(sourcePo.getAgreementTypeStr());
            targetPo.setAgreementVariety(sourcePo.getAgreementVariety());
            targetPo.setAgreementVarietyStr(sourcePo.getAgreementVarietyStr());
        }
        // Contract configs take node rule, day values and contract signing details.
        if(FscPayConfigType.EXT_CONN.getCode().equals(sourcePo.getPayConfigType())){
            targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
            targetPo.setPaymentDays(sourcePo.getPaymentDays());
            targetPo.setDelayDays(sourcePo.getDelayDays());
            //合同信息
            targetPo.setPayContractName(sourcePo.getPayContractName());
            targetPo.setPayContractNo(sourcePo.getPayContractNo());
            targetPo.setPayContractId(sourcePo.getPayContractId());
            targetPo.setPayContractSignOrgId(sourcePo.getPayContractSignOrgId());
            targetPo.setPayContractSignOrgName(sourcePo.getPayContractSignOrgName());
        }
        //公共
        targetPo.setCreateTime(sourcePo.getCreateTime());
        targetPo.setCreateUserId(sourcePo.getCreateUserId());
        targetPo.setCreateUserName(sourcePo.getCreateUserName());
        targetPo.setUpdateTime(sourcePo.getUpdateTime());
        targetPo.setUpdateUserId(sourcePo.getUpdateUserId());
        targetPo.setUpdateUserName(sourcePo.getUpdateUserName());
        targetPo.setRemark(sourcePo.getRemark());
        targetPo.setStatus(sourcePo.getStatus());
        targetPo.setDeleteFlag(sourcePo.getDeleteFlag());
    }
}
