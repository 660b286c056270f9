// Stand-in for UocInspectionOrderInfoQryInfoBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.extend.bo.inspection.ability;

import lombok.Data;

import java.io.Serializable;

@Data
public class UocInspectionOrderInfoQryInfoBO implements Serializable {
    private static final long serialVersionUID = 712276157203255722L;

    private Long inspectionVoucherId;
    private String inspectionVoucherCode;
    private String couponGranter;
    private String couponName;
}
