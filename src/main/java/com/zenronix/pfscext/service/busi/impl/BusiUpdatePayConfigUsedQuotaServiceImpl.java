/*
 * Charges one or more usage amounts against pay configurations, one entry per supplier, for the
 * purchasing organization named in the request. validateArgs runs first; then each entry's
 * configuration is fetched, checked for enough balance, and written back with a larger used quota
 * and a smaller balance. Every failure throws a business exception with code 18000, so a normal
 * return means every entry was written, while entries before a failing one have already been
 * updated by this method.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiUpdatePayConfigUsedQuotaService;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigUsedQuotaFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigUsedQuotaFscRspBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigUsedQuotaInfoBo;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 修改支付配置中已使用金额
 **/
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiUpdatePayConfigUsedQuotaService.class)
public class BusiUpdatePayConfigUsedQuotaServiceImpl implements BusiUpdatePayConfigUsedQuotaService {
    private static final Logger log = LoggerFactory.getLogger(BusiUpdatePayConfigUsedQuotaServiceImpl.class);

    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;

    @Override
    public UpdatePayConfigUsedQuotaFscRspBo updatePayConfigUsedQuota(UpdatePayConfigUsedQuotaFscReqBo updatePayConfigFscReqBo) {
        UpdatePayConfigUsedQuotaFscRspBo rspBo = new UpdatePayConfigUsedQuotaFscRspBo();

        // A non-empty message here is the first bad input that validateArgs found, and it is
        // thrown rather than returned to the caller.
        String validateArgsResult = validateArgs(updatePayConfigFscReqBo);
        if (!StringUtils.isEmpty(validateArgsResult)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc(validateArgsResult);
            throw new PfscExtBusinessException("18000", validateArgsResult);
        }

        for (UpdatePayConfigUsedQuotaInfoBo quotaInfoBo: updatePayConfigFscReqBo.getUsedQuotaInfoBos()) {
            Long supplierId = quotaInfoBo.getSupplierId();
            BigDecimal useQuota = quotaInfoBo.getUseQuota();
            PayConfig payConfigCondition = new PayConfig();
            // The lookup is keyed by the request's orgName, placed in exceptName, together with
            // this entry's supplierId.
            payConfigCondition.setExceptName(updatePayConfigFscReqBo.getOrgName());
            payConfigCondition.setSupplierId(supplierId);
            PayConfig payConfig = payConfigMapper.selectByPrimaryForUpdate(payConfigCondition);
            if (payConfig == null) {
                log.debug("供应商id：{} 对应设置不存在", supplierId);
                rspBo.setRespCode("8888");
                rspBo.setRespDesc("供应商：" + supplierId +" 未给采购单位配置支付参数");
                throw new PfscExtBusinessException("18000", "供应商：" + supplierId +" 未给采购单位配置支付参数");
            }

            // Usage equal to the balance is allowed: a balance of 100 accepts a use of 100 but
            // refuses 150.
            int useCompareBalance = payConfig.getBalance().compareTo(useQuota);
            if (useCompareBalance < 0) {
                log.debug("支付配置：{} 可透支余额不足！", payConfig.getPayConfigId());
                rspBo.setRespCode("8888");
                rspBo.setRespDesc("采购单位在供应商：" + supplierId +" 可透支余额不足");
                throw new PfscExtBusinessException("18000", "采购单位在供应商：" + supplierId +" 可透支余额不足");
            }

            // Balance is recomputed from the overdraft quota rather than decremented: quota 1000,
            // used 300 and a use of 200 give used 500 and balance 500. Duplicate supplier entries
            // each re-read the row, so their uses accumulate.
            BigDecimal usedQuota = payConfig.getUsedQuota().add(useQuota);
            payConfig.setUsedQuota(usedQuota);
            BigDecimal balance = payConfig.getOverdraftQuota().subtract(usedQuota);
            payConfig.setBalance(balance);
            int i = payConfigMapper.updateByPrimaryKeySelective(payConfig);
            if (i != 1) {
                rspBo.setRespCode("8888");
                rspBo.setRespDesc("支付配置：" + payConfig.getPayConfigId() + "更新失败！");
                throw new PfscExtBusinessException("18000", "支付配置：" + payConfig.getPayConfigId() +"更新失败！");
            }
        }

        rspBo.setRespCode("0000");
        rspBo.setRespDesc("保存成功");
        return rspBo;
    }

    /**
     * Returns the first problem found as a message, or null when the request is usable. The
     * request and its entry list must be present, and each entry needs a supplierId and a strictly
     * positive useQuota, so 0 or -5 is refused while 0.01 passes.
     */
    private String validateArgs(UpdatePayConfigUsedQuotaFscReqBo reqBo) {
        if (reqBo == null) {
            return "入参'reqBo'不能为空";
        }
        if (CollectionUtils.isEmpty(reqBo.getUsedQuotaInfoBos())) {
            return "入参'reqBo'中属性'usedQuotaInfoBos'不能为空";
        }
        for (UpdatePayConfigUsedQuotaInfoBo quotaInfoBo: reqBo.getUsedQuotaInfoBos()) {
            if (quotaInfoBo.getSupplierId() == null) {
                return "入参'reqBo'中属性'usedQuotaInfoBos'的'supplierId'不能为空";
            }
            if (BigDecimal.ZERO.compareTo(quotaInfoBo.getUseQuota()) >= 0) {
                return "入参'reqBo'中属性'usedQuotaInfoBos'的'useQuota'不能小于等于0";
            }
        }
        return null;
    }
}
