/*
 * Exposes an HSF service that checks a request for an ERP invoice check, sends it to the external
 * Baiwang check service and turns the result code into the ERP response. invoiceBaiwangCheck first
 * runs checkParams, which throws PfscExtBusinessException on the first missing field. It then
 * copies the request into the external request BO by writing it to JSON and parsing it back.
 * CY0018 and CY0011 become responses under code 0000 with a fixed message. 0000 carries the
 * converted invoice data, and any other code raises an exception.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.pfscext.api.busi.BusiInvoiceBaiwangCheckErpService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckErpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceBaiwangCheckErpRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiInvoiceBaiwangCheckService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangCheckReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceBaiwangCheckRspBO;
import com.zenronix.pfscext.external.utils.JsonUtils;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * @Description:Erp百旺发票校验接口实现类
 */

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiInvoiceBaiwangCheckErpService.class)
public class BusiInvoiceBaiwangCheckErpServiceImpl implements BusiInvoiceBaiwangCheckErpService {
    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceBaiwangCheckErpServiceImpl.class);

    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private BusiInvoiceBaiwangCheckService baiwangCheckService;

    @Override
    public BusiInvoiceBaiwangCheckErpRspBO invoiceBaiwangCheck(BusiInvoiceBaiwangCheckErpReqBO busiInvoiceBaiwangCheckErpReqBO) {
        log.info("百旺查验发票入参：{}",busiInvoiceBaiwangCheckErpReqBO.toString());
        //1、入参校验
        checkParams(busiInvoiceBaiwangCheckErpReqBO);

        //2、调用百旺接口
        String jsonStr = JSON.toJSONString(busiInvoiceBaiwangCheckErpReqBO);
        // The JSON round trip carries over only properties whose JSON names match in the external
        // BO, so a field named differently on either side is not sent.
        BusiInvoiceBaiwangCheckReqBO busiInvoiceBaiwangCheckReqBO = JSON.parseObject(jsonStr, BusiInvoiceBaiwangCheckReqBO.class);
        BusiInvoiceBaiwangCheckRspBO busiInvoiceBaiwangCheckRspBO = baiwangCheckService.invoiceBaiwangCheck(busiInvoiceBaiwangCheckReqBO);

        //3、查询结果
        final String code = "0000";
        final String codeFalse = "CY0018";
        final String codeTimesOut = "CY0011";
        BusiInvoiceBaiwangCheckErpRspBO resultRspBO = new BusiInvoiceBaiwangCheckErpRspBO();
        // The result code picks the branch below: CY0018, for example, returns 0000 with a text
        // message as data, so callers see a successful query whose payload is a string rather than
        // an invoice bean.
        String resCode = busiInvoiceBaiwangCheckRspBO.getCode();
        //code= CY0018
        if(resCode.equals(codeFalse)){
            resultRspBO.setCode(code);
            resultRspBO.setMessage("查询成功");
            resultRspBO.setData("发票为假发票");
            log.info("fsc-查验发票--百旺查验：查询成功，为假发票！");
            return resultRspBO;
        }
        //code= CY0011 , code= 0000
        if(resCode.equals(codeTimesOut)){
            // Going over the daily check limit is also reported under 0000, with the same text in
            // message and data, so only the message tells it apart from a real result.
            resultRspBO.setCode(code);
            resultRspBO.setMessage("该张发票超出当天查验次数！");
            resultRspBO.setData("该张发票超出当天查验次数！");
            return resultRspBO;
        }
        if(code.equals(resCode)){
            resultRspBO.setCode(code);
            resultRspBO.setMessage(busiInvoiceBaiwangCheckRspBO.getMsg());
            //Data对象转json，在从json转会BO
            String dataJson = JSON.toJSONString(busiInvoiceBaiwangCheckRspBO.getData());
            // The external data object reaches the ERP Data bean by the same JSON round trip, so
            // only properties with matching names are filled.
            BusiInvoiceBaiwangCheckErpRspBO.Data dataBean = JsonUtils.jsonStringToJavaBean(dataJson, BusiInvoiceBaiwangCheckErpRspBO.Data.class);
            resultRspBO.setData(dataBean);
            log.info("fsc-查验发票--百旺查验：查询成功，发票信息：{}",busiInvoiceBaiwangCheckRspBO.toString());
            return resultRspBO;
        } else {
            // Any code other than the three above is logged with the full response and raised as a
            // business exception whose message includes that code.
            log.error("fsc--查验发票--查询结果，code={},result={}",busiInvoiceBaiwangCheckRspBO.getCode(),busiInvoiceBaiwangCheckRspBO.toString());
            throw new PfscExtBusinessException("失败", "查验发票信息错误；code=" + resCode);
        }
    }

    /**
     * 接收erp传参的校验
     * 校验规则：
     * 1.必传参数fplx,fphm,kprq
     * 2.若fplxdm值为04(普通发票)、10(电子发票)、11(通行费电子发票)、14(发票),则jym(校验码)必传
     * 3.若fplxdm值为01(增值税专票)、02(货运运单)、03(机动车发票)、15(二手车发票),则fpje(金额)必传
     * @param: [busiInvoiceBaiwangCheckReqBO]
     * @return: void
     */
    private void checkParams(BusiInvoiceBaiwangCheckErpReqBO busiInvoiceBaiwangCheckReqBO) {
        // Checks run in order and the first failure throws, so a request missing both fphm and
        // kprq reports only the number error. The type value comes from getFplx.
        String fplxdm = busiInvoiceBaiwangCheckReqBO.getFplx();
        if(StringUtils.isEmpty(fplxdm)) {
            log.error("查验发票类型代码出错");
            throw new PfscExtBusinessException("失败", "查验发票类型代码出错");
        }
        if(StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getFphm())) {
            log.error("查验发票号码出错");
            throw new PfscExtBusinessException("失败", "查验发票号码出错");
        }
        if(StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getFphm())) {
            log.error("查验发票代码出错");
            throw new PfscExtBusinessException("失败", "查验发票代码出错");
        }

        //发票类型代码
        //若fplxdm值为04(普通发票)、10(电子发票)、11(通行费电子发票)、14(发票),则jym(校验码)必传
        List<String> fplxdm1 = Arrays.asList("04","10","11","14");
        // The type is trimmed only for this membership test: " 04 " matches 04 and makes jym
        // required, while the emptiness check above uses the raw value.
        boolean present = fplxdm1.stream().filter(code -> code.equals(fplxdm.trim())).findAny().isPresent();
        if(present && StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getJym())) {
            log.error("查验校验码出错");
            throw new PfscExtBusinessException("失败", "查验校验码出错");
        }
        //若fplxdm值为01(增值税专票)、02(货运运单)、03(机动车发票)、15(二手车发票),则fpje(金额)必传
        List<String> fplxdm2 = Arrays.asList("01","02","03","15");
        // Types 01, 02, 03 and 15 require fpje instead. A type in neither list, such as 99, needs
        // neither field but must still pass the kprq check below.
        boolean fpkePresent = fplxdm2.stream().filter(code -> code.equals(fplxdm.trim())).findAny().isPresent();
        if(fpkePresent && StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getFpje())) {
            log.error("查验发票金额出错");
            throw new PfscExtBusinessException("失败", "查验发票金额出错");
        }
        if(StringUtils.isEmpty(busiInvoiceBaiwangCheckReqBO.getKprq())) {
            log.error("查验开票日期出错");
            throw new PfscExtBusinessException("失败", "查验开票日期出错");
        }
    }
}
