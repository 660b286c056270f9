/*
 * Request identifying one record by billId. Equality also covers the request base fields because
 * of callSuper = true.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiGetCirculationInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -97669697002625699L;

    /**
     * 主键，单位编号/账户编号
     */
    private String billId;
}
