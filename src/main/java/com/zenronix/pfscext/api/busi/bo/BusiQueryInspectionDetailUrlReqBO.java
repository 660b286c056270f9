/*
 * Request carrying a Long inspectionId and a String reqType beside PfscExtReqBaseBO state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryInspectionDetailUrlReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 7002615947169482221L;

    /**
     * Long wrapper, so an unset id is null rather than zero.
     */
    private Long inspectionId;

    private String reqType;
}
