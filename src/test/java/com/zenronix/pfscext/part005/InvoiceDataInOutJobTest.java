/*
 * Integration tests that run against the started application on its defined port and its database.
 * Each test first seeds one notification and one item row through JDBC, keyed by a
 * System.nanoTime() value so repeated runs never share rows. It then either fetches the export URL
 * over HTTP or calls the import service bean directly. The export test parses the returned
 * workbook bytes and searches the joined cell text. The import tests check the response code or
 * description, then read back the invoice, detail, item and notification tables. The seeding
 * helper must run first, since both paths look the notification up as "N" + id.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiProcessInvoiceDataInOutService;
import com.zenronix.pfscext.api.busi.bo.BusiProcessInvoiceInOutReqBO;
import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 BusiProcessInvoiceDataInOutServiceImpl: an area notification's items exported for invoicing (012/013 invoiceTemplateDlzq) and the filled-in invoices imported back. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceDataInOutJobTest {

    @Autowired private BusiProcessInvoiceDataInOutService service;
    /**
     * Relative URLs passed to this client resolve against the running server's defined port.
     */
    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds notification "N" + id with supplier 3, amount 113 and the given invoice status. It
     * also seeds one item whose SEQ, ORDER_ID and INSPECTION_ID all equal id and whose ITEM_NO is
     * id + 1. Amount 113 at tax rate 0.13 splits into 100 untaxed and 13 tax, since 100 × 1.13 =
     * 113.
     */
    private void notification(long id, String status) {
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SUPPLIER_NO, INVOICE_STATUS, AMT, INVOCE_TYPE) VALUES (?, ?, 3, ?, 113, 2)", "N" + id, id, status);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ITEM_NO, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_NAME, QUANTITY, AMOUNT, TAX_RATE, ITEM_STATUS)"
                + " VALUES (?, ?, ?, ?, ?, ?, 2, 113, 0.13, '01')", id, id + 1, id, id, "N" + id, "bolt" + id);
    }

    /**
     * Builds an import request for the notification seeded by notification(id, ...), holding one
     * invoice with one detail line. The identify value joins the seeded item's ITEM_NO and SEQ, so
     * id 500 gives "501-500". Amount is fixed at 113 and tax at 13. An untaxAmt of "100" therefore
     * sums to 113, while "99" sums to only 112.
     */
    private BusiProcessInvoiceInOutReqBO importReq(long id, String untaxAmt) {
        InvoiceDetailVO detail = new InvoiceDetailVO();
        detail.setItemName("bolt" + id);
        detail.setIdentify((id + 1) + "-" + id);
        detail.setInvoiceNo("I" + id);
        detail.setInvoiceCode("C1");
        detail.setAmount(new BigDecimal("113"));
        detail.setUntaxAmt(new BigDecimal(untaxAmt));
        detail.setTaxAmt(new BigDecimal("13"));
        detail.setPriceUntax(new BigDecimal("50"));
        detail.setTaxRate(new BigDecimal("0.13"));
        InvoiceInfoVO invoice = new InvoiceInfoVO();
        invoice.setNotificationNo("N" + id);
        invoice.setInvoiceCode("C1");
        invoice.setInvoiceNo("I" + id);
        // Fixed epoch-millisecond date, so the request does not depend on the clock.
        invoice.setInvoiceDate(new Date(1767225600000L));
        invoice.setInvoiceDetails(List.of(detail));
        BusiProcessInvoiceInOutVO data = new BusiProcessInvoiceInOutVO();
        data.setProcessType(2);
        data.setNotificationNo("N" + id);
        // Matches the SUPPLIER_NO that the helper seeds.
        data.setSupplierNo(3L);
        data.setInvoices(List.of(invoice));
        BusiProcessInvoiceInOutReqBO req = new BusiProcessInvoiceInOutReqBO();
        req.setCompanyId(id);
        req.setData(data);
        return req;
    }

    @Test
    void exportsTheItemsWithTheirUntaxedAmountsIntoAWorkbook() throws Exception {
        long id = System.nanoTime();
        notification(id, "01");

        // supNo=3 and companyId match the seeded rows, and the body is taken as raw bytes.
        byte[] xls = rest.getForObject("/fsc/export/invoiceTemplateDlzq?notificationNo=N" + id + "&supNo=3&companyId=" + id, byte[].class);

        StringBuilder cells = new StringBuilder();
        // WorkbookFactory detects the format from the bytes themselves, so this parse works for
        // both xls and xlsx output.
        try (Workbook wb = WorkbookFactory.create(new ByteArrayInputStream(xls))) {
            for (Sheet sheet : wb) {
                for (Row row : sheet) {
                    for (Cell cell : row) {
                        // Every cell of every sheet is joined with '|', so the assertion needs no
                        // knowledge of row or column positions.
                        cells.append(cell.toString()).append('|');
                    }
                }
            }
        }
        // These are substring matches on the joined text: the item name, the untaxed amount 100
        // (113 / 1.13) and the tax 13.
        assertThat(cells.toString()).contains("bolt" + id).contains("100").contains("13");
    }

    @Test
    void importsTheInvoicesMarksTheItemsAndTheNotificationInvoiced() {
        long id = System.nanoTime();
        notification(id, "01");

        // "0000" is the success code that these tests check for.
        assertThat(service.processInvoiceInOut(importReq(id, "100")).getRespCode()).isEqualTo("0000");

        Map<String, Object> invoice = jdbc.queryForMap("SELECT * FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", "N" + id);
        assertThat(invoice.get("INVOICE_NO")).isEqualTo("I" + id);
        // isEqualByComparingTo ignores BigDecimal scale, so a stored 100.00 still equals 100.
        assertThat((BigDecimal) invoice.get("NOT_TAX_AMT")).isEqualByComparingTo("100");
        // The detail row carries the item's INSPECTION_ID, which the helper set to id.
        assertThat(jdbc.queryForObject("SELECT INSPECTION_ID FROM PAY_INVOICE_DETAIL WHERE INVOICE_NO = ?", Long.class, "I" + id)).isEqualTo(id);
        // The item row is found by SEQ = id and is expected at status '02' with the invoice number
        // recorded on it.
        assertThat(jdbc.queryForMap("SELECT ITEM_STATUS, INVOICE_NO FROM PAY_ITEM_INFO WHERE SEQ = ?", id)).containsEntry("ITEM_STATUS", "02").containsEntry("INVOICE_NO", "I" + id);
        // The notification, seeded at '01', is expected at '02' after the import.
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, "N" + id)).isEqualTo("02");
    }

    @Test
    void refusesInvoicesWhoseAmountsDoNotAddUpOrAReceivedNotification() {
        long id = System.nanoTime();
        notification(id, "01");
        // Untaxed 99 plus tax 13 is 112 rather than 113, so the import is refused with the
        // amount-mismatch description.
        assertThat(service.processInvoiceInOut(importReq(id, "99")).getRespDesc()).isEqualTo("发票明细金额(不含税)、税额之和与价税合计不相等");
        // The refused import leaves no invoice row for the notification.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", Integer.class, "N" + id)).isZero();

        long received = System.nanoTime();
        // Seeded with status '03'; the import is refused even though its amounts add up.
        notification(received, "03");
        assertThat(service.processInvoiceInOut(importReq(received, "100")).getRespDesc()).isEqualTo("开票通知单号的发票已收票,不允许再处理");
    }
}
