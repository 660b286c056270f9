/*
 * Exposes scheduled finance batch jobs as POST endpoints under /task/fsc, so an external scheduler
 * can start each job with one HTTP call. Each handler takes the same path: it creates a TaskRspBo,
 * makes one synchronous call to a remote service proxy held in a field, copies that result's
 * response code into a Rsp, and returns the wrapper. The handlers share no state beyond the
 * injected proxies, and none of them requires another endpoint to be called first.
 */
package com.zenronix.pfscext.controller.task;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.aisino.BusiBillDownloadService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadRspBO;
import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiInvoiceWayBillService;
import com.zenronix.pfscext.api.busi.BusiReGetInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceWayBillRspBO;
import com.zenronix.pfscext.api.deal.AdjustClosingServiceFeeService;
import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForMonthService;
import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForYearService;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthRspBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearReqBO;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForYearRspBO;
import com.zenronix.pfscext.api.deal.bo.PayOrderInfoDetailReqBO;
import com.zenronix.pfscext.api.notify.SendNonPaymentOrderService;
import com.zenronix.pfscext.api.notify.SendOrderAcceptanceService;
import com.zenronix.pfscext.api.notify.SendOrderPendingInvoiceWarningService;
import com.zenronix.pfscext.api.trade.PurchaseInvoiceApplySponsorService;
import com.zenronix.pfscext.api.trade.QueryOverduePenaltyDetailsService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.controller.rest.task.Rsp;
import com.zenronix.pfscext.controller.rest.task.TaskReqBo;
import com.zenronix.pfscext.controller.rest.task.TaskRspBo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 池化化任务调度
 */
@RestController
@RequestMapping("/task/fsc")
public class FscTimeTaskController {
    /**
     * Each field below is a remote HSF service proxy, looked up by its interface type together
     * with the version and group given in the annotation. Every proxy in this class uses the same
     * version and group, but each annotation is separate, so editing one binding leaves the others
     * unchanged.
     */
    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private BusiGetInvoiceService busiGetInvoiceService;

    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private CreatePayOrderInfoForMonthService createPayOrderInfoForMonthService;

    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private CreatePayOrderInfoForYearService createPayOrderInfoForYearService;

    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private BusiReGetInvoiceService busiReGetInvoiceService;
    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private AdjustClosingServiceFeeService adjustClosingServiceFeeService;
  
    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private BusiInvoiceWayBillService busiInvoiceWayBillService;
    
    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private QueryOverduePenaltyDetailsService queryOverduePenaltyDetailsService;

    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private BusiBillDownloadService busiBillDownloadService;

    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private SendOrderAcceptanceService sendOrderAcceptanceService;

    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private SendOrderPendingInvoiceWarningService sendOrderPendingInvoiceWarningService;

    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private SendNonPaymentOrderService sendNonPaymentOrderService;

    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private PurchaseInvoiceApplySponsorService purchaseInvoiceApplySponsorService;
    
    /**
     * 调度获取电子发票
     * @param reqBo
     * @return
     */
    @PostMapping("/getInvoice")
    public Object getInvoice(@RequestBody TaskReqBo reqBo){

        // The reply is always this wrapper type, whatever the service returns, so callers of every
        // endpoint here parse one response shape.
        TaskRspBo rspBo = new TaskRspBo();

        // The handler blocks until the remote invoice job returns, and an exception thrown by the
        // call is not caught here.
        BusiGetInvoiceServiceRspBO serviceRspBo = busiGetInvoiceService.dealInvoice(new BusiGetInvoiceServiceReqBO());

        // Only the response code reaches the caller; any other data in the service result is not
        // copied into the reply.
        Rsp rsp = new Rsp(serviceRspBo.getRespCode());

        rspBo.setRsp(rsp);

        return  rspBo;
    }
    /**
     * 调度账单下载
     * @param reqBo
     * @return
     */
    @PostMapping("/getBillInvoice")
    public Object getBillInvoice(@RequestBody TaskReqBo reqBo){

        TaskRspBo rspBo = new TaskRspBo();

        // Same steps as getInvoice, except that the remote job is the external bill download.
        BusiBillDownloadRspBO serviceRspBo = busiBillDownloadService.billDownloadExternal(new BusiBillDownloadReqBO());

        Rsp rsp = new Rsp(serviceRspBo.getRespCode());

        rspBo.setRsp(rsp);

        return  rspBo;
    }
    /**
     * 调度生成账单
     * @return
     */
    @PostMapping("/createMonthPayOrderInfo")
    public Object createMonthPayOrderInfo(){

        TaskRspBo rspBo = new TaskRspBo();

        // The monthly and yearly endpoints differ only in which service's add method they call.
        // Each passes a newly constructed request object, so the controller itself supplies no
        // billing period values.
        CreatePayOrderInfoForMonthRspBO serviceRspBo = createPayOrderInfoForMonthService.add(new CreatePayOrderInfoForMonthReqBO());

        Rsp rsp = new Rsp(serviceRspBo.getRespCode());

        rspBo.setRsp(rsp);

        return  rspBo;
    }


