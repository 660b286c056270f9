/*
 * Exposes an HSF service that answers a bill item download by calling the invoice service with a
 * new, empty request and copying its code, description and result list into its own response. A
 * call counter guarded by the instance lock, together with a volatile flag, tracks whether any
 * call is still running. isBusy reads that flag without taking the lock.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.aisino.BusiBillItemInfoDownloadService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillItemInfoDownReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillItemInfoDownRspBO;
import com.zenronix.pfscext.api.busi.BusiGetInvoiceService;
import com.zenronix.pfscext.api.busi.BusiUpdateNotificationExcepService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceServiceRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.external.aisino.api.BillDownloadExternalService;
import com.zenronix.pfscext.external.aisino.api.BillItemInfoDownloadExtService;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.service.atom.PayInvoiceService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Consumers reach this provider only through this interface, version and group, so a change to any
 * of them must be matched on the consumer side.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiBillItemInfoDownloadService.class)
public class BusiBillItemInfoDownServiceImpl implements BusiBillItemInfoDownloadService {
    private static final Logger log = LoggerFactory.getLogger(BusiBillItemInfoDownServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper notificationInfomapper;

    @Autowired
    private BusiGetInvoiceDataService apiGetInvoiceDataService;

    @Autowired
    private PayInvoiceService payInvoiceService;

    @Autowired
    private BusiUpdateNotificationExcepService busiUpdateNotificationExcepService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private BillDownloadExternalService billDownloadExternalService;

    @Autowired
    private BillItemInfoDownloadExtService billItemInfoDownloadExtService;

    /*标记当前是否正在处理，供 isBusy() 查询*/
    private volatile boolean isBusy = false;

    /*正在处理的调用数，由 this 加锁保护*/
    private int activeCalls = 0;

    @Autowired
    private BusiGetInvoiceService busiGetInvoiceService;

    /**
     * Polls the invoices of every submitted notification, as the invoice data service does for a
     * request that names no notification, and answers its result list. The busy flag is set for
     * the run and cleared in finally once no other call is still running.
     */
    @Override
    public BusiBillItemInfoDownRspBO billItemInfoExt(BusiBillItemInfoDownReqBO busiBillItemInfoDownReqBO){

        // The counter and flag change together under the lock, so a call ending elsewhere cannot
        // clear the flag while this one runs. For example, two calls raise the count to 2; the
        // first to finish drops it to 1 and the flag stays true.
        synchronized (this) {
            activeCalls++;
            isBusy = true;
        }
        if(log.isDebugEnabled()){
            log.debug("获取发票数据业务服务的实现入参：" + busiBillItemInfoDownReqBO.toString());
        }
        try {
            // The incoming request only feeds the debug log; dealInvoice always receives a fresh
            // request. An exception thrown here propagates to the caller once finally has run.
            BusiGetInvoiceServiceRspBO invoiceRspBO = busiGetInvoiceService.dealInvoice(new BusiGetInvoiceServiceReqBO());
            BusiBillItemInfoDownRspBO rspBO = new BusiBillItemInfoDownRspBO();
            rspBO.setRespCode(invoiceRspBO.getRespCode());
            rspBO.setRespDesc(invoiceRspBO.getRespDesc());
            rspBO.setResultList(invoiceRspBO.getResultList());
            return rspBO;
        } finally {
            // This runs whether the try block returns or throws, so each increment made above is
            // undone. The flag turns false only when the count reaches 0.
            synchronized (this) {
                activeCalls--;
                isBusy = activeCalls > 0;
            }
        }
    }

    @Override
    public boolean isBusy(){
        // The volatile read shows the latest value without locking. That value may already have
        // changed by the time the caller acts on it.
        return isBusy;
    }

}
