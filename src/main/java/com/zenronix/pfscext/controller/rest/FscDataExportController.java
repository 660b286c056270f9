/*
 * Exposes export and print endpoints under /fsc/export that do no work themselves. Each GET
 * handler that takes an HttpServletResponse passes it, with the request or the bound body, to a
 * local service from the dataexport package, which writes the output straight into the response.
 * The remaining handlers call remote HSF comb services: the GET ones discard the result, and the
 * POST ones return it as the JSON body. Only exportApplyPayInfoPDF catches failures; every other
 * handler lets exceptions reach Spring. The controller keeps no state beyond its service
 * references.
 */
package com.zenronix.pfscext.controller.rest;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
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
 * <p>Description: 数据导出</p>
 **/
@RestController
@RequestMapping("/fsc/export")
public class FscDataExportController {

    private static final Logger log = LoggerFactory.getLogger(FscDataExportController.class);

    /**
     * The twelve local export services are final and set only in the constructor, so Spring cannot
     * create the controller unless it can supply all of them.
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

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscExportReceiptInfoCombService fscExportReceiptInfoCombService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscExportReceiptDetailInfoCombService fscExportReceiptDetailInfoCombService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscExportInvoiceSentCombService fscExportInvoiceSentCombService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscExportOutStockInfoCombService fscExportOutStockInfoCombService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscExportApplyPayInfoCombService fscExportApplyPayInfoCombService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscExportListOutStockInfoCombService fscExportListOutStockInfoCombService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscExportOutStockDetailInfoCombService fscExportOutStockDetailInfoCombService;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscExportInSummaryBillCombService fscExportInSummaryBillCombService;



    /**
     * Spring resolves each constructor argument by type, so the parameter order carries no
     * meaning. Each argument still has to be assigned to its matching field below.
     */
    @Autowired
    public FscDataExportController(FscExportReconcilitionInfoService fscExportReconcilitionInfoService, FscExportInvoiceTemplateService fscExportInvoiceTemplateService, FscExportInvoiceMailTemplateService fscExportInvoiceMailTemplateService,
                                   FscExportCheckSignTemplateService fscExportCheckSignTemplateService,FscExportInvoiceDlzqService fscExportInvoiceDlzqService,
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
     * 历史对账信息导入数据模板导出
     *
     * @param response
     */
    @GetMapping("/reconcilitionHisTemplate")
    public void exportReconcilitionHisTemplate(HttpServletResponse response) {
        // The service receives only the response, so the template content is decided entirely
        // there; no request data reaches it.
        fscExportReconcilitionInfoService.downloadTemplate(response);
    }

    /**
     * 抬头主数据维护模板导出
     * @param request
     * @param response
     */
    @GetMapping("/invoiceTemplate")
    public void exportInvoiceTemplate(HttpServletRequest request, HttpServletResponse response) {
        // The request goes to the service untouched, alongside the response. This handler binds no
        // parameters, so anything the export depends on has to be read from the request by the
        // service.
        fscExportInvoiceTemplateService.downloadData(request,response);
    }

    /**
     * 抬头主数据维护邮件模板导出
     * @param request
     * @param response
     */
    @GetMapping("/invoiceMailTemplate")
    public void exportInvoiceMailTemplate(HttpServletRequest request, HttpServletResponse response) {
        fscExportInvoiceMailTemplateService.exportTemplate(request,response);
    }

    /**
     * 抬头主数据签收单模板导出
     * @param request
     * @param response
     */
    @GetMapping("/checkSignTemplate")
    public void exportCheckSignTemplate(HttpServletRequest request, HttpServletResponse response) {
        // Has the same pass-through shape as exportInvoiceTemplate; both call downloadData, but on
        // different services.
        fscExportCheckSignTemplateService.downloadData(request,response);
    }

    /**
     * 增值专用发票模板导出
     * @param request
     * @param response
     */
    @GetMapping("/invoiceTemplateDlzq")
    public void exportInvoiceTemplateDlzq(HttpServletRequest request, HttpServletResponse response) {
        fscExportInvoiceDlzqService.exportInvoiceTemplate(request,response);
    }

    /**
     * 发票信息查询模板导出
     * @param request
     * @param response
     */
    @GetMapping("/exportInvoiceSent")
    public void exportInvoiceSent(HttpServletRequest request, HttpServletResponse response) {
        // The local service writes this export. By contrast, exportDataSent below sends a bound
        // body to a remote comb service and returns nothing.
        fscExportInvoiceSentService.exportInvoiceSent(request,response);
    }

    /**
     * 进项汇总表导出
     * @param request
     * @param response
     */
    @GetMapping("/exportInSummaryBill")
    public void exportInSummaryBill(HttpServletRequest request, HttpServletResponse response) {
        // This GET handler and the POST exportInSummaryBill further down share both the path and
        // the Java method name. Spring tells them apart by HTTP method, and Java tells them apart
        // by their parameter lists.
        fscExportInSummaryBillService.exportInSummaryBill(request,response);
    }

    /**
     * 收款单详情pdf打印
     * @param response
     * @param reqBO
     */
    @GetMapping("/exportReceiptDetailInfoPDF")
    public void exportReceiptDetailInfoPDF(HttpServletResponse response,@RequestBody BusiExportListReceiptInfoReqBO reqBO){
        // This GET mapping still binds a JSON request body, so the client must send a body with
        // its GET. @RequestBody is required by default, so a request without a body fails binding
        // before the service is called.
        fscExportReceiptDetailInfoService.exportReceiptDetailInfoPDF(response, reqBO);
    }
    /**
     * 出库单详情pdf打印
     * @param response
     * @param reqBO
     */
    @GetMapping("/exportOutstockDetailInfoPDF")
    public void exportOutstockDetailInfoPDF(HttpServletResponse response,@RequestBody BusiExportListOutstockInfoReqBO reqBO){
        fscExportOutstockDetailInfoService.exportOutstockDetailInfoPDF(response,reqBO);
    }
    /**
     * Takes the same request type as exportOutstockDetailInfoPDF but calls the list export on
     * fscExportOutstockInfoService, the same service that exportOutstockInfo uses for its single
     * export.
     */
    @GetMapping("/exportListOutstockInfoPDF")
    public void exportListOutstockInfoPDF(HttpServletResponse response,@RequestBody BusiExportListOutstockInfoReqBO reqBO){
        fscExportOutstockInfoService.exportListOutstockInfoPDF(response,reqBO);
    }
    @GetMapping("/exportApplyPayInfoPDF")
    public void exportApplyPayInfoPDF(HttpServletResponse response,@RequestBody BusiExportApplyPayInfoReqBO reqBO) {
        try {
            // Any exception from export is caught, printed and logged at error level, and the
            // handler marks the response as failed if it is not yet committed. It never reaches
            // Spring's error handling.
            fscExportApplyPayInfoService.export(response, reqBO);
        } catch (Exception e) {
            // The stack trace goes to standard error as well as to the log, so each failure shows
            // up in both places.
            e.printStackTrace();
            log.error("付款登记详情页打印付款申请发生异常", e);
            // The isCommitted check guards reset(), which is only allowed before headers are sent.
            // Reset also discards any partly written output still in the buffer, so the 500 status
            // is not sent alongside half a file.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        }
    }
    /**
     * The path /exportOutstockInfo differs from the POST /exportOutStockInfo below only in the
     * case of one letter. Spring matches paths case-sensitively by default, so these are two
     * separate endpoints.
     */
    @GetMapping("/exportOutstockInfo")
    public void exportOutstockInfo(HttpServletResponse response,@RequestBody BusiExportOutstockInfoReqBO reqBO) {
        fscExportOutstockInfoService.exportOutstockInfo(response,reqBO);
    }
    @GetMapping("/exportListReceiptInfo")
    public void exportListReceiptInfo(HttpServletResponse response,@RequestBody BusiExportListReceiptInfoReqBO reqBO) {
        // Calls exportList with the list request type that the receipt detail PDF handler also
        // binds.
        fscExportReceiptInfoService.exportList(response,reqBO);
    }

    /**
     * This handler and the next two comb handlers are void, so whatever the remote exportData call
     * returns never reaches the caller.
     */
    @GetMapping("/exportData")
    public void exportData(@RequestBody FscExportReceiptInfoCombReqBO reqBO){
        fscExportReceiptInfoCombService.exportData(reqBO);
    }
    @GetMapping("/exportDataDetail")
    public void exportDataDetail(@RequestBody FscExportReceiptInfoCombReqBO reqBO){
        // Binds the same request type as exportData but sends it to the detail comb service.
        fscExportReceiptDetailInfoCombService.exportData(reqBO);
    }

    @GetMapping("/exportDataSent")
    public void exportDataSent(@RequestBody FscExportInvoiceSentCombReqBO reqBO){
        fscExportInvoiceSentCombService.exportData(reqBO);
    }


    @RequestMapping(value = "/exportOutStockInfo" ,
            method = RequestMethod.POST)
    @ResponseBody
    public Object exportOutStockInfo(@RequestBody FscExportOutStockInfoCombReqBo reqBo){
        return fscExportOutStockInfoCombService.exportData(reqBo);
    }

    /**
     * Binds FscExportOutStockInfoCombReqBo, the same request type the out-stock exports use, and
     * hands it to the apply-pay comb service.
     */
    @RequestMapping(value = "/exportApplyPayInfo" ,
            method = RequestMethod.POST)
    @ResponseBody
    public Object exportApplyPayInfo(@RequestBody FscExportOutStockInfoCombReqBo reqBo){
        return fscExportApplyPayInfoCombService.exportData(reqBo);
    }
    /**
     * The list and detail variants take that same request type too; only the remote service they
     * call differs.
     */
    @RequestMapping(value = "/exportListOutStockInfo" ,
            method = RequestMethod.POST)
    @ResponseBody
    public Object exportListOutStockInfo(@RequestBody FscExportOutStockInfoCombReqBo reqBo){
        return fscExportListOutStockInfoCombService.exportData(reqBo);
    }
    @RequestMapping(value = "/exportOutStockDetail" ,
            method = RequestMethod.POST)
    @ResponseBody
    public Object exportOutStockDetail(@RequestBody FscExportOutStockInfoCombReqBo reqBo){
        return fscExportOutStockDetailInfoCombService.exportData(reqBo);
    }

    /**
     * The POST partner of the GET exportInSummaryBill above returns the remote comb result instead
     * of streaming through the local service.
     */
    @RequestMapping(value = "/exportInSummaryBill" ,
            method = RequestMethod.POST)
    @ResponseBody
    public Object exportInSummaryBill(@RequestBody FscExportInSummaryBillCombReqBO reqBo){
        return fscExportInSummaryBillCombService.exportData(reqBo);
    }
}
