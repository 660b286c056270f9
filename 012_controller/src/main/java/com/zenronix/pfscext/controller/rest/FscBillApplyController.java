/*
 * Maps the fsc/billApply POST endpoints for sale orders, invoicing application forms and invoices
 * onto injected business services. All handlers but exportInvoice read a JSON request body, pass
 * it straight to one service call and return that result, so validation, persistence and paging
 * all happen in the services. exportInvoice alone adds logic, rewrapping the paged export result
 * in an ExportRetBO with its own code convention. The controller keeps no mutable state, and
 * nothing here enforces an order of calls between endpoints.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByItemsService;
import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByTaxRateService;
import com.zenronix.pfscext.api.busi.BusiApplyBillApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiBackInvoiceService;
import com.zenronix.pfscext.api.busi.BusiCancelBillApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiExportBillApplyInvoiceService;
import com.zenronix.pfscext.api.busi.BusiGetBillDataService;
import com.zenronix.pfscext.api.busi.BusiGetBillRecService;
import com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderDetailInfoService;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoByItemsService;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoService;
import com.zenronix.pfscext.api.busi.BusiSumUpSaleOrderInfoService;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnPreApplyService;
import com.zenronix.pfscext.api.busi.DzcsQrySaleInvoiceService;
import com.zenronix.pfscext.api.busi.QueryhandmadeCollectionByIdService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByTaxRateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByTaxRateRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBackInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillDataReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBillRecReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiQueryDetailBillApplyInfoInvoiceInfoVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.controller.rest.task.ExportRetBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName FscBillApplyController
 * @Description 开票申请服务类
 **/
@RestController
@RequestMapping("fsc/billApply")
public class FscBillApplyController {

    /**
     * Each autowired field below backs one or two endpoints. Spring field injection fills them
     * once when the bean is created and they are only read afterwards, so the singleton controller
     * can serve concurrent requests.
     */
    @Autowired
    private BusiQuerySaleOrderDetailInfoService busiQuerySaleOrderDetailInfoService;
    @Autowired
    private BusiQuerySaleOrderInfoService busiQuerySaleOrderInfoService;
    @Autowired
    private BusiAddBillApplyInfoByTaxRateService busiAddBillApplyInfoByTaxRateService;
    @Autowired
    private BusiAddBillApplyInfoByItemsService busiAddBillApplyInfoByItemsService;
    @Autowired
    private BusiQuerySaleOrderInfoByItemsService busiQuerySaleOrderInfoByItemsService;
    @Autowired
    private BusiQueryBillApplyInfoService busiQueryBillApplyInfoService;
    @Autowired
    private BusiCancelBillApplyInfoService busiCancelBillApplyInfoService;
    /**
     * Shared by two endpoints: queryDetailBillApplyOrder calls queryApply and
     * queryDetailBillApplyInvoice calls queryInvoice, both with the same request type.
     */
    @Autowired
    private BusiQueryDetailBillApplyInfoService busiQueryDetailBillApplyInfoService;
    @Autowired
    private QueryhandmadeCollectionByIdService queryhandmadeCollectionByIdService;
    @Autowired
    private DzcsInvoiceReturnPreApplyService dzcsInvoiceReturnPreApplyService;
    @Autowired
    private BusiApplyBillApplyInfoService busiApplyBillApplyInfoService;
    @Autowired
    private DzcsQrySaleInvoiceService dzcsQrySaleInvoiceService;
    @Autowired
    private BusiBackInvoiceService busiBackInvoiceService;
    @Autowired
    private BusiSumUpSaleOrderInfoService busiSumUpSaleOrderInfoService;
    @Autowired
    private BusiGetBillDataService busiGetBillDataService;
    @Autowired
    private BusiGetBillRecService busiGetBillRecService;
    @Autowired
    private BusiExportBillApplyInvoiceService busiExportBillApplyInvoiceService;

    /**
     * 功能描述:<br>
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoRspBO
     * @Description: 销售单发票详情查询。
     */
    @PostMapping("/queryNeedTicketDetail")
    public BusiSaleOrderDetailInfoRspBO qrySaleOrderDetailInfo(@RequestBody BusiSaleOrderDetailInfoReqBO reqBO) {
        // The Java method name differs from the path queryNeedTicketDetail. Clients reach it only
        // through the mapped path, so renaming the method does not change the HTTP API.
        return busiQuerySaleOrderDetailInfoService.querySaleOrderDetailInfo(reqBO);
    }

