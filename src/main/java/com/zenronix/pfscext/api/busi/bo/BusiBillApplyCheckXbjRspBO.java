/*
 * Response to the service-agreement check, adding one operUnitNo value to the base response
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * @ClassName : BusiBillApplyCheckXbjRspBO
 */
public class BusiBillApplyCheckXbjRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7827689597068832574L;

    private Long operUnitNo;

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    @Override
    public String toString() {
        // Appends operUnitNo after the base class's text; a null value prints as null.
        return super.toString() + "BusiBillApplyCheckXbjRspBO{" +
                "operUnitNo=" + operUnitNo +
                '}';
    }
}
