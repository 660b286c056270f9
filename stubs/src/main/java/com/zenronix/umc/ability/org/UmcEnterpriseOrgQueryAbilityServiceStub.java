// Stand-in bean for the member centre's (umc) service (not served by any registry; the member centre itself is
// not rebuilt): answers in this process with a success code and the orgs asked for, each with its id and its name
// (com.zenronix.umcext.common.UmcMemberCentreValues.orgName, "enterprise-<id>"). The org detail is the org asked
// by orgIdWeb; which settle model an org has only the member centre knows: the detail gives every org
// UmcMemberCentreValues.SETTLE_MODEL ("purchaser"), as the umcext org detail and settle-model stand-ins answer too.
// The org list holds the orgs that match every filter asked (none asked, none answered):
// - orgIdWeb: that org; orgIds: those orgs, each once;
// - billDay: which units bill on which day only the member centre knows, so for any day asked it answers the
//   purchasing units (PURCHASE_NO) whose sale orders the program holds unbilled (no BILL_NO), the units a bill
//   day would bill, but none that the program has billed today (SALE_BILL_INFO), as a unit bills once on its day;
// - parentIdWeb: which orgs sit under which parent only the member centre knows; it answers the orgs of the users
//   that com.zenronix.pfscext.stub.member.OrgMembers gives the parent besides its own member (the purchasers its
//   orders name), as each user is the member of the org of its own id (as the member-detail stand-in answers).
package com.zenronix.umc.ability.org;

import com.zenronix.pfscext.stub.member.OrgMembers;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityReqPageBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umcext.common.UmcMemberCentreValues;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class UmcEnterpriseOrgQueryAbilityServiceStub implements UmcEnterpriseOrgQueryAbilityService {

    private final JdbcTemplate jdbc;

    private final OrgMembers orgMembers;

    public UmcEnterpriseOrgQueryAbilityServiceStub(JdbcTemplate jdbc, OrgMembers orgMembers) {
        this.jdbc = jdbc;
        this.orgMembers = orgMembers;
    }

    @Override
    public UmcEnterpriseOrgDetailAbilityRspBO queryEnterpriseOrgByDetail(UmcEnterpriseOrgQueryAbilityReqBO reqBO) {
        UmcEnterpriseOrgDetailAbilityRspBO rspBO = new UmcEnterpriseOrgDetailAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        if (reqBO.getOrgIdWeb() != null) {
            UmcEnterpriseOrgAbilityBO org = org(reqBO.getOrgIdWeb());
            org.setSettleModel(UmcMemberCentreValues.SETTLE_MODEL);
            rspBO.setUmcEnterpriseOrgAbilityBO(org);
        }
        return rspBO;
    }

    @Override
    public com.zenronix.umc.base.bo.UmcRspListBO<UmcEnterpriseOrgAbilityBO> queryEnterpriseOrgList(UmcEnterpriseOrgAbilityReqPageBO reqBO) {
        com.zenronix.umc.base.bo.UmcRspListBO<UmcEnterpriseOrgAbilityBO> rspBO = new com.zenronix.umc.base.bo.UmcRspListBO<>();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setRows(new ArrayList<>());
        Set<Long> ids = null;
        if (reqBO.getOrgIdWeb() != null) {
            ids = keep(ids, List.of(reqBO.getOrgIdWeb()));
        }
        if (reqBO.getOrgIds() != null) {
            ids = keep(ids, reqBO.getOrgIds());
        }
        if (StringUtils.hasText(reqBO.getBillDay())) {
            ids = keep(ids, jdbc.queryForList("SELECT DISTINCT o.PURCHASE_NO FROM SALE_ORDER_INFO o WHERE o.PURCHASE_NO IS NOT NULL"
                    + " AND (o.BILL_NO IS NULL OR o.BILL_NO = '') AND NOT EXISTS (SELECT 1 FROM SALE_BILL_INFO b"
                    + " WHERE b.PURCHASE_NO = CAST(o.PURCHASE_NO AS CHAR) AND b.BILL_DATE >= CURDATE()) ORDER BY 1", Long.class));
        }
        if (reqBO.getParentIdWeb() != null) {
            List<Long> children = new ArrayList<>(orgMembers.userIds(reqBO.getParentIdWeb()));
            children.remove(reqBO.getParentIdWeb());
            ids = keep(ids, children);
        }
        if (ids != null) {
            for (Long id : ids) {
                if (id != null) {
                    rspBO.getRows().add(org(id));
                }
            }
        }
        return rspBO;
    }

    private static Set<Long> keep(Set<Long> ids, Collection<Long> asked) {
        if (ids == null) {
            return new LinkedHashSet<>(asked);
        }
        ids.retainAll(asked);
        return ids;
    }

    private static UmcEnterpriseOrgAbilityBO org(Long orgId) {
        UmcEnterpriseOrgAbilityBO org = new UmcEnterpriseOrgAbilityBO();
        org.setOrgId(orgId);
        org.setOrgName(UmcMemberCentreValues.orgName(orgId));
        return org;
    }
}
