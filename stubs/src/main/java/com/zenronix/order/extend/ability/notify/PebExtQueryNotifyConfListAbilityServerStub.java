// Plain stand-in bean for PebExtQueryNotifyConfListAbilityServer of the order centre API, which no registry serves. The
// program never hands the centre a notify configuration, so the configuration of the notification asked for is built
// from the request: one row for each order type the order centre reports (PebExtConstant.OrderType), named and typed
// as asked, its content the notification's name, sent by each way the notify centre serves (站内信 4, 邮件 3, 短信 1)
// to each receive role it knows (PebExtConstant.NOTIFY_RECEIVE_ROLE). How many days before the notice is due (dealTime)
// only the order centre knows: every configuration answers DEAL_DAYS (3). A request without a name answers no rows.
package com.zenronix.order.extend.ability.notify;

import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListInfoBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListReqBO;
import com.zenronix.order.extend.bo.notify.PebExtQueryNotifyConfListRspBO;
import com.zenronix.order.extend.constant.PebExtConstant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class PebExtQueryNotifyConfListAbilityServerStub implements PebExtQueryNotifyConfListAbilityServer {

    private static final List<Integer> ORDER_TYPES = Arrays.asList(PebExtConstant.OrderType.DA, PebExtConstant.OrderType.TH,
            PebExtConstant.OrderType.PT_AGR, PebExtConstant.OrderType.DW_AGR, PebExtConstant.OrderType.RY,
            PebExtConstant.OrderType.ZY, PebExtConstant.OrderType.FP, PebExtConstant.OrderType.ORTHER, PebExtConstant.OrderType.FL);

    private static final List<Integer> RECEIVE_ROLES = Arrays.asList(PebExtConstant.NOTIFY_RECEIVE_ROLE.CGY,
            PebExtConstant.NOTIFY_RECEIVE_ROLE.CGF_CWZFG, PebExtConstant.NOTIFY_RECEIVE_ROLE.CGF_QYJSY,
            PebExtConstant.NOTIFY_RECEIVE_ROLE.GYS_JSGLY, PebExtConstant.NOTIFY_RECEIVE_ROLE.YYF_JSZZ);

    static final int DEAL_DAYS = 3;

    @Override
    public PebExtQueryNotifyConfListRspBO queryNotifyConfList(PebExtQueryNotifyConfListReqBO reqBO) {
        PebExtQueryNotifyConfListRspBO rsp = new PebExtQueryNotifyConfListRspBO();
        rsp.setRespCode("0000");
        rsp.setRows(new ArrayList<>());
        if (!StringUtils.hasText(reqBO.getNotifyName())) {
            return rsp;
        }
        List<String> roles = new ArrayList<>();
        for (Integer role : RECEIVE_ROLES) {
            roles.add(String.valueOf(role));
        }
        for (Integer orderType : ORDER_TYPES) {
            PebExtQueryNotifyConfListInfoBO row = new PebExtQueryNotifyConfListInfoBO();
            row.setId((long) orderType);
            row.setNotifyName(reqBO.getNotifyName());
            row.setNotifyBusiness(reqBO.getNotifyType());
            row.setNotifyTypeStr(reqBO.getNotifyType() == null ? null : String.valueOf(reqBO.getNotifyType()));
            row.setOrderType(orderType);
            row.setContent(reqBO.getNotifyName());
            row.setDealTime(DEAL_DAYS);
            row.setNotifyWayList(Arrays.asList("4", "3", "1"));
            row.setReceiveRoleList(roles);
            row.setReceiveRoleListStr(String.join(",", roles));
            rsp.getRows().add(row);
        }
        return rsp;
    }
}
