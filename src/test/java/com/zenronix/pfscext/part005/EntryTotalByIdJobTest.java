/*
 * Inserts two summary bills with distinct numbers and values, then looks each up by apply number
 * through the service and checks that the requested bill's fields come back, not the other's; an
 * unknown number yields response code 18000.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.QueryEntryTotalInfoByIdService;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryEntryTotalInfoByIdRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API QueryEntryTotalInfoByIdService: a material summary bill by its number. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class EntryTotalByIdJobTest {

    @Autowired private QueryEntryTotalInfoByIdService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void eachSummaryBillIsFoundByItsNumber() {
        long n = System.nanoTime();
        String sql = "INSERT INTO ENTRY_TOTAL_INFO (APPLY_NO, COMPANY_ID, NOT_TAX_AMT, TAX, AMT, PURCHASE_ID) VALUES (?, ?, ?, ?, ?, ?)";
        jdbc.update(sql, "HA" + n, n, 100, 13, 113, n);
        // The second bill differs in every value (company n+1, amount 11.3, purchase id n+1), so a
        // lookup returning the wrong row would fail.
        jdbc.update(sql, "HB" + n, n + 1, 10, 1.3, 11.3, n + 1);
        QueryEntryTotalInfoByIdReqBO req = new QueryEntryTotalInfoByIdReqBO();
        req.setApplyNo("HB" + n);
        QueryEntryTotalInfoByIdRspBO rsp = service.queryById(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getEntryTotalInfoBO().getApplyNo()).isEqualTo("HB" + n);
        assertThat(rsp.getEntryTotalInfoBO().getCompanyId()).isEqualTo(n + 1);
        assertThat(rsp.getEntryTotalInfoBO().getAmt()).isEqualByComparingTo("11.3");
        req.setApplyNo("HA" + n);
        // Switching back to the first bill checks purchase id n, showing the result follows the
        // request on each call.
        assertThat(service.queryById(req).getEntryTotalInfoBO().getPurchaseId()).isEqualTo(n);
        req.setApplyNo("HX" + n);
        // No bill carries the HX number.
        assertThat(service.queryById(req).getRespCode()).isEqualTo("18000");
    }
}
