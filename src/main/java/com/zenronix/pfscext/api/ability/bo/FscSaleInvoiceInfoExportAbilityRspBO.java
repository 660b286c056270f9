/*
 * Response of the manual-invoicing template export; it declares no fields beyond those inherited
 * from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 手动开票模板导出出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscSaleInvoiceInfoExportAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -2954962935288711969L;
}
