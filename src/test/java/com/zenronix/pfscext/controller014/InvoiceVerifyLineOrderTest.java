/*
 * Checks that the invoice verify endpoints pair each line of an apply or notice with its own
 * invoice detail, whether the invoices were entered in line order or reversed. The apply test
 * builds two lines with their own invoices through apply, flipping the insert order of the
 * invoices. It runs both orders through two endpoints. The notice test builds one invoice whose
 * detail lists the orders with swapped item numbers. Each test asserts the verdict, the total
 * where returned, and the per-line pairing in line order.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/** The invoice checks that walk an apply's or a notice's lines side by side with its invoice details, whatever order the invoices were entered in. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceVerifyLineOrderTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /** An apply of two lines (orders n and n+1, 113 and 226), one invoice each; the second line's invoice entered first when {@code secondFirst}. */
    private String apply(long n, boolean secondFirst) {
        String apply = "AV" + n;
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS) VALUES (?, '03')", apply);
        long[] seq = new long[2];
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO SALE_ITEM_INFO (ORDER_ID, ITEM_NO, INSPECTION_ID, APPLY_NO, AMOUNT, UNTAX_AMT, TAX_AMT, QUANTITY, TAX_RATE) VALUES (?, 1, ?, ?, ?, ?, ?, 1, 0.13)",
                    n + i, n + i, apply, 113 * (i + 1), 100 * (i + 1), 13 * (i + 1));
            // SEQ is left to the database, and the apply number is new, so MAX(SEQ) for it is the
            // row just inserted. The detail rows below use it as ITEM_SEQ to point at their line.
            seq[i] = jdbc.queryForObject("SELECT MAX(SEQ) FROM SALE_ITEM_INFO WHERE APPLY_NO = ?", Long.class, apply);
        }
        for (int k = 0; k < 2; k++) {
            // With secondFirst, k = 0 gives i = 1, so invoice IV(n+1) and its detail are inserted
            // before IV(n). Otherwise the order is IV(n), then IV(n+1).
            int i = secondFirst ? 1 - k : k;
            jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, INVOICE_DATE, APPLY_NO, AMT, UNTAX_AMT, TAX_AMT) VALUES (?, 'C1', NOW(), ?, ?, ?, ?)",
                    "IV" + (n + i), apply, 113 * (i + 1), 100 * (i + 1), 13 * (i + 1));
            jdbc.update("INSERT INTO SALE_INVOICE_DETAIL (INVOICE_NO, ITEM_SEQ, ITEM_NO, INSPECTION_ID, ORDER_ID, AMOUNT, UNTAX_AMT, TAX_AMT, QUANTITY, TAX_RATE) VALUES (?, ?, 1, ?, ?, ?, ?, ?, 1, 0.13)",
                    "IV" + (n + i), seq[i], n + i, n + i, 113 * (i + 1), 100 * (i + 1), 13 * (i + 1));
        }
        return apply;
    }

    @Test
    @SuppressWarnings("unchecked")
    void anApplyOfTwoLinesMatchesWhicheverInvoiceWasEnteredFirst() {
        // The service-style path and the controller path get the same body and must give the same
        // result.
        for (String path : new String[] {"/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.activity.ActivityBillApplyInfoService/invoiceVerify", "/fsc/billApply/invoiceVerify2"}) {
            for (boolean secondFirst : new boolean[] {true, false}) {
                long n = System.nanoTime();
                // companyId is n, a fresh value, and signMode 0.
                Map<String, Object> rsp = rest.postForObject(path, Map.of("applyNo", apply(n, secondFirst), "companyId", n, "signMode", 0), Map.class);

                assertThat(rsp).as(path).containsEntry("verifyResultDescr", "核对匹配");
                // isEqualByComparingTo ignores scale, so 339 and 339.00 both pass (113 + 226).
                assertThat(new BigDecimal(rsp.get("invoiceAmount").toString())).isEqualByComparingTo("339");
                // Details come in line order, n then n + 1. Each detail matches (1) and is joined
                // to its own invoice, whatever order the invoices were inserted in; orderId comes
                // back as a string.
                assertThat((List<Map<String, Object>>) rsp.get("details")).extracting(d -> d.get("orderId"), d -> d.get("matching"), d -> ((Map<?, ?>) d.get("joiner")).get("invoiceNo"))
                        .containsExactly(tuple("" + n, 1, "IV" + n), tuple("" + (n + 1), 1, "IV" + (n + 1)));
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void aNoticeOfTwoOrdersWhoseInvoiceListsTheLaterOrderFirstMatches() {
        long n = System.nanoTime();
        // The notice has a single invoice of 339 (300 untaxed, 39 tax) covering both orders.
        String no = "N" + n, invoiceNo = "I" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SUPPLIER_NO, SOURCE, INVOICE_STATUS, INVOCE_NAME, TAX_NO) VALUES (?, ?, 9, '1', '02', 'Grid Co', 'T1')", no, n);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, INVOICE_NO, INVOICE_CODE, NOTIFICATION_NO, AMT, NOT_TAX_AMT, TAX_AMT, NAME, TAX_NO) VALUES (?, ?, 'C', ?, 339, 300, 39, 'Grid Co', 'T1')",
                "P" + n, invoiceNo, no);
        for (int i = 0; i < 2; i++) {
            // order n is the invoice's second item, order n+1 its first
            jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, NOTIFICATION_NO, ORDER_ID, INSPECTION_ID, SKU_ID, ITEM_NO, QUANTITY, AMOUNT, UNTAX_AMT, TAX_AMT, ITEM_STATUS)"
                    + " VALUES (?, ?, ?, ?, 77, ?, 1, ?, ?, ?, '01')", n + i, no, n + i, n + i, 2 - i, 113 * (i + 1), 100 * (i + 1), 13 * (i + 1));
            // Both detail lines share SKU 77 and quantity 1. Only the order, the item number (2 −
            // i) and the amounts tell them apart.
            jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, ORDER_ID, INSPECTION_ID, SKU_ID, ITEM_NO, QUANTITY, AMOUNT, UNTAX_AMT, TAX_AMT)"
                    + " VALUES (?, 'C', ?, ?, 77, ?, 1, ?, ?, ?)", invoiceNo, n + i, n + i, 2 - i, 113 * (i + 1), 100 * (i + 1), 13 * (i + 1));
        }

        for (String path : new String[] {"zmInvoiceVerifyS", "invoiceVerify"}) {
            Map<String, Object> rsp = rest.postForObject("/fsc/notification/" + path, Map.of("companyId", n, "notificationNo", no, "signMode", 0, "pageNo", 1, "pageSize", 10), Map.class);

            assertThat(rsp).as(path).containsEntry("verifyResultDescr", "核对匹配");
            // Even though the invoice lists order n + 1 first, the details come back in order n, n
            // + 1, each matching.
            assertThat((List<Map<String, Object>>) rsp.get("details")).extracting(d -> d.get("orderId"), d -> d.get("matching"))
                    .containsExactly(tuple("" + n, 1), tuple("" + (n + 1), 1));
        }
    }
}
