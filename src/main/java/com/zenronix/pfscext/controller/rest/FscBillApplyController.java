/*
 * Maps the invoice-application workflow onto POST endpoints under fsc/billApply. These cover
 * listing orders still to be invoiced, adding applications by tax rate or by item, querying,
 * cancelling and submitting applications, and reading their invoice details. Further endpoints
 * handle returns, re-fetching, export, verification, merchant lookup and reconciliation. Each
 * handler binds the JSON body to a request object, forwards it to one injected service and returns
 * the response unchanged; the export handler is the exception and wraps its result in a
 * code-and-message envelope. Several methods share a Java name and differ only by parameter type,
 * and Spring routes them by path, not by name.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.activity.ActivityBillApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByItemsService;
import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoByTaxRateService;
import com.zenronix.pfscext.api.busi.BusiApplyBillApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiBackInvoiceService;
import com.zenronix.pfscext.api.busi.BusiCancelBillApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiExportBillApplyInvoiceService;
import com.zenronix.pfscext.api.busi.BusiGetBillDataService;
import com.zenronix.pfscext.api.busi.BusiGetBillRecService;
import com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoService;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderDetailInfoService;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoByItemsService;
import com.zenronix.pfscext.api.busi.BusiQuerySaleOrderInfoService;
import com.zenronix.pfscext.api.busi.BusiReGetInvoiceService;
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
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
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
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnPreApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsQrySaleInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryhandmadeCollectionByIdRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiQueryDetailBillApplyInfoInvoiceInfoVO;
import com.zenronix.pfscext.api.deal.GetElectronicInvoiceService;
import com.zenronix.pfscext.api.deal.bo.InvoiceInfoBO;
import com.zenronix.pfscext.api.pay.QryPayMerchantInfoService;
import com.zenronix.pfscext.api.pay.bo.QryPayMerchantInfoReqBO;
import com.zenronix.pfscext.api.trade.BillApplyInfoService;
import com.zenronix.pfscext.api.trade.bo.BusiApplyInvoiceVerifyReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.controller.rest.task.ExportRetBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("fsc/billApply")
public class FscBillApplyController {

	@Autowired
	private BusiQuerySaleOrderDetailInfoService busiQuerySaleOrderDetailInfoService;

	/**
	 * Used only by the invoiceVerify2 endpoint; the plain invoiceVerify path goes to
	 * busiInvoiceVerifyService instead.
	 */
	@Autowired
	private BillApplyInfoService billApplyInfoService;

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
	 * Shared by two endpoints that take the same request type: one reads the application section
	 * and the other reads the invoice section.
	 */
	@Autowired
	private BusiQueryDetailBillApplyInfoService busiQueryDetailBillApplyInfoService;

	@Autowired
	private QueryhandmadeCollectionByIdService queryhandmadeCollectionByIdService;

	/**
	 * Serves the returnInvoice path, whose handler has the Java name queryHandmadeCollection.
	 */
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

	@Autowired
	private BusiInvoiceVerifyService busiInvoiceVerifyService;

	/**
	 * Backs two endpoints, reconciliation and ActInvoiceApply, and both take
	 * QueryPayPurchaseOrderInfoReqBO.
	 */
	@Autowired
	private ActivityBillApplyInfoService activityBillApplyInfoService;

	@Autowired
	private GetElectronicInvoiceService getElectronicInvoiceService;

	@Autowired
	private BusiReGetInvoiceService busiReGetInvoiceService;

	@Autowired
	private QryPayMerchantInfoService qryPayMerchantInfoService;

	/**
	 * 查看开票销售单明细信息
	 * 
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/queryNeedTicketDetail")
	public BusiSaleOrderDetailInfoRspBO qrySaleOrderDetailInfo(@RequestBody BusiSaleOrderDetailInfoReqBO reqBO) {
		// No checks are made here; the request goes to the service exactly as bound from the body.
		return busiQuerySaleOrderDetailInfoService.querySaleOrderDetailInfo(reqBO);
	}

	/**
	 * 查询待开票订单列表
	 * 
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/queryNeedTicketList")
	public BusiQuerySaleOrderInfoRspBO qrySaleOrderInfo(@RequestBody BusiQuerySaleOrderInfoReqBO reqBO){
		return busiQuerySaleOrderInfoService.query(reqBO);
	}

	/**
	 * 新增发票申请信息(按税率)
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/addBillApplyInfoByTaxRate")
	public BusiAddBillApplyInfoByTaxRateRspBO addBillApplyInfo(@RequestBody BusiAddBillApplyInfoByTaxRateReqBO reqBO){
		// The Java name addBillApplyInfo differs from the path addBillApplyInfoByTaxRate. Clients
		// call the path, so renaming the method leaves the endpoint unchanged.
		return busiAddBillApplyInfoByTaxRateService.add(reqBO);
	}
	/**
	 * 新增发票申请信息(按商品明细)
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/addBillApplyInfoByItems")
	public BusiAddBillApplyInfoByItemsRspBO addBillApplyInfoByItems(@RequestBody BusiAddBillApplyInfoByItemsReqBO reqBO){
		return busiAddBillApplyInfoByItemsService.add(reqBO);
	}
	/**
	 * 查询待开票商品明细
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/querySaleOrderInfo")
	public BusiQuerySaleOrderInfoByItemsRspBO querySaleOrderInfo(@RequestBody BusiQuerySaleOrderInfoByItemsReqBO reqBO){
		// Shares its Java name with the queryBillApplyInfo handler below. Overload resolution uses
		// the request type, while routing uses the path.
		return busiQuerySaleOrderInfoByItemsService.querySaleOrderInfoByItemsList(reqBO);
	}

	/**
	 * 查询开票申请单
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/queryBillApplyInfo")
	public BusiQueryBillApplyInfoRspBO querySaleOrderInfo(@RequestBody BusiQueryBillApplyInfoReqBO reqBO){
		// Overloads querySaleOrderInfo through its BusiQueryBillApplyInfoReqBO parameter, yet it
		// serves queryBillApplyInfo and calls the bill-application query service.
		return busiQueryBillApplyInfoService.query(reqBO);
	}

	/**
	 * 撤销申请单
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/cancelBillApply")
	public PfscExtRspBaseBO cancelBillApply(@RequestBody BusiCancelBillApplyInfoReqBO reqBO){
		// Cancelling is carried out as an update call on the cancel service, and its outcome comes
		// back in the plain base response.
		return busiCancelBillApplyInfoService.update(reqBO);
	}

	/**
	 * 查询开票申请单开票申请信息
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/queryDetailBillApplyOrder")
	public BusiQueryDetailBillApplyInfoApplyRspBO queryDetailBillApplyOrder(@RequestBody BusiQueryDetailBillApplyInfoReqBO reqBO){
		// Takes the same request type as queryDetailBillApplyInvoice, so one body can be sent to
		// either path to read the application part or the invoice part.
		return busiQueryDetailBillApplyInfoService.queryApply(reqBO);
	}

	/**
	 * 提交开票申请单
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/applyBillApply")
	public PfscExtRspBaseBO applyBillApply(@RequestBody BusiApplyBillApplyInfoReqBO reqBO){
		// Submission is also an update call. Like cancel, it returns the plain base response
		// rather than a typed result.
		return busiApplyBillApplyInfoService.update(reqBO);
	}

	/**
	 * 查询开票申请单发票信息
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/queryDetailBillApplyInvoice")
	public BusiQueryDetailBillApplyInfoInvoiceRspBO queryDetailBillApplyInvoice(@RequestBody BusiQueryDetailBillApplyInfoReqBO reqBO){
		return busiQueryDetailBillApplyInfoService.queryInvoice(reqBO);
	}

	/**
	 * Queries sale invoices through the Dzcs query service and returns its typed response as is.
	 */
	@PostMapping(value = "/qrySaleInvoice")
	public DzcsQrySaleInvoiceRspBO querySaleInvoice(@RequestBody DzcsQrySaleInvoiceReqBO reqBO) {
		return dzcsQrySaleInvoiceService.query(reqBO);
	}

	/**
	 * 手工收款清单查询
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/queryhandmadeCollectionByIdService")
	public QueryhandmadeCollectionByIdRspBO queryHandmadeCollection(@RequestBody QueryhandmadeCollectionByIdReqBO reqBO) {
		// The URL keeps the service name, queryhandmadeCollectionByIdService, as its last segment,
		// and clients must send exactly that path.
		return queryhandmadeCollectionByIdService.select(reqBO);
	}

	/**
	 * Bound to returnInvoice but named queryHandmadeCollection, this overloads the handler above
	 * through its DzcsInvoiceReturnPreApplyReqBO parameter and runs the return pre-application
	 * process.
	 */
	@PostMapping(value = "/returnInvoice")
	public DzcsInvoiceReturnPreApplyRspBO queryHandmadeCollection(@RequestBody DzcsInvoiceReturnPreApplyReqBO reqBO) {
		return dzcsInvoiceReturnPreApplyService.process(reqBO);
	}

	/**
	 * 申请单汇总
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/sumUpSaleOrder")
	public Object sumUpSaleOrder(@RequestBody BusiAddBillApplyInfoReqBO reqBO) {
		// Takes the plain add request type BusiAddBillApplyInfoReqBO and returns Object, so the
		// serialized summary has whatever shape the service produces.
		return busiSumUpSaleOrderInfoService.query(reqBO);
	}

	/**
	 * 获取待申请的申请单
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/getApplyBills")
	public Object getBills(@RequestBody BusiGetBillDataReqBO reqBO) {
		// The Javadoc here and on updateSuccBills describes a fetch-then-update pair, but the
		// controller enforces no order between the two calls.
		return busiGetBillDataService.getBills(reqBO);

	}

	/**
	 * 申请单申请之后更新申请单状态
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/updateSuccBills")
	public Object updateSuccBills(@RequestBody BusiGetBillRecReqBO reqBO) {
		return busiGetBillRecService.updateSuccBills(reqBO);

	}

	/**
	 * 申请单退票
	 * @param reqBO
	 * @return
	 */
	@PostMapping(value = "/backInvoice")
	public Object backInvoice(@RequestBody BusiBackInvoiceReqBO reqBO) {
		// The service method invoked is addInv, and its result is returned as Object without
		// inspection.
		return busiBackInvoiceService.addInv(reqBO);

	}

	/**
	 * Unlike the other handlers, this one does not return the service response directly. It builds
	 * an ExportRetBO envelope with a code, a message and the full page result.
	 */
	@PostMapping(value = "/exportInvoice")
	public Object exportInvoice(@RequestBody BusiQueryBillApplyInfoDlzqReqBO reqBO) {
		// The page response from the export service is kept whole and placed in the envelope's
		// data field.
		PfscExtRspPageBaseBO<BusiQueryDetailBillApplyInfoInvoiceInfoVO> retBo = busiExportBillApplyInvoiceService.execExport(reqBO);
		ExportRetBO exportRetBO = new ExportRetBO();
		// The code defaults to "0", and only a service code other than "0000" replaces it. For
		// example, "0000" yields "0" and "9999" passes through as "9999". A null respCode also
		// fails the equals test, so the code becomes null.
		exportRetBO.setCode("0");
		if (!"0000".equals(retBo.getRespCode())){
			exportRetBO.setCode(retBo.getRespCode());
		}
		// The message is copied whether or not the call succeeded.
		exportRetBO.setMessage(retBo.getRespDesc());
		exportRetBO.setData(retBo);
		return exportRetBO;

	}

	/**
	 * The first of three invoiceVerify overloads. It takes BusiInvoiceVerifyReqBO and uses the
	 * busi verify service, and each overload has its own path, request type and service.
	 */
	@PostMapping(value = "/invoiceVerify")
	public Object invoiceVerify(@RequestBody BusiInvoiceVerifyReqBO reqBO) {
		return busiInvoiceVerifyService.invoiceVerify(reqBO);
	}

	/**
	 * The invoiceVerify2 path routes BusiApplyInvoiceVerifyReqBO to the trade bill-application
	 * service instead.
	 */
	@PostMapping(value = "/invoiceVerify2")
	public Object invoiceVerify(@RequestBody BusiApplyInvoiceVerifyReqBO reqBO) {
		return billApplyInfoService.invoiceVerify(reqBO);
	}

	/**
	 * The handler method and the field share the name getElectronicInvoiceService. Inside the
	 * method, the bare name refers to the field, because Java keeps fields and methods in separate
	 * namespaces.
	 */
	@PostMapping(value = "/getElectronicInvoiceService")
	public Object getElectronicInvoiceService(@RequestBody InvoiceInfoBO invoiceInfoReqBO) {
		return getElectronicInvoiceService.getElectronicInvoice(invoiceInfoReqBO);
	}

	@PostMapping(value = "/updateGetInvoice")
	public Object updateGetInvoice(@RequestBody BusiRegetInvoiceReqBO reqBo){
		// Re-fetching an invoice is delegated to updateGetInvoice, with the body bound to
		// BusiRegetInvoiceReqBO.
		return busiReGetInvoiceService.updateGetInvoice(reqBo);
	}

	/**
	 * Looks up pay merchant information through the pay service. Clients reach it by the path name
	 * getMID.
	 */
	@PostMapping(value = "/getMID")
	public Object getMID(@RequestBody QryPayMerchantInfoReqBO reqBo){
		return qryPayMerchantInfoService.qryPayMerchantInfo(reqBo);
	}

	/**
	 * Reconciliation and ActInvoiceApply accept the same QueryPayPurchaseOrderInfoReqBO, so one
	 * body shape serves both calls.
	 */
	@PostMapping(value = "/reconciliation")
	public Object reconciliation(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
		return activityBillApplyInfoService.reconciliation(reqBO);
	}

	/**
	 * Although named invoiceVerify, this applies activity invoices. It is the third overload,
	 * chosen in Java by its QueryPayPurchaseOrderInfoReqBO parameter.
	 */
	@PostMapping(value = "/ActInvoiceApply")
	public Object invoiceVerify(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
		return activityBillApplyInfoService.invoiceApply(reqBO);
	}


}
