/*
 * Request that names an order id and a business amount held as BigDecimal, on top of the inherited
 * base request fields. Lombok-generated equals compares both levels.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderCreditRecordWriteOffFailBusiReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 180581299542546764L;

    private Long orderId;

    private BigDecimal busiAmount;
}
