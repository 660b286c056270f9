/*
 * Empty response for the new ERP payment call; all of its fields come from the shared response
 * base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiExtNewErpPaymentInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 39560031394575923L;
}
