/*
 * Checks the job that fetches the electronic invoices issued for the child applies of a sales
 * invoice apply and stores them. Each test seeds an apply in status '02' with its sale order and
 * child applies, then issues invoices through InvoiceIssueExternalService under the child apply
 * numbers. It then runs billDownloadExternal and reads the apply status together with the stored
 * invoice, detail and child rows. The first test spreads the issuing over two job runs and then
 * asks for the completed apply again by number. The second marks the order as ERP and checks the
 * push log.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.aisino.BusiBillDownloadService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillDownloadReqBO;
import com.zenronix.pfscext.external.aisino.api.InvoiceIssueExternalService;
import com.zenronix.pfscext.external.aisino.api.bo.BillItemBO;
import com.zenronix.pfscext.external.aisino.api.bo.GlobalInfoBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueBO;
import com.zenronix.pfscext.external.aisino.api.bo.InvoiceIssueExtReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 BusiBillDownloadService: the electronic invoices issued for the children of an apply are downloaded from the tax platform and stored. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ElectronicInvoiceDownloadJobTest {

    @Autowired
    private InvoiceIssueExternalService invoiceIssueExternalService;
    @Autowired
    private BusiBillDownloadService busiBillDownloadService;
    @Autowired
    private JdbcTemplate jdbc;

    /** issues the child's electronic invoice on the platform under its serial, one line of 10.00 with 1.30 tax for the sale item of the given seq */
    private void issue(String childApplyNo, long itemSeq) {
        // The child apply number goes in as FPQQLSH, and the item name below embeds it too, so
        // stored() can tell the two children's lines apart.
        InvoiceIssueBO invoice = new InvoiceIssueBO();
        invoice.setFPQQLSH(childApplyNo);
        invoice.setGHFMC("buyer");
        invoice.setGHF_NSRSBH("TAX1");
        // Header totals of 10.0 untaxed plus 1.3 tax match the single line and give the 11.30 that
        // stored() expects for each invoice.
        invoice.setHJBHSJE(10.0);
        invoice.setHJSE(1.3);
        BillItemBO line = new BillItemBO();
        line.setXMMC("pen " + childApplyNo);
        line.setXMSL("1");
        line.setXMDJ(10.0);
        line.setXMJE(10.0);
        line.setSE(1.3);
        line.setSL("0.13");
        line.setSWBM("1090");
        // ZXBM carries the sale item seq; the ERP test passes the SEQ generated for its sale item.
        line.setZXBM(String.valueOf(itemSeq));
        InvoiceIssueExtReqBO req = new InvoiceIssueExtReqBO();
        req.setGlobalInfo(new GlobalInfoBO());
        req.setFpkjxxFptxx(invoice);
        req.setFpkjxxXmxxs(Collections.singletonList(line));
        // Stops the test early unless the platform accepted the issue with code 0000.
        assertThat(invoiceIssueExternalService.invoiceIssue(req).getRespCode()).isEqualTo("0000");
    }

    /** each child of the apply with its status and the invoices (with their lines) stored under its invoice number */
    private List<String> stored(String applyNo) {
        // Builds one string per child joined to its stored invoice and detail lines: child number,
        // child status, invoice name, amount cast to two decimals and item name. Ordering by child
        // number makes the exact-order assertions deterministic, and a duplicated invoice or
        // detail row would appear as an extra string.
        return jdbc.queryForList("SELECT CONCAT(c.CHILD_APPLY_NO, ' ', c.STATUS, ' ', s.ELECTRONIC_INVOICE_NAME, ' ', CAST(s.AMT AS DECIMAL(10,2)), ' ', d.ITEM_NAME)"
                + " FROM BILL_APPLY_CHILD_INFO c JOIN SALE_INVOICE_INFO s ON s.INVOICE_NO = c.INVOICE_NO AND s.APPLY_NO = c.APPLY_NO"
                + " JOIN SALE_INVOICE_DETAIL d ON d.INVOICE_NO = s.INVOICE_NO WHERE c.APPLY_NO = ? ORDER BY c.CHILD_APPLY_NO", String.class, applyNo);
    }

    @Test
    void childrenDownloadedInEarlierRunsAreKeptOnceWhenTheApplyCompletesAndWhenItsInvoicesAreAskedAgain() {
        long n = System.nanoTime();
        String applyNo = "EA" + n;
        // The apply total 22.6 equals its two children at 11.30 each.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, SOURCE, INVOICE_TYPE, INVOCE_NAME, TAX_NO, AMT) VALUES (?, '02', '1', '1', 'buyer', 'TAX1', 22.6)", applyNo);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, APPLY_NO, IS_ERP, INVOCE_NAME) VALUES (?, ?, ?, ?, '0', 'buyer')", n, n, "SO" + n, applyNo);
        // Both children start at STATUS 0; after the download each is expected at 1.
        jdbc.update("INSERT INTO BILL_APPLY_CHILD_INFO (APPLY_NO, CHILD_APPLY_NO, STATUS, INVOICE_TYPE) VALUES (?, ?, 0, '1'), (?, ?, 0, '1')", applyNo, applyNo + "-1", applyNo, applyNo + "-2");
        // Expected rows: child status 1, an invoice named after the child with the
        // electronic-invoice suffix, amount 11.30 and its pen line.
        List<String> both = Arrays.asList(applyNo + "-1 1 " + applyNo + "-1电子发票 11.30 pen " + applyNo + "-1",
                applyNo + "-2 1 " + applyNo + "-2电子发票 11.30 pen " + applyNo + "-2");

        // the job's first run finds only the first child's invoice issued, the second run finds the second one
        issue(applyNo + "-1", 1);
        busiBillDownloadService.billDownloadExternal(new BusiBillDownloadReqBO());
        // With one of the two children downloaded, the apply is in the intermediate status '88'.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("88");
        issue(applyNo + "-2", 1);
        busiBillDownloadService.billDownloadExternal(new BusiBillDownloadReqBO());
        // After the second run each child has exactly one row, so the first run's invoice was not
        // stored a second time.
        assertThat(stored(applyNo)).containsExactlyElementsOf(both);
        // '03' once every child has its invoice.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("03");

        // asking the completed apply's invoices again stores both again, once each
        BusiBillDownloadReqBO again = new BusiBillDownloadReqBO();
        // Naming the apply asks for its invoices again, even though it is already in status '03'.
        again.setApplyNo(applyNo);
        assertThat(busiBillDownloadService.billDownloadExternal(again).getRespCode()).isEqualTo("0000");
        // The same two rows come back, so downloading again leaves one copy of each invoice.
        assertThat(stored(applyNo)).containsExactlyElementsOf(both);
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("03");
    }

    @Test
    void theInvoiceOfAnErpOrderIsPushedToTheErpWithTheLinesOfItsSaleItem() {
        long n = System.nanoTime();
        String applyNo = "EB" + n;
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, SOURCE, INVOICE_TYPE, INVOCE_NAME, TAX_NO, AMT) VALUES (?, '02', '1', '1', 'buyer', 'TAX1', 11.3)", applyNo);
        // IS_ERP '1' with a receive date marks this order for the ERP push; the first test uses
        // '0'.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, APPLY_NO, IS_ERP, INVOCE_NAME, RECV_DATE) VALUES (?, ?, ?, ?, '1', 'buyer', NOW())", n, n, "SO" + n, applyNo);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, INSPECTION_ID, ITEM_NO, SKU_NAME, QUANTITY, SALE_UNIT_PRICE, AMOUNT, APPLY_NO, CHILD_APPLY_NO) VALUES (?, ?, 7, 'pen', 1, 11.3, 11.3, ?, ?)", n, n, applyNo, applyNo + "-1");
        jdbc.update("INSERT INTO BILL_APPLY_CHILD_INFO (APPLY_NO, CHILD_APPLY_NO, STATUS, INVOICE_TYPE) VALUES (?, ?, 0, '1')", applyNo, applyNo + "-1");
        // SEQ is read back because the insert leaves it to the database.
        issue(applyNo + "-1", jdbc.queryForObject("SELECT SEQ FROM SALE_ITEM_INFO WHERE ORDER_ID = ?", Long.class, n));

        busiBillDownloadService.billDownloadExternal(new BusiBillDownloadReqBO());

        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("03");
        // The push log row for the apply records STATUS '1'.
        assertThat(jdbc.queryForObject("SELECT STATUS FROM PUSH_ERP_LOG WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("1");
    }
}
