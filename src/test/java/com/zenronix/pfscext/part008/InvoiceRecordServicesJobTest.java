/*
 * Drives the purchase-invoice and invoice-line services over HTTP against a running server, and
 * checks their effect directly in the database through JdbcTemplate. Each test seeds its own rows
 * keyed by System.nanoTime(). The first test writes an invoice for a seeded order and item, then
 * reads it by notification number and by its three-part key, links it to the item, deletes it and
 * checks that it is gone. The second test writes two lines of one invoice, checks their stored
 * columns, finds one line by item and then deletes the lines through their invoice.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 deal QueryPayInvoiceService and QueryPayInvoiceDetailService through their REST paths: a notification's purchase invoices and their lines written, read, deleted. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceRecordServicesJobTest {

    /**
     * Each service path is this prefix, then the service name, a slash and the method name.
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.";
    /** 2024-03-01 00:00 UTC */
    private static final long DAY = 1709251200000L;

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts the body to the named method of the invoice service and returns the JSON reply as a
     * raw map, so tests read respCode, respDesc and payload keys by name.
     */
    private Map<String, Object> invoices(String method, Object body) {
        return rest.postForObject(BASE + "QueryPayInvoiceService/" + method, body, Map.class);
    }

    @Test
    void aNotificationsInvoiceIsStoredFoundOnItsItemAndDeleted() {
        // n makes every key unique to this run: the order and inspection ids, the item SEQ, and
        // the invoice code and number all come from it.
        long n = System.nanoTime();
        String no = "IR" + n;
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')", n, n, no);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, NOTIFICATION_NO, AMOUNT) VALUES (?, ?, ?, ?, 40)", n, n, n, no);
        // invoiceCode, invoiceNo and invoiceDate together form the key that the lookup and the
        // delete below send again.
        Map<String, Object> invoice = Map.of("notificationNo", no, "invoiceCode", "C" + n, "invoiceNo", "N" + n, "invoiceDate", DAY, "amt", 40);

        assertThat(invoices("batchInsert", Map.of("newIvDetails", List.of(invoice))).get("respCode")).isEqualTo("0000");

        List<Map<String, Object>> found = (List<Map<String, Object>>) invoices("selectByNotifyNo", Map.of("notificationNo", no)).get("payInvoiceInfoBOs");
        assertThat(found).extracting(i -> i.get("invoiceNo")).containsExactly("N" + n);
        // The invoice service is expected to set invoiceNo on the PAY_ITEM_INFO row with this SEQ,
        // and the test checks this by reading INVOICE_NO back with JDBC.
        assertThat(invoices("updateByPrimaryKeySelective", Map.of("payItemInfoBO", Map.of("seq", n, "invoiceNo", "N" + n))).get("respCode")).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT INVOICE_NO FROM PAY_ITEM_INFO WHERE SEQ = ?", String.class, n)).isEqualTo("N" + n);
        Map<String, Object> key = Map.of("invoiceCode", "C" + n, "invoiceNo", "N" + n, "invoiceDate", DAY);
        assertThat((Map<String, Object>) invoices("selectByPrimaryKey", Map.of("invoiceInfoVO", key)).get("payInvoiceInfoBO")).containsEntry("notificationNo", no);

        assertThat(invoices("deleteByPrimaryKey", Map.of("payInvoiceInfoBO", key)).get("respCode")).isEqualTo("0000");

        // After the delete, the same key lookup is expected to return no payInvoiceInfoBO entry
        // rather than an error.
        assertThat(invoices("selectByPrimaryKey", Map.of("invoiceInfoVO", key)).get("payInvoiceInfoBO")).isNull();
        // An empty body is expected to return the empty-input description.
        assertThat(invoices("selectByNotifyNo", Map.of()).get("respDesc")).isEqualTo("入参不能为空");
    }

    @Test
    void invoiceLinesAreStoredWithTheirSkuFoundByItemAndDeletedWithTheInvoice() {
        long n = System.nanoTime();
        String path = BASE + "QueryPayInvoiceDetailService/";
        Map<String, Object> line = Map.of("invoiceNo", "D" + n, "invoiceCode", "C" + n, "itemNo", 1, "inspectionId", n, "skuId", 77, "amount", 12, "itemName", "pen",
                "quantity", 3, "itemUnit", "box");
        Map<String, Object> line2 = Map.of("invoiceNo", "D" + n, "invoiceCode", "C" + n, "itemNo", 2, "inspectionId", n, "skuId", 78, "amount", 5, "itemName", "ink",
                "quantity", 5, "itemUnit", "pc", "extSkuId", "E78");

        assertThat(rest.postForObject(path + "insertByBatch", Map.of("newIvDetails", List.of(line, line2)), Map.class).get("respCode")).isEqualTo("0000");
        // The expected rows show the stored form. Quantity is cast to a whole number, so 3 reads
        // as 3. EXT_SKU_ID of the first line is 77, its skuId, because that line sent no extSkuId,
        // while the second line keeps E78.
        assertThat(jdbc.queryForList("SELECT CONCAT(ITEM_NO, '/', CAST(QUANTITY AS SIGNED), '/', ITEM_UNIT, '/', EXT_SKU_ID) FROM PAY_INVOICE_DETAIL WHERE INVOICE_NO = ? ORDER BY ITEM_NO", String.class, "D" + n))
                .containsExactly("1/3/box/77", "2/5/pc/E78");

        Map<String, Object> found = rest.postForObject(path + "selectBySomeConditions",
                Map.of("payItemInfo", Map.of("itemNo", 1, "inspectionId", n, "invoiceNoSet", List.of("D" + n))), Map.class);
        assertThat((Map<String, Object>) found.get("payInvoiceDetailBO")).containsEntry("itemName", "pen").containsEntry("itemUnit", "box");

        // The reply is not checked; the delete is judged only by the row count that follows.
        rest.postForObject(path + "deleteByInvoiceNo", Map.of("payInvoiceInfoBO", Map.of("invoiceNo", "D" + n, "invoiceCode", "C" + n)), Map.class);

        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM PAY_INVOICE_DETAIL WHERE INVOICE_NO = ?", Integer.class, "D" + n)).isZero();
    }
}
