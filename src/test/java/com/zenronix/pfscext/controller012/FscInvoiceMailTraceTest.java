package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscInvoiceMailController queryExpressTrace: the trace query needs the company and the logistics-centre order. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscInvoiceMailTraceTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void needsCompanyAndLogisticsCentreId() {
        Map<?, ?> noCompany = rest.postForObject("/fsc/mailInvoice/queryExpressTrace", Map.of("logisticsCenterId", "L1"), Map.class);
        assertThat(noCompany.get("respCode")).isEqualTo("0001");
        assertThat(noCompany.get("respDesc")).isEqualTo("查询邮寄详情-专业公司[companyId]不能为空");

        Map<?, ?> noCentre = rest.postForObject("/fsc/mailInvoice/queryExpressTrace", Map.of("companyId", 1), Map.class);
        assertThat(noCentre.get("respDesc")).isEqualTo("查询邮寄详情-物流中心id[LogisticsCenterId]不能为空");
    }
}
