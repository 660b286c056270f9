/*
 * Exercises three invoice-return register services directly: cancel, detail query and list query.
 * The helpers seed REGISTER_RETURN rows with a chosen status and supplier, and invoices with code
 * C1. Cancel is expected to move status 01 to 99 and refuse other statuses. The detail query
 * gathers the register's notices and invoices. The list query filters by supplier and by the
 * status codes that CONF_TAB_STATE stores for a tab.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.RegisterReturnCancelBusiService;
import com.zenronix.pfscext.api.busi.RegisterReturnQryDetailBusiService;
import com.zenronix.pfscext.api.busi.RegisterReturnQryListBusiService;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnCancelBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnInfoBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryDetailBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.RegisterReturnQryListBusiReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 invoice return registers: cancel one not yet submitted, its detail view, the list of one tab's statuses. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class RegisterReturnCancelDetailListJobTest {

    @Autowired private RegisterReturnCancelBusiService cancelService;
    @Autowired private RegisterReturnQryDetailBusiService detailService;
    @Autowired private RegisterReturnQryListBusiService listService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Returns billNo so a test can seed a register and pass its number on in a single expression.
     * Each register gets return type 01 and invoice code C1.
     */
    private String register(String billNo, String status, long supplier, String notificationNo, String invoiceNo) {
        jdbc.update("INSERT INTO REGISTER_RETURN (BILL_NO, NOTIFICATION_NO, RETURN_TYPE, STATUS, SUPPLIER_NO, CREATE_USER, CREATE_DATE, INVOICE_NO_1, INVOICE_CODE_1)"
                + " VALUES (?, ?, '01', ?, ?, 'clerk', NOW(), ?, 'C1')", billNo, notificationNo, status, supplier, invoiceNo);
        return billNo;
    }

    /**
     * The invoice key is the invoice number prefixed with P, so each invoice number maps to one
     * key.
     */
    private void invoice(String invoiceNo, String amt) {
        jdbc.update("INSERT INTO PAY_INVOICE_INFO (PK_INVOICE, INVOICE_NO, INVOICE_CODE, AMT) VALUES (?, ?, 'C1', ?)", "P" + invoiceNo, invoiceNo, new java.math.BigDecimal(amt));
    }

    private String status(String billNo) {
        return jdbc.queryForObject("SELECT STATUS FROM REGISTER_RETURN WHERE BILL_NO = ?", String.class, billNo);
    }

    @Test
    void cancelsAnUncommittedRegisterOnly() {
        long n = System.nanoTime();
        RegisterReturnCancelBusiReqBO req = new RegisterReturnCancelBusiReqBO();
        req.setBillNo(register("RC" + n, "01", 1, "N" + n, "I" + n));
        assertThat(cancelService.cancelRegisterReturn(req).getRespCode()).isEqualTo("0000");
        // An uncommitted register (01) is cancelled to status 99.
        assertThat(status("RC" + n)).isEqualTo("99");

        req.setBillNo(register("RS" + n, "02", 1, "N" + n, "I" + n));
        assertThat(cancelService.cancelRegisterReturn(req).getRespDesc()).isEqualTo("只有未提交的退票登记单才允许取消");
        // A register in status 02 is refused and keeps its status.
        assertThat(status("RS" + n)).isEqualTo("02");
        req.setBillNo("none" + n);
        // An unknown bill number yields the not-found code 18001, not a message check.
        assertThat(cancelService.cancelRegisterReturn(req).getRespCode()).isEqualTo("18001");
    }

    @Test
    void detailSumsTheBlueInvoicesAndNamesTheOldAndRedNotices() {
        long n = System.nanoTime();
        String billNo = register("RD" + n, "01", 1, "NB" + n, "IA" + n);
        // NB (+150) is the register's own notice. NR (-100) is named only by a detail row in
        // NOTIFY_NO_2.
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, AMT) VALUES (?, 150)", "NB" + n);
        jdbc.update("INSERT INTO BILL_NOTIFICATION_INFO (NOTIFICATION_NO, AMT) VALUES (?, -100)", "NR" + n);
        invoice("IA" + n, "100");
        invoice("IB" + n, "50");
        // Detail rows carry IA with the red notice NR, and IB with no notice.
        jdbc.update("INSERT INTO REGISTER_RETURN_DETAIL (SEQ, BILL_NO, INVOICE_NO_1, NOTIFY_NO_2) VALUES (?, ?, ?, ?)", n, billNo, "IA" + n, "NR" + n);
        jdbc.update("INSERT INTO REGISTER_RETURN_DETAIL (SEQ, BILL_NO, INVOICE_NO_1) VALUES (?, ?, ?)", n + 1, billNo, "IB" + n);

        RegisterReturnQryDetailBusiReqBO req = new RegisterReturnQryDetailBusiReqBO();
        req.setBillNo(billNo);
        req.setInvoiceNo("IB" + n);
        RegisterReturnQryDetailBusiRspBO rsp = detailService.qryInvoiceReturnDetail(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getBillNo()).isEqualTo(billNo);
        // 150 equals both the old notice's amount and the sum of the detail invoices, 100 + 50.
        assertThat(rsp.getAmt()).isEqualByComparingTo("150");
        assertThat(rsp.getOldNotificationInfo().getNotificationNo()).isEqualTo("NB" + n);
        assertThat(rsp.getRedNotificationInfo()).extracting("notificationNo").containsExactly("NR" + n);
        // The old invoice returned is IB (50), the one named in the request, not IA (100).
        assertThat(rsp.getOldInvoiceInfo().getAmt()).isEqualByComparingTo("50");

        req.setBillNo("none" + n);
        assertThat(detailService.qryInvoiceReturnDetail(req).getRespDesc()).isEqualTo("未查询到退票登记单【退票登记单号=none" + n + "】");
        req.setBillNo(null);
        // A null bill number is refused before any lookup.
        assertThat(detailService.qryInvoiceReturnDetail(req).getRespDesc()).isEqualTo("查询退票登记详情业务服务-退票登记单号[billNo]不能为空");
    }

    @Test
    void listShowsTheSuppliersRegistersInTheTabsStatusesWithTheInvoiceAmount() {
        long n = System.nanoTime();
        long supplier = n;
        // The tab id is stored as text in CONF_TAB_STATE but requested as an int.
        int tab = (int) (n % 1_000_000_000);
        // STATUS_CODE is a comma list. LA's status 01 is in it and LB's 99 is not, so only LA is
        // listed.
        jdbc.update("INSERT INTO CONF_TAB_STATE (STATUS_CODE, OBJ_TYPE, TAB_ID, TAB_NAME) VALUES ('01,02', 1, ?, 'open')", String.valueOf(tab));
        register("LA" + n, "01", supplier, "N" + n, "LI" + n);
        register("LB" + n, "99", supplier, "N" + n, "LI" + n);
        invoice("LI" + n, "80");

        RegisterReturnQryListBusiReqBO req = new RegisterReturnQryListBusiReqBO();
        req.setTabId(tab);
        req.setSupplierNo(supplier);
        PfscExtRspPageBaseBO<RegisterReturnInfoBO> rsp = listService.qryInvoiceReturnList(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRows()).extracting("billNo").containsExactly("LA" + n);
        assertThat(rsp.getRows().get(0).getInvoiceNo()).isEqualTo("LI" + n);
        assertThat(rsp.getRows().get(0).getInvoiceAmt()).isEqualByComparingTo("80");
        // The total counts only the filtered registers.
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);

        req.setTabId(tab + 1);
        // tab + 1 has no CONF_TAB_STATE row, so the list is refused.
        assertThat(listService.qryInvoiceReturnList(req).getRespDesc()).isEqualTo("查询tabId对应的状态列表无记录");
    }
}
