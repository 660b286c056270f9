/*
 * Request that adds one order-number string to PfscExtReqBaseBO, whose fields also count in equals
 * and hashCode.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQryPayStatusReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 866730620931744299L;

    private String orderNo;
}
