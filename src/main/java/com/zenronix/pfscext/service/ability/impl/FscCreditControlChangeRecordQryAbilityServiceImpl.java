/*
 * Serves a POST endpoint that returns one page of credit-control change log records, limited to
 * the data the caller's roles may see. It collects the caller's role keys, looks up the menu
 * configuration rows for those roles on one tab, and takes the auth type of the first row to
 * choose a data-scope filter. The request's filters are copied onto a log query, with the date
 * bounds widened to whole days. The mapper then fills the page, and each row is turned into an
 * info object whose codes and JSON tag arrays are replaced with readable descriptions. Each early
 * exit returns an empty first page with a description.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscCreditControlChangeRecordQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlChangeRecordInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlChangeRecordQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlChangeRecordQryAbilityRspBO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.dao.FscCreditControlLogMapper;
import com.zenronix.pfscext.dao.FscCreditMenuConfigMapper;
import com.zenronix.pfscext.dao.po.FscCreditControlLogPO;
import com.zenronix.pfscext.dao.po.FscCreditMenuConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayCreditControlTag;
import com.zenronix.pfscext.enums.FscPayCreditWarningTag;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FscRu;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditControlChangeRecordQryAbilityService")
public class FscCreditControlChangeRecordQryAbilityServiceImpl implements FscCreditControlChangeRecordQryAbilityService {

    @Autowired
    private FscCreditControlLogMapper fscCreditControlLogMapper;

    @Resource
    private FscCreditMenuConfigMapper fscCreditMenuConfigMapper;

    @Override
    @PostMapping("listPageCreditControlChangeRecord")
    public FscCreditControlChangeRecordQryAbilityRspBO listPageCreditControlChangeRecord(@RequestBody FscCreditControlChangeRecordQryAbilityReqBO reqBo){
        // The defaults give every early return an empty first page with zero totals. The early
        // returns change only the description, so they keep whatever code FscRu.success put on the
        // response.
        FscCreditControlChangeRecordQryAbilityRspBO rspBo = FscRu.success(FscCreditControlChangeRecordQryAbilityRspBO.class);
        rspBo.setPageNo(1);
        rspBo.setRecordsTotal(0);
        rspBo.setTotal(0);
        rspBo.setRows(new ArrayList<>());
        // No permissions at all means an empty page, not an exception.
        if (CollectionUtils.isEmpty(reqBo.getPermission())) {
            rspBo.setRespDesc("角色集合为空");
            return rspBo;
        }
        // 登录人角色key集合
        List<String> roleList = reqBo.getPermission().stream().map(AuthorityInfo::getKey).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        // Null keys and duplicates are dropped above, so a permission list whose keys are all null
        // also ends here.
        if (CollectionUtils.isEmpty(roleList)) {
            rspBo.setRespDesc("角色集合key为空");
            return rspBo;
        }
        // The query narrows the configuration rows to the credit-control tab menu, the FSC center,
        // tab id "7004" and any of the caller's roles.
        FscCreditMenuConfigPO fscCreditMenuConfigQry = new FscCreditMenuConfigPO();
        fscCreditMenuConfigQry.setMenuName("FSC_CREDIT_CONTROL_TAB");
        fscCreditMenuConfigQry.setAuthRoleList(roleList);
        fscCreditMenuConfigQry.setCenter("FSC");
        fscCreditMenuConfigQry.setTabId("7004");
        // Ascending AUTH_TYPE puts the lowest auth type first, and get(0) below relies on that.
        // For example, roles configured with "3" and "0" resolve to "0", which sets no scope
        // limit.
        fscCreditMenuConfigQry.setOrderBy(" AUTH_TYPE ASC");
        List<FscCreditMenuConfigPO> fscCreditMenuList = fscCreditMenuConfigMapper.getList(fscCreditMenuConfigQry);
        // When none of the caller's roles has a configuration row for this tab, the result is an
        // empty page.
        if (CollectionUtils.isEmpty(fscCreditMenuList)) {
            rspBo.setRespDesc("查询角色权限配置为空");
            return rspBo;
        }
        // The Page carries the requested page number and size into getListPage and carries the
        // totals back out, which are read after the query.
        Page<FscCreditControlLogPO> pager = new Page<>(reqBo.getPageNo(), reqBo.getPageSize());
        FscCreditControlLogPO fscCreditControlLogQry = new FscCreditControlLogPO();
        fscCreditControlLogQry.setCreditControlLogIdList(reqBo.getCreditControlLogIdList());
        fscCreditControlLogQry.setCreateTime(reqBo.getCreateTime());
        // Each bound is formatted to a string that keeps only its day, with a fixed time, and is
        // then parsed back. An afternoon start time therefore becomes 00:00:00 of that day, and an
        // end time becomes 23:59:59, so both boundary days are included whole.
        String patternStart = "yyyy-MM-dd 00:00:00";
        String patternEnd = "yyyy-MM-dd 23:59:59";
        if (reqBo.getCreateTimeStart() != null) {
            fscCreditControlLogQry.setCreateTimeStart(DateUtil.strToDateLong(DateUtil.dateToStr(reqBo.getCreateTimeStart(), patternStart)));
        }
        if (reqBo.getCreateTimeEnd() != null) {
            fscCreditControlLogQry.setCreateTimeEnd(DateUtil.strToDateLong(DateUtil.dateToStr(reqBo.getCreateTimeEnd(), patternEnd)));
        }
        // This org filter from the request is overwritten when the auth type is "3".
        fscCreditControlLogQry.setPayOrgId(reqBo.getPayOrgId());
        fscCreditControlLogQry.setPayOrgIdList(reqBo.getPayOrgIdList());
        // The request's org name is used as a like filter on the org name, not an exact match.
        fscCreditControlLogQry.setPayOrgNameLike(reqBo.getPayOrgName());
        fscCreditControlLogQry.setPayBusiType(reqBo.getPayBusiType());
        fscCreditControlLogQry.setPaySubClass(reqBo.getPaySubClass());
        fscCreditControlLogQry.setPaySubType(reqBo.getPaySubType());
        fscCreditControlLogQry.setPayType(reqBo.getPayType());
        fscCreditControlLogQry.setCreditAmountStart(reqBo.getCreditAmountStart());
        fscCreditControlLogQry.setCreditAmountEnd(reqBo.getCreditAmountEnd());
        fscCreditControlLogQry.setUsedAmountStart(reqBo.getUsedAmountStart());
        fscCreditControlLogQry.setUsedAmountEnd(reqBo.getUsedAmountEnd());
        fscCreditControlLogQry.setBalanceAmountStart(reqBo.getBalanceAmountStart());
        fscCreditControlLogQry.setBalanceAmountEnd(reqBo.getBalanceAmountEnd());
        fscCreditControlLogQry.setCurrentDayOverdueRatioStart(reqBo.getCurrentDayOverdueRatioStart());
        fscCreditControlLogQry.setCurrentDayOverdueRatioEnd(reqBo.getCurrentDayOverdueRatioEnd());
        fscCreditControlLogQry.setCurrentDayOverdueAmountStart(reqBo.getCurrentDayOverdueAmountStart());
        fscCreditControlLogQry.setCurrentDayOverdueAmountEnd(reqBo.getCurrentDayOverdueAmountEnd());
        fscCreditControlLogQry.setCurrentDayOverdueIndexStart(reqBo.getCurrentDayOverdueIndexStart());
        fscCreditControlLogQry.setCurrentDayOverdueIndexEnd(reqBo.getCurrentDayOverdueIndexEnd());
        fscCreditControlLogQry.setCurrentOverdueIndexStart(reqBo.getCurrentOverdueIndexStart());
        fscCreditControlLogQry.setCurrentOverdueIndexEnd(reqBo.getCurrentOverdueIndexEnd());
        fscCreditControlLogQry.setCurrentOverdueRatioStart(reqBo.getCurrentOverdueRatioStart());
        fscCreditControlLogQry.setCurrentOverdueRatioEnd(reqBo.getCurrentOverdueRatioEnd());
        // The request's control tag list filters on the stored control status strings.
        fscCreditControlLogQry.setCurrentOrgControlStatusStrList(reqBo.getCurrentOrgControlTagList());
        // Newest records come first.
        fscCreditControlLogQry.setOrderBy(" CREATE_TIME DESC ");
        // The auth type comes from the lowest-sorted configuration row only; rows for the caller's
        // other roles are ignored.
        String authType = fscCreditMenuList.get(0).getAuthType();
        log.debug("权限：{}", authType);
        // 权限类型：0 不加数据范围限制；1、2 按机构路径；3 按公司；4 按个人
        if ("0".equals(authType)) {
            // 不限制数据范围
        } else if ("1".equals(authType)) {
            // When the org type is "03" and both a path and a company id are present, the path is
            // cut at the last occurrence of the company id text and the id is put back. For
            // example, "1-5-42-77" with company 42 becomes "1-5-42", so the scope is the company's
            // own node. If the id does not appear in the path, Hutool's subBefore returns the
            // whole path and the id is appended to it.
            String orgPath = reqBo.getOrgPath();
            Long companyId = reqBo.getCompanyId();
            if (StrUtil.equals("03", reqBo.getOrgTypeIn()) && StringUtils.hasText(orgPath) && companyId != null) {
                orgPath = StrUtil.subBefore(orgPath, companyId + "", true) + companyId;
            }
            log.debug("orgPath old:{}.new:{}", reqBo.getOrgPath(), orgPath);
            fscCreditControlLogQry.setPayOrgPathLike(orgPath);
        } else if ("2".equals(authType)) {
            // Auth type "2" uses the caller's org path unchanged.
            fscCreditControlLogQry.setPayOrgPathLike(reqBo.getOrgPath());
        } else if ("3".equals(authType)) {
            // This replaces any pay org id that came from the request, so the company scope cannot
            // be widened by the request.
            fscCreditControlLogQry.setPayOrgId(reqBo.getCompanyId());
        } else if ("4".equals(authType)) {
            // Auth type "4" restricts the records to those of the calling user.
            fscCreditControlLogQry.setPayUserId(reqBo.getUserId());
        }
        // After this call the pager holds the real page number, total row count and total page
        // count.
        List<FscCreditControlLogPO> listPage = fscCreditControlLogMapper.getListPage(fscCreditControlLogQry, pager);
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setRecordsTotal(pager.getTotalCount());
        rspBo.setTotal(pager.getTotalPages());
        // The rows list is replaced so that only this page's mapped records are returned.
        rspBo.setRows(new ArrayList<>());
        if (!CollectionUtils.isEmpty(listPage)) {
            rspBo.getRows().addAll(listPage.stream().map(i -> {
                // Each PO is converted to the info BO through FscRu.js, and the code fields are
                // then turned into enum descriptions for display.
                FscCreditControlChangeRecordInfoBO infoBo = FscRu.js(i, FscCreditControlChangeRecordInfoBO.class);
                infoBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(infoBo.getPayBusiType()));
                infoBo.setPaySubClassStr(FscPayConfigSubClass.desc(infoBo.getPaySubClass()));
                infoBo.setPaySubTypeStr(FscPayConfigSubType.desc(infoBo.getPaySubType()));
                infoBo.setPayTypeStr(FscPayConfigPayType.desc(infoBo.getPayType()));
                // joinerAll gathers the control tag descriptions and the warning tag descriptions
                // into one comma-separated string, control tags first.
                StringJoiner joinerAll = new StringJoiner(",");
                if (StringUtils.hasText(infoBo.getCurrentOrgControlTag())) {
                    // The stored tag field is a JSON array of tag codes. If fastjson cannot parse
                    // it, the exception is not caught here and ends the whole request.
                    List<String> currentOrgControlTag = JSON.parseArray(infoBo.getCurrentOrgControlTag(), String.class);
                    if (!CollectionUtils.isEmpty(currentOrgControlTag)) {
                        StringJoiner joiner = new StringJoiner(",");
                        for (String tag : currentOrgControlTag) {
                            String desc = FscPayCreditControlTag.desc(tag);
                            // Codes without a description are skipped. For example, ["A","B"]
                            // where only A has a description gives just A's text.
                            if (StringUtils.hasText(desc)) {
                                joiner.add(desc);
                                joinerAll.add(desc);
                            }
                        }
                        // An empty parsed array leaves this field unset rather than set to an
                        // empty string.
                        infoBo.setCurrentOrgControlTagStr(joiner.toString());
                    }
                }
                if (StringUtils.hasText(infoBo.getCurrentOrgWarningTag())) {
                    List<String> currentOrgWarningTag = JSON.parseArray(infoBo.getCurrentOrgWarningTag(), String.class);
                    if (!CollectionUtils.isEmpty(currentOrgWarningTag)) {
                        StringJoiner joiner = new StringJoiner(",");
                        for (String tag : currentOrgWarningTag) {
                            String desc = FscPayCreditWarningTag.desc(tag);
                            if (StringUtils.hasText(desc)) {
                                joiner.add(desc);
                                joinerAll.add(desc);
                            }
                        }
                        // The warning tags are handled like the control tags, but their
                        // descriptions come from the warning-tag enum.
                        infoBo.setCurrentOrgWarningTagStr(joiner.toString());
                    }
                }
                // This is set on every row. It is an empty string when neither field holds a
                // described tag.
                infoBo.setCurrentOrgTagStr(joinerAll.toString());
                return infoBo;
            }).collect(Collectors.toList()));
        }
        return rspBo;
    }
}
