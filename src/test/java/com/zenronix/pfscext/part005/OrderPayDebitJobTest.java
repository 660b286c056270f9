/*
 * Drives the order-pay service against two sub-accounts: a purchaser sub-account of service type
 * 10 holding 100 and a for-settlement sub-account of type 21 holding 0. It then checks both
 * balances, the TRAN_DETAIL row and the returned transaction number. accounts() must run before
 * req(id), because both rely on the same id to match accounts with the request. A repeated payment
 * for one sale order, a missing field and an unknown purchaser account are each expected to be
 * refused without moving money.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiOrderPayService;
import com.zenronix.pfscext.api.busi.bo.BusiOrderPayReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOrderPayRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 order payment: the order amount booked from the purchaser's account to the company's for-settlement account, once per order. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OrderPayDebitJobTest {

    @Autowired private BusiOrderPayService service;
    @Autowired private JdbcTemplate jdbc;

    private long accounts() {
        // id is the ORG_ID of the company sub-account, the operating unit number in the request
        // and the suffix of every account and order number.
        long id = System.nanoTime();
        // accounting of an order payment (business type 20): from the client's account to the company's for-settlement account
        jdbc.update("INSERT INTO BOOK_EVENT (BUSINESS_TYPE, DR_CR_FLAG, SERVICE_TYPE, SYNC_FLAG) SELECT '20', 'D', 10, 'N' FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM BOOK_EVENT WHERE BUSINESS_TYPE = '20')");
        // The credit rule is added only while exactly one type-20 rule exists, that is, right
        // after the debit rule. The two guarded inserts together leave one D rule on service type
        // 10 and one C rule on type 21, however often tests run against the same database.
        jdbc.update("INSERT INTO BOOK_EVENT (BUSINESS_TYPE, DR_CR_FLAG, SERVICE_TYPE, SYNC_FLAG) SELECT '20', 'C', 21, 'N' FROM DUAL"
                + " WHERE (SELECT COUNT(*) FROM BOOK_EVENT WHERE BUSINESS_TYPE = '20') = 1");
        // The main account links operating unit id (ORG_ID) to the request source "S" + id.
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + id, id, "S" + id);
        // Purchaser sub-account P has org 5, project 6, type 10 and balance 100. Company
        // sub-account F has org id, no project, type 21 and balance 0. Both have zero overdraft.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, ORG_ID, PROJECT_ID, SERVICE_TYPE, STATUS, BALANCE, OVERDRAFT, USED_OVERDRAFT)"
                + " VALUES (?, ?, 5, 6, 10, '0', 100, 0, 0), (?, ?, ?, NULL, 21, '0', 0, 0, 0)", "P" + id, "M" + id, "F" + id, "M" + id, id);
        return id;
    }

    private BusiOrderPayReqBO req(long id) {
        BusiOrderPayReqBO req = new BusiOrderPayReqBO();
        req.setOrderNo("O" + id);
        req.setSaleOrderCode("SO" + id);
        req.setBusinessType(20);
        req.setOperatingUnitNo(id);
        req.setSource("S" + id);
        // Purchase unit 5 and book 6 match the P sub-account's ORG_ID and PROJECT_ID.
        req.setPurchaseUnitNo(5L);
        req.setPurchaseBookNo(6L);
        // Paying 30 from P's balance of 100 should leave P at 70 and F at 30.
        req.setOrderAmt(new BigDecimal("30"));
        return req;
    }

    private BigDecimal balance(String acct) {
        return jdbc.queryForObject("SELECT BALANCE FROM SUB_ACCT_INFO WHERE SUB_ACCT_NO = ?", BigDecimal.class, acct);
    }

    @Test
    void booksTheOrderAmountOnceFromThePurchaserToTheCompany() {
        long id = accounts();
        BusiOrderPayRspBO rsp = service.makingOrderPay(req(id));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getIsSuccess()).isTrue();
        assertThat(balance("P" + id)).isEqualByComparingTo("70");
        assertThat(balance("F" + id)).isEqualByComparingTo("30");
        // TRAN_DETAIL.SERVICE_NO holds the sale order code, not the order number.
        Map<String, Object> tran = jdbc.queryForMap("SELECT * FROM TRAN_DETAIL WHERE SERVICE_NO = ?", "SO" + id);
        assertThat(tran).containsEntry("PAY_ACCT_NO", "P" + id).containsEntry("RECV_ACCT_NO", "F" + id).containsEntry("BUSINESS_TYPE", "20");
        // TXN_NO is turned into text before comparing, because the response carries the
        // transaction number as a string.
        assertThat(String.valueOf(tran.get("TXN_NO"))).isEqualTo(rsp.getTxnNo());

        // The same sale order code again is expected to be refused as a duplicate debit, and P
        // stays at 70.
        BusiOrderPayRspBO again = service.makingOrderPay(req(id));
        assertThat(again.getRespDesc()).isEqualTo("请勿重复扣款");
        assertThat(balance("P" + id)).isEqualByComparingTo("70");
    }

    @Test
    void refusesMissingFieldsAndAPurchaserWithoutAccount() {
        long id = accounts();
        BusiOrderPayReqBO req = req(id);
        // A null orderAmt is reported by its field name.
        req.setOrderAmt(null);
        assertThat(service.makingOrderPay(req).getRespDesc()).isEqualTo("订单金额[orderAmt]不能为空");
        req = req(id);
        // Book 7 matches no sub-account of purchaser 5, so no purchaser account is found.
        req.setPurchaseBookNo(7L);
        assertThat(service.makingOrderPay(req).getRespDesc()).isEqualTo("找不到采购单位账户");
        // Neither refused request moved money, so P still holds its seeded 100.
        assertThat(balance("P" + id)).isEqualByComparingTo("100");
    }
}
