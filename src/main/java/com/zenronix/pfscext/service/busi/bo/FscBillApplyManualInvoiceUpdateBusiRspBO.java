/*
 * Response for a manual invoice update on a bill application. It holds only the inherited base
 * response fields, and equality includes the superclass.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscBillApplyManualInvoiceUpdateBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 978396509207364427L;
}
