/*
 * Serves one POST endpoint, /cnnc/estore/fsc/changeOfReceiptInitiate, that binds the JSON body to
 * a receipt-change initiation object and forwards it to the service's changeOfReceipt method,
 * returning the shared base response.
 */
package com.zenronix.pfscext.controller.rest.revert;

import com.zenronix.pfscext.api.zm.ChangeOfReceiptInitiateService;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptInitiateBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cnnc/estore/fsc")
public class ChangeOfReceiptInitiateController {

    @Autowired
    private ChangeOfReceiptInitiateService changeOfReceiptInitiateService;

    @PostMapping("/changeOfReceiptInitiate")
    public PfscExtRspBaseBO changeOfReceiptInitiate(@RequestBody ChangeOfReceiptInitiateBO changeOfReceiptInitiateBO){
        // The handler adds no checks or mapping of its own; the base response object from the
        // service is the whole reply.
        return changeOfReceiptInitiateService.changeOfReceipt(changeOfReceiptInitiateBO);
    }
}
