/*
 * Seeds a tab definition and three notifications of one supplier, then posts a tab list request
 * over HTTP and checks which notification numbers come back and in what order.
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

/** 008 notification list of a supplier by tab over its Feign REST path: the ticket user asked for keeps to that user's notifications. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SupNotificationListJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQrySupNotificationInfoListService/qryTabNotificationList";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void theTicketUsersNotificationsOfTheSupplier() {
        long n = System.nanoTime();
        // The tab row links the new tab id to status code 01, which is the same invoice status
        // given to every notification inserted below.
        jdbc.update("INSERT INTO CONF_TAB_STATE (TAB_ID, STATUS_CODE, OBJ_TYPE) VALUES (?, '01', 1)", "S" + n);
        String sql = "INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, USER_ID, INVOICE_STATUS, APPLY_DATE) VALUES (?, ?, ?, '01', ?)";
        // The notifications belong to users 7, 8 and 7 on successive days. Asking for ticket user
        // 7 should leave out b and return c before a, the later apply date first.
        jdbc.update(sql, "SN" + n + "a", n, 7, "2024-01-01 10:00:00");
        jdbc.update(sql, "SN" + n + "b", n, 8, "2024-01-02 10:00:00");
        jdbc.update(sql, "SN" + n + "c", n, 7, "2024-01-03 10:00:00");
        Map<String, Object> req = new HashMap<>();
        req.put("tabId", "S" + n);
        req.put("isProfessionalOrgExt", "2");
        req.put("supId", n);
        req.put("ticketUserId", 7);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        // Paging starts at page 1 with room for 10 rows, so all matches fit on one page.
        Map<String, Object> rsp = rest.postForObject(PATH, req, Map.class);
        assertThat((List<Map<String, Object>>) rsp.get("rows")).extracting(r -> r.get("notificationNo")).containsExactly("SN" + n + "c", "SN" + n + "a");
    }
}
