/*
 * Response type that declares no fields of its own, so all its content comes from
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

@Data
public class InvoicePushErpRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 4924773903441765981L;
}
