// Plain stand-in bean for PayProBillDetailListQryAbilityService of the payment centre API, which no registry serves: answers each call with a success code and empty data.
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProBillDetailListQryAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProBillDetailListQryAbilityRspBo;
import com.zenronix.payment.pay.common.base.bo.PayProPageDataBo;
import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PayProBillDetailListQryAbilityServiceStub implements PayProBillDetailListQryAbilityService {

    @Override
    public PayProPageRspBo<PayProBillDetailListQryAbilityRspBo> qryDetailList(PayProBillDetailListQryAbilityReqBo reqBO) {
        PayProPageRspBo<PayProBillDetailListQryAbilityRspBo> rsp = new PayProPageRspBo<>();
        rsp.setRespCode("0000");
        rsp.setData(new PayProPageDataBo<>());
        rsp.getData().setRows(new ArrayList<>());
        return rsp;
    }
}
