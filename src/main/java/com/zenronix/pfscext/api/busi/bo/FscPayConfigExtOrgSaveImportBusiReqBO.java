/*
 * Request that names an import batch, its type and a parent configuration, and inherits paging
 * fields from its base request.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigExtOrgSaveImportBusiReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 2500359786534618196L;

    private Long impId;

    private String impType;

    private Long parentConfigId;
}
