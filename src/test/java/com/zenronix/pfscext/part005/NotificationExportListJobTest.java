/*
 * Exports invoice notices through BusiExportBillNotificationInfoService.qryNotifyList, which
 * returns a plain list of rows. The test inserts notices of one supplier and an entry record for
 * one of them. It then checks which notices are kept, their order, and that a sign date appears
 * only on the notice that has an entry. Because the answer is a bare list, a refused request
 * surfaces as an exception.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiExportBillNotificationInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportBillNotificationInfoVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/** 005 export of invoice notices: all matching notices newest first, with the sign date of the received ones. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotificationExportListJobTest {

    @Autowired private BusiExportBillNotificationInfoService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void exportsTheSuppliersNoticesNewestFirstWithTheSignDateOfReceivedOnes() {
        long n = System.nanoTime();
        // NA is source '1' with status '03', mail text and an earlier apply date. NB is source '1'
        // with a later date. NC is source '2'.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, INVOICE_STATUS, AMT, MAIL_DESC, APPLY_DATE) VALUES (?, ?, '1', '03', 120, 'SF9', '2026-01-02')", "NA" + n, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, INVOICE_STATUS, AMT, APPLY_DATE) VALUES (?, ?, '1', '01', 80, '2026-01-03')", "NB" + n, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, SOURCE, INVOICE_STATUS, AMT, APPLY_DATE) VALUES (?, ?, '2', '01', 80, '2026-01-04')", "NC" + n, n);
        // Only NA has an entry record, and that record supplies its sign date.
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, NOTIFICATION_NO, PURCHASE_ID, ENTRY_DATE) VALUES (?, ?, ?, '2026-01-05 08:00:00')", "E" + n, "NA" + n, n);

        BusiQryNotificationListReqBO req = new BusiQryNotificationListReqBO();
        req.setCompanyId(1L);
        req.setSource("1");
        req.setSupplierNo(n);
        List<BusiExportBillNotificationInfoVO> rows = service.qryNotifyList(req);
        // NC is dropped by the source filter, and NB comes first because its apply date is later.
        assertThat(rows).extracting("notificationNo").containsExactly("NB" + n, "NA" + n);
        assertThat(rows.get(0).getSignDate()).isNull();
        assertThat(rows.get(1).getSignDate()).isNotNull();
        assertThat(rows.get(1).getMailDesc()).isEqualTo("SF9");
        assertThat(rows.get(1).getAmt()).isEqualByComparingTo("120");

        // a list answer cannot carry respCode: the refusal leaves as an exception
        req.setSource(null);
        // The list answer cannot carry a respCode, so any RuntimeException counts as the refusal.
        assertThatThrownBy(() -> service.qryNotifyList(req)).isInstanceOf(RuntimeException.class);
    }
}
