/*
 * Exposes POST endpoints under /task/fsc that trigger back-office jobs on remote services. Each
 * handler builds a fresh TaskRspBo and makes one call on an HSF service proxy, passing either no
 * argument or a newly built empty request object. It then copies only the response code of the
 * result into a new Rsp on the reply. The handlers share nothing but the injected proxies and keep
 * no state between calls, so each job can be fired on its own, repeatedly and in any order.
 */
package com.zenronix.pfscext.controller.task;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.aisino.BusiBillDownloadService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadRspBO;
import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiGetOriginalDocumentsFromErpService;
import com.zenronix.pfscext.api.busi.BusiInvoiceWayBillService;
import com.zenronix.pfscext.api.busi.BusiReGetInvoiceService;
import com.zenronix.pfscext.api.busi.InvoicePushErpService;
import com.zenronix.pfscext.api.busi.bo.BusiGetDOcumentsInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillRspBO;
import com.zenronix.pfscext.api.deal.AdjustClosingServiceFeeService;
import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForMonthService;
import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForYearService;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthRspBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearRspBO;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailReqBO;
import com.zenronix.pfscext.api.trade.QueryOverduePenaltyDetailsService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.controller.rest.task.Rsp;
import com.zenronix.pfscext.controller.rest.task.TaskReqBo;
import com.zenronix.pfscext.controller.rest.task.TaskRspBo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/task/fsc")
public class FscTimeTaskController {

