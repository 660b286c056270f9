/*
 * Response declaring no fields, so its content and equality come only from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscPayConfigSecondaryCompanyImportTempBusiRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -6077037761927268738L;
}
