/*
 * Lists invoices tied to summaries. Purchase invoices of a stock entry are found through its apply
 * number and notification number. Sales invoices of a stock-out summary are found through its
 * total number and apply number. A platform-fee invoice apply is listed together with its
 * invoices. Each test inserts its own linking rows, then asserts order, amounts and the invoice
 * type names mapped from the type codes. In these rows code 1 maps to the ordinary VAT invoice
 * name and code 2 to the special VAT invoice name.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.BusiQueryEntryInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceXbjRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.BusiQueryOutInvoiceService;
import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.OutInvoiceInfoRepBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 invoices of a stock entry summary and of a stock-out summary, in the default order of their numbers. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceListsJobTest {

    @Autowired
    private BusiQueryEntryInvoiceService entryInvoiceService;
    @Autowired
    private BusiQueryOutInvoiceService outInvoiceService;
    @Autowired
    private BusiQueryDetailBillApplyInfoXbjService xbjService;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void entryInvoicesOfASummaryAreListedWithTheirTypeNames() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO ENTRY_INFO (ENTRY_NO, APPLY_NO, NOTIFICATION_NO) VALUES (?, ?, ?)", "E" + n, "A" + n, "N" + n);
        // The entry row links apply A to notification N, and both invoices hang off N, so a query
        // by A reaches them only through that link.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, NOTIFICATION_NO, INVOICE_TYPE, NAME, INVOICE_CODE, AMT) VALUES (?, ?, '1', 'buyer', 'C1', 11.3), (?, ?, '2', 'buyer', 'C2', 22.6)",
                "I" + n, "N" + n, "J" + n, "N" + n);
        EntryInvoiceInfoRepBO req = new EntryInvoiceInfoRepBO();
        req.setApplyNo("A" + n);
        assertThat(entryInvoiceService.queryPageEntryInvoice(req).getRows()).allSatisfy(i -> {
            assertThat(i.getNotificationNo()).isEqualTo("N" + n);
            assertThat(i.getName()).isEqualTo("buyer");
        }).extracting(i -> i.getInvoiceNo() + "/" + i.getInvoiceCode() + "/" + i.getAmt().toPlainString() + "/" + i.getInvoiceTypeName())
                .containsExactly("I" + n + "/C1/11.300000/增值税普通发票", "J" + n + "/C2/22.600000/增值税专用发票");
        // The unpaged lookup takes the apply number directly and is checked without regard to
        // order.
        assertThat(entryInvoiceService.queryEntryInvoice("A" + n)).extracting(i -> i.getInvoiceNo()).containsExactlyInAnyOrder("I" + n, "J" + n);
        // A blank apply number counts as empty and is refused with the summary-number-required
        // message.
        req.setApplyNo(" ");
        assertThat(entryInvoiceService.queryPageEntryInvoice(req).getRespDesc()).isEqualTo("汇总编号不能为空");
    }

    @Test
    void outInvoicesOfAStockOutSummaryAreListedWithTheirTypeNames() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO OUTSTOCK_INFO (TOTAL_NO, APPLY_NO) VALUES (?, ?)", "T" + n, "A" + n);
        // Here J has type 2 and K type 1, the reverse of the entry test, so the names prove the
        // mapping follows the code and not the position.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_TYPE, AMT) VALUES (?, ?, '2', 5), (?, ?, '1', 7)", "J" + n, "A" + n, "K" + n, "A" + n);
        OutInvoiceInfoRepBO req = new OutInvoiceInfoRepBO();
        req.setTotalNo("T" + n);
        assertThat(outInvoiceService.queryPageOutInvoice(req).getRows()).extracting(i -> i.getInvoiceNo() + "/" + i.getAmt().intValue() + "/" + i.getInvoiceTypeName())
                .containsExactly("J" + n + "/5/增值税专用发票", "K" + n + "/7/增值税普通发票");
        req.setTotalNo(null);
        assertThat(outInvoiceService.queryPageOutInvoice(req).getRespDesc()).isEqualTo("汇总编号不能为空");
    }

    @Test
    void platformFeeApplyDetailAndItsInvoicesNameTheInvoiceType() {
        String applyNo = "XA" + System.nanoTime();
        // Only the apply number and type code are seeded, and the detail query must still succeed
        // with an order count of zero.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOICE_TYPE) VALUES (?, '2')", applyNo);
        BusiQueryDetailBillApplyInfoXbjReqBO req = new BusiQueryDetailBillApplyInfoXbjReqBO();
        req.setApplyNo(applyNo);
        req.setPageNo(1);
        req.setPageSize(10);
        BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO rsp = xbjService.queryApplyForPlatfUseFee(req);
        assertThat(rsp.getApplyNo()).isEqualTo(applyNo);
        assertThat(rsp.getInvoiceTypeName()).isEqualTo("增值税专用发票");
        assertThat(rsp.getOrderCount()).isZero();

        // The sales invoice gets no type of its own, yet its row is expected to show the type name
        // that matches the apply's type 2.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, AMT) VALUES (?, ?, 113)", "XI" + applyNo, applyNo);
        BusiQueryDetailBillApplyInfoInvoiceXbjRspBO invoices = xbjService.queryInvoice(req);
        assertThat(invoices.getIsExistsInvoice()).isEqualTo("1");
        assertThat(invoices.getRows()).singleElement().satisfies(i -> {
            assertThat(i.getInvoiceNo()).isEqualTo("XI" + applyNo);
            assertThat(i.getInvoiceType()).isEqualTo("增值税专用发票");
        });
        // An unknown apply number is reported in the description with the number quoted, rather
        // than returned as an empty result.
        req.setApplyNo(applyNo + "X");
        assertThat(xbjService.queryApplyForPlatfUseFee(req).getRespDesc()).isEqualTo("找不到开票申请单【开票申请单号=" + applyNo + "X】");
    }
}
