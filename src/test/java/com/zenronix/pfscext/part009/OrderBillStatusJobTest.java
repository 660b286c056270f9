/*
 * Tests how billing notifications move through status changes, invoice upload and the automatic
 * sign job, all against one shared database. Each test seeds rows with JdbcTemplate, using keys
 * built from System.nanoTime(), then calls a service and reads the tables back to check what the
 * service wrote. The helpers notice and order seed a notification and its purchase order, change
 * builds the status-change request and upload builds the upload request. No test here is
 * transactional, so nothing rolls the seeded rows back, and each test depends on fresh keys rather
 * than on an empty table.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscOrderBillAutoSignService;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillAutoSignReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillStatusChangeRspBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadInfoBo;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderBillUploadRspBO;
import com.zenronix.pfscext.api.comb.FscOrderBillStatusChangeCombService;
import com.zenronix.pfscext.api.comb.FscOrderBillUploadCombService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 the supplier's invoices of a notification: status changes (with the payables of credit orders), upload, automatic sign. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OrderBillStatusJobTest {

    @Autowired private FscOrderBillStatusChangeCombService statusService;
    @Autowired private FscOrderBillUploadCombService uploadService;
    @Autowired private FscOrderBillAutoSignService autoSignService;
    /**
     * Seeds fixtures and reads results straight from the tables, so each assertion checks what a
     * service stored and not what it returned.
     */
    @Autowired private JdbcTemplate jdbc;

    /**
     * Seeds a notification with the given status and supplier. Amount 100, tax number TX1,
     * INVOCE_TYPE 2 and company Buyer Co are fixed, and the upload test expects these copied onto
     * every uploaded invoice.
     */
    private void notice(String no, String status, long supplier) {
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, SUPPLIER_NO, AMT, TAX_NO, INVOCE_TYPE, COMPANY)"
                + " VALUES (?,?,?,100,'TX1',2,'Buyer Co')", no, status, supplier);
    }

    /**
     * Seeds one purchase order on the notification. id fills the order, inspection and supplier
     * numbers, PURCHASE_NO is 7 and ORDER_AMT is 100, and the credit-order test expects to find
     * these again as the payer, the receiver and the payable amount.
     */
    private void order(long id, String notificationNo, String payType) {
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_CODE, NOTIFICATION_NO, ORDER_AMT, PAY_TYPE,"
                + " ACCOUNTING_DAYS, SUPPLIER_NO, PURCHASE_NO, OPER_UNIT_NO) VALUES (?,?,?,?,100,?,30,?,7,1)",
                id, id, "PO" + id, notificationNo, payType, id);
    }

    /**
     * With no numbers passed, Arrays.asList gives an empty list, and the validation test relies on
     * that to reach the empty-number check.
     */
    private FscOrderBillStatusChangeReqBO change(String type, String... nos) {
        FscOrderBillStatusChangeReqBO req = new FscOrderBillStatusChangeReqBO();
        req.setNotificationNos(Arrays.asList(nos));
        req.setOrderBillStatusChange(type);
        req.setUserId(5L);
        req.setName("n5");
        return req;
    }

    @Test
    void invoiceArrivedOnACreditOrderBooksItsPayableAndServiceFee() {
        // One nanoTime value keys the notification, the order and the supplier together, so runs
        // against the same database use new rows.
        long id = System.nanoTime();
        String no = "NB" + id;
        notice(no, "5", id);
        // PAY_TYPE 2 is the case expected to book payables. The next test seeds 1 and expects none
        // to be booked.
        order(id, no, "2");
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, ITEM_NAME, AMOUNT) VALUES (?,?,?,'steel',100)", id, id, no);

        // Change type 2 is expected to book the payables and move the notification to status 09.
        FscOrderBillStatusChangeRspBO rsp = statusService.qryPayPurchaseOrderDetailInfo(change("2", no));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // Ordering by amount, highest first, puts the order payable (100) at index 0 and the fee
        // payable (1.5) at index 1, so the index checks do not depend on insert order.
        List<Map<String, Object>> payables = jdbc.queryForList("SELECT * FROM PAYABLE_DETAIL WHERE NOTIFICATION_NO = ? ORDER BY PAYABLE_AMT DESC", no);
        assertThat(payables).hasSize(2);
        assertThat(payables.get(0).get("PAYABLE_NO").toString()).startsWith("YFDH-ZQ-");
        assertThat((BigDecimal) payables.get(0).get("PAYABLE_AMT")).isEqualByComparingTo("100");
        // PAY_ORG_ID 7 comes from PURCHASE_NO in order(), and REC_ORG_ID comes from the supplier
        // number id.
        assertThat(payables.get(0)).containsEntry("PAY_ORG_ID", 7L).containsEntry("REC_ORG_ID", id).containsEntry("PAYABLE_STATUS", "01");
        assertThat(payables.get(1).get("PAYABLE_NO").toString()).startsWith("YFDH-DD-");
        // The fee row is expected at 1.5 against the order amount of 100, with a number prefix
        // different from the order payable's.
        assertThat((BigDecimal) payables.get(1).get("PAYABLE_AMT")).isEqualByComparingTo("1.5");
        Map<String, Object> notice = jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no);
        // SUPPLIER_NO is checked along with the new status to show the update left the rest of the
        // row as seeded.
        assertThat(notice).containsEntry("INVOICE_STATUS", "09").containsEntry("SUPPLIER_NO", id);
    }

    @Test
    void returnAndDeferOnlySetTheStatusAndBadRequestsAreAnswered() {
        long id = System.nanoTime();
        String no = "NB" + id;
        notice(no, "5", id);
        // Pay type 1 rather than 2, so neither change below is expected to create payables.
        order(id, no, "1");
        // Type 4 is expected to store status 6.
        assertThat(statusService.qryPayPurchaseOrderDetailInfo(change("4", no)).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("6");
        // Only the stored status is checked for type 5, which is expected to store 9.
        statusService.qryPayPurchaseOrderDetailInfo(change("5", no));
        assertThat(jdbc.queryForObject("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("9");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAYABLE_DETAIL WHERE NOTIFICATION_NO = ?", Integer.class, no)).isZero();

        // Each of the next four calls trips one check: unknown type 8, type 1 answered with code
        // 0001, an empty number list, and a number with no notification, whose message repeats
        // that number.
        assertThat(statusService.qryPayPurchaseOrderDetailInfo(change("8", no)).getRespDesc()).isEqualTo("开票状态变更类型有误");
        assertThat(statusService.qryPayPurchaseOrderDetailInfo(change("1", no)).getRespCode()).isEqualTo("0001");
        assertThat(statusService.qryPayPurchaseOrderDetailInfo(change("2")).getRespDesc()).isEqualTo("开票通知单号不能为空");
        assertThat(statusService.qryPayPurchaseOrderDetailInfo(change("2", "NB-none" + id)).getRespDesc()).isEqualTo("开票通知单号NB-none" + id + "不存在!");
    }

    private FscOrderBillUploadReqBO upload(String no, String... invoiceNos) {
        FscOrderBillUploadReqBO req = new FscOrderBillUploadReqBO();
        req.setNotificationNo(no);
        req.setLogisticsOrderNo("SF" + no);
        req.setOrderBills(Arrays.stream(invoiceNos).map(n -> {
            FscOrderBillUploadInfoBo bill = new FscOrderBillUploadInfoBo();
            bill.setInvoiceNo(n);
            bill.setInvoiceCode("C" + n);
            return bill;
        }).collect(java.util.stream.Collectors.toList()));
        return req;
    }

    @Test
    void uploadStoresEachInvoiceWithTheNotificationsDataAndReturnedNeedsEarlierInvoices() {
        long id = System.nanoTime();
        String no = "NU" + id;
        notice(no, "5", id);
        // The description is expected to report the count of invoices uploaded, two here.
        FscOrderBillUploadRspBO rsp = uploadService.uploadOrderBill(upload(no, "I1", "I2"));
        assertThat(rsp.getRespDesc()).isEqualTo("成功上传2张发票");
        // Ordering by INVOICE_NO makes the I1, I2 order below deterministic.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT * FROM PAY_INVOICE_INFO WHERE NOTIFICATION_NO = ? ORDER BY INVOICE_NO", no);
        assertThat(rows).extracting(r -> r.get("INVOICE_NO")).containsExactly("I1", "I2");
        // Besides the code from the request, each invoice takes the tax number, the name (from
        // COMPANY), the amount and status 5 from the notification, and the logistics number from
        // the request.
        assertThat(rows.get(1)).containsEntry("INVOICE_CODE", "CI2").containsEntry("TAX_NO", "TX1").containsEntry("NAME", "Buyer Co")
                .containsEntry("LOGISTICS_ORDER_NO", "SF" + no).containsEntry("INVOICE_STATUS", "5");
        assertThat((BigDecimal) rows.get(1).get("AMT")).isEqualByComparingTo("100");
        // The logistics number is written back onto the notification too.
        assertThat(jdbc.queryForObject("SELECT LOGISTICS_ORDER_NO FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, no)).isEqualTo("SF" + no);

        String returned = "NU" + (id + 1);
        // A notification in status 6 is expected to refuse the upload.
        notice(returned, "6", id);
        assertThat(uploadService.uploadOrderBill(upload(returned, "I3")).getRespDesc()).isEqualTo("发票上传失败！");
        // Reuses the accepted notification but clears the logistics number, so only that check can
        // fail.
        FscOrderBillUploadReqBO noLogistics = upload(no, "I4");
        noLogistics.setLogisticsOrderNo(null);
        assertThat(uploadService.uploadOrderBill(noLogistics).getRespDesc()).isEqualTo("物流单号不能为空");
        // A number with no notification behind it gets its own message.
        assertThat(uploadService.uploadOrderBill(upload("NU-none" + id, "I5")).getRespDesc()).isEqualTo("根据开票通知号未查询到开票通知单！");
    }

    @Test
    void aFailedUploadLeavesTheNotificationsLogisticsNumberAsItWas() {
        long id = System.nanoTime();
        String returned = "NV" + id;
        // notice() never sets LOGISTICS_ORDER_NO, so the refused upload must leave it null.
        notice(returned, "6", id);
        assertThat(uploadService.uploadOrderBill(upload(returned, "I6")).getRespDesc()).isEqualTo("发票上传失败！");
        assertThat(jdbc.queryForObject("SELECT LOGISTICS_ORDER_NO FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", String.class, returned)).isNull();
    }

    @Test
    void autoSignClosesNotificationsInvoicedAWeekAgo() {
        long id = System.nanoTime();
        // Both notices are in status 02. Only the one invoiced 8 days ago is expected to be
        // signed; the one from 2 days ago is not.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, INVOICE_DATE) VALUES (?, '02', DATE_SUB(NOW(), INTERVAL 8 DAY))", "NS" + id);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, INVOICE_STATUS, INVOICE_DATE) VALUES (?, '02', DATE_SUB(NOW(), INTERVAL 2 DAY))", "NS" + (id + 1));
        assertThat(autoSignService.updateSignOrderBill(new FscOrderBillAutoSignReqBO()).getRespCode()).isEqualTo("0000");
        // NOTIFICATION_NO sorts as text, so NS+id comes first whenever id and id + 1 have the same
        // digit count; that holds except where id + 1 reaches a power of ten.
        assertThat(jdbc.queryForList("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO IN (?, ?) ORDER BY NOTIFICATION_NO",
                String.class, "NS" + id, "NS" + (id + 1))).containsExactly("7", "02");
        // a second run finds no notice due and changes nothing
        assertThat(autoSignService.updateSignOrderBill(new FscOrderBillAutoSignReqBO()).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForList("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO IN (?, ?) ORDER BY NOTIFICATION_NO",
                String.class, "NS" + id, "NS" + (id + 1))).containsExactly("7", "02");
    }
}
