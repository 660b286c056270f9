/*
 * Paged request that adds no criteria; only PfscExtReqPageBaseBO's inherited fields are available.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryBalanceReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 649135206121309372L;
}
