/*
 * Integration tests that seed rows with JdbcTemplate, call deal, upload and refund services, and
 * then check both the reply and the rows written. Most calls go over HTTP through post to a server
 * listening on the configured port. The frame order push is called directly through its injected
 * service. Every test builds its keys and codes from System.nanoTime(), so repeated runs against
 * the same database do not collide, and no test removes its rows. The refund tests read the
 * request each refund sent outward from PAYMENT_LOG and expect refundFee to be the amount times
 * 100, written as a string.
 */
package com.zenronix.pfscext.part008;

import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.BusiPushSaleOrderInfoForFrameService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 deal jobs: a sale item's tax code and zero-tax check, the order file upload, the ERP payable push of a notification, the frame order push, a refund. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DealItemPushAndRefundJobTest {

    /**
     * Prefix of every endpoint path, and it ends in the package dot, so post only appends the rest
     * of the service's qualified name, a slash and the method, such as
     * "common.OpeUocFileUploadAbilityService/upload".
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FileClient fileClient;
    @Autowired
    private BusiPushSaleOrderInfoForFrameService frameService;
    /**
     * With DEFINED_PORT the server listens on this same port, and the upload test needs it to
     * rebuild the host-and-port prefix of the returned file URL.
     */
    @Value("${server.port}")
    private String port;

    /**
     * Reads the reply body into a raw Map, so the tests judge success by its respCode and respDesc
     * entries and not by the HTTP status.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, Object req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    void aSaleItemsTaxCodeReachesTheSaleAndPayItemAndZeroTaxItemsAreListed() {
        long n = System.nanoTime();
        // The sale item starts with tax code 1 and rate 0, and that zero rate is what later puts
        // it in the zero-tax listing.
        jdbc.update("INSERT INTO SALE_ITEM_INFO (ITEM_NO, INSPECTION_ID, TAX_CAT_CODE, TAX_RATE, SALE_ORDER_CODE) VALUES (?, ?, 1, 0, ?)", n, n, "SO" + n);
        // The pay item matches the sale item on ITEM_NO and INSPECTION_ID, which are the two keys
        // the update request carries.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ITEM_NO, INSPECTION_ID, TAX_ID) VALUES (?, ?, '1')", n, n);
        String path = "api.deal.QuerySaleItemInfoListService/";

        // One update must write the code to both tables: a number on the sale item and the string
        // "1090101" on the pay item, as the next two queries check.
        assertThat(post(path + "update", Map.of("itemNo", n, "inspectionId", n, "taxCatCode", 1090101))).containsEntry("respCode", "0000");

        assertThat(jdbc.queryForObject("SELECT TAX_CAT_CODE FROM SALE_ITEM_INFO WHERE ITEM_NO = ?", Long.class, n)).isEqualTo(1090101L);
        assertThat(jdbc.queryForObject("SELECT TAX_ID FROM PAY_ITEM_INFO WHERE ITEM_NO = ?", String.class, n)).isEqualTo("1090101");
        // Without taxCatCode the call reports failure through respDesc, so the check is made on
        // the message text.
        assertThat(post(path + "update", Map.of("itemNo", n, "inspectionId", n))).containsEntry("respDesc", "通过订单明细更新税收分类编码失败");

        // The list holds the seeded inspection id, as a string, and "1". The reply must name
        // exactly the seeded sale order and must also carry a non-empty fileUrl.
        Map<String, Object> zero = post(path + "checkBillApplyZeroTax", Map.of("inspectionIdList", List.of(String.valueOf(n), "1")));
        assertThat((List<Map<String, Object>>) zero.get("rows")).extracting(r -> r.get("saleOrderCode")).containsExactly("SO" + n);
        assertThat((String) zero.get("fileUrl")).isNotEmpty();
    }

    @Test
    @SuppressWarnings("unchecked")
    void uploadedFilesAreStoredAndNamedForTheTracker() throws Exception {
        // The content is unique to each run, so matching the downloaded bytes proves the file came
        // from this upload.
        byte[] content = ("scan " + System.nanoTime()).getBytes();

        // The file travels Base64-encoded inside the JSON, together with its type and its display
        // name.
        Map<String, Object> rsp = post("common.OpeUocFileUploadAbilityService/upload",
                Map.of("files", List.of(Map.of("file", Base64.getEncoder().encodeToString(content), "fileType", ".pdf", "fileName", "invoice.pdf"))));

        List<Map<String, String>> files = (List<Map<String, String>>) rsp.get("fileList");
        assertThat(files).hasSize(1);
        assertThat(files.get(0)).containsEntry("name", "invoice.pdf");
        String url = files.get(0).get("url");
        // The URL is this host and port followed by the stored path. Cutting the prefix off gives
        // the path FileClient downloads from, and the bytes it returns must equal the bytes sent.
        String prefix = "127.0.0.1:" + port;
        assertThat(url).startsWith(prefix).endsWith(".pdf");
        assertThat(Files.readAllBytes(fileClient.downloadToFile(url.substring(prefix.length())).toPath())).isEqualTo(content);
    }

    @Test
    void aNotificationsPayablesGoToTheErpOnlyWhenAllItsOrdersAreErpOrders() {
        long n = System.nanoTime();
        // Both notifications belong to supplier n. "erp" is linked only to orders marked IS_ERP
        // '1', while "mixed" gets one order marked '1' and one marked '0'.
        String erp = "NE" + n, mixed = "NM" + n;
        for (String no : List.of(erp, mixed)) {
            jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, SUPPLIER_NO) VALUES (?, ?)", no, n);
        }
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, IS_ERP, SUPPLIER_NO) VALUES (?, ?, ?, '1', ?)", n, n, erp, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, IS_ERP, SUPPLIER_NO) VALUES (?, ?, ?, '1', ?)", n + 1, n + 1, mixed, n);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, IS_ERP, SUPPLIER_NO) VALUES (?, ?, ?, '0', ?)", n + 2, n + 2, mixed, n);
        String path = "api.deal.BusiNotificationPushErpYfService/pushErpYf";

        // the ERP notification is handed to the ERP push, which finds no invoice to push
        assertThat(post(path, Map.of("notificationNo", erp))).containsEntry("respCode", "8888").containsEntry("respDesc", "入参应付信息不能为空！");
        // with an invoice the push asks the order centre for the inspections' vouchers and hands the payable to the ERP
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, NOTIFICATION_NO, IS_ERP, SUPPLIER_NO) VALUES (?, ?, ?, '1', ?)", n + 3, n + 3, erp, n);
        // The invoice header and the details below share INVOICE_NO, INVOICE_CODE and
        // INVOICE_DATE, which is how the details join to it.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (NOTIFICATION_NO, INVOICE_NO, INVOICE_CODE, INVOICE_DATE) VALUES (?, ?, 'C1', '2024-03-01')", erp, "I" + n);
        // Each of the two inspections gets one line of 113, split as 100 untaxed and 13 tax.
        for (long inspectionId : new long[]{n, n + 3}) {
            jdbc.update("INSERT INTO PAY_INVOICE_DETAIL (INVOICE_NO, INVOICE_CODE, INVOICE_DATE, INSPECTION_ID, ITEM_NO, AMOUNT, UNTAX_AMT, TAX_AMT, QUANTITY)"
                    + " VALUES (?, 'C1', '2024-03-01', ?, ?, 113, 100, 13, 1)", "I" + n, inspectionId, inspectionId);
        }
        // After a successful push there is exactly one PUSH_ERP_LOG row for the notification, with
        // status "1", so the first, failed call left no row behind.
        assertThat(post(path, Map.of("notificationNo", erp))).containsEntry("respCode", "0000");
        assertThat(jdbc.queryForList("SELECT STATUS FROM PUSH_ERP_LOG WHERE APPLY_NO = ?", String.class, erp)).containsExactly("1");
        // The notification with a non-ERP order must not reach the ERP push, so only the absence
        // of the empty-payable message is checked.
        assertThat(post(path, Map.of("notificationNo", mixed)).get("respDesc")).isNotEqualTo("入参应付信息不能为空！");
        // A notification number that was never inserted gets the not-found message.
        assertThat(post(path, Map.of("notificationNo", "NX" + n))).containsEntry("respDesc", "失败:未查询到通知单相关信息！");
    }

    /**
     * Builds one order line with tax rate 0.13 and tax id "1090101". The quantity and amount are
     * given as decimal strings so that BigDecimal keeps them exact.
     */
    private BusiPushSaleOrderInfoItemReqBO item(long itemNo, String qty, String amt) {
        BusiPushSaleOrderInfoItemReqBO item = new BusiPushSaleOrderInfoItemReqBO();
        item.setItemNo(itemNo);
        item.setQuantity(new BigDecimal(qty));
        item.setAmount(new BigDecimal(amt));
        item.setTaxRate(new BigDecimal("0.13"));
        item.setTaxId("1090101");
        return item;
    }

    @Test
    void aFrameOrderPushMergesLinesOfOneItemAndTakesTaxOut() {
        long n = System.nanoTime();
        BusiPushSaleOrderInfoOrderReqBO order = new BusiPushSaleOrderInfoOrderReqBO();
        order.setOrderId(n);
        order.setPurchaseOrderId(n);
        order.setSaleOrderCode("FO" + n);
        order.setPayType("0");
        order.setBusiMode("1");
        BusiPushSaleOrderInfoReqBO req = new BusiPushSaleOrderInfoReqBO();
        req.setOrderInfo(order);
        // Item 7 appears twice (quantity 2 for 50, quantity 3 for 63) and item 8 once with amount
        // 0. The list is wrapped in an ArrayList so the service gets a list it can change.
        req.setItemList(new java.util.ArrayList<>(List.of(item(7, "2", "50"), item(7, "3", "63"), item(8, "1", "0"))));

        assertThat(frameService.add(req).getRespCode()).isEqualTo("0000");

        // payType "0" must be stored as "01", the order status as "00", and busiMode as BUSI_MODEL
        // "1".
        Map<String, Object> saved = jdbc.queryForMap("SELECT ORDER_STATUS, PAY_TYPE, BUSI_MODEL, INSPECTION_ID FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", n);
        assertThat(saved).containsEntry("ORDER_STATUS", "00").containsEntry("PAY_TYPE", "01").containsEntry("BUSI_MODEL", "1");
        List<Map<String, Object>> items = jdbc.queryForList("SELECT ITEM_NO, QUANTITY, AMOUNT, TAX_AMT, UNTAX_AMT, TAX_CAT_CODE, INSPECTION_ID FROM SALE_ITEM_INFO WHERE ORDER_ID = ?", n);
        // Only one row is left: the two lines of item 7 merge into one, and the zero-amount item 8
        // is not saved.
        assertThat(items).hasSize(1);
        // The merged item stores the string tax id as a numeric code and takes the inspection id
        // generated for the order.
        assertThat(items.get(0)).containsEntry("ITEM_NO", 7L).containsEntry("TAX_CAT_CODE", 1090101L).containsEntry("INSPECTION_ID", saved.get("INSPECTION_ID"));
        // Quantity is 2 + 3 = 5. The amount is 50 + 63 = 113, and 113 / 1.13 = 100 untaxed, which
        // leaves 13 tax.
        assertThat((BigDecimal) items.get(0).get("QUANTITY")).isEqualByComparingTo("5");
        assertThat((BigDecimal) items.get(0).get("TAX_AMT")).isEqualByComparingTo("13");
        assertThat((BigDecimal) items.get(0).get("UNTAX_AMT")).isEqualByComparingTo("100");

        // once an item is in an application, the order cannot be pushed again
        jdbc.update("UPDATE SALE_ITEM_INFO SET ITEM_STATUS = '01' WHERE ORDER_ID = ?", n);
        // A second push of the same order id with a new line list is refused once any saved item
        // is marked '01', and the message names the order id.
        req.setItemList(new java.util.ArrayList<>(List.of(item(7, "1", "10"))));
        assertThat(frameService.add(req).getRespDesc()).isEqualTo("交易失败：订单[订单单号=" + n + "]重复推送，且原推送验收单有商品已提交开票申请。");
    }

    @Test
    void anAccountPeriodRefundLowersTheOpenPayable() {
        long n = System.nanoTime();
        String open = "ZQ" + n, paying = "ZP" + n;
        // An account-period payable (type 5, PAYMENT_TYPE '03') of 100 in status '01', with
        // nothing pending.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, ORDER_ID, PAYABLE_TYPE, PAYABLE_STATUS, PAYABLE_AMT, ORDER_AMT, PAID_AMT, PENDING_AMT, PAYMENT_TYPE)"
                + " VALUES (?, ?, ?, 5, '01', 100, 100, 0, 0, '03')", open, "OC" + n, n);
        // A second payable of the same kind in status '02' with 40 pending, used to check that a
        // refund is blocked.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, ORDER_ID, PAYABLE_TYPE, PAYABLE_STATUS, PAYABLE_AMT, ORDER_AMT, PAID_AMT, PENDING_AMT, PAYMENT_TYPE)"
                + " VALUES (?, ?, ?, 5, '02', 100, 100, 0, 40, '03')", paying, "OP" + n, n + 1);
        String path = "api.reverse.RefundOrderOperService/makeRefund";
        // The map is mutable so the second call can reuse it and change only the order keys
        // through putAll.
        Map<String, Object> req = new HashMap<>(Map.of("operType", "SUBMIT", "paymentType", "03", "parentOrderId", String.valueOf(n), "orderCode", "OC" + n, "orderAmt", 30));

        // The reply is not checked here; the effect is read back from the payable row.
        post(path, req);

        Map<String, Object> payable = jdbc.queryForMap("SELECT PAYABLE_AMT, ORDER_AMT, PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", open);
        // 100 - 30 = 70, applied to both PAYABLE_AMT and ORDER_AMT.
        assertThat((BigDecimal) payable.get("PAYABLE_AMT")).isEqualByComparingTo("70");
        assertThat((BigDecimal) payable.get("ORDER_AMT")).isEqualByComparingTo("70");
        // Points the same request at the payable with 40 pending. The refusal message names that
        // payable's number.
        req.putAll(Map.of("parentOrderId", String.valueOf(n + 1), "orderCode", "OP" + n));
        assertThat(post(path, req)).containsEntry("respDesc", "存在应付单【" + paying + "】处于付款中状态，请待应付单付款完成，再进行退款");
    }

    @Test
    void anAccountPeriodRefundBeyondThePartlyPaidPayablesOpenPartIsSentOnlineAndEndsThePayable() {
        long n = System.nanoTime();
        String payable = "ZK" + n, payNo = "ZA" + n;
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, ORDER_ID, PAYABLE_TYPE, PAYABLE_STATUS, PAYABLE_AMT, ORDER_AMT, PAID_AMT, PENDING_AMT,"
                + " PAYMENT_TYPE, PAY_NO, SUPPLIER_ID, BUSI_MODEL) VALUES (?, ?, ?, 5, '02', 100, 100, 60, 0, '03', ?, ?, 1)", payable, "OK" + n, n, payNo, n);
        jdbc.update("INSERT INTO APPLY_PAY_INFO (PAYNO) VALUES (?)", payNo);
        jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 60)", payNo, payable);
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (ORG_ID, BUSI_CODE) VALUES (?, 'B1')", n);
        jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (OUT_ORDER_ID, PAYMENT_STATUS, ORDER_AMT) VALUES (?, 'SUCCESS', 60)", "PAYMENT-" + payNo);

        // 50 of the 100 refunded while 40 are unpaid: 10 go back online and the payable ends at 50
        post("api.reverse.RefundOrderOperService/makeRefund", Map.of("operType", "SUBMIT", "paymentType", "03", "parentOrderId", String.valueOf(n), "orderCode", "OK" + n, "orderAmt", 50));

        // The outbound log row is found by the original payment id. The closing quote in the LIKE
        // pattern stops it from matching ids that only begin with it.
        String sent = jdbc.queryForObject("SELECT REQ_JSON FROM PAYMENT_LOG WHERE SERVICE_NAME = 'CreateRefundOrderService-2' AND REQ_JSON LIKE ?", String.class, "%PAYMENT-" + payNo + "\"%");
        // 10 returned, times 100, gives "1000".
        assertThat(sent).contains("\"refundFee\":\"1000\"");
        Map<String, Object> after = jdbc.queryForMap("SELECT PAYABLE_AMT, PAYABLE_STATUS FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", payable);
        // The payable drops from 100 to 50, and its status is set to '04'.
        assertThat((BigDecimal) after.get("PAYABLE_AMT")).isEqualByComparingTo("50");
        assertThat(after.get("PAYABLE_STATUS")).isEqualTo("04");
    }

    @Test
    void aRefundOfAPaidPayableAsksThePaymentCentreForTheAmountAsked() {
        long n = System.nanoTime();
        // Two rounds with separate payables, each 100 and paid (status '03'). APPLY_NO and PAY_NO
        // hold the same value. Round 0 asks for 30 and round 1 for 100.
        for (int i = 0; i < 2; i++) {
            String payable = "RP" + (n + i), payNo = "RA" + (n + i);
            jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_STATUS, PAYABLE_AMT, APPLY_NO, PAY_NO) VALUES (?, '03', 100, ?, ?)", payable, payNo, payNo);
            jdbc.update("INSERT INTO PAYMENT_FLOW_INFO (OUT_ORDER_ID, BUSI_CODE, CREATE_USER_ID) VALUES (?, 'B1', 7)", "PAYMENT-" + payNo);
            jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, 100)", payNo, payable);
            Map<String, Object> rsp = post("api.reverse.RefundOrderOperService/refund", Map.of("payableNo", payable, "orderAmt", 30 + 70 * i, "orderCode", "RO" + n));
            assertThat(rsp).containsEntry("respCode", "0000");
            // The refund writes a new flow row whose RETURN_OUT_ORDER_ID points back to the
            // original payment, and its ORDER_AMT is the amount asked.
            Map<String, Object> flow = jdbc.queryForMap("SELECT * FROM PAYMENT_FLOW_INFO WHERE RETURN_OUT_ORDER_ID = ?", "PAYMENT-" + payNo);
            assertThat((BigDecimal) flow.get("ORDER_AMT")).isEqualByComparingTo(String.valueOf(30 + 70 * i));
            // The log row must mention both the new flow's OUT_ORDER_ID and the original payment
            // id.
            String sent = jdbc.queryForObject("SELECT REQ_JSON FROM PAYMENT_LOG WHERE SERVICE_NAME = 'CreateRefundOrderService-2' AND REQ_JSON LIKE ? AND REQ_JSON LIKE ?",
                    String.class, "%\"" + flow.get("OUT_ORDER_ID") + "\"%", "%\"PAYMENT-" + payNo + "\"%");
            // 30 gives "3000" and 100 gives "10000".
            assertThat(sent).contains("\"refundFee\":\"" + (3000 + 7000 * i) + "\"");
        }
    }

    @Test
    void aShipmentRefundIsSharedOutOverItsPaidPayables() {
        long n = System.nanoTime();
        String goods = "SG" + n;
        // Two fully paid payables of type 4 on the same shipment: 60 for i = 0 and 40 for i = 1.
        // Each has an apply detail for its own amount.
        for (int i = 0; i < 2; i++) {
            String payable = "SP" + (n + i), payNo = "SA" + (n + i);
            jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PURCHASE_ORDER_CODE, PAYABLE_TYPE, PAYABLE_STATUS, PAYABLE_AMT, PAID_AMT, PENDING_AMT, PAY_NO, SUPPLIER_ID, BUSI_MODEL, SEND_GOODS_NO)"
                    + " VALUES (?, ?, 4, '03', ?, ?, 0, ?, ?, 1, ?)", payable, "SO" + n, 60 - 20 * i, 60 - 20 * i, payNo, n, goods);
            jdbc.update("INSERT INTO APPLY_DETAIL (APPLY_NO, PAYABLE_NO, AMT) VALUES (?, ?, ?)", payNo, payable, 60 - 20 * i);
        }
        jdbc.update("INSERT INTO ORG_MERCHANT_CONFIG (ORG_ID, BUSI_CODE) VALUES (?, 'B1')", n);

        // the shipment's 100 came in as 60 and 40 on two payables: each gets back what it paid, not the whole 100
        post("api.reverse.RefundOrderOperService/makeRefund2", Map.of("sendGoodsNo", goods, "orderCode", "SO" + n, "orderAmt", 100));

        // Each payable is checked separately: refundFee is 6000 then 4000, EXT_JSON holds
        // refundAmt as a bare number (60, 40), and the refund flow's ORDER_AMT is the same amount.
        for (int i = 0; i < 2; i++) {
            String sent = jdbc.queryForObject("SELECT REQ_JSON FROM PAYMENT_LOG WHERE SERVICE_NAME = 'CreateRefundOrderService-2' AND REQ_JSON LIKE ?",
                    String.class, "%\"PAYMENT-SA" + (n + i) + "\"%");
            assertThat(sent).contains("\"refundFee\":\"" + (6000 - 2000 * i) + "\"");
            String ext = jdbc.queryForObject("SELECT EXT_JSON FROM PAYMENT_FLOW_INFO WHERE RETURN_OUT_ORDER_ID = ?", String.class, "PAYMENT-SA" + (n + i));
            assertThat(ext).contains("\"refundAmt\":" + (60 - 20 * i));
            assertThat(jdbc.queryForObject("SELECT ORDER_AMT FROM PAYMENT_FLOW_INFO WHERE RETURN_OUT_ORDER_ID = ?", BigDecimal.class, "PAYMENT-SA" + (n + i)))
                    .isEqualByComparingTo(BigDecimal.valueOf(60 - 20 * i));
        }
    }
}
