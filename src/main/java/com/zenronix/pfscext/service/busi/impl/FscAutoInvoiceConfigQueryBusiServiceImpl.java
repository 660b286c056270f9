/*
 * Looks up one automatic invoicing configuration by configId and returns it as a success response.
 * When the configuration has type "1" and the caller names an organisation, it also reports
 * whether a per-purchaser exception record exists for that configuration, and if so returns that
 * exception's status, invoice day and take-up setting.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.FscAutoInvoiceConfigQueryBusiService;
import com.zenronix.pfscext.api.busi.bo.FscAutoInvoiceConfigQueryBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscAutoInvoiceConfigQueryBusiRspBO;
import com.zenronix.pfscext.dao.AutoInvoiceConfigMapper;
import com.zenronix.pfscext.dao.FscNotificationPurchaseExceptMapper;
import com.zenronix.pfscext.dao.po.AutoInvoiceConfigInfo;
import com.zenronix.pfscext.dao.po.FscNotificationPurchaseExceptPO;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 自动开票配置查询
 *
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscAutoInvoiceConfigQueryBusiService")
public class FscAutoInvoiceConfigQueryBusiServiceImpl implements FscAutoInvoiceConfigQueryBusiService {

    private static final Logger log = LoggerFactory.getLogger(FscAutoInvoiceConfigQueryBusiServiceImpl.class);

    @Resource
    private AutoInvoiceConfigMapper autoInvoiceConfigMapper;

    @Resource
    private FscNotificationPurchaseExceptMapper fscNotificationPurchaseExceptMapper;

    @Override
    @PostMapping("queryAutoInvoiceConfig")
    public FscAutoInvoiceConfigQueryBusiRspBO queryAutoInvoiceConfig(@RequestBody FscAutoInvoiceConfigQueryBusiReqBO reqBo) {
        // The three guards run in order: the request, then configId, then the loaded row. The
        // lookup below runs only after the first two pass.
        ValUtil.isEmpty(reqBo).exception("入参不能为空");
        ValUtil.isEmpty(reqBo.getConfigId()).exception("入参[configId]不能为空");
        AutoInvoiceConfigInfo configInfo = autoInvoiceConfigMapper.queryAutoInvoiceConfigInfoById(reqBo.getConfigId());
        ValUtil.isEmpty(configInfo).exception("配置查询为空");
        FscAutoInvoiceConfigQueryBusiRspBO rspBo = FscRu.success(FscAutoInvoiceConfigQueryBusiRspBO.class);
        // Same-named properties from the config row overlay the success response, so the
        // configuration fields come back as stored.
        BeanUtils.copyProperties(configInfo, rspBo);
        //例外
        if ("1".equals(configInfo.getConfigType())
                && null != reqBo.getConfigOrgId()) {
            // The exception record is matched on configuration id plus the caller's configOrgId
            // used as purchaser number.
            FscNotificationPurchaseExceptPO exceptPo = new FscNotificationPurchaseExceptPO();
            exceptPo.setConfigId(configInfo.getConfigId());
            exceptPo.setPurchaseNo(reqBo.getConfigOrgId());
            exceptPo = fscNotificationPurchaseExceptMapper.getModelBy(exceptPo);
            // exceptionFlag is set only inside this branch; for other config types, or without
            // configOrgId, the method leaves it unset.
            if (exceptPo != null) {
                rspBo.setExceptionFlag(YesNo.YES.getCode());
                rspBo.setExceptionConfigStatus(exceptPo.getStatus());
                rspBo.setExceptionInvoiceDay(exceptPo.getInvoiceDay());
                rspBo.setExceptionTakeUpInvoice(exceptPo.getTakeUpInvoice());
            } else {
                rspBo.setExceptionFlag(YesNo.NO.getCode());
            }
        }
        return rspBo;
    }
}
