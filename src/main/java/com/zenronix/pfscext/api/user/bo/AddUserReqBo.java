/*
 * Request type for adding a user; it declares no fields beyond those inherited from
 * PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.user.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddUserReqBo extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -591940255481580456L;
}
