/*
 * Integration tests that run against the application on its defined port. Each test seeds rows
 * through JdbcTemplate, using ids taken from System.nanoTime so runs do not collide. It then calls
 * a service, either over REST through post or directly on a bean, and reads the tables back. The
 * checks confirm that the member-centre data of a unit or member (invoice header, bank account,
 * address, account name, credit code) was copied onto notifications, pay applies, payment flows,
 * mail exports and ERP query rows. Every expected value is built from the id, for example
 * enterprise-<id>, credit-<id>, bank-<id> and address-<id>. Paths that finish on a broker thread
 * are polled through notificationOf.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.BusiPayReceiptService;
import com.zenronix.pfscext.api.busi.bo.BusiPayReceiptReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Jobs that read the member centre: notifications made with an operating unit's invoice header and mail address
 * (operator form, purchase invoice apply, apply-driven and by-org MQ notifications), a pay apply's receiving account,
 * the mail export's sender and the credit codes the 001 ERP queries send.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MemberCentreAnswersJobTest {

    /**
     * Each post appends "package.Service/method" to this prefix, for example
     * "busi.BusiApplyCreateNotificationService/applyCreateNotification".
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiPayReceiptService payReceiptService;

    /**
     * Answers the JSON reply as a raw Map, so tests can check its respCode ("0000" on success) and
     * read fields such as payNo.
     */
    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * An open, reconciled trade-model order of the unit (also its supplier and purchasing unit), bought by user 5 (a unit
     * settles by purchaser, so its user's notification takes that user's orders), coded PO{id}.
     */
    private void order(long id, long unit) {
        // The order id doubles as the inspection id, and the unit fills the supplier, operating
        // unit and purchase number columns. The order is open ('00'), reconciled ('1') and trade
        // model ('0'), and its amount is 2.50, so two orders add up to the 5.00 checked later.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, PURCHASE_NO, PURCHASER_ID, ORDER_AMT, ORDER_STATUS,"
                + " RECONCILITION_STATUS, PURCHASE_ORDER_CODE, PAY_TYPE, SOURCE, BUSI_MODEL) VALUES (?, ?, ?, ?, ?, 5, 2.50, '00', '1', ?, '1', '1', '0')",
                id, id, unit, unit, unit, "PO" + id);
        // One item line per order, whose untaxed amount equals the order amount and whose tax is
        // zero.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT, UNTAX_AMT, TAX_AMT) VALUES (?, ?, 1, '00', 2.50, 2.50, 0)", id, id);
    }

    /** The one notification that holds both orders, waiting up to 15 s for a consumer on the broker's thread. */
    private Map<String, Object> notificationOf(long first, long second) throws InterruptedException {
        // 150 polls of 100 ms give the 15 s limit.
        for (int i = 0; i < 150; i++) {
            // An order counts as notified once its status is '01'. DISTINCT collapses both orders
            // to a single row when they share one notification number.
            List<String> nos = jdbc.queryForList("SELECT DISTINCT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID IN (?, ?) AND ORDER_STATUS = '01'",
                    String.class, first, second);
            // One distinct number alone could mean that only one order has been notified so far.
            // Requiring that number to hold exactly two orders proves that both orders, and no
            // others, are in it.
            if (nos.size() == 1 && jdbc.queryForObject("SELECT COUNT(*) FROM PAY_PURCHASE_ORDER_INFO WHERE NOTIFICATION_NO = ?", Integer.class, nos.get(0)) == 2) {
                return jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", nos.get(0));
            }
            Thread.sleep(100);
        }
        // Reaching this point fails the test, naming both order ids.
        throw new AssertionError("no one notification of orders " + first + " and " + second);
    }

    private static void hasTheUnitsHeaderAndAddress(Map<String, Object> notification, long unit) {
        // 2 orders × 2.50 = 5.00. isEqualByComparingTo ignores scale, so a stored 5.0 passes as
        // well.
        assertThat((BigDecimal) notification.get("AMT")).isEqualByComparingTo("5.00");
        // Every field follows the unit's member-centre pattern. PROV_ID and TOWN_ID are compared
        // with the long unit itself, so those columns must come back as values equal to a Long.
        assertThat(notification).containsEntry("INVOCE_NAME", "enterprise-" + unit).containsEntry("TAX_NO", "credit-" + unit)
                .containsEntry("BANK_NAME", "bank-" + unit).containsEntry("BANK_ACC_NO", String.valueOf(unit)).containsEntry("ADDR", "address-" + unit)
                .containsEntry("NAME", "contact-" + unit).containsEntry("PROVINCE", "province-" + unit).containsEntry("PROV_ID", unit)
                .containsEntry("TOWN_ID", unit).containsEntry("ADDR_DESC", "address-" + unit);
    }

    @Test
    void operatorFormAndPurchaseInvoiceApplyNotifyWithTheUnitsAccountTitleAndAddress() {
        // One nanoTime value serves as the unit id and the first order id; the second order is n +
        // 1.
        long n = System.nanoTime();
        order(n, n);
        order(n + 1, n);
        // This call is synchronous, so the notification can be read straight after it without
        // polling.
        assertThat(post("busi.BusiApplyCreateNotificationService/applyCreateNotification",
                Map.of("operUnitNo", n, "orderCodes", List.of("PO" + n, "PO" + (n + 1)), "supplierNo", n, "source", "1", "userId", 5)))
                .containsEntry("respCode", "0000");
        // The subquery finds order n's notification number; it must return exactly one row for the
        // outer query to work.
        hasTheUnitsHeaderAndAddress(jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = (SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?)", n), n);
        // Both orders must have moved from open '00' to notified '01'.
        assertThat(jdbc.queryForList("SELECT ORDER_STATUS FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID IN (?, ?)", String.class, n, n + 1)).containsExactly("01", "01");

        // The second unit starts at n + 2, so its orders (n + 2, n + 3) never reuse the ids of the
        // first case.
        long unit = n + 2;
        for (long id = unit; id < unit + 2; id++) {
            order(id, unit);
            // Each order gets a mirroring sale order with the same code and the unit as its
            // purchase project, and the expected account name comes from that project.
            jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, OPER_UNIT_NO, PURCHASE_NO, PURCHASE_PROJECT_ID, BUSI_MODEL, ORDER_STATUS, SOURCE, SALE_ORDER_CODE, ORDER_AMT)"
                    + " VALUES (?, ?, ?, ?, ?, ?, '0', '00', '1', ?, 2.50)", id, id, unit, unit, unit, unit, "PO" + id);
        }
        // The orders are named by pairs of order id and inspection id, not by code.
        assertThat(post("trade.PurchaseInvoiceApplySponsorService/invoiceApplySponsor", Map.of("source", 1, "supplierNo", unit,
                "queryPayPurchaseOrderInfoReqBOs", List.of(Map.of("orderId", unit, "inspectionId", unit), Map.of("orderId", unit + 1, "inspectionId", unit + 1)))))
                .containsEntry("respCode", "0000");
        Map<String, Object> notification = jdbc.queryForMap("SELECT * FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = (SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?)", unit);
        hasTheUnitsHeaderAndAddress(notification, unit);
        // the orders' project is the unit's one account
        assertThat(notification).containsEntry("PURCHASE_PROJECT_NAME", "account-" + unit);
        // Both orders must carry the same non-null notification number, the one read for order
        // unit.
        assertThat(jdbc.queryForList("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID IN (?, ?)", String.class, unit, unit + 1)).doesNotContainNull().hasSize(2)
                .containsOnly(jdbc.queryForObject("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE ORDER_ID = ?", String.class, unit));
    }

    @Test
    void applyDrivenAndByOrgMessagesNotifyWithTheUnitsAccountTitleAndAddress() throws Exception {
        // The first case is driven by an apply. Its reply is not checked, and its notification is
        // polled because the notification is made off the request.
        long n = System.nanoTime();
        order(n, n);
        order(n + 1, n);
        // The orders are named only by sale order code and source.
        post("aisino.BusiApplyDriveNotiService/applyDriveNotification",
                Map.of("saleOrderInfoList", List.of(Map.of("saleOrderCode", "PO" + n, "source", "1"), Map.of("saleOrderCode", "PO" + (n + 1), "source", "1"))));
        hasTheUnitsHeaderAndAddress(notificationOf(n, n + 1), n);

        long unit = n + 2;
        order(unit, unit);
        order(unit + 1, unit);
        // one order of a project, one of none (which names no account)
        jdbc.update("UPDATE PAY_PURCHASE_ORDER_INFO SET PURCHASE_PROJECT_ID = ? WHERE ORDER_ID = ?", unit, unit);
        // the header and address typed in are replaced by the unit's own
        Map<String, Object> req = Map.of("verifyFrom", "1", "companyId", unit, "isSelectOrder", "1", "inspectionIdList", List.of(String.valueOf(unit), String.valueOf(unit + 1)),
                "groupWay", "1", "remarkWay", "0", "isApplyDriveNoti", "1", "operUnitNo", String.valueOf(unit),
                "invoiceInfo", Map.of("invoiceTitle", "typed", "invoiceType", 1), "mailAddrInfo", Map.of("name", "typed"));
        // isSelectOrder "1" with inspectionIdList limits the message to the two seeded orders of
        // unit.
        assertThat(post("aisino.MakeNotiMsgService/makeNotificationMsg", req)).containsEntry("respCode", "0000");
        Map<String, Object> notification = notificationOf(unit, unit + 1);
        hasTheUnitsHeaderAndAddress(notification, unit);
        // IS_APPLY is 1 on this path. PURCHASE_PROJECT_NAME still comes from unit's account even
        // though order unit + 1 has no project.
        assertThat(notification).containsEntry("IS_APPLY", 1).containsEntry("PURCHASE_PROJECT_NAME", "account-" + unit);
    }

    @Test
    void payApplyKeepsTheReceivingAccountOfThePayee() {
        // The supplier and the operator (supplier + 1) are the two possible payees. Their ids also
        // serve as the receiving account numbers checked below.
        long supplier = System.nanoTime();
        long operator = supplier + 1;
        // Parameters are payable number, supplier, operator, payable type, business model and
        // order id. Each payable is 100.00 with nothing paid, and its status is '01'.
        String sql = "INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, OPERATOR_ID, PAYABLE_AMT, PAID_AMT, PENDING_AMT, PAYABLE_STATUS, PAYABLE_TYPE, BUSI_MODEL, ORDER_ID, SOURCE)"
                + " VALUES (?, ?, ?, 100.00, 0, 0, '01', ?, ?, ?, '2')";
        // invoice payables are paid to the supplier, trade-model payables of other types to the operating unit
        jdbc.update(sql, "YA" + supplier, supplier, operator, 1, 2, supplier);
        jdbc.update(sql, "YB" + supplier, supplier, operator, 1, 2, supplier);
        // YC is of type 2 and trade model '0', so it is paid to the operating unit. YA and YB are
        // invoice payables (type 1, model 2), so they are paid to the supplier.
        jdbc.update(sql, "YC" + supplier, supplier, operator, 2, 0, supplier);
        // Both orgs need a merchant configuration row, whose merchant id equals the org id.
        for (long org : new long[] {supplier, operator}) {
            jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (MERCHANT_ID, ORG_ID) VALUES (?, ?)", org, org);
        }
        // Two applies are made: YA with YB, then YC alone. The payee is chosen by list size, so 2
        // means the supplier and 1 means the operator.
        for (List<String> payables : List.of(List.of("YA" + supplier, "YB" + supplier), List.of("YC" + supplier))) {
            long payee = payables.size() == 2 ? supplier : operator;
            // Each payable pays 40 of its 100. The paying org is 9, which is why the payment
            // flow's payer is enterprise-9.
            Map<String, Object> rsp = post("busi.BusiApplyPayService/applyPay", Map.of("supplierIdStr", String.valueOf(supplier), "userId", 7, "orgId", 9,
                    "isProfessionalOrgExt", "0", "applyPayBOList", payables.stream().map(p -> Map.of("payableNo", p, "payAmt", 40, "source", "2")).toList()));
            assertThat(rsp).containsEntry("respCode", "0000");
            // The receiving account number, account name, bank and company all come from the
            // payee's member-centre record.
            assertThat(jdbc.queryForMap("SELECT * FROM APPLY_PAY_INFO WHERE PAYNO = ?", rsp.get("payNo"))).containsEntry("RECEIPT_ACCT_NO", String.valueOf(payee))
                    .containsEntry("REC_ACCT_NAME", "enterprise-" + payee).containsEntry("OPEN_BANK_NAME", "bank-" + payee).containsEntry("RECEIPT_COMPANY", payee);
            // The payment flow is keyed by "PAYMENT-" plus the pay number from the reply.
            assertThat(jdbc.queryForMap("SELECT * FROM PAYMENT_FLOW_INFO WHERE OUT_ORDER_ID = ?", "PAYMENT-" + rsp.get("payNo")))
                    .containsEntry("PAY_NAME", "enterprise-9").containsEntry("REC_NAME", "enterprise-" + payee);
        }
    }

    @Test
    void mailExportNamesTheSenderOfTheMemberAsked() {
        long n = System.nanoTime();
        // One apply, "A"+n, is invoiced to "Co"+n. Its mobile and address fields are fixed values,
        // and the test expects them not to appear as the sender.
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, INVOCE_NAME, SOURCE, MOBILE, PROVINCE, CITY, ADDR_DESC) VALUES (?, ?, '1', '139', 'P', 'C', 'D')", "A" + n, "Co" + n);
        // Two invoices under that apply, with receivers "R"+n and "S"+n; the export must list one
        // row for each.
        jdbc.update("INSERT INTO SALE_INVOICE_INFO (INVOICE_NO, APPLY_NO, NAME, AMT, INVOICE_TYPE) VALUES (?, ?, ?, 1, '1'), (?, ?, ?, 2, '1')",
                "I" + n, "A" + n, "R" + n, "J" + n, "A" + n, "S" + n);
        // This endpoint is outside BASE. The export is filtered by invoice name, and memIdExt
        // picks member n as the sender.
        Map<String, Object> export = rest.postForObject("/fsc/mailInvoice/QryMailInvoiceExport", Map.of("invoceName", "Co" + n, "pageNo", 1, "pageSize", 10, "memIdExt", n), Map.class);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) ((Map<String, Object>) export.get("data")).get("rows");
        assertThat(rows).extracting(r -> r.get("receiver")).containsExactlyInAnyOrder("R" + n, "S" + n);
        // The sender fields come from member n: the name is user+n, and the address joins
        // province, city, county and address with no separator.
        assertThat(rows).allSatisfy(r -> assertThat(r).containsEntry("senderName", "user" + n)
                .containsEntry("senderAddrDesc", "province-" + n + "city-" + n + "county-" + n + "address-" + n)
                .containsEntry("senderTel", String.format("1%010d", n % 10_000_000_000L)));
    }

    @Test
    void erpPayReceiptQuerySendsTheSuppliersCreditCode() {
        long n = System.nanoTime();
        // The service bean is called directly, not over REST.
        BusiPayReceiptReqBO req = new BusiPayReceiptReqBO();
        req.setBillno("PR" + n);
        // The supplier is passed as member n's id, and the single row answered must carry
        // credit-n, that member's credit code.
        req.setPkSupplier(String.valueOf(n));
        // the ERP answers the receipts of the supplier code it was sent
        assertThat(payReceiptService.getPayReceipt(req).getRows()).singleElement().satisfies(r -> assertThat(r.getSupplier()).isEqualTo("credit-" + n));
    }
}