    /**
     * 功能描述:
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoRspBO
     * @Description: 销售单发票查询。
     */
    @PostMapping("/queryNeedTicketList")
    public BusiQuerySaleOrderInfoRspBO qrySaleOrderInfo(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO) {
        return busiQuerySaleOrderInfoService.query(reqBO);
    }

    /**
     * 功能描述:
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByTaxRateRspBO
     * @Description: 开票申请单添加（按税率）
     */
    @PostMapping("/addBillApplyInfoByTaxRate")
    public BusiAddBillApplyInfoByTaxRateRspBO addBillApplyInfo(@RequestBody BusiAddBillApplyInfoByTaxRateReqBO reqBO) {
        // Returns whatever the tax-rate service produces; no response code is inspected or
        // translated here, unlike in exportInvoice.
        return busiAddBillApplyInfoByTaxRateService.add(reqBO);
    }

    /**
     * 功能描述:
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoByItemsRspBO
     * @Description: 开票申请单添加（按明细）
     */
    @PostMapping("/addBillApplyInfoByItems")
    public BusiAddBillApplyInfoByItemsRspBO addBillApplyInfoByItems(@RequestBody BusiAddBillApplyInfoByItemsReqBO reqBO) {
        return busiAddBillApplyInfoByItemsService.add(reqBO);
    }
    /**
     * 功能描述:
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.api.busi.bo.BusiQuerySaleOrderInfoByItemsRspBO
     * @Description: 销售单查询
     */
    @PostMapping("/querySaleOrderInfo")
    public BusiQuerySaleOrderInfoByItemsRspBO querySaleOrderInfo(@RequestBody BusiQuerySaleOrderInfoByItemsReqBO reqBO) {
        // querySaleOrderInfo is overloaded in this class. Spring dispatches by mapped path, so
        // this one serves /querySaleOrderInfo with a BusiQuerySaleOrderInfoByItemsReqBO body.
        return busiQuerySaleOrderInfoByItemsService.querySaleOrderInfoByItemsList(reqBO);
    }


    /**
     * 功能描述:
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoRspBO
     * @Description: 开票申请单查询
     */
    @PostMapping("/queryBillApplyInfo")
    public BusiQueryBillApplyInfoRspBO querySaleOrderInfo(@RequestBody BusiQueryBillApplyInfoReqBO reqBO) {
        // Same Java name as the handler above but a different path and body type. Keep the two
        // mappings distinct when editing, since the method name plays no part in routing.
        return busiQueryBillApplyInfoService.query(reqBO);
    }

    /**
     * 功能描述:
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.base.PfscExtRspBaseBO
     * @Description: 开票申请单作废
     */
    @PostMapping("/cancelBillApply")
    public PfscExtRspBaseBO cancelBillApply(@RequestBody BusiCancelBillApplyInfoReqBO reqBO) {
        // Cancelling is delegated to an update call and the base response is returned as is, so
        // success or failure is signalled only through that response's fields.
        return busiCancelBillApplyInfoService.update(reqBO);
    }

    /**
     * 功能描述:
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyRspBO
     * @Description: 开票申请详情查询
     */
    @PostMapping("/queryDetailBillApplyOrder")
    public BusiQueryDetailBillApplyInfoApplyRspBO queryDetailBillApplyOrder(@RequestBody BusiQueryDetailBillApplyInfoReqBO reqBO) {
        return busiQueryDetailBillApplyInfoService.queryApply(reqBO);
    }

    /**
     * 功能描述:
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.base.PfscExtRspBaseBO
     * @Description: 开票申请单提交
     */
    @PostMapping("/applyBillApply")
    public PfscExtRspBaseBO applyBillApply(@RequestBody BusiApplyBillApplyInfoReqBO reqBO) {
        // Submission goes through a separate service's update call; this handler checks nothing
        // about the form's current state before delegating.
        return busiApplyBillApplyInfoService.update(reqBO);
    }

    /**
     * 功能描述:
     *
     * @param reqBO
     * @return : com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceRspBO
     * @Description: 开票申请发票详情查询
     */
    @PostMapping("/queryDetailBillApplyInvoice")
    public BusiQueryDetailBillApplyInfoInvoiceRspBO queryDetailBillApplyInvoice(@RequestBody BusiQueryDetailBillApplyInfoReqBO reqBO) {
        return busiQueryDetailBillApplyInfoService.queryInvoice(reqBO);
    }

