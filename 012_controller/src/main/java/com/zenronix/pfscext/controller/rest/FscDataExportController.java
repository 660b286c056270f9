/*
 * Maps HTTP requests under /fsc/export onto export services, with one service call per endpoint
 * and no logic of its own in between. GET endpoints that take an HttpServletResponse pass it to a
 * controller-layer service, which writes the downloaded file into it, so these endpoints return
 * nothing. The other endpoints delegate to comb services from the API layer. Three GET ones ignore
 * any result, and the POST ones return the service result for Spring to serialize into the
 * response body. Twelve services come in through the constructor and eight comb services through
 * field injection, and the controller keeps no other state.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListOutstockInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportOutstockInfoReqBO;
import com.zenronix.pfscext.api.comb.FscExportApplyPayInfoCombService;
import com.zenronix.pfscext.api.comb.FscExportInSummaryBillCombService;
import com.zenronix.pfscext.api.comb.FscExportInvoiceSentCombService;
import com.zenronix.pfscext.api.comb.FscExportListOutStockInfoCombService;
import com.zenronix.pfscext.api.comb.FscExportOutStockDetailInfoCombService;
import com.zenronix.pfscext.api.comb.FscExportOutStockInfoCombService;
import com.zenronix.pfscext.api.comb.FscExportReceiptDetailInfoCombService;
import com.zenronix.pfscext.api.comb.FscExportReceiptInfoCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportInSummaryBillCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportInvoiceSentCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportReceiptInfoCombReqBO;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportApplyPayInfoService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportCheckSignTemplateService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportInSummaryBillService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportInvoiceDlzqService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportInvoiceMailTemplateService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportInvoiceSentService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportInvoiceTemplateService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportOutstockDetailInfoService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportOutstockInfoService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportReceiptDetailInfoService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportReceiptInfoService;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportReconcilitionInfoService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 数据导出
 */
@RestController
@RequestMapping("/fsc/export")
public class FscDataExportController {

    /**
     * Used only by exportApplyPayInfoPDF, to record the exception it catches.
     */
    private static final Logger log = LoggerFactory.getLogger(FscDataExportController.class);
    /**
     * These final fields are set once by the constructor, so Spring must supply all twelve
     * services before the controller bean can be created.
     */
    private final FscExportReconcilitionInfoService fscExportReconcilitionInfoService;
    private final FscExportInvoiceTemplateService fscExportInvoiceTemplateService;
    private final FscExportInvoiceMailTemplateService fscExportInvoiceMailTemplateService;
    private final FscExportCheckSignTemplateService fscExportCheckSignTemplateService;
    private final FscExportInvoiceDlzqService fscExportInvoiceDlzqService;
    private final FscExportInvoiceSentService fscExportInvoiceSentService;
    private final FscExportInSummaryBillService fscExportInSummaryBillService;
    private final FscExportReceiptDetailInfoService fscExportReceiptDetailInfoService;
    private final FscExportOutstockDetailInfoService fscExportOutstockDetailInfoService;
    private final FscExportApplyPayInfoService fscExportApplyPayInfoService;
    private final FscExportOutstockInfoService fscExportOutstockInfoService;
    private final FscExportReceiptInfoService fscExportReceiptInfoService;
    /**
     * The comb services below are field-injected, so Spring assigns them after the constructor has
     * run and they cannot be final; the constructor never touches them.
     */
    @Autowired
    private FscExportReceiptInfoCombService fscExportReceiptInfoCombService;
    @Autowired
    private FscExportReceiptDetailInfoCombService fscExportReceiptDetailInfoCombService;
    @Autowired
    private FscExportInvoiceSentCombService fscExportInvoiceSentCombService;
    @Autowired
    private FscExportOutStockInfoCombService fscExportOutStockInfoCombService;
    @Autowired
    private FscExportApplyPayInfoCombService fscExportApplyPayInfoCombService;
    @Autowired
    private FscExportListOutStockInfoCombService fscExportListOutStockInfoCombService;
    @Autowired
    private FscExportOutStockDetailInfoCombService fscExportOutStockDetailInfoCombService;
    @Autowired
    private FscExportInSummaryBillCombService fscExportInSummaryBillCombService;


