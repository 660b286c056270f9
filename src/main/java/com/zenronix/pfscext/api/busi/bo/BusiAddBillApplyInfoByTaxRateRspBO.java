/*
 * Same shape as the by-items response: one msg string on top of PfscExtRspBaseBO, compared in
 * equals and hashCode together with the superclass result.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAddBillApplyInfoByTaxRateRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 8733083216602500329L;

    private String msg;
}
