/*
 * Creates a settlement configuration record and returns its new id. The request's matching
 * properties are copied into a SettlementMode entity, which then gets a newly generated id,
 * creator fields, the current time and a delete flag of 0. The entity is inserted through the
 * mapper, and the class is published as an HSF provider for its interface.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddSettlementModeService;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeFscRspBo;
import com.zenronix.pfscext.dao.SettlementModeMapper;
import com.zenronix.pfscext.dao.po.SettlementMode;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description 新增结算配置实现类
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiAddSettlementModeService.class)
public class BusiAddSettlementModeServiceImpl implements BusiAddSettlementModeService {
    private static final Logger log = LoggerFactory.getLogger(BusiAddSettlementModeServiceImpl.class);

    @Autowired
    private SettlementModeMapper settlementModeMapper;

    @Override
    public AddSettlementModeFscRspBo addSettlementMode(AddSettlementModeFscReqBo addSettlementModeFscReqBo) {
        // This runs before the try block, so a null request throws a NullPointerException that is
        // not logged or wrapped.
        log.error("新增结算配置的入参是"+addSettlementModeFscReqBo.toString());
        AddSettlementModeFscRspBo addSettlementModeFscRspBo = new AddSettlementModeFscRspBo();
        try {
            //1.生成一个settlementModeId
            Long settlementModeId = Sequence.getInstance().nextId();
            //2.赋予settlementMode
            SettlementMode settlementMode = new SettlementMode();
            // The copy comes first so that the id and audit fields set below overwrite any
            // same-named values taken from the request.
            BeanUtils.copyProperties(addSettlementModeFscReqBo, settlementMode);
            settlementMode.setSettlementModeId(settlementModeId);
            settlementMode.setCreateUserId(addSettlementModeFscReqBo.getUserId());
            settlementMode.setCreateUserName(addSettlementModeFscReqBo.getUsername());
            settlementMode.setCreateTime(new Date());
            settlementMode.setIsDelete(0);
            //数据库执行
            int insertCount = settlementModeMapper.insertSelective(settlementMode);
            // Code and message are set only when a row is inserted; a zero count returns the
            // response with them unset, and an exception is passed on to the caller.
            if (insertCount > 0) {
                // The id is returned only after the insert reports a row, so callers never get an
                // id for a row that was not stored.
                addSettlementModeFscRspBo.setSettlementModeId(settlementModeId);
                addSettlementModeFscRspBo.setCode("0000");
                addSettlementModeFscRspBo.setMessage("保存成功");
            }
        } catch (Exception e) {
            log.error("新增结算配置失败", e);
            // Any failure, including a sequence or mapper error, is rethrown unchecked with the
            // cause kept.
            throw new RuntimeException("新增结算配置失败", e);
        }
        return addSettlementModeFscRspBo;
    }


}
