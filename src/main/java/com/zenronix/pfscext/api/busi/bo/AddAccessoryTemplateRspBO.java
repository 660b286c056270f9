/*
 * Result of adding an accessory template; it declares no fields, so it carries only
 * PfscExtRspBaseBO's state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddAccessoryTemplateRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -7520611698060380864L;
}
