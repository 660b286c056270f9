/*
 * Exposes invoice-notification operations as POST endpoints under /fsc/notification, each a thin
 * pass-through to one remote Dubbo service. Spring binds the JSON body to a request BO, most
 * handlers log it at debug level, and the service's return value goes back unchanged as the
 * response. The only state is the injected service proxies and a static logger; nothing here
 * enforces an order between calls, such as hanging before cancelling a hang. Several handlers
 * share a Java method name and are overloads told apart by parameter type, so routing depends only
 * on the mapped paths.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiCancelNotificationService;
import com.zenronix.pfscext.api.busi.BusiCheckSignService;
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

import org.apache.dubbo.config.annotation.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 开票管理-开票通知管理
 **/
@RestController
@RequestMapping("/fsc/notification")
public class FscNotificationRestController {

    /**
     * Static and shared by all handlers; only debug-level entries are written, and the five detail
     * and self-use handlers log nothing.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(FscNotificationRestController.class);

    /**
     * 中心化开票通知-开票通知待申请列表查询
     */
    @Reference(interfaceClass = QueryPayPurchaseOrderInfoService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private QueryPayPurchaseOrderInfoService queryPayPurchaseOrderInfoService;
    /**
     * 中心化开票通知-挂起采购订单
     */
    @Reference(interfaceClass = BusiHangPayPurchaseOrderInfoService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiHangPayPurchaseOrderInfoService hangPayPurchaseOrderInfoService;
    /**
     * 中心化开票通知-查询验收单详情页面地址
     */
    @Reference(interfaceClass = BusiQueryInspectionDetailUrlService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiQueryInspectionDetailUrlService queryInspectionDetailUrlService;
    /**
     * 中心化开票通知-查询拆分结果
     */
    @Reference(interfaceClass = BusiQueryNotificationSplitResultService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiQueryNotificationSplitResultService queryNotificationSplitResultService;
    /**
     * 中心化开票通知-查询采购订单明细信息
     */
    @Reference(interfaceClass = BusiQueryPurchaseOrderDetailInfoService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiQueryPurchaseOrderDetailInfoService queryPurchaseOrderDetailInfoService;
    /**
     * 中心化开票通知-查询开票通知列表
     */
    @Reference(interfaceClass = BusiQryNotificationListService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiQryNotificationListService qryNotificationListService;
    /**
     * 中心化开票通知-重新获取开票请求
     */
    @Reference(interfaceClass = BusiReGetInvoiceService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiReGetInvoiceService reGetInvoiceService;
    /**
     * 中心化开票通知-开票通知单发票明细查询
     */
    @Reference(interfaceClass = BusiNotificationInvoiceListService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiNotificationInvoiceListService busiNotificationInvoiceListService;
    /**
     * 中心化开票通知-发票核对签收
     */
    @Reference(interfaceClass = BusiInvoiceVerifyService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiInvoiceVerifyService busiInvoiceVerifyService;
    /**
     * 中心化开票通知-发票核对签收-查询
     */
    @Reference(interfaceClass = BusiQueryInvoiceVerifyService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiQueryInvoiceVerifyService busiQueryInvoiceVerifyService;
    @Reference(interfaceClass = BusiCancelNotificationService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiCancelNotificationService cancelNotificationService;
    /**
     * Kept apart from hangPayPurchaseOrderInfoService: /HandUpOrder comes here, while
     * /processHangPurchaseOrder and /processCancelHangPurchaseOrder use that other proxy.
     */
    @Reference(interfaceClass = BusiOrderHandUpService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiOrderHandUpService orderHandUpService;
    /**
     * One proxy serves three detail endpoints, part 1, part 2 and the item list, and all of them
     * take the same BusiQryNotificationDetailReqBO.
     */
    @Reference(interfaceClass = BusiQryNotificationDetailService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiQryNotificationDetailService busiQryNotificationDetailService;
    /**
     * Backs only /QueryPayPurOrderSelfUse; the regular pending list at /QueryPayPurchaseOrderInfo
     * uses queryPayPurchaseOrderInfoService instead.
     */
    @Reference(interfaceClass = QueryPayPurchaseOrderInfoSelfUseService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private QueryPayPurchaseOrderInfoSelfUseService queryPayPurchaseOrderInfoSelfUseService;
    /**
     * Backs /checkSign, which calls its query method; the batch verification itself goes through
     * batchInvoiceVerifyService at /batchInvoiceVerify.
     */
    @Reference(interfaceClass = BusiCheckSignService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiCheckSignService checkSignService;
    /**
     * 批量核对签收接口
     */
    @Reference(interfaceClass = FscBatchInvoiceVerifyCombService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private FscBatchInvoiceVerifyCombService batchInvoiceVerifyService;
    /**
     * 二次换票查询开票通知列表
     */
    @Reference(interfaceClass = BusiQryNotificationListSelfUseService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiQryNotificationListSelfUseService busiQryNotificationListSelfUseService;

    /**
     * Backs only /makeNotify.
     */
    @Reference(interfaceClass = BusiNotificationService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiNotificationService notificationService;

    /**
     * 中心化开票通知-开票通知待申请列表查询
     */
    @PostMapping("/QueryPayPurchaseOrderInfo")
    public Object queryPayPurchaseOrderInfo(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
        // @RequestBody is required by default, so Spring rejects a missing body with an error
        // before this line runs; toString() is evaluated before debug() is entered, whatever the
        // log level.
        LOGGER.debug("开票通知待申请列表查询入参：{}", reqBO.toString());
        // Spring serializes whatever queryListPage returns, so the response shape is set by the
        // remote service, not by this controller.
        return queryPayPurchaseOrderInfoService.queryListPage(reqBO);
    }

    /**
     * 中心化开票通知-挂起采购订单
     */
    @PostMapping("/processHangPurchaseOrder")
    public Object processHangPurchaseOrder(@RequestBody ProcessHangReqBO reqBO) {
        LOGGER.debug("挂起采购订单入参：{}", reqBO.toString());
        // Hang and cancel-hang both go through the same proxy, through processHang here and
        // processCancelHang below.
        return hangPayPurchaseOrderInfoService.processHang(reqBO);
    }

    /**
     * 中心化开票通知-取消挂起采购订单
     */
    @PostMapping("/processCancelHangPurchaseOrder")
    public Object processCancelHangPurchaseOrder(@RequestBody ProcessCancelHangReqBO reqBO) {
        LOGGER.debug("取消挂起采购订单入参：{}", reqBO.toString());
        // No state here links this call to an earlier processHang; each request stands alone.
        return hangPayPurchaseOrderInfoService.processCancelHang(reqBO);
    }

    /**
     * 中心化开票通知-查询验收单详情页面地址
     */
    @PostMapping("/QueryInspectionDetailUrl")
    public Object queryInspectionDetailUrl(@RequestBody BusiQueryInspectionDetailUrlReqBO reqBO) {
        LOGGER.debug("查询验收详情页面地址入参：{}", reqBO.toString());
        // Calls the service's generic query method; the result is passed back as is.
        return queryInspectionDetailUrlService.query(reqBO);
    }

    /**
     * 中心化开票通知-查询拆分结果
     */
    @PostMapping("/QueryNotificationSplitResult")
    public Object queryNotificationSplitResult(@RequestBody BusiNotificationExReqBO reqBO) {
        // The request type is BusiNotificationExReqBO, not a BO named for split results.
        LOGGER.debug("查询开票通知拆分结果入参：{}", reqBO.toString());
        return queryNotificationSplitResultService.querySplitResult(reqBO);
    }

    /**
     * 中心化开票通知-查询采购订单明细信息
     */
    @PostMapping("/QueryPurchaseOrderDetailInfo")
    public Object queryPurchaseOrderDetailInfo(@RequestBody BusiPurchaseOrderDetailInfoReqBO reqBO) {
        LOGGER.debug("查询采购订单明细入参：{}", reqBO.toString());
        return queryPurchaseOrderDetailInfoService.queryPurchaseOrderDetailInfo(reqBO);
    }

    /**
     * 中心化开票通知-查询开票通知列表
     */
    @PostMapping("/QryNotificationList")
    public Object queryPurchaseOrderDetailInfo(@RequestBody BusiQryNotificationListReqBO reqBO) {
        // Shares its Java name with the /QueryPurchaseOrderDetailInfo handler; the overloads
        // differ by parameter type, and Spring routes on the path, so this endpoint lists
        // notifications through qryNotifyList.
        LOGGER.debug("查询开票通知列表入参：{}", reqBO.toString());
        return qryNotificationListService.qryNotifyList(reqBO);
    }

    /**
     * 中心化开票通知-重新获取开票请求
     */
    @PostMapping("/ReGetInvoice")
    public Object queryPurchaseOrderDetailInfo(@RequestBody BusiRegetInvoiceReqBO reqBO) {
        // Third overload of queryPurchaseOrderDetailInfo; it is mapped to /ReGetInvoice and calls
        // updateGetInvoice rather than a detail query.
        LOGGER.debug("重新获取开票数据入参：{}", reqBO.toString());
        return reGetInvoiceService.updateGetInvoice(reqBO);
    }

    /**
     * 中心化开票通知-取消(退回)开票通知单
     */
    @PostMapping("/cancelNotification")
    public Object cancelNotification(@RequestBody BusiCancelNotificationReqBO reqBO) {
        LOGGER.debug("取消(退回)开票通知单入参：{}", reqBO.toString());
        // The return value from cancelNotification goes straight back to the client, with no check
        // here.
        return cancelNotificationService.cancelNotification(reqBO);
    }

    /**
     * 中心化开票通知-挂起订单
     */
    @PostMapping("/HandUpOrder")
    public Object handUpOrder(@RequestBody BusiOrderHandUpReqBO reqBO) {
        LOGGER.debug("开票通知管理挂起订单入参：{}", reqBO.toString());
        // Calls updateHandUpOrder on orderHandUpService, not the processHang path used by
        // /processHangPurchaseOrder.
        return orderHandUpService.updateHandUpOrder(reqBO);
    }

    /**
     * 中心化开票通知-批量核对签收校验
     */
    @PostMapping("/checkSign")
    public Object checkSign(@RequestBody BusiCheckSignServiceReqBO reqBO) {
        LOGGER.debug("开票通知单批量核对签收校验入参：{}", reqBO.toString());
        // Calls query on checkSignService; this handler makes no verification call itself.
        return checkSignService.query(reqBO);
    }

    /**
     * Overload of checkSign that takes FscBatchInvoiceVerifyCombReqBO; the /batchInvoiceVerify
     * path decides the route, and the call goes to invoiceVerify on the comb service.
     */
    @PostMapping("/batchInvoiceVerify")
    public Object checkSign(@RequestBody FscBatchInvoiceVerifyCombReqBO reqBO) {
        LOGGER.debug("批量核对签收开票通知单入参：{}", reqBO.toString());
        return batchInvoiceVerifyService.invoiceVerify(reqBO);
    }

    /**
     * Third checkSign overload; mapped to /makeNotify, it forwards to
     * notificationService.makeNotify.
     */
    @PostMapping("/makeNotify")
    public Object checkSign(@RequestBody BusiNotificationReqBO reqBO) {
        LOGGER.debug("开票通知入参：{}", reqBO.toString());
        return notificationService.makeNotify(reqBO);
    }

    /**
     * 开票通知单详情1
     */
    @PostMapping("/qryNotifyDetailPart1")
    public Object qryNotifyDetailPart1(@RequestBody BusiQryNotificationDetailReqBO reqBo) {
        // Unlike most handlers, the detail and self-use endpoints do not log their request.
        return busiQryNotificationDetailService.qryNotifyDetailPart1(reqBo);
    }

    /**
     * 开票通知单详情2
     */
    @PostMapping("/qryNotifyDetailPart2")
    public Object qryNotifyDetailPart2(@RequestBody BusiQryNotificationDetailReqBO reqBo) {
        // Takes the same request BO as part 1; the caller picks which part to fetch through the
        // path.
        return busiQryNotificationDetailService.qryNotifyDetailPart2(reqBo);
    }

    /**
     * 开票通知单详情3-商品列表
     */
    @PostMapping("/qryNotifyDetailWithItemListPart")
    public Object qryNotifyDetailWithItemListPart(@RequestBody BusiQryNotificationDetailReqBO reqBo) {
        // Item-list part of the detail, served by the same proxy as parts 1 and 2.
        return busiQryNotificationDetailService.qryNotifyDetailWithItemListPart(reqBo);
    }

    /**
     * 二次换票查询订单
     */
    @PostMapping("/QueryPayPurOrderSelfUse")
    public Object queryPayPurOrderSelfUse(@RequestBody QueryPayPurchaseOrderInfoSelfUseReqBO reqBo) {
        // Forwards to the self-use order service's query method.
        return queryPayPurchaseOrderInfoSelfUseService.query(reqBo);
    }

    /**
     * 二次换票查询开票通知
     */
    @PostMapping("/QryNotificationListSelfUse")
    public Object qryNotificationListSelfUse(@RequestBody BusiQryNotificationListSelfUseReqBO reqBo) {
        // Self-use counterpart of /QryNotificationList, on a separate service with its own request
        // BO.
        return busiQryNotificationListSelfUseService.query(reqBo);
    }


    /**
     * 开票通知单详情4发票明细查询
     */
    @PostMapping("/qryNotifiInvoiceList")
    public Object qryNotifiInvoiceList(@RequestBody BusiNotificationInvoiceListReqBO reqBo) {
        LOGGER.debug("查询开票通知单入参：{}", reqBo.toString());
        // Forwards to notifiInvoiceList on busiNotificationInvoiceListService.
        return busiNotificationInvoiceListService.notifiInvoiceList(reqBo);
    }

    /**
     * 发票核对签收-查询
     */
    @PostMapping("/QueryInvoiceVerify")
    public Object queryInvoiceVerify(@RequestBody BusiQueryInvoiceVerifyReqBO reqBo) {
        LOGGER.debug("查询发票核对校验入参：{}", reqBo.toString());
        // Read side of invoice verification, on a different service from the /invoiceVerify write.
        return busiQueryInvoiceVerifyService.query(reqBo);
    }

    /**
     * 发票核对签收
     */
    @PostMapping("/invoiceVerify")
    public Object invoiceVerify(@RequestBody BusiInvoiceVerifyReqBO reqBo) {
        LOGGER.debug("发票核对签收入参：{}", reqBo.toString());
        // Verifies through the single-request service; batch verification uses /batchInvoiceVerify
        // and the comb service.
        return busiInvoiceVerifyService.invoiceVerify(reqBo);
    }

}
