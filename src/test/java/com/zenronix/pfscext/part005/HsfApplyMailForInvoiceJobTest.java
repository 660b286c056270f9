/*
 * Drives the invoice-mailing service, which takes a buyer's issued invoices for an operating unit,
 * gets a waybill number using the unit's stored token, writes it onto the invoices, numbers them
 * and records one mail row. The first test seeds a token, a billing application with an address
 * and two invoices, then checks the shared waybill number, order ids 1 and 2, and the mail row's
 * status and copied fields. The second test checks that a blank sender phone and a missing token
 * are refused and that no mail row is written for the unit.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiApplyMailForInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailForInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailForInvoiceRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiApplyMailVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 HSF BusiApplyMailForInvoiceService: mails a buyer's invoices, numbers and orders from the program's JD express mock. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class HsfApplyMailForInvoiceJobTest {

    @Autowired private BusiApplyMailForInvoiceService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Builds a request with fixed sender fields and one entry naming buyer and receiver; the tests
     * vary only the unit, the names and, once, the phone.
     */
    private BusiApplyMailForInvoiceReqBO req(long unit, String invoceName, String name) {
        BusiApplyMailVO vo = new BusiApplyMailVO();
        // In the first test invoceName is given the buyer stored as INVOCE_NAME of the billing
        // application, and name the receiver stored as NAME on the invoices.
        vo.setInvoceName(invoceName);
        vo.setName(name);
        BusiApplyMailForInvoiceReqBO req = new BusiApplyMailForInvoiceReqBO();
        req.setCompanyId(unit);
        req.setSenderName("Finance");
        req.setSenderAddr("Street 1");
        req.setSenderPhone("010-1");
        req.setApplyMailVoList(Collections.singletonList(vo));
        return req;
    }

    @Test
    void theBuyersInvoicesGoUnderOneWaybillThatIsOrdered() {
        long n = System.nanoTime();
        String applyNo = "A" + n, buyer = "Buyer" + n, receiver = "Li" + n;
        // The token row is stored under OPER_UNIT_NO n, the same value sent as companyId; the
        // second test shows a unit without such a row is refused.
        jdbc.update("INSERT INTO JDEXPRESS_TOKEN (CUST_CODE, OPER_UNIT_NO, TOKEN) VALUES ('010K1', ?, 'tok')", n);
        // The billing application supplies the mobile, city and street that end up in the mail
        // row's TEL and ADDRESS; its 15.5 equals the two invoices' 10.00 plus 5.50.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SOURCE, BILL_STATUS, AMT, INVOCE_NAME, MOBILE, PROVINCE, CITY, ADDR_DESC)"
                + " VALUES (?, ?, '1', '04', 15.5, ?, '13500000000', 'Hebei', 'Baoding', 'Road 9')", applyNo, n, buyer);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_TYPE, INVOICE_STATUS, AMT, NAME) VALUES (?, ?, '1', '1', 10.00, ?)", "I" + n, applyNo, receiver);
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, INVOICE_TYPE, INVOICE_STATUS, AMT, NAME) VALUES (?, ?, '1', '1', 5.50, ?)", "J" + n, applyNo, receiver);

        BusiApplyMailForInvoiceRspBO rsp = service.makeMailForInvoice(req(n, buyer, receiver));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // Ordering by ORDER_ID puts order 1 first, so the ticket read from that row is the one
        // every row must share.
        List<Map<String, Object>> invoices = jdbc.queryForList("SELECT MAIL_TICKET_NO, ORDER_ID FROM SALE_INVOICE_INFO WHERE APPLY_NO = ? ORDER BY ORDER_ID", applyNo);
        String ticket = (String) invoices.get(0).get("MAIL_TICKET_NO");
        assertThat(ticket).startsWith("JDVA2019");
        assertThat(invoices).extracting(m -> m.get("MAIL_TICKET_NO")).containsOnly(ticket);
        // The two invoices get order ids 1 and 2 in turn under the one waybill.
        assertThat(invoices).extracting(m -> ((Number) m.get("ORDER_ID")).intValue()).containsExactly(1, 2);
        Map<String, Object> mail = jdbc.queryForMap("SELECT * FROM SALE_INVOICE_MAIL_INFO WHERE MAIL_TICKET_NO = ?", ticket);
        // the range check answered 100, the order went through
        assertThat(mail).containsEntry("MAIL_STATUS", "01").containsEntry("JD_ASSIGN_STATUS", "100")
                .containsEntry("RECEIVER", receiver).containsEntry("TEL", "13500000000").containsEntry("SENDER", "Finance");
        assertThat((String) mail.get("ADDRESS")).contains("Baoding").contains("Road 9");
        // The mail row is filed under unit n, the same key the second test counts by.
        assertThat(((Number) mail.get("OPER_UNIT_NO")).longValue()).isEqualTo(n);
    }

    @Test
    void refusesWithoutSenderOrTokenAndWritesNothing() {
        long n = System.nanoTime();
        BusiApplyMailForInvoiceReqBO noPhone = req(n, "B", "L");
        // Unit n has no token at this point, yet the answer concerns the phone, so a blank sender
        // phone is refused before the token lookup.
        noPhone.setSenderPhone(" ");
        assertThat(service.makeMailForInvoice(noPhone).getRespDesc()).isEqualTo("寄方电话不能为空");
        // With all sender fields present, the missing token for unit n gives code 18000 and the
        // maintain-token message.
        BusiApplyMailForInvoiceRspBO noToken = service.makeMailForInvoice(req(n, "B", "L"));
        assertThat(noToken.getRespCode()).isEqualTo("18000");
        assertThat(noToken.getRespDesc()).isEqualTo("token信息未维护,请先维护");
        // Neither refusal writes a mail row for the unit.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SALE_INVOICE_MAIL_INFO WHERE OPER_UNIT_NO = ?", Integer.class, n)).isZero();
    }
}
