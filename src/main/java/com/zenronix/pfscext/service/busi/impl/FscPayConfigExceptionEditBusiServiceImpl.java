/*
 * Edits one exception row of the payment configuration beneath an existing parent row, then
 * records the change as an audit trail. dealPayConfigExceptionEdit loads the parent and the stored
 * exception, validates organisation exceptions, updates the row, replaces its channel rows through
 * addPayConfigChannels, runs credit control for organisation exceptions and stamps the parent. The
 * old row and old channels, captured before any write, and the new channels go to addLog. addLog
 * stores a log header, before and after history snapshots built by initFscPayConfigHisPo, and a
 * detail row pairing the two snapshots. The order matters: the before state is read ahead of the
 * update and channel delete, and the after snapshot is re-read from the table once every write is
 * done.
 */
package com.zenronix.pfscext.service.busi.impl;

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
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscCreditControlBusiService;
import com.zenronix.pfscext.service.busi.FscPayConfigExceptionEditBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionEditBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionEditBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 对支付配置表数据进行编辑 BUSI服务实现
 */
@Service
public class FscPayConfigExceptionEditBusiServiceImpl implements FscPayConfigExceptionEditBusiService {

    /**
     * Serves both the parent row and the exception row, and is used again by addLog to re-read the
     * exception after the update.
     */
    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;
    @Autowired
    private FscPayConfigChannelMapper fscPayConfigChannelMapper;
    @Autowired
    private FscPayConfigLogMapper fscPayConfigLogMapper;
    @Autowired
    private FscPayConfigHisMapper fscPayConfigHisMapper;
    @Autowired
    private FscPayConfigChannelHisMapper fscPayConfigChannelHisMapper;
    @Autowired
    private FscPayConfigLogDetailMapper fscPayConfigLogDetailMapper;
    /**
     * Called only for organisation exceptions, after the row and its channels are written, so it
     * works on the edited state.
     */
    @Autowired
    private FscCreditControlBusiService fscCreditControlBusiService;

