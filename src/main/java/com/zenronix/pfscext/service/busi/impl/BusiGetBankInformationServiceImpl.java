/*
 * Looks up a supplier's bank accounts from an ERP system through an ESB HTTP endpoint. The
 * supplier number comes from the request, or, when absent, from the database via the first
 * notification number. It is posted to ERP as JSON, and the HTTP status and body are checked
 * before the body is parsed. Each returned account is copied into the outgoing list with only
 * account number, name and bank account key. Failures at each stage raise distinct exceptions
 * rather than an error response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiGetBankInformationService;
import com.zenronix.pfscext.api.busi.bo.BusiGetBankInformationServiceDataErpRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBankInformationServiceDataRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBankInformationServiceErpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBankInformationServiceErpRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBankInformationServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBankInformationServiceRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;
import com.zenronix.pfscext.external.utils.http.HSHttpHelper;
import com.zenronix.pfscext.external.utils.http.HSNHttpHeader;
import com.zenronix.pfscext.external.utils.http.HttpRetBean;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;

@HSFProvider(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetBankInformationService.class)
public class BusiGetBankInformationServiceImpl implements BusiGetBankInformationService {

    private static final Logger log = LoggerFactory.getLogger(BusiGetBankInformationServiceImpl.class);

    /**
     * The endpoint comes from the ESB_GET_BANK_INFORMATION_ERP_URL property, with the built-in
     * default used when that property is not set.
     */
    @Value("${ESB_GET_BANK_INFORMATION_ERP_URL:http://10.18.0.33:8001/OSN/api/getBank/v1}")
    private String ESB_GET_BANK_INFORMATION_ERP_URL;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Override
    public BusiGetBankInformationServiceRspBO getBankInfo(BusiGetBankInformationServiceReqBO reqBO){

        List<String> notificationNos = reqBO.getNotificationNos();
        String supplierNo = null;
        // A null or empty supplierId triggers the database lookup; notificationNos must then be
        // non-empty, since only its first entry is read.
        if("".equals(reqBO.getSupplierId())||reqBO.getSupplierId()==null){
            supplierNo = payPurchaseOrderInfoMapper.selectSupNOByNotion(notificationNos.get(0));
        }else{
            supplierNo = reqBO.getSupplierId();
        }
        // Either source may yield null or an empty string; both abort here before any ERP call is
        // made.
        if(!(supplierNo==null||"".equals(supplierNo))){
            log.info("供应商编号：{}",supplierNo);
        }else{
            log.error("查询供应商编号出错");
            throw new PfscExtBusinessException("失败","查询供应商编号出错");
        }

        BusiGetBankInformationServiceErpReqBO busiGetBankInformationServiceErpReqBO = new BusiGetBankInformationServiceErpReqBO();
        // The supplier number travels to ERP in the def5 field of the request.
        busiGetBankInformationServiceErpReqBO.setDef5(supplierNo);

        String reqEsbStr = null;
        HttpRetBean httpRetBean;

        try {
            reqEsbStr = JSON.toJSONString(busiGetBankInformationServiceErpReqBO);
            log.info("请求地址:{}", ESB_GET_BANK_INFORMATION_ERP_URL);
            log.info("调用ESB获取银行信息接口请求报文:{}", reqEsbStr);
            // The body is sent as UTF-8 bytes with JSON headers; URI syntax errors and transport
            // errors both land in the catch and become code 18002.
            httpRetBean = HSHttpHelper.doUrlPostRequest(new URI(ESB_GET_BANK_INFORMATION_ERP_URL),
                    HSNHttpHeader.getRequestHeaders("json"), reqEsbStr.getBytes(StandardCharsets.UTF_8), "UTF-8", false);
        } catch (Exception e) {
            log.error("调用ESB获取银行信息ERP接口异常 {}", e);
            throw new PfscExternalBusinessException("18002", "调用ESB获取银行信息ERP接口异常");
        }
        // Any status other than 200, including other 2xx codes, is treated as failure.
        if (httpRetBean.getStatus() != 200) {
            log.error("调用ESB获取银行信息ERP接口失败[http_status={}], [http_url={}]", httpRetBean.getStatus(), ESB_GET_BANK_INFORMATION_ERP_URL);
            throw new RuntimeException("调用ESB获取银行信息ERP接口失败");
        }

        log.info("调用ESB获取银行信息ERP接口响应报文:{}", httpRetBean.getStr());
        String returnString = httpRetBean.getStr();
        if (StringUtils.isEmpty(returnString)) {
            log.info("调用ESB获取银行信息ERP接口响应报文为空");
            throw new RuntimeException("调用ESB获取银行信息ERP接口响应报文为空");
        }

        BusiGetBankInformationServiceErpRspBO erpRspBO = JSON.parseObject(returnString,BusiGetBankInformationServiceErpRspBO.class);
        // Only code "1" is taken as an ERP-side error, with the ERP message passed through; any
        // other code, including null, continues to the data mapping.
        if("1".equals(erpRspBO.getCode())){
            throw new PfscExtBusinessException("失败",erpRspBO.getMsg());
        }
       BusiGetBankInformationServiceRspBO rspBO = new BusiGetBankInformationServiceRspBO();

        List<BusiGetBankInformationServiceDataErpRspBO> data = erpRspBO.getData();
        List<BusiGetBankInformationServiceDataRspBO> erpRspData = new ArrayList<>();
        // Each ERP entry maps to one response entry in the same order; fields beyond these three
        // are dropped.
        data.forEach(erpRspBO1 -> {
            BusiGetBankInformationServiceDataRspBO rspBO1 = new BusiGetBankInformationServiceDataRspBO();
            rspBO1.setAccnum(erpRspBO1.getAccnum());
            rspBO1.setName(erpRspBO1.getName());
            rspBO1.setPkBankaccbas(erpRspBO1.getPkBankaccbas());
            erpRspData.add(rspBO1);
        });

        rspBO.setData(erpRspData);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");

       return rspBO;
    }
}
