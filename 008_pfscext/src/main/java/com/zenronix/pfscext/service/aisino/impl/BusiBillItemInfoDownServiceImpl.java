package com.zenronix.pfscext.service.aisino.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.aisino.BusiBillItemInfoDownloadService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillItemInfoDownReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillItemInfoDownRspBO;
import com.zenronix.pfscext.api.busi.BusiUpdateNotificationExcepService;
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
 * Published over HSF under the BusiBillItemInfoDownloadService interface, version 1.0.0, in group
 * FSC_GROUP_DEV.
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
    private boolean isBusy = false;

    /**
     * Sets the busy flag and logs the request at debug level. It returns null, so callers get no
     * response object.
     */
    @Override
    public BusiBillItemInfoDownRspBO billItemInfoExt(BusiBillItemInfoDownReqBO busiBillItemInfoDownReqBO){

        isBusy = true;
        // toString runs only when debug logging is on, so a null request throws only then.
        if(log.isDebugEnabled()){
            log.debug("获取发票数据业务服务的实现入参：" + busiBillItemInfoDownReqBO.toString());
        }
        return null;
    }

    /**
     * Reports the flag that billItemInfoExt sets.
     */
    @Override
    public boolean isBusy(){
        return isBusy;
    }

}
