/*
 * Drives the electric-market invoice notice flow end to end against the running application and
 * its database. Each test seeds rows through JdbcTemplate under a per-run key from
 * System.nanoTime(). notify() then publishes a makeNotification message on the configured topic
 * and polls until the asynchronous consumer writes a notification number onto the seeded order.
 * Three tests then read the notification's invoice status, failure count and result text, and one
 * of them invokes the e-commerce invoice service a second time directly. The last test seeds a
 * notification with two invoices and checks the export list's rows, totals, invoice-number filter
 * and company-id refusal.
 */
package com.zenronix.pfscext.part008;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.pfscext.api.busi.BusiExportNotificationInvoiceListService;
import com.zenronix.pfscext.api.busi.bo.BusiExportNotificationInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportNotificationInvoiceListRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportNotificationInvoiceInfoVO;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.service.busi.BusiNotifyEcommerceInvoiceService;
import com.zenronix.pfscext.service.busi.bo.BusiNotifyEcommerceInvoiceServiceReqBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 notification of e-commerce (electric market) orders: the make-notification message hands it on to the e-commerce invoice apply; the export list of such notifications with their invoices. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class EcommerceInvoiceNoticeJobTest {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    @Qualifier("fscMakeNotiMsgProvider")
    private ProxyMessageProducer makeNotiProducer;
    /**
     * When the FSC_MAKE_NOTI_TOPIC property is unset, the text after the colon is used, so the
     * topic name then equals the property key.
     */
    @Value("${FSC_MAKE_NOTI_TOPIC:FSC_MAKE_NOTI_TOPIC}")
    private String makeNotiTopic;
    @Autowired
    private BusiExportNotificationInvoiceListService exportNotificationInvoiceListService;
    /**
     * Called directly only in the retry test, to run the apply a second time outside the message
     * path.
     */
    @Autowired
    private BusiNotifyEcommerceInvoiceService notifyEcommerceInvoiceService;

    /**
     * Returns the first value of a one-column query with one bound key, or null when no row
     * matches; any further rows are ignored.
     */
    private String column(String sql, Object key) {
        List<String> rows = jdbc.queryForList(sql, String.class, key);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Sends the message for one reconciled electric-market order and waits up to 15 s for its notification. */
    private String notify(long n) throws InterruptedException {
        // Seeds a purchase order whose order, inspection and supplier ids all equal n, with amount
        // 11.3, reconciliation status '1', source '2' and business model '2'.
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, SUPPLIER_NO, PURCHASE_NO, ORDER_AMT, ORDER_STATUS, RECONCILITION_STATUS, PURCHASE_ORDER_CODE, EXT_ORDER_ID, SOURCE, BUSI_MODEL, OPER_UNIT_NO)"
                + " VALUES (?, ?, ?, 7, 11.3, '00', '1', ?, ?, '2', '2', 8)", n, n, n, "PO" + n, "E" + n);
        // One item of 11.3, made of 10 untaxed plus 1.3 tax, in status '00'; the success test
        // expects it at '01' afterwards.
        jdbc.update("INSERT INTO PAY_ITEM_INFO (ORDER_ID, INSPECTION_ID, SEQ, ITEM_STATUS, AMOUNT, UNTAX_AMT, TAX_AMT) VALUES (?, ?, 1, '00', 11.3, 10, 1.3)", n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("isSelectOrder", "1");
        // The seeded inspection id goes in as a one-element string array, which fastjson writes as
        // a JSON array.
        req.put("inspectionIdList", new String[] {String.valueOf(n)});
        req.put("groupWay", "0");
        req.put("remarkWay", "0");
        Map<String, Object> invoice = new HashMap<>();
        invoice.put("invoiceTitle", "title");
        invoice.put("invoiceType", 0);
        invoice.put("account", "6222 0000 01");
        req.put("invoiceInfo", invoice);
        req.put("mailAddrInfo", Collections.singletonMap("name", "receiver"));
        // The send returns before the consumer has processed the message, which is why the loop
        // below polls the database.
        makeNotiProducer.send(new ProxyMessage(makeNotiTopic, "*", JSON.toJSONString(Collections.singletonMap("makeNotification", req))));
        // Polls at most 150 times with 100 ms pauses, about 15 s, until the order row carries a
        // notification number; a null result makes the callers' isNotNull assertion fail.
        for (int i = 0; i < 150; i++) {
            String no = column("SELECT NOTIFICATION_NO FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", n);
            if (no != null) {
                // the e-commerce step runs right after the notification is written
                Thread.sleep(500);
                return no;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    void electricMarketNotificationIsSubmittedToTheSupplierAndItsItemsApplied() throws Exception {
        // nanoTime gives a per-run value used as order, inspection and supplier id, so rows left
        // by earlier runs are not matched.
        long n = System.nanoTime();
        // Only this test seeds a SUPPLIER_INFO row with a bill org; the next two tests leave it
        // out to make the apply fail.
        jdbc.update("INSERT INTO SUPPLIER_INFO (SUPPLIER_ID, SUPPLIER_NAME, BILL_ORG) VALUES (?, 'sup', 'ORG1')", n);
        String no = notify(n);
        assertThat(no).isNotNull();
        // Status '01' on both the notification and its item marks the successful submission.
        assertThat(column("SELECT INVOICE_STATUS FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no)).isEqualTo("01");
        assertThat(column("SELECT ITEM_STATUS FROM PAY_ITEM_INFO WHERE INSPECTION_ID = ?", n)).isEqualTo("01");
    }

    @Test
    void supplierWithoutInvoiceSettingsCountsAFailureOnTheNotification() throws Exception {
        long n = System.nanoTime();
        String no = notify(n);
        assertThat(no).isNotNull();
        // With no supplier row the apply fails once during the message flow, leaving FAIL_COUNT at
        // 1 and the config-not-found message for supplier n in INVOICE_RESULT.
        Map<String, Object> notification = jdbc.queryForMap("SELECT INVOICE_STATUS, FAIL_COUNT, INVOICE_RESULT FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no);
        assertThat(notification.get("INVOICE_STATUS")).isNotEqualTo("01");
        assertThat(((Number) notification.get("FAIL_COUNT")).intValue()).isEqualTo(1);
        assertThat((String) notification.get("INVOICE_RESULT")).contains("供应商ID:" + n + "找不到对应配置信息");
    }

    @Test
    void aRetriedApplyThatFailsAgainCountsASecondFailure() throws Exception {
        long n = System.nanoTime();
        String no = notify(n);
        assertThat(no).isNotNull();
        // Only the notification number and supplier are set; the supplier still has no settings,
        // so this call fails as well.
        BillNotificationInfoExt notification = new BillNotificationInfoExt();
        notification.setNotificationNo(no);
        notification.setSupplierNo(n);
        BusiNotifyEcommerceInvoiceServiceReqBo req = new BusiNotifyEcommerceInvoiceServiceReqBo();
        req.setBillNotificationInfoExt(notification);
        // The direct call returns code 18000 and raises the stored count from 1 to 2, so each
        // failed apply adds one to the count.
        assertThat(notifyEcommerceInvoiceService.notifyEcommerceForInvoice(req).getRespCode()).isEqualTo("18000");
        // FAIL_COUNT is read back as a string by column(), hence the comparison with "2".
        assertThat(column("SELECT FAIL_COUNT FROM BILL_NOTIFICATION_INFO WHERE NOTIFICATION_NO = ?", no)).isEqualTo("2");
    }

    @Test
    void exportListGivesOneRowPerInvoiceOfTheUnitsElectricMarketNotifications() {
        long n = System.nanoTime();
        String no = "TZ" + n;
        // The notification has OPER_NO n, source '2' and amount 300; querying with company id n is
        // expected to find it.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, OPER_NO, SUPPLIER_NO, SOURCE, PURCHASE_SALE_TYPE, INVOICE_STATUS, AMT, APPLY_DATE) VALUES (?, ?, ?, '2', '0', '02', 300, NOW())", no, n, n);
        // Two invoices of 113 and 226 give the notification an invoice sum of 339, which every one
        // of its rows carries.
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (INVOICE_NO, NOTIFICATION_NO, AMT, NOT_TAX_AMT, TAX_AMT) VALUES (?, ?, 113, 100, 13), (?, ?, 226, 200, 26)", "A" + n, no, "B" + n, no);
        BusiExportNotificationInvoiceListReqBO req = new BusiExportNotificationInvoiceListReqBO();
        req.setCompanyId(n);
        req.setPageNo(1);
        req.setPageSize(10);
        BusiExportNotificationInvoiceListRspBO rsp = exportNotificationInvoiceListService.notifiInvoiceList(req);
        // recordsTotal counts notifications (1), while rows come one per invoice (2).
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        assertThat(rsp.getRows()).extracting(BusiExportNotificationInvoiceInfoVO::getInvoiceNos).containsExactlyInAnyOrder("A" + n, "B" + n);
        assertThat(rsp.getRows()).allSatisfy(row -> assertThat(row.getSumInvoiceAmt()).isEqualByComparingTo("339"));

        // Filtering by one of the notification's invoice numbers still returns both of its invoice
        // rows; an unknown invoice number returns none.
        req.setInvoiceNo("B" + n);
        assertThat(exportNotificationInvoiceListService.notifiInvoiceList(req).getRows()).hasSize(2);
        req.setInvoiceNo("X" + n);
        assertThat(exportNotificationInvoiceListService.notifiInvoiceList(req).getRows()).isEmpty();
        // A null company id is refused with code 0001 and the company-id error text.
        req.setCompanyId(null);
        BusiExportNotificationInvoiceListRspBO refused = exportNotificationInvoiceListService.notifiInvoiceList(req);
        assertThat(refused.getRespCode()).isEqualTo("0001");
        assertThat(refused.getRespDesc()).isEqualTo("公司ID错误");
    }
}
