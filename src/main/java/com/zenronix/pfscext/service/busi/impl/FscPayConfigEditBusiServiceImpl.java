/*
 * Edits a stored main payment configuration in place and records an audit trail of the change.
 * dealPayConfigEdit loads the current row by ID and overwrites it with the request's fields, a
 * version one above the highest for the same business codes, and an updating status. It then
 * deletes the config's MAIN channel rows and inserts the requested ones. addLog records the edit
 * as one log row, a before and an after history snapshot each with copies of their channel rows,
 * and a detail row linking the two snapshots. The before snapshot uses the row read before the
 * update, while the after snapshot is read back from the database after it, so the order of these
 * steps matters.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.dao.FscPayConfigChannelHisMapper;
import com.zenronix.pfscext.dao.FscPayConfigChannelMapper;
import com.zenronix.pfscext.dao.FscPayConfigHisMapper;
import com.zenronix.pfscext.dao.FscPayConfigLogDetailMapper;
import com.zenronix.pfscext.dao.FscPayConfigLogMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelHisPO;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;
import com.zenronix.pfscext.dao.po.FscPayConfigHisPO;
import com.zenronix.pfscext.dao.po.FscPayConfigLogDetailPO;
import com.zenronix.pfscext.dao.po.FscPayConfigLogPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigPayLogFlag;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigStatus;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscPayConfigEditBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigEditBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigEditBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean whose six mapper fields are field-injected and shared, read-only, by every
 * call.
 */
@Service
public class FscPayConfigEditBusiServiceImpl implements FscPayConfigEditBusiService {

    private static final Logger log = LoggerFactory.getLogger(FscPayConfigEditBusiServiceImpl.class);

    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;
    @Autowired
    private FscPayConfigLogMapper fscPayConfigLogMapper;
    @Autowired
    private FscPayConfigHisMapper fscPayConfigHisMapper;
    @Autowired
    private FscPayConfigChannelMapper fscPayConfigChannelMapper;
    @Autowired
    private FscPayConfigChannelHisMapper fscPayConfigChannelHisMapper;
    @Autowired
    private FscPayConfigLogDetailMapper fscPayConfigLogDetailMapper;

    @Override
    public FscPayConfigEditBusiRspBO dealPayConfigEdit(FscPayConfigEditBusiReqBO reqBo) {
        FscPayConfigEditBusiRspBO rspBo = FscRu.success(FscPayConfigEditBusiRspBO.class);
        // 根据支付配置ID查询支付配置，如果结果为空，抛出异常”根据支付配置ID查询为空“
        FscPayConfigPO fscPayConfigOldPo = new FscPayConfigPO();
        fscPayConfigOldPo.setPayConfigId(reqBo.getPayConfigId());
        // The query object is replaced by the mapper's result, so after this line the variable
        // holds the stored row or null.
        fscPayConfigOldPo = fscPayConfigMapper.getModelBy(fscPayConfigOldPo);
        if (fscPayConfigOldPo == null) {
            throw new PfscExtBusinessException("18000", "根据支付配置ID查询为空");
        }
        FscPayConfigPO fscPayConfigUpdatePo = new FscPayConfigPO();
        // 复制对象属性到新的主流程po中
        BeanUtils.copyProperties(reqBo, fscPayConfigUpdatePo);
        // The organisation is always taken from the stored row, so a request cannot move a config
        // to another organisation.
        fscPayConfigUpdatePo.setPayOrgId(fscPayConfigOldPo.getPayOrgId());
        // The parent ID is forced to 0 whatever the request contains.
        fscPayConfigUpdatePo.setParentConfigId(0L);
        // 根据入参的支付业务类型编码、付款子类别编码、付款子类型编码、支付配置类型编码，查询版本号最大值
        fscPayConfigUpdatePo.setVersionNo(getMaxVersionNo(reqBo));
        // The flag starts from the stored value and is only ever raised to YES below, never
        // cleared, so switching away from ZQ leaves a previous YES in place.
        fscPayConfigUpdatePo.setPayUsedPeriodFlag(fscPayConfigOldPo.getPayUsedPeriodFlag());
        // 如果入参的支付方式为账期，支付应用周期标识置为是
        if (FscPayConfigPayType.ZQ.getCode().equals(reqBo.getPayType())) {
            fscPayConfigUpdatePo.setPayUsedPeriodFlag(YesOrNo.YES.getCode());
        }
        // The status and updater fields are set after the bean copy, so request values for them
        // have no effect.
        fscPayConfigUpdatePo.setStatus(FscPayConfigStatus.UPDATING.getCode());
        fscPayConfigUpdatePo.setUpdateTime(new Date());
        fscPayConfigUpdatePo.setUpdateUserId(reqBo.getUserId());
        fscPayConfigUpdatePo.setUpdateUserName(reqBo.getName());
        // 更新主表数据
        fscPayConfigMapper.updateById(fscPayConfigUpdatePo);

        // 根据支付配置ID查询现有支付配置渠道
        FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
        fscPayConfigChannelQry.setPayConfigId(reqBo.getPayConfigId());
        // Only MAIN-type channels are fetched; this same list is both deleted by
        // addPayConfigChannels and recorded as the before-state channels in addLog.
        fscPayConfigChannelQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
        List<FscPayConfigChannelPO> oldPayConfigChannels = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
        // Returns the newly inserted channel POs, which carry fresh sequence IDs, for use as the
        // after-state channels.
        List<FscPayConfigChannelPO> payConfigChannels = addPayConfigChannels(reqBo.getPayConfigChannels(), oldPayConfigChannels, fscPayConfigUpdatePo.getPayConfigId(), FscPayConfigType.MAIN.getCode());
        // 记录编辑流水
        addLog(reqBo, fscPayConfigOldPo, fscPayConfigUpdatePo, payConfigChannels, oldPayConfigChannels);
        // The version returned is the one computed above, not a value re-read from the database.
        rspBo.setPayConfigId(fscPayConfigUpdatePo.getPayConfigId());
        rspBo.setVersionNo(fscPayConfigUpdatePo.getVersionNo());
        return rspBo;
    }

