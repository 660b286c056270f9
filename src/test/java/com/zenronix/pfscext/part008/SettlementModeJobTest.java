/*
 * Covers settlement modes from the exception side: adding an exception through the injected bean,
 * editing a mode over REST, and listing and reading modes through the query beans. Each test seeds
 * undeleted mode rows with the mode helper, using ids from a System.nanoTime value. It then checks
 * both stored columns and the text labels the services derive from the codes. For example, sub
 * type '0' shows as 第三方电商合同, business mode '1' as 撮合模式, and IS_EXCEPT 0 and 1 as 否 and 是.
 */
package com.zenronix.pfscext.part008;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.BusiAddSettlementModeExceptService;
import com.zenronix.pfscext.api.busi.BusiSettlementModeQryDetailService;
import com.zenronix.pfscext.api.busi.BusiSettlementModeQryListService;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeExceptFscReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryDetailRspBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.SettlementModeFscQryListRspBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 settlement modes: add an exception (HSF bean), edit over the Feign REST path, list and detail (HSF beans). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SettlementModeJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiAddSettlementModeExceptService addExceptService;
    @Autowired
    private BusiSettlementModeQryListService qryListService;
    @Autowired
    private BusiSettlementModeQryDetailService qryDetailService;

    /**
     * Inserts one settlement mode with IS_DELETE 0. Callers pick ids from n, so rows from separate
     * tests and runs do not clash.
     */
    private void mode(long id, long supplierNo, String subType, String busiMode, int isExcept) {
        jdbc.update("INSERT INTO SETTLEMENT_MODE (SETTLEMENT_MODE_ID, SUPPLIER_NO, SUB_TYPE, BUSI_MODE, IS_EXCEPT, IS_DELETE) VALUES (?, ?, ?, ?, ?, 0)",
                id, supplierNo, subType, busiMode, isExcept);
    }

    /**
     * The mode starts with IS_EXCEPT 0. Adding an exception must store the org name and the caller
     * as UPDATE_USER_NAME, and switch the mode's IS_EXCEPT to 1.
     */
    @Test
    void addedExceptionFlagsItsModeAsHavingExceptions() {
        long n = System.nanoTime();
        mode(n, n, "0", "0", 0);
        AddSettlementModeExceptFscReqBo req = new AddSettlementModeExceptFscReqBo();
        req.setSettlementModeId(n);
        req.setExceptOrgId(n + 1);
        req.setExceptOrgName("org" + n);
        req.setUserId(7L);
        req.setUsername("u" + n);
        assertThat(addExceptService.addSettlementModeExcept(req).getCode()).isEqualTo("0000");
        // queryForMap expects exactly one exception row for mode n, which holds since this test
        // adds only one.
        Map<String, Object> except = jdbc.queryForMap("SELECT * FROM SETTLEMENT_MODE_EXCEPT WHERE SETTLEMENT_MODE_ID = ?", n);
        assertThat(except.get("EXCEPT_ORG_NAME")).isEqualTo("org" + n);
        assertThat(except.get("UPDATE_USER_NAME")).isEqualTo("u" + n);
        assertThat(jdbc.queryForObject("SELECT IS_EXCEPT FROM SETTLEMENT_MODE WHERE SETTLEMENT_MODE_ID = ?", Integer.class, n)).isEqualTo(1);
    }

    /**
     * Only busiMode and username are sent. BUSI_MODE must change from '0' to '1' while SUB_TYPE
     * keeps its seeded '0', and the username lands in UPDATE_USER_NAME.
     */
    @Test
    void editChangesOnlyTheGivenFieldsAndNeedsTheModeId() {
        long n = System.nanoTime();
        mode(n, n, "0", "0", 0);
        Map<String, Object> req = new HashMap<>();
        req.put("settlementModeId", n);
        req.put("busiMode", "1");
        req.put("username", "u" + n);
        Map<String, Object> rsp = rest.postForObject(BASE + "BusiUpdateSettlementModeService/updateSettlementMode", req, Map.class);
        assertThat(rsp.get("message")).isEqualTo("保存成功");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM SETTLEMENT_MODE WHERE SETTLEMENT_MODE_ID = ?", n);
        assertThat(row.get("BUSI_MODE")).isEqualTo("1");
        assertThat(row.get("SUB_TYPE")).isEqualTo("0");
        assertThat(row.get("UPDATE_USER_NAME")).isEqualTo("u" + n);

        // Without settlementModeId the edit is refused with the message that the pay config id
        // must not be empty.
        req.remove("settlementModeId");
        rsp = rest.postForObject(BASE + "BusiUpdateSettlementModeService/updateSettlementMode", req, Map.class);
        assertThat(rsp.get("message")).isEqualTo("支付配置ID不能为空！！");
    }

    @Test
    void editThatCannotBeSavedAnswersAFailureAndLeavesTheModeAsItWas() {
        long n = System.nanoTime();
        mode(n, n, "0", "0", 0);
        Map<String, Object> req = new HashMap<>();
        req.put("settlementModeId", n);
        req.put("busiMode", "1");
        req.put("remark", "x".repeat(70000)); // longer than the remark column holds
        // The oversized remark makes the whole save fail: the answer is 8888 with 修改结算配置失败
        // (editing the settlement configuration failed). BUSI_MODE keeps '0', so the busiMode
        // change in the same request was not kept either.
        Map<String, Object> rsp = rest.postForObject(BASE + "BusiUpdateSettlementModeService/updateSettlementMode", req, Map.class);
        assertThat(rsp).containsEntry("code", "8888").containsEntry("message", "修改结算配置失败");
        assertThat(jdbc.queryForObject("SELECT BUSI_MODE FROM SETTLEMENT_MODE WHERE SETTLEMENT_MODE_ID = ?", String.class, n)).isEqualTo("0");

        // Both the id and the remark are removed, so the answer reflects only the missing id.
        req.remove("settlementModeId");
        req.remove("remark");
        rsp = rest.postForObject(BASE + "BusiUpdateSettlementModeService/updateSettlementMode", req, Map.class);
        assertThat(rsp).containsEntry("code", "8888").containsEntry("message", "支付配置ID不能为空！！");
    }

    /**
     * Three modes exist for supplier n. Mode n has sub type '0', business mode '1' and no
     * exceptions; mode n+1 has sub type '1', mode '0' and exceptions; mode n+2 has IS_DELETE 1.
     * The list counts only the two live ones.
     */
    @Test
    void listAndDetailLabelTheModesAndSkipDeletedOnes() {
        long n = System.nanoTime();
        mode(n, n, "0", "1", 0);
        mode(n + 1, n, "1", "0", 1);
        jdbc.update("INSERT INTO SETTLEMENT_MODE (SETTLEMENT_MODE_ID, SUPPLIER_NO, SUB_TYPE, IS_DELETE) VALUES (?, ?, '0', 1)", n + 2, n);
        SettlementModeFscQryListReqBo listReq = new SettlementModeFscQryListReqBo();
        listReq.setSupplierNo(n);
        RspPage<SettlementModeFscQryListRspBo> page = qryListService.settlementModeQryList(listReq);
        assertThat(page.getRecordsTotal()).isEqualTo(2);
        SettlementModeFscQryListRspBo first = page.getRows().stream().filter(r -> r.getSettlementModeId() == n).findFirst().get();
        assertThat(first.getSubTypeStr()).isEqualTo("第三方电商合同");
        assertThat(first.getBusiModeStr()).isEqualTo("撮合模式");
        assertThat(first.getIsExceptStr()).isEqualTo("否");

        // Supplier n+9 has no modes, so the list answers 查询结果为空！ (query result is empty).
        listReq.setSupplierNo(n + 9);
        assertThat(qryListService.settlementModeQryList(listReq).getMessage()).isEqualTo("查询结果为空！");

        SettlementModeFscQryDetailReqBo detailReq = new SettlementModeFscQryDetailReqBo();
        detailReq.setSettlementModeId(n);
        SettlementModeFscQryDetailRspBo detail = qryDetailService.settlementModeQryDetail(detailReq);
        assertThat(detail.getIsExceptStr()).isEqualTo("否");
        assertThat(detail.getBusiModeStr()).isEqualTo("撮合模式");
        // The validate variant labels mode n+1's IS_EXCEPT 1 as 是.
        detailReq.setSettlementModeId(n + 1);
        assertThat(qryDetailService.settlementModeQryDetailValidate(detailReq).getIsExceptStr()).isEqualTo("是");
        // For the deleted mode n+2, the plain detail still returns the row by its id, while the
        // validate variant answers without an id.
        detailReq.setSettlementModeId(n + 2);
        assertThat(qryDetailService.settlementModeQryDetail(detailReq).getSettlementModeId()).isEqualTo(n + 2);
        assertThat(qryDetailService.settlementModeQryDetailValidate(detailReq).getSettlementModeId()).isNull();
    }
}
