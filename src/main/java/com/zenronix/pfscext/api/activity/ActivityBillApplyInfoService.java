/*
 * Declares a Spring Cloud OpenFeign client for the bill-apply activity endpoints of the
 * cnnc-fsc-ext-service service. Feign builds the implementation at runtime. Each method sends a
 * POST to the class-level base path plus its own segment, serializes the @RequestBody argument as
 * JSON, and decodes the reply into the declared return type. The client holds no shared state.
 * Nothing on the client side imposes an order between these calls.
 */
package com.zenronix.pfscext.api.activity;

import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.trade.bo.BillApplyInfoReqBO;
import com.zenronix.pfscext.api.trade.bo.BillApplyInfoRspBO;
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

/**
 * @Description: (申请票据信息流程活动)
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.activity.ActivityBillApplyInfoService")
public interface ActivityBillApplyInfoService {

    // Sends the body as JSON in a POST to the base path plus this segment, e.g.
    // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.activity.ActivityBillApplyInfoService/addBillApplyInfo
    // on cnnc-fsc-ext-service.
    @PostMapping("addBillApplyInfo")
    PfscExtRspBaseBO addBillApplyInfo(@RequestBody AddBillApplyInfoReqBO level2Req);

    // Takes the same BillApplyInfoReqBO as the detail and cancel calls, but the reply is decoded
    // into a paged wrapper whose element type is BillApplyInfoRspBO.
    @PostMapping("qryBillApplyInfoList")
    PfscExtRspPageBaseBO<BillApplyInfoRspBO> qryBillApplyInfoList(@RequestBody BillApplyInfoReqBO level2Req);

    // Returns BillApplyInfoRspBO directly, not the PfscExtRspBaseBO wrapper that the add and
    // cancel calls use.
    @PostMapping("qryBillApplyInfoDetail")
    BillApplyInfoRspBO qryBillApplyInfoDetail(@RequestBody BillApplyInfoReqBO level2Req);

    // Shares its request type with the list and detail queries and answers with only the base
    // response wrapper.
    @PostMapping("cancelBillApplyInfoStatus")
    PfscExtRspBaseBO cancelBillApplyInfoStatus(@RequestBody BillApplyInfoReqBO level2Req);

    @PostMapping("invoiceVerify")
    BusiApplyInvoiceVerifyRspBO invoiceVerify(@RequestBody BusiApplyInvoiceVerifyReqBO reqVO);

    // invoiceApplySponsor, reconciliation and invoiceApply take and return the same types, so only
    // the path segment decides which server handler runs.
    @PostMapping("invoiceApplySponsor")
    BusiReconcilitionRspBO invoiceApplySponsor(@RequestBody QueryPayPurchaseOrderInfoReqBO reqVO);

    @PostMapping("reconciliation")
    BusiReconcilitionRspBO reconciliation(@RequestBody QueryPayPurchaseOrderInfoReqBO reqVO);

    @PostMapping("invoiceApply")
    BusiReconcilitionRspBO invoiceApply(@RequestBody QueryPayPurchaseOrderInfoReqBO reqVO);

    // Declares no parameter, so the POST goes out with no request body.
    @PostMapping("reconciliationTimeTask")
    BusiReconcilitionRspBO reconciliationTimeTask();
}
