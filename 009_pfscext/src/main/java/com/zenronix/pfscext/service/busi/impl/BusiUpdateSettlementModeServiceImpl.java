/*
 * Edits a settlement mode: after checking that an id is present, it copies the request's
 * same-named properties onto a SettlementMode entity, stamps the update time and user, and writes
 * it by primary key. Unlike the pay configuration edit, it does not load the existing row first,
 * so the affected row count alone decides between success and a not-found reply.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiUpdateSettlementModeService;
import com.zenronix.pfscext.api.busi.bo.UpdateSettlementModeFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdateSettlementModeFscRspBo;
import com.zenronix.pfscext.dao.SettlementModeMapper;
import com.zenronix.pfscext.dao.po.SettlementMode;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 修改结算方式
 **/
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiUpdateSettlementModeService.class)
public class BusiUpdateSettlementModeServiceImpl implements BusiUpdateSettlementModeService {
    @Autowired
    private SettlementModeMapper settlementModeMapper;

    @Override
    public UpdateSettlementModeFscRspBo updateSettlementMode(UpdateSettlementModeFscReqBo updateSettlementModeFscReqBo) {
        UpdateSettlementModeFscRspBo updateSettlementModeFscRspBo = new UpdateSettlementModeFscRspBo();
        if(updateSettlementModeFscReqBo.getSettlementModeId()==null){
            updateSettlementModeFscRspBo.setRespCode("8888");
            updateSettlementModeFscRspBo.setRespDesc("支付配置ID不能为空！！");
            return updateSettlementModeFscRspBo;
        }
        SettlementMode payConfig = new SettlementMode();
        BeanUtils.copyProperties(updateSettlementModeFscReqBo, payConfig);
        // Set after the copy so that the server time and the request's userId and username take
        // precedence over any same-named copied values.
        payConfig.setUpdateTime(new Date());
        payConfig.setUpdateUserId(updateSettlementModeFscReqBo.getUserId());
        payConfig.setUpdateUserName(updateSettlementModeFscReqBo.getUsername());
        int i = settlementModeMapper.updateByPrimaryKeySelective(payConfig);
        // Any positive count is success and echoes the id back; zero rows means no settlement mode
        // had that id, which is reported as code 8888 rather than thrown.
        if (i > 0) {
            updateSettlementModeFscRspBo.setSettlementModeId(updateSettlementModeFscReqBo.getSettlementModeId());
            updateSettlementModeFscRspBo.setRespCode("0000");
            updateSettlementModeFscRspBo.setRespDesc("保存成功");
        } else {
            updateSettlementModeFscRspBo.setRespCode("8888");
            updateSettlementModeFscRspBo.setRespDesc("结算方式不存在，修改失败！！");
        }

        return updateSettlementModeFscRspBo;
    }
}
