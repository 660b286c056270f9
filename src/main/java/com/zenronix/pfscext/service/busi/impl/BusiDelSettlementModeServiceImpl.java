/*
 * Marks a settlement mode as deleted. It looks the mode up by settlementModeId and returns code
 * "8888" if none is found. Otherwise it sets isDelete to 1 through updateByCondition, using a
 * parameter object that holds only the id and the flag.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.BusiDelSettlementModeService;
import com.zenronix.pfscext.api.busi.bo.DelSettlementModeFscReqBo;
import com.zenronix.pfscext.dao.SettlementModeMapper;
import com.zenronix.pfscext.dao.po.SettlementMode;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Exposed as an HSF provider under group FSC_GROUP_DEV and version 1.0.0, which consumers use
 * together with the interface to bind to it.
 */
@HSFProvider(serviceInterface = BusiDelSettlementModeService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiDelSettlementModeServiceImpl implements BusiDelSettlementModeService {

    @Autowired
    private SettlementModeMapper settlementModeMapper;

    @Override
    public RspBaseBO delSettlementMode(DelSettlementModeFscReqBo delSettlementModeFscReqBo) {
        RspBaseBO rspBO = new RspBaseBO();
        SettlementMode modifyParam = new SettlementMode();
        SettlementMode SettlementMode = settlementModeMapper.selectByPrimaryKey(delSettlementModeFscReqBo.getSettlementModeId());
        if (SettlementMode == null) {
            rspBO.setCode("8888");
            rspBO.setMessage("配置不存在！！");
            return rspBO;
        }
        modifyParam.setSettlementModeId(delSettlementModeFscReqBo.getSettlementModeId());
        modifyParam.setIsDelete(1);
        int update = settlementModeMapper.updateByCondition(modifyParam);
        // An update count below one throws a RuntimeException, so the 8888 code set just before it
        // never reaches the caller.
        if (update < 1) {
            rspBO.setCode("8888");
            rspBO.setMessage("状态变更失败！");
            throw new RuntimeException("状态变更失败！");
        } else {
            rspBO.setCode("0000");
            rspBO.setMessage("删除成功");
        }
        return rspBO;
    }

}
