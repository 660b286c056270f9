/*
 * Marks settlement mode exception records as deleted by setting isDelete to 1, either all records
 * for one settlement mode or a single record by exception detail id. Each method builds a fresh
 * SettlementModeExcept holding only the chosen key and the flag, and passes it to the mapper's
 * updateByCondition. The updated-row count then becomes code "0000" or an exception. Only the
 * detail-id path checks that the record exists first, so only it can return code "8888" normally.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.BusiDelSettlementModeExceptService;
import com.zenronix.pfscext.api.busi.bo.DelSettlementModeExceptFscReqBo;
import com.zenronix.pfscext.dao.SettlementModeExceptMapper;
import com.zenronix.pfscext.dao.po.SettlementModeExcept;

import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceInterface = BusiDelSettlementModeExceptService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiDelSettlementModeExceptServiceImpl implements BusiDelSettlementModeExceptService {

    @Autowired
    private SettlementModeExceptMapper settlementModeExceptMapper;

    @Override
    public RspBaseBO delSettlementModeExceptBySettlementModeId(DelSettlementModeExceptFscReqBo delSettlementModeExceptFscReqBo) {

        RspBaseBO rspBO = new RspBaseBO();
        SettlementModeExcept modifyParam = new SettlementModeExcept();
        // There is no existence check here: a settlement mode with no exception records updates
        // zero rows and so throws, rather than returning 8888.
        modifyParam.setSettlementModeId(delSettlementModeExceptFscReqBo.getSettlementModeId());
        modifyParam.setIsDelete(1);
        int update = settlementModeExceptMapper.updateByCondition(modifyParam);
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

    @Override
    public RspBaseBO delSettlementModeExceptByDetailId(DelSettlementModeExceptFscReqBo delSettlementModeExceptFscReqBo) {
        RspBaseBO rspBO = new RspBaseBO();
        SettlementModeExcept modifyParam = new SettlementModeExcept();
        // The exception detail id serves as the primary key for this lookup, and a null result
        // returns 8888 before any update is attempted.
        SettlementModeExcept SettlementModeExcept = settlementModeExceptMapper.selectByPrimaryKey(delSettlementModeExceptFscReqBo.getExceptDetailId());
        if (SettlementModeExcept == null) {
            rspBO.setCode("8888");
            rspBO.setMessage("配置不存在！！");
            return rspBO;
        }
        modifyParam.setExceptDetailId(delSettlementModeExceptFscReqBo.getExceptDetailId());
        modifyParam.setIsDelete(1);
        int update = settlementModeExceptMapper.updateByCondition(modifyParam);
        // As in the settlement-mode path, zero updated rows surface as a RuntimeException rather
        // than as the 8888 response.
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
