/*
 * Response that adds nothing but a serialization id to PfscExtRspBaseBO, so it holds only
 * inherited data.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQrySaleItemInfoListRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 2673071236088363711L;
}
