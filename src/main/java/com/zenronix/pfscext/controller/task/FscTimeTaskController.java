/*
 * Exposes scheduled finance batch jobs as POST endpoints under /task/fsc, each of which hands
 * control to exactly one injected service method. Most endpoints create a new empty request object
 * for the service, call it, and wrap only the service's response code into a TaskRspBo through a
 * Rsp. Some endpoints pass the posted body on unchanged. Four endpoints return the service
 * response itself, so their JSON shape differs from the wrapped ones. The controller keeps no
 * state of its own beyond the injected service beans, so calls can arrive in any order.
 */
package com.zenronix.pfscext.controller.task;

import com.zenronix.pfscext.api.ability.FscBillOutPersonSaleOrderAbilityService;
import com.zenronix.pfscext.api.ability.FscCreditControlTipsTaskAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonAutoTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscBillOutPersonAutoTaskAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsCompanyTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsCompanyTaskAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsUserTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsUserTaskAbilityRspBO;
import com.zenronix.pfscext.api.activity.ActivityBillApplyInfoService;
import com.zenronix.pfscext.api.aisino.BusiBillDownloadService;
import com.zenronix.pfscext.api.aisino.BusiBillDownloadZPService;
import com.zenronix.pfscext.api.aisino.FscAppliedAdviceService;
import com.zenronix.pfscext.api.aisino.FscApplyAdviceService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadRspBO;
import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiInvoiceWayBillService;
import com.zenronix.pfscext.api.busi.BusiReGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiReconcilitionService;
import com.zenronix.pfscext.api.busi.FscOssUploadFileService;
import com.zenronix.pfscext.api.busi.bo.AntoNotifiBymatchmakingPatternReq;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.FscOssUploadFileReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOssUploadFileRspBO;
import com.zenronix.pfscext.api.busi.bo.FscQryOutPushMsgReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryOutPushMsgRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.comb.FscNotificationAutoSignCombService;
import com.zenronix.pfscext.api.comb.FscTimedTaskGetInvoiceCombService;
import com.zenronix.pfscext.api.comb.bo.FscNotificationAutoSignCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscNotificationAutoSignCombRspBO;
import com.zenronix.pfscext.api.comb.bo.FscTimedTaskGetInvoiceServiceCombReqBO;
import com.zenronix.pfscext.api.comb.bo.FscTimedTaskGetInvoiceServiceCombRspBO;
import com.zenronix.pfscext.api.deal.AdjustClosingServiceFeeService;
import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForMonthService;
import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForYearService;
import com.zenronix.pfscext.api.deal.DealPurchaseCancelHangService;
import com.zenronix.pfscext.api.deal.FscDealOutPushMsgService;
import com.zenronix.pfscext.api.deal.FscGetCallBackPayStatusService;
import com.zenronix.pfscext.api.deal.FscQryOutPushMsgService;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthRspBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearRspBO;
import com.zenronix.pfscext.api.deal.bo.DealPurchaseCancelHangServiceReqBO;
import com.zenronix.pfscext.api.deal.bo.DealPurchaseCancelHangServiceRspBO;
import com.zenronix.pfscext.api.deal.bo.FscDealOutPushMsgReqBO;
import com.zenronix.pfscext.api.deal.bo.FscDealOutPushMsgRspBO;
import com.zenronix.pfscext.api.deal.bo.GetCallBackPayStatusReqBO;
import com.zenronix.pfscext.api.deal.bo.GetCallBackPayStatusRspBO;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailReqBO;
import com.zenronix.pfscext.api.notify.SendNonPaymentOrderService;
import com.zenronix.pfscext.api.notify.SendOrderAcceptanceService;
import com.zenronix.pfscext.api.notify.SendOrderPendingInvoiceWarningService;
import com.zenronix.pfscext.api.pay.ApplyConfirmStatusService;
import com.zenronix.pfscext.api.pay.bo.ConfirmStatusReqBO;
import com.zenronix.pfscext.api.pay.bo.ConfirmStatusRsqBO;
import com.zenronix.pfscext.api.trade.AutoNotificationService;
import com.zenronix.pfscext.api.trade.AutoReleaseBillService;
import com.zenronix.pfscext.api.trade.PayCheckBillService;
import com.zenronix.pfscext.api.trade.PurchaseInvoiceApplySponsorService;
import com.zenronix.pfscext.api.trade.QueryOverduePenaltyDetailsService;
import com.zenronix.pfscext.api.trade.bo.AutoReleaseBillReqBO;
import com.zenronix.pfscext.api.trade.bo.AutoReleaseBillRspBO;
import com.zenronix.pfscext.api.trade.bo.PayCheckBillReqBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.controller.rest.task.Rsp;
import com.zenronix.pfscext.controller.rest.task.TaskReqBo;
import com.zenronix.pfscext.controller.rest.task.TaskRspBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every mapping below is relative to /task/fsc; Spring joins paths written without a leading
 * slash, such as createMonthPayOrderInfo, the same way, giving /task/fsc/createMonthPayOrderInfo.
 */
