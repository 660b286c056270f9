/*
 * Empty response type that adds no fields, so its content, equality and hashing rest wholly on
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiUpdateSaleOrderInfoStatusForApplyRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1368237082288010513L;
}
