/*
 * Tests the inquiry pay-order list, which pages INQUIRY_PAY_ORDER_EXT rows newest first. Each
 * order carries its bill apply, that apply's invoices, and any invoice return whose detail names
 * them. Order times lie far past the present, so this run's two orders are the newest in the table
 * and fill a page of size two.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiQryInquiryPayOrderRelateAllInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiInquiryPayOrderRelateAllInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInquiryPayOrderRelateAllInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiInquiryPayOrderRelateDetailInfoRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API BusiQryInquiryPayOrderRelateAllInfoService: inquiry pay orders newest first, each with its invoice apply, invoices and their returns. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class InquiryPayOrderRelateInfoJobTest {

    @Autowired private BusiQryInquiryPayOrderRelateAllInfoService service;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void theNewestPayOrdersWithTheirApplyInvoicesAndReturns() {
        long n = System.nanoTime();
        // Adding the current epoch seconds to a far-off base gives later runs later order times,
        // so each run's orders head the list.
        long s = System.currentTimeMillis() / 1000;
        String order = "INSERT INTO INQUIRY_PAY_ORDER_EXT (PAY_ORDER_NO, APPLY_NO, ORDER_TIME) VALUES (?, ?, DATE_ADD('2900-01-01', INTERVAL ? SECOND))";
        // P links apply A and is one second newer than Q, which has no apply.
        jdbc.update(order, "P" + n, "A" + n, s);
        jdbc.update(order, "Q" + n, null, s - 1);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, INVOICE_TYPE, APPLY_DATE) VALUES (?, '03', '2', NOW())", "A" + n);
        // C is linked to no order; it appears only as APPLY_NO_3 in the return detail.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, INVOICE_TYPE) VALUES (?, '00', '2')", "C" + n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO) VALUES (?, ?)", "A" + n, "I" + n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO) VALUES (?, ?)", "A" + n, "J" + n);
        // The detail of return R names J of apply A in its first pair and K of apply C in its
        // third. The assertion expects both pairs on J's row.
        jdbc.update("INSERT INTO INVOICE_RETURN (BILL_NO, TYPE, STATUS) VALUES (?, '1', '1')", "R" + n);
        jdbc.update("INSERT INTO INVOICE_RETURN_DETAIL (SEQ, BILL_NO, APPLY_NO_1, INVOICE_NO_1, APPLY_NO_3, INVOICE_NO_3) VALUES (?, ?, ?, ?, ?, ?)",
                n, "R" + n, "A" + n, "J" + n, "C" + n, "K" + n);
        BusiInquiryPayOrderRelateAllInfoReqBO req = new BusiInquiryPayOrderRelateAllInfoReqBO();
        req.setPageNo(1);
        req.setPageSize(2);
        BusiInquiryPayOrderRelateAllInfoRspBO rsp = service.queryInquiryPayOrderRelateAllInfo(req);
        assertThat(rsp.getRows()).extracting("payOrderNo").containsExactly("P" + n, "Q" + n);
        BusiInquiryPayOrderRelateDetailInfoRspBO first = rsp.getRows().get(0);
        assertThat(first.getApplyNo()).isEqualTo("A" + n);
        assertThat(first.getInvoiceReturnInfoList()).extracting("invoiceNo").containsExactlyInAnyOrder("I" + n, "J" + n);
        assertThat(first.getInvoiceReturnInfoList()).filteredOn("invoiceNo", "J" + n)
                .extracting("returnBillNo", "applyNo3", "applyNo3InvoiceNo").containsExactly(org.assertj.core.groups.Tuple.tuple("R" + n, "C" + n, "K" + n));
        // Q has no apply, so its invoice and return list is empty.
        assertThat(rsp.getRows().get(1).getInvoiceReturnInfoList()).isEmpty();
    }
}
