/*
 * Seeds two bill applies for a fresh operating unit straight into the database, then asks the
 * running application for that unit's applies over HTTP. The check is on both filtering and order:
 * only the two seeded apply numbers come back, the one ending in 2 ahead of the one ending in 1.
 */
package com.zenronix.pfscext.controller;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscLowStreamBillApplyController: the operating unit's bill applies, newest apply number first. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscLowStreamBillApplyControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void listsTheUnitsBillApplies() {
        // The nano-time value serves as the unit number and as part of each apply number, so the
        // query by companyId sees only the rows inserted here.
        long unit = System.nanoTime();
        for (String no : new String[] {"A" + unit + "1", "A" + unit + "2"}) {
            jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, BILL_STATUS, AMT) VALUES (?, ?, '00', 1)", no, unit);
        }

        Map<?, ?> rsp = rest.postForObject("/fsc/billApply/queryZmBillApplyInfo",
                Map.of("isOperUnit", "1", "companyId", unit, "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat(((List<Map<?, ?>>) rsp.get("rows")).stream().map(r -> (Object) r.get("applyNo")))
                .containsExactly((Object) ("A" + unit + "2"), "A" + unit + "1");
    }
}