    /**
     * HSF fills each of these fields with a remote consumer proxy, not a local bean. Every field
     * is bound to the same service version and group strings, so a provider published under a
     * different version or group would not be matched for that field.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiGetInvoiceService busiGetInvoiceService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private CreatePayOrderInfoForMonthService createPayOrderInfoForMonthService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private CreatePayOrderInfoForYearService createPayOrderInfoForYearService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiReGetInvoiceService busiReGetInvoiceService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private AdjustClosingServiceFeeService adjustClosingServiceFeeService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiInvoiceWayBillService busiInvoiceWayBillService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private QueryOverduePenaltyDetailsService queryOverduePenaltyDetailsService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiBillDownloadService busiBillDownloadService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private InvoicePushErpService invoicePushErpService;
    /**
     * This one proxy serves four endpoints: getDocuments, getSynPurchaseStorages,
     * getSynPriceSettlements and getSynConsumptionSummaries each call a different no-argument
     * method on it.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiGetOriginalDocumentsFromErpService busiGetOriginalDocumentsFromErpService;

    @PostMapping("/getDocuments")
    public Object getDocuments(@RequestBody TaskReqBo reqBo) {

        TaskRspBo rspBo = new TaskRspBo();
        // The call takes no parameters, so the provider alone decides what is fetched. A null
        // result would make getRespCode throw NullPointerException, and the request would fail
        // instead of returning an Rsp.
        BusiGetDOcumentsInfoRspBO obj = busiGetOriginalDocumentsFromErpService.getOriginalDocuments();
        // Only the code reaches the HTTP caller; nothing else from the service result is copied,
        // so success has to be read from the code alone.
        rspBo.setRsp(new Rsp(obj.getRespCode()));

        return rspBo;
    }

    @PostMapping("/getSynPurchaseStorages")
    public Object getSynPurchaseStorages(@RequestBody TaskReqBo reqBo) {

        TaskRspBo rspBo = new TaskRspBo();
        PfscExtRspBaseBO obj = busiGetOriginalDocumentsFromErpService.getSynPurchaseStorages();
        rspBo.setRsp(new Rsp(obj.getRespCode()));

        return rspBo;
    }

    @PostMapping("/getSynPriceSettlements")
    public Object getSynPriceSettlements(@RequestBody TaskReqBo reqBo) {

        TaskRspBo rspBo = new TaskRspBo();
        PfscExtRspBaseBO obj = busiGetOriginalDocumentsFromErpService.getSynPriceSettlements();
        rspBo.setRsp(new Rsp(obj.getRespCode()));

        return rspBo;
    }

    @PostMapping("/getSynConsumptionSummaries")
    public Object getSynConsumptionSummaries(@RequestBody TaskReqBo reqBo) {

        TaskRspBo rspBo = new TaskRspBo();
        PfscExtRspBaseBO obj = busiGetOriginalDocumentsFromErpService.getSynConsumptionSummaries();
        rspBo.setRsp(new Rsp(obj.getRespCode()));

        return rspBo;
    }

    @PostMapping("/getInvoice")
    public Object getInvoice(@RequestBody TaskReqBo reqBo) {

        TaskRspBo rspBo = new TaskRspBo();
        BusiGetInvoiceServiceReqBO busiGetInvoiceServiceReqBO = new BusiGetInvoiceServiceReqBO();
        // The request object is sent with no fields set, so the invoice job runs on whatever
        // selection the provider applies by default.
        BusiGetInvoiceServiceRspBO obj = busiGetInvoiceService.dealInvoice(busiGetInvoiceServiceReqBO);
        rspBo.setRsp(new Rsp(obj.getRespCode()));

        return rspBo;
    }

    @PostMapping("/getBillInvoice")
    public Object getBillInvoice(@RequestBody TaskReqBo reqBo) {

        TaskRspBo rspBo = new TaskRspBo();
        BusiBillDownloadReqBO busiGetInvoiceServiceReqBO = new BusiBillDownloadReqBO();
        // An empty download request goes to billDownloadExternal; the result type differs from
        // getInvoice, but the reply is built the same way.
        BusiBillDownloadRspBO obj = busiBillDownloadService.billDownloadExternal(busiGetInvoiceServiceReqBO);
        rspBo.setRsp(new Rsp(obj.getRespCode()));

        return rspBo;
    }

    @PostMapping("/createMonthPayOrderInfo")
    public Object createMonthPayOrderInfo() {

        TaskRspBo rspBo = new TaskRspBo();
        CreatePayOrderInfoForMonthReqBO reqBo = new CreatePayOrderInfoForMonthReqBO();
        CreatePayOrderInfoForMonthRspBO rspOBj = createPayOrderInfoForMonthService.add(reqBo);
        rspBo.setRsp(new Rsp(rspOBj.getRespCode()));

        return rspBo;
    }

    @PostMapping("/createYearPayOrderInfo")
    public Object createYearPayOrderInfo() {

        TaskRspBo rspBo = new TaskRspBo();
        CreatePayOrderInfoForYearReqBO reqBo = new CreatePayOrderInfoForYearReqBO();
        // The yearly handler mirrors the monthly one and differs only in the proxy and the request
        // and response types. Both call add with an empty request, so the choice of period rests
        // with the provider.
        CreatePayOrderInfoForYearRspBO rspOBj = createPayOrderInfoForYearService.add(reqBo);
        rspBo.setRsp(new Rsp(rspOBj.getRespCode()));

        return rspBo;
    }

    @PostMapping("/updatePayOrderStatus")
    public Object updatePayOrderStatus() {

        TaskRspBo rspBo = new TaskRspBo();
        PayOrderInfoDetailReqBO reqBo = new PayOrderInfoDetailReqBO();
        // The status update goes through the closing-service-fee proxy with an empty
        // PayOrderInfoDetailReqBO, so this endpoint names no particular pay order.
        PfscExtRspBaseBO rspOBj = adjustClosingServiceFeeService.updatePayOrderStatus(reqBo);
        rspBo.setRsp(new Rsp(rspOBj.getRespCode()));

        return rspBo;
    }

    @PostMapping("/getInvoiceWayBill")
    public Object getInvoiceWayBill() {

        TaskRspBo rspBo = new TaskRspBo();

        // The request is built inline and passed empty, and the result is used only for its code
        // below.
        BusiInvoiceWayBillRspBO obj = busiInvoiceWayBillService.qryInvoiceWayBill(new BusiInvoiceWayBillReqBO());

        rspBo.setRsp(new Rsp(obj.getRespCode()));

        return rspBo;
    }

    @PostMapping("/calculateOverduePenalty")
    public Object calculateOverduePenalty() {

        TaskRspBo rspBo = new TaskRspBo();

        // The penalty calculation takes no arguments. Because the reply carries only the response
        // code, no computed amounts are returned by this endpoint.
        PfscExtRspBaseBO pfscExtRspBaseBO = queryOverduePenaltyDetailsService.calculateOverduePenalty();
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));

        return rspBo;
    }
}
