/*
 * Request type for a user query; it declares no fields beyond those of PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.user.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryUserReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 342531191993814396L;
}
