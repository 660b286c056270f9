/*
 * Fetches a payment application's circulation records from the ERP through the ESB service, keyed
 * by the request's bill id, and copies each returned entry into this service's own record type. A
 * blank bill id skips the call and returns success with an empty list. A non-success ERP code is
 * logged with the request and response as JSON, then thrown as 18000 with the ERP message.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiApplyCirculationInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyCirculationInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyCirculationInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyCirculationInfoRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.esb.api.FscExtErpPaymentApplyInfoService;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyCirculationInfoBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyCirculationInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyCirculationInfoRspBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 付款申请流转信息服务
 */
@HSFProvider(serviceInterface = BusiApplyCirculationInfoService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiApplyCirculationInfoServiceImpl implements BusiApplyCirculationInfoService {
    private static final Logger log = LoggerFactory.getLogger(BusiApplyCirculationInfoServiceImpl.class);

    @Autowired
    private FscExtErpPaymentApplyInfoService fscExtErpPaymentApplyInfoService;
    /**
     * This is the ERP success code; any other code, null included, is treated as a failed query.
     */
    private final String RSP_SUCCESS = "0";

    @Override
    public BusiApplyCirculationInfoRspBO listApplyCirculationInfo(final BusiApplyCirculationInfoReqBO reqBO) {
        BusiApplyCirculationInfoRspBO rspBO = new BusiApplyCirculationInfoRspBO();
        List<BusiApplyCirculationInfoBO> applyCirculationInfos = new ArrayList<>();

            // hasText treats null, empty and whitespace-only bill ids as absent, so no ERP call is
            // made for them.
            if(StringUtils.hasText(reqBO.getBillId())) {
                // 付款流转(查询)
                FscExtApplyCirculationInfoReqBO fscExtApplyCirculationInfoReqBO = new FscExtApplyCirculationInfoReqBO();
                // The bill id is sent to the ERP as the pkapply field.
                fscExtApplyCirculationInfoReqBO.setPkapply(reqBO.getBillId());
                FscExtApplyCirculationInfoRspBO fscExtApplyCirculationInfoRspBO = fscExtErpPaymentApplyInfoService.listExtApplyCirculationInfo(fscExtApplyCirculationInfoReqBO);
                // The comparison starts from the constant, so a null response code takes the
                // failure branch instead of throwing NullPointerException.
                if(!RSP_SUCCESS.equals(fscExtApplyCirculationInfoRspBO.getCode())){
                    // 查询失败
                    log.error("查询ERP,入参：{}.查询结果：{}",
                        JSON.toJSONString(fscExtApplyCirculationInfoReqBO),
                        JSON.toJSONString(fscExtApplyCirculationInfoRspBO));
                    throw new PfscExtBusinessException("18000", "调用ERP查询付款申请流转信息异常-异常信息："+fscExtApplyCirculationInfoRspBO.getMsg());
                }
                List<FscExtApplyCirculationInfoBO> dataList = fscExtApplyCirculationInfoRspBO.getData();

                // Null or empty ERP data yields an empty list with the success code.
                if (!CollectionUtils.isEmpty(dataList)) {
                    for(FscExtApplyCirculationInfoBO fscExtApplyCirculationInfoBO : dataList) {
                        BusiApplyCirculationInfoBO bo = new BusiApplyCirculationInfoBO();
                        // Only same-named properties are copied; fields with no counterpart keep
                        // their defaults.
                        BeanUtils.copyProperties(fscExtApplyCirculationInfoBO, bo);
                        applyCirculationInfos.add(bo);
                    }
                }
            }
        // The success code 0000 is set on every path that does not throw, including the
        // blank-bill-id case.
        rspBO.setApplyCirculationInfos(applyCirculationInfos);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
