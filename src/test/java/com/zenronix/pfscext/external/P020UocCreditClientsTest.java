/*
 * Calls six order-centre credit client beans in the booted application with fresh
 * System.nanoTime() ids, and expects empty or zero answers. The first test sends one pay-config id
 * through three paged queries and requires each record total to be zero. The two statistics tests
 * expect exactly one entry per asked user or organisation, holding zero counts and amounts. The
 * penalty test expects a success code with an empty list.
 */
package com.zenronix.pfscext.external;

import com.zenronix.order.extend.bo.saleorder.PebExtGrantCreditUsedQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueDetailQueryReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtOrderOverdueRecordQueryReqBO;
import com.zenronix.pfscext.external.uoc.api.FscPebExtGrantCreditUsedQueryExternalService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtOrderOverdueDetailQueryExternalService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtOrderOverdueRecordQueryExternalService;
import com.zenronix.pfscext.external.uoc.api.FscUocOrderCreditInfoStatisticsQryExternalService;
import com.zenronix.pfscext.external.uoc.api.FscUocOrderOverdueIndexStatisticsQryExternalService;
import com.zenronix.pfscext.external.uoc.api.FscUocPenaltyQueryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderCreditInfoStatisticsQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderCreditInfoStatisticsQryExternalRspBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderOverdueIndexStatisticsQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocOrderOverdueIndexStatisticsQryExternalRspBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPenaltyQueryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscUocPenaltyQueryExternalRspBO;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The 020 order-centre (uoc) credit clients as the program wires them: each call reaches the order
 * centre's in-process stand-in (which holds no orders) and its answer comes back mapped.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P020UocCreditClientsTest {

    @Autowired
    private FscPebExtGrantCreditUsedQueryExternalService creditUsedService;
    @Autowired
    private FscPebExtOrderOverdueDetailQueryExternalService overdueDetailService;
    @Autowired
    private FscPebExtOrderOverdueRecordQueryExternalService overdueRecordService;
    @Autowired
    private FscUocOrderCreditInfoStatisticsQryExternalService creditStatisticsService;
    @Autowired
    private FscUocOrderOverdueIndexStatisticsQryExternalService overdueIndexService;
    @Autowired
    private FscUocPenaltyQueryExternalService penaltyService;

    @Test
    void creditRecordsAreCountedPerPayConfig() {
        // The same payConfigId is reused by all three queries below, so a non-zero total in any of
        // them points at that service alone.
        Long payConfigId = System.nanoTime();
        PebExtGrantCreditUsedQueryReqBO used = new PebExtGrantCreditUsedQueryReqBO();
        used.setFscPayConfigId(payConfigId);
        used.setPageNo(1);
        // Page size 0 asks for no rows; only getRecordsTotal is read, so this checks the count
        // path and ignores whatever row list comes back.
        used.setPageSize(0);
        assertThat(creditUsedService.getPebExtGrantCreditUsedList(used).getRecordsTotal()).isZero();
        PebExtOrderOverdueDetailQueryReqBO detail = new PebExtOrderOverdueDetailQueryReqBO();
        detail.setFscPayConfigId(payConfigId);
        detail.setPageNo(1);
        detail.setPageSize(0);
        // An assertion failure here stops the test, so a later service is checked only if the
        // earlier totals were zero.
        assertThat(overdueDetailService.queryOrderOverdueDetailList(detail).getRecordsTotal()).isZero();
        PebExtOrderOverdueRecordQueryReqBO record = new PebExtOrderOverdueRecordQueryReqBO();
        record.setFscPayConfigId(payConfigId);
        record.setPageNo(1);
        record.setPageSize(0);
        assertThat(overdueRecordService.queryOrderOverdueRecordList(record).getRecordsTotal()).isZero();
    }

    @Test
    void creditStatisticsAreQueriedPerUser() {
        Long userId = System.nanoTime();
        FscUocOrderCreditInfoStatisticsQryExternalReqBO req = new FscUocOrderCreditInfoStatisticsQryExternalReqBO();
        req.setUserIdList(List.of(userId));
        // One user id in the list should give exactly one statistics entry back.
        FscUocOrderCreditInfoStatisticsQryExternalRspBO rsp = creditStatisticsService.listUserCreditInfoStatistics(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getCreditInfoBOList()).singleElement().satisfies(info -> {
            // The asked user comes back as getPurNo, so the entry is matched to the request by
            // that field.
            assertThat(info.getPurNo()).isEqualTo(userId);
            assertThat(info.getOrderCount()).isZero();
            // isEqualByComparingTo ignores BigDecimal scale, so 0.00 and 0 both pass, where
            // isEqualTo would fail on a scale difference.
            assertThat(info.getOverdueSaleFeeTotal()).isEqualByComparingTo(BigDecimal.ZERO);
        });
    }

    @Test
    void overdueIndexIsQueriedPerOrg() {
        FscUocOrderOverdueIndexStatisticsQryExternalReqBO req = new FscUocOrderOverdueIndexStatisticsQryExternalReqBO();
        // Org ids travel as strings here, so the nanoTime long is converted before it is wrapped
        // in the list.
        req.setPurOrgIdList(List.of(String.valueOf(System.nanoTime())));
        // Business type "1" is sent as given; one org in should give one statistics entry whose
        // regulatory index compares equal to zero.
        req.setBusiType("1");
        FscUocOrderOverdueIndexStatisticsQryExternalRspBO rsp = overdueIndexService.listOrgOrderOverdueIndexStatistics(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getOverdueIndexStatisticsBOList()).singleElement()
                .satisfies(statistics -> assertThat(statistics.getRegulatoryIndexes()).isEqualByComparingTo(BigDecimal.ZERO));
    }

    @Test
    void penaltiesOfUnknownInspectionsAreNone() {
        FscUocPenaltyQueryExternalReqBO req = new FscUocPenaltyQueryExternalReqBO();
        // An inspection voucher id that no penalty refers to must give a success code with an
        // empty list, not an error or a null list.
        req.setInspectionVoucherIdList(List.of(System.nanoTime()));
        FscUocPenaltyQueryExternalRspBO rsp = penaltyService.queryPenalty(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getUocPenaltyQueryRspBOList()).isEmpty();
    }
}
