/*
 * Serializable request type with no fields of its own, so it carries no parameters.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 消耗结算明细汇总(库存管控)入参
 */
@Data
public class FscConsumptionSummaryDetailExternalReqBO implements Serializable {

    private static final long serialVersionUID = -4048375429552186746L;
}