    /**
     * Spring resolves each parameter by type, and each argument is stored unchanged in the final
     * field of the same name.
     */
    @Autowired
    public FscDataExportController(FscExportReconcilitionInfoService fscExportReconcilitionInfoService,
                                   FscExportInvoiceTemplateService fscExportInvoiceTemplateService,
                                   FscExportInvoiceMailTemplateService fscExportInvoiceMailTemplateService,
                                   FscExportCheckSignTemplateService fscExportCheckSignTemplateService,
                                   FscExportInvoiceDlzqService fscExportInvoiceDlzqService,
                                   FscExportInvoiceSentService fscExportInvoiceSentService,
                                   FscExportInSummaryBillService fscExportInSummaryBillService,
                                   FscExportReceiptDetailInfoService fscExportReceiptDetailInfoService,
                                   FscExportOutstockDetailInfoService fscExportOutstockDetailInfoService,
                                   FscExportApplyPayInfoService fscExportApplyPayInfoService,
                                   FscExportOutstockInfoService fscExportOutstockInfoService,
                                   FscExportReceiptInfoService fscExportReceiptInfoService) {
        this.fscExportReconcilitionInfoService = fscExportReconcilitionInfoService;
        this.fscExportInvoiceTemplateService = fscExportInvoiceTemplateService;
        this.fscExportInvoiceMailTemplateService = fscExportInvoiceMailTemplateService;
        this.fscExportCheckSignTemplateService = fscExportCheckSignTemplateService;
        this.fscExportInvoiceDlzqService = fscExportInvoiceDlzqService;
        this.fscExportInvoiceSentService = fscExportInvoiceSentService;
        this.fscExportInSummaryBillService = fscExportInSummaryBillService;
        this.fscExportReceiptDetailInfoService = fscExportReceiptDetailInfoService;
        this.fscExportOutstockDetailInfoService = fscExportOutstockDetailInfoService;
        this.fscExportApplyPayInfoService = fscExportApplyPayInfoService;
        this.fscExportOutstockInfoService = fscExportOutstockInfoService;
        this.fscExportReceiptInfoService = fscExportReceiptInfoService;
    }

    /**
     * 业务对账历史导出模板
     *
     * @param response
     */
    @GetMapping("/reconcilitionHisTemplate")
    public void exportReconcilitionHisTemplate(HttpServletResponse response) {
        // Only the response is passed, so this template cannot depend on any request parameter;
        // the service writes the template file into the response.
        fscExportReconcilitionInfoService.downloadTemplate(response);
    }

    /**
     * 发票管理导出模板
     *
     * @param request
     * @param response
     */
    @GetMapping("/invoiceTemplate")
    public void exportInvoiceTemplate(HttpServletRequest request, HttpServletResponse response) {
        // The whole request is handed over, so any query parameters reach the service unparsed;
        // the service writes the result into the response.
        fscExportInvoiceTemplateService.downloadData(request, response);
    }

    /**
     * 发票快递单号导出模板
     *
     * @param request
     * @param response
     */
    @GetMapping("/invoiceMailTemplate")
    public void exportInvoiceMailTemplate(HttpServletRequest request, HttpServletResponse response) {
        // Request and response go through unchanged, as in the sibling template endpoints, but
        // this service's entry point is exportTemplate rather than downloadData.
        fscExportInvoiceMailTemplateService.exportTemplate(request, response);
    }

    /**
     * 单据邮寄电子检查签收部分导出模板
     *
     * @param request
     * @param response
     */
    @GetMapping("/checkSignTemplate")
    public void exportCheckSignTemplate(HttpServletRequest request, HttpServletResponse response) {
        // Same pattern as invoiceTemplate: the service reads what it needs from the raw request
        // and writes the file to the response.
        fscExportCheckSignTemplateService.downloadData(request, response);
    }

    /**
     * Dlzq发票导出模板
     *
     * @param request
     * @param response
     */
    @GetMapping("/invoiceTemplateDlzq")
    public void exportInvoiceTemplateDlzq(HttpServletRequest request, HttpServletResponse response) {
        // Both servlet objects go to the service untouched; this endpoint has no return value, so
        // any output reaches the client only through what the service writes to the response.
        fscExportInvoiceDlzqService.exportInvoiceTemplate(request,response);
    }

    /**
     * 批量导出发票
     *
     * @param request
     * @param response
     */
    @GetMapping("/exportInvoiceSent")
    public void exportInvoiceSent(HttpServletRequest request, HttpServletResponse response) {
        // The controller passes both servlet objects and adds nothing of its own.
        fscExportInvoiceSentService.exportInvoiceSent(request, response);
    }

    /**
     * 导出汇总单
     *
     * @param request
     * @param response
     */
    @GetMapping("/exportInSummaryBill")
    public void exportInSummaryBill(HttpServletRequest request, HttpServletResponse response) {
        // This path is shared with the POST exportInSummaryBill endpoint further down, and Spring
        // tells the two apart by HTTP method. This GET variant has its service write to the
        // response, while the POST one returns a result object.
        fscExportInSummaryBillService.exportInSummaryBill(request, response);
    }

    /**
     * 导出收货详情单据
     *
     * @param response
     */
    @GetMapping("/exportReceiptDetailInfoPDF")
    public void exportReceiptDetailInfoPDF(HttpServletResponse response,@RequestBody BusiExportListReceiptInfoReqBO reqBO) {
        // The filter object is bound from the request body by @RequestBody, which is required by
        // default, so Spring rejects a request with no body before this method runs.
        fscExportReceiptDetailInfoService.exportReceiptDetailInfoPDF(response,reqBO);
    }

