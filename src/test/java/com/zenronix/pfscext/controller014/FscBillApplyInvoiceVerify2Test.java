/*
 * Checks invoiceVerify2 on one apply whose single invoice line matches its single order item, and
 * checks that a missing companyId is refused. The item's SEQ is generated by the table, so the
 * test reads it back and writes it into the invoice detail's ITEM_SEQ, the link the check follows
 * from invoice line to item.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscBillApplyController invoiceVerify2: an apply's invoice lines checked against its order items (the items' SEQ given by the table, as the program writes them). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscBillApplyInvoiceVerify2Test {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    @SuppressWarnings("unchecked")
    void anInvoiceMatchingItsOrderItemChecksOut() {
        long n = System.nanoTime();
        String apply = "AV" + n;
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '03')", apply);
        // The figures agree in both rows: 113 = 100 + 13 for one piece, with the rate written as
        // the fraction 0.13.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, ITEM_NO, INSPECTION_ID, APPLY_NO, AMOUNT, UNTAX_AMT, TAX_AMT, QUANTITY, TAX_RATE) VALUES (?, ?, ?, ?, 113, 100, 13, 1, 0.13)", n, n, n, apply);
        Long seq = jdbc.queryForObject("SELECT SEQ FROM SALE_ITEM_INFO WHERE APPLY_NO = ?", Long.class, apply);
        assertThat(seq).isNotNull();
        // The invoice header carries the same 113, 100 and 13 as the item.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, INVOICE_DATE, APPLY_NO, AMT, UNTAX_AMT, TAX_AMT) VALUES (?, 'C1', NOW(), ?, 113, 100, 13)", "IV" + n, apply);
        jdbc.update("INSERT INTO SALE_INVOICE_DETAIL (INVOICE_NO, ITEM_SEQ, ITEM_NO, INSPECTION_ID, ORDER_ID, AMOUNT, UNTAX_AMT, TAX_AMT, QUANTITY, TAX_RATE) VALUES (?, ?, ?, ?, ?, 113, 100, 13, 1, 0.13)",
                "IV" + n, seq, n, n, n);

        // The apply is named by applyNo, with companyId n and signMode 0.
        Map<String, Object> rsp = rest.postForObject("/fsc/billApply/invoiceVerify2", Map.of("applyNo", apply, "companyId", n, "signMode", 0), Map.class);

        assertThat(rsp).containsEntry("verifyResultDescr", "核对匹配");
        // invoiceAmount reports the invoice total of 113.
        assertThat(((Number) rsp.get("invoiceAmount")).intValue()).isEqualTo(113);
        // Without companyId the call is refused before any check.
        assertThat(rest.postForObject("/fsc/billApply/invoiceVerify2", Map.of("applyNo", apply), Map.class)).containsEntry("respDesc", "公司ID必须输入");
    }
}
