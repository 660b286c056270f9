/*
 * Request naming one bill by its billNo string, beyond the inherited base request fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DzcsInvoiceReturnSumUpReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1094666739115280010L;

    private String billNo;
}
