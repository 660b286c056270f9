/*
 * Edits an existing pay configuration: it checks the id, loads the stored row, refuses an
 * overdraft quota below the quota already used, then writes the request's fields with a recomputed
 * balance, update audit fields, a parsed overdue rate and sorted day types. Input problems return
 * response code 8888 with a message, while a write that does not hit exactly one row throws a
 * business exception with code 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiUpdatePayConfigService;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscRspBo;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 支付配置修改
 **/
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiUpdatePayConfigService.class)
public class BusiUpdatePayConfigServiceImpl implements BusiUpdatePayConfigService {
    private static final Logger log = LoggerFactory.getLogger(BusiUpdatePayConfigServiceImpl.class);

    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;

    @Override
    public UpdatePayConfigFscRspBo updatePayConfig(UpdatePayConfigFscReqBo updatePayConfigFscReqBo) {
        UpdatePayConfigFscRspBo updatePayConfigFscRspBo = new UpdatePayConfigFscRspBo();
        if (updatePayConfigFscReqBo.getPayConfigId() == null) {
            updatePayConfigFscRspBo.setRespCode("8888");
            updatePayConfigFscRspBo.setRespDesc("支付配置ID不能为空！！");
            return updatePayConfigFscRspBo;
        }
        PayConfig payConfig = new PayConfig();
        // Copies same-named request properties onto the entity, which carries payConfigId into the
        // update; the setters below overwrite whichever copied values they touch.
        BeanUtils.copyProperties(updatePayConfigFscReqBo, payConfig);
        PayConfig oldPayConfig = payConfigMapper.selectByPrimaryKey(payConfig.getPayConfigId());
        if (oldPayConfig == null) {
            updatePayConfigFscRspBo.setRespCode("8888");
            updatePayConfigFscRspBo.setRespDesc("支付配置id：" + payConfig.getPayConfigId() + "不存在！");
            return updatePayConfigFscRspBo;
        }
        // A quota of 500 against 800 already used gives -300 and is refused; a quota equal to the
        // used amount passes and leaves a zero balance.
        int quotaCompareResult = updatePayConfigFscReqBo.getOverdraftQuota().subtract(oldPayConfig.getUsedQuota()).compareTo(BigDecimal.ZERO);
        if (quotaCompareResult < 0) {
            updatePayConfigFscRspBo.setRespCode("8888");
            updatePayConfigFscRspBo.setRespDesc("更新失败，设置的可透支金额低于已使用金额！");
            return updatePayConfigFscRspBo;
        }
        payConfig.setUpdateTime(new Date());
        payConfig.setOverdraftQuota(updatePayConfigFscReqBo.getOverdraftQuota());
        // Balance comes from the stored used quota, not from the request: a quota of 1000 with 300
        // used stores 700.
        payConfig.setBalance(updatePayConfigFscReqBo.getOverdraftQuota().subtract(oldPayConfig.getUsedQuota()));
        payConfig.setUpdateUserId(updatePayConfigFscReqBo.getUserId());
        payConfig.setUpdateUserName(updatePayConfigFscReqBo.getUsername());
        // Strips the percent sign so "5%" is stored as 5; any other non-numeric text makes the
        // BigDecimal constructor throw NumberFormatException.
        String overdueRate= updatePayConfigFscReqBo.getOverdueRate().replace("%", "");
        BigDecimal bigDecimal=new BigDecimal(overdueRate);
        payConfig.setOverdueRate(bigDecimal);
        List<String> dayTypes = updatePayConfigFscReqBo.getDayTypes();
        if (dayTypes != null) {
            // Sorts the caller's list in place by string order and stores its toString form, so
            // ["3","1"] becomes "[1, 3]", and "10" would sort before "2"; a null list leaves day
            // types unset.
            dayTypes.sort(String::compareTo);
            payConfig.setDayTypes(dayTypes.toString());
        }
        int i = payConfigMapper.updateByPrimaryKeySelective(payConfig);
        if (i != 1) {
            throw new PfscExtBusinessException("18000", "支付配置更新失败");
        }
        updatePayConfigFscRspBo.setPayConfigId(updatePayConfigFscReqBo.getPayConfigId());
        updatePayConfigFscRspBo.setRespCode("0000");
        updatePayConfigFscRspBo.setRespDesc("保存成功");
        return updatePayConfigFscRspBo;
    }
}
