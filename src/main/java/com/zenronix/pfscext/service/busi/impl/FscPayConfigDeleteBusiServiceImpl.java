/*
 * Deletes one payment configuration row and tidies up the rows that hang off it, choosing the work
 * by the row's config type. A main config is marked deleted after its org, agreement and contract
 * children are cleaned up. An org config is turned back into a default config that copies the
 * parent's payment terms. Agreement and contract configs are physically deleted, and a default
 * config is only marked deleted. The public entry loads the row, dispatches to a private handler,
 * and then recounts the parent's child exceptions; the handlers read the pre-change rows and
 * channels first and hand them to log writers that insert a header, history snapshots, channel
 * history and detail rows sharing one log id.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Sequence;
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
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscCreditControlBusiService;
import com.zenronix.pfscext.service.busi.FscPayConfigDeleteBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigDeleteBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigDeleteBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring bean whose collaborators are all field-injected; it keeps no per-request state, so every
 * value a deletion needs travels through method parameters, and one instance can serve concurrent
 * requests.
 */
@Service
public class FscPayConfigDeleteBusiServiceImpl implements FscPayConfigDeleteBusiService {

    /**
     * Used only to dump the loaded row as JSON when its config type matches none of the handled
     * types, just before the request is rejected.
     */
    private static final Logger log = LoggerFactory.getLogger(FscPayConfigDeleteBusiServiceImpl.class);
    /**
     * Mapper for the config table itself, used for the initial lookup, logical deletes through
     * updateById with the delete flag, physical deletes through deleteBy with type filters, batch
     * updates through updateBy, and the exception recount through getCheckBy.
     */
    @Resource
    private FscPayConfigMapper fscPayConfigMapper;
    /**
     * Channel rows are keyed by pay config id; they are read before any deletion so their old
     * content can be written to channel history, and for org configs they are then removed.
     */
    @Autowired
    private FscPayConfigChannelMapper fscPayConfigChannelMapper;
    /**
     * Receives exactly one log header per deletion; its generated payLogId is what every history
     * and detail row written afterwards points to, so the header must be inserted first.
     */
    @Resource
    private FscPayConfigLogMapper fscPayConfigLogMapper;
    /**
     * Holds before-images of config rows; each snapshot gets its own id, which channel history
     * rows and detail rows reference instead of the live config id.
     */
    @Resource
    private FscPayConfigHisMapper fscPayConfigHisMapper;
    @Resource
    private FscPayConfigChannelHisMapper fscPayConfigChannelHisMapper;
    /**
     * Detail rows pair the old snapshot id with a null new id and carry the DEL log flag, which is
     * how a removal is told apart from an edit in the log.
     */
    @Resource
    private FscPayConfigLogDetailMapper fscPayConfigLogDetailMapper;
    /**
     * Called only from the org reset path, and only when the restored default config uses a
     * payment period; a failed response code aborts the deletion by throwing with the service's
     * own code.
     */
    @Resource
    private FscCreditControlBusiService fscCreditControlBusiService;
    /**
     * Spring falls back to true when the property is absent, so main configs can be deleted unless
     * the property is explicitly set to false.
     */
    @Value("${FSC_PAY_CONFIG_DELETE_FLAG:true}")
    private boolean FSC_PAY_CONFIG_DELETE_FLAG;

