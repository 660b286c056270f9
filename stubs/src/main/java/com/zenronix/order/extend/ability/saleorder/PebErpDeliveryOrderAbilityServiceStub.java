// Plain stand-in bean for PebErpDeliveryOrderAbilityService of the order centre API, which no registry serves:
// pushes the receipt (delivery) order of the inspection asked for (one inspection id) to the ERP and answers that
// inspection with its voucher code (its id as text, as PebExtInspectionListQryAbilityServiceStub gives it) and
// returnStatus 0 (pushed) when the program holds an order of it (INSPECTION_ID of SALE_ORDER_INFO or
// PAY_PURCHASE_ORDER_INFO), else returnStatus 1 (not pushed) and no code.
package com.zenronix.order.extend.ability.saleorder;

import com.zenronix.order.extend.bo.saleorder.PebErpDeliveryOrderRspBO;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class PebErpDeliveryOrderAbilityServiceStub implements PebErpDeliveryOrderAbilityService {

    @Autowired
    private JdbcTemplate jdbc;

    @Override
    public PebErpDeliveryOrderRspBO pushPebErpDeliveryOrder(List<Long> reqBO) {
        PebErpDeliveryOrderRspBO rsp = new PebErpDeliveryOrderRspBO();
        Long inspectionId = reqBO == null || reqBO.isEmpty() ? null : reqBO.get(0);
        rsp.setRespCode("0000");
        rsp.setInspectionVoucherId(inspectionId);
        if (inspectionId != null && jdbc.queryForObject("SELECT EXISTS (SELECT 1 FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?)"
                + " OR EXISTS (SELECT 1 FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?)", Boolean.class, inspectionId, inspectionId)) {
            rsp.setInspectionVoucherCode(String.valueOf(inspectionId));
            rsp.setReturnStatus(0);
        } else {
            rsp.setReturnStatus(1);
        }
        return rsp;
    }
}
