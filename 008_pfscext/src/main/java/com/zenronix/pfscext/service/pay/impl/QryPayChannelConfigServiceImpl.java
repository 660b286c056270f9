package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.pay.QryPayChannelConfigService;
import com.zenronix.pfscext.api.pay.bo.QryPayChannelConfigReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayChannelConfigRspBO;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;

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
     * 查询支付渠道配置信息服务，当前返回空结果
     */
    @Override
    public QryPayChannelConfigRspBO qryPayChannelConfig(QryPayChannelConfigReqBO reqBO) {
        // The request is never read, and no lookup is made.
        QryPayChannelConfigRspBO rspBO = new QryPayChannelConfigRspBO();

        return rspBO;
    }
}
