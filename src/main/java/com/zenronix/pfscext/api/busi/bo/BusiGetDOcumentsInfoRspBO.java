/*
 * Response that carries only the inherited base response fields, with accessors generated by
 * @Data.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiGetDOcumentsInfoRspBO extends PfscExtRspBaseBO {
    private static final long serialVersionUID = 7975190180601838598L;
}