    /**
     * Returns a success response carrying the exception's ID, its parent ID and the version number
     * the row had before the edit; a missing parent, a missing exception or a failed credit
     * control response ends the call with PfscExtBusinessException instead.
     */
    @Override
    public FscPayConfigExceptionEditBusiRspBO dealPayConfigExceptionEdit(FscPayConfigExceptionEditBusiReqBO fscPayConfigExceptionEditBusiReqBO) {
        // The response starts as success and no later step changes its result code; failures leave
        // the method by exception.
        FscPayConfigExceptionEditBusiRspBO fscPayConfigExceptionEditBusiRspBO = FscRu.success(FscPayConfigExceptionEditBusiRspBO.class);

        //查询父配置是否存在
        FscPayConfigPO fscPayConfigParentQry = new FscPayConfigPO();
        // Only the ID is set, so the parent is found by key alone, and a missing parent stops the
        // edit before anything is written.
        fscPayConfigParentQry.setPayConfigId(fscPayConfigExceptionEditBusiReqBO.getParentConfigId());
        fscPayConfigParentQry = fscPayConfigMapper.getModelBy(fscPayConfigParentQry);
        if (fscPayConfigParentQry == null) {
            throw new PfscExtBusinessException("18000", "更新失败，父配置不存在");
        }

        //查询老数据
        FscPayConfigPO fscPayConfigOldQry = new FscPayConfigPO();
        // The stored exception must match the request's ID, parent ID and exception type together,
        // so an ID that belongs to another parent or another type is not found.
        fscPayConfigOldQry.setPayConfigId(fscPayConfigExceptionEditBusiReqBO.getPayConfigId());
        fscPayConfigOldQry.setParentConfigId(fscPayConfigExceptionEditBusiReqBO.getParentConfigId());
        fscPayConfigOldQry.setPayConfigType(fscPayConfigExceptionEditBusiReqBO.getExceptionType());
        //要同步的信息
        fscPayConfigOldQry.setPayBusiType(fscPayConfigParentQry.getPayBusiType());
        fscPayConfigOldQry.setPaySubType(fscPayConfigParentQry.getPaySubType());
        fscPayConfigOldQry.setPaySubClass(fscPayConfigParentQry.getPaySubClass());
        //具体定位信息
        fscPayConfigOldQry.setPayOrgId(fscPayConfigExceptionEditBusiReqBO.getPayOrgId());
        fscPayConfigOldQry.setPayAgrId(fscPayConfigExceptionEditBusiReqBO.getPayAgrId());
        fscPayConfigOldQry.setPayContractId(fscPayConfigExceptionEditBusiReqBO.getPayContractId());

        // This row is the before state used for the channel lookup, both history snapshots' source
        // of old values and the response version number; it is not modified later in the method.
        fscPayConfigOldQry = fscPayConfigMapper.getModelBy(fscPayConfigOldQry);
        if (fscPayConfigOldQry == null) {
            throw new PfscExtBusinessException("18000", "更新失败，根据入参为查询到例外数据为空");
        }

        //根据入参构建更新对象
        FscPayConfigPO fscPayConfigUpdate = FscRu.js(fscPayConfigExceptionEditBusiReqBO, FscPayConfigPO.class);
        fscPayConfigUpdate.setPayConfigId(fscPayConfigOldQry.getPayConfigId());
        fscPayConfigUpdate.setDeleteFlag(YesOrNo.NO.getCode());
        fscPayConfigUpdate.setUpdateTime(new Date());
        fscPayConfigUpdate.setUpdateUserId(fscPayConfigExceptionEditBusiReqBO.getUserId());
        fscPayConfigUpdate.setUpdateUserName(fscPayConfigExceptionEditBusiReqBO.getName());
        // Validation and amount recalculation apply only to organisation exceptions; agreement and
        // contract exceptions are written without further checks here.
        if (FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigExceptionEditBusiReqBO.getExceptionType())) {
            // For the GR sub type given in the request, user ID and user name are checked on top
            // of the organisation fields.
            if (FscPayConfigSubType.GR.getCode().equals(fscPayConfigExceptionEditBusiReqBO.getPaySubType())) {
                ValUtil.isEmpty(fscPayConfigExceptionEditBusiReqBO.getPayUserId()).exception("用户ID不能为空");
                ValUtil.isBlank(fscPayConfigExceptionEditBusiReqBO.getPayUserName()).exception("用户名称不能为空");
            }
            // Organisation ID, name and path are checked for every organisation exception,
            // whatever its sub type.
            ValUtil.isEmpty(fscPayConfigExceptionEditBusiReqBO.getPayOrgId()).exception("机构ID不能为空");
            ValUtil.isBlank(fscPayConfigExceptionEditBusiReqBO.getPayOrgName()).exception("机构名称不能为空");
            ValUtil.isBlank(fscPayConfigExceptionEditBusiReqBO.getPayOrgPath()).exception("机构树不能为空");

            // Balance is recomputed only for the ZQ and XY pay types; for other pay types no
            // balance is set here.
            if (FscPayConfigPayType.ZQ.getCode().equals(fscPayConfigExceptionEditBusiReqBO.getPayType()) || FscPayConfigPayType.XY.getCode().equals(fscPayConfigExceptionEditBusiReqBO.getPayType())) {
                fscPayConfigUpdate.setUsedAmount(fscPayConfigExceptionEditBusiReqBO.getCreditAmount());
                // A null stored used amount counts as zero, so the used amount written is the
                // stored value. Example: credit amount 1000 on the update object and stored used
                // amount 300 give a balance of 700; with a null stored used amount the balance is
                // 1000.
                fscPayConfigUpdate.setUsedAmount(Optional.ofNullable(fscPayConfigOldQry.getUsedAmount()).orElse(BigDecimal.ZERO));
                fscPayConfigUpdate.setBalanceAmount(fscPayConfigUpdate.getCreditAmount().subtract(fscPayConfigUpdate.getUsedAmount()));
            }

        }
        // The row is updated before the channel rewrite and credit control, so both act on the
        // edited values.
        fscPayConfigMapper.updateById(fscPayConfigUpdate);

        //删除老的支付配置渠道,保存新的支付配置渠道
        List<FscPayConfigChannelPO> oldPayConfigChannels = new ArrayList<>();
        // Channels are looked up by this row's ID with the EXT_ORG type whatever the request's
        // exception type, and the new ones below are written with that same type.
        FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
        fscPayConfigChannelQry.setPayConfigId(fscPayConfigOldQry.getPayConfigId());
        fscPayConfigChannelQry.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
        List<FscPayConfigChannelPO> list = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
        // The old channels are kept in memory before the delete so addLog can write them into the
        // before history; when there are none, nothing is deleted.
        if (!CollectionUtils.isEmpty(list)) {
            oldPayConfigChannels.addAll(list);
            fscPayConfigChannelMapper.deleteBy(fscPayConfigChannelQry);
        }

