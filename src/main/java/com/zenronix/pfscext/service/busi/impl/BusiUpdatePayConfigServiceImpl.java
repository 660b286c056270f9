/*
 * Updates a group payment configuration (PayConfig) and pushes its new settings onto the group's
 * exception rows before saving the group row itself. updatePayConfig checks that the id is present
 * and the row exists, then stamps audit fields. By the requested pay type it picks one of three
 * detail mappers, each given a PayConfigDetail copied from the new config with isExcept 1 and with
 * balance and used quota cleared. For type "2" it first refuses a quota below the used quota read
 * from the exception rows. Errors set respCode 7777, and success code 0000 is set only when the
 * group update reports a changed row.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiDelPayTypeConfigService;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 修改支付设置业务实现
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdatePayConfigService")
public class BusiUpdatePayConfigServiceImpl implements BusiUpdatePayConfigService {
    private static final Logger log = LoggerFactory.getLogger(BusiUpdatePayConfigServiceImpl.class);

    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;
    @Autowired
    private BusiDelPayTypeConfigService busiDelPayTypeConfigService;

    @PostMapping("updatePayConfig")
    @Override
    public UpdatePayConfigFscRspBo updatePayConfig(@RequestBody UpdatePayConfigFscReqBo updatePayConfigFscReqBo) {
        log.info("修改支付主配置入参：" + JSON.toJSONString(updatePayConfigFscReqBo));
        UpdatePayConfigFscRspBo updatePayConfigFscRspBo = new UpdatePayConfigFscRspBo();
        if (updatePayConfigFscReqBo.getPayConfigId() == null) {
            updatePayConfigFscRspBo.setRespCode("7777");
            updatePayConfigFscRspBo.setMessage("支付配置ID不能为空！！");
            return updatePayConfigFscRspBo;
        }
        PayConfig payConfig = new PayConfig();
        // payConfig carries the requested values, while payConfig1 is the stored row, read to
        // confirm it exists and for its previous pay type.
        BeanUtils.copyProperties(updatePayConfigFscReqBo, payConfig);
        PayConfig payConfig1 = payConfigMapper.selectByPrimaryKey(payConfig.getPayConfigId());
        if (payConfig1 == null) {
            updatePayConfigFscRspBo.setRespCode("7777");
            updatePayConfigFscRspBo.setMessage("支付配置不存在！");
            return updatePayConfigFscRspBo;
        }
        payConfig.setUpdateTime(new Date());
        payConfig.setUpdateUserId(updatePayConfigFscReqBo.getUserId());
        payConfig.setUpdateUserName(updatePayConfigFscReqBo.getUsername());
        //要修改的集团支付类型为 2
        if (updatePayConfigFscReqBo.getPayType().equals("2")) {
            //查出当前集团配置的例外的最大已用额度
            BigDecimal usedQuota = new BigDecimal(0);
            // The used quota is taken from the first row returned by getUseQuotaMax for this
            // group's isExcept 1 rows. It stays 0 when nothing comes back.
            PayConfigDetail payConfigDetail1 = new PayConfigDetail();
            payConfigDetail1.setPayConfigId(updatePayConfigFscReqBo.getPayConfigId());
            payConfigDetail1.setIsExcept(1);
            List<PayConfigDetail> useQuotaMaxList = payConfigDetailMapper.getUseQuotaMax(payConfigDetail1);
            if (useQuotaMaxList != null && useQuotaMaxList.size() > 0 && useQuotaMaxList.get(0)!=null){
                usedQuota = useQuotaMaxList.get(0).getUsedQuota();
            }
            payConfig1.getOverdraftQuota();
            BigDecimal overdraftQuotaNew = updatePayConfigFscReqBo.getOverdraftQuota();
            //判断集团账期可用额度是否以及大于最大例外已用额度
            if (usedQuota != null && overdraftQuotaNew != null && usedQuota.compareTo(overdraftQuotaNew) == 1) {
                // compareTo == 1 means the used quota is above the new quota. Used 800 against 500
                // is rejected, while 500 against 500 passes, as does a null on either side.
                updatePayConfigFscRspBo.setRespCode("7777");
                updatePayConfigFscRspBo.setMessage("金额小于已用额度！");
                return updatePayConfigFscRspBo;
            }
            PayConfigDetail payConfigDetail2 = new PayConfigDetail();
            // The copy carries the group id with isExcept 1 to the mapper, together with the
            // group's new overdraft quota.
            BeanUtils.copyProperties(payConfig, payConfigDetail2);
            payConfigDetail2.setIsExcept(1);
            payConfigDetail2.setOverdraftQuota(payConfig.getOverdraftQuota());
            payConfigDetail2.setBalance(null);
            payConfigDetail2.setUsedQuota(null);
            payConfigDetailMapper.updateByPrimaryKeyByPayConfigIdWithQuotaAndIsExcept(payConfigDetail2);
        } else if (updatePayConfigFscReqBo.getPayType().equals("0")) {
            PayConfigDetail payConfigDetail2 = new PayConfigDetail();
            BeanUtils.copyProperties(payConfig, payConfigDetail2);
            payConfigDetail2.setIsExcept(1);
            payConfigDetail2.setBalance(null);
            payConfigDetail2.setUsedQuota(null);
            // Switching from "2" to "0" nulls the pay type and both payment ratios on the copy and
            // sets the remark "special" before the Quota3AndIsExcept mapper runs.
            if (payConfig1.getPayType().equals("2")) {
                payConfigDetail2.setPayType(null);
                payConfigDetail2.setDwnPaymentRatio(null);
                payConfigDetail2.setCheckPaymentRatio(null);
                payConfigDetail2.setRemark("special");
            }
            payConfigDetailMapper.updateByPrimaryKeyByPayConfigIdWithQuota3AndIsExcept(payConfigDetail2);
        } else {
            // Any other pay type uses the Quota4AndIsExcept mapper with the same copy shape.
            PayConfigDetail payConfigDetail2 = new PayConfigDetail();
            BeanUtils.copyProperties(payConfig, payConfigDetail2);
            payConfigDetail2.setIsExcept(1);
            payConfigDetail2.setBalance(null);
            payConfigDetail2.setUsedQuota(null);
            payConfigDetailMapper.updateByPrimaryKeyByPayConfigIdWithQuota4AndIsExcept(payConfigDetail2);
        }

        // The group row is updated after the detail updates have already been issued. When it
        // reports 0 rows, the response carries no code, message or id.
        int updateCount = payConfigMapper.updateByPrimaryKey(payConfig);
        if (updateCount > 0) {
            updatePayConfigFscRspBo.setPayConfigId(updatePayConfigFscReqBo.getPayConfigId());
            updatePayConfigFscRspBo.setCode("0000");
            updatePayConfigFscRspBo.setMessage("保存成功");
        }
        return updatePayConfigFscRspBo;
    }
}
