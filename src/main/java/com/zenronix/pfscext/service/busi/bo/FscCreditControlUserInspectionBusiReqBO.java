/*
 * Request pairing an inspection id with an order code for a user credit-control check; generated
 * equality also compares the inherited base request fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditControlUserInspectionBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -6852293456813214729L;

    /**
     * 巡检id
     */
    private Long inspectionId;

    /**
     * 订单编号
     */
    private String orderCode;

}
