/*
 * Boots the whole application on its fixed port and calls four member-centre client beans through
 * their public methods. Each test checks for a "0000" response code and checks that the ids it
 * sent come back in the mapped answer. The first two tests share FscUmcQryAccountListBusiService.
 * They differ only in the pay sub-type and sub-class pair and in whether user ids are given. Both
 * expect organisation 305775845729763327 in the result. The other three tests each send one fresh
 * System.nanoTime() id to their own client.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.api.ability.bo.FscUmcEnterpriseOrgBO;
import com.zenronix.pfscext.external.umc.api.FscUmcEnterpriseOrgQueryAbilityService;
import com.zenronix.pfscext.external.umc.api.FscUmcQryEnterpriseAccountListExternalService;
import com.zenronix.pfscext.external.umc.api.FscUmcQrySupplierInfoListAbilityService;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryEnterpriseAccountListAbilityReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryEnterpriseAccountListAbilityRspBO;
import com.zenronix.pfscext.service.busi.FscUmcQryAccountListBusiService;
import com.zenronix.pfscext.service.busi.bo.FscUmcOrgListBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscUmcOrgListBusiRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The 020 member-centre (umc) clients as the program wires them: each call reaches the member
 * centre's in-process stand-in, which answers with the asked ids, and the answer comes back mapped.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P020UmcClientsTest {

    @Autowired
    private FscUmcQryAccountListBusiService accountListBusiService;
    @Autowired
    private FscUmcEnterpriseOrgQueryAbilityService orgQueryService;
    @Autowired
    private FscUmcQryEnterpriseAccountListExternalService enterpriseAccountService;
    @Autowired
    private FscUmcQrySupplierInfoListAbilityService supplierInfoService;

    @Test
    void orgListOfTheBaseOrgReachesTheJob() {
        FscUmcOrgListBusiReqBO req = new FscUmcOrgListBusiReqBO();
        // Sub-type "1" with sub-class "0" and no user ids is the combination expected to return
        // the organisation list itself.
        req.setPaySubType("1");
        req.setPaySubClass("0");
        FscUmcOrgListBusiRspBO rsp = accountListBusiService.getUmcAllOrgList(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // containsExactly fails on any extra, missing or reordered organisation, so a second org
        // in the answer breaks this test.
        assertThat(rsp.getUmcOrgList()).extracting(FscUmcEnterpriseOrgBO::getOrgId).containsExactly(305775845729763327L);
    }

    @Test
    void membersOfTheAskedUsersReachTheJob() {
        // A fresh nanoTime value matches no earlier request, so seeing it echoed back proves the
        // answer was built from this request.
        Long userId = System.nanoTime();
        FscUmcOrgListBusiReqBO req = new FscUmcOrgListBusiReqBO();
        // With sub-type "0" and sub-class "1" plus a user list, the answer is expected to hold one
        // member per asked user, each tied to the same organisation as in the first test.
        req.setPaySubType("0");
        req.setPaySubClass("1");
        req.setUmcUserIdList(List.of(userId));
        FscUmcOrgListBusiRspBO rsp = accountListBusiService.getUmcAllOrgList(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getUmcOrgList()).singleElement().satisfies(mem -> {
            assertThat(mem.getUserId()).isEqualTo(userId);
            assertThat(mem.getOrgId()).isEqualTo(305775845729763327L);
        });
    }

    @Test
    void orgDetailIsQueried() {
        Long orgId = System.nanoTime();
        UmcEnterpriseOrgQueryAbilityReqBO req = new UmcEnterpriseOrgQueryAbilityReqBO();
        // The id goes in through setOrgIdWeb and must come back through getOrgId on the nested
        // organisation BO, so the mapping between those two fields is covered too.
        req.setOrgIdWeb(orgId);
        UmcEnterpriseOrgDetailAbilityRspBO rsp = orgQueryService.queryEnterpriseOrgByDetail(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getUmcEnterpriseOrgAbilityBO().getOrgId()).isEqualTo(orgId);
    }

    @Test
    void enterpriseAccountsAreQueriedById() {
        Long accountId = System.nanoTime();
        FscUmcQryEnterpriseAccountListAbilityReqBO req = new FscUmcQryEnterpriseAccountListAbilityReqBO();
        req.setInAccountIds(List.of(accountId));
        FscUmcQryEnterpriseAccountListAbilityRspBO rsp = enterpriseAccountService.qryEnterpriseAccountAll(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        // singleElement fails on zero or several rows, so the single asked account id must yield
        // exactly one row.
        assertThat(rsp.getRows()).singleElement().satisfies(row -> assertThat(row.getAccountId()).isEqualTo(accountId));
    }

    @Test
    void suppliersAreQueriedById() {
        Long supplierId = System.nanoTime();
        UmcQrySupplierInfoListAbilityReqBO req = new UmcQrySupplierInfoListAbilityReqBO();
        req.setSupplierIds(List.of(supplierId));
        // Page 1 with size 1 asks for one row, matching the one supplier id; singleElement then
        // rejects an empty or larger page.
        req.setPageNo(1);
        req.setPageSize(1);
        UmcQrySupplierInfoListAbilityRspBO rsp = supplierInfoService.qrySupplierInfoList(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getRows()).singleElement().satisfies(row -> assertThat(row.getSupplierId()).isEqualTo(supplierId));
    }
}
