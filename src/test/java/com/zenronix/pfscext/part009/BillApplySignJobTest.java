/*
 * Drives the invoice-sign service of a running application against its database: one apply row in
 * status 03 is inserted through JdbcTemplate, and the service is called with requests built by
 * sign. The calls must stay in this order, because each one depends on the row the previous one
 * left. They are a refused org type 1, a sign as org type 2 that sets status 08 and SIGN_DATE and
 * keeps the supplier name, a refused repeat, and a refused unknown apply number.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscBillApplySignService;
import com.zenronix.pfscext.api.busi.bo.FscBillApplySignReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 a supplier signs for the invoice of an apply that waits for it ("03" -> "08"). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillApplySignJobTest {

    @Autowired private FscBillApplySignService service;
    @Autowired private JdbcTemplate jdbc;

    private FscBillApplySignReqBO sign(String applyNo, String orgType) {
        FscBillApplySignReqBO req = new FscBillApplySignReqBO();
        req.setApplyNo(applyNo);
        req.setIsProfessionalOrgExt(orgType);
        return req;
    }

    @Test
    void signsAWaitingInvoiceOnceAndOnlyForASupplier() {
        // The nanoTime suffix gives each run its own apply number, so rows left by earlier runs
        // cannot match.
        String applyNo = "BA" + System.nanoTime();
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, SUPPLIER_NAME) VALUES (?, '03', 'S1')", applyNo);
        assertThat(service.dealInvoiceSign(sign(applyNo, "1")).getRespDesc()).isEqualTo("只能是供应商");
        assertThat(service.dealInvoiceSign(sign(applyNo, "2")).getRespCode()).isEqualTo("0000");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", applyNo);
        assertThat(row).containsEntry("BILL_STATUS", "08").containsEntry("SUPPLIER_NAME", "S1");
        assertThat(row.get("SIGN_DATE")).isNotNull();
        assertThat(service.dealInvoiceSign(sign(applyNo, "2")).getRespDesc()).isEqualTo("发票的状态必须是SEND_BILL状态");
        assertThat(service.dealInvoiceSign(sign("BA-none", "2")).getRespDesc()).isEqualTo("发票申请信息不存在");
    }
}
