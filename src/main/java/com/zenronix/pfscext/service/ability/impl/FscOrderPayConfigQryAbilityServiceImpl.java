/*
 * Looks up an organisation's payment configuration for an order and returns it with its payment
 * channels. Optionally it also returns the agreement-level and contract-level extension configs
 * hung under the same parent. The request is validated first, then turned into one query object
 * for a single config lookup. The config that is found decides which parent ID and channel source
 * the later queries use. The channel lookup is split into listPayChannels, while the agreement and
 * contract lookups are inline and run only when their request IDs are present.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.zenronix.pfscext.api.ability.FscOrderPayConfigQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigQryExcAgrInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderPayConfigQryExcConnInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.dao.FscPayConfigChannelMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stateless apart from the two injected mappers, so concurrent requests share nothing but those
 * beans.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderPayConfigQryAbilityService")
public class FscOrderPayConfigQryAbilityServiceImpl implements FscOrderPayConfigQryAbilityService {

    @Resource
    private FscPayConfigMapper fscPayConfigMapper;

    @Resource
    private FscPayConfigChannelMapper fscPayConfigChannelMapper;

    /**
     * The result is built in stages on one response object: matching config properties first, then
     * channels, then the optional agreement and contract lists, each left unset when its query is
     * skipped or finds nothing.
     */
    @Override
    @PostMapping("qryOrderPayConfig")
    public FscOrderPayConfigQryAbilityRspBO qryOrderPayConfig(@RequestBody FscOrderPayConfigQryAbilityReqBO reqBo) {
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        ValUtil.isEmpty(reqBo.getExceptId()).exception("机构ID不能为空");
        ValUtil.isEmpty(reqBo.getPayBusiType()).exception("业务类型不能为空");

        // A null payConfigId and a zero payConfigId are treated alike as "no ID". Only in that
        // case are subject type and subject class demanded, since they become the main keys of the
        // lookup.
        if(reqBo.getPayConfigId() == null || reqBo.getPayConfigId() == 0) {
            ValUtil.isEmpty(reqBo.getPaySubType()).exception("付款主体类型不能为空");
            ValUtil.isEmpty(reqBo.getPaySubClass()).exception("付款主体分类不能为空");
        }

        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        if(reqBo.getPayConfigId() != null && reqBo.getPayConfigId() != 0) {
            //如果传了付款配置ID，优先用ID查询
            fscPayConfigQry.setPayConfigId(reqBo.getPayConfigId());
        }
        // Business type, type list, subject fields and org ID are set whether or not an ID was
        // passed. When an ID is given, the subject fields may therefore be null on the query.
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        //只查默认层和扩展单位层的配置
        fscPayConfigQry.setPayConfigTypeList(Arrays.asList(FscPayConfigType.DEF.getCode(), FscPayConfigType.EXT_ORG.getCode()));
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPayOrgId(reqBo.getExceptId());

        // Example: payBusiType FL with paySubType GR leaves the query with QY. The request object
        // itself keeps GR.
        if(FscPayConfigBusiType.FL.getCode().equals(reqBo.getPayBusiType()) && FscPayConfigSubType.GR.getCode().equals(fscPayConfigQry.getPaySubType())) {
            //分利配置，如果是个人，还是按团体去找
            fscPayConfigQry.setPaySubType(FscPayConfigSubType.QY.getCode());
        }

        // This reads the rewritten subtype, not the request's. So for FL with GR, the query
        // uses QY and does not filter by user ID.
        if(FscPayConfigSubType.GR.getCode().equals(fscPayConfigQry.getPaySubType())) {
            //如果付款主体是个人，按用户ID查询
            fscPayConfigQry.setPayUserId(reqBo.getUserId());
        }

        // No config is not an empty success: the call stops here with business code 18000, so
        // nothing below ever sees a null config.
        FscPayConfigPO fscPayConfigOrg = fscPayConfigMapper.getModelBy(fscPayConfigQry);
        if (fscPayConfigOrg == null) {
            throw new PfscExtBusinessException("18000", "该单位、用户的支付配置查询为空，请先配置");
        }

        // The success response is created before the copy, and the config's same-named properties
        // are then copied onto it.
        FscOrderPayConfigQryAbilityRspBO rspBo = FscRu.success(FscOrderPayConfigQryAbilityRspBO.class);
        BeanUtils.copyProperties(fscPayConfigOrg, rspBo);

        //查询付款渠道信息
        rspBo.setPayConfigChannels(listPayChannels(fscPayConfigOrg));

        // A null payAgrId skips the agreement lookup entirely. The parent comes from the found
        // config: an EXT_ORG config is its own parent (its payConfigId), while a DEF config uses
        // its parentConfigId.
        if (reqBo.getPayAgrId() != null) {
            FscPayConfigPO fscPayConfigAgrQry = new FscPayConfigPO();
            if(FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigOrg.getPayConfigType())) {
                fscPayConfigAgrQry.setParentConfigId(fscPayConfigOrg.getPayConfigId());
            } else {
                fscPayConfigAgrQry.setParentConfigId(fscPayConfigOrg.getParentConfigId());
            }
            fscPayConfigAgrQry.setPayConfigType(FscPayConfigType.EXT_AGR.getCode());
            fscPayConfigAgrQry.setPayAgrId(reqBo.getPayAgrId());
            // A null or empty list leaves agrInfoList unset instead of setting an empty list.
            List<FscPayConfigPO> list = fscPayConfigMapper.getList(fscPayConfigAgrQry);
            if (!CollectionUtils.isEmpty(list)) {
                rspBo.setAgrInfoList(list.stream()
                        .map(i -> FscRu.js(i, FscOrderPayConfigQryExcAgrInfoBO.class))
                        .collect(Collectors.toList()));
            }
        }

        // Same parent choice as the agreement branch, but it filters on EXT_CONN and the contract
        // ID. A null payContractId skips it.
        if (reqBo.getPayContractId() != null) {
            FscPayConfigPO fscPayConfigConnQry = new FscPayConfigPO();
            if(FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigOrg.getPayConfigType())) {
                fscPayConfigConnQry.setParentConfigId(fscPayConfigOrg.getPayConfigId());
            } else {
                fscPayConfigConnQry.setParentConfigId(fscPayConfigOrg.getParentConfigId());
            }
            fscPayConfigConnQry.setPayConfigType(FscPayConfigType.EXT_CONN.getCode());
            fscPayConfigConnQry.setPayContractId(reqBo.getPayContractId());
            List<FscPayConfigPO> list = fscPayConfigMapper.getList(fscPayConfigConnQry);
            // As with agreements, no rows means connInfoList stays unset.
            if (!CollectionUtils.isEmpty(list)) {
                rspBo.setConnInfoList(list.stream()
                        .map(i -> FscRu.js(i, FscOrderPayConfigQryExcConnInfoBO.class))
                        .collect(Collectors.toList()));
            }
        }
        return rspBo;
    }

    /**
     * Picks the channel source from the config's type and always returns a non-null list, empty
     * when no case matches or no rows come back.
     */
    private List<FscPayConfigChannelBO> listPayChannels(FscPayConfigPO fscPayConfigOrg) {
        List<FscPayConfigChannelBO> payConfigChannels = new ArrayList<>();

        FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
        // A DEF config reads the channels stored on its parent under type MAIN. A DEF config whose
        // parentConfigId is null falls through both branches and gets no channels.
        if (FscPayConfigType.DEF.getCode().equals(fscPayConfigOrg.getPayConfigType()) && fscPayConfigOrg.getParentConfigId() != null){
            // 默认层：获取主体层
            fscPayConfigChannelQry.setPayConfigId(fscPayConfigOrg.getParentConfigId());
            fscPayConfigChannelQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
            // 查询渠道信息
            List<FscPayConfigChannelPO> payChannels = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
            if (!CollectionUtils.isEmpty(payChannels)) {
                payConfigChannels.addAll(FscRu.jsl(payChannels, FscPayConfigChannelBO.class));
            }
        } else if (FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigOrg.getPayConfigType())) {
            // 扩展单位层：取本层渠道
            fscPayConfigChannelQry.setPayConfigId(fscPayConfigOrg.getPayConfigId());
            fscPayConfigChannelQry.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
            // 查询渠道信息
            List<FscPayConfigChannelPO> payChannels = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
            if (!CollectionUtils.isEmpty(payChannels)) {
                payConfigChannels.addAll(FscRu.jsl(payChannels, FscPayConfigChannelBO.class));
            }
        }

        return payConfigChannels;
    }
}
