/*
 * Calls the sub-account opening service and the project lookup service as beans, and checks
 * SUB_ACCT_INFO directly. The opening request finds its main account by superior organisation id
 * and source. The happy path therefore seeds a MAIN_ACCT_INFO row with both values, then passes
 * the returned sub-account number to the lookup. The second test seeds no main account and shows
 * that each refusal leaves no sub-account row behind.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiSubAccountAddService;
import com.zenronix.pfscext.api.busi.SelectProjectNameBySubAcctBusiService;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSubAccountInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.SelectProjectNameBySubAcctReqBO;
import com.zenronix.pfscext.api.busi.bo.SelectProjectNameBySubAcctRspBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 sub account opened under the main account of an organisation and source; the project of a sub account. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class SubAccountAddAndProjectNameJobTest {

    @Autowired private BusiSubAccountAddService addService;
    @Autowired private SelectProjectNameBySubAcctBusiService projectNameService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * The superior org id n and source S+n must match a main account's ORG_ID and SOURCE. Project
     * n+1 and company n+2 are kept distinct from n, so each can be told apart in the stored row.
     */
    private BusiSubAccountInfoReqBO req(long n) {
        BusiSubAccountInfoReqBO req = new BusiSubAccountInfoReqBO();
        req.setSuperiorOrgId(n);
        req.setSource("S" + n);
        req.setAcctOrgId(7L);
        req.setProjectId(n + 1);
        req.setSubAcctName("unit " + n);
        req.setCompanyId(n + 2);
        return req;
    }

    @Test
    void opensADefaultSubAccountUnderTheMainAccountAndNamesItsProject() {
        long n = System.nanoTime();
        jdbc.update("INSERT INTO MAIN_ACCT_INFO (MAIN_ACCT_NO, ORG_ID, SOURCE) VALUES (?, ?, ?)", "M" + n, n, "S" + n);

        BusiSubAccountInfoRspBO rsp = addService.addSubAccount(req(n));
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getMainAcctNo()).isEqualTo("M" + n);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM SUB_ACCT_INFO WHERE SUB_ACCT_NO = ?", rsp.getSubAcctNo());
        assertThat(row).containsEntry("MAIN_ACCT_NO", "M" + n).containsEntry("SUB_ACCT_NAME", "unit " + n);
        // The request sets no service type, yet the row holds 10.
        assertThat(((Number) row.get("SERVICE_TYPE")).intValue()).isEqualTo(10);
        assertThat(((Number) row.get("PROJECT_ID")).longValue()).isEqualTo(n + 1);
        // The request's company id lands in CREATE_ORG_ID.
        assertThat(((Number) row.get("CREATE_ORG_ID")).longValue()).isEqualTo(n + 2);

        SelectProjectNameBySubAcctReqBO q = new SelectProjectNameBySubAcctReqBO();
        q.setSubAcct(rsp.getSubAcctNo());
        SelectProjectNameBySubAcctRspBO project = projectNameService.select(q);
        assertThat(project.getRespCode()).isEqualTo("0000");
        assertThat(project.getProjectId()).isEqualTo(n + 1);
        // A sub-account number that was never opened is reported as not existing.
        q.setSubAcct("none" + n);
        assertThat(projectNameService.select(q).getRespDesc()).isEqualTo("子账户不存在");
    }

    @Test
    void refusesMissingFieldsAnotherServiceTypeOrAnUnknownMainAccount() {
        long n = System.nanoTime();
        BusiSubAccountInfoReqBO req = req(n);
        req.setSubAcctName(null);
        BusiSubAccountInfoRspBO rsp = addService.addSubAccount(req);
        // A missing name fails field validation with code 18052, and the message names the field.
        assertThat(rsp.getRespCode()).isEqualTo("18052");
        assertThat(rsp.getRespDesc()).isEqualTo("入参校验失败：属性subAcctName不能为空");
        req = req(n);
        // Service type 21 is refused; the message asks for the default value 10.
        req.setServiceType(21);
        assertThat(addService.addSubAccount(req).getRespDesc()).isEqualTo("子账号服务类型必须设置为默认值10");
        // A valid request still fails here, because this test seeds no main account for org n and
        // source S+n.
        assertThat(addService.addSubAccount(req(n)).getRespDesc()).isEqualTo("找不到机构及来源下的主账号");
        // None of the three refused calls wrote a row with this name.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM SUB_ACCT_INFO WHERE SUB_ACCT_NAME = ?", Integer.class, "unit " + n)).isZero();
    }
}
