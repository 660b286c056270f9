/*
 * Fetches the stock organisation list from the ERP and returns it in this service's own response
 * type. The incoming request is not read; an empty ERP request is always sent. A non-success ERP
 * code raises a business exception carrying the ERP message. Otherwise the rows are converted by a
 * JSON round trip and the response is marked 0000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiGetStockOrgService;
import com.zenronix.pfscext.api.busi.bo.BusiGetStockOrgInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetStockOrgReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetStockOrgRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetStockOrgErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetStockOrgErpInfoBO;
import com.zenronix.pfscext.external.api.bo.BusiGetStockOrgErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetStockOrgErpRspBO;

import java.util.List;
import java.util.Optional;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 获取采购库存组织
 **/
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetStockOrgService.class)
public class BusiGetStockOrgServiceImpl implements BusiGetStockOrgService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetStockOrgServiceImpl.class);

    @Autowired
    private BusiGetStockOrgErpService busiGetStockOrgErpService;

    /**
     * The ERP signals success with "0", unlike the "0000" this service returns to its own callers.
     */
    private String SUCCESS_CODE = "0";

    @Override
    public BusiGetStockOrgRspBO getStockOrg(BusiGetStockOrgReqBO reqBO) {
        BusiGetStockOrgErpRspBO orgFromErp = busiGetStockOrgErpService.getStockOrgFromErp(new BusiGetStockOrgErpReqBO());
        if (!SUCCESS_CODE.equals(orgFromErp.getCode())) {
            throw new PfscExtBusinessException("18000",orgFromErp.getMsg());
        }
        // A null ERP list becomes an empty list, so the response always holds a list, possibly an
        // empty one.
        List<BusiGetStockOrgErpInfoBO> dataList = Optional.ofNullable(orgFromErp.getDataList()).orElseGet(Lists::newArrayList);
        // Serialising and reparsing maps ERP fields onto BusiGetStockOrgInfoBO by matching JSON
        // property names; fields with no matching property are dropped.
        List<BusiGetStockOrgInfoBO> rows = JSON.parseArray(JSON.toJSONString(dataList), BusiGetStockOrgInfoBO.class);
        BusiGetStockOrgRspBO rspBO = new BusiGetStockOrgRspBO();

        rspBO.setDataList(rows);
        rspBO.setCode("0000");
        rspBO.setMessage("成功");
        return rspBO;
    }

}
