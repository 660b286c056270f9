/*
 * Exposes an HSF service that voids an invoice through the external ERP delete service.
 * invoiceDelete logs the request as JSON and requires a non-null request with a non-empty
 * pkInvoice. It copies three fields into the ERP request and maps the reply's code, msg and data
 * onto respCode, respDesc and remark.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiInvoiceDeleteService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceDeleteReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceDeleteRspBO;
import com.zenronix.pfscext.external.api.BusiInvoiceDeleteErpService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceDeleteErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceDeleteErpRspBO;
import com.zenronix.pfscext.external.exception.PfscExternalBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * @Description:FSC_作废发票接口实现类
 */

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiInvoiceDeleteService.class)
public class BusiInvoiceDeleteServiceImpl implements BusiInvoiceDeleteService {
    private static final Logger log = LoggerFactory.getLogger(BusiInvoiceDeleteServiceImpl.class);

    @Autowired
    private BusiInvoiceDeleteErpService busiInvoiceDeleteErpService;

    @Override
    public BusiInvoiceDeleteRspBO invoiceDelete(BusiInvoiceDeleteReqBO reqBO) {
        String jsonString = JSON.toJSONString(reqBO);
        log.debug("fsc-发票删除入参JSON：{}", jsonString);
        // A null request and an empty pkInvoice are both rejected with code 0001 before any ERP
        // call is made.
        if (reqBO == null) {
            throw new PfscExternalBusinessException("0001", "查询参数不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getPkInvoice())) {
            throw new PfscExternalBusinessException("0001", "查询参数[ pkInvoice ]不能为空");
        }
        // Only pkInvoice, userid and billMaker are forwarded, under the ERP property names
        // pk_invoice, userid and billmaker.
        BusiInvoiceDeleteErpReqBO busiInvoiceDeleteErpReqBO = new BusiInvoiceDeleteErpReqBO();
        busiInvoiceDeleteErpReqBO.setPk_invoice(reqBO.getPkInvoice());
        busiInvoiceDeleteErpReqBO.setUserid(reqBO.getUserid());
        busiInvoiceDeleteErpReqBO.setBillmaker(reqBO.getBillMaker());
        BusiInvoiceDeleteErpRspBO busiInvoiceDeleteErpRspBO = busiInvoiceDeleteErpService.invoiceDeleteErp(busiInvoiceDeleteErpReqBO);
        // A null ERP reply is reported as 18000, the same code used below for a failed deletion.
        if (busiInvoiceDeleteErpRspBO == null) {
            throw new PfscExternalBusinessException("18000", "查询结果为空");
        }
        BusiInvoiceDeleteRspBO busiInvoiceDeleteRspBO = new BusiInvoiceDeleteRspBO();
        //Code:0 成功，1 失败
        if ("0".equals(busiInvoiceDeleteErpRspBO.getCode())) {
            // ERP code "0" maps to 0000 and "1" to 18000. Any other code leaves respCode unset,
            // while msg and data are still copied below.
            busiInvoiceDeleteRspBO.setRespCode("0000");
        } else if ("1".equals(busiInvoiceDeleteErpRspBO.getCode())){
            busiInvoiceDeleteRspBO.setRespCode("18000");
        }
        busiInvoiceDeleteRspBO.setRespDesc(busiInvoiceDeleteErpRspBO.getMsg());
        busiInvoiceDeleteRspBO.setRemark(busiInvoiceDeleteErpRspBO.getData());
        return busiInvoiceDeleteRspBO;
    }
}