    /**
     * 调度生成年度账单
     * @return
     */
    @PostMapping("/createYearPayOrderInfo")
    public Object createYearPayOrderInfo(){

        TaskRspBo rspBo = new TaskRspBo();

        CreatePayOrderInfoForYearRspBO serviceRspBo = createPayOrderInfoForYearService.add(new CreatePayOrderInfoForYearReqBO());

        Rsp rsp = new Rsp(serviceRspBo.getRespCode());

        rspBo.setRsp(rsp);

        return  rspBo;
    }

    
    /**
     * 调度根据付款回盘文件调整服务费账单支付状态
     * @return
     */
    @PostMapping("/updatePayOrderStatus")
    public Object updatePayOrderStatus(){
    	TaskRspBo rspBo = new TaskRspBo();
    	
    	// This service returns the shared base response type rather than a dedicated one, and it
    	// takes the pay-order detail request type. The response code is read from that base type
    	// in the same way as elsewhere.
    	PfscExtRspBaseBO serviceRspBo = adjustClosingServiceFeeService.updatePayOrderStatus(new PayOrderInfoDetailReqBO());
    	
    	Rsp rsp = new Rsp(serviceRspBo.getRespCode());
    	
    	rspBo.setRsp(rsp);
    	
    	return rspBo;
    }
    
    /**
     * 调度获取已运发票物流状态
     * @return
     */
    @PostMapping("/getInvoiceWayBill")
    public Object getInvoiceWayBill(){
    	TaskRspBo rspBo =new TaskRspBo();
    	// Same steps as the other handlers, with the waybill status query as the remote job.
    	BusiInvoiceWayBillRspBO serviceRspBo=busiInvoiceWayBillService.qryInvoiceWayBill(new BusiInvoiceWayBillReqBO()) ;
    	Rsp rsp = new Rsp(serviceRspBo.getRespCode());
    	rspBo.setRsp(rsp);
    	return rspBo;
    }

    /**
     * 调度计算计算逾期违约金
     * @return
     */
    @PostMapping("/calculateOverduePenalty")
    public Object calculateOverduePenalty(){
        TaskRspBo rspBo =new TaskRspBo();
        // From here on, the services take no request argument at all. The controller passes
        // nothing to them and only relays the response code from the base response type.
        PfscExtRspBaseBO pfscExtRspBaseBO = queryOverduePenaltyDetailsService.calculateOverduePenalty();
        Rsp rsp = new Rsp(pfscExtRspBaseBO.getRespCode());
        rspBo.setRsp(rsp);
        return rspBo;
    }
    
    /**调度发送供应商发票待销账预警
     * @return
     */
    @PostMapping("/sendOrderPendingInvoiceWarning")
    public Object snedOrderPendingInvoiceWarning(){
    	 TaskRspBo rspBo =new TaskRspBo();
    	 
    	 // Triggers the pending-invoice warning send. Its outcome reaches the caller only through
    	 // the response code.
    	 PfscExtRspBaseBO pfscExtRspBaseBO =sendOrderPendingInvoiceWarningService.send();
    	 Rsp rsp=new Rsp(pfscExtRspBaseBO.getRespCode());
    	 rspBo.setRsp(rsp);
    	 return  rspBo;
    }
    
    /**调度发送供应商账单未付款预警
     * @return
     */
    @PostMapping("/sendNonPaymentOrderWarning")
    public Object SendNonPaymentOrderWarning(){
    	TaskRspBo rspBo =new TaskRspBo();
    	
    	// Triggers the non-payment warning send. The endpoint path starts lower case while the
    	// Java method name starts upper case; only the path matters to callers.
    	PfscExtRspBaseBO pfscExtRspBaseBO =sendNonPaymentOrderService.send();
    	Rsp rsp=new Rsp(pfscExtRspBaseBO.getRespCode());
    	rspBo.setRsp(rsp);
    	return rspBo;
    }
    
    /**自动进行开票申请
     * @return
     */
    @PostMapping("/autoBillApply")
    public Object autoBillApply(){
    	TaskRspBo rspBo = new TaskRspBo();
    	// Starts automatic invoice application on the remote side and relays its response code in
    	// the same way as the handlers above.
    	PfscExtRspBaseBO pfscExtRspBaseBO =purchaseInvoiceApplySponsorService.autoBillApply();
    	Rsp rsp=new Rsp(pfscExtRspBaseBO.getRespCode());
    	rspBo.setRsp(rsp);
    	return rspBo;
    }
}
