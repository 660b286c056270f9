/*
 * Covers two inquiry sale-order services: one lists a company's orders for confirmation with their
 * invoice numbers, and one pushes submitted invoice applies onward. Rows are seeded with
 * JdbcTemplate and each service is called in-process. The push test also reads the rows back, to
 * show that a refused batch changes nothing and an accepted one stamps the pusher.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiApplyBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.BusiForConfirmQrySaleOrderInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQrySaleOrderInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQrySaleOrderXbjListRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 price-consultation (xbj) sale orders for confirmation, and pushing xbj invoice applies to the tax system. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class XbjSaleOrderListAndPushTaxJobTest {

    @Autowired private BusiForConfirmQrySaleOrderInfoXbjService listService;
    @Autowired private BusiApplyBillApplyInfoXbjService pushService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void theXbjOrdersOfACompanyAreListedWithTheirInvoices() {
        long n = System.nanoTime();
        // Taking the remainder keeps the ID below 1,000,000,000; it serves as the shared ORDER_ID
        // and as the base inspection ID, with +1 and +2 for the sibling rows.
        long insp = n % 1000000000L;
        // Three inspections of one order for company n, with sources '4', '3' and '1'; only the
        // first two come back.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SOURCE, ORDER_STATUS, PURCHASE_PROJECT_ID) VALUES (?, ?, ?, '4', '1', 1)", insp, insp, n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SOURCE, ORDER_STATUS, PURCHASE_PROJECT_ID) VALUES (?, ?, ?, '3', '1', 1)", insp, insp + 1, n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, OPER_UNIT_NO, SOURCE, ORDER_STATUS, PURCHASE_PROJECT_ID) VALUES (?, ?, ?, '1', '1', 1)", insp, insp + 2, n);
        // Two invoice lines hang off inspection insp; the listing joins their numbers with a comma
        // in item order, X1 then X2.
        jdbc.update("INSERT INTO SALE_INVOICE_DETAIL (INSPECTION_ID, ITEM_NO, INVOICE_NO) VALUES (?, 1, ?)", insp, "X1" + n);
        jdbc.update("INSERT INTO SALE_INVOICE_DETAIL (INSPECTION_ID, ITEM_NO, INVOICE_NO) VALUES (?, 2, ?)", insp, "X2" + n);

        BusiForConfirmQrySaleOrderInfoXbjReqBO req = new BusiForConfirmQrySaleOrderInfoXbjReqBO();
        req.setCompanyId(n);
        BusiForConfirmQrySaleOrderXbjListRspBO rsp = listService.query(req);
        // the electric-area order is no xbj order; the inspections of the order come highest first
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        // Inspection insp + 1 has no invoice lines, so its invoiceNo is an empty string, not null.
        assertThat(rsp.getRows()).extracting("invoiceNo", "inspectionId", "source").containsExactly(
                org.assertj.core.groups.Tuple.tuple("", insp + 1, "3"), org.assertj.core.groups.Tuple.tuple("X1" + n + ",X2" + n, insp, "4"));
        // Filtering from X2 still returns the whole joined "X1,X2" string, because the filter
        // keeps a row rather than trimming its list.
        req.setInvoiceNoStart("X2" + n);
        assertThat(listService.query(req).getRows()).extracting("invoiceNo").containsExactly("X1" + n + ",X2" + n);

        // A company ID of 0 is refused like a missing one.
        req.setCompanyId(0L);
        assertThat(listService.query(req).getRespDesc()).isEqualTo("专业公司不能为空！");
    }

    @Test
    void submittedXbjAppliesArePushedAndMarkedWithThePusher() {
        long n = System.nanoTime();
        String paper = "P" + n, electronic = "E" + n, accepted = "D" + n;
        // Paper class '2' with status '00', electronic class '1' with status '00', and a second
        // paper apply already at '01'.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOICE_CLASSES, BILL_STATUS) VALUES (?, '2', '00')", paper);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOICE_CLASSES, BILL_STATUS) VALUES (?, '1', '00')", electronic);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOICE_CLASSES, BILL_STATUS) VALUES (?, '2', '01')", accepted);

        BusiApplyBillApplyInfoXbjReqBO req = new BusiApplyBillApplyInfoXbjReqBO();
        req.setUserId(9L);
        req.setApplyNoList(Arrays.asList(paper, accepted));
        // One apply that is not at '00' fails the whole batch, and the next assertion confirms
        // that the paper apply was left at '00'.
        assertThat(pushService.update(req).getRespDesc()).isEqualTo("开票申请单的开票状态必须是已提交");
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, paper)).isEqualTo("00");

        req.setApplyNoList(Arrays.asList(paper, electronic));
        // Both applies get pusher 9, but only the paper one moves to '01'; the electronic one
        // keeps '00', as the ordered readback shows.
        assertThat(pushService.update(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForList("SELECT CONCAT(APPLY_NO, ':', BILL_STATUS, ':', PUSH_PEOPLE_ID) FROM BILL_APPLY_INFO WHERE APPLY_NO IN (?, ?) ORDER BY APPLY_NO", String.class, paper, electronic))
                .containsExactly(electronic + ":00:9", paper + ":01:9");

        // An empty list is refused before any lookup.
        req.setApplyNoList(Collections.emptyList());
        assertThat(pushService.update(req).getRespDesc()).isEqualTo("入参开票申请单号不能为空");
    }
}
