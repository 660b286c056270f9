/*
 * Empty response type, so all content, equality and hashing come from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnPushTaxSystemRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1107452221116253895L;
}
