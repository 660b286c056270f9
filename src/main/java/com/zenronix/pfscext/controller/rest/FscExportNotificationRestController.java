/*
 * Exposes the invoice-notification operations as JSON POST endpoints under
 * /fsc/noauth/notification. Each handler binds the request body to its request object and passes
 * it unchanged to one injected service, and the service's return value becomes the response body.
 * Every handler except the three detail-part queries and the two self-use queries first logs its
 * request at debug level. The handlers share no state beyond the injected service beans, and none
 * relies on another having run first. Only qryNotifiInvoiceList changes the service result, by
 * stamping a response code on it before returning it.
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
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListRspBO;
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
@RequestMapping("/fsc/noauth/notification")
public class FscExportNotificationRestController {
    /**
     * Used by the logging handlers; each passes reqBO.toString() as an argument, so the string is
     * built before the logger checks its level, even when debug output is off.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FscExportNotificationRestController.class);

    /**
     * Backs the pending-application list endpoint through its queryListPage method.
     */
    @Autowired
    private QueryPayPurchaseOrderInfoService queryPayPurchaseOrderInfoService;

    /**
     * One bean serves both the hang and cancel-hang endpoints, through processHang and
     * processCancelHang respectively.
     */
    @Autowired
    private BusiHangPayPurchaseOrderInfoService hangPayPurchaseOrderInfoService;

    //开票通知查询采购订单详情url入参
    @Autowired
    private BusiQueryInspectionDetailUrlService queryInspectionDetailUrlService;

    //开票通知拆分结果查询接口
    @Autowired
    private BusiQueryNotificationSplitResultService queryNotificationSplitResultService;

    //查询采购订单明细及收货相关信息
    @Autowired
    private BusiQueryPurchaseOrderDetailInfoService queryPurchaseOrderDetailInfoService;

    //开票通知列表查询
    @Autowired
    private BusiQryNotificationListService qryNotificationListService;

    //重新获取开票数据
    @Autowired
    private BusiReGetInvoiceService reGetInvoiceService;

    //查询通知关联发票明细列表
    @Autowired
    private BusiNotificationInvoiceListService busiNotificationInvoiceListService;

    //发票核对签收
    @Autowired
    private BusiInvoiceVerifyService busiInvoiceVerifyService;

    //查询申请发票校验相关信息并判断是否可申请发票校验签收
    @Autowired
    private BusiQueryInvoiceVerifyService busiQueryInvoiceVerifyService;

    // 开票通知取消通用接口
    @Autowired
    private BusiCancelNotificationService cancelNotificationService;

    //开票通知挂起接口
    @Autowired
    private BusiOrderHandUpService orderHandUpService;

    /**
     * Serves three endpoints, each returning one part of a notification's detail, so a client
     * needs a separate request for each part.
     */
    @Autowired
    private BusiQryNotificationDetailService busiQryNotificationDetailService;

    /**
     * Backs the self-use pending-application list, which has its own request type separate from
     * QueryPayPurchaseOrderInfoReqBO.
     */
    @Autowired
    private QueryPayPurchaseOrderInfoSelfUseService queryPayPurchaseOrderInfoSelfUseService;

    /**
     * Validation service for batch sign-off; the sign-off itself goes through
     * batchInvoiceVerifyService.
     */
    @Autowired
    private BusiCheckSignService checkSignService;

    /**
     * Comb-layer service for batch sign-off, separate from busiInvoiceVerifyService used by the
     * single /invoiceVerify endpoint.
     */
    @Autowired
    private FscBatchInvoiceVerifyCombService batchInvoiceVerifyService;

    @Autowired
    private BusiQryNotificationListSelfUseService busiQryNotificationListSelfUseService;

    /**
     * Used only by /makeNotify, which takes the plain notification request rather than the
     * extended one used for split results.
     */
    @Autowired
    private BusiNotificationService notificationService;


    /**
     * 开票通知待申请列表查询
     */
    @PostMapping("/QueryPayPurchaseOrderInfo")
    public Object queryPayPurchaseOrderInfo(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
        // @RequestBody is required by default, so Spring rejects a request without a body before
        // this method runs, and reqBO is non-null here.
        LOGGER.debug("开票通知待申请列表查询入参：{}", reqBO.toString());
        // The service result is returned as-is; the Object return type leaves the response shape
        // entirely to the service.
        return queryPayPurchaseOrderInfoService.queryListPage(reqBO);
    }

    /**
     * 开票通知挂起采购订单接口
     */
    @PostMapping("/processHangPurchaseOrder")
    public Object processHangPurchaseOrder(@RequestBody ProcessHangReqBO reqBO) {
        LOGGER.debug("挂起采购订单入参：{}", reqBO.toString());
        // Whether an order is hung or released is chosen only by the mapped path, since both paths
        // reach the same service bean.
        return hangPayPurchaseOrderInfoService.processHang(reqBO);
    }

    /**
     * 开票通知取消挂起采购订单接口
     */
    @PostMapping("/processCancelHangPurchaseOrder")
    public Object processCancelHangPurchaseOrder(@RequestBody ProcessCancelHangReqBO reqBO) {
        LOGGER.debug("取消挂起采购订单入参：{}", reqBO.toString());
        return hangPayPurchaseOrderInfoService.processCancelHang(reqBO);
    }

    /**
     * 开票通知查询采购订单详情url入参
     */
    @PostMapping("/QueryInspectionDetailUrl")
    public Object queryInspectionDetailUrl(@RequestBody BusiQueryInspectionDetailUrlReqBO reqBO) {
        LOGGER.debug("查询验收详情页面地址入参：{}", reqBO.toString());
        // The request goes straight to the service; this controller adds nothing beyond the debug
        // log.
        return queryInspectionDetailUrlService.query(reqBO);
    }

    /**
     * 开票通知拆分结果查询接口
     */
    @PostMapping("/QueryNotificationSplitResult")
    public Object queryNotificationSplitResult(@RequestBody BusiNotificationExReqBO reqBO) {
        LOGGER.debug("查询开票通知拆分结果入参：{}", reqBO.toString());
        // Takes BusiNotificationExReqBO, the extended request type, not the BusiNotificationReqBO
        // that /makeNotify uses.
        return queryNotificationSplitResultService.querySplitResult(reqBO);
    }

    /**
     * 查询采购订单明细及收货相关信息
     */
    @PostMapping("/QueryPurchaseOrderDetailInfo")
    public Object queryPurchaseOrderDetailInfo(@RequestBody BusiPurchaseOrderDetailInfoReqBO reqBO) {
        LOGGER.debug("查询采购订单明细入参：{}", reqBO.toString());
        // This is the only handler of the three queryPurchaseOrderDetailInfo overloads that
        // actually calls queryPurchaseOrderDetailInfoService.
        return queryPurchaseOrderDetailInfoService.queryPurchaseOrderDetailInfo(reqBO);
    }

    /**
     * 开票通知列表查询
     */
    @PostMapping("/QryNotificationList")
    public Object queryPurchaseOrderDetailInfo(@RequestBody BusiQryNotificationListReqBO reqBO) {
        // This method shares its name with two other handlers; Java tells the overloads apart by
        // parameter type and Spring routes by the mapped path, so the name does not describe this
        // endpoint.
        LOGGER.debug("查询开票通知列表入参：{}", reqBO.toString());
        return qryNotificationListService.qryNotifyList(reqBO);
    }

    /**
     * 重新获取开票数据
     */
    @PostMapping("/ReGetInvoice")
    public Object queryPurchaseOrderDetailInfo(@RequestBody BusiRegetInvoiceReqBO reqBO) {
        LOGGER.debug("重新获取开票数据入参：{}", reqBO.toString());
        // Despite the handler's name, this endpoint delegates to reGetInvoiceService's
        // updateGetInvoice, not to the purchase-order detail service.
        return reGetInvoiceService.updateGetInvoice(reqBO);
    }

    /**
     * 取消(退回)开票通知单入参
     */
    @PostMapping("/cancelNotification")
    public Object cancelNotification(@RequestBody BusiCancelNotificationReqBO reqBO) {
        LOGGER.debug("取消(退回)开票通知单入参：{}", reqBO.toString());
        // The cancel request goes to the general-purpose cancel service; the controller does no
        // validation of its own.
        return cancelNotificationService.cancelNotification(reqBO);
    }

    /**
     * 开票通知管理挂起订单接口
     */
    @PostMapping("/HandUpOrder")
    public Object handUpOrder(@RequestBody BusiOrderHandUpReqBO reqBO) {
        LOGGER.debug("开票通知管理挂起订单入参：{}", reqBO.toString());
        // This hang path uses orderHandUpService, a different bean from the one behind
        // /processHangPurchaseOrder.
        return orderHandUpService.updateHandUpOrder(reqBO);
    }

    /**
     * 开票通知单批量核对签收校验接口
     */
    @PostMapping("/checkSign")
    public Object checkSign(@RequestBody BusiCheckSignServiceReqBO reqBO) {
        LOGGER.debug("开票通知单批量核对签收校验入参：{}", reqBO.toString());
        // Calls the query method of the check-sign service; the batch sign-off endpoint below has
        // a different request type and its own service.
        return checkSignService.query(reqBO);
    }

    /**
     * 批量核对签收开票通知单接口
     */
    @PostMapping("/batchInvoiceVerify")
    public Object checkSign(@RequestBody FscBatchInvoiceVerifyCombReqBO reqBO) {
        LOGGER.debug("批量核对签收开票通知单入参：{}", reqBO.toString());
        // Overloads checkSign with the batch request type, so Spring's path mapping, not the
        // method name, selects this handler.
        return batchInvoiceVerifyService.invoiceVerify(reqBO);
    }

    /**
     * 开票通知生成
     */
    @PostMapping("/makeNotify")
    public Object checkSign(@RequestBody BusiNotificationReqBO reqBO) {
        LOGGER.debug("开票通知入参：{}", reqBO.toString());
        // A third checkSign overload; it generates notifications through notificationService and
        // is unrelated to the sign-off checks.
        return notificationService.makeNotify(reqBO);
    }


    /**
     * 开票通知详情查询（第一部分）
     */
    @PostMapping("/qryNotifyDetailPart1")
    public Object qryNotifyDetailPart1(@RequestBody BusiQryNotificationDetailReqBO reqBo) {
        // All three detail parts take the same request type, so a client can send one request
        // object to each of the three paths.
        return busiQryNotificationDetailService.qryNotifyDetailPart1(reqBo);
    }

    /**
     * 开票通知详情查询（第二部分）
     */
    @PostMapping("/qryNotifyDetailPart2")
    public Object qryNotifyDetailPart2(@RequestBody BusiQryNotificationDetailReqBO reqBo) {
        return busiQryNotificationDetailService.qryNotifyDetailPart2(reqBo);
    }

    /**
     * 开票通知详情查询（明细列表部分）
     */
    @PostMapping("/qryNotifyDetailWithItemListPart")
    public Object qryNotifyDetailWithItemListPart(@RequestBody BusiQryNotificationDetailReqBO reqBo) {
        return busiQryNotificationDetailService.qryNotifyDetailWithItemListPart(reqBo);
    }

    /**
     * 自身使用的开票通知待申请列表查询
     */
    @PostMapping("/QueryPayPurOrderSelfUse")
    public Object queryPayPurOrderSelfUse(@RequestBody QueryPayPurchaseOrderInfoSelfUseReqBO reqBo) {
        // The self-use list queries, this one and the next, skip the debug log that the other list
        // queries write.
        return queryPayPurchaseOrderInfoSelfUseService.query(reqBo);
    }

    /**
     * 自身使用的开票通知列表查询
     */
    @PostMapping("/QryNotificationListSelfUse")
    public Object qryNotificationListSelfUse(@RequestBody BusiQryNotificationListSelfUseReqBO reqBo) {
        return busiQryNotificationListSelfUseService.query(reqBo);
    }


    /**
     * 查询开票通知关联发票列表
     */
    @PostMapping("/qryNotifiInvoiceList")
    public BusiNotificationInvoiceListRspBO qryNotifiInvoiceList(@RequestBody BusiNotificationInvoiceListReqBO reqBo){

        LOGGER.debug("查询开票通知单入参：{}", reqBo.toString());
        // The service result is used directly, so a null return would throw NullPointerException
        // at the setter below.
        BusiNotificationInvoiceListRspBO rspVo = busiNotificationInvoiceListService.notifiInvoiceList(reqBo);
        // Forces respCode to "0" after the service returns, overwriting any code it set; this
        // handler declares the concrete response type so the setter is reachable.
        rspVo.setRespCode("0");
        return rspVo;
    }

    /**
     * 查询申请发票校验相关信息并判断是否可申请发票校验签收接口服务
     */
    @PostMapping("/QueryInvoiceVerify")
    public Object queryInvoiceVerify(@RequestBody BusiQueryInvoiceVerifyReqBO reqBo){
        LOGGER.debug("查询发票核对校验入参：{}", reqBo.toString());
        // This only queries whether sign-off may be applied; the sign-off itself is the
        // /invoiceVerify endpoint.
        return busiQueryInvoiceVerifyService.query(reqBo);
    }

    /**
     *发票核对签收接口
     */
    @PostMapping("/invoiceVerify")
    public Object invoiceVerify(@RequestBody BusiInvoiceVerifyReqBO reqBo){
        LOGGER.debug("发票核对签收入参：{}", reqBo.toString());
        // Single-notification sign-off, handled by a different service from /batchInvoiceVerify.
        return busiInvoiceVerifyService.invoiceVerify(reqBo);
    }

}