    /**
     * Looks up the row with the highest version among MAIN configs that share the request's
     * business type, sub-class and sub-type, then adds one. A null row or a null version from the
     * mapper throws a NullPointerException here.
     */
    private Long getMaxVersionNo(FscPayConfigEditBusiReqBO reqBo) {
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
        FscPayConfigPO modelBy = fscPayConfigMapper.getMaxVersionNo(fscPayConfigQry);
        return modelBy.getVersionNo() + 1;
    }

    /**
     * Writes the audit records for one edit. All rows share a single timestamp and the editing
     * user, and every row is keyed to the one log ID created first, so the log must be inserted
     * before any snapshot.
     */
    private void addLog(FscPayConfigEditBusiReqBO reqBo, FscPayConfigPO fscPayConfigOldPo, FscPayConfigPO fscPayConfigUpdatePo,
                        List<FscPayConfigChannelPO> payConfigChannels, List<FscPayConfigChannelPO> oldPayConfigChannels) {
        Date nowTime = new Date();
        // 插入一条编辑日志
        FscPayConfigLogPO fscPayConfigLogPo = new FscPayConfigLogPO();
        // Every audit row gets its key from the shared Sequence generator, so IDs exist before
        // insert and can be linked across tables without reading anything back.
        fscPayConfigLogPo.setPayLogId(Sequence.getInstance().nextId());
        fscPayConfigLogPo.setVersionNo(fscPayConfigUpdatePo.getVersionNo());
        // The literal flags 3, 4 and 5 mark the log row and the before and after snapshots; the
        // detail row below uses the EDIT enum code instead.
        fscPayConfigLogPo.setPayLogFlag("3");
        // The business codes come from the stored row, not the request, so the log shows the
        // identity the config had before the edit.
        fscPayConfigLogPo.setPayBusiType(fscPayConfigOldPo.getPayBusiType());
        fscPayConfigLogPo.setPaySubClass(fscPayConfigOldPo.getPaySubClass());
        fscPayConfigLogPo.setPaySubType(fscPayConfigOldPo.getPaySubType());
        fscPayConfigLogPo.setPayConfigMode(fscPayConfigOldPo.getPayConfigMode());
        // Of the four exception flags, only the main one is YES, because this path edits only the
        // MAIN config and its MAIN channels.
        fscPayConfigLogPo.setExceptionMain(YesOrNo.YES.getCode());
        fscPayConfigLogPo.setExceptionOrg(YesOrNo.NO.getCode());
        fscPayConfigLogPo.setExceptionAgr(YesOrNo.NO.getCode());
        fscPayConfigLogPo.setExceptionConn(YesOrNo.NO.getCode());
        fscPayConfigLogPo.setCreateTime(nowTime);
        fscPayConfigLogPo.setCreateUserId(reqBo.getUserId());
        fscPayConfigLogPo.setCreateUserName(reqBo.getName());
        fscPayConfigLogMapper.insert(fscPayConfigLogPo);

        // 插入一条：编辑前支付配置数据日志
        FscPayConfigHisPO fscPayConfigHisBeforePo = new FscPayConfigHisPO();
        // The snapshot takes its values from the pre-update row, and its own keys are set
        // afterwards, so initFscPayConfigHisPo does not supply them.
        initFscPayConfigHisPo(fscPayConfigOldPo, fscPayConfigHisBeforePo);
        fscPayConfigHisBeforePo.setPayConfigHisId(Sequence.getInstance().nextId());
        fscPayConfigHisBeforePo.setPayLogId(fscPayConfigLogPo.getPayLogId());
        fscPayConfigHisBeforePo.setPayLogFlag("4");
        fscPayConfigHisMapper.insert(fscPayConfigHisBeforePo);
        // 插入编辑前支付配置渠道数据日志
        if (!CollectionUtils.isEmpty(oldPayConfigChannels)) {
            List<FscPayConfigChannelHisPO> channelHisList = new ArrayList<>();
            for (FscPayConfigChannelPO payConfigChannel : oldPayConfigChannels) {
                FscPayConfigChannelHisPO his = new FscPayConfigChannelHisPO();
                his.setPayConfigChannelHisId(Sequence.getInstance().nextId());
                // Each channel history row points at the before snapshot's ID, which ties it to
                // this exact edit.
                his.setPayConfigHisId(fscPayConfigHisBeforePo.getPayConfigHisId());
                his.setPayConfigChannelId(payConfigChannel.getPayConfigChannelId());
                his.setPayConfigId(payConfigChannel.getPayConfigId());
                his.setPayConfigType(payConfigChannel.getPayConfigType());
                his.setPayChannels(payConfigChannel.getPayChannels());
                his.setPayMethod(payConfigChannel.getPayMethod());
                // The channel's original createTime is kept, while the his fields record when and
                // by whom the snapshot was taken.
                his.setCreateTime(payConfigChannel.getCreateTime());
                his.setRemark(payConfigChannel.getRemark());
                his.setHisCreateTime(nowTime);
                his.setHisCreateUserId(reqBo.getUserId());
                his.setHisCreateUserName(reqBo.getName());
                channelHisList.add(his);
            }
            fscPayConfigChannelHisMapper.insertBatch(channelHisList);
        }

        // 插入一条：编辑后支付配置数据日志
        FscPayConfigPO fscPayConfigNew = new FscPayConfigPO();
        // 根据支付配置ID查询编辑后的主流程数据
        fscPayConfigNew.setPayConfigId(fscPayConfigUpdatePo.getPayConfigId());
        // Reading the row back picks up every stored column, including ones updateById did not set
        // from the request. The after snapshot therefore shows the row as it is now stored.
        fscPayConfigNew = fscPayConfigMapper.getModelBy(fscPayConfigNew);
        FscPayConfigHisPO fscPayConfigHisAfterPo = new FscPayConfigHisPO();
        initFscPayConfigHisPo(fscPayConfigNew, fscPayConfigHisAfterPo);
        fscPayConfigHisAfterPo.setPayConfigHisId(Sequence.getInstance().nextId());
        fscPayConfigHisAfterPo.setPayLogId(fscPayConfigLogPo.getPayLogId());
        // Flag 5 marks this as the after snapshot, paired with flag 4 on the before snapshot of
        // the same log.
        fscPayConfigHisAfterPo.setPayLogFlag("5");
        fscPayConfigHisMapper.insert(fscPayConfigHisAfterPo);
        // 插入编辑后支付配置渠道数据日志
        if (!CollectionUtils.isEmpty(payConfigChannels)) {
            List<FscPayConfigChannelHisPO> channelHisList = new ArrayList<>();
            for (FscPayConfigChannelPO payConfigChannel : payConfigChannels) {
                FscPayConfigChannelHisPO his = new FscPayConfigChannelHisPO();
                his.setPayConfigChannelHisId(Sequence.getInstance().nextId());
                // Linked to the after snapshot's ID, so channel history for the two states stays
                // separate even though both share one log.
                his.setPayConfigHisId(fscPayConfigHisAfterPo.getPayConfigHisId());
                his.setPayConfigChannelId(payConfigChannel.getPayConfigChannelId());
                his.setPayConfigId(payConfigChannel.getPayConfigId());
                his.setPayConfigType(payConfigChannel.getPayConfigType());
                his.setPayChannels(payConfigChannel.getPayChannels());
                his.setPayMethod(payConfigChannel.getPayMethod());
                his.setCreateTime(payConfigChannel.getCreateTime());
                his.setRemark(payConfigChannel.getRemark());
                his.setHisCreateTime(nowTime);
                his.setHisCreateUserId(reqBo.getUserId());
                his.setHisCreateUserName(reqBo.getName());
                channelHisList.add(his);
            }
            fscPayConfigChannelHisMapper.insertBatch(channelHisList);
        }
        // 插入一条支付配置数据变更明细
        FscPayConfigLogDetailPO fscPayConfigLogDetailInsert = new FscPayConfigLogDetailPO();
        fscPayConfigLogDetailInsert.setPayLogDetailId(Sequence.getInstance().nextId());
        fscPayConfigLogDetailInsert.setPayLogId(fscPayConfigLogPo.getPayLogId());
        fscPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.EDIT.getCode());
        fscPayConfigLogDetailInsert.setPayConfigType(FscPayConfigType.MAIN.getCode());
        // The detail row pairs the two snapshot IDs, which lets a reader compare before and after
        // for this log entry.
        fscPayConfigLogDetailInsert.setPayConfigHisOldId(fscPayConfigHisBeforePo.getPayConfigHisId());
        fscPayConfigLogDetailInsert.setPayConfigHisNewId(fscPayConfigHisAfterPo.getPayConfigHisId());
        // getChangeField ignores both snapshots, so this value is the same for every edit.
        fscPayConfigLogDetailInsert.setChangeFieldCollection(getChangeField(fscPayConfigHisBeforePo, fscPayConfigHisAfterPo));
        fscPayConfigLogDetailInsert.setCreateTime(nowTime);
        fscPayConfigLogDetailInsert.setCreateUserId(reqBo.getUserId());
        fscPayConfigLogDetailInsert.setCreateUserName(reqBo.getName());
        fscPayConfigLogDetailMapper.insert(fscPayConfigLogDetailInsert);
    }

    /**
     * Copies a config row into a history row. The audit, status and identity fields are always
     * copied, while the others depend on pay type, business type and config type. Fields outside
     * the matching groups stay unset on the history row. For example, a MAIN row with pay type
     * YF_RATIO gets the two ratios but no credit amounts or agreement data.
     */
    private void initFscPayConfigHisPo(FscPayConfigPO sourcePo, FscPayConfigHisPO targetPo) {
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
        // 支付方式为预付比例时，记录预付比例数据
        if (FscPayConfigPayType.YF_RATIO.getCode().equals(sourcePo.getPayType())) {
            // The ratios are only copied for YF_RATIO, so under any other pay type the snapshot
            // leaves them unset even when the source row holds values.
            targetPo.setDownPaymentRatio(sourcePo.getDownPaymentRatio());
            targetPo.setCheckPaymentRatio(sourcePo.getCheckPaymentRatio());
        }
        // 主流程支付方式编码=“信用”或=“账期”
        if (FscPayConfigPayType.XY.getCode().equals(sourcePo.getPayType())
                || FscPayConfigPayType.ZQ.getCode().equals(sourcePo.getPayType())) {
            // 支付业务类型不是AGR_DW时，插入日志：付款节点规则、付款天数、延期天数数据
            if (!FscPayConfigBusiType.AGR_DW.getCode().equals(sourcePo.getPayBusiType())) {
                // For XY or ZQ rows whose business type is AGR_DW, the node rule and day counts
                // are skipped, although the credit fields below are still copied.
                targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
                targetPo.setPaymentDays(sourcePo.getPaymentDays());
                targetPo.setDelayDays(sourcePo.getDelayDays());
            }
            // 以下字段直接插入日志数据：信用总额、已占用信用额、可用信用额、已使用预警额、逾期预警启动额、逾期预警比例、逾期管控比例、恢复预警比例、逾期预警指数
            // 逾期管控指数、逾期恢复指数、当前机构是否管控状态、当前机构管控标签、 当前机构预警标签、当前逾期比例、当前逾期金额、当前逾期罚息、当前机构逾期指数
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
            targetPo.setCurrentOrgControlStatus(sourcePo.getCurrentOrgControlStatus());
            targetPo.setCurrentOrgControlTag(sourcePo.getCurrentOrgControlTag());
            targetPo.setCurrentOrgWarningTag(sourcePo.getCurrentOrgWarningTag());
            targetPo.setCurrentOverdueRatio(sourcePo.getCurrentOverdueRatio());
            targetPo.setCurrentOverdueAmount(sourcePo.getCurrentOverdueAmount());
            targetPo.setCurrentPenaltyAmount(sourcePo.getCurrentPenaltyAmount());
            targetPo.setCurrentOverdueIndex(sourcePo.getCurrentOverdueIndex());
        }
        // 配置类型为机构例外时，插入机构信息数据日志
        if (FscPayConfigType.EXT_ORG.getCode().equals(sourcePo.getPayConfigType())) {
            // Organisation and payer user fields are recorded only for EXT_ORG rows, so a MAIN
            // row's payOrgId never appears in its snapshot.
            targetPo.setPayOrgId(sourcePo.getPayOrgId());
            targetPo.setPayOrgName(sourcePo.getPayOrgName());
            targetPo.setPayOrgPath(sourcePo.getPayOrgPath());
            targetPo.setPayUserId(sourcePo.getPayUserId());
            targetPo.setPayUserName(sourcePo.getPayUserName());
        }
        // 配置类型为协议例外时，插入协议数据日志
        if (FscPayConfigType.EXT_AGR.getCode().equals(sourcePo.getPayConfigType())) {
            // EXT_AGR rows get the node rule and day counts regardless of pay type. For an XY or
            // ZQ row this repeats the same values set above, which is harmless.
            targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
            targetPo.setPaymentDays(sourcePo.getPaymentDays());
            targetPo.setDelayDays(sourcePo.getDelayDays());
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
        // 配置类型为合同例外时，插入合同数据
        if (FscPayConfigType.EXT_CONN.getCode().equals(sourcePo.getPayConfigType())) {
            // EXT_CONN rows likewise always get the node rule and day counts, together with the
            // contract identity and signing organisation.
            targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
            targetPo.setPaymentDays(sourcePo.getPaymentDays());
            targetPo.setDelayDays(sourcePo.getDelayDays());
            targetPo.setPayContractName(sourcePo.getPayContractName());
            targetPo.setPayContractNo(sourcePo.getPayContractNo());
            targetPo.setPayContractId(sourcePo.getPayContractId());
            targetPo.setPayContractSignOrgId(sourcePo.getPayContractSignOrgId());
            targetPo.setPayContractSignOrgName(sourcePo.getPayContractSignOrgName());
        }
        // Audit, remark, status and delete flag are copied for every row, whatever its type.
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

    private String getChangeField(FscPayConfigHisPO fscPayConfigHisOld, FscPayConfigHisPO fscPayConfigHisNew){
        // 未比对字段，始终返回空的变更字段列表
        List<String> changeField = new ArrayList<>();
        // Both arguments are ignored, and fastjson turns the empty list into the text [], which is
        // what every detail row stores.
        return JSON.toJSONString(changeField);
    }

    /**
     * Replaces channels by deleting all old rows and inserting all requested ones rather than
     * updating matching entries. As a result every channel gets a new ID on each edit. With a null
     * or empty request list, the old channels are still deleted and an empty list is returned.
     */
    private List<FscPayConfigChannelPO> addPayConfigChannels(List<FscPayConfigChannelBO> payConfigChannels, List<FscPayConfigChannelPO> oldPayConfigChannels, Long payConfigId, String payConfigType) {
        // 删除旧的支付配置渠道
        if (!CollectionUtils.isEmpty(oldPayConfigChannels)) {
            // The old rows are deleted by their own channel IDs, so only the rows fetched by the
            // caller are removed.
            List<Long> payConfigChannelIdList = oldPayConfigChannels.stream().map(FscPayConfigChannelPO::getPayConfigChannelId).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(payConfigChannelIdList)) {
                FscPayConfigChannelPO fscPayConfigChannelDel = new FscPayConfigChannelPO();
                fscPayConfigChannelDel.setPayConfigChannelIdList(payConfigChannelIdList);
                fscPayConfigChannelMapper.deleteBy(fscPayConfigChannelDel);
            }
        }
        // 新增新的支付配置渠道
        List<FscPayConfigChannelPO> payConfigChannelPos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(payConfigChannels)) {
            for (FscPayConfigChannelBO channelBo : payConfigChannels) {
                FscPayConfigChannelPO po = new FscPayConfigChannelPO();
                // 生成主键
                po.setPayConfigChannelId(Sequence.getInstance().nextId());
                // The config ID and type come from the caller, not the BO, so every new channel
                // belongs to the edited config under the given type.
                po.setPayConfigId(payConfigId);
                po.setPayConfigType(payConfigType);
                po.setPayChannels(channelBo.getPayChannels());
                po.setPayMethod(channelBo.getPayMethod());
                // Each row gets its own Date, so creation times within one batch may differ by a
                // few milliseconds.
                po.setCreateTime(new Date());
                po.setRemark(channelBo.getRemark());
                payConfigChannelPos.add(po);
            }
            // A single batch insert, reached only when at least one channel was requested.
            fscPayConfigChannelMapper.insertBatch(payConfigChannelPos);
        }
        // The caller uses these in-memory objects, with the IDs set above, as the after-state
        // channels.
        return payConfigChannelPos;
    }
}
