/*
 * Serves the HSF query that fetches one accessory template by its accessory code. It checks the
 * input, runs a query-by-example through the template mapper with only the code set, and copies
 * the single match into the response. A blank code or more than one match ends the call with a
 * business exception instead of a response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.QryAccessoryTemplateInfoService;
import com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QryAccessoryTemplateInfoRspBO;
import com.zenronix.pfscext.dao.AccessoryTemplateMapper;
import com.zenronix.pfscext.dao.po.AccessoryTemplate;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 模板下载_模板详情查询  ServiceImpl
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = QryAccessoryTemplateInfoService.class)
public class QryAccessoryTemplateInfoServiceImpl implements QryAccessoryTemplateInfoService {
    static final Logger LOGGER = LoggerFactory.getLogger(QryAccessoryTemplateInfoServiceImpl.class);
    @Autowired
    private AccessoryTemplateMapper accessoryTemplateMapper;

    @Override
    public QryAccessoryTemplateInfoRspBO qryAccessoryTemplateByCode(QryAccessoryTemplateInfoReqBO reqBO) {
        // The guard keeps the JSON serialization of the request from running when debug logging is
        // off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("板下载_模板详情查询入参:{}", JSON.toJSONString(reqBO));
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // isEmpty rejects both a null and a zero-length code, so the mapper never runs a query
        // with an empty filter.
        if (StringUtils.isEmpty(reqBO.getAccessoryCode())) {
            throw new PfscExtBusinessException("0001", "入参【附件编码】不能为空");
        }
        AccessoryTemplate accessoryTemplate = new AccessoryTemplate();
        accessoryTemplate.setAccessoryCode(reqBO.getAccessoryCode());
        // The example object has only the accessory code set, so matching is expected on that one
        // column.
        List<AccessoryTemplate> list = accessoryTemplateMapper.getList(accessoryTemplate);
        QryAccessoryTemplateInfoRspBO rspBO = new QryAccessoryTemplateInfoRspBO();
        // No match is not an error: the caller still gets code 0000 with all template fields left
        // empty.
        if (!CollectionUtils.isEmpty(list)) {
            // A code must identify at most one template; for example, three rows with the same
            // code end the call with error 18992 and the count 3 in the message.
            if (list.size() > 1) {
                throw new PfscExtBusinessException("18992", "根据附件编码查询详情存在【" + list.size() + "条相同的记录】");
            }
            // Properties are copied by matching name and type, so only fields that the template
            // and the response share are filled.
            BeanUtils.copyProperties(list.get(0), rspBO);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("模板下载_模板详情查询成功");
        return rspBO;
    }
}
