/*
 * Calls the member-centre clients with ids taken from System.nanoTime() and checks answers derived
 * from those ids. Names come back as "enterprise-" plus the id, or "serviceDepart" plus the id
 * with no dash. The children list, the branch company and each project's accountId all return the
 * id itself. The role checks return false, and both enterprise-account queries come back empty.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.external.api.FscOrganizationInfoFromUmcService;
import com.zenronix.pfscext.external.api.FscRoleInfoFromUmcService;
import com.zenronix.pfscext.external.api.FscUmcQryEnterpriseAccountsAbilityService;
import com.zenronix.pfscext.external.api.FscUserInfoFromUmcService;
import com.zenronix.pfscext.external.api.bo.FscSupplierPageRspBo;
import com.zenronix.pfscext.external.api.bo.FscUmcEnterpriseAccountBO;
import com.zenronix.pfscext.external.api.bo.FscUmcQryEnterpriseAccountsAbilityReqBO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The 017 member-centre clients as the program wires them: each call reaches the member centre's
 * in-process stand-in and its answer (built from the ids asked for, or empty) comes back mapped.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P017UmcClientsTest {

    @Autowired
    private FscOrganizationInfoFromUmcService organizationService;
    @Autowired
    private FscRoleInfoFromUmcService roleService;
    @Autowired
    private FscUserInfoFromUmcService userService;
    @Autowired
    private FscUmcQryEnterpriseAccountsAbilityService enterpriseAccountsService;

    @Test
    void queriesOrganizations() {
        // The nanoTime value is boxed once into a Long, and that one id is used as the
        // organization, account and department id throughout.
        Long id = System.nanoTime();
        assertThat(organizationService.queryOrgName(id)).isEqualTo("enterprise-" + id);
        assertThat(organizationService.getChildrenOrgIds(id)).containsExactly(id);
        assertThat(organizationService.querySupplierName(id)).isEqualTo("enterprise-" + id);
        assertThat(organizationService.queryProjectInfo(id)).isNotNull();
        assertThat(organizationService.queryServiceDepartName(id)).isEqualTo("serviceDepart" + id);
        // The map must hold exactly one entry, from the id to "serviceDepart" plus the id.
        assertThat(organizationService.queryServiceDepartNameByAccountIds(List.of(id))).containsExactly(Map.entry(id, "serviceDepart" + id));
        assertThat(organizationService.queryBranchCompanyByAccountId(id)).isEqualTo(id);
        // extracting reads the accountId property of each returned object; there must be exactly
        // one, equal to the id.
        assertThat(organizationService.queryProjectInfoByServDepartId(List.of(id))).extracting("accountId").containsExactly(id);
    }

    @Test
    void checksSettleRoles() {
        // Each role check uses its own fresh id, and both must answer false.
        assertThat(roleService.isDepartSettleRole(System.nanoTime())).isFalse();
        assertThat(roleService.isOperUnitSettleRole(System.nanoTime())).isFalse();
    }

    @Test
    void queriesUsers() {
        Long id = System.nanoTime();
        assertThat(userService.queryUserInfoByUserId(id)).isNotNull();
        // A name search for "u" plus the id finds nothing, while "user" plus the id finds exactly
        // that id.
        assertThat(userService.queryUserIdListByUserNameLike("u" + id)).isEmpty();
        assertThat(userService.queryUserIdListByUserNameLike("user" + id)).containsExactly(id);
        assertThat(userService.queryProjectInfoByUserId(id)).extracting("accountId").containsExactly(id);
    }

    @Test
    void queriesEnterpriseAccounts() {
        FscUmcQryEnterpriseAccountsAbilityReqBO req = new FscUmcQryEnterpriseAccountsAbilityReqBO();
        // Asks for the first page of ten. The response code must be "0000" and the page must have
        // no rows.
        req.setPageNo(1);
        req.setPageSize(10);
        FscSupplierPageRspBo<FscUmcEnterpriseAccountBO> page = enterpriseAccountsService.qryEnterpriseAccounts(req);
        assertThat(page.getRespCode()).isEqualTo("0000");
        assertThat(page.getRows()).isEmpty();
        // The org id list for a fresh id must be empty.
        assertThat(enterpriseAccountsService.qryOrgIdList(System.nanoTime())).isEmpty();
    }
}
