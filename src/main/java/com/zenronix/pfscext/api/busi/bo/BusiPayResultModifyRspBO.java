/*
 * Response adding no fields. Its result rests entirely on the response base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiPayResultModifyRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 8464448417068552286L;
}
