// Plain stand-in bean for UocInspectionOrderInfoQryAbilityService of the order centre API, which no registry serves:
// answers each inspection asked for (inspectionVoucherIdList) with its voucher code, its id as text (as
// PebExtInspectionListQryAbilityServiceStub gives it). An inspection whose order the program holds under an activity
// (ACTIVITY_ID of SALE_ORDER_INFO or PAY_PURCHASE_ORDER_INFO) was paid with that activity's coupon: its granter and
// name are the activity's code and account name as the activity centre (ActQryActiveListAbilityService) answers
// them; other inspections carry no coupon.
package com.zenronix.order.extend.ability.inspection;

import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.order.extend.bo.inspection.ability.UocInspectionOrderInfoQryAbilityReqBO;
import com.zenronix.order.extend.bo.inspection.ability.UocInspectionOrderInfoQryAbilityRspBO;
import com.zenronix.order.extend.bo.inspection.ability.UocInspectionOrderInfoQryInfoBO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class UocInspectionOrderInfoQryAbilityServiceStub implements UocInspectionOrderInfoQryAbilityService {

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    @Autowired
    private ActQryActiveListAbilityService activityCentre;

    @Override
    public UocInspectionOrderInfoQryAbilityRspBO listInspectionOrderInfo(UocInspectionOrderInfoQryAbilityReqBO reqBO) {
        UocInspectionOrderInfoQryAbilityRspBO rsp = new UocInspectionOrderInfoQryAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setInspectionOrderInfoList(new ArrayList<>());
        if (CollectionUtils.isEmpty(reqBO.getInspectionVoucherIdList())) {
            return rsp;
        }
        Map<Long, Long> activityOfInspection = new HashMap<>();
        for (Map<String, Object> order : jdbc.queryForList("SELECT INSPECTION_ID, ACTIVITY_ID FROM SALE_ORDER_INFO"
                + " WHERE INSPECTION_ID IN (:ids) AND ACTIVITY_ID IS NOT NULL UNION SELECT INSPECTION_ID, ACTIVITY_ID FROM PAY_PURCHASE_ORDER_INFO"
                + " WHERE INSPECTION_ID IN (:ids) AND ACTIVITY_ID IS NOT NULL", Collections.singletonMap("ids", reqBO.getInspectionVoucherIdList()))) {
            activityOfInspection.putIfAbsent(((Number) order.get("INSPECTION_ID")).longValue(), ((Number) order.get("ACTIVITY_ID")).longValue());
        }
        Map<Long, ActivitiesBO> activities = new HashMap<>();
        if (!activityOfInspection.isEmpty()) {
            ActQryActiveListAbilityReqBO activityReq = new ActQryActiveListAbilityReqBO();
            activityReq.setActiveIds(new ArrayList<>(new LinkedHashSet<>(activityOfInspection.values())));
            ActQryActiveListAbilityRspBO activityRsp = activityCentre.qryActiveList(activityReq);
            if (activityRsp.getRows() != null) {
                activityRsp.getRows().forEach(activity -> activities.put(activity.getActiveId(), activity));
            }
        }
        for (Long inspectionId : new LinkedHashSet<>(reqBO.getInspectionVoucherIdList())) {
            if (inspectionId == null) {
                continue;
            }
            UocInspectionOrderInfoQryInfoBO info = new UocInspectionOrderInfoQryInfoBO();
            info.setInspectionVoucherId(inspectionId);
            info.setInspectionVoucherCode(String.valueOf(inspectionId));
            ActivitiesBO activity = activities.get(activityOfInspection.get(inspectionId));
            if (activity != null) {
                info.setCouponGranter(activity.getActiveCode());
                info.setCouponName(activity.getAccountName());
            }
            rsp.getInspectionOrderInfoList().add(info);
        }
        return rsp;
    }
}
