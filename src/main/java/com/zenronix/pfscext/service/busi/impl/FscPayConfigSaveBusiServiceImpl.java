/*
 * Maintains payment configurations: a main configuration per business type, sub-class and
 * sub-type, with rising version numbers; per-organisation default child rows derived from it; and
 * the overdue, exception-count and status figures kept on those rows. Saving a main configuration
 * validates the request, inserts the main row in the UPDATING status and inserts its channel rows.
 * It then records a log row, a history snapshot, channel history and a log detail. A separate
 * status call marks the main row EFFECT and stores counts of its exception children. A basic save
 * creates or refreshes the default child for one organisation and, for ZQ or XY pay types, reruns
 * credit control on it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.api.ability.bo.FscUmcEnterpriseOrgBO;
import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.dao.FscOrdExtMapMapper;
import com.zenronix.pfscext.dao.FscPayConfigChannelHisMapper;
import com.zenronix.pfscext.dao.FscPayConfigChannelMapper;
import com.zenronix.pfscext.dao.FscPayConfigHisMapper;
import com.zenronix.pfscext.dao.FscPayConfigLogDetailMapper;
import com.zenronix.pfscext.dao.FscPayConfigLogMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscOrdExtMapPO;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelHisPO;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;
import com.zenronix.pfscext.dao.po.FscPayConfigHisPO;
import com.zenronix.pfscext.dao.po.FscPayConfigLogDetailPO;
import com.zenronix.pfscext.dao.po.FscPayConfigLogPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigPayLogFlag;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigStatus;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscCreditControlBusiService;
import com.zenronix.pfscext.service.busi.FscPayConfigSaveBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBasicBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigUpdateOverdueBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigUpdateOverdueBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigUpdateStatusBusiReqBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Besides the static logger, the only fields are injected collaborators, so each call works purely
 * through the rows it reads and writes, and calls share state only through those tables.
 */
@Service
public class FscPayConfigSaveBusiServiceImpl implements FscPayConfigSaveBusiService {
    private static final Logger log = LoggerFactory.getLogger(FscPayConfigSaveBusiServiceImpl.class);
    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;
    @Autowired
    private FscOrdExtMapMapper fscOrdExtMapMapper;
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
    /**
     * Called after a default child is updated when ZQ or XY pay types are involved; a failed
     * response from it is turned into an exception by dealCreditControl.
     */
    @Autowired
    private FscCreditControlBusiService fscCreditControlBusiService;

    /**
     * Order matters: validation runs first because it can rewrite the request (YF_ALL sets the
     * ratios to 100 and 0) before initInsertData copies them. The main row must be built before
     * its id is handed to the channel rows and the log records.
     */
    @Override
    public FscPayConfigSaveBusiRspBO dealPayConfigSave(FscPayConfigSaveBusiReqBO reqBo) {
        // 参数验证
        parameterVerification(reqBo);

        // The response starts as a success and only gains the id and version at the end; any
        // validation or database failure on the way throws instead of returning.
        FscPayConfigSaveBusiRspBO rspBo = FscRu.success(FscPayConfigSaveBusiRspBO.class);
        // 初始化插入数据
        FscPayConfigPO fscPayConfigInsert = initInsertData(reqBo);
        // 增加主配置
        fscPayConfigMapper.insert(fscPayConfigInsert);
        // 增加渠道
        List<FscPayConfigChannelPO> payConfigChannels = addPayConfigChannels(reqBo.getPayConfigChannels(), fscPayConfigInsert.getPayConfigId(), FscPayConfigType.MAIN.getCode());
        // 增加日志
        addLog(reqBo, fscPayConfigInsert, payConfigChannels);
        // The caller gets back the generated id and the version, computed as the highest existing
        // main version plus one.
        rspBo.setPayConfigId(fscPayConfigInsert.getPayConfigId());
        rspBo.setVersionNo(fscPayConfigInsert.getVersionNo());
        return rspBo;
    }

