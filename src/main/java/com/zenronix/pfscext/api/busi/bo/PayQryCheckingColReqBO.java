/*
 * Carries a paged query's start and end dates as plain strings; the class itself parses and checks
 * neither of them.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayQryCheckingColReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -1143568238031426029L;

    private String startDate;

    private String endDate;
}
