/*
 * Audits cancel applies through the REST path of CancelApplyInfoService and checks the resulting
 * states directly in the database. The notification helper seeds a notification at invoice status
 * 06, with one pending cancel apply and one order at 01. The audit helper posts a decision as user
 * 5, named auditor, for the cancel apply built from the same n. Status 2 rejects: the notification
 * returns to 01 and the order stays at 01. Status 1 passes: the notification moves to 99 and the
 * order to 00.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 audit of a notification's cancel apply through its REST path: a rejection keeps the notification, a pass releases its orders. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CancelApplyAuditJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.notify.CancelApplyInfoService/auditCancelApply";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Rows are keyed by n: notification TZn, cancel apply QXn pointing at it, and an order whose
     * ORDER_ID and INSPECTION_ID are both n.
     */
    private String notification(long n) {
        String no = "TZ" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, SUPPLIER_NO) VALUES (?, '06', ?)", no, n);
        jdbc.update("INSERT INTO CANCEL_APPLY_INFO (QX_APPLY_NO, APPLY_NO, QX_APPLY_TYPE, QX_APPLY_STATUS, QX_APPLY_DATE) VALUES (?, ?, '1', '0', NOW())", "QX" + n, no);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')", n, n, no);
        return no;
    }

    /**
     * Only the cancel apply number is sent, so the service has to reach the notification through
     * the cancel apply row.
     */
    private Map<String, Object> audit(long n, String status) {
        Map<String, Object> req = new HashMap<>();
        req.put("qxApplyNo", "QX" + n);
        req.put("userId", 5);
        req.put("name", "auditor");
        req.put("qxApplyStatus", status);
        return rest.postForObject(PATH, req, Map.class);
    }

    @Test
    void rejectedCancelPutsTheNotificationBackToInvoicing() {
        long n = System.nanoTime();
        String no = notification(n);
        // A second notification and cancel apply are audited as well, so the audit columns can be
        // checked on two rows.
        notification(n + 1);
        assertThat(audit(n, "2").get("respDesc")).isEqualTo("审核记录已更新！");
        assertThat(audit(n + 1, "2").get("respDesc")).isEqualTo("审核记录已更新！");
        assertThat(jdbc.queryForObject("SELECT QX_APPLY_STATUS FROM CANCEL_APPLY_INFO WHERE QX_APPLY_NO = ?", String.class, "QX" + n)).isEqualTo("2");
        // the audit is kept on each cancel apply
        assertThat(jdbc.queryForList("SELECT AUDIT_ID, AUDIT_NAME, AUDIT_DATE FROM CANCEL_APPLY_INFO WHERE QX_APPLY_NO IN (?, ?)", "QX" + n, "QX" + (n + 1)))
                .hasSize(2).allSatisfy(r -> assertThat(r).containsEntry("AUDIT_ID", 5L).containsEntry("AUDIT_NAME", "auditor").doesNotContainEntry("AUDIT_DATE", null));
        // After the rejection, only the first notification's status and order are checked.
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("01");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, n)).isEqualTo("01");
    }

    @Test
    void passedCancelReleasesTheOrdersOfTheNotification() {
        long n = System.nanoTime();
        String no = notification(n);
        assertThat(audit(n, "1").get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("99");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", String.class, n)).isEqualTo("00");
        // n+1 was never seeded in this test, so the pass is refused with a message quoting QX
        // followed by n+1.
        assertThat(audit(n + 1, "1").get("respDesc")).isEqualTo("该取消开票申请记录不存在！申请单号：QX" + (n + 1));
    }
}
