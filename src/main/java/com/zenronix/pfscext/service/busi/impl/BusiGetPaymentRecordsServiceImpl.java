/*
 * Returns one page of payment records over HSF. A Page built from the request's page number and
 * size is handed to the mapper together with the request. The PaymentRecordsInfo rows are copied
 * into BusiPaymentRecordsInfoBO objects by a JSON round trip. The response carries those rows
 * along with totals read back from the Page.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiGetPaymentRecordsService;
import com.zenronix.pfscext.api.busi.bo.BusiGetPaymentRecordsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPaymentRecordsRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiPaymentRecordsInfoBO;
import com.zenronix.pfscext.dao.PaymentRecordsInfoMapper;
import com.zenronix.pfscext.dao.po.PaymentRecordsInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 付款记录分页查询：busi
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetPaymentRecordsService.class)
public class BusiGetPaymentRecordsServiceImpl implements BusiGetPaymentRecordsService {
    private final static Logger log = LoggerFactory.getLogger(BusiGetPaymentRecordsServiceImpl.class);
    @Autowired
    private PaymentRecordsInfoMapper paymentRecordsInfoMapper;
    @Override
    public BusiGetPaymentRecordsRspBO getPaymentRecords(BusiGetPaymentRecordsReqBO reqBO) {
        log.info("查询付款记录入参：{}", JSON.toJSONString(reqBO));
        BusiGetPaymentRecordsRspBO rspBO = new BusiGetPaymentRecordsRspBO();
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<PaymentRecordsInfo> paymentRecordsInfos = null;
        try {
            // Both the request filters and the page bounds go to the mapper, and any exception
            // here is logged and replaced by a PfscExtBusinessException.
            paymentRecordsInfos = paymentRecordsInfoMapper.selectPage(reqBO, page);
        } catch (Exception e) {
            log.error("查询付款记录出错", e);
            throw new PfscExtBusinessException("失败", "查询付款记录出错");
        }

        // Serializing with WriteMapNullValue and parsing the result back copies fields by matching
        // names, keeping null values in the JSON.
        String jsonString = JSON.toJSONString(paymentRecordsInfos, SerializerFeature.WriteMapNullValue);
        List<BusiPaymentRecordsInfoBO> busiPaymentRecordsInfoBOS = JSON.parseArray(jsonString, BusiPaymentRecordsInfoBO.class);
        rspBO.setRows(busiPaymentRecordsInfoBOS);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        // total is the number of pages and recordsTotal the number of rows, both taken from the
        // Page after the query.
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
