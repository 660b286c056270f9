/*
 * Response that adds no fields; all content is inherited from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQuerySaleOrderNumRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -2809627931778380324L;
}
