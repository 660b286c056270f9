// The users of the member and authority centres, as their stand-ins answer them (the centres themselves are not
// rebuilt). One scheme for every stand-in that answers the users of an organisation or users by id, so that their
// answers agree:
// - the users of an organisation are its own member, whose user id is the org id (as the member-detail stand-in gives
//   a user its own id as org and company), and the purchasers (PURCHASER_ID) that the program's purchase and sale
//   orders of that organisation (PURCHASE_NO) name;
// - which roles a user holds only the member centre knows: every user of an organisation holds every role asked for;
// - a user's name is user<id>, its mail address user<id>@member.local;
// - an organisation's name is org<id>;
// - which settle model an organisation has only the member centre knows: every organisation settles as "purchaser"
//   (the model whose filters and notices the program's callers act on, and the one its purchaser bills need).
package com.zenronix.pfscext.stub.member;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class OrgMembers {

    public static final String SETTLE_MODEL = "purchaser";

    private final JdbcTemplate jdbc;

    public OrgMembers(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** The user ids of the organisation: its own member first, then its orders' purchasers in id order. */
    public List<Long> userIds(Long orgId) {
        if (orgId == null) {
            return Collections.emptyList();
        }
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(orgId);
        ids.addAll(jdbc.queryForList("SELECT PURCHASER_ID FROM PAY_PURCHASE_ORDER_INFO WHERE PURCHASE_NO = ? AND PURCHASER_ID IS NOT NULL"
                + " UNION SELECT PURCHASER_ID FROM SALE_ORDER_INFO WHERE PURCHASE_NO = ? AND PURCHASER_ID IS NOT NULL ORDER BY 1",
                Long.class, orgId, orgId));
        return new ArrayList<>(ids);
    }

    public static String name(Long userId) {
        return "user" + userId;
    }

    public static String mail(Long userId) {
        return "user" + userId + "@member.local";
    }

    public static String orgName(Long orgId) {
        return "org" + orgId;
    }
}
