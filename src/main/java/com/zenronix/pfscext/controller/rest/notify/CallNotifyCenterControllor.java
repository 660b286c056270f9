/*
 * Exposes POST endpoints under /fsc/notify that each trigger one kind of reminder through its own
 * remote HSF service. Every handler follows the same steps: Spring binds the request into an
 * FscRemindReqBO, the handler calls send on the matching service, copies getRespCode() into a new
 * Rsp and sets that on a fresh TaskRspBo. The parameters carry no @RequestBody, so Spring fills
 * FscRemindReqBO from query or form parameters rather than from a JSON body.
 */
package com.zenronix.pfscext.controller.rest.notify;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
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

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/notify")
public class CallNotifyCenterControllor {

    /**
     * These are HSF proxies, one per reminder type, all bound to version 1.0.0 and the same group.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private SendOrderAcceptanceService sendOrderAcceptanceService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private SendOrderPendingInvoiceWarningService sendOrderPendingInvoiceWarningService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private SendOrderReconcileService sendOrderReconcileService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private SendReceiptInvoiceService sendReceiptInvoiceService;


    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private SendInvoiceReceiptService sendInvoiceReceiptService;

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup="FSC_GROUP_DEV")
    private SendPayResultService sendPayResultService;


    /**
     * 订单验收提醒
     *
     * @param fscRemindReqBO
     * @return
     * <p>
     * fsc/notify/sendOrderAcceptance
     */
    @PostMapping("/sendOrderAcceptance")
    public Object snedOrderAcceptance(FscRemindReqBO fscRemindReqBO) {

        // Only the response code of the remote reply is kept, and any other fields it carries are
        // dropped.
        TaskRspBo rspBo = new TaskRspBo();

        PfscExtRspBaseBO pfscExtRspBaseBO = sendOrderAcceptanceService.send(fscRemindReqBO);

        // send must return a non-null reply, because getRespCode() is called on it directly.
        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));

        return rspBo;
    }

    /**
     * 订单对账提醒
     *
     * @param fscRemindReqBO
     * @return
     * <p>
     * fsc/notify/sendOrderReconcileService
     */
    @PostMapping("/sendOrderReconcileService")
    public Object sendOrderReconcile(FscRemindReqBO fscRemindReqBO) {

        TaskRspBo rspBo = new TaskRspBo();

        // Unlike the other paths, this one ends in Service, so callers must post to
        // /fsc/notify/sendOrderReconcileService.
        PfscExtRspBaseBO pfscExtRspBaseBO = sendOrderReconcileService.send(fscRemindReqBO);

        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));

        return rspBo;
    }

    /**
     * 入账后开票提醒
     *
     * @param fscRemindReqBO
     * @return
     * <p>
     * fsc/notify/sendReceiptInvoice
     */
    @PostMapping("/sendReceiptInvoice")
    public Object sendReceiptInvoice(FscRemindReqBO fscRemindReqBO) {

        TaskRspBo rspBo = new TaskRspBo();

        PfscExtRspBaseBO pfscExtRspBaseBO = sendReceiptInvoiceService.send(fscRemindReqBO);

        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));

        return rspBo;
    }

    /**
     * <p>
     * 发票返回 fsc/notify/sendInvoiceReceipt
     */
    @PostMapping("/sendInvoiceReceipt")
    public Object sendInvoiceReceipt(FscRemindReqBO fscRemindReqBO) {

        TaskRspBo rspBo = new TaskRspBo();
        // This follows the same flow as the handlers above, but for the invoice return reminder.
        PfscExtRspBaseBO pfscExtRspBaseBO = sendInvoiceReceiptService.send(fscRemindReqBO);

        rspBo.setRsp(new Rsp(pfscExtRspBaseBO.getRespCode()));

        return rspBo;
    }


    /**
     * 付款完成
     * @param fscRemindReqBO
     * @return
     */
    @PostMapping("/sendPayResult")
    public Object sendPayResultService(FscRemindReqBO fscRemindReqBO){
        // The declared return type is Object, so the JSON shape comes from the runtime TaskRspBo,
        // the same as in the other handlers.
        TaskRspBo rspBo = new TaskRspBo();

        PfscExtRspBaseBO rspBO = sendPayResultService.send(fscRemindReqBO);

        rspBo.setRsp(new Rsp(rspBO.getRespCode()));

        return rspBo;
    }


}
