/*
 * Response that fixes PfscExtRspPageBaseBO's element type to
 * BusiQueryReceivable4WriteOffDetailRspBO and adds no fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryReceivable4WriteOffRspBO extends PfscExtRspPageBaseBO<BusiQueryReceivable4WriteOffDetailRspBO> {

    private static final long serialVersionUID = 173670709648817194L;
}
