/*
 * Request that declares only a serialization id, so everything it sends comes from
 * PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryStocksDetailListReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = -979964432010287495L;
}
