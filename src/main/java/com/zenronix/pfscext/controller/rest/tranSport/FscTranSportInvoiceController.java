/*
 * Declares a REST controller rooted at /fsc/tranSport that holds a class logger and an HSF proxy
 * for the transport invoice service. It maps no request handlers of its own.
 */
package com.zenronix.pfscext.controller.rest.tranSport;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.busi.BusiTranSportInvoiceService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/tranSport")
public class FscTranSportInvoiceController {
    private static final Logger LOGGER = LoggerFactory.getLogger(FscTranSportInvoiceController.class);

    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiTranSportInvoiceService busiTranSportInvoiceService;


}
