/*
 * Response type for getting a user that adds nothing to the inherited code, description and
 * remark.
 */
package com.zenronix.pfscext.api.user.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GetUserRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 324586366798240698L;
}
