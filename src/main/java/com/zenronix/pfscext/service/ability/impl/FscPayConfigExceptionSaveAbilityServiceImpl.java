/*
 * Serves a POST endpoint that validates a request to create or change a pay-configuration
 * exception, then hands it to a save or edit business service. Three exception kinds are checked:
 * per organisation (EXT_ORG), per agreement (EXT_AGR) and per contract (EXT_CONN), each with its
 * own required fields and numeric ranges. After the kind-specific checks, parameterVerification
 * loads the parent configuration through the mapper. If the parent's business type is FL, the
 * request's node rule is restricted to QS. dealPayConfigExceptionSave runs validation first and
 * then branches on operationType, so the save and edit helpers only ever receive requests that
 * passed every check.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.zenronix.pfscext.api.ability.FscPayConfigExceptionSaveAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionSaveAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionSaveAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionSaveAgrConnInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionSaveOrgInfoBO;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigPayNodeRule;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscPayConfigExceptionEditBusiService;
import com.zenronix.pfscext.service.busi.FscPayConfigExceptionSaveBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionEditBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionEditBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionSaveBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionSaveBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付配置异常信息保存业务实现类
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigExceptionSaveAbilityService")
public class FscPayConfigExceptionSaveAbilityServiceImpl implements FscPayConfigExceptionSaveAbilityService {
    /**
     * Only read inside parameterVerification, to look up the parent configuration by
     * parentConfigId.
     */
    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;
    /**
     * Handles operationType "1" (create), reached through savePayConfigException.
     */
    @Autowired
    private FscPayConfigExceptionSaveBusiService fscPayConfigExceptionSaveBusiService;
    /**
     * Handles operationType "2" (modify), reached through editPayConfigException.
     */
    @Autowired
    private FscPayConfigExceptionEditBusiService fscPayConfigExceptionEditBusiService;

    /**
     * Validation runs before the branch, so an unknown operationType still goes through the full
     * check and the parent lookup before it is rejected with "0001".
     */
    @Override
    @PostMapping("dealPayConfigExceptionSave")
    public FscPayConfigExceptionSaveAbilityRspBO dealPayConfigExceptionSave(@RequestBody FscPayConfigExceptionSaveAbilityReqBO reqBo){
        // 入参校验
        parameterVerification(reqBo);
        if ("1".equals(reqBo.getOperationType())){
            return savePayConfigException(reqBo);
        }else if("2".equals(reqBo.getOperationType())){
            // Null is tested before the comparison with 0 because the comparison unboxes the
            // wrapper value, which would throw on null. Only edits need payConfigId; creates never
            // read it.
            if (reqBo.getPayConfigId() == null || reqBo.getPayConfigId() == 0){
                throw new PfscExtBusinessException("0001", "修改时支付配置ID不能为空");
            }
            return editPayConfigException(reqBo);
        }else {
            throw new PfscExtBusinessException("0001", "未知操作类型");
        }
    }

    /**
     * Fails with PfscExtBusinessException on any invalid input and returns nothing. For the YF_ALL
     * pay type it also overwrites both ratios on reqBo, and the save or edit conversion later sees
     * those overwritten values.
     */
    private void parameterVerification(FscPayConfigExceptionSaveAbilityReqBO reqBo) {
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        ValUtil.isEmpty(reqBo.getOperationType()).exception("入参[operationType]不能为空");
        ValUtil.isEmpty(reqBo.getExceptionType()).exception("入参[exceptionType]不能为空");
        // Null and 0 are both treated as a missing parent ID, so 0 can never reach the mapper
        // lookup at the end of this method.
        if (reqBo.getParentConfigId() == null || reqBo.getParentConfigId() == 0){
            throw new PfscExtBusinessException("0001", "入参[parentConfigId]不能为空");
        }
        // 例外单位
        if(FscPayConfigType.EXT_ORG.getCode().equals(reqBo.getExceptionType())) {
            ValUtil.isBlank(reqBo.getPayBusiType()).exception("入参[payBusiType]不能为空");
            // Each code must resolve through its enum's instance lookup; an unresolved code is
            // rejected right after the blank check.
            FscPayConfigBusiType busiType = FscPayConfigBusiType.instance(reqBo.getPayBusiType());
            ValUtil.isEmpty(busiType).exception("入参[payBusiType]错误值");
            ValUtil.isBlank(reqBo.getPaySubClass()).exception("入参[paySubClass]不能为空");
            FscPayConfigSubClass subClass = FscPayConfigSubClass.instance(reqBo.getPaySubClass());
            ValUtil.isEmpty(subClass).exception("入参[paySubClass]值错误");
            ValUtil.isBlank(reqBo.getPaySubType()).exception("入参[paySubType]不能为空");
            FscPayConfigSubType subType = FscPayConfigSubType.instance(reqBo.getPaySubType());
            ValUtil.isEmpty(subType).exception("入参[paySubType]不能为空");
            if (CollectionUtils.isEmpty(reqBo.getOrgInfoList())){
                throw new PfscExtBusinessException("0001","入参[payUserId]不能为空");
            }
            for (FscPayConfigExceptionSaveOrgInfoBO infoBo : reqBo.getOrgInfoList()) {
                // User ID and user name are required only when paySubType is GR. The organisation
                // ID, name and path are required on every entry.
                if (FscPayConfigSubType.GR.getCode().equals(reqBo.getPaySubType())) {
                    ValUtil.isEmpty(infoBo.getPayUserId()).exception("入参[orgInfoList.payUserId]不能为空");
                    ValUtil.isBlank(infoBo.getPayUserName()).exception("入参[orgInfoList.payUserName]不能为空");
                }
                ValUtil.isEmpty(infoBo.getPayOrgId()).exception("入参[orgInfoList.payOrgId]不能为空");
                ValUtil.isBlank(infoBo.getPayOrgName()).exception("入参[orgInfoList.payOrgName]不能为空");
                ValUtil.isBlank(infoBo.getPayOrgPath()).exception("入参[orgInfoList.payOrgPath]不能为空");
            }
            // Edits must carry exactly one organisation, because editPayConfigException copies
            // only element 0 onto the business request.
            if ("2".equals(reqBo.getOperationType()) && reqBo.getOrgInfoList().size() != 1) {
                throw new PfscExtBusinessException("0001", "例外单位修改只能单个修改");
            }
            ValUtil.isBlank(reqBo.getPayType()).exception("入参[payType]不能为空");
            // Serves as the required sum of the two ratios for YF_RATIO and as the forced
            // down-payment ratio for YF_ALL.
            BigDecimal hundred = new BigDecimal("100");
            // Both ratios must be non-negative and must add up to exactly 100. compareTo ignores
            // scale, so 30 + 70.00 = 100.00 passes, while 30 + 60 = 90 fails with code "18000".
            if (FscPayConfigPayType.YF_RATIO.getCode().equals(reqBo.getPayType())) {
                ValUtil.isEmpty(reqBo.getDownPaymentRatio()).exception("入参[downPaymentRatio]不能为空");
                if (reqBo.getDownPaymentRatio().compareTo(BigDecimal.ZERO) < 0) {
                    throw new PfscExtBusinessException("0001", "首付款支付比例应大于等于0");
                }
                ValUtil.isEmpty(reqBo.getCheckPaymentRatio()).exception("入参[checkPaymentRatio]不能为空");
                if (reqBo.getCheckPaymentRatio().compareTo(BigDecimal.ZERO) < 0) {
                    throw new PfscExtBusinessException("0001", "验收款支付比例应大于等于0");
                }
                if (reqBo.getDownPaymentRatio().add(reqBo.getCheckPaymentRatio()).compareTo(hundred) != 0) {
                    throw new PfscExtBusinessException("18000", "预付款比例与验收款比例和不为100%");
                }
            } else if (FscPayConfigPayType.XY.getCode().equals(reqBo.getPayType())) {
                // For XY, the node rule, payment days and delay days are checked only when
                // payBusiType is AGR_PT. The credit checks below run for every business type.
                if (FscPayConfigBusiType.AGR_PT.getCode().equals(reqBo.getPayBusiType())) {
                    ValUtil.isEmpty(reqBo.getPayNodeRule()).exception("入参[payNodeRule]不能为空");
                    ValUtil.isEmpty(FscPayConfigPayNodeRule.instance(reqBo.getPayNodeRule())).exception("入参[payNodeRule]值错误");
                    ValUtil.isEmpty(reqBo.getPaymentDays()).exception("入参[paymentDays]不能为空");
                    // Payment days must be at least 1, while delay days may be 0. For example,
                    // paymentDays 0 fails and delayDays 0 passes.
                    if (reqBo.getPaymentDays() <= 0) {
                        throw new PfscExtBusinessException("0001", "账期天数应大于0");
                    }
                    ValUtil.isEmpty(reqBo.getDelayDays()).exception("入参[delayDays]不能为空");
                    if (reqBo.getDelayDays() < 0) {
                        throw new PfscExtBusinessException("0001", "宽限期限应大于等于0");
                    }
                }
                creditParameterVerification(reqBo);
            } else if (FscPayConfigPayType.ZQ.getCode().equals(reqBo.getPayType())) {
                ValUtil.isEmpty(reqBo.getPayNodeRule()).exception("入参[payNodeRule]不能为空");
                ValUtil.isEmpty(FscPayConfigPayNodeRule.instance(reqBo.getPayNodeRule())).exception("入参[payNodeRule]值错误");
                ValUtil.isEmpty(reqBo.getPaymentDays()).exception("入参[paymentDays]不能为空");
                if (reqBo.getPaymentDays() <= 0) {
                    throw new PfscExtBusinessException("0001", "账期天数应大于0");
                }
                ValUtil.isEmpty(reqBo.getDelayDays()).exception("入参[delayDays]不能为空");
                if (reqBo.getDelayDays() < 0) {
                    throw new PfscExtBusinessException("0001", "宽限期限应大于等于0");
                }
                creditParameterVerification(reqBo);
            }else if (FscPayConfigPayType.YF_ALL.getCode().equals(reqBo.getPayType())) {
                reqBo.setDownPaymentRatio(hundred);
                reqBo.setCheckPaymentRatio(BigDecimal.ZERO);
            }
            // Channels are optional, but every entry that is present must carry channels, method
            // and remark.
            if (!CollectionUtils.isEmpty(reqBo.getPayConfigChannels())) {
                reqBo.getPayConfigChannels().forEach(i -> {
                    ValUtil.isEmpty(i.getPayChannels()).exception("入参[payConfigChannels.payChannels]不能为空");
                    ValUtil.isEmpty(i.getPayMethod()).exception("入参[payConfigChannels.payMethod]不能为空");
                    ValUtil.isEmpty(i.getRemark()).exception("入参[payConfigChannels.remark]不能为空");
                });
            }
        }else if(FscPayConfigType.EXT_AGR.getCode().equals(reqBo.getExceptionType())) {
           // An agreement exception needs at least one agreement entry, and an edit needs exactly
           // one, since editPayConfigException copies only element 0.
           if (CollectionUtils.isEmpty(reqBo.getAgrConnInfoList())){
               throw new PfscExtBusinessException("0001","协议信息不能为空");
           }
            if ("2".equals(reqBo.getOperationType()) && reqBo.getAgrConnInfoList().size() != 1) {
                throw new PfscExtBusinessException("0001", "例外协议修改只能单个修改");
            }
            for (FscPayConfigExceptionSaveAgrConnInfoBO fscPayConfigExceptionSaveAgrConnInfoBo : reqBo.getAgrConnInfoList()) {
                ValUtil.isEmpty(fscPayConfigExceptionSaveAgrConnInfoBo.getPayAgrId()).exception("入参[payAgrId]不能为空");
                ValUtil.isBlank(fscPayConfigExceptionSaveAgrConnInfoBo.getPayAgrEcpNo()).exception("入参[payAgrEcpNo]不能为空");
                ValUtil.isBlank(fscPayConfigExceptionSaveAgrConnInfoBo.getPayAgrOrgNo()).exception("入参[payAgrOrgNo]不能为空");
                ValUtil.isBlank(fscPayConfigExceptionSaveAgrConnInfoBo.getPayAgrSupName()).exception("入参[payAgrSupName]不能为空");
                ValUtil.isEmpty(fscPayConfigExceptionSaveAgrConnInfoBo.getPayAgrSupId()).exception("入参[payAgrSupId]不能为空");
                ValUtil.isBlank(fscPayConfigExceptionSaveAgrConnInfoBo.getPayAgrProName()).exception("入参[payAgrProName]不能为空");
                ValUtil.isEmpty(fscPayConfigExceptionSaveAgrConnInfoBo.getPayAgrProId()).exception("入参[payAgrProId]不能为空");
                ValUtil.isEmpty(fscPayConfigExceptionSaveAgrConnInfoBo.getAgreementType()).exception("入参[agreementType]不能为空");
                ValUtil.isBlank(fscPayConfigExceptionSaveAgrConnInfoBo.getAgreementTypeStr()).exception("入参[agreementTypeStr]不能为空");
                ValUtil.isEmpty(fscPayConfigExceptionSaveAgrConnInfoBo.getAgreementVariety()).exception("入参[agreementVariety]不能为空");
                ValUtil.isBlank(fscPayConfigExceptionSaveAgrConnInfoBo.getAgreementVarietyStr()).exception("入参[agreementVarietyStr]不能为空");
                ValUtil.isEmpty(reqBo.getPayNodeRule()).exception("入参[payNodeRule]不能为空");
            }
            // The node rule must resolve to a known FscPayConfigPayNodeRule. Payment days must be
            // at least 1 and delay days at least 0, the same limits as in the other branches.
            ValUtil.isEmpty(FscPayConfigPayNodeRule.instance(reqBo.getPayNodeRule())).exception("入参[payNodeRule]值错误");
            ValUtil.isEmpty(reqBo.getPaymentDays()).exception("入参[paymentDays]不能为空");
            if (reqBo.getPaymentDays() <= 0) {
                throw new PfscExtBusinessException("0001", "账期天数应大于0");
            }
            ValUtil.isEmpty(reqBo.getDelayDays()).exception("入参[delayDays]不能为空");
            if (reqBo.getDelayDays() < 0) {
                throw new PfscExtBusinessException("0001", "宽限期限应大于等于0");
            }
        }else if (FscPayConfigType.EXT_CONN.getCode().equals(reqBo.getExceptionType())) {
            // Contract exceptions reuse agrConnInfoList but require the contract fields instead of
            // the agreement fields. The same one-entry rule applies to edits.
            if (CollectionUtils.isEmpty(reqBo.getAgrConnInfoList())) {
                throw new PfscExtBusinessException("0001", "合同信息不能为空");
            }
            if ("2".equals(reqBo.getOperationType()) && reqBo.getAgrConnInfoList().size() != 1) {
                throw new PfscExtBusinessException("0001", "例外合同修改只能单个修改");
            }
            for (FscPayConfigExceptionSaveAgrConnInfoBO fscPayConfigExceptionSaveAgrConnInfoBo : reqBo.getAgrConnInfoList()) {
                ValUtil.isEmpty(fscPayConfigExceptionSaveAgrConnInfoBo.getPayContractId()).exception("入参[payContractId]不能为空");
                ValUtil.isBlank(fscPayConfigExceptionSaveAgrConnInfoBo.getPayContractName()).exception("入参[payContractName]不能为空");
                ValUtil.isBlank(fscPayConfigExceptionSaveAgrConnInfoBo.getPayContractNo()).exception("入参[payContractNo]不能为空");
                ValUtil.isEmpty(fscPayConfigExceptionSaveAgrConnInfoBo.getPayContractSignOrgId()).exception("入参[payContractSignOrgId]不能为空");
                ValUtil.isBlank(fscPayConfigExceptionSaveAgrConnInfoBo.getPayContractSignOrgName()).exception("入参[payContractSignOrgName]不能为空");
            }
            ValUtil.isEmpty(reqBo.getPayNodeRule()).exception("入参[payNodeRule]不能为空");
            ValUtil.isEmpty(FscPayConfigPayNodeRule.instance(reqBo.getPayNodeRule())).exception("入参[payNodeRule]值错误");
            ValUtil.isEmpty(reqBo.getPaymentDays()).exception("入参[paymentDays]不能为空");
            if (reqBo.getPaymentDays() <= 0) {
                throw new PfscExtBusinessException("0001", "账期天数应大于0");
            }
            ValUtil.isEmpty(reqBo.getDelayDays()).exception("入参[delayDays]不能为空");
            if (reqBo.getDelayDays() < 0) {
                throw new PfscExtBusinessException("0001", "宽限期限应大于等于0");
            }
        } else {
            // Any exceptionType outside the three known kinds stops here, before the parent
            // lookup.
            throw new PfscExtBusinessException("0001", "入参[exceptionType]值错误");
        }
        // 父配置为福利账期时，起算节点只能为签收
        FscPayConfigPO fscPayConfigPo = new FscPayConfigPO();
        // The parent is loaded only after all kind-specific checks pass, so a malformed request
        // never reaches the mapper. A missing parent fails with "18000".
        fscPayConfigPo.setPayConfigId(reqBo.getParentConfigId());
        fscPayConfigPo = fscPayConfigMapper.getModelBy(fscPayConfigPo);
        if (fscPayConfigPo == null){
            throw new PfscExtBusinessException("18000", "操作失败，父配置不存在");
        }
        String parentPayBusiType = fscPayConfigPo.getPayBusiType();
        // This rule applies to all three exception kinds. Example: the parent has type FL and an
        // EXT_ORG request uses YF_RATIO with no payNodeRule. QS.equals(null) is false, so the
        // negation is true and the request is rejected.
        if (FscPayConfigBusiType.FL.getCode().equals(parentPayBusiType) && !FscPayConfigPayNodeRule.QS.getCode().equals(reqBo.getPayNodeRule())) {
            throw new PfscExtBusinessException("18000", "员工福利账期起算节点只能配置[签收发票开始计算]");
        }
    }

    /**
     * Each credit value is checked for presence before it is compared. Most values must be greater
     * than 0; overdueStartAmount may equal 0. After that, three cross-field orderings are
     * enforced.
     */
    private void creditParameterVerification(FscPayConfigExceptionSaveAbilityReqBO reqBo) {
        ValUtil.isEmpty(reqBo.getCreditAmount()).exception("入参[creditAmount]不能为空");
        if (reqBo.getCreditAmount().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "授信额度应大于0");
        }
        ValUtil.isEmpty(reqBo.getUsedWarningAmount()).exception("入参[usedWarningAmount]不能为空");
        if (reqBo.getUsedWarningAmount().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "已用授信额度预警值应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueStartAmount()).exception("入参[overdueStartAmount]不能为空");
        if (reqBo.getOverdueStartAmount().compareTo(BigDecimal.ZERO) < 0) {
            throw new PfscExtBusinessException("0001", "逾期管控起算金额应大于等于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueWarningRatio()).exception("入参[overdueWarningRatio]不能为空");
        if (reqBo.getOverdueWarningRatio().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期警告占比应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueControlRatio()).exception("入参[overdueControlRatio]不能为空");
        if (reqBo.getOverdueControlRatio().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期管控占比应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueRecoveryRatio()).exception("入参[overdueRecoveryRatio]不能为空");
        if (reqBo.getOverdueRecoveryRatio().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期恢复占比应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueIndexRatio()).exception("入参[overdueIndexRatio]不能为空");
        if (reqBo.getOverdueIndexRatio().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "管控指数产生比例应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueWarningIndex()).exception("入参[overdueWarningIndex]不能为空");
        if (reqBo.getOverdueWarningIndex().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期警告指数应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueControlIndex()).exception("入参[overdueControlIndex]不能为空");
        if (reqBo.getOverdueControlIndex().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期管控指数应大于0");
        }
        ValUtil.isEmpty(reqBo.getOverdueRecoveryIndex()).exception("入参[overdueRecoveryIndex]不能为空");
        if (reqBo.getOverdueRecoveryIndex().compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "逾期恢复指数应大于0");
        }
        // overdueStartAmount must be strictly below creditAmount. With a credit of 1000, a start
        // amount of 1000 fails and 999 passes. Likewise, a recovery ratio or index equal to its
        // control counterpart is rejected.
        if (reqBo.getOverdueStartAmount().compareTo(reqBo.getCreditAmount()) >= 0) {
            throw new PfscExtBusinessException("0001", "逾期管控起算金额应当小于可透支金额");
        }
        if (reqBo.getOverdueRecoveryRatio().compareTo(reqBo.getOverdueControlRatio()) >= 0) {
            throw new PfscExtBusinessException("0001", "逾期恢复占比应当小于逾期管控占比");
        }
        if (reqBo.getOverdueRecoveryIndex().compareTo(reqBo.getOverdueControlIndex()) >= 0) {
            throw new PfscExtBusinessException("0001", "逾期恢复指数应当小于逾期管控指数");
        }
    }

    /**
     * 支付例外配置修改
     */
    private FscPayConfigExceptionSaveAbilityRspBO editPayConfigException(FscPayConfigExceptionSaveAbilityReqBO reqBo) {
        // Validation has already guaranteed a single entry in the relevant list. Every non-EXT_ORG
        // kind, agreement or contract, takes the else branch and copies from agrConnInfoList.
        // copyProperties overwrites same-named properties on busiReqBo with the values from that
        // entry.
        FscPayConfigExceptionEditBusiReqBO busiReqBo = FscRu.js(reqBo, FscPayConfigExceptionEditBusiReqBO.class);
        if (FscPayConfigType.EXT_ORG.getCode().equals(reqBo.getExceptionType())){
            BeanUtils.copyProperties(reqBo.getOrgInfoList().get(0), busiReqBo);
        }else {
            BeanUtils.copyProperties(reqBo.getAgrConnInfoList().get(0), busiReqBo);
        }
        // The edit service's response is turned into the ability-level response type through the
        // same FscRu.js call used for the request.
        FscPayConfigExceptionEditBusiRspBO busiRspBo = fscPayConfigExceptionEditBusiService.dealPayConfigExceptionEdit(busiReqBo);
        return FscRu.js(busiRspBo, FscPayConfigExceptionSaveAbilityRspBO.class);
    }

    /**
     * 支付例外配置保存
     */
    private FscPayConfigExceptionSaveAbilityRspBO savePayConfigException(FscPayConfigExceptionSaveAbilityReqBO reqBo) {
        // Unlike the edit path, the whole request goes to the save service with no per-entry
        // copying, so several organisations, agreements or contracts can be submitted in one
        // create.
        FscPayConfigExceptionSaveBusiReqBO busiReqBo = FscRu.js(reqBo, FscPayConfigExceptionSaveBusiReqBO.class);
        FscPayConfigExceptionSaveBusiRspBO busiRspBo = fscPayConfigExceptionSaveBusiService.dealPayConfigExceptionSave(busiReqBo);
        return FscRu.js(busiRspBo, FscPayConfigExceptionSaveAbilityRspBO.class);
    }
}
