/*
 * Posts to the employee tab notification list over its REST path, using a tab mapped to statuses
 * 01 and 02. It checks which of a supplier's three notifications are returned, in what order, and
 * the invoices attached to each. It then removes the tab id and checks the required-field refusal.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 employee welfare notification list of a supplier by tab, with the invoices of each notification, over its Feign REST path. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class EmployeeNotificationListJobTest {

    /**
     * Group and version prefix, then the service interface's full name, then the method name.
     */
    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryEmployeeNotificationInfoListService/qryEmployeeTabNotificationList";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void suppliersNotificationsInTheTabsStatusesCarryTheirInvoices() {
        long n = System.nanoTime();
        // The tab's status codes are stored comma-separated: '01,02'.
        jdbc.update("INSERT INTO CONF_TAB_STATE (TAB_ID, STATUS_CODE, OBJ_TYPE) VALUES (?, '01,02', 1)", "E" + n);
        String sql = "INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, APPLY_DATE) VALUES (?, ?, ?, ?)";
        jdbc.update(sql, "EN" + n + "a", n, "01", "2024-01-01 10:00:00");
        jdbc.update(sql, "EN" + n + "b", n, "02", "2024-01-02 10:00:00");
        // Status 03 is outside the tab, so this notification must not be listed.
        jdbc.update(sql, "EN" + n + "c", n, "03", "2024-01-03 10:00:00");
        // Only notification a gets an invoice, with code C1.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO, INVOICE_CODE) VALUES (?, ?, 'C1')", "EN" + n + "a", "I" + n);
        Map<String, Object> req = new HashMap<>();
        req.put("tabId", "E" + n);
        req.put("isProfessionalOrgExt", "2");
        // supId n is the supplier whose three notifications were seeded.
        req.put("supId", n);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = rest.postForObject(PATH, req, Map.class);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        // b was applied a day after a and comes first, so rows are in descending apply date.
        assertThat(rows).extracting(r -> r.get("notificationNo")).containsExactly("EN" + n + "b", "EN" + n + "a");
        List<Map<String, Object>> invoices = (List<Map<String, Object>>) rows.get(1).get("invoiceList");
        assertThat(invoices).extracting(i -> i.get("invoiceNo")).containsExactly("I" + n);
        // An invoice with no electronic URL comes back with an empty string.
        assertThat(invoices.get(0).get("electronicInvoiceUrl")).isEqualTo("");

        req.remove("tabId");
        rsp = rest.postForObject(PATH, req, Map.class);
        // Without tabId the service answers 0001 and names TabId as required.
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(rsp.get("respDesc")).isEqualTo("开票通知列表服务入参[TabId]不能为空");
    }
}
