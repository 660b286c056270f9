/*
 * Paged response whose page records are BusiQueryDetailListRecAmtConfirmRspBO items, and whose
 * equals and hashCode also include the inherited page fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryhandmadeCollectionByIdRspBO extends PfscExtRspPageBaseBO<BusiQueryDetailListRecAmtConfirmRspBO> {

    private static final long serialVersionUID = 5737981330699059757L;
}
