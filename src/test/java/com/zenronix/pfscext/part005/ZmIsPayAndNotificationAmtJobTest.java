/*
 * Tests two zm services against the database: one sets IS_PAY on a list of billing notifications,
 * the other totals ORDER_AMT of the purchase orders chosen by reconciliation code or by order
 * codes. Each test seeds rows with JdbcTemplate, calls the service directly, then checks the
 * response fields or reads the table back. Keys end in System.nanoTime(), so rows from earlier
 * runs never match the queries. Validation failures are checked through respDesc on the returned
 * response.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.zm.BusiZmUpateIsPayService;
import com.zenronix.pfscext.api.zm.QryNotificationAmtService;
import com.zenronix.pfscext.api.zm.bo.BusiUpateIsPayReqBO;
import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtReqBO;
import com.zenronix.pfscext.api.zm.bo.QryNotificationAmtRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 zm: mark billing notifications paid; total the order amounts a billing notification would cover. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmIsPayAndNotificationAmtJobTest {

    @Autowired private BusiZmUpateIsPayService isPayService;
    @Autowired private QryNotificationAmtService amtService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void listedNotificationsGetTheIsPayFlag() {
        long n = System.nanoTime();
        // The three numbers share one suffix, so the IN query below sees only this run's rows, and
        // the NA, NB, NC prefixes make ORDER BY return them as a, b, c.
        String a = "NA" + n, b = "NB" + n, c = "NC" + n;
        for (String no : Arrays.asList(a, b, c)) {
            jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, IS_PAY) VALUES (?, 0)", no);
        }
        BusiUpateIsPayReqBO req = new BusiUpateIsPayReqBO();
        req.setNotificationNos(Arrays.asList(a, b));
        req.setIsPay(1);
        // Only a and b are listed, so the expected IS_PAY column is 1, 1, 0; c, left at 0, shows
        // that the update touches only the given numbers.
        assertThat(isPayService.updateIsPay(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForList("SELECT IS_PAY FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO IN (?, ?, ?) ORDER BY NOTIFICATION_NO", Integer.class, a, b, c))
                .containsExactly(1, 1, 0);

        // A request with no notification numbers is refused with the message that the notification
        // number must not be empty.
        assertThat(isPayService.updateIsPay(new BusiUpateIsPayReqBO()).getRespDesc()).contains("开票通知单号不能为空");
    }

    @Test
    void theOrdersOfCodesOrAReconciliationAreTotalled() throws Exception {
        long n = System.nanoTime();
        String rec = "R" + n;
        // Two orders carry the reconciliation code and one does not, so the sum by code is 2
        // records and 10.5 + 4.25 = 14.75, and the 100 order is left out.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, RECONCILIATION_CODE, ORDER_AMT) VALUES (?, ?, ?, ?, ?)", n, n, "OA" + n, rec, new BigDecimal("10.5"));
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, RECONCILIATION_CODE, ORDER_AMT) VALUES (?, ?, ?, ?, ?)", n + 1, n + 1, "OB" + n, rec, new BigDecimal("4.25"));
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, ORDER_AMT) VALUES (?, ?, ?, ?)", n + 2, n + 2, "OC" + n, new BigDecimal("100"));

        QryNotificationAmtReqBO req = new QryNotificationAmtReqBO();
        req.setReconciliationCode(rec);
        QryNotificationAmtRspBO rsp = amtService.makeNotify(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        assertThat(rsp.getTotalAmt()).isEqualByComparingTo("14.75");

        req = new QryNotificationAmtReqBO();
        req.setOrderCodeList(Arrays.asList("OA" + n, "OC" + n));
        // By order codes the reconciliation column plays no part: OA at 10.5 plus OC at 100 gives
        // 110.5.
        assertThat(amtService.makeNotify(req).getTotalAmt()).isEqualByComparingTo("110.5");

        // The same request is reused with its list replaced: an unknown code gives the
        // empty-result message, and a fresh request with neither list nor code gives the message
        // that both must not be empty at once.
        req.setOrderCodeList(Arrays.asList("OX" + n));
        assertThat(amtService.makeNotify(req).getRespDesc()).contains("入参对应待开票结果查询为空");
        assertThat(amtService.makeNotify(new QryNotificationAmtReqBO()).getRespDesc()).contains("订单编号[orderCodeList]和对账单号不能同时为空");
    }
}
