/*
 * Maps POST requests under /fsc/outstock to eight injected services, each handler handing its
 * JSON-bound request object to one service method and returning that result as the response body.
 * The handlers share no state beyond these singleton service beans, and no call order between
 * endpoints is required. Only QueryOutstockOrder adds logic of its own: it wraps the paged result
 * from the export service in an ExportRetBO and turns the service's success code into the code "0"
 * that this endpoint reports.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiCreateOutstockTotalService;
import com.zenronix.pfscext.api.busi.BusiQueryOutInvoiceService;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockDetailService;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockInfo4PurchaserService;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockInfoService;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockTotalDetailService;
import com.zenronix.pfscext.api.busi.BusiQueryOutstockTotalService;
import com.zenronix.pfscext.api.busi.FscExportOutstockOrderService;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateOutstockTotalRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryOutstockOrderBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockDetaiReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockDetaiRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryOutstockTotalRspBO;
import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.controller.rest.task.ExportRetBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/outstock")
public class FscOutstockController {

    /**
     * Field injection lets Spring fill these before any request arrives; each service is used by
     * exactly one handler below.
     */
    @Autowired
    private BusiQueryOutstockInfoService queryOutstockInfoService;
    @Autowired
    private BusiQueryOutstockDetailService queryOutstockDetailService;
    @Autowired
    private BusiCreateOutstockTotalService createOutstockTotalService;
    @Autowired
    private BusiQueryOutstockTotalService queryOutstockTotalService;
    @Autowired
    private BusiQueryOutstockTotalDetailService queryOutstockTotalDetailService;
    @Autowired
    private BusiQueryOutInvoiceService queryOutInvoiceService;
    @Autowired
    private BusiQueryOutstockInfo4PurchaserService queryOutstockInfo4PurchaserService;
    @Autowired
    private FscExportOutstockOrderService fscExportOutstockOrderService;

    @PostMapping(value = "/QueryOutstockInfoList")
    public BusiQueryOutstockInfoRspBO queryOutstockInfo(@RequestBody BusiQueryOutstockInfoReqBO reqBO) {
        return queryOutstockInfoService.queryOutstockInfo(reqBO);
    }

    @PostMapping(value = "/QueryOutstockDetail")
    public BusiQueryOutstockDetaiRspBO queryOutstockDetail(@RequestBody BusiQueryOutstockDetaiReqBO reqBO) {
        return queryOutstockDetailService.queryOutstockDetail(reqBO);
    }

    @PostMapping(value = "/createOutstockTotal")
    public BusiCreateOutstockTotalRspBO createOutstock(@RequestBody BusiCreateOutstockTotalReqBO reqBO) {
        return createOutstockTotalService.createOutstockTotal(reqBO);
    }

    @PostMapping(value = "/QueryOutstockTotalList")
    public BusiQueryOutstockTotalRspBO queryOutstockTotal(@RequestBody BusiQueryOutstockTotalReqBO reqBO) {
        // Both total endpoints call queryListPage, so paging fields in the request object drive
        // how many rows come back.
        return queryOutstockTotalService.queryListPage(reqBO);
    }

    @PostMapping(value = "/QueryOutstockTotalDetail")
    public BusiQueryOutstockTotalDetailRspBO queryOutstockTotalDetail(@RequestBody BusiQueryOutstockTotalDetailReqBO reqBO) {
        return queryOutstockTotalDetailService.queryListPage(reqBO);
    }

    @PostMapping(value = "/QueryOutstockInvoice")
    public PfscExtRspPageBaseBO<OutInvoiceInfoRspBO> queryPageOutInvoice(@RequestBody OutInvoiceInfoRepBO reqBO){
        return queryOutInvoiceService.queryPageOutInvoice(reqBO);
    }

    /**
     * Takes the same request type as QueryOutstockInfoList but goes to the purchaser-side service;
     * the return type is Object, so the response shape is whatever that service returns.
     */
    @PostMapping(value = "/QueryOutstockInfoList4Purchaser")
    public Object queryOutstockInfo4Purchaser(@RequestBody BusiQueryOutstockInfoReqBO reqBO) {
        return queryOutstockInfo4PurchaserService.queryOutstockInfo(reqBO);
    }

    /**
     * Reuses the request type of QueryOutstockTotalList, but the data comes from the export
     * service and the response is wrapped rather than returned as is.
     */
    @PostMapping(value = "/QueryOutstockOrder")
    public Object queryOutstockOrder(@RequestBody BusiQueryOutstockTotalReqBO  reqBO) {
        // The result is dereferenced below without a null check, so qryOutstockOrderData must
        // always return an object.
        PfscExtRspPageBaseBO<BusiQryOutstockOrderBO> rspPageBaseBO = fscExportOutstockOrderService.qryOutstockOrderData(reqBO);

        ExportRetBO outstockOrderRetBO = new ExportRetBO();
        // Defaults to "0" so that a success result from the service is reported to the caller as
        // "0".
        outstockOrderRetBO.setCode("0");
        // Any code other than "0000" is passed through unchanged: "0000" gives "0", "8888" gives
        // "8888". A null code also fails the equals check, so the code becomes null.
        if(!"0000".equals(rspPageBaseBO.getRespCode())){
            outstockOrderRetBO.setCode(rspPageBaseBO.getRespCode());
        }
        // The message and the whole paged result are copied whether the call succeeded or failed,
        // so callers read the status from the code field.
        outstockOrderRetBO.setMessage(rspPageBaseBO.getRespDesc());
        outstockOrderRetBO.setData(rspPageBaseBO);
        return outstockOrderRetBO;
    }
}
