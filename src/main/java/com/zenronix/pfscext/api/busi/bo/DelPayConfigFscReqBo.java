/*
 * Request naming one pay configuration by its Long payConfigId, with no fields beyond those
 * inherited from PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DelPayConfigFscReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -8703062057193862383L;

    private Long payConfigId;
}
