/*
 * Request data carrying a main pay config id, an operation type string and an enterprise org
 * object, with Lombok-generated accessors and equality that also compares inherited base fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.api.ability.bo.FscUmcEnterpriseOrgBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigSaveBasicBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -268463044685044983L;

    /**
     * Boxed Long, so it is null when the caller does not set it.
     */
    private Long mainPayConfigId;

    private String opeType;

    private FscUmcEnterpriseOrgBO fscUmcOrgBo;

}