    /**
     * Creates or refreshes the default child row of a main configuration for one organisation, and
     * for the GR sub-type also for one user. The operation type chooses which of the main row's
     * stamps are used: its create fields for 1, its update fields for 2.
     */
    @Override
    public FscPayConfigSaveBusiRspBO dealPayConfigBasicSave(FscPayConfigSaveBasicBusiReqBO reqBo) {
        FscUmcEnterpriseOrgBO fscUmcOrgBo = reqBo.getFscUmcOrgBo();
        // The three inputs are checked before any query, because the lookup key and every copied
        // field depend on them.
        ValUtil.isEmpty(reqBo.getMainPayConfigId()).exception("主配置ID为空");
        ValUtil.isEmpty(fscUmcOrgBo).exception("机构信息为空");
        ValUtil.isEmpty(reqBo.getOpeType()).exception("操作类型为空");

        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayConfigId(reqBo.getMainPayConfigId());
        // A missing main row is a hard failure, because every default field is copied from it.
        FscPayConfigPO mainPayConfig = fscPayConfigMapper.getModelBy(fscPayConfigQry);
        if (mainPayConfig == null) {
            throw new PfscExtBusinessException("0001", "生成默认数据异常，主配置不存在");
        }

        // 获取默认配置，通过默认配置的父配置ID
        FscPayConfigPO fscPayConfigOldPo = new FscPayConfigPO();
        // The lookup reuses the main row's business type, sub-type and sub-class, so the child
        // found always matches its parent's classification.
        fscPayConfigOldPo.setParentConfigId(mainPayConfig.getPayConfigId());
        fscPayConfigOldPo.setPayBusiType(mainPayConfig.getPayBusiType());
        fscPayConfigOldPo.setPaySubType(mainPayConfig.getPaySubType());
        fscPayConfigOldPo.setPaySubClass(mainPayConfig.getPaySubClass());
        fscPayConfigOldPo.setPayOrgId(fscUmcOrgBo.getOrgId());
        // For the GR sub-type the user id joins the lookup key, so each user under an organisation
        // has its own default row; for other sub-types the organisation alone selects the row.
        if (FscPayConfigSubType.GR.getCode().equals(mainPayConfig.getPaySubType())) {
            fscPayConfigOldPo.setPayUserId(fscUmcOrgBo.getUserId());
        }
        // 以父配置ID+业务类型+子类+子类型+机构ID（个人时再加用户ID）获取结果
        fscPayConfigOldPo = fscPayConfigMapper.getModelBy(fscPayConfigOldPo);
        // With no matching child yet, a new DEF row is inserted; no credit control runs on this
        // path.
        if (fscPayConfigOldPo == null) {
            // 如果为空新增
            insertDefaultPayConfig(reqBo.getOpeType(), mainPayConfig, fscUmcOrgBo);
        } else {
            // 如果非空为组织则不管，否则更新
            if (FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigOldPo.getPayConfigType())) {
                return FscRu.success(FscPayConfigSaveBusiRspBO.class);
            }
            // 更新默认配置
            updateDefaultPayConfig(reqBo.getOpeType(), fscPayConfigOldPo, mainPayConfig, fscUmcOrgBo);
            // fscPayConfigOldPo still holds the values read before the update. Credit control
            // therefore runs when either the main pay type or the child's previous pay type is ZQ
            // or XY, which covers a switch into or out of those types.
            if (FscPayConfigPayType.ZQ.getCode().equals(mainPayConfig.getPayType()) || FscPayConfigPayType.XY.getCode().equals(mainPayConfig.getPayType())
                    || FscPayConfigPayType.ZQ.getCode().equals(fscPayConfigOldPo.getPayType()) || FscPayConfigPayType.XY.getCode().equals(fscPayConfigOldPo.getPayType())) {
                // 更新后处理管控状态
                dealCreditControl(fscPayConfigOldPo.getPayConfigId());
            }
        }
        return FscRu.success(FscPayConfigSaveBusiRspBO.class);
    }

    /**
     * Applies overdue figures to one configuration. A missing id returns a success response whose
     * description records the problem, rather than throwing.
     */
    @Override
    public FscPayConfigUpdateOverdueBusiRspBO dealPayConfigUpdateOverdue(FscPayConfigUpdateOverdueBusiReqBO reqBo) {
        FscPayConfigUpdateOverdueBusiRspBO rspBo = FscRu.success(FscPayConfigUpdateOverdueBusiRspBO.class);
        if (reqBo.getPayConfigId() == null) {
            rspBo.setRespDesc("更新逾期金额失败，支付配置ID或者被更新项为空" + reqBo.getPayConfigId());
            return rspBo;
        }
        // 变更原因为3时，按照支付配置id直接覆盖逾期数据
        if ("3".equals(reqBo.getChangeReason())) {
            // Reason 3 writes the three figures exactly as given and skips the previous-amount
            // bookkeeping below, so the extension record is not touched.
            FscPayConfigPO fscPayConfigUpdate = new FscPayConfigPO();
            fscPayConfigUpdate.setPayConfigId(reqBo.getPayConfigId());
            fscPayConfigUpdate.setCurrentOverdueAmount(reqBo.getOverdueAmount());
            fscPayConfigUpdate.setCurrentOverdueIndex(reqBo.getOverdueIndex());
            fscPayConfigUpdate.setCurrentPenaltyAmount(reqBo.getPenaltyAmount());
            int count = fscPayConfigMapper.updateById(fscPayConfigUpdate);
            rspBo.setRespDesc("更新[" + reqBo.getPayConfigId() + "]逾期金额指数违约金完成，更新count：" + count);
            return rspBo;
        }
        // 三者中任一不为零才更新
        boolean isUpdate = false;
        // compareTo ignores scale, so 0.00 counts as zero. When all three figures are zero,
        // nothing is read or written and the response keeps its default description.
        if (reqBo.getOverdueAmount().compareTo(BigDecimal.ZERO) != 0) {
            isUpdate = true;
        } else if (reqBo.getPenaltyAmount().compareTo(BigDecimal.ZERO) != 0) {
            isUpdate = true;
        } else if (reqBo.getOverdueIndex().compareTo(BigDecimal.ZERO) != 0) {
            isUpdate = true;
        }
        // When any figure is non-zero, the overdue amount is reduced to its change since the last
        // call before updateOverdueAmount runs. Penalty amount and index go through as received,
        // and the second argument of that call is passed as null.
        if (isUpdate) {
            // 判断是否存在变化
            BigDecimal overdueAmount = reqBo.getOverdueAmount();
            // 获取上次金额
            FscOrdExtMapPO fscOrdExtMapPo = new FscOrdExtMapPO();
            // The previous amount is keyed by inspection id, order id, the overdue object type and
            // the field code overdueAmount.
            fscOrdExtMapPo.setObjId(reqBo.getInspectionId());
            fscOrdExtMapPo.setOrderId(reqBo.getOrderId());
            fscOrdExtMapPo.setObjType(FscConstants.FscOrdExtMapType.OVERDUE_TYPE);
            fscOrdExtMapPo.setFieldCode("overdueAmount");
            FscOrdExtMapPO modelBy = fscOrdExtMapMapper.getModelBy(fscOrdExtMapPo);
            if (modelBy != null && modelBy.getFieldValue() != null) {
                BigDecimal oldOverdueAmount = new BigDecimal(modelBy.getFieldValue());
                rspBo.setOldOverdueAmount(oldOverdueAmount);
                // 两次差距做差来判断
                overdueAmount = overdueAmount.subtract(oldOverdueAmount);
                // 更新并存储
                FscOrdExtMapPO fscOrdExtMapUpdate = new FscOrdExtMapPO();
                fscOrdExtMapUpdate.setId(modelBy.getId());
                // The stored value is always the full current amount, not the difference, written
                // at scale 6 half-up, so 500 becomes 500.000000 and the next call compares against
                // it.
                fscOrdExtMapUpdate.setFieldValue(reqBo.getOverdueAmount().setScale(6, RoundingMode.HALF_UP).toPlainString());
                int count = fscOrdExtMapMapper.updateById(fscOrdExtMapUpdate);
                log.info("更新扩展表count：{}", count);
            } else {
                // First report for this key: the whole amount counts as new, the old amount echoed
                // back equals the current one, and the current amount is stored for next time.
                rspBo.setOldOverdueAmount(reqBo.getOverdueAmount());
                // 没查询到，新建
                fscOrdExtMapPo.setFieldName("逾期金额更新上次逾期金额");
                // A null amount is stored as 0, so a later call subtracts from zero instead of
                // failing to parse the stored text.
                fscOrdExtMapPo.setFieldValue(Optional.ofNullable(reqBo.getOverdueAmount()).orElse(BigDecimal.ZERO).toPlainString());
                // The new extension record reuses the query object, so its keys match exactly what
                // the next lookup searches for.
                fscOrdExtMapPo.setId(Sequence.getInstance().nextId());
                fscOrdExtMapMapper.insert(fscOrdExtMapPo);
            }
            // 按照paycfgid作为过滤条件更新支付配置
            int count = fscPayConfigMapper.updateOverdueAmount(reqBo.getPayConfigId(), null, overdueAmount, reqBo.getPenaltyAmount(), reqBo.getOverdueIndex());
            rspBo.setRespDesc("更新逾期金额完成，更新count：" + count);
        }
        return rspBo;
    }

    /**
     * Makes a main configuration effective by setting EFFECT and storing how many EXT_ORG, EXT_AGR
     * and EXT_CONN children it has. Only the fields set here are placed on the update object.
     */
    @Override
    public FscPayConfigSaveBusiRspBO dealPayConfigUpdateStatus(FscPayConfigUpdateStatusBusiReqBO reqBo) {
        FscPayConfigSaveBusiRspBO rspBo = FscRu.success(FscPayConfigSaveBusiRspBO.class);

        FscPayConfigPO fscPayConfigUpdate = new FscPayConfigPO();
        // 设置主配置id 和 状态生效
        fscPayConfigUpdate.setPayConfigId(reqBo.getMainPayConfigId());
        fscPayConfigUpdate.setStatus(FscPayConfigStatus.EFFECT.getCode());

        // 分组查询异常组织 异常协议 异常合同
        int exceptionOrgNum = getExceptionNum(reqBo.getMainPayConfigId(), FscPayConfigType.EXT_ORG.getCode());
        fscPayConfigUpdate.setExceptionOrgNum(exceptionOrgNum);

        int exceptionAgrNum = getExceptionNum(reqBo.getMainPayConfigId(), FscPayConfigType.EXT_AGR.getCode());
        fscPayConfigUpdate.setExceptionAgrNum(exceptionAgrNum);

        int exceptionConnNum = getExceptionNum(reqBo.getMainPayConfigId(), FscPayConfigType.EXT_CONN.getCode());
        fscPayConfigUpdate.setExceptionConnNum(exceptionConnNum);

        // Any exception child switches the allow-exception flag on; for example 2 organisations, 0
        // agreements and 1 contract give 3. With all three at zero the flag is not set on the
        // update object at all.
        if ((exceptionOrgNum + exceptionAgrNum + exceptionConnNum) > 0) {
            // 存在异常则设置为允许例外
            fscPayConfigUpdate.setPayAllowExceptionFlag(YesOrNo.YES.getCode());
        }
        int count = fscPayConfigMapper.updateById(fscPayConfigUpdate);
        if (count > 1) {
            throw new PfscExtBusinessException("18000", "更新主配置生效异常");
        }
        // The id echoed back is the one from the request, not one read from the database.
        rspBo.setPayConfigId(fscPayConfigUpdate.getPayConfigId());
        return rspBo;
    }

    /**
     * Counts child rows under payConfigId that have the given config type, using getCheckBy with
     * the parent id and type as filter.
     */
    private Integer getExceptionNum(Long payConfigId, String payConfigType) {
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setParentConfigId(payConfigId);
        fscPayConfigQry.setPayConfigType(payConfigType);
        return fscPayConfigMapper.getCheckBy(fscPayConfigQry);
    }

    // 处理管控状态
    private void dealCreditControl(Long payConfigId) {
        // Delegates recomputation to the credit-control service for one configuration. A failed
        // response becomes an exception carrying that response's code and description, so the
        // caller's flow stops there.
        FscCreditControlBusiReqBO reqBo = new FscCreditControlBusiReqBO();
        reqBo.setPayConfigId(payConfigId);
        FscCreditControlBusiRspBO rspBo = fscCreditControlBusiService.dealCreditControl(reqBo);
        if (FscRu.isFailed(rspBo.getRespCode())) {
            throw new PfscExtBusinessException(rspBo.getRespCode(), "更新授信管控状态异常：" + rspBo.getRespDesc());
        }
    }

    /**
     * 增加多条渠道配置
     *
     * @param payConfigChannels
     * @return
     */
    private List<FscPayConfigChannelPO> addPayConfigChannels(List<FscPayConfigChannelBO> payConfigChannels, Long payConfigId, String payConfigType) {
        // Each channel gets its own sequence id, the parent id and type, and a fresh timestamp. A
        // null or empty input writes nothing and returns an empty list, which makes addLog skip
        // channel history.
        List<FscPayConfigChannelPO> payConfigChannelPos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(payConfigChannels)) {
            for (FscPayConfigChannelBO channelBo : payConfigChannels) {
                FscPayConfigChannelPO po = new FscPayConfigChannelPO();
                po.setPayConfigChannelId(Sequence.getInstance().nextId());
                po.setPayConfigId(payConfigId);
                po.setPayConfigType(payConfigType);
                po.setPayChannels(channelBo.getPayChannels());
                po.setPayMethod(channelBo.getPayMethod());
                po.setCreateTime(new Date());
                po.setRemark(channelBo.getRemark());
                payConfigChannelPos.add(po);
            }
            // All channel rows go in with one batch insert after the loop, so the list must be
            // complete before the call.
            fscPayConfigChannelMapper.insertBatch(payConfigChannelPos);
        }
        return payConfigChannelPos;
    }

    /**
     * Writes the audit trail for a new main configuration: a log row, a history snapshot of the
     * main row, one history row per channel, and a log detail that links no earlier snapshot to
     * the new one. One timestamp is shared by all of them.
     */
    private void addLog(FscPayConfigSaveBusiReqBO reqBo, FscPayConfigPO fscPayConfigInsert, List<FscPayConfigChannelPO> payConfigChannels) {
        Date nowTime = new Date();
        // 增加日志
        FscPayConfigLogPO fscPayConfigLogPo = new FscPayConfigLogPO();
        // The log id is drawn first because the snapshot and the log detail both reference it.
        fscPayConfigLogPo.setPayLogId(Sequence.getInstance().nextId());
        fscPayConfigLogPo.setVersionNo(fscPayConfigInsert.getVersionNo());
        fscPayConfigLogPo.setPayLogFlag("1");
        fscPayConfigLogPo.setPayBusiType(fscPayConfigInsert.getPayBusiType());
        fscPayConfigLogPo.setPaySubClass(fscPayConfigInsert.getPaySubClass());
        fscPayConfigLogPo.setPaySubType(fscPayConfigInsert.getPaySubType());
        fscPayConfigLogPo.setPayConfigMode(fscPayConfigInsert.getPayConfigMode());
        // The log marks the main part as changed and the organisation, agreement and contract
        // parts as unchanged, since only a main row is being added.
        fscPayConfigLogPo.setExceptionMain(YesOrNo.YES.getCode());
        fscPayConfigLogPo.setExceptionOrg(YesOrNo.NO.getCode());
        fscPayConfigLogPo.setExceptionAgr(YesOrNo.NO.getCode());
        fscPayConfigLogPo.setExceptionConn(YesOrNo.NO.getCode());
        fscPayConfigLogPo.setCreateTime(nowTime);
        fscPayConfigLogPo.setCreateUserId(reqBo.getUserId());
        fscPayConfigLogPo.setCreateUserName(reqBo.getName());
        // 增加日志主表
        fscPayConfigLogMapper.insert(fscPayConfigLogPo);

        // 复制一份给new
        FscPayConfigHisPO fscPayConfigHisPo = new FscPayConfigHisPO();
        // 初始化数据
        initFscPayConfigHisPo(fscPayConfigInsert, fscPayConfigHisPo);
        fscPayConfigHisPo.setPayConfigHisId(Sequence.getInstance().nextId());
        fscPayConfigHisPo.setPayLogId(fscPayConfigLogPo.getPayLogId());
        fscPayConfigHisPo.setPayLogFlag(FscPayConfigPayLogFlag.ADD.getCode());
        fscPayConfigHisMapper.insert(fscPayConfigHisPo);

        // 记录配置渠道历史
        if (!CollectionUtils.isEmpty(payConfigChannels)) {
            List<FscPayConfigChannelHisPO> channelHisList = new ArrayList<>();
            for (FscPayConfigChannelPO payConfigChannel : payConfigChannels) {
                FscPayConfigChannelHisPO his = new FscPayConfigChannelHisPO();
                his.setPayConfigChannelHisId(Sequence.getInstance().nextId());
                // Channel history hangs off the snapshot id, not the log id, so the snapshot id
                // must be assigned before this loop.
                his.setPayConfigHisId(fscPayConfigHisPo.getPayConfigHisId());
                his.setPayConfigChannelId(payConfigChannel.getPayConfigChannelId());
                his.setPayConfigId(payConfigChannel.getPayConfigId());
                his.setPayConfigType(payConfigChannel.getPayConfigType());
                his.setPayChannels(payConfigChannel.getPayChannels());
                his.setPayMethod(payConfigChannel.getPayMethod());
                his.setCreateTime(payConfigChannel.getCreateTime());
                his.setRemark(payConfigChannel.getRemark());
                // Each history row keeps the channel's own create time and adds the history time
                // and user separately.
                his.setHisCreateTime(nowTime);
                his.setHisCreateUserId(reqBo.getUserId());
                his.setHisCreateUserName(reqBo.getUsername());
                channelHisList.add(his);
            }
            fscPayConfigChannelHisMapper.insertBatch(channelHisList);
        }

        FscPayConfigLogDetailPO fscPayConfigLogDetailInsert = new FscPayConfigLogDetailPO();
        fscPayConfigLogDetailInsert.setPayLogDetailId(Sequence.getInstance().nextId());
        fscPayConfigLogDetailInsert.setPayLogId(fscPayConfigLogPo.getPayLogId());
        fscPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.ADD.getCode());
        fscPayConfigLogDetailInsert.setPayConfigType(FscPayConfigType.MAIN.getCode());
        // An old snapshot id of 0 is written because a newly added configuration has no earlier
        // snapshot.
        fscPayConfigLogDetailInsert.setPayConfigHisOldId(0L);
        fscPayConfigLogDetailInsert.setPayConfigHisNewId(fscPayConfigHisPo.getPayConfigHisId());
        fscPayConfigLogDetailInsert.setChangeFieldCollection(getChangeField(null, fscPayConfigHisPo));
        fscPayConfigLogDetailInsert.setCreateTime(nowTime);
        fscPayConfigLogDetailInsert.setCreateUserId(reqBo.getUserId());
        fscPayConfigLogDetailInsert.setCreateUserName(reqBo.getUsername());
        // 增加日志明细
        fscPayConfigLogDetailMapper.insert(fscPayConfigLogDetailInsert);
    }

    /**
     * Copies a configuration into a history snapshot, carrying only the fields that apply: ratios
     * for YF_RATIO, credit and overdue figures for ZQ or XY, organisation fields for EXT_ORG,
     * agreement fields for EXT_AGR and contract fields for EXT_CONN. Fields outside those branches
     * stay unset on the snapshot.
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
        // 预付比例存在
        if (FscPayConfigPayType.YF_RATIO.getCode().equals(sourcePo.getPayType())) {
            targetPo.setDownPaymentRatio(sourcePo.getDownPaymentRatio());
            targetPo.setCheckPaymentRatio(sourcePo.getCheckPaymentRatio());
        }
        // 如果是含有授信的配置
        if (FscPayConfigPayType.XY.getCode().equals(sourcePo.getPayType()) || FscPayConfigPayType.ZQ.getCode().equals(sourcePo.getPayType())) {
            // 如果非代维
            if (!FscPayConfigBusiType.AGR_DW.getCode().equals(sourcePo.getPayBusiType())) {
                targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
                targetPo.setPaymentDays(sourcePo.getPaymentDays());
                targetPo.setDelayDays(sourcePo.getDelayDays());
            }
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
        // 如果是组织则将单位信息拷贝上
        if (FscPayConfigType.EXT_ORG.getCode().equals(sourcePo.getPayConfigType())) {
            targetPo.setPayOrgId(sourcePo.getPayOrgId());
            targetPo.setPayOrgName(sourcePo.getPayOrgName());
            targetPo.setPayOrgPath(sourcePo.getPayOrgPath());
            targetPo.setPayUserId(sourcePo.getPayUserId());
            targetPo.setPayUserName(sourcePo.getPayUserName());
        }
        // 如果是协议则赋值信息
        if (FscPayConfigType.EXT_AGR.getCode().equals(sourcePo.getPayConfigType())) {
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
        // 如果是合同，则赋值信息
        if (FscPayConfigType.EXT_CONN.getCode().equals(sourcePo.getPayConfigType())) {
            targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
            targetPo.setPaymentDays(sourcePo.getPaymentDays());
            targetPo.setDelayDays(sourcePo.getDelayDays());
            targetPo.setPayContractName(sourcePo.getPayContractName());
            targetPo.setPayContractNo(sourcePo.getPayContractNo());
            targetPo.setPayContractId(sourcePo.getPayContractId());
            targetPo.setPayContractSignOrgId(sourcePo.getPayContractSignOrgId());
            targetPo.setPayContractSignOrgName(sourcePo.getPayContractSignOrgName());
        }
        // Audit, remark, status and delete fields are copied for every configuration, whatever its
        // pay type or config type.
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

    private String getChangeField(FscPayConfigHisPO fscPayConfigHisOld, FscPayConfigHisPO fscPayConfigHisNew) {
        List<String> changeField = new ArrayList<>();
        return JSON.toJSONString(changeField);
    }

    /**
     * Rebuilds a default child row from the main row and writes it over the existing child's id.
     * All main properties are copied first. Identity, organisation, exception counts, used amount,
     * control state and creation stamps are then taken from the child or the organisation, so main
     * values do not overwrite them.
     */
    private void updateDefaultPayConfig(String operationType, FscPayConfigPO oldPo, FscPayConfigPO fscPayConfigMainPo, FscUmcEnterpriseOrgBO fscUmcEnterpriseOrgBo) {
        FscPayConfigPO fscPayConfigDefaultUpdatePo = new FscPayConfigPO();
        BeanUtils.copyProperties(fscPayConfigMainPo, fscPayConfigDefaultUpdatePo);
        // The child keeps its own id and points back to the main row as parent; without this the
        // copy would carry the main row's id and parent.
        fscPayConfigDefaultUpdatePo.setPayConfigId(oldPo.getPayConfigId());
        fscPayConfigDefaultUpdatePo.setParentConfigId(fscPayConfigMainPo.getPayConfigId());
        // 存在默认配置
        String payConfigType = Optional.ofNullable(oldPo.getPayConfigType()).orElse(FscPayConfigType.DEF.getCode());
        fscPayConfigDefaultUpdatePo.setPayConfigType(payConfigType);
        // 一下信息配置成当前的信息
        fscPayConfigDefaultUpdatePo.setPayOrgId(fscUmcEnterpriseOrgBo.getOrgId());
        fscPayConfigDefaultUpdatePo.setPayOrgName(fscUmcEnterpriseOrgBo.getOrgName());
        fscPayConfigDefaultUpdatePo.setPayOrgPath(fscUmcEnterpriseOrgBo.getOrgTreePath());
        fscPayConfigDefaultUpdatePo.setPayUserId(fscUmcEnterpriseOrgBo.getUserId());
        fscPayConfigDefaultUpdatePo.setPayUserName(fscUmcEnterpriseOrgBo.getUsername());
        // Exception flag and counts stay those of the child, because they describe its own
        // children, not the main row's.
        fscPayConfigDefaultUpdatePo.setPayAllowExceptionFlag(oldPo.getPayAllowExceptionFlag());
        fscPayConfigDefaultUpdatePo.setExceptionOrgNum(oldPo.getExceptionOrgNum());
        fscPayConfigDefaultUpdatePo.setExceptionAgrNum(oldPo.getExceptionAgrNum());
        fscPayConfigDefaultUpdatePo.setExceptionConnNum(oldPo.getExceptionConnNum());

        // ZQ or XY main rows force the period flag to YES; otherwise the child's own flag is kept
        // rather than the main's.
        if (FscPayConfigPayType.ZQ.getCode().equals(fscPayConfigMainPo.getPayType()) || FscPayConfigPayType.XY.getCode().equals(fscPayConfigMainPo.getPayType())) {
            fscPayConfigDefaultUpdatePo.setPayUsedPeriodFlag(YesOrNo.YES.getCode());
        } else {
            fscPayConfigDefaultUpdatePo.setPayUsedPeriodFlag(oldPo.getPayUsedPeriodFlag());
        }

        // 处理一下金额部分 授信金额取主配置金融，如果为空取默认配置授信金额，如果为空取0
        BigDecimal creditAmount = Optional.ofNullable(fscPayConfigMainPo.getCreditAmount())
                .orElse(Optional.ofNullable(oldPo.getCreditAmount())
                        .orElse(BigDecimal.ZERO));
        fscPayConfigDefaultUpdatePo.setCreditAmount(creditAmount);
        // 已使用金融
        fscPayConfigDefaultUpdatePo.setUsedAmount(Optional.ofNullable(oldPo.getUsedAmount()).orElse(BigDecimal.ZERO));
        // Balance is recomputed, not copied: credit 1000 from the main row with 300 already used
        // on the child gives 700. If both credit amounts are null, credit becomes 0 and the
        // balance is 0 minus the used amount.
        BigDecimal balanceAmount = fscPayConfigDefaultUpdatePo.getCreditAmount().subtract(fscPayConfigDefaultUpdatePo.getUsedAmount());
        fscPayConfigDefaultUpdatePo.setBalanceAmount(balanceAmount);
        // 管控状态不改变，如果没有存在置为正常
        String controlStatus = Optional.ofNullable(oldPo.getCurrentOrgControlStatus()).orElse(FscPayConfigControlStatus.NORMAL.getCode());
        fscPayConfigDefaultUpdatePo.setCurrentOrgControlStatus(controlStatus);
        // Tags and current overdue figures are taken from the child, so a refresh does not reset
        // accumulated overdue state.
        fscPayConfigDefaultUpdatePo.setCurrentOrgControlTag(oldPo.getCurrentOrgControlTag());
        fscPayConfigDefaultUpdatePo.setCurrentOrgWarningTag(oldPo.getCurrentOrgWarningTag());
        fscPayConfigDefaultUpdatePo.setCurrentOverdueRatio(oldPo.getCurrentOverdueRatio());
        fscPayConfigDefaultUpdatePo.setCurrentOverdueAmount(oldPo.getCurrentOverdueAmount());
        fscPayConfigDefaultUpdatePo.setCurrentPenaltyAmount(oldPo.getCurrentPenaltyAmount());
        fscPayConfigDefaultUpdatePo.setCurrentOverdueIndex(oldPo.getCurrentOverdueIndex());
        fscPayConfigDefaultUpdatePo.setCreateTime(oldPo.getCreateTime());
        fscPayConfigDefaultUpdatePo.setCreateUserId(oldPo.getCreateUserId());
        fscPayConfigDefaultUpdatePo.setCreateUserName(oldPo.getCreateUserName());
        // Operation type 1 stamps the main row's create time and user as the update, and 2 stamps
        // its update fields. Any other value leaves the update fields as copied from the main row.
        if ("1".equals(operationType)) {
            fscPayConfigDefaultUpdatePo.setUpdateTime(fscPayConfigMainPo.getCreateTime());
            fscPayConfigDefaultUpdatePo.setUpdateUserId(fscPayConfigMainPo.getCreateUserId());
            fscPayConfigDefaultUpdatePo.setUpdateUserName(fscPayConfigMainPo.getCreateUserName());
        } else if ("2".equals(operationType)) {
            fscPayConfigDefaultUpdatePo.setUpdateTime(fscPayConfigMainPo.getUpdateTime());
            fscPayConfigDefaultUpdatePo.setUpdateUserId(fscPayConfigMainPo.getUpdateUserId());
            fscPayConfigDefaultUpdatePo.setUpdateUserName(fscPayConfigMainPo.getUpdateUserName());
        }

        // The child is always written as not deleted, whatever the main row's delete flag.
        fscPayConfigDefaultUpdatePo.setDeleteFlag(YesOrNo.NO.getCode());
        fscPayConfigMapper.updateById(fscPayConfigDefaultUpdatePo);
    }

    /**
     * 新增默认配置
     *
     * @param fscPayConfigMainPo
     * @param fscUmcEnterpriseOrgBo
     * @return
     */
    private FscPayConfigPO insertDefaultPayConfig(String operationType, FscPayConfigPO fscPayConfigMainPo, FscUmcEnterpriseOrgBO fscUmcEnterpriseOrgBo) {
        // Builds a DEF child from the main row with zero exception counts, the allow-exception
        // flag off, NORMAL control status and empty tag lists. The new row keeps the main row's
        // version number, status and delete flag.
        FscPayConfigPO fscPayConfigInsert = new FscPayConfigPO();
        fscPayConfigInsert.setPayConfigId(Sequence.getInstance().nextId());
        fscPayConfigInsert.setParentConfigId(fscPayConfigMainPo.getPayConfigId());
        fscPayConfigInsert.setVersionNo(fscPayConfigMainPo.getVersionNo());
        fscPayConfigInsert.setPayBusiType(fscPayConfigMainPo.getPayBusiType());
        fscPayConfigInsert.setPaySubClass(fscPayConfigMainPo.getPaySubClass());
        fscPayConfigInsert.setPaySubType(fscPayConfigMainPo.getPaySubType());
        fscPayConfigInsert.setPayConfigMode(fscPayConfigMainPo.getPayConfigMode());
        fscPayConfigInsert.setPayConfigType(FscPayConfigType.DEF.getCode());
        fscPayConfigInsert.setPayUsedPeriodFlag(fscPayConfigMainPo.getPayUsedPeriodFlag());

        // ZQ or XY turns the period flag on even when the main row had it off.
        if (FscPayConfigPayType.ZQ.getCode().equals(fscPayConfigMainPo.getPayType()) || FscPayConfigPayType.XY.getCode().equals(fscPayConfigMainPo.getPayType())) {
            fscPayConfigInsert.setPayUsedPeriodFlag(YesOrNo.YES.getCode());
        }
        fscPayConfigInsert.setPayOrgId(fscUmcEnterpriseOrgBo.getOrgId());
        fscPayConfigInsert.setPayOrgName(fscUmcEnterpriseOrgBo.getOrgName());
        fscPayConfigInsert.setPayOrgPath(fscUmcEnterpriseOrgBo.getOrgTreePath());
        fscPayConfigInsert.setPayUserId(fscUmcEnterpriseOrgBo.getUserId());
        fscPayConfigInsert.setPayUserName(fscUmcEnterpriseOrgBo.getUsername());
        fscPayConfigInsert.setPayAllowExceptionFlag(YesOrNo.NO.getCode());
        fscPayConfigInsert.setExceptionOrgNum(0);
        fscPayConfigInsert.setExceptionAgrNum(0);
        fscPayConfigInsert.setExceptionConnNum(0);

        fscPayConfigInsert.setPayType(fscPayConfigMainPo.getPayType());

        fscPayConfigInsert.setDownPaymentRatio(fscPayConfigMainPo.getDownPaymentRatio());
        fscPayConfigInsert.setCheckPaymentRatio(fscPayConfigMainPo.getCheckPaymentRatio());

        fscPayConfigInsert.setPayNodeRule(fscPayConfigMainPo.getPayNodeRule());
        fscPayConfigInsert.setPaymentDays(fscPayConfigMainPo.getPaymentDays());
        fscPayConfigInsert.setDelayDays(fscPayConfigMainPo.getDelayDays());

        fscPayConfigInsert.setCreditAmount(fscPayConfigMainPo.getCreditAmount());
        fscPayConfigInsert.setUsedAmount(fscPayConfigMainPo.getUsedAmount());
        fscPayConfigInsert.setBalanceAmount(fscPayConfigMainPo.getBalanceAmount());
        // With a credit amount present, used defaults to 0 and the balance is recomputed: credit
        // 500 with used null gives used 0 and balance 500. Without a credit amount, the main row's
        // used and balance are copied as they are.
        if (fscPayConfigMainPo.getCreditAmount() != null) {
            fscPayConfigInsert.setUsedAmount(Optional.ofNullable(fscPayConfigMainPo.getUsedAmount()).orElse(BigDecimal.ZERO));
            fscPayConfigInsert.setBalanceAmount(fscPayConfigInsert.getCreditAmount().subtract(fscPayConfigInsert.getUsedAmount()));
        }

        fscPayConfigInsert.setUsedWarningAmount(fscPayConfigMainPo.getUsedWarningAmount());
        fscPayConfigInsert.setOverdueStartAmount(fscPayConfigMainPo.getOverdueStartAmount());
        fscPayConfigInsert.setOverdueWarningRatio(fscPayConfigMainPo.getOverdueWarningRatio());
        fscPayConfigInsert.setOverdueControlRatio(fscPayConfigMainPo.getOverdueControlRatio());
        fscPayConfigInsert.setOverdueRecoveryRatio(fscPayConfigMainPo.getOverdueRecoveryRatio());
        fscPayConfigInsert.setOverdueIndexRatio(fscPayConfigMainPo.getOverdueIndexRatio());
        fscPayConfigInsert.setOverdueWarningIndex(fscPayConfigMainPo.getOverdueWarningIndex());
        fscPayConfigInsert.setOverdueControlIndex(fscPayConfigMainPo.getOverdueControlIndex());
        fscPayConfigInsert.setOverdueRecoveryIndex(fscPayConfigMainPo.getOverdueRecoveryIndex());

        fscPayConfigInsert.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
        // Tags are stored as the JSON text of an empty list, "[]", whereas a new main row leaves
        // them null.
        fscPayConfigInsert.setCurrentOrgControlTag(JSON.toJSONString(new ArrayList<>()));
        fscPayConfigInsert.setCurrentOrgWarningTag(JSON.toJSONString(new ArrayList<>()));
        fscPayConfigInsert.setCurrentOverdueRatio(fscPayConfigMainPo.getCurrentOverdueRatio());
        fscPayConfigInsert.setCurrentOverdueAmount(fscPayConfigMainPo.getCurrentOverdueAmount());
        fscPayConfigInsert.setCurrentPenaltyAmount(fscPayConfigMainPo.getCurrentPenaltyAmount());
        fscPayConfigInsert.setCurrentOverdueIndex(fscPayConfigMainPo.getCurrentOverdueIndex());
        // Same operation-type rule as the update path, applied to the create fields; any other
        // value leaves them unset.
        if ("1".equals(operationType)) {
            fscPayConfigInsert.setCreateTime(fscPayConfigMainPo.getCreateTime());
            fscPayConfigInsert.setCreateUserId(fscPayConfigMainPo.getCreateUserId());
            fscPayConfigInsert.setCreateUserName(fscPayConfigMainPo.getCreateUserName());
        } else if ("2".equals(operationType)) {
            fscPayConfigInsert.setCreateTime(fscPayConfigMainPo.getUpdateTime());
            fscPayConfigInsert.setCreateUserId(fscPayConfigMainPo.getUpdateUserId());
            fscPayConfigInsert.setCreateUserName(fscPayConfigMainPo.getUpdateUserName());
        }

        fscPayConfigInsert.setRemark("");
        fscPayConfigInsert.setStatus(fscPayConfigMainPo.getStatus());
        fscPayConfigInsert.setDeleteFlag(fscPayConfigMainPo.getDeleteFlag());
        fscPayConfigMapper.insert(fscPayConfigInsert);

        return fscPayConfigInsert;
    }

    /**
     * 初始化插入数据
     *
     * @param reqBo
     * @return
     */
    private FscPayConfigPO initInsertData(FscPayConfigSaveBusiReqBO reqBo) {
        // Assembles the main row from the validated request. Organisation, agreement, contract and
        // current-overdue fields are explicitly null here; organisation fields are filled on the
        // default child rows instead.
        FscPayConfigPO fscPayConfigPo = new FscPayConfigPO();
        fscPayConfigPo.setPayConfigId(Sequence.getInstance().nextId());
        // 主配置的父配置ID为0
        fscPayConfigPo.setParentConfigId(0L);
        // 设置版本号 在满足四个条件获取最大+1
        fscPayConfigPo.setVersionNo(getMaxVersionNo(reqBo));
        fscPayConfigPo.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigPo.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigPo.setPaySubType(reqBo.getPaySubType());
        fscPayConfigPo.setPayConfigMode(reqBo.getPayConfigMode());
        fscPayConfigPo.setPayConfigType(FscPayConfigType.MAIN.getCode());
        // 账期或授信占用账期，其余默认不占用
        if (FscPayConfigPayType.ZQ.getCode().equals(reqBo.getPayType()) || FscPayConfigPayType.XY.getCode().equals(reqBo.getPayType())) {
            fscPayConfigPo.setPayUsedPeriodFlag(YesOrNo.YES.getCode());
        } else {
            fscPayConfigPo.setPayUsedPeriodFlag(YesOrNo.NO.getCode());
        }
        fscPayConfigPo.setPayOrgId(null);
        fscPayConfigPo.setPayOrgName(null);
        fscPayConfigPo.setPayOrgPath(null);
        fscPayConfigPo.setPayUserId(null);
        fscPayConfigPo.setPayUserName(null);
        fscPayConfigPo.setPayAllowExceptionFlag(YesOrNo.NO.getCode());
        fscPayConfigPo.setExceptionOrgNum(0);
        fscPayConfigPo.setExceptionAgrNum(0);
        fscPayConfigPo.setExceptionConnNum(0);

        fscPayConfigPo.setPayType(reqBo.getPayType());

        fscPayConfigPo.setDownPaymentRatio(reqBo.getDownPaymentRatio());
        fscPayConfigPo.setCheckPaymentRatio(reqBo.getCheckPaymentRatio());

        fscPayConfigPo.setPayNodeRule(reqBo.getPayNodeRule());
        fscPayConfigPo.setPaymentDays(reqBo.getPaymentDays());
        fscPayConfigPo.setDelayDays(reqBo.getDelayDays());

        fscPayConfigPo.setCreditAmount(reqBo.getCreditAmount());
        // Nothing is used yet, so the balance starts equal to the credit amount; for example 1000
        // credit gives 1000 balance. When no credit amount is sent, both stay null.
        fscPayConfigPo.setUsedAmount(BigDecimal.ZERO);
        fscPayConfigPo.setBalanceAmount(reqBo.getCreditAmount());

        fscPayConfigPo.setUsedWarningAmount(reqBo.getUsedWarningAmount());
        fscPayConfigPo.setOverdueStartAmount(reqBo.getOverdueStartAmount());
        fscPayConfigPo.setOverdueWarningRatio(reqBo.getOverdueWarningRatio());
        fscPayConfigPo.setOverdueControlRatio(reqBo.getOverdueControlRatio());
        fscPayConfigPo.setOverdueRecoveryRatio(reqBo.getOverdueRecoveryRatio());
        fscPayConfigPo.setOverdueIndexRatio(reqBo.getOverdueIndexRatio());
        fscPayConfigPo.setOverdueWarningIndex(reqBo.getOverdueWarningIndex());
        fscPayConfigPo.setOverdueControlIndex(reqBo.getOverdueControlIndex());
        fscPayConfigPo.setOverdueRecoveryIndex(reqBo.getOverdueRecoveryIndex());

        // 新增数据，当前组织状态正常
        fscPayConfigPo.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
        fscPayConfigPo.setCurrentOrgControlTag(null);
        fscPayConfigPo.setCurrentOrgWarningTag(null);
        fscPayConfigPo.setCurrentOverdueRatio(null);
        fscPayConfigPo.setCurrentOverdueAmount(null);
        fscPayConfigPo.setCurrentPenaltyAmount(null);
        fscPayConfigPo.setCurrentOverdueIndex(null);

        fscPayConfigPo.setPayAgrName(null);
        fscPayConfigPo.setPayAgrNo(null);
        fscPayConfigPo.setPayAgrId(null);
        fscPayConfigPo.setPayAgrEcpNo(null);
        fscPayConfigPo.setPayAgrOrgNo(null);
        fscPayConfigPo.setPayAgrSupName(null);
        fscPayConfigPo.setPayAgrSupId(null);
        fscPayConfigPo.setPayAgrProName(null);
        fscPayConfigPo.setPayAgrProId(null);

        fscPayConfigPo.setPayContractName(null);
        fscPayConfigPo.setPayContractNo(null);
        fscPayConfigPo.setPayContractId(null);
        fscPayConfigPo.setPayContractSignOrgId(null);
        fscPayConfigPo.setPayContractSignOrgName(null);

        // Create and update stamps carry the same user at creation, each taken from its own new
        // Date call.
        fscPayConfigPo.setCreateTime(new Date());
        fscPayConfigPo.setCreateUserId(reqBo.getUserId());
        fscPayConfigPo.setCreateUserName(reqBo.getName());
        fscPayConfigPo.setUpdateUserId(reqBo.getUserId());
        fscPayConfigPo.setUpdateUserName(reqBo.getName());
        fscPayConfigPo.setUpdateTime(new Date());
        fscPayConfigPo.setRemark("");
        // 默认为修改中，等待生效流程驱动
        fscPayConfigPo.setStatus(FscPayConfigStatus.UPDATING.getCode());
        fscPayConfigPo.setDeleteFlag(YesOrNo.NO.getCode());

        return fscPayConfigPo;
    }

    /**
     * 获取同业务类型、子类、子类型的主配置最大版本号并加一
     *
     * @param reqBo
     * @return
     */
    private Long getMaxVersionNo(FscPayConfigSaveBusiReqBO reqBo) {
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        fscPayConfigQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
        FscPayConfigPO modelBy = fscPayConfigMapper.getMaxVersionNo(fscPayConfigQry);
        return modelBy.getVersionNo() + 1;
    }

    /**
     * 参数校验
     *
     * @param reqBo
     */
    private void parameterVerification(FscPayConfigSaveBusiReqBO reqBo) {
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        // 参数校验
        ValUtil.isBlank(reqBo.getPayBusiType()).exception("入参[payBusiType]不能为空");
        // Each code is resolved through its enum's instance lookup; an unknown code resolves to
        // empty and is rejected on the next line.
        FscPayConfigBusiType busiType = FscPayConfigBusiType.instance(reqBo.getPayBusiType());
        ValUtil.isEmpty(busiType).exception("入参[payBusiType]错误值");

        ValUtil.isBlank(reqBo.getPaySubClass()).exception("入参[paySubClass]不能为空");
        FscPayConfigSubClass subClass = FscPayConfigSubClass.instance(reqBo.getPaySubClass());
        ValUtil.isEmpty(subClass).exception("入参[paySubClass]值错误");

        ValUtil.isBlank(reqBo.getPaySubType()).exception("入参[paySubType]不能为空");
        FscPayConfigSubType subType = FscPayConfigSubType.instance(reqBo.getPaySubType());
        ValUtil.isEmpty(subType).exception("入参[paySubType]不能为空");

        ValUtil.isBlank(reqBo.getPayType()).exception("入参[payType]不能为空");
        FscPayConfigPayType payType = FscPayConfigPayType.instance(reqBo.getPayType());
        ValUtil.isEmpty(payType).exception("入参[payType]错误值");

        List<String> combination = Arrays.asList("0010", "0012", "0110", "0112", "0103", "1011", "1103", "1111",
                "2011", "2111", "3012", "3112", "6013", "6103", "6113", "8010", "8012", "8103", "8110", "8112");

        // The four codes are joined in the order business type, sub-class, sub-type, pay type, and
        // the joined string must equal one list entry exactly.
        String reqComb = reqBo.getPayBusiType() + reqBo.getPaySubClass() + reqBo.getPaySubType() + reqBo.getPayType();
        if (!combination.contains(reqComb)) {
            log.error("组合值：{}", reqComb);
            throw new PfscExtBusinessException("18000", "错误编码：" + reqComb + ",请勿篡改入参值");
        }

        BigDecimal hundred = new BigDecimal("100");
        // 如果为预付比例
        if (FscPayConfigPayType.YF_RATIO.getCode().equals(reqBo.getPayType())) {
            // 如果为预付比例则判断两个数据同时存在
            ValUtil.isEmpty(reqBo.getDownPaymentRatio()).exception("入参[downPaymentRatio]不能为空");
            ValUtil.isEmpty(reqBo.getCheckPaymentRatio()).exception("入参[checkPaymentRatio]不能为空");
            // compareTo ignores scale, so 30 plus 70.00 passes while 30 plus 60 fails.
            if (reqBo.getDownPaymentRatio().add(reqBo.getCheckPaymentRatio()).compareTo(hundred) != 0) {
                throw new PfscExtBusinessException("18000", "预付款比例与验收款比例和不为100%");
            }
        } else if (FscPayConfigPayType.XY.getCode().equals(reqBo.getPayType())) {
            // Under XY only AGR_PT requires node rule and day counts; ZQ requires them for every
            // business type.
            if (FscPayConfigBusiType.AGR_PT.getCode().equals(reqBo.getPayBusiType())) {
                ValUtil.isEmpty(reqBo.getPayNodeRule()).exception("入参[payNodeRule]不能为空");
                ValUtil.isEmpty(reqBo.getPaymentDays()).exception("入参[paymentDays]不能为空");
                ValUtil.isEmpty(reqBo.getDelayDays()).exception("入参[delayDays]不能为空");
            }
            creditParameterVerification(reqBo);
        } else if (FscPayConfigPayType.ZQ.getCode().equals(reqBo.getPayType())) {
            ValUtil.isEmpty(reqBo.getPayNodeRule()).exception("入参[payNodeRule]不能为空");
            ValUtil.isEmpty(reqBo.getPaymentDays()).exception("入参[paymentDays]不能为空");
            ValUtil.isEmpty(reqBo.getDelayDays()).exception("入参[delayDays]不能为空");
            creditParameterVerification(reqBo);
        } else if (FscPayConfigPayType.YF_ALL.getCode().equals(reqBo.getPayType())) {
            // 全额预付：预付款比例100，验收款比例0
            reqBo.setDownPaymentRatio(hundred);
            reqBo.setCheckPaymentRatio(BigDecimal.ZERO);
        }
    }

    /**
     * 授信+账期 入参校验
     *
     * @param reqBo
     */
    private void creditParameterVerification(FscPayConfigSaveBusiReqBO reqBo) {
        // All ten credit and overdue thresholds must be present for ZQ and XY; their values and
        // how they relate to each other are not checked here.
        ValUtil.isEmpty(reqBo.getCreditAmount()).exception("入参[creditAmount]不能为空");
        ValUtil.isEmpty(reqBo.getUsedWarningAmount()).exception("入参[usedWarningAmount]不能为空");
        ValUtil.isEmpty(reqBo.getOverdueStartAmount()).exception("入参[overdueStartAmount]不能为空");
        ValUtil.isEmpty(reqBo.getOverdueWarningRatio()).exception("入参[overdueWarningRatio]不能为空");
        ValUtil.isEmpty(reqBo.getOverdueControlRatio()).exception("入参[overdueControlRatio]不能为空");
        ValUtil.isEmpty(reqBo.getOverdueRecoveryRatio()).exception("入参[overdueRecoveryRatio]不能为空");
        ValUtil.isEmpty(reqBo.getOverdueIndexRatio()).exception("入参[overdueIndexRatio]不能为空");
        ValUtil.isEmpty(reqBo.getOverdueWarningIndex()).exception("入参[overdueWarningIndex]不能为空");
        ValUtil.isEmpty(reqBo.getOverdueControlIndex()).exception("入参[overdueControlIndex]不能为空");
        ValUtil.isEmpty(reqBo.getOverdueRecoveryIndex()).exception("入参[overdueRecoveryIndex]不能为空");
    }
}
