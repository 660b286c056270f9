/*
 * Tests the e-market return list, which returns one page of a unit's bills for a tab. Bills are
 * inserted with a chosen status, unit and age. The rejected tab must collect statuses "98" and
 * "99" of one unit, newest first. Each row carries the original invoices, which are reached
 * through the detail row, the application and the sale invoice. With no tab, all of the unit's
 * bills count.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnApplyManageQueryService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyManageQueryReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyManageQueryRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 e-market invoice return list: one page of a unit's returns by tab, each with its original invoices. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InvoiceReturnDzcsListJobTest {

    @Autowired private DzcsInvoiceReturnApplyManageQueryService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * CREATE_DATE is set minutesAgo before the database's NOW(), which fixes the newest-first
     * order the list is checked against.
     */
    private void bill(String billNo, long unit, String status, int minutesAgo) {
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, TYPE, STATUS, OPER_UNIT_NO, CREATE_DATE) VALUES (?, '01', ?, ?, NOW() - INTERVAL ? MINUTE)",
                billNo, status, unit, minutesAgo);
    }

    /**
     * A page of 10 holds all three bills of one unit, so recordsTotal and the page rows can be
     * compared directly.
     */
    private DzcsInvoiceReturnApplyManageQueryReqBO req(long unit, String tab) {
        DzcsInvoiceReturnApplyManageQueryReqBO req = new DzcsInvoiceReturnApplyManageQueryReqBO();
        req.setCompanyId(unit);
        req.setTabId(tab);
        req.setPageNo(1);
        req.setPageSize(10);
        return req;
    }

    @Test
    void theRejectedTabListsRejectedAndCanceledReturnsNewestFirstWithTheirInvoices() {
        long n = System.nanoTime();
        String applyNo = "A" + n, invoiceNo = "I" + n;
        // R ("98", five minutes old) and C ("99", one minute old) belong on the tab. W is the same
        // unit with status "01". O has a tab status but unit n + 1, so it must stay out of every
        // count below.
        bill("R" + n, n, "98", 5);
        bill("C" + n, n, "99", 1);
        bill("W" + n, n, "01", 0);
        bill("O" + n, n + 1, "98", 0);
        // The application holds the amount 88 and the title "Plant A" that the listed invoice is
        // expected to copy.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SUPPLIER_NO, SOURCE, INVOICE_TYPE, INVOICE_CLASSES, BILL_STATUS, AMT, INVOCE_NAME)"
                + " VALUES (?, ?, 5, '2', '1', '1', '04', 88, 'Plant A')", applyNo, n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, APPLY_NO, INVOICE_DATE, INVOICE_STATUS, AMT) VALUES (?, 'C', ?, NOW(), '1', 88)", invoiceNo, applyNo);
        // Only bill R gets a detail row, so C's invoice list must come back empty.
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (BILL_NO, APPLY_NO_1, INVOICE_NO_1) VALUES (?, ?, ?)", "R" + n, applyNo, invoiceNo);

        PfscExtRspPageBaseBO<DzcsInvoiceReturnApplyManageQueryRspBO> rsp = service.query(req(n, "98"));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        // C is four minutes newer than R, so it comes first and R sits at index 1.
        assertThat(rsp.getRows()).extracting("billNo").containsExactly("C" + n, "R" + n);
        DzcsInvoiceReturnApplyManageQueryRspBO rejected = rsp.getRows().get(1);
        assertThat(rejected.getInvoices()).hasSize(1);
        assertThat(rejected.getInvoices().get(0).getInvoiceNo1()).isEqualTo(invoiceNo);
        assertThat(rejected.getInvoices().get(0).getApplyAmt1()).isEqualByComparingTo("88");
        assertThat(rejected.getInvoices().get(0).getInvoceName1()).isEqualTo("Plant A");
        assertThat(rsp.getRows().get(0).getInvoices()).isEmpty();
        // no tab: every return of the unit
        assertThat(service.query(req(n, null)).getRecordsTotal()).isEqualTo(3);
    }

    @Test
    void theUnitOfAPurchaseProjectMustBeGiven() {
        DzcsInvoiceReturnApplyManageQueryReqBO req = req(1L, null);
        // With isOperUnit set to "0", the query is expected to insist on a purchase unit and
        // refuse with that message.
        req.setIsOperUnit("0");
        assertThat(service.query(req).getRespDesc()).isEqualTo("采购单位不能为空");
    }
}
