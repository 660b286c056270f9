/*
 * Seeds three invoicing notifications, two for the unit being queried and one for another unit,
 * then lists the unit's notifications over HTTP. It also asserts that the same request without
 * "source" is rejected with the service's validation message.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscDataExportRestController: the unit's invoicing notifications, newest number first. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscDataExportRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void listsTheUnitsNotifications() {
        long n = System.nanoTime();
        for (long i = 0; i < 3; i++) {
            // Rows EN(n) and EN(n+1) get OPER_NO n, and EN(n+2) gets n+1. Querying with companyId
            // n must therefore return EN(n+1) then EN(n), and leave EN(n+2) out.
            jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, USER_ID, INVOICE_STATUS, SOURCE, AMT, APPLY_DATE, INVOCE_NAME)"
                    + " VALUES (?, ?, 5, '01', '1', 1, NOW(), 'T')", "EN" + (n + i), i < 2 ? n : n + 1);
        }
        Map<String, Object> req = new HashMap<>();
        req.put("companyId", n);
        req.put("source", "1");
        req.put("isProfessionalOrgExt", "1");
        req.put("pageNo", 1);
        req.put("pageSize", 10);

        Map<?, ?> rsp = rest.postForObject("/fsc/users/signup/QryNotificationList", req, Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("notificationNo")).containsExactly("EN" + (n + 1), "EN" + n);

        // Dropping only "source" from an otherwise valid request isolates the required-field
        // check.
        req.remove("source");
        assertThat(rest.postForObject("/fsc/users/signup/QryNotificationList", req, Map.class).get("respDesc"))
                .isEqualTo("查询开票通知列表业务服务-来源[source]不能为空");
    }
}
