/*
 * Drives the invoice application service for inquiry fee orders. Orders are inserted in status
 * '00' under an operating unit; req builds the invoice header and mail address, and applyOf joins
 * an order to its application through APPLY_NO. A successful add creates one BILL_APPLY_INFO row
 * shared by all the given orders, sums their amounts and sets each order to '01'. The tests also
 * cover the refusals for a missing email, orders already submitted, mixed units, an electronic
 * invoice for a trade service fee, and an empty request.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiAddBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiAddBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceHeaderXbjVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceMailAddrInfoXbjVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 inquiry fee orders: one invoice application for the chosen unsubmitted orders of one unit, per fee type. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillApplyAddXbjJobTest {

    @Autowired private BusiAddBillApplyInfoXbjService service;
    @Autowired private JdbcTemplate jdbc;

    /**
     * The inquiry number is the pay order number prefixed with 'Q'; orders start in ORDER_STATUS
     * '00', and SUPPLIER_ID is fixed at 9.
     */
    private void order(String payOrderNo, String feeType, String payMoney, long unit) {
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (INQUIRY_NO, PAY_ORDER_NO, PAY_MONEY, PAY_FEE_TYPE, ORDER_STATUS, OPER_UNIT_NO, SUPPLIER_ID) VALUES (?, ?, ?, ?, '00', ?, 9)",
                "Q" + payOrderNo, payOrderNo, new BigDecimal(payMoney), feeType, unit);
    }

    /**
     * type goes onto the header; in the second test, 3 is refused and 2 accepted for a fee type
     * '02' order.
     */
    private BusiAddBillApplyInfoXbjReqBO req(List<String> payOrderNos, int type) {
        InvoiceHeaderXbjVO header = new InvoiceHeaderXbjVO();
        header.setCompName("Buyer Co");
        header.setNum("TAX9");
        header.setType(type);
        InvoiceMailAddrInfoXbjVO mail = new InvoiceMailAddrInfoXbjVO();
        mail.setName("Li");
        mail.setCityName("Baoding");
        mail.setTel("135");
        BusiAddBillApplyInfoXbjReqBO req = new BusiAddBillApplyInfoXbjReqBO();
        req.setPayOrderNos(payOrderNos);
        req.setInvoiceInfo(header);
        req.setMailAddrInfo(mail);
        return req;
    }

    private Map<String, Object> applyOf(String payOrderNo) {
        // queryForMap needs exactly one row, so this also requires that the order is linked to a
        // single application.
        return jdbc.queryForMap("SELECT b.* FROM BILL_APPLY_INFO b JOIN INQUIRY_PAY_ORDER_EXT o ON o.APPLY_NO = b.APPLY_NO WHERE o.PAY_ORDER_NO = ?", payOrderNo);
    }

    @Test
    void platformFeeOrdersMakeOneElectronicApplication() {
        long n = System.nanoTime();
        String a = "XA" + n, b = "XB" + n, other = "XC" + n;
        order(a, "01", "100.00", n);
        order(b, "01", "50.50", n);
        // other belongs to unit n + 1 and is used later to mix two units in one request.
        order(other, "01", "1", n + 1);

        BusiAddBillApplyInfoXbjReqBO req = req(Arrays.asList(a, b), 1);
        req.setInvoiceClasses("1");
        req.setInvoiceType("2");
        req.setReceiveInvoicePhone("135");
        // With invoice classes '1', the receiver's phone alone is not enough; an email is
        // required.
        assertThat(service.add(req).getRespDesc()).isEqualTo("收票人邮箱不能为空");
        req.setReceiveInvoiceEmail("li@example.com");
        assertThat(service.add(req).getRespCode()).isEqualTo("0000");
        Map<String, Object> apply = applyOf(a);
        // 100.00 + 50.50 = 150.50.
        assertThat((BigDecimal) apply.get("AMT")).isEqualByComparingTo("150.50");
        assertThat(apply).containsEntry("BILL_STATUS", "00").containsEntry("INVOICE_CLASSES", "1").containsEntry("INVOICE_TYPE", "2")
                .containsEntry("RECEIVE_INVOICE_EMAIL", "li@example.com").containsEntry("INVOCE_NAME", "Buyer Co").containsEntry("PAY_FEE_TYPE", "01");
        assertThat(applyOf(b).get("APPLY_NO")).isEqualTo(apply.get("APPLY_NO"));
        // Both orders are now marked '01', which is why repeating the same request below is
        // refused.
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO IN (?, ?)", String.class, a, b)).containsOnly("01");

        // submitted orders and orders of two units are refused
        assertThat(service.add(req).getRespDesc()).isEqualTo("请勾选开票状态为未提交的订单");
        // XD is a fresh '00' order in unit n; paired with other in unit n + 1, only the unit check
        // can fail.
        order("XD" + n, "01", "1", n);
        req.setPayOrderNos(Arrays.asList("XD" + n, other));
        assertThat(service.add(req).getRespDesc()).isEqualTo("不支持不同专业公司信息的订单合并开票");
    }

    @Test
    void aTradeServiceFeeOrderMakesAPaperApplication() {
        long n = System.nanoTime();
        String a = "TA" + n;
        order(a, "02", "30", n);
        // Header type 3 is refused for this fee type '02' order, as the message about electronic
        // invoices shows.
        assertThat(service.add(req(Collections.singletonList(a), 3)).getRespDesc()).isEqualTo("成交服务费不支持开具电子发票");
        assertThat(service.add(req(Collections.singletonList(a), 2)).getRespCode()).isEqualTo("0000");
        // Neither invoice classes nor invoice type is set on this request, yet the stored row has
        // both at '2', and the mail address supplies NAME, CITY and MOBILE.
        assertThat(applyOf(a)).containsEntry("INVOICE_CLASSES", "2").containsEntry("INVOICE_TYPE", "2").containsEntry("NAME", "Li")
                .containsEntry("CITY", "Baoding").containsEntry("MOBILE", "135");

        // A request with no pay order numbers is refused first.
        assertThat(service.add(new BusiAddBillApplyInfoXbjReqBO()).getRespDesc()).isEqualTo("入参缴费订单号不能为空");
    }
}
