/*
 * Serves paged list queries and single-record lookups of payment-term configurations over HTTP
 * POST. Configuration rows are read through FscPayConfigMapper and their payment channels through
 * FscPayConfigChannelMapper. Each list endpoint builds a query entity from the request, fixes its
 * config type, and passes it with a Page to getListPage. It then turns each row into an info
 * object with description strings from the enum desc helpers and copies paging totals back from
 * the same Page. The main and exception-organization lists load channels once per page through
 * mapPayConfigChannel and attach them to each row. The detail lookup fetches one row and, for
 * MAIN, EXT_ORG and DEF types, adds descriptions and optionally channels.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscPayConfigQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionAgrQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionAgrQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionAgrQryInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionCompanyQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionCompanyQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionCompanyQryInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionConnQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionConnQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionConnQryInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigInfoQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigInfoQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigMainQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigMainQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigNoCreditAgrQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigNoCreditAgrQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigNoCreditAgrQryInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigMainQryInfoBO;
import com.zenronix.pfscext.dao.FscPayConfigChannelMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigPayNodeRule;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class is both the ability-service implementation and a REST controller, so every public
 * method here is a POST endpoint under this path and reads its request object from the JSON body.
 * It keeps no per-request state; all data comes from the two mappers and the static helpers it
 * calls.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigQryAbilityService")
public class FscPayConfigQryAbilityServiceImpl implements FscPayConfigQryAbilityService {

    /**
     * Written to only when the pay-channel filter of the main list matches no channel rows.
     */
    private static final Logger log = LoggerFactory.getLogger(FscPayConfigQryAbilityServiceImpl.class);

    /**
     * Supplies getListPage for every list endpoint and getModelBy for the single-record lookup.
     */
    @Resource
    private FscPayConfigMapper fscPayConfigMapper;

    /**
     * Reads channel rows linked to configurations by payConfigId, both to narrow the main list and
     * to attach channels to result rows.
     */
    @Resource
    private FscPayConfigChannelMapper fscPayConfigChannelMapper;

    /**
     * 支付账期配置列表查询（分页）
     *
     * @param reqBo
     * @return
     */
    @Override
    @PostMapping("listPagePayConfig")
    public FscPayConfigMainQryAbilityRspBO listPagePayConfig(@RequestBody FscPayConfigMainQryAbilityReqBO reqBo) {
        // The response object starts from FscRu.success and is filled in place on both paths. The
        // denied path therefore returns this same object with empty paging fields and a changed
        // description.
        FscPayConfigMainQryAbilityRspBO rspBo = FscRu.success(FscPayConfigMainQryAbilityRspBO.class);
        // A request whose permission collection is null or empty gets an empty first page, and the
        // configuration table is not queried at all.
        if (!permissionCheck(reqBo)) {
            rspBo.setPageNo(1);
            rspBo.setTotal(0);
            rspBo.setRecordsTotal(0);
            rspBo.setRows(new ArrayList<>());
            rspBo.setRespDesc("权限不足");
            return rspBo;
        }


        // 分页查询主配置
        Page<FscPayConfigPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());

        // 初始化列表数据
        rspBo.setRows(initMainPayConfig(reqBo, pager));
        // These reads come after initMainPayConfig has handed the pager to getListPage, so they
        // reflect that query. When the pay-channel filter matched nothing, initMainPayConfig
        // returns before querying and only sets the page number to 1.
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setTotal(pager.getTotalPages());
        rspBo.setRecordsTotal(pager.getTotalCount());

        // rows is never null here, because initMainPayConfig always returns a list, possibly
        // empty.
        return rspBo;
    }

    /**
     * 支付账期单位例外配置列表查询（分页）
     *
     * @param reqBo
     * @return
     */
    @Override
    @PostMapping("listPagePayConfigExceptionCompany")
    public FscPayConfigExceptionCompanyQryAbilityRspBO listPagePayConfigExceptionCompany(@RequestBody FscPayConfigExceptionCompanyQryAbilityReqBO reqBo) {
        // Lists EXT_ORG configurations matching the request's id, id list and parent id, one page
        // at a time, with their payment channels attached.
        FscPayConfigExceptionCompanyQryAbilityRspBO rspBo = FscRu.success(FscPayConfigExceptionCompanyQryAbilityRspBO.class);
        // Without a payConfigId or a non-zero parentConfigId the call answers with an empty first
        // page and no query. For example, payConfigId null with parentConfigId 0 returns empty,
        // while payConfigId null with parentConfigId 12 proceeds.
        if (reqBo.getPayConfigId() == null && (reqBo.getParentConfigId() == null || reqBo.getParentConfigId() == 0)) {
            rspBo.setPageNo(1);
            rspBo.setTotal(0);
            rspBo.setRecordsTotal(0);
            rspBo.setRows(new ArrayList<>());
            return rspBo;
        }

        // 分页查询配置
        Page<FscPayConfigPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());

        // 查询例外组织
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayConfigId(reqBo.getPayConfigId());
        fscPayConfigQry.setPayConfigIdList(reqBo.getPayConfigIdList());
        fscPayConfigQry.setParentConfigId(reqBo.getParentConfigId());
        // The type is fixed regardless of the request, so only exception-organization rows can
        // come back.
        fscPayConfigQry.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());

        // The pager travels with the conditions, and the totals read from it at the end depend on
        // this call having run.
        List<FscPayConfigPO> listPage = fscPayConfigMapper.getListPage(fscPayConfigQry, pager);
        List<FscPayConfigExceptionCompanyQryInfoBO> rows = new ArrayList<>();
        if (!CollectionUtils.isEmpty(listPage)) {
            // Null ids are dropped and duplicates removed so the channel query receives each id
            // once; rows with ids 3, 3 and null give [3].
            List<Long> payConfigIdList = listPage.stream().map(FscPayConfigPO::getPayConfigId).filter(Objects::nonNull).distinct().collect(Collectors.toList());

            // 查询(例外)组织配置对应的支付渠道
            Map<Long, List<FscPayConfigChannelBO>> mapPayConfigChannel = mapPayConfigChannel(payConfigIdList, FscPayConfigType.EXT_ORG.getCode());

            // Channels were fetched once for the whole page and are looked up per row, so there is
            // a single channel query regardless of page size.
            for (FscPayConfigPO po : listPage) {
                FscPayConfigPO targetPo = new FscPayConfigPO();
                // The row is copied into a fresh entity so that only the fields belonging to its
                // pay type and config type reach the info object; everything else stays unset.
                initFscPayConfigHisPo(po, targetPo);
                FscPayConfigExceptionCompanyQryInfoBO infoBo = FscRu.js(targetPo, FscPayConfigExceptionCompanyQryInfoBO.class);

                // Each Str field is the description of the matching code field, read back from
                // infoBo after conversion.
                infoBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(infoBo.getPayBusiType()));
                infoBo.setPaySubClassStr(FscPayConfigSubClass.desc(infoBo.getPaySubClass()));
                infoBo.setPaySubTypeStr(FscPayConfigSubType.desc(infoBo.getPaySubType()));
                // This text is the same for every row, whatever payConfigMode holds. The main list
                // and the detail lookup instead leave it empty when the mode is null.
                infoBo.setPayConfigModeStr("统一配置");
                infoBo.setPayTypeStr(FscPayConfigPayType.desc(infoBo.getPayType()));
                infoBo.setPayAllowExceptionFlagStr(YesOrNo.desc(infoBo.getPayAllowExceptionFlag()));
                infoBo.setPayNodeRuleStr(FscPayConfigPayNodeRule.desc(infoBo.getPayNodeRule()));

                // 支付方式
                List<FscPayConfigChannelBO> payConfigChannels = mapPayConfigChannel.get(infoBo.getPayConfigId());
                // A configuration with no channel rows has no key in the map, so it gets null here
                // and its two channel strings stay unset.
                infoBo.setPayConfigChannels(payConfigChannels);
                if (!CollectionUtils.isEmpty(payConfigChannels)) {
                    // Descriptions and remarks are joined with commas in channel-row order; two
                    // channels described A and B give "A,B".
                    infoBo.setPayChannelsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getPayChannelsStr).collect(Collectors.joining(",")));
                    infoBo.setPayMethodsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getRemark).collect(Collectors.joining(",")));
                }

                rows.add(infoBo);
            }
        }

        // rows is empty rather than null when the page has no data.
        rspBo.setRows(rows);
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setTotal(pager.getTotalPages());
        rspBo.setRecordsTotal(pager.getTotalCount());

        return rspBo;
    }

    /**
     * 支付账期协议例外配置列表查询（分页）
     *
     * @param reqBo
     * @return
     */
    @Override
    @PostMapping("listPagePayConfigExceptionAgr")
    public FscPayConfigExceptionAgrQryAbilityRspBO listPagePayConfigExceptionAgr(@RequestBody FscPayConfigExceptionAgrQryAbilityReqBO reqBo) {
        // Lists EXT_AGR configurations in the same way as the organization list, with an
        // agreement-id filter added and no channel lookup.
        FscPayConfigExceptionAgrQryAbilityRspBO rspBo = FscRu.success(FscPayConfigExceptionAgrQryAbilityRspBO.class);
        // Same guard as the other exception lists: a payConfigId or a non-zero parentConfigId is
        // required before anything is queried.
        if (reqBo.getPayConfigId() == null && (reqBo.getParentConfigId() == null || reqBo.getParentConfigId() == 0)) {
            rspBo.setPageNo(1);
            rspBo.setTotal(0);
            rspBo.setRecordsTotal(0);
            rspBo.setRows(new ArrayList<>());
            return rspBo;
        }

        // 分页查询配置
        Page<FscPayConfigPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());

        // 查询例外协议
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayConfigId(reqBo.getPayConfigId());
        fscPayConfigQry.setPayConfigIdList(reqBo.getPayConfigIdList());
        fscPayConfigQry.setParentConfigId(reqBo.getParentConfigId());
        fscPayConfigQry.setPayConfigType(FscPayConfigType.EXT_AGR.getCode());
        // Narrows the rows to the given agreements, on top of the id and parent conditions.
        fscPayConfigQry.setPayAgrIdList(reqBo.getPayAgrIdList());

        List<FscPayConfigPO> listPage = fscPayConfigMapper.getListPage(fscPayConfigQry, pager);
        List<FscPayConfigExceptionAgrQryInfoBO> rows = new ArrayList<>();
        if (!CollectionUtils.isEmpty(listPage)) {
            for (FscPayConfigPO po : listPage) {
                FscPayConfigPO targetPo = new FscPayConfigPO();
                // For EXT_AGR rows the copy also carries node rule, payment days, delay days and
                // agreement details. It does this regardless of business type, so these fields
                // appear here even where the pay-type rules would skip them.
                initFscPayConfigHisPo(po, targetPo);
                FscPayConfigExceptionAgrQryInfoBO infoBo = FscRu.js(targetPo, FscPayConfigExceptionAgrQryInfoBO.class);

                infoBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(infoBo.getPayBusiType()));
                infoBo.setPaySubClassStr(FscPayConfigSubClass.desc(infoBo.getPaySubClass()));
                infoBo.setPaySubTypeStr(FscPayConfigSubType.desc(infoBo.getPaySubType()));
                infoBo.setPayConfigModeStr("统一配置");
                infoBo.setPayTypeStr(FscPayConfigPayType.desc(infoBo.getPayType()));
                infoBo.setPayAllowExceptionFlagStr(YesOrNo.desc(infoBo.getPayAllowExceptionFlag()));
                // The node rule description is filled because the copy above always carries the
                // node rule for agreement rows.
                infoBo.setPayNodeRuleStr(FscPayConfigPayNodeRule.desc(infoBo.getPayNodeRule()));

                rows.add(infoBo);
            }
        }

        rspBo.setRows(rows);
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setTotal(pager.getTotalPages());
        rspBo.setRecordsTotal(pager.getTotalCount());

        return rspBo;
    }

    /**
     * 支付账期合同例外配置列表查询（分页）
     *
     * @param reqBo
     * @return
     */
    @Override
    @PostMapping("listPagePayConfigExceptionConn")
    public FscPayConfigExceptionConnQryAbilityRspBO listPagePayConfigExceptionConn(@RequestBody FscPayConfigExceptionConnQryAbilityReqBO reqBo) {
        // Lists EXT_CONN configurations one page at a time, with contract ids and the three
        // business classifiers as extra filters and no channel lookup.
        FscPayConfigExceptionConnQryAbilityRspBO rspBo = FscRu.success(FscPayConfigExceptionConnQryAbilityRspBO.class);
        // The same id-or-parent guard as the other exception lists, with the same empty first page
        // when it fails.
        if (reqBo.getPayConfigId() == null && (reqBo.getParentConfigId() == null || reqBo.getParentConfigId() == 0)) {
            rspBo.setPageNo(1);
            rspBo.setTotal(0);
            rspBo.setRecordsTotal(0);
            rspBo.setRows(new ArrayList<>());
            return rspBo;
        }

        // 分页查询配置
        Page<FscPayConfigPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());

        // 查询例外
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayConfigId(reqBo.getPayConfigId());
        fscPayConfigQry.setPayConfigIdList(reqBo.getPayConfigIdList());
        fscPayConfigQry.setParentConfigId(reqBo.getParentConfigId());
        // Unlike the organization and agreement lists, this query also honours business type,
        // sub-type and sub-class from the request.
        fscPayConfigQry.setPayContractIdList(reqBo.getPayContractIdList());
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPayConfigType(FscPayConfigType.EXT_CONN.getCode());

        List<FscPayConfigPO> listPage = fscPayConfigMapper.getListPage(fscPayConfigQry, pager);
        List<FscPayConfigExceptionConnQryInfoBO> rows = new ArrayList<>();
        if (!CollectionUtils.isEmpty(listPage)) {

            for (FscPayConfigPO po : listPage) {
                FscPayConfigPO targetPo = new FscPayConfigPO();
                // For EXT_CONN rows the copy carries node rule, payment days, delay days and
                // contract details in addition to the pay-type fields.
                initFscPayConfigHisPo(po, targetPo);
                FscPayConfigExceptionConnQryInfoBO infoBo = FscRu.js(targetPo, FscPayConfigExceptionConnQryInfoBO.class);

                infoBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(infoBo.getPayBusiType()));
                infoBo.setPaySubClassStr(FscPayConfigSubClass.desc(infoBo.getPaySubClass()));
                infoBo.setPaySubTypeStr(FscPayConfigSubType.desc(infoBo.getPaySubType()));
                infoBo.setPayConfigModeStr("统一配置");
                infoBo.setPayTypeStr(FscPayConfigPayType.desc(infoBo.getPayType()));
                infoBo.setPayAllowExceptionFlagStr(YesOrNo.desc(infoBo.getPayAllowExceptionFlag()));
                infoBo.setPayNodeRuleStr(FscPayConfigPayNodeRule.desc(infoBo.getPayNodeRule()));

                rows.add(infoBo);
            }
        }

        rspBo.setRows(rows);
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setTotal(pager.getTotalPages());
        rspBo.setRecordsTotal(pager.getTotalCount());

        return rspBo;
    }

    /**
     * 非授信（不受管控）约定结算周期协议配置列表查询（分页）
     *
     * @param reqBo
     * @return
     */
    @Override
    @PostMapping("listPagePayConfigNoCreditAgr")
    public FscPayConfigNoCreditAgrQryAbilityRspBO listPagePayConfigNoCreditAgr(@RequestBody FscPayConfigNoCreditAgrQryAbilityReqBO reqBo) {
        // Lists NO_CREDIT_AGR configurations one page at a time, filtered by agreement ids and
        // business classifiers, behind the same id-or-parent guard.
        FscPayConfigNoCreditAgrQryAbilityRspBO rspBo = FscRu.success(FscPayConfigNoCreditAgrQryAbilityRspBO.class);
        if (reqBo.getPayConfigId() == null && (reqBo.getParentConfigId() == null || reqBo.getParentConfigId() == 0)) {
            rspBo.setPageNo(1);
            rspBo.setTotal(0);
            rspBo.setRecordsTotal(0);
            rspBo.setRows(new ArrayList<>());
            return rspBo;
        }

        // 分页查询配置
        Page<FscPayConfigPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());

        // 查询不受管控的协议
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayConfigId(reqBo.getPayConfigId());
        fscPayConfigQry.setPayConfigIdList(reqBo.getPayConfigIdList());
        fscPayConfigQry.setParentConfigId(reqBo.getParentConfigId());
        fscPayConfigQry.setPayAgrIdList(reqBo.getPayAgrIdList());
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        // Fixing the type keeps these rows apart from main and exception configurations that share
        // the same table and conditions.
        fscPayConfigQry.setPayConfigType(FscPayConfigType.NO_CREDIT_AGR.getCode());

        List<FscPayConfigPO> listPage = fscPayConfigMapper.getListPage(fscPayConfigQry, pager);
        List<FscPayConfigNoCreditAgrQryInfoBO> rows = new ArrayList<>();
        if (!CollectionUtils.isEmpty(listPage)) {
            for (FscPayConfigPO po : listPage) {
                // Rows are converted straight from the queried entity, without
                // initFscPayConfigHisPo, so the pay-type filtering of fields does not apply. No
                // node-rule description is set for these rows.
                FscPayConfigNoCreditAgrQryInfoBO infoBo = FscRu.js(po, FscPayConfigNoCreditAgrQryInfoBO.class);

                infoBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(infoBo.getPayBusiType()));
                infoBo.setPaySubClassStr(FscPayConfigSubClass.desc(infoBo.getPaySubClass()));
                infoBo.setPaySubTypeStr(FscPayConfigSubType.desc(infoBo.getPaySubType()));
                infoBo.setPayConfigModeStr("统一配置");
                infoBo.setPayTypeStr(FscPayConfigPayType.desc(infoBo.getPayType()));
                infoBo.setPayAllowExceptionFlagStr(YesOrNo.desc(infoBo.getPayAllowExceptionFlag()));

                rows.add(infoBo);
            }
        }

        rspBo.setRows(rows);
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setTotal(pager.getTotalPages());
        rspBo.setRecordsTotal(pager.getTotalCount());

        return rspBo;
    }

    /**
     * 支付账期配置详情查询
     *
     * @param reqBo 详情查询入参
     * @return
     */
    @Override
    @PostMapping("qryPayConfigInfo")
    public FscPayConfigInfoQryAbilityRspBO qryPayConfigInfo(@RequestBody FscPayConfigInfoQryAbilityReqBO reqBo) {
        // Both checks run before any query, first on the request object and then on payConfigId.
        ValUtil.isEmpty(reqBo).exception("入参不能为空");

        ValUtil.isEmpty(reqBo.getPayConfigId()).exception("入参[payConfigId]不能为空");

        // 默认查询支付渠道
        if (!StringUtils.hasText(reqBo.getPayChannelFlag())) {
            // A missing or blank flag is written onto the request itself as the YES code in text
            // form. Channels are therefore loaded unless the caller sends some other value.
            reqBo.setPayChannelFlag(YesOrNo.YES.getCode().toString());
        }

        // All these conditions go to getModelBy, which yields one row or null; unset request
        // fields leave the matching conditions empty.
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayConfigId(reqBo.getPayConfigId());
        fscPayConfigQry.setParentConfigId(reqBo.getParentConfigId());
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPayConfigMode(reqBo.getPayConfigMode());
        fscPayConfigQry.setPayType(reqBo.getPayType());
        fscPayConfigQry.setPayOrgId(reqBo.getPayOrgId());

        FscPayConfigPO modelBy = fscPayConfigMapper.getModelBy(fscPayConfigQry);
        // A missing row ends the call with a PfscExtBusinessException carrying code 18000, rather
        // than an empty response.
        if (modelBy == null) {
            throw new PfscExtBusinessException("18000", "查询结果为空");
        }

        // 初始化
        FscPayConfigInfoQryAbilityRspBO rspBo = FscRu.js(modelBy, FscPayConfigInfoQryAbilityRspBO.class);
        // Descriptions and channels are added only for MAIN, EXT_ORG and DEF rows. Rows of any
        // other type return only the converted fields, without description strings or channels.
        if (FscPayConfigType.MAIN.getCode().equals(modelBy.getPayConfigType())
                || FscPayConfigType.EXT_ORG.getCode().equals(modelBy.getPayConfigType())
                || FscPayConfigType.DEF.getCode().equals(modelBy.getPayConfigType())) {

            FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
            // MAIN and EXT_ORG rows own their channels, while a DEF row looks them up through its
            // parentConfigId. A DEF row with a null parent leaves the id unset, which skips the
            // channel query below.
            if (FscPayConfigType.MAIN.getCode().equals(modelBy.getPayConfigType()) || FscPayConfigType.EXT_ORG.getCode().equals(modelBy.getPayConfigType())) {
                fscPayConfigChannelQry.setPayConfigId(modelBy.getPayConfigId());
            } else if (FscPayConfigType.DEF.getCode().equals(modelBy.getPayConfigType())) {
                fscPayConfigChannelQry.setPayConfigId(modelBy.getParentConfigId());
            }

            rspBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(rspBo.getPayBusiType()));
            rspBo.setPaySubClassStr(FscPayConfigSubClass.desc(rspBo.getPaySubClass()));
            rspBo.setPaySubTypeStr(FscPayConfigSubType.desc(rspBo.getPaySubType()));
            // A non-null mode gives the fixed text and a null mode gives an empty string.
            rspBo.setPayConfigModeStr(Optional.ofNullable(rspBo.getPayConfigMode()).map(i -> "统一配置").orElse(""));
            rspBo.setPayNodeRuleStr(FscPayConfigPayNodeRule.desc(rspBo.getPayNodeRule()));
            rspBo.setPayAllowExceptionFlagStr(YesOrNo.desc(rspBo.getPayAllowExceptionFlag()));
            rspBo.setPayUsedPeriodFlagStr(YesOrNo.desc(rspBo.getPayUsedPeriodFlag()));
            rspBo.setPayTypeStr(FscPayConfigPayType.desc(rspBo.getPayType()));

            // 查询关联的支付渠道
            if (YesOrNo.YES.getCode().toString().equals(reqBo.getPayChannelFlag()) && fscPayConfigChannelQry.getPayConfigId() != null) {
                List<FscPayConfigChannelPO> channels = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
                if (!CollectionUtils.isEmpty(channels)) {
                    // Each channel row gets its PayChannel description; an empty result leaves
                    // payConfigChannels unset on the response.
                    rspBo.setPayConfigChannels(channels.stream().map(i -> {
                        FscPayConfigChannelBO bo = FscRu.js(i, FscPayConfigChannelBO.class);
                        bo.setPayChannelsStr(PayChannel.desc(bo.getPayChannels()));
                        return bo;
                    }).collect(Collectors.toList()));
                }
            }
        }

        // rspBo was built from the entity rather than through FscRu.success, so the success code
        // and text are set here, after every step that can throw.
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");

        return rspBo;
    }

    /**
     * 权限校验
     *
     * @param reqBo
     * @return
     */
    private boolean permissionCheck(FscPayConfigMainQryAbilityReqBO reqBo) {
        // Only presence is checked: any non-empty permission collection passes, whatever its
        // contents.
        if (!CollectionUtils.isEmpty(reqBo.getPermission())) {
            return true;
        }
        return false;
    }

    /**
     * 分页查询主配置列表
     *
     * @param reqBo
     * @return
     */
    private List<FscPayConfigMainQryInfoBO> initMainPayConfig(FscPayConfigMainQryAbilityReqBO reqBo, Page<FscPayConfigPO> pager) {
        // Builds MAIN rows for one page. It turns the request filters into a query entity,
        // optionally narrows ids by pay channel, runs the paged query, and maps each row by hand
        // while attaching channels loaded in one batch. The pager is filled as a side effect and
        // read by the caller.
        List<FscPayConfigMainQryInfoBO> rows = new ArrayList<>();
        // 查询条件
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayConfigIdList(reqBo.getPayConfigIdList());
        fscPayConfigQry.setPayConfigId(reqBo.getPayConfigId());
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPayConfigMode(reqBo.getPayConfigMode());
        fscPayConfigQry.setPayType(reqBo.getPayType());
        fscPayConfigQry.setPayAllowExceptionFlag(reqBo.getPayAllowExceptionFlag());

        // 更新时间条件精确到天
        String patternStart = "yyyy-MM-dd 00:00:00";
        // Both patterns carry a fixed time part, so formatting through them and parsing back with
        // strToDateLong moves the start bound to the beginning of its day and the end bound to the
        // last second of its day.
        String patternEnd = "yyyy-MM-dd 23:59:59";

        if (reqBo.getUpdateTimeStart() != null) {
            // Skipped when the start is null, so an open start leaves the lower bound unset.
            fscPayConfigQry.setUpdateTimeStart(DateUtil.strToDateLong(DateUtil.dateToStr(reqBo.getUpdateTimeStart(), patternStart)));
        }
        if (reqBo.getUpdateTimeEnd() != null) {
            // Skipped when the end is null; with both null there is no update-time condition.
            fscPayConfigQry.setUpdateTimeEnd(DateUtil.strToDateLong(DateUtil.dateToStr(reqBo.getUpdateTimeEnd(), patternEnd)));
        }

        fscPayConfigQry.setUpdateUserId(reqBo.getUpdateUserId());
        fscPayConfigQry.setUpdateUserNameLike(reqBo.getUpdateUserName());
        // The type is fixed to MAIN and, through the delete flag set below, rows marked deleted
        // are left out.
        fscPayConfigQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
        // 默认只查询未删除
        fscPayConfigQry.setDeleteFlag(YesOrNo.NO.getCode());

        // 按支付渠道查询条件
        if (StringUtils.hasText(reqBo.getPayChannels())) {
            // A non-blank channel filter first finds matching MAIN channel rows, limited to the
            // request's id list, and turns them into the id condition of the configuration query.
            FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
            fscPayConfigChannelQry.setPayConfigIdList(reqBo.getPayConfigIdList());
            fscPayConfigChannelQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
            fscPayConfigChannelQry.setPayChannels(reqBo.getPayChannels());
            List<FscPayConfigChannelPO> payChannels = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
            if (CollectionUtils.isEmpty(payChannels)) {
                // When no channel matches, the method returns before the configuration query with
                // an empty list and page number 1, logging the requested channels at error level.
                log.error("根据支付渠道查询结果为空：{}", reqBo.getPayChannels());
                pager.setPageNo(1);
                return rows;
            }

            // Replaces the request's id list set above with the ids that have a matching channel;
            // channel rows for ids 5, 5, 7 and null give [5, 7].
            fscPayConfigQry.setPayConfigIdList(payChannels.stream().map(FscPayConfigChannelPO::getPayConfigId).filter(Objects::nonNull).distinct().collect(Collectors.toList()));
        }

        // 列表查询
        List<FscPayConfigPO> listPage = fscPayConfigMapper.getListPage(fscPayConfigQry, pager);
        // 初始化列表数据
        if (!CollectionUtils.isEmpty(listPage)) {
            // Nulls and duplicates are removed so the single channel query below covers each
            // configuration on the page once.
            List<Long> payConfigIdList = listPage.stream().map(FscPayConfigPO::getPayConfigId).filter(Objects::nonNull).distinct().collect(Collectors.toList());

            // 查询主配置对应的支付渠道
            Map<Long, List<FscPayConfigChannelBO>> mapPayConfigChannel = mapPayConfigChannel(payConfigIdList, FscPayConfigType.MAIN.getCode());

            // Fields are copied one by one so the pay type decides which groups of amounts and
            // rules appear in the row.
            for (FscPayConfigPO po : listPage) {
                FscPayConfigMainQryInfoBO infoBo = new FscPayConfigMainQryInfoBO();
                infoBo.setPayConfigId(po.getPayConfigId());
                infoBo.setPayBusiType(po.getPayBusiType());
                infoBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(infoBo.getPayBusiType()));
                infoBo.setPaySubClass(po.getPaySubClass());
                infoBo.setPaySubClassStr(FscPayConfigSubClass.desc(infoBo.getPaySubClass()));
                infoBo.setPaySubType(po.getPaySubType());
                infoBo.setPaySubTypeStr(FscPayConfigSubType.desc(infoBo.getPaySubType()));
                infoBo.setPayConfigMode(po.getPayConfigMode());
                infoBo.setPayConfigModeStr(Optional.ofNullable(infoBo.getPayConfigMode()).map(i -> "统一配置").orElse(""));
                infoBo.setPayAllowExceptionFlag(po.getPayAllowExceptionFlag());
                infoBo.setPayAllowExceptionFlagStr(YesOrNo.desc(infoBo.getPayAllowExceptionFlag()));
                infoBo.setExceptionOrgNum(po.getExceptionOrgNum());
                infoBo.setExceptionAgrNum(po.getExceptionAgrNum());
                infoBo.setExceptionConnNum(po.getExceptionConnNum());
                infoBo.setPayType(po.getPayType());
                infoBo.setPayTypeStr(FscPayConfigPayType.desc(infoBo.getPayType()));
                // 预付款比例
                if (FscPayConfigPayType.YF_RATIO.getCode().equals(po.getPayType())) {
                    // YF_RATIO rows carry only the two ratios; credit, overdue and node fields
                    // stay null.
                    infoBo.setDownPaymentRatio(po.getDownPaymentRatio());
                    infoBo.setCheckPaymentRatio(po.getCheckPaymentRatio());
                }
                // 月结/协议账期
                else if (FscPayConfigPayType.ZQ.getCode().equals(po.getPayType()) || FscPayConfigPayType.XY.getCode().equals(po.getPayType())) {
                    // 不是协议单位主账期
                    if (!FscPayConfigBusiType.AGR_DW.getCode().equals(po.getPayBusiType())) {
                        // For ZQ and XY rows the node rule and days are copied unless the business
                        // type is AGR_DW, while credit and overdue fields are copied in both
                        // cases. For example, a ZQ row with AGR_DW gets its credit amounts but a
                        // null paymentDays.
                        infoBo.setPayNodeRule(po.getPayNodeRule());
                        infoBo.setPayNodeRuleStr(FscPayConfigPayNodeRule.desc(infoBo.getPayNodeRule()));
                        infoBo.setPaymentDays(po.getPaymentDays());
                        infoBo.setDelayDays(po.getDelayDays());
                    }
                    // 额度及逾期控制
                    infoBo.setCreditAmount(po.getCreditAmount());
                    infoBo.setUsedAmount(po.getUsedAmount());
                    infoBo.setBalanceAmount(po.getBalanceAmount());
                    infoBo.setUsedWarningAmount(po.getUsedWarningAmount());
                    infoBo.setOverdueStartAmount(po.getOverdueStartAmount());
                    infoBo.setOverdueWarningRatio(po.getOverdueWarningRatio());
                    infoBo.setOverdueControlRatio(po.getOverdueControlRatio());
                    infoBo.setOverdueRecoveryRatio(po.getOverdueRecoveryRatio());
                    infoBo.setOverdueIndexRatio(po.getOverdueIndexRatio());
                    infoBo.setOverdueWarningIndex(po.getOverdueWarningIndex());
                    infoBo.setOverdueControlIndex(po.getOverdueControlIndex());
                    infoBo.setOverdueRecoveryIndex(po.getOverdueRecoveryIndex());
                }
                // Update audit fields are copied for every pay type.
                infoBo.setUpdateTime(po.getUpdateTime());
                infoBo.setUpdateUserId(po.getUpdateUserId());
                infoBo.setUpdateUserName(po.getUpdateUserName());

                // 支付方式
                List<FscPayConfigChannelBO> payConfigChannels = mapPayConfigChannel.get(infoBo.getPayConfigId());
                // Null when the configuration has no channels, in which case the joined strings
                // below stay unset.
                infoBo.setPayConfigChannels(payConfigChannels);
                if (!CollectionUtils.isEmpty(payConfigChannels)) {
                    infoBo.setPayChannelsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getPayChannelsStr).collect(Collectors.joining(",")));
                    infoBo.setPayMethodsStr(payConfigChannels.stream().map(FscPayConfigChannelBO::getRemark).collect(Collectors.joining(",")));
                }

                rows.add(infoBo);
            }
        }
        return rows;
    }

    /**
     * 查询支付渠道映射
     *
     * @param payConfigIdList
     * @return
     */
    private Map<Long, List<FscPayConfigChannelBO>> mapPayConfigChannel(List<Long> payConfigIdList, String payConfigType) {
        // Returns an empty map, never null, when no channel rows match, so callers can call get on
        // it directly.
        Map<Long, List<FscPayConfigChannelBO>> map = new HashMap<>();
        FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
        // Both the type and the id list restrict the channel rows, so channels stored under
        // another config type are not attached.
        fscPayConfigChannelQry.setPayConfigType(payConfigType);
        fscPayConfigChannelQry.setPayConfigIdList(payConfigIdList);
        List<FscPayConfigChannelPO> payChannels = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
        if (!CollectionUtils.isEmpty(payChannels)) {
            // Each channel row is converted, given its PayChannel description, then grouped by
            // payConfigId. Within each group the rows keep the order the query returned them in.
            map.putAll(payChannels.stream().map(i -> {
                FscPayConfigChannelBO bo = FscRu.js(i, FscPayConfigChannelBO.class);
                bo.setPayChannelsStr(PayChannel.desc(bo.getPayChannels()));
                return bo;
            }).collect(Collectors.groupingBy(FscPayConfigChannelBO::getPayConfigId)));
        }

        return map;
    }

    /**
     * 单位账期历史配置赋值
     *
     * @param sourcePo
     * @param targetPo
     */
    private void initFscPayConfigHisPo(FscPayConfigPO sourcePo, FscPayConfigPO targetPo) {
        // Copies a configuration field by field, in layers. Identity and classification fields are
        // always copied, then the groups chosen by pay type, then those chosen by config type,
        // then audit fields. Fields outside the chosen groups stay unset on targetPo.
        targetPo.setPayConfigId(sourcePo.getPayConfigId());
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
        // 预付款比例
        if (FscPayConfigPayType.YF_RATIO.getCode().equals(sourcePo.getPayType())) {
            // Only YF_RATIO rows carry the down-payment and check-payment ratios.
            targetPo.setDownPaymentRatio(sourcePo.getDownPaymentRatio());
            targetPo.setCheckPaymentRatio(sourcePo.getCheckPaymentRatio());
        }
        // 月结/协议账期
        if (FscPayConfigPayType.XY.getCode().equals(sourcePo.getPayType()) || FscPayConfigPayType.ZQ.getCode().equals(sourcePo.getPayType())) {
            // 不是协议单位主账期
            if (!FscPayConfigBusiType.AGR_DW.getCode().equals(sourcePo.getPayBusiType())) {
                // Same AGR_DW rule as the main list: node rule and days are skipped for that
                // business type, while the amounts below are still copied.
                targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
                targetPo.setPaymentDays(sourcePo.getPaymentDays());
                targetPo.setDelayDays(sourcePo.getDelayDays());
            }
            // 额度及逾期控制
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
            // The current control and overdue status fields are copied only here, for XY and ZQ
            // rows; the main list does not carry them.
            targetPo.setCurrentOrgControlStatus(sourcePo.getCurrentOrgControlStatus());
            targetPo.setCurrentOrgControlTag(sourcePo.getCurrentOrgControlTag());
            targetPo.setCurrentOrgWarningTag(sourcePo.getCurrentOrgWarningTag());
            targetPo.setCurrentOverdueRatio(sourcePo.getCurrentOverdueRatio());
            targetPo.setCurrentOverdueAmount(sourcePo.getCurrentOverdueAmount());
            targetPo.setCurrentPenaltyAmount(sourcePo.getCurrentPenaltyAmount());
            targetPo.setCurrentOverdueIndex(sourcePo.getCurrentOverdueIndex());
        }
        // 例外单位
        if (FscPayConfigType.EXT_ORG.getCode().equals(sourcePo.getPayConfigType())) {
            // Only EXT_ORG rows carry the paying organization and user.
            targetPo.setPayOrgId(sourcePo.getPayOrgId());
            targetPo.setPayOrgName(sourcePo.getPayOrgName());
            targetPo.setPayOrgPath(sourcePo.getPayOrgPath());
            targetPo.setPayUserId(sourcePo.getPayUserId());
            targetPo.setPayUserName(sourcePo.getPayUserName());
        }
        // 例外协议
        if (FscPayConfigType.EXT_AGR.getCode().equals(sourcePo.getPayConfigType())) {
            // EXT_AGR rows get node rule and days unconditionally, so an agreement row with AGR_DW
            // business type still shows them. The value equals the source either way, so writing
            // it after the pay-type branch changes nothing else.
            targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
            targetPo.setPaymentDays(sourcePo.getPaymentDays());
            targetPo.setDelayDays(sourcePo.getDelayDays());
            // Agreement identity, parties and type fields, including their ready-made description
            // strings, are copied only for EXT_AGR rows.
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
        // 例外合同
        if (FscPayConfigType.EXT_CONN.getCode().equals(sourcePo.getPayConfigType())) {
            // EXT_CONN rows also get node rule and days unconditionally, in the same way as
            // agreement rows.
            targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
            targetPo.setPaymentDays(sourcePo.getPaymentDays());
            targetPo.setDelayDays(sourcePo.getDelayDays());
            // Contract identity and signing organization are copied only for EXT_CONN rows.
            targetPo.setPayContractName(sourcePo.getPayContractName());
            targetPo.setPayContractNo(sourcePo.getPayContractNo());
            targetPo.setPayContractId(sourcePo.getPayContractId());
            targetPo.setPayContractSignOrgId(sourcePo.getPayContractSignOrgId());
            targetPo.setPayContractSignOrgName(sourcePo.getPayContractSignOrgName());
        }
        // Creation and update audit fields, remark, status and delete flag are copied for every
        // row, whatever its types.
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
