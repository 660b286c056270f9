/*
 * Answers POST /fsc/mock/audit/financial with the same financial-audit reply every time: rspcode 1
 * and empty rspmsg, seqid and cwdjid. The request is not read.
 */
package com.zenronix.pfscext.controller.mock;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/mock/audit")
public class FscFinancialMockController {

    @PostMapping(value = "/financial")
    public String auditFinancial() {
        return "{\"rspcode\": \"1\"," +
                "\"rspmsg\": \"\"," +
                "\"seqid\":\"\"," +
                "\"cwdjid\":\"\"}";
    }

}
