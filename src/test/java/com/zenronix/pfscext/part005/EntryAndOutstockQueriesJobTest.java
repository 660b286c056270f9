/*
 * Calls three HTTP query endpoints through TestRestTemplate against the running server and reads
 * the JSON replies as untyped maps. Each test inserts its own rows under numbers built from a
 * nanosecond reading: an entry with two receipts, an entry summary linked through a notification
 * number to a purchase order, and an outstock summary linked through an apply number to a billing
 * application, a sale order and two invoices. The checks cover the fields joined in from the
 * linked tables and the message returned when a required field is missing.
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

/** 005 entry detail, entry summary list and outstock-summary invoice list behind 012 FscEntryOutStockController and FscOutstockController. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class EntryAndOutstockQueriesJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void showsAnEntryWithItsReceipts() {
        String entryNo = "EN" + System.nanoTime();
        // The entry's amounts are 100 net plus 13 tax, making the 113 the reply exposes as
        // totalAmt.
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, NOTIFICATION_NO, NOT_TAX_AMT, TAX, AMT, ENTRY_DATE) VALUES (?, 'N1', 100, 13, 113, NOW())", entryNo);
        // Two receipts of 60 and 53 add up to the entry's 113 and give recordsTotal 2 on one page
        // of 10.
        jdbc.update("INSERT INTO RECEIPT_INFO (ENTRY_NO, ORDER_NO, QUANTITY, AMOUNT, ENTRY_DATE) VALUES (?, 1, 2, 60, NOW()), (?, 2, 1, 53, NOW())", entryNo, entryNo);

        Map<?, ?> rsp = rest.postForObject("/fsc/entry/QueryEntryInfoDetail", Map.of("entryNo", entryNo, "pageNo", 1, "pageSize", 10), Map.class);

        assertThat(rsp.get("notificationNo")).isEqualTo("N1");
        assertThat(((Number) rsp.get("totalAmt")).intValue()).isEqualTo(113);
        // A small JSON number is read into the map as an Integer, so it is compared with the int
        // 2.
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> ((Number) r.get("amount")).intValue()).containsExactlyInAnyOrder(60, 53);
        // An empty entry number returns the required-field message in respDesc.
        assertThat(rest.postForObject("/fsc/entry/QueryEntryInfoDetail", Map.of("entryNo", ""), Map.class).get("respDesc")).isEqualTo("入库单号不能为空");
    }

    @Test
    void listsEntrySummariesWithTheOrdersOfTheirNotifications() {
        long id = System.nanoTime();
        String applyNo = "AP" + id;
        // Source 4 is the value whose description the reply must give as sourceDescr.
        jdbc.update("INSERT INTO ENTRY_TOTAL_INFO (APPLY_NO, SOURCE, AMT, PURCHASE_ID, DOCUMENTATION_DATE) VALUES (?, '4', 113, 3, NOW())", applyNo);
        // The entry ties the summary to notification N+id, and the purchase line below carries the
        // same notification number; that chain is how the summary reaches the purchase order code
        // and name.
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, SOURCE, NOTIFICATION_NO) VALUES (?, ?, '4', ?)", "EN" + id, applyNo, "N" + id);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, PURCHASE_ORDER_NAME) VALUES (?, ?, ?, 'steel')", id, id, "PO" + id);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO) VALUES (?, ?, ?, ?)", id, id, id, "N" + id);

        Map<?, ?> rsp = rest.postForObject("/fsc/entry/QueryEntryTotalInfoList", Map.of("applyNo", applyNo, "source", "4", "pageNo", 1, "pageSize", 10), Map.class);

        Map<?, ?> row = ((List<Map<?, ?>>) rsp.get("rows")).get(0);
        assertThat(row.get("sourceDescr")).isEqualTo("询比价");
        // Purchase order codes come back as a list of objects, while names come back as a plain
        // list of strings.
        assertThat((List<Map<?, ?>>) row.get("purchaseOrderCodeList")).extracting(o -> (Object) o.get("purchaseOrderCode")).containsExactly("PO" + id);
        assertThat((List<Object>) row.get("purchaseOrderNameList")).containsExactly("steel");
        // Leaving out source is refused with its own message.
        assertThat(rest.postForObject("/fsc/entry/QueryEntryTotalInfoList", Map.of("applyNo", applyNo), Map.class).get("respDesc")).isEqualTo("来源不能为空");
    }

    @Test
    void listsTheInvoicesOfAnOutstockSummarysApplies() {
        long id = System.nanoTime();
        String totalNo = "OT" + id;
        String applyNo = "AP" + id;
        // The summary is stored under ORG_ID id, which the request sends as companyId.
        jdbc.update("INSERT INTO OUTSTOCK_TOTAL (TOTAL_NO, ORG_ID, UNTAX_AMT, TAX_AMT, SOURCE, CREATE_DATE) VALUES (?, ?, 100, 13, '1', NOW())", totalNo, id);
        jdbc.update("INSERT INTO OUTSTOCK_INFO (OUTSTOCK_NO, TOTAL_NO, APPLY_NO, SOURCE) VALUES (?, ?, ?, '1')", "O" + id, totalNo, applyNo);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, SOURCE, INVOICE_TYPE) VALUES (?, '1', 1)", applyNo);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, SUPPLIER_NAME, SALE_ORDER_CODE) VALUES (?, ?, ?, 'sup', 'SO1')", id, id, applyNo);
        // Two invoices under the same apply number become two rows, each carrying the summary
        // number and the supplier name of the sale order.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO, AMT, UNTAX_AMT, TAX_AMT) VALUES (?, 'I1', 113, 100, 13), (?, 'I2', 56.5, 50, 6.5)", applyNo, applyNo);

        Map<?, ?> rsp = rest.postForObject("/fsc/outstock/QueryOutstockOrder", Map.of("totalNo", totalNo, "source", "1", "companyId", id), Map.class);

        // This endpoint wraps its result in code and data, unlike the entry endpoints, which put
        // their fields at the top level.
        assertThat(rsp.get("code")).isEqualTo("0");
        Map<?, ?> data = (Map<?, ?>) rsp.get("data");
        assertThat(data.get("recordsTotal")).isEqualTo(2);
        List<Map<?, ?>> rows = (List<Map<?, ?>>) data.get("rows");
        assertThat(rows).extracting(r -> (Object) r.get("invoiceNo")).containsExactlyInAnyOrder("I1", "I2");
        assertThat(rows).allSatisfy(r -> {
            assertThat(r.get("totalNo")).isEqualTo(totalNo);
            assertThat(r.get("supplierName")).isEqualTo("sup");
        });
    }
}