@RestController
@RequestMapping("/task/fsc")
public class FscTimeTaskController {
    /**
     * Backs only getInvoice, through dealInvoice.
     */
    @Autowired
    private BusiGetInvoiceService busiGetInvoiceService;

    @Autowired
    private CreatePayOrderInfoForMonthService createPayOrderInfoForMonthService;

    @Autowired
    private CreatePayOrderInfoForYearService createPayOrderInfoForYearService;
    @Autowired
    private BusiReGetInvoiceService busiReGetInvoiceService;

    @Autowired
    private AdjustClosingServiceFeeService adjustClosingServiceFeeService;

    @Autowired
    private BusiInvoiceWayBillService busiInvoiceWayBillService;

    @Autowired
    private QueryOverduePenaltyDetailsService queryOverduePenaltyDetailsService;

    /**
     * Used by getBillInvoice; the ZP counterpart below takes the same BusiBillDownloadReqBO type
     * but is a separate bean.
     */
    @Autowired
    private BusiBillDownloadService busiBillDownloadService;

    @Autowired
    private SendOrderAcceptanceService sendOrderAcceptanceService;

    @Autowired
    private SendOrderPendingInvoiceWarningService sendOrderPendingInvoiceWarningService;
    @Autowired
    private SendNonPaymentOrderService sendNonPaymentOrderService;
    @Autowired
    private PurchaseInvoiceApplySponsorService purchaseInvoiceApplySponsorService;

    /**
     * Shared by five endpoints: the old and reworked matchmaking auto-notification and the three
     * auto-apply jobs.
     */
    @Autowired
    private AutoNotificationService autoNotificationService;

    /**
     * Serves two endpoints with different reply shapes: confirmStatusZH wraps the response code,
     * while confirmStatusCQT returns the service object as-is.
     */
    @Autowired
    private ApplyConfirmStatusService applyConfirmStatusService;

    @Autowired
    private PayCheckBillService payCheckBillService;

    @Autowired
    private ActivityBillApplyInfoService activityBillApplyInfoService;

    @Autowired
    private FscTimedTaskGetInvoiceCombService fscTimedTaskGetInvoiceCombService;

    /**
     * Same request and response types as busiBillDownloadService, so getBillInvoiceZP mirrors
     * getBillInvoice apart from the bean it calls.
     */
    @Autowired
    private BusiBillDownloadZPService busiBillDownloadZPService;

    @Autowired
    private DealPurchaseCancelHangService dealPurchaseCancelHangService;

    @Autowired
    private FscGetCallBackPayStatusService fscGetCallBackPayStatusService;

    @Autowired
    private BusiReconcilitionService busiReconcilitionService;

    /**
     * The field name differs from its type name; uploadFile is its only caller.
     */
    @Autowired
    private FscOssUploadFileService fscOssUploadService;

    @Autowired
    private FscQryOutPushMsgService fscQryOutPushMsgService;

    @Autowired
    private FscDealOutPushMsgService fscDealOutPushMsgService;

    /**
     * One bean backs three auto-sign endpoints, each calling a different method with the same
     * FscNotificationAutoSignCombReqBO type.
     */
    @Autowired
    private FscNotificationAutoSignCombService fscNotificationAutoSignCombService;

