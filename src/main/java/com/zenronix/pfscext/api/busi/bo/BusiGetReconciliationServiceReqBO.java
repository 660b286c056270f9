/*
 * Reconciliation query for one supplier. The start and end dates travel as strings, so their
 * format is set by whoever fills them and is not checked here.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiGetReconciliationServiceReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 605937992833869644L;

    private Long supplierId;

    private String startDate;

    private String endDate;
}
