/*
 * Response row for sale-order applications that adds nothing to SaleOrderInfo; equals and hashCode
 * call through to SaleOrderInfo.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ApplySaleOrderInfoRspPO extends SaleOrderInfo implements Serializable {

    private static final long serialVersionUID = 116750455945733323L;
}
