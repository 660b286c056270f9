/*
 * Fetches a supplier's bank accounts from the ERP through FscExtErpPaymentApplyInfoService, keyed
 * by the supplier credit number, and returns them as this service's bank-info objects. A
 * non-success code from the external call becomes a business exception; otherwise each returned
 * entry is copied into a response entry and the result is marked as a success.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiQueryErpBankInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryErpBankInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryErpBankInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryErpBankInfoRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.esb.api.FscExtErpPaymentApplyInfoService;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyBankInfoBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyBankInfoReqBO;
import com.zenronix.pfscext.external.esb.bo.FscExtApplyBankInfoRspBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@HSFProvider(serviceInterface = BusiQueryErpBankInfoService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiQueryErpBankInfoServiceImpl implements BusiQueryErpBankInfoService {

    @Autowired
    FscExtErpPaymentApplyInfoService fscExtErpPaymentApplyInfoService;
    /**
     * The external service signals success with "0", unlike the "0000" that this service returns
     * to its own callers.
     */
    private final String RSP_SUCCESS = "0";
    @Override
    public BusiQueryErpBankInfoRspBO queryErpBankInfo(BusiQueryErpBankInfoReqBO reqBO) {
        FscExtApplyBankInfoReqBO extReqBo = new FscExtApplyBankInfoReqBO();
        // The credit number travels in the request's def5 field.
        extReqBo.setDef5(reqBO.getSupplierCreditNo());
        FscExtApplyBankInfoRspBO extRspBo = fscExtErpPaymentApplyInfoService.listExtApplyBankInfo(extReqBo);
        // Any other code, including null, throws code 18000 with the external message appended.
        if (!RSP_SUCCESS.equals(extRspBo.getCode())) {
            throw new PfscExtBusinessException("18000", "查询ERP供应商查询银行信息异常：" + extRspBo.getMsg());
        }
        List<BusiQueryErpBankInfoBO> bankInfos = new ArrayList<>();
        // Null or empty data still yields a success response with an empty bankInfos list.
        if(!CollectionUtils.isEmpty(extRspBo.getData())){
            for (FscExtApplyBankInfoBO datum : extRspBo.getData()) {
                BusiQueryErpBankInfoBO infoBO = new BusiQueryErpBankInfoBO();
                // copyProperties copies only the properties whose names and types match on both
                // classes.
                BeanUtils.copyProperties(datum,infoBO);
                bankInfos.add(infoBO);
            }
        }
        BusiQueryErpBankInfoRspBO rspBO = new BusiQueryErpBankInfoRspBO();
        rspBO.setBankInfos(bankInfos);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
