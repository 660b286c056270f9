// Plain stand-in bean for PebExtUocOrderTypeQryAbilityService of the order centre API, which no registry serves: answers each call with a success code and one entry for each asked order code (stakeholder part only when asked for).
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryAbilityReqBO;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryAbilityRspBO;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryInfoBO;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeStakeholderInfoBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebExtUocOrderTypeQryAbilityServiceStub implements PebExtUocOrderTypeQryAbilityService {

    @Override
    public PebExtUocOrderTypeQryAbilityRspBO qryOrderTypeByOrderCode(PebExtUocOrderTypeQryAbilityReqBO reqBO) {
        PebExtUocOrderTypeQryAbilityRspBO rsp = new PebExtUocOrderTypeQryAbilityRspBO();
        rsp.setRespCode("0000");
        rsp.setInfoList(new ArrayList<>());
        if (reqBO.getOrderCodeList() != null) {
            for (String orderCode : reqBO.getOrderCodeList()) {
                PebExtUocOrderTypeQryInfoBO info = new PebExtUocOrderTypeQryInfoBO();
                info.setSaleOrderCode(orderCode);
                if ("1".equals(reqBO.getStakeholderFlag())) {
                    info.setStakeholderInfoBo(new PebExtUocOrderTypeStakeholderInfoBO());
                }
                rsp.getInfoList().add(info);
            }
        }
        return rsp;
    }
}
