/*
 * Registers a member organisation in the settlement credit configuration by cloning the matching
 * main configurations into default configurations owned by that organisation. dealAddPayConfig
 * maps the request's user type to a sub-class and sub-type and loads the main configurations for
 * that pair. It then inserts defaults only for business types the organisation does not yet have.
 * It also refreshes the name and path on the organisation's existing configurations.
 * addDefaultPayConfig builds the default rows from the main rows and inserts them in one batch.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigAddAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcPayConfigAddAbilityRspBO;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigStatus;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscUmcPayConfigAddBusiService;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @description: 会员同步往结算新增授信配置表
 **/
@Service()
/**
* @FinFrame
* desc     会员同步往结算新增授信配置表
**/
public class FscUmcPayConfigAddBusiServiceImpl implements FscUmcPayConfigAddBusiService {

    private static final Logger log = LoggerFactory.getLogger(FscUmcPayConfigAddBusiServiceImpl.class);

    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;

    @Override
    public FscUmcPayConfigAddAbilityRspBO dealAddPayConfig(FscUmcPayConfigAddAbilityReqBO reqBo) {
        // Each of the four request fields is checked in turn, and the message names the field that
        // failed.
        ValUtil.isEmpty(reqBo.getExceptId()).exception("入参[exceptId]不能为空");
        ValUtil.isEmpty(reqBo.getExceptName()).exception("入参[exceptName]不能为空");
        ValUtil.isEmpty(reqBo.getExceptOrgPath()).exception("入参[exceptOrgPath]不能为空");
        ValUtil.isEmpty(reqBo.getExceptUserType()).exception("入参[exceptUserType]不能为空");

        // The user type picks which main configurations apply: 1 and 2 map to OUT with GR or QY,
        // and 3 and 4 map to IN with GR or QY, so type 3 searches IN/GR; any other value is
        // rejected with code 0001.
        FscPayConfigPO fscPayConfigMainQry = new FscPayConfigPO();
        //入参类型1-采购方个人、2-采购方单位、3-销售方个人、4-销售方单位、
        if("1".equals(reqBo.getExceptUserType())){
            fscPayConfigMainQry.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
            fscPayConfigMainQry.setPaySubType(FscPayConfigSubType.GR.getCode());
        } else if ("2".equals(reqBo.getExceptUserType())) {
            fscPayConfigMainQry.setPaySubClass(FscPayConfigSubClass.OUT.getCode());
            fscPayConfigMainQry.setPaySubType(FscPayConfigSubType.QY.getCode());
        } else if ("3".equals(reqBo.getExceptUserType())) {
            fscPayConfigMainQry.setPaySubClass(FscPayConfigSubClass.IN.getCode());
            fscPayConfigMainQry.setPaySubType(FscPayConfigSubType.GR.getCode());
        } else if ("4".equals(reqBo.getExceptUserType())) {
            fscPayConfigMainQry.setPaySubClass(FscPayConfigSubClass.IN.getCode());
            fscPayConfigMainQry.setPaySubType(FscPayConfigSubType.QY.getCode());
        }else {
            throw new PfscExtBusinessException("0001","入参[exceptUserType]值错误");
        }
        fscPayConfigMainQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
        // The query carries only sub-class, sub-type and the MAIN configuration type, so every
        // main configuration for that pair is returned.
        List<FscPayConfigPO> payConfigMainList = fscPayConfigMapper.getList(fscPayConfigMainQry);
        // With no main configuration, nothing is written and the call still falls through to the
        // success response; only an error log records it.
        if(CollectionUtils.isEmpty(payConfigMainList)){
            log.error("会员新增采购单位同步结算授信服务失败，未查询到主配置");
        }else {
            FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
            fscPayConfigQry.setPayOrgId(reqBo.getExceptId());
            // This query filters on the organisation id alone, so existing configurations of any
            // sub-class, sub-type or configuration type count below.
            List<FscPayConfigPO> payConfigListOld = fscPayConfigMapper.getList(fscPayConfigQry);
            if(CollectionUtils.isEmpty(payConfigListOld)){
                // First sync for this organisation: every main configuration gets a default copy.
                addDefaultPayConfig(reqBo, payConfigMainList);
            }else {
                // These are the business types the organisation already holds, with nulls dropped
                // and duplicates removed.
                List<String> payBusiTypeList = payConfigListOld.stream()
                        .map(FscPayConfigPO::getPayBusiType)
                        .filter(Objects::nonNull)
                        .distinct()
                        .collect(Collectors.toList());
                // Only main configurations whose business type is missing are added; with main
                // types A, B and C and an existing A, defaults are created for B and C. A main
                // configuration with a null business type never matches the list, so it is always
                // added.
                List<FscPayConfigPO> payConfigMainListAdd = payConfigMainList.stream()
                        .filter(i->!payBusiTypeList.contains(i.getPayBusiType()))
                        .collect(Collectors.toList());
                if(!CollectionUtils.isEmpty(payConfigMainListAdd)){
                    addDefaultPayConfig(reqBo,payConfigMainListAdd);
                }
                // Each existing configuration is updated by id, with only name and path set on the
                // update object; more than one affected row aborts with code 18000.
                for(FscPayConfigPO fscPayConfigOld:payConfigListOld){
                    if(StringUtils.hasText(reqBo.getExceptName()) || StringUtils.hasText(reqBo.getExceptOrgPath())){
                        FscPayConfigPO fscPayConfigUpdate = new FscPayConfigPO();
                        fscPayConfigUpdate.setPayConfigId(fscPayConfigOld.getPayConfigId());
                        fscPayConfigUpdate.setPayOrgName(reqBo.getExceptName());
                        fscPayConfigUpdate.setPayOrgPath(reqBo.getExceptOrgPath());
                        int count = fscPayConfigMapper.updateById(fscPayConfigUpdate);
                        if (count > 1) {
                            throw new PfscExtBusinessException("18000", "更新数据异常");
                        }
                    }
                }
            }
        }
        // The same success response is returned whether rows were inserted, updated or nothing was
        // found.
        return FscRu.success(FscUmcPayConfigAddAbilityRspBO.class);
    }

