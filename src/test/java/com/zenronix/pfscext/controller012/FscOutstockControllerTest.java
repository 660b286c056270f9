package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscOutstockController: an outstock total with its outstocks and the amount it sums up to. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscOutstockControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<?, ?> detail(String totalNo) {
        return rest.postForObject("/fsc/outstock/QueryOutstockTotalDetail", Map.of("totalNo", totalNo, "pageNo", 1, "pageSize", 10), Map.class);
    }

    @Test
    void showsTheTotalAndItsOutstocks() {
        long id = System.nanoTime();
        String totalNo = "T" + id;
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, UNTAX_AMT, TAX_AMT, SOURCE) VALUES (?, 1, 100, 13, '1')", totalNo);
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, STATUS, SOURCE) VALUES (?, ?, '02', '1'), (?, ?, '02', '1')",
                "A" + id, totalNo, "B" + id, totalNo);

        Map<?, ?> rsp = detail(totalNo);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(new BigDecimal(rsp.get("sumAmt").toString())).isEqualByComparingTo("113");
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("outstockNo")).containsExactly("A" + id, "B" + id);
    }

    @Test
    void anUnknownTotalIsReported() {
        String totalNo = "T" + System.nanoTime();
        Map<?, ?> rsp = detail(totalNo);
        assertThat(rsp.get("respCode")).isEqualTo("18000");
        assertThat((String) rsp.get("respDesc")).contains(totalNo);
    }
}
