/*
 * Calls the overdue-penalty update of the payable detail service in-process and walks its input
 * checks one refusal at a time, reading each through getRespDesc. One request object is reused and
 * changed between calls, so each step depends on the fields the step before left set.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.service.busi.FscPayableDetailUpdateBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 the overdue penalty update of a payable (FscPayableDetailUpdateBusiService). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayablePenaltyUpdateJobTest {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private FscPayableDetailUpdateBusiService payableDetailUpdateBusiService;

    @Test
    void penaltyUpdateOfAPayableNeedsItsNumberInspectionsAndThePenaltyOfTheOrderCentre() {
        long n = System.nanoTime();
        // Payable PB+n exists with amount 100 but nothing else, so the penalty and latest due date
        // lookup finds nothing.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, PAYABLE_AMT, PAYABLE_TYPE) VALUES (?, 100, 1)", "PB" + n);
        FscPayableDetailUpdateOverduePenaltyBusiReqBO req = new FscPayableDetailUpdateOverduePenaltyBusiReqBO();
        req.setInspectionIds(Collections.singletonList(n));
        // Inspection ids are set but payableNo is not, and the payable number check refuses it.
        assertThat(payableDetailUpdateBusiService.dealOverduePenaltyUpdate(req).getRespDesc()).isEqualTo("入参应付单号[payableNo]为空不处理");
        req.setPayableNo("PX" + n);
        // A number with no PAYABLE_DETAIL row stops at the payable lookup.
        assertThat(payableDetailUpdateBusiService.dealOverduePenaltyUpdate(req).getRespDesc()).isEqualTo("应付记录查询为空不处理");
        req.setPayableNo("PB" + n);
        assertThat(payableDetailUpdateBusiService.dealOverduePenaltyUpdate(req).getRespDesc()).isEqualTo("应付记录对应违约金和最迟应付日期查询为空不处理");
        // The refused update leaves PAYABLE_AMT at 100.
        assertThat(jdbc.queryForObject("SELECT PAYABLE_AMT FROM PAYABLE_DETAIL WHERE PAYABLE_NO = ?", BigDecimal.class, "PB" + n)).isEqualByComparingTo("100");
        // An empty list, with a valid payable number still set, is refused by the inspection-id
        // check.
        req.setInspectionIds(Collections.emptyList());
        assertThat(payableDetailUpdateBusiService.dealOverduePenaltyUpdate(req).getRespDesc()).isEqualTo("入参验收单ID集合[inspectionIds]为空不处理");
    }
}
