/*
 * Updates a payment configuration and pushes the change down to its detail rows. After checking
 * that the id is given and the row exists, it reads the used quota from the details and rejects a
 * new overdraft quota below it. It then updates the configuration and updates the details by
 * configuration id, writing the quota only when it changed. Validation failures come back as code
 * "7777" with a message rather than as an exception.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiUpdatePayConfigService;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.dao.po.PayConfigDetail;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceInterface = BusiUpdatePayConfigService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiUpdatePayConfigServiceImpl implements BusiUpdatePayConfigService {
    private static final Logger log = LoggerFactory.getLogger(BusiUpdatePayConfigServiceImpl.class);
    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;

    @Override
    public UpdatePayConfigFscRspBo updatePayConfig(UpdatePayConfigFscReqBo updatePayConfigFscReqBo) {
        UpdatePayConfigFscRspBo updatePayConfigFscRspBo = new UpdatePayConfigFscRspBo();
        if(updatePayConfigFscReqBo.getPayConfigId() == null){
            updatePayConfigFscRspBo.setRespCode("7777");
            updatePayConfigFscRspBo.setMessage("支付配置ID不能为空！！");
            return updatePayConfigFscRspBo;
        }
        PayConfig payConfig = new PayConfig();
        // The request's matching properties are copied into a new PayConfig; this copy is both the
        // update target and, further down, the source the detail rows are built from.
        BeanUtils.copyProperties(updatePayConfigFscReqBo,payConfig);
        PayConfig payConfig1 = payConfigMapper.selectByPrimaryKey(payConfig.getPayConfigId());
        if(payConfig1 == null){
            updatePayConfigFscRspBo.setRespCode("7777");
            updatePayConfigFscRspBo.setMessage("支付配置不存在！");
            return updatePayConfigFscRspBo;
        }
        payConfig.setUpdateTime(new Date());
        payConfig.setUpdateUserId(updatePayConfigFscReqBo.getUserId());
        payConfig.setUpdateUserName(updatePayConfigFscReqBo.getUsername());

        //查询本框支付供应商结算主体已用金额
        BigDecimal usedQuota = new BigDecimal(0);
        PayConfigDetail payConfigDetail1 = new PayConfigDetail();
        payConfigDetail1.setPayConfigId(updatePayConfigFscReqBo.getPayConfigId());
        List<PayConfigDetail> useQuotaMaxList = payConfigDetailMapper.getUseQuotaMax(payConfigDetail1);
        if(useQuotaMaxList != null && useQuotaMaxList.size()>0){
            // Only the first row returned is read, and its used quota may be null, which the check
            // below allows for.
            usedQuota = useQuotaMaxList.get(0).getUsedQuota();
        }
        BigDecimal overdraftQuotaOld = payConfig1.getOverdraftQuota();
        BigDecimal overdraftQuotaNew = updatePayConfigFscReqBo.getOverdraftQuota();
        //若信用金额小于已用金额，报错提示
        if(usedQuota != null && overdraftQuotaNew != null && usedQuota.compareTo(overdraftQuotaNew)==1){
            updatePayConfigFscRspBo.setRespCode("7777");
            updatePayConfigFscRspBo.setMessage("金额小于已用额度！");
            return updatePayConfigFscRspBo;
        }
        // The row count kept here later decides whether the success fields are set, but the detail
        // update below runs either way.
        int i = payConfigMapper.updateByPrimaryKeySelective(payConfig);
        // The four branches reduce to one rule: the detail quota is written only when the new
        // value is non-null and the old one is null or differs by compareTo. For example, old 200
        // with new 200.00 takes the plain update, while old null with new 200 takes the quota
        // update.
        if(overdraftQuotaOld != null){
            if(overdraftQuotaNew == null || overdraftQuotaOld.compareTo(overdraftQuotaNew)==0){
                //相同时，，不更新信用金额
                PayConfigDetail payConfigDetail = new PayConfigDetail();
                BeanUtils.copyProperties(payConfig,payConfigDetail);
                // Details updated from here get isExcept 1, where the single-detail update sets 0;
                // balance and used quota are nulled on the copy in every branch.
                payConfigDetail.setIsExcept(1);
                payConfigDetail.setPayConfigId(payConfig.getPayConfigId());
                payConfigDetail.setOverdraftQuota(null);
                payConfigDetail.setBalance(null);
                payConfigDetail.setUsedQuota(null);
                payConfigDetailMapper.updateByPrimaryKeyByPayConfigId(payConfigDetail);
            }else {
                //不相同时，要更新信用金额
                PayConfigDetail payConfigDetail = new PayConfigDetail();
                BeanUtils.copyProperties(payConfig,payConfigDetail);
                payConfigDetail.setIsExcept(1);
                payConfigDetail.setPayConfigId(payConfig.getPayConfigId());
                payConfigDetail.setOverdraftQuota(payConfig.getOverdraftQuota());
                payConfigDetail.setBalance(null);
                payConfigDetail.setUsedQuota(null);
                payConfigDetailMapper.updateByPrimaryKeyByPayConfigIdWithQuota(payConfigDetail);
            }  
        }else{
            if(overdraftQuotaNew == null){
                //都为null不更新信用金额
                PayConfigDetail payConfigDetail = new PayConfigDetail();
                BeanUtils.copyProperties(payConfig,payConfigDetail);
                payConfigDetail.setIsExcept(1);
                payConfigDetail.setPayConfigId(payConfig.getPayConfigId());
                payConfigDetail.setOverdraftQuota(null);
                payConfigDetail.setBalance(null);
                payConfigDetail.setUsedQuota(null);
                payConfigDetailMapper.updateByPrimaryKeyByPayConfigId(payConfigDetail);
            }else{
                //不相同时，要更新信用金额
                PayConfigDetail payConfigDetail = new PayConfigDetail();
                BeanUtils.copyProperties(payConfig,payConfigDetail);
                payConfigDetail.setIsExcept(1);
                payConfigDetail.setPayConfigId(payConfig.getPayConfigId());
                payConfigDetail.setOverdraftQuota(payConfig.getOverdraftQuota());
                payConfigDetail.setBalance(null);
                payConfigDetail.setUsedQuota(null);
                payConfigDetailMapper.updateByPrimaryKeyByPayConfigIdWithQuota(payConfigDetail);
            }
        }
        // When the configuration update changed no rows, no code or message is set and the
        // response goes back with them unset.
        if(i>0){
            updatePayConfigFscRspBo.setPayConfigId(updatePayConfigFscReqBo.getPayConfigId());
            updatePayConfigFscRspBo.setCode("0000");
            updatePayConfigFscRspBo.setMessage("保存成功");
        }

        return updatePayConfigFscRspBo;
    }
}
