/*
 * Request naming one apply number and a source string, with the rest of its data inherited from
 * PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryPayableDetailByApplyNoReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -369628417432291488L;

    private String applyNo;

    private String source;
}
