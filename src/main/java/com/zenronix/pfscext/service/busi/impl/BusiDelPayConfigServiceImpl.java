/*
 * Marks a pay configuration as deleted by setting its isDelete flag to 1, after first confirming
 * that the configuration exists. Both the lookup and the update use the request's payConfigId. The
 * result is reported as code "0000" on success or "8888" when no record is found.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.BusiDelPayConfigService;
import com.zenronix.pfscext.api.busi.bo.DelPayConfigFscReqBo;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;

import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceInterface = BusiDelPayConfigService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiDelPayConfigServiceImpl implements BusiDelPayConfigService {

    @Autowired
    private PayConfigMapper payConfigMapper;

    @Override
    public RspBaseBO delPayConfig(DelPayConfigFscReqBo delPayConfigFscReqBo) {
        RspBaseBO rspBO = new RspBaseBO();
        PayConfig modifyParam = new PayConfig();
        // If the record is missing, the method returns code 8888 and no update is attempted.
        PayConfig payConfig = payConfigMapper.selectByPrimaryKey(delPayConfigFscReqBo.getPayConfigId());
        if (payConfig == null) {
            rspBO.setCode("8888");
            rspBO.setMessage("配置不存在！！");
            return rspBO;
        }
        modifyParam.setPayConfigId(delPayConfigFscReqBo.getPayConfigId());
        modifyParam.setIsDelete(1);
        int update = payConfigMapper.updateByCondition(modifyParam);
        // An update count below one ends the call with a RuntimeException, so the caller gets the
        // exception rather than the 8888 response built here.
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
