/*
 * Exposes one HTTP POST endpoint that accepts a monthly pay-order request and passes it unchanged
 * to a remote month service, returning that service's result.
 */
package com.zenronix.pfscext.controller.rest;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForMonthService;
import com.zenronix.pfscext.api.deal.CreatePayOrderInfoForYearService;
import com.zenronix.pfscext.api.deal.bo.CreatePayOrderInfoForMonthReqBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/createDeal")
public class FscCreateDealServiceFeeController {

    /**
     * HSF injects this remote proxy, matched to providers by the group and version given here.
     */
    @HSFConsumer(serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
    private CreatePayOrderInfoForMonthService createPayOrderInfoForMonthService;

    @HSFConsumer(serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
    private CreatePayOrderInfoForYearService createPayOrderInfoForYearService;

    /**
     * The full path is /fsc/createDeal/monthFee, and whatever the remote add call returns is
     * written back as the response body.
     */
    @PostMapping(value = "/monthFee")
    @ResponseBody
    public Object queryInvoiceForMail(@RequestBody CreatePayOrderInfoForMonthReqBO reqBo) {
        return createPayOrderInfoForMonthService.add(reqBo);
    }

}
