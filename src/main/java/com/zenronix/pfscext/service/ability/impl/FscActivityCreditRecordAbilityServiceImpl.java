/*
 * Exposes two POST endpoints for activity credit. The first validates a request that lists
 * per-user credit amounts for an activity. For add requests it also turns the activity user type
 * into a pay sub-class and sub-type. It then copies the request into a business object with
 * FscRu.js and passes it to FscCreditRecordBusiService. The second endpoint looks up the
 * purchasing organization's pay configuration and checks that an activity total fits within its
 * credit limit. Input errors raised here use code 0001, while configuration and quota failures in
 * the amount check use 18000.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.zenronix.pfscext.api.ability.FscActivityCreditRecordAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscActCreditRecordAddUserInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscActivityCreditCheckAmountAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscActivityCreditCheckAmountAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscActivityCreditRecordAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscActivityCreditRecordAbilityRspBO;
import com.zenronix.pfscext.dao.FscCreditRecordMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FscCreditBusiCategory;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscCreditRecordBusiService;
import com.zenronix.pfscext.service.busi.bo.FscActCreditRecordAddBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscActCreditRecordAddBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 授信流水记录-活动授信服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscActivityCreditRecordAbilityService")
public class FscActivityCreditRecordAbilityServiceImpl implements FscActivityCreditRecordAbilityService {

    private static final Logger log = LoggerFactory.getLogger(FscActivityCreditRecordAbilityServiceImpl.class);

    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;
    @Autowired
    private FscCreditRecordMapper fscCreditRecordMapper;
    @Autowired
    private FscCreditRecordBusiService fscCreditRecordBusiService;

    @PostMapping("dealActCreditRecord")
    @Override
    public FscActivityCreditRecordAbilityRspBO dealActCreditRecord(@RequestBody FscActivityCreditRecordAbilityReqBO reqBo) {

        // The request must be checked first, because every later check calls a getter on reqBo.
        ValUtil.isEmpty(reqBo).exception("入参不能为空");

        ValUtil.isEmpty(reqBo.getUserId()).exception("用户ID为空");
        ValUtil.isEmpty(reqBo.getUsername()).exception("用户名称为空");
        //入参校验
        ValUtil.isEmpty(reqBo.getPurOrgId()).exception("入参[purOrgId]不能为空");
        ValUtil.isEmpty(reqBo.getAccountId()).exception("入参[accountId]不能为空");
        ValUtil.isEmpty(reqBo.getActivityId()).exception("入参[activityId]不能为空");
        ValUtil.isEmpty(reqBo.getActivityNo()).exception("入参[activityNo]不能为空");

        ValUtil.isEmpty(reqBo.getBusiModel()).exception("入参[busiModel]不能为空");
        // busiModel is checked for presence first, since toString() on a null value would throw
        // before the enum lookup. The value must then resolve to a BusiModel instance.
        ValUtil.isEmpty(BusiModel.getInstance(reqBo.getBusiModel().toString())).exception("结算模式值错误");

        ValUtil.isEmpty(reqBo.getBusiCategory()).exception("入参[busiCategory]不能为空");
        // Only the ACT_ADD, ACT_CHANGE and ACT_OVER category codes are accepted; any other code is
        // rejected.
        if (!Arrays.asList(FscCreditBusiCategory.ACT_ADD.getCode(),
                FscCreditBusiCategory.ACT_CHANGE.getCode(), FscCreditBusiCategory.ACT_OVER.getCode()).contains(reqBo.getBusiCategory())) {
            throw new PfscExtBusinessException("0001", "入参[busiCategory]值错误");
        }

        if (CollectionUtils.isEmpty(reqBo.getUserInfos())) {
            throw new PfscExtBusinessException("0001", "入参[userInfos]授信使用用户数据为空");
        }

        // Each user entry is validated and may be changed in place. A defaulted beforeAmount
        // therefore reaches busiReqBo when the request is copied below.
        for (FscActCreditRecordAddUserInfoBO userInfo : reqBo.getUserInfos()) {

            ValUtil.isEmpty(userInfo.getActUserId()).exception("入参[userInfos.actUserId]不能为空");
            ValUtil.isEmpty(userInfo.getActUserName()).exception("入参[userInfos.actUserName]不能为空");
            ValUtil.isEmpty(userInfo.getAfterAmount()).exception("入参[userInfos.afterAmount]不能为空");

            //变更前金额，不传默认为0
            if (FscCreditBusiCategory.ACT_ADD.getCode().equals(reqBo.getBusiCategory())) {
                // Only an ACT_ADD request gets a default for a missing beforeAmount. An add entry
                // with beforeAmount null becomes 0, but a change or over entry with null fails the
                // check just below.
                userInfo.setBeforeAmount(Optional.ofNullable(userInfo.getBeforeAmount()).orElse(BigDecimal.ZERO));
                if (userInfo.getBeforeAmount().compareTo(BigDecimal.ZERO) < 0) {
                    throw new PfscExtBusinessException("0001", "入参[userInfos.beforeAmount]不能小于0");
                }
            }
            ValUtil.isEmpty(userInfo.getBeforeAmount()).exception("入参[userInfos.beforeAmount]不能为空");

            // Both amounts must be zero or greater. There is no check on their order, so
            // afterAmount may be lower than beforeAmount.
            if (userInfo.getBeforeAmount().compareTo(BigDecimal.ZERO) < 0) {
                throw new PfscExtBusinessException("0001", "入参[userInfos.beforeAmount]不能小于0");
            }
            if (userInfo.getAfterAmount().compareTo(BigDecimal.ZERO) < 0) {
                throw new PfscExtBusinessException("0001", "入参[userInfos.afterAmount]不能小于0");
            }
        }

        // The copy is made after validation so that it carries the defaulted amounts. For non-add
        // categories this method does not set paySubClass or paySubType.
        FscActCreditRecordAddBusiReqBO busiReqBo = FscRu.js(reqBo, FscActCreditRecordAddBusiReqBO.class);

        //授信支付类型，为新增场景必填
        if (FscCreditBusiCategory.ACT_ADD.getCode().equals(reqBo.getBusiCategory())) {

            // actUserType is required and read only for ACT_ADD. Other categories ignore it.
            ValUtil.isEmpty(reqBo.getActUserType()).exception("入参[actUserType]不能为空");

            // Mapping of user types: 1 is OUT and GR, 2 is OUT and QY, 3 is IN and GR, 4 is IN and
            // QY. Any other value is rejected.
            if ("1".equals(reqBo.getActUserType())) {
                busiReqBo.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
                busiReqBo.setPaySubType(FscPayConfigSubType.GR.getCode());
            } else if ("2".equals(reqBo.getActUserType())) {
                busiReqBo.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
                busiReqBo.setPaySubType(FscPayConfigSubType.QY.getCode());
            } else if ("3".equals(reqBo.getActUserType())) {
                busiReqBo.setPaySubClass(FscPayConfigSubClass.IN.getCode());
                busiReqBo.setPaySubType(FscPayConfigSubType.GR.getCode());
            } else if ("4".equals(reqBo.getActUserType())) {
                busiReqBo.setPaySubClass(FscPayConfigSubClass.IN.getCode());
                busiReqBo.setPaySubType(FscPayConfigSubType.QY.getCode());
            } else {
                throw new PfscExtBusinessException("0001", "入参[actUserType]值错误");
            }
        }

        // The business service does the record processing. Its response is copied field by field
        // into the ability response type.
        FscActCreditRecordAddBusiRspBO busiRspBo = fscCreditRecordBusiService.dealActCreditRecord(busiReqBo);

        return FscRu.js(busiRspBo, FscActivityCreditRecordAbilityRspBO.class);
    }

    @PostMapping("dealActCreditCheckAmount")
    @Override
    public FscActivityCreditCheckAmountAbilityRspBO dealActCreditCheckAmount(@RequestBody FscActivityCreditCheckAmountAbilityReqBO reqBo) {
        // Checks that an activity total fits within the credit limit of the organization's pay
        // configuration. It only reads data and returns the configured amounts.
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        ValUtil.isEmpty(reqBo.getPurOrgId()).exception("入参[purOrgId]不能为空");

        BigDecimal activityAmount = reqBo.getActivityAmount();
        ValUtil.isEmpty(activityAmount).exception("入参[activityAmount]不能为空");
        // A total of zero passes; only negative totals are rejected.
        if(BigDecimal.ZERO.compareTo(activityAmount)>0){
            throw new PfscExtBusinessException("0001", "活动总金额不能为负数");
        }

        ValUtil.isEmpty(reqBo.getActUserType()).exception("入参[actUserType]不能为空");

        //根据活动用户类型，查询单位支付配置
        FscPayConfigPO fscPayConfigPo = new FscPayConfigPO();
        fscPayConfigPo.setPayOrgId(reqBo.getPurOrgId());
        // The lookup key is the organization, the FL business type, and a sub-class and sub-type
        // taken from actUserType using the same mapping as the add path.
        fscPayConfigPo.setPayBusiType(FscPayConfigBusiType.FL.getCode());

        if ("1".equals(reqBo.getActUserType())) {
            fscPayConfigPo.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
            fscPayConfigPo.setPaySubType(FscPayConfigSubType.GR.getCode());
        } else if ("2".equals(reqBo.getActUserType())) {
            fscPayConfigPo.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
            fscPayConfigPo.setPaySubType(FscPayConfigSubType.QY.getCode());
        } else if ("3".equals(reqBo.getActUserType())) {
            fscPayConfigPo.setPaySubClass(FscPayConfigSubClass.IN.getCode());
            fscPayConfigPo.setPaySubType(FscPayConfigSubType.GR.getCode());
        } else if ("4".equals(reqBo.getActUserType())) {
            fscPayConfigPo.setPaySubClass(FscPayConfigSubClass.IN.getCode());
            fscPayConfigPo.setPaySubType(FscPayConfigSubType.QY.getCode());
        } else {
            throw new PfscExtBusinessException("0001", "入参[actUserType]值错误");
        }

        //个人类查询的时候，统一转为企业
        if (FscPayConfigSubType.GR.getCode().equals(fscPayConfigPo.getPaySubType())) {
            fscPayConfigPo.setPaySubType(FscPayConfigSubType.QY.getCode());
        }
        // The query result replaces the probe object. A null result means no configuration matched
        // the key.
        fscPayConfigPo = fscPayConfigMapper.getModelBy(fscPayConfigPo);

        if (fscPayConfigPo == null) {
            throw new PfscExtBusinessException("18000", "查询支付配置为空");
        }
        // An organization currently under RESTRICTED control is rejected before any amount is
        // compared.
        if (FscPayConfigControlStatus.RESTRICTED.getCode().equals(fscPayConfigPo.getCurrentOrgControlStatus())) {
            throw new PfscExtBusinessException("18000", "该机构当前为授信管控状态");
        }

        //支付配置类型为单位支付配置或默认配置
        if (!FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigPo.getPayConfigType()) &&
                !FscPayConfigType.DEF.getCode().equals(fscPayConfigPo.getPayConfigType())) {
            throw new PfscExtBusinessException("18000", "查询支付配置结果错误，不是单位支付配置");
        }

        //判断是否启用过授信功能
        if (!YesOrNo.YES.getCode().equals(fscPayConfigPo.getPayUsedPeriodFlag())) {
            throw new PfscExtBusinessException("18000", "该支付配置未配置过授信,请检查配置后再使用授信");
        }

        BigDecimal creditAmount = fscPayConfigPo.getCreditAmount();
        // Null used or balance amounts count as zero. creditAmount gets no default, so a missing
        // limit shows as null in the log and is then rejected.
        BigDecimal usedAmount = Optional.ofNullable(fscPayConfigPo.getUsedAmount()).orElse(BigDecimal.ZERO);
        BigDecimal balanceAmount = Optional.ofNullable(fscPayConfigPo.getBalanceAmount()).orElse(BigDecimal.ZERO);

        log.warn("活动授信额度检查服务.检查总额度：{},授信总额度：{},已使用额度：{},剩余额度：{},配置主键：{}", activityAmount,
                creditAmount, usedAmount, balanceAmount, fscPayConfigPo.getPayConfigId());

        if (creditAmount == null) {
            throw new PfscExtBusinessException("18000", "授信额度为空");
        }
        if (usedAmount.compareTo(BigDecimal.ZERO) < 0) {
            throw new PfscExtBusinessException("18000", "授信额度使用异常，已使用额度不能为负数");
        }
        // The check is activity plus used against the limit. With a credit of 1000 and 300 used,
        // an activity of 800 gives 1100 and is rejected, while 700 gives exactly 1000 and passes.
        // balanceAmount plays no part here, and abs() changes nothing because negative usage was
        // already rejected.
        if (activityAmount.add(usedAmount.abs()).compareTo(creditAmount) > 0) {
            throw new PfscExtBusinessException("18000", "授信额度不足");
        }

        // The response reports the configuration's amounts as they were before this activity. The
        // activity total is not deducted, and null used or balance values are returned as zero.
        FscActivityCreditCheckAmountAbilityRspBO rspBo = FscRu.success(FscActivityCreditCheckAmountAbilityRspBO.class);
        rspBo.setCreditAmount(creditAmount);
        rspBo.setBalanceAmount(balanceAmount);
        rspBo.setUsedAmount(usedAmount);
        return rspBo;
    }
}
