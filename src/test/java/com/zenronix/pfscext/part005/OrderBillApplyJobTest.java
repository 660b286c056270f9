/*
 * Calls the bill-apply service bean directly and checks its effects in the database. Each order
 * named in the comma-separated saleOrderCode should get its own apply record, move from order
 * status '00' to '01' and pass its apply number down to its item. A second call over the same
 * orders, and a call with a blank mail name, are expected to be refused with a respDesc.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API BusiAddBillApplyInfoService: one e-market invoice apply per chosen order of the purchaser, for the whole order amount. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OrderBillApplyJobTest {

    @Autowired private BusiAddBillApplyInfoService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds one order and one item, using the given id as ORDER_ID, INSPECTION_ID and item SEQ, so
     * the test can find either by that id. Every seeded order has source '2', status '00', project
     * 5, supplier 8 and operating unit 10.
     */
    private void order(long id, long purchaseNo, String code, String amt) {
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SOURCE, ORDER_STATUS, PURCHASE_NO, PURCHASE_PROJECT_ID, SALE_ORDER_CODE, ORDER_AMT, SUPPLIER_NO, OPER_UNIT_NO)"
                + " VALUES (?, ?, '2', '00', ?, 5, ?, ?, 8, 10)", id, id, purchaseNo, code, amt);
        jdbc.update("INSERT INTO SALE_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, ITEM_STATUS) VALUES (?, ?, ?, '00')", id, id, id);
    }

    @Test
    void eachChosenOrderGetsItsOwnApply() {
        // All three orders share purchase number n. SC is left out of saleOrderCode and acts as
        // the control that must keep status '00'.
        long n = System.nanoTime();
        order(n, n, "SA" + n, "120.5");
        order(n + 1, n, "SB" + n, "30");
        order(n + 2, n, "SC" + n, "7");
        InvoiceHeaderVO invoice = new InvoiceHeaderVO();
        invoice.setInvoiceTitle("Buyer Co");
        invoice.setInvoiceType(1);
        InvoiceMailAddrInfoVO mail = new InvoiceMailAddrInfoVO();
        mail.setName("Wang");
        // The test expects a town of "0" to be stored as a NULL TOWN on the apply row.
        mail.setTown("0");
        BusiAddBillApplyInfoReqBO req = new BusiAddBillApplyInfoReqBO();
        req.setIsOperUnit("0");
        // Purchase number n and project 5 match the seeded orders, so the request selects among
        // them.
        req.setPurchaseNo(n);
        req.setPurchaseProjectId(5L);
        req.setInvoiceInfo(invoice);
        req.setMailAddrInfo(mail);
        req.setSaleOrderCode("SA" + n + ",SB" + n);
        assertThat(service.add(req).getRespCode()).isEqualTo("0000");

        Map<String, Object> a = jdbc.queryForMap("SELECT ORDER_STATUS, APPLY_NO FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", n);
        assertThat(a).containsEntry("ORDER_STATUS", "01");
        Map<String, Object> apply = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", a.get("APPLY_NO"));
        // The SA apply amount is that order's whole ORDER_AMT, 120.5. isEqualByComparingTo ignores
        // scale, so a stored 120.50 also passes.
        assertThat((BigDecimal) apply.get("AMT")).isEqualByComparingTo("120.5");
        assertThat(apply).containsEntry("INVOCE_NAME", "Buyer Co").containsEntry("BILL_STATUS", "00").containsEntry("TOWN", null);
        assertThat(jdbc.queryForMap("SELECT ITEM_STATUS, APPLY_NO FROM SALE_ITEM_INFO WHERE SEQ = ?", n))
                .containsEntry("ITEM_STATUS", "01").containsEntry("APPLY_NO", a.get("APPLY_NO"));
        // There are two distinct apply numbers for purchase n, one each for SA and SB, and none
        // for SC.
        assertThat(jdbc.queryForObject("SELECT COUNT(DISTINCT APPLY_NO) FROM BILL_APPLY_INFO WHERE PURCHASE_NO = ?", Integer.class, n)).isEqualTo(2);
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n + 2)).isEqualTo("00");

        // Once SA and SB are in status '01', the same request is expected to get the
        // no-qualifying-order message.
        assertThat(service.add(req).getRespDesc()).isEqualTo("没有满足条件的订单");
        // A name of only whitespace fails the mail-info check just as a missing name would.
        mail.setName(" ");
        assertThat(service.add(req).getRespDesc()).isEqualTo("邮寄信息不正确");
    }
}
