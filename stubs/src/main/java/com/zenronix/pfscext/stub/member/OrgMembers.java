// The users of an organisation, as the member and authority centres' stand-ins answer them (the centres themselves
// are not rebuilt), read from what the program holds; every other member-centre value (names, mails, phones, the
// settle model) is built from the ids in com.zenronix.umcext.common.UmcMemberCentreValues:
// - the users of an organisation are its own member, whose user id is the org id (as the member-detail stand-in gives
//   a user its own id as org and company), and the purchasers (PURCHASER_ID) that the program's purchase and sale
//   orders of that organisation (PURCHASE_NO) name; an id that is no organisation (0, which the notify senders'
//   FscSendMessageServiceImpl asks for an order with no operating unit to notify) holds no users;
// - which roles a user holds only the member centre knows: every user of an organisation holds every role asked for.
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

    private final JdbcTemplate jdbc;

    public OrgMembers(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    /** The user ids of the organisation: its own member first, then its orders' purchasers in id order; none for no org. */
    public List<Long> userIds(Long orgId) {
        if (orgId == null || orgId <= 0) {
            return Collections.emptyList();
        }
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(orgId);
        ids.addAll(jdbc.queryForList("SELECT PURCHASER_ID FROM PAY_PURCHASE_ORDER_INFO WHERE PURCHASE_NO = ? AND PURCHASER_ID IS NOT NULL"
                + " UNION SELECT PURCHASER_ID FROM SALE_ORDER_INFO WHERE PURCHASE_NO = ? AND PURCHASER_ID IS NOT NULL ORDER BY 1",
                Long.class, orgId, orgId));
        return new ArrayList<>(ids);
    }
}