    /**
     * 功能描述: <br>
     * 〈B2B发票查询〉
     *
     * @param reqBO
     * @return : DzcsQrySaleInvoiceRspBO
     */
    @PostMapping("/qrySaleInvoice")
    public DzcsQrySaleInvoiceRspBO querySaleInvoice(@RequestBody DzcsQrySaleInvoiceReqBO reqBO) {
        return dzcsQrySaleInvoiceService.query(reqBO);
    }

    /**
     * 功能描述: <br>
     * 〈根据ID查询手工收款〉
     *
     * @param reqBO
     * @return : QueryhandmadeCollectionByIdRspBO
     */
    @PostMapping("/queryhandmadeCollectionByIdService")
    public QueryhandmadeCollectionByIdRspBO queryHandmadeCollection(@RequestBody QueryhandmadeCollectionByIdReqBO reqBO) {

        // This handler calls select on its service. The mapped path ends in Service even though it
        // is an HTTP endpoint, and clients must use that exact string.
        return queryhandmadeCollectionByIdService.select(reqBO);
    }

    /**
     * 功能描述: <br>
     * 〈退票操作〉
     *
     * @param reqBO
     * @return : DzcsInvoiceReturnPreApplyRspBO
     */
    @PostMapping("/returnInvoice")
    public DzcsInvoiceReturnPreApplyRspBO queryHandmadeCollection(@RequestBody DzcsInvoiceReturnPreApplyReqBO reqBO) {

        // Overloads queryHandmadeCollection with a different body type. Despite the Java name,
        // this handler serves /returnInvoice and delegates to the invoice return pre-apply
        // service's process call.
        return dzcsInvoiceReturnPreApplyService.process(reqBO);
    }

    /**
     * Returns Object, so the JSON shape is whatever the service returns. The request type is the
     * one named for adding an application form, reused here as the summary input.
     */
    @PostMapping(value = "/sumUpSaleOrder")
    public Object sumUpSaleOrder(@RequestBody BusiAddBillApplyInfoReqBO reqBO) {
        return busiSumUpSaleOrderInfoService.query(reqBO);
    }
    /**
     * 功能描述: <br>
     * 〈获取待开发票数据〉
     *
     * @return : Object
     */
    @PostMapping("/getApplyBills")
    public Object getBills(@RequestBody BusiGetBillDataReqBO reqBO) {
        // getApplyBills, updateSuccBills and backInvoice return their services' results directly
        // with no wrapping, so their reply shapes are defined entirely by those services.
        return busiGetBillDataService.getBills(reqBO);
    }
    /**
     * 功能描述: <br>
     * 〈更改成功获取待开发票数据〉
     *
     * @return : Object
     */
    @PostMapping("/updateSuccBills")
    public Object updateSuccBills(@RequestBody BusiGetBillRecReqBO reqBO) {
        return busiGetBillRecService.updateSuccBills(reqBO);
    }
    /**
     * 功能描述: <br>
     * 〈回写发票数据〉
     *
     * @return : Object
     */
    @PostMapping("/backInvoice")
    public Object backInvoice(@RequestBody BusiBackInvoiceReqBO reqBO) {
        return busiBackInvoiceService.addInv(reqBO);
    }

    /**
     * 功能描述: <br>
     * 〈导出开票申请单发票信息〉
     *
     * @param reqBO
     * @return : Object
     */
    @PostMapping("/exportInvoice")
    public Object exportInvoice(@RequestBody BusiQueryBillApplyInfoDlzqReqBO reqBO) {
        // execExport returns a paged base response. It is dereferenced at once, so the service
        // must return an object rather than null.
        PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoInvoiceInfoVO> retBo = busiExportBillApplyInvoiceService.execExport(reqBO);
        ExportRetBO exportRetBO = new ExportRetBO();
        // The reply uses its own success code "0" instead of the service's "0000". For respCode
        // "0000" the code stays "0"; any other value, for example "9999", is copied through
        // unchanged. A null respCode also fails the equals check and sets the code to null.
        exportRetBO.setCode("0");
        // 0000表示成功
        if (!"0000".equals(retBo.getRespCode())) {
            exportRetBO.setCode(retBo.getRespCode());
        }
        // The message is copied whatever the outcome, and the full paged result, records included,
        // is attached as data, so clients read exported rows from data rather than from the top
        // level.
        exportRetBO.setMessage(retBo.getRespDesc());
        exportRetBO.setData(retBo);
        return exportRetBO;
    }
}
