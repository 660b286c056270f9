/*
 * Registers a REST controller under /cnnc/estore/fsc that receives an injected receipt-change
 * service but declares no request handlers, so it serves no endpoints.
 */
package com.zenronix.pfscext.controller.rest.revert;

import com.zenronix.pfscext.api.zm.ChangeOfReceiptService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cnnc/estore/fsc")
public class ChangeOfReceiptController {

    @Autowired
    private ChangeOfReceiptService changeOfReceiptService;
}
