/*
 * Adds one String id to the request base. It is null until set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiExportApplyPayInfoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -177988918443592574L;

    private String id;
}
