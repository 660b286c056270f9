/*
 * Integration tests for the /task/fsc invoice and pay jobs of the running server. The
 * electronic-apply tests first issue an apply through the invoiceIssue service, then run
 * getBillInvoice and check the invoice, its lines, the child apply and the apply status. Another
 * test runs the job on an unissued child apply. The pay test runs checkCallBackPayStatus until a
 * paying apply is settled. run returns each job's RSP_CODE, and "0000" means the job finished.
 */
package com.zenronix.pfscext.controller014;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 014 FscTimeTaskController (/task/fsc): the invoices of issued electronic applies fetched from the tax platform, the pay results asked of the payment centre. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscTimeTaskControllerInvoiceAndPayTest {

    /**
     * Client bound to the server on its defined port.
     */
    @Autowired
    private TestRestTemplate rest;
    /**
     * Seeds applies, orders, items and pay rows, and reads the results the jobs write.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Posts an empty JSON object to /task/fsc/<task> and digs RSP_CODE out of the nested RSP map.
     * A reply without RSP throws NullPointerException here.
     */
    private String run(String task) {
        Map<?, ?> rsp = rest.postForObject("/task/fsc/" + task, Map.of(), Map.class);
        return (String) ((Map<?, ?>) rsp.get("RSP")).get("RSP_CODE");
    }

    @Test
    void theInvoiceOfAnIssuedElectronicApplyIsFetchedAndTheApplyWaitsForReceipt() {
        long n = System.nanoTime();
        String applyNo = "EA" + n;
        // Apply EA n in bill status '02' for 113, buyer name 'buyer', seller unit n.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, OPER_UNIT_NAME, BILL_STATUS, SOURCE, INVOICE_TYPE, INVOCE_NAME, TAX_NO, AMT, USER_ID,"
                + " APPLY_DATE) VALUES (?, ?, 'seller', '02', '1', '1', 'buyer', 'TX9', 113, 1, NOW())", applyNo, n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, APPLY_NO, OPER_UNIT_NO, SOURCE, ORDER_STATUS, ORDER_AMT, ORDER_DATE)"
                + " VALUES (?, ?, ?, ?, ?, '1', '01', 113, NOW())", n, n, "SO" + n, applyNo, n);
        // One item of 4 boxes at 28.25 = 113, split as 100 untaxed plus 13 tax at rate 0.13.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, APPLY_NO, SALE_ORDER_CODE, ITEM_STATUS, QUANTITY, AMOUNT, TAX_AMT, UNTAX_AMT,"
                + " TAX_RATE, SALE_UNIT_PRICE, SKU_NAME, SPEC, MODEL, UNIT_NAME, TAX_CAT_CODE) VALUES (?, ?, ?, 1, ?, ?, '01', 4, 113, 13, 100, 0.13, 28.25, 'pen',"
                + " 's', 'm', 'box', 1090)", n, n, n, applyNo, "SO" + n);
        // Links the item to the apply with status '1' for its full amount and quantity.
        jdbc.update("INSERT INTO SALE_ITEM_APPLY_INFO (APPLY_NO, INSPECTION_ID, SEQ, ITEM_NO, AMOUNT, QUANTITY, STATUS) VALUES (?, ?, ?, 1, 113, 4, '1')", applyNo, n, n);
        // Issuing first gives the apply an invoice for getBillInvoice to fetch; successCounts 1
        // means one invoice was issued.
        Map<String, Object> issued = rest.postForObject("/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiInvoiceIssueService/invoiceIssue",
                Map.of("applyNo", applyNo), Map.class);
        assertThat(issued).containsEntry("respCode", "0000").containsEntry("successCounts", 1);

        assertThat(run("getBillInvoice")).isEqualTo("0000");

        // The fetched invoice keeps 113 in total and 13.00 in tax, and takes its NAME from the
        // apply's INVOCE_NAME.
        Map<String, Object> invoice = jdbc.queryForMap("SELECT AMT, TAX_AMT, UNTAX_AMT, NAME, INVOICE_NO FROM SALE_INVOICE_INFO WHERE APPLY_NO = ?", applyNo);
        assertThat((BigDecimal) invoice.get("AMT")).isEqualByComparingTo("113");
        assertThat((BigDecimal) invoice.get("TAX_AMT")).isEqualByComparingTo("13.00");
        assertThat(invoice.get("NAME")).isEqualTo("buyer");
        // One detail line for the one item, the child apply moved to STATUS 1, and the apply to
        // '03'.
        assertThat(jdbc.queryForObject("SELECT COUNT(1) FROM SALE_INVOICE_DETAIL WHERE INVOICE_NO = ?", Integer.class, invoice.get("INVOICE_NO"))).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT STATUS FROM BILL_APPLY_CHILD_INFO WHERE APPLY_NO = ?", Integer.class, applyNo)).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("03");
    }

    @Test
    void eachTaxRateOfAnApplyIsIssuedAsAnInvoiceOfItsOwnItems() {
        long n = System.nanoTime();
        String applyNo = "ER" + n;
        // Apply ER n of 219 = 113 + 106.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, OPER_UNIT_NAME, BILL_STATUS, SOURCE, INVOICE_TYPE, INVOCE_NAME, TAX_NO, AMT, USER_ID,"
                + " APPLY_DATE) VALUES (?, ?, 'seller', '02', '1', '1', 'buyer', 'TX9', 219, 1, NOW())", applyNo, n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, APPLY_NO, OPER_UNIT_NO, SOURCE, ORDER_STATUS, ORDER_AMT, ORDER_DATE)"
                + " VALUES (?, ?, ?, ?, ?, '1', '01', 219, NOW())", n, n, "SO" + n, applyNo, n);
        // Item 1 is 113 with tax 13 at 0.13; item 2 is 113 - 7 = 106 with tax 13 - 7 = 6 at 0.06.
        // Both have 100 untaxed, and their SEQ values are n and n + 1.
        for (int i = 0; i < 2; i++) {
            jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, APPLY_NO, SALE_ORDER_CODE, ITEM_STATUS, QUANTITY, AMOUNT, TAX_AMT, UNTAX_AMT,"
                    + " TAX_RATE, SALE_UNIT_PRICE, SKU_NAME, UNIT_NAME, TAX_CAT_CODE) VALUES (?, ?, ?, ?, ?, ?, '01', 1, ?, ?, 100, ?, ?, 'pen', 'box', 1090)",
                    n + i, n, n, i + 1, applyNo, "SO" + n, 113 - 7 * i, 13 - 7 * i, i == 0 ? 0.13 : 0.06, 113 - 7 * i);
            jdbc.update("INSERT INTO SALE_ITEM_APPLY_INFO (APPLY_NO, INSPECTION_ID, SEQ, ITEM_NO, AMOUNT, QUANTITY, STATUS) VALUES (?, ?, ?, ?, ?, 1, '1')",
                    applyNo, n, n + i, i + 1, 113 - 7 * i);
        }
        Map<String, Object> issued = rest.postForObject("/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.aisino.BusiInvoiceIssueService/invoiceIssue",
                Map.of("applyNo", applyNo), Map.class);
        // Two tax rates give two issued invoices.
        assertThat(issued).containsEntry("respCode", "0000").containsEntry("successCounts", 2);

        assertThat(run("getBillInvoice")).isEqualTo("0000");

        // ROUND to 2 places inside CONCAT yields strings such as "113.00/13.00", one per invoice.
        assertThat(jdbc.queryForList("SELECT CONCAT(ROUND(AMT, 2), '/', ROUND(TAX_AMT, 2)) FROM SALE_INVOICE_INFO WHERE APPLY_NO = ?", String.class, applyNo))
                .containsExactlyInAnyOrder("113.00/13.00", "106.00/6.00");
    }

    @Test
    void aChildNeverIssuedStaysOpenWithThePlatformsAnswer() {
        long n = System.nanoTime();
        String applyNo = "EN" + n;
        // An apply in '02' of 5 whose child EN n_1 is in STATUS 0 and was never issued.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, SOURCE, INVOICE_TYPE, INVOCE_NAME, AMT, APPLY_DATE) VALUES (?, '02', '1', '1', 'buyer', 5, NOW())",
                applyNo);
        jdbc.update("INSERT INTO BILL_APPLY_CHILD_INFO (APPLY_NO, CHILD_APPLY_NO, STATUS) VALUES (?, ?, 0)", applyNo, applyNo + "_1");

        assertThat(run("getBillInvoice")).isEqualTo("0000");

        // The platform's answer for the child is kept in SK_MSG, and the apply stays '02'.
        assertThat(jdbc.queryForObject("SELECT SK_MSG FROM BILL_APPLY_CHILD_INFO WHERE APPLY_NO = ?", String.class, applyNo))
                .isEqualTo("no invoice issued under FPQQLSH " + applyNo + "_1");
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo)).isEqualTo("02");
    }

    @Test
    void aPayingApplyIsRecordedFailedWhenThePaymentCentreHasNotBeenPaid() {
        long n = System.nanoTime();
        String payNo = "CB" + n;
        // A paying apply of 50 in '06' with one detail and one payable, also in '06'.
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO, PAY_STATUS, PAY_AMT) VALUES (?, '06', 50)", payNo);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT, STATUS) VALUES (?, ?, 50, '06')", payNo, "YF" + n);
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, ORDER_ID, PURCHASE_ORDER_CODE, PAYABLE_AMT, PAYABLE_STATUS) VALUES (?, ?, ?, 50, '06')",
                "YF" + n, n, "PO" + n);

        // the job works through all paying applies and stops at one that fails, so earlier ones of the shared DB may take some runs
        String code = null;
        // Runs the job up to 10 times while the apply is still '06', and code keeps the last run's
        // result. If the apply had already left '06', code would stay null and the assertion below
        // would fail.
        for (int i = 0; i < 10 && "06".equals(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)); i++) {
            code = run("checkCallBackPayStatus");
        }

        assertThat(code).isEqualTo("0000");
        // The unpaid apply and its detail move to '04', and the payable goes back to '01'.
        assertThat(jdbc.queryForObject("SELECT PAY_STATUS FROM APPLY_PAY_INFO WHERE PAYNO = ?", String.class, payNo)).isEqualTo("04");
        assertThat(jdbc.queryForObject("SELECT STATUS FROM APPLY_DETAIL WHERE APPLY_NO = ?", String.class, payNo)).isEqualTo("04");
        assertThat(jdbc.queryForObject("SELECT PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", String.class, "YF" + n)).isEqualTo("01");
    }
}
