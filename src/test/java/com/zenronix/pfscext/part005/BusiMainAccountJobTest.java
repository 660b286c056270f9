/*
 * Drives the main-account add, load and modify services through a running Spring context. Each
 * result is checked in the response object and again in MAIN_ACCT_INFO through JdbcTemplate. Every
 * test takes a fresh organisation id from System.nanoTime(), so the numbers "M"+org and "N"+org do
 * not clash with rows that earlier runs left behind. The first test adds, loads by company and
 * source, and renames an account, then tries to change its number once a sub-account row points at
 * it. The second shows the same number change succeeding when no such row exists, and the third
 * walks through each service's validation messages.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiLoadMainAcctService;
import com.zenronix.pfscext.api.busi.BusiModifyMainAcctService;
import com.zenronix.pfscext.api.busi.FscAddMainAccountBusiService;
import com.zenronix.pfscext.api.busi.bo.BusiLoadMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiLoadMainAcctRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiModifyMainAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.FscAddMainAccountBusiReqBo;
import com.zenronix.pfscext.api.busi.bo.FscAddMainAccountBusiRspBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 PingAn main accounts: one per company and source, added, loaded and renamed; its number stays while sub-accounts hang under it. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiMainAccountJobTest {

    @Autowired private FscAddMainAccountBusiService addService;
    @Autowired private BusiLoadMainAcctService loadService;
    @Autowired private BusiModifyMainAcctService modifyService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Builds an add request with source "2" and account number "M" plus the org id, so a later
     * query can rebuild the number from org alone; the bank is passed in so that a blank value can
     * exercise validation.
     */
    private FscAddMainAccountBusiReqBo add(long org, String bank) {
        FscAddMainAccountBusiReqBo req = new FscAddMainAccountBusiReqBo();
        req.setOrgId(org);
        req.setSource("2");
        req.setMainAcctNo("M" + org);
        req.setMainAcctName("main co");
        req.setOpenBank(bank);
        return req;
    }

    /**
     * Builds a modify request keyed by company id and source "2"; a number that differs from the
     * stored one is how a number change is requested.
     */
    private BusiModifyMainAcctReqBO modify(long org, String no, String name) {
        BusiModifyMainAcctReqBO req = new BusiModifyMainAcctReqBO();
        req.setCompanyId(org);
        req.setSource("2");
        req.setMainAcctNo(no);
        req.setMainAcctName(name);
        return req;
    }

    @Test
    void addedAccountIsLoadedByCompanyAndSourceAndRenamed() {
        // nanoTime gives each run its own org, because the tests neither roll back nor delete
        // their rows.
        long org = System.nanoTime();
        FscAddMainAccountBusiRspBo added = addService.addMainAccout(add(org, "PingAn"));
        assertThat(added.getRespCode()).isEqualTo("0000");
        assertThat(added.getOrgId()).isEqualTo(org);

        BusiLoadMainAcctReqBO load = new BusiLoadMainAcctReqBO();
        load.setCompanyId(org);
        load.setSource("2");
        // The load is keyed by company id and source, not by account number, and must find the
        // account that was just added.
        BusiLoadMainAcctRspBO loaded = loadService.loadMainAcct(load);
        assertThat(loaded.getMainAcctNo()).isEqualTo("M" + org);
        assertThat(loaded.getOpenBank()).isEqualTo("PingAn");
        assertThat(loaded.getSourceDescr()).isEqualTo("电子超市");

        // The rename keeps the number "M"+org, and the query after it shows that the new name was
        // persisted, not only echoed in the response.
        assertThat(modifyService.modifyMainAcct(modify(org, "M" + org, "renamed co")).getMainAcctName()).isEqualTo("renamed co");
        assertThat(jdbc.queryForObject("SELECT MAIN_ACCT_NAME FROM MAIN_ACCT_INFO WHERE MAIN_ACCT_NO = ?", String.class, "M" + org)).isEqualTo("renamed co");

        // Puts a sub-account with SERVICE_TYPE 10 and STATUS '0' under "M"+org; from here on, the
        // number change below is expected to be refused.
        jdbc.update("INSERT INTO SUB_ACCT_INFO (SUB_ACCT_NO, MAIN_ACCT_NO, SERVICE_TYPE, STATUS) VALUES (?, ?, 10, '0')", "S" + org, "M" + org);
        // refused (the atom's reason is turned into a response by FscAtomAspect and not read here): the number stays
        assertThat(modifyService.modifyMainAcct(modify(org, "N" + org, "x")).getRespCode()).isNotEqualTo("0000");
        // A count of 1 under the old number shows that the row was neither renumbered nor
        // duplicated.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM MAIN_ACCT_INFO WHERE MAIN_ACCT_NO = ?", Integer.class, "M" + org)).isEqualTo(1);
    }

    @Test
    void numberChangesWhileNoSubAccountHangsUnderIt() {
        long org = System.nanoTime();
        addService.addMainAccout(add(org, "PingAn"));

        // With no sub-account under it, the change to "N"+org succeeds and the response carries
        // the new number.
        assertThat(modifyService.modifyMainAcct(modify(org, "N" + org, "main co")).getMainAcctNo()).isEqualTo("N" + org);
        // containsExactly on the org's rows shows the row was renumbered in place, with no row
        // left under the old number.
        assertThat(jdbc.queryForList("SELECT MAIN_ACCT_NO FROM MAIN_ACCT_INFO WHERE ORG_ID = ?", String.class, org)).containsExactly("N" + org);
    }

    @Test
    void checksWhatEachStepNeeds() {
        long org = System.nanoTime();
        // An empty open bank fails input validation on add.
        assertThat(addService.addMainAccout(add(org, "")).getRespDesc()).isEqualTo("入参校验失败：属性openBank不能为空");
        BusiLoadMainAcctReqBO load = new BusiLoadMainAcctReqBO();
        load.setCompanyId(org);
        // A company id without a source is refused; load needs either the account number or both
        // company and source.
        assertThat(loadService.loadMainAcct(load).getRespDesc()).isEqualTo("主账号和机构号、来源其中一个不能同时为空，请输入主账号或机构号和来源！");
        load.setSource("2");
        // With company and source both set but nothing added for this org, load reports that the
        // account does not exist.
        assertThat(loadService.loadMainAcct(load).getRespDesc()).isEqualTo("主账号不存在");
        // A modify with an empty name is refused.
        assertThat(modifyService.modifyMainAcct(modify(org, "M" + org, "")).getRespCode()).isNotEqualTo("0000");
        BusiModifyMainAcctReqBO noSource = modify(org, "M" + org, "x");
        // A source of a single space is treated as missing, so the check is on blankness and not
        // only on null.
        noSource.setSource(" ");
        assertThat(modifyService.modifyMainAcct(noSource).getRespDesc()).isEqualTo("修改主账号业务服务-来源不能为空");
    }
}
