/*
 * Response for adding an exception; it declares no data fields, so results come only from the
 * inherited response base.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class DealAutoInvoiceAddExceptRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -1926159406766339245L;
}
