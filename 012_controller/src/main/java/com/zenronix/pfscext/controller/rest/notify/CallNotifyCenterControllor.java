/*
 * Exposes five POST endpoints under /fsc/notify. Each endpoint passes a reminder request to one
 * notification service and reduces that service's reply to a task-style response. Every handler
 * follows the same three steps. It builds an empty TaskRspBo, calls send on its own service with
 * the bound FscRemindReqBO, then wraps only the returned response code in a Rsp. The handlers
 * share no mutable state, and the injected services are the only fields.
 */
package com.zenronix.pfscext.controller.rest.notify;

import com.zenronix.pfscext.api.notify.SendInvoiceReceiptService;
import com.zenronix.pfscext.api.notify.SendOrderAcceptanceService;
import com.zenronix.pfscext.api.notify.SendOrderPendingInvoiceWarningService;
import com.zenronix.pfscext.api.notify.SendOrderReconcileService;
import com.zenronix.pfscext.api.notify.SendPayResultService;
import com.zenronix.pfscext.api.notify.SendReceiptInvoiceService;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.controller.rest.task.Rsp;
import com.zenronix.pfscext.controller.rest.task.TaskRspBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 发送商城消息控制器
 */
@RestController
@RequestMapping("/fsc/notify")
public class CallNotifyCenterControllor {

    /**
     * Spring fills these fields by field injection; the handlers only read them and never reassign
     * them.
     */
    @Autowired
    private SendOrderAcceptanceService  sendOrderAcceptanceService;

    @Autowired
    private SendOrderPendingInvoiceWarningService sendOrderPendingInvoiceWarningService;

    @Autowired
    private SendOrderReconcileService sendOrderReconcileService;

    @Autowired
    private SendReceiptInvoiceService sendReceiptInvoiceService;

    @Autowired
    private SendInvoiceReceiptService sendInvoiceReceiptService;

    @Autowired
    private SendPayResultService sendPayResultService;


    /**
     * 待验收发送消息服务
     */
    @PostMapping("/sendOrderAcceptance")
    public Object snedOrderAcceptance(FscRemindReqBO fscRemindReqBO) {
        // The parameter has no @RequestBody, so Spring binds FscRemindReqBO from request
        // parameters or form fields by property name, and a JSON body would leave it unpopulated.
        TaskRspBo rspBo = new TaskRspBo();
        PfscExtRspBaseBO pfscExtRspBaseBO = sendOrderAcceptanceService.send(fscRemindReqBO);
        // Only the response code reaches the caller; any message or other field on the service
        // reply is dropped.
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }



    /**
     * 待对账发送消息到商城
     */
    @PostMapping("/sendOrderReconcileService")
    public Object sendOrderReconcile(FscRemindReqBO fscRemindReqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // Same three steps as above, delegated to the reconciliation reminder service.
        PfscExtRspBaseBO pfscExtRspBaseBO = sendOrderReconcileService.send(fscRemindReqBO);
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }

    /**
     * 待收票发送消息到商城
     */
    @PostMapping("/sendReceiptInvoice")
    public Object sendReceiptInvoice(FscRemindReqBO fscRemindReqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // Delegates to the receipt-invoice service; the caller again sees only its response code.
        PfscExtRspBaseBO pfscExtRspBaseBO = sendReceiptInvoiceService.send(fscRemindReqBO);
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }




    /**
     * 待开票发送消息服务
     */
    @PostMapping("/sendInvoiceReceipt")
    public Object sendInvoiceReceipt(FscRemindReqBO fscRemindReqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // Same pattern, using the invoice-receipt service for the pending-invoicing reminder.
        PfscExtRspBaseBO pfscExtRspBaseBO = sendInvoiceReceiptService.send(fscRemindReqBO);
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }



    /**
     * 待支付发送消息到商城
     */
    @PostMapping("/sendPayResult")
    public Object sendPayResultService(FscRemindReqBO fscRemindReqBO) {
        TaskRspBo rspBo = new TaskRspBo();
        // Same pattern with the pay-result service; the response shape matches the other handlers.
        PfscExtRspBaseBO pfscExtRspBaseBO = sendPayResultService.send(fscRemindReqBO);
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));
        return rspBo;
    }
}
