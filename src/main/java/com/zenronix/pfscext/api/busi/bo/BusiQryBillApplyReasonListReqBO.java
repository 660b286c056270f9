/*
 * Request adding an application number and a query-type string to PfscExtReqPageBaseBO; the String
 * type puts no limit on which qryType values are allowed.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryBillApplyReasonListReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -4060033797624735009L;

    private String applyNo;

    private String qryType;
}
