/*
 * Exercises the invoice-notice services against a live database by seeding order, item and notice
 * rows through JdbcTemplate, calling the services, and reading the tables back. The submit test
 * raises one notice over a supplier's two open orders and checks that both orders move to status
 * 01 and carry its number. It then checks the refusals for a repeat, for a supplier without orders
 * and for a null supplier. The confirm test seeds two notices in status 07. Confirming one moves
 * it to 01, and cancelling the other deletes it and returns its order to status 00 with no notice
 * number.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.BusiNotificationSubmitService;
import com.zenronix.pfscext.api.busi.FscBillNotificationConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillNotificationConfirmReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 invoice notices: a supplier's notice over its unsent orders; confirming and cancelling a notice to be confirmed. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillNotificationJobTest {

    @Autowired private BusiNotificationSubmitService submitService;
    @Autowired private FscBillNotificationConfirmService confirmService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds an open order (status 00) for the supplier, reusing the order id as its inspection id,
     * and one item line of 90 untaxed plus 10 tax for it.
     */
    private void order(long sup, long orderId, String amt, String code) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, ORDER_AMT, ORDER_STATUS, PURCHASE_ORDER_CODE) VALUES (?, ?, ?, ?, '00', ?)",
                orderId, orderId, sup, new BigDecimal(amt), code);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, ITEM_STATUS, ITEM_NAME, UNTAX_AMT, TAX_AMT) VALUES (?, ?, '00', 'pen', 90, 10)", orderId, orderId);
    }

    /**
     * Builds a submit request from a user of org type 2 with an invoice header and a mail contact;
     * the title and the contact name are what the test later finds in INVOCE_NAME and NAME.
     */
    private BusiNotificationReqBO submit(Long sup) {
        InvoiceHeaderVO invoice = new InvoiceHeaderVO();
        invoice.setInvoiceType(0);
        invoice.setInvoiceTitle("Buyer Co");
        invoice.setTaxpayerId("TAX1");
        InvoiceMailAddrInfoVO mail = new InvoiceMailAddrInfoVO();
        mail.setName("Zhang");
        mail.setTel("13800000000");
        BusiNotificationReqBO req = new BusiNotificationReqBO();
        req.setSupplierNo(sup);
        req.setInvoiceInfo(invoice);
        req.setMailAddrInfo(mail);
        req.setIsProfessionalOrgExt("2");
        req.setUserId(4L);
        req.setUsername("u4");
        return req;
    }

    @Test
    void submitRaisesOneNoticeOverTheSuppliersUnsentOrders() {
        long sup = System.nanoTime();
        order(sup, sup, "100", "PO" + sup);
        order(sup, sup + 1, "50.5", "PO" + sup + "b");
        assertThat(submitService.makeNotify(submit(sup)).getRespCode()).isEqualTo("0000");

        Map<String, Object> notice = jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE SUPPLIER_NO = ?", sup);
        // The notice amount is the sum of the supplier's two open orders, 100 + 50.5 = 150.5,
        // compared by value so the column's scale does not matter.
        assertThat((BigDecimal) notice.get("AMT")).isEqualByComparingTo("150.5");
        assertThat(notice).containsEntry("INVOICE_STATUS", "2").containsEntry("INVOCE_NAME", "Buyer Co").containsEntry("NAME", "Zhang");
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS, NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE SUPPLIER_NO = ?", sup))
                .hasSize(2).allSatisfy(o -> assertThat(o).containsEntry("ORDER_STATUS", "01").containsEntry("NOTIFICATION_NO", notice.get("NOTIFICATION_NO")));

        // the supplier's orders are already on a notice
        assertThat(submitService.makeNotify(submit(sup)).getRespDesc()).isEqualTo("更新采购订单信息异常");
        // No orders were seeded for supplier sup + 1, so the lookup of orders to invoice comes
        // back empty.
        assertThat(submitService.makeNotify(submit(sup + 1)).getRespDesc()).isEqualTo("开票通知业务服务-入参对应待开票结果查询为空");
        assertThat(submitService.makeNotify(submit(null)).getRespDesc()).isEqualTo("开票通知业务服务-供应商编号[supplierNo]不能为空");
    }

    @Test
    void confirmSubmitsTheNoticeAndCancelFreesItsOrders() {
        long n = System.nanoTime();
        String confirmNo = "N" + n, cancelNo = "N" + (n + 1);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, ?, '07')", confirmNo, n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS) VALUES (?, ?, '07')", cancelNo, n);
        order(n, n, "10", "PO" + n);
        // Puts the seeded order on the notice to be cancelled, as status 01 with that notice
        // number, so the cancel has an order to release.
        jdbc.update("UPDATE PAY_PURCHASE_ORDER_INFO SET ORDER_STATUS = '01', NOTIFICATION_NO = ? WHERE ORDER_ID = ?", cancelNo, n);

        FscBillNotificationConfirmReqBO confirm = new FscBillNotificationConfirmReqBO();
        confirm.setNotificationNo(confirmNo);
        confirm.setOperType("confirm");
        assertThat(confirmService.makeBillNoticeConfirm(confirm).getRespDesc()).isEqualTo("确认成功");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, confirmNo)).isEqualTo("01");
        // The repeat confirm is expected to find no record for the number, although the row is
        // still there with status 01.
        assertThat(confirmService.makeBillNoticeConfirm(confirm).getRespDesc()).isEqualTo("未查询到通知单号为[" + confirmNo + "]的记录");

        FscBillNotificationConfirmReqBO cancel = new FscBillNotificationConfirmReqBO();
        cancel.setNotificationNo(cancelNo);
        cancel.setOperType("cancel");
        assertThat(confirmService.makeBillNoticeConfirm(cancel).getRespDesc()).isEqualTo("取消成功");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", Integer.class, cancelNo)).isZero();
        assertThat(jdbc.queryForMap("SELECT ORDER_STATUS, NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", n))
                .containsEntry("ORDER_STATUS", "00").containsEntry("NOTIFICATION_NO", null);

        // A request with no operation type is refused by the input check.
        FscBillNotificationConfirmReqBO noType = new FscBillNotificationConfirmReqBO();
        noType.setNotificationNo(confirmNo);
        assertThat(confirmService.makeBillNoticeConfirm(noType).getRespDesc()).isEqualTo("入参操作类型不能为空");
    }
}
