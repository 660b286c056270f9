/*
 * Checks the services for starting a return registration on a billing notification: the start
 * check, the query of its invoices and applies, and the submit. The first test seeds a chain of
 * rows: notification, purchase order, sale order, apply, two invoices and one pay item. It then
 * changes one row at a time so the check passes each refusal in turn, and finally queries. The
 * second submits two invoices that share a number, and the third covers missing and unknown
 * notification numbers.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.RegisterReturnCheckBusiService;
import com.zenronix.pfscext.api.busi.RegisterReturnQueryBusiService;
import com.zenronix.pfscext.api.busi.RegisterReturnSubmitBusiService;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnCheckBusiServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQueryBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQueryBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnSubmitBusiReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 return registration of a purchase notification: the start check, the query of its invoices and applies, and the submit. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class RegisterReturnCheckAndQueryJobTest {

    @Autowired private RegisterReturnCheckBusiService checkService;
    @Autowired private RegisterReturnQueryBusiService queryService;
    @Autowired private RegisterReturnSubmitBusiService submitService;
    @Autowired private JdbcTemplate jdbc;

    private String check(String notificationNo) {
        RegisterReturnCheckBusiServiceReqBO req = new RegisterReturnCheckBusiServiceReqBO();
        req.setNotificationNo(notificationNo);
        return checkService.checkRegReturn(req).getRespDesc();
    }

    @Test
    void anInvoicedNotificationWithAnAfterSaleMayBeReturned() {
        long n = System.nanoTime();
        // The inspection id stays below 10^9, and the order id is one above it. Both are reused
        // across every seeded table to link them.
        long insp = n % 1000000000L, orderId = insp + 1;
        String notif = "N" + n, applyNo = "A" + n, inv1 = "I1" + n, inv2 = "I2" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, AMT) VALUES (?, 8, '01', 300)", notif);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO) VALUES (?, ?, ?)", orderId, insp, notif);
        // The sale order joins the purchase order, the inspection and the apply, and its code is
        // the order id as text.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, PURCHASE_ORDER_ID, INSPECTION_ID, APPLY_NO, SALE_ORDER_CODE) VALUES (?, ?, ?, ?, ?)", orderId, orderId, insp, applyNo, String.valueOf(orderId));
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, AMT, APPLY_DATE) VALUES (?, '03', 300, NOW())", applyNo);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, NOTIFICATION_NO, AMT) VALUES (?, 'C1', ?, 200)", inv1, notif);
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, INVOICE_CODE, NOTIFICATION_NO, AMT) VALUES (?, 'C2', ?, 100)", inv2, notif);
        // Only inv1 has a pay item on the inspection, which is what sets its checkFlag to 1 later.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (INSPECTION_ID, INVOICE_NO, INVOICE_CODE, NOTIFICATION_NO) VALUES (?, ?, 'C1', ?)", insp, inv1, notif);

        // INVOICE_STATUS 01 is refused. The status is then set to 02, which reaches the next rule.
        assertThat(check(notif)).isEqualTo("开票通知单状态不是已开票");
        jdbc.update("UPDATE BILL_NOTIFICATION_INFO SET INVOICE_STATUS = '02' WHERE NOTIFICATION_NO = ?", notif);
        assertThat(check(notif)).isEqualTo("当前开票通知单对应的订单无售后记录，不能发起退票登记");
        // An AFTER_SALE row for the same inspection and order is what lets the check pass.
        jdbc.update("INSERT INTO AFTER_SALE (INSPECTION_ID, ORDER_ID, SEQ) VALUES (?, ?, ?)", insp, orderId, n);
        assertThat(check(notif)).isEqualTo("校验通过");

        RegisterReturnQueryBusiReqBO q = new RegisterReturnQueryBusiReqBO();
        q.setNotificationNo(notif);
        RegisterReturnQueryBusiRspBO rsp = queryService.qryRegReturnOrder(q);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // 300 is the notification's amount, and also the sum of inv1 and inv2 (200 + 100).
        assertThat(rsp.getAmt()).isEqualByComparingTo("300");
        assertThat(rsp.getSupplierNo()).isEqualTo(8L);
        // only the invoice whose items carry an after-sale record is flagged
        assertThat(rsp.getInvoiceList()).extracting("invoiceNo", "checkFlag")
                .containsExactly(org.assertj.core.groups.Tuple.tuple(inv1, 1), org.assertj.core.groups.Tuple.tuple(inv2, 0));
        // The apply is found through the sale order's APPLY_NO.
        assertThat(rsp.getApplyInfoList()).extracting("applyNo").containsExactly(applyNo);
    }

    @Test
    void aSubmitKeepsADetailForEachInvoiceEvenWhenTwoCodesShareANumber() {
        long n = System.nanoTime();
        String notif = "S" + n;
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO, INVOICE_STATUS, AMT) VALUES (?, ?, '02', 300)", notif, n);
        // The supplier whose number the notification and request carry is seeded with RED_TYPE
        // '0'.
        jdbc.update("INSERT INTO SUPPLIER_INFO (SUPPLIER_ID, RED_TYPE) VALUES (?, '0')", n);
        PayInvoiceInfoBO c1 = new PayInvoiceInfoBO(), c2 = new PayInvoiceInfoBO();
        c1.setInvoiceCode("C1");
        c1.setInvoiceNo("I" + n);
        c2.setInvoiceCode("C2");
        // Both invoices share one number and differ only in code.
        c2.setInvoiceNo("I" + n);
        RegisterReturnSubmitBusiReqBO req = new RegisterReturnSubmitBusiReqBO();
        req.setNotificationNo(notif);
        req.setReturnType("01");
        req.setRemark("wrong title");
        req.setSupplierNo(n);
        req.setInvoiceList(Arrays.asList(c1, c2));
        assertThat(submitService.dealRegReturnSubmit(req).getRespCode()).isEqualTo("0000");
        // Each code gets its own detail row, so the number alone does not merge the two.
        assertThat(jdbc.queryForList("SELECT d.INVOICE_CODE_1 FROM REGISTER_RETURN_DETAIL d JOIN REGISTER_RETURN r ON r.BILL_NO = d.BILL_NO"
                + " WHERE r.NOTIFICATION_NO = ?", String.class, notif)).containsExactlyInAnyOrder("C1", "C2");
    }

    @Test
    void inputChecksOfTheReturnRegistration() {
        // A null notification number is refused, and an unknown one is reported as not found. The
        // query service follows the same two rules below.
        assertThat(check(null)).isEqualTo("入参开票通知单号[notificatioNo]不能为空");
        assertThat(check("NONE" + System.nanoTime())).isEqualTo("未查询到对应的开票通知单记录");
        RegisterReturnQueryBusiReqBO q = new RegisterReturnQueryBusiReqBO();
        assertThat(queryService.qryRegReturnOrder(q).getRespDesc()).isEqualTo("入参开票通知单号[notificatioNo]不能为空");
        q.setNotificationNo("NONE" + System.nanoTime());
        assertThat(queryService.qryRegReturnOrder(q).getRespDesc()).isEqualTo("未查询到对应的开票通知单记录");
    }
}
