/*
 * Adds a single applyNo String to the response base. It is null until set, and equals includes it
 * with the base state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiCreateEntryToatalInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 6997610726081020861L;

    private String applyNo;
}
