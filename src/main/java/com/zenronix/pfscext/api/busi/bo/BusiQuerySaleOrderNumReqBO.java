/*
 * Request that adds no fields; PfscExtReqBaseBO and its own serialVersionUID define it.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQuerySaleOrderNumReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -1676370238249341157L;
}
