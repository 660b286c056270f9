/*
 * Covers two zm services that write into RECONCILITION_LIST_TEMP, where each fetch or import
 * becomes one VERSION_NO batch. The first test fetches a supplier's reconciliation data for a date
 * range and expects the returned rows to equal the newest batch for that supplier name in count.
 * The second runs two batch-add calls in overlapping transactions and expects the second to take
 * the next version number. txManager is used only to build those transactions.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.bo.BusiGetReconciliationServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;
import com.zenronix.pfscext.api.busi.vo.ReconcilitionHisListVO;
import com.zenronix.pfscext.api.zm.BusiReconclitionService;
import com.zenronix.pfscext.api.zm.ReconcilitionBatchAddZmService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;

import java.math.BigDecimal;
import java.util.Collections;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 zm: a supplier's reconciliation data for a date range is fetched through the ESB stand-in into a new temp batch. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ZmReconclitionTempBatchJobTest {

    @Autowired private BusiReconclitionService service;
    @Autowired private JdbcTemplate jdbc;
    @Autowired private ReconcilitionBatchAddZmService batchAddService;
    @Autowired private PlatformTransactionManager txManager;

    /**
     * Builds an import of a single row with amount 12.5. Only the external order id varies, so
     * each batch's row can be found by it afterwards.
     */
    private ReconcilitionBatchAddReqBO batch(String extOrderId) {
        ReconcilitionDetailImportRedisAddItemReqBO row = new ReconcilitionDetailImportRedisAddItemReqBO();
        row.setExtOrderId(extOrderId);
        row.setOutAmt(new BigDecimal("12.5"));
        row.setSupplierName("sup");
        ReconcilitionBatchAddReqBO req = new ReconcilitionBatchAddReqBO();
        req.setReconcilitionDetailImportRedisAddItemReqBOs(Collections.singletonList(row));
        return req;
    }

    @Test
    void theSuppliersOrdersAreWrittenAsANewTempBatchAndReturned() {
        // INSERT IGNORE keeps the dictionary row present across reruns without a duplicate-key
        // failure. It maps SOURCE code 100055 to the supplier name that every returned row is
        // expected to carry.
        jdbc.update("INSERT IGNORE INTO DIC_DICTIONARY (P_CODE, CODE, DESCRIP) VALUES ('SOURCE', '100055', 'JD')");
        BusiGetReconciliationServiceReqBO req = new BusiGetReconciliationServiceReqBO();
        req.setSupplierId(100055L);
        req.setStartDate("2026-01-01");
        req.setEndDate("2026-01-31");
        ReconcilitionHisListRspBO rsp = service.cancelReconclition(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRows()).isNotEmpty().extracting(ReconcilitionHisListVO::getSupplierName).containsOnly("JD");
        // MAX(VERSION_NO) picks the newest batch for that name, and the count check compares its
        // size with the returned rows, so the call is expected to have written exactly that batch.
        Integer version = jdbc.queryForObject("SELECT MAX(VERSION_NO) FROM RECONCILITION_LIST_TEMP WHERE SUPPLIER_NAME = 'JD'", Integer.class);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM RECONCILITION_LIST_TEMP WHERE VERSION_NO = ?", Integer.class, version))
                .isEqualTo(rsp.getRows().size());

        // Clearing endDate gives the end-time message. Clearing supplierId as well gives the
        // supplier-ID message, so the supplier is checked before the end date.
        req.setEndDate(null);
        assertThat(service.cancelReconclition(req).getRespDesc()).isEqualTo("结束时间必须输入");
        req.setSupplierId(null);
        assertThat(service.cancelReconclition(req).getRespDesc()).isEqualTo("供应商ID必须输入");
    }

    @Test
    void anImportThatStartedBeforeAnotherImportCommittedTakesTheNextVersion() {
        long n = System.nanoTime();
        // REQUIRES_NEW makes the first import commit on its own while the outer transaction is
        // still open.
        TransactionTemplate first = new TransactionTemplate(txManager);
        first.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        // The outer transaction reads the temp table first, then the inner import runs and
        // commits, then the outer import runs. The test expects the late import to take
        // versions[0] + 1 and not reuse the committed version.
        Integer[] versions = new TransactionTemplate(txManager).execute(s -> {
            // the late import has read the temp rows before the first import commits
            jdbc.queryForList("SELECT VERSION_NO FROM RECONCILITION_LIST_TEMP");
            Integer firstVersion = first.execute(f -> batchAddService.addReconcilitionBatch(batch("A" + n)).getVersionNo());
            return new Integer[] {firstVersion, batchAddService.addReconcilitionBatch(batch("B" + n)).getVersionNo()};
        });
        assertThat(versions[1]).isEqualTo(versions[0] + 1);
        // The first batch holds only its own A row, so the late import did not write into it.
        assertThat(jdbc.queryForList("SELECT EXT_ORDER_ID FROM RECONCILITION_LIST_TEMP WHERE VERSION_NO = ?", String.class, versions[0]))
                .containsExactly("A" + n);
    }
}
