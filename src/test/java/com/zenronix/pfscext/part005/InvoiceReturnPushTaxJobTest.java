/*
 * Tests pushing platform-fee return bills to the tax system. Each bill points to a blue
 * application through APPLY_NO_3. A push is expected to move that application from "00" to "01"
 * and the bill from "11" to "12". A bill without a blue application, or in any other status, is
 * refused, and the refusal must leave its application as it was.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.InvoiceReturnPushTaxSystemService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnPushTaxSystemReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API InvoiceReturnPushTaxSystemService: platform-fee invoice returns whose blue applies are pushed to the tax system. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceReturnPushTaxJobTest {

    @Autowired private InvoiceReturnPushTaxSystemService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Inserts a bill, one detail row and, only when applyNo3 is given, a paper-class ("2")
     * application in status "00". A null argument leaves the detail row without a blue
     * application.
     */
    private void bill(String billNo, String status, String applyNo3) {
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, STATUS) VALUES (?, ?)", billNo, status);
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (BILL_NO, APPLY_NO_3) VALUES (?, ?)", billNo, applyNo3);
        if (applyNo3 != null) {
            jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOICE_CLASSES, BILL_STATUS) VALUES (?, '2', '00')", applyNo3);
        }
    }

    /**
     * Reads one string column for one key. queryForObject throws when no row matches, so a missing
     * row fails the test.
     */
    private String value(String sql, String key) {
        return jdbc.queryForObject(sql, String.class, key);
    }

    @Test
    void paperBlueAppliesAreAcceptedAndTheirReturnsAreBilling() {
        long n = System.nanoTime();
        // RA and RB can be pushed. RC has status "11" but no blue application. RD has an
        // application, but its status is "04".
        bill("RA" + n, "11", "BA" + n);
        bill("RB" + n, "11", "BB" + n);
        bill("RC" + n, "11", null);
        bill("RD" + n, "04", "BD" + n);

        InvoiceReturnPushTaxSystemReqBO req = new InvoiceReturnPushTaxSystemReqBO();
        req.setBillNos(Arrays.asList("RA" + n, "RB" + n));
        assertThat(service.process(req).getRespCode()).isEqualTo("0000");
        for (String x : Arrays.asList("A", "B")) {
            assertThat(value("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", "B" + x + n)).isEqualTo("01");
            assertThat(value("SELECT STATUS FROM INVOICE_RETURN WHERE BILL_NO = ?", "R" + x + n)).isEqualTo("12");
        }
        req.setBillNos(Collections.singletonList("RC" + n));
        // The refusal names the bill that lacks a blue application.
        assertThat(service.process(req).getRespDesc()).isEqualTo("退票申请RC" + n + "还没有生成蓝字开票申请单，不能推送税控");
        req.setBillNos(Collections.singletonList("RD" + n));
        assertThat(service.process(req).getRespDesc()).startsWith("状态必须是：");
        // The refused push of RD leaves its application at "00".
        assertThat(value("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", "BD" + n)).isEqualTo("00");
    }
}
