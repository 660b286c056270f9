/*
 * Creates or edits the single-level base overdue-control configuration (config type "1") and
 * records every create or edit in a modify log. modifyUserOverdueControlConfig inserts a new row
 * through createConfig when the request has no config id; otherwise it checks that the row exists
 * and updates its three thresholds through modifyConfig. Both paths end in createLog with the same
 * timestamp as the config write, passing the previous row on edit so the log holds old and new
 * thresholds side by side.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityRspBO;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigMapper;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigModifyLogMapper;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigModifyLogPO;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscUserOverdueControlConfigModifyBusiService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscUserOverdueControlConfigModifyBusiServiceImpl implements FscUserOverdueControlConfigModifyBusiService {
    @Autowired
    private FscUserOverdueControlConfigMapper fscUserOverdueControlConfigMapper;
    @Autowired
    private FscUserOverdueControlConfigModifyLogMapper fscUserOverdueControlConfigModifyLogMapper;

    @Override
    public FscUserOverdueControlConfigModifyAbilityRspBO modifyUserOverdueControlConfig(FscUserOverdueControlConfigModifyAbilityReqBO reqBo) {
        FscUserOverdueControlConfigModifyAbilityRspBO rspBo = new FscUserOverdueControlConfigModifyAbilityRspBO();
        // The response id defaults to the request id and is replaced by the generated id when a
        // new config is created.
        rspBo.setConfigId(reqBo.getConfigId());
        if (reqBo.getConfigId() == null) {
            long configId = createConfig(reqBo);
            rspBo.setConfigId(configId);
        } else {
            FscUserOverdueControlConfigPO configPo = new FscUserOverdueControlConfigPO();
            configPo.setConfigId(reqBo.getConfigId());
            configPo.setConfigType("1");
            configPo.setDeleteFlag(YesOrNo.NO.getCode());
            // The existence check limits the match to type "1" rows that are not deleted, and the
            // row found also supplies the old threshold values for the log.
            FscUserOverdueControlConfigPO oldConfig = fscUserOverdueControlConfigMapper.getModelBy(configPo);
            if (null == oldConfig) {
                throw new PfscExtBusinessException("18001", "未查询到原配置信息");
            }
            modifyConfig(reqBo, oldConfig);
        }
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("成功");
        return rspBo;
    }

    /**
     * modifyConfig 修改基础配置
     *
     * @param reqBo
     * @param oldConfig
     */
    private void modifyConfig(FscUserOverdueControlConfigModifyAbilityReqBO reqBo, FscUserOverdueControlConfigPO oldConfig) {
        Date now = new Date();
        FscUserOverdueControlConfigPO setPo = new FscUserOverdueControlConfigPO();
        setPo.setOrderWarningNum(reqBo.getWarningNum());
        setPo.setOrderControlNum(reqBo.getControlNum());
        setPo.setOrderRecoveryNum(reqBo.getRecoveryNum());
        setPo.setUpdateUserId(reqBo.getUserId());
        setPo.setUpdateUserName(reqBo.getUsername());
        setPo.setUpdateTime(now);

        FscUserOverdueControlConfigPO wherePo = new FscUserOverdueControlConfigPO();
        wherePo.setConfigId(reqBo.getConfigId());

        // The update filters on config id only and sets just the three thresholds and update audit
        // fields, so organisation, type and create fields keep their stored values.
        fscUserOverdueControlConfigMapper.updateBy(setPo, wherePo);
        // Logging after the update uses oldConfig, read before the write, so the log's old values
        // are the pre-edit thresholds.
        createLog(reqBo, oldConfig, now);
    }

    private long createConfig(FscUserOverdueControlConfigModifyAbilityReqBO reqBo) {
        // The id is drawn before the insert so the same value is stored and returned to the
        // caller.
        long id = Sequence.getInstance().nextId();
        Date now = new Date();
        FscUserOverdueControlConfigPO fscUserOverdueControlConfigPo = new FscUserOverdueControlConfigPO();
        fscUserOverdueControlConfigPo.setConfigId(id);
        fscUserOverdueControlConfigPo.setConfigType("1");
        fscUserOverdueControlConfigPo.setDeleteFlag(YesOrNo.NO.getCode());
        fscUserOverdueControlConfigPo.setCreateUserId(reqBo.getUserId());
        fscUserOverdueControlConfigPo.setCreateUserName(reqBo.getUsername());
        fscUserOverdueControlConfigPo.setCreateTime(now);
        fscUserOverdueControlConfigPo.setOrderWarningNum(reqBo.getWarningNum());
        fscUserOverdueControlConfigPo.setOrderControlNum(reqBo.getControlNum());
        fscUserOverdueControlConfigPo.setOrderRecoveryNum(reqBo.getRecoveryNum());
        fscUserOverdueControlConfigMapper.insert(fscUserOverdueControlConfigPo);

        // A create has no previous row, so the log's old-threshold fields stay unset.
        createLog(reqBo, null, now);
        return id;
    }

    private void createLog(FscUserOverdueControlConfigModifyAbilityReqBO reqBo, FscUserOverdueControlConfigPO oldConfig, Date now) {
        FscUserOverdueControlConfigModifyLogPO modifyLogPo = new FscUserOverdueControlConfigModifyLogPO();
        // Each log entry gets its own sequence id, independent of the config id; nothing here
        // links the entry to the config row.
        modifyLogPo.setUserOverdueLogId(Sequence.getInstance().nextId());
        modifyLogPo.setOrderWarningNum(reqBo.getWarningNum());
        modifyLogPo.setOrderControlNum(reqBo.getControlNum());
        modifyLogPo.setOrderRecoveryNum(reqBo.getRecoveryNum());
        // Old thresholds are filled only on edit, so a log row with empty old values marks a
        // creation.
        if (oldConfig != null) {
            modifyLogPo.setOldOrderWarningNum(oldConfig.getOrderWarningNum());
            modifyLogPo.setOldOrderControlNum(oldConfig.getOrderControlNum());
            modifyLogPo.setOldOrderRecoveryNum(oldConfig.getOrderRecoveryNum());
        }
        modifyLogPo.setCreateTime(now);
        modifyLogPo.setCreateUserId(reqBo.getUserId());
        modifyLogPo.setCreateUserName(reqBo.getUsername());
        fscUserOverdueControlConfigModifyLogMapper.insert(modifyLogPo);
    }
}
