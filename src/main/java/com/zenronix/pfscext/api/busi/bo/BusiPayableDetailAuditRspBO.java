/*
 * Response to a payable-detail audit; it adds no fields to its base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class BusiPayableDetailAuditRspBO extends PfscExtRspBaseBO {
}
