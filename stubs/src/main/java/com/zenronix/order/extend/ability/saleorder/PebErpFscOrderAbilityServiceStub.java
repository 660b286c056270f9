// Plain stand-in bean for PebErpFscOrderAbilityService of the order centre API, which no registry serves:
// queryDetailList answers, for each sale number asked for (saleNoList) that is an inspection voucher code of
// the order centre (its inspection id as text, as PebExtInspectionListQryAbilityServiceStub gives them), that
// inspection; other numbers name no inspection and answer nothing.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebErpFscOrderReqBO;
import com.zenronix.order.extend.bo.saleorder.PebErpFscOrderRspBO;
import com.zenronix.order.uoc.bo.inspection.OrdInspectionRspBO;
import java.util.ArrayList;
import org.springframework.stereotype.Service;

@Service
public class PebErpFscOrderAbilityServiceStub implements PebErpFscOrderAbilityService {

    @Override
    public PebErpFscOrderRspBO queryDetailList(PebErpFscOrderReqBO reqBO) {
        PebErpFscOrderRspBO rsp = new PebErpFscOrderRspBO();
        rsp.setRespCode("0000");
        rsp.setList(new ArrayList<>());
        if (reqBO.getSaleNoList() != null) {
            for (String saleNo : reqBO.getSaleNoList()) {
                try {
                    OrdInspectionRspBO inspection = new OrdInspectionRspBO();
                    inspection.setInspectionVoucherId(Long.valueOf(saleNo));
                    rsp.getList().add(inspection);
                } catch (NumberFormatException notAVoucherCode) {
                    // names no inspection of the order centre
                }
            }
        }
        return rsp;
    }
}
