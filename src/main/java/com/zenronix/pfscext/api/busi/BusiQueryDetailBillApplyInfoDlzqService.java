/*
 * Declares a Feign client with two POST calls that take the same request BO. One request object
 * can therefore be sent to both the apply and the invoice endpoint, and each call decodes its own
 * response type.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Both methods share this prefix and differ only in their mapped paths.
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoDlzqService")
public interface BusiQueryDetailBillApplyInfoDlzqService {

    // Decodes the reply into the apply-side BusiQueryDetailBillApplyInfoApplyDlzqRspBO.
    @PostMapping("queryApply")
    BusiQueryDetailBillApplyInfoApplyDlzqRspBO queryApply(@RequestBody BusiQueryDetailBillApplyInfoDlzqReqBO reqBO);

    // Takes the same request type as queryApply, but the reply is decoded into the invoice-side
    // response type.
    @PostMapping("queryInvoice")
    BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO queryInvoice(@RequestBody BusiQueryDetailBillApplyInfoDlzqReqBO reqBO);
}
