/*
 * Response for the purchase cancel-hang service; it adds no fields, and its equality ignores
 * inherited base fields.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class DealPurchaseCancelHangServiceRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -4660223356100127812L;

}
