/*
 * Response object that adds a single Long operUnitNo to the fields inherited from
 * PfscExtRspBaseBO. It holds no logic beyond its accessors and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * description:单据所属中心与单位验证接口返回参数
 */
public class BusiBillApplyCheckXbjRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = -7827689597068832574L;
    /**
     * 单位编号
     */
    private Long operUnitNo;

    public Long getOperUnitNo() {
        return operUnitNo;
    }

    public void setOperUnitNo(Long operUnitNo) {
        this.operUnitNo = operUnitNo;
    }

    @Override
    public String toString() {
        // Output starts with the base response text; a null operUnitNo prints as null.
        return super.toString() +
                "BusiBillApplyCheckXbjRspBO{" +
                "operUnitNo=" + operUnitNo +
                '}';
    }
}
