/*
 * Drives the service-fee invoice flow. It covers applying over sale orders, confirming or
 * cancelling an apply, the task that confirms waiting applies, and the input check of the apply by
 * items. Tests seed SALE_ORDER_INFO, BILL_APPLY_INFO and PAY_ORDER_INFO directly and read them
 * back, so the checks cover what each service writes and deletes. An apply is linked to its pay
 * orders and sale orders by APPLY_NO, which cancellation follows to undo them.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscBillApplyAutoConfirmTaskService;
import com.zenronix.pfscext.api.busi.FscDealServiceFeeBillApplyService;
import com.zenronix.pfscext.api.busi.FscDealServiceFeeBillConfirmService;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyAutoConfirmTaskReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillConfirmReqBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceMailInfoBO;
import com.zenronix.pfscext.api.zm.AddBillApplyInfoByItemsService;
import com.zenronix.pfscext.api.zm.bo.AddBillApplyInfoReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 invoices of service fees: the apply over sale orders, its confirmation or cancellation, the automatic confirmation. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ServiceFeeBillJobTest {

    @Autowired private FscDealServiceFeeBillApplyService applyService;
    @Autowired private FscDealServiceFeeBillConfirmService confirmService;
    @Autowired private FscBillApplyAutoConfirmTaskService autoConfirmService;
    @Autowired private AddBillApplyInfoByItemsService byItemsService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void anApplyOverSaleOrdersCopiesThemAndKeepsTheInvoiceHeader() {
        long id = System.nanoTime();
        // The sale order starts at status 001, which the apply accepts. Its supplier name lets the
        // copied pay order be found later.
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, SUPPLIER_NO, SUPPLIER_NAME) VALUES (?, ?, '001', ?, ?)", id, id, id, "Sup" + id);
        SaleInvoiceInfoBO invoice = new SaleInvoiceInfoBO();
        invoice.setInvoceName("Buyer " + id);
        invoice.setTaxNo("TX" + id);
        SaleInvoiceMailInfoBO mail = new SaleInvoiceMailInfoBO();
        mail.setCity("Xi'an");
        FscDealServiceFeeBillApplyReqBO req = new FscDealServiceFeeBillApplyReqBO();
        // The order id list is the only link from the request to the seeded sale order.
        req.setOrderaIds(Collections.singletonList(id));
        req.setInvoiceInfo(invoice);
        req.setMailAddrInfo(mail);
        FscDealServiceFeeBillApplyRspBO rsp = applyService.makeServiceFeeBillApply(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getApplyNo()).startsWith("KPSQ");
        Map<String, Object> bill = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", rsp.getApplyNo());
        // The invoice header and the mail city are both stored on the apply row itself.
        assertThat(bill).containsEntry("INVOCE_NAME", "Buyer " + id).containsEntry("TAX_NO", "TX" + id).containsEntry("CITY", "Xi'an");
        // Exactly one pay order row is copied, found by the supplier name it shares with the sale
        // order.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_ORDER_INFO WHERE SUPPLIER_NAME = ?", Integer.class, "Sup" + id)).isEqualTo(1);
        // another generator (BillSNService) numbers KPSQ applies from its own counter: leave no number behind
        jdbc.update("DELETE FROM BILL_APPLY_INFO WHERE APPLY_NO = ? AND TAX_NO = ?", rsp.getApplyNo(), "TX" + id);

        // Moving the order to status 002 makes the same request fail the status check.
        jdbc.update("UPDATE SALE_ORDER_INFO SET ORDER_STATUS = '002' WHERE ORDER_ID = ?", id);
        assertThat(applyService.makeServiceFeeBillApply(req).getRespDesc()).isEqualTo("该订单的状态异常");
        // An empty request is refused with the empty-parameter message.
        assertThat(applyService.makeServiceFeeBillApply(new FscDealServiceFeeBillApplyReqBO()).getRespDesc()).isEqualTo("参数为空异常");
    }

    @Test
    void confirmEditsTheApplyAndCancelRemovesItWithItsOrders() {
        long id = System.nanoTime();
        String applyNo = "SF" + id;
        // An apply in status 00 with one pay order and one sale order flagged as paid, all tied
        // together by the apply number.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, SUPPLIER_NO, AMT) VALUES (?, '00', ?, 30)", applyNo, id);
        jdbc.update("INSERT INTO PAY_ORDER_INFO (APPLY_NO, PAY_ORDER_ID) VALUES (?, ?)", applyNo, id);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, APPLY_NO, IS_PAY_FLAG) VALUES (?, ?, ?, '1')", id, id, applyNo);
        FscDealServiceFeeBillConfirmReqBO req = new FscDealServiceFeeBillConfirmReqBO();
        req.setApplyNo(applyNo);
        req.setOperType("confirm");
        req.setReceiveInvoiceEmail("li@example.com");
        assertThat(confirmService.makeServiceFeeBillConfirm(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo))
                .containsEntry("RECEIVE_INVOICE_EMAIL", "li@example.com").containsEntry("SUPPLIER_NO", id);

        req.setOperType("cancel");
        // Cancel deletes the apply and its pay orders and sets the sale order's flag back from 1
        // to 0.
        assertThat(confirmService.makeServiceFeeBillConfirm(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", Integer.class, applyNo)).isZero();
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_ORDER_INFO WHERE APPLY_NO = ?", Integer.class, applyNo)).isZero();
        assertThat(jdbc.queryForObject("SELECT IS_PAY_FLAG FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, id)).isEqualTo("0");
        // A second cancel finds no apply any more and answers with the parameter error.
        assertThat(confirmService.makeServiceFeeBillConfirm(req).getRespDesc()).isEqualTo("参数异常");
    }

    @Test
    void appliesWaitingTheirDaysAreConfirmedAutomatically() {
        long id = System.nanoTime();
        // Three applies from one supplier, waiting in status 005 for 7, 2 and 9 days.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, APPLY_DATE, SUPPLIER_NO) VALUES (?, '005', DATE_SUB(NOW(), INTERVAL 7 DAY), ?)", "AC" + id, id);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, APPLY_DATE, SUPPLIER_NO) VALUES (?, '005', DATE_SUB(NOW(), INTERVAL 2 DAY), ?)", "AC" + (id + 1), id);
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, APPLY_DATE, SUPPLIER_NO) VALUES (?, '005', DATE_SUB(NOW(), INTERVAL 9 DAY), ?)", "AC" + (id + 2), id);
        autoConfirmService.dealAutoConfirm(new FscBillApplyAutoConfirmTaskReqBO());
        // The applies waiting 7 and 9 days move to 06, while the one waiting 2 days stays at 005.
        // Ordering by APPLY_NO lists them as they were seeded.
        assertThat(jdbc.queryForList("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE SUPPLIER_NO = ? ORDER BY APPLY_NO", String.class, id))
                .containsExactly("06", "005", "06");
        // Automatic confirmation is expected to leave the supplier number as it was.
        assertThat(jdbc.queryForObject("SELECT SUPPLIER_NO FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", Long.class, "AC" + id)).isEqualTo(id);
    }

    @Test
    void theApplyByItemsChecksWhoApplies() {
        // An empty request is refused for lacking the isOperUnit flag.
        assertThat(byItemsService.add(new AddBillApplyInfoReqBO()).getRespDesc()).isEqualTo("入参是否专业公司用户【isOperUnit】不能为空");
    }
}
