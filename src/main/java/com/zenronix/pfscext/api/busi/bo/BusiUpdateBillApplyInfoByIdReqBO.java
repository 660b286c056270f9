/*
 * Request carrying one String, applyNo, beside PfscExtReqBaseBO state; equality compares both.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiUpdateBillApplyInfoByIdReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -4315073367168050745L;

    private String applyNo;
}
