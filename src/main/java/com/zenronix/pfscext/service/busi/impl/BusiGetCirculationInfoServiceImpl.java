/*
 * Queries circulation records for a bill from the ERP middle platform and wraps them for an HSF
 * caller. The request must be non-null with a non-empty billId, and is then copied by JSON
 * round-trip into the ERP request type. An ERP code of 0000 with a data string that parses as a
 * JSON list gives a 0000 response carrying the list. Any other code, or unparseable data, gives an
 * 18000 response whose remark holds the raw data string, so parse failures never reach the caller
 * as exceptions.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiGetCirculationInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiGetCirculationInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetCirculationInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetCirculationItemRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetCirculationInfoFromErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetCirculationInfoFromErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetCirculationInfoFromErpRspBO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetCirculationInfoService.class)
public class BusiGetCirculationInfoServiceImpl implements BusiGetCirculationInfoService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetCirculationInfoServiceImpl.class);

    @Autowired
    private BusiGetCirculationInfoFromErpService busiGetCirculationInfoFromErpService;


    @Override
    public BusiGetCirculationInfoRspBO getCirculationInfoFromErp(BusiGetCirculationInfoReqBO busiGetCirculationInfoReqBO) {
        //入参检查
        checkParams(busiGetCirculationInfoReqBO);
        // 入参赋值
        String paramsJson = JSON.toJSONString(busiGetCirculationInfoReqBO, SerializerFeature.WRITE_MAP_NULL_FEATURES);
        // Fields are copied by matching JSON names; WRITE_MAP_NULL_FEATURES keeps null fields in
        // the intermediate string.
        BusiGetCirculationInfoFromErpReqBO busiGetCirculationInfoFromErpReqBO = JSON.parseObject(paramsJson, BusiGetCirculationInfoFromErpReqBO.class);

        //从中台ERP获取流转信息
        BusiGetCirculationInfoFromErpRspBO circulationInfoFromErp = busiGetCirculationInfoFromErpService.getCirculationInfoFromErp(busiGetCirculationInfoFromErpReqBO);
        log.debug("响应报文：{}",circulationInfoFromErp);
        //返回结果检查
        BusiGetCirculationInfoRspBO busiGetCirculationInfoRspBO = new BusiGetCirculationInfoRspBO();
        //若中台ERP代码为0000，则封装返回给调用方的结果
        if ("0000".equals(circulationInfoFromErp.getCode())) {
            // ERP returns the records as a JSON string in data rather than as objects, so they are
            // parsed here.
            String resultJson = circulationInfoFromErp.getData();
            try {
                List<BusiGetCirculationItemRspBO> busiGetCirculationItemRspBOS =
                        JSON.parseArray(resultJson, BusiGetCirculationItemRspBO.class);
                busiGetCirculationInfoRspBO.setDataList(busiGetCirculationItemRspBOS);
                busiGetCirculationInfoRspBO.setRespCode("0000");
                // On success the ERP message is passed through unchanged as the description.
                busiGetCirculationInfoRspBO.setRespDesc(circulationInfoFromErp.getMsg());
                return busiGetCirculationInfoRspBO;
            } catch (Exception e) {
                // Parse failures are only logged at debug level and fall through to the 18000
                // branch below.
                log.debug("JSON转换异常，返回信息不是Json对象。data:{}. \n e:{}", resultJson, e);

            }
        }
        // The failure response is built on a fresh object; e.g. ERP code 0001 with message m gives
        // respCode 18000, respDesc "信息：m", and remark holding ERP's data string.
        busiGetCirculationInfoRspBO = new BusiGetCirculationInfoRspBO();
        //若中台ERP代码不是0000或结果解析失败，则返回18000及其返回信息，结果列表为空，原始数据放入remark
        busiGetCirculationInfoRspBO.setRespCode("18000");
        busiGetCirculationInfoRspBO.setRespDesc("信息：" + circulationInfoFromErp.getMsg());
        busiGetCirculationInfoRspBO.setRemark(circulationInfoFromErp.getData());
        return busiGetCirculationInfoRspBO;
    }

    /**
     * 入参检查
     */
    private void checkParams(BusiGetCirculationInfoReqBO busiGetCirculationInfoReqBO) {
        if(busiGetCirculationInfoReqBO == null) {
            throw new PfscExtBusinessException("0001", "请求参数不能为空");
        }
        log.debug("查询流转信息请求入参:{}", JSON.toJSONString(busiGetCirculationInfoReqBO, SerializerFeature.WRITE_MAP_NULL_FEATURES));
        // StringUtils.isEmpty rejects both null and the empty string, but a billId made only of
        // spaces passes.
        if (StringUtils.isEmpty(busiGetCirculationInfoReqBO.getBillId())) {
            throw new PfscExtBusinessException("0001", "请求参数[billId]不能为空");
        }
    }
}
