package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.InvoiceReturnQryApplyDetailService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyDetailItemRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyDetailRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API: a return application with, per returned invoice, the original, red and blue invoices. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceReturnApplyDetailJobTest {

    @Autowired private InvoiceReturnQryApplyDetailService detailService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds a type-1 sale invoice; the amount is passed as text for the database to convert.
     */
    private void invoice(String applyNo, String invoiceNo, String amt) {
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO, AMT, INVOICE_TYPE) VALUES (?, ?, ?, 1)", applyNo, invoiceNo, amt);
    }

    @Test
    void theReturnWithEachInvoicesOriginalAndRedInvoice() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, TYPE, REMARK, CREATE_USER) VALUES (?, '1', 'wrong title', 'u1')", "R" + n);
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (SEQ, BILL_NO, APPLY_NO_1, INVOICE_NO_1, APPLY_NO_2, INVOICE_NO_2) VALUES (?, ?, ?, ?, ?, ?)",
                n, "R" + n, "A" + n, "I" + n, "A" + n, "J" + n);
        // The second detail fills only slot 1. SEQ n + 1 keeps it distinct, and the test expects
        // it to be listed second.
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (SEQ, BILL_NO, APPLY_NO_1, INVOICE_NO_1) VALUES (?, ?, ?, ?)",
                n + 1, "R" + n, "B" + n, "K" + n);
        invoice("A" + n, "I" + n, "100");
        // The negative amount is expected to come back as the first item's red invoice.
        invoice("A" + n, "J" + n, "-100");
        invoice("B" + n, "K" + n, "40");
        // Only apply A gets a title, and the first item's original invoice is expected to report
        // it.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME) VALUES (?, 'Buyer Co')", "A" + n);
        InvoiceReturnQryApplyDetailReqBO req = new InvoiceReturnQryApplyDetailReqBO();
        req.setBillNo("R" + n);
        InvoiceReturnQryApplyDetailRspBO rsp = detailService.query(req);
        assertThat(rsp.getReturnRemark()).isEqualTo("wrong title");
        assertThat(rsp.getCreateUser()).isEqualTo("u1");
        assertThat(rsp.getDetailItemList()).hasSize(2);
        InvoiceReturnQryApplyDetailItemRspBO first = rsp.getDetailItemList().get(0);
        assertThat(first.getOriginInvoiceDetailRspBO().getInvoiceNo()).isEqualTo("I" + n);
        assertThat(first.getOriginInvoiceDetailRspBO().getInvoceName()).isEqualTo("Buyer Co");
        // The slot-2 invoice J is returned as the red invoice, and no blue invoice is expected.
        assertThat(first.getRedInvoiceDetailRspBO().getAmt()).isEqualByComparingTo("-100");
        assertThat(first.getBlueInvoiceDetailRspBO()).isNull();
        assertThat(rsp.getDetailItemList().get(1).getOriginInvoiceDetailRspBO().getInvoiceNo()).isEqualTo("K" + n);
        // With no slot-2 invoice, the second item has no red invoice.
        assertThat(rsp.getDetailItemList().get(1).getRedInvoiceDetailRspBO()).isNull();

        // An appended "x" gives a bill number that was never inserted.
        req.setBillNo("R" + n + "x");
        assertThat(detailService.query(req).getRespDesc()).isEqualTo("退票申请单不存在，请核实");
        // An empty bill number is refused before any lookup reports not-found.
        req.setBillNo("");
        assertThat(detailService.query(req).getRespDesc()).isEqualTo("退票申请单号不能为空");
    }
}
