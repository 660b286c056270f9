/*
 * Checks, through the client bean itself rather than over HTTP, that the in-process mock answers
 * waybill-number applies and range checks in the shape the client expects; DEFINED_PORT starts the
 * server on its configured port so the client's configured address can reach it.
 */
package com.zenronix.pfscext.controller013;

import com.zenronix.pfscext.external.api.BusiJdExpressService;
import com.zenronix.pfscext.external.api.bo.JdexpressTokenVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/** 013 FscJdExpressMockController (/fsc/mock/jdExpress): stands in for the express open API that the 016 client calls (JD_EXPRESS_URL). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscJdExpressMockControllerTest {

    @Autowired private BusiJdExpressService busiJdExpressService;

    @Test
    void clientGetsWaybillNumbersAndRangeCheckFromTheMock() {
        JdexpressTokenVO token = new JdexpressTokenVO();
        token.setToken("t");
        token.setCustCode("c");
        // Asking for 3 numbers must yield exactly 3, each carrying the mock's fixed prefix, so the
        // requested count is passed through to the mock.
        assertThat(busiJdExpressService.applyBillCode(3, token)).hasSize(3).allMatch(no -> no.startsWith("JDVA2019"));
        assertThat(busiJdExpressService.rangeCheck("O1", "Kunming", token)).isEqualTo("100-可以京配");
    }
}
