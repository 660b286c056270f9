/*
 * Checks three read endpoints of the pay manager: the payables still to pay for a purchaser, what
 * one payable still needs, and the pay applies to register. Each test seeds its payable with a
 * nanoTime-based purchase number and filters the query by that number, so only its own rows can
 * come back. `post` sends a body to a path under /fsc/payManager/ and returns the raw reply map.
 */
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

/** 012 FscPayManagerController: the payables to pay, one payable's rest, and the pay applies to register. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscPayManagerQueriesTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private Map<?, ?> post(String path, Map<String, ?> req) {
        return rest.postForObject("/fsc/payManager/" + path, req, Map.class);
    }

    /**
     * Seeds a payable of 100 for supplier 9 with source '2' and the current time; purchaseNo is
     * the value the tests later filter on.
     */
    private void payable(String payableNo, long purchaseNo, String paid, String status) {
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, PURCHASE_NO, SOURCE, PAYABLE_AMT, PAID_AMT, PAYABLE_STATUS, PAYABLE_TYPE, CREATE_DATE)"
                + " VALUES (?, 9, ?, '2', 100, ?, ?, 1, NOW())", payableNo, purchaseNo, new BigDecimal(paid), status);
    }

    @Test
    void payablesOfThePurchaserAndWhatOneStillNeeds() {
        long n = System.nanoTime();
        // A payable of 100 with 40 already paid and status '02'.
        payable("MP" + n, n, "40", "02");
        Map<?, ?> list = post("needPayListResult", Map.of("source", "2", "isProfessionalOrgExt", "1", "purchaseNo", n, "pageNo", 1, "pageSize", 10));
        assertThat(list.get("respCode")).isEqualTo("0000");
        assertThat((List<Map<?, ?>>) list.get("rows")).extracting(r -> (Object) r.get("payableNo")).containsExactly("MP" + n);

        Map<?, ?> detail = post("queryNeedPayDetail", Map.of("ids", List.of("MP" + n)));
        Map<?, ?> row = ((List<Map<?, ?>>) detail.get("rows")).get(0);
        // payingAmt is worked out as 100 payable − 40 paid = 60.
        assertThat(new BigDecimal(row.get("payingAmt").toString())).isEqualByComparingTo("60");
        // An empty id list is refused with a message instead of an empty result.
        assertThat(post("queryNeedPayDetail", Map.of("ids", List.of())).get("respDesc")).isEqualTo("应付明细表详情查询业务服务-入参ID列表不能为空");
    }

    @Test
    void payAppliesOfThePurchaser() {
        long n = System.nanoTime();
        payable("MA" + n, n, "0", "01");
        // The apply header and its detail link "PM" + n to payable "MA" + n, whose PURCHASE_NO is
        // n.
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS, SOURCE, PAY_AMT, APPLY_DATE) VALUES (?, '01', '2', 10, NOW())", "PM" + n);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 10)", "PM" + n, "MA" + n);
        // The test expects filtering by companyId n to find the apply through its payable's
        // PURCHASE_NO.
        Map<?, ?> rsp = post("queryPayRegisterList", Map.of("source", "2", "isProfessionalOrgExt", "1", "companyId", n, "pageNo", 1, "pageSize", 10));
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // Row keys come back as "payno", in lower case, not camel case.
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("payno")).containsExactly("PM" + n);
    }
}
