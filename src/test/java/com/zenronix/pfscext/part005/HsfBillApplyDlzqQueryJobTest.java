/*
 * Tests the two bill-apply query services of the source '1' flow against a running Spring context.
 * Rows go straight into BILL_APPLY_INFO, SALE_INVOICE_INFO and the sale order, item and
 * invoice-detail tables through JdbcTemplate. Each test keys every row to one System.nanoTime()
 * value, so rows left by other runs in the same database fall outside the unit, apply and order
 * filters. The list test covers ordering, attached invoices, the invoice-number range filter and
 * the purchaser-side check. The detail test covers one apply's orders with their items, its
 * invoices with their lines, and the not-found reply.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiQueryBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 HSF electric-area bill apply queries: the unit's apply list (not platform fee, not returned) and one apply's orders, items and invoices. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class HsfBillApplyDlzqQueryJobTest {

    @Autowired private BusiQueryBillApplyInfoDlzqService listService;
    @Autowired private BusiQueryDetailBillApplyInfoDlzqService detailService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds one apply for the unit with source '1', status '04', invoice type '1' and amount 30
     * fixed. Pay fee type and return bill number are the columns the list query filters on; null
     * in both leaves the apply listable.
     */
    private void apply(String applyNo, long unit, String payFeeType, String returnBillNo) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SOURCE, BILL_STATUS, INVOICE_TYPE, AMT, APPLY_DATE, PAY_FEE_TYPE, RETURN_BILL_NO)"
                + " VALUES (?, ?, '1', '04', '1', 30, NOW(), ?, ?)", applyNo, unit, payFeeType, returnBillNo);
    }

    private void invoice(String invoiceNo, String applyNo) {
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, INVOICE_DATE, INVOICE_STATUS, AMT) VALUES (?, 'C', ?, '2026-05-06', '1', 30)", invoiceNo, applyNo);
    }

    /**
     * Builds an operating-unit request (isOperUnit "1") for page 1 of size 10, so companyId is
     * matched against the seeded OPER_UNIT_NO.
     */
    private BusiQueryBillApplyInfoDlzqReqBO list(long unit) {
        BusiQueryBillApplyInfoDlzqReqBO req = new BusiQueryBillApplyInfoDlzqReqBO();
        req.setSource("1");
        req.setIsOperUnit("1");
        req.setCompanyId(unit);
        req.setPageNo(1);
        req.setPageSize(10);
        return req;
    }

    @Test
    void listsTheUnitsAppliesWithTheirInvoicesAndFiltersByInvoiceNumber() {
        // The one value is both the unit number and the suffix of every apply and invoice number,
        // which isolates this run's rows.
        long n = System.nanoTime();
        apply("A" + n, n, null, null);
        apply("B" + n, n, null, null);
        apply("F" + n, n, "10", null);       // platform fee apply
        apply("R" + n, n, null, "RB" + n);   // on a return
        invoice("I" + n, "A" + n);
        invoice("K" + n, "B" + n);
        // Of the four applies only A and B should come back: F is left out by its pay fee type and
        // R by its return bill number.
        BusiQueryBillApplyInfoDlzqRspBO rsp = listService.query(list(n));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // The order B then A is asserted exactly, so any change to the service's sort breaks this
        // line.
        assertThat(rsp.getRows()).extracting("applyNo").containsExactly("B" + n, "A" + n);
        // Row 1 is A, whose only invoice is I, so the joined invoice-number and invoice-date
        // strings each hold a single value.
        assertThat(rsp.getRows().get(1).getInvoiceNos()).isEqualTo("I" + n);
        assertThat(rsp.getRows().get(1).getInvoiceDates()).isEqualTo("2026-05-06");

        // A range whose start and end are the same number selects the applies that hold that one
        // invoice, here K on B.
        BusiQueryBillApplyInfoDlzqReqBO byInvoice = list(n);
        byInvoice.setInvoiceNoStart("K" + n);
        byInvoice.setInvoiceNoEnd("K" + n);
        assertThat(listService.query(byInvoice).getRows()).extracting("applyNo").containsExactly("B" + n);

        BusiQueryBillApplyInfoDlzqReqBO purchaser = list(n);
        // In purchaser mode ("0") the request needs a purchase number, which this request never
        // sets, so validation answers instead of rows.
        purchaser.setIsOperUnit("0");
        assertThat(listService.query(purchaser).getRespDesc()).isEqualTo("采购单位【purchaseNo】不能为空");
    }

    @Test
    void oneApplysOrdersWithTheirItemsAndItsInvoices() {
        long n = System.nanoTime();
        apply("A" + n, n, null, null);
        invoice("I" + n, "A" + n);
        jdbc.update("INSERT INTO SALE_INVOICE_DETAIL (INSPECTION_ID, ITEM_NO, INVOICE_NO, ITEM_NAME, AMOUNT) VALUES (?, 1, ?, 'pen', 7)", n, "I" + n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, ORDER_STATUS, OPER_UNIT_NO) VALUES (?, ?, 'SO1', '01', ?)", n, n, n);
        // SO2 belongs to the same unit but differs from SO1 in status '00', and its item row has
        // no APPLY_NO. Either difference may keep it out; the assertions expect only SO1.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SALE_ORDER_CODE, ORDER_STATUS, OPER_UNIT_NO) VALUES (?, ?, 'SO2', '00', ?)", n + 1, n + 1, n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO, APPLY_NO, SPEC, MODEL) VALUES (?, ?, ?, 1, ?, 'S', 'M')", n, n, n, "A" + n);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_NO) VALUES (?, ?, ?, 1)", n + 1, n + 1, n + 1);

        // Only pageNo is set, and the same request drives both queryApply and queryInvoice.
        BusiQueryDetailBillApplyInfoDlzqReqBO req = new BusiQueryDetailBillApplyInfoDlzqReqBO();
        req.setApplyNo("A" + n);
        req.setPageNo(1);
        BusiQueryDetailBillApplyInfoApplyDlzqRspBO apply = detailService.queryApply(req);
        assertThat(apply.getRespCode()).isEqualTo("0000");
        assertThat(apply.getOrderCount()).isEqualTo(1);
        assertThat(apply.getRows()).extracting("saleOrderCode").containsExactly("SO1");
        // Spec 'S' and model 'M' are joined with one backslash into S\M; the Java literal doubles
        // it.
        assertThat(apply.getRows().get(0).getItemList()).extracting("specModelFigureNo").containsExactly("S\\M");

        BusiQueryDetailBillApplyInfoInvoiceDlzqRspBO invoices = detailService.queryInvoice(req);
        // The flag reads "1" for this apply, which has invoice I.
        assertThat(invoices.getIsExistsInvoice()).isEqualTo("1");
        assertThat(invoices.getRows()).extracting("invoiceNo").containsExactly("I" + n);
        assertThat(invoices.getRows().get(0).getInvoiceDetails()).extracting("itemName", "invoiceNo", "specModelFigureNo").containsExactly(org.assertj.core.groups.Tuple.tuple("pen", "I" + n, "S\\M"));

        // Reusing the request with an unknown apply number makes queryApply return a not-found
        // description that echoes the number.
        req.setApplyNo("NONE" + n);
        assertThat(detailService.queryApply(req).getRespDesc()).isEqualTo("找不到开票申请单【开票申请单号=NONE" + n + "】");
    }
}
