/*
 * Looks up an organisation's merchant configuration by organisation id and returns it as a
 * remote-service response. The org id is checked first. The mapper row is then copied into the
 * response, which is stamped with a success code. Every failure leaves as a business exception
 * with code 18000.
 */
package com.zenronix.pfscext.service.pay.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.pay.QryPayMerchantInfoService;
import com.zenronix.pfscext.api.pay.bo.QryPayMerchantInfoReqBO;
import com.zenronix.pfscext.api.pay.bo.QryPayMerchantInfoRspBO;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Exposes this class as a remote service provider under the named interface, service group and
 * version.
 */
@HSFProvider(serviceInterface = QryPayMerchantInfoService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QryPayMerchantInfoServiceImpl implements QryPayMerchantInfoService {

    private static final Logger logger = LoggerFactory.getLogger(QryPayMerchantInfoServiceImpl.class);

    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    @Override
    public QryPayMerchantInfoRspBO qryPayMerchantInfo(QryPayMerchantInfoReqBO reqBO) {
        QryPayMerchantInfoRspBO rspBO = new QryPayMerchantInfoRspBO();
        // A missing org id is rejected before any database access and outside the try, so this
        // exception reaches the caller unwrapped.
        if(null == reqBO.getOrgId()){
            throw new PfscExtBusinessException("18000", "\u5165\u53c2\u7ec4\u7ec7\u673a\u6784[orgId]\u4e0d\u80fd\u4e3a\u7a7a");
        }

        try {
            OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(reqBO.getOrgId());
            if(null == orgMerchantConfigPO){
                // Thrown inside the try, so the catch below logs it and throws a new exception
                // whose message appends this one's text.
                throw new PfscExtBusinessException("18000", "\u67e5\u8be2\u673a\u6784\u5546\u6237\u5173\u8054\u5173\u7cfb\u670d\u52a1\u5931\u8d25\u5931\u8d25");
            }
            // Copies only properties whose names and types match between the row and the response;
            // other response fields stay unset.
            BeanUtils.copyProperties(orgMerchantConfigPO, rspBO);
            // Set after the copy so that the success code and message are what the caller
            // receives, whatever the copy wrote.
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("\u6210\u529f");
        } catch (Exception e) {
            logger.error("\u67e5\u8be2\u673a\u6784\u5546\u6237\u5173\u8054\u5173\u7cfb\u670d\u52a1\u5931\u8d25,\uff1a" + e);
            throw new PfscExtBusinessException("18000", "\u67e5\u8be2\u673a\u6784\u5546\u6237\u5173\u8054\u5173\u7cfb\u670d\u52a1\u5931\u8d25\u5931\u8d25:" + e);
        }
        return rspBO;
    }
}
