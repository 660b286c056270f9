/*
 * Request carrying a single bill number; equality also covers the fields inherited from the
 * request base.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnSumUpReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 445802710822323197L;

    private String billNo;
}
