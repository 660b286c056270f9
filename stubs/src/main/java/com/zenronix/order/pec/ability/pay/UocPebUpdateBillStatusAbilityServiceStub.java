// Plain stand-in bean for UocPebUpdateBillStatusAbilityService of the order centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.order.pec.ability.pay;

import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusReqBO;
import com.zenronix.order.pec.bo.pay.UocPebUpdateBillStatusRspBO;
import org.springframework.stereotype.Service;

@Service
public class UocPebUpdateBillStatusAbilityServiceStub implements UocPebUpdateBillStatusAbilityService {

    @Override
    public UocPebUpdateBillStatusRspBO updateBillStatus(UocPebUpdateBillStatusReqBO reqBO) {
        UocPebUpdateBillStatusRspBO rsp = new UocPebUpdateBillStatusRspBO();
        rsp.setRespCode("0000");
        return rsp;
    }
}
