/*
 * Calls the invoice upload service bean in-process against seeded notice and goods-line rows. The
 * processType field picks the mode: 1 returns the notice and its lines as one export, and 2
 * imports invoices onto the lines. The tests check supplier matching on export, the derived
 * amounts of an exported line, that an import stamps each goods line and the notice, and that a
 * refused re-import leaves the earlier invoices in place. Rows are keyed by System.nanoTime(), so
 * runs do not share data.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.vo.BusiProcessInvoiceInOutVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.api.deal.FscInvoiceUploadService;
import com.zenronix.pfscext.api.deal.bo.FscInvoiceUploadReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 FscInvoiceUploadService: the invoice export of a notice, found by its number, for its own supplier only. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceUploadJobTest {

    @Autowired
    private FscInvoiceUploadService fscInvoiceUploadService;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Builds an export request (processType 1) for one notice and supplier, with the file name and
     * address set. The import tests reuse it and switch processType to 2.
     */
    private FscInvoiceUploadReqBO req(String notificationNo, long supplierNo) {
        BusiProcessInvoiceInOutVO data = new BusiProcessInvoiceInOutVO();
        data.setProcessType(1);
        data.setNotificationNo(notificationNo);
        data.setSupplierNo(supplierNo);
        FscInvoiceUploadReqBO reqBO = new FscInvoiceUploadReqBO();
        reqBO.setData(data);
        reqBO.setElectronicInvoiceName("invoice.pdf");
        reqBO.setElectronicInvoiceUrl("local/invoice.pdf");
        return reqBO;
    }

    @Test
    void exportsTheNoticeOfItsSupplierAndRefusesAnotherSupplier() {
        long n = System.nanoTime();
        String notificationNo = "TN" + n;
        // The notice belongs to supplier n with invoice status 01. The asserts call it as supplier
        // n, then as supplier n + 1, then with a number that has no row.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, ?, '01')", notificationNo, n);
        assertThat(fscInvoiceUploadService.dealUpload(req(notificationNo, n)).getRespCode()).isEqualTo("0000");
        // A notice that exists under another supplier is expected to return a description ending
        // in three exclamation marks, while the unknown number expects none, so the assertions
        // tell the two refusals apart.
        assertThat(fscInvoiceUploadService.dealUpload(req(notificationNo, n + 1)).getRespDesc()).isEqualTo("开票通知单" + notificationNo + "不存在!!!");
        assertThat(fscInvoiceUploadService.dealUpload(req("TN-" + n + "-9", n)).getRespDesc()).isEqualTo("开票通知单TN-" + n + "-9不存在");
    }

    @Test
    void exportAnswersTheNoticeAndItsGoodsLinesAsOneInvoice() {
        long n = System.nanoTime();
        String notificationNo = "TE" + n;
        // The notice has AMT 113 and type 1. The bank account is stored with a space, which the
        // export is expected to drop.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, AMT, INVOCE_TYPE, BANK_ACC_NO) VALUES (?, ?, '01', 113, 1, '6222 0001')", notificationNo, n);
        // SEQ, ITEM_NO and INSPECTION_ID are all n, and the line's identify is expected as n-n.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, NOTIFICATION_NO, ITEM_NO, INSPECTION_ID, ITEM_NAME, QUANTITY, AMOUNT, TAX_RATE, ITEM_STATUS) VALUES (?, ?, ?, ?, 'Bolt', 4, 113, 0.13, '01')",
                n, notificationNo, n, n);
        BusiProcessInvoiceInOutVO data = fscInvoiceUploadService.dealUpload(req(notificationNo, n)).getData();
        assertThat(data.getNotification().getNotificationNo()).isEqualTo(notificationNo);
        assertThat(data.getNotification().getInvoiceTypeDescr()).isEqualTo("增值税普通发票");
        assertThat(data.getNotification().getBankAccNo()).isEqualTo("62220001");
        InvoiceDetailVO line = data.getInvoices().get(0).getInvoiceDetails().get(0);
        assertThat(line.getIdentify()).isEqualTo(n + "-" + n);
        assertThat(line.getItemName()).isEqualTo("Bolt");
        // Worked example: an amount of 113 at tax rate 0.13 splits into 100 untaxed and 13 tax,
        // and 100 over a quantity of 4 gives the unit price 25.
        assertThat(line.getUntaxAmt()).isEqualByComparingTo("100.00");
        assertThat(line.getTaxAmt()).isEqualByComparingTo("13.00");
        assertThat(line.getPriceUntax()).isEqualByComparingTo("25");
    }

    @Test
    void importOfTwoInvoicesMarksEachGoodsLineWithItsInvoice() {
        long n = System.nanoTime();
        String notificationNo = "TI" + n;
        // The notice total of 339 equals the sum of the two goods lines below, 113 and 226.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, AMT, INVOCE_TYPE) VALUES (?, ?, '01', 339, 2)", notificationNo, n);
        FscInvoiceUploadReqBO reqBO = req(notificationNo, n);
        reqBO.getData().setProcessType(2);
        reqBO.getData().setInvoices(new ArrayList<>());
        // For i = 0 the line is SEQ n with amount 113, split 100 + 13. For i = 1 it is SEQ n + 1
        // with 226, split 200 + 26. Each line gets its own invoice IV n + i under the shared code
        // IC n.
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, NOTIFICATION_NO, ITEM_NO, INSPECTION_ID, AMOUNT, ITEM_STATUS) VALUES (?, ?, ?, ?, ?, '01')",
                    n + i, notificationNo, n + i, n, 113 * (i + 1));
            InvoiceDetailVO d = new InvoiceDetailVO();
            // identify carries n + i twice, matching the SEQ and ITEM_NO of the row inserted
            // above.
            d.setIdentify((n + i) + "-" + (n + i));
            d.setInvoiceNo("IV" + (n + i));
            d.setInvoiceCode("IC" + n);
            d.setAmount(new BigDecimal(113 * (i + 1)));
            d.setUntaxAmt(new BigDecimal(100 * (i + 1)));
            d.setTaxAmt(new BigDecimal(13 * (i + 1)));
            d.setPriceUntax(new BigDecimal(100));
            d.setTaxRate(new BigDecimal("0.13"));
            InvoiceInfoVO iv = new InvoiceInfoVO();
            iv.setInvoiceNo("IV" + (n + i));
            iv.setInvoiceCode("IC" + n);
            iv.setInvoiceDetails(Collections.singletonList(d));
            reqBO.getData().getInvoices().add(iv);
        }
        assertThat(fscInvoiceUploadService.dealUpload(reqBO).getRespCode()).isEqualTo("0000");
        // After a successful import the notice moves from 01 to 02, and each goods line also moves
        // to 02 with its own invoice number and the shared code.
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, notificationNo)).isEqualTo("02");
        for (int i = 0; i < 2; i++) {
            Map<String, Object> line = jdbc.queryForMap("SELECT INVOICE_NO, INVOICE_CODE, ITEM_STATUS FROM PAY_ITEM_INFO WHERE SEQ = ?", n + i);
            assertThat(line).containsEntry("INVOICE_NO", "IV" + (n + i)).containsEntry("INVOICE_CODE", "IC" + n).containsEntry("ITEM_STATUS", "02");
        }
    }

    /**
     * Builds a one-invoice import for the goods line whose ids are all n. The split uses integer
     * division: 113 gives 113 / 113 * 100 = 100 untaxed and 13 tax, and 226 gives 200 and 26. The
     * invoices list is a fresh ArrayList, so the request holds a mutable list.
     */
    private FscInvoiceUploadReqBO importOf(String notificationNo, long n, String invoiceNo, int amount) {
        FscInvoiceUploadReqBO reqBO = req(notificationNo, n);
        reqBO.getData().setProcessType(2);
        InvoiceDetailVO d = new InvoiceDetailVO();
        d.setIdentify(n + "-" + n);
        d.setInvoiceNo(invoiceNo);
        d.setInvoiceCode("IC" + n);
        d.setAmount(new BigDecimal(amount));
        d.setUntaxAmt(new BigDecimal(amount / 113 * 100));
        d.setTaxAmt(new BigDecimal(amount / 113 * 13));
        d.setPriceUntax(new BigDecimal(100));
        d.setTaxRate(new BigDecimal("0.13"));
        InvoiceInfoVO iv = new InvoiceInfoVO();
        iv.setNotificationNo(notificationNo);
        iv.setInvoiceNo(invoiceNo);
        iv.setInvoiceCode("IC" + n);
        iv.setInvoiceDetails(Collections.singletonList(d));
        reqBO.getData().setInvoices(new ArrayList<>(Collections.singletonList(iv)));
        return reqBO;
    }

    @Test
    void aReimportThatFailsItsChecksKeepsTheInvoicesImportedBefore() {
        long n = System.nanoTime();
        String notificationNo = "TK" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, AMT, INVOCE_TYPE) VALUES (?, ?, '01', 113, 2)", notificationNo, n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, NOTIFICATION_NO, ITEM_NO, INSPECTION_ID, AMOUNT, ITEM_STATUS) VALUES (?, ?, ?, ?, 113, '01')", n, notificationNo, n, n);
        assertThat(fscInvoiceUploadService.dealUpload(importOf(notificationNo, n, "IA" + n, 113)).getRespCode()).isEqualTo("0000");
        // The first import writes exactly one invoice row for the notice, IA n.
        assertThat(jdbc.queryForList("SELECT INVOICE_NO FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", String.class, notificationNo)).containsExactly("IA" + n);

        // the goods line is of 113: an invoice of 226 for it is refused
        assertThat(fscInvoiceUploadService.dealUpload(importOf(notificationNo, n, "IB" + n, 226)).getRespCode()).isNotEqualTo("0000");
        // After the refusal, IA n is still the only row in PAY_INVOICE_INFO, and the detail table
        // holds no row for IB n.
        assertThat(jdbc.queryForList("SELECT INVOICE_NO FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ?", String.class, notificationNo)).containsExactly("IA" + n);
        assertThat(jdbc.queryForList("SELECT INVOICE_NO FROM PAY_INVOICE_DETAIL WHERE INVOICE_NO IN (?, ?)", String.class, "IA" + n, "IB" + n)).containsExactly("IA" + n);
    }
}
