/*
 * Exposes three payment-configuration endpoints. One forwards a generic add request unchanged to
 * the busi service. One creates default basic-account configurations for external individual users
 * by pairing every external-individual main configuration with every organization that the member
 * center returns for the given user IDs. One logically deletes every still-active configuration of
 * an organization. getUmcOrgList wraps the member-center lookup and always returns a non-null
 * list, so a failed or empty lookup means nothing is saved.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.api.ability.FscUmcPayConfigAddAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscUmcEnterpriseOrgBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigAddAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigAddAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigCompanyStopAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigCompanyStopAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigOutPersonAddAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigOutPersonAddAbilityRspBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.service.busi.FscPayConfigSaveBusiService;
import com.zenronix.pfscext.service.busi.FscUmcPayConfigAddBusiService;
import com.zenronix.pfscext.service.busi.FscUmcQryAccountListBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBasicBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscUmcOrgListBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscUmcOrgListBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUmcPayConfigAddAbilityService")
public class FscUmcPayConfigAddAbilityServiceImpl implements FscUmcPayConfigAddAbilityService {
    private static final Logger log = LoggerFactory.getLogger(FscUmcPayConfigAddAbilityServiceImpl.class);
    @Autowired
    private FscUmcPayConfigAddBusiService fscUmcPayConfigAddBusiService;
    @Autowired
    private FscUmcQryAccountListBusiService fscUmcQryAccountListBusiService;
    @Autowired
    private FscPayConfigSaveBusiService fscPayConfigSaveBusiService;
    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;

    @PostMapping("dealAddPayConfig")
    @Override
    public FscUmcPayConfigAddAbilityRspBO dealAddPayConfig(@RequestBody FscUmcPayConfigAddAbilityReqBO reqBo) {
        // There is no validation here; the busi service receives the request as it is.
        return fscUmcPayConfigAddBusiService.dealAddPayConfig(reqBo);
    }

    /**
     * 外部个人-支付配置-自动新增默认配置
     */
    @Override
    @PostMapping("dealAddPayConfigOutPerson")
    public FscUmcPayConfigOutPersonAddAbilityRspBO dealAddPayConfigOutPerson(@RequestBody FscUmcPayConfigOutPersonAddAbilityReqBO reqBo) {
        // A null or empty user ID list is rejected before any query runs.
        if (CollectionUtils.isEmpty(reqBo.getUserIdList())) {
            throw new BusinessException("18000", "入参用户ID集合为空");
        }

        // Main configurations are selected by sub-class OUT, sub-type GR, config type MAIN and any
        // of the four listed business types. If none exist, the call succeeds without contacting
        // the member center.
        FscPayConfigPO fscPayConfigMainQry = new FscPayConfigPO();
        fscPayConfigMainQry.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
        fscPayConfigMainQry.setPaySubType(FscPayConfigSubType.GR.getCode());
        fscPayConfigMainQry.setPayBusiTypeList(Arrays.asList(FscPayConfigBusiType.EC.getCode(), FscPayConfigBusiType.AGR_PT.getCode(), FscPayConfigBusiType.RY.getCode(), FscPayConfigBusiType.AGR_NONE.getCode()));
        fscPayConfigMainQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
        List<FscPayConfigPO> payConfigMainList = fscPayConfigMapper.getList(fscPayConfigMainQry);
        if (CollectionUtils.isEmpty(payConfigMainList)) {
            return FscRu.success("外部个人主配置为空，不需要新增默认配置", FscUmcPayConfigOutPersonAddAbilityRspBO.class);
        }
        // 1.根据用户ID查询会员中心机构
        List<FscUmcEnterpriseOrgBO> fscUmcEnterpriseOrgBos = getUmcOrgList(reqBo.getUserIdList());
        // The request's base fields are extracted once and copied into each save request below.
        PfscExtReqBaseBO baseBo = FscRu.js(reqBo, PfscExtReqBaseBO.class);

        // 2.按每个主配置新增基本户配置
        if (!CollectionUtils.isEmpty(fscUmcEnterpriseOrgBos)) {
            // Each main configuration and organization pair gets one save with operation type 2,
            // e.g. 2 main configurations and 3 organizations give 6 saves. A save that throws
            // stops the remaining iterations.
            for (FscPayConfigPO mainPayConfig : payConfigMainList) {
                for (FscUmcEnterpriseOrgBO fscUmcEnterpriseOrgBo : fscUmcEnterpriseOrgBos) {
                    FscPayConfigSaveBasicBusiReqBO busiReqBo = new FscPayConfigSaveBasicBusiReqBO();
                    BeanUtils.copyProperties(baseBo, busiReqBo);
                    busiReqBo.setMainPayConfigId(mainPayConfig.getPayConfigId());
                    busiReqBo.setFscUmcOrgBo(fscUmcEnterpriseOrgBo);
                    busiReqBo.setOpeType("2");
                    fscPayConfigSaveBusiService.dealPayConfigBasicSave(busiReqBo);
                }
            }
        }
        return FscRu.success("外部个人配置新增完成" + reqBo.getUserIdList(), FscUmcPayConfigOutPersonAddAbilityRspBO.class);
    }

    /**
     * 会员中心单位停用：该单位（exceptId）的支付配置全部逻辑删除
     */
    @Override
    @PostMapping("dealPayConfigCompanyStop")
    public FscUmcPayConfigCompanyStopAbilityRspBO dealPayConfigCompanyStop(@RequestBody FscUmcPayConfigCompanyStopAbilityReqBO reqBo) {
        // Only the exception id is checked; the user id and name only fill the update audit
        // fields.
        ValUtil.isEmpty(reqBo.getExceptId()).exception("入参[exceptId]不能为空");

        FscPayConfigPO fscPayConfigWhere = new FscPayConfigPO();
        fscPayConfigWhere.setPayOrgId(reqBo.getExceptId());
        // Filtering on delete flag NO means only active rows are touched, so repeating the call
        // for the same organization updates 0 rows and reports a count of 0.
        fscPayConfigWhere.setDeleteFlag(YesOrNo.NO.getCode());
        FscPayConfigPO fscPayConfigSet = new FscPayConfigPO();
        fscPayConfigSet.setDeleteFlag(YesOrNo.YES.getCode());
        fscPayConfigSet.setUpdateTime(new Date());
        fscPayConfigSet.setUpdateUserId(reqBo.getUserId());
        fscPayConfigSet.setUpdateUserName(reqBo.getName());
        int count = fscPayConfigMapper.updateBy(fscPayConfigSet, fscPayConfigWhere);
        return FscRu.success("单位停用支付配置" + count + "条", FscUmcPayConfigCompanyStopAbilityRspBO.class);
    }

    /**
     * Queries the member center with sub-class OUT and sub-type GR for the given user IDs. A
     * failed response is only logged, and a null or empty org list is logged and yields an empty
     * list, so the caller skips saving instead of failing.
     */
    private List<FscUmcEnterpriseOrgBO> getUmcOrgList(List<Long> userIdList) {
        FscUmcOrgListBusiReqBO fscUmcOrgListBusiReqBo = new FscUmcOrgListBusiReqBO();
        fscUmcOrgListBusiReqBo.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
        fscUmcOrgListBusiReqBo.setPaySubType(FscPayConfigSubType.GR.getCode());
        fscUmcOrgListBusiReqBo.setUmcUserIdList(userIdList);
        FscUmcOrgListBusiRspBO umcAllOrgList = fscUmcQryAccountListBusiService.getUmcAllOrgList(fscUmcOrgListBusiReqBo);
        if (FscRu.isFailed(umcAllOrgList.getRespCode())) {
            log.error("查询会员中心失败：{}", JSON.toJSONString(umcAllOrgList));
            // 不抛出异常
        }
        List<FscUmcEnterpriseOrgBO> fscUmcOrgList = new ArrayList<>();
        if (CollectionUtils.isEmpty(umcAllOrgList.getUmcOrgList())) {
            log.error("查询会员中心用户为空.入参：{}.出参：{}", JSON.toJSONString(fscUmcOrgListBusiReqBo), JSON.toJSONString(umcAllOrgList));
        } else {
            fscUmcOrgList.addAll(umcAllOrgList.getUmcOrgList());
        }
        return fscUmcOrgList;
    }
}