    /**
     * 新增默认配置
     */
    private void addDefaultPayConfig(FscUmcPayConfigAddAbilityReqBO reqBo, List<FscPayConfigPO> payConfigMainList) {
        List<FscPayConfigPO> addDefaultConfigList = new ArrayList<FscPayConfigPO>();
        for(FscPayConfigPO configPo :payConfigMainList){
            FscPayConfigPO payConfigAdd = new FscPayConfigPO();
            // All matching properties are copied from the main row first, and the lines below then
            // overwrite the fields that must differ for a default row.
            BeanUtils.copyProperties(configPo, payConfigAdd);
            payConfigAdd.setPayConfigId(Sequence.getInstance().nextId());
            // The new row gets a fresh sequence id, and its parent id points back at the main
            // configuration it was cloned from.
            payConfigAdd.setParentConfigId(configPo.getPayConfigId());
            payConfigAdd.setPayConfigType(FscPayConfigType.DEF.getCode());//配置类型：默认配置
            payConfigAdd.setExceptionOrgNum(0);
            payConfigAdd.setExceptionAgrNum(0);
            payConfigAdd.setExceptionConnNum(0);
            payConfigAdd.setPayAllowExceptionFlag(YesOrNo.NO.getCode());//是否允许会员设置例外标识
            // A null credit amount becomes zero; the balance is taken from that result and used is
            // zero, so a credit of 5000 yields balance 5000 and used 0.
            payConfigAdd.setCreditAmount(Optional.ofNullable(configPo.getCreditAmount()).orElse(BigDecimal.ZERO));//授信额度
            payConfigAdd.setUsedAmount(BigDecimal.ZERO);//已用额度
            payConfigAdd.setBalanceAmount(payConfigAdd.getCreditAmount());//剩余额度
            payConfigAdd.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());//当前机构控制状态
            // Ownership moves to the requesting organisation, replacing the main row's payer
            // organisation fields.
            payConfigAdd.setPayOrgId(reqBo.getExceptId());//付款机构id
            payConfigAdd.setPayOrgName(reqBo.getExceptName());//付款机构名称
            payConfigAdd.setPayOrgPath(reqBo.getExceptOrgPath());//付款机构路径
            payConfigAdd.setDeleteFlag(YesOrNo.NO.getCode());//删除标识
            payConfigAdd.setCreateTime(new Date());
            payConfigAdd.setCreateUserId(reqBo.getUserId());
            payConfigAdd.setCreateUserName("会员推送");
            // New default rows start in draft status with exception counters at zero and member
            // exceptions disallowed.
            payConfigAdd.setStatus(FscPayConfigStatus.DRAFT.getCode());
            addDefaultConfigList.add(payConfigAdd);
        }

        // The list is empty only when the caller passes an empty main list, and then no insert is
        // issued.
        if(!CollectionUtils.isEmpty(addDefaultConfigList)){
            fscPayConfigMapper.insertBatch(addDefaultConfigList);
        }
    }
}