    /**
     * 导出出库详情
     * @param response
     */
    @GetMapping("/exportOutstockDetailInfoPDF")
    public void exportOutstockDetailInfoPDF(HttpServletResponse response, @RequestBody BusiExportListOutstockInfoReqBO reqBO){
        // Takes the same request type as exportListOutstockInfoPDF but calls the out-stock detail
        // service, while that endpoint calls the out-stock info service.
        fscExportOutstockDetailInfoService.exportOutstockDetailInfoPDF(response, reqBO);
    }

    /**
     * 导出出库单
     * @param response
     */
    @GetMapping("/exportListOutstockInfoPDF")
    public void exportListOutstockInfoPDF(HttpServletResponse response, @RequestBody BusiExportListOutstockInfoReqBO reqBO){

        // fscExportOutstockInfoService also backs exportOutstockInfo, so both endpoints depend on
        // this one bean.
        fscExportOutstockInfoService.exportListOutstockInfoPDF(response, reqBO);
    }


    /**
     * 付款登记页打印付款申请
     * @param response
     */
    @GetMapping("/exportApplyPayInfoPDF")
    public void exportApplyPayInfoPDF(HttpServletResponse response, @RequestBody BusiExportApplyPayInfoReqBO reqBO){

        // This is the only handler that catches exceptions from its service. The stack trace is
        // printed to standard error and the exception is logged at debug level, so it does not
        // propagate. The client then receives whatever the service had written to the response
        // before the failure.
        try {
            fscExportApplyPayInfoService.export(response, reqBO);
        }catch (Exception e){
            e.printStackTrace();
            log.debug("付款登记详情页打印付款申请发生异常",e);
        }
    }

    /**
     * This path differs from the POST /exportOutStockInfo below only in letter case. Spring
     * matches paths case-sensitively by default, so the two are separate endpoints.
     */
    @GetMapping("/exportOutstockInfo")
    public void exportOutstockInfo(HttpServletResponse response, @RequestBody BusiExportOutstockInfoReqBO reqBO){
        fscExportOutstockInfoService.exportOutstockInfo(response, reqBO);
    }

    @GetMapping("/exportListReceiptInfo")
    public void exportListReceiptInfo(HttpServletResponse response, @RequestBody BusiExportListReceiptInfoReqBO reqBO){
        // Shares its request type with exportReceiptDetailInfoPDF but calls the list export of the
        // receipt service.
        fscExportReceiptInfoService.exportList(response, reqBO);
    }

    /**
     * No response object is passed and the method is void, so the client gets an empty body and
     * any result of exportData is not returned.
     */
    @GetMapping("/exportData")
    public void exportData(@RequestBody FscExportReceiptInfoCombReqBO reqBO){
        fscExportReceiptInfoCombService.exportData(reqBO);
    }

    /**
     * Takes the same request type as exportData but routes to the receipt detail comb service.
     */
    @GetMapping("/exportDataDetail")
    public void exportDataDetail(@RequestBody FscExportReceiptInfoCombReqBO reqBO){
        fscExportReceiptDetailInfoCombService.exportData(reqBO);
    }

    /**
     * Same shape as exportData: the body goes to the comb service and nothing comes back to the
     * caller.
     */
    @GetMapping("/exportDataSent")
    public void exportDataSent(@RequestBody FscExportInvoiceSentCombReqBO reqBO){
        fscExportInvoiceSentCombService.exportData(reqBO);
    }

    @RequestMapping(value = "/exportOutStockInfo", method = RequestMethod.POST)
    public @ResponseBody
    Object exportOutStockInfo(@RequestBody FscExportOutStockInfoCombReqBo reqBo) {
        return fscExportOutStockInfoCombService.exportData(reqBo);
    }

    /**
     * Reads a FscExportOutStockInfoCombReqBo, the same request type as the three out-stock
     * endpoints, so a change to that class affects all four.
     */
    @RequestMapping(value = "/exportApplyPayInfo", method = RequestMethod.POST)
    public @ResponseBody
    Object exportApplyPayInfo(@RequestBody FscExportOutStockInfoCombReqBo reqBo) {
        return fscExportApplyPayInfoCombService.exportData(reqBo);
    }

    @RequestMapping(value = "/exportListOutStockInfo", method = RequestMethod.POST)
    public @ResponseBody
    Object exportListOutStockInfo(@RequestBody FscExportOutStockInfoCombReqBo reqBo) {
        return fscExportListOutStockInfoCombService.exportData(reqBo);
    }


    /**
     * Same request type as exportOutStockInfo, but routed to the detail comb service.
     */
    @RequestMapping(value = "/exportOutStockDetail", method = RequestMethod.POST)
    public @ResponseBody
    Object exportOutStockDetail(@RequestBody FscExportOutStockInfoCombReqBo reqBo) {
        return fscExportOutStockDetailInfoCombService.exportData(reqBo);
    }

    /**
     * Has its own request type and returns the comb result instead of streaming a file like the
     * GET handler on the same path.
     */
    @RequestMapping(value = "/exportInSummaryBill", method = RequestMethod.POST)
    public @ResponseBody
    Object exportInSummaryBill(@RequestBody FscExportInSummaryBillCombReqBO reqBo) {
        return fscExportInSummaryBillCombService.exportData(reqBo);
    }







}
