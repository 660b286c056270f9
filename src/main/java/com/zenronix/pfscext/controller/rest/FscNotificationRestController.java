/*
 * Exposes the notification operations as POST endpoints under /fsc/notification. Each handler
 * takes a JSON body that Spring binds into a request object, often logs it at debug level, and
 * passes it unchanged to one injected service. Whatever that service returns becomes the response
 * body. The controller holds no state of its own beyond the injected services, so requests share
 * only those beans and the handlers need no call order among themselves. Some services back more
 * than one endpoint, such as the hang and cancel-hang pair and the three notification-detail
 * queries.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiCancelNotificationService;
import com.zenronix.pfscext.api.busi.BusiCheckSignService;
import com.zenronix.pfscext.api.busi.BusiDealActivityNotificationService;
import com.zenronix.pfscext.api.busi.BusiHangPayPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.BusiNotificationInvoiceListService;
import com.zenronix.pfscext.api.busi.BusiNotificationService;
import com.zenronix.pfscext.api.busi.BusiOrderHandUpService;
import com.zenronix.pfscext.api.busi.BusiQryNotificationDetailService;
import com.zenronix.pfscext.api.busi.BusiQryNotificationListSelfUseService;
import com.zenronix.pfscext.api.busi.BusiQryNotificationListService;
import com.zenronix.pfscext.api.busi.BusiQueryInspectionDetailUrlService;
import com.zenronix.pfscext.api.busi.BusiQueryInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.BusiQueryNotificationSplitResultService;
import com.zenronix.pfscext.api.busi.BusiQueryPurchaseOrderDetailInfoService;
import com.zenronix.pfscext.api.busi.BusiReGetInvoiceService;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoSelfUseService;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckSignServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealActivityNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationExReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderHandUpReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPurchaseOrderDetailInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListSelfUseReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInspectionDetailUrlReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ProcessCancelHangReqBO;
import com.zenronix.pfscext.api.busi.bo.ProcessHangReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoSelfUseReqBO;
import com.zenronix.pfscext.api.comb.FscBatchInvoiceVerifyCombService;
import com.zenronix.pfscext.api.comb.bo.FscBatchInvoiceVerifyCombReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/notification")
public class FscNotificationRestController {
    /**
     * The handlers call toString() on the request as the log argument, so the request is rendered
     * to a string on every call even when debug output is disabled.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FscNotificationRestController.class);
    @Autowired
    private QueryPayPurchaseOrderInfoService queryPayPurchaseOrderInfoService;

    /**
     * Backs both the hang and the cancel-hang endpoints, through two separate methods on the same
     * service.
     */
    @Autowired
    private BusiHangPayPurchaseOrderInfoService hangPayPurchaseOrderInfoService;

    @Autowired
    private BusiQueryInspectionDetailUrlService queryInspectionDetailUrlService;

    @Autowired
    private BusiQueryNotificationSplitResultService queryNotificationSplitResultService;

    @Autowired
    private BusiQueryPurchaseOrderDetailInfoService queryPurchaseOrderDetailInfoService;

    @Autowired
    private BusiQryNotificationListService qryNotificationListService;

    @Autowired
    private BusiReGetInvoiceService reGetInvoiceService;

    @Autowired
    private BusiNotificationInvoiceListService busiNotificationInvoiceListService;

    @Autowired
    private BusiInvoiceVerifyService busiInvoiceVerifyService;

    @Autowired
    private BusiQueryInvoiceVerifyService busiQueryInvoiceVerifyService;

    @Autowired
    private BusiCancelNotificationService cancelNotificationService;

    @Autowired
    private BusiOrderHandUpService orderHandUpService;

    /**
     * Backs three detail endpoints that take the same request type and differ only in which
     * service method they call.
     */
    @Autowired
    private BusiQryNotificationDetailService busiQryNotificationDetailService;

    @Autowired
    private QueryPayPurchaseOrderInfoSelfUseService queryPayPurchaseOrderInfoSelfUseService;

    @Autowired
    private BusiCheckSignService checkSignService;

    /**
     * Backs /batchInvoiceVerify, while /invoiceVerify goes through busiInvoiceVerifyService
     * instead.
     */
    @Autowired
    private FscBatchInvoiceVerifyCombService batchInvoiceVerifyService;

    @Autowired
    private BusiQryNotificationListSelfUseService busiQryNotificationListSelfUseService;

    @Autowired
    private BusiNotificationService notificationService;

    @Autowired
    private BusiDealActivityNotificationService busiDealActivityNotificationService;

    @PostMapping("/QueryPayPurchaseOrderInfo")
    public Object queryPayPurchaseOrderInfo(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
        LOGGER.debug("开票通知待申请列表查询入参：{}", reqBO.toString());
        return queryPayPurchaseOrderInfoService.queryListPage(reqBO);
    }

    @PostMapping("/processHangPurchaseOrder")
    public Object processHangPurchaseOrder(@RequestBody ProcessHangReqBO reqBO) {
        LOGGER.debug("挂起采购订单入参：{}", reqBO.toString());
        return hangPayPurchaseOrderInfoService.processHang(reqBO);
    }

    @PostMapping("/processCancelHangPurchaseOrder")
    public Object processCancelHangPurchaseOrder(@RequestBody ProcessCancelHangReqBO reqBO) {
        LOGGER.debug("取消挂起采购订单入参：{}", reqBO.toString());
        return hangPayPurchaseOrderInfoService.processCancelHang(reqBO);
    }

    @PostMapping("/QueryInspectionDetailUrl")
    public Object queryInspectionDetailUrl(@RequestBody BusiQueryInspectionDetailUrlReqBO reqBO) {
        LOGGER.debug("查询验收详情页面地址入参：{}", reqBO.toString());
        return queryInspectionDetailUrlService.query(reqBO);
    }

    @PostMapping("/QueryNotificationSplitResult")
    public Object queryNotificationSplitResult(@RequestBody BusiNotificationExReqBO reqBO) {
        LOGGER.debug("查询开票通知拆分结果入参：{}", reqBO.toString());
        return queryNotificationSplitResultService.querySplitResult(reqBO);
    }

    @PostMapping("/QueryPurchaseOrderDetailInfo")
    public Object queryPurchaseOrderDetailInfo(@RequestBody BusiPurchaseOrderDetailInfoReqBO reqBO) {
        LOGGER.debug("查询采购订单明细入参：{}", reqBO.toString());
        return queryPurchaseOrderDetailInfoService.queryPurchaseOrderDetailInfo(reqBO);
    }

    /**
     * Shares its Java name with the /QueryPurchaseOrderDetailInfo and /ReGetInvoice handlers. The
     * three are legal overloads because their parameter types differ, and Spring dispatches by the
     * mapped path, so renaming any one of them leaves its URL unchanged.
     */
    @PostMapping("/QryNotificationList")
    public Object queryPurchaseOrderDetailInfo(@RequestBody BusiQryNotificationListReqBO reqBO) {
        LOGGER.debug("查询开票通知列表入参：{}", reqBO.toString());
        return qryNotificationListService.qryNotifyList(reqBO);
    }

    /**
     * Calls updateGetInvoice on the re-get-invoice service, not the purchase-order detail query
     * its method name matches.
     */
    @PostMapping("/ReGetInvoice")
    public Object queryPurchaseOrderDetailInfo(@RequestBody BusiRegetInvoiceReqBO reqBO) {
        LOGGER.debug("重新获取开票数据入参：{}", reqBO.toString());
        return reGetInvoiceService.updateGetInvoice(reqBO);
    }

    @PostMapping("/cancelNotification")
    public Object cancelNotification(@RequestBody BusiCancelNotificationReqBO reqBO) {
        LOGGER.debug("取消(退回)开票通知单入参：{}", reqBO.toString());
        return cancelNotificationService.cancelNotification(reqBO);
    }

    @PostMapping("/HandUpOrder")
    public Object handUpOrder(@RequestBody BusiOrderHandUpReqBO reqBO) {
        LOGGER.debug("开票通知管理挂起订单入参：{}", reqBO.toString());
        return orderHandUpService.updateHandUpOrder(reqBO);
    }

    /**
     * The next two handlers reuse the name checkSign as overloads, but they are mapped to
     * /batchInvoiceVerify and /makeNotify and call different services.
     */
    @PostMapping("/checkSign")
    public Object checkSign(@RequestBody BusiCheckSignServiceReqBO reqBO) {
        LOGGER.debug("开票通知单批量核对签收校验入参：{}", reqBO.toString());
        return checkSignService.query(reqBO);
    }

    @PostMapping("/batchInvoiceVerify")
    public Object checkSign(@RequestBody FscBatchInvoiceVerifyCombReqBO reqBO) {
        LOGGER.debug("批量核对签收开票通知单入参：{}", reqBO.toString());
        return batchInvoiceVerifyService.invoiceVerify(reqBO);
    }

    /**
     * An overload of checkSign by parameter type only; it calls makeNotify on the notification
     * service.
     */
    @PostMapping("/makeNotify")
    public Object checkSign(@RequestBody BusiNotificationReqBO reqBO) {
        LOGGER.debug("开票通知入参：{}", reqBO.toString());
        return notificationService.makeNotify(reqBO);
    }

    /**
     * This handler and the two detail endpoints after it forward the request without logging it
     * first.
     */
    @PostMapping("/qryNotifyDetailPart1")
    public Object qryNotifyDetailPart1(@RequestBody BusiQryNotificationDetailReqBO reqBo) {
        return busiQryNotificationDetailService.qryNotifyDetailPart1(reqBo);
    }

    @PostMapping("/qryNotifyDetailPart2")
    public Object qryNotifyDetailPart2(@RequestBody BusiQryNotificationDetailReqBO reqBo) {
        return busiQryNotificationDetailService.qryNotifyDetailPart2(reqBo);
    }

    @PostMapping("/qryNotifyDetailWithItemListPart")
    public Object qryNotifyDetailWithItemListPart(@RequestBody BusiQryNotificationDetailReqBO reqBo) {
        return busiQryNotificationDetailService.qryNotifyDetailWithItemListPart(reqBo);
    }

    /**
     * This endpoint and /QryNotificationListSelfUse also skip debug logging and delegate to each
     * service's query method.
     */
    @PostMapping("/QueryPayPurOrderSelfUse")
    public Object queryPayPurOrderSelfUse(@RequestBody QueryPayPurchaseOrderInfoSelfUseReqBO reqBo) {
        return queryPayPurchaseOrderInfoSelfUseService.query(reqBo);
    }

    @PostMapping("/QryNotificationListSelfUse")
    public Object qryNotificationListSelfUse(@RequestBody BusiQryNotificationListSelfUseReqBO reqBo) {
        return busiQryNotificationListSelfUseService.query(reqBo);
    }

    /**
     * Delegates to notifiInvoiceList on the notification invoice list service.
     */
    @PostMapping("/qryNotifiInvoiceList")
    public Object qryNotifiInvoiceList(@RequestBody BusiNotificationInvoiceListReqBO reqBo) {
        LOGGER.debug("查询开票通知单入参：{}", reqBo.toString());
        return busiNotificationInvoiceListService.notifiInvoiceList(reqBo);
    }

    @PostMapping("/QueryInvoiceVerify")
    public Object queryInvoiceVerify(@RequestBody BusiQueryInvoiceVerifyReqBO reqBo) {
        LOGGER.debug("查询发票核对校验入参：{}", reqBo.toString());
        return busiQueryInvoiceVerifyService.query(reqBo);
    }

    /**
     * Uses the single-request verify service; the batch form is the /batchInvoiceVerify endpoint.
     */
    @PostMapping("/invoiceVerify")
    public Object invoiceVerify(@RequestBody BusiInvoiceVerifyReqBO reqBo) {
        LOGGER.debug("发票核对签收入参：{}", reqBo.toString());
        return busiInvoiceVerifyService.invoiceVerify(reqBo);
    }

    @PostMapping("/dealActivityNotification")
    public Object dealActivityNotification(@RequestBody BusiDealActivityNotificationReqBO reqBo) {
        LOGGER.debug("活动订单上游开票入参：{}", reqBo.toString());
        return busiDealActivityNotificationService.dealActivityNotification(reqBo);
    }

}
