/*
 * Handles a POST request that edits one settlement-mode record and reports the outcome through a
 * code and message instead of exceptions. The request is rejected up front when it has no
 * settlement-mode id. Otherwise its same-named properties are copied onto a new record, audit
 * fields are stamped, and the record is updated by primary key. "0000" signals success and "8888"
 * signals every failure.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiUpdateSettlementModeService;
import com.zenronix.pfscext.api.busi.bo.UpdateSettlementModeFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdateSettlementModeFscRspBo;
import com.zenronix.pfscext.dao.SettlementModeExceptMapper;
import com.zenronix.pfscext.dao.SettlementModeMapper;
import com.zenronix.pfscext.dao.po.SettlementMode;

import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 业务应用服务：编辑结算配置
 *
 */

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateSettlementModeService")
public class BusiUpdateSettlementModeServiceImpl implements BusiUpdateSettlementModeService {


    @Autowired
    private SettlementModeMapper settlementModeMapper;

    @Autowired
    private SettlementModeExceptMapper settlementModeExceptMapper;

    /**
     * 编辑结算配置
     */
    @PostMapping("updateSettlementMode")
    public UpdateSettlementModeFscRspBo updateSettlementMode(@RequestBody UpdateSettlementModeFscReqBo updateSettlementModeFscReqBo) {
        UpdateSettlementModeFscRspBo updateSettlementModeFscRspBo = new UpdateSettlementModeFscRspBo();
        // Without an id there is no key to update by, so the method returns before any database
        // call.
        if (updateSettlementModeFscReqBo.getSettlementModeId() == null) {
            updateSettlementModeFscRspBo.setCode("8888");
            updateSettlementModeFscRspBo.setMessage("支付配置ID不能为空！！");
            return updateSettlementModeFscRspBo;
        }
        SettlementMode payConfig = new SettlementMode();
        // The copy carries the settlement-mode id into the record as its key, so the update
        // targets that row.
        BeanUtils.copyProperties(updateSettlementModeFscReqBo, payConfig);
        try {
            // The audit fields are set after the copy, so they override any same-named values
            // taken from the request.
            payConfig.setUpdateTime(new Date());
            payConfig.setUpdateUserId(updateSettlementModeFscReqBo.getUserId());
            payConfig.setUpdateUserName(updateSettlementModeFscReqBo.getUsername());
            // The mapper returns the number of rows changed. A count of zero means no row has the
            // given id.
            int i = settlementModeMapper.updateByPrimaryKeySelective(payConfig);
            if (i > 0) {
                // The id is echoed back only on success. Failure responses leave it unset.
                updateSettlementModeFscRspBo.setSettlementModeId(updateSettlementModeFscReqBo.getSettlementModeId());
                updateSettlementModeFscRspBo.setCode("0000");
                updateSettlementModeFscRspBo.setMessage("保存成功");
            } else {
                updateSettlementModeFscRspBo.setCode("8888");
                updateSettlementModeFscRspBo.setMessage("结算方式不存在，修改失败！！");
            }
        } catch (Exception e) {
            // Any exception from the update becomes the same "8888" response with a generic
            // message. The cause is neither returned nor rethrown.
            updateSettlementModeFscRspBo.setCode("8888");
            updateSettlementModeFscRspBo.setMessage("修改结算配置失败");
        }
        return updateSettlementModeFscRspBo;
    }
}
