/*
 * Exposes reconciliation and invoicing operations as POST endpoints under /fsc/reconciliation.
 * Each handler binds its request, writes one debug log line, and hands off to exactly one injected
 * service. It returns that service's result as Object without inspecting or wrapping it. JSON
 * handlers bind their body with @RequestBody, while the import handler takes a multipart part
 * named "file" plus the servlet response. The controller holds no state beyond its injected
 * services, so the endpoints need no particular call order.
 */
package com.zenronix.pfscext.controller.rest.zm;

import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceReqBO;
import com.zenronix.pfscext.api.zm.BillApplyInfoListService;
import com.zenronix.pfscext.api.zm.BusiZmQuerySaleOrderInfoService;
import com.zenronix.pfscext.api.zm.BusiZmReconcilitionService;
import com.zenronix.pfscext.api.zm.ExportReconcilitionDetailsService;
import com.zenronix.pfscext.api.zm.MarkInvoiceService;
import com.zenronix.pfscext.api.zm.QueryReconciliationListService;
import com.zenronix.pfscext.api.zm.QueryZmNotreconciliationService;
import com.zenronix.pfscext.api.zm.ReconcilitionDetailsService;
import com.zenronix.pfscext.api.zm.ReconcilitionHisZmService;
import com.zenronix.pfscext.api.zm.ReconcilitionSubmitZmService;
import com.zenronix.pfscext.api.zm.UpdateAccessoriesService;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.bo.MarkInvoiceReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryRqeconciliationListReqBO;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsReqBO;
import com.zenronix.pfscext.api.zm.bo.UpdateAccessoriesReqBO;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Endpoints under /fsc/reconciliation. The import service is the only dependency passed through
 * the constructor, and it is held in a final field.
 */
