/*
 * Exposes HTTP POST endpoints under one base path, each of which logs the JSON request body and
 * passes it unchanged to a remote Dubbo service, returning that service's result as the response.
 * The controller keeps no state of its own beyond the injected service proxies and the logger. It
 * does no validation or mapping, so every business rule lives in the remote services. The two
 * detail endpoints share one service proxy and one request type.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiNotificationDlzqService;
import com.zenronix.pfscext.api.busi.BusiNotificationInvoiceListService;
import com.zenronix.pfscext.api.busi.BusiQryNotificationDetailDlzqService;
import com.zenronix.pfscext.api.busi.BusiQryNotificationListDlzqService;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2DlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoDlzqRspBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import org.apache.dubbo.config.annotation.Reference;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Return values are written straight to the response body by Spring's message converters rather
 * than resolved as views.
 */
@RestController
@RequestMapping("/fsc/dlzqNotifition")
public class FscNotificationZqController {
    private static final Logger log = LogManager.getLogger(FscNotificationZqController.class);


    /**
     * Dubbo injects a remote proxy here, so each call is an RPC; the version and group must match
     * a registered provider or no provider will be found.
     */
    @Reference(interfaceClass = BusiQryNotificationListDlzqService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiQryNotificationListDlzqService busiQryNotificationListDlzqService;

    /**
     * 通知单维护（专区通知单列表查询）
     *
     * @param reqBO
     * @return com.zenronix.pfscext.base.PfscExtRspPageBaseBO<com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO>
     */
    @PostMapping("/qryNotifitionList")
    public PfscExtRspPageBaseBO<BillNotificationInfoVO> qryNotificationList(@RequestBody BusiQryNotificationListReqBO reqBO) {
        // Spring's @RequestBody is required by default, so a missing body is rejected before this
        // line and reqBO is not null here; the logged text is whatever the request class's
        // toString produces.
        log.info("专区开票通知列表查询入参：{}", reqBO.toString());
        // The paged result is returned as-is, and any exception from the remote call propagates
        // out of the controller.
        return busiQryNotificationListDlzqService.qryNotifyList(reqBO);
    }

    /**
     * Uses the same version and group as the other references, so all five services must be
     * deployed under that pairing.
     */
    @Reference(interfaceClass = BusiNotificationDlzqService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiNotificationDlzqService busiNotificationDlzqService;
    /**
     * 生成通知单（专区）
     * @param reqBO
     * @return
     */
    @PostMapping("/makeNotification")
    public BusiNotificationDlzqRspBO makeNotification(@RequestBody BusiNotificationDlzqReqBO reqBO) {
        log.info("专区开票通知列表查询入参：{}", reqBO.toString());
        // Nothing is checked or persisted here; whether a notification is created depends entirely
        // on the remote service.
        return busiNotificationDlzqService.makeNotify(reqBO);
    }




    @Reference(interfaceClass = QueryPayPurchaseOrderInfoDlzqService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private QueryPayPurchaseOrderInfoDlzqService queryPayPurchaseOrderInfoDlzqService;
    /**
     * 通知单维护（专区通知单待开票列表查询）
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/qryOrderInfo")
    public QueryPayPurchaseOrderInfoDlzqRspBO qryOrderInfo(@RequestBody QueryPayPurchaseOrderInfoDlzqReqBO reqBO) {
        log.info("专区开票待开票列表查询入参：{}", reqBO.toString());
        // Calls the paged query method, so paging fields in the request are interpreted by the
        // remote service.
        return queryPayPurchaseOrderInfoDlzqService.queryListPage(reqBO);
    }


    @Reference(interfaceClass = BusiQryNotificationDetailDlzqService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiQryNotificationDetailDlzqService busiQryNotificationDetailDlzqService;
    /**
     * 通知单维护（专区通知单详情查询）
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/qryNotifyDetailPart1Dlzq")
    public BusiQryNtfDetailPart1RspBO qryNotifyDetailPart1Dlzq(@RequestBody BusiQryNotificationDetailReqBO reqBO) {
        log.info("专区开票详情入参：{}", reqBO.toString());
        // The first part of the detail view comes from the same proxy as the second part.
        return busiQryNotificationDetailDlzqService.qryNotifyDetailPart1Dlzq(reqBO);
    }

    /**
     * Takes the same request type as the first part but calls a different method; this controller
     * does not enforce any order between the two calls.
     */
    @PostMapping("/qryNotifyDetailPart2Dlzq")
    public BusiQryNtfDetailPart2DlzqRspBO qryNotifyDetailPart2Dlzq(@RequestBody BusiQryNotificationDetailReqBO reqBO) {
        log.info("专区开票详情入参：{}", reqBO.toString());
        return busiQryNotificationDetailDlzqService.qryNotifyDetailPart2Dlzq(reqBO);
    }

    @Reference(interfaceClass = BusiNotificationInvoiceListService.class, version = "1.0.0", group = "FSC_GROUP_DEV")
    private BusiNotificationInvoiceListService busiNotificationInvoiceListService;

    /**
     * 通知单维护（通知单发票列表查询）
     *
     * @param reqBO
     * @return
     */
    @PostMapping("/notifiInvoiceList")
    public BusiNotificationInvoiceListRspBO notifiInvoiceList(@RequestBody BusiNotificationInvoiceListReqBO reqBO) {
        log.info("专区开票详情入参：{}", reqBO.toString());
        // Returns the invoice list built by the remote service without changing it.
        return busiNotificationInvoiceListService.notifiInvoiceList(reqBO);
    }

}