    /**
     * Backs four matching or generating endpoints, each called with a bare PfscExtReqBaseBO.
     */
    @Autowired
    private FscApplyAdviceService fscApplyAdviceService;

    /**
     * Backs the supplier and operating-unit submit endpoints.
     */
    @Autowired
    private FscAppliedAdviceService fscAppliedAdviceService;

    @Autowired
    private AutoReleaseBillService autoReleaseBillService;

    /**
     * Provides both the company-level and the user-level credit-control reminder jobs.
     */
    @Autowired
    private FscCreditControlTipsTaskAbilityService fscCreditControlTipsTaskAbilityService;

    /**
     * The field name differs from its interface type; dealTaskOutPersonAutoBill is its only
     * caller.
     */
    @Autowired
    private FscBillOutPersonSaleOrderAbilityService fscAutoBillOutPersonSaleOrderAbilityService;

    /**
     * 获取发票（wsexternal）
     *
     * @return
     */
    @PostMapping(value = "/getInvoice")
    public Object getInvoice(@RequestBody TaskReqBo reqBo) {
        // Every wrapped endpoint follows the same pattern: build the envelope, call the service,
        // then copy only its response code into a Rsp.
        TaskRspBo rspBo = new TaskRspBo();
        // The service receives a fresh BusiGetInvoiceServiceReqBO, so nothing from the posted
        // TaskReqBo reaches dealInvoice.
        BusiGetInvoiceServiceRspBO serviceRspBo = busiGetInvoiceService.dealInvoice(new BusiGetInvoiceServiceReqBO());
        // Only the response code is passed back to the scheduler; any other fields on the service
        // response are dropped here.
        rspBo.setRsp(new Rsp(serviceRspBo.getRespCode()));
        return rspBo;
    }

    /**
     * 税局获取发票（标品服务）
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "/getBillInvoice")
    public Object getBillInvoice(@RequestBody TaskReqBo reqBo) {
        TaskRspBo rspBo = new TaskRspBo();
        // Builds a new empty download request; the posted body plays no part in what is
        // downloaded.
        BusiBillDownloadRspBO serviceRspBo = busiBillDownloadService.billDownloadExternal(new BusiBillDownloadReqBO());
        rspBo.setRsp(new Rsp(serviceRspBo.getRespCode()));
        return rspBo;
    }

    /**
     * 生成月服务费账单
     *
     * @return
     */
    @PostMapping(value = "createMonthPayOrderInfo")
    public Object createMonthPayOrderInfo() {
        TaskRspBo rspBo = new TaskRspBo();
        // Takes no body; the month job starts from an empty CreatePayOrderInfoForMonthReqBO.
        CreatePayOrderInfoForMonthRspBO serviceRspBo = createPayOrderInfoForMonthService.add(new CreatePayOrderInfoForMonthReqBO());
        rspBo.setRsp(new Rsp(serviceRspBo.getRespCode()));
        return rspBo;
    }

    /**
     * 生成年服务费账单
     *
     * @return
     */
    @PostMapping(value = "createYearPayOrderInfo")
    public Object createYearPayOrderInfo() {
        TaskRspBo rspBo = new TaskRspBo();
        // Like the month job, but with the year request and service types.
        CreatePayOrderInfoForYearRspBO serviceRspBo = createPayOrderInfoForYearService.add(new CreatePayOrderInfoForYearReqBO());
        rspBo.setRsp(new Rsp(serviceRspBo.getRespCode()));
        return rspBo;
    }

    /**
     * 系统超时未提交发票，更改账单状态为交易关闭
     *
     * @return
     */
    @PostMapping(value = "updatePayOrderStatus")
    public Object updatePayOrderStatus() {
        TaskRspBo rspBo = new TaskRspBo();
        // Builds an empty PayOrderInfoDetailReqBO; the service's updatePayOrderStatus chooses
        // which orders to close.
        PfscExtRspBaseBO serviceRspBo = adjustClosingServiceFeeService.updatePayOrderStatus(new PayOrderInfoDetailReqBO());
        rspBo.setRsp(new Rsp(serviceRspBo.getRespCode()));
        return rspBo;
    }

