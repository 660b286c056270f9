/*
 * Checks a supplier's notification list. Each test seeds several notifications of 50 that differ
 * in source, status, supplier and age, and records one invoice of 30 against one of them. The test
 * expects the open notifications of the supplier only, newest first, each with the amount still to
 * invoice. A request with no supId must be refused with a permission message.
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

/** 012 FscSupInvoiceQryController: a supplier's open invoice notifications with what is still to invoice. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscSupInvoiceQryControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Each notification is for 50, and its apply date lies daysAgo days before now, which sets the
     * order of the list.
     */
    private void notification(String no, long sup, String source, String status, int daysAgo) {
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, INVOICE_STATUS, AMT, APPLY_DATE)"
                + " VALUES (?, ?, ?, ?, 50, NOW() - INTERVAL ? DAY)", no, sup, source, status, daysAgo);
    }

    @Test
    void listsTheSuppliersOpenNotifications() {
        long sup = System.nanoTime();
        // A: source 1, status 01, 2 days old. B: source 5, status 02, 1 day old. C: source 2. D:
        // status 03. E: another supplier.
        notification("A" + sup, sup, "1", "01", 2);
        notification("B" + sup, sup, "5", "02", 1);
        notification("C" + sup, sup, "2", "01", 0);
        notification("D" + sup, sup, "1", "03", 0);
        notification("E" + sup, sup + 1, "1", "01", 0);
        // An invoice of 30 against B leaves 50 − 30 = 20 still to invoice.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO, AMT) VALUES (?, ?, 30)", "B" + sup, "I" + sup);

        Map<?, ?> rsp = rest.postForObject("/fsc/sup/qryNotificationList", Map.of("supId", sup, "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        // Only B and A are expected, newest first, so C's source, D's status and E's supplier each
        // keep a row out.
        assertThat(rows).extracting(r -> (Object) r.get("notificationNo")).containsExactly("B" + sup, "A" + sup);
        assertThat(new BigDecimal(rows.get(0).get("amtDifference").toString())).isEqualByComparingTo("20");
        // A has no invoice, so its whole 50 remains.
        assertThat(new BigDecimal(rows.get(1).get("amtDifference").toString())).isEqualByComparingTo("50");
    }

    @Test
    void onlySuppliersMayList() {
        // Without supId the caller is not treated as a supplier.
        Map<?, ?> rsp = rest.postForObject("/fsc/sup/qryNotificationList", Map.of("pageNo", 1, "pageSize", 10), Map.class);
        assertThat(rsp.get("respDesc")).isEqualTo("只有供应商用户才有操作权限");
    }
}
