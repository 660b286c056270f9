/*
 * Gives suppliers a paged list of invoice-registration notifications at
 * /fsc/sup/qryNotificationList. The request is logged at info level and passed to one service,
 * whose paged result is returned with its type declared, unlike most handlers here that return
 * Object.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiQryNotificationListForSupService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商查询->发票登记列表查询
 */
@RestController
@RequestMapping(path = "/fsc/sup")
public class FscSupInvoiceQryController {
    /**
     * Uses the Log4j 2 API directly, while the other controllers here use SLF4J.
     */
    private static final Logger log= LogManager.getLogger(FscSupInvoiceQryController.class);
    @Autowired
    private BusiQryNotificationListForSupService busiQryNotificationListForSupService;

    @PostMapping(value = "/qryNotificationList")
    public PfscExtRspPageBaseBO<BillNotificationInfoVO>  qryNotificationList(@RequestBody BusiQryNotificationListReqBO reqBO){
       // Logged at info rather than debug, so every request's toString output reaches the log
       // under default info settings.
       log.info("供应商发票登记列表查询入参：{}",reqBO.toString());
        // The typed return value documents the response shape: a page of BillNotificationInfoVO
        // records.
        return busiQryNotificationListForSupService.qryNotifyList(reqBO);
    };
}