        // The returned list holds the inserted rows, or is empty when the request carries no
        // channels, in which case the row is left with no channels at all.
        List<FscPayConfigChannelPO> payConfigChannels = addPayConfigChannels(fscPayConfigExceptionEditBusiReqBO.getPayConfigChannels(), fscPayConfigOldQry.getPayConfigId(), FscPayConfigType.EXT_ORG.getCode());

        // Credit control re-evaluates this row by its ID; a failed response code becomes a
        // PfscExtBusinessException carrying the service's own code and description.
        if (FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigExceptionEditBusiReqBO.getExceptionType())) {
            FscCreditControlBusiReqBO fscCreditControlBusiReqBO = new FscCreditControlBusiReqBO();
            fscCreditControlBusiReqBO.setPayConfigId(fscPayConfigUpdate.getPayConfigId());
            FscCreditControlBusiRspBO fscCreditControlBusiRspBO = fscCreditControlBusiService.dealCreditControl(fscCreditControlBusiReqBO);
            if (FscRu.isFailed(fscCreditControlBusiRspBO.getRespCode())) {
                throw new PfscExtBusinessException(fscCreditControlBusiRspBO.getRespCode(), "更新授信管控状态异常：" + fscCreditControlBusiRspBO.getRespDesc());
            }
        }

        //刷新父配置时间与人员
        FscPayConfigPO fscPayConfigParentUpdate = new FscPayConfigPO();
        // The parent gets the same user as the exception and a fresh time taken after credit
        // control.
        fscPayConfigParentUpdate.setPayConfigId(fscPayConfigParentQry.getPayConfigId());
        fscPayConfigParentUpdate.setUpdateTime(new Date());
        fscPayConfigParentUpdate.setUpdateUserId(fscPayConfigExceptionEditBusiReqBO.getUserId());
        fscPayConfigParentUpdate.setUpdateUserName(fscPayConfigExceptionEditBusiReqBO.getName());
        fscPayConfigMapper.updateById(fscPayConfigParentUpdate);

        //保存日志
        addLog(fscPayConfigExceptionEditBusiReqBO, fscPayConfigOldQry, fscPayConfigUpdate, payConfigChannels, oldPayConfigChannels);

        fscPayConfigExceptionEditBusiRspBO.setPayConfigId(fscPayConfigUpdate.getPayConfigId());
        fscPayConfigExceptionEditBusiRspBO.setParentConfigId(fscPayConfigUpdate.getParentConfigId());
        //此版本号为老数据版本号
        fscPayConfigExceptionEditBusiRspBO.setVersionNo(fscPayConfigOldQry.getVersionNo());
        return fscPayConfigExceptionEditBusiRspBO;
    }

    /**
     * Builds one channel row per request entry, each with a new Sequence ID, the given config ID
     * and type, and its own creation time. A null or empty input inserts nothing and returns an
     * empty list, never null, so the result can go straight to history logging.
     */
    private List<FscPayConfigChannelPO> addPayConfigChannels(List<FscPayConfigChannelBO> fscPayConfigChannels, Long payConfigId, String payConfigType) {
        List<FscPayConfigChannelPO> payConfigChannelPOS = new ArrayList<>();
        if (!CollectionUtils.isEmpty(fscPayConfigChannels)) {
            for (FscPayConfigChannelBO fscPayConfigChannel : fscPayConfigChannels) {
                FscPayConfigChannelPO po = new FscPayConfigChannelPO();
                po.setPayConfigChannelId(Sequence.getInstance().nextId());
                po.setPayConfigId(payConfigId);
                po.setPayConfigType(payConfigType);
                po.setPayChannels(fscPayConfigChannel.getPayChannels());
                po.setPayMethod(fscPayConfigChannel.getPayMethod());
                po.setCreateTime(new Date());
                po.setRemark(fscPayConfigChannel.getRemark());
                payConfigChannelPOS.add(po);
            }
            // One batch insert follows the loop, so no channel is written until all are built.
            fscPayConfigChannelMapper.insertBatch(payConfigChannelPOS);
        }
        return payConfigChannelPOS;
    }

    /**
     * Writes the audit trail for one edit: a log header, a before snapshot with the old channels,
     * an after snapshot with the new channels, and a detail row linking both snapshots. The
     * header, channel history rows and detail row share the one timestamp taken at the start.
     */
    private void addLog(FscPayConfigExceptionEditBusiReqBO fscPayConfigExceptionEditBusiReqBO, FscPayConfigPO fscPayConfigOldPO, FscPayConfigPO fscPayConfigUpdatePO, List<FscPayConfigChannelPO> payConfigChannels, List<FscPayConfigChannelPO> oldPayConfigChannels) {
        Date nowTime = new Date();
        //1.保存日志主表、支付配置变更日志表
        FscPayConfigLogPO fscPayConfigLogPO = new FscPayConfigLogPO();
        // This Sequence ID becomes the log ID of both snapshots and of the detail row, tying all
        // audit rows of one edit together.
        fscPayConfigLogPO.setPayLogId(Sequence.getInstance().nextId());
        // The version comes from the update object rather than from the stored row.
        fscPayConfigLogPO.setVersionNo(fscPayConfigUpdatePO.getVersionNo());
        fscPayConfigLogPO.setPayLogFlag("3");
        // Classification fields come from the stored row, which matched the parent's values when
        // it was looked up.
        fscPayConfigLogPO.setPayBusiType(fscPayConfigOldPO.getPayBusiType());
        fscPayConfigLogPO.setPaySubClass(fscPayConfigOldPO.getPaySubClass());
        fscPayConfigLogPO.setPaySubType(fscPayConfigOldPO.getPaySubType());
        fscPayConfigLogPO.setPayConfigMode(fscPayConfigOldPO.getPayConfigMode());

        // All four exception flags start at NO and at most one becomes YES, picked by the
        // request's exception type; the main flag stays NO in this method, and an unrecognised
        // type leaves all four at NO.
        fscPayConfigLogPO.setExceptionMain(YesOrNo.NO.getCode());
        fscPayConfigLogPO.setExceptionOrg(YesOrNo.NO.getCode());
        fscPayConfigLogPO.setExceptionAgr(YesOrNo.NO.getCode());
        fscPayConfigLogPO.setExceptionConn(YesOrNo.NO.getCode());
        if (FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigExceptionEditBusiReqBO.getExceptionType())) {
            fscPayConfigLogPO.setExceptionOrg(YesOrNo.YES.getCode());
        } else if (FscPayConfigType.EXT_AGR.getCode().equals(fscPayConfigExceptionEditBusiReqBO.getExceptionType())) {
            fscPayConfigLogPO.setExceptionAgr(YesOrNo.YES.getCode());
        } else if (FscPayConfigType.EXT_CONN.getCode().equals(fscPayConfigExceptionEditBusiReqBO.getExceptionType())) {
            fscPayConfigLogPO.setExceptionConn(YesOrNo.YES.getCode());
        }
        fscPayConfigLogPO.setCreateTime(nowTime);
        fscPayConfigLogPO.setCreateUserId(fscPayConfigExceptionEditBusiReqBO.getUserId());
        fscPayConfigLogPO.setCreateUserName(fscPayConfigExceptionEditBusiReqBO.getName());
        fscPayConfigLogMapper.insert(fscPayConfigLogPO);

        //保存变更历史主表（变更前）、变更历史支付渠道表（变更前）
        FscPayConfigHisPO fscPayConfigHisBeforePO = new FscPayConfigHisPO();
        // The before snapshot is built from the row read ahead of the update, so it records the
        // values that the edit overwrote.
        initFscPayConfigHisPo(fscPayConfigOldPO, fscPayConfigHisBeforePO);
        fscPayConfigHisBeforePO.setPayConfigHisId(Sequence.getInstance().nextId());
        fscPayConfigHisBeforePO.setPayLogId(fscPayConfigLogPO.getPayLogId());
        fscPayConfigHisBeforePO.setPayLogFlag("4");
        fscPayConfigHisMapper.insert(fscPayConfigHisBeforePO);
        // The old channel history links to the before snapshot's ID; with no old channels, no
        // channel history is written for that snapshot.
        if (!CollectionUtils.isEmpty(oldPayConfigChannels)) {
            List<FscPayConfigChannelHisPO> channelHisList = new ArrayList<>();
            for (FscPayConfigChannelPO payConfigChannel : oldPayConfigChannels) {
                FscPayConfigChannelHisPO his = new FscPayConfigChannelHisPO();
                his.setPayConfigChannelHisId(Sequence.getInstance().nextId());
                his.setPayConfigHisId(fscPayConfigHisBeforePO.getPayConfigHisId());
                his.setPayConfigChannelId(payConfigChannel.getPayConfigChannelId());
                his.setPayConfigId(payConfigChannel.getPayConfigId());
                his.setPayConfigType(payConfigChannel.getPayConfigType());
                his.setPayChannels(payConfigChannel.getPayChannels());
                his.setPayMethod(payConfigChannel.getPayMethod());
                // The channel's own creation time is kept, while the history creation time is the
                // shared timestamp of this log.
                his.setCreateTime(payConfigChannel.getCreateTime());
                his.setRemark(payConfigChannel.getRemark());
                his.setHisCreateTime(nowTime);
                his.setHisCreateUserId(fscPayConfigExceptionEditBusiReqBO.getUserId());
                his.setHisCreateUserName(fscPayConfigExceptionEditBusiReqBO.getUsername());
                channelHisList.add(his);
            }
            fscPayConfigChannelHisMapper.insertBatch(channelHisList);
        }

        //保存变更历史主表（变更后）
        FscPayConfigPO fscPayConfigNew = new FscPayConfigPO();
        // The after snapshot comes from a fresh read by ID rather than from the update object, so
        // it reflects what the table holds after all writes rather than what was sent.
        fscPayConfigNew.setPayConfigId(fscPayConfigUpdatePO.getPayConfigId());
        fscPayConfigNew = fscPayConfigMapper.getModelBy(fscPayConfigNew);
        FscPayConfigHisPO fscPayConfigHisAfterPO = new FscPayConfigHisPO();
        initFscPayConfigHisPo(fscPayConfigNew, fscPayConfigHisAfterPO);
        fscPayConfigHisAfterPO.setPayConfigHisId(Sequence.getInstance().nextId());
        fscPayConfigHisAfterPO.setPayLogId(fscPayConfigLogPO.getPayLogId());
        // Its flag literal differs from the before snapshot's, which is what tells apart the two
        // history rows under one log ID.
        fscPayConfigHisAfterPO.setPayLogFlag("5");
        fscPayConfigHisMapper.insert(fscPayConfigHisAfterPO);
        //变更历史支付渠道表数据（变更后）
        if (!CollectionUtils.isEmpty(payConfigChannels)) {
            List<FscPayConfigChannelHisPO> channelHisList = new ArrayList<>();
            for (FscPayConfigChannelPO payConfigChannel : payConfigChannels) {
                FscPayConfigChannelHisPO his = new FscPayConfigChannelHisPO();
                his.setPayConfigChannelHisId(Sequence.getInstance().nextId());
                his.setPayConfigHisId(fscPayConfigHisAfterPO.getPayConfigHisId());
                his.setPayConfigChannelId(payConfigChannel.getPayConfigChannelId());
                his.setPayConfigId(payConfigChannel.getPayConfigId());
                his.setPayConfigType(payConfigChannel.getPayConfigType());
                his.setPayChannels(payConfigChannel.getPayChannels());
                his.setPayMethod(payConfigChannel.getPayMethod());
                his.setCreateTime(payConfigChannel.getCreateTime());
                his.setRemark(payConfigChannel.getRemark());
                his.setHisCreateTime(nowTime);
                his.setHisCreateUserId(fscPayConfigExceptionEditBusiReqBO.getUserId());
                his.setHisCreateUserName(fscPayConfigExceptionEditBusiReqBO.getUsername());
                channelHisList.add(his);
            }
            fscPayConfigChannelHisMapper.insertBatch(channelHisList);
        }

        //保存变更对比表日志
        FscPayConfigLogDetailPO fscPayConfigLogDetailInsert = new FscPayConfigLogDetailPO();
        // The detail row ties the header to both snapshot IDs so the change can be shown as an old
        // and new pair, tagged with the edit flag and the request's exception type.
        fscPayConfigLogDetailInsert.setPayLogDetailId(Sequence.getInstance().nextId());
        fscPayConfigLogDetailInsert.setPayLogId(fscPayConfigLogPO.getPayLogId());
        fscPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.EDIT.getCode());
        fscPayConfigLogDetailInsert.setPayConfigType(fscPayConfigExceptionEditBusiReqBO.getExceptionType());
        fscPayConfigLogDetailInsert.setPayConfigHisOldId(fscPayConfigHisBeforePO.getPayConfigHisId());
        fscPayConfigLogDetailInsert.setPayConfigHisNewId(fscPayConfigHisAfterPO.getPayConfigHisId());
        fscPayConfigLogDetailInsert.setCreateTime(nowTime);
        fscPayConfigLogDetailInsert.setCreateUserId(fscPayConfigExceptionEditBusiReqBO.getUserId());
        fscPayConfigLogDetailInsert.setCreateUserName(fscPayConfigExceptionEditBusiReqBO.getUsername());
        fscPayConfigLogDetailMapper.insert(fscPayConfigLogDetailInsert);
    }

    /**
     * Fills a fresh history object from a configuration row, copying fields in groups chosen by
     * pay type and configuration type; any group not chosen stays at the target's initial values.
     * Example: pay type XY with business type AGR_DW skips node rule, payment days and delay days
     * in the amount group, but an EXT_AGR or EXT_CONN row still gets those three from its own
     * block below.
     */
    private void initFscPayConfigHisPo(FscPayConfigPO sourcePO, FscPayConfigHisPO targetPO) {
        targetPO.setPayConfigId(sourcePO.getPayConfigId());
        targetPO.setParentConfigId(sourcePO.getParentConfigId());
        targetPO.setVersionNo(sourcePO.getVersionNo());
        targetPO.setPayBusiType(sourcePO.getPayBusiType());
        targetPO.setPaySubClass(sourcePO.getPaySubClass());
        targetPO.setPaySubType(sourcePO.getPaySubType());
        targetPO.setPayConfigMode(sourcePO.getPayConfigMode());
        targetPO.setPayConfigType(sourcePO.getPayConfigType());
        targetPO.setPayUsedPeriodFlag(sourcePO.getPayUsedPeriodFlag());
        targetPO.setPayAllowExceptionFlag(sourcePO.getPayAllowExceptionFlag());
        targetPO.setExceptionOrgNum(sourcePO.getExceptionOrgNum());
        targetPO.setExceptionAgrNum(sourcePO.getExceptionAgrNum());
        targetPO.setExceptionConnNum(sourcePO.getExceptionConnNum());
        targetPO.setPayType(sourcePO.getPayType());
        // Payment ratios are copied only for YF_RATIO rows.
        if (FscPayConfigPayType.YF_RATIO.getCode().equals(sourcePO.getPayType())) {
            targetPO.setDownPaymentRatio(sourcePO.getDownPaymentRatio());
            targetPO.setCheckPaymentRatio(sourcePO.getCheckPaymentRatio());
        }
        // Credit, overdue and control-status fields are copied only for XY and ZQ rows; the timing
        // fields inside are skipped for AGR_DW business.
        if (FscPayConfigPayType.XY.getCode().equals(sourcePO.getPayType()) || FscPayConfigPayType.ZQ.getCode().equals(sourcePO.getPayType())) {
            if (!FscPayConfigBusiType.AGR_DW.getCode().equals(sourcePO.getPayBusiType())) {
                targetPO.setPayNodeRule(sourcePO.getPayNodeRule());
                targetPO.setPaymentDays(sourcePO.getPaymentDays());
                targetPO.setDelayDays(sourcePO.getDelayDays());
            }
            targetPO.setCreditAmount(sourcePO.getCreditAmount());
            targetPO.setUsedAmount(sourcePO.getUsedAmount());
            targetPO.setBalanceAmount(sourcePO.getBalanceAmount());
            targetPO.setUsedWarningAmount(sourcePO.getUsedWarningAmount());
            targetPO.setOverdueStartAmount(sourcePO.getOverdueStartAmount());
            targetPO.setOverdueWarningRatio(sourcePO.getOverdueWarningRatio());
            targetPO.setOverdueControlRatio(sourcePO.getOverdueControlRatio());
            targetPO.setOverdueRecoveryRatio(sourcePO.getOverdueRecoveryRatio());
            targetPO.setOverdueIndexRatio(sourcePO.getOverdueIndexRatio());
            targetPO.setOverdueWarningIndex(sourcePO.getOverdueWarningIndex());
            targetPO.setOverdueControlIndex(sourcePO.getOverdueControlIndex());
            targetPO.setOverdueRecoveryIndex(sourcePO.getOverdueRecoveryIndex());
            targetPO.setCurrentOrgControlStatus(sourcePO.getCurrentOrgControlStatus());
            targetPO.setCurrentOrgControlTag(sourcePO.getCurrentOrgControlTag());
            targetPO.setCurrentOrgWarningTag(sourcePO.getCurrentOrgWarningTag());
            targetPO.setCurrentOverdueRatio(sourcePO.getCurrentOverdueRatio());
            targetPO.setCurrentOverdueAmount(sourcePO.getCurrentOverdueAmount());
            targetPO.setCurrentPenaltyAmount(sourcePO.getCurrentPenaltyAmount());
            targetPO.setCurrentOverdueIndex(sourcePO.getCurrentOverdueIndex());
        }

        // Organisation and user fields go only to organisation exceptions, agreement fields only
        // to agreement exceptions and contract fields only to contract exceptions; a row of any
        // other type gets none of them.
        if (FscPayConfigType.EXT_ORG.getCode().equals(sourcePO.getPayConfigType())) {
            targetPO.setPayOrgId(sourcePO.getPayOrgId());
            targetPO.setPayOrgName(sourcePO.getPayOrgName());
            targetPO.setPayOrgPath(sourcePO.getPayOrgPath());
            targetPO.setPayUserId(sourcePO.getPayUserId());
            targetPO.setPayUserName(sourcePO.getPayUserName());
        }

        // Agreement exceptions copy their own timing fields here regardless of business type.
        if (FscPayConfigType.EXT_AGR.getCode().equals(sourcePO.getPayConfigType())) {
            targetPO.setPayNodeRule(sourcePO.getPayNodeRule());
            targetPO.setPaymentDays(sourcePO.getPaymentDays());
            targetPO.setDelayDays(sourcePO.getDelayDays());
            targetPO.setPayAgrName(sourcePO.getPayAgrName());
            targetPO.setPayAgrNo(sourcePO.getPayAgrNo());
            targetPO.setPayAgrId(sourcePO.getPayAgrId());
            targetPO.setPayAgrEcpNo(sourcePO.getPayAgrEcpNo());
            targetPO.setPayAgrOrgNo(sourcePO.getPayAgrOrgNo());
            targetPO.setPayAgrSupName(sourcePO.getPayAgrSupName());
            targetPO.setPayAgrSupId(sourcePO.getPayAgrSupId());
            targetPO.setPayAgrProName(sourcePO.getPayAgrProName());
            targetPO.setPayAgrProId(sourcePO.getPayAgrProId());
            targetPO.setAgreementType(sourcePO.getAgreementType());
            targetPO.setAgreementTypeStr(sourcePO.getAgreementTypeStr());
            targetPO.setAgreementVariety(sourcePO.getAgreementVariety());
            targetPO.setAgreementVarietyStr(sourcePO.getAgreementVarietyStr());
        }

        // Contract exceptions likewise copy the timing fields regardless of business type.
        if (FscPayConfigType.EXT_CONN.getCode().equals(sourcePO.getPayConfigType())) {
            targetPO.setPayNodeRule(sourcePO.getPayNodeRule());
            targetPO.setPaymentDays(sourcePO.getPaymentDays());
            targetPO.setDelayDays(sourcePO.getDelayDays());
            targetPO.setPayContractName(sourcePO.getPayContractName());
            targetPO.setPayContractNo(sourcePO.getPayContractNo());
            targetPO.setPayContractId(sourcePO.getPayContractId());
            targetPO.setPayContractSignOrgId(sourcePO.getPayContractSignOrgId());
            targetPO.setPayContractSignOrgName(sourcePO.getPayContractSignOrgName());
        }
        // Audit stamps, remark, status and delete flag are copied for every row type, so a
        // snapshot keeps the source's own times rather than the time it was taken.
        targetPO.setCreateTime(sourcePO.getCreateTime());
        targetPO.setCreateUserId(sourcePO.getCreateUserId());
        targetPO.setCreateUserName(sourcePO.getCreateUserName());
        targetPO.setUpdateTime(sourcePO.getUpdateTime());
        targetPO.setUpdateUserId(sourcePO.getUpdateUserId());
        targetPO.setUpdateUserName(sourcePO.getUpdateUserName());
        targetPO.setRemark(sourcePO.getRemark());
        targetPO.setStatus(sourcePO.getStatus());
        targetPO.setDeleteFlag(sourcePO.getDeleteFlag());
    }
}
