/*
 * Tests the two red-invoice flows for return bills. For paper originals (class "2"), the e-market
 * service writes one red application per original application into BILL_APPLY_INFO, links it from
 * the detail rows and moves the bill from "02" to "03". For electronic originals (class "1"), the
 * other service takes one bill per call. Each service refuses originals of the other class and an
 * empty selection.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnApplyRedInvoiceService;
import com.zenronix.pfscext.api.busi.InvoiceReturnApplyRedInvoiceService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyRedInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnApplyRedInvoiceReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 invoice returns: red applications for paper invoices (e-supermarket); red invoices for electronic ones (platform use fee). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceReturnRedApplicationJobTest {

    @Autowired private DzcsInvoiceReturnApplyRedInvoiceService dzcsRedService;
    @Autowired private InvoiceReturnApplyRedInvoiceService redService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Inserts a blue application in status "03" with a title, tax number and remark, and a bill in
     * status "02" that points to it. For each invoice number it adds a 50.25 sale invoice and a
     * detail row, with SEQ counting from 1.
     */
    private void returnBill(String billNo, String applyNo, String classes, String... invoiceNos) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, INVOICE_CLASSES, INVOCE_NAME, TAX_NO, REMARK) VALUES (?, '03', ?, 'title', 'tax', 'blue')", applyNo, classes);
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, STATUS, APPLY_NO_1) VALUES (?, '02', ?)", billNo, applyNo);
        int seq = 1;
        for (String invoiceNo : invoiceNos) {
            jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, AMT, INVOICE_STATUS) VALUES (?, ?, 50.25, '1')", invoiceNo, applyNo);
            jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (SEQ, BILL_NO, APPLY_NO_1, INVOICE_NO_1) VALUES (?, ?, ?, ?)", seq++, billNo, applyNo, invoiceNo);
        }
    }

    @Test
    void aRedApplicationIsMadePerOriginalPaperApplication() {
        long n = System.nanoTime();
        String bill = "RB" + n, apply = "RA" + n;
        // Two invoices of 50.25 each, so the red application must come to -100.50.
        returnBill(bill, apply, "2", "I1" + n, "I2" + n);
        returnBill("EB" + n, "EA" + n, "1", "E1" + n);

        DzcsInvoiceReturnApplyRedInvoiceReqBO req = new DzcsInvoiceReturnApplyRedInvoiceReqBO();
        req.setUserId(n);
        req.setBillNos(Arrays.asList(bill, "EB" + n));
        // With an electronic bill in the batch, the class check refuses the whole request, and
        // nothing is created for the paper bill.
        assertThat(dzcsRedService.process(req).getRespDesc()).startsWith("原票的发票类别必须是：");

        req.setBillNos(Collections.singletonList(bill));
        assertThat(dzcsRedService.process(req).getRespCode()).isEqualTo("0000");
        Map<String, Object> red = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE RETURN_BILL_NO = ?", bill);
        assertThat((BigDecimal) red.get("AMT")).isEqualByComparingTo("-100.50");
        // The title is copied from the blue application but the remark is not. USER_ID comes from
        // the request, and the new row is status "01" with RED_BLUE "1".
        assertThat(red).containsEntry("BILL_STATUS", "01").containsEntry("RED_BLUE", "1").containsEntry("INVOCE_NAME", "title")
                .containsEntry("USER_ID", n).containsEntry("REMARK", null);
        // Both detail rows get the same red application number in APPLY_NO_2, which is one red
        // application for the one original application.
        assertThat(jdbc.queryForList("SELECT APPLY_NO_2 FROM INVOICE_RETURN_DETAIL WHERE BILL_NO = ?", String.class, bill))
                .containsOnly((String) red.get("APPLY_NO"));
        assertThat(jdbc.queryForObject("SELECT STATUS FROM INVOICE_RETURN WHERE BILL_NO = ?", String.class, bill)).isEqualTo("03");
        // a bill in return is no longer awaiting return
        assertThat(dzcsRedService.process(req).getRespDesc()).startsWith("状态必须是：");
        assertThat(dzcsRedService.process(new DzcsInvoiceReturnApplyRedInvoiceReqBO()).getRespDesc()).isEqualTo("请勾选");
    }

    @Test
    void redInvoicesAreAskedOneReturnAtATimeForElectronicOriginals() {
        long n = System.nanoTime();
        String bill = "RE" + n;
        returnBill(bill, "RF" + n, "1", "J1" + n);
        returnBill("RP" + n, "RQ" + n, "2", "J2" + n);

        InvoiceReturnApplyRedInvoiceReqBO req = new InvoiceReturnApplyRedInvoiceReqBO();
        req.setBillNos(Collections.singletonList(bill));
        // Success is read from getMsg; the message also says that failed originals can be retried
        // later.
        assertThat(redService.process(req).getMsg()).isEqualTo("成功。如果部分原票申请红字发票失败，请稍后重试");

        req.setBillNos(Collections.singletonList("RP" + n));
        assertThat(redService.process(req).getRespDesc()).startsWith("原票的发票类别必须是：");
        req.setBillNos(Arrays.asList(bill, "RP" + n));
        // Two bills in one call are refused even though one of them on its own would pass.
        assertThat(redService.process(req).getRespDesc()).isEqualTo("目前建议一个一个申请红字发票，待税控稳定后批量操作");
        assertThat(redService.process(new InvoiceReturnApplyRedInvoiceReqBO()).getRespDesc()).isEqualTo("请勾选");
    }
}