    /**
     * 删除付款方式配置
     * <p>
     * 主配置：逻辑删除（DELETE_FLAG 置为是），其下组织配置恢复为默认配置，协议/合同配置直接删除
     * <p>
     * 组织配置：恢复为默认配置，其下协议/合同配置直接删除
     * <p>
     * 协议配置、合同配置：直接删除
     * <p>
     * 默认配置：逻辑删除
     * <p>
     * 非主配置删除后，重新统计上级配置的异常配置数量
     */
    @Override
    public FscPayConfigDeleteBusiRspBO dealPayConfigDelete(FscPayConfigDeleteBusiReqBO reqBo) {
        // The response is created in its success form up front and returned unchanged; every
        // failure path leaves by throwing PfscExtBusinessException, with code 18000 or the credit
        // service's code.
        FscPayConfigDeleteBusiRspBO rspBo = FscRu.success(FscPayConfigDeleteBusiRspBO.class);
        //查询当前配置
        FscPayConfigPO fscPayConfigPo = new FscPayConfigPO();
        fscPayConfigPo.setPayConfigId(reqBo.getPayConfigId());
        // Keyed only by the id from the request; the loaded row is kept as the before-image for
        // all later logging, so it must be read before any handler touches the table.
        fscPayConfigPo = fscPayConfigMapper.getModelBy(fscPayConfigPo);
        if (fscPayConfigPo == null) {
            throw new PfscExtBusinessException("18000", "查询配置为空");
        }
        // One timestamp for the whole request, so the row updates and every log, history and
        // detail row written for this deletion carry the same time and can be matched up.
        Date nowTime = new Date();
        if (FscPayConfigType.MAIN.getCode().equals(fscPayConfigPo.getPayConfigType())) {
            // 判断删除主配置开关是否打开
            if (!FSC_PAY_CONFIG_DELETE_FLAG) {
                throw new PfscExtBusinessException("18000", "主配置不允许删除");
            }
            //查询主配置下通道配置
            FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
            fscPayConfigChannelQry.setPayConfigId(fscPayConfigPo.getPayConfigId());
            // The main config's own channels are fetched but never deleted; they are passed on
            // only so addMainLog can store them as channel history.
            List<FscPayConfigChannelPO> payChannelList = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
            // 删除 主配置
            dealDeleteMainConfig(reqBo, fscPayConfigPo, payChannelList, nowTime);
        } else if (FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigPo.getPayConfigType())) {
            // Both null and 0 count as having no parent; the org handler needs a real parent
            // because it copies pay type and terms from it and fails if that row is gone.
            if (fscPayConfigPo.getParentConfigId() == null || 0 == fscPayConfigPo.getParentConfigId()) {
                throw new PfscExtBusinessException("18000", "支付配置的主配置ID为空");
            }
            // 组织配置恢复为默认配置
            dealDeleteExcOrgConfig(reqBo, fscPayConfigPo, nowTime);
        } else if (FscPayConfigType.EXT_AGR.getCode().equals(fscPayConfigPo.getPayConfigType())) {
            FscPayConfigPO fscPayConfigAgrConnDelete = new FscPayConfigPO();
            fscPayConfigAgrConnDelete.setPayConfigId(fscPayConfigPo.getPayConfigId());
            fscPayConfigAgrConnDelete.setPayConfigType(FscPayConfigType.EXT_AGR.getCode());
            // The delete condition carries the type as well as the id, so the row is removed only
            // while it is still an agreement config.
            fscPayConfigMapper.deleteBy(fscPayConfigAgrConnDelete);
            // 协议合同相关的记录日志
            addExcOrgAgrConnLog(reqBo, fscPayConfigPo, null, YesOrNo.NO.getCode(), YesOrNo.YES.getCode(), YesOrNo.NO.getCode(), nowTime);
        } else if (FscPayConfigType.EXT_CONN.getCode().equals(fscPayConfigPo.getPayConfigType())) {
            FscPayConfigPO fscPayConfigAgrConnDelete = new FscPayConfigPO();
            fscPayConfigAgrConnDelete.setPayConfigId(fscPayConfigPo.getPayConfigId());
            fscPayConfigAgrConnDelete.setPayConfigType(FscPayConfigType.EXT_CONN.getCode());
            // Same pattern as the agreement branch: id plus contract type must both match for the
            // physical delete.
            fscPayConfigMapper.deleteBy(fscPayConfigAgrConnDelete);
            // 合同相关的记录日志
            addExcOrgAgrConnLog(reqBo, fscPayConfigPo, null, YesOrNo.NO.getCode(), YesOrNo.NO.getCode(), YesOrNo.YES.getCode(), nowTime);
        } else if (FscPayConfigType.DEF.getCode().equals(fscPayConfigPo.getPayConfigType())) {
            FscPayConfigPO fscPayConfigDefDelete = new FscPayConfigPO();
            fscPayConfigDefDelete.setPayConfigId(fscPayConfigPo.getPayConfigId());
            fscPayConfigDefDelete.setDeleteFlag(YesOrNo.YES.getCode());
            fscPayConfigDefDelete.setUpdateTime(nowTime);
            fscPayConfigDefDelete.setUpdateUserId(reqBo.getUserId());
            fscPayConfigDefDelete.setUpdateUserName(reqBo.getName());
            // The update object sets only the id, the delete flag and the update stamp, so every
            // other column keeps its value; unlike the other branches no log, history or detail
            // rows are written for a default config.
            fscPayConfigMapper.updateById(fscPayConfigDefDelete);
        } else {
            log.error("支付配置信息：{}", JSON.toJSONString(fscPayConfigPo));
            // Any config type outside main, org, agreement, contract and default ends here, before
            // anything has been written.
            throw new PfscExtBusinessException("18000", "删除失败，配置类型异常");
        }
        // 删除成功之后，更新 上级配置的异常统计
        if (!FscPayConfigType.MAIN.getCode().equals(fscPayConfigPo.getPayConfigType()) && fscPayConfigPo.getParentConfigId() != null) {
            FscPayConfigPO fscPayConfigUpdate = new FscPayConfigPO();
            fscPayConfigUpdate.setPayConfigId(fscPayConfigPo.getParentConfigId());
            // Each of the three counts comes from getExceptionNum, that is, getCheckBy for
            // children of the parent with one config type; all three are stored on the parent
            // together with the derived flag.
            Integer exceptionOrgNum = getExceptionNum(fscPayConfigPo.getParentConfigId(), FscPayConfigType.EXT_ORG.getCode());
            fscPayConfigUpdate.setExceptionOrgNum(exceptionOrgNum);
            Integer exceptionAgrNum = getExceptionNum(fscPayConfigPo.getParentConfigId(), FscPayConfigType.EXT_AGR.getCode());
            fscPayConfigUpdate.setExceptionAgrNum(exceptionAgrNum);
            Integer exceptionConnNum = getExceptionNum(fscPayConfigPo.getParentConfigId(), FscPayConfigType.EXT_CONN.getCode());
            fscPayConfigUpdate.setExceptionConnNum(exceptionConnNum);
            // 更新上级配置，是否存在异常配置
            if (exceptionOrgNum + exceptionAgrNum + exceptionConnNum > 0) {
                fscPayConfigUpdate.setPayAllowExceptionFlag(YesOrNo.YES.getCode());
            } else {
                fscPayConfigUpdate.setPayAllowExceptionFlag(YesOrNo.NO.getCode());
            }
            fscPayConfigUpdate.setUpdateTime(nowTime);
            fscPayConfigUpdate.setUpdateUserId(reqBo.getUserId());
            fscPayConfigUpdate.setUpdateUserName(reqBo.getName());
            // The update object is keyed by the parent id, so this writes to the parent row, not
            // to the row that was just deleted or reset.
            fscPayConfigMapper.updateById(fscPayConfigUpdate);
        }
        return rspBo;
    }

    /**
     * Resets an org config to a default config under its parent. It loads the parent and snapshots
     * the org's channels, drops the org's agreement and contract children for FL, EC and AGR_PT
     * business types, and overwrites the row with the parent's terms. It then deletes the org's
     * channels, refreshes credit control when a period is used, and logs the old row. The passed
     * fscPayConfigPo is the row loaded before any change, so the log shows the org config as it
     * was.
     */
    private void dealDeleteExcOrgConfig(FscPayConfigDeleteBusiReqBO reqBo, FscPayConfigPO fscPayConfigPo, Date nowTime) {
        //查询当前配置的主配置信息
        FscPayConfigPO fscPayConfigMain = new FscPayConfigPO();
        fscPayConfigMain.setPayConfigId(fscPayConfigPo.getParentConfigId());
        // The parent row supplies the pay type and payment terms below; if it cannot be found the
        // request fails before any write.
        fscPayConfigMain = fscPayConfigMapper.getModelBy(fscPayConfigMain);
        if (fscPayConfigMain == null) {
            throw new PfscExtBusinessException("18000", "未查询到主配置信息");
        }
        //查询当前配置的支付通道
        FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
        fscPayConfigChannelQry.setPayConfigId(fscPayConfigPo.getPayConfigId());
        // Read before the channel delete near the end of this method, so the log can still store
        // the channels as history.
        List<FscPayConfigChannelPO> payChannelList = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
        // 判断当前配置的业务类型
        if (FscPayConfigBusiType.FL.getCode().equals(fscPayConfigPo.getPayBusiType())
                || FscPayConfigBusiType.EC.getCode().equals(fscPayConfigPo.getPayBusiType())
                || FscPayConfigBusiType.AGR_PT.getCode().equals(fscPayConfigPo.getPayBusiType())) {
            // 删除所有合同关系配置 和 协议配置
            FscPayConfigPO fscPayConfigAgrConnDelete = new FscPayConfigPO();
            // Keyed by parent id plus the two child types, so every agreement and contract config
            // under this org is removed, with no filter on business type, subclass or subtype.
            fscPayConfigAgrConnDelete.setParentConfigId(fscPayConfigPo.getPayConfigId());
            fscPayConfigAgrConnDelete.setPayConfigTypeList(Arrays.asList(FscPayConfigType.EXT_AGR.getCode(), FscPayConfigType.EXT_CONN.getCode()));
            fscPayConfigMapper.deleteBy(fscPayConfigAgrConnDelete);
        }
        // 恢复组织基础信息
        FscPayConfigPO fscPayConfigOrgUpdate = new FscPayConfigPO();
        fscPayConfigOrgUpdate.setPayConfigId(fscPayConfigPo.getPayConfigId());
        // The row keeps its id but becomes a default config; all exception counts are zeroed and
        // the allow-exception flag cleared, since its agreement and contract children, if any,
        // were just deleted.
        fscPayConfigOrgUpdate.setPayConfigType(FscPayConfigType.DEF.getCode());
        fscPayConfigOrgUpdate.setExceptionOrgNum(0);
        fscPayConfigOrgUpdate.setExceptionAgrNum(0);
        fscPayConfigOrgUpdate.setExceptionConnNum(0);
        fscPayConfigOrgUpdate.setPayAllowExceptionFlag(YesOrNo.NO.getCode());
        fscPayConfigOrgUpdate.setPayType(fscPayConfigMain.getPayType());
        // The org's own period flag is only a starting value: XY and ZQ overwrite it with YES
        // below, while for the prepayment types it stays as it was and later decides whether
        // credit control runs.
        fscPayConfigOrgUpdate.setPayUsedPeriodFlag(fscPayConfigPo.getPayUsedPeriodFlag());
        // 付款方式
        if (FscPayConfigPayType.YF_RATIO.getCode().equals(fscPayConfigMain.getPayType())) {
            fscPayConfigOrgUpdate.setDownPaymentRatio(fscPayConfigMain.getDownPaymentRatio());
            fscPayConfigOrgUpdate.setCheckPaymentRatio(fscPayConfigMain.getCheckPaymentRatio());
        } else if (FscPayConfigPayType.XY.getCode().equals(fscPayConfigMain.getPayType())) {
            // For XY the node rule, payment days and delay days are copied only when the parent's
            // business type is AGR_PT; for other business types those fields stay unset on the
            // update object.
            if (FscPayConfigBusiType.AGR_PT.getCode().equals(fscPayConfigMain.getPayBusiType())) {
                fscPayConfigOrgUpdate.setPayNodeRule(fscPayConfigMain.getPayNodeRule());
                fscPayConfigOrgUpdate.setPaymentDays(fscPayConfigMain.getPaymentDays());
                fscPayConfigOrgUpdate.setDelayDays(fscPayConfigMain.getDelayDays());
            }
            fscPayConfigOrgUpdate.setPayUsedPeriodFlag(YesOrNo.YES.getCode());
            // The credit limit comes from the parent while the used amount stays this org's own; a
            // null on either side counts as zero before the subtraction.
            fscPayConfigOrgUpdate.setCreditAmount(Optional.ofNullable(fscPayConfigMain.getCreditAmount()).orElse(BigDecimal.ZERO));
            fscPayConfigOrgUpdate.setUsedAmount(Optional.ofNullable(fscPayConfigPo.getUsedAmount()).orElse(BigDecimal.ZERO));
            // Example: parent credit 10000 and org used 2500 give a balance of 7500; a parent with
            // no credit amount and an org with nothing used give 0 - 0 = 0.
            fscPayConfigOrgUpdate.setBalanceAmount(fscPayConfigOrgUpdate.getCreditAmount().subtract(fscPayConfigOrgUpdate.getUsedAmount()));
            fscPayConfigOrgUpdate.setUsedWarningAmount(fscPayConfigMain.getUsedWarningAmount());
            fscPayConfigOrgUpdate.setOverdueStartAmount(fscPayConfigMain.getOverdueStartAmount());
            fscPayConfigOrgUpdate.setOverdueWarningRatio(fscPayConfigMain.getOverdueWarningRatio());
            fscPayConfigOrgUpdate.setOverdueControlRatio(fscPayConfigMain.getOverdueControlRatio());
            fscPayConfigOrgUpdate.setOverdueRecoveryRatio(fscPayConfigMain.getOverdueRecoveryRatio());
            fscPayConfigOrgUpdate.setOverdueIndexRatio(fscPayConfigMain.getOverdueIndexRatio());
            fscPayConfigOrgUpdate.setOverdueWarningIndex(fscPayConfigMain.getOverdueWarningIndex());
            fscPayConfigOrgUpdate.setOverdueControlIndex(fscPayConfigMain.getOverdueControlIndex());
            fscPayConfigOrgUpdate.setOverdueRecoveryIndex(fscPayConfigMain.getOverdueRecoveryIndex());
        } else if (FscPayConfigPayType.ZQ.getCode().equals(fscPayConfigMain.getPayType())) {
            // ZQ copies the node rule and day fields unconditionally, unlike XY, and then takes
            // the same credit and overdue thresholds from the parent as the XY branch.
            fscPayConfigOrgUpdate.setPayNodeRule(fscPayConfigMain.getPayNodeRule());
            fscPayConfigOrgUpdate.setPaymentDays(fscPayConfigMain.getPaymentDays());
            fscPayConfigOrgUpdate.setDelayDays(fscPayConfigMain.getDelayDays());
            fscPayConfigOrgUpdate.setPayUsedPeriodFlag(YesOrNo.YES.getCode());
            fscPayConfigOrgUpdate.setCreditAmount(Optional.ofNullable(fscPayConfigMain.getCreditAmount()).orElse(BigDecimal.ZERO));
            fscPayConfigOrgUpdate.setUsedAmount(Optional.ofNullable(fscPayConfigPo.getUsedAmount()).orElse(BigDecimal.ZERO));
            fscPayConfigOrgUpdate.setBalanceAmount(fscPayConfigOrgUpdate.getCreditAmount().subtract(fscPayConfigOrgUpdate.getUsedAmount()));
            fscPayConfigOrgUpdate.setUsedWarningAmount(fscPayConfigMain.getUsedWarningAmount());
            fscPayConfigOrgUpdate.setOverdueStartAmount(fscPayConfigMain.getOverdueStartAmount());
            fscPayConfigOrgUpdate.setOverdueWarningRatio(fscPayConfigMain.getOverdueWarningRatio());
            fscPayConfigOrgUpdate.setOverdueControlRatio(fscPayConfigMain.getOverdueControlRatio());
            fscPayConfigOrgUpdate.setOverdueRecoveryRatio(fscPayConfigMain.getOverdueRecoveryRatio());
            fscPayConfigOrgUpdate.setOverdueIndexRatio(fscPayConfigMain.getOverdueIndexRatio());
            fscPayConfigOrgUpdate.setOverdueWarningIndex(fscPayConfigMain.getOverdueWarningIndex());
            fscPayConfigOrgUpdate.setOverdueControlIndex(fscPayConfigMain.getOverdueControlIndex());
            fscPayConfigOrgUpdate.setOverdueRecoveryIndex(fscPayConfigMain.getOverdueRecoveryIndex());
        } else if (FscPayConfigPayType.YF_ALL.getCode().equals(fscPayConfigMain.getPayType())) {
            // Full prepayment is stored as a 100 down-payment ratio and 0 at check, whatever
            // ratios the parent holds.
            fscPayConfigOrgUpdate.setDownPaymentRatio(new BigDecimal("100"));
            fscPayConfigOrgUpdate.setCheckPaymentRatio(BigDecimal.ZERO);
        }
        // The delete flag is written as NO explicitly, so the reset row is left active.
        fscPayConfigOrgUpdate.setDeleteFlag(YesOrNo.NO.getCode());
        fscPayConfigOrgUpdate.setUpdateTime(nowTime);
        fscPayConfigOrgUpdate.setUpdateUserId(reqBo.getUserId());
        fscPayConfigOrgUpdate.setUpdateUserName(reqBo.getUsername());
        fscPayConfigMapper.updateById(fscPayConfigOrgUpdate);
        // 删除 掉组织关联的付款通道
        FscPayConfigChannelPO fscPayConfigChannelDelete = new FscPayConfigChannelPO();
        fscPayConfigChannelDelete.setPayConfigId(fscPayConfigPo.getPayConfigId());
        // Removes every channel of this org after the row update; the list read earlier, not the
        // table, is what goes into channel history.
        fscPayConfigChannelMapper.deleteBy(fscPayConfigChannelDelete);
        // 使用账期时更新授信管控状态
        if (YesOrNo.YES.getCode().equals(fscPayConfigOrgUpdate.getPayUsedPeriodFlag())) {
            FscCreditControlBusiReqBO creditControlBusiReqBo = new FscCreditControlBusiReqBO();
            creditControlBusiReqBo.setPayConfigId(fscPayConfigOrgUpdate.getPayConfigId());
            // 进行额度管控状态的更新
            FscCreditControlBusiRspBO creditControlBusiRspBo = fscCreditControlBusiService.dealCreditControl(creditControlBusiReqBo);
            // 失败则抛出异常
            if (FscRu.isFailed(creditControlBusiRspBo.getRespCode())) {
                throw new PfscExtBusinessException(creditControlBusiRspBo.getRespCode(), "更新授信管控状态异常：" + creditControlBusiRspBo.getRespDesc());
            }
        }
        // 记录日志信息
        addExcOrgAgrConnLog(reqBo, fscPayConfigPo, payChannelList, YesOrNo.YES.getCode(), YesOrNo.NO.getCode(), YesOrNo.NO.getCode(), nowTime);
    }

    /**
     * Writes the log for deleting a single org, agreement or contract config. It inserts one
     * header, one snapshot of the pre-change row built by initFscPayConfigHisPo, channel history
     * when channels are given, and one DEL detail row linking the snapshot. The three Integer
     * flags are stored as passed; exceptionMain is always NO here.
     */
    private void addExcOrgAgrConnLog(FscPayConfigDeleteBusiReqBO reqBo, FscPayConfigPO fscPayConfigPo, List<FscPayConfigChannelPO> payChannelList,
                                     Integer exceptionOrg, Integer exceptionAgr, Integer exceptionConn, Date nowTime) {
        // 配置变更记录操作
        FscPayConfigLogPO fscPayConfigLogPo = new FscPayConfigLogPO();
        // Every id comes fresh from Sequence; the header id is produced first because the history
        // and detail rows below reference it.
        fscPayConfigLogPo.setPayLogId(Sequence.getInstance().nextId());
        // Version number and classification fields are taken from the deleted row, so the header
        // describes what was removed.
        fscPayConfigLogPo.setVersionNo(fscPayConfigPo.getVersionNo());
        fscPayConfigLogPo.setPayLogFlag("2");
        fscPayConfigLogPo.setPayBusiType(fscPayConfigPo.getPayBusiType());
        fscPayConfigLogPo.setPaySubClass(fscPayConfigPo.getPaySubClass());
        fscPayConfigLogPo.setPaySubType(fscPayConfigPo.getPaySubType());
        fscPayConfigLogPo.setPayConfigMode(fscPayConfigPo.getPayConfigMode());
        fscPayConfigLogPo.setExceptionMain(YesOrNo.NO.getCode());
        fscPayConfigLogPo.setExceptionOrg(exceptionOrg);
        fscPayConfigLogPo.setExceptionAgr(exceptionAgr);
        fscPayConfigLogPo.setExceptionConn(exceptionConn);
        fscPayConfigLogPo.setCreateTime(nowTime);
        fscPayConfigLogPo.setCreateUserId(reqBo.getUserId());
        fscPayConfigLogPo.setCreateUserName(reqBo.getName());
        fscPayConfigLogMapper.insert(fscPayConfigLogPo);
        // 存储变更前配置
        FscPayConfigHisPO fscPayConfigHisBeforePo = new FscPayConfigHisPO();
        // Copies only the fields that apply to the row's pay type and config type; the snapshot id
        // and log link are set afterwards so nothing from the copy can replace them.
        initFscPayConfigHisPo(fscPayConfigPo, fscPayConfigHisBeforePo);
        fscPayConfigHisBeforePo.setPayConfigHisId(Sequence.getInstance().nextId());
        fscPayConfigHisBeforePo.setPayLogId(fscPayConfigLogPo.getPayLogId());
        fscPayConfigHisBeforePo.setPayLogFlag("2");
        fscPayConfigHisMapper.insert(fscPayConfigHisBeforePo);
        // 存储变更前通道
        if (!CollectionUtils.isEmpty(payChannelList)) {
            List<FscPayConfigChannelHisPO> channelHisList = new ArrayList<>();
            for (FscPayConfigChannelPO payConfigChannel : payChannelList) {
                FscPayConfigChannelHisPO his = new FscPayConfigChannelHisPO();
                his.setPayConfigChannelHisId(Sequence.getInstance().nextId());
                // Each channel history row points to the snapshot id rather than the log id, tying
                // the channels to that specific before-image.
                his.setPayConfigHisId(fscPayConfigHisBeforePo.getPayConfigHisId());
                his.setPayConfigChannelId(payConfigChannel.getPayConfigChannelId());
                his.setPayConfigId(payConfigChannel.getPayConfigId());
                his.setPayConfigType(payConfigChannel.getPayConfigType());
                his.setPayChannels(payConfigChannel.getPayChannels());
                his.setPayMethod(payConfigChannel.getPayMethod());
                his.setCreateTime(payConfigChannel.getCreateTime());
                his.setRemark(payConfigChannel.getRemark());
                // The history stamp is the request's time and user, while createTime keeps the
                // channel's original creation time.
                his.setHisCreateTime(nowTime);
                his.setHisCreateUserId(reqBo.getUserId());
                his.setHisCreateUserName(reqBo.getUsername());
                channelHisList.add(his);
            }
            // One batch insert per call, only for a non-empty list.
            fscPayConfigChannelHisMapper.insertBatch(channelHisList);
        }
        // 增加详情变更记录
        FscPayConfigLogDetailPO fscPayConfigLogDetailInsert = new FscPayConfigLogDetailPO();
        fscPayConfigLogDetailInsert.setPayLogDetailId(Sequence.getInstance().nextId());
        fscPayConfigLogDetailInsert.setPayLogId(fscPayConfigLogPo.getPayLogId());
        fscPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.DEL.getCode());
        // Taken from the deleted row, so the detail row records whether an org, agreement or
        // contract config was removed.
        fscPayConfigLogDetailInsert.setPayConfigType(fscPayConfigPo.getPayConfigType());
        fscPayConfigLogDetailInsert.setPayConfigHisOldId(fscPayConfigHisBeforePo.getPayConfigHisId());
        // No new snapshot exists because nothing replaces the deleted config.
        fscPayConfigLogDetailInsert.setPayConfigHisNewId(null);
        fscPayConfigLogDetailInsert.setCreateTime(nowTime);
        fscPayConfigLogDetailInsert.setCreateUserId(reqBo.getUserId());
        fscPayConfigLogDetailInsert.setCreateUserName(reqBo.getUsername());
        fscPayConfigLogDetailMapper.insert(fscPayConfigLogDetailInsert);
    }

    /**
     * 删除主配置：主配置逻辑删除，其下组织配置恢复为默认配置并删除其通道，协议/合同配置直接删除；
     * 删除前的配置、通道和变更详情写入日志与历史表。
     */
    private void dealDeleteMainConfig(FscPayConfigDeleteBusiReqBO reqBo, FscPayConfigPO fscPayConfigPo, List<FscPayConfigChannelPO> payChannelList, Date nowTime) {
        // Four working lists: org configs under the main, their channels, agreement and contract
        // configs directly under the main, and agreement and contract configs under those orgs.
        // Only the first three reach addMainLog, so history covers the main, its channels, the
        // orgs with their channels, and the main's direct agreement and contract children.
        List<FscPayConfigPO> excOrgList = new ArrayList<>();
        List<FscPayConfigChannelPO> excOrgChannelList = new ArrayList<>();
        List<FscPayConfigPO> excAgrConnList = new ArrayList<>();
        List<FscPayConfigPO> excOrgAgrConnList = new ArrayList<>();
        // 组织配置查询
        FscPayConfigPO fscPayConfigExcOrgQry = new FscPayConfigPO();
        fscPayConfigExcOrgQry.setParentConfigId(fscPayConfigPo.getPayConfigId());
        fscPayConfigExcOrgQry.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
        // Only rows not already logically deleted are collected, so earlier deletions are neither
        // touched again nor logged twice.
        fscPayConfigExcOrgQry.setDeleteFlag(YesOrNo.NO.getCode());
        excOrgList.addAll(fscPayConfigMapper.getList(fscPayConfigExcOrgQry));
        // The agreement and contract lookups run only for business types FL, EC and AGR_PT; for
        // any other type both lists stay empty, so nothing below deletes or logs such rows.
        if (FscPayConfigBusiType.FL.getCode().equals(fscPayConfigPo.getPayBusiType())
                || FscPayConfigBusiType.EC.getCode().equals(fscPayConfigPo.getPayBusiType())
                || FscPayConfigBusiType.AGR_PT.getCode().equals(fscPayConfigPo.getPayBusiType())) {
            // 查询主配置下的合同关系配置/协议配置
            FscPayConfigPO fscPayConfigExcAgrConnQry = new FscPayConfigPO();
            fscPayConfigExcAgrConnQry.setPayBusiType(fscPayConfigPo.getPayBusiType());
            fscPayConfigExcAgrConnQry.setPaySubClass(fscPayConfigPo.getPaySubClass());
            fscPayConfigExcAgrConnQry.setPaySubType(fscPayConfigPo.getPaySubType());
            fscPayConfigExcAgrConnQry.setPayConfigTypeList(Arrays.asList(FscPayConfigType.EXT_CONN.getCode(), FscPayConfigType.EXT_AGR.getCode()));
            fscPayConfigExcAgrConnQry.setDeleteFlag(YesOrNo.NO.getCode());
            // Besides the parent id, the query requires the main's business type, subclass and
            // subtype to match.
            fscPayConfigExcAgrConnQry.setParentConfigId(fscPayConfigPo.getPayConfigId());
            excAgrConnList.addAll(fscPayConfigMapper.getList(fscPayConfigExcAgrConnQry));
        }
        if (!CollectionUtils.isEmpty(excOrgList)) {
            // 组织配置ID集合
            List<Long> payConfigIdList = excOrgList.stream().map(FscPayConfigPO::getPayConfigId).distinct().collect(Collectors.toList());
            // 查询 组织配置下的通道
            FscPayConfigChannelPO fscPayConfigChannelExcQry = new FscPayConfigChannelPO();
            fscPayConfigChannelExcQry.setPayConfigIdList(payConfigIdList);
            // One query with the whole id list fetches channels for every org; addMainLog later
            // groups them by config id.
            excOrgChannelList.addAll(fscPayConfigChannelMapper.getList(fscPayConfigChannelExcQry));
            // 查询组织配置相关的合同协议配置
            if (FscPayConfigBusiType.FL.getCode().equals(fscPayConfigPo.getPayBusiType())
                    || FscPayConfigBusiType.EC.getCode().equals(fscPayConfigPo.getPayBusiType())
                    || FscPayConfigBusiType.AGR_PT.getCode().equals(fscPayConfigPo.getPayBusiType())) {
                if (!CollectionUtils.isEmpty(payConfigIdList)) {
                    FscPayConfigPO fscPayConfigExcOrgExcAgrConnQry = new FscPayConfigPO();
                    fscPayConfigExcOrgExcAgrConnQry.setPayBusiType(fscPayConfigPo.getPayBusiType());
                    fscPayConfigExcOrgExcAgrConnQry.setPaySubClass(fscPayConfigPo.getPaySubClass());
                    fscPayConfigExcOrgExcAgrConnQry.setPaySubType(fscPayConfigPo.getPaySubType());
                    fscPayConfigExcOrgExcAgrConnQry.setPayConfigTypeList(Arrays.asList(FscPayConfigType.EXT_CONN.getCode(), FscPayConfigType.EXT_AGR.getCode()));
                    fscPayConfigExcOrgExcAgrConnQry.setDeleteFlag(YesOrNo.NO.getCode());
                    // Matches children whose parent is any of the collected org configs, with the
                    // same business type, subclass and subtype filters as the main-level query.
                    fscPayConfigExcOrgExcAgrConnQry.setParentConfigIdList(payConfigIdList);
                    excOrgAgrConnList.addAll(fscPayConfigMapper.getList(fscPayConfigExcOrgExcAgrConnQry));
                }
            }
            if (!CollectionUtils.isEmpty(payConfigIdList)) {
                // Each sub-list from ListUtil.batchList gets its own update and channel delete, so
                // the org reset and channel removal run in several statements instead of one over
                // every id.
                List<List<Long>> batchList = ListUtil.batchList(payConfigIdList);
                for (List<Long> subList : batchList) {
                    // 更新组织配置删除 -> 更新为 FscPayConfigType.DEF.getCode()
                    FscPayConfigPO fscPayConfigExcOrgWhere = new FscPayConfigPO();
                    // Unlike the single-org handler, this bulk update sets only the default type
                    // and the update stamp; the orgs' exception counts and payment terms stay as
                    // they were.
                    FscPayConfigPO fscPayConfigExcOrgSet = new FscPayConfigPO();
                    fscPayConfigExcOrgWhere.setPayConfigIdList(subList);
                    fscPayConfigExcOrgWhere.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
                    // The where object repeats the org type and not-deleted filter of the earlier
                    // query, so only rows still in that state are converted.
                    fscPayConfigExcOrgWhere.setDeleteFlag(YesOrNo.NO.getCode());
                    fscPayConfigExcOrgSet.setPayConfigType(FscPayConfigType.DEF.getCode());

                    fscPayConfigExcOrgSet.setUpdateTime(nowTime);
                    fscPayConfigExcOrgSet.setUpdateUserId(reqBo.getUserId());
                    fscPayConfigExcOrgSet.setUpdateUserName(reqBo.getUsername());
                    fscPayConfigMapper.updateBy(fscPayConfigExcOrgSet, fscPayConfigExcOrgWhere);
                    FscPayConfigChannelPO fscPayConfigChannelDelete = new FscPayConfigChannelPO();
                    fscPayConfigChannelDelete.setPayConfigIdList(subList);
                    // Removes the channels of the org configs in this sub-list; their old content
                    // was already captured in excOrgChannelList.
                    fscPayConfigChannelMapper.deleteBy(fscPayConfigChannelDelete);
                }
                // 合同协议配置删除
                List<Long> excOrgAgrConnPayConfigIdList = excOrgAgrConnList.stream().map(FscPayConfigPO::getPayConfigId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(excOrgAgrConnPayConfigIdList)) {
                    for (List<Long> subList : ListUtil.batchList(excOrgAgrConnPayConfigIdList)) {
                        // 删除 所有合同关系配置 和 协议配置
                        FscPayConfigPO fscPayConfigAgrConnDelete = new FscPayConfigPO();
                        fscPayConfigAgrConnDelete.setPayConfigIdList(subList);
                        // Both the id list and the type list must match, so only agreement and
                        // contract rows are removed.
                        fscPayConfigAgrConnDelete.setPayConfigTypeList(Arrays.asList(FscPayConfigType.EXT_AGR.getCode(), FscPayConfigType.EXT_CONN.getCode()));
                        fscPayConfigMapper.deleteBy(fscPayConfigAgrConnDelete);
                    }
                }
            }
        }
        // 主配置更新
        FscPayConfigPO fscPayConfigMainDelete = new FscPayConfigPO();
        fscPayConfigMainDelete.setPayConfigId(fscPayConfigPo.getPayConfigId());
        // The main row is flagged deleted but stays in the table; it runs after the org children
        // are handled.
        fscPayConfigMainDelete.setDeleteFlag(YesOrNo.YES.getCode());
        fscPayConfigMainDelete.setUpdateTime(nowTime);
        fscPayConfigMainDelete.setUpdateUserId(reqBo.getUserId());
        fscPayConfigMainDelete.setUpdateUserName(reqBo.getUsername());
        fscPayConfigMapper.updateById(fscPayConfigMainDelete);
        if (!CollectionUtils.isEmpty(excAgrConnList)) {
            //删除合同&关系配置
            FscPayConfigPO fscPayConfigAgrConnDelete = new FscPayConfigPO();
            // Deletes by parent id and child type only, and runs only when the filtered query
            // above found at least one such row.
            fscPayConfigAgrConnDelete.setParentConfigId(fscPayConfigPo.getPayConfigId());
            fscPayConfigAgrConnDelete.setPayConfigTypeList(Arrays.asList(FscPayConfigType.EXT_AGR.getCode(), FscPayConfigType.EXT_CONN.getCode()));
            fscPayConfigMapper.deleteBy(fscPayConfigAgrConnDelete);
        }
        //记录日志信息
        addMainLog(reqBo, fscPayConfigPo, payChannelList, excOrgList, excOrgChannelList, excAgrConnList, nowTime);
    }

    /**
     * Writes the log for a main-config deletion under one log id. It inserts a header with
     * exceptionMain YES, a snapshot and channel history for the main config, and a DEL detail of
     * type MAIN. It then writes a snapshot, channel history and detail for each org config, and a
     * snapshot and detail for each direct agreement or contract child.
     */
    private void addMainLog(FscPayConfigDeleteBusiReqBO reqBo, FscPayConfigPO fscPayConfigPo, List<FscPayConfigChannelPO> payChannelList, List<FscPayConfigPO> excOrgList,
                            List<FscPayConfigChannelPO> excOrgChannelList, List<FscPayConfigPO> excAgrConnList, Date nowTime) {
        // 配置变更记录操作
        FscPayConfigLogPO fscPayConfigLogPo = new FscPayConfigLogPO();
        fscPayConfigLogPo.setPayLogId(Sequence.getInstance().nextId());
        fscPayConfigLogPo.setVersionNo(fscPayConfigPo.getVersionNo());
        fscPayConfigLogPo.setPayLogFlag("2");
        fscPayConfigLogPo.setPayBusiType(fscPayConfigPo.getPayBusiType());
        fscPayConfigLogPo.setPaySubClass(fscPayConfigPo.getPaySubClass());
        fscPayConfigLogPo.setPaySubType(fscPayConfigPo.getPaySubType());
        fscPayConfigLogPo.setPayConfigMode(fscPayConfigPo.getPayConfigMode());
        fscPayConfigLogPo.setExceptionMain(YesOrNo.YES.getCode());
        // The org flag is YES as soon as any org config was collected.
        if (!CollectionUtils.isEmpty(excOrgList)) {
            fscPayConfigLogPo.setExceptionOrg(YesOrNo.YES.getCode());
        } else {
            fscPayConfigLogPo.setExceptionOrg(YesOrNo.NO.getCode());
        }
        if (!CollectionUtils.isEmpty(excAgrConnList)) {
            // Only the first element's type decides: a list ordered agreement then contract gives
            // agreement YES and contract NO, while the reverse order gives agreement NO and
            // contract YES.
            if (FscPayConfigType.EXT_AGR.getCode().equals(excAgrConnList.get(0).getPayConfigType())) {
                fscPayConfigLogPo.setExceptionAgr(YesOrNo.YES.getCode());
                fscPayConfigLogPo.setExceptionConn(YesOrNo.NO.getCode());
            } else {
                fscPayConfigLogPo.setExceptionAgr(YesOrNo.NO.getCode());
                fscPayConfigLogPo.setExceptionConn(YesOrNo.YES.getCode());
            }
        } else {
            fscPayConfigLogPo.setExceptionAgr(YesOrNo.NO.getCode());
            fscPayConfigLogPo.setExceptionConn(YesOrNo.NO.getCode());
        }
        fscPayConfigLogPo.setCreateTime(nowTime);
        fscPayConfigLogPo.setCreateUserId(reqBo.getUserId());
        fscPayConfigLogPo.setCreateUserName(reqBo.getName());
        fscPayConfigLogMapper.insert(fscPayConfigLogPo);
        // 变更记录信息
        FscPayConfigHisPO fscPayConfigHisBeforePo = new FscPayConfigHisPO();
        // Spring's copyProperties copies every same-named readable property, unlike
        // initFscPayConfigHisPo used for the other rows; the snapshot id and log link are set
        // after the copy so they override anything it brought over.
        BeanUtils.copyProperties(fscPayConfigPo, fscPayConfigHisBeforePo);
        fscPayConfigHisBeforePo.setPayConfigHisId(Sequence.getInstance().nextId());
        fscPayConfigHisBeforePo.setPayLogId(fscPayConfigLogPo.getPayLogId());
        fscPayConfigHisBeforePo.setPayLogFlag("2");
        fscPayConfigHisMapper.insert(fscPayConfigHisBeforePo);
        if (!CollectionUtils.isEmpty(payChannelList)) {
            List<FscPayConfigChannelHisPO> channelHisList = new ArrayList<>();
            for (FscPayConfigChannelPO payConfigChannel : payChannelList) {
                FscPayConfigChannelHisPO his = new FscPayConfigChannelHisPO();
                his.setPayConfigChannelHisId(Sequence.getInstance().nextId());
                his.setPayConfigHisId(fscPayConfigHisBeforePo.getPayConfigHisId());
                his.setPayConfigChannelId(payConfigChannel.getPayConfigChannelId());
                his.setPayConfigId(payConfigChannel.getPayConfigId());
                his.setPayConfigType(payConfigChannel.getPayConfigType());
                his.setPayChannels(payConfigChannel.getPayChannels());
                his.setPayMethod(payConfigChannel.getPayMethod());
                his.setCreateTime(payConfigChannel.getCreateTime());
                his.setRemark(payConfigChannel.getRemark());
                his.setHisCreateTime(nowTime);
                his.setHisCreateUserId(reqBo.getUserId());
                his.setHisCreateUserName(reqBo.getUsername());
                channelHisList.add(his);
            }
            fscPayConfigChannelHisMapper.insertBatch(channelHisList);
        }
        // 增加详情变更记录
        FscPayConfigLogDetailPO fscPayConfigLogDetailInsert = new FscPayConfigLogDetailPO();
        fscPayConfigLogDetailInsert.setPayLogDetailId(Sequence.getInstance().nextId());
        fscPayConfigLogDetailInsert.setPayLogId(fscPayConfigLogPo.getPayLogId());
        fscPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.DEL.getCode());
        // The type is fixed to MAIN here rather than read from the row.
        fscPayConfigLogDetailInsert.setPayConfigType(FscPayConfigType.MAIN.getCode());
        fscPayConfigLogDetailInsert.setPayConfigHisOldId(fscPayConfigHisBeforePo.getPayConfigHisId());
        fscPayConfigLogDetailInsert.setPayConfigHisNewId(null);
        fscPayConfigLogDetailInsert.setCreateTime(nowTime);
        fscPayConfigLogDetailInsert.setCreateUserId(reqBo.getUserId());
        fscPayConfigLogDetailInsert.setCreateUserName(reqBo.getUsername());
        fscPayConfigLogDetailMapper.insert(fscPayConfigLogDetailInsert);

        //记录组织变更记录
        if (!CollectionUtils.isEmpty(excOrgList)) {
            // 生成组织通道数据
            Map<Long, List<FscPayConfigChannelPO>> excOrgChannelMap = excOrgChannelList.stream().collect(Collectors.groupingBy(FscPayConfigChannelPO::getPayConfigId));
            for (FscPayConfigPO excPayConfig : excOrgList) {
                // 组织配置
                FscPayConfigHisPO excPayConfigHisBeforePo = new FscPayConfigHisPO();
                initFscPayConfigHisPo(excPayConfig, excPayConfigHisBeforePo);
                excPayConfigHisBeforePo.setPayConfigHisId(Sequence.getInstance().nextId());
                excPayConfigHisBeforePo.setPayLogId(fscPayConfigLogPo.getPayLogId());
                excPayConfigHisBeforePo.setPayLogFlag("2");
                fscPayConfigHisMapper.insert(excPayConfigHisBeforePo);
                // 组织配置通道
                List<FscPayConfigChannelPO> excConfigChannelList = excOrgChannelMap.get(excPayConfig.getPayConfigId());
                if (!CollectionUtils.isEmpty(excConfigChannelList)) {
                    List<FscPayConfigChannelHisPO> channelHisList = new ArrayList<>();
                    for (FscPayConfigChannelPO payConfigChannel : excConfigChannelList) {
                        FscPayConfigChannelHisPO his = new FscPayConfigChannelHisPO();
                        his.setPayConfigChannelHisId(Sequence.getInstance().nextId());
                        his.setPayConfigHisId(excPayConfigHisBeforePo.getPayConfigHisId());
                        his.setPayConfigChannelId(payConfigChannel.getPayConfigChannelId());
                        his.setPayConfigId(payConfigChannel.getPayConfigId());
                        his.setPayConfigType(payConfigChannel.getPayConfigType());
                        his.setPayChannels(payConfigChannel.getPayChannels());
                        his.setPayMethod(payConfigChannel.getPayMethod());
                        his.setCreateTime(payConfigChannel.getCreateTime());
                        his.setRemark(payConfigChannel.getRemark());
                        his.setHisCreateTime(nowTime);
                        his.setHisCreateUserId(reqBo.getUserId());
                        his.setHisCreateUserName(reqBo.getUsername());
                        channelHisList.add(his);
                    }
                    fscPayConfigChannelHisMapper.insertBatch(channelHisList);
                }
                // 组织详情变更
                FscPayConfigLogDetailPO excPayConfigLogDetailInsert = new FscPayConfigLogDetailPO();
                excPayConfigLogDetailInsert.setPayLogDetailId(Sequence.getInstance().nextId());
                excPayConfigLogDetailInsert.setPayLogId(fscPayConfigLogPo.getPayLogId());
                excPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.DEL.getCode());
                // Each org detail row is typed EXT_ORG and points to that org's snapshot.
                excPayConfigLogDetailInsert.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
                excPayConfigLogDetailInsert.setPayConfigHisOldId(excPayConfigHisBeforePo.getPayConfigHisId());
                excPayConfigLogDetailInsert.setPayConfigHisNewId(null);
                excPayConfigLogDetailInsert.setCreateTime(nowTime);
                excPayConfigLogDetailInsert.setCreateUserId(reqBo.getUserId());
                excPayConfigLogDetailInsert.setCreateUserName(reqBo.getUsername());
                fscPayConfigLogDetailMapper.insert(excPayConfigLogDetailInsert);
            }
        }
        // 存储变更历史记录
        if (!CollectionUtils.isEmpty(excAgrConnList)) {
            // Agreement and contract children get a snapshot and a detail row but no channel
            // history, since no channels were collected for them.
            for (FscPayConfigPO excPayConfigAgrConn : excAgrConnList) {
                // 协议/合同变更前配置
                FscPayConfigHisPO excPayConfigHisBeforePo = new FscPayConfigHisPO();
                initFscPayConfigHisPo(excPayConfigAgrConn, excPayConfigHisBeforePo);
                excPayConfigHisBeforePo.setPayConfigHisId(Sequence.getInstance().nextId());
                excPayConfigHisBeforePo.setPayLogId(fscPayConfigLogPo.getPayLogId());
                excPayConfigHisBeforePo.setPayLogFlag("2");
                fscPayConfigHisMapper.insert(excPayConfigHisBeforePo);
                // 协议/合同详情变更
                FscPayConfigLogDetailPO excPayConfigLogDetailInsert = new FscPayConfigLogDetailPO();
                excPayConfigLogDetailInsert.setPayLogDetailId(Sequence.getInstance().nextId());
                excPayConfigLogDetailInsert.setPayLogId(fscPayConfigLogPo.getPayLogId());
                excPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.DEL.getCode());
                // The type comes from each row, so agreement and contract deletions stay
                // distinguishable in the details.
                excPayConfigLogDetailInsert.setPayConfigType(excPayConfigAgrConn.getPayConfigType());
                excPayConfigLogDetailInsert.setPayConfigHisOldId(excPayConfigHisBeforePo.getPayConfigHisId());
                excPayConfigLogDetailInsert.setPayConfigHisNewId(null);
                excPayConfigLogDetailInsert.setCreateTime(nowTime);
                excPayConfigLogDetailInsert.setCreateUserId(reqBo.getUserId());
                excPayConfigLogDetailInsert.setCreateUserName(reqBo.getUsername());
                fscPayConfigLogDetailMapper.insert(excPayConfigLogDetailInsert);
            }
        }
    }

    /**
     * 给历史表赋值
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
        // Ratio fields are copied only for YF_RATIO; a YF_ALL row gets no ratios in its snapshot.
        if (FscPayConfigPayType.YF_RATIO.getCode().equals(sourcePo.getPayType())) {
            targetPo.setDownPaymentRatio(sourcePo.getDownPaymentRatio());
            targetPo.setCheckPaymentRatio(sourcePo.getCheckPaymentRatio());
        }
        if (FscPayConfigPayType.XY.getCode().equals(sourcePo.getPayType())
                || FscPayConfigPayType.ZQ.getCode().equals(sourcePo.getPayType())) {
            // For business type AGR_DW the node rule and day fields are skipped in this block,
            // while the credit, overdue and current control fields below are still copied.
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
        if (FscPayConfigType.EXT_ORG.getCode().equals(sourcePo.getPayConfigType())) {
            targetPo.setPayOrgId(sourcePo.getPayOrgId());
            targetPo.setPayOrgName(sourcePo.getPayOrgName());
            targetPo.setPayOrgPath(sourcePo.getPayOrgPath());
            targetPo.setPayUserId(sourcePo.getPayUserId());
            targetPo.setPayUserName(sourcePo.getPayUserName());
        }
        // Agreement configs copy the node rule and day fields again, so an agreement row of
        // business type AGR_DW with pay type XY still gets them in its snapshot although the block
        // above skipped them.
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
        // Contract configs likewise always copy the node rule and day fields, plus their contract
        // and signing org identifiers.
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
        // Audit fields, status and delete flag are copied for every row, so the snapshot records
        // the delete flag as it was before this deletion.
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

    /**
     * Counts children of one parent with one config type through getCheckBy; the recount calls it
     * three times, once each for org, agreement and contract. No delete flag is set on the query,
     * so whether logically deleted rows are counted depends on the mapper's query.
     */
    private Integer getExceptionNum(Long payConfigId, String payConfigType) {
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setParentConfigId(payConfigId);
        fscPayConfigQry.setPayConfigType(payConfigType);
        return fscPayConfigMapper.getCheckBy(fscPayConfigQry);
    }

}
