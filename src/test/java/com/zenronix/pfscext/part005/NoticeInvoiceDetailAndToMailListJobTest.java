/*
 * Calls two list services straight from the Spring context over rows inserted with JdbcTemplate
 * and keyed by System.nanoTime(). The first joins a notice's invoices to their item lines. The
 * second joins a company's applies to their sale invoices and keeps the unmailed platform-fee
 * ones. Each test ends by checking that a missing key is refused with a response description.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiQryNtfInvoiceDetailDlzqService;
import com.zenronix.pfscext.api.busi.PlatfUseFeeToBeMailedInvoiceListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfInvoiceDetailDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfInvoiceDetailDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeToBeMailedInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeToBeMailedInvoiceListRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 lists: the invoice lines of a delivery notice; the platform use fee invoices of a company still to be mailed. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NoticeInvoiceDetailAndToMailListJobTest {

    @Autowired private BusiQryNtfInvoiceDetailDlzqService detailService;
    @Autowired private PlatfUseFeeToBeMailedInvoiceListService toMailService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void listsTheLinesOfEachInvoiceOfTheNotice() {
        long n = System.nanoTime();
        for (String no : new String[] {"IA" + n, "IB" + n}) {
            // Both invoices share invoice code 'C' and notification "N"+n, and PK_INVOICE is
            // prefixed so it differs from the invoice number.
            jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, INVOICE_NO, INVOICE_CODE, NOTIFICATION_NO, AMT) VALUES (?, ?, 'C', ?, 10)", "P" + no, no, "N" + n);
            // Each invoice gets one line with ORDER_ID n.
            jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, ORDER_ID, SKU_ID, ITEM_NO, QUANTITY, AMOUNT) VALUES (?, 'C', ?, 5, 1, 2, 10)", no, n);
        }
        // A second line on invoice IB has no ORDER_ID, so the notice yields three lines in total,
        // two of them IB's.
        jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, SKU_ID, ITEM_NO, QUANTITY, AMOUNT) VALUES (?, 'C', 6, 2, 1, 3)", "IB" + n);

        BusiQryNtfInvoiceDetailDlzqReqBO req = new BusiQryNtfInvoiceDetailDlzqReqBO();
        req.setNotificationNo("N" + n);
        BusiQryNtfInvoiceDetailDlzqRspBO rsp = detailService.query(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getDataList()).extracting("invoiceNo").containsExactlyInAnyOrder("IA" + n, "IB" + n, "IB" + n);
        // The line without an order comes back with an empty-string orderId rather than null.
        assertThat(rsp.getDataList()).extracting("orderId").containsExactlyInAnyOrder(String.valueOf(n), String.valueOf(n), "");

        req.setNotificationNo("none" + n);
        assertThat(detailService.query(req).getDataList()).isEmpty();
        req.setNotificationNo(null);
        assertThat(detailService.query(req).getRespDesc()).isEqualTo("开票申请单号不能为空");
    }

    /**
     * Stores an apply for company n with the given fee type and address, plus a sale invoice on
     * that apply whose mail ticket number may be null, empty or set.
     */
    private void invoice(long n, String invoiceNo, String payFeeType, String mailTicketNo) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, PAY_FEE_TYPE, INVOCE_NAME, PROVINCE, CITY, ADDR_DESC) VALUES (?, ?, ?, 'Grid Co', 'P1', 'C1', 'Road 9')",
                "A" + invoiceNo, n, payFeeType);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, NAME, MAIL_TICKET_NO) VALUES (?, 'C', ?, 'clerk', ?)", invoiceNo, "A" + invoiceNo, mailTicketNo);
    }

    @Test
    void listsTheCompanysPlatformFeeInvoicesNotYetMailedWithTheirAddress() {
        long n = System.nanoTime();
        // Five cases: TB and TA have no ticket (null and empty), TC has been mailed, TD has fee
        // type 11, and TE belongs to company n+1.
        invoice(n, "TB" + n, "10", null);
        invoice(n, "TA" + n, "10", "");
        invoice(n, "TC" + n, "10", "SF1");
        invoice(n, "TD" + n, "11", null);
        invoice(n + 1, "TE" + n, "10", null);

        PlatfUseFeeToBeMailedInvoiceListReqBO req = new PlatfUseFeeToBeMailedInvoiceListReqBO();
        req.setCompanyId(n);
        // A page size of 0 still returns both matches, as the row and total checks below show.
        req.setPageSize(0);
        PlatfUseFeeToBeMailedInvoiceListRspBO rsp = toMailService.queryToBeMailedInvoice(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // A null and an empty ticket both count as not yet mailed, and TA comes ahead of TB even
        // though TB was inserted first.
        assertThat(rsp.getRows()).extracting("invoiceNo").containsExactly("TA" + n, "TB" + n);
        assertThat(rsp.getRows().get(0).getDetailAddress()).contains("Road 9");
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);

        req.setCompanyId(null);
        assertThat(toMailService.queryToBeMailedInvoice(req).getRespDesc()).isEqualTo("专业公司Id不能为空");
    }
}
