/*
 * Calls four zm Dubbo provider beans in-process and checks their responses against rows seeded
 * with JdbcTemplate. The bill helper creates one bill with one sale order and one upstream pay
 * order, which the confirm and detail tests share. The reconciliation test seeds a header, three
 * orders and their history rows. The generation test seeds orders for two units and then inspects
 * the bills, the order links and the mails collected by SmtpServerStub. Validation failures come
 * back in the response rather than as exceptions, with code "18000" or "0001".
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.zm.ExportReconcilitionDetailsService;
import com.zenronix.pfscext.api.zm.NewBillConfirmedService;
import com.zenronix.pfscext.api.zm.NewGenerateBillsService;
import com.zenronix.pfscext.api.zm.NewQueryBillDetailService;
import com.zenronix.pfscext.api.zm.bo.AddBillReqBO;
import com.zenronix.pfscext.api.zm.bo.BillInfoAndOrderInfoRspBO;
import com.zenronix.pfscext.api.zm.bo.ExtReconcilitionDetailsRspBO;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.api.zm.bo.ReconcilitionDetailsReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.stub.mail.SmtpServerStub;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.mail.internet.MimeMessage;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.groups.Tuple.tuple;

/** 005 Dubbo providers of the trading mode (zm): monthly bill confirm and detail, reconciliation detail, bill generation. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmDubboProvidersJobTest {

    @Autowired private NewBillConfirmedService billConfirmedService;
    @Autowired private NewQueryBillDetailService billDetailService;
    @Autowired private ExportReconcilitionDetailsService reconcilitionDetailsService;
    @Autowired private NewGenerateBillsService generateBillsService;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private SmtpServerStub smtp;

    /**
     * Creates a bill at '01' worth 30 with one order; the sale order points at it by BILL_NO, and
     * the pay order shares ID n with it.
     */
    private String bill(long n) {
        String billNo = "B" + n;
        jdbc.update("INSERT INTO SALE_BILL_INFO (BILL_NO, BILL_STATUS, BILL_DATE, BILL_MONEY, ORDER_NUM, PURCHASE_NAME) VALUES (?, '01', NOW(), 30, 1, 'Plant')", billNo);
        jdbc.update("INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, ORDER_STATUS, RECONCILITION_STATUS, ERP_ORDER) VALUES (?, ?, '01', '1', '0')", n, n);
        jdbc.update("INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_ORDER_ID, SALE_ORDER_CODE, ORDER_DATE, ORDER_AMT, BILL_NO, BILL_STATUS) VALUES (?, ?, ?, ?, NOW(), 30, ?, '01')",
                n, n, n, "SO" + n, billNo);
        return billNo;
    }

    /**
     * Only the bill number is set; passing null triggers the validation path.
     */
    private QueryBillDetailReqBO billReq(String billNo) {
        QueryBillDetailReqBO req = new QueryBillDetailReqBO();
        req.setBillNo(billNo);
        return req;
    }

    @Test
    void confirmingABillMovesItAndItsOrdersOn() {
        long n = System.nanoTime();
        String billNo = bill(n);
        PfscExtRspBaseBO rsp = billConfirmedService.billConfirmed(billReq(billNo));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // Confirming moves both the bill and its linked order from '01' to '02'.
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM SALE_BILL_INFO WHERE BILL_NO = ?", String.class, billNo)).isEqualTo("02");
        assertThat(jdbc.queryForObject("SELECT BILL_STATUS FROM SALE_ORDER_INFO WHERE ORDER_ID = ?", String.class, n)).isEqualTo("02");
        PfscExtRspBaseBO noBill = billConfirmedService.billConfirmed(billReq(null));
        // A missing bill number returns code "18000" instead of throwing.
        assertThat(noBill.getRespCode()).isEqualTo("18000");
        assertThat(noBill.getRespDesc()).contains("账单编号不能为空");
    }

    @Test
    void billDetailGivesTheBillWithItsOrdersAndTheirUpstreamStatuses() {
        long n = System.nanoTime();
        String billNo = bill(n);
        PfscExtRspPageBaseBO<BillInfoAndOrderInfoRspBO> rsp = billDetailService.queryZmBillDetail(billReq(billNo));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRows()).hasSize(1);
        BillInfoAndOrderInfoRspBO row = rsp.getRows().get(0);
        assertThat(row.getBillStatus()).isEqualTo("待确认");
        assertThat(row.getOrderInfoVOS()).hasSize(1);
        // The sale voucher number comes from SALE_ORDER_CODE.
        assertThat(row.getOrderInfoVOS().get(0).getSaleVoucherNo()).isEqualTo("SO" + n);
        // The upstream order here is at '01', so the label differs from the one for '02' in the
        // HTTP listing test.
        assertThat(row.getOrderInfoVOS().get(0).getUpstreamNotificationStatus()).isEqualTo("待开票");
        assertThat(row.getOrderInfoVOS().get(0).getUpstreamReconciliationStatus()).isEqualTo("对账一致");
        // ERP_ORDER '0' maps to one label, and '1' maps to the other label seen in the
        // reconciliation test.
        assertThat(row.getOrderInfoVOS().get(0).getErpOrder()).isEqualTo("否");
        assertThat(billDetailService.queryZmBillDetail(billReq(null)).getRespDesc()).contains("账单编号不能为空");
    }

    @Test
    void reconciliationDetailSplitsTheOrdersByReconciliationResult() {
        long n = System.nanoTime();
        String code = "R" + n;
        jdbc.update("INSERT INTO RECONCILITION_ZM (RECONCILITION_CODE, USER_NAME, SUP_NAME, RECONCILITION_DATE) VALUES (?, 'clerk', 'Sup Co', NOW())", code);
        // Shared insert; only order and inspection ID, reconciliation status, ORDER_STATUS_2 and
        // external ID vary between rows.
        String order = "INSERT INTO PAY_PURCHASE_ORDER_INFO (ORDER_ID, INSPECTION_ID, RECONCILIATION_CODE, RECONCILITION_STATUS, ORDER_STATUS_2, ORDER_DATE, RECV_DATE,"
                + " PURCHASE_PROJECT_ID, ORDER_AMT, EXT_ORDER_ID, ERP_ORDER) VALUES (?, ?, ?, ?, ?, NOW(), NOW(), 1, 20, ?, '1')";
        // Three orders: status '1' with ORDER_STATUS_2 '1', status '2' with '1', and status '2'
        // with '6'.
        jdbc.update(order, n, n, code, "1", "1", "E" + n);
        jdbc.update(order, n + 1, n + 1, code, "2", "1", "E" + (n + 1));
        jdbc.update(order, n + 2, n + 2, code, "2", "6", "E" + (n + 2));
        for (long i = n; i <= n + 2; i++) {
            // Each order gets a history row carrying OUT_AMT 18.5, which is reported as the
            // supplier amount.
            jdbc.update("INSERT INTO RECONCILITION_HIS (ORDER_ID, EXT_ORDER_ID, RECONCILIATION_CODE, OUT_AMT) VALUES (?, ?, ?, 18.5)", i, "E" + i, code);
        }
        ReconcilitionDetailsReqBO req = new ReconcilitionDetailsReqBO();
        req.setReconciliationCode(code);
        ExtReconcilitionDetailsRspBO rsp = reconcilitionDetailsService.extReconcilitionDetails(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getSupName()).isEqualTo("Sup Co");
        // Only the status '1' order is in the matched list, while both status '2' orders land in
        // the unmatched list.
        assertThat(rsp.getReconciliationY()).hasSize(1);
        assertThat(rsp.getReconciliationY().get(0).getErpOrder()).isEqualTo("是");
        assertThat(rsp.getReconciliationY().get(0).getReconciliationStatus()).isEqualTo("对账一致");
        assertThat(rsp.getReconciliationY().get(0).getSupplierAmt()).isEqualByComparingTo(new BigDecimal("18.5"));
        assertThat(rsp.getReconciliationN()).hasSize(2);
        // Only the order whose ORDER_STATUS_2 is '6' appears in the no-acceptance list.
        assertThat(rsp.getNoacceptanceDetails()).hasSize(1);
        assertThat(rsp.getNoacceptanceDetails().get(0).getExtOrderId()).isEqualTo("E" + (n + 2));

        // An empty request lacks the code and gets "18000" with a plain message.
        ExtReconcilitionDetailsRspBO noCode = reconcilitionDetailsService.extReconcilitionDetails(new ReconcilitionDetailsReqBO());
        assertThat(noCode.getRespCode()).isEqualTo("18000");
        assertThat(noCode.getRespDesc()).isEqualTo("对账单号不能为空");
    }

    @Test
    void billGenerationBillsEachPurchaserOfAPurchaserModelUnitAndMailsTheUnit() throws Exception {
        long n = System.nanoTime();
        // every unit settles as "purchaser": its users are its own member and the purchasers of its orders
        jdbc.update("INSERT IGNORE INTO ROLE_CONFIG (ROLE_NAME, CONFIG) VALUES ('结算员采购', '1')");
        // Orders n and n + 1 belong to unit n and purchaser n + 2, with amounts 10 and 5; order n
        // + 3 belongs to unit n + 1 and purchaser n + 4, with amount 7.
        String order = "INSERT INTO SALE_ORDER_INFO (ORDER_ID, INSPECTION_ID, PURCHASE_NO, PURCHASER_ID, ORDER_AMT, RECV_DATE) VALUES (?, ?, ?, ?, ?, NOW() - INTERVAL 2 DAY)";
        jdbc.update(order, n, n, n, n + 2, 10);
        jdbc.update(order, n + 1, n + 1, n, n + 2, 5);
        jdbc.update(order, n + 3, n + 3, n + 1, n + 4, 7);
        // Baseline message count, so only mails from this generation run are read.
        int mails = smtp.receivedMessages().length;
        AddBillReqBO req = new AddBillReqBO();
        req.setPurchaseNos(java.util.Arrays.asList(n, n + 1));

        PfscExtRspBaseBO rsp = generateBillsService.generateBills(req);

        // On success this service reports a text code rather than "0000".
        assertThat(rsp.getRespCode()).isEqualTo("成功");
        // One bill per purchaser: 10 + 5 = 15 over 2 orders for n + 2, and 7 over 1 order for n +
        // 4; ORDER_NUM is read back as a Long.
        assertThat(jdbc.queryForList("SELECT PURCHASE_NO, PURCHASE_PROJECT_ID, BILL_MONEY, ORDER_NUM FROM SALE_BILL_INFO WHERE PURCHASE_PROJECT_ID IN (?, ?)",
                String.valueOf(n + 2), String.valueOf(n + 4)))
                .extracting(b -> b.get("PURCHASE_NO"), b -> b.get("PURCHASE_PROJECT_ID"), b -> ((BigDecimal) b.get("BILL_MONEY")).intValue(), b -> b.get("ORDER_NUM"))
                .containsExactlyInAnyOrder(tuple(String.valueOf(n), String.valueOf(n + 2), 15, 2L), tuple(String.valueOf(n + 1), String.valueOf(n + 4), 7, 1L));
        // Every seeded order was given a bill number.
        assertThat(jdbc.queryForList("SELECT BILL_NO FROM SALE_ORDER_INFO WHERE ORDER_ID IN (?, ?, ?)", String.class, n, n + 1, n + 3)).doesNotContainNull();
        List<String> to = new ArrayList<>();
        for (MimeMessage m : java.util.Arrays.copyOfRange(smtp.receivedMessages(), mails, smtp.receivedMessages().length)) {
            to.add(m.getAllRecipients()[0] + " " + m.getSubject());
        }
        // Each unit's member address gets the notice, matched with contains because other mails
        // may also arrive.
        assertThat(to).contains("user" + n + "@member.local 账单生成通知", "user" + (n + 1) + "@member.local 账单生成通知");
    }

    @Test
    void billGenerationNeedsPurchaseUnits() {
        // With no purchase units there is nothing to bill, and the answer is code "0001".
        PfscExtRspBaseBO rsp = generateBillsService.generateBills(new AddBillReqBO());
        assertThat(rsp.getRespCode()).isEqualTo("0001");
        assertThat(rsp.getRespDesc()).isEqualTo("当日无采购单位需要生成账单");
    }
}
