/*
 * Covers two services that act on BILL_APPLY_INFO rows inserted by apply with a status and an
 * operating unit: cancelling inquiry applications and starting power-zone ones. Both accept only
 * applications in status '00' and check the whole list before changing a row; the tests show this
 * by reading the status back after a refused call. Cancelling sets '99' and frees the linked pay
 * order. Starting sets '01' and also needs every application to belong to the request's company.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiApplyBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.BusiCancelBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 bill applications: cancel submitted ones (inquiry), start submitted ones of one's own unit (power zone). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillApplyCancelXbjAndApplyDlzqJobTest {

    @Autowired private BusiCancelBillApplyInfoXbjService cancelService;
    @Autowired private BusiApplyBillApplyInfoDlzqService applyService;
    @Autowired private JdbcTemplate jdbc;

    private void apply(String applyNo, String status, long unit) {
        jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, BILL_STATUS, OPER_UNIT_NO) VALUES (?, ?, ?)", applyNo, status, unit);
    }

    private String status(String applyNo) {
        return jdbc.queryForObject("SELECT BILL_STATUS FROM BILL_APPLY_INFO WHERE APPLY_NO = ?", String.class, applyNo);
    }

    @Test
    void submittedApplicationsAreCancelledAndTheirPayOrdersFreed() {
        long n = System.nanoTime();
        String a = "XC" + n, b = "XD" + n, done = "XE" + n;
        apply(a, "00", n);
        apply(b, "00", n);
        apply(done, "01", n);
        // A pay order in status '01' linked to a, to show what cancelling does to the orders of an
        // application.
        jdbc.update("INSERT INTO INQUIRY_PAY_ORDER_EXT (INQUIRY_NO, PAY_ORDER_NO, APPLY_NO, ORDER_STATUS) VALUES (?, ?, ?, '01')", "Q" + n, "P" + n, a);

        BusiCancelBillApplyInfoXbjReqBO req = new BusiCancelBillApplyInfoXbjReqBO();
        req.setApplyNoList(Arrays.asList(a, done));
        // done is in '01', so the whole list is refused.
        assertThat(cancelService.update(req).getRespDesc()).isEqualTo("开票申请单的开票状态必须是已提交");
        // a was listed first yet is unchanged, so nothing was written for the refused list.
        assertThat(status(a)).isEqualTo("00");

        req.setApplyNoList(Arrays.asList(a, b));
        assertThat(cancelService.update(req).getRespCode()).isEqualTo("0000");
        assertThat(status(a)).isEqualTo("99");
        assertThat(status(b)).isEqualTo("99");
        // The order is unlinked (APPLY_NO null) and back in '00', so it can go into a new
        // application.
        assertThat(jdbc.queryForMap("SELECT APPLY_NO, ORDER_STATUS FROM INQUIRY_PAY_ORDER_EXT WHERE PAY_ORDER_NO = ?", "P" + n))
                .containsEntry("APPLY_NO", null).containsEntry("ORDER_STATUS", "00");

        assertThat(cancelService.update(new BusiCancelBillApplyInfoXbjReqBO()).getRespDesc()).isEqualTo("入参开票申请单号【applyNoList】不能为空");
    }

    @Test
    void submittedApplicationsOfTheOwnUnitAreStarted() {
        long n = System.nanoTime();
        String a = "DA" + n, other = "DB" + n, started = "DC" + n;
        apply(a, "00", n);
        apply(other, "00", n + 1);
        apply(started, "01", n);

        BusiApplyBillApplyInfoDlzqReqBO req = new BusiApplyBillApplyInfoDlzqReqBO();
        // companyId is compared with each application's OPER_UNIT_NO; other has n + 1 and so
        // fails.
        req.setCompanyId(n);
        req.setApplyNoList(Arrays.asList(a, other));
        PfscExtRspBaseBO rsp = applyService.update(req);
        assertThat(rsp.getRespDesc()).isEqualTo("不能办理其他公司的业务");
        req.setApplyNoList(Arrays.asList(a, started));
        // Only the message prefix is pinned.
        assertThat(applyService.update(req).getRespDesc()).startsWith("开票状态必须是");
        assertThat(status(a)).isEqualTo("00");

        req.setApplyNoList(Collections.singletonList(a));
        // With a alone in the list, the call succeeds and a moves from '00' to '01'.
        assertThat(applyService.update(req).getRespCode()).isEqualTo("0000");
        assertThat(status(a)).isEqualTo("01");

        req.setApplyNoList(null);
        // A null list gets the same message as the cancel service.
        assertThat(applyService.update(req).getRespDesc()).isEqualTo("入参开票申请单号【applyNoList】不能为空");
    }
}
