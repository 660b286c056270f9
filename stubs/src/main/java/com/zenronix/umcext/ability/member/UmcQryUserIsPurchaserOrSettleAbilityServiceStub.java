// Stand-in bean for the member centre extension's (umcext) service (not served by any
// registry): answers in this process with a success code and empty data.
package com.zenronix.umcext.ability.member;

import com.zenronix.umcext.ability.member.bo.UmcQryUserIsPurchaserOrSettleAbilityReqBO;
import com.zenronix.umcext.ability.member.bo.UmcQryUserIsPurchaserOrSettleAbilityRspBO;
import org.springframework.stereotype.Service;

@Service
public class UmcQryUserIsPurchaserOrSettleAbilityServiceStub implements UmcQryUserIsPurchaserOrSettleAbilityService {

    @Override
    public UmcQryUserIsPurchaserOrSettleAbilityRspBO qryUserIsPurchaserOrSettle(UmcQryUserIsPurchaserOrSettleAbilityReqBO reqBO) {
        UmcQryUserIsPurchaserOrSettleAbilityRspBO rspBO = new UmcQryUserIsPurchaserOrSettleAbilityRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
