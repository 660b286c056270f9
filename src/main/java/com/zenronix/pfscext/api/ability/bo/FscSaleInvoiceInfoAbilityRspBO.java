/*
 * Response of manual invoicing. It adds only tempFlag, held as a String code rather than a
 * boolean, to the fields inherited from PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 手动开票出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscSaleInvoiceInfoAbilityRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -212143048808607885L;

    /**
     * 是否暂存异步处理：1-是 0-否
     */
    private String tempFlag;
}
