/*
 * Calls two services directly. The first lists the item lines on a notification's orders and
 * refuses unknown or missing notification numbers. The second moves a company's accepted invoice
 * applies back to '00'. Rows are inserted with JdbcTemplate and keyed by System.nanoTime(). The
 * second test changes the rows between calls to reach each refusal in turn.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiCancelPushTaxSystemService;
import com.zenronix.pfscext.api.busi.BusiQryNtfOrderInfoDetailDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelPushTaxSystemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfOrderInfoDetailDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfOrderInfoDetailDlzqRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API: the items of a delivery-zone invoice notification's orders, and taking invoice applies back from the tax system. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NotificationItemsAndTaxPushJobTest {

    @Autowired private BusiQryNtfOrderInfoDetailDlzqService ntfItemsService;
    @Autowired private BusiCancelPushTaxSystemService cancelPushService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void theItemsOfEachOrderOfTheNotification() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID) VALUES (?, ?)", n, n);
        // Two lines of one order share notification "TZ"+n; the second has no SPEC or MODEL.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, PURCHASE_ORDER_CODE, ITEM_NO, ITEM_NAME, SPEC, MODEL, AMOUNT)"
                + " VALUES (?, ?, ?, ?, 'P1', 7, 'bolt', 'M8', '-x', 12)", n, n, n, "TZ" + n);
        jdbc.update("INSERT INTO PAY_ITEM_INFO (SEQ, ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, PURCHASE_ORDER_CODE, ITEM_NO, ITEM_NAME, AMOUNT)"
                + " VALUES (?, ?, ?, ?, 'P1', 8, 'nut', 3)", n + 1, n, n, "TZ" + n);
        BusiQryNtfOrderInfoDetailDlzqReqBO req = new BusiQryNtfOrderInfoDetailDlzqReqBO();
        req.setNotificationNo("TZ" + n);
        BusiQryNtfOrderInfoDetailDlzqRspBO rsp = ntfItemsService.query(req);
        assertThat(rsp.getDataList()).extracting("itemName").containsExactly("bolt", "nut");
        // Spec and model are joined with no separator, so "M8" and "-x" give "M8-x".
        assertThat(rsp.getDataList().get(0).getSpecAndModel()).isEqualTo("M8-x");
        assertThat(rsp.getDataList().get(1).getAmount()).isEqualByComparingTo("3");

        req.setNotificationNo("TZ" + n + "x");
        // A number with no lines is refused with a message that repeats the number.
        assertThat(ntfItemsService.query(req).getRespDesc()).isEqualTo("开票通知单号：TZ" + n + "x没有订单记录");
        req.setNotificationNo(null);
        assertThat(ntfItemsService.query(req).getRespDesc()).isEqualTo("开票申请单号不能为空");
    }

    @Test
    void acceptedAppliesOfTheCompanyGoBackToNotApplied() {
        long n = System.nanoTime();
        // A (status '01') and B (status '02') belong to company n, while C ('01') belongs to
        // company n+1.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, OPER_UNIT_NO) VALUES (?, '01', ?)", "A" + n, n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, OPER_UNIT_NO) VALUES (?, '02', ?)", "B" + n, n);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, OPER_UNIT_NO) VALUES (?, '01', ?)", "C" + n, n + 1);
        BusiCancelPushTaxSystemReqBO req = new BusiCancelPushTaxSystemReqBO();
        req.setCompanyId(n);
        req.setApplyNoList(Arrays.asList("A" + n, "C" + n));
        // The list includes C from another company, so nothing is changed.
        assertThat(cancelPushService.update(req).getRespDesc()).isEqualTo("不能办理其他公司的业务");
        req.setApplyNoList(Arrays.asList("A" + n, "B" + n));
        assertThat(cancelPushService.update(req).getRespCode()).isEqualTo("0000");
        // A and B both return to '00', and C keeps '01'; ORDER BY APPLY_NO fixes the order A, B,
        // C.
        assertThat(jdbc.queryForList("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO IN (?, ?, ?) ORDER BY APPLY_NO", String.class,
                "A" + n, "B" + n, "C" + n)).containsExactly("00", "00", "01");

        // A is put back to '01' and given an invoice, so only the invoice check can refuse it.
        jdbc.update("UPDATE BILL_APPLY_INFO SET BILL_STATUS = '01' WHERE APPLY_NO = ?", "A" + n);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (APPLY_NO, INVOICE_NO) VALUES (?, ?)", "A" + n, "I" + n);
        req.setApplyNoList(Arrays.asList("A" + n));
        assertThat(cancelPushService.update(req).getRespDesc()).isEqualTo("已存在发票，请先作废发票");
        req.setApplyNoList(Arrays.asList("B" + n));
        // B is now '00', outside the statuses the update accepts.
        assertThat(cancelPushService.update(req).getRespDesc()).isEqualTo("开票状态必须是已受理 、开票中");
    }
}
