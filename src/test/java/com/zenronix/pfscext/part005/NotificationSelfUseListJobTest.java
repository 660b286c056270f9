/*
 * Tests the self-use notification list endpoint over HTTP against a live database. The test seeds
 * rows with JdbcTemplate, posts a JSON body through TestRestTemplate and checks the reply map.
 * Seeded keys come from System.nanoTime(), so each run selects only its own rows even when the
 * database is shared.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 self-use notification list (014 /fsc/notification/QryNotificationListSelfUse): only self-purchased ones. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotificationSelfUseListJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Posts the body as JSON and reads the reply as an untyped Map, so callers fetch fields such
     * as rows and respDesc by key and cast them.
     */
    private Map<?, ?> list(Map<String, ?> body) {
        return rest.postForObject("/fsc/notification/QryNotificationListSelfUse", body, Map.class);
    }

    @Test
    void listsTheSelfUseNotificationsWithTheReceiptDate() {
        // n is both the supplier number and the suffix of the notification numbers, so the
        // supplierNo filter below matches only these two notifications.
        long n = System.nanoTime();
        // The two notifications share supplier, source and invoice status and differ only in
        // PURCHASE_SALE_TYPE ('1' here, '0' next). The single expected row therefore shows that
        // the list filters on that column.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, PURCHASE_SALE_TYPE, INVOICE_STATUS, APPLY_DATE) VALUES (?, ?, '2', '1', '03', NOW())", "S" + n, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, PURCHASE_SALE_TYPE, INVOICE_STATUS, APPLY_DATE) VALUES (?, ?, '2', '0', '03', NOW())", "M" + n, n);
        // Only the S notification gets an entry with a fixed entry date, and the test expects that
        // entry to surface as signDate.
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, NOTIFICATION_NO, PURCHASE_ID, ENTRY_DATE) VALUES (?, ?, ?, '2026-03-04 10:00:00')", "E" + n, "S" + n, n);

        Map<?, ?> rsp = list(Map.of("companyId", 9, "source", "2", "supplierNo", n, "pageNo", 1, "pageSize", 10));

        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        assertThat(rows).singleElement().satisfies(r -> {
            assertThat(r.get("notificationNo")).isEqualTo("S" + n);
            assertThat(r.get("notifInvoiceStatusStr")).isEqualTo("已收票");
            assertThat(r.get("purchaseSaleTypeStr")).isEqualTo("自采自用");
            assertThat(r.get("signDate")).isNotNull();
        });
        // A missing source and a missing companyId are each reported by field name in respDesc.
        assertThat(list(Map.of("companyId", 9)).get("respDesc")).isEqualTo("查询开票通知列表业务服务-来源[source]不能为空");
        assertThat(list(Map.of("source", "2")).get("respDesc")).isEqualTo("查询开票通知列表业务服务-Session专业公司[companyId]不能为空");
    }
}
