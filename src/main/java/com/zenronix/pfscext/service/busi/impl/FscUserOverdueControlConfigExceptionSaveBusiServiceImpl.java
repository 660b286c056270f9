/*
 * Saves per-user exception overdue-control configurations (config type "2") and keeps a matching
 * per-user overdue statistics row in step with them. dealUserOverdueControlConfigExceptionSave
 * finds any existing config row, either by config id or by configured user id, and hands it to
 * modifyConfig. modifyConfig updates that row or inserts a new one, then calls
 * createUserOverdueStatistics. That method re-reads the saved config and inserts or updates the
 * user's statistics row, recomputing the control status against the new thresholds. The import
 * method only returns a success response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityRspBO;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigMapper;
import com.zenronix.pfscext.dao.FscUserOverdueStatisticsMapper;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;
import com.zenronix.pfscext.dao.po.FscUserOverdueStatisticsPO;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscUserOverdueControlConfigExceptionSaveBusiService;
import com.zenronix.pfscext.service.busi.bo.FscUserOverdueControlConfigImportBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscUserOverdueControlConfigImportBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscUserOverdueControlConfigExceptionSaveBusiServiceImpl implements FscUserOverdueControlConfigExceptionSaveBusiService {
    @Autowired
    private FscUserOverdueControlConfigMapper fscUserOverdueControlConfigMapper;
    @Autowired
    private FscUserOverdueStatisticsMapper fscUserOverdueStatisticsMapper;

    @Override
    public FscUserOverdueControlConfigModifyAbilityRspBO dealUserOverdueControlConfigExceptionSave(FscUserOverdueControlConfigModifyAbilityReqBO reqBo) {
        FscUserOverdueControlConfigModifyAbilityRspBO rspBo = new FscUserOverdueControlConfigModifyAbilityRspBO();
        FscUserOverdueControlConfigPO configPo = new FscUserOverdueControlConfigPO();
        // Operation type "4" looks up the row by config id, limited to type "2" and not deleted,
        // and fails with 18001 when nothing matches, so it can only edit an existing exception.
        if ("4".equals(reqBo.getOperationType())) {
            configPo.setConfigId(reqBo.getConfigId());
            configPo.setConfigType("2");
            configPo.setDeleteFlag(YesOrNo.NO.getCode());
            FscUserOverdueControlConfigPO oldConfig = fscUserOverdueControlConfigMapper.getModelBy(configPo);
            if (null == oldConfig) {
                throw new PfscExtBusinessException("18001", "未查询到原配置信息");
            }
            rspBo.setConfigId(modifyConfig(reqBo, oldConfig));
        } else {
            // Other operation types look up by configured user id and type "2" only, with no
            // delete-flag filter; a match makes the save an update of that row and no match makes
            // it an insert, so each user gets at most one new exception per call.
            configPo.setConfigUserId(reqBo.getConfigUserId());
            configPo.setConfigType("2");
            FscUserOverdueControlConfigPO oldConfig = fscUserOverdueControlConfigMapper.getModelBy(configPo);
            rspBo.setConfigId(modifyConfig(reqBo, oldConfig));
        }
        // The success code is set only after the config and statistics writes return; an exception
        // from any lookup or write propagates instead of producing a response.
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }

    @Override
    public FscUserOverdueControlConfigImportBusiRspBO dealUserOverdueConfigImport(FscUserOverdueControlConfigImportBusiReqBO reqBo) {
        // Import ignores reqBo and touches no table; it only builds a success response of the
        // import response class through FscRu.success.
        return FscRu.success(FscUserOverdueControlConfigImportBusiRspBO.class);
    }

    /**
     * modifyConfig 保存例外配置（存在则更新，否则新增）
     *
     * @param reqBo
     * @param oldConfig
     * @return
     */
    private long modifyConfig(FscUserOverdueControlConfigModifyAbilityReqBO reqBo, FscUserOverdueControlConfigPO oldConfig) {
        // One timestamp is shared by the config write and the statistics write made in the same
        // call.
        Date now = new Date();
        // The record is built from the request alone, so thresholds, organisation and user fields
        // come from reqBo, not from oldConfig; only the id is taken from the existing row.
        FscUserOverdueControlConfigPO fscUserOverdueControlConfigPo = new FscUserOverdueControlConfigPO();
        fscUserOverdueControlConfigPo.setConfigType("2");
        fscUserOverdueControlConfigPo.setDeleteFlag(YesOrNo.NO.getCode());
        fscUserOverdueControlConfigPo.setOrderWarningNum(reqBo.getWarningNum());
        fscUserOverdueControlConfigPo.setOrderControlNum(reqBo.getControlNum());
        fscUserOverdueControlConfigPo.setOrderRecoveryNum(reqBo.getRecoveryNum());
        fscUserOverdueControlConfigPo.setConfigOrgId(reqBo.getConfigOrgId());
        fscUserOverdueControlConfigPo.setConfigOrgName(reqBo.getConfigOrgName());
        fscUserOverdueControlConfigPo.setConfigOrgPath(reqBo.getConfigOrgPath());
        fscUserOverdueControlConfigPo.setConfigOrgFullName(reqBo.getConfigOrgFullName());
        fscUserOverdueControlConfigPo.setConfigUserId(reqBo.getConfigUserId());
        fscUserOverdueControlConfigPo.setConfigUserAccount(reqBo.getConfigUserAccount());
        fscUserOverdueControlConfigPo.setConfigUserName(reqBo.getConfigUserName());
        fscUserOverdueControlConfigPo.setConfigAuthRole(reqBo.getConfigAuthRole());

        // The update path keeps the existing row's config id, so the id returned to the caller is
        // unchanged, and it sets only update audit fields, not create fields.
        if (oldConfig != null) {
            fscUserOverdueControlConfigPo.setUpdateTime(now);
            fscUserOverdueControlConfigPo.setUpdateUserId(reqBo.getUserId());
            fscUserOverdueControlConfigPo.setUpdateUserName(reqBo.getName());
            fscUserOverdueControlConfigPo.setConfigId(oldConfig.getConfigId());
            fscUserOverdueControlConfigMapper.updateById(fscUserOverdueControlConfigPo);
        } else {
            // The insert path takes a new id from Sequence and sets create and update audit fields
            // to the same user and time.
            fscUserOverdueControlConfigPo.setConfigId(Sequence.getInstance().nextId());
            fscUserOverdueControlConfigPo.setCreateTime(now);
            fscUserOverdueControlConfigPo.setCreateUserId(reqBo.getUserId());
            fscUserOverdueControlConfigPo.setCreateUserName(reqBo.getName());
            fscUserOverdueControlConfigPo.setUpdateTime(now);
            fscUserOverdueControlConfigPo.setUpdateUserId(reqBo.getUserId());
            fscUserOverdueControlConfigPo.setUpdateUserName(reqBo.getName());
            fscUserOverdueControlConfigMapper.insert(fscUserOverdueControlConfigPo);
        }
        // Statistics are synced only after the config is written, because
        // createUserOverdueStatistics reloads the config by this id and throws 18000 if it cannot
        // find it.
        createUserOverdueStatistics(reqBo, fscUserOverdueControlConfigPo.getConfigId(), now);
        return fscUserOverdueControlConfigPo.getConfigId();
    }


    /**
     * createUserOverdueStatistics 创建或更新用户逾期统计
     *
     * @param reqBo
     * @param configId
     * @param now
     */
    private void createUserOverdueStatistics(FscUserOverdueControlConfigModifyAbilityReqBO reqBo, Long configId, Date now) {
        // Reloading by id makes the statistics copy the stored config values rather than the raw
        // request.
        FscUserOverdueControlConfigPO configPo = new FscUserOverdueControlConfigPO();
        configPo.setConfigId(configId);
        configPo = fscUserOverdueControlConfigMapper.getModelBy(configPo);
        if (configPo == null) {
            throw new PfscExtBusinessException("18000", "基础配置查询为空");
        }
        FscUserOverdueStatisticsPO statisticsPo = new FscUserOverdueStatisticsPO();
        statisticsPo.setConfigUserId(configPo.getConfigUserId());
        // Statistics are looked up by configured user id alone; a null result means this user has
        // no statistics row yet.
        statisticsPo = fscUserOverdueStatisticsMapper.getModelBy(statisticsPo);
        // Organisation, user name, role and config id are copied from the config in both branches,
        // so an existing statistics row is re-pointed to this config.
        FscUserOverdueStatisticsPO fscUserOverdueStatisticsPo = new FscUserOverdueStatisticsPO();
        fscUserOverdueStatisticsPo.setConfigId(configPo.getConfigId());
        fscUserOverdueStatisticsPo.setConfigType("2");
        fscUserOverdueStatisticsPo.setDeleteFlag(YesOrNo.NO.getCode());
        fscUserOverdueStatisticsPo.setConfigOrgId(configPo.getConfigOrgId());
        fscUserOverdueStatisticsPo.setConfigOrgName(configPo.getConfigOrgName());
        fscUserOverdueStatisticsPo.setConfigOrgPath(configPo.getConfigOrgPath());
        fscUserOverdueStatisticsPo.setConfigOrgFullName(configPo.getConfigOrgFullName());
        fscUserOverdueStatisticsPo.setConfigUserName(configPo.getConfigUserName());
        fscUserOverdueStatisticsPo.setConfigAuthRole(configPo.getConfigAuthRole());
        // New row: overdue and credit counts and amounts start at zero and status starts NORMAL,
        // since no overdue data exists yet; user id and account are set only here.
        if (statisticsPo == null) {
            fscUserOverdueStatisticsPo.setStatisticsId(Sequence.getInstance().nextId());
            fscUserOverdueStatisticsPo.setConfigUserId(configPo.getConfigUserId());
            fscUserOverdueStatisticsPo.setConfigUserAccount(configPo.getConfigUserAccount());
            fscUserOverdueStatisticsPo.setCurrentOrderOverdueNum(0);
            fscUserOverdueStatisticsPo.setCurrentOrderCreditNum(0);
            fscUserOverdueStatisticsPo.setOrderCreditAmount(BigDecimal.ZERO);
            fscUserOverdueStatisticsPo.setOrderOverdueAmount(BigDecimal.ZERO);
            fscUserOverdueStatisticsPo.setCurrentUserControlStatus(FscPayConfigControlStatus.NORMAL.getCode());

            fscUserOverdueStatisticsPo.setCreateTime(now);
            fscUserOverdueStatisticsPo.setCreateUserId(reqBo.getUserId());
            fscUserOverdueStatisticsPo.setCreateUserName(reqBo.getUsername());
            fscUserOverdueStatisticsMapper.insert(fscUserOverdueStatisticsPo);
        } else {
            // Existing row: the control status is recomputed against the new thresholds, treating
            // a null overdue count or threshold as 0. Example: overdue 3, warning 2, control 5
            // gives WARNING; overdue 5 gives RESTRICTED; overdue 1 gives NORMAL. A null control
            // threshold becomes 0, so any count gives RESTRICTED.
            final int DEFAULT_ZERO = 0;
            Integer currentOrderOverdueNum = Optional.ofNullable(statisticsPo.getCurrentOrderOverdueNum()).orElse(DEFAULT_ZERO);
            Integer orderWarningNum = Optional.ofNullable(configPo.getOrderWarningNum()).orElse(DEFAULT_ZERO);
            Integer orderControlNum = Optional.ofNullable(configPo.getOrderControlNum()).orElse(DEFAULT_ZERO);
            Integer orderRecoveryNum = Optional.ofNullable(configPo.getOrderRecoveryNum()).orElse(DEFAULT_ZERO);

            FscPayConfigControlStatus userControlStatus = FscPayConfigControlStatus.NORMAL;
            // Control is tested before warning so the stricter status wins when both thresholds
            // are reached.
            if (currentOrderOverdueNum >= orderControlNum) {
                userControlStatus = FscPayConfigControlStatus.RESTRICTED;
            } else if (currentOrderOverdueNum >= orderWarningNum) {
                userControlStatus = FscPayConfigControlStatus.WARNING;
            }

            // The stored counts and amounts are copied as they are, including nulls, not the
            // defaulted values used for the status check; this update changes only the status and
            // copied config fields.
            fscUserOverdueStatisticsPo.setStatisticsId(statisticsPo.getStatisticsId());
            fscUserOverdueStatisticsPo.setCurrentOrderOverdueNum(statisticsPo.getCurrentOrderOverdueNum());
            fscUserOverdueStatisticsPo.setCurrentOrderCreditNum(statisticsPo.getCurrentOrderCreditNum());
            fscUserOverdueStatisticsPo.setOrderCreditAmount(statisticsPo.getOrderCreditAmount());
            fscUserOverdueStatisticsPo.setOrderOverdueAmount(statisticsPo.getOrderOverdueAmount());
            fscUserOverdueStatisticsPo.setCurrentUserControlStatus(userControlStatus.getCode());

            // Only update audit fields are set here, so the row's create fields are not part of
            // this update.
            fscUserOverdueStatisticsPo.setUpdateTime(now);
            fscUserOverdueStatisticsPo.setUpdateUserId(reqBo.getUserId());
            fscUserOverdueStatisticsPo.setUpdateUserName(reqBo.getUsername());
            fscUserOverdueStatisticsMapper.updateById(fscUserOverdueStatisticsPo);
        }
    }
}
