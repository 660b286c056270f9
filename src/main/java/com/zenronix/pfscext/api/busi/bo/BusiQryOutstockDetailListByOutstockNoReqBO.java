/*
 * Request that adds a single string key to PfscExtReqPageBaseBO and includes inherited fields in
 * its generated equals and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryOutstockDetailListByOutstockNoReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = -1448915962526078117L;

    /**
     * 出库单号
     */
    private String outstockNo;
}
