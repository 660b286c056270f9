/*
 * Request with no fields of its own beyond a serialization id; its content comes wholly from
 * PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryPayableDetailListReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -7013046475515161208L;
}
