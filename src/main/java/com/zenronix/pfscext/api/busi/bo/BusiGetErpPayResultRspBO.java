/*
 * Response for ERP payment result queries, with no fields beyond the shared response base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiGetErpPayResultRspBO extends PfscExtRspBaseBO {
}