    /**
     * 获取运单信息
     *
     * @return
     */
    @PostMapping(value = "getInvoiceWayBill")
    public Object getInvoiceWayBill() {
        TaskRspBo rspBo = new TaskRspBo();
        // Builds an empty BusiInvoiceWayBillReqBO; the service decides which way bills to query.
        BusiInvoiceWayBillRspBO serviceRspBo = busiInvoiceWayBillService.qryInvoiceWayBill(new BusiInvoiceWayBillReqBO());
        rspBo.setRsp(new Rsp(serviceRspBo.getRespCode()));
        return rspBo;
    }


    /**
     * 计算逾期金额
     *
     * @return
     */
    @PostMapping(value = "/calculateOverduePenalty")
    public Object calculateOverduePenalty() {
        TaskRspBo rspBo = new TaskRspBo();
        // This service method takes no arguments, so no request object is built at all.
        PfscExtRspBaseBO pfscExtRspBaseBO = queryOverduePenaltyDetailsService.calculateOverduePenalty();
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 发送订单待催票通知
     *
     * @return
     */
    @PostMapping(value = "/sendOrderPendingInvoiceWarning")
    public Object snedOrderPendingInvoiceWarning() {
        TaskRspBo rspBo = new TaskRspBo();

        // The no-argument send() returns a PfscExtRspBaseBO, whose code is wrapped the same way as
        // the other jobs.
        PfscExtRspBaseBO pfscExtRspBaseBO = sendOrderPendingInvoiceWarningService.send();
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 发送待付款提前未付款通知
     *
     * @return
     */
    @PostMapping(value = "/sendNonPaymentOrderWarning")
    public Object SendNonPaymentOrderWarning() {
        TaskRspBo rspBo = new TaskRspBo();

        // Same no-argument pattern as the pending-invoice warning, but a different notification
        // service.
        PfscExtRspBaseBO pfscExtRspBaseBO = sendNonPaymentOrderService.send();
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 自动发起开票
     *
     * @return
     */
    @PostMapping(value = "/autoBillApply")
    public Object autoBillApply() {
        TaskRspBo rspBo = new TaskRspBo();

        // Takes no arguments; selecting the orders to invoice is left entirely to the service.
        PfscExtRspBaseBO pfscExtRspBaseBO = purchaseInvoiceApplySponsorService.autoBillApply();
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * B商城直通模式自动开票
     */
    @PostMapping(value = "/dealTaskOutPersonAutoBill")
     public Object dealTaskOutPersonAutoBill(@RequestBody FscBillOutPersonAutoTaskAbilityReqBO fscReqBo) {
        TaskRspBo rspBo = new TaskRspBo();
        // Forwards the posted FscBillOutPersonAutoTaskAbilityReqBO unchanged, so the caller's body
        // controls this run.
        FscBillOutPersonAutoTaskAbilityRspBO fscRspBo = fscAutoBillOutPersonSaleOrderAbilityService.dealTaskOutPersonAutoBill(fscReqBo);
        rspBo.setRsp(new Rsp(fscRspBo.getRespCode()));
        return rspBo;
    }

    /**
     * 电商平台 订单确认收货 自动开票 B->C ， C->B主动型      老模式
     *
     * @return
     */
    @PostMapping(value = "/antoNotifiBymatchmakingPattern")
    public Object antoNotifiBymatchmakingPattern(@RequestBody AntoNotifiBymatchmakingPatternReq reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // Forwards the posted AntoNotifiBymatchmakingPatternReq as is; the reworked endpoint below
        // uses the same request type.
        PfscExtRspBaseBO pfscExtRspBaseBO = autoNotificationService.antoNotifiBymatchmakingPattern(reqBO);
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 电商平台  B 贸易执行单，自动开票
     *
     * @return
     */
    @PostMapping(value = "/antoApplyMaoyi")
    public Object antoApplyMaoyi() {
        TaskRspBo rspBo = new TaskRspBo();
        // Takes no arguments, unlike the matchmaking variant that takes a request.
        PfscExtRspBaseBO pfscExtRspBaseBO = autoNotificationService.antoApplyMaoyi();
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 电商平台  B活动执行单，自动开票打印发票+贸易执行单
     *
     * @return
     */
    @PostMapping(value = "/antoApplyActive")
    public Object antoApplyActive() {
        TaskRspBo rspBo = new TaskRspBo();
        // Same service as antoApplyMaoyi, calling its activity-order method with no arguments.
        PfscExtRspBaseBO pfscExtRspBaseBO = autoNotificationService.antoApplyActive();
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 智慧中台调度——>尝试查询发票，如果发票开具完成，则回写发票，不成功，累计次数，直到达到上限
     *
     * @return
     */
    @PostMapping(value = "/applyConfirmStatusZH")
    public Object confirmStatusZH() {
        TaskRspBo rspBo = new TaskRspBo();
        // The ZH variant takes no request, while the CQT variant below passes an empty
        // ConfirmStatusReqBO.
        ConfirmStatusRsqBO confirmStatusRsqBO = applyConfirmStatusService.ConfirmStatusZH();
        rspBo.setRsp(new Rsp(confirmStatusRsqBO.getRespCode()));
        return rspBo;
    }

    /**
     * 长期调度——>尝试查询发票，如果发票开具完成，则回写发票，不成功，累计次数，直到达到上限
     *
     * @return
     */
    @PostMapping(value = "/applyConfirmStatusCQT")
    public Object confirmStatusCQT() {
        // A new empty request; this endpoint takes no body.
        ConfirmStatusReqBO reqBO = new ConfirmStatusReqBO();
        // Returns the service response directly instead of a TaskRspBo, so the caller gets every
        // field the service sets.
        return applyConfirmStatusService.ConfirmStatusCQT(reqBO);
    }

    /**
     * 核对账单任务
     *
     * @return
     */
    @PostMapping(value = "/checkBill")
    public Object checkBill(@RequestBody PayCheckBillReqBO reqBO) {

        // Passes the posted body straight through and returns the service result unchanged, with
        // no TaskRspBo wrapping.
        return payCheckBillService.checkBill(reqBO);
    }

    /**
     * 获取发票
     *
     * @return
     */
    @PostMapping(value = "/toGetInvoice")
    public Object toGetInvoice(@RequestBody TaskReqBo reqBo) {
        TaskRspBo rspBo = new TaskRspBo();
        // Calls the combined get-invoice service with a new empty request; the posted TaskReqBo is
        // not passed on.
        FscTimedTaskGetInvoiceServiceCombRspBO serviceCombRspBO = fscTimedTaskGetInvoiceCombService.toGetInvoice(new FscTimedTaskGetInvoiceServiceCombReqBO());
        rspBo.setRsp(new Rsp(serviceCombRspBO.getRespCode()));
        return rspBo;
    }

    /**
     * 汇票对账
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "/reconciliationTimeTask")
    public Object reconciliationTimeTask(@RequestBody TaskReqBo reqBo) {
        // Calls the no-argument job and returns its result unchanged, so this reply is not wrapped
        // in a TaskRspBo.
        return activityBillApplyInfoService.reconciliationTimeTask();
    }

    /**
     * 智品通获取发票
     *
     * @return
     */
    @PostMapping(value = "/getBillInvoiceZP")
    public Object getBillInvoiceZP(@RequestBody TaskReqBo reqBo) {
        TaskRspBo rspBo = new TaskRspBo();
        // Mirrors getBillInvoice, but through the ZP download bean.
        BusiBillDownloadRspBO serviceRspBo = busiBillDownloadZPService.billDownloadExternal(new BusiBillDownloadReqBO());
        rspBo.setRsp(new Rsp(serviceRspBo.getRespCode()));
        return rspBo;
    }

    /**
     * 挂起订单过期取消
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "/cancelHangOrder")
    public Object cancelHangOrder(@RequestBody TaskReqBo reqBo) {
        TaskRspBo rspBo = new TaskRspBo();
        // Builds an empty DealPurchaseCancelHangServiceReqBO; orderHangCancel itself picks the
        // expired hung orders.
        DealPurchaseCancelHangServiceRspBO serviceRspBo = dealPurchaseCancelHangService.orderHangCancel(new DealPurchaseCancelHangServiceReqBO());
        rspBo.setRsp(new Rsp(serviceRspBo.getRespCode()));
        return rspBo;
    }

    /**
     * 检查回调支付状态
     *
     * @param reqBo
     * @return
     */
    @PostMapping(value = "/checkCallBackPayStatus")
    public Object checkCallBackPayStatus(@RequestBody TaskReqBo reqBo) {
        TaskRspBo rspBo = new TaskRspBo();
        // Builds an empty GetCallBackPayStatusReqBO for the status check.
        GetCallBackPayStatusRspBO getCallBackPayStatusRspBO = fscGetCallBackPayStatusService.getCallBackPayStatus(new GetCallBackPayStatusReqBO());
        rspBo.setRsp(new Rsp(getCallBackPayStatusRspBO.getRespCode()));
        return rspBo;
    }

    /**
     * 支付及时对账
     *
     * @return
     */
    @PostMapping(value = "/reconciliationAll")
    public Object reconciliationAll(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBo) {
        TaskRspBo rspBo = new TaskRspBo();
        // The posted QueryPayPurchaseOrderInfoReqBO is forwarded unchanged to reconcilition.
        BusiReconcilitionRspBO reconcilition = busiReconcilitionService.reconcilition(reqBo);
        rspBo.setRsp(new Rsp(reconcilition.getRespCode()));
        return rspBo;
    }

    /**
     * 电商平台 订单确认收货 自动开票 B->C ， C->B主动型      改造
     *
     * @return
     */
    @PostMapping(value = "/antoNotifiBymatchmakingPatternNew")
    public Object antoNotifiBymatchmakingPatternNew(@RequestBody AntoNotifiBymatchmakingPatternReq reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // Same request type as the older antoNotifiBymatchmakingPattern endpoint; only the service
        // method differs.
        PfscExtRspBaseBO pfscExtRspBaseBO = autoNotificationService.antoNotifiBymatchmakingPatternNew(reqBO);
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }


    /**
     * 电商平台  B 贸易执行单，自动开票
     *
     * @return
     */
    @PostMapping(value = "/antoApplyMaoyiNew")
    public Object antoApplyMaoyiNew() {
        TaskRspBo rspBo = new TaskRspBo();
        // Calls the reworked no-argument counterpart of antoApplyMaoyi on the same service.
        PfscExtRspBaseBO pfscExtRspBaseBO = autoNotificationService.antoApplyMaoyiNew();
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 数科文件上传接口
     *
     * @return
     */
    @PostMapping(value = "/uploadFile")
    public FscOssUploadFileRspBO uploadFile(@RequestBody FscOssUploadFileReqBO fscOssUploadFileReqBO) {
        // Returns the FscOssUploadFileRspBO unchanged, and the declared return type reflects this
        // instead of Object.
        return fscOssUploadService.uploadFile(fscOssUploadFileReqBO);
    }

    /**
     *  自动获取外发账单
     *
     * @return
     */
    @PostMapping(value = "/createAndQryOutPushMsg")
    public TaskRspBo createAndQryOutPushMsg(@RequestBody TaskReqBo reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // This endpoint builds its request from the posted body instead of leaving it empty.
        FscQryOutPushMsgReqBO qryOutPushMsgReqBO = new FscQryOutPushMsgReqBO();
        // The sharding parameter must be a decimal long string, for example "1024" becomes
        // supplier id 1024L. A null or non-numeric value throws NumberFormatException before the
        // service runs.
        qryOutPushMsgReqBO.setGoodsSupplierId(Long.parseLong(reqBO.getShardingParameter()));
        // The variable name is carried over from the upload endpoint, but it holds the
        // query-service response whose code is reported.
        FscQryOutPushMsgRspBO fscOssUploadFileRspBO = fscQryOutPushMsgService.createAndQryOutPushMsg(qryOutPushMsgReqBO);
        rspBo.setRsp(new Rsp(fscOssUploadFileRspBO.getRespCode()));
        return rspBo;
    }

    /**
     * 处理外发账单
     *
     * @return
     */
    @PostMapping(value = "/dealOutPushMsg")
    public TaskRspBo dealOutPushMsg(@RequestBody TaskReqBo reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        FscDealOutPushMsgReqBO dealOutPushMsgReqBO = new FscDealOutPushMsgReqBO();
        // Uses the same sharding-parameter-to-supplier-id parse as createAndQryOutPushMsg, with
        // the same NumberFormatException on bad input.
        dealOutPushMsgReqBO.setGoodsSupplierId(Long.parseLong(reqBO.getShardingParameter()));
        // The reported code comes from dealOutPushMsg; each scheduler shard handles one goods
        // supplier.
        FscDealOutPushMsgRspBO fscOssUploadFileRspBO = fscDealOutPushMsgService.dealOutPushMsg(dealOutPushMsgReqBO);
        rspBo.setRsp(new Rsp(fscOssUploadFileRspBO.getRespCode()));
        return rspBo;
    }

    /**
     * 待签收   状态批量刷新为 待开票通知
     *
     * @return
     */
    @PostMapping(value = "/dealNotificationAutoSign")
    public TaskRspBo dealNotificationAutoSign(@RequestBody FscNotificationAutoSignCombReqBO reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // Forwards the posted body; dealApplyAutoSign and dealApplyActAutoSign below take the same
        // request type.
        FscNotificationAutoSignCombRspBO rspBO = fscNotificationAutoSignCombService.dealNotificationAutoSign(reqBO);
        rspBo.setRsp(new Rsp(rspBO.getRespCode()));
        return rspBo;
    }

    /**
     * 待打印申请   状态批量刷新为 待签收 通知
     *
     * @return
     */
    @PostMapping(value = "/dealApplyAutoSign")
    public TaskRspBo dealApplyAutoSign(@RequestBody FscNotificationAutoSignCombReqBO reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // Same service and request type as dealNotificationAutoSign, calling the apply-order
        // method instead.
        FscNotificationAutoSignCombRspBO rspBO = fscNotificationAutoSignCombService.dealApplyAutoSign(reqBO);
        rspBo.setRsp(new Rsp(rspBO.getRespCode()));
        return rspBo;
    }

    /**
     * 待打印活动执行单   状态批量刷新为 待签收 通知
     *
     * @return
     */
    @PostMapping(value = "/dealApplyActAutoSign")
    public TaskRspBo dealApplyActAutoSign(@RequestBody FscNotificationAutoSignCombReqBO reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // Third method on the same auto-sign service, for activity orders, again with the posted
        // body passed through.
        FscNotificationAutoSignCombRspBO rspBO = fscNotificationAutoSignCombService.dealApplyActAutoSign(reqBO);
        rspBo.setRsp(new Rsp(rspBO.getRespCode()));
        return rspBo;
    }

    /**
     * 会计主体外全类型到货自动匹配
     *
     * @return
     */
    @PostMapping(value = "/matchUpNoApplyAdvice")
    public TaskRspBo matchUpNoApplyAdvice(@RequestBody TaskReqBo reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // A bare base request with no fields set; the posted TaskReqBo is not copied into it.
        PfscExtReqBaseBO reqBaseBO = new PfscExtReqBaseBO();
        // Several fscApplyAdviceService jobs share this shape and differ only in the method
        // called.
        PfscExtRspBaseBO rspBaseBO = fscApplyAdviceService.matchUpNoApplyAdvice(reqBaseBO);
        rspBo.setRsp(new Rsp(rspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * B到A采购模式自动匹配到货单信息
     *
     * @return
     */
    @PostMapping(value = "/tradeDownNoApplyAdvice")
    public TaskRspBo tradeDownNoApplyAdvice(@RequestBody TaskReqBo reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        PfscExtReqBaseBO reqBaseBO = new PfscExtReqBaseBO();
        // Same empty base request pattern, calling the B-to-A matching method.
        PfscExtRspBaseBO rspBaseBO = fscApplyAdviceService.tradeDownNoApplyAdvice(reqBaseBO);
        rspBo.setRsp(new Rsp(rspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * A到B采购模式 自动生成到货单信息
     *
     * @return
     */
    @PostMapping(value = "/tradeUpNoApplyAdvice")
    public TaskRspBo tradeUpNoApplyAdvice(@RequestBody TaskReqBo reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        PfscExtReqBaseBO reqBaseBO = new PfscExtReqBaseBO();
        // Same pattern again, calling the A-to-B generating method.
        PfscExtRspBaseBO rspBaseBO = fscApplyAdviceService.tradeUpNoApplyAdvice(reqBaseBO);
        rspBo.setRsp(new Rsp(rspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 主体多余的到货单生成申请单
     *
     * @return
     */
    @PostMapping(value = "/redundancyNoApplyAdvice")
    public TaskRspBo redundancyNoApplyAdvice(@RequestBody TaskReqBo reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        PfscExtReqBaseBO reqBaseBO = new PfscExtReqBaseBO();
        // Same pattern, calling the method that handles surplus arrival orders.
        PfscExtRspBaseBO rspBaseBO = fscApplyAdviceService.redundancyNoApplyAdvice(reqBaseBO);
        rspBo.setRsp(new Rsp(rspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 撮合及商城 到货单匹配成功后 自动提交参与方
     *
     * @return
     */
    @PostMapping(value = "/supplierAppliedAdvice")
    public TaskRspBo supplierAppliedAdvice(@RequestBody TaskReqBo reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        PfscExtReqBaseBO reqBaseBO = new PfscExtReqBaseBO();
        // Switches to fscAppliedAdviceService but keeps the empty base request.
        PfscExtRspBaseBO rspBaseBO = fscAppliedAdviceService.supplierAppliedAdvice(reqBaseBO);
        rspBo.setRsp(new Rsp(rspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * A到B采购 运营单位提交
     *
     * @param reqBO
     * @return
     */
    @PostMapping(value = "/operUnitAppliedAdvice")
    public TaskRspBo operUnitAppliedAdvice(@RequestBody TaskReqBo reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        PfscExtReqBaseBO reqBaseBO = new PfscExtReqBaseBO();
        // Same empty request, calling the operating-unit submit method of the same applied-advice
        // service.
        PfscExtRspBaseBO rspBaseBO = fscAppliedAdviceService.operUnitAppliedAdvice(reqBaseBO);
        rspBo.setRsp(new Rsp(rspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 出账异常账单释放状态批量更新为应收
     *
     * @return
     */
    @PostMapping(value = "/releaseExceptionBill")
    public TaskRspBo releaseExceptionBill(@RequestBody AutoReleaseBillReqBO reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // Forwards the posted AutoReleaseBillReqBO unchanged and wraps only the response code.
        AutoReleaseBillRspBO billRspBO = autoReleaseBillService.releaseExceptionBill(reqBO);
        rspBo.setRsp(new Rsp(billRspBO.getRespCode()));
        return rspBo;
    }

    /**
     * 信控日提醒(长期计划任务)
     * @param reqBO
     * @return
     */
    @PostMapping(value = "/dealCreditControlTipsCompanyTask")
    public TaskRspBo dealCreditControlTipsCompanyTask(@RequestBody FscCreditControlTipsCompanyTaskAbilityReqBO reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // The company task and the user task below share one ability service but use separate
        // request and response types.
        FscCreditControlTipsCompanyTaskAbilityRspBO billRspBO = fscCreditControlTipsTaskAbilityService.dealCreditControlTipsCompanyTask(reqBO);
        rspBo.setRsp(new Rsp(billRspBO.getRespCode()));
        return rspBo;
    }

    /**
     * 信控日提醒(个人短期计划任务)
     * @param reqBO
     * @return
     */
    @PostMapping(value = "/dealCreditControlTipsUserTask")
    public TaskRspBo dealCreditControlTipsUserTask(@RequestBody FscCreditControlTipsUserTaskAbilityReqBO reqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // The user-level reminder forwards its posted body the same way as the company-level one.
        FscCreditControlTipsUserTaskAbilityRspBO billRspBO = fscCreditControlTipsTaskAbilityService.dealCreditControlTipsUserTask(reqBO);
        rspBo.setRsp(new Rsp(billRspBO.getRespCode()));
        return rspBo;
    }

}
