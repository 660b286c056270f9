/*
 * Response for deleting a pay configuration. It holds only the inherited base fields, and Lombok
 * equality includes the superclass.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigDeleteBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 487693948169963222L;
}
