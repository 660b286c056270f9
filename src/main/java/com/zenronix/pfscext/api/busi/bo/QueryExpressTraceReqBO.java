/*
 * Carries an express trace query, a logisticsCenterId and an expressNo, as a Lombok bean whose
 * equals and hashCode include the base type's state.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QueryExpressTraceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 5396567745089959969L;

    private String logisticsCenterId;

    private String expressNo;
}
