/*
 * Fetches basic file records from ERP for an HSF caller. Request fields are copied by name into
 * the ERP request, and then the ERP service is called. A non-"0" ERP code becomes a business
 * exception carrying the ERP message. Otherwise the item list is converted to the caller's item
 * type and returned with code 0000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiGetBasicFileInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiGetBasicFileInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBasicFileInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBasicFileItemRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetBasicFileInfoErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetBasicFileInfoErpReqBo;
import com.zenronix.pfscext.external.api.bo.BusiGetBasicFileInfoErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetBasicFileItemErpRspBO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetBasicFileInfoService.class)
public class BusiGetBasicFileInfoServiceImpl implements BusiGetBasicFileInfoService {
    private static final Logger log = LoggerFactory.getLogger(BusiGetBasicFileInfoServiceImpl.class);


    @Autowired
    private BusiGetBasicFileInfoErpService busiGetBasicFileInfoErpService;

    @Override
    public BusiGetBasicFileInfoRspBO getBasicFileInfo(BusiGetBasicFileInfoReqBO reqBO){
        log.info("查村基础档案入参：{}",JSON.toJSONString(reqBO));
        BusiGetBasicFileInfoErpReqBo erpReqBo = new BusiGetBasicFileInfoErpReqBo();
        // Spring's copyProperties copies only properties whose names and types match on both
        // sides; other ERP request fields keep their defaults.
        BeanUtils.copyProperties(reqBO,erpReqBo);
        BusiGetBasicFileInfoErpRspBO basicFileInfoErp = busiGetBasicFileInfoErpService.getBasicFileInfoErp(erpReqBo);
        // ERP signals success with "0" here, while this service reports success to its own caller
        // as "0000".
        if(!"0".equals(basicFileInfoErp.getCode())){
            throw new PfscExtBusinessException("18000",basicFileInfoErp.getMsg());
        }
        List<BusiGetBasicFileItemErpRspBO> dataList = basicFileInfoErp.getDataList();
        // The list is serialized with null fields kept and parsed into the caller's item type,
        // copying values by matching JSON names.
        String jsonString = JSON.toJSONString(dataList, SerializerFeature.WriteMapNullValue);
        List<BusiGetBasicFileItemRspBO> busiGetBasicFileItemRspBOS = JSON.parseArray(jsonString, BusiGetBasicFileItemRspBO.class);
        BusiGetBasicFileInfoRspBO rspBO = new BusiGetBasicFileInfoRspBO();
        rspBO.setDataList(busiGetBasicFileItemRspBOS);
        rspBO.setCode("0000");
        rspBO.setMessage("成功");

        return rspBO;
    }
}
