/*
 * Declares a Feign client for bill apply records: three add calls, a paged list query, a detail
 * query, a cancel call and two invoice calls. Each method POSTs its argument as the request body
 * to the BillApplyInfoService prefix joined with its path, and decodes the reply into the declared
 * type. The three add methods share AddBillApplyInfoReqBO, and the list, detail and cancel methods
 * share BillApplyInfoReqBO, so one built request can be passed to several calls.
 */
package com.zenronix.pfscext.api.trade;

import com.zenronix.pfscext.api.trade.bo.BillApplyInfoReqBO;
import com.zenronix.pfscext.api.trade.bo.BillApplyInfoRspBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceCheckReqBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceCheckRspBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.BillApplyInfoService")
public interface BillApplyInfoService {

    @PostMapping("addBillApplyInfo")
    PfscExtRspBaseBO addBillApplyInfo(@RequestBody AddBillApplyInfoReqBO reqBO);

    /**
     * The path keeps its capital A. Spring path matching is case-sensitive, so this is a separate
     * endpoint from addBillApplyInfo even though both take the same request.
     */
    @PostMapping("ActAddBillApplyInfo")
    PfscExtRspBaseBO ActAddBillApplyInfo(@RequestBody AddBillApplyInfoReqBO reqBO);

    @PostMapping("actAddBillApplyInfoMsgSend")
    PfscExtRspBaseBO actAddBillApplyInfoMsgSend(@RequestBody AddBillApplyInfoReqBO reqBO);


    /**
     * This returns the page wrapper PfscExtRspPageBaseBO. qryBillApplyInfoDetail takes the same
     * request type but returns a single BillApplyInfoRspBO.
     */
    @PostMapping("qryBillApplyInfoList")
    PfscExtRspPageBaseBO<BillApplyInfoRspBO> qryBillApplyInfoList(@RequestBody BillApplyInfoReqBO reqBo);

    @PostMapping("qryBillApplyInfoDetail")
    BillApplyInfoRspBO qryBillApplyInfoDetail(@RequestBody BillApplyInfoReqBO reqBo);


    @PostMapping("cancelBillApplyInfoStatus")
    PfscExtRspBaseBO cancelBillApplyInfoStatus(@RequestBody BillApplyInfoReqBO reqBO);


    @PostMapping("invoiceVerify")
    BusiApplyInvoiceVerifyRspBO invoiceVerify(@RequestBody BusiApplyInvoiceVerifyReqBO invoiceVerifyReqBO);

    @PostMapping("invoiceCheck")
    BusiApplyInvoiceCheckRspBO invoiceCheck(@RequestBody BusiApplyInvoiceCheckReqBO invoiceCheckReqBO);
}