@RestController
@RequestMapping("/fsc/reconciliation")
public class FscUpOrderReconciliationController {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscUpOrderReconciliationController.class);
    /**
     * This type is not imported, so it lives in this controller's package. Being final and set
     * only in the constructor, it is always present once the controller exists.
     */
    private final ReconcilitionDetailImportZmService reconcilitionDetailImportZmService ;
    /**
     * These services are injected into fields after the constructor has returned, so only the
     * constructor-supplied import service can be used inside the constructor.
     */
    @Autowired
    private QueryZmNotreconciliationService queryZmNotreconciliationService;
    @Autowired
    private BusiZmReconcilitionService busiZmReconcilitionService;
    @Autowired
    private QueryReconciliationListService queryReconciliationListService;
    @Autowired
    private ReconcilitionSubmitZmService reconcilitionSubmitZmService;
    @Autowired
    private ReconcilitionHisZmService reconcilitionHisZmService;
    @Autowired
    private ReconcilitionDetailsService reconcilitionDetailsService;
    @Autowired
    private BusiZmQuerySaleOrderInfoService busiZmQuerySaleOrderInfoService;
    @Autowired
    private BillApplyInfoListService billApplyInfoListService;
    @Autowired
    private MarkInvoiceService markInvoiceService;
    @Autowired
    private ExportReconcilitionDetailsService exportReconcilitionDetailsService;
    @Autowired
    private UpdateAccessoriesService updateAccessoriesService;

    /**
     * Spring supplies the import service through this constructor when it builds the controller.
     */
    @Autowired
    public FscUpOrderReconciliationController(ReconcilitionDetailImportZmService reconcilitionDetailImportZmService) {
        this.reconcilitionDetailImportZmService = reconcilitionDetailImportZmService;
    }

    @PostMapping("/queryZmNotreconciliation")
    public Object queryZmNotreconciliation(@RequestBody QueryPayPurchaseOrderInfoReqBO querypayPurchaseOrderInfoReqBO) {
        // The argument's toString() runs before SLF4J sees the placeholder, so the string is built
        // even when debug logging is off. A request with no body is rejected by Spring before this
        // method runs, because @RequestBody is required by default.
        LOGGER.debug("验收未对账入参{}", querypayPurchaseOrderInfoReqBO.toString());
        // Spring serialises whatever the service returns; this controller adds no response code of
        // its own, so success and failure codes come entirely from each service.
        return queryZmNotreconciliationService.queryListPage(querypayPurchaseOrderInfoReqBO);
    }

    @PostMapping("/busiZmReconcilition")
    public Object busiZmReconcilition(@RequestBody BusiReconcilitionRepBO reqBO) {
        // No handler here validates its body beyond what @RequestBody binding does; the bound
        // object reaches the service exactly as deserialised.
        LOGGER.debug("对账入参{}", reqBO.toString());
        return busiZmReconcilitionService.registerReconcilition(reqBO);
    }

    @PostMapping("/queryReconciliationList")
    public Object queryReconciliationList(@RequestBody QueryRqeconciliationListReqBO reqBo) {
        LOGGER.debug("对账结果列表查询{}",reqBo.toString());
        return queryReconciliationListService.queryRqeconciliationList(reqBo);
    }
    @PostMapping("/reconcilitionDetailImportZm")
    public Object reconcilitionDetailImportZm(HttpServletResponse response, @RequestParam("file") MultipartFile file) {
        LOGGER.debug("导入对账{}");
        // The servlet response is handed to the import service together with the uploaded file,
        // and the value the service returns becomes this endpoint's result.
        return reconcilitionDetailImportZmService.reconcilitionDetailImportAdd(response,file);
    }

    @PostMapping("/reconcilitionSubmitZm")
    public Object reconcilitionSubmitZm(@RequestBody ReconcilitionSubmitInvoiceReqBO reqBO) {
        LOGGER.debug("对账提交{}",reqBO.toString());
        return reconcilitionSubmitZmService.submitInvoice(reqBO);
    }

    @PostMapping("/reconcilitionHisZm")
    public Object reconcilitionHisZm(@RequestBody ReconcilitionHisListRepBO reqBo) {
        LOGGER.debug("对账记录{}",reqBo.toString());
        return reconcilitionHisZmService.queryReconcilitionHisList(reqBo);
    }
    @PostMapping("/reconcilitionDetails")
    public Object reconcilitionDetails(@RequestBody ReconcilitionDetailsReqBO reconcilitionDetailsReqBO) {
        LOGGER.debug("对账详情{}",reconcilitionDetailsReqBO.toString());
        return reconcilitionDetailsService.queryReconcilitionDetails(reconcilitionDetailsReqBO);
    }
    @PostMapping("/querySaleOrderInfo")
    public Object querySaleOrderInfo(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        LOGGER.debug("下游开票申请-验收单查询{}",reqBO.toString());
        return busiZmQuerySaleOrderInfoService.query(reqBO);
    }


    @PostMapping("/billApplyInfoList")
    public Object billApplyInfoList(@RequestBody BillInfoAndOrderInfoReqBO billInfoAndOrderInfoReqBO) {
        LOGGER.debug("下游开票申请-账单开票列表查询{}",billInfoAndOrderInfoReqBO.toString());
        return billApplyInfoListService.queryZmBillInfo(billInfoAndOrderInfoReqBO);
    }

    @PostMapping("/markInvoice")
    public Object markInvoice(@RequestBody MarkInvoiceReqBO markInvoiceReqBO) {
        LOGGER.debug("下游开票申请--标记开票{}",markInvoiceReqBO.toString());
        return markInvoiceService.markInvoice(markInvoiceReqBO);
    }
    /**
     * This endpoint takes the same request type as reconcilitionDetails, but it calls the export
     * service, and that service's return value is what the client receives.
     */
    @PostMapping("/exportReconcilitionDetails")
    public Object exportReconcilitionDetails(@RequestBody ReconcilitionDetailsReqBO reconcilitionDetailsReqBO) {
        LOGGER.debug("导出对账单详情{}",reconcilitionDetailsReqBO.toString());
        return exportReconcilitionDetailsService.extReconcilitionDetails(reconcilitionDetailsReqBO);
    }
    //开票通知签收（加添附件）
    @PostMapping("/updateAccessories")
    public Object updateAccessories(@RequestBody UpdateAccessoriesReqBO updateAccessoriesReqBO) {
        LOGGER.debug("开票通知签收时加附件{}",updateAccessoriesReqBO.toString());
        // The body is passed through unchanged to a service method that shares its service's name.
        return updateAccessoriesService.updateAccessoriesService(updateAccessoriesReqBO);
    }

}
