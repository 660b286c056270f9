/*
 * Exposes an HSF service that checks whether an organization has a merchant config. It rejects a
 * missing id, looks up the config by org id through the mapper, and returns an empty response when
 * one is found. Every failure reaches the caller as a PfscExtBusinessException with code 18000.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.pay.QryPayChannelConfigService;
import com.zenronix.pfscext.api.pay.bo.QryPayChannelConfigReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayChannelConfigRspBO;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description 支付渠道配置查询接口类<br>
 */
@HSFProvider(serviceInterface = QryPayChannelConfigService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QryPayChannelConfigServiceImpl implements QryPayChannelConfigService {

    private static final Logger logger = LoggerFactory.getLogger(QryPayChannelConfigServiceImpl.class);

    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    /**
     * 查询支付渠道配置信息服务：机构[id]须有商户配置
     */
    @Override
    public QryPayChannelConfigRspBO qryPayChannelConfig(QryPayChannelConfigReqBO reqBO) {
        QryPayChannelConfigRspBO rspBO = new QryPayChannelConfigRspBO();
        //验证入参
        if (null == reqBO.getId()) {
            // Thrown before the try, so the caller receives this exception as is rather than
            // wrapped.
            throw new PfscExtBusinessException("18000", "入参[ID]不能为空");
        }
        try {
            // The id goes through Long.valueOf first; an exception from that conversion or from
            // the query lands in the catch below.
            OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(Long.valueOf(reqBO.getId()));
            if (null == orgMerchantConfigPO) {
                // Being inside the try, this is caught below and replaced by a new 18000 exception
                // whose message embeds this one's text.
                throw new PfscExtBusinessException("18000", "未查询到商户配置信息！");
            }
        } catch (Exception e) {
            throw new PfscExtBusinessException("18000", "查询商户支付渠道信息失败:"+e);
        }
        // The response carries no config fields. Success only confirms that a config exists for
        // the org.
        return rspBO;
    }
}
