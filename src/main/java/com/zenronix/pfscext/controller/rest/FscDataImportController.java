/*
 * Receives multipart uploads under /fsc/import, passes each file to its own import service and
 * returns that service's result as the response body. The upload part must be named file, because
 * @RequestParam("file") is required by default and Spring rejects a request without it before any
 * service runs. Some endpoints also hand over the servlet response, and one the request, so the
 * service can write to or read from them directly. The receipt upload also binds extra form fields
 * into a request object.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadReqBO;
import com.zenronix.pfscext.controller.rest.dataimport.FscApplyMailImportInvoiceService;
import com.zenronix.pfscext.controller.rest.dataimport.FscImportCheckSignService;
import com.zenronix.pfscext.controller.rest.dataimport.FscImportInvoiceDlzqService;
import com.zenronix.pfscext.controller.rest.dataimport.FscImportInvoiceInfoService;
import com.zenronix.pfscext.controller.rest.dataimport.FscImportReconcilitionInfoService;
import com.zenronix.pfscext.controller.rest.dataimport.FscReceiptUploadService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 数据导入
 */
@RestController
@RequestMapping("/fsc/import")
public class FscDataImportController {

    /**
     * Six import services, all set once through the constructor; Spring must provide each of them
     * for the controller to be created.
     */
    private final FscImportReconcilitionInfoService fscImportReconcilitionInfoService;
    private final FscImportInvoiceInfoService fscImportInvoiceInfoService;
    private final FscApplyMailImportInvoiceService fscApplyMailImportInvoiceService;
    private final FscImportCheckSignService fscImportCheckSignService;
    private final FscImportInvoiceDlzqService fscImportInvoiceDlzqService;
    private final FscReceiptUploadService fscReceiptUploadService;


    /**
     * Each argument is resolved by type and stored unchanged in the final field of the same name.
     */
    @Autowired
    public FscDataImportController(FscImportReconcilitionInfoService fscImportReconcilitionInfoService,
                                   FscImportInvoiceInfoService fscImportInvoiceInfoService,
                                   FscApplyMailImportInvoiceService fscApplyMailImportInvoiceService,
                                   FscImportCheckSignService fscImportCheckSignService,
                                   FscImportInvoiceDlzqService fscImportInvoiceDlzqService,
                                   FscReceiptUploadService fscReceiptUploadService) {
        this.fscImportReconcilitionInfoService = fscImportReconcilitionInfoService;
        this.fscImportInvoiceInfoService = fscImportInvoiceInfoService;
        this.fscApplyMailImportInvoiceService = fscApplyMailImportInvoiceService;
        this.fscImportCheckSignService = fscImportCheckSignService;
        this.fscImportInvoiceDlzqService = fscImportInvoiceDlzqService;
        this.fscReceiptUploadService = fscReceiptUploadService;
    }


    /**
     * 功能描述: 业务对账历史新增数据导入
     *
     * @param file
     * @return
     */
    @PostMapping("/reconciliationDetail")
    public Object reconcilitionDetailImportAdd(HttpServletResponse response, @RequestParam("file") MultipartFile file) {
        // The response is passed along with the file, so the service can write to it as well as
        // returning an object that Spring serializes.
        return fscImportReconcilitionInfoService.reconcilitionDetailImportAdd(response, file);
    }

    /**
     * 发票管理数据导入集成到发票号码
     *
     * @param file
     * @return
     */
    @PostMapping("/invoiceInfo")
    public Object importInvoiceInfo(@RequestParam("file") MultipartFile file) {
        // Only the uploaded part reaches the service; nothing else from the request is used.
        return fscImportInvoiceInfoService.importData(file);
    }

    /**
     * 发票管理数据导入集成到快递单号
     *
     * @param file
     * @return
     */
    @PostMapping("/invoiceMailInfo")
    public Object importInvoiceMailInfo(@RequestParam("file") MultipartFile file) {
        // Same shape as importInvoiceInfo, but the file goes to the mail import service's
        // importInvoice method.
        return fscApplyMailImportInvoiceService.importInvoice(file);
    }

    /**
     * 发票管理数据导入集成到检查签收
     *
     * @param file
     * @return
     */
    @PostMapping("/checkSign")
    public Object importCheckSign(@RequestParam("file") MultipartFile file) {
        // Again only the file is passed, and the service's return value becomes the response body.
        return fscImportCheckSignService.importData(file);
    }

    /**
     * Dlzq发票导入
     *
     * @param file
     * @return
     */
    @PostMapping("/importInvoiceDlzq")
    public Object importInvoiceDlzq(HttpServletRequest request,HttpServletResponse response, @RequestParam("file") MultipartFile file) {
        // This is the only import endpoint that passes the whole request, so its service can read
        // other parameters or headers besides the file.
        return fscImportInvoiceDlzqService.importInvoice(request,response,file);
    }

    /**
     * 审批单管理-附件上传
     * @param response
     * @param file
     * @param reqBO
     * @return
     */
    @PostMapping("/receiptUpload")
    public Object importReceiptUpload(HttpServletResponse response, @RequestParam("file") MultipartFile file, BusiReceiptUploadReqBO reqBO){
          // reqBO carries no annotation, so Spring binds it by name from request parameters and
          // multipart form fields, not from a JSON body. It is bound alongside the file part,
          // which must still be present.
          return fscReceiptUploadService.receiptUpload(response,file,reqBO);
    }
}
