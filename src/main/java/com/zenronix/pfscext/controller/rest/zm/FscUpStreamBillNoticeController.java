/*
 * Exposes the invoice-notification operations as POST endpoints under /fsc/notification. Each
 * endpoint binds the JSON request body to a request BO, logs it at debug level and hands it to one
 * injected service, returning that service's result unchanged as the response. The controller
 * keeps no state apart from the injected services, so the endpoints can be called in any order and
 * every rule about the data lives in those services. The three detail endpoints share one service
 * and one request type and differ only in which of its methods they call.
 */
package com.zenronix.pfscext.controller.rest.zm;

import com.zenronix.pfscext.api.busi.BusiQueryZmNotificationSplitResultService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationExReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiRegetInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.zm.BusiNotificationZmService;
import com.zenronix.pfscext.api.zm.BusiQryZmNotificationDetailService;
import com.zenronix.pfscext.api.zm.BusiQryZmNotificationListService;
import com.zenronix.pfscext.api.zm.BusiZmCancelNotificationService;
import com.zenronix.pfscext.api.zm.BusiZmInvoiceVerifyService;
import com.zenronix.pfscext.api.zm.BusiZmReGetInvoiceService;
import com.zenronix.pfscext.api.zm.QueryNotiReconciliationListService;
import com.zenronix.pfscext.api.zm.QueryZmPayPurchaseOrderInfoService;
import com.zenronix.pfscext.api.zm.bo.QueryNotiRqeconciliationListReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/notification")
public class FscUpStreamBillNoticeController {

    /**
     * Shared by every handler for the debug trace of its incoming request; each message text names
     * its operation, so traces from different endpoints can be told apart.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FscUpStreamBillNoticeController.class);


    /**
     * Every service here is injected by field, so Spring must find a matching bean for each type
     * when the controller is created, or startup fails.
     */
    @Autowired
    private QueryZmPayPurchaseOrderInfoService queryZmPayPurchaseOrderInfoService;

    @Autowired
    private BusiQueryZmNotificationSplitResultService queryZmNotificationSplitResultService;

    @Autowired
    private BusiNotificationZmService busiNotificationZmService;

    @Autowired
    private BusiQryZmNotificationListService busiQryZmNotificationListService;

    @Autowired
    private BusiZmCancelNotificationService busiZmCancelNotificationService;

    @Autowired
    private BusiQryZmNotificationDetailService busiQryZmNotificationDetailService;

    @Autowired
    private BusiZmReGetInvoiceService busiZmReGetInvoiceService;

    @Autowired
    private BusiZmInvoiceVerifyService busiZmInvoiceVerifyService;

    @Autowired
    private QueryNotiReconciliationListService queryNotiReconciliationListService;

    @PostMapping("/queryListZmPage")
    public Object queryListZmPage(@RequestBody QueryPayPurchaseOrderInfoReqBO reqBO) {
        // The argument is built with toString() even when debug logging is off. A request without
        // a body never reaches this line, because @RequestBody is required by default and Spring
        // rejects the request first.
        LOGGER.debug("开票通知待申请列表查询入参：{}", reqBO.toString());
        return queryZmPayPurchaseOrderInfoService.queryListPage(reqBO);
    }

    @PostMapping("/queryNotiRqeconciliationList")
    public Object queryNotiRqeconciliationList(@RequestBody QueryNotiRqeconciliationListReqBO reqBO) throws Exception {
        LOGGER.debug("开票通知对账单列表查询入参：{}", reqBO.toString());
        return queryNotiReconciliationListService.queryNotiRqeconciliationList(reqBO);
    }

    /**
     * Clients call the path querySplitResult; the Java method name is different and plays no part
     * in routing.
     */
    @PostMapping("/querySplitResult")
    public Object qryNotificationAmt(@RequestBody BusiNotificationExReqBO reqBO) throws Exception {
    LOGGER.debug("开票通知申请订单金额和数量查询入参：{}",reqBO.toString());
    return queryZmNotificationSplitResultService.querySplitResult(reqBO);
}

    @PostMapping("/insertNotificationZm")
    public Object insertNotificationZm(@RequestBody BusiNotificationReqBO reqBO){
        LOGGER.debug("开票通知申请查询入参：{}",reqBO.toString());
        return busiNotificationZmService.makeNotify(reqBO);
    }

    @PostMapping("/qryZmNotificationList")
    public Object qryZmNotificationList(@RequestBody BusiQryNotificationListReqBO reqBO){
        LOGGER.debug("开票通知单列表查询入参：{}",reqBO.toString());
        return busiQryZmNotificationListService.qryNotifyList(reqBO);
    }

    @PostMapping("/zmCancelNotification")
    public Object zmCancelNotification(@RequestBody BusiCancelNotificationReqBO reqBO){
        LOGGER.debug("取消开票通知申请单入参：{}",reqBO.toString());
        return busiZmCancelNotificationService.cancelNotification(reqBO);
    }

    /**
     * This endpoint and the next two take the same BusiQryNotificationDetailReqBO, so a client
     * picks which view of one notification it gets by the path alone.
     */
    @PostMapping("/qryZmNotifyDetailPart1")
    public Object qryZmNotifyDetailPart1(@RequestBody BusiQryNotificationDetailReqBO reqBO){
        LOGGER.debug("开票通知申请单查询得到开票信息、订单列表入参：{}",reqBO.toString());
        return busiQryZmNotificationDetailService.qryNotifyDetailPart1(reqBO);
    }

    @PostMapping("/qryZmNotifyDetailPart2")
    public Object qryZmNotifyDetailPart2(@RequestBody BusiQryNotificationDetailReqBO reqBO){
        LOGGER.debug("开票通知申请单查询得到发票信息、发票明细列表-电子超市入参：{}",reqBO.toString());
        return busiQryZmNotificationDetailService.qryNotifyDetailPart2(reqBO);
    }

    @PostMapping("/qryZmNotifyDetailWithItemListPart")
    public Object qryNotifyDetailWithItemListPart(@RequestBody BusiQryNotificationDetailReqBO reqBO){
        LOGGER.debug("开票通知申请单查询发票信息，明细列表，加号列表模式入参：{}",reqBO.toString());
        return busiQryZmNotificationDetailService.qryNotifyDetailWithItemListPart(reqBO);

    }


    /**
     * The zmReGetInvoice path is served by updateGetInvoice, which forwards to the service method
     * of the same name.
     */
    @PostMapping("/zmReGetInvoice")
    public Object updateGetInvoice(@RequestBody BusiRegetInvoiceReqBO reqBO){
     LOGGER.debug("重新获取发票服务入参：{}",reqBO.toString());
    return busiZmReGetInvoiceService.updateGetInvoice(reqBO);
    }

    @PostMapping("/zmInvoiceVerifyS")
    public Object invoiceVerify(@RequestBody BusiInvoiceVerifyReqBO reqBO){
        LOGGER.debug("发票核对处理服务入参：{}",reqBO.toString());
        return busiZmInvoiceVerifyService.invoiceVerify(reqBO);
    }
}
