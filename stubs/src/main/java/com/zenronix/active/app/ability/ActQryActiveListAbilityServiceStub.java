// Plain stand-in bean for ActQryActiveListAbilityService of the activity centre API, which no registry serves:
// answers the activities asked for by id (activeIds), each as ActQueryActivityDetailAbilityServiceStub.activity
// builds it (ended, status 5). Asked by status (activeStatuss) it answers, when the statuses hold that ended
// status 5, the activities the program knows of: those that its order tables (SALE_ORDER_INFO,
// PAY_PURCHASE_ORDER_INFO) name; the activity centre's other activities have no orders here. Both given, both hold.
package com.zenronix.active.app.ability;

import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class ActQryActiveListAbilityServiceStub implements ActQryActiveListAbilityService {

    @Autowired
    private JdbcTemplate jdbc;

    @Override
    public ActQryActiveListAbilityRspBO qryActiveList(ActQryActiveListAbilityReqBO reqBO) {
        ActQryActiveListAbilityRspBO rsp = new ActQryActiveListAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setRows(new ArrayList<>());
        Set<Long> ids = new LinkedHashSet<>();
        if (reqBO.getActiveStatuss() != null && !reqBO.getActiveStatuss().isEmpty()) {
            if (reqBO.getActiveStatuss().contains(5)) {
                ids.addAll(jdbc.queryForList("SELECT ACTIVITY_ID FROM SALE_ORDER_INFO WHERE ACTIVITY_ID IS NOT NULL"
                        + " UNION SELECT ACTIVITY_ID FROM PAY_PURCHASE_ORDER_INFO WHERE ACTIVITY_ID IS NOT NULL ORDER BY 1", Long.class));
            }
            if (reqBO.getActiveIds() != null) {
                ids.retainAll(reqBO.getActiveIds());
            }
        } else if (reqBO.getActiveIds() != null) {
            ids.addAll(reqBO.getActiveIds());
            ids.remove(null);
        }
        for (Long id : ids) {
            rsp.getRows().add(ActQueryActivityDetailAbilityServiceStub.activity(id));
        }
        return rsp;
    }
}
