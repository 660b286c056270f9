/*
 * Response for deleting invoicing temp rows for sale orders. It declares nothing beyond the base
 * response, and Lombok equality includes the superclass.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscSaleOrderInfoInvoicingTempDeleteBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 491614601320229413L;
}
