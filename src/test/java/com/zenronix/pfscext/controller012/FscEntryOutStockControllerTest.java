/*
 * Tests the entry-note list and the invoice query of a material summary. Rows go straight into
 * ENTRY_INFO with ages counted in days, so the expected order is fixed. A company ID unique to the
 * run keeps other data out of the results. The list must return only the company's notes of the
 * requested source, newest first. It can be narrowed further by a comma-separated list of
 * notification numbers or by a supplier. The invoice query reaches invoices through the entries
 * that carry the summary's apply number and through their notification.
 */
package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscEntryOutStockController: the company's entry (stock-in) notes of one source, newest first; the invoices of a material total. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscEntryOutStockControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Inserts one entry note dated daysAgo days before the database's current time, so a larger
     * value sorts later in a newest-first list.
     */
    private void entry(String no, long company, String source, String status, int daysAgo) {
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, OPR_COMPANY_ID, SOURCE, STATUS, ENTRY_DATE) VALUES (?, ?, ?, ?, NOW() - INTERVAL ? DAY)",
                no, company, source, status, daysAgo);
    }

    @Test
    void listsTheCompanysEntriesOfTheSource() {
        long company = System.nanoTime();
        // Of the four rows only A and B match both the company and source '2': C has source '1',
        // and D belongs to company + 1.
        entry("A" + company, company, "2", "01", 2);
        entry("B" + company, company, "2", "02", 1);
        entry("C" + company, company, "1", "01", 0);
        entry("D" + company, company + 1, "2", "01", 0);

        Map<?, ?> rsp = rest.postForObject("/fsc/entry/QueryEntryInfoList",
                Map.of("source", "2", "companyId", company, "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rsp.get("rows");
        // B is one day old and A two days old, so newest first gives B then A.
        assertThat(rows).extracting(r -> (Object) r.get("entryNo")).containsExactly("B" + company, "A" + company);
        // The labels follow the stored status codes: '02' for B and '01' for A.
        assertThat(rows).extracting(r -> (Object) r.get("statusDesc")).containsExactly("已汇总", "未汇总");
    }

    @Test
    void entriesOfTheGivenNotificationsOrSupplier() {
        long company = System.nanoTime();
        // Three notes of one company and source, each with its own notification number. A and C
        // belong to supplier 7 and B to supplier 8; ages of 2, 1 and 0 days fix their order.
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, OPR_COMPANY_ID, SOURCE, STATUS, NOTIFICATION_NO, PURCHASE_ID, ENTRY_DATE) VALUES"
                + " (?, ?, '2', '01', ?, 7, NOW() - INTERVAL 2 DAY), (?, ?, '2', '01', ?, 8, NOW() - INTERVAL 1 DAY), (?, ?, '2', '01', ?, 7, NOW())",
                "A" + company, company, "NA" + company, "B" + company, company, "NB" + company, "C" + company, company, "NC" + company);
        // The request is copied into a HashMap because Map.of is immutable and the test later
        // swaps one filter for another.
        Map<String, Object> req = new java.util.HashMap<>(Map.of("source", "2", "companyId", company, "pageNo", 1, "pageSize", 10,
                "notificationNo", "NA" + company + ",NB" + company));
        List<Map<?, ?>> rows = (List<Map<?, ?>>) rest.postForObject("/fsc/entry/QueryEntryInfoList", req, Map.class).get("rows");
        assertThat(rows).extracting(r -> (Object) r.get("entryNo")).containsExactly("B" + company, "A" + company);
        // The notification filter is dropped before purchaseId is added, so the second call
        // filters by supplier alone and returns C then A, newest first.
        req.remove("notificationNo");
        req.put("purchaseId", 7);
        rows = (List<Map<?, ?>>) rest.postForObject("/fsc/entry/QueryEntryInfoList", req, Map.class).get("rows");
        assertThat(rows).extracting(r -> (Object) r.get("entryNo")).containsExactly("C" + company, "A" + company);
    }

    /**
     * APPLY_NO ties each entry to the summary, and NOTIFICATION_NO leads from it to the
     * notification and that notification's invoices.
     */
    private void entryOfTotal(String entryNo, String applyNo, String notificationNo) {
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, NOTIFICATION_NO, SOURCE, PURCHASE_ID, ENTRY_DATE) VALUES (?, ?, ?, '1', 9, NOW())",
                entryNo, applyNo, notificationNo);
    }

    @Test
    void totalsInvoicesTakeTheNotificationsTitleWhenTheyHaveNoName() {
        long id = System.nanoTime();
        String applyNo = "A" + id;
        entryOfTotal("E" + id, applyNo, "N" + id);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOCE_NAME) VALUES (?, 'Title')", "N" + id);
        // The two invoices of the notification differ only in NAME: one has its own value, the
        // other has NULL.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, NOTIFICATION_NO, INVOICE_TYPE, NAME) VALUES (?, ?, '1', 'Own'), (?, ?, '1', NULL)",
                "I" + id, "N" + id, "J" + id, "N" + id);
        Map<?, ?> rsp = rest.postForObject("/fsc/entry/QueryEntryInvoice", Map.of("applyNo", applyNo, "pageNo", 1, "pageSize", 10), Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0000");
        // The invoice without a name reports the notification's INVOCE_NAME instead, so the names
        // read Own then Title.
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("name")).containsExactly("Own", "Title");
        // Without applyNo the query is refused with the message that the summary number is
        // required.
        assertThat(rest.postForObject("/fsc/entry/QueryEntryInvoice", Map.of("pageNo", 1, "pageSize", 10), Map.class).get("respDesc")).isEqualTo("汇总编号不能为空");
    }
}
