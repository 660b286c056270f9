/*
 * Drives the supplier margin-pool services as Spring beans and checks the BALANCE, PAYABLE_DETAIL
 * and BALANCE_CHNG_LOG rows they write. Requests come from submit(), where item type "05" pays in,
 * "06" locks part of the pool for a project and "07" refunds. A pay-in opens the pool and raises a
 * type 14 payable instead of crediting the balance. A lock moves money from BALANCE to
 * LOCK_BALANCE, and a refund raises a type 24 payable. Tests seed pools directly with JDBC where a
 * funded pool is needed, and use nanoTime ids to stay apart from other runs.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.BusiBalanceSubmitService;
import com.zenronix.pfscext.api.busi.FscBalanceManageQryPageListService;
import com.zenronix.pfscext.api.busi.bo.FscBalanceManageQryPageListReqBo;
import com.zenronix.pfscext.api.busi.bo.FscBalanceManageQryPageListRspBo;
import com.zenronix.pfscext.api.busi.FscQueryBalanceByObjIdService;
import com.zenronix.pfscext.api.busi.QueryBalanceService;
import com.zenronix.pfscext.api.busi.QueryReturnBalanceService;
import com.zenronix.pfscext.api.busi.bo.BalanceSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.FscQueryBalanceByObjIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBalanceRspBo;
import com.zenronix.pfscext.api.busi.bo.QueryReturnBalanceReqBo;
import com.zenronix.pfscext.api.busi.bo.QueryReturnBalanceRspBo;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 supplier margin balance: pay in (payable 14, limit 200000), lock for a project, refund, and the balance queries. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BalanceJobTest {

    @Autowired private BusiBalanceSubmitService submitService;
    @Autowired private FscQueryBalanceByObjIdService byObjIdService;
    @Autowired private QueryReturnBalanceService returnBalanceService;
    @Autowired private QueryBalanceService queryBalanceService;
    @Autowired private FscBalanceManageQryPageListService manageListService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * The org id doubles as payer id. A null amount leaves the amount unset, which the
     * whole-balance refund relies on.
     */
    private BalanceSubmitReqBo submit(String itemType, long org, String amt) {
        BalanceSubmitReqBo req = new BalanceSubmitReqBo();
        req.setItemType(itemType);
        req.setOrgId(org);
        req.setPayId(org);
        req.setItemAmt(amt == null ? null : new BigDecimal(amt));
        return req;
    }

    @Test
    void depositOpensTheMarginPoolAndRaisesPayablesUpToTheLimit() {
        long sup = System.nanoTime();
        // A first pay-in creates the pool with balance 0; the 150000 shows up only as a payable.
        assertThat(submitService.balanceSubmit(submit("05", sup, "150000")).getRespCode()).isEqualTo("0000");
        Map<String, Object> pool = jdbc.queryForMap("SELECT * FROM BALANCE WHERE OBJ_ID = ?", sup);
        assertThat(pool).containsEntry("OBJ_TYPE", "00").containsEntry("BALANCE_TYPE", "00");
        assertThat((BigDecimal) pool.get("BALANCE")).isZero();
        assertThat(jdbc.queryForObject("SELECT PAYABLE_AMT FROM PAYABLE_DETAIL WHERE PAY_ORG_ID = ? AND PAYABLE_TYPE = 14", BigDecimal.class, sup))
                .isEqualByComparingTo("150000");
        // The lookup by owner id finds the same pool row that the pay-in created.
        assertThat(byObjIdService.queryBalanceByObjId(objId(sup)).getBalanceId()).isEqualTo(pool.get("BALANCE_ID"));

        // 150000 + 50000 = 200000 is still accepted; the limit allows a total equal to it.
        assertThat(submitService.balanceSubmit(submit("05", sup, "50000")).getRespCode()).isEqualTo("0000");
        // With both payables still open, one more unit would make 200001 and is refused; the row
        // count below shows no third payable.
        assertThat(submitService.balanceSubmit(submit("05", sup, "1")).getRespDesc()).isEqualTo("尚有未付款完成的缴纳保证金，且总额大于二十万");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAYABLE_DETAIL WHERE PAY_ORG_ID = ?", Integer.class, sup)).isEqualTo(2);
    }

    @Test
    void aDepositOverTheLimitOrARefundOverThePoolRaisesNoPayable() {
        long sup = System.nanoTime();
        // A single pay-in of 200001 is refused before any payable is written.
        assertThat(submitService.balanceSubmit(submit("05", sup, "200001")).getRespDesc()).isEqualTo("保证金总额需小于等于二十万元，请确认申请缴纳金额");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAYABLE_DETAIL WHERE PAY_ORG_ID = ?", Integer.class, sup)).isZero();

        long other = sup + 1;
        // A pool seeded with 1000 is needed because a refund checks against an existing balance.
        jdbc.update("INSERT INTO BALANCE (BALANCE_ID, OBJ_ID, OBJ_TYPE, BALANCE_TYPE, BALANCE, LOCK_BALANCE) VALUES (?, ?, '00', '00', 1000, 0)", other, other);
        BalanceSubmitReqBo refund = submit("07", other, "1001");
        // Status "0" means the refund uses the given amount; 1001 exceeds the 1000 held.
        refund.setReturnAmtStatus("0");
        assertThat(submitService.balanceSubmit(refund).getRespDesc()).isEqualTo("退还金额大于保证金余额");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAYABLE_DETAIL WHERE REC_ORG_ID = ? AND PAYABLE_TYPE = 24", Integer.class, other)).isZero();
    }

    @Test
    void projectQuotaLocksPartOfThePoolAndShowsInTheRefundQuery() {
        long sup = System.nanoTime();
        long balanceId = sup + 1;
        jdbc.update("INSERT INTO BALANCE (BALANCE_ID, OBJ_ID, OBJ_TYPE, BALANCE_TYPE, BALANCE, LOCK_BALANCE) VALUES (?, ?, '00', '00', 1000, 0)", balanceId, sup);
        // Locking 300 out of 1000 leaves BALANCE 700 and LOCK_BALANCE 300, logged with CHNG_TYPE
        // "2".
        assertThat(submitService.balanceSubmit(submit("06", sup, "300")).getRespCode()).isEqualTo("0000");
        Map<String, Object> pool = jdbc.queryForMap("SELECT * FROM BALANCE WHERE BALANCE_ID = ?", balanceId);
        assertThat((BigDecimal) pool.get("BALANCE")).isEqualByComparingTo("700");
        assertThat((BigDecimal) pool.get("LOCK_BALANCE")).isEqualByComparingTo("300");
        assertThat(jdbc.queryForObject("SELECT CHNG_TYPE FROM BALANCE_CHNG_LOG WHERE BALANCE_ID = ? AND ITEM_TYPE = '06'", String.class, balanceId)).isEqualTo("2");
        // 700, equal to the remaining balance, is refused, while the 100 that follows is accepted.
        assertThat(submitService.balanceSubmit(submit("06", sup, "700")).getRespDesc()).isEqualTo("扣除寻源项目资金不足");
        assertThat(submitService.balanceSubmit(submit("06", sup, "100")).getRespCode()).isEqualTo("0000");
        pool = jdbc.queryForMap("SELECT * FROM BALANCE WHERE BALANCE_ID = ?", balanceId);
        // After locks of 300 and 100 the pool holds 600 free and 400 locked.
        assertThat((BigDecimal) pool.get("BALANCE")).isEqualByComparingTo("600");
        assertThat((BigDecimal) pool.get("LOCK_BALANCE")).isEqualByComparingTo("400");

        QueryReturnBalanceReqBo q = new QueryReturnBalanceReqBo();
        q.setSupId(sup);
        QueryReturnBalanceRspBo rsp = returnBalanceService.queryReturnBalanceBySupId(q);
        // The refund query reports the free 600 as balance and the locked 400 as project amount.
        assertThat(rsp.getBalance()).isEqualByComparingTo("600");
        assertThat(rsp.getProjectAmt()).isEqualByComparingTo("400");

        QueryBalanceReqBO list = new QueryBalanceReqBO();
        list.setSupId(sup);
        PfscExtRspPageBaseBO<QueryBalanceRspBo> page = queryBalanceService.queryBalanceList(list);
        // Each of the two locks is listed as a project quota movement.
        assertThat(page.getRows()).hasSize(2).allSatisfy(r -> assertThat(r.getItemTypeStr()).isEqualTo("项目额度占用"));

        BalanceSubmitReqBo zeroRefund = submit("07", sup, "0");
        zeroRefund.setReturnAmtStatus("0");
        // An explicit amount of zero is refused like a negative one.
        assertThat(submitService.balanceSubmit(zeroRefund).getRespDesc()).isEqualTo("金额必须大于零");
        BalanceSubmitReqBo refund = submit("07", sup, null);
        // Status "1" needs no amount; the receivable raised equals the whole free balance of 600.
        refund.setReturnAmtStatus("1");
        assertThat(submitService.balanceSubmit(refund).getRespCode()).isEqualTo("0000");
        Map<String, Object> receivable = jdbc.queryForMap("SELECT * FROM PAYABLE_DETAIL WHERE REC_ORG_ID = ? AND PAYABLE_TYPE = 24", sup);
        assertThat((BigDecimal) receivable.get("PAYABLE_AMT")).isEqualByComparingTo("600");
    }

    @Test
    void balanceManageListShowsTheOrgsPoolAndItsMovements() {
        long org = System.nanoTime();
        // Pool for org with balance type '01' and 500 held, 20 locked. Pool org + 1 belongs to
        // another org, and its log entry must not be listed.
        jdbc.update("INSERT INTO BALANCE (BALANCE_ID, OBJ_ID, OBJ_TYPE, BALANCE_TYPE, BALANCE, LOCK_BALANCE, AVAILABLE_BALANCE) VALUES (?, ?, '00', '01', 500, 20, 480)", org, org);
        jdbc.update("INSERT INTO BALANCE (BALANCE_ID, OBJ_ID, OBJ_TYPE, BALANCE_TYPE, BALANCE) VALUES (?, ?, '00', '01', 9)", org + 1, org + 1);
        jdbc.update("INSERT INTO BALANCE_CHNG_LOG (LOG_ID, BALANCE_ID, ITEM_TYPE, CHNG_TYPE, PAY_NAME, REC_NAME, ITEM_AMT, CREATE_TIME) VALUES (?, ?, '03', '1', 'P1', 'R1', 300, '2020-01-02')", org, org);
        jdbc.update("INSERT INTO BALANCE_CHNG_LOG (LOG_ID, BALANCE_ID, ITEM_TYPE, CHNG_TYPE, PAY_NAME, REC_NAME, ITEM_AMT, CREATE_TIME) VALUES (?, ?, '04', '2', 'P2', 'R2', 40, '2020-01-01')", org + 1, org);
        jdbc.update("INSERT INTO BALANCE_CHNG_LOG (LOG_ID, BALANCE_ID, ITEM_TYPE, CHNG_TYPE, ITEM_AMT, CREATE_TIME) VALUES (?, ?, '03', '1', 5, '2020-01-03')", org + 2, org + 1);
        FscBalanceManageQryPageListReqBo req = new FscBalanceManageQryPageListReqBo();
        req.setOrgId(org);
        req.setIsProfessionalOrgExt("1");
        req.setPageNo(1);
        req.setPageSize(10);
        // "1" asks the list for org as operator; the header totals come from org's own pool.
        FscBalanceManageQryPageListRspBo rsp = manageListService.qryBalanceManagePageList(req);
        assertThat(rsp.getBalance()).isEqualByComparingTo("500");
        assertThat(rsp.getLockBalance()).isEqualByComparingTo("20");
        // Only the two movements of org's pool count; org + 1's entry of 5 is left out.
        assertThat(rsp.getRecordsTotal()).isEqualTo(2);
        // Newest first by CREATE_TIME. The counterparty is the payer P1 for the income entry and
        // the receiver R2 for the expense entry.
        assertThat(rsp.getRows()).extracting(r -> r.getItemTypeStr() + "/" + r.getChngTypeStr() + "/" + r.getCountryparty())
                .containsExactly("余额充值/收入/P1", "余额提现/支出/R2");
    }

    @Test
    void inputChecksAnswer() {
        long sup = System.nanoTime();
        assertThat(submitService.balanceSubmit(submit("05", sup, "-1")).getRespDesc()).isEqualTo("金额必须大于零");
        assertThat(submitService.balanceSubmit(submit("99", sup, "1")).getRespDesc()).isEqualTo("项目类型不存在");
        // A project lock needs an existing pool, and a fresh nanoTime id has none.
        assertThat(submitService.balanceSubmit(submit("06", sup, "1")).getRespDesc()).isEqualTo("当前用户保证金池不存在");
        assertThat(byObjIdService.queryBalanceByObjId(objId(sup)).getBalanceId()).isNull();
        // A request without a supplier id is answered with code "18001".
        assertThat(returnBalanceService.queryReturnBalanceBySupId(new QueryReturnBalanceReqBo()).getRespCode()).isEqualTo("18001");
    }

    private static FscQueryBalanceByObjIdReqBO objId(long sup) {
        FscQueryBalanceByObjIdReqBO req = new FscQueryBalanceByObjIdReqBO();
        req.setObjId(sup);
        return req;
    }
}
