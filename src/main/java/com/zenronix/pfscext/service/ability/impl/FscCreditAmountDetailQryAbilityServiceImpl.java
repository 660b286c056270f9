/*
 * Exposes a POST endpoint that validates a request naming a payment configuration, loads the
 * single matching record and returns it with readable descriptions added. The business type,
 * sub-class and sub-type codes must each be present and resolve through their enum's instance
 * lookup. The user id is required only for the GR sub-type, while the organisation id is required
 * for every request. All request filters go into one query object passed to getModelBy. When no
 * record matches, a business exception with code 18000 is thrown.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.zenronix.pfscext.api.ability.FscCreditAmountDetailQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditAmountDetailQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditAmountDetailQryAbilityRspBO;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigPayNodeRule;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditAmountDetailQryAbilityService")
public class FscCreditAmountDetailQryAbilityServiceImpl implements FscCreditAmountDetailQryAbilityService {

    /**
     * Injected mapper whose getModelBy looks up one payment configuration from the filter fields
     * set on a FscPayConfigPO.
     */
    @Resource
    private FscPayConfigMapper fscPayConfigMapper;

    @PostMapping("qryCreditAmountDetail")
    @Override
    public FscCreditAmountDetailQryAbilityRspBO qryCreditAmountDetail(@RequestBody FscCreditAmountDetailQryAbilityReqBO reqBo) {
        // Each check pairs a condition with the message carried by its chained exception call, so
        // the first failing field determines the error returned.
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        ValUtil.isBlank(reqBo.getPayBusiType()).exception("入参[payBusiType]不能为空");
        // instance maps the raw code to its enum, and the check below rejects a code it cannot
        // resolve.
        FscPayConfigBusiType busiType = FscPayConfigBusiType.instance(reqBo.getPayBusiType());
        ValUtil.isEmpty(busiType).exception("入参[payBusiType]错误值");
        ValUtil.isBlank(reqBo.getPaySubClass()).exception("入参[paySubClass]不能为空");
        FscPayConfigSubClass subClass = FscPayConfigSubClass.instance(reqBo.getPaySubClass());
        ValUtil.isEmpty(subClass).exception("入参[paySubClass]值错误");
        ValUtil.isBlank(reqBo.getPaySubType()).exception("入参[paySubType]不能为空");
        FscPayConfigSubType subType = FscPayConfigSubType.instance(reqBo.getPaySubType());
        ValUtil.isEmpty(subType).exception("入参[paySubType]不能为空");

        // Only a personal (GR) sub-type must name a user; other sub-types may leave payUserId null
        // and still reach the query.
        if (FscPayConfigSubType.GR.getCode().equals(reqBo.getPaySubType())) {
            ValUtil.isEmpty(reqBo.getPayUserId()).exception("入参[payUserId]错误值");
        }
        ValUtil.isEmpty(reqBo.getPayOrgId()).exception("入参[payOrgId]错误值");

        // payType and payConfigId are copied without validation, so the caller may leave them
        // unset.
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPayType(reqBo.getPayType());
        fscPayConfigQry.setPayConfigId(reqBo.getPayConfigId());
        fscPayConfigQry.setPayOrgId(reqBo.getPayOrgId());
        fscPayConfigQry.setPayUserId(reqBo.getPayUserId());
        FscPayConfigPO modelBy = fscPayConfigMapper.getModelBy(fscPayConfigQry);
        // No matching configuration is reported as business error 18000 rather than as an empty
        // response.
        if (modelBy == null) {
            throw new PfscExtBusinessException("18000", "未查询到配置相关信息！");
        }

        FscCreditAmountDetailQryAbilityRspBO rspBo = FscRu.success(FscCreditAmountDetailQryAbilityRspBO.class);
        // Fills the response's same-named properties from the loaded record.
        BeanUtils.copyProperties(modelBy, rspBo);
        // These lookups read codes from rspBo itself, so they must run after copyProperties has
        // filled them in.
        rspBo.setPayBusiTypeStr(FscPayConfigBusiType.desc(rspBo.getPayBusiType()));
        rspBo.setPaySubClassStr(FscPayConfigSubClass.desc(rspBo.getPaySubClass()));
        rspBo.setPaySubTypeStr(FscPayConfigSubType.desc(rspBo.getPaySubType()));
        rspBo.setPayTypeStr(FscPayConfigPayType.desc(rspBo.getPayType()));
        rspBo.setPayNodeRuleStr(FscPayConfigPayNodeRule.desc(rspBo.getPayNodeRule()));
        rspBo.setCurrentOrgControlStatusStr(FscPayConfigControlStatus.desc(rspBo.getCurrentOrgControlStatus()));
        return rspBo;
    }

}
