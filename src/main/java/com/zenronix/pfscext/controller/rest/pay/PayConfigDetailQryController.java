/*
 * Exposes one POST endpoint that passes a pay-config detail query body straight to the injected
 * business service and returns that service's response as the HTTP body.
 */
package com.zenronix.pfscext.controller.rest.pay;

import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryDetailService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListRspBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cnnc/estore/fsc")
public class PayConfigDetailQryController {

    @Autowired
    private BusiPayConfigDetailQryDetailService busiPayConfigDetailQryDetailService;

    /**
     * The full path joins the class-level prefix with this one:
     * /cnnc/estore/fsc/qryPayConfigDetailOrPayConfig.
     */
    @PostMapping(value = "/qryPayConfigDetailOrPayConfig")
    public PayConfigDetailFscQryListRspBo qryPayConfigDetailOrPayConfig(@RequestBody PayConfigDetailFscQryListReqBo reqBO){
        // The controller adds no validation or mapping of its own, so Spring's deserialized
        // request object reaches the service unchanged.
        return busiPayConfigDetailQryDetailService.qryPayConfigDetailOrPayConfig(reqBO);
    }
}
